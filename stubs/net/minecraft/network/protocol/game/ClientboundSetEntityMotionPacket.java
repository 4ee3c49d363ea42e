// Stand-in of the game, for building and running the mod here.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket {
    public final Vec3 motion;

    /**
     * The motion is kept as is; the game clamps each axis to 3.9.
     */
    public ClientboundSetEntityMotionPacket(Entity entity) { motion = entity.m_20184_(); }
}
