// Stand-in of the game, for building and running the mod here.
package net.minecraft.resources;

/**
 * Names are not checked here, unlike the game, which rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
}
