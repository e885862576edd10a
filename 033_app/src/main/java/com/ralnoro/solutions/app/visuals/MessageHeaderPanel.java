/*
 * Stacks three labels on a white band with a grey line beneath it: a bold title, a message, and an
 * error line with a level icon. Each setter hides its label when given null, and the constructor
 * starts with all three hidden.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The header of a wizard page or dialog: its title, its message (the purpose) and one error message. A message's level
 * is a {@link JOptionPane} message type (error, information, warning), shown by its icon.
 */
public class MessageHeaderPanel extends JPanel {
    private final JLabel _title = new JLabel();
    private final JLabel _message = new JLabel();
    private final JLabel _error = new JLabel();

    public MessageHeaderPanel() {
        super(new BorderLayout());
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
                UIConstants.MARGIN_BORDER));
        _title.setFont(_title.getFont().deriveFont(Font.BOLD));
        // One column with 4 pixels between rows, made transparent so the white background shows
        // through.
        JPanel lines = new JPanel(new GridLayout(0, 1, 0, 4));
        lines.setOpaque(false);
        lines.add(_title);
        lines.add(_message);
        lines.add(_error);
        add(lines, BorderLayout.CENTER);
        setTitle(null);
        setMessage(null);
        setErrorMessage(null);
    }

    public void setTitle(String title) {
        _title.setText(title);
        _title.setVisible(title != null);
    }

    public void setMessage(String message) {
        _message.setText(message);
        _message.setVisible(message != null);
    }

    /** Shows the message as an error; null clears it. */
    public void setErrorMessage(String message) {
        setErrorMessage(message, JOptionPane.ERROR_MESSAGE);
    }

    public void setErrorMessage(String message, int level) {
        _error.setText(message);
        // The level picks a look-and-feel icon: warning and information get their own, and every
        // other level, QUESTION_MESSAGE for one, gets the error icon; a null message drops the
        // icon.
        _error.setIcon(message == null ? null : UIManager.getIcon(
                level == JOptionPane.WARNING_MESSAGE ? "OptionPane.warningIcon"
                        : level == JOptionPane.INFORMATION_MESSAGE ? "OptionPane.informationIcon"
                                : "OptionPane.errorIcon"));
        _error.setVisible(message != null);
        // Text, icon and visibility all change the preferred size, so the layout is worked out
        // again.
        revalidate();
    }
}
