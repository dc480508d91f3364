// Stand-in for Paper's BukkitTask: runs at its tick, then each period ticks (once when the period is 0).
package org.bukkit.scheduler;

public class BukkitTask {
    private final Runnable task;
    private final long period;
    private long next;

    public BukkitTask(Runnable task, long next, long period) {
        this.task = task;
        this.next = next;
        this.period = period;
    }

    public void runIfDue(long tick) {
        if (tick != next) return;
        next = period > 0 ? tick + period : -1;
        task.run();
    }

    public void cancel() {
        next = -1;
    }
}
