// Stand-in for Bukkit's scheduler, advanced by the host.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private record Task(JavaPlugin plugin, Runnable runnable, long tick, long period) {}

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /**
     * Returns no task handle, unlike Bukkit.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        tasks.add(new Task(plugin, runnable, currentTick + delay, period));
    }

    public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) { runTaskTimer(plugin, runnable, delay, 0); }

    public void cancelTasks(JavaPlugin plugin) { tasks.removeIf(task -> task.plugin() == plugin); }

    /**
     * Time passes only through this call; Bukkit's scheduler follows the server's ticks.
     */
    public void advance(long ticks) {
        for(long i = 0; i < ticks; i++) {
            currentTick++;
            for(Task task : new ArrayList<>(tasks)) {
                if(task.tick() != currentTick || !tasks.remove(task)) continue;
                if(task.period() > 0) runTaskTimer(task.plugin(), task.runnable(), task.period(), task.period());
                task.runnable().run();
            }
        }
    }
}
