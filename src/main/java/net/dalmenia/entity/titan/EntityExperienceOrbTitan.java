/*
 * A heavy experience orb that falls under its own gravity, bounces, plays explosion sounds and
 * particles when it lands, and on server-side player contact spends its stored amount on repairing
 * Mending gear before passing the rest to the player. The count field holds that amount: it is set
 * by the five-argument constructor and saved and loaded together with age. Each tick raises count
 * to at least 100, applies gravity, moves the orb and damps its velocity, and on the server the
 * orb removes itself once age reaches 6000.
 */
package net.dalmenia.entity.titan;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityExperienceOrbTitan extends Entity
{
    /**
     * Ticks lived, incremented once per tick and saved under "Age"; on the server the orb is
     * removed once it reaches 6000.
     */
    private int age;
    /**
     * Experience carried by the orb, saved under "Count"; the tick raises any lower value to 100.
     */
    private int count;

    public EntityExperienceOrbTitan(EntityType<? extends EntityExperienceOrbTitan> entityType, World level) {
        super(level);
    }

    public EntityExperienceOrbTitan(World level, double posX, double posY, double posZ, int count) {

        // The chained constructor ignores the entity type and passes only the world to the
        // superclass.
        this(TheTitansNeoEntities.EXPERIENCE_ORB_TITAN.get(), level);
        this.func_70107_b(posX, posY, posZ);
        this.count = count;
    }

    protected void func_70088_a() {}

    public void func_70037_a(NBTTagCompound tag) { this.age = tag.func_74762_e("Age"); this.count = tag.func_74762_e("Count" ); }

    public void func_70014_b(NBTTagCompound tag) { tag.func_74768_a("Age", this.age); tag.func_74768_a("Count", this.count); }

    // Spends experience repairing a random damaged Mending item; returns what is left over.
    private int repairPlayerItems(EntityPlayerMP player, int value) {
        Map.Entry<EquipmentSlot, ItemStack> entry = EnchantmentHelper.getRandomItemWith(Enchantments.MENDING, player, (stack) -> {
            return !stack.func_190926_b() && stack.func_77951_h();
        });
        if (entry != null && !entry.getValue().func_190926_b()) {
            ItemStack itemstack = entry.getValue();
            // Each experience point restores two durability. For example, value 10 on an item with
            // damage 6 gives i = 20 and j = 6, and the leftover k = 10 - 6*10/20 = 7 is offered to
            // another Mending item.
            int i = value * 2;
            int j = Math.min(i, itemstack.func_77952_i());
            itemstack.func_77964_b(itemstack.func_77952_i() - j);
            if (j > 0) {
                // Integer division turns the repaired durability back into spent points, rounding
                // the points used down.
                int k = value - j * value / i;
                if (k > 0) {
                    return this.repairPlayerItems(player, k);
                }
            }

            return 0;
        } else {
            return value;
        }
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    public boolean isAttackable() {
        return false;
    }

    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) { return false; }

    protected void func_71061_d_() {}

    public void updateFluidHeightAndDoFluidPushing() {}

    /**
     * Landing always marks the orb as on ground, but sounds and particles play only for a positive
     * fall distance. The particle type depends on count: for example 1500 gives EXPLOSION_HUGE and
     * 2500 gives EXPLOSION_LARGE.
     */
    public void func_180430_e(float fallDistance, float multiplier) {
        this.setOnGround(true);
        if (fallDistance <= 0) {
            return;
        }
        this.func_184185_a(SoundEvents.field_187539_bB, 5.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
        this.func_184185_a(SoundEvents.field_187604_bf, 5.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
        this.field_70170_p.func_175688_a(this.count < 2000 ? EnumParticleTypes.EXPLOSION_HUGE : EnumParticleTypes.EXPLOSION_LARGE,
                this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N,
                this.field_70163_u + 3 + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70131_O,
                this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N,
                0.0, 0.0, 0.0);
    }

    public void func_70100_b_(EntityPlayer player) {
        // Pickup runs only on the server, so a client never repairs items or grants experience.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        // The pickup happens only when this player counter is zero; setting it to 2 blocks a
        // second orb from being taken at once.
        if (player.field_71090_bL == 0) {
            player.field_71090_bL = 2;
            this.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
            SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 5.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat()
            - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);

            // This cast assumes a server-side player, which the earlier client check guarantees.
            int i = this.repairPlayerItems((EntityPlayerMP) player, this.count);
            if (i > 0) {
                player.func_71023_q(i);
            }
            // The orb is removed after any pickup, whether or not some experience was left after
            // repairs.
            this.discard();
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (count < 100) count = 100;

        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        // Gravity of 0.03 is subtracted before moving, so a resting orb still gets pushed into the
        // ground and its landing is detected.
        this.setDeltaMovement(this.field_70159_w, this.field_70181_x - this.getDefaultGravity(), this.field_70179_y);
        this.offset(MoverType.SELF, this.getDeltaMovement());

        float f = 0.98F;

        if (this.onGround()) {
            BlockPos pos = this.getBlockPosBelowThatAffectsMyMovement();
            // On ground, horizontal drag uses the friction of the block below times 0.98; in the
            // air it is just 0.98.
            f = this.field_70170_p.func_180495_p(pos).func_177230_c().field_149765_K * 0.98F;
        }

        this.setDeltaMovement(this.field_70159_w * f, this.field_70181_x * 0.98, this.field_70179_y * f);

        if (this.onGround()) {
            // This makes the orb bounce: a vertical speed of -0.5 is damped to -0.49 and then
            // flipped to about 0.441.
            this.setDeltaMovement(this.field_70159_w, this.field_70181_x * -0.9, this.field_70179_y);
        }

        ++this.age;
        if (this.age >= 6000 && !this.field_70170_p.field_72995_K) {
            this.discard();
        }
    }

    private Vec3d getDeltaMovement() {
        return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    private void setDeltaMovement(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        this.field_70133_I = true;
    }

    private void offset(MoverType type, Vec3d movement) {
        // The type argument is ignored, and the movement is always applied as self-driven.
        this.func_70091_d(net.minecraft.entity.MoverType.SELF, movement.field_72450_a, movement.field_72448_b, movement.field_72449_c);
    }

    private boolean onGround() {
        return field_70122_E;
    }

    private void setOnGround(boolean onGround) {
        this.field_70122_E = onGround;
    }

    private BlockPos getBlockPosBelowThatAffectsMyMovement() {
        // Sampling just over half a block below the bounding box bottom selects the block the orb
        // rests on.
        return new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b - 0.5000001, this.field_70161_v);
    }

    private void discard() {
        this.func_70106_y();
    }
}
