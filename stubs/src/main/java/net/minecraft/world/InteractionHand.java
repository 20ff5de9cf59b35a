// Stand-in for the game's hands; only the main hand is used.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
