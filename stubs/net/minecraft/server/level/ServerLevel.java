// Stand-in of the game, for building and running the mod here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class ServerLevel extends Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<ServerPlayer> players = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    // Columns up to this far from the origin on each horizontal axis are loaded.
    private final int loadedRadius;

    public ServerLevel(int loadedRadius) { this.loadedRadius = loadedRadius; }

    public List<ServerPlayer> m_6907_() { return players; }

    public boolean m_46749_(BlockPos pos) { return Math.abs(pos.x()) <= loadedRadius && Math.abs(pos.z()) <= loadedRadius; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    // The position above the highest block of the column that is not air.
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = 320;
        while (y > -64 && m_8055_(new BlockPos(pos.x(), y - 1, pos.z())).m_60795_()) y--;
        return new BlockPos(pos.x(), y, pos.z());
    }
}
