// Stand-in for Paper's BarColor: the colours the config and NMascot name.
package org.bukkit.boss;

public enum BarColor {
    RED, YELLOW
}
