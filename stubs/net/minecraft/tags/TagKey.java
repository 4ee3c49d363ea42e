// Stand-in of the game, for building and running the mod here.
package net.minecraft.tags;

public class TagKey {
}
