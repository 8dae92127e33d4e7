// Stand-in for the maker's EntityAttachmentBase: reports its dirty mark once.
package org.pelneren.shared_library.api.data;

import java.util.*;

import net.minecraft.class_1297;

public interface EntityAttachmentBase<T extends class_1297> {
	Set<Object> DIRTY = Collections.newSetFromMap(new WeakHashMap<>());

	default void tick(class_1297 entity) {}
	default void markDirty() { DIRTY.add(this); }
	default boolean isDirty() { return DIRTY.remove(this); }
}
