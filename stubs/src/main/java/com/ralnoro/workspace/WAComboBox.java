// Stand-in for the designer's combo box (a Swing combo box; the flags are its designer display options).
package com.ralnoro.workspace;

public class WAComboBox extends javax.swing.JComboBox<Object> {
    public WAComboBox() { }
    /** Adds the items at the end. */
    public void addItems(java.util.List items) { for (Object o : items) addItem(o); }
    public WAComboBox(Object[] items, boolean sorted, boolean editable) {
        super(items);
    }
}
