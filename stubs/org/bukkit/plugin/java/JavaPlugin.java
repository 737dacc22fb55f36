// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.plugin.java.annotation.plugin.Plugin;

public abstract class JavaPlugin {

    private final Logger logger = Logger.getLogger(getName());

    public void onEnable() {}
    public void onDisable() {}

    public String getName() { return getClass().getAnnotation(Plugin.class).name(); }
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return logger; }
    public File getDataFolder() { return new File(getServer().getPluginsFolder(), getName()); }
}
