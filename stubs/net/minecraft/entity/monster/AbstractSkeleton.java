// Stand-in for the host (1.12 AbstractSkeleton): an undead 0.6 x 1.99 mob of the base chain at speed 0.25 that spawns
// with a bow and shoots arrows; it reassesses its weapon goal when built, spawned, loaded or given a main-hand item.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;

public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    public AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, World world) { super(type, world); init(); }
    public AbstractSkeleton(World world) { super(world); init(); }

    private void init() {
        if (getType() == null) func_70105_a(0.6F, 1.99F);
        reassessWeaponGoal();
    }

    /** Picks the goal for the held weapon; the plain skeleton's own goals are not kept here. */
    public void reassessWeaponGoal() { }

    @Override public boolean func_70662_br() { return true; }

    @Override public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        data = super.func_180482_a(difficulty, data);
        func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151031_f));
        reassessWeaponGoal();
        return data;
    }

    @Override public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        super.func_184201_a(slot, stack);
        if (slot == EntityEquipmentSlot.MAINHAND && field_70170_p != null && !field_70170_p.field_72995_K) reassessWeaponGoal();
    }

    @Override protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        reassessWeaponGoal();
    }

    /** Shoots an arrow from the eyes at a third of the target's height, with the skeleton's spread by difficulty. */
    @Override public void func_82196_d(EntityLivingBase target, float power) {
        Arrow arrow = new Arrow(field_70170_p);
        arrow.m_5602_(this);
        arrow.func_70107_b(field_70165_t, field_70163_u + func_70047_e() - 0.1D, field_70161_v);
        int difficulty = field_70170_p.func_175659_aa().func_151525_a();
        arrow.setBaseDamage(power * 2.0F + field_70146_Z.nextGaussian() * 0.25D + difficulty * 0.11F);
        double dx = target.field_70165_t - field_70165_t;
        double dy = target.func_174813_aQ().minY + target.field_70131_O / 3.0F - arrow.field_70163_u;
        double dz = target.field_70161_v - field_70161_v;
        arrow.func_70186_c(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 1.6F, 14 - difficulty * 4);
        func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (field_70146_Z.nextFloat() * 0.4F + 0.8F));
        field_70170_p.func_72838_d(arrow);
    }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.25D);
    }
}
