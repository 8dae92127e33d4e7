// Stand-in for Minecraft's ScoreAccess.
package net.minecraft;

import java.util.Map;

public record class_9014(Map<String, Integer> scores, String holder) {
	public int method_55409() { return scores.getOrDefault(holder, 0); }
	public void method_55410(int amount) { scores.merge(holder, amount, Integer::sum); }
}
