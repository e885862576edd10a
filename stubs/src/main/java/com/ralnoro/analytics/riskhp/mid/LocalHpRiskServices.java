// Stand-in for the in-memory analytics server's cube service and connection manager: cubes opened in a session, closed when the session's connections are destroyed.
package com.ralnoro.analytics.riskhp.mid;

import com.ralnoro.analytics.riskhp.mid.requests.OpenCubeRequest;
import com.ralnoro.risk.common.web.RiskSessionHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalHpRiskServices implements HPRiskServicesInterface, HpRiskConnectionManager {
    private final Map<Object, List<Map<String, Object>>> openCubes = new HashMap<Object, List<Map<String, Object>>>();
    private int opened;

    /** The handle names the cube, its parameters and the cube's number among those opened. */
    public synchronized Object openCube(OpenCubeRequest request) {
        Map<String, Object> handle = new LinkedHashMap<String, Object>(request.getParms());
        handle.put("id", ++opened);
        handle.put("cube", request.getCubeName());
        List<Map<String, Object>> cubes = openCubes.get(RiskSessionHolder.getSession());
        if (cubes == null) {
            cubes = new ArrayList<Map<String, Object>>();
            openCubes.put(RiskSessionHolder.getSession(), cubes);
        }
        cubes.add(handle);
        return handle;
    }

    public synchronized void destroyAllConnections(Object session) {
        openCubes.remove(session);
    }
}
