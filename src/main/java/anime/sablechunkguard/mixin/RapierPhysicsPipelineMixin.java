/*
 * Keeps the Rapier physics pipeline from adding a chunk section unless the server level already
 * holds that column as a fully loaded LevelChunk, by cancelling the addition method before its
 * body runs.
 */
package anime.sablechunkguard.mixin;

import dev.ryanhcode.sable.physics.impl.rapier.RapierPhysicsPipeline;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels {@code handleChunkSectionAddition} at its head when
 * {@code level.getChunk(chunkX, chunkZ, FULL, false)} does not return a
 * real {@link LevelChunk}.
 */
@Mixin(value = RapierPhysicsPipeline.class, remap = false)
public abstract class RapierPhysicsPipelineMixin {

    /**
     * Shadowed from the pipeline, so chunk lookups use the pipeline's own server level.
     */
    @Shadow @Final private ServerLevel level;

    @Inject(
        method = "handleChunkSectionAddition(Lnet/minecraft/world/level/chunk/LevelChunkSection;IIIZ)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void sable_chunk_guard$skipSectionUploadWhenChunkMissing(
            LevelChunkSection section, int chunkX, int secY, int chunkZ, boolean light, CallbackInfo ci) {
        // With false, getChunk is asked not to load anything, and a null or any other
        // non-LevelChunk result fails instanceof; only the column is checked, never secY.
        if (!(level.getChunk(chunkX, chunkZ, ChunkStatus.FULL, false) instanceof LevelChunk)) {
            // Cancelling at HEAD skips the whole method body.
            ci.cancel();
        }
    }
}
