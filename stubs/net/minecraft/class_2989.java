// Stand-in for Minecraft's ServerAdvancementLoader.
package net.minecraft;

import java.util.Set;

public class class_2989 {
	/**
	 * Only these two ids resolve.
	 */
	private final Set<class_2960> ids = Set.of(class_2960.method_60656("story/enter_the_nether"), class_2960.method_60656("story/enter_the_end"));

	public class_8779 method_12896(class_2960 id) { return ids.contains(id) ? new class_8779(id) : null; }
}
