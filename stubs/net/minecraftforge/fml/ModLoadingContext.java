// Stand-in for Forge.
package net.minecraftforge.fml;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }
    public void setActiveNamespace(String namespace) { activeNamespace = namespace; }
}
