// Stand-in for the Curios API.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public interface ICurio {
    ItemStack getStack();
    default boolean canEquip(SlotContext slotContext) { return true; }
    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) { return ImmutableMultimap.of(); }
}
