package org.pelneren.hardcore_spawn.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

/**
 * Generates the English strings for the chat message keys. The three keys new_spawn,
 * new_spawn_near_players and old_spawn are the ones HCSpawnData.onRespawn sends, chosen by the
 * recent-death flag and by whether other players are nearby.
 */
public class HCSLangProvider extends FabricLanguageProvider {
    protected HCSLangProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder tb) {
        tb.add("message.hardcore_spawn.new_spawn", "You have been cast to the winds...");
        tb.add("message.hardcore_spawn.new_spawn_near_players", "You have been cast to the winds, but someone seems to be near...");
        tb.add("message.hardcore_spawn.old_spawn", "This area feels familiar...");
        // The three %s placeholders are filled in order by the arguments passed with the key.
        tb.add("message.hardcore_spawn.beacon.respawn_set", "Your spawn point is bound to the beacon at %s, %s, %s");
        tb.add("message.hardcore_spawn.beacon.respawn_set_failed", "There is no room beside the beacon to bind your spawn point");
    }
}
