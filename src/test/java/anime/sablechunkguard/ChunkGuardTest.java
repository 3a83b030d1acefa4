/*
 * Checks the chunk guard through Example's helpers, which call the mixin handlers as woven code
 * would: collide returns the move left for an entity, and uploads says whether a section upload
 * goes on. Each test instance first puts a fully loaded chunk at 0, 0 and a chunk that is not
 * fully loaded at -1, 0.
 */
package anime.sablechunkguard;

import static example.Example.collide;
import static example.Example.uploads;
import static org.junit.Assert.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.Test;

public class ChunkGuardTest {
    private final ServerLevel server = new ServerLevel();
    private final AABB box = new AABB(7.7, 64, 7.7, 8.3, 65.8, 8.3), onBorder = new AABB(7.7, 64, 15.4, 8.3, 65.8, 16);

    {
        server.setChunk(0, 0, new LevelChunk());
        server.setChunk(-1, 0, new ChunkAccess());
    }

    @Test
    public void serverStopsMovesIntoChunksNotLoaded() throws Exception {
        Vec3 inside = new Vec3(1, 0, 1);
        assertSame(inside, collide(server, box, inside));
        // Moving 10 in z from max z 8.3 reaches z 18.3, which is in chunk z 1, and no chunk was
        // ever put there.
        assertSame(Vec3.ZERO, collide(server, box, new Vec3(0, 0, 10)));
        // Moving -10 in x from min x 7.7 reaches x -2.3, which is in chunk -1, 0, and that chunk
        // is not fully loaded.
        assertSame(Vec3.ZERO, collide(server, box, new Vec3(-10, 0, 0)));
        assertSame(Vec3.ZERO, collide(server, onBorder, new Vec3(0, 0, 1.0e-5)));
    }

    @Test
    public void clientAndNearZeroMovesGoOn() throws Exception {
        Level client = new Level();
        client.isClientSide = true;
        Vec3 far = new Vec3(0, 0, 100), hair = new Vec3(0, 0, 1.0e-7);
        assertSame(far, collide(client, box, far));
        assertSame(hair, collide(server, onBorder, hair));
    }

    @Test
    public void sectionsUploadOnlyForLoadedChunks() throws Exception {
        assertTrue(uploads(server, 0, 4, 0));
        assertFalse(uploads(server, 3, 4, 3));
        assertFalse(uploads(server, -1, 4, 0));
    }
}
