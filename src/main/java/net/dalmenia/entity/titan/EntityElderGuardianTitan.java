/*
 * Subclass of the guardian titan with fixed stats: health 120000, damage 1800 and armor 23,
 * matching the attribute builder. It reports itself as an elder titan, picks melee and ranged
 * attack IDs at random from fixed lists, and adds two item stacks to the parent's loot.
 */
package net.dalmenia.entity.titan;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityElderGuardianTitan extends EntityGuardianTitan {

    public EntityElderGuardianTitan(EntityType<? extends EntityTitan> entityType, World level) {
        super(entityType, level);
        this.field_70728_aV = 24000;
    }

    /**
     * Looks up the registered entity type so callers need only pass the world.
     */
    public EntityElderGuardianTitan(World level) {
        this(TheTitansNeoEntities.ELDER_GUARDIAN_TITAN.get(), level);
    }

    /**
     * Starts from the base titan attributes and overrides four of them.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 120000)
                .add(SharedMonsterAttributes.field_111264_e, 1800)
                .add(SharedMonsterAttributes.field_111263_d, 0.24)
                .add(SharedMonsterAttributes.field_188791_g, 23);
    }

    @Override
    public boolean isElderTitan() {
        return true;
    }

    @Override
    protected double getBaseHealth() {
        return 120000;
    }

    @Override
    protected double getBaseDamage() {
        return 1800;
    }

    @Override
    protected double getBaseArmor() { // no armor during animations 11 and 14
        // For example, animation 11 gives 0 and animation 3 gives 23.
        return this.getAnimationID() == 11 || this.getAnimationID() == 14 ? 0 : 23;
    }

    @Override
    protected int getMeleeAttack() {
        int[] attacks = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        // nextInt(9) returns 0 to 8, so IDs 1 to 9 are equally likely.
        return attacks[this.field_70146_Z.nextInt(attacks.length)];
    }

    @Override
    protected int getRangedAttack() {
        int[] attacks = {10, 11, 12, 13, 17};
        // Picks one of five IDs; 11 is among them, while 14 is not.
        return attacks[this.field_70146_Z.nextInt(attacks.length)];
    }

    @Override
    protected void dropTitanLoot() {
        // The parent's loot drops first, then 64 and 4 items at vertical offset 0.
        super.dropTitanLoot();
        this.func_70099_a(new ItemStack(Blocks.field_150360_v, 64), 0);
        this.func_70099_a(new ItemStack(Items.field_151156_bN, 4), 0);
    }
}
