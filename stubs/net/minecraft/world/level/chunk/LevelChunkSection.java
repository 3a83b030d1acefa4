// Stand-in for Minecraft's LevelChunkSection.
package net.minecraft.world.level.chunk;

public class LevelChunkSection {
}
