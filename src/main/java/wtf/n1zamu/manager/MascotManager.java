/*
 * Runs one mascot capture event from start to cleanup. startMascot places the mascot, announces
 * it, pastes the schematic, creates the region and starts a once-per-second task that credits
 * clans standing in the region and fills the mascot's bank. When the bank reaches its size,
 * giveReward pays the leading clan and starts a blinking countdown that ends in stopEvent.
 * stopEvent clears the clan maps and nulls the mascot and state, which the listeners check before
 * they act.
 */
package wtf.n1zamu.manager;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.bukkit.scheduler.BukkitTask;

import wtf.n1zamu.NClans;
import wtf.n1zamu.NMascot;
import wtf.n1zamu.clans.Clan;
import wtf.n1zamu.clans.ClanMember;
import wtf.n1zamu.level.Level;
import wtf.n1zamu.mascot.Mascot;
import wtf.n1zamu.state.States;
import wtf.n1zamu.util.FindingUtil;
import wtf.n1zamu.util.LocationUtil;
import wtf.n1zamu.util.RegionUtil;
import wtf.n1zamu.util.SchematicUtil;
import wtf.n1zamu.utils.LevelUtil;

public class MascotManager {

    /**
     * Seconds of countdown after the bank fills. It is read once per manager, and giveReward's
     * task decrements it each run and calls stopEvent when it reaches 0.
     */
    int stopTime = NMascot.getInstance().getConfig().getInt("stopTime");
    private Mascot mascot;
    private States state;
    /**
     * Points each clan earns by standing in the region. The clan that FindingUtil picks from this
     * map is shown as leader and rewarded.
     */
    private final Map<Clan, Integer> clanPointsMap = new HashMap<>();
    private final Map<Clan, Integer> deathMap = new HashMap<>();
    private final Map<Clan, Integer> killsMap = new HashMap<>();
    private final String actionBarMessage;
    /**
     * The random UUID suffix gives each manager its own region id, so a new event's region does
     * not collide with an earlier name.
     */
    private final String regionName = "nMascot_" + UUID.randomUUID();
    private final int pointsForStanding;
    private final int bank;
    private SchematicUtil schematicUtil = new SchematicUtil();

    /**
     * These are static, so all manager instances share these handles. mascotTask is cancelled from
     * inside its own lambda, and endTask is cancelled from stopEvent.
     */
    public static BukkitTask mascotTask;
    public static BukkitTask endTask;


    public MascotManager(Mascot mascot, States state) {
        this.mascot = mascot;
        this.state = state;

        this.actionBarMessage = NMascot.getInstance().getConfig().getString("actionBarMessage");
        this.pointsForStanding = NMascot.getInstance().getConfig().getInt("pointsForStanding");
        this.bank = NMascot.getInstance().getConfig().getInt("pointsBank");


    }

    public Map<Clan, Integer> getKillsMap() {
        return killsMap;
    }

    public Map<Clan, Integer> getDeathMap() {
        return deathMap;
    }

    public Mascot getMascot() {
        return mascot;
    }

    public void setMascot(Mascot mascot) {
        this.mascot = mascot;
    }

    public States getState() {
        return state;
    }

    public void setState(States state) {
        this.state = state;
    }

    public String getRegionName() {
        return regionName;
    }

    public SchematicUtil getSchematicUtil() {
        return schematicUtil;
    }

    public void startMascot() {

        Bukkit.getLogger().info("Поиск локации!");
        Bukkit.getLogger().info(Bukkit.getWorlds().toString() + " Список миров!");
        // The location must be set first, because the broadcast, the paste, the region and the
        // timer below all read it.
        getMascot().setLocation(LocationUtil.findLocation());
        Bukkit.getLogger().info("Локация найдена!");

        NMascot.getInstance().getConfig().getStringList("startMessage").forEach(s -> Bukkit.getOnlinePlayers()
                .forEach(player -> player.sendMessage(ChatColor.translateAlternateColorCodes('&', s
                        .replace("%z%", Integer.toString(getMascot().getLocation().getBlockZ()))
                        .replace("%y%", Integer.toString(getMascot().getLocation().getBlockY()))
                        .replace("%x%", Integer.toString(getMascot().getLocation().getBlockX()))))));

        Bukkit.getLogger().info("Поиск схематики");
        schematicUtil.pasteSchematic(getMascot().getLocation(), getMascot().getSchematicPath());
        Bukkit.getLogger().info("Схематика установлена!");

        RegionUtil.regionCreate(getMascot().getLocation().getBlock(), regionName);


        getState().getMascotBar().startBossBar(getState().getEventBossBar());

        // Runs every 20 ticks (about one second), starting immediately. The bank is checked at the
        // top, so the reward fires on the run after the bank fills, when the bar already shows it
        // full.
        mascotTask = NMascot.getInstance().getServer().getScheduler().runTaskTimer(NMascot.getInstance(), () -> {
            BossBar mascotBar = getState().getMascotBar().getBossBar();
            if (getMascot().getBank() >= bank) {
                mascotTask.cancel();
                giveReward();
                // Прекращаем задание при достижении банка
                return;
            }
            // Only players within 50 blocks who belong to a clan and are inside the region earn
            // points. Each such player adds pointsForStanding to their clan and to the bank, and
            // Math.min caps the bank. Example: with 5 points, a size of 100 and a bank at 98, the
            // bank becomes 100 while the clan still gets 5.
            getMascot().getLocation().getNearbyPlayers(50).forEach(player -> {
                // Запрашиваем группировку у игрока
                if (NClans.getInstance().getClanManager().getPlayerClan(player) == null) {
                    return;
                }
                Clan clan = NClans.getInstance().getClanManager().getPlayerClan(player);
                if (!RegionUtil.isPlayerInRegion(player, getRegionName())) return;
                clanPointsMap.put(clan, clanPointsMap.getOrDefault(clan, 0) + pointsForStanding);
                mascot.setBank(Math.min(mascot.getBank() + pointsForStanding, bank));
            });
            getMascot().getLocation().getNearbyPlayers(50).forEach(player ->
                    player.sendActionBar(ChatColor.translateAlternateColorCodes('&', actionBarMessage
                                    .replace("%max_bank%", String.valueOf(bank)))
                            .replace("%bank%", String.valueOf(getMascot().getBank()))));

            mascotBar.setTitle(getState().getEventBossBar().getName()
                    .replace("%xCord%", String.valueOf((int) mascot.getLocation().getX()))
                    .replace("%yCord%", String.valueOf((int) mascot.getLocation().getY()))
                    .replace("%zCord%", String.valueOf((int) mascot.getLocation().getZ()))
                    .replace("%leader%", FindingUtil.getBestClanName(clanPointsMap))
                    .replace("%max_bank%", String.valueOf(bank))
                    .replace("%bank%", String.valueOf(getMascot().getBank())));


            if (mascot.getBank() <= bank) {
                // Progress is the bank divided by the maximum, so 30 of 120 gives 0.25. The cast
                // avoids integer division, which would give 0.
                mascotBar.setProgress(((double) mascot.getBank() / bank));
            } else {
                mascotBar.setProgress(1);
            }
        }, 0L, 20L);

    }

    public void giveReward() {

        // The countdown is scheduled before the reward logic, so it still ends in stopEvent when
        // no clan is found and the method returns early. Each run toggles the bar between RED and
        // the configured colour, so it blinks once per second.
        endTask = NMascot.getInstance().getServer().getScheduler().runTaskTimer(NMascot.getInstance(), () -> {
            if (stopTime == 0) {
                stopEvent();
                return;
            }
            if (getState().getMascotBar().getBossBar().getColor() == getState().getEventBossBar().getColor()) {
                getState().getMascotBar().getBossBar().setColor(BarColor.RED);
            } else {
                getState().getMascotBar().getBossBar().setColor(getState().getEventBossBar().getColor());
            }
            stopTime--;
        }, 0L, 20L);

        Clan clan = NClans.getInstance().getClanManager().getClanByName(FindingUtil.getBestClanName(clanPointsMap));
        if (clan == null) return;
        // The level is taken before experience is added, so it can be compared afterwards to
        // detect a level-up.
        Level previousLevel = LevelUtil.getClanLevel(clan.getExp());
        clan.setExp(clan.getExp() + NMascot.getInstance().getConfig().getInt("clanExpReward"));
        clan.setPoints(clan.getPoints() + NMascot.getInstance().getConfig().getInt("clanPointsReward"));

        NMascot.getInstance().getConfig().getStringList("clanRewardMessage")
                .forEach(s -> Bukkit.getOnlinePlayers().forEach(player -> player.sendMessage(ChatColor.translateAlternateColorCodes('&', s
                        .replace("%clanReward%", String.valueOf(clanPointsMap.get(clan)))
                        .replace("%kills%", String.valueOf(killsMap.getOrDefault(clan, 0)))
                        .replace("%deaths%", String.valueOf(deathMap.getOrDefault(clan, 0)))
                        .replace("%leader%", clan.getName())))));

        Level newLevel = LevelUtil.getClanLevel(clan.getExp());
        // Only a strictly higher level after the reward triggers the message, and it goes only to
        // members whose player is non-null and online.
        if (previousLevel.getLevel() >= newLevel.getLevel()) return;
        for (ClanMember member : clan.getMemberList()) {
            if (member.getPlayer() == null) continue;
            if (!member.getPlayer().isOnline()) continue;
            NClans.getInstance().getConfig().getStringList("messages.lvlUp").forEach(s -> member.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%lvl%", String.valueOf(newLevel.getLevel())))));
        }
    }

    public void stopEvent() {
        if (endTask != null) {
            endTask.cancel();
        }
        getState().getMascotBar().stopBossBar();
        // Region removal needs the mascot's world, so it must run before setMascot(null) below.
        WorldGuard.getInstance().getPlatform().getRegionContainer()
                .get(BukkitAdapter.adapt(getMascot().getLocation().getWorld()))
                .removeRegion(getRegionName());
        if (NMascot.getInstance().getConfig().getBoolean("removeSchem")) {
            schematicUtil.removeSchematic();
        }
        clanPointsMap.clear();
        killsMap.clear();
        deathMap.clear();
        // With the mascot and state set to null, each listener's first check returns early until a
        // new event is set.
        setMascot(null);
        setState(null);

    }
}
