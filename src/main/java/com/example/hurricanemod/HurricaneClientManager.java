package com.example.hurricanemod;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only mirror of the server storm state. It is fed by sync and animated every client tick
 * between packets.
 */
@Mod.EventBusSubscriber(modid = HurricaneMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HurricaneClientManager {
    private static boolean active = false;
    private static Vec3 center = Vec3.f_82478_;
    private static int phase = 1;
    private static double dx = 0;
    private static double dz = 0;
    private static int tickCounter = 0;
    private static ResourceLocation dimension;
    
    private static final Random random = new Random();

    /**
     * The tick counter resets only when going from inactive to active, so the spiral's rotation
     * stays continuous across the periodic resyncs. A resync does replace the locally drifted
     * center with the server's.
     */
    public static void sync(boolean isActive, Vec3 newCenter, int newPhase, double dx, double dz, ResourceLocation dimension) {
        boolean wasActive = active;
        active = isActive;
        center = newCenter;
        phase = newPhase;
        HurricaneClientManager.dx = dx;
        HurricaneClientManager.dz = dz;
        HurricaneClientManager.dimension = dimension;
        
        if (isActive && !wasActive) {
            tickCounter = 0;
        }
    }

    // The storm of a world left behind is not drawn in the next one.
    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        active = false;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, on the END phase, and only while a storm is active.
        if (event.phase != TickEvent.Phase.END || !active) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        // Skip when no level is loaded, m_91104_ is true or the storm is in another level, so no
        // particles or sound are spawned then.
        if (level == null || mc.m_91104_() || !level.m_46472_().m_135782_().equals(dimension)) return;

        tickCounter++;
        
        // Move center locally between server syncs
        center = center.m_82520_(dx, 0, dz);

        // Audio!
        if (tickCounter % 30 == 0 && mc.f_91074_ != null) {
            // Distance from the player to the storm center; sounds are played at the player's own
            // position.
            double dist = mc.f_91074_.m_20182_().m_82554_(center);
            if (dist < 150.0) { // 150 blocks hearing range
                // Volume fades linearly to 0 at 150 blocks and scales by phase. Phase 3 at 75
                // blocks gives 0.5 * 1.5 = 0.75. Phase 5 at the center gives 2.5, so the volume
                // can exceed 1.
                float vol = (float) Math.max(0.0, 1.0 - (dist / 150.0)) * (phase * 0.5f);
                level.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), 
                        SoundEvents.f_12541_, SoundSource.WEATHER, vol, 0.5f + (phase * 0.1f), false);
                level.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), 
                        SoundEvents.f_11886_, SoundSource.WEATHER, vol, 0.8f, false);
            }
        }

        // Visual Particle Storm
        int particlesPerTick = phase * 40;
        // More phase means more arms: phase 1 has 4 arms, phase 5 has 8.
        int numArms = 3 + phase;
        
        // The outer radius grows with phase: 20 blocks at phase 1, 40 at phase 5. The eye is
        // always 6.
        double maxRadius = 15.0 + (phase * 5.0);
        double eyeRadius = 6.0;
        
        for (int i = 0; i < particlesPerTick; i++) {
            int armIndex = random.nextInt(numArms);
            double armAngleOffset = (Math.PI * 2 / numArms) * armIndex;
            
            // Randomly distribute particles from eye to max radius
            double r = eyeRadius + random.nextDouble() * (maxRadius - eyeRadius);
            // Spiral arm angle, rotating over time
            double rotationSpeed = -0.1 * phase; 
            // The r * 0.3 term bends each arm into a spiral. The tick term spins the whole storm,
            // faster at higher phases.
            double angle = armAngleOffset + (r * 0.3) + (tickCounter * rotationSpeed);
            
            // Add scatter
            double scatterR = (random.nextDouble() - 0.5) * 4.0;
            double scatterA = (random.nextDouble() - 0.5) * 0.2;
            
            // Radial scatter is within ±2 blocks and angular scatter within ±0.1 rad.
            double px = center.f_82479_ + Math.cos(angle + scatterA) * (r + scatterR);
            double pz = center.f_82481_ + Math.sin(angle + scatterA) * (r + scatterR);
            
            // Height depends on distance from center (cone shape)
            double heightRatio = (r - eyeRadius) / (maxRadius - eyeRadius);
            // The height rises from the eye outward to form a cone. At phase 5 the outer edge
            // reaches 75 blocks plus up to 5 of jitter.
            double py = center.f_82480_ + (heightRatio * 30.0 * (phase / 2.0)) + (random.nextDouble() * 5.0);
            
            // Determine particle type based on height and phase
            SimpleParticleType particleType = ParticleTypes.f_123796_;
            // This type is only used for particles more than 15 blocks above the center.
            if (py - center.f_82480_ > 15.0) {
                particleType = ParticleTypes.f_123777_;
                if (random.nextDouble() < 0.2) particleType = ParticleTypes.f_123755_;
            } 
            
            // These rolls override the height-based choice. The last type only appears from phase
            // 4.
            if (random.nextDouble() < 0.1) particleType = ParticleTypes.f_123761_;
            else if (random.nextDouble() < 0.05) particleType = ParticleTypes.f_175821_;
            else if (phase >= 4 && random.nextDouble() < 0.02) particleType = ParticleTypes.f_123813_;
            
            // Tangential swirl plus upward motion
            // The velocity is perpendicular to the radius, so particles swirl around the center.
            // Its speed grows with radius and phase.
            double vx = -Math.sin(angle) * (r * 0.05) * phase;
            double vz = Math.cos(angle) * (r * 0.05) * phase;
            double vy = (0.2 * phase) + random.nextDouble();
            
            // Add particle at the calculated position with velocity
            level.m_7106_(particleType, px, py, pz, vx, vy, vz);
        }
    }
}
