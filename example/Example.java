// The server's part, on the stand-in in stubs/: drives AcePlugin and prints what came back.
import com.norraria.ace.AcePlugin;
import com.norraria.ace.romance.Pair;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityEnterLoveModeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

public class Example {

    /**
     * Set in main before spawn is first called.
     */
    private static World world;

    /**
     * Every entity stands at height 64 on z = 0, so x alone sets distances: the cows at 5 and 8
     * are 3 blocks apart.
     */
    private static Entity spawn(EntityType type, double x) { return world.spawnEntity(new Location(world, x, 64, 0), type); }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/plugins"));
        // Has to come before enabling, since the plugin reaches the scheduler, the recipes and its
        // data folder through this static server.
        Bukkit.setServer(server);
        world = server.getWorld();
        // Spawn order sets the indexes in world.getEntities(): player 0, cow 1, wolf 2, zombie 3,
        // the cow at 8 is 4 and the first baby 5, which the print reads.
        Player player = (Player) spawn(EntityType.PLAYER, 0);
        Animals cow = (Animals) spawn(EntityType.COW, 5);
        spawn(EntityType.WOLF, -3);
        Entity zombie = spawn(EntityType.ZOMBIE, -5);
        AcePlugin plugin = new AcePlugin();
        PluginManager manager = server.getPluginManager();
        manager.enablePlugin(plugin);

        // Fed in this order, the cow at 8 becomes first of the pair and cow its second, as the
        // save test shows.
        manager.callEvent(new EntityEnterLoveModeEvent(cow, 600));
        manager.callEvent(new EntityEnterLoveModeEvent((Animals) spawn(EntityType.COW, 8), 600));
        Bukkit.getScheduler().advance(5);
        ShapelessRecipe recipe = Bukkit.getRecipe(new NamespacedKey(plugin, "recreation_wand"));
        ItemStack wand = recipe.getResult();
        wand.setAmount(3);
        player.getInventory().setItemInMainHand(wand);
        // The first click makes a baby and uses one wand; the second falls inside the 150-tick
        // cooldown and only brings a message.
        manager.callEvent(new PlayerInteractEntityEvent(player, cow, EquipmentSlot.HAND));
        manager.callEvent(new PlayerInteractEntityEvent(player, cow, EquipmentSlot.HAND));
        // Ends the cooldown, so the zombie is refused as not breedable and the wand count stays at
        // 2.
        Bukkit.getScheduler().advance(150);
        manager.callEvent(new PlayerInteractEntityEvent(player, zombie, EquipmentSlot.HAND));
        Pair pair = plugin.getRomanceManager().getPairs().get(0);
        EntityDamageEvent fall = new EntityDamageEvent(pair.getSecond(), EntityDamageEvent.DamageCause.FALL);
        manager.callEvent(fall);
        // Writes pairs.data, which the last line reads back.
        manager.disablePlugin(plugin);

        System.out.println("Recipe: " + recipe.getIngredientList() + " -> " + wand.getItemMeta().getDisplayName()
                + "\nPlayer: " + player.getMessages() + ", experience " + player.getTotalExperience() + ", wands " + wand.getAmount()
                + "\nBaby adult: " + ((Ageable) world.getEntities().get(5)).isAdult()
                + "\nVelocity of the second cow: " + pair.getSecond().getVelocity() + ", fall cancelled: " + fall.isCancelled()
                + "\npairs.data: " + Files.readAllLines(new File(plugin.getDataFolder(), "pairs.data").toPath()));
    }
}
