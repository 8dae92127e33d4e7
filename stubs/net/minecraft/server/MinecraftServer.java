// Stand-in for Minecraft's MinecraftServer: the first one made runs the main entrypoints (and a datagen run); start() fires SERVER_STARTED.
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public class MinecraftServer {
	private static boolean modsInitialized;
	public final class_3218 world = new class_3218(this);
	private final boolean singleplayer;
	private final class_269 scoreboard = new class_269();
	private final class_2989 advancementLoader = new class_2989();
	private final class_3324 playerManager = new class_3324(this);

	public MinecraftServer(boolean singleplayer) {
		this.singleplayer = singleplayer;
		if (modsInitialized) return;
		modsInitialized = true;
		// Mods initialize here on first construction, not at game launch as under Fabric.
		FabricLoader.getInstance().<ModInitializer>forEachEntrypoint("main", (modId, entrypoint) -> entrypoint.onInitialize());
		if (System.getProperty("fabric-api.datagen") != null) {
			FabricDataGenerator.run();
			System.exit(0);
		}
	}

	/**
	 * Fires only SERVER_STARTED; no SERVER_STARTING or other lifecycle events.
	 */
	public void start() { ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(listener -> listener.onServerStarted(this)); }
	public void tick() { world.tick(); }

	public boolean method_3724() { return singleplayer; }
	public class_269 method_3845() { return scoreboard; }
	public class_2989 method_3851() { return advancementLoader; }
	public class_3324 method_3760() { return playerManager; }
}
