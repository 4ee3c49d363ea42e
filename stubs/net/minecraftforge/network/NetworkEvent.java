// Stand-in of the game, for building and running the mod here.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /**
         * Runs at once and ignores setPacketHandled; Forge queues work onto the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {}
    }
}
