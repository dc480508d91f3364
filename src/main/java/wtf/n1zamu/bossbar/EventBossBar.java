/*
 * Holds a boss bar's colour, style and coloured title, read once from the config section
 * bossbar.<state>.
 */
package wtf.n1zamu.bossbar;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;

import wtf.n1zamu.NMascot;
import wtf.n1zamu.util.ConfigurationUtil;

public class EventBossBar {
    private final BarColor color;
    private final BarStyle style;
    private final String name;

    public EventBossBar(String state) {
        // Enum valueOf throws when the value is missing or not a constant name, so a bad entry
        // fails construction.
        this.color = BarColor.valueOf(NMascot.getInstance().getConfig().getString("bossbar." + state + ".color"));
        this.style = BarStyle.valueOf(NMascot.getInstance().getConfig().getString("bossbar." + state + ".style"));
        this.name = ConfigurationUtil.getColoredString("bossbar." + state + ".name");
    }

    public BarColor getColor() {
        return this.color;
    }

    public String getName() {
        return this.name;
    }

    public BarStyle getStyle() {
        return this.style;
    }
}
