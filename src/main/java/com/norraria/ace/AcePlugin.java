/*
 * Starts the plugin: enabling builds the romance and item managers, registers the wand recipe and
 * both event listeners, and disabling writes the romantic pairs to disk. The managers live in
 * fields, and the getters hand out those same instances.
 */
package com.norraria.ace;

import com.norraria.ace.managers.ItemManager;
import com.norraria.ace.managers.RomanceManager;
import com.norraria.ace.managers.item.RecreationStickManager;

import org.bukkit.plugin.PluginLoadOrder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.annotation.plugin.Description;
import org.bukkit.plugin.java.annotation.plugin.LoadOrder;
import org.bukkit.plugin.java.annotation.plugin.Plugin;

@Plugin(name = "AceUpMySleeve", version = "1.0.0")
@Description("Changes romance in Minecraft")
@LoadOrder(PluginLoadOrder.POSTWORLD)
public class AcePlugin extends JavaPlugin {

    private RomanceManager romanceManager = null;
    private ItemManager itemManager = null;

    /**
     * The null checks keep managers from an earlier enable, so enabling again does not reload
     * pairs or start more timers.
     */
    @Override
    public void onEnable() {
        // Init
        if(romanceManager == null) romanceManager = new RomanceManager(this);
        if(itemManager == null) itemManager =  new ItemManager(this);

        itemManager.registerCraftingRecipes();

        // Register stuff
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(romanceManager, this);
        manager.registerEvents(new RecreationStickManager(itemManager), this);
    }

    @Override
    public void onDisable() {
        save(3);
    }

    /**
     * Retries by recursion. With save(3) failing every time, it logs a retry with 2 and then 1
     * tries left, and logs a severe error after the third failure. A count of zero or less does
     * nothing.
     */
    private void save(int tries) {
        if(tries <= 0) return;

        getLogger().info("Saving romantic pairs...");

        if(romanceManager.savePairs())
            getLogger().info("Successfully saved romantic pairs!");
        else {
            getLogger().warning("There was an error saving romantic pairs.");
            if(tries > 1) {
                getLogger().info("Retrying... Tries left: " + (tries - 1));
                save(tries - 1);
            }
            else getLogger().severe("Couldn't save romantic pairs!");
        }
    }

    public RomanceManager getRomanceManager() { return romanceManager; }
    public ItemManager getItemManager() { return itemManager; }

}
