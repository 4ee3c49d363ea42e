// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    public static final BlockState AIR = new BlockState(Blocks.AIR, false);
    public final Block block;
    private final boolean holdsFluid;

    public BlockState(Block block, boolean holdsFluid) {
        this.block = block;
        this.holdsFluid = holdsFluid;
    }

    public boolean m_60795_() { return block == Blocks.AIR; }

    /**
     * Records only whether it is empty, while the game's fluid state also carries the fluid type
     * and amount.
     */
    public FluidState m_60819_() { return new FluidState(!holdsFluid); }

    public float m_60800_(Level level, BlockPos pos) { return block.destroySpeed; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_204336_(TagKey tag) { return block.tags.contains(tag); }
}
