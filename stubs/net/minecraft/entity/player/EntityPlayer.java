// Stand-in for the host (1.12 EntityPlayer): a named player with an inventory behind its hands and armour, a game mode
// and experience; it ticks what it carries, right-clicks entities; creative players are not hurt by ordinary damage;
// touching entities are told of the player each tick.
package net.minecraft.entity.player;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.entity.LivingEntity;

public abstract class EntityPlayer extends LivingEntity {
    private final String name;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71090_bL;
    private int experienceTotal;

    protected EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    /** A player hits with its attack damage, one point bare-handed plus what the held item adds; it swings at its attack speed. */
    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110140_aT(SharedMonsterAttributes.field_188790_f);
    }

    /**
     * 1.12 attackTargetEntityWithCurrentItem: the held item's modifiers are brought up to date, the target is hit with the
     * attack damage, and a living target hit is passed to the held item, which may wear out.
     */
    public void func_71059_n(Entity target) {
        updateEquipment();
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (damage <= 0.0F || !target.func_70097_a(DamageSource.func_76365_a(this), damage)) return;
        ItemStack held = func_184614_ca();
        if (!held.func_190926_b() && target instanceof EntityLivingBase living) {
            held.func_77961_a(living, this);
            if (held.func_190926_b()) func_184611_a(net.minecraft.util.EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    @Override public String func_70005_c_() { return name; }
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    public boolean func_175149_v() { return false; }
    public void func_71023_q(int amount) { experienceTotal += amount; }
    /** Counts a statistic; the stand-in keeps no statistics, as nothing reads them. */
    public void func_71029_a(net.minecraft.stats.StatBase stat) { }

    @Override public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c);
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return field_71071_by.field_70460_b.get(slot.func_188454_b());
    }
    @Override public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (stack == null) stack = ItemStack.field_190927_a;
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    @Override protected boolean hostHurt(DamageSource source, float amount) {
        return (!func_184812_l_() || source.func_76357_e()) && super.hostHurt(source, amount);
    }

    /**
     * 1.12 interactOn: the entity's own interaction first, else the held item's on a living entity; an item used up
     * leaves the hand empty.
     */
    public EnumActionResult func_190775_a(Entity entity, EnumHand hand) {
        if (entity.func_184230_a(this, hand)) return EnumActionResult.SUCCESS;
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && entity instanceof EntityLivingBase living && stack.func_77973_b().func_111207_a(stack, this, living, hand)) {
            if (stack.func_190926_b()) func_184611_a(hand, ItemStack.field_190927_a);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    /**
     * Each stack the player carries ticks with its inventory index: 0-35 the main slots (the selected one is held),
     * 36-39 the armour from feet to head, 40 the off hand.
     */
    protected void tickInventory() {
        List<List<ItemStack>> parts = List.of(field_71071_by.field_70462_a, field_71071_by.field_70460_b, field_71071_by.field_184439_c);
        int index = 0;
        for (List<ItemStack> part : parts) {
            for (int i = 0; i < part.size(); i++, index++) {
                ItemStack stack = part.get(i);
                if (!stack.func_190926_b()) stack.func_77945_a(field_70170_p, this, index, part == field_71071_by.field_70462_a && i == field_71071_by.field_70461_c);
            }
        }
    }

    /** Besides moving, a player ticks what it carries, meets the entities it touches, and its experience pick-up delay runs down. */
    @Override protected void hostAiStep() {
        tickInventory();
        super.hostAiStep();
        if (field_71090_bL > 0) field_71090_bL--;
        if (func_110143_aJ() > 0.0F) for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) {
            if (!e.field_70128_L) e.func_70100_b_(this);
        }
    }
}
