// Stand-in for the game's server level: prints particles.
package net.minecraft.server.level;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public void sendParticles(ItemParticleOption particle, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        // Prints instead of sending particles to players.
        System.out.printf("particles %s x%d at %.2f %.2f %.2f%n", particle, count, x, y, z);
    }
}
