// Stand-in for Paper's BarFlag: NMascot passes none.
package org.bukkit.boss;

public enum BarFlag {
}
