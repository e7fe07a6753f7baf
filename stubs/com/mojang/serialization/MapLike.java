// Stand-in for DataFixerUpper.
package com.mojang.serialization;


public interface MapLike<T> {
    T get(String key);
}
