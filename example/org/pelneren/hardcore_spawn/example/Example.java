/*
 * Runs a fixed script on a local MinecraftServer and prints how the mod handles respawn place,
 * health, food, night skipping, saved spawn data, beds, the spawn radius and beacon binding. Each
 * death and each rejoin gives a new player object, so later steps go on with the returned one. The
 * tests import pyramid and die from here.
 */
package org.pelneren.hardcore_spawn.example;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.pelneren.hardcore_spawn.data.ModDataAttachments;
import org.pelneren.hardcore_spawn.util.HCSSpawnRadius;

/** The start: a stand-in server with the mod, where players die, respawn, use a beacon and kill a Wither. */
public class Example {
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer(false);
		class_3218 world = server.world;
		server.start();
		System.out.println("Booted; witherKills objective made: " + (server.method_3845().method_1170("witherKills") != null));

		class_3222 alex = server.method_3760().join("Alex");
		for (int i = 0; i < 100; i++) server.tick();
		// With Alex alone at 18000, his first death moves time to 25000, which report prints as
		// 1000.
		world.method_29199(18000);
		report("Alex dies at night", alex = die(server, alex));
		for (int i = 0; i < 100; i++) server.tick();
		// This death comes only about 100 ticks after the first, so Alex keeps the old spawn with
		// health and food 10.
		report("Alex dies again soon after", alex = die(server, alex));
		server.method_3760().leave(alex);
		alex = server.method_3760().join("Alex");
		System.out.println("Alex left and joined again; saved spawn " + alex.getAttached(ModDataAttachments.HC_SPAWN_DATA).getSpawnPos());
		world.setBlock(new class_2338(5, 64, 5), class_2246.RED_BED);
		// The mod refuses the bed block itself as a spawn point, so this prints null.
		alex.method_26284(world.method_27983(), new class_2338(5, 64, 5), 0, false, true);
		System.out.println("A bed as Alex's spawn point: " + alex.method_26280());

		class_3222 steve = server.method_3760().join("Steve");
		// Prints 2000, then 3000 after the Nether advancement, 4000 after Steve's Wither kill and
		// 5000 after the End advancement.
		System.out.println("Spawn radius: " + HCSSpawnRadius.calculate(world));
		steve.method_14236().grant(server.method_3851().method_12896(class_2960.method_60656("story/enter_the_nether")));
		System.out.println("Nether entered: " + HCSSpawnRadius.calculate(world));
		new class_1528(world).method_6078(new class_1282(steve));
		System.out.println("Wither killed: " + HCSSpawnRadius.calculate(world));
		steve.method_14236().grant(server.method_3851().method_12896(class_2960.method_60656("story/enter_the_end")));
		System.out.println("End entered: " + HCSSpawnRadius.calculate(world));
		report("Steve dies", steve = die(server, steve));

		class_2338 beacon = new class_2338(0, 70, 0);
		pyramid(world, beacon, class_2246.field_22108);
		server.tick();
		steve.sneaking = true;
		// Sneak-use binds Steve to 0, 70, -1, next to the beacon, which is where his next death
		// puts him.
		world.use(steve, beacon);
		System.out.println("Steve sneak-uses a netherite beacon: " + steve.messages.get(steve.messages.size() - 1));
		report("Steve dies", steve = die(server, steve));
		world.setBlock(beacon, class_2246.AIR);
		System.out.println("Beacon removed; Steve's spawn point: " + steve.method_26280());
	}

	/** A beacon over full layers of 3, 5, 7 and 9 blocks. */
	public static void pyramid(class_3218 world, class_2338 beacon, class_2248 base) {
		// Layer n sits n blocks below the beacon and spans -n..n in x and z, giving 9, 25, 49 and
		// 81 blocks, 164 in all.
		for (int layer = 1; layer <= 4; layer++) {
			for (int x = -layer; x <= layer; x++) {
				for (int z = -layer; z <= layer; z++) world.setBlock(beacon.method_10069(x, -layer, z), base);
			}
		}
		world.setBlock(beacon, class_2246.BEACON);
	}

	public static class_3222 die(MinecraftServer server, class_3222 player) {
		player.method_6078(new class_1282(null));
		return server.method_3760().respawn(player);
	}

	private static void report(String what, class_3222 player) {
		class_2338 pos = player.method_24515();
		// Distance is the horizontal one from x 0, z 0, and the player must have at least one
		// message.
		System.out.printf("%s: respawns at %s, %.0f from the world spawn; health %.0f, food %d, time of day %d; %s%n", what, pos,
				Math.hypot(pos.method_10263(), pos.method_10260()), player.getHealth(), player.method_7344().foodLevel,
				player.method_51469().method_8532() % 24000, player.messages.get(player.messages.size() - 1).key());
	}
}
