/*
 * Turns love mode into lasting couples: an animal entering love mode is paired with the nearest
 * other waiting animal within 40 blocks. A repeating task shows hearts over every pair and pulls
 * the second animal toward the first, and fall damage to second animals is cancelled. Pairs are
 * read from pairs.data at construction and written back by savePairs, which both the autosave and
 * the plugin's shutdown call. loveMode holds animals still waiting for a partner, inLove holds
 * formed pairs, and shouldSavePairs turns saving off after a failed load.
 */
package com.norraria.ace.managers;

import com.norraria.ace.AcePlugin;
import com.norraria.ace.romance.Pair;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityEnterLoveModeEvent;
import org.bukkit.util.Vector;

public class RomanceManager implements Listener {

    /**
     * Each animal here leaves when it joins a pair or once LOVE_TICKS pass.
     */
    private final List<Animals> loveMode = new ArrayList<>();
    /**
     * remove is scratch space, so handlePairs can drop pairs from inLove after iterating it rather
     * than during the loop.
     */
    private final List<Pair> inLove, remove = new ArrayList<>();

    private boolean shouldSavePairs = true;
    private File savePairsFile;

    private static final float MAX_DISTANCE = 40F;
    private static final int LOVE_TICKS = 200;

    /**
     * Scales the pull velocity per axis, tripling the vertical part.
     */
    private static final Vector MOVE_FACTOR = new Vector(1, 3, 1);

    private AcePlugin plugin;

    public RomanceManager(AcePlugin plugin) {
        this.plugin = plugin;

        List<Pair> pairs;

        try {
            pairs = getPairsFromDisk(new File(plugin.getDataFolder(), "pairs.data"));
        }
        catch (Exception e) {
            // Any load failure, including a malformed UUID, leaves no pairs and turns saving off
            // for the session, so the existing file is not overwritten.
            e.printStackTrace();
            plugin.getLogger().severe("Pairs created will not be saved due to an IO Exception!");
            pairs = new ArrayList<>();
            shouldSavePairs = false;
        }

        inLove = pairs;
        // handlePairs runs every 5 ticks.
        Bukkit.getScheduler().runTaskTimer(plugin, this::handlePairs, 5L, 5L);
        Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            Logger logger = plugin.getLogger();
            logger.info("Autosaving...");
            if (!savePairs()) logger.warning("Autosave failed!");
            else logger.info("Autosave complete!");
        }, 20L * 60L, 20L * 60L); // Autosave every minute.
    }

    /**
     * Records the file that savePairs later writes. A missing file is created empty, and if that
     * fails, saving is disabled. Each line is FirstUUID;SecondUUID, and any fields past the second
     * are ignored.
     */
    public List<Pair> getPairsFromDisk(File pairsFile) throws FileNotFoundException, IOException {
        savePairsFile = pairsFile;

        if(!pairsFile.exists()) {
            try {
                pairsFile.getParentFile().mkdirs();
                pairsFile.createNewFile();
            }
            catch (IOException e) {
                e.printStackTrace();
                plugin.getLogger().severe("Pairs created will not be saved due to not being able to create a pairs.data file!");
                shouldSavePairs = false;
                return new ArrayList<>();
            }
        }

        List<Pair> pairs = new ArrayList<>();
        int lineNumber = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(pairsFile), 32768)) {
            String line;
            while ((line = reader.readLine()) != null) {
                lineNumber++;

                if (line.isEmpty()) continue;

                String[] split = line.split(";");
                if (split.length < 2) {
                    plugin.getLogger().warning("Pair at line #" + lineNumber + " is invalid! The correct pair syntax is FirstUUID;SecondUUID");
                    continue;
                }

                UUID firstId = UUID.fromString(split[0]), secondId = UUID.fromString(split[1]);

                Entity first = Bukkit.getEntity(firstId), second = Bukkit.getEntity(secondId);

                // Pairs that are dropped here are not written at the next save.
                if (first == null || !(first instanceof Animals)) {
                    plugin.getLogger().warning("First of pair #" + lineNumber + " isn't valid anymore");
                }
                else if (second == null || !(second instanceof Animals)) {
                    plugin.getLogger().warning("Second of pair #" + lineNumber + " isn't valid anymore");
                }
                else pairs.add(new Pair((Animals)first, (Animals)second));
            }
        }

        return pairs;
    }

    /**
     * Overwrites the whole file, skipping pairs whose broken() is true. It returns false when
     * saving is disabled or writing fails, which drives the plugin's retries.
     */
    public boolean savePairs() {
        if (!shouldSavePairs) return false;

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(savePairsFile), 32768)) {
            for(Pair pair : inLove) {
                if(pair.broken()) continue;

                writer.write(pair.getFirst().getUniqueId().toString());
                writer.write(';');
                writer.write(pair.getSecond().getUniqueId().toString());
                writer.write('\n');
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void handlePairs() {
        remove.clear();

        for(Pair pair : inLove) {
            if(pair.broken()) {
                remove.add(pair);
                continue;
            }

            Animals first = pair.getFirst(), second = pair.getSecond();

            // Clearing anger and sitting lets a wolf be pulled toward its partner.
            if(second instanceof Wolf) {
                if(first instanceof Wolf) ((Wolf) first).setAngry(false);
                ((Wolf) second).setAngry(false);
                ((Wolf) second).setSitting(false);
            }

            Location firstLocation = first.getLocation(), secondLocation = second.getLocation();

            firstLocation.getWorld().spawnParticle(Particle.HEART, firstLocation, 1);
            secondLocation.getWorld().spawnParticle(Particle.HEART, secondLocation, 1);

            // difference points from the second animal to the first. Past a squared distance of 5
            // (about 2.24 blocks), the second animal gets speed squared distance / 35 along that
            // line. At 5 blocks, 25 / 35 ≈ 0.71 before the vertical part is tripled. It is then
            // turned to face the first animal.
            Vector difference = secondLocation.toVector().subtract(firstLocation.toVector()).multiply(-1);
            double distSquared = difference.lengthSquared();
            if(distSquared > 5) {
                second.setVelocity(difference.normalize().multiply(distSquared / 35).multiply(MOVE_FACTOR));
                second.teleport(secondLocation.setDirection(difference));
            }
        }

        for(Pair pair : remove) inLove.remove(pair);
    }

    public List<Pair> getPairs() { return inLove; }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        Entity entity = event.getEntity();
        if(!(entity instanceof Animals)) return;

        if(event.getCause() != EntityDamageEvent.DamageCause.FALL) return;

        // Only second animals are protected, since they are the ones handlePairs launches.
        for(Pair pair : inLove) {
            if(pair.getSecond().equals(entity)) {
                event.setCancelled(true);
                break;
            }
        }
    }

    @EventHandler
    public void onEntityEnterLoveMode(EntityEnterLoveModeEvent event) {
        // The event is always cancelled. An animal already in a pair stops here and is not added
        // to loveMode.
        event.setCancelled(true);

        Animals entity = event.getEntity();

        for(Pair pair : inLove) {
            if(!pair.has(entity)) continue;

            return;
        }

        entity.getWorld().spawnParticle(Particle.HEART, entity.getLocation().add(0, entity.getEyeHeight(), 0), 5);

        event.setTicksInLove(LOVE_TICKS);
        loveMode.add(entity);

        // With no other waiting animal, closestAnimal stays null and closestRange stays at
        // Float.MAX_VALUE, above MAX_DISTANCE, so the else branch runs.
        double closestRange = Float.MAX_VALUE;
        Animals closestAnimal = null;
        Vector entityVector = entity.getLocation().toVector();
        for(Animals animal : loveMode) {
            if(animal == entity) continue;

            double dist = animal.getLocation().toVector().distance(entityVector);
            if(dist < closestRange) {
                closestRange = dist;
                closestAnimal = animal;
            }
        }

        // The newcomer becomes first and the earlier animal second, so handlePairs pulls the
        // earlier one toward the newcomer. An animal without a partner leaves loveMode after
        // LOVE_TICKS, 10 seconds at 20 ticks per second.
        if(closestRange <= MAX_DISTANCE) {
            entity.setTarget(closestAnimal);

            event.setTicksInLove(Integer.MAX_VALUE);
            inLove.add(new Pair(entity, closestAnimal));
            loveMode.remove(entity);
            loveMode.remove(closestAnimal);
        }
        else Bukkit.getScheduler().runTaskLater(plugin, () -> loveMode.remove(entity), LOVE_TICKS);
    }

}
