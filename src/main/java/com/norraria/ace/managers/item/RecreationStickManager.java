/*
 * Handles players right-clicking an entity with an item whose lore matches the manager's
 * recreation stick lore, and spawns a young copy of the clicked entity if it is breedable. Each
 * successful use takes one item from the hand used, gives 10 experience and starts a per-player
 * cooldown. The cooldown is a list of player ids that a delayed scheduler task clears.
 */
package com.norraria.ace.managers.item;

import com.norraria.ace.i18n.I18n;
import com.norraria.ace.managers.ItemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Breedable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class RecreationStickManager implements Listener {

    private ItemManager manager;

    private List<UUID> cooldown = new ArrayList<>();

    /**
     * 150 ticks, which is 7.5 seconds at the normal 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 20 * 7 + 10; // 7,5 seconds

    public RecreationStickManager(ItemManager manager) {
        this.manager = manager;
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        UUID id = player.getUniqueId();
        Entity entity = event.getRightClicked();
        // Reads the hand that fired the event, so the stack shortened below is the one the player
        // used.
        ItemStack interactionItem = event.getHand() == EquipmentSlot.HAND ? player.getInventory().getItemInMainHand()
                : player.getInventory().getItemInOffHand();

        if (!ItemManager.isSameLore(interactionItem, manager.recreationStickLore)) return;
        if (cooldown.contains(id)) {
            // The 7.5 shown to the player is written here by hand, so it must be kept in step with
            // COOLDOWN_TICKS.
            player.sendMessage(ChatColor.RED + I18n.getFormatted(player, I18n.ITEM_COOLDOWN, 7.5f));
            return;
        }

        if(!(entity instanceof Breedable)) {
            player.sendMessage(I18n.getFormatted(player, I18n.RECREATION_STICK_NON_BREEDABLE));
            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1, 1);
            return;
        }

        Entity baby = entity.getWorld().spawnEntity(entity.getLocation(), entity.getType());
        // Only entities that are Ageable are made babies.
        if(baby instanceof Ageable) ((Ageable) baby).setBaby();
        player.giveExp(10);
        player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1.1f);
        interactionItem.setAmount(interactionItem.getAmount() - 1);

        // The id is added only after a successful use, so failed clicks start no cooldown.
        cooldown.add(id);
        Bukkit.getScheduler().runTaskLater(manager.getPlugin(), () -> {
            cooldown.remove(id);
        }, COOLDOWN_TICKS);
    }
}
