// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
	final class_1937 world;
	final class_2338 pos;

	public class_2586(class_1937 world, class_2338 pos) { this.world = world; this.pos = pos; }

	public class_1937 method_10997() { return world; }
	public class_2338 method_11016() { return pos; }
	/**
	 * Sets no removed flag, unlike Minecraft.
	 */
	public void method_11012() {}
	public void tick() {}
}
