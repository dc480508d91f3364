/*
 * Counts clan-versus-clan kills during a running mascot event. When a clan member is killed by a
 * member of another clan and the killer stands inside the event region, the killer's clan gains
 * one kill and the victim's clan one death in the manager's maps, which the reward message later
 * reads.
 */
package wtf.n1zamu.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import wtf.n1zamu.NClans;
import wtf.n1zamu.NMascot;
import wtf.n1zamu.clans.Clan;
import wtf.n1zamu.state.States;
import wtf.n1zamu.util.RegionUtil;

public class PlayerDeathListener implements Listener {

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        if (NMascot.getInstance().getMascotManager().getMascot() == null) return;
        if (NMascot.getInstance().getMascotManager().getState() != States.STARTED) return;
        if (event.getEntity().getKiller() == null) return;
        if (NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getName()) == null) return;
        Clan playerClan = NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getName());
        if (NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getKiller()) == null) return;
        Clan killerClan = NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getKiller().getName());
        // Clans are compared by reference, so a kill between members of the same clan object is
        // ignored and never counted.
        if (playerClan == killerClan) return;

        if (!RegionUtil.isPlayerInRegion(event.getEntity().getKiller(), NMascot.getInstance().getMascotManager().getRegionName()))
            return;

        // getOrDefault starts an absent clan at 0, so a clan's first kill stores 1.
        NMascot.getInstance().getMascotManager().getKillsMap().put(killerClan, NMascot.getInstance().getMascotManager().getKillsMap().getOrDefault(killerClan, 0) + 1);
        NMascot.getInstance().getMascotManager().getDeathMap().put(playerClan, NMascot.getInstance().getMascotManager().getDeathMap().getOrDefault(playerClan, 0) + 1);
    }
}
