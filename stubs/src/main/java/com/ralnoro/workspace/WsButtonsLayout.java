// Stand-in for the designer's button column layout: buttons one under another at the width of the widest.
package com.ralnoro.workspace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

public class WsButtonsLayout implements java.awt.LayoutManager {
    private static final int GAP = 5;
    public void addLayoutComponent(String name, Component comp) { }
    public void removeLayoutComponent(Component comp) { }
    public Dimension preferredLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        int w = 0, h = 0;
        for (Component c : parent.getComponents()) {
            if (!c.isVisible()) continue;
            Dimension d = c.getPreferredSize();
            w = Math.max(w, d.width);
            h += d.height + (h > 0 ? GAP : 0);
        }
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }
    public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }
    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int w = preferredLayoutSize(parent).width - in.left - in.right, y = in.top;
        for (Component c : parent.getComponents()) {
            if (!c.isVisible()) continue;
            int h = c.getPreferredSize().height;
            c.setBounds(in.left, y, w, h);
            y += h + GAP;
        }
    }
}
