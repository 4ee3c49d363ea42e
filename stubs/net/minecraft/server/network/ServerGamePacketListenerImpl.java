// Stand-in of the game, for building and running the mod here.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

// A player's connection: it keeps what is sent to the player.
public class ServerGamePacketListenerImpl {
    public final List<Object> sent = new ArrayList<>();

    public void m_9829_(Object packet) { sent.add(packet); }
}
