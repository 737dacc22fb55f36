// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean dead;

    public Entity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
    }

    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public EntityType getType() { return type; }
    /**
     * Hands out the stored vector itself, so changing it changes the velocity; Bukkit returns a
     * copy.
     */
    public Vector getVelocity() { return velocity; }
    public boolean isDead() { return dead; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void teleport(Location location) { this.location = location.clone(); }

    public void remove() {
        dead = true;
        getWorld().getEntities().remove(this);
    }
}
