// Stand-in for Minecraft's LevelChunk: a fully loaded chunk.
package net.minecraft.world.level.chunk;

public class LevelChunk extends ChunkAccess {
}
