// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    public interface Reader<A> {
        DataResult<A> read(DynamicOps<Object> ops, MapLike<Object> map);
    }

    private final Reader<A> reader;

    protected MapCodec(Reader<A> reader) { this.reader = reader; }
    public static <A> MapCodec<A> of(Reader<A> reader) { return new MapCodec<>(reader); }
    public DataResult<A> read(DynamicOps<Object> ops, MapLike<Object> map) { return reader.read(ops, map); }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public Codec<A> codec() { return new MapCodecCodec<>(this); }

    public record MapCodecCodec<A>(MapCodec<A> codec) implements Codec<A> {
        public DataResult<A> read(DynamicOps<Object> ops, Object input) { return ops.getMap(input).flatMap(map -> codec.read(ops, map)); }
    }
}
