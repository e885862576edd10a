/*
 * Wizard page that hosts an editable FormulaExpressionPane, built from the NewFormulaWizard's
 * dimension and hierarchy plus the given formula provider. Its summary shows the formula text and,
 * when the pane has default operands, a second entry summarising them. When
 * isDirectionFirstTimeShown holds, showing the page focuses the expression text area and puts the
 * caret after any existing text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Page for FormulaExpressionPane.
 * 
 */
public class FormulaExpressionPage extends FormulaTargetPage {

	/**
	 * Page identifier taken from the class name.
	 */
	public static final String PAGE_ID = FormulaExpressionPage.class.getName();

	/**
	 * Constructor.
	 * @param wizard
	 */
	public FormulaExpressionPage(
			Wizard wizard,
			IFormulaTargetsProvider provider) {
		super(wizard, Resources.getWizardPageFormulaExpressionHeaderTitle(), Resources
				.getWizardPageFormulaExpressionPurposeTxt());
		// The wizard must be a NewFormulaWizard, or these casts throw ClassCastException.
		setPanel(new FormulaExpressionPane(((NewFormulaWizard) wizard)
				.getDimension(), ((NewFormulaWizard) wizard).getHierarchy(),
				provider, false));
		setHelpTopic("wizformulaexpression");
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTargetPage#getSummaryLabels()
	 */
	public String[] getSummaryLabels() {
		// The second label pairs with the operand summary that getSummaryMessages adds when
		// operands exist.
		return new String[] {
				this.getPageInfo(),
				Resources
						.getWizardPageFormulaDefaultOperandsHeaderTitle() };
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTargetPage#getSummaryMessages()
	 */
	public String[] getSummaryMessages() {
		// Without default operands the base summary is used; otherwise the formula text is
		// followed by the operand summary, at the index matching getSummaryLabels.
		if (!FormulaUtils
				.hasRHS((IFormulaTargetEditor) getPanel())) {
			return super.getSummaryMessages();
		}
		return new String[] {
				getSummaryMessage(),
				FormulaUtils.getRHSSummary((IFormulaTargetEditor) getPanel(),
						true) };
	}

	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTargetPage#getSummaryMessage()
	 */
	public String getSummaryMessage() {
		// Read from the pane's current values, so the summary reflects edits made on this page.
		Formula target = ((FormulaExpressionPane) getPanel())
				.getCurrentValues();
		return target.getFormulaText();
	}

	/**
	 * Hook on show page to position caret in text area.
	 */
	protected void onShowPage() {
		if (isDirectionFirstTimeShown()) {
			final JTextArea textArea = ((FormulaExpressionPane) getPanel())
					.getValuePane().getTextArea();
			// Request focus for the text area on a later event.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					textArea.requestFocus();
				}
			});
			// The caret moves to the end only when the text has a non-whitespace character; for
			// example, "A+B" puts it at offset 3.
			if (textArea.getText() != null
					&& textArea.getText().trim().length() > 0) {
				textArea.setCaretPosition(textArea.getDocument().getLength());
			}
		}
		// The base hook runs after the focus and caret setup.
		super.onShowPage();
	}
}
