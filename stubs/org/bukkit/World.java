// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {

    private final List<Entity> entities = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();

    /**
     * Records count copies and ignores the location; Bukkit's World shows them to players.
     */
    public void spawnParticle(Particle particle, Location location, int count) {
        particles.addAll(Collections.nCopies(count, particle));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = switch(type) {
            case COW -> new Animals(location, type);
            case WOLF -> new Wolf(location);
            case PLAYER -> new Player(location);
            default -> new Entity(location, type);
        };
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() { return entities; }
    public List<Particle> getParticles() { return particles; }
}
