// Stand-in for Paper's BossBar: keeps its title, colour, progress, visibility and players.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BossBar {
    private final List<Player> players = new ArrayList<>();
    private String title;
    private BarColor color;
    private double progress = 1.0;
    private boolean visible = true;

    /**
     * A public constructor, unlike Paper, where BossBar is an interface and bars come from
     * Bukkit.createBossBar.
     */
    public BossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BarColor getColor() {
        return color;
    }

    public void setColor(BarColor color) {
        this.color = color;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addPlayer(Player player) {
        if (!players.contains(player)) players.add(player);
    }

    public List<Player> getPlayers() {
        return players;
    }
}
