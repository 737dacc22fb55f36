// Stand-in for Bukkit's Ageable.
package org.bukkit.entity;

import org.bukkit.Location;

public class Ageable extends Entity {

    private boolean adult = true;

    public Ageable(Location location, EntityType type) { super(location, type); }

    /**
     * Fixed heights, where Bukkit's vary by mob.
     */
    public double getEyeHeight() { return adult ? 1.3 : 0.65; }
    public boolean isAdult() { return adult; }
    public void setBaby() { adult = false; }
}
