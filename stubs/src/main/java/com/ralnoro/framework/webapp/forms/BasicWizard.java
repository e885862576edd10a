// Stand-in for the platform web framework's wizard form: the pages added to it (setup() runs when it is made); its
// Finish is enabled until a finish is taken.
package com.ralnoro.framework.webapp.forms;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BasicWizard implements WizardInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private final List<WizardPage> pages = new ArrayList<WizardPage>();
	private boolean finishEnabled = true;

	public BasicWizard() {
		setup();
	}

	/** Adds the wizard's pages. */
	public abstract void setup();

	public void addPage(WizardPage page) { pages.add(page); }
	public List<WizardPage> getPages() { return pages; }
	public boolean isFinishEnabled() { return finishEnabled; }
	public void enableFinish() { finishEnabled = true; }
	public void disableFinish() { finishEnabled = false; }
}
