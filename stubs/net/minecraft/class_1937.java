// Stand-in for Minecraft's World: flat ground below y 64, placed blocks, block entities, players.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
	public static final int GROUND = 64;
	private static final class_5321<class_1937> OVERWORLD = new class_5321<>(class_2960.method_60656("overworld"));
	public boolean field_9236;
	private final MinecraftServer server;
	private final Map<class_2338, class_2248> blocks = new HashMap<>();
	final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	final List<class_3222> players = new ArrayList<>();

	public class_1937(MinecraftServer server) { this.server = server; }

	public MinecraftServer method_8503() { return server; }
	public class_5321<class_1937> method_27983() { return OVERWORLD; }
	public List<? extends class_1657> method_18456() { return players; }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	public class_2680 method_8320(class_2338 pos) {
		return new class_2680(blocks.getOrDefault(pos, pos.method_10264() < GROUND ? class_2246.STONE : class_2246.AIR));
	}

	/** A block entity that goes leaves the world first, then is told so. */
	public void setBlock(class_2338 pos, class_2248 block) {
		blocks.put(pos, block);
		class_2586 blockEntity = blockEntities.remove(pos);
		if (blockEntity != null) blockEntity.method_11012();
		// Only beacons get block entities here, though Minecraft gives beds one too.
		if (block instanceof class_2238) blockEntities.put(pos, new class_2580(this, pos));
	}

	public class_1269 use(class_1657 player, class_2338 pos) {
		// A block other than a beacon gives null here, while Minecraft's default use result is
		// PASS.
		return blocks.get(pos) instanceof class_2238 beacon ? beacon.method_55766(method_8320(pos), this, pos, player, new class_3965()) : null;
	}
}
