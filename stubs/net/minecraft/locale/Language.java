// Stand-in for Minecraft.
package net.minecraft.locale;

import java.util.Map;

public class Language {
    /**
     * Starts with no entries, so every key comes back unchanged until inject is called;
     * Minecraft's default instance holds the bundled English translations.
     */
    private static volatile Language instance = new Language(Map.of());
    private final Map<String, String> entries;

    public Language(Map<String, String> entries) { this.entries = Map.copyOf(entries); }
    public static Language getInstance() { return instance; }
    public static void inject(Language language) { instance = language; }
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
