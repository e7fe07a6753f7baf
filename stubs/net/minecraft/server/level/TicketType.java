// Stand-in for Minecraft.
package net.minecraft.server.level;

/**
 * Holds only a name, with no comparator or timeout as Minecraft's ticket types have.
 */
public record TicketType<T>(String name) {
    public static final TicketType<Integer> POST_TELEPORT = new TicketType<>("post_teleport");
}
