/*
 * Shows the audit history of one finance entity in a sortable table with action, user, date and
 * comment columns, and loads it lazily. Changing the entity clears the initialized flag. Showing
 * the pane, or changing the entity while it is visible, queues initHistory through invokeLater and
 * a FinanceCommand, while getHistory loads on the caller's thread if nothing is loaded yet.
 * initHistory fetches audit records from the audit service and refills commentMap from the
 * comments service, and the comment column resolves each record's comment id through that same
 * map. Selection changes enable the details button only when a selected audit has entries.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.client.AuditService;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.comments.client.CommentsService;
import com.ralnoro.solutions.comments.client.CommentsWebDelegate;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AuditTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DateTimeToStringTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FinanceSessionBeanManager;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.util.transforms.CompositeTransform;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

/**
 * This panel displays a set of records of the history of an object. Each record displays 
 * the action performed on the object, the comment left by the user when performing the 
 * action, the date of the action, and the user who performed the action.
 */
@SuppressWarnings("unchecked")
public class HistoryPane extends AbstractPanel implements LayoutConstants {
	
	/**
	 * Shared class logger, used when the action map for the action column cannot be loaded.
	 */
	protected static Logger log = Logger.getLogger( HistoryPane.class );

	//
	// LOCALIZABLE RESOURCES
	//
	private final static String GET_ACTION_MAP_ERROR = "Error loading map of actions logged by history.";	
    /**
     * Progress message passed to the FinanceCommand that runs the background history load.
     */
    private final static String INIT_HISTORY = Resources.getMsgInitializingHistoryTxt();
    private final static String TAB_TITLE = Resources.getHistoryPaneTabTitleTxt();
    private final static String TITLE = Resources.getHistoryPaneTitleTxt();   
    private final static String ACTION_COLUMN_LABEL = Resources.getHistoryPaneActionColumnLabelTxt();
    private final static String USER_COLUMN_LABEL = Resources.getHistoryPaneUserColumnLabelTxt();
    private final static String COMMENT_COLUMN_LABEL = Resources.getHistoryPaneCommentColumnLabelTxt();
    private final static String DATE_COLUMN_LABEL = Resources.getHistoryPaneDateColumnLabelTxt();
    
    //
    // Column names
    //
    protected static final String COMMENT_COLUMN = "commentColumn";
    protected static final String DATE_COLUMN = "dateColumn";
    protected static final String ACTION_COLUMN = "actionColumn";
    protected static final String USER_COLUMN = "userColumn";

	//
	// VISUAL STATE
	//
    private boolean initialized;
    
	//
	// GUI
	//
	protected JTable historyView;
	/**
	 * Model for the audit rows, whose cells are editable only in the comment column so the comment
	 * button editor can be activated.
	 */
	protected ColumnInfoTableModel historyModel;

    protected JTableController controller;

    /**
     * Comment lookup keyed as returned by the comments service and read by the comment column
     * transform; initHistory clears and refills it in place because the transform keeps this same
     * reference.
     */
    protected Map commentMap;
    /**
     * Model index of the comment column, set by getColumnInfo to match the position of the comment
     * ColumnInfo in its list.
     */
    protected int commentColIdx;
     
    /**
     * Starts disabled and hidden; setAuditAction controls its visibility and the row selection
     * controls its enabled state.
     */
    protected JButton detailsBtn;
    
    protected FinanceApp financeApp;
    protected ObjectIdentityInterface financeEntity;
    
    /**
     * Created on first use by getCommentsManager.
     */
    private CommentsService _commentManager;
    
    
	/**
	 * Constructor.
	 */
	public HistoryPane(FinanceApp app) {
        financeApp = app;
        createGUI();
        // Goes through the overridden setVisible; with false it skips loading, so construction
        // never fetches history.
        setVisible(false);
        
        // default values
        setTabTitle( TAB_TITLE );
        setDialogTitle( TITLE );
        
       setHelpID("tabhistory");
	}
	
	public CommentsService getCommentsManager() {
	   // Lazily creates the delegate on the first call; later calls return the same instance.
	   if ( _commentManager == null ) _commentManager = new CommentsWebDelegate();
	   return _commentManager;
	}

    /**
     * Nothing to apply, since the pane only displays history.
     */
    public void onApply() { }
    
    protected void createGUI() {
        // Must exist before getColumnInfo runs below, because the comment column transform
        // captures this map object.
        commentMap = new HashMap();
                
        // main layout
        AutoSizingGridLayout l = new AutoSizingGridLayout(0,1,3,3,true,true,true);
        l.setRemainderRow(1);
        setLayout(l);
         
        historyModel = new ColumnInfoTableModel(getColumnInfo()) {
            public boolean isCellEditable(int row, int col) {
                if (col == commentColIdx) {
                    return true;
                } else {
                    return false;
                }
            }
        };
         
        // define the table to display the history
		historyView = new JTable();
		// Columns keep their preferred widths and the scroll pane scrolls horizontally instead of
		// squeezing them.
		historyView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		historyView.setShowGrid(false);
		historyView.setModel(historyModel);

        // The date column is declared with Date.class, so this renderer formats its cells.
        historyView.setDefaultRenderer(Date.class, DateTimeToStringTransform.DATE_TIME_CELL);

         // add the comment editor and renderer
         historyView.setDefaultEditor(Comment.class, new CommentCellEditor() );

         // Comment cells display text through the comment transform, while editing shows the view
         // button from CommentCellEditor.
         historyView.setDefaultRenderer(
              Comment.class,
              new com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer(
                 null, CommentDTOToStringTransform.TEXT_TRANSFORM ));
       
        // Enables header-click sorting; the next call then applies an initial sort by the date
        // column label.
        controller = new JTableController(historyView);
        controller.setSortingEnabled(true);

        // re-sort on the default column
        com.ralnoro.solutions.app.visuals.util.TableUtil.sortColumn(historyView, DATE_COLUMN_LABEL);
         
        // scroll over the table
		JScrollPane scroller = new JScrollPane(historyView);
		// Makes the empty viewport area below the rows match the table background.
		scroller.getViewport().setBackground(historyView.getBackground());
        
        add(scroller);
        
        detailsBtn = new JButton();
        detailsBtn.setEnabled(false);
                
        // add the buttons to the bottom of the panel
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new BorderLayout());
        btnPanel.add(detailsBtn, BorderLayout.EAST);
        // Stays hidden until setAuditAction supplies a non-null action.
        detailsBtn.setVisible(false);
        add(btnPanel);

        // add a listener to check for when user makes a selection in the history view
        historyView.getSelectionModel().addListSelectionListener(
           new ListSelectionListener() {
              public void valueChanged(ListSelectionEvent event) {
                 // Every selection change recomputes whether the details button is enabled.
                 updateSelectedAuditDTOs();
              }
           } );
        
    }

    /**
     * Sets the audit action enabled when details actions are available for currently selected
     * history items.
     */
    protected void updateSelectedAuditDTOs() {
       // Enabled if at least one selected row has audit entries; an empty selection leaves it
       // disabled. Every row object is cast to AuditDTO.
       boolean hasDetails = false;
       Collection selAuditDTOs = getSelectedAuditRecords();
       // check to see if any of the audits in the list have details
       Iterator selAuditDTOIter = selAuditDTOs.iterator();
       while ( selAuditDTOIter.hasNext() ) {
          AuditDTO audit = (AuditDTO)selAuditDTOIter.next();
          if ( audit.getHasAuditEntries() ) {
             hasDetails = true;
             break;
          }
        }
       detailsBtn.setEnabled( hasDetails );
    }

    /**
     * Updates the size of a column.
     * @param colID A column identifier.
     * @param width The column's new width.
     */
    protected void updateColumnSize(String colID, int width) {
        // JTable.getColumn throws IllegalArgumentException when no column has this identifier.
        TableColumn column = historyView.getColumn(colID);
        column.setPreferredWidth(width);
    }

    /*
     * Creates and returns a new list of column info objects.
     */ 
    private List getColumnInfo() {
        
        ColumnInfo actionCI = new ColumnInfo(ACTION_COLUMN, ACTION_COLUMN_LABEL);
        try {
           // If the action map cannot be loaded, the error is logged and the action column is left
           // without this transform.
           actionCI.setTransform(
              new AuditTransform(3, FinanceApp.getInstance().getHistoryActionMap()));
        } catch (SASSolutionsException e) {
           log.error(GET_ACTION_MAP_ERROR, e);
        }
        actionCI.setRequired(true);
        actionCI.setPreferredWidth(100);        

        ColumnInfo userCI = new ColumnInfo(USER_COLUMN, USER_COLUMN_LABEL);
        userCI.setTransform(AuditTransform.USER_TRANSFORM);
        userCI.setPreferredWidth(150);

        ColumnInfo dateCI = new ColumnInfo(DATE_COLUMN, DATE_COLUMN_LABEL, Date.class, AuditTransform.DATE_TRANSFORM);
        dateCI.setPreferredWidth(200);

        // The comment cell value is computed in two steps: the comment id is taken from the audit
        // record, then looked up in commentMap, so comments appear only after initHistory fills
        // the map.
        KeyToValueTransform commentMapTransform = new KeyToValueTransform(commentMap);
        CompositeTransform commentTransform =
            new CompositeTransform(AuditTransform.COMMENT_ID_TRANSFORM, commentMapTransform);
        ColumnInfo commentCI = new ColumnInfo(COMMENT_COLUMN, COMMENT_COLUMN_LABEL, Comment.class, commentTransform);
        
        List columnInfoList = new ArrayList();
        columnInfoList.add(actionCI);
        columnInfoList.add(userCI);
        columnInfoList.add(dateCI);
        columnInfoList.add(commentCI);
        
        // Hard-coded to the fourth entry added above; reordering the list without updating this
        // makes a different column editable.
        commentColIdx = 3;

        return columnInfoList;
    }
    
    /*
     * Returns the current history list.
     */
    public List getHistory() {
		
        // Loads synchronously on the calling thread when no history has been loaded yet.
        if(!initialized)
            initHistory();

    	ListModel listModel = historyModel.getModel();
    	// A model that is itself a List is returned directly rather than copied; otherwise its
    	// elements are copied, and a null model gives an empty list.
    	if(listModel instanceof List)
    		return (List)listModel;
    	
    	List list = new ArrayList();
    	if(listModel != null)
    	{
    		int size = listModel.getSize();
    		for(int i = 0; i < size; i++)
    		{
    			list.add(listModel.getElementAt(i));
    		}
    	}
        return list;
    }

    public void setHistory(Collection historyObjs) {

        // Null clears the model, leaving the table empty.
        if(historyObjs != null)
        {
            List list = Util.toList(historyObjs);
            historyModel.setModel(Util.toListModel(list));
        } else
            historyModel.setModel(null);
    }
    
    public Action getAuditAction()
    {
        return detailsBtn.getAction();
    }
    
    public void setAuditAction(Action action)
    {
        // setAction resets the enabled state from the Action, so the selection-derived state is
        // saved and restored. For example, if a selected row has details and the new action is
        // disabled, the button still ends up enabled.
        detailsBtn.setVisible(action != null);
        boolean wasEnabled = detailsBtn.isEnabled();
        detailsBtn.setAction(action);
        detailsBtn.setEnabled(wasEnabled);
    }
    
    /**
     * This method is overriden to initialize the history list if necessary
     * when it is being made visible.
     */
    @Override
    public void setVisible(boolean visible) {
    	// Loading starts only when the pane is shown and not yet loaded; hiding never loads.
    	if(visible)
    	{
            if(!initialized)
                invokeInitHistory();
    	}
    	
    	super.setVisible(visible);
    }
    
    /*
     * Invoke the initHistory method in a thread.
     */
     
    private void invokeInitHistory()
    {
        // Defers the load to the event queue so setVisible finishes before loading begins.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                threadedInitHistory();
            }
        });
    }
    
    /*
     * Sets the history for the current finance object using a thread.
     */    
    protected void threadedInitHistory() { 
    
        // The command's onConstruct runs initHistory and returns no result.
        FinanceCommand cmd = new FinanceCommand() {
            @Override
            protected Object onConstruct() {
                initHistory();
                return null;
            }                    
        };                    

        
        cmd.execute( INIT_HISTORY, true  );
    }
    
    /**
     * Loads the history for the current entity
     */
    protected void initHistory() {
        
        FinanceSessionBeanManager sessionMgr =
            FinanceApp.getInstance().getSessionBeanManager();
        AuditService auditMgr = sessionMgr.getAuditManager();
        CommentsService commentMgr = getCommentsManager();
        
        ObjectIdentityInterface entity = getFinanceEntity();
        Collection auditDTOs = null;
        // Cleared first so comments from a previous entity never show; if there is no entity or
        // its type is unknown, the map stays empty and the table is cleared.
        commentMap.clear();
        
        if (entity != null) {
           Integer objType = sessionMgr.getObjectType(entity.getObjectTypeName());
        
           String objId = entity.getObjectId();
           if (objType != null) {
              // getAuditRecords returns null on failure, which leaves the table empty while
              // comments still load.
              auditDTOs = getAuditRecords(auditMgr, entity, WIPUtilities.getSecurityContext());
                   
              Map commentDTOMap = commentMgr.getCommentsMap(objType, objId);
              
              commentMap.putAll(commentDTOMap);
           }
        } 
        
        // Indicate that the history is loaded
        initialized = true;
        setHistory(auditDTOs);
    }
    
    protected Collection getAuditRecords(AuditService auditMgr, ObjectIdentityInterface financeObj, SecurityContext security) {
       // Returns null when the entity is null, its type is unknown, its id is null, or the audit
       // service throws AuditException (which is logged).
       if (financeObj != null) {
          FinanceSessionBeanManager sessionMgr =
             FinanceApp.getInstance().getSessionBeanManager();
          
          Integer objType = sessionMgr.getObjectType(financeObj.getObjectTypeName());
          String objId = financeObj.getObjectId();
          if (objType != null && objId != null) {
             try {
                DimensionsCoreActivator.logInfo( this, "Load History for finance entity: " + financeObj + " with class id: " + objType );
                return auditMgr.getAuditByObjectIdAndClass(objType, objId, security);
             } catch (AuditException ex) {
                DimensionsCoreActivator.logError( this, "Error loading History for finance entity: " + financeObj + " with class id: " + objType, ex );
             }
          }
       }
       return null;
    }

    /**
     * Returns the entity whose history is displayed.
     */
    public ObjectIdentityInterface getFinanceEntity() {
    	return financeEntity;
    }

    /**
     * Marks the history invalid for the previous entity
     * and loads history for the new entity.
     */
    public void setFinanceEntity(ObjectIdentityInterface entity) {
    	financeEntity = entity;
        // History is reloaded now only if the pane is visible; otherwise it loads on the next
        // setVisible(true) or getHistory call.
        initialized = false;
        if(isVisible())
            invokeInitHistory();
    }

    /**
     * Gets the current selections 
     */
    public Collection getSelectedAuditRecords() {
    	Collection rc = new ArrayList();
    	
    	// Returns an empty collection when there is no model, no rows or no selection.
    	if(historyModel == null || historyModel.getModel() == null ||
              historyModel.getModel().getSize() == 0 ||
              historyView.getSelectedRowCount() == 0)
            return rc;

    	int[] selRows = historyView.getSelectedRows();
    	int cnt = selRows.length;
    	for(int i = 0; i < cnt; i++)
    	{
    	    // Each selected row index is resolved to its row object through TableUtil.getRowObject
    	    // against the table model.
    	    Object obj = com.ralnoro.solutions.app.visuals.util.TableUtil.getRowObject(selRows[i], historyView.getModel());
            rc.add(obj);
    	}

        return rc;
    }

    /**
     * Comment cell editor.  This editor will display a comment in a custom 
     * editor dialog.
     */
    class CommentCellEditor implements TableCellEditor {

       private String COMMENT_TITLE = Resources.getCommentCellEditorCommentTitleTxt();
       private String VIEW_COMMENT = Resources.getCommentCellEditorViewCommentTxt();

       /**
        * The comment of the cell being edited; it is null when the cell value is not a Comment, in
        * which case the button is disabled.
        */
       private Comment comment;
       private JButton valueBtn;

       private EventListenerList cellListeners;

       public CommentCellEditor() {

          // This button is the editor component, and clicking it opens the read-only comment
          // dialog.
          valueBtn = new JButton();
          valueBtn.setText(VIEW_COMMENT);


          valueBtn.addActionListener(
             new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                   showValue();
                }
             });
       }

       /**
        * Opens a modal read-only view of the comment: a wrapping 350 by 150 text area in a dialog
        * over the application's current window. The dialog is disposed once showDialog returns,
        * and editing is then cancelled so the table leaves edit mode with the value unchanged. It
        * is reachable by click only when comment is non-null, because the button is disabled
        * otherwise.
        */
       public void showValue() {

          JTextArea textArea = new JTextArea();
          textArea.setEditable(false);
          textArea.setLineWrap(true);

          DefaultPanel panel = new DefaultPanel();
          panel.setLayout(new AutoSizingGridLayout(1,1,0,0, true, true, true));
          panel.add(new JScrollPane(textArea));
          panel.setPreferredSize(new Dimension(350, 150));

          textArea.setText(comment.getText());

          // show the dialog
          Component overComponent = FinanceApp.getInstance().getCurrentWindow();
          Frame frame = com.ralnoro.swing.visuals.util.Util.getParentFrame(overComponent);
          Dialog resultDialog = new Dialog(frame, panel, true, 64, 4, null);
          
          resultDialog.setTitle(COMMENT_TITLE);
          resultDialog.setCloseOnESC(true);

          com.ralnoro.solutions.app.visuals.util.Util.showDialog(overComponent, resultDialog);
          resultDialog.dispose();

          // Ends the edit session without writing a value back to the model.
          fireEditingCanceled();
       }

       public Component getTableCellEditorComponent(JTable table, Object value,
             boolean isSelected, int row, int column) {

          // Reset on every call so a previous row's comment is never shown for a cell without one.
          this.comment = null;

          if((value != null) && (value instanceof Comment)) {
             this.comment = (Comment)value;
             valueBtn.setEnabled(true);
          }
          else
             valueBtn.setEnabled(false);

          return valueBtn;
       }

       public void cancelCellEditing() {
          fireEditingCanceled();
       }

       /**
        * Always accepts the stop; getCellEditorValue then hands back the same comment object.
        */
       public boolean stopCellEditing() {
          fireEditingStopped();
          return true;
       }

       public Object getCellEditorValue() {
          return this.comment;
       }

       /**
        * Any event, including a single click, starts editing, so one click shows the view button.
        */
       public boolean isCellEditable(EventObject anEvent) {
          return true;
       }

       public boolean shouldSelectCell(EventObject anEvent) {
          return true;
       }

       /**
        * The listener list is created on first use.
        */
       public EventListenerList getListenerList() {
          if(cellListeners == null)
             cellListeners = new EventListenerList();
          return cellListeners;
       }

       protected void fireEditingStopped() {

          // EventListenerList returns alternating class and listener entries, and the instanceof
          // test skips the class entries. For example, a single listener L gives the array
          // [CellEditorListener.class, L], and only L is notified.
          Object[] listeners = getListenerList().getListenerList();
          ChangeEvent event = new ChangeEvent(this);
          for (int i = 0; i < listeners.length; i++) {
             if (listeners[i] instanceof CellEditorListener) {
                ((CellEditorListener)listeners[i]).editingStopped(event);
             }
          }
       }

       protected void fireEditingCanceled() {

          Object[] listeners = getListenerList().getListenerList();
          ChangeEvent event = new ChangeEvent(this);
          for (int i = 0; i < listeners.length; i++) {
             if (listeners[i] instanceof CellEditorListener) {
                ((CellEditorListener)listeners[i]).editingCanceled(event);
             }
          }
       }

       public void addCellEditorListener(CellEditorListener l) {
          getListenerList().add(CellEditorListener.class, l);
       }

       public void removeCellEditorListener(CellEditorListener l) {
          getListenerList().remove(CellEditorListener.class, l);
       }
       
    }
}
