/*
 * Supplies the error text for a name field, chosen from the field's contents at the moment the
 * message is requested; the message id is ignored.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageInterface;

/**
 * InvalidNameMessage
 */
public class InvalidNameMessage implements MessageInterface {
    /**
     * Read on every call, so the message always reflects the latest text.
     */
    private LabeledTextField _textField;
    /**
     * Constructor for InvalidNameMessage.
     * @param textField text field
     */
    public InvalidNameMessage(LabeledTextField textField) {
        // Rejected up front so getMessage never needs a null check.
        if (textField == null) {
            throw new IllegalArgumentException("A non-null LabeledTextField is required.");
        }
        _textField = textField;
    }
    /**
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageInterface#getMessage(Object)
     */
    public String getMessage(Object msgID) {
        String name = _textField.getText();
        // Whitespace-only text counts as empty; e.g. "  " gives the no-name text, while " a b " is
        // passed untrimmed into the invalid-name format.
        if (name == null || name.trim().length() == 0) {
            return Resources.getIdentificationErrorNoNameTxt();
        } else {
            return Resources.getIdentificationErrorInvalidNameFmtTxt(name);
        }
    }
}
