/*
 * Builds a Bukkit boss bar from an EventBossBar, sets it full and visible, and shows it to players
 * online at that moment.
 */
package wtf.n1zamu.bossbar.impl;

import org.bukkit.Bukkit;
import org.bukkit.boss.BossBar;

import wtf.n1zamu.bossbar.EventBossBar;
import wtf.n1zamu.bossbar.IBossBar;

public class StartBossbar implements IBossBar {

    /**
     * Null until startBossBar runs, which onDisable checks.
     */
    private BossBar bossBar;

    @Override
    public void startBossBar(EventBossBar bossBar) {
        this.bossBar = Bukkit.createBossBar(bossBar.getName(), bossBar.getColor(), bossBar.getStyle());
        this.bossBar.setVisible(true);
        this.bossBar.setProgress(1.0);

        Bukkit.getOnlinePlayers().forEach(this.bossBar::addPlayer);
    }

    @Override
    public void stopBossBar() {
        // Only hides the bar; its players stay attached.
        this.bossBar.setVisible(false);
    }

    @Override
    public BossBar getBossBar() {
        return this.bossBar;
    }
}
