// Stand-in for the game's zombie, mob and living entity: goals, moves, hand, health, effects.
package net.minecraft.world.entity.monster;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Zombie extends Entity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private ItemStack mainHand = ItemStack.EMPTY;
    private final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Random random = new Random();
    private float health = 20.0F;

    public Zombie(Level level) {
        super(level, 0.6, 1.95);
    }

    public PathNavigation getNavigation() { return navigation; }

    public LookControl getLookControl() { return lookControl; }

    public int getMaxHeadXRot() { return 40; }

    /**
     * Ignores its argument, whereas the game's mob stores it as its target.
     */
    public void setTarget(Entity target) { }

    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    public void startUsingItem(InteractionHand hand) { }

    public void stopUsingItem() { }

    public float getHealth() { return health; }

    /**
     * Caps at 20 only; the game clamps between 0 and the max health attribute.
     */
    public void setHealth(float health) { this.health = Math.min(health, 20.0F); }

    public void heal(float amount) { setHealth(health + amount); }

    /**
     * Replaces a same-type effect outright; the game merges with the running one.
     */
    public void addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); }

    public Map<String, MobEffectInstance> getActiveEffectsMap() { return effects; }

    public Random getRandom() { return random; }

    public String getSoundSource() { return "hostile"; }

    @Override
    public void tick() {
        goalSelector.tick();
        navigation.tick();
    }
}
