/*
 * Contract for showing an event boss bar, hiding it, reading it back.
 */
package wtf.n1zamu.bossbar;

import org.bukkit.boss.BossBar;

public interface IBossBar {
    void startBossBar(EventBossBar bossBar);
    void stopBossBar();
    BossBar getBossBar();
}
