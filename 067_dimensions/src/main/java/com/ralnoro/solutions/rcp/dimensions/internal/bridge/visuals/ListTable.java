package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.beans.Util;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Table of lists made up of a JPanel, GridLayout and a one JList per column.
 * Each column is described by a ListTableColumnModel, which is attached
 * to the column's JList.
 * 
 * 
 */
public class ListTable extends JPanel {
    /**
     * Client property on each JList that holds its ListTableColumnModel, so listeners can find the
     * model from the list.
     */
    final static String        COLUMN_DATA_KEY = "ListTable.ColumnData";
    protected EventListenerList      listenerList;


    private Map                _listsByData;
    private List               _columnData; 
    
    /**
     * Creates a blank ListTable.
     * 
     */
    public ListTable() {
        createGUI();
    }
    
    /**
     * The GUI creator. 
     */
    protected void createGUI()
    {
        // One row with any number of columns, so each added column panel gets an equal share of
        // the width.
        setLayout( new GridLayout(1, 0, 3, 3) );
        _columnData = new ArrayList<ListTableColumnModel>();
        _listsByData = new HashMap();
    }
        

    /**
     * Adds a column to the whole ListTable. If a column 
     * with this model has been added before, this will throw an IllegalArgumentException.
     * 
     * @param columnData the column model.
     * 
     * @throws IllegalArgumentException if a column with this model has been added
     * to this ListTable before.
     */
    public void addColumn(final ListTableColumnModel columnData) {
        // The duplicate check relies on the model's equals, and each model maps to exactly one
        // JList.
        if ( _columnData.contains(columnData) ) {
            throw new IllegalArgumentException("ListTableColumnModel has already been added: " + 
                columnData.getLabel());    
        }
        
        JList list = new JList();
        
        _columnData.add(columnData);
        _listsByData.put(columnData, list);
        
        list.addListSelectionListener( new LT_ListSelectionListener( this, list ) );       
        
        updateListModel(columnData, list);
        
        // Rebuilds the list whenever the model's items or 'all' entry change; the list is looked
        // up by model because the listener holds no list.
        final PropertyChangeListener pcListener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) { 
				String propName = evt.getPropertyName();
				
				if ( propName != null && ( propName.equals( "items" ) || propName.equals( "allEntry" ) )
						&& _listsByData.containsKey( evt.getSource() ) ) {
					updateListModel( (ListTableColumnModel) evt.getSource(), null );
				}
			}
		};
		Util.addPropertyChangeListener( columnData, pcListener );
        
        JPanel line = new JPanel(new BorderLayout(3, 3));		
        add(line);

        line.add(com.ralnoro.swing.visuals.util.Util.createLabelForComponent(list, columnData.getLabel() ), BorderLayout.NORTH);
        
		JScrollPane scroller = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroller.getVerticalScrollBar().setFocusable(false);
        line.add(scroller, BorderLayout.CENTER);
    }

    
    /**
     * SHOULD ONLY USED WHEN THE ITEMS HAVE CHANGED AND THE CURRENT 
     * ITEMS NEED TO BE REPLACED WITH A NEW LIST
     * @param columnData the column data model
     * @param list The JList that corresponds to the columnData
     */
    void updateListModel(final ListTableColumnModel columnData, JList list) {
    	// A null list is only valid for a model already added, otherwise setModel fails on null.
    	if ( list == null )
    		list = (JList) _listsByData.get( columnData );
    	
    	// A fresh model replaces the old one, so the current selection is lost.
    	DefaultListModel model = new DefaultListModel();

    	if ( columnData != null ) {
	        // Add 'all' entry if there is one
	        String allEntry = columnData.getAllEntry();
	        if ( allEntry != null ) {
	            model.addElement( allEntry );
	        }
	
	        // Add the regular entries.
	        List items = columnData.getItems();
	        for( Iterator rowIter = items.iterator(); rowIter.hasNext(); ) {
	            model.addElement( rowIter.next() );
	        }
    	}

        list.setModel( model );
        // This is refreshed on every rebuild so the selection listener always sees the current
        // model.
        list.putClientProperty(COLUMN_DATA_KEY, columnData);
    }
    
    /**
     * Sets the column models to this ListTable, using the new row values from each
     * ListTableColumnModel in turn.
     * 
     * @param columnModels the list of ListTableColumnModels for this table.
     */
    public void setColumnModels(final List columnModels) {
        // Existing columns are removed first; entries that are not ListTableColumnModel are
        // silently skipped.
        if ( !_columnData.isEmpty() ) {
            clearColumns();
        }
        
        for ( Iterator columnIter = columnModels.iterator(); columnIter.hasNext(); ) {
        	Object columnObj = columnIter.next();
        	
        	if ( columnObj instanceof ListTableColumnModel ) {
        		addColumn( (ListTableColumnModel) columnObj );
        	}
        }
        
        // Every new table starts with 'all' selected where a column has one.
        selectDefaultValues();
    }
    
    /**
     * Clears all of the columns, deleting all references to the ListTableColumnModel
     * objects as well as their JList counter-parts.
     *
     */
    public void clearColumns() {
        // Property listeners added to the old models are not removed here.
        _columnData.clear();
        _listsByData.clear(); 
        removeAll();
    }
    
    /**
     * Returns the column models for this ListTable.
     * 
     * @return the column models for this ListTable.
     */
    public List getColumnModels() { 
        // This returns the internal list itself, so changes made to it affect the table.
        return _columnData;
    }
    
    /**
     * Set the cells renderer for a specific column.
     * 
     * @param columnData the column
     * @param renderer the renderer to be used for cells in that column.
     */
    public final void setColumnCellRenderer(ListTableColumnModel columnData, ListCellRenderer renderer)
    {
        // An unknown model yields a null list and this call then fails.
        JList list = (JList) _listsByData.get(columnData);
        list.setCellRenderer(renderer);
    }
    
    /**
     * Set the cells renderer for a specific column.
     * 
     * @param columnIndex the index of the column to apply the renderer to.
     * @param renderer the renderer to be used for cells in that column.
     */
    public final void setColumnCellRenderer(int columnIndex, ListCellRenderer renderer) {
        ListTableColumnModel columnData = (ListTableColumnModel) _columnData.get(columnIndex);
        setColumnCellRenderer(columnData, renderer);
    }


	/** Selects the 'all' entry in each column that has one and clears
	 *  the selection in the other columns.
	 * 
	 */
	public void selectDefaultValues() {
		if ( _columnData != null && !_columnData.isEmpty() ) {
			int cnt = _columnData.size();
			for ( int i=0; i<cnt; i++ ) {
				ListTableColumnModel column = (ListTableColumnModel) _columnData.get( i );
				JList list = (JList) _listsByData.get( column );
				
				if ( column.getAllEntry() != null )
					list.setSelectedValue( column.getAllEntry(), true );
				else
					list.clearSelection();
			}
		}
	}

    private EventListenerList getListenerList() {
        if(this.listenerList == null)
            this.listenerList = new EventListenerList();
        return this.listenerList;
    }

    public final void addChangeListener(ChangeListener changeListener) {
        getListenerList().add(ChangeListener.class, changeListener);
    }

    public final void removeChangeListener(ChangeListener changeListener) {
        getListenerList().remove(ChangeListener.class, changeListener);
    }

    /**
     * EventListenerList stores class and listener pairs, so the instanceof test picks out the
     * listener entries.
     */
    protected void fireStateChanged() {
        Object listenerList[] = getListenerList().getListenerList();
        ChangeEvent changeEvent = new ChangeEvent(this);
        for(int i = 0; i < listenerList.length; i++)
            if(listenerList[i] instanceof ChangeListener)
                ((ChangeListener)listenerList[i]).stateChanged(changeEvent);

    }

 }
