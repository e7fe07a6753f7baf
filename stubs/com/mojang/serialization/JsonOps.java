// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.stream.*;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}
    public DataResult<Number> getNumberValue(JsonElement in) { return in instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + in); }
    public DataResult<String> getStringValue(JsonElement in) { return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in); }
    public DataResult<Stream<JsonElement>> getStream(JsonElement in) { return in != null && in.isJsonArray() ? DataResult.success(StreamSupport.stream(in.getAsJsonArray().spliterator(), false)) : DataResult.error(() -> "Not a json array: " + in); }
    public DataResult<MapLike<JsonElement>> getMap(JsonElement in) {
        if (in == null || !in.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + in);
        JsonObject o = in.getAsJsonObject();
        return DataResult.success(o::get);
    }
}
