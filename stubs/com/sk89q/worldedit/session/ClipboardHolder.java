// Stand-in for WorldEdit's ClipboardHolder with its paste builder.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.math.BlockVector3;

import java.util.Map;

public class ClipboardHolder {
    private final Map<BlockVector3, String> clipboard;
    private EditSession session;
    private BlockVector3 to;

    public ClipboardHolder(Map<BlockVector3, String> clipboard) {
        this.clipboard = clipboard;
    }

    /**
     * Returns the holder itself, not a PasteBuilder as WorldEdit does.
     */
    public ClipboardHolder createPaste(EditSession session) {
        this.session = session;
        return this;
    }

    public ClipboardHolder to(BlockVector3 to) {
        this.to = to;
        return this;
    }

    public Runnable build() {
        return () -> clipboard.forEach((offset, block) -> session.setBlock(to.add(offset.getX(), offset.getY(), offset.getZ()), block));
    }
}
