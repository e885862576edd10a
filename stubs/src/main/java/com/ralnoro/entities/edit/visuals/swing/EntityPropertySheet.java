// Stand-in for the platform's property sheet: one labelled, read-only row per visible attribute of an entity.
package com.ralnoro.entities.edit.visuals.swing;

import com.ralnoro.entities.AttributeGroupInterface;
import com.ralnoro.entities.Entity;

import java.awt.GridLayout;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EntityPropertySheet extends JPanel {
    public void setModel(Entity entity, AttributeGroupInterface group) {
        removeAll();
        String[] names = group.getAttributeDescriptorNames(true);
        setLayout(new GridLayout(names.length, 2, 5, 5));
        for (int i = 0; i < names.length; i++) {
            add(new JLabel(group.getAttributeDescriptor(names[i]).getLabel(Locale.getDefault())));
            Object value = entity.getAttribute(names[i]);
            JTextField field = new JTextField(value == null ? "" : value.toString());
            field.setEditable(false);
            add(field);
        }
        revalidate();
    }
}
