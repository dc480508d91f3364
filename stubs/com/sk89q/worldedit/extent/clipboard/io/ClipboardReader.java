// Stand-in for WorldEdit's ClipboardReader, of the stand-in's plain format: blocks as "x y z type", offsets from the paste point.
package com.sk89q.worldedit.extent.clipboard.io;

import com.sk89q.worldedit.math.BlockVector3;

import java.io.Closeable;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class ClipboardReader implements Closeable {
    private final Scanner scanner;

    public ClipboardReader(InputStream in) {
        scanner = new Scanner(in, "UTF-8");
    }

    public Map<BlockVector3, String> read() {
        Map<BlockVector3, String> clipboard = new LinkedHashMap<>();
        while (scanner.hasNext()) clipboard.put(BlockVector3.at(scanner.nextInt(), scanner.nextInt(), scanner.nextInt()), scanner.next());
        return clipboard;
    }

    @Override
    public void close() {
        scanner.close();
    }
}
