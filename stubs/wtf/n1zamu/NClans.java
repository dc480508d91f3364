// Stand-in for NClans, written from NMascot's calls: the plug-in with its clan manager collapsed into it.
package wtf.n1zamu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.n1zamu.clans.Clan;

public class NClans extends JavaPlugin {
    public final List<Clan> clans = new ArrayList<>();

    public static NClans getInstance() {
        return getPlugin(NClans.class);
    }

    public NClans getClanManager() {
        return this;
    }

    public Clan getPlayerClan(String playerName) {
        return clans.stream().filter(clan -> clan.getMemberList().stream()
                .anyMatch(member -> member.getName().equals(playerName))).findFirst().orElse(null);
    }

    public Clan getPlayerClan(Player player) {
        return getPlayerClan(player.getName());
    }

    public Clan getClanByName(String name) {
        return clans.stream().filter(clan -> clan.getName().equals(name)).findFirst().orElse(null);
    }
}
