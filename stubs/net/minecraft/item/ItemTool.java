// Stand-in for the host (1.12 ItemTool): a mining tool of a tool material with its attack damage and speed; hits wear
// it by 2, mining a hard block by 1.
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

public class ItemTool extends Item {
    protected static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID ATTACK_SPEED_MODIFIER = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected final float field_77865_bY;
    protected final float field_185065_c;
    protected final ToolMaterial field_77862_b;

    /**
     * No effective blocks or mining efficiency are kept; the 1.12 constructor also takes the set
     * of blocks the tool mines fast and reads the material's efficiency for them.
     */
    protected ItemTool(float attackDamage, float attackSpeed, ToolMaterial material) {
        this.field_77862_b = material;
        this.maxStackSize = 1;
        func_77656_e(material.func_77997_a());
        this.field_77865_bY = attackDamage + material.func_78000_c();
        this.field_185065_c = attackSpeed;
    }

    @Override public int func_77619_b() { return field_77862_b.func_77995_e(); }

    @Override public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }
    @Override public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) {
        if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F) stack.func_77972_a(1, entity);
        return true;
    }

    @Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Tool modifier", field_77865_bY, 0));
            map.put(Attributes.f_22283_.func_111108_a(), new AttributeModifier(ATTACK_SPEED_MODIFIER, "Tool modifier", field_185065_c, 0));
        }
        return map;
    }
}
