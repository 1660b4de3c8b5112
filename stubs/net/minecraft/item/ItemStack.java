// Stand-in for the host (1.12 ItemStack): a count of one item with its damage and NBT tag (enchantments in "ench"), and
// its tooltip.
// The empty stack, under both dialects' names, is one 1.17+ ItemStack declared here.
package net.minecraft.item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class ItemStack {
    public static final net.minecraft.world.item.ItemStack f_41583_ = new net.minecraft.world.item.ItemStack((Item) null, 0);
    public static final net.minecraft.world.item.ItemStack EMPTY = f_41583_;
    public static final ItemStack field_190927_a = f_41583_;

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int count) { this(block, count, 0); }
    public ItemStack(Block block, int count, int damage) { this(Item.func_150898_a(block), count, damage); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = Math.max(0, damage);
    }

    /**
     * The empty stack gives null here; 1.12 gives the air item for an empty stack.
     */
    public Item func_77973_b() { return item; }
    /** Whether its item is in the tag. */
    public boolean m_204117_(net.minecraft.tags.TagKey<Item> tag) { return tag.contains(item.getRegistryName()); }
    public boolean func_190926_b() { return item == null || count <= 0; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int count) { this.count = count; }
    public void func_190917_f(int amount) { count += amount; }
    public void func_190918_g(int amount) { count -= amount; }
    public int func_77976_d() { return item == null ? 64 : item.func_77639_j(); }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }
    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, count);
        ItemStack part = func_77946_l();
        part.count = n;
        count -= n;
        return part;
    }

    public int func_77958_k() { return item == null ? 0 : item.func_77612_l(); }
    public boolean func_77984_f() { return item != null && item.func_77645_m(); }
    public int func_77952_i() { return damage; }
    public void func_77964_b(int damage) { this.damage = Math.max(0, damage); }
    public boolean func_77951_h() { return func_77984_f() && damage > 0; }

    /** Wears the stack by amount (Unbreaking may spare points); true when it breaks. */
    private boolean wear(int amount, Random random) {
        if (!func_77984_f()) return false;
        int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
        for (int k = amount; unbreaking > 0 && k > 0; k--) {
            boolean spared = !(item instanceof ItemArmor && random.nextFloat() < 0.6F) && random.nextInt(unbreaking + 1) > 0;
            if (spared) amount--;
        }
        if (amount <= 0) return false;
        damage += amount;
        return damage > func_77958_k();
    }
    /** Wears the stack in an entity's hands: creative players spare it; a broken stack loses one item. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer player && player.func_184812_l_()) return;
        if (wear(amount, entity.field_70146_Z)) {
            // No break sound, particles or stat come with the break here, unlike 1.12, which shows
            // the broken item before shrinking the stack.
            func_190918_g(1);
            damage = 0;
        }
    }

    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
    private NBTTagCompound tag() {
        if (tag == null) tag = new net.minecraft.nbt.CompoundTag();
        return tag;
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        NBTTagCompound compound = tag();
        if (!compound.func_150297_b("ench", 9)) compound.func_74782_a("ench", new net.minecraft.nbt.ListTag());
        NBTTagList list = compound.func_150295_c("ench", 10);
        NBTTagCompound entry = new net.minecraft.nbt.CompoundTag();
        // Id and level are stored as int tags; 1.12 stores both as short tags, with the level
        // first cut to a byte.
        entry.func_74768_a("id", Enchantment.func_185258_b(enchantment));
        entry.func_74768_a("lvl", level);
        list.func_74742_a(entry);
    }
    public NBTTagList func_77986_q() {
        return tag == null ? new net.minecraft.nbt.ListTag() : tag.func_150295_c("ench", 10);
    }
    public boolean func_77948_v() { return func_77986_q().func_74745_c() > 0; }

    public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) { return item.func_77659_a(world, player, hand); }
    public ItemStack func_77950_b(World world, EntityLivingBase entity) { return item.func_77654_b(this, world, entity); }
    public void func_77974_b(World world, EntityLivingBase entity, int timeLeft) { item.func_77615_a(this, world, entity, timeLeft); }
    public int func_77988_m() { return item == null ? 0 : item.func_77626_a(this); }
    public EnumAction func_77975_n() { return item == null ? EnumAction.NONE : item.func_77661_b(this); }
    public boolean func_77962_s() { return item != null && item.func_77636_d(this); }
    public void func_77961_a(EntityLivingBase target, EntityPlayer attacker) {
        if (item != null) item.func_77644_a(this, target, attacker);
    }
    public void func_77945_a(World world, Entity entity, int slot, boolean selected) {
        if (item != null) item.func_77663_a(this, world, entity, slot, selected);
    }
    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) { return item == null ? com.google.common.collect.HashMultimap.create() : item.func_111205_h(slot); }

    /**
     * The tooltip as the host shows it (keys stand for their text here): the name, the item's own lines and each slot's
     * attribute modifiers, the item's base damage and speed counted with the player's; then handlers may change it.
     */
    public List<String> func_82840_a(EntityPlayer player, TooltipFlag flag) {
        List<String> lines = new ArrayList<>();
        ResourceLocation id = item.getRegistryName();
        lines.add(id == null ? String.valueOf(item) : "item." + id.getNamespace() + "." + id.getPath());
        List<ITextComponent> info = new ArrayList<>();
        item.appendHoverText(this, player == null ? null : player.field_70170_p, info, flag);
        for (ITextComponent line : info) lines.add(line.func_150260_c());
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            Multimap<String, AttributeModifier> modifiers = func_111283_C(slot);
            if (modifiers.isEmpty()) continue;
            lines.add("");
            lines.add("item.modifiers." + slot.name().toLowerCase(Locale.ROOT));
            for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
                AttributeModifier modifier = entry.getValue();
                double amount = modifier.func_111164_d();
                IAttributeInstance base = null;
                // Only the player's base value is added; 1.12 also adds the enchantment damage
                // bonus, as from Sharpness, to the attack damage line.
                if (player != null && modifier.func_111167_a().equals(ItemTool.ATTACK_DAMAGE_MODIFIER)) base = player.func_110148_a(SharedMonsterAttributes.field_111264_e);
                if (player != null && modifier.func_111167_a().equals(ItemTool.ATTACK_SPEED_MODIFIER)) base = player.func_110148_a(SharedMonsterAttributes.field_188790_f);
                if (base != null) {
                    lines.add(" " + format.format(amount + base.func_111125_b()) + " " + entry.getKey());
                    continue;
                }
                double shown = modifier.func_111169_c() == 0 ? amount : amount * 100.0D;
                lines.add(" " + (amount < 0.0D ? "-" : "+") + format.format(Math.abs(shown)) + (modifier.func_111169_c() == 0 ? "" : "%") + " " + entry.getKey());
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    @Override public String toString() { return count + "x" + item + "@" + damage; }
}
