// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold, boolean italic, boolean underlined, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, false, false, false, null);

    public ClickEvent getClickEvent() { return clickEvent; }
    public Style withColor(TextColor c) { return new Style(c, bold, italic, underlined, clickEvent); }
    public Style withColor(ChatFormatting f) { return withColor(TextColor.fromLegacyFormat(f)); }
    public Style withBold(boolean b) { return new Style(color, b, italic, underlined, clickEvent); }
    public Style withItalic(boolean i) { return new Style(color, bold, i, underlined, clickEvent); }
    public Style withClickEvent(ClickEvent e) { return new Style(color, bold, italic, underlined, e); }
    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> withBold(true);
            case ITALIC -> withItalic(true);
            case UNDERLINE -> new Style(color, bold, italic, true, clickEvent);
            case RESET -> EMPTY;
            default -> f.isColor() ? withColor(f) : this;
        };
    }
}
