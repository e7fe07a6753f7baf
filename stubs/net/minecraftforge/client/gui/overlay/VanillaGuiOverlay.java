// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    HOTBAR, CHAT_PANEL;
    private final NamedGuiOverlay type = new NamedGuiOverlay();
    public NamedGuiOverlay type() { return type; }
}
