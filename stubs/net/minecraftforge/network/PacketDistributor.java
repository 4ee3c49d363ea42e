// Stand-in of the game, for building and running the mod here.
package net.minecraftforge.network;

// Every target is the one local client here.
public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketDistributor noArg() { return this; }
}
