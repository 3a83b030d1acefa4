// Stand-in for Minecraft's AABB: only what this mod calls.
package net.minecraft.world.phys;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** Grows the box toward the move on each axis. */
    public AABB expandTowards(Vec3 move) {
        return new AABB(minX + Math.min(move.x, 0), minY + Math.min(move.y, 0), minZ + Math.min(move.z, 0),
                maxX + Math.max(move.x, 0), maxY + Math.max(move.y, 0), maxZ + Math.max(move.z, 0));
    }

    public AABB inflate(double d) {
        return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }
}
