// Stand-in for Fabric API's FabricDataGenerator and its datagen run.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_7225;

public record FabricDataGenerator(FabricDataOutput output) {
	public static void run() {
		Path folder = Path.of(System.getProperty("fabric-api.datagen.output-dir"));
		FabricLoader.getInstance().<DataGeneratorEntrypoint>forEachEntrypoint("fabric-datagen",
				(modId, entrypoint) -> entrypoint.onInitializeDataGenerator(new FabricDataGenerator(new FabricDataOutput(modId, folder))));
	}

	public Pack createPack() { return new Pack(); }

	public class Pack {
		public void addProvider(BiFunction<FabricDataOutput, CompletableFuture<class_7225.class_7874>, FabricLanguageProvider> factory) {
			// Runs the provider at once with a null lookup, while Fabric queues it for a later
			// run.
			factory.apply(output, null).run();
		}
	}
}
