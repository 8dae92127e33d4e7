// Stand-in for Minecraft's Blocks.
package net.minecraft;

import java.util.Set;

public class class_2246 {
	public static final class_2248 AIR = new class_2248(), STONE = new class_2248(), IRON_BLOCK = new class_2248(), field_22108 = new class_2248();
	public static final class_2238 BEACON = new class_2238();
	public static final class_2244 RED_BED = new class_2244();
	/**
	 * Minecraft's beacon base tag also holds gold, emerald and diamond blocks.
	 */
	static final Set<class_2248> BEACON_BASE = Set.of(field_22108, IRON_BLOCK);
}
