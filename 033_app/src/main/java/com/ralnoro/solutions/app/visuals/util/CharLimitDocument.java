/*
 * Plain text document that cuts inserted text so the length never goes past the limit; any
 * negative limit turns the cut off.
 */
package com.ralnoro.solutions.app.visuals.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that holds at most a number of characters (no limit: -1); an insert beyond it is
 * cut to what fits.
 */
public class CharLimitDocument extends PlainDocument {
    private int _limit = -1;

    public int getCharacterLimit() {
        return _limit;
    }

    public void setCharacterLimit(int limit) {
        _limit = limit;
    }

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
        if (text != null && _limit >= 0) {
            // With limit 10 and 8 characters held, inserting "hello" keeps "he"; max(0, ...) gives
            // zero room when the limit was lowered below the current length, so the insert becomes
            // empty.
            int room = Math.max(0, _limit - getLength());
            text = text.length() > room ? text.substring(0, room) : text;
        }
        super.insertString(offset, text, attributes);
    }
}
