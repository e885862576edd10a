// Stand-in for the platform Swing utilities: centring windows, mnemonics in labels ("&File") of labels and buttons, applying a command to a component, the frame of a component.
package com.ralnoro.swing.visuals.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.function.Consumer;

public class Util {
    public static void center(java.awt.Component window) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        window.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
    }

    public static void apply(Component component, Consumer command) {
        command.accept(component);
    }

    /** The label without its mnemonic marker '&'. */
    public static String getLabelWithoutMnemonic(String label) {
        int i = getDisplayedMnemonicIndex(label);
        return i < 0 ? label : label.substring(0, i) + label.substring(i + 1);
    }

    /** Index, in the label without its marker, of the mnemonic character; -1 if none. */
    public static int getDisplayedMnemonicIndex(String label) {
        return label == null ? -1 : label.indexOf('&');
    }

    /** The text as a label shows it: without its mnemonic marker. */
    public static String getDisplayLabel(String label) { return getLabelWithoutMnemonic(label); }

    public static int getDisplayedMnemonic(String label) {
        int i = getDisplayedMnemonicIndex(label);
        return i < 0 || i + 1 >= label.length() ? 0 : Character.toUpperCase(label.charAt(i + 1));
    }
    /** Enables or disables every component inside the container. */
    public static void setEnabledOnContainer(Component component, boolean enabled) {
        if (!(component instanceof java.awt.Container)) return;
        for (Component c : ((java.awt.Container) component).getComponents()) {
            c.setEnabled(enabled);
            if (c instanceof java.awt.Container) setEnabledOnContainer((java.awt.Container) c, enabled);
        }
    }

    /** The label shows the text without its marker, and its mnemonic is the marked letter. */
    public static void configureMnemonicForLabel(javax.swing.JLabel jlabel, String label) {
        jlabel.setText(getLabelWithoutMnemonic(label));
        jlabel.setDisplayedMnemonic(getDisplayedMnemonic(label));
    }

    public static void configureMnemonicForButton(javax.swing.AbstractButton button, String label) {
        button.setText(getLabelWithoutMnemonic(label));
        button.setMnemonic(getDisplayedMnemonic(label));
    }

    /** A label for the component: its mnemonic focuses the component. */
    public static javax.swing.JLabel createLabelForComponent(javax.swing.JComponent component, String label) {
        javax.swing.JLabel jlabel = new javax.swing.JLabel();
        configureMnemonicForLabel(jlabel, label);
        jlabel.setLabelFor(component);
        return jlabel;
    }

    /** The frame the component is in; null when it is in none. */
    public static java.awt.Frame getParentFrame(Component component) {
        Component c = component;
        while (c != null && !(c instanceof java.awt.Frame)) {
            c = c.getParent();
        }
        return (java.awt.Frame) c;
    }
}
