/*
 * Shows an audit history as a sortable six-column table with one row per audit entry. The action,
 * user and date columns first map the entry to its audit record through one shared
 * `AuditPaneEntryToRecordTransform`, then read a field of that record. The property name, old
 * value and new value columns read the entry itself. The constructor builds the table through
 * `createGUI`, and `setAuditEntries` later supplies both the records and the entries to show.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AuditEntryTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AuditTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DateTimeToStringTransform;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.util.transforms.CompositeTransform;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;

class AuditPane extends DefaultPanel implements LayoutConstants 
{
    /**
     * The title and the header labels are resolved from `Resources` once, when the class loads.
     */
    private static final String DIALOG_TITLE = Resources.getAuditPaneTitleTxt();
    private static final String ACTION_COLUMN_LABEL = Resources.getAuditPaneActionColLabelTxt();
    private static final String USER_COLUMN_LABEL = Resources.getAuditPaneUserColLabelTxt();
    private static final String DATE_COLUMN_LABEL = Resources.getAuditPaneDateColLabelTxt();
    private static final String PROP_NAME_COLUMN_LABEL = Resources.getAuditPanePropNameColLabelTxt();
    private static final String PROP_OLD_VALUE_COLUMN_LABEL = Resources.getAuditPanePropOldValueColLabelTxt();
    private static final String PROP_NEW_VALUE_COLUMN_LABEL = Resources.getAuditPanePropNewValueColLabelTxt();

    /**
     * These are the internal column names given to `ColumnInfo`, separate from the header labels
     * the user sees.
     */
    private static final String ACTION_COLUMN = "1";
    private static final String USER_COLUMN = "2";
    private static final String DATE_COLUMN = "3";
    private static final String PROP_NAME_COLUMN = "4";
    private static final String PROP_OLD_VALUE_COLUMN = "5";
    private static final String PROP_NEW_VALUE_COLUMN = "6";

	/**
	 * Map in which actions are translated to values that may be displayed
	 */
	private Map actionMap;
	private JTable auditView;
	private JTableController auditViewController;
	private ColumnInfoTableModel auditModel;	
	private AuditTransform actionMapTransform;
	/**
	 * One instance serves the action, user and date columns, so the records passed to
	 * `setAuditEntries` apply to all three.
	 */
	private AuditPaneEntryToRecordTransform _entryToRecordTransform;

	public AuditPane(final Map actionMap) 
	{
		// This must be stored before `createGUI` runs, because `createGUI` builds the action
		// column's transform from this map.
		this.actionMap = actionMap;
		// This must exist before `createGUI`, which wires it into three column transforms.
		_entryToRecordTransform = new AuditPaneEntryToRecordTransform();
		createGUI();
		setDialogTitle(DIALOG_TITLE);
        setHelpID("winaudittrail");
    }
	
	protected void createGUI() 
	{
		setLayout(new AutoSizingGridLayout(0, 1, 5, 5, true, true, true));

		final ColumnInfo actionCI = new ColumnInfo(ACTION_COLUMN, ACTION_COLUMN_LABEL);
		// Each entry is first turned into its audit record, and `actionMapTransform` then uses
		// `actionMap` to produce the value shown for the record's action.
		actionMapTransform = new AuditTransform(3, actionMap);
		actionCI.setTransform(new CompositeTransform(
				_entryToRecordTransform, actionMapTransform));
	    actionCI.setRequired(true);
	    
		final ColumnInfo userCI = new ColumnInfo(USER_COLUMN, USER_COLUMN_LABEL);
		userCI.setTransform(new CompositeTransform(
				_entryToRecordTransform, AuditTransform.USER_TRANSFORM));

		// The column is declared with `Date.class`, so the renderer registered for `Date` below
		// formats its cells.
		final ColumnInfo dateCI = new ColumnInfo(DATE_COLUMN, 
				DATE_COLUMN_LABEL, Date.class, new CompositeTransform(
						_entryToRecordTransform, AuditTransform.DATE_TRANSFORM));

		final ColumnInfo propNameCI = new ColumnInfo(PROP_NAME_COLUMN, PROP_NAME_COLUMN_LABEL);
		// The property columns need no record lookup; they read straight from the audit entry.
		propNameCI.setTransform(AuditEntryTransform.AUDIT_ENTRY_PROPERTY_NAME_TRANSFORM);

		final ColumnInfo propOldValueCI = new ColumnInfo(PROP_OLD_VALUE_COLUMN, PROP_OLD_VALUE_COLUMN_LABEL);
		propOldValueCI.setTransform(AuditEntryTransform.AUDIT_ENTRY_OLD_VALUE_TRANSFORM);

		final ColumnInfo propNewValueCI = new ColumnInfo(PROP_NEW_VALUE_COLUMN, PROP_NEW_VALUE_COLUMN_LABEL);
		propNewValueCI.setTransform(AuditEntryTransform.AUDIT_ENTRY_NEW_VALUE_TRANSFORM);

		// The order of this list sets the left-to-right order of the columns.
		final List columnInfoList = new ArrayList();
		columnInfoList.add(actionCI);
		columnInfoList.add(userCI);
		columnInfoList.add(dateCI);
		columnInfoList.add(propNameCI);
		columnInfoList.add(propOldValueCI);
		columnInfoList.add(propNewValueCI);

		auditModel = new ColumnInfoTableModel(columnInfoList);

		auditView = new JTable();
		
		// With auto-resize off, columns keep their own widths, and the enclosing scroll pane
		// scrolls sideways when they overflow.
		auditView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		auditView.setModel(auditModel);
		auditView.setDefaultRenderer(Date.class, DateTimeToStringTransform.DATE_TIME_CELL);
		auditViewController = new JTableController(auditView);
		auditViewController.setSortingEnabled(true);
		// The table opens sorted by date.
		auditViewController.getSortAdapter().sortColumn(dateCI.getName());
		
		final JScrollPane scrollPane = new JScrollPane(auditView);
		add(scrollPane);
	}
	
	/**
	 * `entries` can be given in several shapes. A `ListModel` is used as is, and a `List` is
	 * wrapped in a `DefaultListModel`. Any other collection, for example a `Set`, is copied into a
	 * new model, and `null` gives an empty model.
	 */
	public void setAuditEntries(final Collection records, final Collection entries) 
	{        
		// Records must be set before the model changes, because the action, user and date cells
		// are computed by looking up records in this collection.
		_entryToRecordTransform.setAuditRecords(records);

		ListModel model = null;
		if (entries instanceof ListModel) 
		{
			model = (ListModel) entries;
		} 
        else if (entries instanceof List) 
        {
			model = new DefaultListModel((List) entries);
		} 
        else 
        {
			DefaultListModel dlm = new DefaultListModel();
			if (entries != null) 
			{
				dlm.addAll(entries);
			}
			model = dlm;
		}
		auditModel.setModel(model);
	}
}
