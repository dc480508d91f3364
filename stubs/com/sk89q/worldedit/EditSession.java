// Stand-in for WorldEdit's EditSession: sets blocks of the stand-in world and keeps what they replaced, for undo.
package com.sk89q.worldedit;

import com.sk89q.worldedit.math.BlockVector3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;

public class EditSession implements AutoCloseable {
    private final World world;
    private final Map<List<Integer>, String> replaced = new HashMap<>();

    public EditSession(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public void setBlock(BlockVector3 position, String block) {
        List<Integer> key = Arrays.asList(position.getX(), position.getY(), position.getZ());
        replaced.putIfAbsent(key, world.blocks.get(key));
        world.blocks.compute(key, (k, old) -> block);
    }

    /** Puts back what this session replaced, through the given session. */
    public void undo(EditSession session) {
        replaced.forEach((key, block) -> session.setBlock(BlockVector3.at(key.get(0), key.get(1), key.get(2)), block));
    }

    /**
     * Empty here; WorldEdit's close flushes changes still queued.
     */
    @Override
    public void close() {
    }
}
