// Stand-in for the platform's expression text pane: a text pane whose selection is set as a range.
package com.ralnoro.expressions.visuals;

public class ExpressionTextPane extends javax.swing.JTextPane {
    private static final long serialVersionUID = 1L;
    /** Selects from start to end (the caret ends at end), both kept within the text. */
    public void setSelection(int start, int end) {
        int len = getDocument().getLength();
        setCaretPosition(Math.max(0, Math.min(start, len)));
        moveCaretPosition(Math.max(0, Math.min(end, len)));
    }
}
