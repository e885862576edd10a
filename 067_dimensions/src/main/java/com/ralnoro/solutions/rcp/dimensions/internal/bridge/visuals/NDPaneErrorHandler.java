package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.app.visuals.NameDescriptionPane2;
import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;
import com.ralnoro.solutions.app.visuals.util.TextValidator;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.visuals.util.Util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The handler for the name-description pane with integrated error notification
 * and error handling.
 *
 * The handler provides textual message, {@link NDPaneErrorMessage}, based on
 * error IDs.
 *
 */
public class NDPaneErrorHandler {

	protected static final String ERROR_CODE_INVALID_LABEL = Resources
			.getResourceBundle().getString(
					"Identification.Error.InvalidCode.fmt.txt");
	protected static final String ERROR_NAME_INVALID_LABEL = Resources
			.getResourceBundle().getString(
					"Identification.Error.InvalidName.fmt.txt");
	protected static final String ERROR_DESCRIPTION_INVALID_LABEL = Resources
			.getResourceBundle().getString(
					"Identification.Error.InvalidDescription.fmt.txt");

	protected static final Object ERROR_CODE_INVALID = new Object();
	protected static final Object ERROR_NAME_INVALID = new Object();
	protected static final Object ERROR_DESCRIPTION_INVALID = new Object();

	private ErrorManager _errMgr;
	private Map _ndErrMap;
	private NameDescriptionPane2 _ndPane;

	private boolean _codeValidationEnabled;
	private boolean _nameValidationEnabled;
	private boolean _descriptionValidationEnabled;

	/**
	 * Create an error handler for the given pane.
	 *
	 * @param ndPane
	 *            The name-description pane that the handler manages; not null.
	 * @param errMgr
	 *            The error manager to delegate to; not null.
	 */
	public NDPaneErrorHandler(final NameDescriptionPane2 ndPane,
			ErrorManager errMgr) {
		// Checks both arguments, though the message names only the pane.
		if (ndPane == null || errMgr == null)
			throw new IllegalArgumentException(
					"The name-description pane must be non-null.");

		// Wire in the handler for the pane.
		_ndPane = ndPane;
		// Registered as a client property so getErrorHandler can find this handler from the pane.
		setErrorHandler(this, ndPane);

		_errMgr = errMgr;

		// Register the error IDs with the error manager
		Map errMap = _errMgr.getErrorMap();
		// Puts this handler's IDs into the shared error map so the manager can resolve their
		// messages.
		errMap.putAll(getNDErrorMap());

		// The pane is marked invalid only while the current error is one of this handler's own
		// IDs; errors from other sources leave it valid.
		_errMgr.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				Object currErrId = getErrorManager().getCurrentErrorId();
				if (getNDErrorMap().containsKey(currErrId)) {
					ndPane.setContentsValid(false);
				} else {
					ndPane.setContentsValid(true);
				}
			}
		});
	}

	/**
	 * Get the map of error IDs to error messages.
	 *
	 * @return The map of errors; not null.
	 */
	protected Map getNDErrorMap() {
		// Built lazily once, so subclasses overriding createNDErrorMap take effect on first use.
		if (_ndErrMap == null) {
			_ndErrMap = createNDErrorMap();
		}
		return _ndErrMap;
	}

	/**
	 * Create the error map. By default the map is the default error map based
	 * on the error IDs {@link #ERROR_CODE_INVALID},
	 * {@link #ERROR_NAME_INVALID}, and {@link #ERROR_DESCRIPTION_INVALID}.
	 *
	 * @return The newly created error map. Not null.
	 */
	protected Map createNDErrorMap() {
		Map errMap = new HashMap();
		// One message object serves all three IDs; it switches on the ID it is given.
		NDPaneErrorMessage errMsg = new NDPaneErrorMessage();
		errMap.put(ERROR_CODE_INVALID, errMsg);
		errMap.put(ERROR_NAME_INVALID, errMsg);
		errMap.put(ERROR_DESCRIPTION_INVALID, errMsg);
		return errMap;
	}

	/**
	 * Get the IDs of the errors that can be reported.
	 *
	 * @return The list of IDs. Not null.
	 */
	public Object[] getErrorIDs() {
		return new Object[] { ERROR_CODE_INVALID, ERROR_NAME_INVALID,
				ERROR_DESCRIPTION_INVALID };
	}

	/**
	 * Simple message generator that provides the messages for the known IDs
	 * by this error handler. The identifier to message map is defined by
	 * {@link NDPaneErrorHandler#getNDErrorMap()}.
	 *
	 */
	class NDPaneErrorMessage implements MessageInterface {

		/**
		 * {@inheritDoc}
		 */
		public String getMessage(Object msgID) {
			// IDs are compared by identity, since they are plain Object sentinels.
			if (msgID == ERROR_CODE_INVALID) {
				return getInvalidCodeErrorMessage(ERROR_CODE_INVALID_LABEL);
			} else if (msgID == ERROR_NAME_INVALID) {
				return getInvalidNameErrorMessage(ERROR_NAME_INVALID_LABEL);
			} else if (msgID == ERROR_DESCRIPTION_INVALID) {
				return getInvalidDescriptionErrorMessage(ERROR_DESCRIPTION_INVALID_LABEL);
			} else {
				// Unknown IDs produce an empty message rather than null.
				return "";
			}
		}

	}

	/**
	 * Get the error manager used by this error handler.
	 *
	 * @return The error manager; not null.
	 */
	public final ErrorManager getErrorManager() {
		return _errMgr;
	}

	/**
	 * Get the name-description pane managed by this error handler.
	 *
	 * @return The name-description pane; not null.
	 */
	public final NameDescriptionPane2 getNameDescriptionPane() {
		return _ndPane;
	}

	/**
	 * Provides default message for invalid codes.
	 *
	 * @return The default message. Not null.
	 */
	protected String getInvalidCodeErrorMessage(String defaultMessage) {
		LabeledTextField ltf = getCodeComponent();
		if (ltf == null)
			throw new IllegalStateException(
					"Panel does not support a code value.");

		String code = ltf.getText();
		// Empty, null, or (when the validator trims) whitespace-only text counts as no value, e.g.
		// "   " gives the no-code message.
		if (code == null
				|| code.length() == 0
				|| (ltf.getValidator().getTrimText() && code.trim().length() == 0)) {
			return Resources.getIdentificationErrorNoCodeTxt();
		} else {
			// The code path ignores defaultMessage and formats from resources directly.
			return  Resources.getPaneIdentificationErrorInvalidCodeFmtTxt(code);
		}
	}

	/**
	 * Provides default message for invalid names.
	 *
	 * @return The default message. Not null.
	 */
	protected String getInvalidNameErrorMessage(String defaultMessage) {
		LabeledTextField ltf = getNameComponent();

		String name = ltf.getText();
		if (name == null
				|| name.length() == 0
				|| (ltf.getValidator().getTrimText() && name.trim().length() == 0)) {
			return Resources.getIdentificationErrorNoNameTxt();
		} else {
			// defaultMessage is a MessageFormat pattern; the entered name fills argument {0}.
			return MessageFormat.format(defaultMessage, name);
		}
	}

	/**
	 * Provides default message for invalid descriptions.
	 *
	 * @return The default message. Not null.
	 */
	protected String getInvalidDescriptionErrorMessage(String defaultMessage) {
		LabeledTextField ltf = getDescriptionComponent();

		String desc = ltf.getText();
		if (desc == null
				|| desc.length() == 0
				|| (ltf.getValidator().getTrimText() && desc.trim().length() == 0)) {
			return Resources.getIdentificationErrorNoDescriptionTxt();
		} else {
			return MessageFormat.format(defaultMessage, desc);
		}
	}

	/**
	 * Validates that the code's text can be validated and then manages the
	 * invalid message accordingly on the embedded message manager associated
	 * with this pane.
	 */
	public void validateCode() {
		LabeledTextField ltf = getCodeComponent();
		if (ltf == null)
			throw new IllegalStateException(
					"Panel does not support a code value.");
		validateText(ltf, ERROR_CODE_INVALID);
	}

	/**
	 * Validates that the name's text can be validated and then manages the
	 * invalid message accordingly on the embedded message manager associated
	 * with this pane.
	 */
	public void validateName() {
		LabeledTextField ltf = getNameComponent();
		validateText(ltf, ERROR_NAME_INVALID);
	}

	/**
	 * Validates that the description's text can be validated and then manages
	 * the invalid message accordingly on the embedded message manager
	 * associated with this pane.
	 */
	public void validateDescription() {
		LabeledTextField ltf = getDescriptionComponent();
		validateText(ltf, ERROR_DESCRIPTION_INVALID);
	}

	/**
	 * Validate one of the text components -- code, name, or description.
	 * 
	 * @param comp
	 *            The text component to be validated.
	 * @param errId
	 *            The error ID to report for the error and to add/remove from
	 *            the messages panel.
	 */
	private void validateText(LabeledTextField comp, Object errId) {
		TextValidator validator = comp.getValidator();
		// Stores the result on the validator so property listeners see the new validity.
		validator.setTextValid(validator.validateText(comp.getText()));
		if (validator.isTextValid()) {
			_errMgr.removeErrorId(errId);
		} else {
			_errMgr.addErrorId(errId);
		}
	}

	/**
	 * Enable the code component of this pane for validation to track changes to
	 * the code value. A message will be added to the messages panel when no
	 * code has been entered. This message will be updated to the current value
	 * for code, when a value is entered. This message will be removed from the
	 * messages panel when there is a valid value for code.
	 * <p>
	 * Calling this method more than once will have no effect.
	 * </p>
	 * 
	 * @throws IllegalStateException
	 *             When the associated name-description pane does not have a
	 *             code field.
	 */
	public void enableCodeValidation() {
		LabeledTextField ltf = getCodeComponent();
		if (ltf == null)
			throw new IllegalStateException(
					"Panel does not support a code value.");

		// The missing-code check runs before the guard, so it throws even on repeated calls.
		if (_codeValidationEnabled)
			return;
		_codeValidationEnabled = true;

		// Registers a listener only; nothing is validated until the validator fires a textValid
		// change.
		validateField(ltf.getValidator(), ERROR_CODE_INVALID);
	}

	/**
	 * Enable the name component of this pane for validation to track changes to
	 * the name value. A message will be added to the messages panel when no
	 * name has been entered. This message will be updated to the current value
	 * for name, when a value is entered. This message will be removed from the
	 * messages panel when there is a valid value for name.
	 * <p>
	 * Calling this method more than once will have no effect.
	 * </p>
	 */
	public void enableNameValidation() {
		if (_nameValidationEnabled)
			return;
		_nameValidationEnabled = true;

		validateField(getNameComponent().getValidator(), ERROR_NAME_INVALID);
	}

	/**
	 * Enable the description component of this pane for validation to track
	 * changes to the description value. A message will be added to the messages
	 * panel when no description has been entered. This message will be updated
	 * to the current value for description, when a value is entered. This
	 * message will be removed from the messages panel when there is a valid
	 * value for description.
	 * <p>
	 * Calling this method more than once will have no effect.
	 * </p>
	 */
	public void enableDescriptionValidation() {
		if (_descriptionValidationEnabled)
			return;
		_descriptionValidationEnabled = true;

		validateField(getDescriptionComponent().getValidator(),
				ERROR_DESCRIPTION_INVALID);
	}

	/**
	 * Tracks the validity of the field owning the given validator. When the
	 * field becomes invalid the error is added to the error manager associated
	 * with this pane. Otherwise, it is removed.
	 * 
	 * @param v
	 *            the validator associated with the field.
	 * @param errorID
	 *            the error ID for the validation message.
	 */
	private void validateField(final TextValidator v, final Object errorID) {
		v.addPropertyChangeListener(new PropertyChangeListener() {
			// Per-listener flag so the first event for a valid field does not post a message.
			private boolean firstTime = true;

			public void propertyChange(PropertyChangeEvent evt) {
				String propName = evt.getPropertyName();
				if (propName != null && propName.equals("textValid")) {
					ErrorManager errMgr = getErrorManager();

					Boolean valid = (Boolean) evt.getNewValue();
					// Unboxing assumes textValid events always carry a non-null Boolean.
					if (valid) {
						// Do not add messages to the message pane if the field
						// is initially valid.
						errMgr.removeErrorId(errorID, firstTime);
					} else {
						// Invalid states are always reported, including the first event.
						errMgr.addErrorId(errorID, true);
					}
					if (firstTime) {
						firstTime = false;
					}
				}
			}
		});
	}

	/**
	 * Get the code component.
	 *
	 * @return The code component, or null if the name-description pane does not
	 *         have a code component.
	 */
	public final LabeledTextField getCodeComponent() {
		NameDescriptionPane2 ndPane = getNameDescriptionPane();

		if (ndPane instanceof NameLabelDescriptionPane) {
			// On a name-label pane the "name" field acts as the code, so code maps to
			// getNameComponent.
			return getNameDescriptionPane().getNameComponent();
		} else {
			return null;
		}
	}

	/**
	 * Get the name component.
	 *
	 * @return The name component of the name-description pane.
	 */
	public final LabeledTextField getNameComponent() {
		NameDescriptionPane2 ndPane = getNameDescriptionPane();

		if (ndPane instanceof NameLabelDescriptionPane) {
			// On a name-label pane the label field plays the role of the name.
			return ((NameLabelDescriptionPane) ndPane).getLabelComponent();
		} else {
			return ndPane.getNameComponent();
		}
	}

	/**
	 * Get the description component.
	 *
	 * @return The description component of the name-description pane.
	 */
	public final LabeledTextField getDescriptionComponent() {
		return getNameDescriptionPane().getDescriptionComponent();
	}

	/**
	 * Utility method which updates the labels of the name label description
	 * pane to code, name and description.
	 * 
	 * @param nldPane
	 *            the name label description pane to update.
	 */
	public static void updateForCNDLabels(NameLabelDescriptionPane nldPane) {
		// Relabels fields so that name becomes code and label becomes name, matching
		// getCodeComponent and getNameComponent.
		String code = Resources.getIdentificationFieldCodeTxt();
		Util.configureMnemonicForLabel(nldPane.getNameComponent().getLabel(),
				code);

		String name = Resources.getIdentificationFieldNameTxt();
		Util.configureMnemonicForLabel(nldPane.getLabelComponent().getLabel(),
				name);

		String desc = Resources.getIdentificationFieldDescriptionTxt();
		Util.configureMnemonicForLabel(nldPane.getDescriptionComponent()
				.getLabel(), desc);
	}

	/**
	 * Get the instance of the error handler associated with the given component
	 * as a client property.
	 *
	 * @param component
	 *            The component to get the error handler from; not null.
	 * @return The error handler set on the component, or null if no handler
	 *         exists for the component.
	 */
	public static NDPaneErrorHandler getErrorHandler(JComponent component) {
		// The class object is the property key; it matches setErrorHandler.
		return (NDPaneErrorHandler) component
				.getClientProperty(NDPaneErrorHandler.class);
	}

	/**
	 * Set the error handler for the component as a client property.
	 *
	 * @param component
	 *            The component to set the error handler on; not null.
	 * @param errorHandler
	 *            The error handler to set; may be null to remove the previously
	 *            set error handler.
	 */
	public static void setErrorHandler(NDPaneErrorHandler errorHandler,
			JComponent component) {
		component.putClientProperty(NDPaneErrorHandler.class, errorHandler);
	}

	/**
	 * Validation is enabled first; the validator settings below change afterwards, before any
	 * textValid event is handled.
	 */
	public void initForFMS() {
		// enable name and description to be validated
		enableNameValidation();
		enableDescriptionValidation();

		// update the text fields to not trim text
		LabeledTextField ltf = _ndPane.getNameComponent();
		// Reads the pane's raw name field, which on a name-label pane is the code field, not the
		// label.
		ltf.getValidator().setCaseSensitive(false);
		ltf.getValidator().setTrimText(false);

		ltf = _ndPane.getDescriptionComponent();
		ltf.getValidator().setCaseSensitive(false);
		ltf.getValidator().setTrimText(false);
		// An empty description is accepted.
		ltf.getValidator().setEmptyTextValid(true);

		if (_ndPane instanceof NameLabelDescriptionPane) {
			NameLabelDescriptionPane nldPane = (NameLabelDescriptionPane) _ndPane;

			ltf = nldPane.getLabelComponent();
			ltf.getValidator().setCaseSensitive(false);
			ltf.getValidator().setTrimText(false);
			// An empty label, shown as the name on a name-label pane, is accepted.
			ltf.getValidator().setEmptyTextValid(true);

			// correct-up the mnemonics
			updateForCNDLabels(nldPane);

			// enable code to be validated
			enableCodeValidation();
		}
	}
}
