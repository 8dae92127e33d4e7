/*
 * Entry point for the mod. On startup it registers the spawn-data attachment and its tick hook
 * first, then the server event listeners. LOGGER is the shared log, named by MOD_ID.
 */
package org.pelneren.hardcore_spawn;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.pelneren.hardcore_spawn.data.ModDataAttachments;
import org.pelneren.hardcore_spawn.event.ModEvents;

public class HCSMod implements ModInitializer {
	/**
	 * Namespace for the attachment identifier in ModDataAttachments and the name of the shared
	 * logger.
	 */
	public static final String MOD_ID = "hardcore_spawn";

    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModDataAttachments.register();
		ModEvents.register();
	}
}
