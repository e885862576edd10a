/*
 * Keys a cube formulas object by the name "CubeFormula", its id and version.
 */
package com.ralnoro.solutions.odcs.datasynch;

import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;

public class CubeFormulasInfoId extends NameIdVersionKey {
    public CubeFormulasInfoId(CubeFormulasInfo cf) {
        super("CubeFormula", cf.getId(), cf.getVersion());
    }
}
