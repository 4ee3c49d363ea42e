// Stand-in of the game, for building and running the mod here.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    public final Map<ResourceLocation, ServerLevel> levels = new HashMap<>();

    public ServerLevel m_129880_(ResourceLocation key) { return levels.get(key); }
}
