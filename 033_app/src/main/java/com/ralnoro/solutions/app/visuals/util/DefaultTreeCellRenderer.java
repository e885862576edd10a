/*
 * A tree cell renderer that holds an icon map and gives per-object icons, but only when that map
 * is a DefaultIconMap.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.DefaultIconMap;
import com.ralnoro.swing.visuals.util.IconMap;

import javax.swing.Icon;

/**
 * A tree cell renderer that takes the icons of objects from an icon map.
 */
public class DefaultTreeCellRenderer extends javax.swing.tree.DefaultTreeCellRenderer {
    private final IconMap _iconMap;

    public DefaultTreeCellRenderer(IconMap iconMap) {
        _iconMap = iconMap;
    }

    public IconMap getIconMap() {
        return _iconMap;
    }

    /** The object's icon from a DefaultIconMap; none from other maps. */
    public Icon getIcon(Object object) {
        // Any other kind of map, or no map, gives null.
        return _iconMap instanceof DefaultIconMap ? ((DefaultIconMap) _iconMap).getObjectIcon(object) : null;
    }
}
