// Stand-in for the in-memory analytics server's risk services (the server is not rebuilt): opening a cube.
package com.ralnoro.analytics.riskhp.mid;

import com.ralnoro.analytics.riskhp.mid.requests.OpenCubeRequest;

public interface HPRiskServicesInterface {
    /** Opens the cube the request names; gives the handle of the open cube. */
    Object openCube(OpenCubeRequest request) throws Exception;
}
