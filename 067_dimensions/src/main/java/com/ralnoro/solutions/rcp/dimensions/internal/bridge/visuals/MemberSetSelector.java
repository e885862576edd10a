/*
 * A panel that shows a label above a sortable check-box table of metadata members, with code, name
 * and description columns, and lets callers load the items, read or set the checked selection, and
 * listen for selection changes. A selection change in the table goes through memberSetChanged to
 * fireStateChanged, which notifies every registered ChangeListener unless internalUpdate is true.
 * The constructor builds the table once in createGUI, and the other methods rely on memberTable
 * being set by then. Subclasses can supply a different table through createMemberTable, but it
 * runs during this constructor, before a subclass's own field initializers.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.JTablePane;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataEntityComparator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

public class MemberSetSelector extends javax.swing.JPanel 
		implements LayoutConstants
{
    //##################################################################################
    //# Constants
    //##################################################################################
    
    protected static Logger log = Logger.getLogger(MemberSetSelector.class);
    
    /**
     * Resolved once, when the class is initialised, so every instance starts with the same label
     * text.
     */
    private static final String MEMBER_LABEL = 
    		Resources.getMemberSetSelectorMemberLabelTxt();
    
    //##################################################################################
    //# Instance variables
    //##################################################################################
    
	private javax.swing.event.EventListenerList listenerList;
	
	protected javax.swing.JLabel memberLabel;
	protected SortableCheckBoxSelectionPane memberTable;
    
    /**
     * While true, table selection changes are not reported to change listeners; it starts out
     * false.
     */
    protected boolean internalUpdate;
    
    //##################################################################################
    //# Constructors
    //##################################################################################
    
    public MemberSetSelector() {
        createGUI();
    }
    
    //##################################################################################
    //# Creating GUI
    //##################################################################################
    
    protected void createGUI()
	{
        // The column class is MetadataEntityInterface so that the renderer registered below draws
        // these cells, and rows sort with the code comparator rather than by string value.
        ColumnInfo codeColInfo = new ColumnInfo("metadata.column.code",
        										Resources.getColumnMetadataEntityCodeLabelTxt(),
													MetadataEntityInterface.class,
        											null,
        											MetadataEntityComparator.CODE_COMPARATOR);
        
        // The order in which columns are added is the order shown: code, then name, then
        // description.
        List columns = new ArrayList();
        columns.add(codeColInfo);
        columns.add(MetadataColumns.getColumnInfo("metadata.column.name"));
        columns.add(MetadataColumns.getColumnInfo("metadata.column.description"));
        
        memberTable = createMemberTable(columns);

        DefaultTableCellRenderer renderer = 
        		new DefaultTableCellRenderer(FinanceIconMap.getIconMap(),
											 MetadataEntityToCodeTransform.getInstance());
        // Only cells whose column class is MetadataEntityInterface use this renderer, which is
        // built from the icon map and the entity-to-code transform.
        memberTable.getTablePane().getTable().setDefaultRenderer(MetadataEntityInterface.class,
																 renderer);
        
        memberLabel = new javax.swing.JLabel(MEMBER_LABEL);
        // Ties the label to the table so that label-based focus and accessibility point at the
        // table.
        memberLabel.setLabelFor(memberTable);
        
		AutoSizingGridLayout layout = new AutoSizingGridLayout(0, 1, 5, 0, true, true, true);
		// Hidden components take no space, so when setMemberLabel(null) hides the label, the table
		// takes its room.
		layout.setIgnoreSizeOfNonVisibleComponents(true);
		setLayout(layout);
		
        add(memberLabel);
        add(memberTable);
		
		// Every selection change in the table is routed to memberSetChanged, which decides whether
		// listeners hear about it.
		memberTable.addSelectionListener(new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent e) {
				memberSetChanged();
			}
		});
    }
	
	public void setVisibleRowCount(int count)
	{
		JTablePane tablePane = memberTable.getTablePane();
		// Sizes the table's scroll pane so that about count rows show at once.
		TableUtil.setVisibleRowCount(tablePane.getScrollPane(), tablePane.getTable(), count);		
	}
	
	public JTablePane getTablePane()
	{
		return memberTable.getTablePane();
	}
    
    protected SortableCheckBoxSelectionPane createMemberTable(List columns)
	{
		return new SortableCheckBoxSelectionPane(columns);
	}
    
    protected void memberSetChanged() {
		if (!internalUpdate)
			fireStateChanged();
    }
	
	public boolean isButtonPanelVisible()
	{
		return memberTable.isButtonPanelVisible();
	}
	
	public void setButtonPanelVisible(boolean visible)
	{
		memberTable.setButtonPanelVisible(visible);
	}
	
	public void selectAll()
	{
		memberTable.selectAll();
	}
	
	public void deselectAll()
	{
		memberTable.deselectAll();
	}
	
	/**
	 * A null label hides the label component; any non-null text, even an empty string, shows it.
	 */
	public void setMemberLabel(String label)
	{
		if(label == null) {
			memberLabel.setVisible(false);
		} else {
			memberLabel.setVisible(true);	
		}
		memberLabel.setText(label);
	}
	
	public List<MemberInterface> getSelectedMembers()
	{
		return memberTable.getSelection();
	}
	
	public java.util.List getSelectedMemberIds() {
    java.util.List members = memberTable.getSelection();
		// Maps the checked members to their ids through OLAPUtilities.getIds.
		return OLAPUtilities.getIds(members);
	}
	
	public void setSelectedMembers(MemberInterface[] selMembers)
	{
		// Arrays.asList gives a fixed-size list view backed by the given array.
		setSelectedMembers(Arrays.asList(selMembers));
	}

	public void setSelectedMembers(List selMembers)
	{		
		memberTable.setSelection(selMembers);
	}
	
	public void setMembers(List members)
	{
		// Replaces the table's items with the given list.
		memberTable.setItems(members);
	}
	
	public void setMembers(MemberInterface[] members)
	{
		memberTable.setItems(Arrays.asList(members));
	}
    
/**
 * Sets the enabled state of this component and of its member table.
 * @param enabled <CODE>true</CODE> to enable the component; <CODE>false</CODE>
 * to disable it
 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		memberTable.setEnabled(enabled);
        
	}
	
	public EventListenerList getListenerList()
	{
		// Created on first use, so this never returns null and adding or removing a listener works
		// at any time.
		if (listenerList == null)
			listenerList = new EventListenerList();
		return listenerList;
	}
	
	public void addChangeListener(ChangeListener listener)
	{
		getListenerList().add(ChangeListener.class, listener);
	}
	
	public void removeChangeListener(ChangeListener listener)
	{
		getListenerList().remove(ChangeListener.class, listener);
	}
	
	protected void fireStateChanged()
	{
		// The array holds class and listener pairs, for example [ChangeListener.class, l1,
		// ChangeListener.class, l2]; the instanceof test skips the Class entries, so l1 and then
		// l2 each get the same event, in the order they were added.
		Object[] listeners = getListenerList().getListenerList();
		ChangeEvent event = new ChangeEvent(this);		
		for (int i = 0; i < listeners.length; i++)
			if (listeners[i] instanceof ChangeListener)
				((ChangeListener) listeners[i]).stateChanged(event);
	}
}
