// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) { super(context, new PlayerModel<>(slim), 0.5F); }
    /**
     * Fixed default skin per model; the game uses the player's own skin.
     */
    public ResourceLocation getTextureLocation(AbstractClientPlayer player) { return new ResourceLocation("textures/entity/player/" + (model.slim ? "slim/alex.png" : "wide/steve.png")); }
}
