// Stand-in for Paper's Bukkit: static access to the running stand-in server.
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public final class Bukkit {
    private static Server server;

    /**
     * Replaces any earlier server, whereas Bukkit throws on a second one.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static Server getPluginManager() {
        return server;
    }

    public static Server getScheduler() {
        return server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static World getWorld(String name) {
        return getWorlds().stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }

    public static List<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * Style and flags are dropped; Paper's bar keeps both.
     */
    public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        return new BossBar(title, color);
    }
}
