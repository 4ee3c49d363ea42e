// Stand-in of the game, for building and running the mod here.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permission;
    private final Consumer<String> output;

    public CommandSourceStack(ServerPlayer player, int permission, Consumer<String> output) {
        this.player = player; this.permission = permission; this.output = output;
    }

    public boolean m_6761_(int level) { return permission >= level; }

    public ServerPlayer m_230896_() { return player; }

    /**
     * The broadcast flag is ignored here, while in the game true also relays the message to
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get().toString()); }

    public void m_81352_(Component message) { output.accept(message.toString()); }
}
