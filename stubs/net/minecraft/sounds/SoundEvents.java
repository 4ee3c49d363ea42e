// Stand-in of the game, for building and running the mod here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12541_ = new SoundEvent(), f_11886_ = new SoundEvent();
}
