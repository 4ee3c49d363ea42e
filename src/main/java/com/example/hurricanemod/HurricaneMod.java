/*
 * Mod entry point that wires the hurricane's server logic and command onto the Forge event bus,
 * then sets up networking during common setup.
 */
package com.example.hurricanemod;

import com.example.hurricanemod.network.NetworkHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HurricaneMod.MODID)
public class HurricaneMod {
    public static final String MODID = "hurricanemod";

    public HurricaneMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        
        // Register server tick events and commands
        MinecraftForge.EVENT_BUS.register(HurricaneServerManager.class);
        MinecraftForge.EVENT_BUS.register(HurricaneCommand.class);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the channel registration until the end of parallel mod setup, so the
        // sync packets exist before any storm is sent.
        event.enqueueWork(() -> {
            NetworkHandler.register();
        });
    }
}
