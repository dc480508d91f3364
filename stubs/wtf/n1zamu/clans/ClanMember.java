// Stand-in for NClans' ClanMember: a member's name and, when online, the player.
package wtf.n1zamu.clans;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ClanMember {
    private final String name;

    public ClanMember(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }
}
