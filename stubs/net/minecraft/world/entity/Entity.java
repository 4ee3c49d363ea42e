// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public Vec3 pos;
    private Vec3 motion = Vec3.f_82478_;
    public boolean f_19864_;

    /**
     * Real entities are built from a type and a level, not a position.
     */
    public Entity(Vec3 pos) { this.pos = pos; }

    public Vec3 m_20182_() { return pos; }

    public double m_20185_() { return pos.f_82479_; }

    public double m_20186_() { return pos.f_82480_; }

    public double m_20189_() { return pos.f_82481_; }

    public Vec3 m_20184_() { return motion; }

    public void m_20256_(Vec3 motion) { this.motion = motion; }
}
