// Stand-in for the in-memory analytics server's request to open a cube: the cube's name and the parameters it is opened with.
package com.ralnoro.analytics.riskhp.mid.requests;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenCubeRequest {
    private final String cubeName;
    private final Map<String, String> parms = new LinkedHashMap<String, String>();

    public OpenCubeRequest(String cubeName, int mode) {
        this.cubeName = cubeName;
    }

    public void setParm(String name, String value) {
        parms.put(name, value);
    }

    public String getCubeName() {
        return cubeName;
    }

    public Map<String, String> getParms() {
        return parms;
    }
}
