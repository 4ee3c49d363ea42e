package com.example.hurricanemod;

import com.example.hurricanemod.network.NetworkHandler;
import com.example.hurricanemod.network.SyncHurricanePacket;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * All state is static, so only one storm exists per server, and a new start replaces the old one.
 */
public class HurricaneServerManager {
    private static boolean active = false;
    private static int phase = 1;
    private static int ticksInPhase = 0;
    private static Vec3 center = Vec3.f_82478_;
    private static Vec3 driftVelocity = Vec3.f_82478_;
    /**
     * The first natural check comes 24000 ticks after load. Later checks use the reset at the
     * bottom of onServerTick.
     */
    private static int naturalTriggerTimer = 24000; // Ticks until the next natural trigger check
    
    private static ServerLevel currentLevel;
    private static final Random random = new Random();

    public static boolean isActive() { return active; }
    public static int getPhase() { return phase; }
    public static int getTicksInPhase() { return ticksInPhase; }

    public static void start(ServerLevel level, Vec3 pos, int startPhase) {
        active = true;
        currentLevel = level;
        center = pos;
        phase = startPhase;
        ticksInPhase = 0;
        
        // Random drift direction
        driftVelocity = new Vec3((random.nextDouble() - 0.5) * 0.2, 0, (random.nextDouble() - 0.5) * 0.2);
        // Clients get the new center, phase and drift at once.
        sync();
    }

    public static void stop() {
        active = false;
        sync();
    }

    // The next server, as when another world is opened, starts with no storm and keeps no closed level.
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        active = false;
        currentLevel = null;
    }

    /**
     * The packet goes to every connected player, whatever their level or distance. It names the
     * storm's level, so that clients in another one draw nothing.
     */
    public static void sync() {
        ResourceLocation dimension = (currentLevel != null ? currentLevel.m_46472_() : Level.f_46428_).m_135782_();
        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncHurricanePacket(active, center.f_82479_, center.f_82480_, center.f_82481_, phase, driftVelocity.f_82479_, driftVelocity.f_82481_, dimension));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // While idle, only the natural trigger countdown runs.
        if (!active) {
            naturalTriggerTimer--;
            if (naturalTriggerTimer <= 0) {
                MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                if (server != null) {
                    ServerLevel overworld = server.m_129880_(Level.f_46428_);
                    if (overworld != null && !overworld.m_6907_().isEmpty()) {
                        // Pick a random player and spawn near them
                        ServerPlayer p = overworld.m_6907_().get(random.nextInt(overworld.m_6907_().size()));
                        // If the picked player fails these checks, no storm starts this round, but
                        // the timer still resets below.
                        if (!p.m_5833_() && !p.m_7500_()) {
                            // The storm spawns up to 50 blocks away on each horizontal axis, at
                            // the player's height.
                            Vec3 off = new Vec3((random.nextDouble() - 0.5) * 100, 0, (random.nextDouble() - 0.5) * 100);
                            start(overworld, p.m_20182_().m_82549_(off), 1);
                        }
                    }
                }
                // The next check comes between 12000 and 35999 ticks later.
                naturalTriggerTimer = 12000 + random.nextInt(24000); // Reset timer
            }
            return;
        }

        ticksInPhase++;
        
        // 6000 ticks = 5 minutes per phase
        if (ticksInPhase >= 6000 && phase < 5) {
            phase++;
            ticksInPhase = 0;
            sync();
        }

        // Move center slightly
        center = center.m_82549_(driftVelocity);
        
        // Random wander
        if (ticksInPhase % 100 == 0) {
            driftVelocity = driftVelocity.m_82520_((random.nextDouble() - 0.5) * 0.05, 0, (random.nextDouble() - 0.5) * 0.05);
            // The drift speed is capped at 0.5 blocks per tick, keeping its direction.
            if (driftVelocity.m_82553_() > 0.5) {
                driftVelocity = driftVelocity.m_82541_().m_82490_(0.5);
            }
            sync();
        }

        // Block lifting and player pull run every 10 ticks, not every tick.
        if (currentLevel != null && ticksInPhase % 10 == 0) {
            performBlockBreaking();
            performPlayerPull();
        }
    }

    private static void performPlayerPull() {
        // Pull nearby players toward the center
        for (ServerPlayer p : currentLevel.m_6907_()) {
            double dist = p.m_20182_().m_82554_(center);
            // The reach is phase * 30 blocks, which is 120 at phase 4. Within 5 blocks of the
            // center there is no pull, so players do not jitter around the exact center point.
            if (dist < phase * 30 && dist > 5.0) {
                if (phase < 4) continue; // Only pull players starting at phase 4
                
                Vec3 toCenter = center.m_82546_(p.m_20182_()).m_82541_();
                double strength = phase == 5 ? 0.08 : 0.04;
                
                p.m_20256_(p.m_20184_().m_82549_(toCenter.m_82490_(strength)));
                // A player's motion is controlled by their client, so the new velocity must be
                // sent to them explicitly.
                p.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(p));
                p.f_19864_ = true;
            }
        }
    }

    private static void performBlockBreaking() {
        if (phase < 2) return; // No blocks are picked up in phase 1

        // The square half-width is (phase - 1) * 5, which is 5 at phase 2 and 20 at phase 5.
        int radius = (phase - 1) * 5;
        // The amount of blocks picked up per cycle
        int blocksToPickUp = phase == 2 ? 1 : phase == 3 ? 3 : phase == 4 ? 5 : 10;
        int pickedUp = 0;
        int attempts = 0;

        // The loop is capped at 50 tries, so a sparse area cannot stall the tick.
        while (pickedUp < blocksToPickUp && attempts < 50) {
            attempts++;
            // The int cast truncates toward zero, so for negative coordinates it rounds toward 0,
            // not down.
            int cx = (int) center.f_82479_;
            int cz = (int) center.f_82481_;
            int x = cx + random.nextInt(radius * 2 + 1) - radius;
            int z = cz + random.nextInt(radius * 2 + 1) - radius;

            BlockPos topPos = currentLevel.m_5452_(Heightmap.Types.WORLD_SURFACE, new BlockPos(x, 0, z));
            // The heightmap gives the first free position above the surface, so the block below it
            // is the topmost block.
            BlockPos pos = topPos.m_7495_();
            
            // Skip columns that are not loaded instead of reading them.
            if (!currentLevel.m_46749_(pos)) continue;
            
            BlockState state = currentLevel.m_8055_(pos);

            if (canPickUp(state, pos)) {
                boolean isLoose = isLooseBlock(state);
                
                // Non-loose blocks are only taken from phase 4 on, after half of the attempts
                if (isLoose || (phase >= 4 && attempts > 25)) {
                    spawnFallingBlock(pos, state);
                    pickedUp++;
                }
            }
        }
    }

    private static boolean canPickUp(BlockState state, BlockPos pos) {
        if (state.m_60795_()) return false;
        if (!state.m_60819_().m_76178_()) return false; // Don't pick up blocks holding fluid
        if (state.m_60800_(currentLevel, pos) < 0) return false; // Unbreakable
        // A few specific blocks are never picked up
        if (state.m_60713_(Blocks.f_50080_) || state.m_60713_(Blocks.f_50723_) || state.m_60713_(Blocks.f_50724_)) return false;
        return true;
    }

    private static boolean isLooseBlock(BlockState state) {
        return state.m_204336_(BlockTags.f_144274_) || 
               state.m_204336_(BlockTags.f_13029_) || 
               state.m_204336_(BlockTags.f_13035_) ||
               state.m_204336_(BlockTags.f_13041_) ||
               state.m_204336_(BlockTags.f_13040_) ||
               state.m_60713_(Blocks.f_49994_) ||
               state.m_60713_(Blocks.f_50125_) ||
               state.m_60713_(Blocks.f_50127_) ||
               state.m_60713_(Blocks.f_50034_) ||
               state.m_60713_(Blocks.f_50359_);
    }

    private static void spawnFallingBlock(BlockPos pos, BlockState state) {
        // Create falling block entity
        FallingBlockEntity fb = FallingBlockEntity.m_201971_(currentLevel, pos, state);
        
        // Set properties
        fb.f_31943_ = false; // Don't drop an item
        
        if (phase >= 3) {
            // Damaging blasts
            float damage = phase == 3 ? 2.0f : phase == 4 ? 4.0f : 6.0f;
            // Only from phase 3 does the block deal 2, 4 or 6 damage on landing.
            fb.m_149656_(damage, 40);
        }

        // Add angular momentum to fly in a spiral around the center
        double dx = pos.m_123341_() + 0.5 - center.f_82479_;
        double dz = pos.m_123343_() + 0.5 - center.f_82481_;
        double angle = Math.atan2(dz, dx);
        // Turning the radial direction by -45° makes the block fly half outward and half around
        // the center.
        double targetAngle = angle - Math.PI / 4; // 45 degree angle tangential spiral

        // The horizontal speed is 0.7 at phase 1 and 1.5 at phase 5. The upward speed is a random
        // 0.8 to 1.3.
        double speed = 0.5 + (phase * 0.2);
        double vx = Math.cos(targetAngle) * speed;
        double vz = Math.sin(targetAngle) * speed;
        double vy = 0.8 + random.nextDouble() * 0.5; // pull up

        fb.m_20256_(new Vec3(vx, vy, vz));
    }
}
