// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.model;

import java.util.*;
import net.minecraft.core.*;

/**
 * Holds plain positions and UVs; the game packs vertex data into ints and has no face or cube
 * builders.
 */
public record BakedQuad(float[] positions, float[] uvs, Direction direction) {
    public static BakedQuad face(Direction side, float[] from, float[] to, float[] uv) {
        int k = side.getAxis().ordinal(), i = (k + 1) % 3, j = (k + 2) % 3;
        boolean positive = side.getStepX() + side.getStepY() + side.getStepZ() > 0;
        float[] p = new float[12], t = new float[8];
        for (int c = 0; c < 4; c++) {
            int n = positive ? c : (4 - c) % 4, a = n == 1 || n == 2 ? 1 : 0, b = n >= 2 ? 1 : 0;
            p[c * 3 + k] = positive ? to[k] : from[k];
            p[c * 3 + i] = a == 0 ? from[i] : to[i];
            p[c * 3 + j] = b == 0 ? from[j] : to[j];
            t[c * 2] = uv[a * 2];
            t[c * 2 + 1] = uv[3 - b * 2];
        }
        return new BakedQuad(p, t, side);
    }
    public static List<BakedQuad> cube(float[] from, float[] to) {
        List<BakedQuad> quads = new ArrayList<>();
        for (Direction side : Direction.values()) quads.add(face(side, from, to, new float[]{0, 0, 1, 1}));
        return quads;
    }
}
