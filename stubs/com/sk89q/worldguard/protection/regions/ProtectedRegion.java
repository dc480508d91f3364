// Stand-in for WorldGuard's ProtectedRegion: an id and the blocks from min to max, both included.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

public class ProtectedRegion {
    private final String id;
    private final BlockVector3 min;
    private final BlockVector3 max;

    /**
     * Corners stay unsorted; WorldGuard's cuboid sorts them.
     */
    protected ProtectedRegion(String id, BlockVector3 min, BlockVector3 max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public boolean contains(BlockVector3 p) {
        return p.getX() >= min.getX() && p.getX() <= max.getX() && p.getY() >= min.getY() && p.getY() <= max.getY()
                && p.getZ() >= min.getZ() && p.getZ() <= max.getZ();
    }
}
