/*
 * Makes a held cannon that, when used on the server, fires nine projectile entities fanned around
 * the player's view, plays two sounds and puts the item on cooldown. fireBurst builds a right/up
 * frame from the look vector and spreads the shots across nine horizontal steps and three
 * repeating rows with small random jitter. It raises per-shot damage when the player wears the NEO
 * chestplate in the chest slot. Use has a fixed duration of 14 with a bow pose, and finishing
 * returns the stack unchanged. The client gets a custom renderer created on first request, and
 * GeckoLib gets the instance cache but no controllers.
 */
package com.example.chaotic_world_content.spamton;

import com.example.chaotic_world_content.client.spamton.NeoCannonItemRenderer;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * NEO 大炮(GeckoLib 渲染)。
 *
 * 右键沿视线发射一轮 9 发弹幕；穿戴 NEO 胸甲时每发伤害更高。
 */
public final class NeoCannonItem extends Item implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public NeoCannonItem(Properties p) { super(p); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The same stack is returned on both sides; only the server branch spawns shots and plays
        // sounds, so the client creates no copies of its own.
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        if (level instanceof ServerLevel serverLevel) {
            fireBurst(serverLevel, player);
            level.m_5594_(null, player.m_20183_(), SpamtonNeoRegistry.CANNON.get(), SoundSource.PLAYERS, 1.8F, 0.92F);
            level.m_5594_(null, player.m_20183_(), SpamtonNeoRegistry.PIPIS.get(), SoundSource.PLAYERS, 1.25F, 1.12F);
            player.m_36335_().m_41524_(this, 18);
        }
        return InteractionResultHolder.m_19096_(stack);
    }

    private void fireBurst(ServerLevel level, Player player) {
        // 方向基于玩家视线；垂直俯仰时横向向量退化，改用固定 X 轴。
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0));
        // A squared length under 0.001 means the look is nearly parallel to world up, where the
        // cross product collapses toward zero.
        if (right.m_82556_() < 0.001) right = new Vec3(1, 0, 0);
        right = right.m_82541_();
        // up is perpendicular to both right and look, completing the frame that the offsets below
        // are measured in.
        Vec3 up = right.m_82537_(look).m_82541_();
        // Shots start 1.15 blocks ahead of the eyes and 0.18 lower.
        Vec3 origin = player.m_146892_().m_82549_(look.m_82490_(1.15)).m_82520_(0, -0.18, 0);
        // 穿戴 NEO 胸甲时每发伤害更高。
        float damage = hasNeoBody(player) ? 28.0F : 20.0F;
        var random = level.f_46441_;
        for (int i = 0; i < 9; i++) {
            // side runs from -0.22 at i=0 through 0 at i=4 to +0.22 at i=8, plus Gaussian noise
            // scaled by 0.018.
            double side = (i - 4) * 0.055 + random.m_188583_() * 0.018;
            // i % 3 cycles 0, 1, 2, so vertical steps -0.05, 0, +0.05 across consecutive shots,
            // plus Gaussian noise scaled by 0.015.
            double vertical = ((i % 3) - 1) * 0.050 + random.m_188583_() * 0.015;
            // 在视线方向上加入小幅横向/纵向偏移。
            Vec3 direction = look.m_82549_(right.m_82490_(side)).m_82549_(up.m_82490_(vertical)).m_82541_();
            // Each shot is configured with the direction scaled by 0.82 and the damage chosen
            // above, 20 or 28 with the chestplate.
            var pipis = new SpamtonNeoAttackEntity(level).configure(
                    4, player, null, 100, 0.78f, direction.m_82490_(0.82), damage);
            // 出生点按同样的偏移错开。
            pipis.m_146884_(origin.m_82549_(right.m_82490_(side * 2.0)).m_82549_(up.m_82490_(vertical * 2.0)));
            // Each entity is added right after it is placed, giving nine separate entities per
            // burst.
            level.m_7967_(pipis);
        }
    }

    private static boolean hasNeoBody(Player player) {
        // Only the chest slot is checked, so the bonus needs the chestplate worn, not held.
        return player.m_6844_(EquipmentSlot.CHEST).m_150930_(SpamtonNeoRegistry.NEO_BODY.get());
    }

    @Override
    public int m_8105_(ItemStack stack) { return 14; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BOW; }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private NeoCannonItemRenderer renderer;
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request and then reused by this extension object.
                if (this.renderer == null) this.renderer = new NeoCannonItemRenderer();
                return this.renderer;
            }
        });
    }

    /**
     * No controllers are registered, so GeckoLib has nothing to drive for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Fixed text only; the damage values used in fireBurst are not passed into these lines.
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_cannon.use").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_cannon.damage").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_cannon.body_bonus").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
