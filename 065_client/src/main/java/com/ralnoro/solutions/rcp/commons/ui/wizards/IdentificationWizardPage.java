/*
 * Wraps an identification control that owns the code, name and description fields and their
 * checks. The page passes its settings straight to that control and takes its completeness from
 * the control's status. The control is created with the page, so every setter works before the
 * page is shown. When the control is created, it receives a callback that refreshes the page
 * status on each change. If the summary is enabled, the same values are written into the wizard
 * summary.
 */
package com.ralnoro.solutions.rcp.commons.ui.wizards;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.controls.IdentificationCompositeControl;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The wizard page that names a new object (its code if shown, name and description); it is complete
 * while they pass the checks of its identification control. If asked, it adds them to the wizard's
 * summary.
 */
public class IdentificationWizardPage extends AbstractStatusWizardPage implements IWizardSummaryContributor {

	/**
	 * Made in the constructor rather than in createControl, so validators, lengths and values can
	 * be set before the page has any widgets.
	 */
	private final IdentificationCompositeControl _control;
	private boolean _showSummary;

	public IdentificationWizardPage() {
		this(false);
	}

	/** A page that names the object by a code too if showCode is set. */
	public IdentificationWizardPage(boolean showCode) {
		super("identificationPage"); //$NON-NLS-1$
		_control = new IdentificationCompositeControl(showCode);
		setTitle(CommonResources.Identification_header_title());
	}

	/** See IdentificationCompositeControl.getUniqueName. */
	public static String getUniqueName(String name, IValidator validValidator, IValidator inUseValidator, int maximumLength) {
		return IdentificationCompositeControl.getUniqueName(name, validValidator, inUseValidator, maximumLength);
	}

	public void createControl(Composite parent) {
		// The runnable is called by the control when its fields change, keeping the page's
		// messages in step with typing.
		Control control = _control.createControl(parent, new Runnable() {
			public void run() {
				updateStatus(_control.getStatus());
			}
		});
		setControl(control);
		applyHelpContext(control);
		// The first status is computed at once, so completeness is right before any field is
		// touched.
		updateStatus(_control.getStatus());
		// an empty required name is no error to show before anything is typed
		setErrorMessage(null);
	}

	/** Checks the fields again, as after a change. */
	protected void updateStatus() {
		updateStatus(_control.getStatus());
	}

	/**
	 * Completeness comes straight from the control's status. Neither setPageComplete nor the
	 * display-required flag affects it, so an untouched page with valid defaults counts as
	 * complete.
	 */
	@Override
	public boolean isPageComplete() {
		return !_control.getStatus().matches(IStatus.ERROR);
	}

	public IdentificationCompositeControl getIdentificationControl() {
		return _control;
	}

	public void setShowSummary(boolean showSummary) {
		_showSummary = showSummary;
	}

	public void contributeSummary(IWizardSummary summary) {
		// The summary is off by default: nothing is added unless setShowSummary(true) was called.
		if (_showSummary) {
			// The code row is added only when the code is non-empty. The name and description rows
			// are always added, even when empty.
			if (getCodeValue().length() > 0) {
				summary.addSummaryDetails(CommonResources.Column_Code_header_title(), getCodeValue());
			}
			summary.addSummaryDetails(CommonResources.Column_Name_header_title(), getNameValue());
			summary.addSummaryDetails(CommonResources.Column_Description_header_title(), getDescriptionValue());
		}
	}

	public void enableTextSynchronization() {
		_control.enableTextSynchronization();
	}

	/**
	 * This and the setters that follow only delegate to the identification control; the page adds
	 * no checks of its own.
	 */
	public void setCodeValue(String code) {
		_control.setCodeValue(code);
	}

	public void initializeCopyCode(String code) {
		_control.initializeCopyCode(code);
	}

	public String getCodeValue() {
		return _control.getCodeValue();
	}

	public void setNameValue(String name) {
		_control.setNameValue(name);
	}

	public void setCodeRequired(boolean required) {
		_control.setCodeRequired(required);
	}

	public void setMaximumCodeLength(int length) {
		_control.setMaximumCodeLength(length);
	}

	public void setMaximumDescriptionLength(int length) {
		_control.setMaximumDescriptionLength(length);
	}

	public void setValidCodeValidator(IValidator validator) {
		_control.setValidCodeValidator(validator);
	}

	public void setValidDescriptionValidator(IValidator validator) {
		_control.setValidDescriptionValidator(validator);
	}

	public void setCodeInUseValidator(IValidator validator) {
		_control.setCodeInUseValidator(validator);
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
