/*
 * Per-player attachment that holds the last death time, a chosen respawn position and a flag for
 * whether the latest death came soon after the one before. onDeath sets the flag by comparing the
 * world time with the stored time, may move the clock forward to morning, and then picks a new
 * spawnPos: near the old one after a recent death, or otherwise on a ring around the world spawn
 * whose outer radius grows when few biomes are nearby. onRespawn reads the flag set by onDeath, so
 * it must run after it. CODEC saves all three fields, and a missing field falls back to its
 * default.
 */
package org.pelneren.hardcore_spawn.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.pelneren.hardcore_spawn.mixin.SpawnLocatingInvoker;
import org.pelneren.hardcore_spawn.util.HCSSpawnRadius;
import org.pelneren.shared_library.api.data.EntityAttachmentBase;

public class HCSpawnData implements EntityAttachmentBase<class_3222> {
    /**
     * A value of 0 means no death has been recorded, and onDeath never treats a death as recent
     * while it is 0.
     */
    private long lastDeathTime;
    private class_2338 spawnPos;
    private boolean isRecentDeath;

    /**
     * 3 * 60 * 60 = 10800, compared directly with the difference between two currentTime readings
     * in onDeath.
     */
    private static final long RESPAWN_COOLDOWN = 3 * 60 * 60; // in game ticks

    // Codec for persistence
    public static final Codec<HCSpawnData> CODEC = RecordCodecBuilder.create(instance ->
        instance.group(
            Codec.LONG.fieldOf("last_death_time").orElse(0L).forGetter(HCSpawnData::getLastDeathTime),
            class_2338.field_25064.fieldOf("spawn_pos").orElse(class_2338.field_10980).forGetter(HCSpawnData::getSpawnPos),
            Codec.BOOL.fieldOf("is_recent_death").orElse(false).forGetter(HCSpawnData::isRecentDeath)
        ).apply(instance, (lastDeathTime, spawnPos, isRecentDeath) ->
            new HCSpawnData(lastDeathTime, spawnPos, isRecentDeath))
    );

    public HCSpawnData(long lastDeathTime, class_2338 spawnPos, boolean isRecentDeath) {
        this.lastDeathTime = lastDeathTime;
        this.spawnPos = spawnPos;
        this.isRecentDeath = isRecentDeath;
    }

    /**
     * These are the same defaults CODEC uses for missing fields, so a new instance and an empty
     * saved record behave the same way.
     */
    public HCSpawnData() {
        this(0, class_2338.field_10980, false);
    }

    public boolean isRecentDeath() {
        return isRecentDeath;
    }

    public void onDeath(class_3222 player) {
        class_3218 world = player.method_51469();
        long currentTime = world.method_8510();
        long previousDeathTime = this.lastDeathTime;

        // Example: with a previous time of 5000 and a current time of 15000, the gap is 10000,
        // which is at most 10800, so the death is recent. At 15801 the gap is 10801 and the death
        // is not recent.
        this.isRecentDeath = previousDeathTime != 0 && (currentTime - previousDeathTime) <= RESPAWN_COOLDOWN;

        //Skip to day if single player or the only player online
        if (!isRecentDeath && (player.field_13995.method_3724() || player.field_13995.method_3760().method_14571().size() == 1)) {
            long absoluteTime = world.method_8532();
            long timeOfDay = absoluteTime % 24000;
            long morningTime = 1000;
            long nightStart = 13000;

            if (timeOfDay >= nightStart) {
                // Calculate ticks until next morning
                long ticksUntilMorning = (24000 - timeOfDay) + morningTime;
                // Example: a timeOfDay of 18000 gives 6000 + 1000 = 7000 extra ticks, which lands
                // on 1000 modulo 24000. A timeOfDay below 13000 leaves the clock alone.
                world.method_29199(absoluteTime + ticksUntilMorning);
            }
        }

        // The old position is captured before spawnPos is overwritten, because the recent-death
        // search is centred on it.
        class_2338 previousSpawnPos = this.spawnPos;
        // This is stored before the server null check, so an early return still records the time
        // but keeps the old spawnPos and skips markDirty.
        this.lastDeathTime = currentTime;

        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }

        double worldScale = getWorldScale(world);

        // field_10980 is the default value, so a position that was never chosen falls through to
        // the search around the world spawn even after a recent death.
        if (isRecentDeath && previousSpawnPos != null && !previousSpawnPos.equals(class_2338.field_10980)) {
            this.spawnPos = findSpawnInRadius(world, player, previousSpawnPos, 0, 100);
        } else {
            class_2338 worldSpawn = world.method_43126();
            int minRadius = 1000;
            // Example: if calculate returns 3000 and the scale is 2.0, maxRadius is 6000. The int
            // cast drops any fraction.
            int maxRadius = (int) (HCSSpawnRadius.calculate(world) * worldScale);
            this.spawnPos = findSpawnInRadius(world, player, worldSpawn, minRadius, maxRadius);
        }
        markDirty();
    }

    public void onRespawn(class_3222 player) {
        if (isRecentDeath) {
            // After a recent death the player gets half the value from method_6063 and 10 is
            // passed to method_7580, against the full value and 20 in the other branch.
            player.method_6033(player.method_6063() / 2);
            player.method_7344().method_7580(10);
            player.method_7353(class_2561.method_43471("message.hardcore_spawn.old_spawn"), false);
        } else {
            player.method_6033(player.method_6063());
            player.method_7344().method_7580(20);

            // This repeats the morning skip from onDeath, and here too it applies only when the
            // death was not recent.
            if (player.field_13995.method_3724() || player.field_13995.method_3760().method_14571().size() == 1) {
                class_3218 world = player.method_51469();
                long absoluteTime = world.method_8532();
                long timeOfDay = absoluteTime % 24000;
                long nightStart = 13000;
                long morningTime = 1000;

                if (timeOfDay >= nightStart) {
                    // Calculate ticks until next morning
                    long ticksUntilMorning = (24000 - timeOfDay) + morningTime;
                    world.method_29199(absoluteTime + ticksUntilMorning);
                }
            }

            class_2338 spawnPos = this.getSpawnPos();
            // The respawning player is filtered out so that it never counts as its own neighbour.
            // The other players are tested against the stored spawnPos with a threshold of 64.
            boolean playersNearby = player.method_51469().method_18456().stream()
                    .filter(p -> !p.equals(player))
                    .anyMatch(p -> p.method_24515().method_19771(spawnPos, 64));

            if (playersNearby) {
                player.method_7353(class_2561.method_43471("message.hardcore_spawn.new_spawn_near_players"), false);
            } else {
                player.method_7353(class_2561.method_43471("message.hardcore_spawn.new_spawn"), false);
            }
        }
    }

    public long getLastDeathTime() {
        return lastDeathTime;
    }

    public class_2338 getSpawnPos() {
        // The fallback in findSpawnInRadius can return null, so this getter swaps in the default
        // position. CODEC reads through it, so null is never encoded.
        return spawnPos != null ? spawnPos : class_2338.field_10980;
    }

    private static class_2338 findSpawnInRadius(class_3218 world, class_3222 player, class_2338 center, int minRadius, int maxRadius) {
        class_5819 random = world.method_8409();

        // Try a few times to find a suitable spawn point
        for (int attempts = 0; attempts < 32; attempts++) {
            // Example: with minRadius 1000 and maxRadius 6000, the bound passed is 5000 and the
            // result is offset by 1000. At angle 0 the candidate lies at x + distance on the same
            // z.
            int distance = minRadius + random.method_43048(maxRadius - minRadius);
            double angle = random.method_43058() * 2.0 * Math.PI;

            int x = center.method_10263() + (int)(Math.cos(angle) * distance);
            int z = center.method_10260() + (int)(Math.sin(angle) * distance);

            class_2338 candidate = SpawnLocatingInvoker.invokeFind(world, x, z);
            // A null candidate or an excluded biome uses up one of the 32 attempts.
            if (candidate != null && isAllowedBiome(world, candidate)) {
                return candidate;
            }
        }

        // After 32 failed attempts the search uses the centre itself, with no biome check.
        return SpawnLocatingInvoker.invokeFind(world, center.method_10263(), center.method_10260());
    }

    private static boolean isAllowedBiome(class_3218 world, class_2338 pos) {
        // The list is rebuilt on every call and compared by identifier string, not by object.
        List<String> excludedBiomes = Arrays.asList(
                class_1972.field_9417.method_29177().toString(),
                class_1972.field_35118.method_29177().toString(),
                class_1972.field_9440.method_29177().toString(),
                class_1972.field_9471.method_29177().toString(),
                class_1972.field_38748.method_29177().toString(),
                class_1972.field_9467.method_29177().toString(),
                class_1972.field_9470.method_29177().toString()
        );

        // Resolves the registry identifier of the biome at pos so it can be compared with the
        // excluded strings.
        class_2960 biomeName = world.method_30349().method_30530(class_7924.field_41236).method_10221(world.method_23753(pos).comp_349());

        return !excludedBiomes.contains(biomeName.toString());
    }

    private static double getWorldScale(class_3218 world) {
        class_2338 origin = world.method_43126();
        int sampleDistance = 512;
        int changes = 0;

        // Eight samples taken 45 degrees apart on a 512-block ring around the world spawn are
        // compared one after another, starting from the spawn's own biome, and each difference
        // counts as one change.
        class_1959 lastBiome = world.method_23753(origin).comp_349();
        for (int i = 0; i < 8; i++) {
            double angle = i * Math.PI / 4;
            class_2338 pos = origin.method_10069(
                    (int)(Math.cos(angle) * sampleDistance),
                    0,
                    (int)(Math.sin(angle) * sampleDistance)
            );
            class_1959 biome = world.method_23753(pos).comp_349();
            if (biome != lastBiome) {
                changes++;
                lastBiome = biome;
            }
        }

        // Example: 0 or 1 change gives 4.0, 2 or 3 give 2.0, and 4 to 8 give 1.0. Fewer biome
        // changes widen the outer radius used in onDeath.
        if (changes <= 1) return 4.0;
        if (changes <= 3) return 2.0;
        return 1.0;
    }
}
