// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    final BukkitScheduler scheduler = new BukkitScheduler();
    final Map<NamespacedKey, ShapelessRecipe> recipes = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    /**
     * One world only, where Bukkit's server can hold several.
     */
    private final World world = new World();
    private final File pluginsFolder;

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

    public PluginManager getPluginManager() { return pluginManager; }
    public World getWorld() { return world; }
    public File getPluginsFolder() { return pluginsFolder; }
}
