package com.draviza.ca_analytics.debug;

/**
 * The build's release type, which LogManager reads before it logs.
 */
public class Debug {

    /**
     * The only release type, so releaseType holds this value unless code sets it to null.
     */
    public enum ReleaseType {
        SHEEDA
    }

    public static ReleaseType releaseType = ReleaseType.SHEEDA;
}
