/*
 * Drives the mod through the stubbed game: tests drop stacks along the x axis of a server level,
 * add a zombie holding a shovel, tick the level, then check the zombie's moves, hand, health and
 * effects and the stacks left. The mod is built once before any entity exists, since
 * addFreshEntity announces each entity on the static NeoForge bus.
 */
package com.quamebex.etv;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class EatTheVillagersTest {
    private static final String MEAT = "dropthemeat:villager_meat";
    /**
     * JUnit makes a new test instance per method, so each test gets an empty level, though the
     * static item registry keeps growing.
     */
    private final Level level = new ServerLevel();

    @BeforeAll
    static void loadMod() {
        new EatTheVillagers();
    }

    /**
     * Each call registers a fresh Item, so equal ids still give distinct items.
     */
    private static ItemEntity drop(Level level, String id, int count, double x) {
        ItemEntity item = new ItemEntity(level, x, 0, 0, new ItemStack(BuiltInRegistries.ITEM.register(id), count));
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Starts at the origin at 10 of 20 health so healing shows, holding a shovel to be handed
     * back.
     */
    private static Zombie zombie(Level level) {
        Zombie zombie = new Zombie(level);
        zombie.setHealth(10);
        zombie.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.register("shovel"), 1));
        level.addFreshEntity(zombie);
        return zombie;
    }

    private static String handAndHealth(Zombie zombie) {
        return zombie.getItemInHand(InteractionHand.MAIN_HAND) + " " + zombie.getHealth();
    }

    private void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void onlyZombiesOnAServerLevelEat() {
        // The second level is client-side; only the server one should lose a piece after a tick.
        for (Level each : List.of(level, new Level(true))) {
            ItemEntity meat = drop(each, MEAT, 2, 1);
            zombie(each);
            each.tick();
            assertEquals(each.isClientSide() ? 2 : 1, meat.getItem().getCount());
        }
    }

    @Test
    void seeksTheNearestVillagerMeatNotANearerItem() {
        // Beef at 2 is nearest, meat at -3 nearer than at 5; x below -0.6 facing negative x after
        // three ticks shows -3 was chosen.
        drop(level, "minecraft:beef", 1, 2);
        drop(level, MEAT, 1, -3);
        drop(level, MEAT, 1, 5);
        Zombie zombie = zombie(level);
        run(3);
        assertTrue(zombie.getX() < -0.6 && zombie.getLookAngle().x < 0);
    }

    @Test
    void eatsOnePieceForFortyTicksThenHealsBuffsAndGivesTheHandBack() {
        ItemEntity meat = drop(level, MEAT, 3, 1);
        Zombie zombie = zombie(level);
        run(40);
        assertEquals("1 " + MEAT + " 10.0", handAndHealth(zombie));
        run(1);
        assertEquals("1 minecraft:shovel 18.0", handAndHealth(zombie));
        assertEquals(2, meat.getItem().getCount());
        // Order counts: the stub keeps effects in a LinkedHashMap, so insertion order is compared.
        assertEquals(List.of(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 600, 0),
                new MobEffectInstance(MobEffects.DAMAGE_BOOST, 400, 0),
                new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 300, 0)),
                List.copyOf(zombie.getActiveEffectsMap().values()));
    }

    /**
     * Rows at x 3 test which ids are sought; the meat at 16.5 is expected to be ignored.
     */
    @ParameterizedTest
    @CsvSource({"dropthemeat:villager, true, 3", "mod:villager_meat, true, 3", "mod:villager_flesh, true, 3",
            "dropthemeat:pork, false, 3", "mod:villager_hat, false, 3", "minecraft:beef, false, 3", MEAT + ", false, 16.5"})
    void seeksOnlyVillagerMeatInRange(String id, boolean sought, double x) {
        drop(level, id, 1, x);
        Zombie zombie = zombie(level);
        run(1);
        assertEquals(sought, !zombie.getNavigation().isDone());
    }

    @Test
    void givesUpWhenTheMeatIsTakenMidWalk() {
        ItemEntity meat = drop(level, MEAT, 1, 8);
        Zombie zombie = zombie(level);
        run(2);
        meat.discard();
        run(1);
        assertTrue(zombie.getNavigation().isDone());
    }

    @Test
    void aFruitlessSearchSkipsTenChecksAndALastItemLeavesTheWorld() {
        zombie(level);
        run(1);
        ItemEntity meat = drop(level, MEAT, 1, 1);
        run(10);
        assertTrue(meat.isAlive());
        run(1);
        assertFalse(meat.isAlive());
    }

    @Test
    void aMealCutShortGivesTheHandBack() {
        drop(level, MEAT, 1, 1);
        Zombie zombie = zombie(level);
        run(5);
        // Priority -2 wins over any higher number; this always-runnable goal takes MOVE, stopping
        // its holder, and the shovel must return with health still 10.
        zombie.goalSelector.addGoal(-2, new Goal() {
            { setFlags(EnumSet.of(Flag.MOVE)); }

            public boolean canUse() { return true; }
        });
        run(1);
        assertEquals("1 minecraft:shovel 10.0", handAndHealth(zombie));
    }
}
