/*
 * Picks a spawn radius from world progress, checking the largest milestone first so the first
 * match wins. Any player in the method_14571 list having completed story/enter_the_end gives 5000.
 * A positive #witherKilled score in the witherKills objective gives 4000. story/enter_the_nether
 * gives 3000, and otherwise the result is 2000.
 */
package org.pelneren.hardcore_spawn.util;

import net.minecraft.class_167;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.class_9015;

import org.pelneren.hardcore_spawn.HCSMod;

public class HCSSpawnRadius {
    private static final int BASE_RADIUS = 2000;
    private static final int NETHER_RADIUS = 3000;
    private static final int WITHER_RADIUS = 4000;
    private static final int END_RADIUS = 5000;

    public static int calculate(class_3218 world) {
        // For example, a wither score of 2 with no player past enter_the_end returns 4000, even if
        // the nether was entered.
        if (isEndOpened(world)) return END_RADIUS;
        if (isWitherKilled(world)) return WITHER_RADIUS;
        if (isNetherOpened(world)) return NETHER_RADIUS;
        return BASE_RADIUS;
    }

    private static boolean isNetherOpened(class_3218 world) {
        class_2960 id = class_2960.method_60656("story/enter_the_nether");
        class_8779 advancement = world.method_8503().method_3851().method_12896(id);

        // An unknown advancement id yields null and counts as not reached; otherwise one player
        // whose progress reports method_740 is enough.
        if (advancement != null) {
            for (class_3222 player : world.method_8503().method_3760().method_14571()) {
                class_167 progress = player.method_14236().method_12882(advancement);
                if (progress.method_740()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isWitherKilled(class_3218 world) {
        class_269 scoreboard = world.method_8503().method_3845();
        class_266 objective = scoreboard.method_1170("witherKills");

        HCSMod.LOGGER.info("witherKills objective: {}", objective);

        // Without the witherKills objective the check is false; the holder's score must exceed 0,
        // so 0 or a negative value counts as not killed.
        if (objective != null) {
            var globalHolder = class_9015.method_55422("#witherKilled");
            int score = scoreboard.method_1180(globalHolder, objective).method_55409();

            HCSMod.LOGGER.info("#witherKilled score: {}", score);

            return score > 0;
        }

        return false;
    }

    private static boolean isEndOpened(class_3218 world) {
        class_2960 id = class_2960.method_60656("story/enter_the_end");
        class_8779 advancement = world.method_8503().method_3851().method_12896(id);

        if (advancement != null) {
            for (class_3222 player : world.method_8503().method_3760().method_14571()) {
                class_167 progress = player.method_14236().method_12882(advancement);
                if (progress.method_740()) {
                    return true;
                }
            }
        }
        return false;
    }
}
