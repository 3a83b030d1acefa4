package anime.sablechunkguard.mixin;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Guard at {@link Entity#collide(Vec3)}. On the server, cancels and returns
 * {@link Vec3#ZERO} when the entity's swept motion bbox would touch
 * any chunk that's not a {@link LevelChunk}.
 */
@Mixin(value = Entity.class, remap = false)
public abstract class EntityCollisionGuardMixin {

    @Shadow public abstract Level level();
    @Shadow public abstract AABB getBoundingBox();

    @Inject(method = "collide(Lnet/minecraft/world/phys/Vec3;)Lnet/minecraft/world/phys/Vec3;", at = @At("HEAD"), cancellable = true)
    private void sable_chunk_guard$stopCollisionIntoMissingChunks(Vec3 movement, CallbackInfoReturnable<Vec3> cir) {
        Level world = this.level();
        if (world.isClientSide) return;
        // Near-zero moves (squared length under 1e-12) skip the chunk scan, since the swept box
        // would not leave the current box.
        if (movement.lengthSqr() < 1.0e-12) return;

        // Inflating by 1e-7 makes a box that ends exactly on a chunk border still count the chunk
        // past it.
        AABB swept = this.getBoundingBox().expandTowards(movement).inflate(1.0e-7);
        if (sable_chunk_guard$touchesMissingChunk(world, swept)) {
            // Returning zero cancels the whole move for this tick rather than clipping it at the
            // chunk edge.
            cir.setReturnValue(Vec3.ZERO);
        }
    }

    /**
     * @return true if any chunk under {@code bbox} is missing or not a real
     *         {@link LevelChunk} — proxy chunks treated as missing for the
     *         purpose of stalling collision.
     */
    @Unique
    private static boolean sable_chunk_guard$touchesMissingChunk(Level world, AABB bbox) {
        // Floor then shift right by 4 turns block X into chunk X, rounding negatives down: -0.5
        // gives block -1 and chunk -1.
        int minCx = Mth.floor(bbox.minX - 1.0e-7) >> 4;
        int maxCx = Mth.floor(bbox.maxX + 1.0e-7) >> 4;
        int minCz = Mth.floor(bbox.minZ - 1.0e-7) >> 4;
        int maxCz = Mth.floor(bbox.maxZ + 1.0e-7) >> 4;

        for (int x = minCx; x <= maxCx; ++x) {
            for (int z = minCz; z <= maxCz; ++z) {
                // Passing false means the lookup never loads or generates a chunk; anything not
                // yet FULL comes back as a non-LevelChunk and counts as missing.
                if (!(world.getChunk(x, z, ChunkStatus.FULL, false) instanceof LevelChunk)) {
                    return true;
                }
            }
        }
        return false;
    }
}
