// Stand-in for the maker's plain button (a Swing button).
package com.ralnoro.swing.visuals;

public class BasicButton extends javax.swing.JButton {
    public BasicButton() { }
}
