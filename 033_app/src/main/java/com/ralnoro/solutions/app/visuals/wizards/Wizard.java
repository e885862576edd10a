package com.ralnoro.solutions.app.visuals.wizards;

/**
 * The wizard of the application framework: the title may show the current page's place ("Step 2 of
 * 4"), and it knows whether the user cancelled it.
 */
public class Wizard extends com.ralnoro.swing.visuals.wizard2.Wizard {

	private static final long serialVersionUID = 1L;

	private boolean _pageInfoDisplayedInTitle = true;

	private boolean _cancelled;

	public void setPageInfoDisplayedInTitle(boolean displayed) {
		_pageInfoDisplayedInTitle = displayed;
	}

	public boolean isPageInfoDisplayedInTitle() {
		return _pageInfoDisplayedInTitle;
	}

	public boolean wasCancelled() {
		return _cancelled;
	}

	protected void setCancelled(boolean cancelled) {
		_cancelled = cancelled;
	}
}
