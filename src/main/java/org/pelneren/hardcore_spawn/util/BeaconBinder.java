/*
 * A single shared instance binds player spawn points to beacons at level 4 standing on a fully
 * filled four-layer base, and clears them again. onShiftUseOnBeacon checks the beacon, picks the
 * first open neighbour and stores it as the player's spawn point. onBeaconDeactivated resets spawn
 * points stored beside such a beacon. Both act only when the world's field_9236 is false.
 */
package org.pelneren.hardcore_spawn.util;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_3222;

import org.apache.http.annotation.Contract;
import org.pelneren.hardcore_spawn.mixin.entity.BeaconBlockEntityAccessor;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Contract
public class BeaconBinder {
    private static final BeaconBinder INSTANCE = new BeaconBinder();

    private BeaconBinder() {}

    public static BeaconBinder getInstance() {
        return INSTANCE;
    }

    public void onShiftUseOnBeacon(class_1937 world, class_2338 pos, class_1657 player, CallbackInfoReturnable<class_1269> cir) {
        // Leaves cir untouched when field_9236 is true or the player is not a class_3222, so the
        // original method proceeds.
        if (world.field_9236 || !(player instanceof class_3222 serverPlayerEntity)) return;

        boolean isMatBeaconsLoaded = FabricLoader.getInstance().isModLoaded("material_beacons");
        // With material_beacons loaded a plain use binds; otherwise sneaking is required.
        boolean shouldTrigger = isMatBeaconsLoaded != player.method_5715();

        // The two flags must differ. For example, material_beacons loaded and method_5715 true
        // gives false; that case, and any beacon failing the tier check, leave cir untouched.
        if (shouldTrigger && world.method_8321(pos) instanceof class_2580 beacon) {
            if (isTier4NetheriteBeacon(world, pos, beacon)) {
                class_2338 respawnPos = findSafeRespawnPosition(world, pos);
                if (respawnPos != null) {
                    // The open cell beside the beacon, not the beacon itself, is stored, with
                    // forced set to true.
                    serverPlayerEntity.method_26284(world.method_27983(), respawnPos, 0, true, true);
                    player.method_7353(class_2561.method_43469("message.hardcore_spawn.beacon.respawn_set", respawnPos.method_10263(), respawnPos.method_10264(), respawnPos.method_10260()), true);
                    // setReturnValue cancels the original method, both here and on the failure
                    // branch.
                    cir.setReturnValue(class_1269.field_5812);
                } else {
                    player.method_7353(class_2561.method_43471("message.hardcore_spawn.beacon.respawn_set_failed"), true);
                    cir.setReturnValue(class_1269.field_5814);
                }
            }
        }
    }

    public void onBeaconDeactivated(class_2580 beaconBlockEntity) {
        class_1937 world = beaconBlockEntity.method_10997();
        class_2338 pos = beaconBlockEntity.method_11016();

        if (world != null && !world.field_9236 && isTier4NetheriteBeacon(world, pos, beaconBlockEntity)) {
            world.method_18456().forEach(player -> {
                if (player instanceof class_3222 serverPlayerEntity) {
                    class_2338 spawnPos = serverPlayerEntity.method_26280();
                    // Only spawn points at the beacon's y with method_19455 distance exactly 1 are
                    // reset; one two steps away or one block higher is kept.
                    if (spawnPos != null && spawnPos.method_10264() == pos.method_10264() && spawnPos.method_19455(pos) == 1) {
                        serverPlayerEntity.method_26284(world.method_27983(), null, 0, false, true);
                    }
                }
            });
        }
    }

    private boolean isTier4NetheriteBeacon(class_1937 world, class_2338 beaconPos, class_2580 beaconEntity) {
        int beaconLevel = ((BeaconBlockEntityAccessor)beaconEntity).getLevel();
        return beaconLevel == 4 && isFullNetheriteBase(world, beaconPos);
    }

    private boolean isFullNetheriteBase(class_1937 world, class_2338 beaconPos) {
        // Layer i lies i+1 blocks below the beacon, centred on it: 3x3 at y-1 up to 9x9 at y-4,
        // 164 blocks in all.
        int[] layerSizes = {3, 5, 7, 9};

        for (int layer = 0; layer < layerSizes.length; layer++) {
            int size = layerSizes[layer];
            int yOffset = -(layer + 1);

            // size / 2 truncates, so size 5 spans offsets -2 to 2.
            for (int x = -size / 2; x <= size / 2; x++) {
                for (int z = -size / 2; z <= size / 2; z++) {
                    class_2338 checkPos = beaconPos.method_10069(x, yOffset, z);
                    if (world.method_8320(checkPos).method_26204() != class_2246.field_22108) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private class_2338 findSafeRespawnPosition(class_1937 world, class_2338 beaconPos) {
        // The first direction in class_2350.class_2353.field_11062 whose neighbour and the block
        // above it both pass method_26215 wins; null tells the caller to report failure.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2338 checkPos = beaconPos.method_10093(direction);
            if (world.method_8320(checkPos).method_26215() && world.method_8320(checkPos.method_10084()).method_26215()) {
                return checkPos;
            }
        }

        return null;
    }

    private InteractionType getInteractionType() {
        boolean isMatBeaconsLoaded = FabricLoader.getInstance().isModLoaded("material_beacons");
        return isMatBeaconsLoaded ? InteractionType.NORMAL : InteractionType.SNEAKING;
    }

    enum InteractionType {
        SNEAKING, NORMAL
    }
}
