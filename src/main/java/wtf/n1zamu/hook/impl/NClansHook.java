/*
 * Reports whether a plug-in registered as NClans is loaded, logging a message and returning false
 * when the plugin manager has none.
 */
package wtf.n1zamu.hook.impl;

import org.bukkit.Bukkit;

import wtf.n1zamu.hook.IHook;

public class NClansHook implements IHook {

    @Override
    public boolean initialized() {
        if (Bukkit.getServer().getPluginManager().getPlugin("NClans") == null) {
            Bukkit.getLogger().info("[NMascot] Плагин NClans не обнаружен!");
            return false;
        }
        return true;
    }
}
