/*
 * Runs a creeper-like titan whose swell counter, kept in tick(), moves by the synced state each
 * tick and sets off an explosion on reaching MAX_SWELL. EntityAICreeperTitanSwell is registered to
 * drive the state, while tick() only reads it and resets it to -1 after a blast, and
 * tickTitanDeath() forces it back to -1 while dying. The charged flag is synced, saved as
 * "Powered", doubles the blast power and switches the name key.
 */
package net.dalmenia.entity.titan;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.creepertitan.EntityAICreeperTitanSwell;
import net.dalmenia.entity.minion.EntityCreeperTitanMinion;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;

/**
 * Creeper titan. The synced creeper state is -1 while idle and 1 while swelling; a full swell of
 * 30 ticks explodes without killing the titan. A charged titan explodes twice as hard. Animation
 * 10 is its death.
 */
public class EntityCreeperTitan extends EntityTitan {

	private static final DataParameter<Integer> STATE = EntityDataManager.func_187226_a(EntityCreeperTitan.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> CHARGED = EntityDataManager.func_187226_a(EntityCreeperTitan.class, DataSerializers.field_187198_h);
	private static final int MAX_SWELL = 30;
	/**
	 * Counted in tick() from the synced state and never allowed below 0; saved as "Swell".
	 */
	private int swell;

	public EntityCreeperTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
	}

	public EntityCreeperTitan(World level) {
		this(TheTitansNeoEntities.CREEPER_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 15000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 200.0D)
				.add(SharedMonsterAttributes.field_188791_g, 10.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(2, new EntityAICreeperTitanSwell(this));
		// Like a creeper, it hunts players.
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityPlayer.class, true));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Starting at -1 means a new titan is idle and any swell left over drains back to 0.
		this.field_70180_af.func_187214_a(STATE, -1);
		this.field_70180_af.func_187214_a(CHARGED, false);
	}

	public int getCreeperState() {
		return this.field_70180_af.func_187225_a(STATE);
	}

	public void setCreeperState(int state) {
		this.field_70180_af.func_187227_b(STATE, state);
	}

	public boolean isCharged() {
		return this.field_70180_af.func_187225_a(CHARGED);
	}

	public void setCharged(boolean charged) {
		this.field_70180_af.func_187227_b(CHARGED, charged);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.setCharged(tag.func_74767_n("Powered"));
		// A saved partial swell resumes from where it stopped instead of starting over.
		this.swell = tag.func_74762_e("Swell");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("Powered", this.isCharged());
		tag.func_74768_a("Swell", this.swell);
	}

	/**
	 * These are the keys TheTitansNeoMinions maps to this titan's minions.
	 */
	@Override
	public String func_70005_c_() {
		return this.isCharged() ? "entity.thetitans.charged_creeper_titan" : "entity.thetitans.creeper_titan";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A creeper's 0.6 by 1.7 at the renderers' scale of 16.
		return EntityDimensions.scalable(9.6F, 27.2F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.AVERAGE;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions.
		return super.canAttackEntity(entity) && !(entity instanceof EntityCreeperTitanMinion);
	}

	@Override
	public boolean shouldMove() {
		// A state above 0 stops movement, so the titan holds its place while swelling until it
		// explodes or the state returns to -1.
		return this.getAnimationID() == 0 && this.getCreeperState() <= 0 && !this.getWaiting() && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	protected int getDeathAnimationID() {
		return 10;
	}

	/**
	 * Removal, with the loot, comes 500 ticks into the death animation.
	 */
	@Override
	public int getThreashHold() {
		return 500;
	}

	@Override
	protected void tickTitanDeath() {
		super.tickTitanDeath();
		// Set after the parent's death tick so nothing it runs leaves the titan swelling; tick()
		// also skips the counter while deathTicks is above 0.
		this.setCreeperState(-1);
	}

	@Override
	protected void dropExperienceOrb() {
		// 24 orbs of 10000 each, scattered up to 6 blocks on x and z.
		this.dropExperienceOrbs(24, 10000);
	}

	@Override
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151016_H), 128);
		// 1 to 12 emeralds and diamonds, 1 to 4 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(4));
	}

	@Override
	public void tick() {
		super.tick();
		this.checkWaiting(16.0D);
		if (this.func_70089_S() && this.deathTicks <= 0) {
			int state = this.getCreeperState();
			// The fuse sound plays only when a swell starts from zero, not when it resumes partway
			// up.
			if (state > 0 && this.swell == 0) {
				this.func_184185_a(SoundEvents.field_187572_ar, 10.0F, 0.5F);
			}
			// Example: state 1 for 30 ticks takes the swell from 0 to 30 and explodes; if the
			// state drops to -1 at 12, the counter drains back to 0 over 12 ticks, and a state of
			// 0 holds it where it is.
			this.swell = Math.max(0, this.swell + state);
			if (this.swell >= MAX_SWELL) {
				// Reset before explode() so the next tick begins a fresh swell instead of
				// exploding again.
				this.swell = 0;
				this.setCreeperState(-1);
				this.explode();
			}
		}
	}

	/**
	 * A power-12 explosion at the titan, 24 when charged. Blocks break only while mobGriefing is
	 * on.
	 */
	private void explode() {
		// Only the server creates the blast; on a client, reaching MAX_SWELL just resets the
		// counter and state.
		if (!this.field_70170_p.field_72995_K) {
			// Example: an uncharged titan explodes at power 12, a charged one at 24.
			float power = this.isCharged() ? 24.0F : 12.0F;
			this.shakeNearbyPlayerCameras(20000.0D);
			this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, power, this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
		}
	}
}
