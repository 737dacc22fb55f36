// Stand-in for Bukkit's Vector.
package org.bukkit.util;

/**
 * No equals here, so vectors compare by identity, unlike Bukkit.
 */
public class Vector {

    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector multiply(Vector other) {
        x *= other.x;
        y *= other.y;
        z *= other.z;
        return this;
    }

    public Vector multiply(double factor) { return multiply(new Vector(factor, factor, factor)); }
    public Vector normalize() { return multiply(1 / Math.sqrt(lengthSquared())); }
    public double lengthSquared() { return x * x + y * y + z * z; }
    public double distance(Vector other) { return Math.sqrt(new Vector(x, y, z).subtract(other).lengthSquared()); }

    @Override
    public String toString() { return x + "," + y + "," + z; }
}
