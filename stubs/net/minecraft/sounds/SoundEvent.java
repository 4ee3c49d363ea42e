// Stand-in of the game, for building and running the mod here.
package net.minecraft.sounds;

public class SoundEvent {
}
