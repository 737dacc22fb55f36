/*
 * Drives AcePlugin through the stub server: before each test a fresh Server over a temporary
 * plugins folder is installed, a player and cows at x 0 and 10 are spawned and a new plugin is
 * enabled. Events are delivered synchronously by the stub PluginManager and time moves only
 * through tick(), so every wait is an exact tick count. Plugin log lines are caught by a handler
 * on the plugin's logger and read through log(), and indexes in world.getEntities() follow spawn
 * order, which the tests use to find spawned babies.
 */
package com.norraria.ace;

import static org.junit.jupiter.api.Assertions.*;

import com.norraria.ace.romance.Pair;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class AcePluginTest {

    @TempDir
    Path plugins;

    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final Handler handler = new StreamHandler(log, new SimpleFormatter());
    private Server server;
    private World world;
    private AcePlugin plugin;
    private Player player;
    private Animals cow, other;

    @BeforeEach
    void start() {
        // The stub JavaPlugin names its logger after the plugin, so this handler sees every line
        // the plugin logs.
        Logger.getLogger("AceUpMySleeve").addHandler(handler);
        server = new Server(plugins.toFile());
        Bukkit.setServer(server);
        world = server.getWorld();
        player = spawn(EntityType.PLAYER, 0);
        cow = spawn(EntityType.COW, 0);
        other = spawn(EntityType.COW, 10);
        enable();
    }

    /**
     * A new AcePlugin each time, so enabling again after a disable starts from what is on disk.
     */
    private void enable() {
        plugin = new AcePlugin();
        server.getPluginManager().enablePlugin(plugin);
    }

    private String log() {
        // StreamHandler buffers records; without the flush the newest lines would be missing.
        handler.flush();
        return log.toString();
    }

    private <T extends Entity> T spawn(EntityType type, double x) { return (T) world.spawnEntity(new Location(world, x, 64, 0), type); }
    private <T> T call(T event) { server.getPluginManager().callEvent(event); return event; }
    /**
     * Each feeding starts at 600 love ticks; the returned event shows what the handlers changed.
     */
    private EntityEnterLoveModeEvent feed(Animals animal) { return call(new EntityEnterLoveModeEvent(animal, 600)); }
    private void click(Entity entity, EquipmentSlot hand) { call(new PlayerInteractEntityEvent(player, entity, hand)); }
    /**
     * The namespace is the plugin name in lower case, as the stub's NamespacedKey(plugin, key)
     * builds it.
     */
    private ShapelessRecipe recipe() { return Bukkit.getRecipe(new NamespacedKey("aceupmysleeve", "recreation_wand")); }
    private List<Pair> pairs() { return plugin.getRomanceManager().getPairs(); }
    private void tick(long ticks) { Bukkit.getScheduler().advance(ticks); }

    @Test
    void disableTriesThreeTimesWhenPairsCannotBeSaved() throws Exception {
        Path folder = plugins.resolve("AceUpMySleeve");
        Files.delete(folder.resolve("pairs.data"));
        Files.delete(folder);
        // A plain file where the data folder should be makes every save fail.
        Files.writeString(folder, "not a folder");
        enable();
        server.getPluginManager().disablePlugin(plugin);

        // Three occurrences split the log into four parts, since text follows the last one.
        assertEquals(4, log().split("Saving romantic pairs").length);
        assertTrue(log().matches("(?s).*Retrying... Tries left: 2.*Retrying... Tries left: 1.*Couldn't save romantic pairs!\\s*"));
    }

    @Test
    void recipeGivesTheWand() {
        ItemMeta meta = recipe().getResult().getItemMeta();
        assertEquals(List.of(Material.WHEAT, Material.STICK), recipe().getIngredientList());
        assertEquals(Material.STICK, recipe().getResult().getType());
        // §6 and §9 are what ChatColor.GOLD and ChatColor.BLUE print.
        assertEquals("§6Recreation Wand", meta.getDisplayName());
        assertEquals(List.of("§9Right Click any breedable mob with this", "§9wand to recreate a mob of the same species"), meta.getLore());
    }

    @Test
    void wandMakesBabyThenCoolsDown() {
        ItemStack wand = recipe().getResult();
        wand.setAmount(3);
        player.getInventory().setItemInMainHand(wand);
        click(cow, EquipmentSlot.HAND);
        // Index 3 is the first entity after the player and the two cows from start().
        Ageable baby = (Ageable) world.getEntities().get(3);
        assertEquals(EntityType.COW, baby.getType());
        assertFalse(baby.isAdult());
        assertEquals(10, player.getTotalExperience());
        assertEquals(Sound.ENTITY_EXPERIENCE_ORB_PICKUP, player.getLastSound());
        assertEquals(2, wand.getAmount());

        click(cow, EquipmentSlot.HAND);
        assertEquals(List.of("§cThe cooldown on this item is 7.5, you can't use it now!"), player.getMessages());
        // 149 ticks are one short of the 150-tick cooldown, shown as 7.5 seconds at 20 ticks a
        // second, so this click is refused.
        tick(149);
        click(cow, EquipmentSlot.HAND);
        assertEquals(2, wand.getAmount());
        tick(1);
        click(cow, EquipmentSlot.HAND);
        assertEquals(1, wand.getAmount());
    }

    @Test
    void wandNeedsItsLoreTheClickingHandAndABreedableMob() {
        // A plain stick of the wand's material without its lore sits in the main hand, so the HAND
        // click below does nothing.
        player.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
        player.getInventory().setItemInOffHand(recipe().getResult());
        click(cow, EquipmentSlot.HAND);
        click(spawn(EntityType.ZOMBIE, 5), EquipmentSlot.OFF_HAND);
        assertEquals(List.of("This animal isn't breedable, you can't use the recreation stick on it."), player.getMessages());
        assertEquals(Sound.ENTITY_VILLAGER_NO, player.getLastSound());
        assertEquals(4, world.getEntities().size());

        // With OFF_HAND the wand in the off hand is used, and a baby makes five entities.
        click(cow, EquipmentSlot.OFF_HAND);
        assertEquals(5, world.getEntities().size());
    }

    @Test
    void animalsInLoveWithin40BlocksPair() {
        EntityEnterLoveModeEvent event = feed(cow);
        assertTrue(event.isCancelled());
        // A lone animal's love time is cut from 600 to 200 ticks.
        assertEquals(200, event.getTicksInLove());
        assertEquals(5, world.getParticles().size());
        // This cow is 41 blocks from cow, past the 40-block reach, so it waits alone.
        assertEquals(200, feed(spawn(EntityType.COW, -41)).getTicksInLove());
        tick(200);
        // After 200 ticks cow no longer waits, so other starts waiting instead of pairing.
        assertEquals(200, feed(other).getTicksInLove());

        // Now other waits 10 blocks away, so cow pairs with it and, fed later, becomes first of
        // the pair.
        assertEquals(Integer.MAX_VALUE, feed(cow).getTicksInLove());
        assertSame(other, cow.getTarget());
        assertSame(cow, pairs().get(0).getFirst());
        assertSame(other, pairs().get(0).getSecond());
        assertEquals(600, feed(other).getTicksInLove());
        assertEquals(1, pairs().size());
    }

    @Test
    void pairsAreHandledEvery5Ticks() {
        Wolf wolf = spawn(EntityType.WOLF, 100), close = spawn(EntityType.WOLF, 102);
        wolf.setAngry(true);
        close.setAngry(true);
        wolf.setSitting(true);
        feed(cow);
        feed(other);
        feed(wolf);
        feed(close);
        feed(spawn(EntityType.WOLF, 9));
        feed(spawn(EntityType.COW, 9));

        // The pair task first runs on the fifth tick, so four ticks leave velocities untouched.
        tick(4);
        assertEquals(0, cow.getVelocity().lengthSquared());
        tick(1);
        // cow, second of its pair, is pushed toward other 10 blocks away: 100 / 35, about 2.86,
        // along x.
        assertEquals(0, cow.getVelocity().distance(new Vector(100 / 35.0, 0, 0)), 1e-9);
        // wolf, fed before close, is second of the wolf pair yet gets no push, while anger and
        // sitting are cleared on both wolves.
        assertEquals(0, wolf.getVelocity().lengthSquared());
        assertFalse(wolf.isAngry() || close.isAngry() || wolf.isSitting());

        other.remove();
        tick(5);
        assertEquals(2, pairs().size());
    }

    @Test
    void fallDamageIsCancelledForTheSecondOfAPair() {
        feed(cow);
        feed(other);
        // cow was fed first, so it is the second of the pair and only its fall damage is
        // cancelled.
        assertTrue(call(new EntityDamageEvent(cow, DamageCause.FALL)).isCancelled());
        assertFalse(call(new EntityDamageEvent(other, DamageCause.FALL)).isCancelled());
        assertFalse(call(new EntityDamageEvent(cow, DamageCause.FIRE)).isCancelled());
    }

    @Test
    void pairsAreSavedAndReadBack() throws Exception {
        feed(cow);
        feed(other);
        Path data = plugins.resolve("AceUpMySleeve/pairs.data");
        String pair = other.getUniqueId() + ";" + cow.getUniqueId();
        // Pairs are saved every 1200 ticks; the file exists but stays empty until then.
        tick(1199);
        assertEquals(0, Files.size(data));
        tick(1);
        assertEquals(List.of(pair), Files.readAllLines(data));

        Files.writeString(data, "");
        server.getPluginManager().disablePlugin(plugin);
        assertEquals(List.of(pair), Files.readAllLines(data));

        Files.write(data, List.of("no pair", UUID.randomUUID() + ";" + cow.getUniqueId(), pair, other.getUniqueId() + ";" + UUID.randomUUID()));
        enable();
        assertEquals(1, pairs().size());
        assertSame(other, pairs().get(0).getFirst());
        assertSame(cow, pairs().get(0).getSecond());
        String log = log();
        assertTrue(log.contains("Pair at line #1 is invalid!") && log.contains("First of pair #2") && log.contains("Second of pair #4"));
    }
}
