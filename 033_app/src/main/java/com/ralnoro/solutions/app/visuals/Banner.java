/*
 * Shows a bold white title label with padding, and paints an optional background icon flush with
 * the right edge.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The title strip above the workspace: an icon and a text over a background colour or image.
 */
public class Banner extends JPanel {
    private final JLabel _label = new JLabel();
    private Icon _backgroundIcon;

    public Banner() {
        super(new BorderLayout());
        _label.setForeground(Color.white);
        // The title font is the label's default font made bold and four points larger.
        _label.setFont(_label.getFont().deriveFont(Font.BOLD, _label.getFont().getSize() + 4f));
        _label.setBorder(new EmptyBorder(4, 8, 4, 8));
        add(_label, BorderLayout.CENTER);
    }

    public void setText(String text) {
        _label.setText(text);
    }

    public void setIcon(Icon icon) {
        _label.setIcon(icon);
    }

    public void setBackgroundIcon(Icon icon) {
        _backgroundIcon = icon;
        // The icon is painted by the panel itself, not by a child, so a repaint is needed to show
        // the change.
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (_backgroundIcon != null) {
            // The icon is painted after the panel's own background and before its children, so the
            // label draws over it; a panel narrower than the icon cuts off the icon's left part.
            _backgroundIcon.paintIcon(this, g, getWidth() - _backgroundIcon.getIconWidth(), 0);
        }
    }
}
