/*
 * Fires mortar wither skulls at a target from a fixed spot, rewrites the block below itself, and
 * drops loot when it dies. When aiStep has no target, it searches a large box pushed ahead along
 * the look direction. Otherwise it aims and calls performRangedAttack every step, then drops the
 * target once any check on it fails. The shootingTimer field ties firing to tick:
 * performRangedAttack fires only at zero and resets it, and tick counts it down. Inherited upgrade
 * levels scale skull damage, blast, speed, fire rate and healing.
 */
package net.dalmenia.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.enchantment.Enchantments;
import net.dalmenia.entity.projectile.EntityMortarWitherSkull;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityWitherTurretMortar extends EntityWitherTurret {
    public EntityWitherTurretMortar(EntityType<? extends EntityWitherTurret> entityType, World level) {
        super(entityType, level);
    }

    public EntityWitherTurretMortar(World level) {
        this(TheTitansNeoEntities.WITHER_TURRET_MORTAR.get(), level);
    }

    /**
     * Starts from EntityTitan's attribute set and adds the turret's own fixed values on top, such
     * as 7000 for field_111267_a.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 7000.0D)
                .add(SharedMonsterAttributes.field_111263_d, 0D)
                .add(SharedMonsterAttributes.field_111265_b, 200D)
                .add(SharedMonsterAttributes.field_111266_c, 1D)
                .add(SharedMonsterAttributes.field_111266_c, 1D);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
    }

    /**
     * Builds the item form used when a player-created turret dies; each upgrade level above zero
     * is written onto the stack as an enchantment level, so a turret with every level at zero
     * gives a plain item.
     */
    @Override
    protected ItemStack getItemStack() {
        ItemStack itemStack = new ItemStack(TheTitansNeoItems.WITHER_TURRET_MORTAR.get());

        if (this.durabilityLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.durabilityLevel);
        }
        if (this.ferocityLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.ferocityLevel);
        }
        if (this.maniacLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.maniacLevel);
        }
        if (this.unstabilityLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.unstabilityLevel);
        }
        if (this.shurakinLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.shurakinLevel);
        }
        if (this.unbreakingLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.unbreakingLevel);
        }
        if (this.titanKillerLevel > 0) {
            itemStack.func_77966_a(Enchantments.UNBREAKING, this.titanKillerLevel);
        }

        return itemStack;
    }

    @Override
    protected void performRangedAttack(int head, double x, double y, double z, boolean isDangerous) {
        // Calls made during the cooldown do nothing, which is what lets aiStep call this on every
        // step.
        if (this.shootingTimer <= 0) {
            this.func_184185_a(TheTitansNeoSounds.MORTAR_SHOOT.get(), 6F, 1f);

            double headX = getHeadX(head);
            double headY = getHeadY(head);
            double headZ = getHeadZ(head);

            // The offset from the chosen head to the target point becomes the skull's direction,
            // and the skull starts at that head.
            double dx = x - headX;
            double dy = y - headY;
            double dz = z - headZ;
            Vec3d direction = new Vec3d(dx, dy, dz);
            EntityMortarWitherSkull witherSkull = new EntityMortarWitherSkull(this.field_70170_p, this, direction.func_72432_b());
            witherSkull.func_70107_b(headX, headY, headZ);
            // Every mortar skull is marked dangerous, whatever isDangerous was passed.
            witherSkull.setDangerous(true);

            // Upgrade levels scale the skull: ferocity 3 gives 6 extra damage, unstability 3 gives
            // (int) 2.25 = 2 explosive power, shurakin 3 gives speedFactor 0.3, and titan killer 2
            // gives 20 titan damage.
            witherSkull.extraDamage = this.ferocityLevel * 2;
            witherSkull.explosivePower = (int) (this.unstabilityLevel * 0.75f);
            witherSkull.speedFactor = this.shurakinLevel * 0.1f;
            witherSkull.titanDamage = this.titanKillerLevel * 10;
            // Only the side where field_72995_K is false adds the skull, so the sound and block
            // change run on both sides but the projectile spawns once.
            if (!this.field_70170_p.field_72995_K) field_70170_p.func_72838_d(witherSkull);

            // Each shot turns the block beneath the turret into glowstone
            BlockPos blockPos = this.func_180425_c().func_177977_b();
            IBlockState blockState = this.field_70170_p.func_180495_p(blockPos);
            Block block = blockState.func_177230_c();
            // aiStep rewrites this same block to field_150357_h on its next step, so this change
            // lasts only until then.
            if (block != Blocks.field_150426_aN) {
                this.field_70170_p.func_175656_a(blockPos, Blocks.field_150426_aN.func_176223_P());
            }

            // Cooldown in ticks drops by 10 per maniac level, so level 0 gives 60 and level 2
            // gives 40. At level 6 or above it is zero or negative, and tick clamps it to 0,
            // letting the turret fire every step.
            this.shootingTimer = 60 - (this.maniacLevel * 10);

        }
    }

    @Override
    public void performRangedAttack(EntityLivingBase target, float velocity) {
        // Always shoots from head 0 through the inherited head-and-target overload.
        this.performRangedAttack(0, target);
    }

    @Override
    protected void tickDeath() {
        // The whole death runs in one call: sound, a server-side func_72876_a one block below the
        // turret, loot when doMobLoot is on, then removal on the server.
        this.func_184185_a(TheTitansNeoSounds.TURRET_DEATH_3.get(), 6F, 1f);

        if (!this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u - 1D, this.field_70161_v, 2.0F, true);
        }

        if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
            List<ItemStack> drops = new ArrayList<>();

            ItemStack itemStack = ItemStack.field_190927_a;
            // A player-created turret returns itself with its upgrades. A natural one drops three
            // field_151144_bL with metadata 1, one field_150461_bJ, and a stack of nextInt(3),
            // that is 0 to 2, field_151156_bN.
            if (this.isPlayerCreated()) {
                itemStack = getItemStack();
            } else {
                itemStack = new ItemStack(Items.field_151144_bL, 1, 1);
                itemStack.func_190920_e(3);
                drops.add(new ItemStack(Blocks.field_150461_bJ));

                ItemStack netherStar = new ItemStack(Items.field_151156_bN);
                netherStar.func_190920_e(this.field_70146_Z.nextInt(3));

                drops.add(netherStar);
            }

            drops.add(itemStack);

            for (ItemStack drop : drops) {
                // Each drop appears three blocks above the turret, and only the server adds it to
                // the world.
                EntityItem itemEntity = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 3D, this.field_70161_v, drop);
                itemEntity.func_174869_p();
                if (!this.field_70170_p.field_72995_K) field_70170_p.func_72838_d(itemEntity);
            }

            // 1000 experience is spawned only on the server and only when mob loot is enabled.
            if (!this.field_70170_p.field_72995_K) this.spawnExperience(1000);
        }

        if (!this.field_70170_p.field_72995_K) this.discard();

    }

    @Override
    public void aiStep() {
        super.originalAiStep();

        // Keeps bedrock beneath the turret
        BlockPos blockPos = this.func_180425_c().func_177977_b();
        IBlockState blockState = this.field_70170_p.func_180495_p(blockPos);
        Block block = blockState.func_177230_c();
        // Runs every step, so a broken or replaced block beneath the turret comes back on the next
        // step.
        if (block != Blocks.field_150357_h) {
            this.field_70170_p.func_175656_a(blockPos, Blocks.field_150357_h.func_176223_P());
        }

        if (this.func_70638_az() == null) {
            // range is 49, not 7. The look vector's x and z are scaled by it to shift the search
            // box, so a look of (1, 0, 0) moves the box 49 along x and 0 along z.
            double range = 7 * 7;

            Vec3d look = this.func_70040_Z();
            double dx = look.field_72450_a * range;
            double dz = look.field_72449_c * range;
            List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(50D, 100D, 50D).func_72317_d(dx, 0D, dz));

            // The loop never breaks, so each entity that passes overwrites the previous pick and
            // the last one in list order becomes the target.
            for (Entity entity : entities) {
                if (entity == null) continue;

                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;
                    if (this.hasLineOfSight(livingEntity) && this.canTargetEntity(livingEntity)) {
                        this.func_70624_b(livingEntity);
                    }
                }
            }


        } else {
            this.func_70671_ap().func_75651_a(this.func_70638_az(), 10F, 180F);
            // Runs every step; the cooldown inside performRangedAttack decides whether a skull
            // actually leaves.
            this.performRangedAttack(this.func_70638_az(), 1.0f);

            // The target is cleared if func_70089_S is false, field_70128_L is set, func_70068_e
            // exceeds 10000, sight is lost or canTargetEntity refuses it. Because this check comes
            // after the shot, a target that has just become invalid can still draw one skull, and
            // the next step searches again.
            if (!this.func_70638_az().func_70089_S() || this.func_70638_az().field_70128_L || this.func_70068_e(this.func_70638_az()) > 10000 || !this.hasLineOfSight(this.func_70638_az()) || !this.canTargetEntity(this.func_70638_az())) {
                this.func_70624_b(null);
            }
        }
    }

    @Override
    public void tick() {
        super.originalTick();

        // The turret counts as grounded with no impulse, and its body yaw follows its head yaw, so
        // it turns only with its head.
        this.setOnGround(true);
        this.hasImpulse = false;

        this.setYRot(this.yHeadRot);
        this.yBodyRot = this.yHeadRot;


        // Counts down only while non-negative, then clamps to 0. A timer of 40 reaches 0 after 40
        // ticks, and a negative timer from high maniac levels resets to 0 at once.
        if (this.shootingTimer >= 0) this.shootingTimer--;

        if (this.shootingTimer <= 0) {
            this.shootingTimer = 0;
        }

        // Six smoke particles per tick, scattered with Gaussian offsets scaled by 0.3 around a
        // point raised by func_70047_e.
        for (int i = 0; i < 6; ++i) {
            this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + (this.field_70146_Z.nextGaussian() * (double) 0.3F), this.field_70163_u + (double) this.func_70047_e() + (this.field_70146_Z.nextGaussian() * (double) 0.3F), this.field_70161_v + (this.field_70146_Z.nextGaussian() * (double) 0.3F), 0.0D, 0.0D, 0.0D, new int[0]);
        }

        // Every 40 ticks of field_70173_aa it passes 1 + durabilityLevel to func_70691_i, so level
        // 3 passes 4.
        if (this.field_70173_aa % 40 == 0) {
            this.func_70691_i(1.0f + this.durabilityLevel);
        }
    }

}
