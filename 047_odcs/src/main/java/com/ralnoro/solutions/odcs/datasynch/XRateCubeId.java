package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.rates.XRateCube;

/**
 * Key identifying a FX Rate Cube by id and version
 */
public class XRateCubeId extends NameIdVersionKey {
    public XRateCubeId(XRateCube xrc) {
        // Uses the fixed name "XRate", so these keys group together in an NIVMap.
        super("XRate", xrc.getId(), xrc.getVersion());
    }
}
