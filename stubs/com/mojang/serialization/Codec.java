// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.function.Function;

public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
	/**
	 * A wrong type throws ClassCastException here; DataFixerUpper returns an error result.
	 */
	public static final Codec<Long> LONG = new Codec<>(value -> value, data -> (Long) data);
	public static final Codec<Boolean> BOOL = new Codec<>(value -> value, data -> (Boolean) data);

	public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }
}
