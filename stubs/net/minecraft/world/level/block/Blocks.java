// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(0), ORDINARY = new Block(1.5f);
    // The blocks that the mod names.
    public static final Block f_50080_ = new Block(1.5f), f_50723_ = new Block(1.5f), f_50724_ = new Block(1.5f),
            f_49994_ = new Block(0.5f), f_50125_ = new Block(0.5f), f_50127_ = new Block(0.5f),
            f_50034_ = new Block(0.5f), f_50359_ = new Block(0.5f);
}
