// Stand-in for DataFixerUpper.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;


public final class Products {
    private Products() {}

    public record P1<F extends K1, T1>(App<F, T1> t1) {
        /**
         * Ignores instance and hands the fields to RecordCodecBuilder.combine, while
         * DataFixerUpper's apply forms go through the instance's ap.
         */
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function) { return RecordCodecBuilder.combine(function, f -> a -> function.apply((T1) a[0]), t1); }
    }

    public record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) { return RecordCodecBuilder.combine(function, f -> a -> function.apply((T1) a[0], (T2) a[1]), t1, t2); }
        public <R> App<F, R> apply(Applicative<F, ?> instance, App<F, BiFunction<T1, T2, R>> function) { return RecordCodecBuilder.combine(function, f -> a -> ((BiFunction<T1, T2, R>) f).apply((T1) a[0], (T2) a[1]), t1, t2); }
    }

    public record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) { return RecordCodecBuilder.combine(function, f -> a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]), t1, t2, t3); }
        public <R> App<F, R> apply(Applicative<F, ?> instance, App<F, Function3<T1, T2, T3, R>> function) { return RecordCodecBuilder.combine(function, f -> a -> ((Function3<T1, T2, T3, R>) f).apply((T1) a[0], (T2) a[1], (T3) a[2]), t1, t2, t3); }
    }

}
