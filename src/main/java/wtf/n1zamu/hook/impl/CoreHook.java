/*
 * Checks that the plugin named by the config key core is loaded; when it is not, initialized logs
 * the missing name and returns false.
 */
package wtf.n1zamu.hook.impl;

import org.bukkit.Bukkit;

import wtf.n1zamu.NMascot;
import wtf.n1zamu.hook.IHook;

public class CoreHook implements IHook {

    @Override
    public boolean initialized() {
        // The core plugin (CMI or Essentials) is named in the config.
        if (Bukkit.getServer().getPluginManager().getPlugin(getCore()) == null) {
            Bukkit.getLogger().info("[NMascot] Плагин " + getCore() + " не обнаружен!");
            return false;
        }
        return true;
    }

    public String getCore() {
        return NMascot.getInstance().getConfig().getString("core");
    }
}
