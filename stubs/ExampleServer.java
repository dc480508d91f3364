// The example's server: one world, the stand-ins and an online admin whose typed lines run as commands.
import com.Zrips.CMI.CMI;
import com.earth2me.essentials.Essentials;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldguard.WorldGuard;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import wtf.n1zamu.NClans;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server server = new Server();
        Bukkit.setServer(server);
        World world = new World("world");
        server.getWorlds().add(world);
        Player admin = new Player("Admin", new Location(world, 0, 65, 0));
        admin.permissions.add("nMascot.admin");
        server.getOnlinePlayers().add(admin);
        Path schematic = Files.createDirectories(Paths.get("plugins/NMascot")).resolve("mascot.schem");
        if (!Files.exists(schematic)) Files.write(schematic, "0 0 0 GOLD_BLOCK".getBytes());
        Map<String, String> description = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        Arrays.asList(new WorldEdit(), new WorldGuard(), new NClans(), new Essentials(), new CMI(),
                (JavaPlugin) Class.forName(description.get("main")).newInstance()).forEach(server::enablePlugin);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread input = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        input.start();
        for (String line = ""; line != null || input.isAlive() || !lines.isEmpty(); line = lines.poll(50, TimeUnit.MILLISECONDS)) {
            // A tick runs only when 50 ms pass with no typed line, so steady input holds ticks
            // back, whereas a Paper server keeps its 20 ticks a second regardless of commands.
            if (line == null) server.tick();
            else server.dispatchCommand(admin, line.trim());
            admin.messages.forEach(message -> System.out.println("[Admin] " + message.replaceAll("§.", "")));
            admin.actionBars.forEach(message -> System.out.println("[Admin, action bar] " + message.replaceAll("§.", "")));
            admin.messages.clear();
            admin.actionBars.clear();
        }
        server.getPlugins().forEach(server::disablePlugin);
    }
}
