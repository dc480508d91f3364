// Stand-in for NClans' Level.
package wtf.n1zamu.level;

public class Level {
    private final int level;

    public Level(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
