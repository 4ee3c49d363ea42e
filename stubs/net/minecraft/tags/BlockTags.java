// Stand-in of the game, for building and running the mod here.
package net.minecraft.tags;

public class BlockTags {
    public static final TagKey f_144274_ = new TagKey(), f_13029_ = new TagKey(), f_13035_ = new TagKey(),
            f_13041_ = new TagKey(), f_13040_ = new TagKey();
}
