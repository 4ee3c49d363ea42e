// Stand-in of the game, for building and running the mod here.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
    /**
     * Runs the work at once; Forge defers it to the main thread.
     */
    public void enqueueWork(Runnable work) { work.run(); }
}
