package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

/**
 * The formula range page used to define the range of application for a new formula.
 *
 */
public class FormulaRangePage extends FormulaTargetPage {
    /**
     * The id used to identify this page.
     */ 
    public static final String PAGE_ID = FormulaRangePage.class.getName();

    /**
     * Create the page.
     * 
     * @param wizard   the wizard that the page belongs to.
     * @param formulaType the type of formula being created.
     */
    public FormulaRangePage(Wizard wizard, int formulaType) {
        super(wizard, Resources.getWizardPageFormulaRangeHeaderTitle(),
                Resources.getWizardPageFormulaRangePurposeTxt());
        
        // The wizard must be a NewFormulaWizard; any other wizard fails this cast.
        FormulaRangePane rangePane = new FormulaRangePane(
                ((NewFormulaWizard) wizard).getDimension(),
                formulaType, 
                false);
        
        setPanel(rangePane);
        setHelpTopic("wizformulascope");
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTargetPage#getSummaryMessage()
     */
    public String getSummaryMessage() {
        String summary = FormulaUtils
            .getLHSSummary((IFormulaTargetEditor) getPanel(), true);
        return summary;
    }
}
