#version 330 core

in vec3 a_Position;
in vec4 a_Color;
in vec2 a_TexCoord;

uniform mat4 u_ProjectionMatrix;
uniform mat4 u_ModelViewMatrix;
uniform float u_MipBias;

out vec4 v_Color;
out vec2 v_TexCoord;
out float v_MaterialMipBias;
out float v_FragDistance;

vec3 _vert_position;
vec4 _vert_color;
vec2 _vert_tex;

void _vert_init() {
    _vert_position = a_Position;
    _vert_color = a_Color;
    _vert_tex = a_TexCoord;
}

void main() {
    _vert_init();
    v_Color = _vert_color;
    v_TexCoord = _vert_tex;
    v_MaterialMipBias = u_MipBias;
    v_FragDistance = length(_vert_position);
    gl_Position = u_ProjectionMatrix * u_ModelViewMatrix * vec4(_vert_position, 1.0);
}
