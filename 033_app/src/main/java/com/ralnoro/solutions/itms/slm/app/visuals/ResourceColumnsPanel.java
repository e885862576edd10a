package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB.PDBPathValidator;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class ResourceColumnsPanel extends AbstractPanel
{
   // app variables
   private App _app = null;

   // esbo variables
   private ITMSESBO _esbo = null;

   private ObjectiveESBO _objEsbo = null;

   // Desc: ESBO to the ITRMConnection object

   private ITRMConnectionESBO _connEsbo = null;

   // Desc: ESBO to the source pdb object
   private SourcePDBESBO _pdbEsbo = null;

   private Connection _conn = null;

   // table for previously defined resources
   private AbstractTable definedTable = null;

   // table for resources not previously defined
   private AbstractTable resourceTable = null;

   private rTableModel rmodel = null;

   private ArrayList _resourceList;

   private JComboBox cBox = null;

   // list of currently selected columns
   private ArrayList _selectedColumns;

   // list of all columns found across all previously defined resources
   private ArrayList _allColumns;

   // list of all key variable columns found across all previously
   // defined resources
   private ArrayList _classColumns;

   // PDB list storing the PDBs and their associated columns,
   // if a table is defined
   private Object[][] _pdbList;

   // data stores the list of columns currently being displayed in the
   // table
   private ArrayList data;

   // indicates whether new changes have been made
   private Boolean _colChanged;

   // indicates the componenet being defined
   private Entity _componentEnt = null;

   // constructor
   public ResourceColumnsPanel(App app, ArrayList columns, Object[][] pdbList,
                               Boolean colChanged, Entity ent)
   {


      _app = app;

      // get the connection

      _conn = _app.getEnvironment().getConnection();

      _selectedColumns = columns;
      _pdbList = pdbList;

      _componentEnt = ent;

      data = new ArrayList();
      _colChanged = colChanged;
      // set the esbo variables
      try
      {
         _objEsbo = (ObjectiveESBO) ITMSESBO.factory( "OBJECTIVE", _conn );
         _pdbEsbo = (SourcePDBESBO) ITMSESBO.factory("SOURCEPDB", _conn);
         _connEsbo = (ITRMConnectionESBO) ITMSESBO.factory( "ITRMCONNECTION",
                                                            _app.getEnvironment().getConnection() );
      }
      catch (SLMMidTierException e)
      {
         LogHandler.log( LogHandler.ERROR, "", e );
      }

      createGUI();


   } // ResourceColumnsPanel()

   public void createGUI()
   {
      // The component name fills placeholder {0} of the title pattern. An untitled label is used
      // when the entity has no NAME.
      Object[] args = new String[ 1 ];
      args[0] = this._componentEnt.getAttribute( "NAME" );
      if( args[0] == null )
         args[0] = RB.getString("Common.Untitled.txt");
      String title = RB.getString( "Resource.columns.title.txt" );
      String dialogTitle = MessageFormat.format( title, args );
      setDialogTitle( dialogTitle );

      JComponent container = this.getPanel();
      container.setLayout( new BoxLayout(container, BoxLayout.Y_AXIS ));
      container.setPreferredSize( new Dimension(600, 400) );

      // Column lists must be built before the tables, because the resources table is seeded from
      // the key variable list.
      getColumnLists(); // Finds and defines all & key vars classnames
      getDefinedTables( container );  // table of pre-defined resources
      container.add( Box.createRigidArea(new Dimension(0,10)) );
      getResourcesTable( container );
   }

   // -------------------------
   // Desc: return the help file ID
   // -------------------------
   public String getHelpID()
   {
      return "resource_columns";
   }

   // -------------------------
   // Desc: get the app object
   // -------------------------
   public App getApp()
   {
      return this._app;
   }

   private void getDefinedTables( JComponent container )
   {
      JLabel topLabel = new JLabel( RB.getString( "Resource.toplabel.txt" ) );
      topLabel.setAlignmentX( LEFT_ALIGNMENT );
      JLabel bottomLabel = new JLabel( RB.getString("Resource.columns.middlelabel.txt" ) );
      bottomLabel.setAlignmentX( LEFT_ALIGNMENT );
      ResourceDefinedTable rdt = new ResourceDefinedTable( this.getApp(), _pdbList );
      rdt.setPreferredSize( new Dimension(500, 80) );
      rdt.setAlignmentX( LEFT_ALIGNMENT );
      this.add( topLabel );
      this.add( Box.createRigidArea(new Dimension(0,5)) );
      this.add( rdt );
      this.add( Box.createRigidArea(new Dimension(0,5)) );
      this.add( bottomLabel );
   }

   private void getResourcesTable( JComponent container )
   {
      Object[] columns = new Object[]
      { RB.getString( "ResourceColumnsPane.KeyVariables.txt" ),
         RB.getString( "ResourceColumnsPane.AllVariables.txt" ),
      };

      //Construct and layout the components in container

      String boxL = RB.getString( "Resource.columns.combolabel.txt" );
      cBox = new JComboBox(columns);
      JLabel boxLabel = Mnemonics.createLabelFor( cBox, boxL );
      boxLabel.setAlignmentX( LEFT_ALIGNMENT );
      // The prototype string fixes the combo box width, so it is not measured from its items.
      cBox.setPrototypeDisplayValue("                                       ");
      cBox.setPreferredSize( new Dimension(200, 22) );
      cBox.setMaximumSize( new Dimension(200, 22) );
      cBox.addActionListener( new filterListener( this ) );

      cBox.setAlignmentX( LEFT_ALIGNMENT );

      JLabel tableLabel2 = new JLabel( RB.getString( "Resource.columns.bottomlabel.txt" ) );
      tableLabel2.setAlignmentX( LEFT_ALIGNMENT );
      //Startup condition: key variables
      data = getClassColumns();
      // The model is given the current selection size, so the 6-column cap counts columns chosen
      // earlier.
      rmodel = new rTableModel( this, data, _selectedColumns.size(),
                                _app );
      resourceTable = new AbstractTable( rmodel );
     customizeTableDisplay( resourceTable );

      JScrollPane scrollPane = new JScrollPane( resourceTable );
      scrollPane.setPreferredSize( new Dimension( 500, 200 ) );
      scrollPane.setAlignmentX( LEFT_ALIGNMENT );
      this.add( boxLabel );
      this.add( Box.createRigidArea(new Dimension(0,5)) );
      this.add( cBox );
      this.add( Box.createRigidArea(new Dimension(0,10)) );
      this.add( tableLabel2 );
      this.add( Box.createRigidArea(new Dimension(0,5)) );
      this.add( scrollPane );
   }

   private void customizeTableDisplay( AbstractTable table )
   {
      table.setShowGrid( false );
      table.setRowSelectionAllowed( true );

      // Create Column Model
      table.setColumnModel( new ResourceTableColumnModel( this ) );

   }

   //Class to store the ColumnModel variable
   static class ResourceTableColumnModel extends DefaultTableColumnModel
   {
      private final ResourceColumnsPanel panel;

      /**
       * The model indexes are 0 for the checkbox, 1 for name, 2 for type and 3 for label, matching
       * rTableModel.getValueAt. The checkbox column is fixed at 30 pixels wide.
       */
      public ResourceTableColumnModel( ResourceColumnsPanel panel )
      {
         this.panel = panel;

         // Add all the columns
         TableColumn col0 = new TableColumn();
         col0.setHeaderValue(" ");
         col0.setPreferredWidth(30);
         col0.setMinWidth( 30 );
         col0.setMaxWidth( 30 );
         addColumn( col0 );

         TableColumn col1 = new TableColumn( 1 );
         col1.setHeaderValue( RB.getString( "rTableModel.colname.txt" ) );
         col1.setPreferredWidth(250);
         addColumn( col1 );

         TableColumn col2 = new TableColumn( 2 );
         col2.setHeaderValue( RB.getString( "rTableModel.datatype.txt" ) );
         col2.setPreferredWidth(150);
         addColumn( col2 );

         TableColumn col3 = new TableColumn( 3 );
         col3.setHeaderValue( RB.getString( "rTableModel.resourcedesc.txt" ) );
         col3.setPreferredWidth(300);
         addColumn( col3 );

      }

   }

   // returns a list of key variables in the specified pdb table
      private List getClassResourceColumns( Entity pdb,
                                           String tableName, int i )
   {
      List result = null;

      // Flag indicating whether is successfully finds columns
      boolean successful = false;
      // The log trap collects server messages during the fetch. Its text is shown in the failure
      // dialog. If the call throws, stopLogTrap is skipped and the exception is swallowed, so the
      // outcome is judged only by whether a non-empty list came back.
      try
      {
         _app.getEnvironment().startLogTrap();
         result = _pdbEsbo.getClassResourceColumns( pdb, tableName );
         if( result != null && result.size() > 0 )
            successful = true;
         _app.getEnvironment().stopLogTrap();
      }
      catch( Exception ex )
      {
      }
      // A blank table name gets an info dialog naming the metric and the PDB. Any other failure
      // gets a critical dialog with the trapped log. In both cases the result may be null or
      // empty.
      if( !successful )
      {
         if( tableName.trim().equals( "" ) )
         {

            String title = RB.getString( "Resource.columns.blankTableError.title.txt" );
            String pattern = RB.getString( "Resource.columns.blankTableError.msg.txt" );
            // The metric slot stays null when i is outside 0 to 2.
            Object[] args = new String[ 2 ];
            if( i == 0 )
               args[ 0 ] = RB.getString( "Common.Availability.txt" );
            else if( i == 1 )
               args[ 0 ] = RB.getString( "Common.ResponseTime.txt" );
            else if( i == 2 )
               args[ 0 ] = RB.getString( "Common.Throughput.txt" );
            args[ 1 ] = pdb.getAttribute( "NAME" );
            String msg = MessageFormat.format( pattern, args );
            MessageDialog.showInfoDialog( _app, (java.awt.Frame) _app.getAppHost().getAWTHost(), msg, title );
         }
         else
         {
            String log = _app.getEnvironment().getLogTrapText();
            String title = RB.getString( "Resource.columns.getClassResourceColumnsFailure.title.txt" );
            String pattern = RB.getString( "Resource.columns.getClassResourceColumnsFailure.msg.txt" );
            Object[] args = new String[ 2 ];
            args[ 0 ] = pdb.getAttribute( "NAME" );
            args[ 1 ] = tableName;
            String msg = MessageFormat.format( pattern, args );
            MessageDialog.showCriticalDialog( _app, (java.awt.Frame) _app.getAppHost().getAWTHost(), msg, title, log );
         }

      }
      return result;
   } // end getClassResourceColumns

   // Returns a list of all columns in the specified pdb table
   private List getAllResourceColumns( Entity pdb,
                                       String tableName, int i )
   {
      List result = null;

      // Flag indicating whether is successfully finds columns
      boolean successful = false;

      try
      {
         _app.getEnvironment().startLogTrap();
         result = _pdbEsbo.getAllResourceColumns( pdb, tableName );
         if( result != null && result.size() > 0 )
            successful = true;
         _app.getEnvironment().stopLogTrap();
      }
      catch( Exception ex )
      {
      }

      // Unlike the key variable fetch, a blank table name here is reported through a critical
      // dialog that includes the trapped log.
      if( !successful )
      {
         if( tableName.trim().equals( "" ) )
         {
            String log = _app.getEnvironment().getLogTrapText();
            String title = RB.getString( "Resource.columns.blankTableError.title.txt" );
            String pattern = RB.getString( "Resource.columns.blankTableError.msg.txt" );
            Object[] args = new String[ 2 ];
            if ( i == 0 )
               args[ 0 ] = RB.getString( "Common.Availability.txt" );
            else if ( i == 1 )
               args[ 0 ] = RB.getString( "Common.ResponseTime.txt" );
            else if ( i == 2 )
               args[ 0 ] = RB.getString( "Common.Throughput.txt" );
            args[ 1 ] = pdb.getAttribute( "NAME" );
            String msg = MessageFormat.format( pattern, args );
            MessageDialog.showCriticalDialog( _app, (java.awt.Frame) _app.getAppHost().getAWTHost(), msg, title, log );
         }
         else
         {
            String log = _app.getEnvironment().getLogTrapText();
            String title = RB.getString( "Resource.columns.getAllResourceColumnsFailure.title.txt" );
            String pattern = RB.getString( "Resource.columns.getAllResourceColumnsFailure.msg.txt" );
            Object[] args = new String[ 2 ];
            args[ 0 ] = pdb.getAttribute( "NAME" );
            args[ 1 ] = tableName;
            String msg = MessageFormat.format( pattern, args );

            MessageDialog.showCriticalDialog( _app, (java.awt.Frame) _app.getAppHost().getAWTHost(), msg, title, log );
         }

      }

      return result;
   } // end getAllResourceColumns

   /**
    * Finds and re-defines all key and master variable classnames.
    */
   public void getColumnLists()
   {

      // indicates whether any eligible columns are found
      boolean foundEligibleColumns = false;

      // iterate through the source pdb list for each variable
      for( int i = 0; i < _pdbList.length; i++ )
      {
         Entity selectedServer = null;

         // get the source pdb entity
         Entity pdb = (Entity) _pdbList[ i ][ 0 ];

         // source pdb columns
         List ccolumns = new ArrayList();
         List acolumns = new ArrayList();


         if( pdb != null )
         {
            // get the source pdb's current connection
            try
            {
               List serverList = _pdbEsbo.getAssociation( pdb, "ITRMCONNECTION" );
               if( serverList.size() > 0 )
               {
                  selectedServer = (Entity) serverList.get( 0 );
               }
            }
            catch ( SLMMidTierException e )
            {
               LogHandler.log( LogHandler.ERROR, "", e );
            }

            // reset the columns found
            ccolumns.clear();
            acolumns.clear();


            try
            {
               // If it is connected
               if( selectedServer != null && this._connEsbo.isConnected( selectedServer ) )
               {
                  // pdb table name
                  Entity table = (Entity) _pdbList[ i ][ 1 ];
                  String tableName = (String) table.getAttribute( "NAME" );

                  // if the path is valid in the source pdb, then
                  // get the key variable columns and all defined columns
                  boolean pdbValid =
                     PDBPathValidator.isValid( _app, pdb, selectedServer );
                  if( pdbValid )
                  {
                     acolumns = getAllResourceColumns( pdb, tableName, i );
                     if( acolumns == null )
                        acolumns = new ArrayList();
                     // Key variable columns are requested only when the table returned at least
                     // one column. Only that case counts as finding eligible columns.
                     if( acolumns != null && acolumns.size() > 0 )
                     {
                        foundEligibleColumns = true;
                        ccolumns = getClassResourceColumns( pdb, tableName, i );
                        if( ccolumns == null )
                           ccolumns = new ArrayList();
                     }
                  }
               } // end is Connected
            }
            catch ( SLMMidTierException e )
            {
               LogHandler.log( LogHandler.ERROR, "", e );
            }

         }

         // Initialize classColumns from the current pdb if it is not yet
         // filled, otherwise keep only the columns common to both
         if( _classColumns == null & ccolumns != null )
         {
            _classColumns = new ArrayList();
            _classColumns.addAll( ccolumns );

            // Initialize columns to inactive
            for( int j = 0; j < _classColumns.size(); j++ )
            {
               Entity column = (Entity) _classColumns.get( j );
               try
               {
                  column.setAttribute( "ACTIVE", Boolean.FALSE );
               }
               catch ( AttributeSetException ase )
               {
                  LogHandler.log( LogHandler.ERROR, "", ase );
               }
               _classColumns.set( j, column );
            }
         }
         else if( _classColumns.size() == 0 & ccolumns != null )
         {
            _classColumns.addAll( ccolumns );

            // Initialize columns to inactive
            for( int j = 0; j < _classColumns.size(); j++ )
            {
               Entity column = (Entity) _classColumns.get( j );
               try
               {
                  column.setAttribute( "ACTIVE", Boolean.FALSE );
               }
               catch ( AttributeSetException ase )
               {
                  LogHandler.log( LogHandler.ERROR, "", ase );
               }
               _classColumns.set( j, column );
            }
         }
         //If there is a common subset
         else if( _classColumns.size() > 0 & ccolumns.size() > 0 )
         {
            // The loop walks backwards so that remove(j) does not shift entries that are still to
            // be visited.
            for( int j = _classColumns.size() - 1; j >= 0; j-- )
            {
               Entity column = (Entity) _classColumns.get( j );
               String columnName = (String) column.getAttribute( "NAME" );

               // Look for the column name in the new column set
               boolean found = false;
               for( int k = 0; k < ccolumns.size() & found == false; k++ )
               {
                  Entity newColumn = (Entity) ccolumns.get( k );
                  String newName = (String) newColumn.getAttribute( "NAME" );
                  if( columnName.equals( newName ) )
                     found = true;
               }

               // If it was found, set column to inactive,
               // else remove the column from the array
               if( found == false )
                  _classColumns.remove( j );
               else
               {
                  try
                  {
                     column.setAttribute( "ACTIVE", Boolean.FALSE );
                  }
                  catch ( AttributeSetException ase )
                  {
                     LogHandler.log( LogHandler.ERROR, "", ase );
                  }
                  _classColumns.set( j, column );
               }
            }
         }

         // Initialize allColumns from the current pdb if it is not yet
         // filled, otherwise keep only the columns common to both

         if( _allColumns == null & acolumns != null )
         {
            _allColumns = new ArrayList();
            _allColumns.addAll( acolumns );

            // Initialize columns to inactive
            for( int j = 0; j < _allColumns.size(); j++ )
            {
               Entity column = (Entity) _allColumns.get( j );
               try
               {
                  column.setAttribute( "ACTIVE", Boolean.FALSE );
               }
               catch ( AttributeSetException ase )
               {
                  LogHandler.log( LogHandler.ERROR, "", ase );
               }
               _allColumns.set( j, column );
            }
         }

         else if( _allColumns.size() == 0 & acolumns != null )
         {
            _allColumns.addAll( acolumns );

            // Initialize columns to inactive
            for( int j = 0; j < _allColumns.size(); j++ )
            {
               Entity column = (Entity) _allColumns.get( j );
               try
               {
                  column.setAttribute( "ACTIVE", Boolean.FALSE );
               }
               catch ( AttributeSetException ase )
               {
                  LogHandler.log( LogHandler.ERROR, "", ase );
               }
               _allColumns.set( j, column );
            }
         }

         //If there is a common subset
         else if( _allColumns.size() > 0 & acolumns.size() > 0 )
         {
            for( int j = _allColumns.size() - 1; j >= 0; j-- )
            {
               Entity column = (Entity) _allColumns.get( j );
               String columnName = (String) column.getAttribute( "NAME" );

               // Look for the column name in the new column set
               boolean found = false;
               for( int k = 0; k < acolumns.size() & found == false; k++ )
               {
                  Entity newColumn = (Entity) acolumns.get( k );
                  String newName = (String) newColumn.getAttribute( "NAME" );
                  if( columnName.equals( newName ) )
                     found = true;

               }

               // if it was found, set column to inactive,
               // else remove the column from the array

               if( found == false )
                  _allColumns.remove( j );
               else
               {
                  try
                  {
                     column.setAttribute( "ACTIVE", Boolean.FALSE );
                  }
                  catch ( AttributeSetException ase )
                  {
                     LogHandler.log( LogHandler.ERROR, "", ase );
                  }
                  _allColumns.set( j, column );
               }

            }

         }


      } // end for source pdb list

      // initialize any previously selected columns to selected

      if( _selectedColumns.size() > 0 )
      {

         for( int j = 0; j < _selectedColumns.size(); j++ )
         {

            // This flag is not reset between the two searches. A column matched in allColumns is
            // therefore never appended to classColumns, even when classColumns lacks it.
            int foundColumn = 0; //0: Hasn't been found

            Entity sColumn = (Entity) _selectedColumns.get( j );
            String columnname = (String) sColumn.getAttribute( "NAME" );
            if( !columnname.equals( "" ) )
            {
               // Look for the column in allColumns
               for( int x = 0; x < _allColumns.size(); x++ )
               {
                  Entity xColumnEntity = (Entity) _allColumns.get( x );
                  String xcolumnname = (String) xColumnEntity.getAttribute( "NAME" );
                  if( xcolumnname.equals( columnname ) )
                  {
                     // The previously selected entity replaces the match by name, so the table
                     // shows the caller's own object. Its ACTIVE flag then survives the reset to
                     // inactive that was applied to freshly fetched columns.
                     _allColumns.set( x, sColumn );
                     foundColumn = 1; // Has been found
                     x = _allColumns.size(); // Exit loop
                  }

               } // end for all cols

               // Column not found in allColumns -> add
               if( foundColumn == 0 )
                  _allColumns.add( sColumn );


               //Look for the column in classColumns
               for( int x = 0; x < _classColumns.size(); x++ )
               {
                  Entity xColumnEntity = (Entity) _classColumns.get( x );
                  String xcolumnname = (String) xColumnEntity.getAttribute( "NAME" );
                  if( xcolumnname.equals( columnname ) )
                  {
                     // The same selected entity may now sit in both lists, so checking it in one
                     // filter view also checks it in the other.
                     _classColumns.set( x, sColumn );
                     foundColumn = 1; //Has been found
                     x = _classColumns.size(); //Exit loop
                  }

               } // end for class columns

               // column found neither in allColumns nor in classColumns
               if( foundColumn == 0 )
                  _classColumns.add( sColumn );

            } // there was a column

         } // end for cols

      } // end if cols

      // A single warning is shown after all rows are processed, and only if no PDB yielded any
      // columns.
      if( !foundEligibleColumns )
      {
         String title =
            RB.getString( "MessageDialog.NoEligibleColumns.title.txt" );
         String msg = RB.getString( "MessageDialog.NoEligibleColumns.message.txt" );
         MessageDialog.showInfoDialog( _app, (java.awt.Frame) _app.getAppHost().getAWTHost(),
                                       msg, title );
      }


   }

   /**
    * Returns the list of all columns found among all specified
    * defined resources.
    */
   public ArrayList getAllColumns()
   {
      return _allColumns;
   } // getAllColumns()

   /**
    * Returns the list of all key variable columns found among all
    * specified defined resources.
    */
   public ArrayList getClassColumns()
   {
      return _classColumns;
   }

   // returns the list of selected columns
   public ArrayList getSelectedColumns()
   {
      return _selectedColumns;
   } // getSelectedColumns()

   // accessor to the data variable
   public void setData( ArrayList newData )
   {
      data = newData;
   }

   // determines if new changes have been made
   public Boolean didColumnChange()
   {
      return _colChanged;
   }

   /**
    * A change is flagged when the ticked columns in the currently displayed list differ from the
    * previous selection, either in count or in order-wise equality. _colChanged is only ever set
    * to TRUE here, never back to FALSE.
    */
   public void onApply()
   {

      ArrayList _newColumns = new ArrayList();

      for( int i = 0; i < data.size(); i++ )
      {
         Entity
            column = (Entity) data.get( i );
         // ACTIVE is compared through its string form, so any value whose toString is "true"
         // counts as selected.
         if( column.getAttribute( "ACTIVE" ).toString().equals( "true" ) )
         {
            _newColumns.add( column );
         }
      }

      if( _newColumns.size() == _selectedColumns.size() )
      {
         for( int i = 0; i < _newColumns.size(); i++ )
         {
            if( !_newColumns.get( i ).equals( _selectedColumns.get( i ) ) )
            {
               _colChanged = Boolean.TRUE;
               i = _newColumns.size();
            }
         }
      }
      else
      {
         _colChanged = Boolean.TRUE;
      }

      // The selection is rebuilt from the displayed list only. Ticked columns in the other filter
      // view but absent from this one are dropped.
      _selectedColumns.clear();

      for( int i = 0; i < data.size(); i++ )
      {
         Entity
            column = (Entity) data.get( i );
         if( column.getAttribute( "ACTIVE" ).toString().equals( "true" ) )
         {
            _selectedColumns.add( column );
         }
      }

   } // end onApply()

   // updates the contents of the table
   public void refresh()
   {
      // The model must point at the new list before firing the change, or the table would redraw
      // from the old rows.
      rmodel.setData( data );
      rmodel.fireTableDataChanged();
      resourceTable.revalidate();
      resourceTable.repaint();
   }

   //table model for the data table
   static class rTableModel extends AbstractTableModel
   {
      private final ResourceColumnsPanel panel;

      private String[] _columnNames;
      private ArrayList _data;
      private int numberSelected;

      public rTableModel( ResourceColumnsPanel panel, ArrayList data, int numsel, App app )
      {
         this.panel = panel;

         _data = data;
         // The count starts from the number of previously selected columns. It is then kept in
         // step by setValueAt, so the 6-column cap covers earlier selections too.
         numberSelected = numsel;
         // This assigns the app on the owning panel, which the too-many-columns dialog later
         // reads.
         panel._app = app;

         // Column names
         _columnNames = new String[4];

         // Row selection checkbox
         _columnNames[0] = " ";

         // Column name
         _columnNames[1] = RB.getString( "rTableModel.colname.txt" );

         // Column datatype
         _columnNames[2] = RB.getString( "rTableModel.datatype.txt" );

         // Column resource description
         _columnNames[3] = RB.getString( "rTableModel.resourcedesc.txt" );


      }

      public String getColumnName( int column )
      {
         return _columnNames[column];
      }

      public void setData( ArrayList data )
      {
         _data = data;
      }

      public boolean isCellEditable( int row, int col )

      {
         //Note that the data/cell address is constant,
         //no matter where the cell appears onscreen.
         if( col == 0 )
         {
            return true;
         }
         else
         {
            return false;
         }
      }

      /**
       * The class is taken from row 0, so a Boolean ACTIVE value makes column 0 render as a
       * checkbox. With no rows, this call has nothing to read.
       */
      public Class getColumnClass( int c )
      {
         return getValueAt( 0, c ).getClass();
      }

      public int getColumnCount()
      {
         return _columnNames.length;
      }

      public int getRowCount()
      {
         return( _data.size() );
      }

      public Object getValueAt( int rowIndex, int columnIndex )
      {

         Entity column = (Entity) _data.get( rowIndex );
         switch( columnIndex )
         {
            case 0:
               return
                  column.getAttribute( "ACTIVE" );
            case 1:
               return
                  column.getAttribute( "NAME" );
            case 2:
               return
                  column.getAttribute( "TYPE" );
            case 3:
               return
                  column.getAttribute( "LABEL" );
         }
         return null;
      }

      // Must obtain the Entity from the data arraylist
      // Cannot simply change value of object sent in
      public void setValueAt( Object value, int row, int col )
      {
         Entity column = (Entity) _data.get( row );
         if( col == 0 )
         {
            // If uncheck
            if( value.toString().equals( "false" ) )
            {
               try
               {
                  column.setAttribute( "ACTIVE", value );
               }
               catch ( AttributeSetException ase )
               {
                  LogHandler.log( LogHandler.ERROR, "", ase );
               }
               numberSelected--;
            }
            // If <6 allow checking
            else if( numberSelected < 6 )
            {
               try
               {
                  column.setAttribute( "ACTIVE", value );
               }
               catch ( AttributeSetException ase )
               {
                  LogHandler.log( LogHandler.ERROR, "", ase );
               }
               numberSelected++;
            }
               // Else give error message
            else
            {
               String msgTitle =
                  RB.getString( "MessageDialog.toomanycolumns.title.txt" );
               String msg = RB.getString( "MessageDialog.toomanycolumns.message.txt" );
               MessageDialog.showInfoDialog( panel._app, null, msg, msgTitle );
            } // end else
         }
         // The entity is written back into the list so the model fires for the row it really
         // changed. Each row is an Entity, not the cell value.
         _data.set( row, column );
         fireTableCellUpdated( row, col );
      } // setValueAt

   } // end rTableModel class

   class filterListener implements ActionListener
   {

      // Keep a local copy of the ResourceColumnsPanel that created
      // this object, so that can change its data.
      private ResourceColumnsPanel _rcp = null;

      filterListener( ResourceColumnsPanel rcp )
      {
         _rcp = rcp;
      }


      public void actionPerformed( ActionEvent event )
      {

         // switch the displayed list according to the selected filter
         if( ResourceColumnsPanel.this.cBox.getSelectedIndex() == 0 )
         {
            _rcp.setData( _rcp.getClassColumns() );
         }
         if( ResourceColumnsPanel.this.cBox.getSelectedIndex() == 1 )
         {
            _rcp.setData( _rcp.getAllColumns() );
         }
         ResourceColumnsPanel.this.refresh();
      }


   } // end filterListener

} //Class ResourceColumnsPanel
