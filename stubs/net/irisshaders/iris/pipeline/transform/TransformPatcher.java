// Stand-in for Oculus.
package net.irisshaders.iris.pipeline.transform;

import java.util.*;

public class TransformPatcher {
    public enum PatchShaderType { VERTEX, GEOMETRY, TESS_CONTROL, TESS_EVAL, FRAGMENT }
    /**
     * Here only the fragment output is rewritten and the name, alpha test, inputs and texture map
     * are ignored; Iris transforms every stage using them.
     */
    public static Map<PatchShaderType, String> patchSodium(String name, String vertex, String geometry, String tessControl, String tessEval, String fragment, Object alphaTest, Object inputs, Object textureMap) { return patch(vertex, geometry, tessControl, tessEval, fragment); }
    public static Map<PatchShaderType, String> patchVanilla(String name, String vertex, String geometry, String tessControl, String tessEval, String fragment, Object alphaTest, boolean hasChunkOffset, boolean isLines, Object inputs, Object textureMap) { return patch(vertex, geometry, tessControl, tessEval, fragment); }
    private static Map<PatchShaderType, String> patch(String... sources) {
        Map<PatchShaderType, String> program = new EnumMap<>(PatchShaderType.class);
        for (PatchShaderType type : PatchShaderType.values()) if (sources[type.ordinal()] != null) program.put(type, sources[type.ordinal()]);
        String f = program.get(PatchShaderType.FRAGMENT);
        if (f != null && !f.contains("iris_FragData0")) {
            int start = f.startsWith("#version") ? f.indexOf('\n') + 1 : 0;
            program.put(PatchShaderType.FRAGMENT, f.substring(0, start) + "layout(location = 0) out vec4 iris_FragData0;\n" + f.substring(start).replaceAll("gl_FragColor|gl_FragData\\[0\\]", "iris_FragData0"));
        }
        return program;
    }
}
