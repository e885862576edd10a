/*
 * Renders a list entry as its transformed value, with an icon looked up for the original value.
 * The transform and the icon map are both optional and can be replaced at any time.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.Component;

import javax.swing.JList;

/**
 * A list cell renderer that shows a value through a text transform, with the value's icon from an
 * icon map.
 */
public class DefaultListCellRenderer extends javax.swing.DefaultListCellRenderer {
    private IconMap _iconMap;
    private TransformInterface _textTransform;

    public DefaultListCellRenderer() {
        this(null, null);
    }

    public DefaultListCellRenderer(IconMap iconMap) {
        this(iconMap, null);
    }

    public DefaultListCellRenderer(IconMap iconMap, TransformInterface textTransform) {
        _iconMap = iconMap;
        _textTransform = textTransform;
    }

    public void setIconMap(IconMap iconMap) {
        _iconMap = iconMap;
    }

    public void setTextTransform(TransformInterface textTransform) {
        _textTransform = textTransform;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
            boolean focused) {
        Object shown = value;
        // Null values skip the transform. A transform that throws leaves the value as it is, so
        // one bad entry does not stop the list from painting.
        if (_textTransform != null && value != null) {
            try {
                shown = _textTransform.transform(value);
            } catch (Exception e) {
                shown = value;
            }
        }
        // The superclass sets colours, border and text from the shown value, with null turned into
        // empty text.
        super.getListCellRendererComponent(list, shown == null ? "" : shown, index, selected, focused);
        // The icon is looked up from the original value, not the transformed one. Without a map,
        // the superclass's own icon choice stays.
        if (_iconMap != null && value != null) {
            setIcon(_iconMap.getObjectIcon(value));
        }
        return this;
    }
}
