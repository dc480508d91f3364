package wtf.n1zamu.util;

import java.util.Map;

import wtf.n1zamu.clans.Clan;

public class FindingUtil {

    /**
     * Name of the clan with the most points; "Нет" when no clan scored, which names no clan.
     */
    public static String getBestClanName(Map<Clan, Integer> clanPointsMap) {
        // On a tie, the first top entry in the map's iteration order wins.
        return clanPointsMap.entrySet().stream()
                .max(Map.Entry.comparingByValue())
                .map(entry -> entry.getKey().getName())
                .orElse("Нет");
    }
}
