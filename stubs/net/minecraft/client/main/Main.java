// Stand-in of the game, for building and running the mod here.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The game's start: loads the mod as the client with its integrated server, builds a flat overworld
 * with one survival player, then reads "/command" and "tick N" lines from standard input.
 */
public class Main {
    public final ServerLevel level = new ServerLevel(64);
    public final ServerPlayer player = new ServerPlayer(level, new Vec3(0, 2, 0));
    public final ClientLevel clientLevel = new ClientLevel();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Main() throws Exception {
        ModLoader.load(Dist.CLIENT);
        // Each column: a loose block over an ordinary one; every seventh diagonal is topped by one never lifted.
        for (int x = -64; x <= 64; x++) {
            for (int z = -64; z <= 64; z++) {
                level.blocks.put(new BlockPos(x, 0, z), new BlockState(Blocks.ORDINARY, false));
                level.blocks.put(new BlockPos(x, 1, z), new BlockState((x + z) % 7 == 0 ? Blocks.f_50080_ : Blocks.f_49994_, false));
            }
        }
        level.players.add(player);
        MinecraftServer server = new MinecraftServer();
        server.levels.put(Level.f_46428_, level);
        ServerLifecycleHooks.currentServer = server;
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = player;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // Runs a command line for a source; each message it sends, or its error, is a line of the result.
    public List<String> command(String line, ServerPlayer source, int permission) {
        List<String> output = new ArrayList<>();
        try {
            dispatcher.execute(line, new CommandSourceStack(source, permission, output::add));
        } catch (CommandSyntaxException e) {
            output.add("Error: " + e.getMessage());
        }
        return output;
    }

    public List<String> chat(String line) { return command(line, player, 2); }

    // Runs game ticks and tells what the world shows after them.
    public String tick(int count) {
        clientLevel.particles.clear();
        clientLevel.sounds.clear();
        for (int i = 0; i < count; i++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        }
        return count + " ticks: " + level.entities.size() + " falling blocks spawned, player motion " + player.m_20184_()
                + ", " + player.f_8906_.sent.size() + " motion packets, " + clientLevel.particles.size() + " particles, "
                + clientLevel.sounds.size() + " sounds";
    }

    // Leaves the world: the client logs out, then the integrated server stops.
    public void leave() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    /**
     * Unlike the game's Main, which starts the client from its launch options, this ignores args
     * and runs stdin lines until input ends.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.startsWith("/")) game.chat(line.substring(1)).forEach(System.out::println);
            else if (line.startsWith("tick ")) System.out.println(game.tick(Integer.parseInt(line.substring(5).trim())));
            else if (!line.isBlank()) System.out.println("Error: type /command or tick N");
        }
    }
}
