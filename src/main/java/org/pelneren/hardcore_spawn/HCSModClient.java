/*
 * Client entry point, limited to the client environment, that does nothing when the client starts.
 */
package org.pelneren.hardcore_spawn;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HCSModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {

	}
}
