// Stand-in for GeckoLib.
package software.bernie.geckolib.cache.object;

import java.util.*;
import net.minecraft.client.renderer.block.model.*;

public class GeoBone {
    /**
     * Holds baked quads directly, whereas GeckoLib bones hold GeoCube objects built from the model
     * file.
     */
    public final List<BakedQuad> quads = new ArrayList<>();
    public final List<GeoBone> children = new ArrayList<>();
    public final String name;
    public final float[] pivot;
    public float rotX, rotY, rotZ, scaleX = 1, scaleY = 1, scaleZ = 1;
    public boolean hidden;
    public GeoBone(String name, float[] pivot, float[] rotation) { this.name = name; this.pivot = pivot; rotX = rotation[0]; rotY = rotation[1]; rotZ = rotation[2]; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public void setRotX(float v) { rotX = v; }
    public void setRotY(float v) { rotY = v; }
    public void setRotZ(float v) { rotZ = v; }
    public void setScaleX(float v) { scaleX = v; }
    public void setScaleY(float v) { scaleY = v; }
    public void setScaleZ(float v) { scaleZ = v; }
}
