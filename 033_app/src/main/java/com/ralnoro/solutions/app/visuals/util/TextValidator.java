/*
 * Holds the validity rules of a text field and its last recorded result. validateText only
 * computes an answer from the current settings and does not store it; the owner records a result
 * with setTextValid, which notifies property listeners. Until a result is recorded, isTextValid
 * reports the empty-text setting.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.util.ValidationInterface;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Whether the text of a field is valid: empty text by the empty-text setting, other text by its
 * custom validator (any text is valid without one). The last result is kept as the bound property
 * "textValid".
 */
public class TextValidator {
    private ValidationInterface _customValidator;
    /** The last result; null while no text was checked: the field is empty then. */
    private Boolean _textValid;
    private boolean _trimText = true;
    private boolean _emptyTextValid;
    private boolean _caseSensitive = true;
    private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);

    public ValidationInterface getCustomValidator() {
        return _customValidator;
    }

    public void setCustomValidator(ValidationInterface validator) {
        _customValidator = validator;
    }

    /**
     * Whether the text is valid: trimmed first where the validator trims; empty text is valid only
     * where that is allowed, other text where the custom validator (if any) accepts it.
     */
    public boolean validateText(String text) {
        // Null counts as empty; with trimming on, blank text such as three spaces also counts as
        // empty, so it is judged by the empty-text setting and not by the custom validator.
        String checked = text == null ? "" : _trimText ? text.trim() : text;
        if (checked.length() == 0) {
            return _emptyTextValid;
        }
        // The custom validator sees the trimmed text when trimming is on.
        return _customValidator == null || _customValidator.isValid(checked);
    }

    public boolean getTrimText() {
        return _trimText;
    }

    public void setTrimText(boolean trimText) {
        _trimText = trimText;
    }

    public void setEmptyTextValid(boolean valid) {
        _emptyTextValid = valid;
    }

    /** Whether the custom validator's comparisons heed case; it is told by the owner that set it. */
    public void setCaseSensitive(boolean caseSensitive) {
        _caseSensitive = caseSensitive;
    }

    public boolean isTextValid() {
        return _textValid == null ? _emptyTextValid : _textValid;
    }

    public void setTextValid(boolean valid) {
        boolean old = isTextValid();
        _textValid = valid;
        // PropertyChangeSupport sends no event when the old and new values are equal, so recording
        // the same result twice notifies only once.
        _changes.firePropertyChange("textValid", old, valid);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        _changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        _changes.removePropertyChangeListener(listener);
    }
}
