// Stand-in for Paper's Player: an online player whose received chat and action bar are kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Constructed directly, unlike Paper's interface.
 */
public class Player implements CommandSender {
    private final String name;
    public Location location;
    public Player killer;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    public final List<String> actionBars = new ArrayList<>();

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Player getKiller() {
        return killer;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    /**
     * Only names in permissions count, with no operator or plugin.yml defaults as in Paper.
     */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public void sendActionBar(String message) {
        actionBars.add(message);
    }
}
