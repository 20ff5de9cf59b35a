// Stand-in for the game's particle types, by id.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String ITEM = "minecraft:item";
}
