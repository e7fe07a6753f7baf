// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final int containerId;
    /**
     * The menu type is ignored here, unlike Minecraft, which keeps it and returns it from getType.
     */
    protected AbstractContainerMenu(Object menuType, int containerId) { this.containerId = containerId; }
}
