// Stand-in for NClans' Clan: name, exp, points and members.
package wtf.n1zamu.clans;

import java.util.ArrayList;
import java.util.List;

public class Clan {
    private final String name;
    private final List<ClanMember> memberList = new ArrayList<>();
    private int exp;
    private int points;

    public Clan(String name, String... members) {
        this.name = name;
        for (String member : members) memberList.add(new ClanMember(member));
    }

    public String getName() {
        return name;
    }

    public List<ClanMember> getMemberList() {
        return memberList;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
