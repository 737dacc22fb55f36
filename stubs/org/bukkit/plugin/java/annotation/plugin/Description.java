// Stand-in for the plugin annotation @Description.
package org.bukkit.plugin.java.annotation.plugin;

public @interface Description {
    String value();
}
