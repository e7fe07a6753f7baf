#version 330 core

uniform sampler2D u_BlockTex;
uniform vec4 u_FogColor;
uniform float u_FogStart;
uniform float u_FogEnd;

in vec4 v_Color;
in vec2 v_TexCoord;
in float v_MaterialMipBias;
in float v_FragDistance;

out vec4 fragColor;

vec4 _linearFog(vec4 color, float distance, vec4 fogColor, float start, float end) {
    float amount = clamp((distance - start) / (end - start), 0.0, 1.0);
    return vec4(mix(color.rgb, fogColor.rgb, amount * fogColor.a), color.a);
}

void main() {
    vec4 diffuseColor = texture(u_BlockTex, v_TexCoord, v_MaterialMipBias);
    diffuseColor *= v_Color;
    fragColor = _linearFog(diffuseColor, v_FragDistance, u_FogColor, u_FogStart, u_FogEnd);
}
