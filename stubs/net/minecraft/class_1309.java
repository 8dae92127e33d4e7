// Stand-in for Minecraft's LivingEntity: health, death (firing AFTER_KILLED_OTHER_ENTITY) and the tick (firing LIVING_TICK).
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import org.pelneren.shared_library.api.event.BTWREvents;

public class class_1309 extends class_1297 {
	private float health = 20;

	public class_1309(class_1937 world) { super(world); }

	public float getHealth() { return health; }
	public void method_6033(float health) { this.health = health; }
	public float method_6063() { return 20; }

	/**
	 * Fires only the kill event, and only with an attacker, while Minecraft's version also marks
	 * the entity dead.
	 */
	public void method_6078(class_1282 damageSource) {
		if (damageSource.attacker() == null) return;
		ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.listeners.forEach(listener -> listener.afterKilledOtherEntity((class_3218) world, damageSource.attacker(), this));
	}

	public void tick() { BTWREvents.LIVING_TICK.forEach(listener -> listener.accept(this)); }
}
