// Stand-in of the game, for building and running the mod here.
package net.minecraftforge.event.server;

public class ServerStoppedEvent {
}
