// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

import java.util.*;

public class class_269 {
	private final Map<String, class_266> objectives = new HashMap<>();

	public class_266 method_1170(String name) { return objectives.get(name); }

	public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean displayAutoUpdate, Object numberFormat) {
		// Replaces an existing name; Minecraft throws on a duplicate.
		objectives.put(name, new class_266());
		return objectives.get(name);
	}

	public class_9014 method_1180(class_9015 holder, class_266 objective) { return new class_9014(objective.scores, holder.name()); }
}
