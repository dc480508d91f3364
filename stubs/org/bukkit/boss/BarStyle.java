// Stand-in for Paper's BarStyle: the style the config names.
package org.bukkit.boss;

public enum BarStyle {
    SOLID
}
