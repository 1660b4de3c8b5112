// Stand-in for the host (1.12 EntityWitherSkull): a wither's skull; its impact hurts the entity hit by 8 for its
// shooter (healing the shooter by 5 on a kill) or by 5 magic, withers it by difficulty and explodes with power 1.
// A dangerous skull keeps only 0.73 of its motion a tick.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;

public class EntityWitherSkull extends AbstractHurtingProjectile {
    /**
     * A plain field here, unlike 1.12, which keeps the dangerous flag in the entity's synced data.
     */
    private boolean dangerous;

    public EntityWitherSkull(EntityType<?> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.3125F, 0.3125F); }
    public EntityWitherSkull(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        super(world, shooter, ax, ay, az);
        if (getType() == null) func_70105_a(0.3125F, 0.3125F);
    }

    public void func_82343_e(boolean dangerous) { m_37629_(dangerous); }
    public void m_37629_(boolean dangerous) { setDangerous(dangerous); }
    public void setDangerous(boolean dangerous) { this.dangerous = dangerous; }

    @Override protected float func_82341_c() { return dangerous ? 0.73F : super.func_82341_c(); }
    @Override protected boolean shouldBurn() { return false; }

    @Override protected void func_70227_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;
        Entity hit = result.field_72308_g;
        if (hit != null) {
            if (field_70235_a != null) {
                // No enchantment hook runs when the target survives, unlike 1.12, which calls
                // applyEnchantments for the shooter.
                if (hit.func_70097_a(DamageSource.func_76358_a(field_70235_a), 8.0F) && !hit.func_70089_S()) field_70235_a.func_70691_i(5.0F);
            } else {
                hit.func_70097_a(DamageSource.field_76376_m, 5.0F);
            }
            if (hit instanceof EntityLivingBase living) {
                EnumDifficulty d = field_70170_p.func_175659_aa();
                int seconds = d == EnumDifficulty.NORMAL ? 10 : d == EnumDifficulty.HARD ? 40 : 0;
                if (seconds > 0) living.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 20 * seconds, 1));
            }
        }
        field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, 1.0F, false, field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
        func_70106_y();
    }
}
