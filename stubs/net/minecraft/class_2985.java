// Stand-in for Minecraft's PlayerAdvancementTracker.
package net.minecraft;

import java.util.*;

public class class_2985 {
	private final Set<class_8779> granted = new HashSet<>();

	/**
	 * Grants a whole advancement at once, unlike Minecraft, which grants one named criterion.
	 */
	public void grant(class_8779 advancement) { granted.add(advancement); }
	public class_167 method_12882(class_8779 advancement) { return new class_167(granted.contains(advancement)); }
}
