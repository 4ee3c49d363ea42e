// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    public ResourceKey<Level> dimension = f_46428_;

    public ResourceKey<Level> m_46472_() { return dimension; }
}
