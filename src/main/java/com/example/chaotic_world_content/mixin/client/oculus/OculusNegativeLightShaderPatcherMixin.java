/*
 * Rewrites the GLSL stage sources returned by the TransformPatcher target's patchSodium and
 * patchVanilla methods so that marked geometry is drawn with an inverted, recoloured palette. For
 * terrain programs, a marker taken from the vertex colour alpha is passed as a flat varying from
 * the vertex stage through whichever tessellation and geometry stages exist. The fragment stage
 * then feeds it to an injected helper that rewrites iris_FragData0 at the end of main. For vanilla
 * programs only the fragment stage is patched, and it derives the marker from global colour inputs
 * or the colour modulator. All edits are textual: regexes locate insertion points, and small
 * scanners skip comments and match braces. Shadow programs, programs without iris_FragData0 and
 * programs already holding the helper are returned as the very same map.
 */
package com.example.chaotic_world_content.mixin.client.oculus;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "net.irisshaders.iris.pipeline.transform.TransformPatcher", remap = false)
public abstract class OculusNegativeLightShaderPatcherMixin {

    // GLSL helper that recolours fragments whose marker matches the block, water, lava or fluid value.
    private static final String MARKER_FUNCTION =
            "\nvec4 bielgg_apply_negative_oculus(vec4 color, vec3 textureColor, float marker) {\n" +
            "    const float blockMarker = 254.0 / 255.0;\n" +
            "    const float waterMarker = 253.0 / 255.0;\n" +
            "    const float lavaMarker = 252.0 / 255.0;\n" +
            "    const float fluidMarker = 251.0 / 255.0;\n" +
            "    bool block = abs(marker - blockMarker) < 0.0025;\n" +
            "    bool water = abs(marker - waterMarker) < 0.0025;\n" +
            "    bool lava = abs(marker - lavaMarker) < 0.0025;\n" +
            "    bool fluid = abs(marker - fluidMarker) < 0.0025;\n" +
            "    if (!(block || water || lava || fluid)) return color;\n\n" +
            "    if (water) {\n" +
            "        vec3 source = clamp(textureColor, 0.0, 1.0);\n" +
            "        float detail = dot(source, vec3(0.2126, 0.7152, 0.0722));\n" +
            "        float chroma = max(source.r, max(source.g, source.b))\n" +
            "                - min(source.r, min(source.g, source.b));\n" +
            "        float wave = smoothstep(0.10, 0.78, detail + chroma * 0.42);\n" +
            "        float crest = pow(smoothstep(0.48, 0.92, detail + chroma * 0.28), 1.45);\n" +
            "        vec3 negativeWater = mix(vec3(0.008, 0.004, 0.055), vec3(0.080, 0.025, 0.245), wave);\n" +
            "        negativeWater = mix(negativeWater, vec3(0.790, 0.720, 1.000), crest);\n" +
            "        color.rgb = negativeWater;\n" +
            "    } else if (lava) {\n" +
            "        vec3 source = clamp(textureColor, 0.0, 1.0);\n" +
            "        float heat = source.g / max(source.r, 0.001);\n" +
            "        float luminance = dot(source, vec3(0.2126, 0.7152, 0.0722));\n" +
            "        float hot = max(step(0.61, heat), step(0.78, luminance));\n" +
            "        color.rgb = vec3(hot);\n" +
            "    } else {\n" +
            "        vec3 negative = vec3(1.0) - clamp(color.rgb, 0.0, 1.0);\n" +
            "        float luminance = dot(negative, vec3(0.2126, 0.7152, 0.0722));\n" +
            "        negative = clamp(mix(vec3(luminance), negative, 1.75), 0.0, 1.0);\n" +
            "        color.rgb = mix(color.rgb, pow(negative, vec3(0.62)), 0.985);\n" +
            "    }\n" +
            "    return color;\n" +
            "}\n";

    /**
     * The match ends just past the opening brace of main, so end() marks the start of the body and
     * end()-1 marks the '{' itself.
     */
    private static final Pattern MAIN = Pattern.compile("\\bvoid\\s+main\\s*\\(\\s*(?:void\\s*)?\\)\\s*\\{");
    /**
     * Multiline anchors find the first line that looks like "type name(params) {", which is a
     * function definition rather than a prototype, because the parameter list may not contain ';',
     * '{' or '}'.
     */
    private static final Pattern FUNCTION = Pattern.compile("(?m)^\\s*\\w+\\s+\\w+\\s*\\([^;{}]*\\)\\s*\\{");
    /**
     * The whole call statement, semicolon included, is matched so that the replacement can wrap it
     * in a block.
     */
    private static final Pattern EMIT_VERTEX = Pattern.compile("\\bEmitVertex\\s*\\(\\s*\\)\\s*;");

    @Inject(method = "patchSodium", at = @At("RETURN"), cancellable = true, remap = false)
    private static void bielgg$patchOculusTerrain(String name,
                                                   String vertex,
                                                   String geometry,
                                                   String tessControl,
                                                   String tessEval,
                                                   String fragment,
                                                   @Coerce Object alphaTest,
                                                   @Coerce Object inputs,
                                                   @Coerce Object textureMap,
                                                   CallbackInfoReturnable<Map<?, String>> cir) {
        Map<?, String> originalProgram = cir.getReturnValue();
        Map<?, String> patchedProgram = patchProgram(name, originalProgram, "a_Color.a", true);
        // The helpers return the identical map whenever they skip, so an identity check tells
        // whether a new map was built.
        if (patchedProgram != originalProgram) {
            cir.setReturnValue(patchedProgram);
        }
    }

    /**
     * Entity and other vanilla programs take the fragment-only path, which needs no varying
     * threaded through the stages.
     */
    @Inject(method = "patchVanilla", at = @At("RETURN"), cancellable = true, remap = false)
    private static void bielgg$patchOculusEntities(String name,
                                                    String vertex,
                                                    String geometry,
                                                    String tessControl,
                                                    String tessEval,
                                                    String fragment,
                                                    @Coerce Object alphaTest,
                                                    boolean hasChunkOffset,
                                                    boolean isLines,
                                                    @Coerce Object inputs,
                                                    @Coerce Object textureMap,
                                                    CallbackInfoReturnable<Map<?, String>> cir) {
        Map<?, String> originalProgram = cir.getReturnValue();
        Map<?, String> patchedProgram = patchVanillaProgram(name, originalProgram);
        if (patchedProgram != originalProgram) {
            cir.setReturnValue(patchedProgram);
        }
    }

    private static Map<?, String> patchVanillaProgram(String name, Map<?, String> original) {
        if (original == null || original.isEmpty()) return original;
        // A null name becomes empty and so never matches "shadow"; Locale.ROOT keeps the
        // lowercasing independent of the default locale.
        String key = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (key.contains("shadow")) return original;
        String fragment = source(original, "FRAGMENT");
        if (fragment == null) return original;
        // The helper's name acts as an already-patched flag, which keeps a second pass from
        // injecting the function twice.
        if (fragment.contains("bielgg_apply_negative_oculus")) return original;
        // Every injected statement reads and writes iris_FragData0, so programs without it are
        // left alone.
        if (!fragment.contains("iris_FragData0")) return original;

        // LinkedHashMap keeps the original stage order; the keys are reused unchanged, so the
        // caller can still look stages up by them.
        LinkedHashMap<Object, String> sources = new LinkedHashMap<>();
        for (Map.Entry<?, String> entry : original.entrySet()) {
            String value = entry.getValue();
            // Keys are compared through toString, so enum keys match by their constant name.
            if (value != null && "FRAGMENT".equals(entry.getKey().toString())) {
                value = patchUniformFragment(value);
            }
            sources.put(entry.getKey(), value);
        }
        return sources;
    }

    private static Map<?, String> patchProgram(String name,
                                               Map<?, String> original,
                                               String vertexMarkerValue,
                                               boolean specializedFluid) {
        if (original == null || original.isEmpty()) return original;
        String key = name == null ? "" : name.toLowerCase(Locale.ROOT);
        if (key.contains("shadow")) return original;
        String vertex = source(original, "VERTEX");
        String fragment = source(original, "FRAGMENT");
        // Both stages are required because the marker originates in the vertex stage and is
        // consumed in the fragment stage.
        if (vertex == null || fragment == null) return original;
        if (fragment.contains("bielgg_apply_negative_oculus")) return original;
        if (!fragment.contains("iris_FragData0")) return original;

        // A stage counts as present only if its source is non-null, matching how source() reports
        // it.
        boolean hasTessControl = source(original, "TESS_CONTROL") != null;
        boolean hasTessEval = source(original, "TESS_EVAL") != null;
        boolean hasGeometry = source(original, "GEOMETRY") != null;
        // The marker is forwarded through every stage present, so the fragment stage reads the last one.
        String fragmentMarker = hasGeometry ? "bielgg_MarkerG"
                : (hasTessEval ? "bielgg_MarkerTE" : (hasTessControl ? "bielgg_MarkerTC[0]" : "bielgg_MarkerV"));
        // Geometry reads the nearest earlier stage's output. The tessellation-control name carries
        // no [0] because patchGeometry declares the input as an array and indexes it itself.
        String geometryInput = hasTessEval ? "bielgg_MarkerTE" : (hasTessControl ? "bielgg_MarkerTC" : "bielgg_MarkerV");

        LinkedHashMap<Object, String> sources = new LinkedHashMap<>();
        for (Map.Entry<?, String> entry : original.entrySet()) {
            String stage = entry.getKey().toString();
            String value = entry.getValue();
            // Null sources are kept under their key so the map shape is unchanged.
            if (value == null) {
                sources.put(entry.getKey(), null);
                continue;
            }
            switch (stage) {
                case "VERTEX" -> value = patchVertex(value, vertexMarkerValue);
                case "TESS_CONTROL" -> value = patchTessControl(value);
                case "TESS_EVAL" -> value = patchTessEval(value, hasTessControl);
                case "GEOMETRY" -> value = patchGeometry(value, geometryInput);
                case "FRAGMENT" -> value = patchFragment(value, fragmentMarker, specializedFluid);
                default -> {
                }
            }
            sources.put(entry.getKey(), value);
        }
        return sources;
    }

    /**
     * The marker is assigned at the start of main, so it is set before any later code in main
     * runs.
     */
    private static String patchVertex(String source, String markerValue) {
        source = declarationBeforeMain(source, "flat out float bielgg_MarkerV;\n");
        return statementAtMainStart(source, "bielgg_MarkerV = " + markerValue + ";\n");
    }

    /**
     * Each invocation copies its own control point's marker to the matching output slot, at the
     * end of main.
     */
    private static String patchTessControl(String source) {
        source = declarationBeforeMain(source,
                "flat in float bielgg_MarkerV[];\nflat out float bielgg_MarkerTC[];\n");
        return statementAtMainEnd(source,
                "\nbielgg_MarkerTC[gl_InvocationID] = bielgg_MarkerV[gl_InvocationID];\n");
    }

    /**
     * The name read must equal the previous stage's output: bielgg_MarkerTC after a control stage,
     * bielgg_MarkerV otherwise. Element 0 of the patch supplies the marker.
     */
    private static String patchTessEval(String source, boolean hasTessControl) {
        String input = hasTessControl ? "bielgg_MarkerTC" : "bielgg_MarkerV";
        source = declarationBeforeMain(source,
                "flat in float " + input + "[];\nflat out float bielgg_MarkerTE;\n");
        return statementAtMainEnd(source, "\nbielgg_MarkerTE = " + input + "[0];\n");
    }

    private static String patchGeometry(String source, String input) {
        // Declared before the first function, so a helper above main may emit vertices too.
        Matcher function = FUNCTION.matcher(source);
        // With no function header found, the declarations are appended at the end of the text.
        int start = function.find() ? function.start() : source.length();
        source = source.substring(0, start) + "flat in float " + input + "[];\nflat out float bielgg_MarkerG;\n" + source.substring(start);
        // Geometry outputs are undefined after each EmitVertex, so the marker is reassigned
        // immediately before every call rather than once per invocation. The braces keep both
        // under an unbraced if or loop.
        return EMIT_VERTEX.matcher(source)
                .replaceAll("{ bielgg_MarkerG = " + input + "[0]; EmitVertex(); }");
    }

    private static String patchFragment(String source, String markerName, boolean specializedFluid) {
        // A name such as "bielgg_MarkerTC[0]" becomes the array declaration "flat in float
        // bielgg_MarkerTC[];", while a plain name declares a scalar. The helper function follows
        // the declaration, ahead of main.
        source = declarationBeforeMain(source, "flat in float " + markerName.replace("[0]", "")
                + (markerName.endsWith("[0]") ? "[]" : "") + ";\n" + MARKER_FUNCTION);
        // In the collapsed form, a marker within 0.0025 of 254/255 becomes exactly 254/255 and
        // anything else becomes 1.0. The helper leaves 1.0 untouched because 1.0 - 254/255 ≈
        // 0.0039 exceeds the tolerance.
        String marker = specializedFluid
                ? markerName
                : "(abs(" + markerName + " - (254.0 / 255.0)) < 0.0025 ? (254.0 / 255.0) : 1.0)";
        // The search covers the whole text, so a colorP vec3 or vec4 declared anywhere makes the
        // helper sample colorP.rgb instead of the current output.
        String textureColor = textureColorExpression(source);
        // Placed just before main's closing brace, so it runs after the shader's own writes to
        // iris_FragData0.
        return statementAtMainEnd(source,
                "\niris_FragData0 = bielgg_apply_negative_oculus(iris_FragData0, "
                        + textureColor + ", " + marker + ");\n");
    }

    /**
     * Builds an OR of tests over whichever of glColor, vertexColor and iris_ColorModulator are
     * declared as global vec4s. For example, vertexColor plus the modulator gives
     * "abs(vertexColor.a - (254.0 / 255.0)) < 0.0025 || abs(iris_ColorModulator.b - 0.5) <
     * 0.0025".
     */
    private static String patchUniformFragment(String source) {
        StringBuilder marker = new StringBuilder();
        appendGlobalMarkerTest(marker, source, "glColor");
        appendGlobalMarkerTest(marker, source, "vertexColor");
        if (hasGlobalVec4(source, "iris_ColorModulator")) {
            if (!marker.isEmpty()) marker.append(" || ");
            marker.append("abs(iris_ColorModulator.b - 0.5) < 0.0025");
        }
        // Nothing to test against, so no helper is injected.
        if (marker.isEmpty()) return source;

        // True selects the block marker and false selects 1.0, so only the block branch of the
        // helper can fire here. That is why the texture colour argument can simply be
        // iris_FragData0.rgb.
        String markerExpression = "((" + marker + ") ? (254.0 / 255.0) : 1.0)";
        String patched = declarationBeforeMain(source, MARKER_FUNCTION);
        return statementAtMainEnd(patched,
                "\niris_FragData0 = bielgg_apply_negative_oculus(iris_FragData0, iris_FragData0.rgb, "
                        + markerExpression + ");\n");
    }

    /**
     * " || " is added only once a term already exists, so the expression never starts with an
     * operator.
     */
    private static void appendGlobalMarkerTest(StringBuilder marker, String source, String identifier) {
        if (!hasGlobalVec4(source, identifier)) return;
        if (!marker.isEmpty()) marker.append(" || ");
        marker.append("abs(").append(identifier).append(".a - (254.0 / 255.0)) < 0.0025");
    }

    private static boolean hasGlobalVec4(String source, String identifier) {
        int[] main = findMain(source);
        int prefix = main == null ? source.length() : main[0];
        // Accepts an optional layout(...) qualifier and an optional interpolation qualifier, then
        // in, varying or uniform, then vec4 and the exact identifier.
        Pattern declaration = Pattern.compile("(?m)^\\s*(?:layout\\s*\\([^;\\n]*\\)\\s*)?"
                + "(?:(?:flat|smooth|noperspective)\\s+)?(?:in|varying|uniform)\\s+vec4\\s+"
                + Pattern.quote(identifier) + "\\b");
        // The substring starts at index 0, so match positions also index the full source for the
        // depth and comment checks.
        Matcher matcher = declaration.matcher(source.substring(0, prefix));
        while (matcher.find()) {
            // Depth zero rejects matches inside struct or function bodies, and the comment check
            // rejects commented-out declarations.
            if (braceDepthAt(source, matcher.start()) == 0 && isCodePosition(source, matcher.start())) {
                return true;
            }
        }
        return false;
    }

    private static int braceDepthAt(String source, int limit) {
        int depth = 0;
        boolean line = false;
        boolean block = false;
        for (int i = 0; i < limit; i++) {
            char c = source.charAt(i);
            // Lookahead stops at limit, so a comment opener split across limit is not counted.
            char next = i + 1 < limit ? source.charAt(i + 1) : '\0';
            if (line) {
                if (c == '\n') line = false;
            } else if (block) {
                if (c == '*' && next == '/') {
                    block = false;
                    i++;
                }
            } else if (c == '/' && next == '/') {
                line = true;
                i++;
            } else if (c == '/' && next == '*') {
                block = true;
                i++;
            } else if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth = Math.max(0, depth - 1);
            }
        }
        return depth;
    }

    private static String textureColorExpression(String source) {
        return Pattern.compile("\\bvec[34]\\s+colorP\\b").matcher(source).find()
                ? "colorP.rgb" : "iris_FragData0.rgb";
    }

    /**
     * Linear lookup by key name; it returns null both for a missing stage and for a stage mapped
     * to null.
     */
    private static String source(Map<?, String> map, String stage) {
        for (Map.Entry<?, String> entry : map.entrySet()) {
            if (stage.equals(entry.getKey().toString())) return entry.getValue();
        }
        return null;
    }

    private static String declarationBeforeMain(String source, String declaration) {
        int[] main = findMain(source);
        if (main == null) return source;
        // Inserted directly before "void", so each declaration string supplies its own trailing
        // newline.
        return source.substring(0, main[0]) + declaration + source.substring(main[0]);
    }

    private static String statementAtMainStart(String source, String statement) {
        int[] main = findMain(source);
        if (main == null) return source;
        // main[1] sits just after the opening brace, so the statement becomes the first line of
        // the body.
        return source.substring(0, main[1]) + "\n" + statement + source.substring(main[1]);
    }

    private static String statementAtMainEnd(String source, String statement) {
        int[] main = findMain(source);
        if (main == null) return source;
        // main[1] - 1 is the '{' of main, which matchingBrace needs as its starting point.
        int close = matchingBrace(source, main[1] - 1);
        // Unbalanced braces leave the source unchanged instead of inserting at a guessed position.
        if (close < 0) return source;
        return source.substring(0, close) + statement + source.substring(close);
    }

    private static int[] findMain(String source) {
        Matcher matcher = MAIN.matcher(source);
        // Matches inside comments are skipped, so a commented-out "void main() {" above the real
        // one is ignored.
        while (matcher.find()) {
            if (isCodePosition(source, matcher.start())) return new int[]{matcher.start(), matcher.end()};
        }
        return null;
    }

    private static boolean isCodePosition(String source, int target) {
        boolean line = false;
        boolean block = false;
        for (int i = 0; i < target; i++) {
            char c = source.charAt(i);
            char next = i + 1 < target ? source.charAt(i + 1) : '\0';
            if (line) {
                if (c == '\n') line = false;
            } else if (block) {
                if (c == '*' && next == '/') {
                    block = false;
                    i++;
                }
            } else if (c == '/' && next == '/') {
                line = true;
                i++;
            } else if (c == '/' && next == '*') {
                block = true;
                i++;
            }
        }
        return !line && !block;
    }

    private static int matchingBrace(String source, int open) {
        int depth = 0;
        boolean line = false;
        boolean block = false;
        // The scan starts on the '{' itself, so depth becomes 1 at once. The brace that brings it
        // back to 0 is main's closing brace, and -1 means none was found.
        for (int i = open; i < source.length(); i++) {
            char c = source.charAt(i);
            char next = i + 1 < source.length() ? source.charAt(i + 1) : '\0';
            if (line) {
                if (c == '\n') line = false;
            } else if (block) {
                if (c == '*' && next == '/') {
                    block = false;
                    i++;
                }
            } else if (c == '/' && next == '/') {
                line = true;
                i++;
            } else if (c == '/' && next == '*') {
                block = true;
                i++;
            } else {
                if (c == '{') depth++;
                if (c == '}' && --depth == 0) return i;
            }
        }
        return -1;
    }
}
