/*
 * Shows an entity's outage exceptions in a read-only two-column table of exception date and
 * reason, with add, remove and properties buttons whose actions come from the application's action
 * map. The list comes from the entity's OUTAGEEXCEPTION attribute if present; otherwise it is
 * loaded once through a business object chosen by the entity's TYPE. The pane, the table model and
 * the button and popup actions all share that one list instance. Selection changes flow from the
 * table's selection model through SelectionListener into _selectedRow, and then to updateActions,
 * which gives the selected entity, the list and this pane to the actions. A snapshot taken at load
 * and at save lets contentsChanged detect edits, and saveAttributes writes the list back to the
 * entity.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.outage;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.OutageExceptionESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class OutageExceptionPane extends AbstractPanel
{
   private App _app = null;
   private Connection     _conn                = null;   // store connection
   private Entity      _entity  = null;   
   
   /**
    * Stays null when the factory call in the constructor fails.
    */
   private ITMSESBO _esbo = null;
   
   private Action _addAction            = null;    
   private Action _removeAction         = null;
   private JButton _removeButton          = null;

   private Action _propAction = null;
   private JButton _propButton = null;
   
   private JTable _table                = null;
   private ActionProvider _actionProvider = null;

   /**
    * Index of the selected table row, or -1 for none; the constructor sets -1 before the table
    * exists, and the selection listener and refresh change it afterwards.
    */
   private int _selectedRow = 0;
   /**
    * The outage exception entities being edited; the same instance goes to the table model and to
    * the actions as "_list", so an in-place change made through any holder is seen by all of them.
    */
   private List _exceptionList = null;
   
   // store the outageexception list at load time
   private List _oldExceptionList = null;
   
   private OutageExceptionTableModel _dataModel = null;
   private OutageExceptionColumnModel _columnModel = null;
   private JScrollPane _scrollpane = null;
   
   private boolean _changed = false;
   
   /**
    * Preferred size of each of the three buttons, 100 by 25 pixels.
    */
   private static final Dimension BUTTON_SIZE = new Dimension(100, 25);
   
   public OutageExceptionPane(App app, Entity entity)
   {
   
     _app = app;
     _entity = entity;
     _conn = _app.getEnvironment().getConnection();
     try {
        // The business object is picked by the entity's TYPE attribute; if the factory fails, the
        // error is only logged and _esbo stays null, so getOutageExceptions falls back to an empty
        // list.
        _esbo = ITMSESBO.factory((String)_entity.getAttribute("TYPE"),
                            _app.getEnvironment().getConnection());
     } catch (SLMMidTierException e)
     {
        LogHandler.log(LogHandler.ERROR,"",e);
     }
    
     // A list already stored on the entity, for example by an earlier saveAttributes, is reused
     // instead of reloading from the mid tier.
     if (_entity.containsAttributeNamed(AssociationKeys.OUTAGEEXCEPTION))
     {
       _exceptionList = (List)_entity.getAttribute(AssociationKeys.OUTAGEEXCEPTION);
     }
     else
     {
       _exceptionList = getOutageExceptions();
     }
     // need to save the current list for comparison later on
     _oldExceptionList = new ArrayList(_exceptionList);
     
     // No row counts as selected until the table reports one, so getSelectedOutageException
     // returns null and the remove and properties buttons start disabled.
     setSelectedRow(-1);
     
     // now create the components
     _dataModel = new OutageExceptionTableModel(this, 
                           getOutageExceptions());
     _columnModel =
       new OutageExceptionColumnModel(this);
     // Passing an explicit column model stops JTable from building columns from the data model, so
     // the two columns and their headers come from OutageExceptionColumnModel.
     _table = new JTable(_dataModel, _columnModel);

     // listener
     JTableMouseHandler mh = new JTableMouseHandler(this,
                                 getActionProvider(), _table);
     // The mouse handler asks the lazily created action provider for the popup and double-click
     // actions.
     _table.addMouseListener(mh);
     
     SelectionListener listener =
         new SelectionListener(_table);
     // SelectionListener keeps _selectedRow and the action values in step with the table's
     // selection.
     _table.getSelectionModel().addListSelectionListener(listener);

     _table.setRowHeight(15);
     _table.setShowGrid(false);
     // With single selection, the selection model's minimum index is the one selected row.
     _table.setSelectionMode(
                   ListSelectionModel.SINGLE_SELECTION);
     _table.setAutoResizeMode(
                   JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
     
     _scrollpane = new JScrollPane(_table);

     _scrollpane.setBorder(BorderFactory.createLoweredBevelBorder());
     _scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
     _scrollpane.setPreferredSize(new Dimension(500,350));
     _scrollpane.setAlignmentX(JComponent.LEFT_ALIGNMENT);

     // Must run after the scroll pane is built, because createGUI adds _scrollpane to the panel.
     createGUI();
     
    }

    /**
     * Empty body, so applying changes nothing here; the list reaches the entity only through
     * saveAttributes.
     */
    public void onApply()
    {
    	
    }
   // accessors
    
   public App getApp()
   {
     return _app;
   }
   public Entity getEntity()
   {
     return _entity;
   }
   
    /**
     * Create the GUI.
     */
   public void createGUI()
   {

     JComponent container  = getPanel();
       
     // Three rows in one column: label, table scroll pane, then the button row.
     container.setLayout(new AutoSizingGridLayout(3,1,5,5));

     String labelText = RB.getString("OutageExceptionProperties.ListExceptions.label.txt");
     container.add(new JLabel(labelText));

     container.add(_scrollpane);

     // now add the buttons
     container.add(getButtons());

   }
    
   /**
    * Loads the list lazily and caches it in _exceptionList; later calls never go back to the mid
    * tier. On a mid-tier error, or when no business object could be created, an empty list is
    * cached instead.
    */
   protected List getOutageExceptions()
   {
     if (_exceptionList != null)
     {
       return _exceptionList;
     }
     try {
         if (_esbo != null)
           _exceptionList = _esbo.getAssociation(_entity, "OUTAGEEXCEPTION");
     } catch (SLMMidTierException smte)
     {
        LogHandler.log(LogHandler.ERROR,"",smte);
     }
     if (_exceptionList == null)
     {
       _exceptionList = new ArrayList();
     }
     return _exceptionList;
        
   }
   /**
    * Create the Property buttons
    * panel:
    * 
    */
   private JPanel getButtons()
   {
 
     JPanel buttonPanel = new JPanel();
     // One row holding the three buttons side by side.
     buttonPanel.setLayout(new AutoSizingGridLayout(1,3,5, 5));
     buttonPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    
     // add button
     String actionKey = "OutageExceptionPane.addButton";
     // Each button action is fetched from the application's action map by key; updateActions later
     // stores this pane's values on them.
     _addAction = _app.getActionMap().getAction(actionKey);
     String addL = RB.getString("OutageException.addButton.txt");
     JButton addButton = Mnemonics.createMnemonicButtonLabel(
                                      new JButton(_addAction), addL);

     // remove button
     actionKey = "OutageExceptionPane.removeButton";
     _removeAction = _app.getActionMap().getAction(actionKey);
     String removeL = RB.getString("OutageException.removeButton.txt");
     _removeButton = Mnemonics.createMnemonicButtonLabel(
                                      new JButton(_removeAction), removeL);
     
     // properties button
     actionKey = "OutageExceptionPane.propertiesButton";
     _propAction = _app.getActionMap().getAction(actionKey);
     String propL = RB.getString("OutageException.propButton.txt");
     _propButton = Mnemonics.createMnemonicButtonLabel(
                                      new JButton(_propAction), propL);
     
     // set the sizes on the buttons
     addButton.setPreferredSize(BUTTON_SIZE);
     _removeButton.setPreferredSize(BUTTON_SIZE);
     _propButton.setPreferredSize(BUTTON_SIZE);

     buttonPanel.add(addButton);
     buttonPanel.add(_removeButton);
     buttonPanel.add(_propButton);
     
     // updateActions uses _removeButton and _propButton, so it must run after both exist; with no
     // row selected yet it disables them.
     updateActions();
      
     return buttonPanel;
   }
    //==========================================
    //    Interface methods
    //==========================================
    
    public void saveAttributes()
    {
        try
        {
           // Stores the list this pane edits on the entity under OUTAGEEXCEPTION; the constructor
           // prefers that attribute over a mid-tier load.
           _entity.setAttribute(AssociationKeys.OUTAGEEXCEPTION, _exceptionList);
        }
        catch (AttributeSetException ase)
        {
           LogHandler.log(LogHandler.ERROR,"",ase);
        }
    }

    public void save()
    {
    	// Makes the current contents the new baseline: the snapshot is refilled entry by entry and
    	// each entity's "_changed" flag is set to "N", so contentsChanged returns false until the
    	// list or a flag changes again.
    	_oldExceptionList.clear();
    	
		for(int i = 0; i < _exceptionList.size(); i++)
		{
			Entity currentException = (Entity)_exceptionList.get(i);
			// set back the _changed attribute
			try
			{
				currentException.setAttribute("_changed","N");
			}
			catch (AttributeSetException e)
			{
				// A failed flag reset is only logged and the entity is still added to the
				// snapshot, so its flag may stay "Y" and keep counting as a change.
				LogHandler.log(LogHandler.ERROR,"",e);
			}
			_oldExceptionList.add(_exceptionList.get(i));
		}
		_changed = false;
    }
    
    /**
     * Compares the list with the snapshot by position: a size difference, any pair that is not
     * equal, or an entry whose "_changed" attribute is "Y" counts as a change. For example,
     * snapshot [A, B] against list [B, A] is a change even though the same entities are present.
     * With an empty or null snapshot only a non-empty list counts, so a list that was empty at
     * load and is still empty gives false.
     */
    public boolean contentsChanged()
    {
    	boolean changed = false;
		if (_oldExceptionList != null && _oldExceptionList.size() != 0)
    	{
    		// check to make sure the arrays are the same size
    		if (_exceptionList.size() != _oldExceptionList.size())
    		{
    			return true;
    		} else
    		{
    			// go through one-by-one to compare the entities
    			for (int i = 0; i < _exceptionList.size(); i++)
    			{
    				if (!(_exceptionList.get(i).equals(_oldExceptionList.get(i))))
    				{
    					return true;
    				} else
    				{
    					// also need to check if the attributes on entity have changed
    					// if the entity had previously been removed and then added
    					// back in
    					Entity thisException = (Entity)_exceptionList.get(i);
    					// An entry equal to its snapshot partner may still have been edited; a
    					// "_changed" value of "Y" marks that case.
    					if (thisException.containsAttributeNamed("_changed") &&
    						thisException.getAttribute("_changed").equals("Y"))
    					{
    						return true;
    					}
    				}
    			}
    		}
       	 } else
       	 {
       		 // outage exception list is empty
 			if (_exceptionList != null && _exceptionList.size() != 0)
 			{
 				return true;
 			}
     	 }
		 // Reached only when no difference was found, and changed is never reassigned, so this is
		 // always false.
		 return changed;
  }
    
	protected Entity getSelectedOutageException()
	{
	    // A negative row means no selection; any other index is read straight from _exceptionList,
	    // so it must be below that list's size.
	    if (getSelectedRow() < 0)
	    {
	      return null;
	    }
	    return getOutageExceptionAt(getSelectedRow());
	}
	
	protected int getSelectedRow()
	{
		return _selectedRow;
	}

	protected Entity getOutageExceptionAt(int row)
	{
		// Reads the pane's list, not the model's; these match as long as refresh hands
		// _exceptionList to the model.
		return (Entity)_exceptionList.get(row);
	}
	
	public void setSize(int width, int height)
	{
		// Sets the table's preferred visible area to width by height pixels rather than resizing a
		// component directly.
		Dimension dim = new Dimension(width, height);
		_table.setPreferredScrollableViewportSize(dim);
	}
	
	public void setWidth(int width)
	{
		// Keeps the current preferred height and replaces only the width; for example 400x300
		// becomes 250x300 for setWidth(250).
		Dimension dim = _table.getPreferredScrollableViewportSize();
		dim.setSize(width, dim.getHeight());
		_table.setPreferredScrollableViewportSize(dim);
	}
	
	protected void setSelectedRow(int row)
	{
		_selectedRow = row;
	}
	
    public void refresh()
    {
        int maxrows;
        
		// Points the model at the list the pane now holds, then selects the last row: with 3 rows
		// the stored row and the table selection become 2; with none the stored row is -1 and
		// nothing is selected.
		_dataModel.setOutageExceptions(_exceptionList);
        maxrows = _table.getRowCount();
        // this isn't correct exactly, but to make sure something is selected
        setSelectedRow(maxrows - 1);        
        if (maxrows > 0) 
          _table.setRowSelectionInterval(maxrows - 1, maxrows - 1);     
        // The full data-changed event makes the table reread every row; if the table clears its
        // selection on it, SelectionListener reselects the stored row, which is already the last
        // index.
        _dataModel.fireTableDataChanged();
        _table.revalidate();
        _table.repaint();
        
        // Passes the new selection to the actions and sets the button states.
        updateActions();
    }


    /**
     * The add action always receives the current selection, possibly null, plus the list and this
     * pane. Remove and properties are enabled and given those values only when a row is selected,
     * so while nothing is selected they keep the values from the last selection.
     */
    private void updateActions()
	{
		List l = getOutageExceptions();
		Entity e = getSelectedOutageException();
		int n = getSelectedRow();  // use to show the currently selected row (based on click)
		_addAction.putValue("_selectedObject", e);
		_addAction.putValue("_list", l);
		_addAction.putValue("_component", this);
		
		if (e == null)
		{
			_removeButton.setEnabled(false);
			_propButton.setEnabled(false);

			
		}
		else
		{
			_removeButton.setEnabled(true);
			_propButton.setEnabled(true);

			_removeAction.putValue("_selectedObject", e);
			_removeAction.putValue("_list", l);
			_removeAction.putValue("_component", this);

			_propAction.putValue("_selectedObject", e);
			_propAction.putValue("_list", l);
			_propAction.putValue("_component", this);
			
		}
	}


	 public ActionProvider getActionProvider()
	 {
	    // Built once on first use, which is when the constructor wires the mouse handler; it reads
	    // the selection afresh on each request.
	    if (_actionProvider == null)
	    {
	     _actionProvider = new InternalActionProvider(this, this);
	    }
	    return _actionProvider;
	  }

	  /**
	   * Supplies the popup menu and double-click actions for the
	   * outage exception table.
	   */
	  static class InternalActionProvider extends AbstractActionProvider
	  {
	      /**
	       * The pane set as "_component" on the actions; getActionProvider passes this pane for
	       * both constructor parameters.
	       */
	      OutageExceptionPane _up;
	      private final OutageExceptionPane outerPane;
	      public InternalActionProvider(OutageExceptionPane outerPane, OutageExceptionPane up)
	      {
	        this.outerPane = outerPane;
	        _up = null;
	        _up = up;
	      }
                                
         protected ActionList getActionList(String prefix)
         {
        	 ActionList al = null;
             Entity outageException = outerPane.getSelectedOutageException();
             String key = null;
                                    
             // al is still null here, so the specific lookup always runs; a failure in it is
             // logged and leads to the fallback below.
             if (al == null || al.getActions() == null|| al.getActions().size() < 1)
             {
                 // get a specific list
                 key = prefix + ".OutageException";                         
                 try {
                   al = outerPane._app.getActionMap().getActionList(key);
                 } catch (Exception e)
                 {
                  LogHandler.log(LogHandler.ERROR,"",e);
                 }
             }
             // Falls back to the general list when the specific one is missing or empty; for
             // prefix "PopupMenu" it tries "PopupMenu.OutageException" first, then
             // "PopupMenu.General". This second lookup has no try block, so its exceptions reach
             // the caller.
             if (al == null || al.getActions() == null || al.getActions().size() < 1)
             {
                 key = prefix + ".General";    // Should name this according to instrument!
                 al = outerPane._app.getActionMap().getActionList(key);
             }
                                    
             // add the selected objects
             setValueOnActions(al, "_selectedObject", outageException);
             // Every action in the chosen list gets the selected entity, or null with no row, plus
             // the pane's list and the pane, the same values updateActions gives the buttons.
             setValueOnActions(al, "_list",outerPane.getOutageExceptions());
             setValueOnActions(al, "_component",_up);
             return al;
         }
                                
         /**
          * Access the popup menu actions for the outage exception table.
          */
         protected ActionList getPopupMenuActions()
         {
             return getActionList("PopupMenu");
         }
                                
         public Action getDoubleClickAction()
         {
             Action a = null;
             Entity outageException = outerPane.getSelectedOutageException();
             String prefix = "DoubleClick";
     
             // Looks up "DoubleClick.Default"; only the selected entity is set on it, not the list
             // or component, and a missing action yields null.
             String key = prefix + ".Default";
             a = outerPane._app.getActionMap().getAction(key);
             if (a != null)
             {
               a.putValue("_selectedObject", outageException);
             }
             return a;
        }
	  }
	  
	  static class JTableMouseHandler extends ActionProviderMouseHandler
	  {
	    JTable _table;
	    public JTableMouseHandler(OutageExceptionPane up, ActionProvider ap, JTable table)
	    {
	      super(ap);
	      _table = table;
	    }
	    /**
	     * The row under the pointer is selected before the menu opens so the action provider sees
	     * that row. rowAtPoint returns -1 below the last row, and then the selection is left as
	     * it is.
	     */
	    protected void onShowPopupMenu(MouseEvent event)
	    {
	      // make sure that right-click on jTable selects
	      // the row under the cursor so we make sure we update the
	      // action provider.
	      int row = _table.rowAtPoint(event.getPoint());
	      if (row >= 0)
	        _table.setRowSelectionInterval(row, row);
	      super.onShowPopupMenu(event);
	    }
	  }

	  /**
	   * Non-static so it can read and set the pane's selected row and call updateActions.
	   */
	  public class SelectionListener implements ListSelectionListener
      {
         JTable _table;
         // It is necessary to keep the table since it is not possible
         // to determine the target table from
         // the event's source
         SelectionListener(JTable table)
         {
           _table = table;
         }
         public void valueChanged(ListSelectionEvent e)
         {
           // Skips intermediate events while a selection is still being made; only the settled
           // selection is handled.
           if (e.getValueIsAdjusting()) return;

           // The source is the table's selection model, which is where this listener is
           // registered.
           ListSelectionModel lsm = (ListSelectionModel) e.getSource();

           // Need to update the current selection:
           // if no row is selected, keep the current
           // selection (row selected originally);
           // otherwise remember the newly selected row.

           int currow = getSelectedRow();

           if (lsm.isSelectionEmpty())
           {
              // Reselecting fires this listener again, now with a non-empty selection, which
              // stores the same row and updates the actions; with no stored row (-1) the table is
              // left without a selection.
              if (currow >= 0)
              {
                // table has just lost one selected area, need
                // to reselect the 'previous' currow
                _table.setRowSelectionInterval(currow, currow);
              }
           }
           else
           {
              // if we get here, there is a selection in the table
             setSelectedRow(lsm.getMinSelectionIndex());
           }
           // Runs in both branches, so the buttons and action values follow every settled
           // selection change.
           updateActions();

	      }
      }	  

      /**
       * Reads straight from the list it is given, normally the pane's _exceptionList, and keeps no
       * copy of the data.
       */
      static class OutageExceptionTableModel extends AbstractTableModel
      {
	      /**
	       * The outage exception entities shown in the table.
	       */
	      private List outageExceptions;
	      private final OutageExceptionPane outerPane;
	      
	      public OutageExceptionTableModel(OutageExceptionPane outerPane, List exceptionList)
	      {
	        this.outerPane = outerPane;
	        outageExceptions = null;
	        outageExceptions = exceptionList;
	      }
	
	      public int getRowCount() 
	      { 
	        // A null list shows as an empty table.
	        if (outageExceptions == null)
	        {
	          return 0;
	        }
	        return outageExceptions.size();
	      }
	      
	      public int getColumnCount() 
	      { 
	        return 2;
	      }
	                    
	      public void setOutageExceptions(List exceptionList)
	      {
	        outageExceptions = exceptionList;
	      }
	      
	      public Object getValueAt(int row, int col) 
	      {
	        // A row at or past the list's end yields an empty string instead of an index error.
	        if (row >= outageExceptions.size())
	        {
	          return "";
	        }
	        Entity exception = (Entity)outageExceptions.get(row);
	        // Column 0 shows the EXCEPTIONDATE attribute formatted as text; every other column
	        // index shows the REASON attribute as stored.
	        if (col == 0)
	        {
	        	Date date = (Date)exception.getAttribute("EXCEPTIONDATE");
	        	return DateFormatFactory.getDateFormat().format(date);
	        } else
	        {
	        	return exception.getAttribute("REASON");
	        }
	      }
                    
	      public boolean isCellEditable(int row, int col)
	      { 
	    	  // Read-only; the shown rows change only when the list changes.
	    	  return false; 
	      }

		// Saves every outage exception in the table
	      public void save() 
	      {
	       OutageExceptionESBO esbo=null;
	       try {
	   		 // One OUTAGEEXCEPTION business object saves each entity in list order; an
	   		 // SLMMidTierException from the factory or from any forceSave is logged and ends the
	   		 // loop, so later entities are not saved.
	   		 esbo = (OutageExceptionESBO)ITMSESBO.factory("OUTAGEEXCEPTION", 
	            outerPane._app.getEnvironment().getConnection());
	                      
	   		for (int i = 0; i < outageExceptions.size(); i++)
	   		{
	   			Entity outageException = (Entity)outageExceptions.get(i);
	   			esbo.forceSave(outageException);
	   		}
	   	 } catch (SLMMidTierException e)
	   	 {
	   		LogHandler.log(LogHandler.ERROR,"",e);
	   	 }
	      }   
      }
      
      /**
       * Defines the two visible columns; their model indices 0 and 1 match the date and reason
       * cases in getValueAt.
       */
      static class OutageExceptionColumnModel extends DefaultTableColumnModel
      {
          private final OutageExceptionPane outerPane;

	      public OutageExceptionColumnModel(OutageExceptionPane outerPane)
	      {
	        this.outerPane = outerPane;
	        TableColumn col;
	
	        // label the columns with their respective locale specific strings.
	        col = new TableColumn(0);
	        col.setHeaderValue(RB.getString("OutageException.ExceptionDate.Label.txt"));
	        // Preferred widths are 120 and 200 pixels; with AUTO_RESIZE_SUBSEQUENT_COLUMNS the
	        // table still adjusts them to fit its width.
	        col.setPreferredWidth(120);
	        addColumn(col);
	        
	        col = new TableColumn(1);
	        col.setHeaderValue(RB.getString("OutageException.Reason.Label.txt"));
	        col.setPreferredWidth(200);
	        addColumn(col);
	      }
      }
}
