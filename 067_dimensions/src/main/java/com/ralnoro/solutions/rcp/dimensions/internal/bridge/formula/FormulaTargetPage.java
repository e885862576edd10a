/*
 * Wraps a wizard page around a panel and passes each formula target editing call on to that panel,
 * but only when the panel implements IFormulaTargetEditor. With any other panel, update and
 * initialize do nothing.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageSupportWorkerPage2;

/**
 * A wizard page that delegates formula target editing to its panel.
 */
public class FormulaTargetPage extends MessageSupportWorkerPage2 implements IFormulaTargetEditor
{
    public FormulaTargetPage(Wizard wizard, String title, String purpose) {
        super(wizard, title, purpose);
    }

    /*
     * Implements IFormulaTargetEditor
     */
    public void update(Formula target) {
        // The type check runs on every call, so a panel that is not an editor leaves the target
        // Formula unchanged.
        if (getPanel() instanceof IFormulaTargetEditor) {
            ((IFormulaTargetEditor)getPanel()).update(target);
        }
    }
    /*
     * Implements IFormulaTargetEditor
     */
    public void initialize(Formula target) {
        if (getPanel() instanceof IFormulaTargetEditor) {
            ((IFormulaTargetEditor)getPanel()).initialize(target);
        }
    }
    /*
     * Implements IFormulaTargetEditor
     */
    public boolean isDirty() {
        // Reports the page as clean without asking the panel.
        return false;
    }
    /*
     * Implements IFormulaTargetEditor
     */
    public Formula getCurrentValues() {
        if (getPanel() instanceof IFormulaTargetEditor) {
            return ((IFormulaTargetEditor)getPanel()).getCurrentValues();
        }
        // With no editor panel, a fresh Formula is returned instead of null, so callers always
        // receive an object.
        return new Formula();
    }
}
