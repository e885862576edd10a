// Stand-in for the designer's General property tab: the object's name and description.
package com.ralnoro.wadmin.visuals.common;

import com.ralnoro.etl.models.impl.AbstractComplexPersistableObject;

public class GeneralTab extends com.ralnoro.workspace.WAPropertyTab {
    private final AbstractComplexPersistableObject m_object;
    private final javax.swing.JTextField m_name = new javax.swing.JTextField(30);
    private final javax.swing.JTextArea m_description = new javax.swing.JTextArea(4, 30);
    public GeneralTab(AbstractComplexPersistableObject object) { this(object, true, true); }
    public GeneralTab(AbstractComplexPersistableObject object, boolean showName, boolean showDescription) {
        m_object = object;
        setName("General");
        setLayout(new java.awt.BorderLayout());
        if (showName) add(m_name, java.awt.BorderLayout.NORTH);
        if (showDescription) add(new javax.swing.JScrollPane(m_description), java.awt.BorderLayout.CENTER);
        moveDataToView();
    }
    public void moveDataToView() {
        m_name.setText(m_object.getName());
        m_description.setText(m_object.getDescription());
    }
    public void moveDataToStore() {
        m_object.setName(m_name.getText().trim());
        m_object.setDescription(m_description.getText());
    }
}
