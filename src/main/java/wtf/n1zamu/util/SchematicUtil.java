/*
 * Pastes a schematic file, resolved against the plugin's data folder, at a location through
 * WorldEdit, and later undoes that paste. The field editSession links the two calls, so
 * removeSchematic has work only after a paste that succeeded. One instance tracks just its latest
 * paste.
 */
package wtf.n1zamu.util;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardFormats;
import com.sk89q.worldedit.extent.clipboard.io.ClipboardReader;
import com.sk89q.worldedit.function.operation.Operations;
import com.sk89q.worldedit.session.ClipboardHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import wtf.n1zamu.NMascot;

/**
 * Pastes the schematic and keeps its edit session to undo it.
 */
public class SchematicUtil {

    private EditSession editSession;

    public void pasteSchematic(Location location, String schematicPath) {
        File file = new File(NMascot.getInstance().getDataFolder(), schematicPath);
        try (ClipboardReader reader = ClipboardFormats.findByFile(file).getReader(new FileInputStream(file));
             EditSession session = WorldEdit.getInstance().newEditSession(BukkitAdapter.adapt(location.getWorld()))) {
            Operations.complete(new ClipboardHolder(reader.read()).createPaste(session)
                    .to(BukkitAdapter.asBlockVector(location)).build());
            // Set only after the paste completes, so a failed read or paste leaves the earlier
            // session in the field.
            editSession = session;
        } catch (IOException | WorldEditException e) {
            Bukkit.getLogger().warning("Схематика " + file + " не установлена: " + e.getMessage());
        }
    }

    public void removeSchematic() {
        if (editSession == null) return;
        // The undo runs through a fresh session on the same world; clearing the field afterwards
        // makes a second call do nothing.
        try (EditSession session = WorldEdit.getInstance().newEditSession(editSession.getWorld())) {
            editSession.undo(session);
        }
        editSession = null;
    }
}
