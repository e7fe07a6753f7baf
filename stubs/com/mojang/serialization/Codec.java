// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = (ops, in) -> ops.getStringValue(in);
    Codec<Integer> INT = (ops, in) -> ops.getNumberValue(in).map(Number::intValue);

    DataResult<A> read(DynamicOps<Object> ops, Object input);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read((DynamicOps<Object>) ops, input); }
    static <A> Codec<A> unit(A value) { return (ops, in) -> DataResult.success(value); }
    static Codec<Integer> intRange(int min, int max) { return INT.flatXmap(v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"), DataResult::success); }
    default Codec<List<A>> listOf() {
        return (ops, in) -> ops.getStream(in).flatMap(stream -> {
            List<A> out = new ArrayList<>();
            for (Object element : stream.toList()) {
                DataResult<A> r = read(ops, element);
                // The first bad element fails the whole list with no partial result, while
                // DataFixerUpper's list codec keeps the good elements beside the error.
                if (r.result().isEmpty()) return DataResult.error(() -> r.error().get().message());
                out.add(r.result().get());
            }
            return DataResult.success(out);
        });
    }
    /**
     * Decodes only, ignoring from, as flatXmap below also does; DataFixerUpper's codecs also
     * encode through it.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return (ops, in) -> read(ops, in).map(to); }
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) { return (ops, in) -> read(ops, in).flatMap(a -> (DataResult<S>) to.apply(a)); }
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((ops, map) -> { Object v = map.get(name); return v == null ? DataResult.error(() -> "No key " + name + " in MapLike") : read(ops, v); });
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((ops, map) -> { Object v = map.get(name); return v == null ? DataResult.success(Optional.empty()) : read(ops, v).map(Optional::of); });
    }
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        return (ops, in) -> ops.getMap(in).flatMap(map -> {
            Object t = map.get(typeKey);
            if (t == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + in);
            return read(ops, t).flatMap(a -> {
                Codec<? extends E> sub = codec.apply(a);
                Object value = sub instanceof MapCodec.MapCodecCodec<?> || map.get("value") == null ? in : map.get("value");
                return sub.read(ops, value).map(e -> (E) e);
            });
        });
    }
    default <E> Codec<E> dispatchStable(Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) { return dispatch("type", type, codec); }
}
