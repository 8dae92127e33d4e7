// Stand-in for Fabric Loader's FabricLoader: the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.function.BiConsumer;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream())) {
					mods.add(new JsonParser().parse(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() { return INSTANCE; }

	public boolean isModLoaded(String id) {
		return mods.stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
	}

	@SuppressWarnings("unchecked")
	public <T> void forEachEntrypoint(String key, BiConsumer<String, T> action) {
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) continue;
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				try {
					// Entries must be class names with public no-argument constructors, while
					// Fabric Loader also takes object entries and Class::member references.
					action.accept(mod.get("id").getAsString(), (T) Class.forName(name.getAsString()).getConstructor().newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
