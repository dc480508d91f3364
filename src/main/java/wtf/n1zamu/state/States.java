package wtf.n1zamu.state;

import wtf.n1zamu.bossbar.EventBossBar;
import wtf.n1zamu.bossbar.IBossBar;
import wtf.n1zamu.bossbar.impl.StartBossbar;

/**
 * Event states; each keeps its boss bar and reads its look from the config section bossbar.<state>.
 */
public enum States {
    STARTED;

    /**
     * One bar per constant, shared by every run of that state.
     */
    private final IBossBar mascotBar = new StartBossbar();

    public IBossBar getMascotBar() {
        return mascotBar;
    }

    /**
     * A fresh bar on every call, built from the lower-case name, e.g. started.
     */
    public EventBossBar getEventBossBar() {
        return new EventBossBar(name().toLowerCase());
    }
}
