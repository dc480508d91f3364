/*
 * Runs the mascot event plug-in: it starts with an idle manager, wires the admin command, disables
 * itself when a dependency check fails, then registers the player listeners and schedules one
 * automatic start. The mascotManager field is shared: the admin command and the scheduled task
 * swap a started manager into it, and onDisable reads it to remove the boss bar, schematic and
 * region.
 */
package wtf.n1zamu;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.n1zamu.command.AdminCommand;
import wtf.n1zamu.hook.impl.CoreHook;
import wtf.n1zamu.hook.impl.NClansHook;
import wtf.n1zamu.hook.impl.WEditHook;
import wtf.n1zamu.hook.impl.WGHook;
import wtf.n1zamu.listener.PlayerDeathListener;
import wtf.n1zamu.listener.PlayerJoinListener;
import wtf.n1zamu.listener.PlayerMoveListener;
import wtf.n1zamu.manager.MascotManager;
import wtf.n1zamu.mascot.Mascot;
import wtf.n1zamu.state.States;
import wtf.n1zamu.util.TimeUtil;

public final class NMascot extends JavaPlugin {

    /**
     * Static handle assigned in onEnable; getInstance returns null before that.
     */
    private static NMascot INSTANCE;
    private MascotManager mascotManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        INSTANCE = this;

        // A null state is what the start command and the scheduled task read as no event running.
        this.mascotManager = new MascotManager(new Mascot(0, null, getConfig().getString("schematicName")), null);
        setMascotManager(mascotManager);
        Bukkit.getLogger().info("Менеджер талисмана инициализирован!");

        // AdminCommand has no fields, so the separate completer and executor instances behave the
        // same.
        this.getCommand("nMascot").setTabCompleter(new AdminCommand());
        this.getCommand("nMascot").setExecutor(new AdminCommand());

        // Every hook is checked even after one fails, so each missing dependency gets logged;
        // a disabled plug-in registers and schedules nothing.
        Arrays.asList(new CoreHook(), new NClansHook(), new WEditHook(), new WGHook())
                .forEach(iHook -> {
                    if (!iHook.initialized()) Bukkit.getPluginManager().disablePlugin(this);
                });
        if (!isEnabled()) return;

        Arrays.asList(new PlayerMoveListener(), new PlayerDeathListener(), new PlayerJoinListener())
                .forEach(listener -> this.getServer().getPluginManager().registerEvents(listener, this));

        Bukkit.getLogger().info("=====NMascot loaded successfully=====");


        // Delay is converted from seconds to server ticks (20 per second)
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, () -> {
            // A fresh manager replaces the idle one; a running event is left alone.
            if (this.mascotManager.getState() != null) return;
            // Runs once on the main server thread after the delay; the manager built with
            // States.STARTED replaces the idle one in the shared field before startMascot runs.
            this.mascotManager = new MascotManager(
                    new Mascot(0, null, getConfig().getString("schematicName")), States.STARTED);
            mascotManager.startMascot();
        }, TimeUtil.calculateTime(getConfig().getInt("hour"), getConfig().getInt("minute")) * 20L);
    }



    @Override
    public void onDisable() {
        // With no event state there is nothing to tear down, and the unload message is logged only
        // on this path.
        if (getInstance().getMascotManager().getState() == null) {
            Bukkit.getLogger().info("=====NMascot unloaded successfully=====");
            return;
        }

        // Teardown needs a created boss bar: it is hidden, the schematic is removed only when
        // removeSchem is true, and the manager's WorldGuard region is deleted from the mascot's
        // world.
        if (getInstance().getMascotManager().getState().getMascotBar().getBossBar() != null) {
            getInstance().getMascotManager().getState().getMascotBar().stopBossBar();

            if (getInstance().getConfig().getBoolean("removeSchem"))
                getInstance().getMascotManager().getSchematicUtil().removeSchematic();

            WorldGuard.getInstance()
                    .getPlatform()
                    .getRegionContainer()
                    .get(BukkitAdapter.adapt(this.getMascotManager().getMascot().getLocation().getWorld()))
                    .removeRegion(this.getMascotManager().getRegionName());
        }
    }

    public static NMascot getInstance() {
        return INSTANCE;
    }

    public MascotManager getMascotManager() {
        return this.mascotManager;
    }

    public void setMascotManager(MascotManager mascotManager) {
        this.mascotManager = mascotManager;
    }
}
