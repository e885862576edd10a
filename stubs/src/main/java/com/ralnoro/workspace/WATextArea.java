// Stand-in for the maker's designer text area (a Swing text area).
package com.ralnoro.workspace;

public class WATextArea extends javax.swing.JTextArea {
    public WATextArea() { }
}
