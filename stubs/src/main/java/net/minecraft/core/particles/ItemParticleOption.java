// Stand-in for the game's item particle: a particle type showing an item stack.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(String type, ItemStack stack) {
}
