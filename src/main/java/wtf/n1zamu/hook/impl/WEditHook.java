/*
 * Reports whether WorldEdit is loaded, logging a message and returning false when the plugin
 * manager has no plug-in by that name.
 */
package wtf.n1zamu.hook.impl;

import org.bukkit.Bukkit;

import wtf.n1zamu.hook.IHook;

public class WEditHook implements IHook {

    @Override
    public boolean initialized() {
        if (Bukkit.getServer().getPluginManager().getPlugin("WorldEdit") == null) {
            Bukkit.getLogger().info("[NMascot] Плагин WorldEdit не обнаружен!");

            return false;
        }
        return true;
    }
}
