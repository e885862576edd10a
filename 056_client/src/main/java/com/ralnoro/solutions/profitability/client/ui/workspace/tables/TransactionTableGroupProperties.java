package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupCombo;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Shows a Properties dialog for a selected TransactionTableGroup object.
 */
public class TransactionTableGroupProperties extends Dialog
{
	public TransactionTableGroupProperties( Shell parentShell, IWorkspaceManager workspaceManager, TransactionTableGroup selected )
	{
		super( parentShell );
		initialize( workspaceManager, selected );
	}

	/*! Store the current dialog size before closing.
	 *  Override the close() function in Dialog class.
	 */
	public boolean close()
	{
		//! Store the current dialog size in the windowSize member variable
		windowSize = getShell().getSize();

		return super.close();
	}

	/*! Override the create function for the dialog & call our function to 
	 *  create the GUI components. */
	protected Control createDialogArea( Composite parent )
	{
		String title = MessageFormat.format( Resources.getString( "TransactionTableGroupProperties.fmt" ), selected.getName() );
		getShell().setText( title );
		getShell().setImage( ItemImages.createImage( getShell().getDisplay(), selected, 1 ) );
		// The shell cannot be made smaller than 500 x 300.
		getShell().setMinimumSize( ShellSize_Minimum );

		//! Setup the Form Layout Data for the dialog
		Composite container = (Composite)super.createDialogArea( parent );
		container.setLayout( new FormLayout() );
		FormData data = new FormData();
		data.top = new FormAttachment( 0, 9 );
		data.bottom = new FormAttachment( 100, 0 );
		data.left = new FormAttachment( 0, 9 );
		data.right = new FormAttachment( 100, -9 );

		//! Create the tabFolder for the dialog
		tabFolder = new TabFolder( container, SWT.NONE );
		tabFolder.setLayoutData( data );

		//! Create the General page of the tab folder
		pageGeneral = new Page_General( tabFolder, workspaceManager, selected );
		addPage( Resources.getString( "TransactionTableGroupProperties.Page_General.txt" ), pageGeneral );

		//! Create the Columns page of the tab folder
		pageColumns = new Page_Columns( tabFolder, workspaceManager, selected );
		addPage( Resources.getString( "TransactionTableGroupProperties.Page_Columns.txt" ), pageColumns );

		return container;
	}

	/*! Create the OK and Cancel buttons for the dialog */
	protected void createButtonsForButtonBar( Composite parent )
	{
		createButton( parent, OK, Resources.getString( "TransactionTableGroupProperties.btnOK.txt" ), true );
		createButton( parent, CANCEL, Resources.getString( "TransactionTableGroupProperties.btnCancel.txt" ), false );
	}

	/*! Button Pressed Event
	 * @param The button ID that was pressed */
	protected void buttonPressed( int btnId )
	{
		switch ( btnId ) {
			case OK:
			{
				// The dialog stays open when validation fails, so the user can correct the shown
				// error.
				if ( btnOk() )
				{
					setReturnCode( btnId );
					close();
				}

				break;
			}

			case CANCEL:
			{
				setReturnCode( btnId );
				close();

				break;
			}
		}
	}

	/*! Return the initial size of the dialog */
	protected Point getInitialSize()
	{
		return windowSize;
	}

	/*! Initialize any variables of the dialog
	 * @param workspaceManager_
	 * @param selected_ */
	private void initialize( IWorkspaceManager workspaceManager_, TransactionTableGroup selected_ )
	{
		// Lets the dialog be resized and maximised; the minimum size is set in createDialogArea.
		setShellStyle( getShellStyle() | SWT.RESIZE | SWT.MAX );
		workspaceManager = workspaceManager_;
		selected = selected_;
	}

	/*! Add a new page to the dialog.  Only dialog pages are supported.
	 * @param caption
	 * @param page */
	private void addPage( String caption, IDialogPage page )
	{
		TabItem tab = new TabItem( tabFolder, SWT.NONE );
		tab.setText( caption );
		tab.setControl( page.getControl() );
		pages.add( page );
	}

	/*! Test all of the pages to see if their data is valid or not.
	 * If at least one fails, the dialog is considered not valid and this function will
	 * return false.  Otherwise, this function will return true.*/
	private boolean isValid()
	{
		int tabNumber = 0;
		Iterator iPage = pages.iterator();

		while ( iPage.hasNext() )
		{
			IDialogPage page = (IDialogPage)iPage.next();
			ValidationContext valid = page.isValid();

			if ( !valid.isValid() )
			{
				/* Not valid so switch to this page with the error and set focus to that control */
				tabFolder.setSelection( tabNumber );
				valid.showErrorSetFocus( getShell() );

				// Validation stops at the first failing page, showing its error and focusing the
				// control it names.
				return false;
			}

			tabNumber++;
		}

		return true;
	}

	/*! Commit any changes of the dialog.  This function will tell all loaded pages in the dialog to
	 * commit their changes at the same time. */
	private void commitChanges()
	{
		Iterator iPage = pages.iterator();

		while ( iPage.hasNext() )
		{
			IDialogPage page = (IDialogPage)iPage.next();
			page.commitChanges();
		}
	}

	/*! Event handler called on button OK pressed */
	private boolean btnOk()
	{
		if ( isValid() )
		{
			// Pages are committed only after every page is valid, so nothing is half saved because
			// of a validation error.
			commitChanges();

			return true;
		}

		return false;
	}

	private IWorkspaceManager workspaceManager;
	private TransactionTableGroup selected;
	private TabFolder tabFolder;
	private Collection pages = new ArrayList();
	private Page_General pageGeneral;
	private Page_Columns pageColumns;

	/** Static members */
	private static String behaviorColumnName = "Behavior";
	private static String periodColumnName = "Period";
	private static String quantityColumnName = "Quantity";
	private static String valueColumnName = "Value";


	/*! Cache the dialog size so that if the dialog is shown again, the user size is used. */
	private static Point windowSize = new Point( 640, 400 );


	/*! Minimum size of the shell */
	private static final Point ShellSize_Minimum = new Point( 500, 300 );


	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//
	// General Page Class
	//
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////

	private static class Page_General extends Composite implements IDialogPage
	{
		public Page_General( Composite parent, IWorkspaceManager workspaceManager, TransactionTableGroup selected )
		{
			super( parent, SWT.NONE );
			initialize( workspaceManager, selected );
		}

		private void initialize( IWorkspaceManager workspaceManager, TransactionTableGroup selected )
		{
			content = new Page_GeneralContent( this, workspaceManager, selected );
			
			setLayout( new FormLayout() );
			FormData data = new FormData();
			data.top = new FormAttachment( 0, 22 );
			data.left = new FormAttachment( 0, 9 );
			data.right = new FormAttachment( 100, -9 );
			data.bottom = new FormAttachment( 100, -9 );
			content.setLayoutData( data );
		}
		
		public Control getControl()
		{
			return this;
		}
		public ValidationContext isValid()
		{
			return content.isValid();
		}
		public void commitChanges()
		{
			content.commitChanges();
		}
		
		private Page_GeneralContent content;
	}

	/*! Class used for storing information about the General page */
	public static class Page_GeneralContent extends Composite
	{
		public Page_GeneralContent( Composite parent, IWorkspaceManager workspaceManager, TransactionTableGroup selected )
		{
			super( parent, SWT.NONE );
			initialize( workspaceManager, selected );
		}

		private void initialize( IWorkspaceManager workspaceManager_, TransactionTableGroup selected_ )
		{
			workspaceManager = workspaceManager_;
			transactionTableGroup = selected_;

			/* The text fields start right of the widest label */
			int largestLabelInPixels = 100;
			//! Create the dialog controls
			Label labelName = new Label( this, SWT.NONE );
			labelName.setText( Resources.getString( "TransactionTableGroupProperties.Page_GeneralContent.labelName.txt" ) );
			largestLabelInPixels = Math.max( largestLabelInPixels, labelName.computeSize( -1, -1 ).x );

			/* Name */
			txtName = new Text( this, SWT.SINGLE | SWT.BORDER );
			txtName.setText( transactionTableGroup.getName() );
			txtName.setTextLimit( 64 );
			txtName.selectAll();
			txtName.addModifyListener( new ModifyListener()
			{
				public void modifyText( ModifyEvent e )
				{
					updatePageStatus();
				}
			} );

			/* Label for the Description */
			Label labelDescription = new Label( this, SWT.NONE );
			labelDescription.setText( Resources.getString( "TransactionTableGroupProperties.Page_GeneralContent.labelDescription.txt" ) );
			largestLabelInPixels = Math.max( largestLabelInPixels, labelDescription.computeSize( -1, -1 ).x );

			/* Description */
			txtDescription = new Text( this, SWT.MULTI | SWT.BORDER | SWT.WRAP );
			txtDescription.setText( transactionTableGroup.getDescription() );
			txtDescription.setTextLimit( 1024 );
			txtDescription.selectAll();
			txtDescription.addModifyListener( new ModifyListener()
			{
				public void modifyText( ModifyEvent e )
				{
					updatePageStatus();
				}
			} );

			txtDescription.addTraverseListener( new TraverseListener()
			{
				public void keyTraversed( TraverseEvent e )
				{
					// Tab in the multi-line description moves focus to the next control instead of
					// inserting a tab character.
					if ( e.detail == SWT.TRAVERSE_TAB_NEXT )
					{
						e.doit = true;
					}
				}
			} );

			//! Setup the layout
			//! Create form layout
			setLayout( new FormLayout() );

			//! Create outer margin attachments for edge of dialog
			//! Create form attachment classes for margins and widgets of the dialog.
			FormAttachment outerMarginTL = new FormAttachment( 0, 0 );
			FormAttachment outerMarginBR = new FormAttachment( 100, 0 );

			//	Left edge of text fields
			FormAttachment attachLeftText = new FormAttachment( 0, largestLabelInPixels + 3 );

			FormData data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;
			data.right = outerMarginBR;
			txtName.setLayoutData( data );

			// Label next to Name
			data = new FormData();
			// Labels are placed three pixels below the top of their field to line up with the text
			// baseline.
			data.top = new FormAttachment( txtName, 3, SWT.TOP );
			data.left = outerMarginTL;
			data.right = new FormAttachment( txtName, -3 );
			labelName.setLayoutData( data );

			// Description text field
			data = new FormData();
			data.top = new FormAttachment( txtName, 9 );
			data.left = attachLeftText;
			data.right = outerMarginBR;
			data.bottom = outerMarginBR;
			txtDescription.setLayoutData( data );

			// Label next to Description
			data = new FormData();
			data.top =  new FormAttachment( txtDescription, 3, SWT.TOP );
			data.left = outerMarginTL;
			data.right = new FormAttachment( txtDescription, -3 );
			labelDescription.setLayoutData( data );
		}

		/*! Validate the information on this General page 
		 * @return Valid if the information on this page is valid, otherwise the error and the control to focus. */
		public ValidationContext isValid()
		{
			String name = txtName.getText().trim();
			String description = txtDescription.getText().trim();

			// The name is trimmed first, so a name of only spaces counts as blank.
			if ( name.length() == 0 )
			{
				return ValidationContext.Error( txtName, Resources.getString( "TransactionTableGroupProperties.Page_GeneralContent.Error.BlankName.txt" ) );
			}

			// The text box is limited to 64 characters, but the database length check can still
			// fail, so it is checked again here.
			if ( !ModelUtil.validDatabaseLength( name, 64 ) )
			{
				return ValidationContext.Error( txtName, Resources.getString( "TransactionTableGroupProperties.Page_GeneralContent.Error.NameTooLong.txt" ) );
			}
			
			if ( !ModelUtil.validDatabaseLength( description, 1024 ) )
			{
				return ValidationContext.Error( txtDescription, Resources.getString( "TransactionTableGroupProperties.Page_GeneralContent.Error.DescriptionTooLong.txt" ) );
			}

			/* Verify there are no duplicate names */
			if ( transactionTableGroup.doesNameExist( name ) )
			{
				return ValidationContext.Error( txtName, Resources.getString( "TransactionTableGroupProperties.Page_GeneralContent.Error.NameExists.txt" ) );
			}

			return ValidationContext.Valid;
		}

		protected void updatePageStatus()
		{
		}

		/*! Commit changes of the General page */
		protected void commitChanges()
		{
			/* If the group is already in the model's set, remove it before renaming it
			 * and re-add it afterwards. */
			boolean bAddTable = false;
			Set tableGroups = (transactionTableGroup.getModel()).getTransactionTableGroups();
			// The set may order or hash by name, so the group is taken out before renaming and put
			// back after, to keep it findable in the set.
			if ( tableGroups.contains( transactionTableGroup ) )
			{
				tableGroups.remove( transactionTableGroup );
				bAddTable = true;
			}

			transactionTableGroup.setName( txtName.getText().trim() );
			transactionTableGroup.setDescription( txtDescription.getText().trim() );

			/* Re-add the table group if it was previously in the set */
			if ( bAddTable )
			{
				tableGroups.add( transactionTableGroup );
			}
		}

		protected IWorkspaceManager workspaceManager;
		protected TransactionTableGroup transactionTableGroup;
		protected Text txtName;
		protected Text txtDescription;
	}

	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//
	// Columns Page
	//
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////

	/*! Implementation of the Columns page for the dialog to display to allow the user
	 * to select and use only the columns desired.
	 *
	 */
	private static class Page_Columns extends Composite implements IDialogPage
	{
		public Page_Columns( Composite parent, IWorkspaceManager workspaceManager, TransactionTableGroup selected )
		{
			super( parent, SWT.NONE );
			initialize( workspaceManager, selected );
		}

		private void initialize( IWorkspaceManager workspaceManager, TransactionTableGroup selected )
		{
			content = new Page_ColumnsContent( this, workspaceManager, selected );

			setLayout( new FormLayout() );
			FormData data = new FormData();
			data.top = new FormAttachment( 0, 22 );
			data.left = new FormAttachment( 0, 9 );
			data.right = new FormAttachment( 100, -9 );
			data.bottom = new FormAttachment( 100, -9 );
			content.setLayoutData( data );
		}
		
		public Control getControl()
		{
			return this;
		}
		public ValidationContext isValid()
		{
			return content.isValid();
		}
		public void commitChanges()
		{
			// A failure while committing the columns is shown to the user, yet the dialog still
			// closes, since the OK handler has already passed validation.
			try
			{
				content.commitChanges();
			}
			catch ( ProfitabilityManagementException e )
			{
				ExceptionHandler.showPMException( getShell(), Resources.getString( "TransactionTableGroupProperties.PageColumns.CommitChanges.ERROR.txt" ), e );
			}
		}
		
		private Page_ColumnsContent content;
	}

	/*! Class used for storing information about the Columns page */
	public static class Page_ColumnsContent extends Composite
	{
		public Page_ColumnsContent( Composite parent, IWorkspaceManager workspaceManager, TransactionTableGroup selected )
		{
			super( parent, SWT.NONE );
			initialize( workspaceManager, selected );
		}

		/*! Initialize the dialog controls
		 * 
		 * @param workspaceManager_
		 * @param selected_
		 */
		private void initialize( IWorkspaceManager workspaceManager_, TransactionTableGroup selected_ )
		{
			workspaceManager = workspaceManager_;
			transactionTableGroup = selected_;

			setLayout( new FormLayout() );

			/* Create outer margin attachments for edge of dialog */
			FormAttachment outerMarginTL = new FormAttachment( 0, 0 );
			FormAttachment outerMarginBR = new FormAttachment( 100, 0 );

			/* Description label for this page */
			FormData data = new FormData();
			data.top = outerMarginTL;
			data.left = outerMarginTL;
			data.right = outerMarginBR;

			Label lblDescription = new Label( this, SWT.NONE );
			lblDescription.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.lblDescription.txt" ) );
			lblDescription.setLayoutData( data );

			// Table of columns to be imported
			data = new FormData();
			data.top = new FormAttachment( lblDescription, 9 );
			data.left = outerMarginTL;
			data.right = outerMarginBR;
			data.bottom = outerMarginBR;

			tblColumns = new Table( this, SWT.BORDER );
			tblColumns.setHeaderVisible( true );
			tblColumns.setLinesVisible( true );
			tblColumns.setLayoutData( data );

			TableColumn column = new TableColumn( tblColumns, SWT.NONE );
			column.setWidth( 0 );
			column.setResizable( false );

			column = new TableColumn( tblColumns, SWT.CENTER );
			column.setWidth( 50 );
			column.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.colInclude.txt" ) );

			column = new TableColumn( tblColumns, SWT.NONE );
			column.setWidth( 120 );
			column.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.colColumn.txt" ) );

			column = new TableColumn( tblColumns, SWT.NONE );
			column.setWidth( 180 );
			column.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.colColumnDescription.txt" ) );

			column = new TableColumn( tblColumns, SWT.NONE );
			column.setWidth( 160 );
			column.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.colCategory.txt" ) );

			try
			{
				/* Fill in the list of columns from loaded tables and refresh it.  If there 
				 * is an exception, display it and continue. */
				fillColumnList();
				refreshColumnTable();
			}
			catch ( ProfitabilityManagementException e )
			{
				// The error is shown and the page stays open with whatever rows were filled before
				// the failure.
				StringBuffer buffer = new StringBuffer();
				buffer.append( Resources.getString( "TransactionTableGroupNew.Page_SelectTable.Initialize.ERROR.txt" ) );
				buffer.append( Resources.getString( "Initialize.ERROR.Details.txt" ) );

				ExceptionHandler.showPMException( getShell(), buffer.toString(), e );
			}
		}

		public ValidationContext isValid()
		{
			// With no rows at all the page is valid; otherwise at least one row must be ticked.
			if ( !tableRows.isEmpty() )
			{
				/* Make sure that at least one column is included in the table */
				boolean bHasIncludedColumn = false;
				Iterator iRow = tableRows.iterator();
				while ( iRow.hasNext() )
				{
					TableRow row = (TableRow)iRow.next();
					if ( row.included )
					{
						bHasIncludedColumn = true;
						break;
					}
				}

				// Report an error if a column had not been selected
				if ( !bHasIncludedColumn )
				{
					return ValidationContext.Error( tblColumns, Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.Error.NoColumnsIncluded.txt" ) );
				}
			}

			return ValidationContext.Valid;
		}

		protected void updatePageStatus()
		{
		}

		/*! Commit all changes to the Columns page */
		protected void commitChanges() throws ProfitabilityManagementException
		{
			//  Update the included columns already defined for this group, add the
			// newly included ones and remove the columns that are no longer included.

			SortedMap existingColumns = new java.util.TreeMap( );
			Iterator iColumn = transactionTableGroup.getColumns().iterator();
			while ( iColumn.hasNext() )
			{
				TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
				// Keyed by SAS column name, so two group columns with the same name leave only the
				// last one in the map, and only that one can be updated or removed below.
				existingColumns.put( column.getSasColumnName(), column );
			}

			Iterator iRow = tableRows.iterator();
			while ( iRow.hasNext() )
			{
				TableRow row = (TableRow)iRow.next();
				String columnName = row.sasColumnName;

				// Rows that are not ticked are skipped here; if they were group columns they stay
				// in the map and are removed below.
				if ( row.included )
				{
					if ( existingColumns.containsKey( columnName ) )
					{
						//!	Update the column defn.
						TransactionTableColumn column = (TransactionTableColumn)existingColumns.get( columnName );
						column.setDimensionTable( row.dimension );

						// Remove the column from the existing list.
						existingColumns.remove( columnName );
					}
					else
					{
						//	Add the column from the table.
						transactionTableGroup.addColumn( columnName, row.description, row.type, row.dimension );
					}
				}
			}

			// Now remove all the remaining existing columns, these are columns that the user wishes to delete.
			Iterator iDeleteColumnName = existingColumns.entrySet().iterator();
			while ( iDeleteColumnName.hasNext() )
			{
				Map.Entry mapEntry = (Map.Entry)iDeleteColumnName.next();
				String columnName = (String)mapEntry.getKey();
				transactionTableGroup.removeColumn( columnName );
			}
		}


		/*! Refresh the column list with data from the active model.  
		 * 
		 * @throws ProfitabilityManagementException Any physical table database error */
		protected void fillColumnList() throws ProfitabilityManagementException
		{
			/* The rows of this page are kept in a collection of TableRow classes,
			 * populated from the group's columns and its tables' columns. */
			tableRows.clear();  // Clear all rows here!
			SortedMap sortedRows = new TreeMap();  // Create a sorted collection of columns.

			//	Load all the currently used columns.
			Iterator iColumn = transactionTableGroup.getColumns().iterator();
			while ( iColumn.hasNext() )
			{
				TransactionTableColumn column = (TransactionTableColumn)iColumn.next();

				TableRow row = new TableRow();
				row.sasColumnName = column.getSasColumnName();
				row.description = column.getDescription();
				row.type = column.getType();
				row.dimension = column.getDimensionTable();

				// Add the row to the sorted list.
				sortedRows.put( row.sasColumnName, row );

				// Every column already in the group starts ticked, even a Behavior, Period,
				// Quantity or Value column.
				row.included = true;
			}

			//  Iterate over each table and add the table columns to
			// the list of columns.
			Iterator iTable = transactionTableGroup.getTables().iterator();
			while ( iTable.hasNext() )
			{
				TransactionTable table = (TransactionTable)iTable.next();

				// Avoid missing SAS tables.
				if ( table.isTableMissing() == false )
					addNewTableColumns( sortedRows, table.getPhysicalTable(), false );
			}

			/* Final Step, make a copy of the sorted list to the list of table rows.  This keeps
			 * the rows in sorted order, avoiding a collection of TreeMap entries. */
			Iterator iRow = sortedRows.values().iterator();
			while ( iRow.hasNext() )
			{
				tableRows.add( iRow.next() );
			}
		}

		/*! Add on the new found table columns to the list of columns.
		 * 
		 * @param sortedRows	Sorted collection of all rows.
		 * @param physicalTable	Physical table that is being added.
		 * @param bInclude		Mark the columns as being included by default.
		 * 
		 * @throws ProfitabilityManagementException Any physical table database error */
		protected void addNewTableColumns( SortedMap sortedRows, PhysicalTable physicalTable, boolean bInclude ) throws ProfitabilityManagementException
		{
			Iterator iColumn = physicalTable.getColumns().iterator();
			while ( iColumn.hasNext() )
			{
				Column column = (Column)iColumn.next();

				if ( sortedRows.containsKey( column.getSasColumnName() ) == false )  // Already exists?
				{
					// Nope, add on this new column to the existing list!
					TableRow row = new TableRow();

					row.included = bInclude;
					row.sasColumnName = column.getSasColumnName();
					row.description = column.getDescription();

					// Any SAS type other than "C" is treated as numeric (type 1).
					if ( column.getSasColumnType().equalsIgnoreCase( "C" ) )
						row.type = 0;  // text
					else
						row.type = 1;  // numeric

					// Columns new to the group start with no dimension, so the category shows Text
					// or Numeric.
					row.dimension = null;  // This is the default state for new columns.

					// Add the row to the sorted list.
					sortedRows.put( row.sasColumnName, row );

					// These four names are matched ignoring case and never start ticked;
					// refreshColumnTable also disables their checkbox.
					if ( row.sasColumnName.equalsIgnoreCase( behaviorColumnName ) ||
						 row.sasColumnName.equalsIgnoreCase( periodColumnName ) ||
						 row.sasColumnName.equalsIgnoreCase( quantityColumnName ) ||
						 row.sasColumnName.equalsIgnoreCase( valueColumnName ) )
					{
						// These columns are never included by default.
						row.included = false;
					}
				}
			}
		}

		/*! Refresh the column table.
		 * @throws ProfitabilityManagementException Any physical table access error */
		protected void refreshColumnTable() throws ProfitabilityManagementException
		{
			//! Clean up all table editors
			Iterator iEditor = tableEditors.iterator();

			while ( iEditor.hasNext() )
			{
				TableEditor editor = (TableEditor)iEditor.next();
				editor.getEditor().dispose();
				editor.dispose();
			}

			tableEditors.clear();

			tblColumns.removeAll();

			Iterator iRow = tableRows.iterator();
			while ( iRow.hasNext() )
			{
				TableRow row = (TableRow)iRow.next();

				// Five entries match the five table columns: a zero-width image column, Include,
				// Column, Description and Category.
				String [] rowValues = new String[5];
				rowValues[0] = "";	// Blank init. image column
				rowValues[1] = "";	// Blank init. include checkbox column
				rowValues[2] = row.sasColumnName;
				rowValues[3] = row.description;

				// A chosen dimension shows its name as the category; otherwise the type label is
				// shown.
				if ( row.dimension != null )
				{
					rowValues[4] = row.dimension.getName();
				}
				else
				{
					switch ( row.type )
					{
						case 1:  // numeric
							rowValues[4] = Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.typeNumeric.txt" );
							break;

						case 0:  // text
							rowValues[4] = Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.typeText.txt" );
							break;
					}
				}

				TableItem tableItem = new TableItem( tblColumns, SWT.NONE );
				tableItem.setText( rowValues );
				tableItem.setData( row );

				//! Set the image column to single pixel to force the table row height.
				Image image = new Image( null, 1, TableRowHeight );
				tableItem.setImage( image );

				//! Add the included check box to the table
				TableEditor editor = new TableEditor( tblColumns );
				Button button = new Button( tblColumns, SWT.CHECK );
				// The checkbox and combo store their TableItem, and the item stores its TableRow,
				// so listeners reach the row from the widget alone.
				button.setData( tableItem );
				button.setBackground( tblColumns.getBackground() );
				button.setSelection( row.included );

				if (
						( row.sasColumnName.equalsIgnoreCase( behaviorColumnName ) ) ||
						( row.sasColumnName.equalsIgnoreCase( periodColumnName ) ) ||
						( row.sasColumnName.equalsIgnoreCase( quantityColumnName ) ) ||
						( row.sasColumnName.equalsIgnoreCase( valueColumnName ) )
					)
				{
					// The checkbox for these four names is disabled, so the user cannot change
					// whether they are included.
					button.setEnabled( false );
				}

				button.pack();

				//! Attach the modify listener.
				button.addSelectionListener( new SelectionListener()
				{
					public void widgetDefaultSelected( SelectionEvent e )
					{
						widgetSelected( e );
					}

					public void widgetSelected( SelectionEvent e )
					{
						Button control = (Button)e.widget;
						changeIncludeColumn( control );
					}
				} );

				// The checkbox keeps its packed width and is centred in the Include column (index
				// 1).
				editor.minimumWidth = button.getSize().x;
				editor.horizontalAlignment = SWT.CENTER;
				editor.setEditor( button, tableItem, 1 );
				tableEditors.add( editor );

				//! Create the editor to use for the item category
				editor = new TableEditor( tblColumns );
				PopupCombo combo = new PopupCombo( tblColumns, SWT.NONE );
				combo.setData( tableItem );
				combo.setText( rowValues[4] );

				String imagePath = row.getImagePath();
				// An empty path means a type other than 0 or 1 with no dimension, so no image is
				// set.
				if ( imagePath.length() > 0 )
				{
					combo.setImage( Application.imageDescriptorFromPlugin( imagePath ).createImage() );
				}

				//! Disable / Enable the item category based on selection state
				combo.setEnabled( row.included );
				combo.setShowImage( row.included );

				/* Add this listener to the combo */
				combo.addSelectionListener( new IGenericListener()
				{
					public void handleEvent( IGenericEvent event )
					{
						PopupCombo control = (PopupCombo)event.getSender();

						try
						{
							selectColumnCategory( control );
						}
						catch ( ProfitabilityManagementException e )
						{
							StringBuffer buffer = new StringBuffer();
							buffer.append( Resources.getString( "TransactionTableGroupNew.Page_SelectTable.Initialize.ERROR.Column.Category.txt" ) );
							buffer.append( Resources.getString( "Initialize.ERROR.Details.txt" ) );

							ExceptionHandler.showPMException( getShell(), buffer.toString(), e );
						}
					}
				} );

				editor.grabHorizontal = true;
				// The combo covers the Category column (index 4) and stretches to its width.
				editor.setEditor( combo, tableItem, 4 );
				tableEditors.add( editor );
			}
		}

		/*! Change the included state of a column
		 * 
		 */
		private void changeIncludeColumn( Button control )
		{
			//! Get the selected table item that is changing state
			TableItem tableItem = (TableItem)control.getData();
			TableRow row = (TableRow)tableItem.getData();

			//! Set the column included status.
			row.included = control.getSelection();

			//! Iterate through the editors and find the correct column.
			//!		If it is found, set it to enabled or disabled,
			//!		based on the selection state.
			Iterator iEditor = tableEditors.iterator();

			while ( iEditor.hasNext() )
			{
				TableEditor editor = (TableEditor)iEditor.next();

				// Only combo editors are checked; the combo whose stored TableItem is this row's
				// item is enabled or disabled with the checkbox.
				if ( editor.getEditor() instanceof PopupCombo )
				{
					PopupCombo combo = (PopupCombo)editor.getEditor();
					TableItem comboTableItem = (TableItem)combo.getData();

					if ( comboTableItem == tableItem )
					{
						combo.setEnabled( row.included );
						combo.setShowImage( row.included );
					}
				}
			}

			/* Update the page status */
			updatePageStatus();
		}

		/*! Select the column category to use
		 * @param control */
		private void selectColumnCategory( PopupCombo control ) throws ProfitabilityManagementException
		{
			//! Get the table item that contains this combobox
			TableItem tableItem = (TableItem)control.getData();
			TableRow row = (TableRow)tableItem.getData();

			//! SAS type of the dimension ID columns that fit this column
			String dimensionIdTypes = "C";

			if ( row.type == 1 )  // numeric
			{
				dimensionIdTypes = "N";
			}

			//! Create the popup pick table
			Rectangle popupRect = getShell().getDisplay().map( control.getParent(), null, control.getBounds() );
			PopupTable popup = new PopupTable( getShell() );

			popup.setData( control );  // Store the client.
			popup.addSelectedListener( new IGenericListener()
			{ 
				public void handleEvent( IGenericEvent event )
				{
					//! Get the selected item from the user and place it in
					//!	the combobox field.  That combo field is stored
					//!	in the popup that sent this event.
					PopupTable popup = (PopupTable)event.getSender();

					// The popup may report a selection event with nothing or several items
					// selected; only a single selection is applied.
					if ( popup.getTable().getSelectionCount() == 1 )
					{
						TableItem selected = popup.getTable().getSelection()[0];
						PopupCombo control = (PopupCombo)popup.getData();

						DimensionTable newDimension = (DimensionTable)selected.getData();
						TableItem tableItem = (TableItem)control.getData();
						TableRow row = (TableRow)tableItem.getData();

						//! A dimension may only be assigned to one column
						if ( newDimension != null )
						{
							Iterator iRow = tableRows.iterator();

							while ( iRow.hasNext() )
							{
								TableRow otherRow = (TableRow)iRow.next();

								// Rows are compared by identity, so the same DimensionTable object
								// on any other row blocks the choice; the current row may keep or
								// re-pick its own dimension.
								if ( otherRow != row && otherRow.dimension == newDimension )
								{
									//! Generate an error
									ValidationContext.Error( null, Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.Error.DimensionAlreadyUsed.txt" ) ).showError( getShell() );
									// Returning here leaves the combo text, the row's dimension
									// and its image unchanged, so the rejected pick is simply
									// discarded.
									return;
								}
							}
						}

						control.setText( selected.getText() );

						// Show the image change with the selection.
						DimensionTable currentDimension = row.dimension;
						row.dimension = (DimensionTable)selected.getData();
						// The image path only depends on whether a dimension is set and on the
						// type, so the image is recreated only when the dimension object actually
						// changed.
						if ( row.dimension != currentDimension )
						{
							control.setImage( Application.imageDescriptorFromPlugin( row.getImagePath() ).createImage() );
						}

						updatePageStatus();
					}
				}
			} );

			Table table = popup.getTable();
			table.setLinesVisible( false );

			TableColumn column = new TableColumn( table, SWT.LEFT );
			column.setText( "Value" );
			// Three pixels less than the combo width, for the table's left and right borders.
			column.setWidth( control.getBounds().width - 3 );  // Compensate for the left/right borders of the table widget.

			//! Add the plain text or numeric item to the menu.
			TableItem item = new TableItem( table, 0 );

			if ( row.type == 0 )  // text
			{
				item.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.typeText.txt" ) );
			}
			else
			{
				item.setText( Resources.getString( "TransactionTableGroupProperties.Page_ColumnsContent.tblColumns.typeNumeric.txt" ) );
			}

			Iterator iDimensionTable = workspaceManager.getActiveModel().getNonHierarchyDimensions().iterator();
			while ( iDimensionTable.hasNext() )
			{
				DimensionTable dimTable = (DimensionTable)iDimensionTable.next();
				DimensionTable timeDimension = workspaceManager.getActiveModel().getTimeDimension();
				Column idColumn = dimTable.getIdColumn();

				// The time dimension and dimensions without an ID column are never offered.
				if ( ( dimTable == timeDimension ) || // Ignore the time dimension.
					 ( idColumn == null ) )
				{
					continue;  // skip dimensions without ID columns!
				}

				if ( idColumn.getSasColumnType().equals( dimensionIdTypes ) )
				{
					item = new TableItem( table, 0 );
					item.setText( dimTable.getName() );
					item.setData( dimTable );
				}
			}

			popup.open( popupRect );
		}

		protected IWorkspaceManager workspaceManager;
		protected TransactionTableGroup transactionTableGroup;
		protected List tableRows = new ArrayList();
		protected Table tblColumns;
		private List tableEditors = new ArrayList();
		private static final short TableRowHeight = 19;

		private static class TableRow
		{
			public TableRow()
			{
			}

			public boolean included = true;  // Defaults to included.
			public String sasColumnName = "";
			public String description = "";
			public int type = 0;  // text
			public DimensionTable dimension = null;

			public String getImagePath()
			{
				if ( dimension != null )
				{
					return ItemImages.getImagePath( TransactionTableColumn.class, "_Dimension", 1 );
				}
				else
				{
					switch ( type )
					{
						case 0:  // text
							return ItemImages.getImagePath( TransactionTableColumn.class, "_Text", 1 );

						case 1:  // numeric
							return ItemImages.getImagePath( TransactionTableColumn.class, "_Numeric", 1 );

						default:
							return "";
					}
				}
			}
		};

	}
}
