// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

/**
 * Only a name and texture; the game's types carry render state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110457_() { return new RenderType("cutout_mipped", null); }
    public static RenderType m_110463_() { return new RenderType("cutout", null); }
    public static RenderType m_110466_() { return new RenderType("translucent", null); }
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); }
}
