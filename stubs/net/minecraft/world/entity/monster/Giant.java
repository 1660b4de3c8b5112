// Stand-in for the host (1.17+ Giant): a 3.6 x 12 mob of the base chain, and its attributes.
package net.minecraft.world.entity.monster;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Giant extends Monster {
    public Giant(EntityType<? extends Giant> type, World world) { super(type, world); if (getType() == null) func_70105_a(3.6F, 12.0F); }
    public Giant(World world) { super(world); if (getType() == null) func_70105_a(3.6F, 12.0F); }

    /**
     * This starts from an empty builder, where the game's starts from the monster defaults.
     */
    public static AttributeSupplier.Builder m_32796_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22281_, 50.0D);
    }
}
