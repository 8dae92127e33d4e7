// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	public final List<class_2561> messages = new ArrayList<>();
	private final class_1702 hungerManager = new class_1702();

	public class_1657(class_1937 world) { super(world); }

	public class_1702 method_7344() { return hungerManager; }
	/**
	 * Ignores overlay, which Minecraft shows on the action bar.
	 */
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
