/*
 * Keys a CubeFM info object by the name "CubeFM", its id and version.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;

public class CubeFMInfoId extends NameIdVersionKey {
    public CubeFMInfoId(CubeFMInfo cf) {
        super("CubeFM", cf.getId(), cf.getVersion());
    }
}
