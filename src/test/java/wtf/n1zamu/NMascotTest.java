/*
 * Runs the NMascot plugin end to end on the test server and checks what players, the console,
 * blocks, regions and clans end up with. Each test calls enable, which lays out the plugin folders
 * and enables the dependencies and then NMascot; start adds alice's start command. Time moves only
 * through tick, and waits are counted at 20 ticks a second. JUnit makes new fields for each test,
 * but the boss bar behind bar sits in the enum constant and is shared by all tests.
 */
package wtf.n1zamu;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.Zrips.CMI.CMI;
import com.earth2me.essentials.Essentials;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import wtf.n1zamu.clans.Clan;
import wtf.n1zamu.state.States;
import wtf.n1zamu.util.TimeUtil;

class NMascotTest {
    /**
     * The admin's confirmation after start; the coordinates broadcast reaches every online player
     * first, so this is alice's message 1.
     */
    static final String STARTED = "§6Талисман: §aИвент был успешно запущен!";
    final Server server = new Server();
    final World world = new World("world");
    final Player alice = new Player("Alice", new Location(world, 3000, 65, 3000));
    /**
     * bob shares alice's Location object, so he stays at 3000 65 3000 when a test reassigns
     * alice's location field.
     */
    final Player bob = new Player("Bob", alice.location);
    final Clan red = new Clan("Red", "Alice", "Carol");
    final Clan blue = new Clan("Blue", "Bob");
    final NClans nClans = new NClans();
    final Essentials essentials = new Essentials();
    final List<String> log = new ArrayList<>();
    NMascot plugin;

    /**
     * config holds extra YAML lines written after the packaged config.yml; an empty string leaves
     * no config file, so NMascot must write its own.
     */
    void enable(String config) throws Exception {
        Bukkit.setServer(server);
        server.getWorlds().add(world);
        server.getOnlinePlayers().addAll(asList(alice, bob));
        alice.permissions.add("nMascot.admin");
        nClans.clans.addAll(asList(red, blue));
        Path folder = Files.createDirectories(Paths.get("plugins/NMascot"));
        // A one-block schematic, a gold block at offset 0 0 0, so the paste lands exactly on the
        // mascot spot.
        Files.write(folder.resolve("mascot.schem"), "0 0 0 GOLD_BLOCK".getBytes());
        Files.deleteIfExists(folder.resolve("config.yml"));
        if (!config.isEmpty())
            Files.write(folder.resolve("config.yml"), asList(new String(Files.readAllBytes(Paths.get("classes/config.yml")), "UTF-8"), config));
        // NClans' level-up message becomes lvl and the level, which the full-bank test expects as
        // lvl 2.
        Files.write(Files.createDirectories(Paths.get("plugins/NClans")).resolve("config.yml"), "messages: {lvlUp: ['lvl %lvl%']}".getBytes());
        // log.add returns true, so the filter records every message and still lets it through.
        Bukkit.getLogger().setFilter(record -> log.add(record.getMessage()));
        // NMascot comes last, after what it depends on; assigning plugin inline keeps the instance
        // that was actually enabled.
        for (JavaPlugin dependency : asList(nClans, new WorldEdit(), new WorldGuard(), essentials, new CMI(), plugin = new NMascot()))
            server.enablePlugin(dependency);
    }

    void start(String config) throws Exception {
        enable(config);
        command(alice, "start");
    }

    void command(CommandSender sender, String args) {
        server.dispatchCommand(sender, "nMascot " + args);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    Location mascot() {
        return plugin.getMascotManager().getMascot().getLocation();
    }

    ProtectedRegion region() {
        return WorldGuard.getInstance().get(BukkitAdapter.adapt(world)).getRegion(plugin.getMascotManager().getRegionName());
    }

    BossBar bar() {
        return States.STARTED.getMascotBar().getBossBar();
    }

    @Test
    void enableWritesConfigAndRegistersOrDisablesOnMissingDependency() throws Exception {
        enable("");
        assertTrue(Files.exists(Paths.get("plugins/NMascot/config.yml")));
        assertTrue(log.contains("=====NMascot loaded successfully====="));
        assertEquals(asList("start", "stop"), plugin.getCommand("nMascot").tabComplete(alice, "nMascot", new String[]{""}));
        command(alice, "start");
        assertEquals(STARTED, alice.messages.get(1));

        // With WorldGuard gone from the plugin list, a new NMascot has to disable itself and log
        // the missing plugin.
        server.getPlugins().remove(WorldGuard.getInstance());
        server.enablePlugin(plugin = new NMascot());
        assertFalse(plugin.isEnabled());
        assertTrue(log.contains("[NMascot] Плагин WorldGuard не обнаружен!"));
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void eventStartsAtConfiguredTimeTodayOrTomorrow(boolean command) throws Exception {
        // Two minutes ahead with seconds cut to zero puts the scheduled start 60 to 120 seconds
        // away, so 59 seconds of ticks fall before it and 62 more after it.
        LocalTime time = LocalTime.now().plusMinutes(2);
        enable("hour: " + time.getHour() + "\nminute: " + time.getMinute());
        tick(20 * 59);
        assertNull(plugin.getMascotManager().getState());
        if (command) command(alice, "start");
        Object manager = plugin.getMascotManager();
        tick(20 * 62);
        // A running event keeps the manager the command made; with none running, the scheduled
        // start installs a new manager object.
        assertEquals(command, manager == plugin.getMascotManager());
        assertTrue(alice.messages.get(0).startsWith("§6Талисман: §aИвент запущен! Координаты: "));
        LocalTime past = LocalTime.now().minusHours(2);
        long toPast = TimeUtil.calculateTime(past.getHour(), past.getMinute());
        // Two hours back lands on tomorrow: at 12:30:20 the target is 10:30:00 the next day, 79200
        // - 20 = 79180 seconds.
        assertTrue(toPast > 79080 && toPast <= 79200);
    }

    @Test
    void startPastesAndShowsEventToAllAndJoiningAndRefusesSecond() throws Exception {
        start("");
        Location at = mascot();
        // Y is 65 because the location is one above the highest block the world reports.
        String started = "§6Талисман: §aИвент запущен! Координаты: §e" + at.getBlockX() + " 65 " + at.getBlockZ();
        assertEquals(asList(started, STARTED), alice.messages);
        assertEquals(asList(started), bob.messages);
        assertEquals("GOLD_BLOCK", world.blocks.get(asList(at.getBlockX(), 65, at.getBlockZ())));
        assertTrue(region().contains(BukkitAdapter.asBlockVector(at)));
        assertEquals(asList(alice, bob), bar().getPlayers());
        Player carol = new Player("Carol", alice.location);
        // carol is not online, so only the join event can add her to the bar.
        server.callEvent(new PlayerJoinEvent(carol));
        assertEquals(asList(alice, bob, carol), bar().getPlayers());

        command(alice, "start");
        assertEquals(asList("§6Талисман: §cИвент уже запущен!", "/nMascot start|stop"), alice.messages.subList(2, 4));
    }

    @Test
    void consoleStartsAndStopsEventOrHearsNoneFound() throws Exception {
        enable("");
        List<String> console = new ArrayList<>();
        CommandSender sender = new CommandSender() {
            public boolean hasPermission(String permission) {
                return true;
            }

            public void sendMessage(String message) {
                console.add(message);
            }
        };
        command(sender, "start");
        // alice stands on the mascot, so the later ticks would score if the event still ran; her
        // empty action bar list shows it stopped.
        alice.location = mascot();
        command(sender, "stop");
        assertFalse(bar().isVisible());
        assertTrue(world.blocks.isEmpty());
        assertNull(region());
        tick(40);
        assertTrue(alice.actionBars.isEmpty());
        command(sender, "stop");
        // The console gets no coordinates broadcast; the second stop finds no event and also
        // prints the usage line.
        assertEquals(asList(STARTED, "§6Талисман: §aИвент был успешно завершен!",
                "§6Талисман: §cИвент не найден!", "/nMascot start|stop"), console);
    }

    @Test
    void tickScoresClanInRegion() throws Exception {
        start("");
        alice.location = mascot();
        // One tick scores once: with the packaged values the bank goes from 0 to 1 of 1000, and
        // the bar's progress is 1 / 1000 = 0.001.
        tick(1);
        assertEquals(asList("§6Банк талисмана: §e1§6/§e1000"), alice.actionBars);
        assertEquals("§6Талисман §e" + mascot().getBlockX() + " 65 " + mascot().getBlockZ() + " §6Лидер: §eRed §6Банк: §e1/1000",
                bar().getTitle());
        assertEquals(0.001, bar().getProgress(), 1e-9);
    }

    @Test
    void fullBankCapsRewardsLeaderBlinksAndStops() throws Exception {
        start("pointsBank: 3\npointsForStanding: 2\nstopTime: 2");
        alice.location = mascot();
        tick(42);
        // Red's points reach 4 from two scorings of 2, while the bank stays capped at 3, so points
        // and bank are counted apart.
        assertEquals(asList("§6Талисман: §aИвент завершен! Победил клан §eRed", "§6Очки: §e4 §6Убийства: §e0 §6Смерти: §e0",
                "lvl 2"), alice.messages.subList(2, 5));
        assertEquals(3, bob.messages.size());
        assertEquals(3, plugin.getMascotManager().getMascot().getBank());
        assertEquals(1.0, bar().getProgress());
        assertEquals(1000, red.getExp());
        assertEquals(100, red.getPoints());
        // After the bank fills, the bar switches between red and yellow every 20 ticks until it
        // hides and the state clears.
        assertEquals(BarColor.RED, bar().getColor());
        tick(20);
        assertEquals(BarColor.YELLOW, bar().getColor());
        assertTrue(bar().isVisible());
        tick(20);
        assertFalse(bar().isVisible());
        assertNull(plugin.getMascotManager().getState());
    }

    @Test
    void rewardOnlyWhenClanScoredLevelUpOnlyWhenLevelRises() throws Exception {
        start("clanExpReward: 10");
        // No clan has scored yet, so giveReward adds nothing to alice's two messages.
        plugin.getMascotManager().giveReward();
        assertEquals(2, alice.messages.size());
        alice.location = mascot();
        tick(1);
        plugin.getMascotManager().giveReward();
        assertEquals(10, red.getExp());
        // The last line is the stats rather than a level-up line, since 10 exp leaves Red's level
        // as it was.
        assertEquals("§6Очки: §e1 §6Убийства: §e0 §6Смерти: §e0", alice.messages.get(alice.messages.size() - 1));
    }

    @Test
    void killsCountOnlyBetweenClansWithKillerInRegion() throws Exception {
        start("");
        bob.killer = alice;
        // First death: the killer, alice, is outside the region, so nothing is counted.
        server.callEvent(new PlayerDeathEvent(bob));
        alice.location = mascot();
        // Second death: alice is in the region and bob belongs to another clan, so Red gains a
        // kill and Blue a death, though bob himself stands outside.
        server.callEvent(new PlayerDeathEvent(bob));
        // bob now also belongs to Red, so the third death is within one clan and is ignored.
        red.getMemberList().addAll(blue.getMemberList());
        server.callEvent(new PlayerDeathEvent(bob));
        assertEquals(1, plugin.getMascotManager().getKillsMap().get(red));
        assertEquals(1, plugin.getMascotManager().getDeathMap().get(blue));
        assertEquals(1, plugin.getMascotManager().getDeathMap().size());
    }

    @ParameterizedTest
    @ValueSource(strings = {"Essentials", "CMI"})
    void moveIntoRegionTakesGodModeThroughConfiguredCore(String core) throws Exception {
        start("core: " + core);
        essentials.getUser(alice).setGodModeEnabled(true);
        CMI.getInstance().getUser(alice).setTgod(60, true);
        // Arguments are evaluated left to right, so from is alice's old location and to is the
        // mascot spot that the assignment also stores.
        server.callEvent(new PlayerMoveEvent(alice, alice.location, alice.location = mascot()));
        // Only the core named in the config has its god mode taken away; the other keeps it.
        assertEquals(core.equals("CMI"), essentials.getUser(alice).isGodModeEnabled());
        assertEquals(core.equals("Essentials"), CMI.getInstance().getUser(alice).isGod());
    }

    /**
     * Disabling mid-event has to remove the bar, the pasted block and the region that start set
     * up.
     */
    @Test
    void disableCleansUpRunningEvent() throws Exception {
        start("");
        server.disablePlugin(plugin);
        assertFalse(bar().isVisible());
        assertTrue(world.blocks.isEmpty());
        assertNull(region());
    }
}
