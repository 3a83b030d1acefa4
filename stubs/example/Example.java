// The start: plays NeoForge's loader and Mixin's woven calls. Reads from standard input:
// chunk X Z (puts a loaded LevelChunk), proto X Z (a chunk not fully loaded).
// The guards add their own words.
package example;

import java.util.Locale;
import java.util.Scanner;

import anime.sablechunkguard.SableChunkGuard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.fml.common.Mod;

public final class Example {

    public static void main(String[] args) throws Exception {
        System.out.println(new SableChunkGuard().getClass().getAnnotation(Mod.class).value());
        ServerLevel level = new ServerLevel();
        Scanner in = new Scanner(System.in).useLocale(Locale.ROOT);
        while (in.hasNext()) {
            switch (in.next()) {
                case "chunk" -> level.setChunk(in.nextInt(), in.nextInt(), new LevelChunk());
                case "proto" -> level.setChunk(in.nextInt(), in.nextInt(), new ChunkAccess());
            }
        }
    }
}
