/*
 * A wizard page whose worker panel is an OptionSelectorPanel, created in newWorkerPanel and kept
 * in selectorPanel. The selection accessors and updateSummary all forward to that field, so they
 * need newWorkerPanel to have run first. updateSummary turns the current selection into the page's
 * summary text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Base class for an option selector page.
 * 
 *  
 */
public class OptionSelectorPage extends WorkerPage2 {

	protected static final String NO_OPTIONS_SELECTED = Resources
			.getOptionSelectorPageNoOptionsSelectedTxt();

	protected OptionSelectorPanel selectorPanel;

	/**
	 * Construct the page.
	 * 
	 * @param wiz
	 *            The wizard that this page is part of; not null.
	 * @param pageInfo
	 *            The information that this page conveys to the user; not null.
	 */
	public OptionSelectorPage(Wizard wiz, String pageInfo) {
		super(wiz, pageInfo);
	}

	@Override
	protected JPanel newWorkerPanel() {
		selectorPanel = new OptionSelectorPanel();
		return selectorPanel;
	}

	public OptionSelectorPanel getOptionPanel() {
		return selectorPanel;
	}

	public Object getSelectedOption() {
		return selectorPanel.getSelectedOption();
	}

	public Collection getSelectedOptions() {
		return selectorPanel.getSelectedOptions();
	}

	public boolean isOptionSelected(Object option) {
		return selectorPanel.isOptionSelected(option);
	}

	protected void updateSummary() {
		StringBuffer summaryMsg = new StringBuffer();
		Collection selOpts = selectorPanel.getSelectedOptions();
		// An empty selection gives the single tab-indented no-options line, and the loop below
		// then adds nothing.
		if (selOpts.isEmpty()) {
			summaryMsg.append("\t");
			summaryMsg.append(NO_OPTIONS_SELECTED);
			summaryMsg.append("\n");
		}

		// Each selected value is looked up in the options map, and its entry is appended as a
		// tab-indented line; values with no entry are skipped. For example, selection [a, b] with
		// options {a=Alpha} gives "\tAlpha\n".
		Map opts = selectorPanel.getOptions();
		Iterator selIter = selOpts.iterator();
		while (selIter.hasNext()) {
			Object selValue = selIter.next();
			Object option = opts.get(selValue);
			if (option != null) {
				summaryMsg.append("\t");
				summaryMsg.append(option);
				summaryMsg.append("\n");
			}
		}

		setSummaryMessage(summaryMsg.toString());
	}

}
