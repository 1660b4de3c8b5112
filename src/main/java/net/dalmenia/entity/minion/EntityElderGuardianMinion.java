/*
 * Elder variant of the guardian minion. It calls the guardian minion constructor with the third
 * argument set to true. Its attribute builder adds 45, 5 and 4 for three attributes on top of the
 * guardian minion defaults. The single-argument constructor looks up the registered
 * ELDER_GUARDIAN_MINION type.
 */
package net.dalmenia.entity.minion;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityElderGuardianMinion extends EntityGuardianMinion
{

    public EntityElderGuardianMinion(EntityType<? extends EntityGuardianMinion> entityType, World level)
    {
        super(entityType, level, true);
    }

    public EntityElderGuardianMinion(World level)
    {
        this(TheTitansNeoEntities.ELDER_GUARDIAN_MINION.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return EntityGuardianMinion.createAttributes().add(SharedMonsterAttributes.field_111267_a, 45).add(SharedMonsterAttributes.field_111264_e, 5).add(SharedMonsterAttributes.field_188791_g, 4);
    }
}
