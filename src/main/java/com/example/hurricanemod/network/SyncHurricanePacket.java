package com.example.hurricanemod.network;

import com.example.hurricanemod.HurricaneClientManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

// Carries the hurricane state, position, phase, movement direction and level to the client.
public class SyncHurricanePacket {
    public boolean active;
    public double x, y, z;
    public int phase;
    public double dx, dz;
    public ResourceLocation dimension;
    public SyncHurricanePacket(boolean active, double x, double y, double z, int phase, double dx, double dz, ResourceLocation dimension) {
        this.active = active; this.x = x; this.y = y; this.z = z; this.phase = phase; this.dx = dx; this.dz = dz; this.dimension = dimension;
    }
    /**
     * The order of reads must match toBytes exactly: boolean, three doubles, int, two doubles,
     * level; any mismatch shifts every later field.
     */
    public SyncHurricanePacket(FriendlyByteBuf buf) {
        this.active = buf.readBoolean();
        this.x = buf.readDouble(); this.y = buf.readDouble(); this.z = buf.readDouble();
        this.phase = buf.readInt();
        this.dx = buf.readDouble(); this.dz = buf.readDouble();
        this.dimension = buf.m_130281_();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(active);
        buf.writeDouble(x); buf.writeDouble(y); buf.writeDouble(z);
        buf.writeInt(phase);
        buf.writeDouble(dx); buf.writeDouble(dz);
        buf.m_130085_(dimension);
    }
    /**
     * Work is queued so the client manager is updated on the main thread, not the network thread;
     * the packet is marked handled right away.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> HurricaneClientManager.sync(active, new Vec3(x,y,z), phase, dx, dz, dimension));
        ctx.get().setPacketHandled(true);
    }
}
