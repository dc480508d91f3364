// Stand-in for WorldGuard: the plug-in, its platform and region container collapsed into one; regions are kept per world.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuard extends JavaPlugin {
    private final Map<World, RegionManager> regionManagers = new HashMap<>();

    public static WorldGuard getInstance() {
        return getPlugin(WorldGuard.class);
    }

    public WorldGuard getPlatform() {
        return this;
    }

    public WorldGuard getRegionContainer() {
        return this;
    }

    public RegionManager get(World world) {
        return regionManagers.computeIfAbsent(world, w -> new RegionManager());
    }
}
