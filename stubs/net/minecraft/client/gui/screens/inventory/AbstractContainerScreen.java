// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, f_97735_, f_97736_;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); this.menu = menu; }
    protected void m_7856_() { f_97735_ = (width - imageWidth) / 2; f_97736_ = (height - imageHeight) / 2; }
    /**
     * Only background and widgets are drawn; Minecraft also draws slots, labels and tooltips.
     */
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) { m_7286_(gui, partialTick, mouseX, mouseY); super.render(gui, mouseX, mouseY, partialTick); }
    protected abstract void m_7286_(GuiGraphics gui, float partialTick, int mouseX, int mouseY);
}
