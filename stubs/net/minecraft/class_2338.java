// Stand-in for Minecraft's BlockPos; its codec writes three ints.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public record class_2338(int method_10263, int method_10264, int method_10260) {
	public static final class_2338 field_10980 = new class_2338(0, 0, 0);
	public static final Codec<class_2338> field_25064 = new Codec<>(pos -> List.of(pos.method_10263, pos.method_10264, pos.method_10260),
			data -> { List<?> xyz = (List<?>) data; return new class_2338((Integer) xyz.get(0), (Integer) xyz.get(1), (Integer) xyz.get(2)); });

	public class_2338 method_10069(int x, int y, int z) { return new class_2338(method_10263 + x, method_10264 + y, method_10260 + z); }
	/**
	 * Moves only in x and z, while Minecraft's offset also moves up or down for vertical
	 * directions.
	 */
	public class_2338 method_10093(class_2350 direction) { return method_10069(direction.x, 0, direction.z); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }

	public int method_19455(class_2338 other) {
		return Math.abs(other.method_10263 - method_10263) + Math.abs(other.method_10264 - method_10264) + Math.abs(other.method_10260 - method_10260);
	}

	public boolean method_19771(class_2338 other, double distance) {
		double x = other.method_10263 - method_10263, y = other.method_10264 - method_10264, z = other.method_10260 - method_10260;
		return x * x + y * y + z * z < distance * distance;
	}

	/**
	 * Prints plain x, y, z, while Minecraft prints BlockPos{x=…, y=…, z=…}.
	 */
	@Override public String toString() { return method_10263 + ", " + method_10264 + ", " + method_10260; }
}
