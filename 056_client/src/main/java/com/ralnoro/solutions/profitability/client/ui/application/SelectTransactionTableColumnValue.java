/*
 * Shows a resizable JFace dialog from which the user picks one distinct value of a transaction
 * table column. createDialogArea builds a busy indicator and a hidden table, then fillTable starts
 * a worker thread that asks TransactionDataService for the column's unique values: a group of
 * exactly one table uses that table's result as it is, and a larger group merges the values from
 * each table into a sorted set. The worker hands the result to the UI thread, where setData swaps
 * the busy widgets for the filled table. The fetchDataThread field serves as the worker's stop
 * flag: closing the dialog or pressing a button sets it to null, so a stale worker stops between
 * tables and posts nothing more. Each selection change recomputes selectedValue and whether OK is
 * enabled.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.AnimatedGif;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.services.TransactionDataService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

public class SelectTransactionTableColumnValue extends Dialog
   {
   public SelectTransactionTableColumnValue( Shell shellParent,
                                             IWorkspaceManager workspaceManager,
                                             TransactionTableGroup tableGroup,
                                             TransactionTableColumn column )
   {
   super( shellParent );
   // initialize runs right after the super call, so the RESIZE and MAX style bits are already in
   // place when the shell is created on open.
   initialize( workspaceManager, tableGroup, column );
   }
   
   public void setShellText( String strText )
   {
   // getShell only returns a shell once the dialog has been created, and createDialogArea sets its
   // own title during creation, so text set here only lasts if it is set after that.
   getShell().setText( strText );
   }
   
   public String getSelectedValue()
   {
   return selectedValue;
   }
   
   public boolean close()
   {
   // The size goes into the static windowSize, so the next instance of this dialog opens at the
   // size this one was closed with.
   windowSize = getShell().getSize();
   // The reference is cleared before closing so that a running worker does not post setData
   // against widgets that are being disposed.
   stopFetchThread();
   return super.close();
   }
   
   protected Control createDialogArea( Composite parent )
   {
   getShell().setText( Resources.getString( "SelectTransactionTableColumnValue.txt" ) );
   
   getShell().setImage( ItemImages.createImage( getShell().getDisplay(),
                                                column,
                                                1 ) );
   getShell().setMinimumSize( ShellSize_Minimum );
   
   Composite container = (Composite)super.createDialogArea( parent );
   
   // The busy icon and label show first, while labelSelect and the table stay hidden until
   // setData.
   iconBusy = new AnimatedGif( container, Resources.getString( "Application.iconBusy.image" ) );
   iconBusy.setRepeatSpeed( 8 );
   iconBusy.startAnimation();
   labelBusy = new Label( container, SWT.NONE );
   labelBusy.setText( Resources.getString( "Application.labelBusy.txt" ) );
   labelSelect = new Label( container, SWT.NONE );
   labelSelect.setText( Resources.getString( "SelectTransactionTableColumnValue.labelSelect.txt" ) );
   labelSelect.setVisible( false );

   tableValues = new TableViewer( container );
   tableValues.getTable().setVisible( false );
   TableColumn tableColumn = new TableColumn( tableValues.getTable(), SWT.LEFT );
   // fillTable reads this data string back as the column id for the label provider.
   tableColumn.setData( "Value" );
   
   tableValues.addSelectionChangedListener( new ISelectionChangedListener()
      {
      public void selectionChanged( SelectionChangedEvent e )
      {
      refreshCommandButtons();
      }
      } );
      
   FormLayout layout = new FormLayout();
   container.setLayout( layout );
   
   // These attachments give a 9 px left margin, a right edge 9 px in and a bottom 3 px up;
   // BORDER_L also serves as the top, so the busy icon and labelSelect share the top-left spot,
   // and only one of them is visible at a time.
   final FormAttachment BORDER_L = new FormAttachment( 0, 9 );
   final FormAttachment BORDER_R = new FormAttachment( 100, -9 );
   final FormAttachment BORDER_B = new FormAttachment( 100, -3 );
   FormData fd = new FormData();
   fd.left = BORDER_L;
   fd.top = BORDER_L;
   iconBusy.setLayoutData( fd );
   
   fd = new FormData();
   fd.left = new FormAttachment( iconBusy, 9 );
   fd.bottom = new FormAttachment( iconBusy, 0, SWT.BOTTOM );
   labelBusy.setLayoutData( fd );
   
   fd = new FormData();
   fd.left = BORDER_L;
   fd.right = BORDER_R;
   fd.top = BORDER_L;
   labelSelect.setLayoutData( fd );
   
   fd = new FormData();
   fd.left = BORDER_L;
   fd.right = BORDER_R;
   // The table hangs 9 px below labelSelect and stretches down to the bottom margin.
   fd.top = new FormAttachment( labelSelect, 9 );
   fd.bottom = BORDER_B;
   tableValues.getTable().setLayoutData( fd );
   
   // fillTable comes last, so every widget and its layout exist before the worker can post
   // setData.
   fillTable();
   
   return container;
   }
   
   // Overriding this method allows you to set the properties of your buttons
   protected void createButtonsForButtonBar( Composite parent )
   {
   // Create OK Button
   createButton( parent,
                 IDialogConstants.OK_ID,
                 Resources.getString( "SelectTransactionTableColumnValue.btnOK.txt" ),
                 true );
   // Create Cancel Button
   createButton( parent,
                 IDialogConstants.CANCEL_ID,
                 Resources.getString( "SelectTransactionTableColumnValue.btnCancel.txt" ),
                 false );
   // The OK button only exists from this point on, so this call starts it disabled while nothing
   // is selected.
   refreshCommandButtons();
   }
   
   protected void buttonPressed( int buttonID )
   {
   switch ( buttonID )
      {
      case IDialogConstants.CANCEL_ID:
      {
      // Cancel and OK both stop the worker before closing, and close clears the reference once
      // more.
      stopFetchThread();
      setReturnCode( buttonID );
      close();
      }
      break;
      
      case IDialogConstants.OK_ID:
      {
      stopFetchThread();
      // onOk always returns true at present, so OK always closes after refreshing selectedValue.
      if ( onOk() )
         {
         setReturnCode( buttonID );
         close();
         }
      }
      break;

      // Any other button ID is ignored, so the dialog stays open.
      default:
      }
   }

   
   protected Point getInitialSize()
   {
   // Returns the shared static size, 360 by 400 at first and the last closed size after that.
   return windowSize;
   }
   
   
   private void initialize( IWorkspaceManager workspaceManager,
                            TransactionTableGroup tableGroup,
                            TransactionTableColumn column )
   {
   this.workspaceManager = workspaceManager;
   this.tableGroup = tableGroup;
   this.column = column;
   setShellStyle( getShellStyle() |
                  SWT.RESIZE |
                  SWT.MAX );
   }
   
   
   /**
    * Sets a TreeContent on the viewer whose map pairs DimensionMember with "children", and a
    * TreeLabels keyed by the "Value" column id, then starts the worker.
    */
   private void fillTable()
   {
   TableColumn firstColumn = tableValues.getTable().getColumn( 0 );
   String firstColumnId = (String)firstColumn.getData();
   
   Map hierarchyMap = new HashMap();
   hierarchyMap.put( DimensionMember.class, "children" );
   TreeContent contentProvider = new TreeContent( hierarchyMap );
   tableValues.setContentProvider( contentProvider );
   
   TreeLabels labelProvider = new TreeLabels( firstColumnId );
   tableValues.setLabelProvider( labelProvider );
   
   fetchDataThread = new Thread( new Runnable()
      {
      public void run()
      {
      // The worker counts as current only while fetchDataThread still refers to this same thread;
      // once the field is cleared, it is stale.
      Thread thisThread = Thread.currentThread();
      TransactionDataService service = new TransactionDataService( workspaceManager.getServer() );
      Collection tables = tableGroup.getTables();
      // With exactly one table, data is the service's own collection, with no merging or
      // re-sorting.
      if ( tables.size() == 1 )
         {
         TransactionTable table = (TransactionTable)tables.iterator().next();
         try
            {
            data = service.getUniqueColumnValues( table, column );
            }
         catch ( JdbcConnectionException e )
            {
            // Error dialogs are posted with asyncExec because SWT widgets may only be touched from
            // the UI thread; data becomes null, so setData still runs and leaves the table empty.
            strError = e.getCause().getMessage() + " " + Resources.getString( "SelectTransactionTableColumnValue.CannotReadData.txt" );
            Application.getInstance().getDisplay().asyncExec( new Runnable()
               {
               public void run()
               {
               ExceptionHandler.showError( getShell(), strError );
               }
               } );
            data = null;
            }
         catch ( Exception e )
            {
            fetchException = e;
            Application.getInstance().getDisplay().asyncExec( new Runnable()
               {
               public void run()
               {
               ExceptionHandler.showError( getShell(), fetchException );
               }
               } );
            data = null;
            }
         finally
            {
            // The finally block posts setData after an error as well, but only if the dialog has
            // not stopped this worker.
            if ( fetchDataThread == thisThread )
               {
               Application.getInstance().getDisplay().asyncExec( new Runnable()
                  {
                  public void run()
                  {
                  setData();
                  }
                  } );
               }
            }
         }
         
      else
         {
         // A TreeSet keeps values sorted and distinct; for column type "C" it uses
         // case-insensitive order, so "abc" from one table and "ABC" from another count as one
         // entry, and the first one added stays.
         data = new TreeSet();
         if ( column.getSasColumnType() == "C" )
            data = new TreeSet( String.CASE_INSENSITIVE_ORDER );
            
         // fetchDataThread is checked again before each table, so a stop takes effect between
         // tables; a service call already running is not interrupted.
         for ( Iterator iTable = tableGroup.getTables().iterator(); iTable.hasNext() &&
               fetchDataThread == thisThread; )
            {
            TransactionTable table = (TransactionTable)iTable.next();
            try
               {
               Collection tableData = service.getUniqueColumnValues( table, column );
               if ( tableData != null )
                  {
                  for ( Iterator iValue = tableData.iterator(); iValue.hasNext(); )
                     {
                     Object value = iValue.next();
                     if ( !data.contains( value ) )
                        data.add( value );
                     }
                  }
               }
            catch ( JdbcConnectionException e )
               {
               // bShowedError limits the error dialog to the first failing table; later failures
               // pass without a message, and the remaining tables are still read.
               if ( !bShowedError )
                  {
                  bShowedError = true;
                  strError = e.getCause().getMessage() + " " + Resources.getString( "SelectTransactionTableColumnValue.CannotReadData.txt" );
                  Application.getInstance().getDisplay().asyncExec( new Runnable()
                     {
                     public void run()
                     {
                     ExceptionHandler.showError( getShell(), strError );
                     }
                     } );
                  }
               }
            catch ( Exception e )
               {
               if ( !bShowedError )
                  {
                  bShowedError = true;
                  fetchException = e;
                  Application.getInstance().getDisplay().asyncExec( new Runnable()
                     {
                     public void run()
                     {
                     ExceptionHandler.showError( getShell(), fetchException );
                     }
                     } );
                  }
               }
            }
         // After the loop, whatever was merged is posted, but only if the worker is still current.
         if ( fetchDataThread == thisThread )
            {
            Display.getDefault().asyncExec( new Runnable()
               {
               public void run()
               {
               setData();
               }
               } );
            }
         }
      }
      
      
      // Runs on the UI thread; it removes the busy widgets and reveals the label and the table.
      private void setData()
      {
      try
         {
         iconBusy.dispose();
         iconBusy = null;
         labelBusy.dispose();
         labelSelect.setVisible( true );
         tableValues.getTable().setVisible( true );
         
         // Redraw stays off while the input is replaced, and the finally block turns it back on
         // even if an exception is thrown.
         tableValues.getTable().setRedraw( false );
         // The input is first cleared and then set to the new collection.
         tableValues.setInput( null );
         tableValues.setInput( data );
         TableColumn firstColumn = tableValues.getTable().getColumn( 0 );
         firstColumn.pack();
         // pack fits the column to its widest value, and 5 px are then added to that width.
         firstColumn.setWidth( firstColumn.getWidth() + 5 );
         }
      finally
         {
         tableValues.getTable().setRedraw( true );
         }
      }
      
      
      // Fields of the worker's Runnable, written on the worker thread and read by the runnables it
      // posts; strError and fetchException carry the error text or exception into the UI-thread
      // dialog.
      String strError = null;
      boolean bShowedError = false;
      Collection data;
      Exception fetchException;
      } );
   fetchDataThread.start();
   }
   
   
   private void refreshCommandButtons()
   {
   // getButton returns null until the button bar is built, so this step is skipped for changes
   // that come earlier.
   assignSelectedValue();
   Button btnOk = getButton( IDialogConstants.OK_ID );
   if ( btnOk != null )
      btnOk.setEnabled( selectedValue != "" );
   }
   
   
   private void assignSelectedValue()
   {
   // Starts from the empty string, so an empty selection yields ""; after that, the toString of
   // the first non-null selected item wins.
   selectedValue = "";
   IStructuredSelection selected = (IStructuredSelection)tableValues.getSelection();
   if ( selected != null && !selected.isEmpty() )
      {
      for ( Iterator iSelected = selected.iterator(); iSelected.hasNext(); )
         {
         Object item = iSelected.next();
         if ( item == null )
            continue;
         selectedValue = item.toString();
         break;
         }
      }
   }
   
   
   private void stopFetchThread()
   {
   // The thread is not interrupted; clearing the field only makes the worker see itself as stale
   // at its next check.
   fetchDataThread = null;
   }
   
   
   private boolean onOk()
   {
   assignSelectedValue();
   return true;
   }
   
   
   private IWorkspaceManager workspaceManager;
   private TransactionTableGroup tableGroup;
   private TransactionTableColumn column;
   /**
    * Written on the UI thread and read by the worker to decide whether to go on and whether to
    * post results.
    */
   private Thread fetchDataThread;
   
   private Label labelBusy;
   private AnimatedGif iconBusy;
   private Label labelSelect;
   private TableViewer tableValues;
   private String selectedValue = "";
   
   /**
    * Static, so one size is shared by every instance for the life of the class.
    */
   private static Point windowSize = new Point( 360, 400 );
   private final static Point ShellSize_Minimum = new Point( 360, 260 );
   }
