// Stand-in of the game, for building and running the mod here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(), f_123777_ = new SimpleParticleType(),
            f_123755_ = new SimpleParticleType(), f_123761_ = new SimpleParticleType(),
            f_175821_ = new SimpleParticleType(), f_123813_ = new SimpleParticleType();
}
