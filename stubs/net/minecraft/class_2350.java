// Stand-in for Minecraft's Direction.
package net.minecraft;

import java.util.*;

public enum class_2350 {
	/**
	 * Minecraft's Direction also has UP and DOWN.
	 */
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	final int x, z;

	class_2350(int x, int z) { this.x = x; this.z = z; }

	public enum class_2353 implements Iterable<class_2350> {
		field_11062;

		@Override public Iterator<class_2350> iterator() { return List.of(class_2350.values()).iterator(); }
	}
}
