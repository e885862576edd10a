/*
 * Keys a CubeFact info object by the name "CubeFact", its id and version.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.query.CubeFactInfo;

public class CubeFactInfoId extends NameIdVersionKey {
    public CubeFactInfoId(CubeFactInfo cf) {
        super("CubeFact", cf.getId(), cf.getVersion());
    }
}
