// Stand-in for the maker's BTWREvents.
package org.pelneren.shared_library.api.event;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_1309;

public class BTWREvents {
	public static final List<Consumer<class_1309>> LIVING_TICK = new ArrayList<>();
}
