/*
 * Defines a hitbox entity that stands for one named region of a titan's body. The owner is held as
 * a saved UUID and as a cached reference that getOwner resolves again from the server world when
 * it is missing or dead. Each tick the part copies yaw, invisibility and burning from its owner,
 * and removes itself once the owner is gone. Damage to it is handed to an owner implementing
 * IEntityMultiPartTitan. Its box is the saved base size times the owner's getHitboxScaleFactor.
 */
package net.dalmenia.entity.titan;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.WorldServer;

public class EntityTitanPart extends Entity {

	private String partName;
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	/**
	 * Unscaled size from construction, setPartSize or NBT; scaledWidth and scaledHeight keep the
	 * last size applied, so unchanged sizes are not reapplied.
	 */
	private float baseWidth;
	private float baseHeight;
	private float scaledWidth;
	private float scaledHeight;

	public EntityTitanPart(EntityTitan owner, String partName, float width, float height) {
		super(owner.field_70170_p);
		this.setOwner(owner);
		this.partName = partName;
		this.field_70156_m = true;
		this.field_70145_X = true;
		this.baseWidth = width;
		this.baseHeight = height;
		// Scaling reads the owner, so setOwner must come first.
		refreshScaledSize();
		this.func_70107_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v);
	}

	public String getPartName() {
		return this.partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	@Nullable
	public Entity getOwner() {
		// The cache is used only while its entity isn't field_70128_L. Otherwise the UUID is
		// looked up again, which happens only in a WorldServer, so other worlds get null.
		if (this.cachedOwner != null && !this.cachedOwner.field_70128_L) {
			return this.cachedOwner;
		}
		if (this.ownerUUID != null && this.field_70170_p instanceof WorldServer) {
			this.cachedOwner = ((WorldServer) this.field_70170_p).func_175733_a(this.ownerUUID);
			return this.cachedOwner;
		}
		return null;
	}

	public void setOwner(@Nullable Entity owner) {
		if (owner != null) {
			// A null owner is ignored and the previous owner is kept.
			this.ownerUUID = owner.func_110124_au();
			this.cachedOwner = owner;
		}
	}

	protected void func_70088_a() {
	}

	public void func_70037_a(NBTTagCompound tag) {
		if (tag.func_74764_b("Owner")) {
			this.ownerUUID = UUID.fromString(tag.func_74779_i("Owner"));
			// Clearing the cache makes the next getOwner resolve the loaded UUID.
			this.cachedOwner = null;
		}
		this.partName = tag.func_74779_i("PartName");
		this.baseWidth = tag.func_74760_g("Width");
		this.baseHeight = tag.func_74760_g("Height");
		// Applied unscaled; the next refreshScaledSize restores the owner's scale.
		applyScaledSize(this.baseWidth, this.baseHeight);
	}

	public void func_70014_b(NBTTagCompound tag) {
		if (this.ownerUUID != null) {
			tag.func_74778_a("Owner", this.ownerUUID.toString());
		}
		tag.func_74778_a("PartName", this.partName);
		tag.func_74776_a("Width", this.baseWidth);
		tag.func_74776_a("Height", this.baseHeight);
	}

	@Override
	public String func_70005_c_() {
		return super.func_70005_c_() + "-" + this.partName;
	}

	public void moveTo(double targetX, double targetY, double targetZ) {
		refreshScaledSize();
		Entity owner = getOwner();
		double x = targetX;
		double z = targetZ;
		if (owner instanceof EntityLivingBase) {
			// Only a living owner's field_70159_w and field_70179_y are added to the target X and
			// Z.
			x = targetX + owner.field_70159_w;
			z = targetZ + owner.field_70179_y;
		}
		double distanceSq = this.func_70092_e(x, targetY, z);
		// On the first ticks, or after a jump of more than 32 blocks (1024 squared), the six
		// tracking fields are set to the new point. Otherwise they hold the position from before
		// this move.
		if (this.field_70173_aa <= 1 || distanceSq > 1024D) {
			this.field_70142_S = x;
			this.field_70137_T = targetY;
			this.field_70136_U = z;
			this.field_70169_q = x;
			this.field_70167_r = targetY;
			this.field_70166_s = z;
		} else {
			this.field_70142_S = this.field_70165_t;
			this.field_70137_T = this.field_70163_u;
			this.field_70136_U = this.field_70161_v;
			this.field_70169_q = this.field_70165_t;
			this.field_70167_r = this.field_70163_u;
			this.field_70166_s = this.field_70161_v;
		}
		this.func_70107_b(x, targetY, z);
		this.field_70159_w = 0D;
		this.field_70181_x = 0D;
		this.field_70179_y = 0D;
	}

	public void setPartSize(float width, float height) {
		this.baseWidth = width;
		this.baseHeight = height;
		refreshScaledSize();
	}

	public void refreshScaledSize() {
		float scaleFactor = 1.0F;
		Entity owner = getOwner();
		if (owner instanceof EntityTitan) {
			scaleFactor = ((EntityTitan) owner).getHitboxScaleFactor();
		}
		applyScaledSize(this.baseWidth * scaleFactor, this.baseHeight * scaleFactor);
	}

	private void applyScaledSize(float width, float height) {
		// Changes under 0.001 on both axes are skipped, so func_70105_a is not called on every
		// moveTo.
		if (Math.abs(this.scaledWidth - width) < 0.001F && Math.abs(this.scaledHeight - height) < 0.001F) {
			return;
		}
		this.scaledWidth = width;
		this.scaledHeight = height;
		this.func_70105_a(width, height);
	}

	public boolean is(Entity entity) {
		// True for the part itself or its owner, so callers can treat any part as the titan.
		return this == entity || this.getOwner() == entity;
	}

	protected boolean func_70041_e_() {
		return false;
	}

	@Override
	public boolean func_70067_L() {
		// Collidable only with a resolved owner and while not func_82150_aj; the two box getters
		// below return null otherwise.
		return this.getOwner() != null && !this.func_82150_aj();
	}

	public AxisAlignedBB func_70114_g(Entity entity) {
		return this.func_70067_L() ? this.func_174813_aQ() : null;
	}

	public AxisAlignedBB func_70046_E() {
		return this.func_70067_L() ? this.func_174813_aQ() : null;
	}

	public float getRenderSizeModifier() {
		return this.field_70130_N;
	}

	public boolean func_70039_c(NBTTagCompound compound) {
		return false;
	}

	@Override
	public void func_70106_y() {
		Entity owner = getOwner();
		if (owner instanceof EntityTitan && !owner.field_70128_L) {
			return;
		}
		super.func_70106_y();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		Entity owner = getOwner();
		// The part takes no damage itself; it returns false unless an eligible owner handles the
		// hit.
		if (!this.func_180431_b(source) && owner instanceof IEntityMultiPartTitan) {
			return ((IEntityMultiPartTitan) owner).attackEntityFromPart(this, source, amount);
		}
		return false;
	}

	@Override
	public void func_70071_h_() {
		Entity owner = getOwner();
		if (owner == null || owner.field_70128_L) {
			super.func_70106_y();
			return;
		}
		if (owner instanceof EntityLivingBase) {
			EntityLivingBase livingOwner = (EntityLivingBase) owner;
			this.field_70177_z = livingOwner.field_70761_aq;
			if (owner instanceof EntityTitan) {
				EntityTitan titanOwner = (EntityTitan) owner;
				// Hidden while the titan waits or plays animation 13.
				this.func_82142_c(titanOwner.getWaiting() || titanOwner.getAnimationID() == 13);
			} else {
				this.func_82142_c(livingOwner.func_82150_aj());
			}
		}
		this.func_70015_d(owner.func_70027_ad() ? 1 : 0);
		super.func_70071_h_();
	}
}
