/*
 * Rewrites two Embeddium terrain shader sources as they load. The vertex shader gains a flat
 * output carrying the vertex color's alpha, and the fragment shader gains the FUNCTIONS code plus
 * a call that recolors diffuseColor just before fog is applied. Each edit is a plain string
 * replacement of an exact line, so if a target line is absent that step silently changes nothing.
 */
package com.example.chaotic_world_content.mixin.client.embeddium;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Patches Embeddium's opaque terrain shaders so vertices carrying a
 * negative-light marker in their color alpha are recolored in the fragment
 * stage.
 */
@Pseudo
@Mixin(targets = "me.jellysquid.mods.sodium.client.gl.shader.ShaderLoader", remap = false)
public abstract class EmbeddiumNegativeLightShaderLoaderMixin {
    /**
     * Must match the shader text exactly; the copy inserted after it keeps the raw texture sample
     * apart from any later changes to diffuseColor.
     */
    private static final String TEXTURE_LINE =
            "vec4 diffuseColor = texture(u_BlockTex, v_TexCoord, v_MaterialMipBias);";
    private static final String OUTPUT_LINE =
            "fragColor = _linearFog(diffuseColor, v_FragDistance, u_FogColor, u_FogStart, u_FogEnd);";
    /**
     * Markers sit 1/255 ≈ 0.0039 apart, so the 0.0025 tolerance never matches a neighbouring code.
     * Near-grey vertex tints (channel spread under 0.015) are dropped to white. Water keeps only
     * the texture's luminance, mapped onto a ramp between fixed colours. Lava becomes pure black
     * or white at luminance 0.52. Other marked surfaces are inverted, their saturation pushed by
     * 1.75 and brightened by the 0.62 power.
     */
    private static final String FUNCTIONS = """

const float BIELGG_BLOCK_MARKER = 254.0 / 255.0;
const float BIELGG_WATER_MARKER = 253.0 / 255.0;
const float BIELGG_LAVA_MARKER = 252.0 / 255.0;
const float BIELGG_FLUID_MARKER = 251.0 / 255.0;

bool bielgg_sodium_matches(float value, float marker) {
    return abs(value - marker) < 0.0025;
}

vec4 bielgg_sodium_negative(vec4 litColor, vec4 textureColor, vec4 vertexColor, float marker) {
    bool block = bielgg_sodium_matches(marker, BIELGG_BLOCK_MARKER);
    bool water = bielgg_sodium_matches(marker, BIELGG_WATER_MARKER);
    bool lava = bielgg_sodium_matches(marker, BIELGG_LAVA_MARKER);
    bool fluid = bielgg_sodium_matches(marker, BIELGG_FLUID_MARKER);
    if (!(block || water || lava || fluid)) return litColor;

    float tintScale = max(max(max(vertexColor.r, vertexColor.g), vertexColor.b), 0.001);
    vec3 tint = vertexColor.rgb / tintScale;
    if (max(abs(tint.r - tint.g), abs(tint.g - tint.b)) < 0.015) tint = vec3(1.0);
    vec3 source = clamp(textureColor.rgb * tint, 0.0, 1.0);

    if (water) {
        float detail = dot(textureColor.rgb, vec3(0.2126, 0.7152, 0.0722));
        float body = smoothstep(0.08, 0.72, detail);
        float crest = pow(smoothstep(0.48, 0.96, detail), 2.15);
        vec3 negativeWater = mix(vec3(0.018, 0.010, 0.105), vec3(0.105, 0.052, 0.315), body);
        negativeWater = mix(negativeWater, vec3(0.735, 0.655, 1.000), crest * 0.92);
        litColor.rgb = mix(litColor.rgb, negativeWater, 0.995);
    } else if (lava) {
        float luminance = dot(source, vec3(0.2126, 0.7152, 0.0722));
        litColor.rgb = vec3(step(0.52, luminance));
    } else {
        vec3 negative = vec3(1.0) - source;
        float luminance = dot(negative, vec3(0.2126, 0.7152, 0.0722));
        negative = clamp(mix(vec3(luminance), negative, 1.75), 0.0, 1.0);
        litColor.rgb = mix(litColor.rgb, pow(negative, vec3(0.62)), 0.985);
    }

#ifdef USE_VANILLA_COLOR_FORMAT
    litColor.a = clamp(litColor.a / marker, 0.0, 1.0);
#endif
    return litColor;
}
""";

    @Inject(
            method = "getShaderSource",
            at = @At("RETURN"),
            cancellable = true,
            remap = false)
    private static void bielgg$injectNegativeTerrainShader(
            ResourceLocation location,
            CallbackInfoReturnable<String> cir) {
        // Only shader sources in the sodium namespace are touched.
        if (!"sodium".equals(location.m_135827_())) {
            return;
        }
        String source = cir.getReturnValue();
        // The contains check keeps an already patched source from getting the functions a second
        // time.
        if (source == null || source.contains("bielgg_sodium_negative")) {
            return;
        }
        if ("blocks/block_layer_opaque.vsh".equals(location.m_135815_())) {
            // flat turns off interpolation, so each fragment gets one vertex's exact marker rather
            // than a blend that could fall outside the tolerance.
            source = source.replace("out vec4 v_Color;", "out vec4 v_Color;\nflat out float bielgg_VertexMarker;");
            // Reads _vert_color.a right after _vert_init(), which is where this line is inserted.
            source = source.replace("_vert_init();", "_vert_init();\n    bielgg_VertexMarker = _vert_color.a;");
            cir.setReturnValue(source);
            return;
        }
        if (!"blocks/block_layer_opaque.fsh".equals(location.m_135815_())) {
            return;
        }
        source = source.replace("in vec4 v_Color;", "in vec4 v_Color;\nflat in float bielgg_VertexMarker;");
        source = source.replace(
                TEXTURE_LINE,
                TEXTURE_LINE + "\n    vec4 bielggTextureColor = diffuseColor;");
        // Inserting the functions right after the fragColor declaration places them above the call
        // added below.
        source = source.replace("out vec4 fragColor;", "out vec4 fragColor;\n" + FUNCTIONS);
        // Recoloring happens before _linearFog, so fog still blends over the negative colors.
        source = source.replace(
                OUTPUT_LINE,
                "diffuseColor = bielgg_sodium_negative(diffuseColor, bielggTextureColor, "
                        + "v_Color, bielgg_VertexMarker);\n    " + OUTPUT_LINE);
        // Only these two patched sources replace the return value; other sodium shaders keep
        // theirs.
        cir.setReturnValue(source);
    }
}
