/*
 * Strips god mode from players who move inside the mascot event's region while the event is
 * running, so they cannot stand there invulnerable. The event state, world and region are checked
 * first. God mode is then turned off through CMI or Essentials, depending on the core name that
 * CoreHook reports.
 */
package wtf.n1zamu.listener;

import com.Zrips.CMI.CMI;
import com.Zrips.CMI.Containers.CMIUser;
import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import wtf.n1zamu.NMascot;
import wtf.n1zamu.hook.impl.CoreHook;
import wtf.n1zamu.state.States;
import wtf.n1zamu.util.RegionUtil;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (NMascot.getInstance().getMascotManager().getMascot() == null) return;
        if (NMascot.getInstance().getMascotManager().getState() != States.STARTED) return;
        if (NMascot.getInstance().getMascotManager().getMascot().getLocation() == null) return;
        // Comparing worlds first skips the region lookup for players in other worlds.
        if (e.getPlayer().getWorld() != NMascot.getInstance().getMascotManager().getMascot().getLocation().getWorld())
            return;
        // Only position matters here. Turning the head changes yaw or pitch but not x, y or z, so
        // such a move returns at this point.
        if (e.getFrom().getX() == e.getTo().getX() &&
                e.getFrom().getY() == e.getTo().getY() &&
                e.getFrom().getZ() == e.getTo().getZ())
            return;
        if (!RegionUtil.isPlayerInRegion(e.getPlayer(), NMascot.getInstance().getMascotManager().getRegionName()))
            return;
        // Any core name other than CMI, compared without case, falls through to Essentials.
        if (new CoreHook().getCore().equalsIgnoreCase("CMI")) {
            CMIUser user = CMI.getInstance().getPlayerManager().getUser(e.getPlayer());
            if (!user.isGod()) return;
            user.setTgod(0, false);
        } else {
            User player = Essentials.getPlugin(Essentials.class).getUser(e.getPlayer());
            if (!player.isGodModeEnabled()) return;
            player.setGodModeEnabled(false);
        }
    }
}
