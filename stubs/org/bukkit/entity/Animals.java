// Stand-in for Bukkit's Animals.
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends Ageable implements Breedable {

    private Animals target;

    public Animals(Location location, EntityType type) { super(location, type); }

    public Animals getTarget() { return target; }
    public void setTarget(Animals target) { this.target = target; }
}
