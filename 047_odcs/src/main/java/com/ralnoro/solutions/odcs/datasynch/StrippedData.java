/*
 * Plain holder pairing a StrippedQueryData with a map for the data cache, offering only getters
 * and setters with no copying or checks.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.util.Map;

public class StrippedData {
    private StrippedQueryData strippedQueryData;

    private Map mapForDataCache;

    public Map getMapForDataCache() {
        return mapForDataCache;
    }

    public void setMapForDataCache(Map mapForDataCache) {
        this.mapForDataCache = mapForDataCache;
    }

    public StrippedQueryData getStrippedQueryData() {
        return strippedQueryData;
    }

    public void setStrippedQueryData(StrippedQueryData strippedQueryData) {
        this.strippedQueryData = strippedQueryData;
    }

}
