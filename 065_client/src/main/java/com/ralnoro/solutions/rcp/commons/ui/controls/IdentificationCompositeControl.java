package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The name and description of a new or edited object, with the checks of the name: required, of a
 * maximum length, valid, and not in use. With text synchronization the description follows the name
 * until it is edited apart from it.
 */
public class IdentificationCompositeControl {

	private String _name = ""; //$NON-NLS-1$
	private String _description = ""; //$NON-NLS-1$
	private boolean _nameRequired;
	private int _maximumNameLength = Integer.MAX_VALUE;
	private IValidator _validNameValidator;
	private IValidator _nameInUseValidator;
	private boolean _synchronizeText;
	private Text _nameText;
	private Text _descriptionText;

	/** Makes the labelled name and description fields; each change of a value is handed to the listener. */
	public Composite createControl(Composite parent, final Runnable changeListener) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		_nameText = createText(composite, CommonResources.Name_control_label(), _name);
		_descriptionText = createText(composite, CommonResources.Description_control_label(), _description);
		_nameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String oldName = _name;
				_name = _nameText.getText();
				if (_synchronizeText && _description.equals(oldName)) {
					_descriptionText.setText(_name);
				}
				changeListener.run();
			}
		});
		_descriptionText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_description = _descriptionText.getText();
				changeListener.run();
			}
		});
		return composite;
	}

	private static Text createText(Composite parent, String label, String value) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER | SWT.SINGLE);
		text.setText(value);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return text;
	}

	/** The status of the name: an error when it is missing but required, too long, not valid or in use. */
	public IStatus getStatus() {
		StatusInfo status = new StatusInfo();
		if (_name.length() == 0) {
			if (_nameRequired) {
				status.setError(CommonResources.Name_required_txt());
			}
		} else if (_name.length() > _maximumNameLength) {
			status.setError(CommonResources.Name_tooLong_fmt_txt(_maximumNameLength));
		} else if (_validNameValidator != null && !_validNameValidator.isValid(_name)) {
			status.setError(CommonResources.Name_invalid_txt());
		} else if (_nameInUseValidator != null && !_nameInUseValidator.isValid(_name)) {
			status.setError(CommonResources.Name_inUse_fmt_txt(_name));
		}
		return status;
	}

	/** The first name "Copy of <name>", "Copy (2) of <name>"... that is not in use. */
	public void initializeCopyName(String name) {
		String copy = CommonResources.CopyName_fmt_txt(name);
		for (int i = 2; _nameInUseValidator != null && !_nameInUseValidator.isValid(copy); i++) {
			copy = CommonResources.CopyNameN_fmt_txt(i, name);
		}
		setNameValue(copy);
	}

	public void enableTextSynchronization() {
		_synchronizeText = true;
	}

	public String getNameValue() {
		return _name;
	}

	public void setNameValue(String name) {
		_name = name == null ? "" : name; //$NON-NLS-1$
		if (_nameText != null) {
			_nameText.setText(_name);
		}
	}

	public String getDescriptionValue() {
		return _description;
	}

	public void setDescriptionValue(String description) {
		_description = description == null ? "" : description; //$NON-NLS-1$
		if (_descriptionText != null) {
			_descriptionText.setText(_description);
		}
	}

	public void setNameRequired(boolean nameRequired) {
		_nameRequired = nameRequired;
	}

	public void setMaximumNameLength(int maximumNameLength) {
		_maximumNameLength = maximumNameLength;
	}

	public void setValidNameValidator(IValidator validator) {
		_validNameValidator = validator;
	}

	public void setNameInUseValidator(IValidator validator) {
		_nameInUseValidator = validator;
	}
}
