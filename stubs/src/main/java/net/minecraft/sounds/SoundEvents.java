// Stand-in for the game's sound events, by id.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String GENERIC_EAT = "minecraft:entity.generic.eat";
    public static final String PLAYER_BURP = "minecraft:entity.player.burp";
}
