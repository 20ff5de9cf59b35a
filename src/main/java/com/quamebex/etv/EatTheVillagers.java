package com.quamebex.etv;

import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.slf4j.Logger;

@Mod(EatTheVillagers.MODID)
public class EatTheVillagers {
    public static final String MODID = "zombieseatvillagers";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EatTheVillagers() {
        // Registering this instance lets the NeoForge game event bus call the @SubscribeEvent
        // method below.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Check if the entity is a zombie
        if (event.getEntity() instanceof Zombie zombie) {
            // Only add our goal on the server side
            if (!event.getLevel().isClientSide()) {
                // Add the meat-eating goal with high priority (lower number = higher priority)
                zombie.goalSelector.addGoal(-1, new ZombieEatMeatGoal(zombie, 1.2D, 16.0D));
            }
        }
    }
}
