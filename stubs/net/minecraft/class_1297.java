// Stand-in for Minecraft's Entity, with Fabric API's attachments.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

@SuppressWarnings("unchecked")
public class class_1297 {
	public final class_1937 world;
	/**
	 * Null until set here, while a Minecraft entity starts at the origin.
	 */
	public class_2338 pos;
	public boolean sneaking;
	final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public class_1297(class_1937 world) { this.world = world; }

	public class_1937 method_37908() { return world; }
	public MinecraftServer method_5682() { return world.method_8503(); }
	public class_2338 method_24515() { return pos; }
	public boolean method_5715() { return sneaking; }

	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
	public <A> A getAttachedOrCreate(AttachmentType<A> type) { return (A) attachments.computeIfAbsent(type, key -> type.initializer.get()); }
	public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
}
