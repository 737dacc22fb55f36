// Stand-in for the plugin annotation @LoadOrder.
package org.bukkit.plugin.java.annotation.plugin;

import org.bukkit.plugin.PluginLoadOrder;

public @interface LoadOrder {
    PluginLoadOrder value();
}
