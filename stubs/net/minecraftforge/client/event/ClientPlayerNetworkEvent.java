// Stand-in of the game, for building and running the mod here.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {
    public static class LoggingOut {}
}
