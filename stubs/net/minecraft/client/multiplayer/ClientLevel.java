// Stand-in of the game, for building and running the mod here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

// Keeps the particles and sounds it is given instead of drawing and playing them.
public class ClientLevel extends Level {
    public record Particle(SimpleParticleType type, double x, double y, double z, double vx, double vy, double vz) {}

    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}

    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public void m_7106_(SimpleParticleType type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, vx, vy, vz));
    }

    /**
     * The delayed flag is ignored; the game uses it to hold back far sounds.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
            boolean delayed) {
        sounds.add(new Sound(sound, source, x, y, z, volume, pitch));
    }
}
