/*
 * Exposes class_5322's static method_29194, which takes a world plus x and z and returns a
 * class_2338; Mixin replaces the AssertionError body when applied.
 */
package org.pelneren.hardcore_spawn.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5322;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_5322.class)
public interface SpawnLocatingInvoker {
    @Invoker("method_29194")
    static class_2338 invokeFind(class_3218 world, int x, int z) {
        throw new AssertionError();
    }
}
