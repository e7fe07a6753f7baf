// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.model.*;


public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected Entity currentEntity;
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;
    protected HumanoidModel<?> baseModel;
    public GeoArmorRenderer(GeoModel<T> model) { super(0); this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    public long getInstanceId(T animatable) { return Long.MAX_VALUE; }
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) { currentEntity = entity; currentStack = stack; currentSlot = slot; this.baseModel = baseModel; animatable = (T) stack.getItem(); }
    /**
     * Renders the model unposed; GeckoLib first copies the base model's limb angles and hides
     * bones by slot.
     */
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { actuallyRender(pose, animatable, buffer, 0, light); }
}
