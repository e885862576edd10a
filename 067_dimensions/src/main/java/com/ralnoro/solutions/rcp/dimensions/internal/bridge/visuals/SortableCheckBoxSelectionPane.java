/*
 * A table of items with a leading check column. Checked state is kept in a separate list instead
 * of in the items, and the table model reads that list when it draws the check column. Clicking a
 * cell of the check column toggles that row's item. setItems, setSelection, selectAll, deselectAll
 * and toggle all end in selectionChanged, which refreshes the rows and fires the selection
 * property with a new list of the checked items in row order.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.JTablePane;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.app.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A sortable table of items with a check box in front of each: the checked items are the selection,
 * told to the "selection" property's listeners whenever it changes. Buttons check or clear them all.
 */
public class SortableCheckBoxSelectionPane extends JPanel
{
    public static final String SELECTION_PROPERTY = "selection";
    /**
     * Id of the check column added in front of the given columns. Both the mouse listener and
     * CheckTableModel find that column by this id.
     */
    private static final String CHECK_COLUMN_ID = "checked";

    private final JTablePane _tablePane = new JTablePane(new DimensionsIconMap());
    private final CheckTableModel _model;
    /**
     * Holds the checked items in the order they were checked; getSelection reorders them by row.
     * contains and remove use the items' equals.
     */
    private final List _checked = new ArrayList();
    private final JPanel _buttonPanel;

    public SortableCheckBoxSelectionPane(List columns)
    {
        List all = new ArrayList();
        // The check column comes first, has an empty header and holds Boolean values.
        all.add(new ColumnInfo(CHECK_COLUMN_ID, "", Boolean.class, null));
        all.addAll(columns);
        _model = new CheckTableModel(all);
        _tablePane.setTableModel(_model);
        _tablePane.getTable().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                int row = _tablePane.getTable().rowAtPoint(e.getPoint());
                int column = _tablePane.getTable().columnAtPoint(e.getPoint());
                // The view column is converted to its model column, so the check column is still
                // found after columns are moved. Clicks outside any row, or while the pane is
                // disabled, do nothing.
                if (row >= 0 && column >= 0 && isEnabled()
                    && _model.getColumnIndex(CHECK_COLUMN_ID) == _tablePane.getTable().convertColumnIndexToModel(column))
                    toggle(TableUtil.getRowObject(row, _tablePane.getTable()));
            }
        });

        JButton all2 = new JButton("Select All");
        all2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { selectAll(); }
        });
        JButton none = new JButton("Deselect All");
        none.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { deselectAll(); }
        });
        _buttonPanel = Util.createHorizontalButtonPanel(new AbstractButton[] {all2, none});

        setLayout(new BorderLayout(5, 5));
        add(_tablePane.getComponent(), BorderLayout.CENTER);
        add(_buttonPanel, BorderLayout.SOUTH);
    }

    public JTablePane getTablePane()
    {
        return _tablePane;
    }

    public void addSelectionListener(java.beans.PropertyChangeListener listener)
    {
        addPropertyChangeListener(SELECTION_PROPERTY, listener);
    }

    public boolean isButtonPanelVisible()
    {
        return _buttonPanel.isVisible();
    }

    public void setButtonPanelVisible(boolean visible)
    {
        _buttonPanel.setVisible(visible);
    }

    /** Shows these items, none checked. */
    public void setItems(List items)
    {
        // Old checks are dropped before the new items are shown. A null list shows no rows.
        _checked.clear();
        _model.setModel(new DefaultListModel(items == null ? new ArrayList() : items));
        selectionChanged();
    }

    /** The checked items, in the order of the items. */
    public List getSelection()
    {
        List selection = new ArrayList();
        for (int i = 0; i < _model.getRowCount(); i++) {
            // Walking the rows gives table order, not the order in which items were checked.
            if (_checked.contains(_model.getRowObject(i)))
                selection.add(_model.getRowObject(i));
        }
        return selection;
    }

    /** Checks the given items that are shown, and only those. */
    public void setSelection(List selection)
    {
        _checked.clear();
        // Items that are not among the rows are ignored. A null list clears every check.
        for (int i = 0; selection != null && i < _model.getRowCount(); i++) {
            if (selection.contains(_model.getRowObject(i)))
                _checked.add(_model.getRowObject(i));
        }
        selectionChanged();
    }

    public void selectAll()
    {
        List all = new ArrayList();
        for (int i = 0; i < _model.getRowCount(); i++)
            all.add(_model.getRowObject(i));
        setSelection(all);
    }

    public void deselectAll()
    {
        // Passing null clears every check.
        setSelection(null);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _tablePane.getTable().setEnabled(enabled);
        // The buttons follow the panel's enabled state. The mouse listener also checks isEnabled,
        // so a disabled pane ignores clicks.
        for (int i = 0; i < _buttonPanel.getComponentCount(); i++)
            _buttonPanel.getComponent(i).setEnabled(enabled);
    }

    void toggle(Object item)
    {
        // List.remove reports whether the item was there, so one call either unchecks a checked
        // item or checks an unchecked one.
        if (!_checked.remove(item))
            _checked.add(item);
        selectionChanged();
    }

    private void selectionChanged()
    {
        // Refreshes every row so the check column shows the current _checked list.
        _model.fireTableDataChanged();
        // The old value is null, so the event fires even when the selection has not changed.
        firePropertyChange(SELECTION_PROPERTY, null, getSelection());
    }

    /** The items' columns after a check box column that shows whether each is checked. */
    private class CheckTableModel extends ColumnInfoTableModel
    {
        CheckTableModel(List columns)
        {
            super(columns);
        }

        /**
         * Only the check column is answered from _checked; every other column gets the
         * superclass's value.
         */
        protected Object getValue(Object item, int column)
        {
            if (CHECK_COLUMN_ID.equals(getColumnInfo(column).getID()))
                return Boolean.valueOf(_checked.contains(item));
            return super.getValue(item, column);
        }
    }
}
