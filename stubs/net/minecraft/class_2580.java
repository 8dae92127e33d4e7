// Stand-in for Minecraft's BeaconBlockEntity: its level counts the full base layers under it.
package net.minecraft;

public class class_2580 extends class_2586 {
	private int field_11803;

	public class_2580(class_1937 world, class_2338 pos) { super(world, pos); }

	@Override public void method_11012() { super.method_11012(); }

	@Override
	public void tick() {
		// Recounts every tick; Minecraft's beacon does so every 80 ticks.
		field_11803 = 0;
		while (field_11803 < 4 && isFullLayer(field_11803 + 1)) field_11803++;
	}

	private boolean isFullLayer(int layer) {
		for (int x = -layer; x <= layer; x++) {
			for (int z = -layer; z <= layer; z++) {
				if (!class_2246.BEACON_BASE.contains(world.method_8320(pos.method_10069(x, -layer, z)).method_26204())) return false;
			}
		}
		return true;
	}
}
