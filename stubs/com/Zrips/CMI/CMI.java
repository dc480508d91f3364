// Stand-in for CMI: the plug-in, its player manager collapsed into it, and its users by name.
package com.Zrips.CMI;

import com.Zrips.CMI.Containers.CMIUser;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CMI extends JavaPlugin {
    private final Map<String, CMIUser> users = new HashMap<>();

    public static CMI getInstance() {
        return getPlugin(CMI.class);
    }

    public CMI getPlayerManager() {
        return this;
    }

    public CMIUser getUser(Player player) {
        return users.computeIfAbsent(player.getName(), name -> new CMIUser());
    }
}
