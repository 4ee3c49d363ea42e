/*
 * Creates a network channel and registers one message, the hurricane sync packet, which is encoded
 * with toBytes, decoded by its buffer constructor and handled on receipt.
 */
package com.example.hurricanemod.network;

import com.example.hurricanemod.HurricaneMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "3";
    /**
     * Client and server each accept the other only when its version string equals "3", so changing
     * the constant stops peers running the old value from connecting.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(HurricaneMod.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Message ids count up from 0 in registration order, so both sides must register messages
        // in the same sequence.
        int id = 0;
        CHANNEL.registerMessage(id++, SyncHurricanePacket.class,
                SyncHurricanePacket::toBytes,
                SyncHurricanePacket::new,
                SyncHurricanePacket::handle);
    }
}
