// Stand-in of the game, for building and running the mod here.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }

    public FriendlyByteBuf m_130085_(ResourceLocation location) {
        byte[] text = (location.namespace() + ":" + location.path()).getBytes(StandardCharsets.UTF_8);
        // The length is a fixed four-byte int here, while the game's writeUtf prefixes a VarInt.
        writeInt(text.length).writeBytes(text);
        return this;
    }

    public ResourceLocation m_130281_() {
        String[] text = readCharSequence(readInt(), StandardCharsets.UTF_8).toString().split(":", 2);
        return new ResourceLocation(text[0], text[1]);
    }
}
