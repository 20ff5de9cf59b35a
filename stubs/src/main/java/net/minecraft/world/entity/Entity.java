// Stand-in for the game's entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final double halfWidth, height;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 lookAngle = new Vec3(0, 0, 1);
    private boolean removed;

    public Entity(Level level, double width, double height) {
        this.level = level;
        this.halfWidth = width / 2;
        this.height = height;
    }

    public Level level() { return level; }

    public Vec3 position() { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public Vec3 getEyePosition() { return position.add(new Vec3(0, height * 0.85, 0)); }

    public Vec3 getLookAngle() { return lookAngle; }

    public void setLookAngle(Vec3 lookAngle) { this.lookAngle = lookAngle; }

    public AABB getBoundingBox() {
        return new AABB(getX() - halfWidth, getY(), getZ() - halfWidth, getX() + halfWidth, getY() + height, getZ() + halfWidth);
    }

    public double distanceToSqr(Entity other) {
        return other.position.subtract(getX(), getY(), getZ()).lengthSqr();
    }

    public boolean isAlive() { return !removed; }

    public void discard() { removed = true; }

    /**
     * Empty here, whereas the game's entity tick runs its base update each tick.
     */
    public void tick() { }
}
