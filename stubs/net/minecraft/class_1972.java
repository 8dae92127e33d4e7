// Stand-in for Minecraft's BiomeKeys.
package net.minecraft;

public class class_1972 {
	public static final class_5321<class_1959> field_9417 = key("jungle"), field_35118 = key("sparse_jungle"),
			field_9440 = key("bamboo_jungle"), field_9471 = key("swamp"), field_38748 = key("mangrove_swamp"),
			field_9467 = key("cold_ocean"), field_9470 = key("deep_cold_ocean"), PLAINS = key("plains");

	private static class_5321<class_1959> key(String path) { return new class_5321<>(class_2960.method_60656(path)); }
}
