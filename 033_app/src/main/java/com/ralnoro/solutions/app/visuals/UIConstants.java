/*
 * Static holder of the borders, colours, margins and sizes the panels share; the private
 * constructor keeps it from being instantiated. The margin and size getters build a new object on
 * each call, so a caller may change what it gets without touching other callers.
 * restrictPreferredPropertyDialogSize clamps a dialog's preferred size between the least property
 * dialog size and the screen.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.border.Border;

/**
 * Borders, colours and sizes shared by the framework's panels, dialogs and wizards.
 */
public final class UIConstants {
    /** Around the contents of a dialog or wizard page. */
    public static final Border MARGIN_BORDER = BorderFactory.createEmptyBorder(8, 8, 8, 8);

    public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder();

    public static final Color TABLE_GRID_COLOR = Color.LIGHT_GRAY;

    /** The background of table cells that cannot be edited. */
    public static final Color UNEDITABLE_TABLE_CELL_BACKGROUND_COLOR = new Color(0xEE, 0xEE, 0xEE);

    private UIConstants() {
    }

    /** The margin of a button that shows only an icon. */
    public static Insets getIconButtonMargin() {
        return new Insets(2, 2, 2, 2);
    }

    public static Insets getTextComponentMargin() {
        return new Insets(2, 4, 2, 4);
    }

    /** The least size of a property dialog. */
    public static Dimension getPreferredPropertyDialogSize() {
        return new Dimension(480, 440);
    }

    public static Dimension getPreferredWizardSize() {
        return new Dimension(560, 420);
    }

    /** A property dialog is no smaller than the least size, and no larger than the screen. */
    public static void restrictPreferredPropertyDialogSize(JDialog dialog) {
        // Writing the clamped size back with setPreferredSize fixes it, so content added later no
        // longer changes the dialog's preferred size.
        Dimension size = dialog.getPreferredSize();
        Dimension least = getPreferredPropertyDialogSize();
        Dimension screen = dialog.getToolkit().getScreenSize();
        // The minimum is taken last, so the screen wins over the least size: a 300x900 preference
        // on a 1280x800 screen becomes 480x800, since max(300,480)=480 and min(900,800)=800.
        size.width = Math.min(Math.max(size.width, least.width), screen.width);
        size.height = Math.min(Math.max(size.height, least.height), screen.height);
        dialog.setPreferredSize(size);
    }
}
