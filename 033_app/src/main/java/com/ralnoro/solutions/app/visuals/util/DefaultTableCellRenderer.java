/*
 * Renders a table cell as the text of its transformed value, with an icon looked up for the
 * original value. The table calls setValue for each cell, and setValue works through getText.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * A table cell renderer that shows a cell's value through a transform, with the value's icon from an
 * icon map.
 */
public class DefaultTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

    private IconMap _iconMap;
    private TransformInterface _transform;

    public DefaultTableCellRenderer() {
        this(null, null);
    }

    public DefaultTableCellRenderer(IconMap iconMap, TransformInterface transform) {
        _iconMap = iconMap;
        _transform = transform;
    }

    public void setIconMap(IconMap iconMap) {
        _iconMap = iconMap;
    }

    public void setTextTransform(TransformInterface transform) {
        _transform = transform;
    }

    /** The text of the cell's value: the transform's result, or the value itself. */
    protected String getText(Object value) {
        Object shown = value;
        // Unlike the list renderer, null values go through the transform as well. If the transform
        // throws, the value itself is shown.
        if (_transform != null) {
            try {
                shown = _transform.transform(value);
            } catch (Exception e) {
                shown = value;
            }
        }
        // Null is shown as empty text.
        return shown == null ? "" : shown.toString();
    }

    protected void setValue(Object value) {
        super.setValue(getText(value));
        // The icon is set on every call, since one renderer paints every cell; otherwise a cell
        // without an icon would keep the previous cell's icon.
        setIcon(_iconMap == null ? null : _iconMap.getObjectIcon(value));
    }
}
