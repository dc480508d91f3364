// Stand-in for Paper's PluginCommand: runs its executor; when that returns false the sender gets the usage.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;
    private final String usage;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /**
     * Runs the executor without checking permission or whether the plug-in is enabled, both of
     * which Paper checks.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success) sender.sendMessage(usage.replace("<command>", label));
        return success;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer.onTabComplete(sender, this, alias, args);
    }
}
