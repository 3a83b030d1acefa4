// The start: plays NeoForge's loader and Mixin's woven calls. Reads from standard input:
// chunk X Z (puts a loaded LevelChunk), proto X Z (a chunk not fully loaded), move DX DY DZ (prints
// the move left for an entity in chunk 0, 0), section CHUNKX SECY CHUNKZ (uploaded or skipped).
package example;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Scanner;

import anime.sablechunkguard.SableChunkGuard;
import anime.sablechunkguard.mixin.EntityCollisionGuardMixin;
import anime.sablechunkguard.mixin.RapierPhysicsPipelineMixin;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.common.Mod;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Example {

    /** Calls a mixin's private handler as the woven code at the target's head does. */
    private static void callHandler(Object mixin, String name, Object... args) throws Exception {
        for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(mixin, args);
            }
        }
    }

    /** Entity.collide(movement) for an entity of this level and box, in a world with no blocks. */
    public static Vec3 collide(Level level, AABB box, Vec3 movement) throws Exception {
        CallbackInfoReturnable<Vec3> cir = new CallbackInfoReturnable<>("collide", true);
        callHandler(new EntityCollisionGuardMixin() {
            public Level level() { return level; }
            public AABB getBoundingBox() { return box; }
        }, "sable_chunk_guard$stopCollisionIntoMissingChunks", movement, cir);
        // If the handler does not cancel, the move comes back unchanged. In the game, collide
        // would then go on to clip the move against blocks.
        return cir.isCancelled() ? cir.getReturnValue() : movement;
    }

    /** Whether a pipeline of this level goes on with handleChunkSectionAddition. */
    public static boolean uploads(ServerLevel level, int chunkX, int secY, int chunkZ) throws Exception {
        RapierPhysicsPipelineMixin pipeline = new RapierPhysicsPipelineMixin() {};
        Field field = RapierPhysicsPipelineMixin.class.getDeclaredField("level");
        field.setAccessible(true);
        field.set(pipeline, level);
        CallbackInfo ci = new CallbackInfo("handleChunkSectionAddition", true);
        callHandler(pipeline, "sable_chunk_guard$skipSectionUploadWhenChunkMissing",
                new LevelChunkSection(), chunkX, secY, chunkZ, true, ci);
        return !ci.isCancelled();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new SableChunkGuard().getClass().getAnnotation(Mod.class).value());
        ServerLevel level = new ServerLevel();
        AABB box = new AABB(7.7, 64, 7.7, 8.3, 65.8, 8.3);
        Scanner in = new Scanner(System.in).useLocale(Locale.ROOT);
        while (in.hasNext()) {
            switch (in.next()) {
                case "chunk" -> level.setChunk(in.nextInt(), in.nextInt(), new LevelChunk());
                case "proto" -> level.setChunk(in.nextInt(), in.nextInt(), new ChunkAccess());
                case "move" -> {
                    Vec3 move = collide(level, box, new Vec3(in.nextDouble(), in.nextDouble(), in.nextDouble()));
                    System.out.println(move.x + " " + move.y + " " + move.z);
                }
                case "section" -> System.out.println(
                        uploads(level, in.nextInt(), in.nextInt(), in.nextInt()) ? "uploaded" : "skipped");
            }
        }
    }
}
