// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.List;

public record class_2561(String key, List<Object> args) {
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, List.of(args)); }
	public static class_2561 method_43471(String key) { return new class_2561(key, List.of()); }
	/**
	 * Literal text lands in key, like a translation key.
	 */
	public static class_2561 method_43470(String literal) { return new class_2561(literal, List.of()); }
}
