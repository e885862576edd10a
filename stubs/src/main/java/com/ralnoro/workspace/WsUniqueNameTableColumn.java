// Stand-in for the designer's name column whose new cells get a name no other row of the model holds.
package com.ralnoro.workspace;

public class WsUniqueNameTableColumn extends WsStringTableColumn {
    private final WsAbstractTableModel m_model;
    public WsUniqueNameTableColumn(WsAbstractTableModel model, int modelIndex, String header, int width, int maxChars) {
        super(modelIndex, header, width, maxChars);
        m_model = model;
    }
    /** An edited name is kept only if no other row holds it (case aside). */
    public boolean validateValue(Object value, WsAbstractTableModel model, int row) { return value != null && validateNameUniqueness(value.toString(), row); }
    /** Whether no row but the one tested holds the name. */
    protected boolean validateNameUniqueness(String name, int row) {
        for (int r = 0; r < m_model.getRowCount(); r++)
            if (r != row && name.equalsIgnoreCase(String.valueOf(m_model.getValueAt(r, getModelIndex())))) return false;
        return true;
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
