// Stand-in for Bukkit's Wolf.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends Animals {

    private boolean angry, sitting;

    public Wolf(Location location) { super(location, EntityType.WOLF); }

    public boolean isAngry() { return angry; }
    public boolean isSitting() { return sitting; }
    public void setAngry(boolean angry) { this.angry = angry; }
    public void setSitting(boolean sitting) { this.sitting = sitting; }
}
