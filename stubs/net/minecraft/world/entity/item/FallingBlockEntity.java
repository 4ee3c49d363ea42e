// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    public final BlockState state;
    public boolean f_31943_ = true;
    public float damage;
    public int maxDamage;

    private FallingBlockEntity(BlockPos pos, BlockState state) {
        super(new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5));
        this.state = state;
    }

    // The block at pos becomes air, and a falling block holding its state joins the level.
    public static FallingBlockEntity m_201971_(ServerLevel level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(pos, state);
        level.blocks.remove(pos);
        level.entities.add(entity);
        return entity;
    }

    public void m_149656_(float damage, int maxDamage) { this.damage = damage; this.maxDamage = maxDamage; }
}
