// Stand-in for the designer's name column whose new cells get a name no other row of the model holds.
package com.ralnoro.workspace;

public class WsUniqueNameTableColumn extends WsStringTableColumn {
    private final WsAbstractTableModel m_model;
    public WsUniqueNameTableColumn(WsAbstractTableModel model, int modelIndex, String header, int width, int maxChars) {
        super(modelIndex, header, width, maxChars);
        m_model = model;
    }
    public Object createDefaultValue() {
        for (int n = m_model.getRowCount() + 1; ; n++) {
            String name = getName() + n;
            boolean taken = false;
            for (int r = 0; r < m_model.getRowCount() && !taken; r++) taken = name.equals(m_model.getValueAt(r, getModelIndex()));
            if (!taken) return name;
        }
    }
}
