/*
 * Builds its text each time it is shown by walking back along the previous-page links and letting
 * each contributing page append rows through addSummaryDetails. Rows go into a shared buffer that
 * is cleared at the start of every walk.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.internal.ui.i18n.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The last page of a wizard: the choices made on the pages that led to it, in their order, each page
 * that contributes to the summary adding its own.
 */
public class SummaryWizardPage extends AbstractStatusWizardPage implements IWizardSummary {

	private final StringBuilder _summary = new StringBuilder();
	private Text _text;

	public SummaryWizardPage() {
		super("summaryPage"); //$NON-NLS-1$
		setTitle(Resources.Summary_header_title());
		setDescription(Resources.Summary_description_txt());
	}

	public void createControl(Composite parent) {
		_text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.WRAP);
		setControl(_text);
		applyHelpContext(_text);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// The text is refreshed before super.setVisible, so choices changed after going back
			// appear. createControl must have run first.
			_text.setText(getSummary());
		}
		super.setVisible(visible);
	}

	/** The summary of the pages that led here. */
	public String getSummary() {
		List<IWizardPage> path = new ArrayList<IWizardPage>();
		// Follows getPreviousPage back from this page, stopping at null or at a page already
		// collected.
		for (IWizardPage page = getPreviousPage(); page != null && !path.contains(page); page = page.getPreviousPage()) {
			path.add(page);
		}
		// Reversed, so the first page's rows come first.
		Collections.reverse(path);
		// Cleared so that repeated calls do not pile up earlier rows.
		_summary.setLength(0);
		for (IWizardPage page : path) {
			if (page instanceof IWizardSummaryContributor) {
				((IWizardSummaryContributor) page).contributeSummary(this);
			}
		}
		return _summary.toString();
	}

	public void addSummaryDetails(String title, String details) {
		// Null details print as an empty string, and each row ends with a line break.
		_summary.append(Resources.Summary_details_fmt_txt(title, details == null ? "" : details)).append('\n'); //$NON-NLS-1$
	}
}
