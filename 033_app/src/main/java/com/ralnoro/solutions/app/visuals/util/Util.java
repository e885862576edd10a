package com.ralnoro.solutions.app.visuals.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;

/**
 * Dialog helpers of the framework.
 */
public class Util {
    /**
     * Shows a modal dialog over parent and waits for it to close.
     * @return true unless the dialog was cancelled
     */
    public static boolean showDialog(Component parent, JDialog dialog) {
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        return !(dialog instanceof WDialog) || !((WDialog) dialog).wasCancelled();
    }

    /** The objects that the filter matches, in their order. */
    public static List filter(Object[] objects, FilterInterface filter) {
        return filter(objects, new FilterInterface[] { filter });
    }

    /** The objects that every filter matches, in their order. */
    public static List filter(Object[] objects, FilterInterface[] filters) {
        List matches = new ArrayList();
        for (Object object : objects) {
            boolean match = true;
            for (FilterInterface filter : filters) {
                match = match && (filter == null || filter.isMatch(object));
            }
            if (match) {
                matches.add(object);
            }
        }
        return matches;
    }

    /** The window that holds the container (the container itself when it is one). */
    public static Window getParentWindow(Container container) {
        if (container == null || container instanceof Window) {
            return (Window) container;
        }
        return SwingUtilities.getWindowAncestor(container);
    }

    /** The frame that owns the window (the window itself when it is one). */
    public static Frame getParentFrame(Window window) {
        while (window != null && !(window instanceof Frame)) {
            window = window.getOwner();
        }
        return (Frame) window;
    }

    public static void showErrorDialog(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /** An error message (a text, or an array of lines) with the given buttons. */
    public static void showErrorDialog(Component parent, Object message, String title, Object[] options) {
        JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
                options == null || options.length == 0 ? null : options[0]);
    }

    public static void showWarningDialog(Component parent, String message, String title) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    /** The message with the exception's own message under it. */
    public static void showException(Component parent, Throwable t, String title, String message) {
        showErrorDialog(parent, new Object[] { message, String.valueOf(t.getMessage()) }, title, null);
    }
}
