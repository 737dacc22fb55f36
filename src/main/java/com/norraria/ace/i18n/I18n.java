/*
 * Maps message keys to English format strings and fills them in with String.format.
 */
package com.norraria.ace.i18n;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class I18n {

    private static final Map<String, String> EN = new HashMap<>();

    public static final String RECREATION_STICK_NON_BREEDABLE = "recreationstick.nonbreedable";
    public static final String ITEM_COOLDOWN = "cooldown.item";

    static {
        EN.put(RECREATION_STICK_NON_BREEDABLE, "This animal isn't breedable, you can't use the recreation stick on it.");
        EN.put(ITEM_COOLDOWN, "The cooldown on this item is %.1f, you can't use it now!");
    }

    /**
     * A key missing from the table is used as the format string itself. For ITEM_COOLDOWN, an
     * argument of 2.5 prints as "2.5".
     */
    public static String getFormatted(Player player, String key, Object... args) {
        return String.format(EN.getOrDefault(key, key), args);
    }
 }
