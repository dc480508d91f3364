/*
 * Works with WorldGuard regions by name in a world's region manager. regionCreate builds a cube
 * around a block, and isPlayerInRegion tests a player's block position against a named region.
 */
package wtf.n1zamu.util;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import wtf.n1zamu.NMascot;

public class RegionUtil {

    /**
     * Adds a cuboid region reaching regionSize blocks from the block on every side.
     */
    public static void regionCreate(Block block, String name) {
        // With regionSize 5 and the block at 10 64 10, the corners become 5 59 5 and 15 69 15, a
        // cube 11 blocks wide on each axis.
        int size = NMascot.getInstance().getConfig().getInt("regionSize");
        BlockVector3 center = BukkitAdapter.asBlockVector(block.getLocation());
        getRegionManager(block.getWorld()).addRegion(
                new ProtectedCuboidRegion(name, center.add(-size, -size, -size), center.add(size, size, size)));
    }

    public static boolean isPlayerInRegion(Player player, String name) {
        ProtectedRegion region = getRegionManager(player.getWorld()).getRegion(name);
        // A name with no region behind it gives false rather than an error.
        return region != null && region.contains(BukkitAdapter.asBlockVector(player.getLocation()));
    }

    private static RegionManager getRegionManager(World world) {
        return WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world));
    }
}
