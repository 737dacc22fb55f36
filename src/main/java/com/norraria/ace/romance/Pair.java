/*
 * Holds two animals as a pair, answering whether an animal belongs to it and whether the pair no
 * longer stands because either member is null or dead.
 */
package com.norraria.ace.romance;

import org.bukkit.entity.Animals;

public class Pair {

    private Animals first;
    private Animals second;

    public Pair(Animals first, Animals second) {
        this.first = first;
        this.second = second;
    }

    public Animals getFirst() {
        return first;
    }

    public Animals getSecond() {
        return second;
    }

    public boolean has(Animals animal) {
        // Calls equals on both fields, so neither may be null.
        return first.equals(animal) || second.equals(animal);
    }

    public boolean broken() {
        return first == null || first.isDead() || second == null || second.isDead();
    }
}
