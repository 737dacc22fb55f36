// Stand-in for the plugin annotation @Plugin, kept at run time.
package org.bukkit.plugin.java.annotation.plugin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Plugin {
    String name();

    String version();
}
