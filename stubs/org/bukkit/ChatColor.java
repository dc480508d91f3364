// Stand-in for Paper's ChatColor: the colours NMascot names and the '&' code translation.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), RED('c'), GOLD('6');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
