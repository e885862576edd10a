package com.ralnoro.solutions.itms.slm.app.visuals.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * This is a simple extension to the DefaultStyledDocument to allow
 * you to limit the number of characters in a javax.swing.JTextComponent
 * of type javax.swing.JTextPane.
 */
public class LimitedStyledDocument extends DefaultStyledDocument {

  /**
   * Maximum number of characters allowed in the JTextPane. Defaults
   * to zero.
   */
  private int _maxCharacters = 0;

  /**
   * A String that has the characters that are/aren't replaceable
   * in the Text Pane.
   */
  private String _checkChars = null;

  /**
   * Default value of the check string chars is
   * a double quote symbol.
   */
  final static String DOUBLE_QUOTE = "\"";

  /**
   * The flag that determines whether or not you want to
   * allow the checkChars in _checkChars in the TextPane.
   */
  private boolean _isCharAcceptable = true;

  /**
   * Construct.
   * @param maxChars The number of characters that are allowed in the JTextPane
   * @param checkChars A String that has the characters that are/aren't replaceable
   * in the Text Pane.
   * @param isAcceptable A <code>boolean</code> that tells whether you
   * want to allow or disallow the <code>checkChars</code> in the Text Pane.
   */
  public LimitedStyledDocument(int maxChars, String checkChars,
   boolean isAcceptable) {
    super();
    _maxCharacters = maxChars;
    _checkChars = checkChars;
    _isCharAcceptable = isAcceptable;
  }

  /**
   * Construct. Double quotes are not accepted.
   * @param maxChars The number of characters that are allowed in the JTextPane
   */
  public LimitedStyledDocument(int maxChars) {
    // By default the document rejects double quotes.
    this(maxChars, DOUBLE_QUOTE, false);
  }

  /**
   * Insert the string into the document.
   */
  public void insertString(int offs, String str, AttributeSet a)
    throws BadLocationException {
    // The whole string must fit, so an overflowing paste is rejected entirely rather than cut
    // short. For example, with max 10 and length 8, inserting 3 characters gives 11, which beeps
    // and inserts nothing. A max of 0 rejects every non-empty insert.
    if ((getLength() + str.length()) <= _maxCharacters) {
      super.insertString(offs, str, a);
    }
    else {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  /**
   * Replaces text, filtering it against the check characters.
   */
  public void replace(int offs, int length, String str,
    AttributeSet a) throws BadLocationException {
      // Accepted check chars: each character of str must be one of them (a whole text such as
      // "10" set at once too). Rejected check chars: no character of str may be one of them;
      // for example, with checkChars "\"", the string "a\"b" is rejected. A rejected replace still
      // removes the replaced range. super.replace inserts through insertString, so the length
      // limit applies as well.
      if (_isCharAcceptable) { //only check chars are accepted
        boolean among = true;
        for (int i = 0; str != null && i < str.length(); i++) {
          among &= _checkChars.indexOf(str.charAt(i)) >= 0;
        }
        if (!among) { //str is not among the check chars
          super.replace(offs, length, "", a);
          Toolkit.getDefaultToolkit().beep();
        }
        else { // str is among the check chars
          super.replace(offs, length, str, a);
        }
      }
      else { // check chars are rejected
        boolean rejected = false;
        for (int i = 0; str != null && i < str.length(); i++) {
          rejected |= _checkChars.indexOf(str.charAt(i)) >= 0;
        }
        if (rejected) { // and str has one of them
          super.replace(offs, length, "", a);
          Toolkit.getDefaultToolkit().beep();
        }
        else {
          super.replace(offs, length, str, a);
        }
      }
     }
}
