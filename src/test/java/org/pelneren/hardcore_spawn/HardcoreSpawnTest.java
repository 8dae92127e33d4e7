/*
 * JUnit tests that run the mod on a local server and check the spawn radius, respawn place and
 * state, night skipping, bed and beacon spawn points, saved spawn data and generated translations.
 * JUnit builds a new instance for each test, so every test gets its own server, world and freshly
 * joined Alex, and only the radius test starts the server. Deaths go through the example's die,
 * and its returned player replaces the old one.
 */
package org.pelneren.hardcore_spawn;

import static org.junit.jupiter.api.Assertions.*;
import static org.pelneren.hardcore_spawn.example.Example.*;

import com.google.gson.JsonObject;

import java.nio.file.*;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.pelneren.hardcore_spawn.data.*;
import org.pelneren.hardcore_spawn.mixin.entity.BeaconBlockEntityAccessor;
import org.pelneren.hardcore_spawn.util.HCSSpawnRadius;

class HardcoreSpawnTest {
	final MinecraftServer server = new MinecraftServer(false);
	final class_3218 world = server.world;
	final class_3324 players = server.method_3760();
	final class_2338 beacon = new class_2338(0, 70, 0);
	final class_3222 alex = players.join("Alex");

	/**
	 * Drops the 23-character prefix message.hardcore_spawn., so message.hardcore_spawn.old_spawn
	 * gives old_spawn; the player must have a message.
	 */
	static String lastMessage(class_3222 player) { return player.messages.get(player.messages.size() - 1).key().substring(23); }

	class_3222 dieLater(class_3222 player, int ticks) {
		for (int i = 0; i < ticks; i++) server.tick();
		return die(server, player);
	}

	@Test
	void bootsThroughTheAgent() {
		// The cast works only if the accessor mixin was applied to class_2580, here by the agent;
		// a fresh beacon reports level 0.
		assertEquals(0, ((BeaconBlockEntityAccessor) new class_2580(world, beacon)).getLevel());
	}

	@Test
	void countsWitherKillsAndGrowsTheRadius() {
		server.start();
		class_266 objective = server.method_3845().method_1170("witherKills");
		server.start();
		assertSame(objective, server.method_3845().method_1170("witherKills"));
		// Radius: 2000 at the base, 3000 after the Nether advancement, 4000 after one Wither kill,
		// 5000 after the End advancement.
		assertEquals(2000, HCSSpawnRadius.calculate(world));
		alex.method_14236().grant(new class_8779(class_2960.method_60656("story/enter_the_nether")));
		assertEquals(3000, HCSSpawnRadius.calculate(world));
		// Neither a kill of a non-Wither nor a Wither death without an attacker adds to the count.
		new class_1309(world).method_6078(new class_1282(alex));
		new class_1528(world).method_6078(new class_1282(null));
		class_9014 kills = server.method_3845().method_1180(class_9015.method_55422("#witherKilled"), objective);
		assertEquals(0, kills.method_55409());
		new class_1528(world).method_6078(new class_1282(alex));
		assertEquals(1, kills.method_55409());
		assertEquals(4000, HCSSpawnRadius.calculate(world));
		alex.method_14236().grant(new class_8779(class_2960.method_60656("story/enter_the_end")));
		assertEquals(5000, HCSSpawnRadius.calculate(world));
	}

	@Test
	void deathCastsToTheRingThenKeepsNear() {
		// Only x above 3000 is plains, so a first respawn landing there shows that swamp places
		// are passed over.
		world.biomes = (x, z) -> x > 3000 ? class_1972.PLAINS : class_1972.field_9471;
		assertEquals(world.spawnPos, alex.method_14245(world, world.spawnPos));
		class_3222 player = dieLater(alex, 100);
		class_2338 first = player.method_24515();
		// Not within 999 means a distance of at least 999, and within 8001 means under 8001.
		assertTrue(!first.method_19771(world.spawnPos, 999) && first.method_19771(world.spawnPos, 8001) && first.method_10263() > 3000);
		assertEquals(20, player.getHealth());
		assertEquals(20, player.method_7344().foodLevel);
		assertEquals("new_spawn", lastMessage(player));

		// 10800 ticks later the spawn is kept, within 101 blocks of the first, with health and
		// food cut to 10.
		player = dieLater(player, 10800);
		assertTrue(player.method_24515().method_19771(first, 101));
		assertEquals(10, player.getHealth());
		assertEquals(10, player.method_7344().foodLevel);
		assertEquals("old_spawn", lastMessage(player));
		assertEquals("new_spawn", lastMessage(dieLater(player, 10801)));
	}

	@Test
	void tellsOfPlayersNearTheNewSpawn() {
		class_3222 bob = players.join("Bob");
		server.tick();
		alex.method_6078(new class_1282(null));
		// Bob stands 40, 0, 40 from Alex's saved spawn, about 56.6 blocks away, before the respawn
		// that picks the message.
		bob.pos = alex.getAttached(ModDataAttachments.HC_SPAWN_DATA).getSpawnPos().method_10069(40, 0, 40);
		assertEquals("new_spawn_near_players", lastMessage(players.respawn(alex)));
	}

	@Test
	void skipsTheNightOnlyForALonePlayerAfterAFirstDeath() {
		world.method_29199(18000);
		class_3222 player = dieLater(alex, 100);
		// 18000 plus 100 ticks, then Alex's first death while alone jumps time to 25000, which is
		// 1000 on the next day.
		assertEquals(25000, world.method_8532());
		world.method_29199(18000);
		die(server, player);
		players.join("Bob");
		die(server, players.join("Cid"));
		// Neither Alex's second death nor Cid's first death with three players online moved the
		// time.
		assertEquals(18000, world.method_8532());
	}

	@Test
	void bedsNeverSetASpawnPoint() {
		world.setBlock(beacon, class_2246.RED_BED);
		// A spawn point on the bed block itself is refused, while the block above it is kept.
		alex.method_26284(world.method_27983(), beacon, 0, false, true);
		assertNull(alex.method_26280());
		alex.method_26284(world.method_27983(), beacon.method_10084(), 0, false, true);
		assertEquals(beacon.method_10084(), alex.method_26280());
	}

	@Test
	void bindsToAFullNetheriteBeaconWhenSneaking() {
		pyramid(world, beacon, class_2246.field_22108);
		server.tick();
		assertEquals(class_1269.field_5812, world.use(alex, beacon));
		assertNull(alex.method_26280());
		alex.sneaking = true;
		assertEquals(class_1269.field_5812, world.use(alex, beacon));
		// The message carries the bound spot 0, 70, -1, one block in -z from the beacon, where the
		// next death lands.
		assertEquals(class_2561.method_43469("message.hardcore_spawn.beacon.respawn_set", 0, 70, -1), alex.messages.get(0));
		assertEquals(beacon.method_10069(0, 0, -1), dieLater(alex, 1).method_24515());

		for (class_2350 direction : class_2350.values()) world.setBlock(beacon.method_10093(direction).method_10084(), class_2246.STONE);
		// Once stone fills the blocks above the beacon's neighbours, binding fails with field_5814
		// and respawn_set_failed.
		assertEquals(class_1269.field_5814, world.use(alex, beacon));
		assertEquals("beacon.respawn_set_failed", lastMessage(alex));
	}

	@Test
	void ironOrMaterialBeaconsChangeWhatBinds() {
		pyramid(world, beacon, class_2246.IRON_BLOCK);
		server.tick();
		alex.sneaking = true;
		world.use(alex, beacon);
		assertNull(alex.method_26280());

		JsonObject materialBeacons = new JsonObject();
		materialBeacons.addProperty("id", "material_beacons");
		// Adds a fake mod entry with id material_beacons; the loader is a shared singleton, so
		// finally removes it before other tests see it.
		FabricLoader.getInstance().mods.add(materialBeacons);
		try {
			pyramid(world, beacon, class_2246.field_22108);
			server.tick();
			// With that mod present, sneaking no longer binds, while plain use does.
			world.use(alex, beacon);
			assertNull(alex.method_26280());
			alex.sneaking = false;
			world.use(alex, beacon);
			assertNotNull(alex.method_26280());
		} finally {
			FabricLoader.getInstance().mods.remove(materialBeacons);
		}
	}

	@Test
	void removingTheBeaconUnbindsOnlyItsPlayers() {
		class_3222 bob = players.join("Bob");
		class_2338 other = beacon.method_10069(100, 0, 0);
		pyramid(world, beacon, class_2246.field_22108);
		pyramid(world, other, class_2246.field_22108);
		server.tick();
		alex.sneaking = bob.sneaking = true;
		world.use(alex, beacon);
		world.use(bob, other);
		// Removing Alex's beacon clears only his spawn point; Bob keeps 100, 70, -1.
		world.setBlock(beacon, class_2246.AIR);
		assertNull(alex.method_26280());
		assertEquals(other.method_10069(0, 0, -1), bob.method_26280());
	}

	@Test
	void spawnDataIsSyncedAndSaved() {
		class_3222 player = dieLater(alex, 100);
		HCSpawnData data = player.getAttached(ModDataAttachments.HC_SPAWN_DATA);
		server.tick();
		// One tick after the death the data is no longer dirty.
		assertFalse(data.isDirty());
		players.leave(player);
		HCSpawnData loaded = (player = players.join("Alex")).getAttached(ModDataAttachments.HC_SPAWN_DATA);
		// Rejoining reads back a new data object with the same values, and a death one tick later
		// still keeps the old spawn.
		assertNotSame(data, loaded);
		assertEquals(data.getLastDeathTime(), loaded.getLastDeathTime());
		assertEquals(data.getSpawnPos(), loaded.getSpawnPos());
		assertEquals("old_spawn", lastMessage(dieLater(player, 1)));
	}

	@Test
	void datagenWritesEveryMessageKey() throws Exception {
		Path folder = Files.createTempDirectory("datagen");
		System.setProperty("fabric-api.datagen.output-dir", folder.toString());
		FabricDataGenerator.run();
		String lang = Files.readString(folder.resolve("assets/hardcore_spawn/lang/en_us.json"));
		for (String key : new String[] {"new_spawn", "new_spawn_near_players", "old_spawn", "beacon.respawn_set", "beacon.respawn_set_failed"}) {
			assertTrue(lang.contains("\"message.hardcore_spawn." + key + "\""), key);
		}
	}
}
