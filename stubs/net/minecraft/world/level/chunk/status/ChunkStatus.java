// Stand-in for Minecraft's ChunkStatus: only what this mod calls.
package net.minecraft.world.level.chunk.status;

public enum ChunkStatus {
    FULL
}
