// Stand-in for WorldEdit: the plug-in, and edit sessions on the stand-in world.
package com.sk89q.worldedit;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEdit extends JavaPlugin {

    public static WorldEdit getInstance() {
        return getPlugin(WorldEdit.class);
    }

    public EditSession newEditSession(World world) {
        return new EditSession(world);
    }
}
