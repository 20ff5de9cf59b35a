// Example start doing the host's part: the mod, a wounded zombie and the items named, 200 ticks.
package example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        Class<?> mod = Class.forName("com.quamebex.etv.EatTheVillagers");
        System.out.println("loading mod " + mod.getAnnotation(Mod.class).value());
        mod.getConstructor().newInstance();
        ServerLevel level = new ServerLevel();
        List<ItemEntity> drops = new ArrayList<>();
        for (String id : args.length > 0 ? args : new String[] {"dropthemeat:villager_meat"}) {
            drops.add(new ItemEntity(level, 4 * drops.size() + 4, 0, 0, new ItemStack(BuiltInRegistries.ITEM.register(id), 2)));
        }
        drops.forEach(level::addFreshEntity);
        Zombie zombie = new Zombie(level);
        zombie.setHealth(10);
        zombie.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.register("iron_shovel"), 1));
        level.addFreshEntity(zombie);
        for (int tick = 1; tick <= 200; tick++) {
            level.tick();
            if (tick % 5 == 0) {
                System.out.printf("tick %d: zombie at x %.2f%n", tick, zombie.getX());
            }
        }
        System.out.println("health " + zombie.getHealth() + ", effects " + zombie.getActiveEffectsMap().values()
                + ", main hand " + zombie.getItemInHand(InteractionHand.MAIN_HAND));
        drops.forEach(d -> System.out.println("stack at x " + d.getX() + ": " + (d.isAlive() ? d.getItem() : "gone")));
    }
}
