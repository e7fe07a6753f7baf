// Stand-in for Forge.
package net.minecraftforge.common;

public class ToolActions { public static final ToolAction PICKAXE_DIG = ToolAction.get("pickaxe_dig"); }
