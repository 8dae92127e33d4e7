/*
 * Keeps a server-wide kill tally. On server start a "witherKills" objective is created if none
 * exists. After each kill whose victim is a class_1528, the score of the single holder
 * "#witherKilled" in that objective is updated.
 */
package org.pelneren.hardcore_spawn.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3218;
import net.minecraft.class_9015;
import net.minecraft.server.MinecraftServer;

public class ModEvents {
    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(ModEvents::initializeWitherKilledScoreboard);
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(ModEvents::afterWitherKilled);
    }

    private static void initializeWitherKilledScoreboard(MinecraftServer server) {
        class_269 scoreboard = server.method_3845();
        // The objective is created only when the lookup finds none, so later starts reuse the one
        // that already exists.
        if (scoreboard.method_1170("witherKills") == null) {
            scoreboard.method_1168("witherKills", class_274.field_1468, class_2561.method_43470("Wither Kills"), class_274.class_275.field_1472, false, null);
        }
    }

    private static void afterWitherKilled(class_3218 world, class_1297 source, class_1309 killedEntity) {
        if (killedEntity instanceof class_1528) {
            class_269 scoreboard = world.method_8503().method_3845();
            class_266 objective = scoreboard.method_1170("witherKills");
            // The objective may be absent if it was removed after startup, so the kill is then
            // ignored.
            if (objective != null) {
                // One shared holder name is used and source is ignored, so every kill adds to the
                // same tally no matter who made it.
                class_9015 witherKilledHolder = class_9015.method_55422("#witherKilled");
                scoreboard.method_1180(witherKilledHolder, objective).method_55410(1);
            }
        }
    }
}
