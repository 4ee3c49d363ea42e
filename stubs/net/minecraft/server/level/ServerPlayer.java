// Stand-in of the game, for building and running the mod here.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {
    private final ServerLevel level;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    /**
     * Plain flags here, while the game reads spectator and creative from the game mode.
     */
    public boolean spectator, creative;

    public ServerPlayer(ServerLevel level, Vec3 pos) {
        super(pos);
        this.level = level;
    }

    public ServerLevel m_284548_() { return level; }

    public boolean m_5833_() { return spectator; }

    public boolean m_7500_() { return creative; }
}
