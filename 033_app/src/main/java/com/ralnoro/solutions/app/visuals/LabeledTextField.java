/*
 * Puts a label and a text field side by side and keeps a TextValidator in step with the field's
 * text: a document listener checks the text on every change and stores the result as the
 * validator's valid state. The field's document limits how many characters it holds.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.visuals.util.CharLimitDocument;
import com.ralnoro.solutions.app.visuals.util.TextValidator;
import com.ralnoro.solutions.app.visuals.util.Util;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * A text field with its label before it (the label's mnemonic after an '&' focuses the field). Each
 * edit is checked by the field's {@link TextValidator}, whose "textValid" property follows it.
 */
public class LabeledTextField extends JPanel {
    private final JLabel _label = new JLabel();
    private final CharLimitDocument _document = new CharLimitDocument();
    /**
     * Built on the shared document, with no initial text and a preferred width of 20 columns.
     */
    private final JTextField _text = new JTextField(_document, null, 20);
    private final TextValidator _validator = new TextValidator();

    public LabeledTextField(String label) {
        // Leaves 6 pixels between the label and the field.
        super(new BorderLayout(6, 0));
        Util.configureMnemonicForLabel(_label, label);
        // Ties the label to the field, so the label's mnemonic moves the focus there.
        _label.setLabelFor(_text);
        add(_label, BorderLayout.WEST);
        add(_text, BorderLayout.CENTER);
        // Insertions, removals and attribute changes all run the same check, so the valid state
        // follows every edit, setText included.
        _document.addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                validateText();
            }

            public void removeUpdate(DocumentEvent e) {
                validateText();
            }

            public void changedUpdate(DocumentEvent e) {
                validateText();
            }
        });
    }

    private void validateText() {
        // Reads the field's current text, so the result reflects the document after the change.
        _validator.setTextValid(_validator.validateText(getText()));
    }

    public JLabel getLabel() {
        return _label;
    }

    public JTextComponent getTextComponent() {
        return _text;
    }

    public TextValidator getValidator() {
        return _validator;
    }

    public String getText() {
        return _text.getText();
    }

    public void setText(String text) {
        _text.setText(text);
    }

    /** The most characters the field holds. */
    public void setMaxTextLength(int length) {
        _document.setCharacterLimit(length);
    }
}
