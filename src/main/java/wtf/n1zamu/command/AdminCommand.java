/*
 * Handles the admin command: with the nMascot.admin permission and exactly one argument, start
 * swaps a started manager into the plug-in and runs it, and stop cancels the shared mascot task
 * and ends the event. Whether an event is running is read from the current manager's state, the
 * same check the scheduled start in NMascot makes.
 */
package wtf.n1zamu.command;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.checkerframework.checker.nullness.qual.NonNull;
import org.jetbrains.annotations.Nullable;

import wtf.n1zamu.NMascot;
import wtf.n1zamu.manager.MascotManager;
import wtf.n1zamu.mascot.Mascot;
import wtf.n1zamu.state.States;

public class AdminCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(@NonNull CommandSender sender, @NonNull Command command, @NonNull String label, @NonNull String[] args) {
        // True once the event is started or stopped; false makes Bukkit show the command usage.
        if (!sender.hasPermission("nMascot.admin")) return false;

        // No arguments or extra ones, for example "start now", return false.
        if (args.length != 1) return false;

        Bukkit.getLogger().info("Проверка на аргументы!");

        if (args[0].equalsIgnoreCase("start")) {
            if (NMascot.getInstance().getMascotManager() == null) {
                Bukkit.getLogger().info("Менеджер не инитнут!");

                return false;
            }

            // A non-null state means an event is running, whether started here or by the scheduled
            // task.
            if (NMascot.getInstance().getMascotManager().getState() != null) {
                sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.RED + "Ивент уже запущен!");
                return false;
            }

            // The replacement manager is stored before startMascot runs, so a later scheduled
            // start finds this manager rather than the idle one.
            NMascot.getInstance().setMascotManager(new MascotManager(new Mascot(0, null, NMascot.getInstance().getConfig().getString("schematicName")), States.STARTED));

            Bukkit.getLogger().info("Менеджер установлен!");

            NMascot.getInstance().getMascotManager().startMascot();
            sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.GREEN + "Ивент был успешно запущен!");
            return true;

        } else if (args[0].equalsIgnoreCase("stop")) {

            // Stopping with no running event reports an error and leaves the shared task
            // untouched.
            if (NMascot.getInstance().getMascotManager().getState() == null) {
                sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.RED + "Ивент не найден!");
                return false;
            }

            if (MascotManager.mascotTask != null) {
                MascotManager.mascotTask.cancel();
            }

            NMascot.getInstance().getMascotManager().stopEvent();
            sender.sendMessage(ChatColor.GOLD + "Талисман: " + ChatColor.GREEN + "Ивент был успешно завершен!");
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NonNull CommandSender sender, @NonNull Command command, @NonNull String alias, @NonNull String[] args) {
        // Offers both subcommands whatever has been typed, to every sender, permission or not.
        return Arrays.asList("start", "stop");
    }
}
