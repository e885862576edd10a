package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import java.util.List;

/**
 * IFormulaTargetsProvider
 */
public interface IFormulaTargetsProvider {
    /**
     * Returns a list of formula targets.
     * @return list of formula targets
     */
    public List getFormulaTargets();
}
