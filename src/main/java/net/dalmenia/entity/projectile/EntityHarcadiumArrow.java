/*
 * A custom arrow gives heavy damage to large targets: any non-owner entity at least 6 blocks tall,
 * or a titan or titan part, takes 300 arrow damage with a punch sound and the arrow is removed on
 * the server. Vanilla hit handling still runs afterwards for all hits. The knockback level set
 * from outside is applied along the arrow's horizontal motion and reduced by the target's
 * knockback resistance.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanPart;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityHarcadiumArrow extends net.minecraft.world.entity.projectile.Arrow {
    /**
     * The knockback level; only positive values have an effect.
     */
    private int knockback;

    public EntityHarcadiumArrow(EntityType<? extends EntityHarcadiumArrow> entityType, World level) {
        super(entityType, level);
    }

    public EntityHarcadiumArrow(World level) {
        this(TheTitansNeoEntities.HARCADIUM_ARROW.get(), level);
    }

    public int getKnockback() {
        return this.knockback;
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
    }

    protected ItemStack getPickupItem() {
        // A player picking the arrow up gets the mod's harcadium arrow item back.
        return new ItemStack(TheTitansNeoItems.HARCADIUM_ARROW.get());
    }

    protected void doKnockback(EntityLivingBase livingEntity, DamageSource damageSource) {
        if (knockback > 0) {
            // A resistance attribute of 1 or more clamps the factor to 0, which cancels knockback.
            double resistance = Math.max(0.0D, 1.0D - livingEntity.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e());
            // The push is along the arrow's horizontal heading. At knockback 2 with 0 resistance
            // it has length 2 × 0.6 = 1.2, plus 0.1 upward.
            Vec3d knockVec = (new Vec3d(field_70159_w, 0.0D, field_70179_y)).func_72432_b().func_186678_a(knockback * 0.6D * resistance);
            // A vertical-only arrow normalizes to a zero vector, so no push is applied.
            if (knockVec.func_72433_c() > 0.0D) {
                livingEntity.func_70024_g(knockVec.field_72450_a, 0.1D, knockVec.field_72449_c);
            }
        }
    }

    @Override
    protected void func_184549_a(RayTraceResult result) {
        Entity hitEntity = result.field_72308_g;
        // A hit counts as large only when the arrow has an owner and did not hit that owner.
        if (getOwner() != null && hitEntity != null && hitEntity != getOwner() && (hitEntity.field_70131_O >= 6F || hitEntity instanceof EntityTitan || hitEntity instanceof EntityTitanPart)) {
            hitEntity.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10F, 1F);
            if (!field_70170_p.field_72995_K) {
                float damage = 300F;
                hitEntity.func_70097_a(DamageSource.func_76353_a(this, getOwner()), damage);
                func_70106_y();
            }
        }

        // Vanilla arrow handling runs even after the big-target damage and removal.
        super.func_184549_a(result);
    }
}
