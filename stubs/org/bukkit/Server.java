// Stand-in for Paper's server with its plug-in manager and scheduler: tasks run as the server ticks.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Server {
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public List<World> getWorlds() {
        return worlds;
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    /**
     * Both this and getScheduler return the server itself, where Paper returns separate plug-in
     * manager and scheduler objects.
     */
    public Server getPluginManager() {
        return this;
    }

    public Server getScheduler() {
        return this;
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.setEnabled(true);
    }

    /**
     * Disabling leaves the plug-in's listeners and tasks in place, unlike Paper, which unregisters
     * and cancels them.
     */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }

    /**
     * The plug-in argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls matching handlers in registration order, ignoring priority and cancellation.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
        return tasks.size();
    }

    public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new BukkitTask(task, currentTick + Math.max(delay, 1), period));
        return tasks.get(tasks.size() - 1);
    }

    public void tick() {
        currentTick++;
        new ArrayList<>(tasks).forEach(task -> task.runIfDue(currentTick));
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        plugins.stream().map(p -> p.getCommand(words[0])).filter(Objects::nonNull).forEach(command ->
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)));
    }
}
