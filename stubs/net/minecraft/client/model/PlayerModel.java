// Stand-in for Minecraft.
package net.minecraft.client.model;

public class PlayerModel<T extends net.minecraft.world.entity.LivingEntity> extends HumanoidModel<T> {
    public final boolean slim;
    /**
     * No sleeve, jacket or trouser layers, unlike Minecraft.
     */
    public PlayerModel(boolean slim) { super(0); this.slim = slim; }
}
