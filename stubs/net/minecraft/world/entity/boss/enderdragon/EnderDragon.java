// Stand-in for the host (1.17+ EnderDragon): the same dragon under 1.17+ names, and its attributes.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class EnderDragon extends EntityDragon {
    public EnderDragon(EntityType<? extends EnderDragon> type, World world) { super(type, world); }
    public EnderDragon(World world) { super(world); }

    /**
     * This starts from an empty builder, where the game's starts from the mob defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16.0D).m_22268_(Attributes.f_22276_, 200.0D);
    }
}
