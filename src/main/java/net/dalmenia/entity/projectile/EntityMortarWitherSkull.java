package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanPart;

/**
 * The wither turrets' skull. The turret sets the upgrade fields after construction: extraDamage
 * and titanDamage add to the hit, explosivePower to the blast, and speedFactor to the speed.
 */
public class EntityMortarWitherSkull extends WitherSkull {

	public int extraDamage;
	public int explosivePower;
	public float speedFactor;
	public int titanDamage;
	/** A bullet leaves the turret at full speed instead of speeding up from rest. */
	private boolean bullet;
	private boolean launched;

	public EntityMortarWitherSkull(EntityType<? extends EntityMortarWitherSkull> entityType, World world) {
		super(entityType, world);
	}

	public EntityMortarWitherSkull(World world, EntityLivingBase shooter, Vec3d direction) {
		super(world, shooter, direction.field_72450_a, direction.field_72448_b, direction.field_72449_c);
	}

	public void setBullet(boolean bullet) {
		this.bullet = bullet;
	}

	@Override
	public void func_70071_h_() {
		// The upgrades are set after construction, so they are applied on the first tick.
		if (!this.launched) {
			this.launched = true;
			float speed = 1.0F + this.speedFactor;
			this.field_70232_b *= speed;
			this.field_70233_c *= speed;
			this.field_70230_d *= speed;
			if (this.bullet) {
				// The speed a skull settles at, where each tick's push equals its slowdown.
				double inertia = this.func_82341_c();
				double fullSpeed = inertia / (1.0D - inertia);
				this.field_70159_w = this.field_70232_b * fullSpeed;
				this.field_70181_x = this.field_70233_c * fullSpeed;
				this.field_70179_y = this.field_70230_d * fullSpeed;
			}
		}
		super.func_70071_h_();
	}

	/**
	 * A hit deals the wither skull's 8 (5 without a shooter) plus extraDamage, and titanDamage more
	 * against a titan. The skull then explodes with 1 plus explosivePower and is gone.
	 */
	@Override
	protected void func_70227_a(RayTraceResult result) {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		Entity hit = result.field_72308_g;
		if (hit != null && hit != this.field_70235_a) {
			float bonus = this.extraDamage + (hit instanceof EntityTitan || hit instanceof EntityTitanPart ? this.titanDamage : 0);
			if (this.field_70235_a != null) {
				if (hit.func_70097_a(DamageSource.func_76358_a(this.field_70235_a), 8.0F + bonus) && !hit.func_70089_S()) {
					// As with the wither's skulls, a kill heals the shooter by 5.
					this.field_70235_a.func_70691_i(5.0F);
				}
			} else {
				hit.func_70097_a(DamageSource.field_76376_m, 5.0F + bonus);
			}
			if (hit instanceof EntityLivingBase) {
				int seconds = 0;
				if (this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
					seconds = 10;
				} else if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
					seconds = 40;
				}
				if (seconds > 0) {
					((EntityLivingBase) hit).func_70690_d(new PotionEffect(MobEffects.field_82731_v, 20 * seconds, 1));
				}
			}
		}
		this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F + this.explosivePower, false,
				ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this.field_70235_a));
		this.func_70106_y();
	}
}
