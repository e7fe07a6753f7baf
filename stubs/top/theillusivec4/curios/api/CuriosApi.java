// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.util.*;

public final class CuriosApi {
    private static final Capability<ICurio> ITEM = new Capability<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());
    public static ICapabilityProvider createCurioProvider(ICurio curio) {
        return new ICapabilityProvider() { public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return ITEM.orEmpty(capability, LazyOptional.of(() -> curio)); } };
    }
    public static LazyOptional<ICurio> getCurio(ItemStack stack) { return stack.getCapability(ITEM); }
    /**
     * Unlike Curios, which reads the entity's inventory capability, this stub keeps one inventory
     * per entity in a static weak map.
     */
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { ICuriosItemHandler inventory = INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new); return LazyOptional.of(() -> inventory.isEmpty() ? null : inventory); }
    public static ICuriosHelper getCuriosHelper() { return (item, entity) -> getCuriosInventory(entity).resolve().flatMap(inventory -> inventory.findFirstCurio(item)); }
}
