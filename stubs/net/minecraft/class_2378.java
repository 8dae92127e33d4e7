// Stand-in for Minecraft's Registry.
package net.minecraft;

import com.google.common.collect.*;

public class class_2378<T> {
	final BiMap<class_2960, T> entries = HashBiMap.create();

	public class_2960 method_10221(T value) { return entries.inverse().get(value); }
}
