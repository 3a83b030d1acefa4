// Stand-in for Minecraft's ChunkAccess; a plain one is a chunk that is not fully loaded.
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
