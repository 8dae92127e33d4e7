// Stand-in for Fabric API's FabricLanguageProvider: writes en_us.json, keys sorted.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_7225;

public abstract class FabricLanguageProvider {
	private final FabricDataOutput output;

	protected FabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) { this.output = output; }

	public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder builder);

	public void run() {
		Map<String, String> translations = new TreeMap<>();
		// A repeated key silently overwrites the earlier one here, while Fabric's builder throws
		// on it.
		generateTranslations(null, translations::put);
		Path file = output.folder().resolve("assets/" + output.modId() + "/lang/en_us.json");
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(translations) + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public interface TranslationBuilder {
		void add(String key, String value);
	}
}
