// Stand-in for Bukkit's ShapelessRecipe.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;

public class ShapelessRecipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private final List<Material> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public ShapelessRecipe addIngredient(Material ingredient) {
        ingredients.add(ingredient);
        return this;
    }

    public NamespacedKey getKey() { return key; }
    /**
     * Gives the live material list; Bukkit gives copied item stacks.
     */
    public List<Material> getIngredientList() { return ingredients; }
    public ItemStack getResult() { return result; }
}
