// Stand-in for Paper's Location.
package org.bukkit;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Location {
    private final World world;
    /**
     * Final here, unlike Paper's Location, which has setters.
     */
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Block getBlock() {
        return new Block(new Location(world, getBlockX(), getBlockY(), getBlockZ()));
    }

    public Collection<Player> getNearbyPlayers(double radius) {
        return Bukkit.getOnlinePlayers().stream().filter(p -> p.getWorld() == world && Math.max(Math.abs(p.location.x - x),
                Math.max(Math.abs(p.location.y - y), Math.abs(p.location.z - z))) <= radius).collect(Collectors.toList());
    }
}
