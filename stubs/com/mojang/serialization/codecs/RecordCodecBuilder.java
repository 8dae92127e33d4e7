// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

	private void write(Map<String, Object> map, O value) { map.put(field.name(), field.codec().encode().apply(getter.apply(value))); }

	private F read(Object data) {
		Object value = ((Map<?, ?>) data).get(field.name());
		// A missing field without orElse yields null here, while DataFixerUpper's fieldOf fails
		// the decode.
		return value == null ? field.fallback() : field.codec().decode().apply(value);
	}

	public static class Instance<O> {
		public <A, B, C> Group<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new Group<>(a, b, c);
		}
	}

	public record Group<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return new Codec<>(value -> {
				Map<String, Object> map = new HashMap<>();
				a.write(map, value);
				b.write(map, value);
				c.write(map, value);
				return map;
			}, data -> constructor.apply(a.read(data), b.read(data), c.read(data)));
		}
	}

	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}
}
