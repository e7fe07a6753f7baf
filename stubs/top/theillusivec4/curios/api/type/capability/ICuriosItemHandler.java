// Stand-in for the Curios API.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.*;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

/**
 * A concrete class here, whereas Curios declares this type as an interface; each wearer starts
 * with one empty stack per slot listed for its entity type.
 */
public class ICuriosItemHandler {
    private static Map<String, Set<String>> slotsByEntity;
    private final LivingEntity wearer;
    private final Map<String, ItemStack> stacks = new LinkedHashMap<>();
    private final Map<String, Multimap<Attribute, AttributeModifier>> applied = new HashMap<>();
    public ICuriosItemHandler(LivingEntity wearer) {
        this.wearer = wearer;
        ResourceLocation type = EntityType.m_20613_(wearer.getType());
        if (type != null) for (String entity : List.of(type.toString(), type.getPath())) slots().getOrDefault(entity, Set.of()).forEach(slot -> stacks.put(slot, ItemStack.EMPTY));
    }
    public boolean isEmpty() { return stacks.isEmpty(); }
    private static synchronized Map<String, Set<String>> slots() {
        if (slotsByEntity != null) return slotsByEntity;
        slotsByEntity = new HashMap<>();
        try {
            for (URI data : Collections.list(ICuriosItemHandler.class.getClassLoader().getResources("data")).stream().map(url -> URI.create(url.toString())).toList()) {
                if (data.getScheme().equals("jar")) try { FileSystems.newFileSystem(data, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
                try (Stream<Path> files = Files.walk(Path.of(data))) {
                    for (Path file : files.filter(f -> f.getParent().endsWith("curios/entities") && f.toString().endsWith(".json")).toList()) {
                        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                        for (JsonElement entity : json.getAsJsonArray("entities")) json.getAsJsonArray("slots").forEach(slot -> slotsByEntity.computeIfAbsent(entity.getAsString(), e -> new LinkedHashSet<>()).add(slot.getAsString()));
                    }
                }
            }
        } catch (Exception exception) { throw new IllegalStateException("Could not read the curios data", exception); }
        return slotsByEntity;
    }
    /**
     * Only index 0 of a known slot is stored, and any other index or slot identifier is silently
     * ignored, whereas a Curios slot type can hold several stacks.
     */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        SlotContext context = new SlotContext(identifier, wearer, index, false, true);
        Optional<ICurio> curio = CuriosApi.getCurio(stack).resolve();
        if (!stacks.containsKey(identifier) || index != 0 || curio.isPresent() && !curio.get().canEquip(context)) return;
        Multimap<Attribute, AttributeModifier> old = applied.remove(identifier), added = curio.map(c -> c.getAttributeModifiers(context, UUID.nameUUIDFromBytes(identifier.getBytes()))).orElse(ImmutableMultimap.of());
        if (old != null) wearer.getAttributes().removeAttributeModifiers(old);
        wearer.getAttributes().addTransientAttributeModifiers(added);
        applied.put(identifier, added);
        stacks.put(identifier, stack);
    }
    public Optional<ItemStack> findFirstCurio(Item item) { return stacks.values().stream().filter(s -> s.is(item)).findFirst(); }
}
