/*
 * Puts an option selector into the composite control, so its status joins the page's status. Each
 * change of choice asks the wizard container to refresh its buttons.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.controls.OptionSelectorControl;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A wizard page on which one of its options is chosen (or several, if multiSelection is set); as the
 * choice changes, the wizard's buttons follow the path it leads to.
 */
public class OptionSelectorWizardPage extends CompositeControlWizardPage {

	private final OptionSelectorControl _options;

	public OptionSelectorWizardPage(String pageName, boolean multiSelection) {
		super(pageName);
		_options = new OptionSelectorControl(multiSelection);
		_options.addSelectionListener(new Listener() {
			public void handleEvent(Event event) {
				// The guard skips the refresh while the page has no container, or while the
				// container shows no page yet. updateButtons asks the wizard again whether it can
				// go on or finish.
				if (getContainer() != null && getContainer().getCurrentPage() != null) {
					getContainer().updateButtons();
				}
			}
		});
		getCompositeControl().add(_options);
	}

	public void addOption(OptionSelectorControl.Option option, boolean selected) {
		_options.addOption(option, selected);
	}

	public boolean getOptionSelection(OptionSelectorControl.Option option) {
		return _options.getOptionSelection(option);
	}
}
