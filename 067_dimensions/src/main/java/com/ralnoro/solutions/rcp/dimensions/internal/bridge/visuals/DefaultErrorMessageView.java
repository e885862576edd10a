package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.commons.ui.SASIcons;

import java.awt.BorderLayout;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

/**
 * Hidden while empty; showing a message makes the panel and its separator visible.
 */
class DefaultErrorMessageView extends JPanel implements MessageView
{
    /**
     * Kept so its text and icon can be replaced on each message.
     */
    private JLabel _label;

    /**
     * Creates a new <code>DefaultErrorMessageView</code> instance.
     */
    public DefaultErrorMessageView()
    {
        // Starts hidden so an empty panel takes no space.
        super();
        setVisible(false);
        setLayout(new BorderLayout(0, 0));

        // add a separator as a note indicating that this page has errors
        add(new JSeparator(), BorderLayout.SOUTH);

        // Fills the center; the separator sits below it.
        _label = new JLabel();
        add(_label);
        _label.setBackground(SystemColor.window);
        // 6 pixels of padding on each side.
        _label.setBorder(new EmptyBorder(6, 6, 6, 6));
        // Must be opaque, or the window-colored background would not be painted.
        _label.setOpaque(true);
    }


    /**
     * Returns the {@link JComponent} which displays the main error message.
     *
     * @return The {@link JComponent} which displays the main error message.
     * @see MessageView#getMessageComponent()
     */
    public JComponent getMessageComponent()
    {
        // The whole panel, separator included, is the message component.
        return this;
    }


    /**
     * Clears the currently displayed message.
     *
     * @see MessageView#clearMessage()
     */
    public void clearMessage()
    {
        // Hiding comes first, so the stale text is never seen.
        setVisible(false);
        // The icon is kept and replaced on the next showMessage.
        _label.setText(null);
    }


    /**
     * Shows the specified text as a message of the given severity.
     *
     * @param message The message to display.
     * @param type The severity of the message; <code>DefaultErrorHandler.STATUS_WARNING</code> shows a warning
     *             icon, any other value an error icon.
     * @see MessageView#showMessage(java.lang.String, int)
     */
    public void showMessage(String message, int type)
    {
        // The message is wrapped in html tags so it can wrap, and markup in it is rendered.
        setVisible(true);
        _label.setText("<html>" + message + "</html>");         //$NON-NLS-1$ //$NON-NLS-2$

        // Error is the default icon; only STATUS_WARNING changes it, so STATUS_OK would also show
        // the error icon.
        Icon icon = SASIcons.getIcon("Error"); //$NON-NLS-1$
        if (type == DefaultErrorHandler.STATUS_WARNING)
            icon = SASIcons.getIcon("Warning"); //$NON-NLS-1$

        _label.setIcon(icon);
    }
}
