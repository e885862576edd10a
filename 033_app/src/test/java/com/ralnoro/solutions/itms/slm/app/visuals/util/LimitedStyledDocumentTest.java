/*
 * Checks how LimitedStyledDocument filters what a JTextField takes. The length, character-set and
 * flag constructor builds the limit fields, and the length-only one builds the name fields. The
 * tests cover an initial text, a replacement holding a refused character, clearing with null, and
 * a pasted string with a double quote.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

public class LimitedStyledDocumentTest {
    /** A range's limit field as the range dialog makes it: a limit read from the range is shown whole. */
    @Test
    public void aLimitSetAtOnceIsShownAndATextWithAnotherCharacterIsRefused() {
        JTextField lower = new JTextField(new LimitedStyledDocument(18, "0123456789-+.", true), "10", 18);
        assertEquals("10", lower.getText());
        // setText removes the old text before inserting. Because the letter O is outside the
        // allowed set, the insert is refused and the field is left empty.
        lower.setText("1O");
        assertEquals("", lower.getText());
    }

    /** Clearing a limit field with setText(null) empties it, as a plain document does. */
    @Test
    public void aFieldClearedWithNullIsEmpty() {
        JTextField lower = new JTextField(new LimitedStyledDocument(18, "0123456789-+.", true), "10", 18);
        lower.setText(null);
        assertEquals("", lower.getText());
        JTextField name = new JTextField(new LimitedStyledDocument(18), "CPU", 18);
        name.setText(null);
        assertEquals("", name.getText());
    }

    /** A name field refuses a pasted text that holds a double quote, as it refuses a typed one. */
    @Test
    public void aPastedTextWithADoubleQuoteIsRefused() {
        JTextField name = new JTextField(new LimitedStyledDocument(18), "", 18);
        name.replaceSelection("a\"b");
        assertEquals("", name.getText());
    }
}
