// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	public final String name;
	private class_2338 spawnPoint;
	private class_2985 advancementTracker = new class_2985();

	public class_3222(MinecraftServer server, String name) {
		super(server.world);
		this.field_13995 = server;
		this.name = name;
		this.pos = server.world.method_43126();
	}

	@Override
	public void method_6078(class_1282 damageSource) { super.method_6078(damageSource); }

	public void method_14203(class_3222 oldPlayer, boolean alive) {
		oldPlayer.attachments.forEach((type, value) -> {
			if (alive || type.copyOnDeath) attachments.put(type, value);
		});
		spawnPoint = oldPlayer.spawnPoint;
		advancementTracker = oldPlayer.advancementTracker;
	}

	/**
	 * Keeps only the position; dimension, angle and the flags are ignored.
	 */
	public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) { spawnPoint = pos; }
	public class_2338 method_26280() { return spawnPoint; }
	public class_2338 method_14245(class_3218 world, class_2338 pos) { return pos; }
	public class_3218 method_51469() { return (class_3218) world; }
	public class_2985 method_14236() { return advancementTracker; }
}
