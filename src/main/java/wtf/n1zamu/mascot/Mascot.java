package wtf.n1zamu.mascot;

import org.bukkit.Location;

/**
 * The mascot of one event: points in its bank, where it stands and the schematic pasted there.
 */
public class Mascot {
    private int bank;
    private Location location;
    private final String schematicPath;

    public Mascot(int bank, Location location, String schematicPath) {
        this.bank = bank;
        this.location = location;
        this.schematicPath = schematicPath;
    }

    public int getBank() {
        return bank;
    }

    /**
     * Stores the value as given; nothing here keeps it within the configured bank size.
     */
    public void setBank(int bank) {
        this.bank = bank;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getSchematicPath() {
        return schematicPath;
    }
}
