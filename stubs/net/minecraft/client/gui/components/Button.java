// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class Button {
    public boolean f_93623_ = true, f_93624_ = true;
    public int x, y;
    protected int width = 150, height = 20;
    private final Component message;
    private final OnPress onPress;
    protected Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void render(GuiGraphics gui) {
        if (!f_93624_) return;
        // Hover is ignored, so only the active or inactive texture row is used, whereas Minecraft
        // also has a hovered row.
        gui.blit(new ResourceLocation("textures/gui/widgets.png"), x, y, 0, f_93623_ ? 66 : 46, width, height);
        if (!message.getString().isEmpty()) gui.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
    public boolean mouseClicked(double mx, double my, int button) {
        if (button != 0 || !f_93623_ || !f_93624_ || mx < x || my < y || mx >= x + width || my >= y + height) return false;
        // No click sound plays before the press handler, unlike Minecraft.
        onPress.onPress(this);
        return true;
    }
    public interface OnPress { void onPress(Button button); }
    public static class Builder {
        private final Button button;
        Builder(Button button) { this.button = button; }
        public Builder m_252987_(int x, int y, int width, int height) { button.x = x; button.y = y; button.width = width; button.height = height; return this; }
        public Button m_253136_() { return button; }
    }
}
