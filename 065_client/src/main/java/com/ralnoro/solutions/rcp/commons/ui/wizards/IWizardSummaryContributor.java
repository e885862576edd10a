/*
 * The summary page calls it for each implementing page that leads to it, in order.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

/** A wizard page whose choices go into the wizard's summary. */
public interface IWizardSummaryContributor {

	void contributeSummary(IWizardSummary summary);
}
