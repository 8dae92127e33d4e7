// Stand-in for Minecraft's SpawnLocating.
package net.minecraft;

public class class_5322 {
	private static class_2338 method_29194(class_3218 world, int x, int z) {
		class_2338 pos = new class_2338(x, class_1937.GROUND, z);
		while (!world.method_8320(pos).method_26215()) pos = pos.method_10084();
		return pos;
	}
}
