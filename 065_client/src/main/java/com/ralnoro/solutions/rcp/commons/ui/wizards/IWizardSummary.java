package com.ralnoro.solutions.rcp.commons.ui.wizards;

/** The summary of a wizard's choices, to which its pages add theirs. */
public interface IWizardSummary {

	/** Adds a choice: its title and what was chosen. */
	void addSummaryDetails(String title, String details);
}
