// Stand-in for the game's look control: turns the look at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Entity mob;

    public LookControl(Entity mob) {
        this.mob = mob;
    }

    public void setLookAt(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        Vec3 way = new Vec3(x - mob.getX(), y - mob.getEyePosition().y, z - mob.getZ());
        mob.setLookAngle(way.scale(1 / Math.sqrt(way.lengthSqr())));
    }
}
