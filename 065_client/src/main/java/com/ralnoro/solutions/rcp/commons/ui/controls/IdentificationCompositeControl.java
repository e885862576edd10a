/*
 * Builds labelled text fields for a code, name and description and checks their values. Values
 * live in _values and are copied to and from the Text widgets, so getters, setters and getStatus
 * work before and after the fields exist. Each edit updates the value, may carry it to later
 * fields when synchronization is on, then runs the change listener, which from doCreateControl
 * fires a status change. Flags such as showCodeOnly and setReadOnly must be set before creation to
 * change which fields are made or how they start. getUniqueName and the initializeCopy methods
 * derive names and codes that the validators accept.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.IValidator2;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The code (if shown), name and description of a new or edited object, with their checks: required, of
 * a maximum length, valid, and (code and name) not in use. With text synchronization the fields after
 * the first one typed follow it until they are edited apart from it. A validator that tells why
 * (IValidator2) gives its own error or warning. Its status follows the fields as they are typed.
 */
public class IdentificationCompositeControl extends AbstractControlDelegate {

	/**
	 * Indexes into the per-field arrays below; field order CODE, NAME, DESCRIPTION is also the
	 * synchronization order.
	 */
	private static final int CODE = 0, NAME = 1, DESCRIPTION = 2;

	private final boolean _showCode;
	/**
	 * Starts empty, not null, because the values are compared with equals and their length is
	 * read.
	 */
	private final String[] _values = { "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private final boolean[] _required = new boolean[3];
	/**
	 * No limit until a setter lowers it, so the too-long check passes by default.
	 */
	private final int[] _maximumLength = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE };
	/**
	 * Null entries mean no check; there is no setter for the description's in-use validator, so
	 * that slot stays null.
	 */
	private final IValidator[] _validValidators = new IValidator[3];
	private final IValidator[] _inUseValidators = new IValidator[3];
	/**
	 * Entries stay null for fields not made; setValue and setReadOnly skip them.
	 */
	private final Text[] _texts = new Text[3];
	private boolean _synchronizeText;
	private boolean _codeOnly;
	private boolean _readOnly;

	public IdentificationCompositeControl() {
		this(false);
	}

	public IdentificationCompositeControl(boolean showCode) {
		_showCode = showCode;
	}

	protected Control doCreateControl(Composite parent) {
		// The listener turns every field edit into a status change for listeners on this control.
		return createControl(parent, new Runnable() {
			public void run() {
				fireStatusChanged();
			}
		});
	}

	/** Makes the labelled fields; each change of a value is handed to the listener. */
	public Composite createControl(Composite parent, final Runnable changeListener) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Two columns: each label sits beside its stretched text field.
		composite.setLayout(new GridLayout(2, false));
		String[] labels = { CommonResources.Code_control_label(), CommonResources.Name_control_label(), CommonResources.Description_control_label() };
		// Runs from CODE when the code is shown, else from NAME, up to CODE alone in code-only
		// mode or to DESCRIPTION otherwise.
		for (int i = _showCode ? CODE : NAME; i <= (_codeOnly ? CODE : DESCRIPTION); i++) {
			// A final copy of the index for the listener below, since the loop variable changes.
			final int field = i;
			new Label(composite, SWT.NONE).setText(labels[i]);
			_texts[i] = new Text(composite, SWT.BORDER | SWT.SINGLE);
			_texts[i].setText(_values[i]);
			_texts[i].setEditable(!_readOnly);
			_texts[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			_texts[i].addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// The value before the edit is kept to find later fields that still equal it.
					String old = _values[field];
					_values[field] = _texts[field].getText();
					// Only edits to the first shown field propagate.
					if (_synchronizeText && field == (_showCode ? CODE : NAME)) {
						for (int next = field + 1; next <= DESCRIPTION; next++) {
							// Only fields still equal to the old value follow. Example: code "AB",
							// name "AB", description "Text"; typing "C" makes the code "ABC", the
							// name becomes "ABC", and the description stays. Once a field differs
							// it no longer follows.
							if (_values[next].equals(old)) {
								// This setText fires that field's own listener, which updates its
								// value and reruns the change listener but does not propagate
								// further, since it is not the first field.
								setValue(next, _values[field]);
							}
						}
					}
					// Runs after synchronization, so listeners see every field's new value.
					changeListener.run();
				}
			});
		}
		return composite;
	}

	/** The first error among the fields: a missing required value, one too long, not valid or in use. */
	public IStatus getStatus() {
		// Starts as an OK status; check leaves it unchanged when a field passes.
		StatusInfo status = new StatusInfo();
		if (_showCode) {
			check(status, CODE, CommonResources.Code_required_txt(), CommonResources.Code_tooLong_fmt_txt(_maximumLength[CODE]),
					CommonResources.Code_invalid_txt(), CommonResources.Code_inUse_fmt_txt(_values[CODE]));
		}
		// Later fields are checked only while no error was found, so the error shown belongs to
		// the first failing field.
		if (!status.matches(IStatus.ERROR)) {
			check(status, NAME, CommonResources.Name_required_txt(), CommonResources.Name_tooLong_fmt_txt(_maximumLength[NAME]),
					CommonResources.Name_invalid_txt(), CommonResources.Name_inUse_fmt_txt(_values[NAME]));
		}
		if (!status.matches(IStatus.ERROR)) {
			// The description has no required or in-use check, so those messages are null.
			check(status, DESCRIPTION, null, CommonResources.Description_tooLong_fmt_txt(_maximumLength[DESCRIPTION]),
					CommonResources.Description_invalid_txt(), null);
		}
		return status;
	}

	private void check(StatusInfo status, int field, String required, String tooLong, String invalid, String inUse) {
		String value = _values[field];
		// A validator that implements IValidator2 is called once here; its result drives both the
		// error and the warning branches below.
		IStatus validity = _validValidators[field] instanceof IValidator2 ? ((IValidator2) _validValidators[field]).validate(value) : null;
		// An empty value is never checked further: it gives an error if required and passes
		// otherwise.
		if (value.length() == 0) {
			if (_required[field]) {
				status.setError(required);
			}
		} else if (value.length() > _maximumLength[field]) {
			status.setError(tooLong);
		} else if (validity != null && validity.matches(IStatus.ERROR)) {
			status.setError(validity.getMessage());
		} else if (validity == null && _validValidators[field] != null && !_validValidators[field].isValid(value)) {
			status.setError(invalid);
		} else if (_inUseValidators[field] != null && !_inUseValidators[field].isValid(value)) {
			status.setError(inUse);
		} else if (validity != null && validity.matches(IStatus.WARNING)) {
			status.setWarning(validity.getMessage());
		}
	}

	/**
	 * The name itself when it is valid and not in use, else the first of name_2, name_3... that is, each
	 * cut to the maximum length.
	 */
	public static String getUniqueName(String name, IValidator validValidator, IValidator inUseValidator, int maximumLength) {
		// The name is cut first, so a name that is accepted but too long is returned cut.
		String unique = name.length() > maximumLength ? name.substring(0, maximumLength) : name;
		// Tries suffixes _2 up to _9999 and returns the last one tried if none is accepted.
		// Example: name "reporting", maximum 8: first "reportin"; if rejected, 9+2 > 8 so "report"
		// + "_2" gives "report_2", then "report_3".
		for (int i = 2; i < 10000 && (!accepts(validValidator, unique) || !accepts(inUseValidator, unique)); i++) {
			String suffix = "_" + i; //$NON-NLS-1$
			// Each attempt is built from the whole name, not the previous attempt, so suffixes
			// never pile up.
			unique = (name.length() + suffix.length() > maximumLength ? name.substring(0, maximumLength - suffix.length()) : name) + suffix;
		}
		return unique;
	}

	private static boolean accepts(IValidator validator, String value) {
		// A missing validator accepts every value.
		return validator == null || validator.isValid(value);
	}

	/** The first name "Copy of <name>", "Copy (2) of <name>"... that is not in use. */
	public void initializeCopyName(String name) {
		String copy = CommonResources.CopyName_fmt_txt(name);
		// Counting starts at 2, so the second attempt is the first numbered copy.
		for (int i = 2; !accepts(_inUseValidators[NAME], copy); i++) {
			copy = CommonResources.CopyNameN_fmt_txt(i, name);
		}
		setNameValue(copy);
	}

	/** The first unique code made from the code (see getUniqueName). */
	public void initializeCopyCode(String code) {
		// Uses the code's own validators and maximum length.
		setValue(CODE, getUniqueName(code, _validValidators[CODE], _inUseValidators[CODE], _maximumLength[CODE]));
	}

	public void enableTextSynchronization() {
		_synchronizeText = true;
	}

	/** Whether the fields may only be looked at. */
	public void setReadOnly(boolean readOnly) {
		// Stored for fields made later, and applied at once to those that already exist.
		_readOnly = readOnly;
		for (Text text : _texts) {
			if (text != null) {
				text.setEditable(!readOnly);
			}
		}
	}

	/** Shows the code field alone; the name and description follow the code. */
	public void showCodeOnly() {
		// Must be called before the fields are made to limit them to the code. It turns
		// synchronization on, so the name and description, while still equal to the code's old
		// value, take each new code: with all three empty, typing "X" makes all three "X".
		_codeOnly = true;
		_synchronizeText = true;
	}

	private void setValue(int field, String value) {
		// Null is stored as empty, keeping the values safe for equals and length.
		_values[field] = value == null ? "" : value; //$NON-NLS-1$
		// Setting the widget text fires its modify listener, which stores the same value again and
		// runs the change listener.
		if (_texts[field] != null) {
			_texts[field].setText(_values[field]);
		}
	}

	public String getCodeValue() {
		return _values[CODE];
	}

	public void setCodeValue(String code) {
		setValue(CODE, code);
	}

	public String getNameValue() {
		return _values[NAME];
	}

	public void setNameValue(String name) {
		setValue(NAME, name);
	}

	public String getDescriptionValue() {
		return _values[DESCRIPTION];
	}

	public void setDescriptionValue(String description) {
		setValue(DESCRIPTION, description);
	}

	public void setCodeRequired(boolean required) {
		_required[CODE] = required;
	}

	public void setNameRequired(boolean required) {
		_required[NAME] = required;
	}

	public void setMaximumCodeLength(int length) {
		_maximumLength[CODE] = length;
	}

	public void setMaximumNameLength(int length) {
		_maximumLength[NAME] = length;
	}

	public void setMaximumDescriptionLength(int length) {
		_maximumLength[DESCRIPTION] = length;
	}

	public void setValidCodeValidator(IValidator validator) {
		_validValidators[CODE] = validator;
	}

	public void setValidNameValidator(IValidator validator) {
		_validValidators[NAME] = validator;
	}

	public void setValidDescriptionValidator(IValidator validator) {
		_validValidators[DESCRIPTION] = validator;
	}

	public void setCodeInUseValidator(IValidator validator) {
		_inUseValidators[CODE] = validator;
	}

	public void setNameInUseValidator(IValidator validator) {
		_inUseValidators[NAME] = validator;
	}
}
