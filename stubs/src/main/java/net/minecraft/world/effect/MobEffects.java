// Stand-in for the game's mob effects, by id.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String MOVEMENT_SPEED = "minecraft:speed";
    public static final String DAMAGE_BOOST = "minecraft:strength";
    public static final String DAMAGE_RESISTANCE = "minecraft:resistance";
}
