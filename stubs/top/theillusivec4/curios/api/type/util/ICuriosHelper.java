// Stand-in for the Curios API.
package top.theillusivec4.curios.api.type.util;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface ICuriosHelper { Optional<ItemStack> findEquippedCurio(Item item, LivingEntity entity); }
