/*
 * Registers the per-player HCSpawnData attachment. A fresh instance is created when none is
 * attached, it is saved with HCSpawnData.CODEC, and it is kept across death. On every
 * living-entity tick, class_3222 entities have their attachment ticked and set again when dirty.
 */
package org.pelneren.hardcore_spawn.data;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.pelneren.hardcore_spawn.HCSMod;
import org.pelneren.shared_library.api.data.EntityAttachmentBase;
import org.pelneren.shared_library.api.event.BTWREvents;

public class ModDataAttachments {
    public static final AttachmentType<HCSpawnData> HC_SPAWN_DATA = AttachmentRegistry.create(
            class_2960.method_60655(HCSMod.MOD_ID, "hc_spawn_data"),
            builder -> {
                builder.initializer(HCSpawnData::new);
                builder.persistent(HCSpawnData.CODEC);
                // Keeps the flag and spawnPos written by onDeath so that onRespawn can still read
                // them on the respawned entity.
                builder.copyOnDeath();
            }
    );

    public static void register() {
        HCSMod.LOGGER.info("Registering {} attachments", HCSMod.MOD_ID);

        BTWREvents.LIVING_TICK.add(living -> {
            if (living instanceof class_3222 player) {
                tickAndSync(HC_SPAWN_DATA, player);
            }
        });
    }

    @SuppressWarnings("SameParameterValue")
    private static <T extends class_1297, A extends EntityAttachmentBase<T>> void tickAndSync(
            AttachmentType<A> type,
            class_1309 entity) {

        // Creates the attachment through the HCSpawnData::new initializer on first access, so the
        // tick never sees null.
        A attachment = entity.getAttachedOrCreate(type);
        attachment.tick(entity);

        if (attachment.isDirty()) {
            // Setting the same instance again only happens when it reports dirty, and it passes
            // the change on through the attachment API.
            entity.setAttached(type, attachment);
        }
    }
}
