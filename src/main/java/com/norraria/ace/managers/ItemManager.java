/*
 * Defines the Recreation Wand, a stick with a gold name and two blue lore lines that is crafted
 * shapelessly from wheat and a stick. The lore list is built once in the constructor and is also
 * the value isSameLore compares against, so created wands and wand checks share it.
 */
package com.norraria.ace.managers;

import com.norraria.ace.AcePlugin;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    private AcePlugin plugin;

    public final List<String> recreationStickLore;

    public ItemManager(AcePlugin plugin) {
        this.plugin = plugin;

        Logger logger = plugin.getLogger();
        logger.info("Registering custom items...");

        logger.info("Recreation Wand...");
        // Lists.asList joins the first line with the array into a two-line list. Editing these
        // strings changes which existing items match as wands.
        recreationStickLore = Lists.asList(
                ChatColor.BLUE + "Right Click any breedable mob with this",
                new String[]{ChatColor.BLUE + "wand to recreate a mob of the same species"}
        );

        logger.info("Done registering items!");
    }

    public AcePlugin getPlugin() { return plugin; }

    public void registerCraftingRecipes() {
        Logger logger = plugin.getLogger();
        logger.info("Registering crafting recipes...");

        logger.info("Recreation Wand Recipe...");
        // The recipe key is namespaced to this plugin as recreation_wand, and its result comes
        // from createRecreationStick.
        Bukkit.addRecipe(new ShapelessRecipe(new NamespacedKey(this.plugin, "recreation_wand"), createRecreationStick())
                .addIngredient(Material.WHEAT)
                .addIngredient(Material.STICK));

        logger.info("Done registering recipes!");
    }

    public ItemStack createRecreationStick() {
        ItemStack stack = new ItemStack(Material.STICK);
        ItemMeta meta = stack.getItemMeta();
        meta.setLore(recreationStickLore);
        meta.setDisplayName(ChatColor.GOLD + "Recreation Wand");
        stack.setItemMeta(meta);
        return stack;
    }

    /**
     * Returns false for a null stack, meta or lore. Otherwise the match is exact, so line count,
     * order and colour codes must all agree.
     */
    public static boolean isSameLore(ItemStack stack, List<String> lore) {
        if(stack == null) return false;
        ItemMeta meta = stack.getItemMeta();
        if(meta == null) return false;
        List<String> stackLore = meta.getLore();
        if(stackLore == null) return false;
        return stackLore.equals(lore);
    }

}
