package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.rates.PRateCube;

/**
 * Key identifying a Price Rate Cube by id and version
 */
public class PRateCubeId extends NameIdVersionKey {
    public PRateCubeId(PRateCube prc) {
        // Uses the fixed name "PRate", so these keys group together in an NIVMap.
        super("PRate", prc.getId(), prc.getVersion());
    }
}
