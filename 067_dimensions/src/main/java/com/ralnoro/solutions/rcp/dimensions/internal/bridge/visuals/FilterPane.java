/*
 * Shows a filtered component alone or together with a filter panel holding a keyword field and a
 * list table of column filters, which sits either above the component or in a split pane when
 * filter columns are set. Any change in the filter panel runs filterTable, which hands the column
 * filters plus the text filter to the subclass's FilteredTableModel. updateGUI rebuilds the layout
 * whenever filtering is toggled or the filtered component or filter columns change.
 * _prevDividerLocation carries the split divider position across toggles, onClose and
 * setDividerLocation.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.DoubleSplitPane;
import com.ralnoro.solutions.app.visuals.WorkspaceComponent;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.FilteredTableModel;
import com.ralnoro.solutions.app.visuals.util.SimpleBevelBorder;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AbstractMemberColumnModelFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.Filterable;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Filter properties pane.
 */
@Deprecated
abstract class FilterPane extends DefaultPanel implements WorkspaceComponent, Filterable {

    private IconMap _iconMap;
    private boolean _filteringEnabled;
    private FilterPanel _filterPanel;
    private JComponent _filterComponent;
    private DoubleSplitPane _splitPane;

    // This is used to store the left divider location when not in filtering
    // mode.
    private int _prevDividerLocation;
    private List _filterColumns;

    /**
     * Constructor to build the panel.
     * <p>
     * @param iconMap used for rendering icons.
     */
    public FilterPane(IconMap iconMap) {
        super();

        _iconMap = iconMap;
        // -1 marks no saved position; updateGUI treats any value of 0 or below as unset and
        // computes a default instead.
        _prevDividerLocation = -1;
        // Runs inside the constructor, so an overriding createGUI executes before any subclass
        // constructor body.
        createGUI();
        // _filteringEnabled already defaults to false, so this call returns at once and does not
        // run updateGUI.
        setFilteringEnabled(false);
    }

    /**
     * Creates the GUI for the Pane.
     */
    protected void createGUI() {
        this.setLayout(new BorderLayout(6, 6));

        _filterPanel = new InternalFilterPanel();

        String keyword = Resources.getPaneFindKeywordFieldLabelTxt();
        Util.configureMnemonicForLabel(_filterPanel.getTextFilterLabel(),
                keyword);

        _filterPanel.getTextFilter().setIgnoreCase(true);
        _filterPanel.getListTable().setBorder(new SimpleBevelBorder(1));
        // Defaults to hidden.
        _filterPanel.setVisible(false);

        // Every keyword edit or list table change reapplies the whole filter set.
        _filterPanel.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent event) {
                filterTable();
            }

        });

        setPreferredSize(new Dimension(350, 250));
    }

    /**
     * Created lazily on first use, so getDividerLocation reports -1 until a split layout has been
     * needed.
     */
    public DoubleSplitPane getSplitPane() {
        if (_splitPane == null) {
            _splitPane = new DoubleSplitPane(2);
        }

        return _splitPane;
    }

    /**
     * Updates the GUI after filtering changes.
     */
    protected void updateGUI() {
        // Everything is removed and re-added, choosing one of three layouts from the filtering
        // flag and whether filter columns exist.
        this.removeAll();

        if (isFilteringEnabled()) {
            _filterPanel.setVisible(true);

            if (_filterColumns != null && !_filterColumns.isEmpty()) {
                DoubleSplitPane splitPane = getSplitPane();

                this.add(splitPane, BorderLayout.CENTER);

                splitPane.setLeftComponent(_filterPanel);
                splitPane.setRightComponent(_filterComponent);

                // A positive saved position wins over the computed default.
                if (_prevDividerLocation > 0) {
                    _splitPane.setLeftDividerLocation(_prevDividerLocation);
                } else {
                    // Before the pane has been laid out its height is 0, so 400 is used as a
                    // fallback.
                    int height = this.getHeight();

                    if (height <= 0) {
                        height = 400;
                    }

                    // Example: height 400 and current divider 100 give 300, so the divider is set
                    // to 90.
                    int dividerLoc = _splitPane.getLeftDividerLocation();
                    double splitPaneHeight = height - dividerLoc;

                    // Arbitrary heuristic: set the divider such that the
                    // left component (filter panel) uses 30% of the vertical
                    // space, while the rest goes to the filtered component.
                    _splitPane.setLeftDividerLocation((int) (splitPaneHeight * 0.3));
                }

            } else {
                // Without filter columns no split pane is used; the filter panel simply sits above
                // the component.
                this.add(_filterPanel, BorderLayout.NORTH);
                this.add(_filterComponent, BorderLayout.CENTER);
            }

        } else {
            // Just show the public part.
            _filterPanel.setVisible(false);
            this.add(_filterComponent, BorderLayout.CENTER);

            // Save divider location.
            if (_splitPane != null && _splitPane.getLeftComponent() != null) {
                // Saved only when the split pane has actually held the filter panel, so an unused
                // split pane does not overwrite the stored position.
                _prevDividerLocation = _splitPane.getLeftDividerLocation();
            }
        }

        // Needed because components were removed and added after the panel may already be showing.
        this.revalidate();
        this.repaint();
    }

    /**
     * Clears the filter
     */
    protected void clearFilter() {
        // If the field held text, clearing it fires a document event that refilters through the
        // change listener before the model's filters are cleared.
        _filterPanel.getTextFilterField().setText(null);
        getFilterModel().clearFilters();
    }

    /**
     * Filters the table based on the selections made in the keyword search
     * panel and the list table. All selections are additive.
     */
    protected void filterTable() {
        ListTable listTable = _filterPanel.getListTable();
        // Column filters come first and the text filter last; all are applied together.
        List list = new ArrayList();
        list.addAll(listTable.getColumnModels());
        list.add(_filterPanel.getTextFilter());
        getFilterModel().setFilters(
                (FilterInterface[]) list.toArray(new FilterInterface[list
                        .size()]));
    }

    public final boolean isFilteringEnabled() {
        return _filteringEnabled;
    }

    public void setFilteringEnabled(boolean newValue) {
        // Skipping an unchanged value avoids rebuilding the layout and wiping the current filter.
        if (newValue == isFilteringEnabled()) {
            return;
        }

        _filteringEnabled = newValue;
        updateGUI();
        // Toggling in either direction clears the keyword and all model filters after the layout
        // is rebuilt.
        clearFilter();
    }

    protected final JComponent getFilterComponent() {
        return _filterComponent;
    }

    protected void setFilterComponent(JComponent newValue) {
        // Identity comparison, so passing the same component again does nothing.
        if (newValue == getFilterComponent()) {
            return;
        }

        _filterComponent = newValue;
        updateGUI();
    }

    public void setTextFilterTransforms(List transforms) {
        _filterPanel.getTextFilter().setTransforms(transforms);
    }

    public int getDividerLocation() {
        if (_splitPane == null) {
            return -1;
        } else {
            return _splitPane.getLeftDividerLocation();
        }
    }

    public void setDividerLocation(int newValue) {
        // Stored even without a split pane so the next split layout restores it.
        _prevDividerLocation = newValue;

        if (_splitPane != null) {
            _splitPane.setLeftDividerLocation(newValue);
        }
    }

    public final IconMap getIconMap() {
        return _iconMap;
    }

    @Override
    public JComponent getComponent() {
        return this;
    }


    @Override
	public void refresh() {
        repaint();
    }

    /**
     * @see com.ralnoro.solutions.app.visuals.DefaultPanel
     */
    @Override
	public void onClose() {
        super.onClose();

        // Save the divider location.
        if (_splitPane != null) {
            // Keeps the position so a later switch back into filtering mode restores it.
            _prevDividerLocation = _splitPane.getLeftDividerLocation();
        }
    }

    public void setFilterColumns(List columnModels) {
        // Kept by reference; updateGUI checks it to decide between split and stacked layouts.
        _filterColumns = columnModels;

        ListTable listTable = _filterPanel.getListTable();

        // Old columns are cleared first, so passing null or an empty list leaves the table with no
        // columns.
        listTable.clearColumns();

        if (columnModels != null && !columnModels.isEmpty()) {
            listTable.setColumnModels(columnModels);

            // Some of the columns might use custom (i.e. not the default)
            // renderers.
            int cnt = columnModels.size();

            for (int i = 0; i < cnt; i++) {
                // Each element must be a ListTableColumnModel, otherwise this cast throws
                // ClassCastException.
                ListTableColumnModel column = (ListTableColumnModel) columnModels
                        .get(i);

                if (column instanceof AbstractMemberColumnModelFilter) {
                    AbstractMemberColumnModelFilter mfColumn = (AbstractMemberColumnModelFilter) column;

                    if (mfColumn.getRenderer() != null) {
                        listTable.setColumnCellRenderer(mfColumn,
                                mfColumn.getRenderer());
                    }
                }
            }

            // The table is shown and the layout rebuilt before default values are selected, so
            // that selection can fire a change and apply the default filter.
            _filterPanel.setListTableFilterVisible(true);
            updateGUI();
            listTable.selectDefaultValues();
        } else {
            _filterPanel.setListTableFilterVisible(false);
            updateGUI();
        }
    }

    @SuppressWarnings("serial")
    class InternalFilterPanel extends FilterPanel {

        @Override
        protected void createGUI() {
            super.createGUI();

            // Top inset is 0, leaving only the sides and bottom padded.
            textFilterPanel.setBorder(new EmptyBorder(5, 5, 0, 5));
        }
    }

    // Implementation required for subclasses.
    protected abstract FilteredTableModel getFilterModel();
}
