// Stand-in for the designer's icon that paints several icons side by side.
package com.ralnoro.workspace;

import java.util.ArrayList;
import java.util.List;

public class WsCompoundIcon implements javax.swing.Icon {
    private final List<javax.swing.Icon> m_icons = new ArrayList<javax.swing.Icon>();
    public void addIcon(javax.swing.Icon icon) { if (icon != null) m_icons.add(icon); }
    public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) {
        for (javax.swing.Icon i : m_icons) { i.paintIcon(c, g, x, y); x += i.getIconWidth(); }
    }
    public int getIconWidth() { int w = 0; for (javax.swing.Icon i : m_icons) w += i.getIconWidth(); return w; }
    public int getIconHeight() { int h = 0; for (javax.swing.Icon i : m_icons) h = Math.max(h, i.getIconHeight()); return h; }
}
