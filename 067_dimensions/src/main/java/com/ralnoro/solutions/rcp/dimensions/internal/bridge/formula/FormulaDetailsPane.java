/*
 * Builds a read-only or editable text view of one formula. initialize stores the formula and
 * rebuilds the whole text in one pass, one labelled section a line. The scope and default-operand
 * lines come from FormulaUtils' summaries, which are asked for display names.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the formula selected in a formula list: its name, type, expression, scope and default
 * operands (in developer mode its rank too); nothing when no single formula is selected.
 */
class FormulaDetailsPane extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Twelve rows by thirty columns, with word wrap on, so long expressions and summaries wrap at
	 * word breaks instead of scrolling sideways.
	 */
	private final JTextArea _text = new JTextArea(12, 30);

	/**
	 * The formula last passed to initialize, or null after a clear; getFormula hands it back
	 * unchanged.
	 */
	private Formula _formula;

	public FormulaDetailsPane(boolean readOnly) {
		super(new BorderLayout());
		_text.setEditable(!readOnly);
		_text.setLineWrap(true);
		_text.setWrapStyleWord(true);
		_text.setName("formulaDetails");
		add(new JScrollPane(_text), BorderLayout.CENTER);
	}

	Formula getFormula() {
		return _formula;
	}

	/** Shows the formula, or clears the pane when it is null. */
	public void initialize(Formula formula) {
		_formula = formula;
		if (formula == null) {
			_text.setText("");
			return;
		}
		// Each section label is followed by ": " and each section ends in a newline; multi-line
		// values start with "\n\t" so their entries sit indented under the label.
		StringBuffer text = new StringBuffer();
		text.append(Resources.getPaneFormulaIdentificationTabTitle()).append(": ").append(formula.getDescription()).append('\n');
		text.append(Resources.getColumnFormulaTypeHeaderTitle()).append(": ").append(getTypeText(formula.getFormulaType())).append('\n');
		if (DeveloperUtils.isDeveloperMode()) {
			// The rank is the zero-based ordinal plus one, so a formula with ordinal 0 shows rank
			// 1.
			text.append(Resources.getColumnFormulaRankTxt()).append(": ").append(formula.getOrdinal() + 1).append('\n');
		}
		text.append(Resources.getPaneFormulaExpressionTabTitle()).append(":\n\t").append(formula.getFormulaText()).append('\n');
		// Sections with nothing in them are left out: no range without scope entries, and no
		// default operands when the list is empty.
		if (FormulaUtils.hasLHS(formula)) {
			text.append(Resources.getPaneFormulaRangeTabTitle()).append(":\n\t").append(FormulaUtils.getLHSSummary(formula, true)).append('\n');
		}
		if (!formula.getDefaultMemberReferences().isEmpty()) {
			text.append(Resources.getWizardPageFormulaDefaultOperandsHeaderTitle()).append(":\n\t")
					.append(FormulaUtils.getRHSSummary(formula, true)).append('\n');
		}
		_text.setText(text.toString());
		// Setting the text would leave the caret at the end; moving it to 0 scrolls a long text
		// back to its top.
		_text.setCaretPosition(0);
	}

	/**
	 * Any type that is neither driver nor modeling, including an unknown value, is shown with the
	 * reporting text.
	 */
	private static String getTypeText(int formulaType) {
		if (Formula.TYPE_DRIVER == formulaType) {
			return Resources.getPaneFormulasDriverCellValueTxt();
		} else if (Formula.TYPE_MODELING == formulaType) {
			return Resources.getPaneFormulasModelingCellValueTxt();
		}
		return Resources.getPaneFormulasReportingCellValueTxt();
	}
}
