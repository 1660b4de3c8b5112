// Stand-in for the host (1.12 Item): an item kind with registry name, stack size, durability and its use hooks.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Item implements ItemLike {
    private static final java.util.Map<Block, Item> BLOCK_ITEMS = new java.util.HashMap<>();
    /** Touching both Items registers the vanilla items with the first use of this class, as the game's bootstrap does before anyone names them. */
    private static final Object[] VANILLA = {net.minecraft.init.Items.field_151153_ao, net.minecraft.world.item.Items.f_42436_};

    private ResourceLocation registryName;
    protected int maxStackSize = 64;
    private int maxDamage;

    public Item() { }

    /** A block's item: none for air, the item registered under the block's name, else a block item made for it the first time. */
    public static Item func_150898_a(Block block) {
        if (block == null || block == net.minecraft.init.Blocks.field_150350_a) return null;
        return BLOCK_ITEMS.computeIfAbsent(block, b -> {
            Item registered = b.getRegistryName() == null ? null : ForgeRegistries.ITEMS.getValue(b.getRegistryName());
            if (registered != null) return registered;
            Item item = new net.minecraft.world.item.BlockItem(b, new net.minecraft.world.item.Item.Properties());
            if (b.getRegistryName() != null) {
                item.setRegistryName(b.getRegistryName());
                ForgeRegistries.ITEMS.register(item);
            }
            return item;
        });
    }

    @Override public Item m_5456_() { return this; }
    public Item setRegistryName(ResourceLocation name) { registryName = name; return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    /** The translation name; there is no language table here, so it is not kept. */
    public Item func_77655_b(String name) { return this; }
    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    public int func_77639_j() { return maxStackSize; }
    public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    public int func_77612_l() { return maxDamage; }
    public boolean func_77645_m() { return maxDamage > 0; }
    public int func_77619_b() { return 0; }
    public boolean func_77616_k(ItemStack stack) { return func_77639_j() == 1 && func_77645_m(); }

    /** Right-click in the air. */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
    /** Right-click on a block: handed on to the use-context hook. */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return useOn(new UseOnContext(world, player, hand, player.func_184586_b(hand), pos, facing));
    }
    public EnumActionResult useOn(UseOnContext context) { return EnumActionResult.PASS; }
    /** Right-click on an entity. */
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) { return false; }
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) { }
    public int func_77626_a(ItemStack stack) { return 0; }
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) { }
    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) { return false; }
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) { return HashMultimap.create(); }
    /** Gives the client what it needs to draw this item; a plain item gives nothing. */
    public void initializeClient(java.util.function.Consumer<net.dalmenia.compat.client.extensions.common.IClientItemExtensions> consumer) { }
    /** The item's own tooltip lines, after its name. */
    public void appendHoverText(ItemStack stack, World level, java.util.List<net.minecraft.util.text.ITextComponent> tooltip, net.minecraft.world.item.TooltipFlag flags) { }

    @Override public String toString() { return registryName != null ? registryName.toString() : getClass().getSimpleName(); }

    /** A tool material: harvest level, uses, mining speed, attack damage and enchantability. */
    public static class ToolMaterial {
        public static final ToolMaterial WOOD = new ToolMaterial("WOOD", 0, 59, 2.0F, 0.0F, 15);
        public static final ToolMaterial STONE = new ToolMaterial("STONE", 1, 131, 4.0F, 1.0F, 5);
        public static final ToolMaterial IRON = new ToolMaterial("IRON", 2, 250, 6.0F, 2.0F, 14);
        public static final ToolMaterial DIAMOND = new ToolMaterial("DIAMOND", 3, 1561, 8.0F, 3.0F, 10);
        public static final ToolMaterial GOLD = new ToolMaterial("GOLD", 0, 32, 12.0F, 0.0F, 22);

        private final String name;
        private final int harvestLevel, maxUses, enchantability;
        private final float efficiency, attackDamage;

        /** As Forge's EnumHelper.addToolMaterial makes one. */
        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.name = name; this.harvestLevel = harvestLevel; this.maxUses = maxUses;
            this.efficiency = efficiency; this.attackDamage = attackDamage; this.enchantability = enchantability;
        }

        public int func_77997_a() { return maxUses; }
        public float func_77998_b() { return efficiency; }
        public float func_78000_c() { return attackDamage; }
        public int func_77996_d() { return harvestLevel; }
        public int func_77995_e() { return enchantability; }
        public String name() { return name; }
        @Override public String toString() { return name; }
    }
}
