// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity {

    private final Inventory inventory = new Inventory();
    private final List<String> messages = new ArrayList<>();
    private int totalExperience;
    private Sound lastSound;

    public Player(Location location) { super(location, EntityType.PLAYER); }

    public Inventory getInventory() { return inventory; }
    public List<String> getMessages() { return messages; }
    public int getTotalExperience() { return totalExperience; }
    public Sound getLastSound() { return lastSound; }

    public void sendMessage(String message) { messages.add(message); }
    public void giveExp(int amount) { totalExperience += amount; }
    /**
     * Only remembers the sound; Bukkit plays it.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { lastSound = sound; }

    public static class Inventory {

        private ItemStack mainHand, offHand;

        /**
         * Null for an empty hand, where Bukkit gives air.
         */
        public ItemStack getItemInMainHand() { return mainHand; }
        public ItemStack getItemInOffHand() { return offHand; }
        public void setItemInMainHand(ItemStack item) { mainHand = item; }
        public void setItemInOffHand(ItemStack item) { offHand = item; }
    }
}
