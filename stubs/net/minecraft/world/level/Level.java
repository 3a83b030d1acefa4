// Stand-in for Minecraft's Level: what this mod calls, and a way to put chunks.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class Level {
    public boolean isClientSide;
    private final Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();

    public void setChunk(int x, int z, ChunkAccess chunk) {
        chunks.put(List.of(x, z), chunk);
    }

    /** The chunk put at x, z, or null: it never loads or generates one. */
    public ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean load) {
        return chunks.get(List.of(x, z));
    }
}
