// Stand-in for the host (1.12 EntityPlayer): a named player with an inventory behind its hands, a game mode and
// experience; creative players are not hurt by ordinary damage; touching entities are told of the player each tick.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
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

    /** A player hits with its attack damage, one point bare-handed plus what the held item adds. */
    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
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
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.field_70462_a.get(field_71071_by.selected);
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return super.func_184582_a(slot);
    }
    @Override public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (stack == null) stack = ItemStack.field_190927_a;
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.selected, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else super.func_184201_a(slot, stack);
    }

    @Override protected boolean hostHurt(DamageSource source, float amount) {
        return (!func_184812_l_() || source.func_76357_e()) && super.hostHurt(source, amount);
    }

    /** Besides moving, a player meets the entities it touches, and its experience pick-up delay runs down. */
    @Override protected void hostAiStep() {
        super.hostAiStep();
        if (field_71090_bL > 0) field_71090_bL--;
        for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) {
            if (!e.field_70128_L) e.func_70100_b_(this);
        }
    }
}
