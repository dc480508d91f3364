// Stand-in for WorldEdit's ClipboardFormats: the stand-in knows one plain format, that of its ClipboardReader.
package com.sk89q.worldedit.extent.clipboard.io;

import java.io.File;

public class ClipboardFormats {

    public static ClipboardFormat findByFile(File file) {
        return file.exists() ? ClipboardReader::new : null;
    }
}
