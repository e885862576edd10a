package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.controls.IdentificationCompositeControl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page that names a new object (its name and description); it is complete while its name
 * passes the checks of its identification control.
 */
public class IdentificationWizardPage extends AbstractStatusWizardPage {

	private final IdentificationCompositeControl _control = new IdentificationCompositeControl();

	public IdentificationWizardPage() {
		super("identificationPage"); //$NON-NLS-1$
		setTitle(CommonResources.Identification_header_title());
	}

	public void createControl(Composite parent) {
		setControl(_control.createControl(parent, new Runnable() {
			public void run() {
				updateStatus(_control.getStatus());
			}
		}));
		updateStatus(_control.getStatus());
		// an empty required name is no error to show before anything is typed
		setErrorMessage(null);
	}

	@Override
	public boolean isPageComplete() {
		return !_control.getStatus().matches(IStatus.ERROR);
	}

	public IdentificationCompositeControl getIdentificationControl() {
		return _control;
	}

	public void initializeCopyName(String name) {
		_control.initializeCopyName(name);
	}

	public String getNameValue() {
		return _control.getNameValue();
	}

	public String getDescriptionValue() {
		return _control.getDescriptionValue();
	}

	public void setDescriptionValue(String description) {
		_control.setDescriptionValue(description);
	}

	public void setNameRequired(boolean nameRequired) {
		_control.setNameRequired(nameRequired);
	}

	public void setMaximumNameLength(int maximumNameLength) {
		_control.setMaximumNameLength(maximumNameLength);
	}

	public void setValidNameValidator(IValidator validator) {
		_control.setValidNameValidator(validator);
	}

	public void setNameInUseValidator(IValidator validator) {
		_control.setNameInUseValidator(validator);
	}
}
