/*
 * Registers the /hurricane command tree, whose start, stop and status branches drive
 * HurricaneServerManager. A start branch begins a storm at the calling player's position and
 * level. stop ends the storm and resends its state to clients. status reads the phase and tick
 * count back from the manager.
 */
package com.example.hurricanemod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HurricaneMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HurricaneCommand {
    
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        
        // Plain "start" and "start phase1" both begin at phase 1, and phase2 to phase5 begin at
        // that phase; no numeric argument is parsed.
        dispatcher.register(
            Commands.m_82127_("hurricane")
                .requires(source -> source.m_6761_(2)) // OP level 2
                .then(Commands.m_82127_("start")
                    .executes(ctx -> startPhase(ctx.getSource(), 1))
                    .then(Commands.m_82127_("phase1").executes(ctx -> startPhase(ctx.getSource(), 1)))
                    .then(Commands.m_82127_("phase2").executes(ctx -> startPhase(ctx.getSource(), 2)))
                    .then(Commands.m_82127_("phase3").executes(ctx -> startPhase(ctx.getSource(), 3)))
                    .then(Commands.m_82127_("phase4").executes(ctx -> startPhase(ctx.getSource(), 4)))
                    .then(Commands.m_82127_("phase5").executes(ctx -> startPhase(ctx.getSource(), 5)))
                )
                .then(Commands.m_82127_("stop")
                    .executes(ctx -> {
                        // Only the active flag is cleared before the sync is sent.
                        HurricaneServerManager.stop();
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Hurricane stopped cleanly."), true);
                        return 1;
                    })
                )
                .then(Commands.m_82127_("status")
                    .executes(ctx -> {
                        if (HurricaneServerManager.isActive()) {
                            int p = HurricaneServerManager.getPhase();
                            int t = HurricaneServerManager.getTicksInPhase();
                            // 6000 is the phase length HurricaneServerManager uses, and 20 ticks
                            // make one second, so at t = 1200 this gives (6000 - 1200) / 20 = 240
                            // seconds.
                            int rem = (6000 - t) / 20;
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Hurricane Phase " + p + ". Time remaining in phase: " + rem + "s"), false);
                        } else {
                            ctx.getSource().m_288197_(() -> Component.m_237113_("No active hurricane."), false);
                        }
                        return 1;
                    })
                )
        );
    }
    
    private static int startPhase(CommandSourceStack source, int phase) {
        // When m_230896_ yields null, only an error message is sent, no storm starts, and 1 is
        // still returned.
        if (source.m_230896_() != null) {
            HurricaneServerManager.start(source.m_230896_().m_284548_(), source.m_230896_().m_20182_(), phase);
            source.m_288197_(() -> Component.m_237113_("Started hurricane at phase " + phase), true);
        } else {
            source.m_81352_(Component.m_237113_("Must be executed by a player."));
        }
        return 1;
    }
}
