// Stand-in for CMI's CMIUser: keeps the god-mode flag.
package com.Zrips.CMI.Containers;

public class CMIUser {
    private boolean god;

    public boolean isGod() {
        return god;
    }

    /** God mode on or off; the time is not kept by the stand-in. */
    public void setTgod(long time, boolean god) {
        this.god = god;
    }
}
