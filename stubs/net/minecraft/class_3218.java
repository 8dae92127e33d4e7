// Stand-in for Minecraft's ServerWorld: time, spawn, random, biomes by x and z.
package net.minecraft;

import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public BiFunction<Integer, Integer, class_5321<class_1959>> biomes = (x, z) -> class_1972.PLAINS;
	public class_2338 spawnPos = new class_2338(0, GROUND, 0);
	private long time;
	private long timeOfDay;
	/**
	 * Fixed seed, so runs repeat.
	 */
	private final class_5819 random = new class_5819(1);
	private final class_5455 registries = new class_5455();

	public class_3218(MinecraftServer server) { super(server); }

	public long method_8510() { return time; }
	public long method_8532() { return timeOfDay; }
	public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
	public class_2338 method_43126() { return spawnPos; }
	public class_5819 method_8409() { return random; }
	public class_5455 method_30349() { return registries; }

	public class_6880<class_1959> method_23753(class_2338 pos) {
		class_2960 id = biomes.apply(pos.method_10263(), pos.method_10260()).method_29177();
		// Unknown biome ids get a fresh entry here; Minecraft's registry creates none on lookup.
		return new class_6880<>(registries.method_30530(class_7924.field_41236).entries.computeIfAbsent(id, key -> new class_1959()));
	}

	public void tick() {
		time++;
		timeOfDay++;
		List.copyOf(blockEntities.values()).forEach(class_2586::tick);
		List.copyOf(players).forEach(class_1309::tick);
	}
}
