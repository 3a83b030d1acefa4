package anime.sablechunkguard;

import net.neoforged.fml.common.Mod;

/**
 * SableChunkGuard — small Sable-addon NeoForge mod that guards physics and
 * collision work against chunks that are not loaded.
 *
 * <ul>
 *   <li>{@link anime.sablechunkguard.mixin.RapierPhysicsPipelineMixin}
 *       @Inject at {@code handleChunkSectionAddition} HEAD: cancels section
 *       uploads when the underlying {@link net.minecraft.world.level.chunk.LevelChunk}
 *       is not present.
 *   <li>{@link anime.sablechunkguard.mixin.EntityCollisionGuardMixin}
 *       @Inject at {@code Entity.collide(Vec3)} HEAD: returns
 *       {@code Vec3.ZERO} when the entity's swept motion bbox would touch
 *       any chunk that isn't a {@code LevelChunk}.
 * </ul>
 */
@Mod(SableChunkGuard.MODID)
public final class SableChunkGuard {

    public static final String MODID = "sable_chunk_guard";
}
