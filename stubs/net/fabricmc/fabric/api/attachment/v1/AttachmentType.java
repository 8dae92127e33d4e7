// Stand-in for Fabric API's AttachmentType, its own builder here.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public class AttachmentType<A> {
	public Supplier<A> initializer;
	public Codec<A> codec;
	public boolean copyOnDeath;

	public void initializer(Supplier<A> initializer) { this.initializer = initializer; }
	public void persistent(Codec<A> codec) { this.codec = codec; }
	public void copyOnDeath() { copyOnDeath = true; }
}
