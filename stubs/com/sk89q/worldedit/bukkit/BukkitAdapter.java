// Stand-in for WorldEdit's BukkitAdapter: the stand-in's WorldEdit works on the stand-in Bukkit world itself.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.math.BlockVector3;

import org.bukkit.Location;
import org.bukkit.World;

public class BukkitAdapter {

    public static World adapt(World world) {
        return world;
    }

    public static BlockVector3 asBlockVector(Location location) {
        return BlockVector3.at(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
