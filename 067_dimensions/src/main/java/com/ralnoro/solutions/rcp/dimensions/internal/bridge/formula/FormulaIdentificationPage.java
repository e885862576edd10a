/*
 * Wizard page for a formula's description, using a FormulaIdentificationPane in its wizard layout
 * and editable. Its summary is the name as currently entered, and initialising the page selects
 * the whole name so that typing replaces it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

/**
 * Page for FormulaIdentificationPane.
 * 
 */
public class FormulaIdentificationPage extends FormulaTargetPage {

	public static final String PAGE_ID = FormulaIdentificationPage.class.getName();

	/**
	 * Constructor.
	 * @param wizard
	 */
	public FormulaIdentificationPage(Wizard wizard) {
		super(wizard, Resources.getWizardPageFormulaIdentificationHeaderTitle(), Resources
				.getWizardPageFormulaIdentificationPurposeTxt());
		setPanel(new FormulaIdentificationPane(true, false));
		setHelpTopic("wizformulaident");
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTargetPage#getSummaryMessage()
	 */
	public String getSummaryMessage() {
		// Copies the page's values into a fresh Formula, so only the entered description is read
		// back.
		Formula target = new Formula();
		update(target);
		return target.getDescription();
	}

	/**
	 * Selects all text in the name field.
	 */
	public void initialize(Formula target) {
		super.initialize(target);
		((FormulaIdentificationPane) getPanel()).getNameComponent().getTextComponent().selectAll();
	}

}
