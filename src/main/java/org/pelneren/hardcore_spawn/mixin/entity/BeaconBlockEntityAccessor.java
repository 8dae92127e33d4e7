/*
 * Exposes class_2580's field_11803 as getLevel; BeaconBinder requires it to equal 4.
 */
package org.pelneren.hardcore_spawn.mixin.entity;

import net.minecraft.class_2580;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2580.class)
public interface BeaconBlockEntityAccessor {
    @Accessor("field_11803")
    int getLevel();
}
