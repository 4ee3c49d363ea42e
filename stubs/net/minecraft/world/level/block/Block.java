// Stand-in of the game, for building and running the mod here.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Block {
    // Negative: unbreakable.
    public final float destroySpeed;
    public final Set<TagKey> tags;

    public Block(float destroySpeed, TagKey... tags) {
        this.destroySpeed = destroySpeed;
        this.tags = Set.of(tags);
    }
}
