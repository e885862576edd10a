/*
 * Shows one table row per data locale, with the locale's display name, an editable name and an
 * editable description, and turns edits back into Localization objects. setLocalizations pairs
 * each DataLocale with the stored Localization that has the same LocaleID and wraps each pair as a
 * ClientLocalization row in the table model. Cell edits go through
 * ClientLocalizationTableModel.setValueAt into those rows and set the dirty flag. onApply then
 * gathers the rows that differ from their stored values into the array returned by
 * getUpdatedLocalizations, and clears the flag. Rows follow the order of the data locales passed
 * to the constructor, so a model row index is also an index into that array, and the default-row
 * renderer relies on this.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.NameDescriptionPane2;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.rcp.commons.ui.UIConstants;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DataLocaleTableRenderer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TableUtil;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.util.transforms.TransformInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A jtable for editing dimesnion/hierarchy localization information.
 */
public class CodeLocalizationsTablePane extends NameDescriptionPane2
{
    private static final String LABELS_LABEL_508 = Resources.getLabels508ControlLabel();
    static final String LOCALE_COLUMN_NAME = Resources.getLocaleHeaderTitle();
    /**
     * Cap on the visible row count; with more locales the scroll pane scrolls instead of growing.
     */
    private static final int MAX_ROWS = 11;

    /**
     * _l10ns holds what was passed to setLocalizations, _updatedL10ns the result of the last
     * onApply, and _clientL10ns one editable row per data locale.
     */
    private Localization[] _l10ns;
    private Localization[] _updatedL10ns;
    private ClientLocalization[] _clientL10ns;
    private DataLocale[] _dataLocales;
    /**
     * Count of data locales, 0 when none were given; it bounds setVisibleTableRowCount and selects
     * the renderer.
     */
    private int _numLocales;

    private JTable _table;
    private ColumnInfoTableModel _tableModel;
    private JScrollPane _scrollPane;
    private JTableController _tableController;
    private JLabel _label;

    /**
     * Character limits the cell editor applies to the name column (index 1) and the description
     * column; the setters can replace them, and the editor reads them each time editing starts.
     */
    private int _maxNameLen = BaseEntityDTO.getMaxNameLen();
    private int _maxDescLen = BaseEntityDTO.getMaxDescriptionLen();

    private int _rowHeight;

    /**
     * Set by any committed name or description edit and cleared by onApply; it is not compared
     * against stored values, so retyping the same text still sets it.
     */
    private boolean _dirty;

    public CodeLocalizationsTablePane(DataLocale[] dataLocales)
    {
        this(dataLocales, 0);
    }

    /**
     * Builds the widgets first, then picks the String renderer. With two or more locales, the
     * default locale's row is drawn bold, and if no locale is flagged default the table keeps its
     * standard renderer. With zero or one locale the plain DataLocaleTableRenderer is used.
     */
    private CodeLocalizationsTablePane(DataLocale[] dataLocales, int orientation)
    {
        createComponents();

        _dataLocales = dataLocales;

        _numLocales = (_dataLocales != null ? _dataLocales.length : 0);

        if (_numLocales > 1)
        {
            int defaultRow = -1;

            // The loop does not stop at the first match, so when several locales are flagged
            // default the last one wins.
            for (int i = 0; i < _numLocales; ++i)
            {
                if (_dataLocales[i].isDefault())
                {
                    defaultRow = i;
                }
            }

            if (defaultRow >= 0)
            {
                _table.setDefaultRenderer(String.class, new DefaultDataLocaleTableRenderer(defaultRow));
            }
        }
        else
        {
            _table.setDefaultRenderer(String.class, new DataLocaleTableRenderer());
        }
        
        // One row more than the locale count is requested: three locales give 4 visible rows, and
        // twelve give 13, which setVisibleTableRowCount cuts to 11.
        setVisibleTableRowCount(_numLocales + 1);

        _dirty = false;
    }

    /**
     * Flag the default locale(s) for this code localization set.
     */
    boolean isDefaultFlagged()
    {
        // True only with more than one data locale, so a lone locale is never labelled as the
        // default in the locale column.
        return (_dataLocales != null && _dataLocales.length > 1);
    }

    /**
     * Indicate that localization information has been modified.
     */
    public boolean isDirty()
    {
        return _dirty;
    }

    /**
     * Called from the table model's setValueAt after each name or description edit.
     */
    void makeDirty()
    {
        _dirty = true;
    }

    private void createComponents()
    {
        setLayout(new BorderLayout(5, 2));

        _table = new JTable();
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Columns stay in place, so the column index the editor receives keeps meaning 1 for name
        // and 2 for description.
        _table.getTableHeader().setReorderingAllowed(false);
        _table.setGridColor(UIConstants.TABLE_GRID_COLOR);

        // Enable editors to properly terminate once they lose focus.
        _table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        _label = new JLabel();
        add(_label, BorderLayout.NORTH);
        setLabel(LABELS_LABEL_508);

        // One shared editor serves both editable columns and resets its character limit before
        // each edit starts.
        final TextCellEditor editor = new TextCellEditor()
        {
            @Override
            public Component getTableCellEditorComponent(JTable table,
                                                         Object value,
                                                         boolean isSelected,
                                                         int row,
                                                         int column)
            {
                // Must do this here since the character limit can vary depending on the column
                // and it is indexed on column => need different editor per column.
                int charLimit = (column == 1 ? _maxNameLen : _maxDescLen);
                // Any column other than 1 gets the description limit; column 0 never gets here
                // because the model makes it read-only.
                getCharLimitDocument().setCharacterLimit(charLimit);

                return super.getTableCellEditorComponent(table, value, isSelected, row, column);
            }
        };
        _table.setDefaultEditor(String.class, editor);

        // Rows take the taller of the table's default height and the editor's preferred height, so
        // an open editor is not clipped.
        _rowHeight = Math.max(_table.getRowHeight(), editor.getPreferredRowHeight());
        _table.setRowHeight(_rowHeight);

        _scrollPane = new JScrollPane(_table);
        add(_scrollPane, BorderLayout.CENTER);

        _tableController = new JTableController(_table);

        _tableModel = new ClientLocalizationTableModel();
        _table.setModel(_tableModel);
        // With sorting on, view row indexes can differ from model indexes, which is why the
        // default-row renderer converts the row index before comparing.
        _tableController.setSortingEnabled(true);

        // A single click opens the editor.
        editor.setClickCountToStart(1);
    }

    /**
     * Requests that are zero or less, or above the locale count plus one, are ignored. Accepted
     * values above MAX_ROWS are cut down: 20 on a table of 30 locales passes the check (20 <= 31)
     * and becomes 11.
     */
    public void setVisibleTableRowCount(int numRows)
    {
        if (numRows <= 0)
            return;

        if (numRows > (_numLocales + 1))
            return;

        int adjustedRows = numRows;

        if (adjustedRows > MAX_ROWS)
        {
            adjustedRows = MAX_ROWS;
        }

        TableUtil.setVisibleRowCount(_scrollPane, _table, adjustedRows);
    }

    public void setMaxNameLength(int max)
    {
        // Any negative limit is stored as -1; the new value takes effect the next time a cell
        // editor opens.
        _maxNameLen = (max < 0 ? -1 : max);
    }

    public void setMaxDescriptionLength(int max)
    {
        _maxDescLen = (max < 0 ? -1 : max);
    }

    /**
     * Clears the mnemonic before applying the new text, so a key from earlier text does not
     * linger. It then ties the label to the table, so the label's mnemonic moves focus to the
     * table.
     */
    public void setLabel(String text)
    {
        _label.setDisplayedMnemonic((char)0);	//Clear any previous mnemonic
    	_label.setText(text);
        _label.setLabelFor(_table);
        Util.configureMnemonicForLabel(_label, text);
        revalidate();
    }

    public Localization[] getLocalizations()
    {
        return _l10ns;
    }

    /**
     * Replaces the stored localizations and rebuilds the rows; passing null keeps the rows already
     * shown.
     */
    public void setLocalizations(Localization[] l10ns)
    {
        _l10ns = l10ns;
        initializeClientLocalizations();
    }

    /**
     * Null until onApply finds at least one changed row, and set back to null by any later onApply
     * that finds none.
     */
    public Localization[] getUpdatedLocalizations()
    {
        return _updatedL10ns;
    }

    /**
     * Builds one ClientLocalization per data locale in data-locale order, so model row i is data
     * locale i. Stored localizations whose locale matches no data locale get no row. The rows go
     * to the table model as a new list model that replaces any earlier rows.
     */
    private void initializeClientLocalizations()
    {
        if (_l10ns != null)
        {
            DataLocale[] dataLocales = getDataLocales();

            _clientL10ns = new ClientLocalization[dataLocales.length];

            for (int i = 0; i < dataLocales.length; ++i)
            {
                _clientL10ns[i] = new ClientLocalization(dataLocales[i],
                                                         findLocalization(dataLocales[i]));
            }

            DefaultListModel data = new DefaultListModel(Arrays.asList(_clientL10ns));

            getTableModel().setModel(data);
        }
    }

    /**
     * Returns the first stored localization whose LocaleID equals the data locale's. It returns
     * null when the data locale, its id or the stored array is null, or when nothing matches.
     */
    private Localization findLocalization(DataLocale d)
    {
        if ((d != null) && (_l10ns != null) && (d.getLocaleId() != null))
        {
            final LocaleID locId = d.getLocaleId();
            for (int i = 0; i < _l10ns.length; ++i)
            {
                if (locId.equals(_l10ns[i].getLocaleId()))
                {
                    return _l10ns[i];
                }
            }
        }
        return null;
    }

    public final ColumnInfoTableModel getTableModel()
    {
        return _tableModel;
    }

    /**
     * Walks the rows in model order and collects getUpdatedLocalization for each modified one.
     * Rows that had a stored localization have their edited name and description written into that
     * same object; rows without one produce a new Localization. The dirty flag is cleared whether
     * or not anything changed.
     */
    public void onApply()
    {
        ClientLocalization cl;

        // Expects the list model installed by initializeClientLocalizations.
        List list = ((DefaultListModel)getTableModel().getModel()).getBackingList();

        List updatedL10ns = new ArrayList();
        Localization l;

        for (int i = 0, size = list.size(); i < size; ++i)
        {
            cl = (ClientLocalization)list.get(i);

            if (cl.isModified())
            {
                l = cl.getUpdatedLocalization();

                updatedL10ns.add(l);
            }
        }

        if (_updatedL10ns != null)
        {
            _updatedL10ns = null;
        }

        // An empty result leaves _updatedL10ns null rather than an empty array.
        final int updateCount = updatedL10ns.size();
        if (updateCount > 0)
        {
            _updatedL10ns = (Localization[])updatedL10ns.toArray(new Localization[updateCount]);
        }

        _dirty = false;
    }

    private DataLocale[] getDataLocales()
    {
        return _dataLocales;
    }

    /**
     * Editable working copy of one row: the data locale, the stored localization (null if the
     * locale had none), and the current name and description, which start as the stored values.
     */
    private class ClientLocalization
    {
        private DataLocale _dataLocale;
        private Localization _l10n;

        private String _name;
        private String _desc;

        public ClientLocalization(DataLocale dataLocale,
                                  Localization l)
        {
            _dataLocale = dataLocale;
            _l10n = l;

            if (l != null)
            {
                _name = l.getName();
                _desc = l.getDescription();
            }
        }

        public String getName()
        {
            return _name;
        }

        public String getDescription()
        {
            return _desc;
        }

        public java.util.Locale getLocale()
        {
             return _dataLocale.getLocale();
        }

        /**
         * An empty string is stored as null, so clearing a cell is the same as never filling it;
         * setDescription below does the same.
         */
        public void setName(String name)
        {
            if ("".equals(name))
            {
                _name = null;
            }
            else
            {
                _name = name;
            }
        }

        public void setDescription(String desc)
        {
            if ("".equals(desc))
            {
                _desc = null;
            }
            else
            {
                _desc = desc;
            }
        }

        /**
         * Without a stored localization, any non-null name or description counts as a change;
         * otherwise each field is compared with its stored value. Example: a new row given the
         * name "Sales" is modified, but typing "Sales" and then clearing the cell leaves both
         * fields null and the row unmodified.
         */
        public boolean isModified()
        {
            if (_l10n == null)
            {
                return (_name != null || _desc != null);
            }
            else
            {
                return (!com.ralnoro.util.Util.equal(_l10n.getName(), _name) ||
                        !com.ralnoro.util.Util.equal(_l10n.getDescription(), _desc));
            }
        }

        public boolean isDefault()
        {
            return _dataLocale.isDefault();
        }

        /**
         * Returns null for an unmodified row. Otherwise it builds a new Localization for the
         * locale, or writes the edits into the stored one and returns that same object.
         */
        public Localization getUpdatedLocalization()
        {
            if (!isModified())
            {
                return null;
            }
            else if (_l10n == null)
            {
                return new Localization(_dataLocale.getLocaleId(), _name, _desc);
            }
            else
            {
                _l10n.setName(_name);
                _l10n.setDescription(_desc);
                return _l10n;
            }
        }
    }

    /**
     * Maps each row object to three String columns (locale, name and description) through one
     * transform per column.
     */
    private class ClientLocalizationTableModel extends ColumnInfoTableModel
    {
        private ClientLocalizationTransform _localeTx;
        private ClientLocalizationTransform _nameTx;
        private ClientLocalizationTransform _descTx;

        public ClientLocalizationTableModel()
        {
            setColumnInfo(createColumnInfo());

            _localeTx = new ClientLocalizationTransform(ClientLocalizationTransform.LOCALE_DISPLAY_NAME);
            _nameTx = new ClientLocalizationTransform(ClientLocalizationTransform.NAME);
            _descTx = new ClientLocalizationTransform(ClientLocalizationTransform.DESCRIPTION);
        }

        public boolean isCellEditable(int row, int column)
        {
            // Only the name and description can be edited.
            return (column != 0);
        }

        private List<ColumnInfo> createColumnInfo()
        {
            final List<ColumnInfo> infos = new ArrayList<>(3);

            ColumnInfo columnInfo = new ColumnInfo("nls.locale", LOCALE_COLUMN_NAME, String.class, null);
            
            infos.add(columnInfo);

            ColumnInfo metadataColumn = MetadataColumns.getColumnInfo("metadata.column.name");

            columnInfo = new ColumnInfo("nls.name", metadataColumn.getName(), String.class, null);
            infos.add(columnInfo);
            
            metadataColumn = MetadataColumns.getColumnInfo("metadata.column.description");

            columnInfo = new ColumnInfo("nls.desc", metadataColumn.getName(), String.class, null);
            infos.add(columnInfo);

            return infos;
        }

        /**
         * Column 0 passes isDefaultFlagged, so the default locale is marked only when there are
         * several locales; any column beyond 2 yields null.
         */
        protected Object getValue(Object item, int columnIndex)
        {
            if (columnIndex == 0)
            {
                return _localeTx.transform(item, isDefaultFlagged());
            }
            else if (columnIndex == 1)
            {
                return _nameTx.transform(item);
            }
            else if (columnIndex == 2)
            {
                return _descTx.transform(item);
            }
            return null;
        }

        /**
         * Edits to column 0 are dropped. For the other columns the row object is fetched from the
         * list model by model row index, updated, and the pane marked dirty. Values are cast to
         * String, matching the column class.
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex)
        {
            ClientLocalization l10n;

            if (columnIndex == 0)
            {
                // Locale display names should not be changed by end user.
                return;
            }
            
            l10n = (ClientLocalization)getModel().getElementAt(rowIndex);

            if (columnIndex == 1)
            {
                l10n.setName((String)aValue);
                makeDirty();
            }
            else if (columnIndex == 2)
            {
                l10n.setDescription((String)aValue);
                makeDirty();
            }
        }
    }

    /**
     * Turns a ClientLocalization into the text for one column, chosen by the type given at
     * construction; any other input gives null.
     */
    private class ClientLocalizationTransform
            implements TransformInterface
    {
        public static final int NAME = 0;
        public static final int DESCRIPTION = 1;
        public static final int LOCALE_DISPLAY_NAME = 2;

        private int _type;

        /**
         * Create a new ClientLocalizationTransform with the specified type.
         *
         * @param type the type.  Valid values are {@link ClientLocalizationTransform#NAME},
         * {@link ClientLocalizationTransform#DESCRIPTION}&nbsp; and {@link ClientLocalizationTransform#LOCALE_DISPLAY_NAME}.
         */
        private ClientLocalizationTransform(int type)
        {
            _type = type;
        }

        /**
         * @see TransformInterface#transform(Object)
         *
         * @return the name, description, or locale display name.
         */
        public Object transform(Object obj)
        {
            if (obj instanceof ClientLocalization)
            {
                // The one-argument form never marks the default locale; the name and description
                // columns are read this way.
                return transform((ClientLocalization)obj, getType(), false);
            }
            return null;
        }

        public Object transform(Object obj, boolean flagDefault)
        {
            if (obj instanceof ClientLocalization)
            {
                return transform((ClientLocalization)obj, getType(), flagDefault);
            }
            return null;
        }

        /**
         * Return the type for this transform.
         *
         * @return one of the type constants for this object.
         */
        public final int getType()
        {
            return _type;
        }

        private Object transform(ClientLocalization l,
                                 int type,
                                 boolean flagDefault)
        {
            if (l == null)
            {
                return null;
            }
            else
            {
                switch (type)
                {
                    case NAME:
                    {
                        return l.getName();
                    }
                    case DESCRIPTION:
                    {
                        return l.getDescription();
                    }
                    case LOCALE_DISPLAY_NAME:
                    {
                        // When flagging is on and the row is the default, the display name is
                        // passed through the resource format text; otherwise the plain display
                        // name is returned. Locale.getDisplayName() writes the name in the JVM's
                        // default display language.
                        boolean isDefault = (flagDefault && l.isDefault());

                        String locale = l.getLocale().getDisplayName();
                        if (!isDefault)
                        {
                            return locale;
                        }
                        else
                        {
                            return Resources.getLocaleLabelDefaultFmtTxt(locale);
                        }
                    }
                    // Any type other than the three constants falls back to the row's toString.
                    default:
                    {
                        return l.toString();
                    }
                }
            }
        }
    }
}
