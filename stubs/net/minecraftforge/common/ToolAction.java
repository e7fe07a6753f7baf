// Stand-in for Forge.
package net.minecraftforge.common;

/**
 * Makes a new record on each call, where Forge hands back one cached instance per name; equality
 * by name still holds.
 */
public record ToolAction(String name) { public static ToolAction get(String name) { return new ToolAction(name); } }
