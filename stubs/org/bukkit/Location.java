// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    private final World world;
    private double x, y, z;
    private Vector direction;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public Vector toVector() { return new Vector(x, y, z); }

    /**
     * Stores the vector as given, where Bukkit turns it into yaw and pitch.
     */
    public Location setDirection(Vector direction) {
        this.direction = direction;
        return this;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() { return new Location(world, x, y, z).setDirection(direction); }
}
