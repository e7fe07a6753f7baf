// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.*;
import com.mojang.serialization.*;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> decoder;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> decoder) { this.getter = getter; this.decoder = decoder; }
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return unbox(builder.apply(new Instance<>())).decoder; }

    public static <F extends K1, R> App<F, R> combine(Object function, Function<Object, Function<Object[], R>> call, App<F, ?>... fields) {
        return (App<F, R>) new RecordCodecBuilder<Object, R>(null, MapCodec.of((ops, map) -> {
            DataResult<?> f = function instanceof RecordCodecBuilder<?, ?> b ? b.decoder.read(ops, map) : DataResult.success(function);
            Object[] args = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                DataResult<?> r = ((RecordCodecBuilder) fields[i]).decoder.read(ops, map);
                if (r.result().isEmpty()) return DataResult.error(() -> r.error().get().message());
                args[i] = r.result().get();
            }
            return f.map(fn -> call.apply(fn).apply(args));
        }));
    }

    public static final class Mu<O> implements K1 {}

    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> implements Applicative.Mu {}

        public <A> App<RecordCodecBuilder.Mu<O>, A> point(A a) { return new RecordCodecBuilder<>(o -> a, MapCodec.of((ops, map) -> DataResult.success(a))); }
        public <A> App<RecordCodecBuilder.Mu<O>, A> stable(A a) { return point(a); }
        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<RecordCodecBuilder.Mu<O>, T1, T2> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2) { return new Products.P2<>(t1, t2); }
        public <T1, T2, T3> Products.P3<RecordCodecBuilder.Mu<O>, T1, T2, T3> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3) { return new Products.P3<>(t1, t2, t3); }
    }
}
