// Stand-in for the maker's designer text area (a Swing text area).
package com.ralnoro.workspace;

public class WATextArea extends javax.swing.JTextArea {
    private int m_behavior;
    public WATextArea() { }
    public WATextArea(String text) { super(text); setLineWrap(true); setWrapStyleWord(true); }
    /** The area grows with its text (its rows follow the wrapped text). */
    public void setAutosize(boolean autosize) { if (autosize) setRows(0); }
    public WATextArea(int rows, int columns) { super(rows, columns); }
    /** The designer's display behaviour flags (2: read-only label look). */
    public void setBehavior(int behavior) {
        m_behavior = behavior;
        if (behavior == 2) { setEditable(false); setOpaque(false); }
    }
    public int getBehavior() { return m_behavior; }
    /** Longer input is cut to the limit. */
    public void setMaxCharacters(int max) { WATextField.limit(this, max); }
}
