// Stand-in for Minecraft's PlayerManager: join, leave (saving persistent attachments) and respawn.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

@SuppressWarnings("unchecked")
public class class_3324 {
	private final MinecraftServer server;
	private final Map<String, Map<AttachmentType<Object>, Object>> savedAttachments = new HashMap<>();

	public class_3324(MinecraftServer server) { this.server = server; }

	public List<class_3222> method_14571() { return server.world.players; }

	public class_3222 join(String name) {
		class_3222 player = new class_3222(server, name);
		// Only attachments persist across rejoin; other state starts fresh.
		savedAttachments.getOrDefault(name, Map.of()).forEach((type, data) -> player.attachments.put(type, type.codec.decode().apply(data)));
		method_14571().add(player);
		return player;
	}

	public void leave(class_3222 player) {
		Map<AttachmentType<Object>, Object> saved = new HashMap<>();
		player.attachments.forEach((type, value) -> {
			if (type.codec != null) saved.put((AttachmentType<Object>) type, ((AttachmentType<Object>) type).codec.encode().apply(value));
		});
		savedAttachments.put(player.name, saved);
		method_14571().remove(player);
	}

	public class_3222 respawn(class_3222 oldPlayer) {
		method_14571().remove(oldPlayer);
		class_3222 player = new class_3222(server, oldPlayer.name);
		player.method_14203(oldPlayer, false);
		// Stored spawn point used unchecked; Minecraft verifies the bed or anchor first.
		player.pos = player.method_26280() != null ? player.method_26280() : oldPlayer.method_14245(server.world, server.world.method_43126());
		method_14571().add(player);
		return player;
	}
}
