package com.example.hurricanemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hurricanemod.network.NetworkHandler;
import com.example.hurricanemod.network.SyncHurricanePacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test runs the mod in a new stand-in game, as the game loads it, with no storm active.
class HurricaneModTest {
    /**
     * Replaced inside tests that need a fresh world, such as after leaving or once per phase.
     */
    private Main game;

    @BeforeEach
    void newGame() throws Exception {
        game = new Main();
        // Ends any storm left by an earlier test, since the storm state is static and a new Main
        // does not reset it.
        game.chat("hurricane stop");
    }

    @Test
    void startStatusAndStop() {
        // A phase lasts 300 s, which is 6000 ticks at 20 ticks a second.
        assertEquals(List.of("Started hurricane at phase 1"), game.chat("hurricane start"));
        assertEquals(List.of("Hurricane Phase 1. Time remaining in phase: 300s"), game.chat("hurricane status"));
        // Starting while a storm runs replaces it, so the phase-4 storm begins with a full timer.
        assertEquals(List.of("Started hurricane at phase 4"), game.chat("hurricane start phase4"));
        // Twenty ticks are one second, so the remaining time drops from 300 s to 299 s.
        game.tick(20);
        assertEquals(List.of("Hurricane Phase 4. Time remaining in phase: 299s"), game.chat("hurricane status"));
        assertEquals(List.of("Hurricane stopped cleanly."), game.chat("hurricane stop"));
        assertEquals(List.of("No active hurricane."), game.chat("hurricane status"));
    }

    @Test
    void startNeedsAPlayerAtLevelTwo() {
        // A null player gets the command's own message, while permission 1 fails the requirement,
        // so the dispatcher throws and Main.command turns that into an "Error: " line.
        assertEquals(List.of("Must be executed by a player."), game.command("hurricane start", null, 2));
        assertTrue(game.command("hurricane start", game.player, 1).get(0).startsWith("Error"));
        assertFalse(HurricaneServerManager.isActive());
    }

    @Test
    void phaseRisesAfter6000TicksUpToFive() {
        game.chat("hurricane start phase2");
        // Exactly 6000 ticks end phase 2, and phase 3 starts with its full 300 s.
        game.tick(6000);
        assertEquals(List.of("Hurricane Phase 3. Time remaining in phase: 300s"), game.chat("hurricane status"));
        game.chat("hurricane start phase5");
        // Phase 5 is the last, so its timer runs down to 0 s instead of moving to a sixth phase.
        game.tick(6000);
        assertEquals(List.of("Hurricane Phase 5. Time remaining in phase: 0s"), game.chat("hurricane status"));
    }

    @Test
    void leavingAWorldEndsItsStorm() throws Exception {
        game.chat("hurricane start phase3");
        // Posts the client logout and then the server-stopped event, and the new Main shows that
        // no storm and no particles carry over.
        game.leave();
        game = new Main();
        game.tick(10);
        assertEquals(List.of("No active hurricane."), game.chat("hurricane status"));
        assertEquals(0, game.clientLevel.particles.size());
    }

    @Test
    void naturalStormStartsNearASurvivalPlayerOnly() {
        // A check comes at the latest 36000 ticks after the last one.
        game.player.creative = true;
        // A creative player alone never gets a natural storm, even over a full check interval.
        game.tick(36000);
        assertFalse(HurricaneServerManager.isActive());
        game.player.creative = false;
        // Ticks one at a time so that status is read on the very tick the storm starts, while
        // phase 1 still shows all 300 s.
        for (int tick = 0; tick < 36000 && !HurricaneServerManager.isActive(); tick++) game.tick(1);
        assertEquals(List.of("Hurricane Phase 1. Time remaining in phase: 300s"), game.chat("hurricane status"));
        // Drawn within 50 blocks of the player on each axis plus the storm's 22, from the player's height up.
        assertEquals(40, game.clientLevel.particles.size());
        for (ClientLevel.Particle particle : game.clientLevel.particles) {
            assertTrue(Math.max(Math.abs(particle.x()), Math.abs(particle.z())) < 72.2);
            assertTrue(particle.y() >= 2 && particle.y() <= 22);
        }
    }

    @Test
    void liftsLooseBlocksPerPhaseWithSpiralAndDamage() throws Exception {
        // Expected lifted-block counts and damage values, indexed by phase minus one.
        int[] lifted = { 0, 1, 3, 5, 10 };
        float[] damage = { 0, 0, 2, 4, 6 };
        for (int phase = 1; phase <= 5; phase++) {
            // A fresh world for each phase keeps blocks lifted in earlier phases out of the count.
            game = new Main();
            game.chat("hurricane start phase" + phase);
            game.tick(10);
            assertEquals(lifted[phase - 1], game.level.entities.size());
            for (Entity entity : game.level.entities) {
                FallingBlockEntity block = (FallingBlockEntity) entity;
                assertTrue(block.state.m_60713_(Blocks.f_49994_));
                assertFalse(block.f_31943_);
                assertEquals(damage[phase - 1], block.damage);
                // A maximum damage of 40 is set only from phase 3 on.
                assertEquals(phase >= 3 ? 40 : 0, block.maxDamage);
                Vec3 motion = block.m_20184_();
                // Horizontal speed grows by 0.2 per phase, for example 0.5 + 3 × 0.2 = 1.1 at
                // phase 3, while the upward speed stays between 0.8 and 1.3.
                assertEquals(0.5 + phase * 0.2, Math.hypot(motion.f_82479_, motion.f_82481_), 1e-9);
                assertTrue(motion.f_82480_ >= 0.8 && motion.f_82480_ <= 1.3);
            }
        }
    }

    @Test
    void liftsOrdinaryBlocksOnlyFromPhaseFourAfter25Tries() {
        // Loose blocks on two columns of three: the first 25 tries at phase 4 find five of them.
        game.level.blocks.keySet().removeIf(pos -> pos.y() == 1);
        // floorMod keeps negative sums in 0 to 2, so (-1, -2) gives 0, and columns whose x + z is
        // a multiple of 3 expose the ordinary block beneath.
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) {
                if (Math.floorMod(x + z, 3) != 0) game.level.blocks.put(new BlockPos(x, 1, z), new BlockState(Blocks.f_49994_, false));
            }
        }
        game.chat("hurricane start phase4");
        game.tick(10);
        assertEquals(5, game.level.entities.size());
        game.level.entities.forEach(entity -> assertTrue(((FallingBlockEntity) entity).state.m_60713_(Blocks.f_49994_)));

        // With every loose block removed, only ordinary blocks remain on the surface, so any lift
        // from here on comes from them.
        game.level.blocks.keySet().removeIf(pos -> pos.y() == 1);
        // Cleared so that the counts below start from zero.
        game.level.entities.clear();
        game.chat("hurricane start phase3");
        game.tick(10);
        assertEquals(0, game.level.entities.size());
        game.chat("hurricane start phase4");
        game.tick(10);
        assertEquals(5, game.level.entities.size());
    }

    @Test
    void neverLiftsExcludedFluidOrUnbreakableBlocks() {
        // The kept states are the three named blocks, a loose block that holds fluid, and an
        // unbreakable block (destroy speed -1) with a tag.
        BlockState[] kept = { new BlockState(Blocks.f_50080_, false), new BlockState(Blocks.f_50723_, false),
                new BlockState(Blocks.f_50724_, false), new BlockState(Blocks.f_49994_, true),
                new BlockState(new Block(-1, BlockTags.f_13029_), false) };
        // Removes the ordinary layer too, so only the kept states are on the surface.
        game.level.blocks.clear();
        for (int x = -30; x <= 30; x++) {
            // The index x + 2z mod 5 spreads all five states over the grid: (0,0) gives 0, (1,0)
            // gives 1 and (0,1) gives 2.
            for (int z = -30; z <= 30; z++) game.level.blocks.put(new BlockPos(x, 1, z), kept[Math.floorMod(x + 2 * z, 5)]);
        }
        game.chat("hurricane start phase5");
        game.tick(10);
        // Phase 5 lifts ten loose blocks in the default world, so zero here shows that every kept
        // state is refused.
        assertEquals(0, game.level.entities.size());
    }

    @Test
    void pullsPlayersFromPhaseFourOutsideTheEye() {
        game.chat("hurricane start phase3");
        game.player.pos = new Vec3(20, 2, 0);
        game.tick(10);
        // At phase 3 a player 20 blocks from the centre gets no pull at all.
        assertEquals(0, game.player.m_20184_().m_82553_());

        // Moved back first because the storm starts at the player, so its centre stays at the
        // origin.
        game.player.pos = new Vec3(0, 2, 0);
        game.chat("hurricane start phase4");
        game.player.pos = new Vec3(20, 2, 0);
        game.tick(10);
        Vec3 motion = game.player.m_20184_();
        // The pull has length 0.04 and points almost wholly toward the centre, along negative x.
        assertEquals(0.04, motion.m_82553_(), 1e-9);
        assertTrue(motion.f_82479_ < -0.039);
        assertTrue(game.player.f_19864_);
        // The same motion is sent to the player in one packet.
        assertEquals(1, game.player.f_8906_.sent.size());
        assertEquals(motion, ((ClientboundSetEntityMotionPacket) game.player.f_8906_.sent.get(0)).motion);

        game.player.pos = new Vec3(0, 2, 0);
        game.chat("hurricane start phase5");
        game.tick(10);
        // At the centre, phase 5 neither changes the motion nor sends another packet.
        assertEquals(motion, game.player.m_20184_());
        assertEquals(1, game.player.f_8906_.sent.size());
    }

    @Test
    void commandedStormReachesTheClientAndStops() {
        game.chat("hurricane start phase3");
        game.tick(1);
        assertEquals(120, game.clientLevel.particles.size());
        // Started at the player, (0, 2, 0): the outer radius at phase 3 is 30, scatter 2, one tick of drift 0.15.
        for (ClientLevel.Particle particle : game.clientLevel.particles) {
            assertTrue(Math.hypot(particle.x(), particle.z()) <= 32.15);
            assertTrue(particle.y() >= 2);
        }
        // After stop, a single tick draws nothing, so the client has dropped the storm.
        game.chat("hurricane stop");
        game.tick(1);
        assertEquals(0, game.clientLevel.particles.size());
    }

    @Test
    void drawsNothingWhilePausedInAnotherDimensionOrWithoutALevel() {
        game.chat("hurricane start phase3");
        // The shared Minecraft instance is unpaused right away so the later checks tick normally.
        Minecraft.m_91087_().paused = true;
        game.tick(1);
        Minecraft.m_91087_().paused = false;
        assertEquals(0, game.clientLevel.particles.size());
        game.clientLevel.dimension = new ResourceKey<>(new ResourceLocation("minecraft", "the_nether"));
        game.tick(1);
        assertEquals(0, game.clientLevel.particles.size());
        // Left null for the rest of this test only, because the next Main sets the level again.
        Minecraft.m_91087_().f_91073_ = null;
        game.tick(1);
        assertEquals(0, game.clientLevel.particles.size());
    }

    @Test
    void playsTwoSoundsEvery30TicksWithin150Blocks() {
        // Reaches the client through a sync packet alone, with no start command.
        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncHurricanePacket(true, 0, 2, 0, 3, 0, 0, Level.f_46428_.m_135782_()));
        game.player.pos = new Vec3(75, 2, 0);
        // tick clears the client lists first, so each count covers only that call.
        game.tick(29);
        assertEquals(0, game.clientLevel.sounds.size());
        game.tick(1);
        assertEquals(2, game.clientLevel.sounds.size());
        for (ClientLevel.Sound sound : game.clientLevel.sounds) {
            assertEquals(0.75f, sound.volume());
            // Each sound is placed at the player's x, not at the storm's.
            assertEquals(75, sound.x());
        }
        // At 151 blocks, beyond the 150-block range, a full 30-tick interval plays nothing.
        game.player.pos = new Vec3(151, 2, 0);
        game.tick(30);
        assertEquals(0, game.clientLevel.sounds.size());
    }
}
