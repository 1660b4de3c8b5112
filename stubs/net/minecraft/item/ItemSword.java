// Stand-in for the host (1.12 ItemSword): a sword of a tool material; hits wear it by 1, mining a hard block by 2.
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Unlike the 1.12 sword, this class sets no faster mining of cobwebs or plants and no cobweb
 * harvesting.
 */
public class ItemSword extends Item {
    protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID ATTACK_SPEED_MODIFIER = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final float attackDamage;
    private final ToolMaterial material;

    public ItemSword(ToolMaterial material) {
        this.material = material;
        this.maxStackSize = 1;
        func_77656_e(material.func_77997_a());
        this.attackDamage = 3.0F + material.func_78000_c();
    }

    public float func_150931_i() { return material.func_78000_c(); }
    @Override public int func_77619_b() { return material.func_77995_e(); }

    @Override public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }
    @Override public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        if (state.func_185887_b(world, pos) != 0.0F) stack.func_77972_a(2, entity);
        return true;
    }

    @Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Weapon modifier", attackDamage, 0));
            map.put(Attributes.f_22283_.func_111108_a(), new AttributeModifier(ATTACK_SPEED_MODIFIER, "Weapon modifier", -2.4D, 0));
        }
        return map;
    }
}
