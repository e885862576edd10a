/*
 * Editing pane for a formula's expression: a FormulaValuePane for the text in the centre and,
 * below it, a checkbox with a DefaultOperandsPane for optional default operands. Both sub-panes
 * are registered with the base class. When an IFormulaTargetsProvider is given, each of its
 * formulas except the current target becomes a copy-from action on the value pane. The action list
 * is rebuilt on each onInitialize, so the exclusion uses the target known at that time. Copying
 * asks for confirmation before replacing existing text or operands, then reinitialises both
 * sub-panes from the chosen formula.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Main pane for entering a formula expression.
 */
public class FormulaExpressionPane extends AbstractFormulaTargetPane {
	
	private FormulaValuePane _formulaTextPane;
	private DefaultOperandsPane _operandsPane;
	private JCheckBox _specifyOperands;
	
	/**
	 * Provides access to existing formulas which can be copied as expressions.
	 */
	private IFormulaTargetsProvider _provider;
	
	/**
	 * Simple formula selection.
	 */
	public FormulaExpressionPane(DimensionInterface dimension, HierarchyInterface hierarchy, IFormulaTargetsProvider provider, boolean readOnly) {
		super(readOnly);
		
		_provider = provider;
		
		setDialogTitle(Resources.getPaneFormulaExpressionWindowTitle());
		setTabTitle(Resources.getPaneFormulaExpressionTabTitle());

		/*---------------------------------------------------------------------------------*/
		//
		//	Formula Text.
		//
		/*---------------------------------------------------------------------------------*/

		_formulaTextPane = new FormulaValuePane(dimension, hierarchy, readOnly);

		/*---------------------------------------------------------------------------------*/
		//
		//	Optional operands.
		//
		/*---------------------------------------------------------------------------------*/

		DefaultPanel operandsPanel = new DefaultPanel();
		// Two rows, one column, 3-pixel gaps; hidden components take no space.
		AutoSizingGridLayout asgl = new AutoSizingGridLayout(2, 1, 3, 3, true, true, true);
		asgl.setIgnoreSizeOfNonVisibleComponents(true);
		operandsPanel.setLayout(asgl);

		_specifyOperands = new JCheckBox();
		// The checkbox is disabled in read-only mode; setReadOnly keeps this in step.
		_specifyOperands.setEnabled(!isReadOnly());
		Util.configureMnemonicForButton(_specifyOperands,
				Resources.getPaneFormulaExpressionSpecifyOperandsCheckboxLabel());
		operandsPanel.add(_specifyOperands);

		_operandsPane = new DefaultOperandsPane(_specifyOperands, readOnly);
		_operandsPane.setDimension(dimension);
		operandsPanel.add(_operandsPane);

		/*---------------------------------------------------------------------------------*/
		//
		//	Add main elements to this pane's content.
		//
		/*---------------------------------------------------------------------------------*/
		setLayout(new BorderLayout(8, 8));
		add(_formulaTextPane,	BorderLayout.CENTER);
		add(operandsPanel,		BorderLayout.SOUTH);

		Util.interlockColumns(new Container[]{ _formulaTextPane, _operandsPane });

		/*---------------------------------------------------------------------------------*/
		//
		//	Register sub panes.
		//
		/*---------------------------------------------------------------------------------*/
		registerFormulaTargetPane(_formulaTextPane);
		registerFormulaTargetPane(_operandsPane);
		
		// If no original target exists yet, nothing is excluded here; onInitialize rebuilds the
		// list later.
		_formulaTextPane.setCopyFromActions(getCopyFromActions());

		setHelpID("tabformulaexpression");
		
	}

	/**
	 * Passes the read-only flag on to the text pane and recomputes the checkbox's enabled state.
	 */
	public void setReadOnly(boolean newValue) {
		super.setReadOnly(newValue);
		_formulaTextPane.setReadOnly(newValue);
		_specifyOperands.setEnabled(!isReadOnly());
	}
	
	/**
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.AbstractFormulaTargetPane#onInitialize(com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.Formula)
	 */
	protected void onInitialize(Formula target) {
		// Rebuilds the copy-from actions after the base has taken the target, so the list skips
		// the formula now being edited.
		super.onInitialize(target);
		_formulaTextPane.setCopyFromActions(getCopyFromActions());
	}

	/**
	 * Creates actions for each formula in the targets provider which is not the current
	 * formula target. This helps prevent one from setting a formula expression equal
	 * to itself.
	 * 
	 * @return List of DefaultAction instances or null.
	 */
	private List getCopyFromActions() {
		// Returns null with no provider or no formulas, and skips the original target by identity
		// or equals. A description longer than 24 characters after trimming is cut to its first 24
		// and wrapped in a resource format, so a 30-character one loses 6. A null description is
		// passed on unchanged.
		if (_provider == null) {
			return null;
		}
		List formulas = _provider.getFormulaTargets();
		if (formulas == null || formulas.isEmpty()) {
			return null;
		}
		List actions = new ArrayList(formulas.size());
		Formula oriTarget = getOriginalCompleteTarget();
		int cnt = formulas.size();
		for (int i = 0; i < cnt; i++) {
			final Formula target = (Formula) formulas.get(i);
			if (oriTarget != null
					&& (oriTarget == target || oriTarget.equals(target))) {
				continue;
			}
			final int MAX_LABEL_LENGTH = 24;
			String desc = target.getDescription();
			if (desc != null) {
				desc = desc.trim();
				if (desc.length() > MAX_LABEL_LENGTH) {
					desc = Resources
							.getPaneFormulaValueClippedLabelActionLabelFmtTxt(desc
									.substring(0, MAX_LABEL_LENGTH));
				}
			}
			// Each action reads its formula back from its own value stored under the Formula class
			// name key.
			DefaultAction action = new DefaultAction() {
				public void actionPerformed(ActionEvent event) {
					Formula formula = (Formula) getValue(Formula.class.getName());
					importFormulaExpression(formula);
				}
			};
			Util.configureMnemonicForAction(action, desc);
			action.putValue(Formula.class.getName(), target);
			actions.add(action);
		}
		return actions;
	}
	
	/**
	 * Asks before overwriting when the current values have any formula text or any default member
	 * references; only a NO_OPTION answer cancels. Both sub-panes are then reinitialised from the
	 * chosen formula, replacing text and operands together.
	 */
	void importFormulaExpression(Formula formula) {
		Formula curValues = getCurrentValues();
		boolean hasText = curValues.getFormulaText() != null && curValues.getFormulaText().length() > 0;
		boolean hasRHS = !curValues.getDefaultMemberReferences().isEmpty();
		if (hasText || hasRHS) {
			String msg = Resources.getPaneFormulaExpressionCopyFromReplaceWarningFmtTxt(
					formula.getDescription());
			String title = Resources.getPaneFormulaValueImportWindowTitle();
			String continueMsg = Resources.getPaneFormulaExpressionCopyFromContinueQuestionTxt();
			int rc = Util.showYesNoDialog(this, new String[] { msg, continueMsg }, title);
			if ( JOptionPane.NO_OPTION == rc ) {
				return;
			}
		}
		_formulaTextPane.onInitialize(formula);
		_operandsPane.onInitialize(formula);
	}
	
	FormulaValuePane getValuePane() {
		return _formulaTextPane;
	}
}
