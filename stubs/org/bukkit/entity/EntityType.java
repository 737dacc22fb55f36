// Stand-in for Bukkit's EntityType: ZOMBIE is not breedable.
package org.bukkit.entity;

public enum EntityType { COW, WOLF, PLAYER, ZOMBIE }
