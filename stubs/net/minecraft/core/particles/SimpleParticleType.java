// Stand-in of the game, for building and running the mod here.
package net.minecraft.core.particles;

public class SimpleParticleType {
}
