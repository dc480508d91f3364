// Stand-in for EssentialsX: the plug-in and its users by name.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
    private final Map<String, User> users = new HashMap<>();

    public User getUser(Player player) {
        return users.computeIfAbsent(player.getName(), name -> new User());
    }
}
