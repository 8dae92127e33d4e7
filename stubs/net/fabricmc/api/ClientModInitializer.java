// Stand-in for Fabric Loader's ClientModInitializer (never run: the stand-in is a server).
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
