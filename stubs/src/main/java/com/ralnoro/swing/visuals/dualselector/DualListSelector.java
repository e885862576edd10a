// Stand-in for the platform's dual list selector: items move between a source list and a target list; subclasses say which target items may leave; moves are told as "sourceItems"/"targetItems" property changes.
package com.ralnoro.swing.visuals.dualselector;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

public class DualListSelector extends JPanel {
    private static final long serialVersionUID = 1L;
    protected JList sourceJList = new JList(new DefaultListModel());
    protected JList targetJList = new JList(new DefaultListModel());
    protected DualSelectorInterface sourceAdapter = new ListSide(sourceJList);
    protected DualSelectorInterface targetAdapter = new ListSide(targetJList);
    private final JLabel m_sourceLabel = new JLabel(), m_targetLabel = new JLabel();

    public DualListSelector() {
        super(new BorderLayout(5, 5));
        JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
        buttons.add(button(">", () -> transferSourceItems()));
        buttons.add(button(">>", () -> transferAllSourceItems()));
        buttons.add(button("<", () -> transferTargetItems()));
        buttons.add(button("<<", () -> transferAllTargetItems()));
        add(side(m_sourceLabel, sourceAdapter), BorderLayout.WEST);
        add(buttons, BorderLayout.CENTER);
        add(side(m_targetLabel, targetAdapter), BorderLayout.EAST);
    }
    private static JPanel side(JLabel label, DualSelectorInterface adapter) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(label, BorderLayout.NORTH);
        p.add(adapter.getContainerComponent(), BorderLayout.CENTER);
        return p;
    }
    private static JButton button(String text, Runnable action) {
        JButton b = new JButton(text);
        b.addActionListener(e -> action.run());
        return b;
    }
    /** The source items. */
    public void setModel(ListModel model) { sourceJList.setModel(model); }
    public ListModel getModel() { return sourceJList.getModel(); }
    public void setTargetModel(ListModel model) { targetJList.setModel(model); }
    public ListModel getTargetModel() { return targetJList.getModel(); }
    public JComponent getSourceComponent() { return sourceJList; }
    public JComponent getTargetComponent() { return targetJList; }
    public void setSourceCellRenderer(javax.swing.ListCellRenderer r) { sourceJList.setCellRenderer(r); }
    public void setTargetCellRenderer(javax.swing.ListCellRenderer r) { targetJList.setCellRenderer(r); }
    public void setSourceLabel(String label) { m_sourceLabel.setText(label); }
    public void setTargetLabel(String label) { m_targetLabel.setText(label); }
    public void setToolTipText(JComponent component, String text) { component.setToolTipText(text); }

    /** Whether these target items may go back to the source. */
    public boolean canTransferTargetItems(List selected) { return true; }
    public boolean canTransferSelectedTargetItems() { return canTransferTargetItems(targetAdapter.getSelectedItems()); }
    public boolean canTransferAllTargetItems() { return canTransferTargetItems(targetAdapter.getAllItems()); }

    public void transferSourceItems() { move(sourceAdapter, targetAdapter, sourceAdapter.getSelectedItems()); }
    public void transferAllSourceItems() { move(sourceAdapter, targetAdapter, sourceAdapter.getAllMoveableItems()); }
    public void transferTargetItems() { if (canTransferSelectedTargetItems()) move(targetAdapter, sourceAdapter, targetAdapter.getSelectedItems()); }
    public void transferAllTargetItems() { if (canTransferAllTargetItems()) move(targetAdapter, sourceAdapter, targetAdapter.getAllMoveableItems()); }
    private void move(DualSelectorInterface from, DualSelectorInterface to, List items) {
        if (items.isEmpty()) return;
        items = new ArrayList(items);
        from.removeItems(items);
        to.addItems(items);
        firePropertyChange("sourceItems", null, sourceAdapter.getAllItems());
        firePropertyChange("targetItems", null, targetAdapter.getAllItems());
    }

    /** A list side; its items are the list model's elements. */
    private static class ListSide implements DualSelectorUpDownInterface {
        private final JList m_list;
        private final JScrollPane m_scroll;
        ListSide(JList list) { m_list = list; m_scroll = new JScrollPane(list); }
        private DefaultListModel model() {
            if (!(m_list.getModel() instanceof DefaultListModel)) {
                DefaultListModel m = new DefaultListModel();
                for (int i = 0; i < m_list.getModel().getSize(); i++) m.addElement(m_list.getModel().getElementAt(i));
                m_list.setModel(m);
            }
            return (DefaultListModel) m_list.getModel();
        }
        public void clearSelections() { m_list.clearSelection(); }
        public int getCount() { return m_list.getModel().getSize(); }
        public int getSelectedCount() { return m_list.getSelectedIndices().length; }
        public int getLastSelectedIndex() { return m_list.getMaxSelectionIndex(); }
        public void setSelectedIndex(int index) { m_list.setSelectedIndex(index); }
        public JComponent getComponent() { return m_list; }
        public JComponent getContainerComponent() { return m_scroll; }
        public List getSelectedItems() { return new ArrayList(m_list.getSelectedValuesList()); }
        public List getAllItems() { List items = new ArrayList(); for (int i = 0; i < getCount(); i++) items.add(m_list.getModel().getElementAt(i)); return items; }
        public List getAllMoveableItems() { return getAllItems(); }
        public void addItems(List items) { for (Object item : items) model().addElement(item); }
        public void removeItems(List items) { for (Object item : items) model().removeElement(item); }
        public boolean isInAdapter(Object item) { return getAllItems().contains(item); }
    }
}
