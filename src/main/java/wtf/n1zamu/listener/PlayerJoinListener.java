/*
 * Shows the running event's boss bar to players who join while the event is in progress, so they
 * see it like those already online.
 */
package wtf.n1zamu.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import wtf.n1zamu.NMascot;
import wtf.n1zamu.state.States;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (NMascot.getInstance().getMascotManager().getMascot() == null) return;
        if (NMascot.getInstance().getMascotManager().getState() != States.STARTED) return;
        // If no bar has been created, the join is ignored rather than throwing.
        if (NMascot.getInstance().getMascotManager().getState().getMascotBar().getBossBar() == null) return;
        NMascot.getInstance().getMascotManager().getState().getMascotBar().getBossBar().addPlayer(event.getPlayer());
    }
}
