// Stand-in for the Bukkit API entry point.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static Server server;

    /**
     * Replaces any earlier server, where Bukkit throws once one is set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static Server getServer() { return server; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }

    public static Entity getEntity(UUID id) {
        for(Entity entity : server.getWorld().getEntities())
            if(entity.getUniqueId().equals(id)) return entity;
        return null;
    }

    public static void addRecipe(ShapelessRecipe recipe) { server.recipes.put(recipe.getKey(), recipe); }
    public static ShapelessRecipe getRecipe(NamespacedKey key) { return server.recipes.get(key); }
}
