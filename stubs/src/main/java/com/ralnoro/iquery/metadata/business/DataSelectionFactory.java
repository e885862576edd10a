// Stand-in for the platform information-map (intelligent query) API: queries are built by the information-map server, which is not part of this build, so it refuses.
package com.ralnoro.iquery.metadata.business;

public final class DataSelectionFactory {
    private DataSelectionFactory() {
    }

    public static DataSelection newDataSelection(InformationMap map) {
        throw new IllegalStateException("No information-map query service is available");
    }
}
