// Stand-in for the game's item registry.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();

    public static class ItemRegistry {
        private final Map<Item, ResourceLocation> ids = new HashMap<>();

        public Item register(String id) {
            Item item = new Item();
            ids.put(item, ResourceLocation.parse(id));
            return item;
        }

        /**
         * An unknown item gives null, not the game registry's default key.
         */
        public ResourceLocation getKey(Item item) { return ids.get(item); }
    }
}
