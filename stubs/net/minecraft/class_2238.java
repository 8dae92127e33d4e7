// Stand-in for Minecraft's BeaconBlock.
package net.minecraft;

public class class_2238 extends class_2248 {
	/**
	 * Opens no beacon screen, unlike Minecraft.
	 */
	public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5812; }
}
