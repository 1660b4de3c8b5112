/*
 * Item entity for titan drops that can be built from a position and a stack. Its constructors can
 * optionally multiply the stack count by stackScale or give the item a starting motion. It reports
 * fire immunity and returns false from func_70097_a for any damage source and amount.
 */
package net.dalmenia.entity.titan;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityItemTitan extends EntityItem {

    public EntityItemTitan(EntityType<? extends EntityItem> entityType, World level) {
        super(level);
    }

    public EntityItemTitan(World level, double posX, double posY, double posZ, ItemStack stack, int stackScale) {
        this(level, posX, posY, posZ, stack);
        // Multiplies the count on the passed stack after it has been handed to func_92058_a; a
        // count of 3 with stackScale 4 becomes 12.
        stack.func_190920_e(stack.func_190916_E() * stackScale);
    }

    public EntityItemTitan(World level, double posX, double posY, double posZ, ItemStack stack) {
        this(TheTitansNeoEntities.ITEM_TITAN.get(), level);
        func_70107_b(posX, posY, posZ);
        func_92058_a(stack);
    }

    public EntityItemTitan(World level, double posX, double posY, double posZ, ItemStack stack, double motionX, double motionY, double motionZ) {
        this(level, posX, posY, posZ, stack);
        // Motion is set only after positioning and stack setup, so these values take effect over
        // any motion set during construction.
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
        field_70133_I = true;
    }

    public void setPickUpDelay(int delay) {
        func_174867_a(delay);
    }

    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float damage) {
        return false;
    }

    public void updateFluidHeightAndDoFluidPushing() {
    }
}
