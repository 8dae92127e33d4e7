// Stand-in for Minecraft's ScoreboardObjective.
package net.minecraft;

import java.util.*;

public class class_266 {
	final Map<String, Integer> scores = new HashMap<>();
}
