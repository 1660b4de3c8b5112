package net.dalmenia.entity.ai;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.entity.ai.goal.Goal;
import net.dalmenia.entity.titan.EntityTitan;

/**
 * Target goal: picks the nearest living entity of the given class within the owner's follow range
 * that passes the predicate, and keeps it while it stays alive, in range and (if asked) in sight.
 */
public class EntityAINearestTargetTitan<T extends EntityLivingBase> extends Goal {

	private final EntityLiving owner;
	private final Class<T> targetClass;
	/** With a chance above 0, a search runs on about one tick in chance. */
	private final int targetChance;
	private final boolean shouldCheckSight;
	private final boolean nearbyOnly;
	private final Predicate<? super EntityLivingBase> predicate;
	private EntityLivingBase target;
	private int targetUnseenTicks;

	public EntityAINearestTargetTitan(EntityLiving owner, Class<T> targetClass, boolean checkSight) {
		this(owner, targetClass, 10, checkSight, false, null);
	}

	public EntityAINearestTargetTitan(EntityLiving owner, Class<T> targetClass, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super EntityLivingBase> predicate) {
		this.owner = owner;
		this.targetClass = targetClass;
		this.targetChance = chance;
		this.shouldCheckSight = checkSight;
		this.nearbyOnly = onlyNearby;
		this.predicate = predicate;
		this.setFlags(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean func_75250_a() {
		if (this.targetChance > 0 && this.owner.field_70146_Z.nextInt(this.targetChance) != 0) {
			return false;
		}
		double range = this.getTargetDistance();
		// The search box reaches the follow range sideways and 4 blocks above and below the owner;
		// an owner that flies (no gravity) searches as far up and down.
		AxisAlignedBB box = this.owner.func_174813_aQ().func_72314_b(range, this.owner.func_189652_ae() ? range : 4.0D, range);
		List<T> list = this.owner.field_70170_p.func_175647_a(this.targetClass, box, this::isSuitableTarget);
		if (list.isEmpty()) {
			return false;
		}
		list.sort(Comparator.comparingDouble(this.owner::func_70068_e));
		this.target = list.get(0);
		return true;
	}

	@Override
	public void func_75249_e() {
		this.owner.func_70624_b(this.target);
		this.targetUnseenTicks = 0;
	}

	@Override
	public boolean func_75253_b() {
		EntityLivingBase current = this.owner.func_70638_az();
		if (current == null) {
			current = this.target;
		}
		if (current == null || !current.func_70089_S()) {
			return false;
		}
		double range = this.getTargetDistance();
		if (this.owner.func_70068_e(current) > range * range) {
			return false;
		}
		if (this.shouldCheckSight) {
			if (this.owner.func_70685_l(current)) {
				this.targetUnseenTicks = 0;
			} else if (++this.targetUnseenTicks > 60) {
				return false;
			}
		}
		if (current instanceof EntityPlayer && ((EntityPlayer) current).func_175149_v()) {
			return false;
		}
		this.owner.func_70624_b(current);
		return true;
	}

	@Override
	public void func_75251_c() {
		this.owner.func_70624_b(null);
		this.target = null;
	}

	private boolean isSuitableTarget(T entity) {
		if (entity == null || entity == this.owner || !entity.func_70089_S()) {
			return false;
		}
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_175149_v()) {
			return false;
		}
		if (this.predicate != null && !this.predicate.test(entity)) {
			return false;
		}
		if (this.owner instanceof EntityTitan && !((EntityTitan) this.owner).canAttackEntity(entity)) {
			return false;
		}
		if (this.shouldCheckSight && !this.owner.func_70685_l(entity)) {
			return false;
		}
		return !this.nearbyOnly || this.canEasilyReach(entity);
	}

	/**
	 * A nearby-only goal takes a target only when a path ends within 1.5 blocks of it, sideways.
	 */
	private boolean canEasilyReach(EntityLivingBase entity) {
		Path path = this.owner.func_70661_as().func_75494_a(entity);
		PathPoint end = path == null ? null : path.func_75870_c();
		if (end == null) {
			return false;
		}
		int dx = end.field_75839_a - MathHelper.func_76128_c(entity.field_70165_t);
		int dz = end.field_75838_c - MathHelper.func_76128_c(entity.field_70161_v);
		return dx * dx + dz * dz <= 2.25D;
	}

	/**
	 * The owner's follow range, or 16 when it has none.
	 */
	private double getTargetDistance() {
		IAttributeInstance followRange = this.owner.func_110148_a(SharedMonsterAttributes.field_111265_b);
		return followRange == null ? 16.0D : followRange.func_111126_e();
	}
}
