/*
 * Tells whether a mod with the id roaring is loaded by asking Forge's mod list.
 */
package com.example.chaotic_world_content.compat;

import net.minecraftforge.fml.ModList;

public final class ContentAvailability {
    private ContentAvailability() {}

    public static boolean roaringLoaded() {
        return ModList.get().isLoaded("roaring");
    }
}
