package com.draradex.rrgf.util;

public class StationUtil {

    /**
     * How a plant is installed; the overview's installation field carries the constant's name.
     */
    public enum Installation {STORAGE, NO_IN, ALL_IN_GROUND, ALL_IN_DISTRIBUTED, REMAIN_IN}

    public static Installation parseInstallation(String installation) {
        return Installation.valueOf(installation);
    }
}
