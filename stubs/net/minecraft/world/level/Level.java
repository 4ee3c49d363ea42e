// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceLocation;

public class Level {
    public static final ResourceLocation f_46428_ = new ResourceLocation("minecraft", "overworld");
}
