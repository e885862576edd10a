package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.util.ValidationInterface;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Whether the text of a field is valid: its custom validator decides (any text is valid without
 * one). The last result is kept as the bound property "textValid".
 */
public class TextValidator {
    private ValidationInterface _customValidator;
    private boolean _textValid = true;
    private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);

    public ValidationInterface getCustomValidator() {
        return _customValidator;
    }

    public void setCustomValidator(ValidationInterface validator) {
        _customValidator = validator;
    }

    public boolean validateText(String text) {
        return _customValidator == null || _customValidator.isValid(text);
    }

    public boolean isTextValid() {
        return _textValid;
    }

    public void setTextValid(boolean valid) {
        boolean old = _textValid;
        _textValid = valid;
        _changes.firePropertyChange("textValid", old, valid);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        _changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        _changes.removePropertyChangeListener(listener);
    }
}
