// Stand-in for Paper's JavaPlugin: data folder plugins/<name>, config.yml read with SnakeYAML, commands of plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;
    private boolean enabled;

    /**
     * Returns null when no plug-in of this class was enabled, where Paper throws instead.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return Bukkit.getServer().getPlugins().stream().filter(clazz::isInstance).map(clazz::cast).findFirst().orElse(null);
    }

    /**
     * The class's simple name, where Paper uses the name in plugin.yml.
     */
    public String getName() {
        return getClass().getSimpleName();
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return new File("plugins", getName());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        getDataFolder().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }

    public PluginCommand getCommand(String name) {
        Map<String, Map<String, Map<String, Object>>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // The stand-in plug-ins share one class path, which holds NMascot's plugin.yml alone.
        if (!getClass().getName().equals(description.get("main"))) return null;
        Map<String, Object> command = description.get("commands").get(name);
        return command == null ? null : commands.computeIfAbsent(name, n -> new PluginCommand((String) command.get("usage")));
    }
}
