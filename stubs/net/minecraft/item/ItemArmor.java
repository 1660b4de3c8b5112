// Stand-in for the host (1.12 ItemArmor): a piece for one armour slot, with its material's durability and armour values;
// a right-click puts it on.
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

/**
 * Unlike 1.12, this stub has no leather dye colour methods and no repair-item check.
 */
public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
    private static final UUID[] ARMOR_MODIFIERS = {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
            UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};

    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_e;
    public final int field_77880_c;
    private final ArmorMaterial material;

    /**
     * Unlike the 1.12 constructor, this one sets no creative tab and registers no dispenser
     * behaviour for the piece.
     */
    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.field_77881_a = slot;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(slot);
        this.field_189415_e = material.func_189416_e();
        func_77656_e(material.func_78046_a(slot));
        this.maxStackSize = 1;
    }

    /** Right-click in the air puts the piece on, when its slot is free. */
    @Override public net.minecraft.util.ActionResult<ItemStack> func_77659_a(net.minecraft.world.World world, net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184582_a(field_77881_a).func_190926_b()) return new net.minecraft.util.ActionResult<>(net.minecraft.util.EnumActionResult.FAIL, stack);
        player.func_184201_a(field_77881_a, stack.func_77946_l());
        stack.func_190920_e(0);
        return new net.minecraft.util.ActionResult<>(net.minecraft.util.EnumActionResult.SUCCESS, stack);
    }

    public EntityEquipmentSlot func_185083_B_() { return field_77881_a; }
    public ArmorMaterial func_82812_d() { return material; }
    @Override public int func_77619_b() { return material.func_78045_a(); }

    @Override public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == field_77881_a) {
            map.put(SharedMonsterAttributes.field_188791_g.func_111108_a(), new AttributeModifier(ARMOR_MODIFIERS[slot.func_188454_b()], "Armor modifier", field_77879_b, 0));
            map.put(SharedMonsterAttributes.field_189429_h.func_111108_a(), new AttributeModifier(ARMOR_MODIFIERS[slot.func_188454_b()], "Armor toughness", field_189415_e, 0));
        }
        return map;
    }

    /** An armour material: durability factor, armour per slot (feet, legs, chest, head), enchantability and toughness. */
    public static class ArmorMaterial {
        /**
         * Every vanilla material here has a null equip sound, so func_185017_b gives null, where
         * 1.12 gives each material its own armour equip sound. 1.12 also makes ArmorMaterial an
         * enum with a repair item, neither of which this class has.
         */
        public static final ArmorMaterial LEATHER = new ArmorMaterial("LEATHER", "leather", 5, new int[]{1, 2, 3, 1}, 15, null, 0.0F);
        public static final ArmorMaterial CHAIN = new ArmorMaterial("CHAIN", "chainmail", 15, new int[]{1, 4, 5, 2}, 12, null, 0.0F);
        public static final ArmorMaterial IRON = new ArmorMaterial("IRON", "iron", 15, new int[]{2, 5, 6, 2}, 9, null, 0.0F);
        public static final ArmorMaterial GOLD = new ArmorMaterial("GOLD", "gold", 7, new int[]{1, 3, 5, 2}, 25, null, 0.0F);
        public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND", "diamond", 33, new int[]{3, 6, 8, 3}, 10, null, 2.0F);

        private final String name, textureName;
        private final int maxDamageFactor, enchantability;
        private final int[] damageReductionAmounts;
        private final SoundEvent soundEvent;
        private final float toughness;

        /** As Forge's EnumHelper.addArmorMaterial makes one. */
        public ArmorMaterial(String name, String textureName, int maxDamageFactor, int[] damageReductionAmounts, int enchantability, SoundEvent soundEvent, float toughness) {
            this.name = name; this.textureName = textureName; this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmounts = damageReductionAmounts; this.enchantability = enchantability;
            this.soundEvent = soundEvent; this.toughness = toughness;
        }

        public int func_78046_a(EntityEquipmentSlot slot) { return MAX_DAMAGE_ARRAY[slot.func_188454_b()] * maxDamageFactor; }
        public int func_78044_b(EntityEquipmentSlot slot) { return damageReductionAmounts[slot.func_188454_b()]; }
        public int func_78045_a() { return enchantability; }
        public SoundEvent func_185017_b() { return soundEvent; }
        public String func_179242_c() { return textureName; }
        public float func_189416_e() { return toughness; }
        public String name() { return name; }
        @Override public String toString() { return name; }
    }
}
