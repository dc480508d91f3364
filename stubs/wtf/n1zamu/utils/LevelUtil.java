// Stand-in for NClans' LevelUtil: one level each 1000 exp, from level 1.
package wtf.n1zamu.utils;

import wtf.n1zamu.level.Level;

public class LevelUtil {

    public static Level getClanLevel(int exp) {
        return new Level(exp / 1000 + 1);
    }
}
