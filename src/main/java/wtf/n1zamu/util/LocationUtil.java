package wtf.n1zamu.util;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

import wtf.n1zamu.NMascot;

public class LocationUtil {

    /**
     * A random spot of the configured world within radius blocks of its centre, on its highest block.
     */
    public static Location findLocation() {
        World world = Bukkit.getWorld(NMascot.getInstance().getConfig().getString("world"));
        int radius = NMascot.getInstance().getConfig().getInt("radius");
        // The upper bound is exclusive, hence radius + 1: radius 3 gives -3 to 3.
        int x = ThreadLocalRandom.current().nextInt(-radius, radius + 1);
        int z = ThreadLocalRandom.current().nextInt(-radius, radius + 1);
        // One above the highest block, so the mascot stands on the surface.
        return new Location(world, x, world.getHighestBlockYAt(x, z) + 1, z);
    }
}
