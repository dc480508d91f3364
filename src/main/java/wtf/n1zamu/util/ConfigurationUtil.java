/*
 * Reads a config string and turns its '&' colour codes into section-sign codes.
 */
package wtf.n1zamu.util;

import org.bukkit.ChatColor;

import wtf.n1zamu.NMascot;

public class ConfigurationUtil {

    public static String getColoredString(String path) {
        return ChatColor.translateAlternateColorCodes('&', NMascot.getInstance().getConfig().getString(path));
    }
}
