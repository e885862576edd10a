// Stand-in for the platform's check-box list: a list whose selected items show checked.
package com.ralnoro.swing.visuals;

public class CheckBoxList extends javax.swing.JList {
    private static final long serialVersionUID = 1L;
    public CheckBoxList() { this(new javax.swing.DefaultListModel()); }
    public CheckBoxList(javax.swing.ListModel model) {
        super(model);
        setCellRenderer(new javax.swing.ListCellRenderer() {
            private final javax.swing.JCheckBox m_box = new javax.swing.JCheckBox();
            public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index, boolean selected, boolean focus) {
                m_box.setText(value == null ? "" : value.toString());
                m_box.setSelected(selected);
                m_box.setEnabled(list.isEnabled());
                return m_box;
            }
        });
    }
}
