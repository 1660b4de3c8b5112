package net.dalmenia.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.dalmenia.loader.TheTitansNeoEntities;

/**
 * The web a spider titan spits. Where it lands it leaves a cobweb, and a living entity it hits is
 * slowed.
 */
public class EntityWebShot extends ThrowableProjectile {

	public EntityWebShot(EntityType<? extends EntityWebShot> entityType, Level level) {
		super(entityType, level);
	}

	public EntityWebShot(Level level) {
		super(TheTitansNeoEntities.WEB_SHOT.get(), level);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected boolean m_5603_(Entity entity) {
		// The owner is never hit.
		return this.m_37282_() != null && entity == this.m_37282_() ? false : super.m_5603_(entity);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity entity = result.m_82443_();
		if (!this.f_19853_.m_5776_()) {
			// Slowness III for 5 seconds, and a cobweb where the entity stands.
			if (entity instanceof LivingEntity) {
				((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
			}
			this.placeWeb(entity.m_20183_());
			this.m_146870_();
		}
		super.m_5790_(result);
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		if (!this.f_19853_.m_5776_()) {
			// The web goes on the face that was hit, in front of the block.
			this.placeWeb(result.m_82425_().m_121945_(result.m_82434_()));
			this.m_146870_();
		}
	}

	/**
	 * A cobweb is placed only into air and only while the mobGriefing rule is on.
	 */
	private void placeWeb(BlockPos pos) {
		if (this.f_19853_.m_8055_(pos).m_60795_() && this.f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
			this.f_19853_.m_46597_(pos, Blocks.f_50033_.m_49966_());
		}
	}
}
