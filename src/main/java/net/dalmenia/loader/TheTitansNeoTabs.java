/*
 * Builds six creative tabs through tab(), each from a label, an icon item holder and a test on an
 * item's registry path. When a tab fills its list, it walks every entry of
 * TheTitansNeoItems.ITEMS, skips anything in BLACK_ITEMS, and adds each item whose path passes
 * that tab's test. The material and misc tests first reject paths that the block, equipment, food
 * or spawn egg tests accept, so misc takes whatever no other tab claims. The block, equipment and
 * food tests do not exclude each other, so one item can show in more than one of those three tabs.
 */
package net.dalmenia.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.compat.registries.RegistryObject;

public class TheTitansNeoTabs
{
    /**
     * Items listed here are left out of every tab. The list is read each time a tab fills its
     * contents, so items added later are hidden from the next fill.
     */
    public static final List<Item> BLACK_ITEMS = new ArrayList<>();

    public static final CreativeModeTab THE_TITANS_NEO_TAB = tab("thetitans", TheTitansNeoItems.GROWTH_SERUM, TheTitansNeoTabs::isMaterial);

    public static final CreativeModeTab THE_TITANS_NEO_BLOCKS_TAB = tab("thetitans.blocks", TheTitansNeoBlocks.HARCADIUM_BLOCK_BLOCK_ITEM, TheTitansNeoTabs::isBlock);

    public static final CreativeModeTab THE_TITANS_NEO_EQUIPMENT_TAB = tab("thetitans.equipment", TheTitansNeoItems.ULTIMA_BLADE, TheTitansNeoTabs::isEquipment);

    /**
     * The same spawn_egg_ prefix is rejected by isMaterial and isMisc, which keeps eggs out of
     * those two tabs.
     */
    public static final CreativeModeTab THE_TITANS_NEO_SPAWN_EGGS_TAB = tab("thetitans.spawn_eggs", TheTitansNeoItems.SPAWN_EGG_ZOMBIE_TITAN, path ->
            path.startsWith("spawn_egg_"));

    public static final CreativeModeTab THE_TITANS_NEO_FOOD_TAB = tab("thetitans.food", TheTitansNeoItems.MALGRUM_FRUIT, TheTitansNeoTabs::isFood);

    public static final CreativeModeTab THE_TITANS_NEO_MISC_TAB = tab("thetitans.misc", TheTitansNeoItems.CREEPY_WITHER_DOLL, TheTitansNeoTabs::isMisc);

    /**
     * The icon holder is only resolved inside the icon method, so it is read when the tab asks for
     * its icon and not when the tab is built.
     */
    private static CreativeModeTab tab(final String label, final RegistryObject<? extends Item> icon, final Predicate<String> filter)
    {
        return new CreativeModeTab(label)
        {
            @Override
            public ItemStack m_6976_()
            {
                return new ItemStack((ItemLike) icon.get());
            }

            @Override
            public void m_6151_(final NonNullList<ItemStack> items)
            {
                // Items are added in the order getEntries yields them, so the registry order
                // decides the tab order.
                for (final RegistryObject<Item> itemHolder : TheTitansNeoItems.ITEMS.getEntries())
                {
                    final Item item = itemHolder.get();
                    // The holder id's m_135815_ string is what each filter receives as path. For
                    // example, "harcadium_sword" passes isEquipment through its "_sword" suffix.
                    if (!BLACK_ITEMS.contains(item) && filter.test(itemHolder.getId().m_135815_()))
                    {
                        items.add(new ItemStack(item));
                    }
                }
            }
        };
    }

    private static boolean isBlock(final String path)
    {
        // Finds the registered item whose path matches. If no entry matches, item stays null, the
        // instanceof test is false, and only the seed suffixes can make the result true.
        final Item item = TheTitansNeoItems.ITEMS.getEntries().stream()
                .filter(holder -> holder.getId().m_135815_().equals(path))
                .findFirst()
                .map(RegistryObject::get)
                .orElse(null);
        return item instanceof BlockItem || path.endsWith("_seeds") || path.endsWith("_seed");
    }

    /**
     * Tools and armour are matched by suffix, and two names that have no such suffix are matched
     * exactly.
     */
    private static boolean isEquipment(final String path)
    {
        return path.endsWith("_sword")
                || path.endsWith("_axe")
                || path.endsWith("_pickaxe")
                || path.endsWith("_shovel")
                || path.endsWith("_hoe")
                || path.endsWith("_bow")
                || path.endsWith("_arrow")
                || path.endsWith("_helmet")
                || path.endsWith("_chestplate")
                || path.endsWith("_leggings")
                || path.endsWith("_boots")
                || path.equals("ultima_blade")
                || path.equals("optima_axe");
    }

    private static boolean isFood(final String path)
    {
        // These are substring tests, so any path containing "apple" or "melon" anywhere counts as
        // food, while the last four are suffix tests.
        return path.contains("apple")
                || path.contains("potato")
                || path.contains("bread")
                || path.contains("cookie")
                || path.contains("melon")
                || path.contains("pumpkin_pie")
                || path.endsWith("_fruit")
                || path.endsWith("_flower")
                || path.endsWith("_brew")
                || path.endsWith("_leaf");
    }

    private static boolean isMaterial(final String path)
    {
        // A path must fail every other tab's test and also match one of the listed suffixes or
        // names. For example, "steel_nugget" is a material unless it is a BlockItem.
        return !isBlock(path)
                && !isEquipment(path)
                && !isFood(path)
                && !path.startsWith("spawn_egg_")
                && (path.endsWith("_ingot")
                || path.endsWith("_nugget")
                || path.endsWith("_wafer")
                || path.endsWith("_waflet")
                || path.equals("diamond_string")
                || path.equals("harcadium")
                || path.equals("void")
                || path.equals("adamantium")
                || path.equals("growth_serum"));
    }

    private static boolean isMisc(final String path)
    {
        // This is the catch-all test. It calls isMaterial, which runs the block, equipment and
        // food tests a second time.
        return !isBlock(path)
                && !isEquipment(path)
                && !isFood(path)
                && !isMaterial(path)
                && !path.startsWith("spawn_egg_");
    }

    /**
     * The tabs are built by the static fields when this class is first initialised. This body is
     * empty, so calling it only causes that initialisation.
     */
    public static void registerTabs(IEventBus modEventBus){}
}
