/*
 * Builds a resizable two-tab dialog that edits a Model's analysis settings: which time periods the
 * analysis covers and which display format each measure column uses. Each tab is a wrapper
 * composite implementing IDialogPage around a content composite. The content reads the model's
 * analysis table when it is built and keeps the user's edits in its own fields. On OK the dialog
 * validates the pages in tab order and stops at the first failing page, selecting its tab and
 * showing the error; only when every page passes does it ask each page to write its edits back to
 * the analysis table. Cancel closes without writing anything, and the last window size is kept in
 * a static field for the next opening.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTableMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Defines the Edit Analysis Options dialogs.
 */
public class AnalysisSettings extends Dialog
{
	/**
     * Construct
     * @param parentShell The parent shell
     * @param server The server entity
     * @param selected The selected table entity
     */
	public AnalysisSettings( Shell parentShell, IServer server, Model selected )
    {
		// The parent constructor only records the parent shell; the dialog's own shell and widgets
		// are created later when the dialog is opened, so the fields set in initialize are ready
		// before createDialogArea runs.
		super( parentShell );
		initialize( server, selected );
	}

    /**
     * @see org.eclipse.jface.dialogs.Dialog#close()
     */
	public boolean close()
    {
        // Stores the current shell size in the static windowSize, so any later AnalysisSettings
        // dialog opens at this size through getInitialSize; it must be read before super.close
        // disposes the shell.
        windowSize = this.getShell().getSize();
		return super.close();
	}

     /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
	protected Control createDialogArea( Composite parent )
    {
        String title = Resources.getString( "AnalysisSettings.txt" );
        this.getShell().setText( title );

        // The icon key is looked up through the action package's Resources class, not this
        // package's, and the Image created from the descriptor is handed to the shell.
        this.getShell().setImage(
            Application.imageDescriptorFromPlugin(
            com.ralnoro.solutions.profitability.client.ui.action.Resources.getString( "TablesWorkspace.TransactionArea.AnalysisSettings.image" ) ).createImage() );

        // The minimum equals the default windowSize, so the shell can grow but never shrink below
        // its starting 580 by 440.
        this.getShell().setMinimumSize( ShellSize_Minimum );

        Composite container = (Composite) super.createDialogArea( parent );

        // Both pages are built here, which is when they read the model; pages must be added in the
        // order they are validated, because isValid turns a page's position into a tab index.
        tabFolder = new TabFolder( container, SWT.NONE );

        pagePeriods = new Page_Periods( tabFolder, server, selected );
        addPage( Resources.getString( "AnalysisSettings.Page_Periods.txt" ), pagePeriods );

        pageMeasures = new Page_Measures( tabFolder, server, selected );
        addPage( Resources.getString( "AnalysisSettings.Page_Measures.txt" ), pageMeasures );

        // Layout
        container.setLayout( new FormLayout() );

    	// The tab folder is inset 9 pixels from the top, left and right of the dialog area and
    	// runs down to its bottom edge.
    	FormData data = new FormData();
    	data.top = new FormAttachment( 0, 9 );
    	data.bottom = new FormAttachment( 100, 0 );
    	data.left = new FormAttachment( 0, 9 );
    	data.right = new FormAttachment( 100, -9 );
    	tabFolder.setLayoutData( data );

       return container;
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
	protected void createButtonsForButtonBar( Composite parent )
    {
		// OK is made the default button, so the default-button action also reaches buttonPressed
		// with OK_ID and goes through the same validation.
		createButton( parent, IDialogConstants.OK_ID, Resources.getString( "AnalysisSettings.btnOK.txt" ), true );
		createButton( parent, IDialogConstants.CANCEL_ID, Resources.getString( "AnalysisSettings.btnCancel.txt" ), false );
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
	protected void buttonPressed( int btnId )
    {
		// OK closes the dialog only after every page validates and commits; when btnOk returns
		// false the dialog stays open on the failing tab and nothing has been written to the
		// model.
		switch (btnId)
		{
			case IDialogConstants.OK_ID:
			    if( btnOk() )
			    {
			        // Disposes the periods page composite and its children before close tears down
			        // the rest of the shell.
			        pagePeriods.dispose();

                    // Save return code [onOK pops dialog]
                    setReturnCode( btnId );
                    // Closes the dialog box
                    close();
			    }
				break;

			case IDialogConstants.CANCEL_ID:
				// Cancel skips both validation and commitChanges, so the edits held in the pages
				// are dropped and the model keeps its earlier values.
				pagePeriods.dispose();

                // Save return code [onCancel pops dialog]
                setReturnCode( btnId ); 
                // Closes the dialog box
                close();
				break;
		}
    }

	/**
	 * Returns the static size last saved by close, or 580 by 440 if no AnalysisSettings dialog has
	 * been closed since the class was loaded.
	 */
	protected Point getInitialSize()
	{
		return windowSize;
	}

	private void initialize( IServer server, Model selected )
    {
		// Shell style is read when the shell is created, so it has to be set from the constructor
		// before open; this adds resizing and a maximize button to the dialog's default style.
		setShellStyle( getShellStyle() | SWT.RESIZE | SWT.MAX ); // Make dialog resizable

        this.server = server;
        this.selected = selected;
    }

    /**
     * Adds a new tab at the end of tabFolder showing the page's control and appends the page to
     * pages, so tab i and page i always refer to the same page.
     */
    private void addPage( String caption, IDialogPage page )
    {
        TabItem tab = new TabItem( tabFolder, SWT.NONE );
        tab.setText( caption );
        tab.setControl( page.getControl() );

        pages.add( page );
    }

    /**
     * Walks pages in insertion order while counting tab positions. For the first page whose
     * ValidationContext reports invalid, it brings that tab to the front before showing the error,
     * so the control being focused is visible. Pages after the failing one are not checked.
     */
    private boolean isValid()
    {
       int tabNumber = 0;
       Iterator iPage = pages.iterator();
       while( iPage.hasNext() )
       {
           IDialogPage page = (IDialogPage)iPage.next();
           ValidationContext valid = page.isValid();
           if( !valid.isValid() )
           {
               tabFolder.setSelection( tabNumber );
               valid.showErrorSetFocus( this.getShell() );
           
               return false;
           }
           
           tabNumber++;
       }
       
       return true;
    }

    /**
     * Writes every page's edits to the model; it is called only after isValid has passed for all
     * pages, so a failing page never leaves the model partly updated.
     */
    private void commitChanges()
    {
        Iterator iPage = pages.iterator();
        while( iPage.hasNext() )
        {
            IDialogPage page = (IDialogPage)iPage.next();
            page.commitChanges();
        }
    }

    /**
     * Returns true only when all pages validated and were committed, which is the condition
     * buttonPressed uses to close the dialog.
     */
    private boolean btnOk()
    {
    	if( this.isValid() )
        {
            commitChanges();
            return true;
        }
        
    	return false;
    }

    /**
     * Pages in tab order; isValid relies on entry i here matching tab i.
     */
    private Collection pages = new ArrayList();

    private IServer server;
    private Model selected;

    private Page_Periods pagePeriods;
    private Page_Measures pageMeasures;

    private TabFolder tabFolder;

    /**
     * Static, so the size carries over between dialog instances; close overwrites it and
     * getInitialSize reads it.
     */
    private static Point windowSize = new Point( 580, 440 );
        
    private static final Point ShellSize_Minimum = new Point( 580, 440 );

    /** ***************************************************************************
     * Defines the Edit Analysis Options Periods page dialogs.
     */
    private static class Page_Periods extends Composite implements IDialogPage
    {
        /**
         * Construct
         */
        public Page_Periods( Composite parent, IServer server, Model selected )
        {
            // Page_Periods only frames a Page_PeriodsContent and forwards the IDialogPage calls to
            // it; the content is created by initialize right after this super call.
            super( parent, SWT.NONE );

            initialize( server, selected );
        }
        
        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#getControl()
         */
        public Control getControl()
        {
            // The wrapper itself is the page's control, so addPage puts this composite, margins
            // included, inside the tab.
            return this;
        }

        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        public ValidationContext isValid()
        {
            return content.isValid(   );
        }

        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        public void commitChanges()
        {
            content.commitChanges();
        }

        private void initialize( IServer server, Model selected )
        {
            // All of the page's model data and user choices live in content; the wrapper keeps no
            // state of its own.
            content = new Page_PeriodsContent( this, server, selected );
            
            // *******************************************************************************
            // Layout
        	setLayout( new FormLayout() );

        	// The content starts 22 pixels down and sits 9 pixels in from the left, right and
        	// bottom, giving the page its margin inside the tab.
        	FormData data = new FormData();
        	data.top = new FormAttachment( 0, 22 );
        	data.left = new FormAttachment( 0, 9 );
        	data.right = new FormAttachment( 100, -9 );
        	data.bottom = new FormAttachment( 100, -9 );
        	content.setLayoutData( data );
        }
        
        private Page_PeriodsContent content;
    }

    public static class Page_PeriodsContent extends Composite
    {
        /**
         * Construct
         */
        public Page_PeriodsContent( Composite parent, IServer server, Model selected )
        {
            // Page_PeriodsContent is public and static, so it can be placed in other containers;
            // updatePageStatus runs after every radio or check change and is the hook a subclass
            // can use.
            super( parent, SWT.NONE );

            initialize( server, selected );
        }
        
        /**
         * Initializes the form
         * 
         * @param server
         * @param selected
         */
        private void initialize( IServer server, Model selected )
        {
            // server is needed later by fillPeriodList to resolve display paths; model is both
            // read here and written in commitChanges.
            this.server = server;
            this.model = selected;

            // Seeds selectedPeriods with the analysis table's stored period ids, trimmed. An empty
            // stored set is treated below as All Periods. An id that matches no transaction
            // table's period is kept in selectedPeriods and written back unless the user changes a
            // check, but it is never shown as checked.
            Set jobPeriods = selected.getAnalysisTable().getPeriods();
            Iterator iter = jobPeriods.iterator();
            while( iter.hasNext() )
            {
                String period = (String)iter.next();
                selectedPeriods.add( period.trim() );
            }

            this.addControlListener( new ControlListener()
            {
                public void controlMoved( ControlEvent e )
                {
                }

                // Keeps the name column filling the page: column 1 is set to the composite width
                // minus 50, leaving room for the fixed 24-pixel check column; at a width of 500 it
                // becomes 450.
                public void controlResized( ControlEvent e )
                {
                    listPeriodMembers.getTable().getColumn( 1 ).setWidth( getSize().x - 50 );
                }
            });

            this.radioButtonsPeriods = new Composite( this, SWT.NONE );
            // All Periods radio button
            this.rdoAllPeriods = new Button( radioButtonsPeriods, SWT.RADIO );
            this.rdoAllPeriods.setText( Resources.getString( "AnalysisSettings.Page_PeriodsContent.rdoAllPeriods.txt") );
            // SWT sends selection events to both radio buttons when the choice changes, so this
            // listener runs whichever one the user picks: choosing All checks every row, while
            // choosing Selected re-checks only the ids in selectedPeriods.
            this.rdoAllPeriods.addSelectionListener( new SelectionListener()
            {
                public void widgetDefaultSelected( SelectionEvent e )
                {
                    widgetSelected(e);
                }

                public void widgetSelected( SelectionEvent e )
                {
                    refreshSelectedPeriods();
                    updatePageStatus();
                }
            } );
            
            // Selected Periods radio button
            this.rdoSelectedPeriods = new Button( radioButtonsPeriods, SWT.RADIO );
            // This button needs no listener of its own; switching to it is handled by
            // rdoAllPeriods' listener when that button receives its deselection event.
            this.rdoSelectedPeriods.setText( Resources.getString( "AnalysisSettings.Page_PeriodsContent.rdoSelectedPeriods.txt") );

            // Specific Periods listbox
            Table table = new Table( this, SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER );
            // SWT.CHECK gives each row a check box that CheckboxTableViewer drives; the header
            // stays hidden because the columns have no captions.
            table.setHeaderVisible( false );

            this.listPeriodMembers = new CheckboxTableViewer( table );

            // Column 0 is a fixed 24-pixel column with empty data; the data string of column 1 is
            // read back in fillPeriodList and handed to TreeLabels for that column.
            TableColumn column0 = new TableColumn( listPeriodMembers.getTable(), SWT.LEFT );
            column0.setWidth( 24 );
            column0.setData( "" );
            column0.setResizable( false );

            TableColumn column1 = new TableColumn( listPeriodMembers.getTable(), SWT.LEFT );
            column1.setWidth( 300 );
            column1.setData( "name" );

            listPeriodMembers.addSelectionChangedListener( new ISelectionChangedListener()
            {
                public void selectionChanged( SelectionChangedEvent event )
                {
                    updatePageStatus();
                }
            } );
            
            // Any user check change overrides All Periods: the radio pair is switched to Selected
            // and selectedPeriods is rebuilt from every checked DimensionMember with a non-empty
            // id. Example: with All on and four periods checked, unchecking one leaves Selected on
            // and three ids stored.
            listPeriodMembers.addCheckStateListener( new ICheckStateListener()
            {
                public void checkStateChanged( CheckStateChangedEvent event )
                {
                    if( rdoAllPeriods.getSelection() )
                    {
                        // Programmatic setSelection raises no selection event, so switching the
                        // radios here does not run refreshSelectedPeriods and the user's new
                        // checks stay as they are.
                        rdoAllPeriods.setSelection( false );
                        rdoSelectedPeriods.setSelection( true );
                    }
                    
                    // The set is cleared rather than patched, so it always mirrors exactly the
                    // rows that are checked now.
                    selectedPeriods.clear();
                    
                    // Pick up all checked periods
                    Object [] checked = listPeriodMembers.getCheckedElements();
                    for( int iChecked=0; iChecked<checked.length; iChecked++ )
                    {
                        if( checked[ iChecked ] instanceof DimensionMember )
                        {
                            String memberId = ((DimensionMember)checked[ iChecked ]).getId();
                            if( memberId.length() > 0 )
                            {
                                selectedPeriods.add( memberId );
                            }
                        }
                    }
                    
                    updatePageStatus();
                }
            } );
            
            // The initial radio state follows the stored periods; fillPeriodList below applies the
            // matching check marks.
            if( selectedPeriods.isEmpty() )
            {
                rdoAllPeriods.setSelection( true );
            }
            else
            {
                rdoSelectedPeriods.setSelection( true );
            }
            
            // If loading the periods fails, the error is logged and shown to the user, and the
            // rest of the page is still laid out.
            try
            {
                fillPeriodList();
            }
            catch( ProfitabilityManagementException e )
            {
                log.error( e );

                ExceptionHandler.showPMException(
                		getShell(),
                        Resources.getString("DefineCalculateJob.Fill.Period.List.ERROR.txt"),
                        e );
            }

            setLayout( new FormLayout( ) );

            FormAttachment outerMarginTL = new FormAttachment( 0, 0 ); 
            FormAttachment outerMarginBR = new FormAttachment( 100, 0 );
            
            // radioButtonsPeriods
            radioButtonsPeriods.setLayout( new FormLayout( ) );
            // The radio composite spans the full width at the top of the page.
            FormData data = new FormData();
            data.top = outerMarginTL;
            data.left = outerMarginTL;
            data.right = outerMarginBR;
            radioButtonsPeriods.setLayoutData( data );

            // rdoAllPeriods
            data = new FormData();
            data.top = new FormAttachment( 0, 0 );
            data.left = new FormAttachment( 0, 0 );
            data.right = new FormAttachment( 100, 0 );
            rdoAllPeriods.setLayoutData( data );
            
            // rdoSelectedPeriods
            data = new FormData();
            // rdoSelectedPeriods sits 3 pixels below rdoAllPeriods inside the radio composite.
            data.top = new FormAttachment( rdoAllPeriods, 3 );
            data.left = new FormAttachment( 0, 0 );
            data.right = new FormAttachment( 100, 0 );
            rdoSelectedPeriods.setLayoutData( data );
            
            // listPeriodMembers
            data = new FormData();
            // The list starts 3 pixels below the radio composite and stretches to the right and
            // bottom edges, so it takes all of the remaining height.
            data.top = new FormAttachment( radioButtonsPeriods, 3 );
            data.left = outerMarginTL;
            data.right = outerMarginBR;
            data.bottom = outerMarginBR;
            listPeriodMembers.getTable().setLayoutData( data );
        }


        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        public ValidationContext isValid()
        {
            // The only failing case is Selected Periods with no ids stored; All Periods is always
            // valid, even when the list is empty. The table is passed along with the error
            // message.
            if( this.rdoSelectedPeriods.getSelection() && selectedPeriods.isEmpty() )
            {
                return ValidationContext.Error(
                    listPeriodMembers.getTable(),
                    Resources.getString( "AnalysisSettings.Page_PeriodsContent.Error.NoPeriods.txt" ) );
            }

            return ValidationContext.Valid;
        }

        protected void updatePageStatus()
        {
            // May be overriden to route the button status updates
        }

        protected void commitChanges()
        {
            // An empty TreeSet is how All Periods is stored, matching initialize, where an empty
            // set selects All; otherwise selectedPeriods is passed to the analysis table as is.
            if( this.rdoAllPeriods.getSelection() )
            {
                model.getAnalysisTable().setPeriods( new TreeSet() );
            }
            else
            {
                model.getAnalysisTable().setPeriods( selectedPeriods );
            }
        }
        
        /**
         * <code>addCheckedElements</code>
         *
         * @param dimensionMembers
         * @param selectedMemberIds
         * @param checkedElements
         */
        protected void addCheckedElements( Collection dimensionMembers, ArrayList selectedMemberIds, ArrayList checkedElements )
        {
            // Collects into checkedElements, in member order, each member whose id is in
            // selectedMemberIds, and removes every matched id from that list, so the caller must
            // pass a copy it can spare. Example: ids [P2, P4] over members P1 to P5 add P2 and P4
            // and stop at P4; an id with no matching member stays in the list and is ignored.
            if( selectedMemberIds.isEmpty() )
            {
                return;
            }
            
            Iterator iDimensionMember = dimensionMembers.iterator();
            while( iDimensionMember.hasNext() )
            {
                DimensionMember member = (DimensionMember)iDimensionMember.next();
                String memberId = member.getId();
                
                if( selectedMemberIds.contains( memberId ) )
                {
                    checkedElements.add( member );
                    // Once an id is removed, a second member with the same id is no longer
                    // checked.
                    selectedMemberIds.remove( memberId );
                }
                
                // Stops scanning as soon as every requested id has been matched.
                if( selectedMemberIds.isEmpty())
                {
                    break;
                }
            }
        }

        /**
         * The list is built from the model's transaction tables, not from the analysis table: it
         * holds every distinct period member id found there, in the order the groups and tables
         * are first visited.
         */
        private void fillPeriodList() throws ProfitabilityManagementException
        {
            // Get list of all distinct PeriodMemberIDs in Transaction data
            ArrayList periodMemberIds = new ArrayList();

            Iterator iTableGroup = model.getTransactionTableGroups().iterator();
            while( iTableGroup.hasNext() )
            {
                TransactionTableGroup group = (TransactionTableGroup)iTableGroup.next();
                
                Iterator iTable = group.getTables().iterator();
                while( iTable.hasNext() )
                {
                    TransactionTable table = (TransactionTable)iTable.next();
                    
                    String periodId = table.getPeriodMemberId();
                    // The check on the list keeps first-seen order and drops repeated ids instead
                    // of sorting them.
                    if( !periodMemberIds.contains( periodId ) )
                    {
                        periodMemberIds.add( periodId );
                }
            }
            }
            
            // Build the member list
            ArrayList periodMembers = new ArrayList( periodMemberIds.size() );
            
            // Each id becomes a DimensionMember of the model's time dimension, labelled with the
            // member's full display path from DimensionMemberService; a
            // ProfitabilityManagementException raised here leaves the method before the viewer
            // receives any input.
            DimensionMemberService service = new DimensionMemberService( server );
            Iterator iMemberId = periodMemberIds.iterator();
            while( iMemberId.hasNext() )
            {
                String memberId = (String)iMemberId.next();

                periodMembers.add( new DimensionMember(
                    model.getTimeDimension(),
                        memberId,
                            service.fullDisplayPathOfMember(
                                model.getTimeDimension(),
                                memberId ) ) );
            }
            
            // TreeContent serves the flat list as the viewer's content, and the label provider
            // receives one entry per column: the empty string for column 0 and column 1's data
            // string, with images drawn in column 1.
            listPeriodMembers.setContentProvider( new TreeContent() );

            TreeLabels labels = new TreeLabels(
                    new String [] { "", (String)listPeriodMembers.getTable().getColumn( 1 ).getData() } );
            labels.setImageColumn( 1 );

            listPeriodMembers.setLabelProvider( labels );
            listPeriodMembers.setInput( periodMembers );

            // Check marks are applied only after setInput, because the viewer can check only
            // elements it already holds.
            refreshSelectedPeriods();
        }

        /**
         * Reapplies check marks from the current radio state: All checks every element; otherwise
         * the members whose ids are stored become the exact checked set and all others are
         * unchecked. Redraw is switched off during the update and always switched back on in
         * finally, even if a call throws.
         */
        protected void refreshSelectedPeriods()
        {
            try
            {
                listPeriodMembers.getTable().setRedraw( false );
                if( this.rdoAllPeriods.getSelection() )
                {
                    listPeriodMembers.setAllChecked( true );
                }
                else
                {
                    // A copy is passed because addCheckedElements removes ids from its list, while
                    // selectedPeriods itself must stay whole for commitChanges.
                    ArrayList selectedMemberIds = new ArrayList( selectedPeriods.size() );
                    selectedMemberIds.addAll( selectedPeriods );
                    
                    ArrayList checkedElements = new ArrayList();
                    
                    // The viewer input is the periodMembers list built in fillPeriodList, so it is
                    // read back as a Collection.
                    Collection rootMembers = (Collection)listPeriodMembers.getInput();
                    
                    this.addCheckedElements( rootMembers, selectedMemberIds, checkedElements );
                    
                    listPeriodMembers.setCheckedElements( checkedElements.toArray() );
                }
            }
            finally
            {
                listPeriodMembers.getTable().setRedraw( true );
            }
        }
        
        /**
         * Chosen period member ids, kept sorted by the TreeSet; it holds the stored ids until the
         * first check change and is what commitChanges writes when Selected is on.
         */
        protected Set selectedPeriods = new TreeSet();

        protected IServer server;
        protected Model model;

        private Composite radioButtonsPeriods;
        private Button rdoAllPeriods;
        private Button rdoSelectedPeriods;

        private CheckboxTableViewer listPeriodMembers;
        
        /**
         * The logger is registered under AnalysisSettings, so these messages are reported under
         * the dialog class's name.
         */
        private static final Log log = LogFactory.getLog( AnalysisSettings.class );
    }

    /** ***************************************************************************
     * Defines the Edit Analysis Options Measures page dialogs.
     */
    private static class Page_Measures extends Composite implements IDialogPage
    {
        /**
         * Construct
         */
        public Page_Measures( Composite parent, IServer server, Model selected )
        {
            // Same wrapper shape as Page_Periods, here forwarding to a Page_MeasuresContent.
            super( parent, SWT.NONE );

            initialize( server, selected );
        }
        
        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#getControl()
         */
        public Control getControl()
        {
            return this;
        }

        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        public ValidationContext isValid()
        {
            return content.isValid(   );
        }

        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        public void commitChanges()
        {
            content.commitChanges();
        }

        private void initialize( IServer server, Model selected )
        {
            content = new Page_MeasuresContent( this, server, selected );
            
            // *******************************************************************************
            // Layout
        	setLayout( new FormLayout() );

        	// Uses the same margins as the periods page: 22 pixels at the top and 9 on the other
        	// sides.
        	FormData data = new FormData();
        	data.top = new FormAttachment( 0, 22 );
        	data.left = new FormAttachment( 0, 9 );
        	data.right = new FormAttachment( 100, -9 );
        	data.bottom = new FormAttachment( 100, -9 );
        	content.setLayoutData( data );
        }


        private Page_MeasuresContent content;
    }

    public static class Page_MeasuresContent extends Composite
    {
        /**
         * Construct
         */
        public Page_MeasuresContent( Composite parent, IServer server, Model selected )
        {
            // Page_MeasuresContent shows one row per measure column with an editable format combo;
            // edits live in TableRow objects until commitChanges copies them into the analysis
            // table's measures.
            super( parent, SWT.NONE );

            initialize( server, selected );
        }
        
        /**
         * Initializes the form
         * 
         * @param server
         * @param selected
         */
        private void initialize( IServer server, Model selected )
        {
            this.server = server;
            this.model = selected;

            // Measures Listbox Label
            Label labelMeasures = new Label( this, SWT.NONE );
            labelMeasures.setText( Resources.getString( "AnalysisSettings.Page_MeasuresContent.labelMeasures.txt" ) );

            // Measures Listbox
            this.tblMeasures = new Table( this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.WRAP );
            // Lines and the header are shown because, unlike the periods list, these columns carry
            // captions.
            this.tblMeasures.setLinesVisible( true );
            this.tblMeasures.setHeaderVisible( true );

            // <Measure> Column
            TableColumn column = new TableColumn( tblMeasures, SWT.LEFT );
            column.setText( Resources.getString( "AnalysisSettings.Page_MeasuresContent.tblMeasures.colMeasure.txt" ) );
            column.setWidth( 200 );
            column.setData( "measure" );

            // <Format> Column
            column = new TableColumn( tblMeasures, SWT.LEFT );
            column.setText( Resources.getString( "AnalysisSettings.Page_MeasuresContent.tblMeasures.colFormat.txt" ) );
            column.setWidth( 200 );
            column.setData( "columnFormat" );

            // *******************************************************************************
            // Layout
            
            this.setLayout( new FormLayout( ) );

            FormAttachment outerMarginTL = new FormAttachment( 0, 0 ); 
            FormAttachment outerMarginBR = new FormAttachment( 100, 0 );

            // labelMeasures
            FormData data = new FormData();
            data.top = outerMarginTL;
            data.left = outerMarginTL;
            labelMeasures.setLayoutData( data );

            // tblMeasures
            data = new FormData();
            // The table sits 3 pixels under the label and fills the rest of the composite.
            data.top = new FormAttachment( labelMeasures, 3 );
            data.left = outerMarginTL;
            data.right = outerMarginBR;
            data.bottom = outerMarginBR;
            tblMeasures.setLayoutData( data );

            // fillColumnList must run first, because it builds tableRows and the shared
            // listMeasures that refreshColumnTable turns into table rows and combo items.
            fillColumnList();
            this.refreshColumnTable();
        }

        /**
         * Implement interface
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        public ValidationContext isValid()
        {
            // Check that Table Measures are valid
            ArrayList blankMeasures = new ArrayList(); 
            ArrayList invalidFormatMeasures = new ArrayList();
            
            // Reads tableRows rather than the table widget, because combo edits are written
            // straight into each TableRow.
            Iterator iRow = tableRows.iterator();
            while( iRow.hasNext() )
            {
                TableRow row = (TableRow)iRow.next();
                
                String format = row.format;
                // Blank formats are collected separately; if any exist, only the blank-format
                // error is returned, and format errors are not reported until the blanks are
                // fixed.
                if( format.length() == 0)
                {
                    blankMeasures.add( row.measureName );
                }
                else
                {
                    boolean bInvalid = false;
                    
                    // A format is accepted when its first '.' is past position 0, the character
                    // just before it is a digit, and every character after it is a digit.
                    // 'DOLLAR12.2' passes; '12' fails with no '.'; '.2' fails because the '.'
                    // comes first; 'AB.2' fails on 'B'; '12.x' fails on 'x'; '12.' passes because
                    // nothing follows.
                    int index = format.indexOf( '.' );
                    if( index >= 1 )
                    {
                        // indexOf finds the first '.', so a second '.' later in the string counts
                        // as a non-digit and fails the format.
                        for( int iCh=index+1; iCh<format.length(); iCh++ )
                        {
                            if( !Character.isDigit( format.charAt( iCh ) ) )
                            {
                                bInvalid = true;
                                break;
                            }
                        }
                        
                        if( !Character.isDigit( format.charAt( index-1 ) ) )
                        {
                            bInvalid = true;
                        }
                    }
                    else
                    {
                        bInvalid = true;
                    }
                    
                    if( bInvalid )
                    {
                        invalidFormatMeasures.add( row.measureName );
                    }
                }
            }
            
            if( !blankMeasures.isEmpty() )
            {
                // Each measure name goes on its own tab-indented line, and the joined text fills
                // the resource pattern's first argument through MessageFormat.
                String strMeasures = "";
                
                Iterator iMeasure = blankMeasures.iterator();
                while( iMeasure.hasNext() )
                {
                    String measureName = (String)iMeasure.next();
                    
                    strMeasures += "\n\t" + measureName;
                }
                
                String errorMessage = MessageFormat.format(
                    Resources.getString( "AnalysisSettings.Page_MeasuresContent.Error.BlankFormat.fmt" ),
                    strMeasures );

                return ValidationContext.Error(
                    tblMeasures,
                    errorMessage );
            }

            // Reached only when no format is blank.
            if( !invalidFormatMeasures.isEmpty() )
            {
                String strMeasures = "";
                
                Iterator iMeasure = invalidFormatMeasures.iterator();
                while( iMeasure.hasNext() )
                {
                    String measureName = (String)iMeasure.next();
                    
                    strMeasures += "\n\t" + measureName;
                }
                
                String errorMessage = MessageFormat.format(
                    Resources.getString( "AnalysisSettings.Page_MeasuresContent.Error.InvalidFormat.fmt" ),
                    strMeasures );

                return ValidationContext.Error(
                    tblMeasures,
                    errorMessage );
            }

            return ValidationContext.Valid;
        }

        protected void updatePageStatus()
        {
            // May be overriden to route the button status updates
        }

        /**
         * Rebuilds the analysis table's measures from tableRows. Rows with a blank format are
         * skipped. A name that matches an existing measure, ignoring case, reuses that object with
         * its format replaced; any other name becomes a new AnalysisTableMeasure. Measures missing
         * from tableRows disappear, because the collection is cleared before the new set is added.
         */
        protected void commitChanges()
        {
            // Retain formats for existing measures
            Set measureFormats = new TreeSet();
            
            // Keys are upper-cased so that 'Revenue' and 'REVENUE' refer to one measure; if two
            // stored measures differ only by case, the one visited later replaces the earlier one
            // in the map.
            SortedMap existingFormats = new TreeMap();
            Iterator iMeasure = model.getAnalysisTable().getMeasures().iterator();
            while( iMeasure.hasNext() )
            {
                AnalysisTableMeasure measure = (AnalysisTableMeasure)iMeasure.next();
                existingFormats.put( measure.getMeasureName().toUpperCase(), measure );
            }
            
            for( int index=0; index<tableRows.size(); index++)
            {
                TableRow row = (TableRow)tableRows.get( index );
                
                if( row.format.length() > 0 )
                {
                    String measureName = row.measureName.toUpperCase();
    
                    if( existingFormats.containsKey( measureName ) )
                    {
                        AnalysisTableMeasure existingMeasure = (AnalysisTableMeasure)existingFormats.get( measureName );
                        // A null value stored under the key is skipped, so that row produces no
                        // measure.
                        if( existingMeasure != null )
                        {
                            existingMeasure.setColumnFormat( row.format );
                            measureFormats.add( existingMeasure );
                        }
                    }
                    else
                    {
                        AnalysisTableMeasure newMeasure = new AnalysisTableMeasure(
                            row.measureName,
                            model.getAnalysisTable() );
                        newMeasure.setColumnFormat( row.format );
                        measureFormats.add( newMeasure );
                    }
                }
            }

            // Clearing happens only after every existing measure has been looked up and updated,
            // because those same objects are added back from measureFormats.
            model.getAnalysisTable().getMeasures().clear();
            model.getAnalysisTable().getMeasures().addAll( measureFormats );
        }
        
        protected void fillColumnList()
        {
            // Builds tableRows with one row per distinct measure column. A row takes the stored
            // format when a measure of that name exists and formats[0] otherwise, and the rows are
            // sorted by measure name. Every format in use, plus the predefined ones, is added to
            // listMeasures for the combos.
            SortedMap existingFormats = new TreeMap();
            Iterator iMeasure = model.getAnalysisTable().getMeasures().iterator();
            while( iMeasure.hasNext() )
            {
                AnalysisTableMeasure measure = (AnalysisTableMeasure)iMeasure.next();
                existingFormats.put( measure.getMeasureName().toUpperCase(), measure );
            }
            
            // formats[0] is the default for columns that have no stored measure.
            String defaultFormat = formats[0];
            
            SortedMap measureList = new TreeMap();
            
            Iterator iColumn = model.getAnalysisTable().getMeasureColumns().iterator();
            while( iColumn.hasNext() )
            {
                TransactionTableColumn column = (TransactionTableColumn)iColumn.next();
                
                // Column names are compared upper-cased, so two columns whose names differ only by
                // case produce a single row.
                String columnName = column.getSasColumnName().toUpperCase();
                if( !measureList.containsKey( columnName ) )
                {
                    // A column that already has a stored measure shows that measure, including its
                    // stored name and format.
                    if( existingFormats.containsKey( columnName ) )
                    {
                        measureList.put( columnName, existingFormats.get( columnName ) );
                    }
                    else
                    {
                        AnalysisTableMeasure measure = new AnalysisTableMeasure(
                                column.getSasColumnName(),
                                model.getAnalysisTable() );
                        measure.setColumnFormat( defaultFormat );
                        
                        measureList.put( columnName, measure );
                    }
                }
            }

            // tableRows is cleared so a second call rebuilds the rows instead of appending to
            // them; rows pass through a TreeMap keyed on the name as stored, so ordering is
            // case-sensitive and 'Zeta' sorts before 'alpha'.
            tableRows.clear();
            SortedMap sortedRows = new TreeMap();

            iMeasure = measureList.values().iterator();
            while( iMeasure.hasNext() )
            {
                AnalysisTableMeasure measure = (AnalysisTableMeasure)iMeasure.next();
                
                TableRow row = new TableRow();
                row.measureName = measure.getMeasureName();
                row.format = measure.getColumnFormat();

                sortedRows.put( row.measureName, row );
                
                // listMeasures is static, so formats seen by any earlier dialog remain among the
                // combo choices for as long as the class is loaded.
                if( !listMeasures.contains( measure.getColumnFormat() ) )
                {
                    listMeasures.add( measure.getColumnFormat() );
                }
            }

            Iterator iRow = sortedRows.values().iterator();
            while( iRow.hasNext() )
            {
                tableRows.add( iRow.next() );
            }

            // The predefined formats are always offered, even when no measure uses them yet.
            for( int i=0; i<formats.length; i++)
            {
                String format = formats[ i ];
                if( !listMeasures.contains( format ) )
                {
                    listMeasures.add( format );
                }
            }
        }

        protected void refreshColumnTable()
        {
            // Recreates the table from tableRows: old editors and their combos are disposed first,
            // then each row gets a TableItem, a TableEditor on column 1 and a drop-down Combo
            // offering listMeasures.
            Iterator iEditor = tableEditors.iterator();
            while( iEditor.hasNext() )
            {
                TableEditor editor = (TableEditor)iEditor.next();
                editor.getEditor().dispose();
                editor.dispose();
            }
            tableEditors.clear();

            // Removing the items after disposing the editors leaves no combo pointing at a removed
            // item.
            tblMeasures.removeAll();
            
            Iterator iRow = tableRows.iterator();
            while( iRow.hasNext() )
            {
                TableRow row = (TableRow)iRow.next();
                
                String [] rowValues = new String[ 2 ];
             
                rowValues[ 0 ] = row.measureName;
                rowValues[ 1 ] = row.format;

                TableItem tableItem = new TableItem( tblMeasures, SWT.NONE );
                tableItem.setText( rowValues );
                // Linking combo to item and item to row lets the modify listener reach the
                // TableRow without tracking indexes.
                tableItem.setData( row );
                
                // A 1-pixel-wide image TableRowHeight (19) pixels tall makes the row tall enough
                // to hold the combo.
                Image image = new Image( null, 1, TableRowHeight );
                tableItem.setImage( image );

                TableEditor editor = new TableEditor( tblMeasures );
                editor.grabHorizontal = true;
                editor.horizontalAlignment = SWT.CENTER;

                // DROP_DOWN without READ_ONLY lets the user type a format that is not in the list,
                // which is why isValid checks the format's syntax.
                Combo cmbFormat = new Combo( tblMeasures, SWT.DROP_DOWN | SWT.BORDER );

                String [] items = (String [])listMeasures.toArray( new String [ 0 ] );
                cmbFormat.setItems( items );

                cmbFormat.setData( tableItem );
                // The initial text is set before the modify listener is attached, so setting it
                // does not run the listener.
                cmbFormat.setText( rowValues[ 1 ] );

                editor.setEditor( cmbFormat, tableItem, 1 ); 

                cmbFormat.addModifyListener(
                    new ModifyListener()
                    {
                        public void modifyText( ModifyEvent e )
                        {
                            // Only the TableRow is updated; the TableItem's column 1 text keeps
                            // the original value, which stays hidden under the combo.
                            Combo format = (Combo)e.widget;
                            
                            String value = format.getText();
                            
                            TableItem item = (TableItem)format.getData();
                            
                            TableRow row = (TableRow)item.getData();
                            row.format = value;
                        }
                    }
                );
                
                // Kept so the next refresh can dispose each editor and its combo.
                tableEditors.add( editor );
            }
        }

        protected IServer server;
        protected Model model;

        private Table tblMeasures;
        /**
         * Rows in display order; isValid and commitChanges read their values from here, not from
         * the widgets.
         */
        private List tableRows = new ArrayList();
        private List tableEditors = new ArrayList();
        
        /**
         * Sorted format choices for every combo, shared by all instances of this class.
         */
        private static SortedSet listMeasures = new TreeSet();
        
        private static final short TableRowHeight = 19;

        /**
         * Predefined formats: the first is the default for measure columns without a stored
         * format, and all of them are offered in each combo.
         */
        private static final String[] formats = new String[] { "12.2", "COMMA12.2", "DOLLAR12.2", "EURO12.2" };
        
        /**
         * Holds one row's measure name and current format text; fillColumnList fills both, and the
         * combo's listener rewrites the format.
         */
        private final class TableRow
        {
            public TableRow()
            {
            }

            /**
             * Both fields start as empty strings until fillColumnList assigns them.
             */
            public String measureName = "";
            public String format = "";
        }
    }
}
