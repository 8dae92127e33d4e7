/*
 * Runs at the end of class_2580's method_11012 and hands the block entity to
 * BeaconBinder.onBeaconDeactivated, which may clear player spawn points stored beside the beacon.
 */
package org.pelneren.hardcore_spawn.mixin.entity;

import net.minecraft.class_2580;

import org.pelneren.hardcore_spawn.util.BeaconBinder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2580.class)
public abstract class BeaconBlockEntityMixin {
    @Inject(method = "method_11012", at = @At("TAIL"))
    private void onBeaconDeactivated(CallbackInfo ci) {
        // The double cast through Object lets the mixin class refer to its target type.
        class_2580 self = (class_2580)(Object)this;
        BeaconBinder.getInstance().onBeaconDeactivated(self);
    }
}
