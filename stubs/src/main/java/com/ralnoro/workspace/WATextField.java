// Stand-in for the designer's text field: a Swing text field that can limit its length.
package com.ralnoro.workspace;

public class WATextField extends javax.swing.JTextField {
    public WATextField() { }
    public WATextField(int columns) { super(columns); }
    /** The designer's display behaviour flags (2: read-only label look). */
    public void setBehavior(int behavior) { if (behavior == 2) setEditable(false); }
    /** Longer input is cut to the limit. */
    public void setMaxCharacters(int max) { limit(this, max); }
    static void limit(javax.swing.text.JTextComponent c, final int max) {
        ((javax.swing.text.AbstractDocument) c.getDocument()).setDocumentFilter(new javax.swing.text.DocumentFilter() {
            public void replace(FilterBypass fb, int off, int len, String text, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
                int room = max - (fb.getDocument().getLength() - len);
                if (text != null && text.length() > room) text = text.substring(0, Math.max(0, room));
                super.replace(fb, off, len, text, a);
            }
            public void insertString(FilterBypass fb, int off, String text, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException {
                replace(fb, off, 0, text, a);
            }
        });
    }
}
