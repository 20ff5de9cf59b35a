/*
 * Makes a zombie look for dropped villager meat, walk to it and eat it, then heal and gain buffs.
 * canUse scans for the nearest matching item entity and is throttled by a cooldown, and start
 * resets the state. tick runs every tick and either steers toward targetMeat or, once pickUpMeat
 * has put one item into the main hand, counts eating ticks. finishEating and stop both put back
 * the item saved in originalMainHand. isEating, heldMeatStack, eatingTicks and targetMeat are
 * shared by these methods, and isEating is set true only in pickUpMeat.
 */
package com.quamebex.etv;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ZombieEatMeatGoal extends Goal {
    private final Zombie zombie;
    private final double speedModifier;
    private final double searchRange;
    /**
     * Item entity being chased. pickUpMeat sets it to null, so during eating the goal depends on
     * isEating instead.
     */
    private ItemEntity targetMeat;
    private ItemStack heldMeatStack;
    /**
     * Copy of the zombie's main-hand item, taken just before the meat replaces it and written back
     * when eating ends or is interrupted.
     */
    private ItemStack originalMainHand;

    private int eatingTicks;
    /**
     * Changed only in canUse. After a scan that finds nothing, the next 10 calls just count down
     * and return false, so a scan happens about once every 11 calls.
     */
    private int cooldownTicks;
    private boolean isEating;

    private static final int EATING_DURATION = 40; // 2 seconds to eat
    private static final int SEARCH_COOLDOWN = 10; // Check every half second

    public ZombieEatMeatGoal(Zombie zombie, double speedModifier, double searchRange) {
        this.zombie = zombie;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.heldMeatStack = ItemStack.EMPTY;
        this.originalMainHand = ItemStack.EMPTY;
        // Claiming MOVE, LOOK and TARGET keeps other goals that need these flags from running
        // while the zombie goes after the meat.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (cooldownTicks > 0) {
            cooldownTicks--;
            return false;
        }

        // Kept in a field so that start and tick work on the item this scan found.
        targetMeat = findNearbyVillagerMeat();
        if (targetMeat != null) {
            EatTheVillagers.LOGGER.debug("Zombie found meat at: {}", targetMeat.position());
            return true;
        }

        cooldownTicks = SEARCH_COOLDOWN;
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // pickUpMeat nulls targetMeat, so without this early return the check below would end the
        // goal right after pickup. It holds until eatingTicks reaches 40.
        if (isEating && eatingTicks < EATING_DURATION) {
            return true;
        }

        if (targetMeat == null || !targetMeat.isAlive() || targetMeat.getItem().isEmpty()) {
            return false;
        }

        // Pursuit stops only past twice the search range, because squared distance is compared
        // with (2r)². With r = 16 the limit is 1024, which is 32 blocks.
        return !(zombie.distanceToSqr(targetMeat) > searchRange * searchRange * 4);
    }

    @Override
    public void start() {
        this.eatingTicks = 0;
        this.isEating = false;
        this.heldMeatStack = ItemStack.EMPTY;
        // Don't clear original main hand here since we're not in eating state yet
        this.zombie.setTarget(null);
        EatTheVillagers.LOGGER.debug("Zombie starting to pursue meat");
    }

    @Override
    public void stop() {
        // Restore original main hand if we had changed it
        if (isEating) {
            // Runs only when eating was cut short. finishEating has already put back the hand and
            // cleared isEating, so a normal finish skips this.
            this.zombie.setItemInHand(InteractionHand.MAIN_HAND, originalMainHand);
        }

        this.targetMeat = null;
        this.eatingTicks = 0;
        this.isEating = false;
        this.heldMeatStack = ItemStack.EMPTY;
        this.originalMainHand = ItemStack.EMPTY;
        this.zombie.getNavigation().stop();
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        if (isEating && !heldMeatStack.isEmpty()) {
            tickEating();
            return;
        }

        if (targetMeat != null && targetMeat.isAlive()) {
            // Look at the meat
            this.zombie.getLookControl().setLookAt(
                    targetMeat.getX(), targetMeat.getY() + 0.5D, targetMeat.getZ(),
                    10.0F, this.zombie.getMaxHeadXRot()
            );

            // Move to the meat
            double distanceSq = zombie.distanceToSqr(targetMeat);
            // A squared distance of 2.5 is about 1.58 blocks.
            if (distanceSq < 2.5D) {
                // Close enough - pick up the meat
                pickUpMeat();
            } else {
                // Move closer
                this.zombie.getNavigation().moveTo(targetMeat.getX(), targetMeat.getY(), targetMeat.getZ(), speedModifier);
            }
        }
    }

    private void pickUpMeat() {
        if (targetMeat == null || !targetMeat.isAlive()) {
            return;
        }

        EatTheVillagers.LOGGER.debug("Zombie picking up meat!");

        // Take the meat item
        ItemStack meatStack = targetMeat.getItem().copy();
        // Only one item is eaten. The rest of the stack stays on the ground.
        this.heldMeatStack = meatStack.copyWithCount(1);

        // Remove from world
        if (meatStack.getCount() > 1) {
            // For example, with a stack of 3, the copy shrinks to 2 and is written back to the
            // entity while the zombie holds 1. A single item removes the entity.
            meatStack.shrink(1);
            targetMeat.setItem(meatStack);
        } else {
            targetMeat.discard();
        }
        this.targetMeat = null;

        // Save original main hand and put meat in it
        this.originalMainHand = zombie.getItemInHand(InteractionHand.MAIN_HAND).copy();
        this.zombie.setItemInHand(InteractionHand.MAIN_HAND, heldMeatStack.copy());

        // Stop moving and begin eating
        this.zombie.getNavigation().stop();
        this.isEating = true;
        this.eatingTicks = 0;
    }

    private void tickEating() {
        // Over 40 ticks, particles fire on ticks 4, 8 … 40, which gives 10 bursts of 5. Sounds
        // play on ticks 5, 10 … 40, which gives 8 sounds.
        eatingTicks++;

        // Eating particles
        if (eatingTicks % 4 == 0) {
            spawnEatingParticles();
        }

        // Eating sounds
        if (eatingTicks % 5 == 0) {
            zombie.level().playSound(
                    null, zombie.getX(), zombie.getY(), zombie.getZ(),
                    SoundEvents.GENERIC_EAT, zombie.getSoundSource(),
                    0.5F + 0.5F * zombie.getRandom().nextFloat(),
                    (zombie.getRandom().nextFloat() - zombie.getRandom().nextFloat()) * 0.2F + 1.0F
            );
        }

        // Keep using the held item while eating
        zombie.startUsingItem(InteractionHand.MAIN_HAND);

        // Finish eating
        if (eatingTicks >= EATING_DURATION) {
            finishEating();
        }
    }

    private void spawnEatingParticles() {
        if (zombie.level() instanceof ServerLevel serverLevel && !heldMeatStack.isEmpty()) {
            // Get zombie's mouth position
            Vec3 lookVec = zombie.getLookAngle();
            // Half a block forward along the look direction and 0.2 below the eyes, roughly at the
            // mouth.
            Vec3 mouthPos = zombie.getEyePosition().add(lookVec.scale(0.5)).subtract(0, 0.2, 0);

            // Spawn item particles
            for (int i = 0; i < 5; i++) {
                Vec3 particleVel = new Vec3(
                        (zombie.getRandom().nextFloat() - 0.5) * 0.1,
                        zombie.getRandom().nextFloat() * 0.1 + 0.05,
                        (zombie.getRandom().nextFloat() - 0.5) * 0.1
                );

                // Each call sends one item particle that shows the held meat stack. The random
                // values are drawn fresh on each of the five loop passes.
                serverLevel.sendParticles(
                        new ItemParticleOption(ParticleTypes.ITEM, heldMeatStack),
                        mouthPos.x, mouthPos.y, mouthPos.z,
                        1,
                        particleVel.x, particleVel.y, particleVel.z,
                        0.05
                );
            }
        }
    }

    private void finishEating() {
        EatTheVillagers.LOGGER.debug("Zombie finished eating meat!");

        // Burp sound
        zombie.level().playSound(
                null, zombie.getX(), zombie.getY(), zombie.getZ(),
                SoundEvents.PLAYER_BURP, zombie.getSoundSource(),
                0.5F, zombie.getRandom().nextFloat() * 0.1F + 0.9F
        );

        // Healing and buffs
        zombie.heal(8.0F);
        // Durations are in ticks at 20 per second, so 30 s Speed, 20 s Strength and 15 s
        // Resistance. Amplifier 0 is level I.
        zombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 0));
        zombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 400, 0));
        zombie.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 300, 0));

        // Stop eating and restore original main hand
        zombie.stopUsingItem();
        // The hand must be put back before originalMainHand is cleared below.
        zombie.setItemInHand(InteractionHand.MAIN_HAND, originalMainHand);

        this.eatingTicks = 0;
        this.isEating = false;
        this.heldMeatStack = ItemStack.EMPTY;
        this.originalMainHand = ItemStack.EMPTY;
    }

    private ItemEntity findNearbyVillagerMeat() {
        // The box grows by searchRange on every side, so items in its corners can be farther than
        // searchRange. Distance is used only to pick the closest item.
        AABB searchBox = zombie.getBoundingBox().inflate(searchRange);
        List<ItemEntity> items = zombie.level().getEntitiesOfClass(ItemEntity.class, searchBox);

        ItemEntity closestMeat = null;
        // Because the comparison is strict, the first item found at a given distance is kept.
        double closestDistance = Double.MAX_VALUE;

        for (ItemEntity item : items) {
            if (isVillagerMeat(item)) {
                double distance = zombie.distanceToSqr(item);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestMeat = item;
                }
            }
        }

        return closestMeat;
    }

    private boolean isVillagerMeat(ItemEntity itemEntity) {
        if (itemEntity == null || !itemEntity.isAlive()) {
            return false;
        }

        ItemStack stack = itemEntity.getItem();
        if (stack.isEmpty()) {
            return false;
        }

        // Get the item's ID
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // A missing registry key is treated as not meat.
        if (itemId == null) {
            return false;
        }

        String fullId = itemId.toString();
        String path = itemId.getPath().toLowerCase();

        // Check for DropTheMeat mod villager items
        if (fullId.startsWith("dropthemeat:") && path.contains("villager")) {
            EatTheVillagers.LOGGER.debug("Found villager meat: {}", fullId);
            return true;
        }

        // As a fallback, check for other potential villager meat implementations
        if (path.contains("villager") && (path.contains("meat") || path.contains("flesh"))) {
            EatTheVillagers.LOGGER.debug("Found villager meat (generic): {}", fullId);
            return true;
        }

        return false;
    }
}
