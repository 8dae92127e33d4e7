/*
 * Hooks the start of class_2238's method_55766 and passes the world, position and player to
 * BeaconBinder, which may bind a spawn point and set the call's result, cancelling the original
 * body.
 */
package org.pelneren.hardcore_spawn.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2238;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.pelneren.hardcore_spawn.util.BeaconBinder;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_2238.class, priority = 900)
public abstract class BeaconBlockMixin {
    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void onShiftRightClick(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // Skips binding when an earlier handler at this point already cancelled the call, so that
        // handler's result is kept.
        if (cir.isCancelled()) return;
        BeaconBinder.getInstance().onShiftUseOnBeacon(world, pos, player, cir);
    }
}
