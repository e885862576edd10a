/*
 * Opens the new-formula wizard pre-filled from an existing formula, keeping that formula's type,
 * and gives the wizard the copy-formula title.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;

public class DuplicateFormulaWizard extends NewFormulaWizard
{
    public DuplicateFormulaWizard(DimensionInterface dimension, HierarchyInterface hierarchy, Formula origFor,
            IFormulaTargetsProvider formulaTargetsProvider)
    {
        // origFor must not be null, because its formula type is read while building the superclass
        // arguments.
        super(dimension, hierarchy, origFor, origFor.getFormulaType(), formulaTargetsProvider);
        setWizardName(Resources.getWizardCopyFormulaWindowTitle());
    }
}
