// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public final class Sheets {
    /**
     * This builds a new RenderType on each call; Minecraft returns one cached constant.
     */
    public static RenderType m_110791_() { return new RenderType("entity_translucent_cull", new ResourceLocation("textures/atlas/blocks.png")); }
}
