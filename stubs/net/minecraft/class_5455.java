// Stand-in for Minecraft's DynamicRegistryManager: the biome registry.
package net.minecraft;

public class class_5455 {
	private final class_2378<class_1959> biomes = new class_2378<>();

	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		// Unknown keys give null; Minecraft throws.
		return key.equals(class_7924.field_41236) ? (class_2378<E>) biomes : null;
	}
}
