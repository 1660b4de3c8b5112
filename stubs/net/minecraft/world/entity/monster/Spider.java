// Stand-in for the host (1.17+ Spider): the same spider under 1.17+ names, and its attributes.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * m_33815_ returns a new builder holding four fixed values: 16, 2, 16, 0.3.
 */
public class Spider extends EntitySpider {
    public Spider(EntityType<? extends Spider> type, World world) { super(type, world); }
    public Spider(World world) { super(world); }

    public static AttributeSupplier.Builder m_33815_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.3D);
    }
}
