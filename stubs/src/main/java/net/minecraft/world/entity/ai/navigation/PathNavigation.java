// Stand-in for the game's navigation: walks straight at the point, 0.23 blocks a tick times speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Entity mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Entity mob) {
        this.mob = mob;
    }

    /**
     * Void and never fails here; the game's moveTo returns false when no path is found.
     */
    public void moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
    }

    public void stop() { target = null; }

    public boolean isDone() { return target == null; }

    public void tick() {
        if (target != null) {
            Vec3 way = target.subtract(mob.getX(), mob.getY(), mob.getZ());
            double step = Math.min(1, 0.23 * speed / Math.sqrt(way.lengthSqr()));
            mob.setPos(mob.getX() + way.x * step, mob.getY() + way.y * step, mob.getZ() + way.z * step);
            target = step < 1 ? target : null;
        }
    }
}
