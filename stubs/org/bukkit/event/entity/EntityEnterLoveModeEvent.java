// Stand-in for Bukkit's EntityEnterLoveModeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Animals;

public class EntityEnterLoveModeEvent {

    private final Animals entity;
    private int ticksInLove;
    private boolean cancelled;

    /**
     * No player as cause here, unlike Bukkit's event.
     */
    public EntityEnterLoveModeEvent(Animals entity, int ticksInLove) {
        this.entity = entity;
        this.ticksInLove = ticksInLove;
    }

    public Animals getEntity() { return entity; }
    public int getTicksInLove() { return ticksInLove; }
    public boolean isCancelled() { return cancelled; }
    public void setTicksInLove(int ticksInLove) { this.ticksInLove = ticksInLove; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
