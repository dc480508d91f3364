// Stand-in for WorldEdit's Operations: an operation of the stand-in is a Runnable.
package com.sk89q.worldedit.function.operation;

import com.sk89q.worldedit.WorldEditException;

public class Operations {

    public static void complete(Runnable operation) throws WorldEditException {
        operation.run();
    }
}
