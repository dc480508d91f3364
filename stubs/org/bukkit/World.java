// Stand-in for Paper's World: flat, its ground at y 64; placed blocks are kept by position.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    private final String name;
    /** Placed blocks, [x, y, z] to block type. */
    public final Map<List<Integer>, String> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Always 64, ignoring placed blocks; Paper gives the highest block actually there.
     */
    public int getHighestBlockYAt(int x, int z) {
        return 64;
    }
}
