// Stand-in for WorldGuard's RegionManager: the regions of one world by id.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.Map;

public class RegionManager {
    private final Map<String, ProtectedRegion> regions = new HashMap<>();

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId(), region);
    }

    /**
     * Exact-case lookup, whereas WorldGuard matches region ids ignoring case.
     */
    public ProtectedRegion getRegion(String id) {
        return regions.get(id);
    }

    public void removeRegion(String id) {
        regions.remove(id);
    }
}
