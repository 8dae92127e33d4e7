/*
 * Ties the per-player HCSpawnData attachment into class_3222's lifecycle. The attachment is
 * notified on death, moved to the new player object when a copy runs with alive false, and
 * consulted to answer the spawn position query. Respawn-point changes aimed at a class_2244 block
 * are refused at the start of method_26284.
 */
package org.pelneren.hardcore_spawn.mixin.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.pelneren.hardcore_spawn.data.HCSpawnData;
import org.pelneren.hardcore_spawn.data.ModDataAttachments;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin {

    @Inject(method = "method_6078", at = @At("TAIL"))
    private void onOnDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 self = (class_3222)(Object)this;

        // getAttachedOrCreate supplies a data object even for a player who never had one, so
        // onDeath is called on every death.
        HCSpawnData data = self.getAttachedOrCreate(ModDataAttachments.HC_SPAWN_DATA);
        data.onDeath(self);
    }

    @Inject(method = "method_14203", at = @At("TAIL"))
    private void onCopyFrom(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        // Only copies with alive false move the attachment and trigger onRespawn.
        if (alive) return;

        class_3222 self = (class_3222)(Object)this;

        HCSpawnData oldData = oldPlayer.getAttached(ModDataAttachments.HC_SPAWN_DATA);
        // A player with no attachment passes nothing on; the new player then gets a fresh one
        // through getAttachedOrCreate elsewhere in this mixin.
        if (oldData != null) {
            self.setAttached(ModDataAttachments.HC_SPAWN_DATA, oldData);
            oldData.onRespawn(self);
        }
    }

    // Beds never become a respawn point.
    @Inject(method = "method_26284", at = @At("HEAD"), cancellable = true)
    public void setRespawnPositionHead(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage, CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        // A null position passes through, so clearing calls such as the one in
        // BeaconBinder.onBeaconDeactivated still take effect.
        if (pos != null && player.method_37908().method_8320(pos).method_26204() instanceof class_2244) {
            ci.cancel();
        }
    }

    @Inject(method = "method_26284", at = @At("TAIL"), cancellable = true)
    public void setRespawnPosition(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage, CallbackInfo ci) {
        class_3222 self = (class_3222)(Object)this;
        if (pos != null && self.method_37908().method_8320(pos).method_26204() instanceof class_2244) {
            ci.cancel();
        }
    }

    @Inject(method = "method_14245", at = @At("HEAD"), cancellable = true)
    private void onGetWorldSpawnPos(class_3218 world, class_2338 pos, CallbackInfoReturnable<class_2338> cir) {
        class_3222 self = (class_3222)(Object)this;
        HCSpawnData hcSpawnData = self.getAttachedOrCreate(ModDataAttachments.HC_SPAWN_DATA);
        // This handler always sets a return value, so the original method body and its pos
        // argument are never used. class_2338.field_10980 acts as the unset marker that falls back
        // to world.method_43126(). getSpawnPos is dereferenced without a check, so it must not
        // return null.
        if (!hcSpawnData.getSpawnPos().equals(class_2338.field_10980)) {
            cir.setReturnValue(hcSpawnData.getSpawnPos());
        } else {
            cir.setReturnValue(world.method_43126());
        }
    }
}
