package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.DetailedMessageBox;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;
import com.ralnoro.solutions.profitability.common.core.services.ModelCalculateOptions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * This class prompts the user for values required to complete a calculate job.
 * Specifically, the user must specify the following:
 * 
 * <pre>
 *   
 *   1) The period members that should be processed by the calculate job.
 *   2) The table groups that need to be processed.
 *   3) The number of calculate session to submit. This value is displayed as the session count.
 *   4) Whether plan and actual transactions that contain time members not found in the model should be reported
 *      to a table after the calculate job is completed.
 *   5) The name suffix of the table that will contain these unused plan and actual transactions.
 *   6) Whether calculated behaviors that contain time members not found in the model should be reported to a 
 *      table after the calculate job is completed.
 *   7) The name suffix of the table that will contain these unused behaviors.
 *   8) The name of the SAS library where these tables will be stored after the calculate job is completed.
 *       
 * </pre>
 */

public class DefineCalculateJob extends WizardDialog {

    /** 
     * Instantiates a new <code>DefineCalculateJob</code> dialog.
     * 
     * @param  parentShell  shell that represents the parent Main window 
     * @param  server  server object that represents the currently active server connection
     * @param  model  model that is associated with the current context; in this case, it is the model that is to be calculated
     */
    
    public DefineCalculateJob(Shell parentShell, IServer server, Model model) {
        // The wizard builds its pages in the constructor. A model with no summary reports
        // therefore gets three pages instead of four.
        super(parentShell, new WizardImpl(server, model));
    }
    
	/**
	 * Returns the style to be used for the dialog window.
	 */
	
	public int getShellStyle( ) {
		// The style combines SWT.MODELESS with SWT.APPLICATION_MODAL. SWT resolves which modality
		// applies, so changing either flag can change whether the main window stays usable while
		// the dialog is open.
		return SWT.MODELESS | SWT.DIALOG_TRIM | SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL;
	}
	
    /**
     * Returns a <code>Collection</code> that represents the IDs of all the period
     * members that should be processed by the calculate job in order to complete 
     * request. 
     * 
     * @return  a non-null <code>Collection</code> that contains 
     * <code>String</code> objects that represent period members.
     */
    
    public Collection getSelectedPeriodMembers( ) {
        // Returns the live collection held by the periods page, not a copy. Changes the caller
        // makes will show up in the wizard state.
        return ((WizardImpl) getWizard( )).getSelectedPeriodMembers( );
    }
    
    /**
     * Returns all table groups that should be processed by the calculate job in order to complete
     * request. To get the names of the tables specified by the user, iterate over this
     * collection to get the <code>TransactionTableGroup</code> objects, then iterate
     * over the tables in each object to get the <code>TransactionTable</code> objects.
     * 
     * @return  a non-null <code>Collection</code> that contains 
     * <code>TransactionTableGroup</code> objects.
     */
     
    public Collection getSelectedTableGroups( ) {
        // Returns the live collection of TransactionTableGroup objects held by the table groups
        // page.
        return ((WizardImpl) getWizard( )).getSelectedTableGroups( );
    }
    
    /**
     * Returns all summary reports that should be processed by the calculate job in order to complete
     * request. To get the names of the reports specified by the user, iterate over this
     * collection to get the <code>SummaryReport</code> objects.
     * 
     * @return  a non-null <code>Collection</code> that contains 
     * <code>SummaryReport</code> objects.
     */
     
    public Collection getSelectedSummaryReports( ) {
        // When the model has no summary reports, this is a new empty list.
        return ((WizardImpl) getWizard( )).getSelectedSummaryReports( );
    }
    
    /**
     * Returns the generate options requested by the user. This information
     * is packaged in a <code>ModelCalculateOptions</code> object.
     * 
     * @return  a <code>ModelCalculateOptions</code> object.
     */

    public ModelCalculateOptions getCalculateOptions( ) {
        // This is the single options object that the sessions page fills as its controls change.
        return ((WizardImpl) this.getWizard( )).getCalculateOptions( );
    }

	/**
	 * Configures the shell by setting its image and size, and centers
	 * it on the parent shell.
	 */
	
	protected void configureShell( Shell newShell ) {
		// The superclass must configure the shell first. The size set below would otherwise be
		// applied to a shell that is not yet set up.
		super.configureShell( newShell );
		// A new Image is created from the plug-in descriptor on every call.
		newShell.setImage( Application.imageDescriptorFromPlugin( com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("Application.Calculate.image") ).createImage( ) );
		// Width and height each take the larger of the default 540 x 600 and the size computed by
		// the sessions page. For example, a computed width of 620 with a height of 0 gives a 620 x
		// 600 window.
		Point calcSize = ((WizardImpl) this.getWizard( )).getCalculatedSize( );
		windowSize.x = Math.max(windowSize.x, calcSize.x);
		windowSize.y = Math.max(windowSize.y, calcSize.y);
		newShell.setSize( windowSize );
		// Only the minimum width follows the window size, so the user cannot shrink the dialog
		// narrower than its content. The minimum height stays at 600.
		ShellSize_Minimum.x = windowSize.x;
		newShell.setMinimumSize( ShellSize_Minimum );
    	
		// Centering runs after the final size is set, because it depends on the shell's size.
		FormUtil.centerShellOnParent(getParentShell( ), newShell);
	}

	/**
	 * This field is updated in configureShell, so it holds the final window size once the shell is
	 * built.
	 */
	private Point windowSize = new Point(540, 600);
	/**
	 * Only the x value of this minimum is changed afterwards. The height of 600 is a fixed lower
	 * bound.
	 */
	private final Point ShellSize_Minimum = new Point(540, 600);

	
	
    /* implementation of each page */

    /**
     * This wizard implementation consists of up to four pages.
     */
    
    static public class WizardImpl extends Wizard {
        
        /** 
         * Creates the pages and adds them to the wizard.
         */
        
        public WizardImpl(IServer server, Model model) {
            // Page order is periods, table groups, optional reports, then sessions. Next/Back
            // navigation follows this order.
            initialize(server, model);
        }

        /** 
         * Indicates whether the wizard can be completed in its current state.
         * 
         * To perform a calculate job of any type, the user must select one
         * or more period members and one or more table groups. Additionally,
         * the user can perform a calculate job on summary reports only.
         * 
         * @return  <code>true</code> if the wizard is complete, <code>false</code>
         * if more data needs to be entered or selected. 
         */
        
        public boolean canFinish( ) {
            
            // If any summary report is selected, finishing is allowed whatever is chosen on the
            // periods and table groups pages. pageReports is null when the model has no summary
            // reports.
            if (pageReports != null && (! pageReports.getSelectedSummaryReports( ).isEmpty( )))  return true;
        	
            // if we get here, we haven't got summary reports on this calculate job
            boolean hasPeriodsAndTables = (! pagePeriods.getSelectedPeriodMembers( ).isEmpty( )) &&
                                          (! pageTableGroups.getSelectedTableGroups( ).isEmpty( ));
            // Both collections must be non-empty. An empty selection on either page blocks Finish
            // unless reports are selected.
            return hasPeriodsAndTables;
        }

        /** 
         * Performs the finish processing for this wizard.
         * 
         * To perform a calculate job of any type, the user must select one or more period 
         * members and one or more table groups. Additionally the user can perform a calculate
         * job on summary reports only.
         * 
         * @return  <code>false</code> if an exception table name is invalid or
         *          no table of the selected table groups belongs to a selected period.
         */
        
        public boolean performFinish( ) {
            
            // Every failure path returns this false value. Returning false keeps the wizard open
            // so the user can correct the input.
            boolean canFinish = false;
            Collection periodIDs = getSelectedPeriodMembers( );
            Collection tableGroups = getSelectedTableGroups( );
            Collection summaryReports = getSelectedSummaryReports( );
            
            // check to see if table names are valid, if required
            ArrayList errorList = new ArrayList();
            // Names are checked first, so a reports-only job is still rejected when an enabled
            // exception suffix produces invalid table names.
            errorList.addAll(pageSessions.getExceptionReportInvalidTableNames( ));
            // The message box lists each invalid name in its detail area. Each entry already ends
            // with a newline.
            if (! errorList.isEmpty()) {
                DetailedMessageBox msg = new DetailedMessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
                msg.setText(Resources.getString("MainWindow.txt"));
                msg.setMessage(Resources.getString("DefineCalculateJob.Page_Sessions.Error.ExceptionReport.InvalidNames.txt"));
                msg.appendAllToDetail(errorList);
                msg.open();
                // The user has been told why the wizard stays open.
                return canFinish;
            }

            // can finish if we only have summary reports to calculate
            if (!summaryReports.isEmpty() && tableGroups.isEmpty()) { 
            	// A reports-only job needs no matching between periods and tables. The shortcut
            	// applies only when no table group is selected at all.
            	return true;
            }
            
            // search the selected table groups for a table that belongs to one of the selected periods
            
        	// search the collection of tables groups
        	Iterator iTableGroup = tableGroups.iterator();
        	// It is enough to find one table in any selected group whose period was selected. The
        	// search stops at the first match.
        	while (iTableGroup.hasNext()) {
        		TransactionTableGroup tableGroup = (TransactionTableGroup)iTableGroup.next();
        		Iterator iTable = tableGroup.getTables().iterator();
        		// search the transaction tables in the group
        		while (iTable.hasNext()) {
        			TransactionTable table = (TransactionTable)iTable.next();
        			// Periods are matched by member ID, the same String IDs that the periods page
        			// collects.
        			if (periodIDs.contains(table.getPeriodMemberId())) {
        				// the user selected at least one period from the model
        				// that has an associated transaction table
        				// this is a signal that the user can finish
        				return true;
        			}
        		}
        	}
            
        	// we failed to find a table that supports one of the selected periods
            MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_ERROR);
            msg.setText(Resources.getString("MainWindow.txt"));
            msg.setMessage(Resources.getString("DefineCalculateJob.Error.NoTransactionTable.txt"));
            msg.open();
            // Returns false so the dialog stays open after the error.
            return canFinish;
        }
        
        /**
         * Returns the period member IDs that were selected by the
         * user on page one.
         */
        
        protected Collection getSelectedPeriodMembers( ) {
            // This is the live list kept by the periods page.
            return pagePeriods.getSelectedPeriodMembers( );
        }
        
        /**
         * Returns the table groups that were selected by the
         * user on page two.
         */
         
        protected Collection getSelectedTableGroups( ) {
            return pageTableGroups.getSelectedTableGroups( );
        }

        /**
         * Returns the summary reports that were selected by the
         * user on page three.
         */
         
        protected Collection getSelectedSummaryReports( ) {
        	// The reports page exists only when the model has summary reports. A new empty list
        	// keeps callers free of null checks.
        	if (pageReports != null) {
        		return pageReports.getSelectedSummaryReports( );
        	} else {
        		return new ArrayList();
        	}
        	
        }

        /**
         * Returns the calculate options collected by the
         * user on the last page.
         */
         
        protected ModelCalculateOptions getCalculateOptions( ) {
            // Returns the options object owned by the sessions page.
            return pageSessions.getCalculateOptions( );
        }
        
        /**
         * Initializes the wizard by setting the window title and the 
         * banner image. Then adds all the wizard pages in the order 
         * they should be presented to the user.
         */
        
        private void initialize(IServer server, Model model)  {
            setWindowTitle(Resources.getString("DefineCalculateJob.WizardImpl.txt"));
            // The banner image is shared by all pages unless a page sets its own.
            setDefaultPageImageDescriptor(
                    Application.imageDescriptorFromPlugin(Resources.getString("DefineCalculateJob.WizardImpl.Banner.image")));

            // Each page keeps its own reference to the server and model. The wizard does not share
            // state between pages except through these fields.
            pagePeriods = new Page_Periods(server, model);
            addPage(pagePeriods);

            pageTableGroups = new Page_TableGroups(server, model);
            addPage(pageTableGroups);
            
            // The reports page is added only when there is something to select. pageReports stays
            // null otherwise, and every use of it is guarded.
            if (!model.getSummaryReports().isEmpty()) {
            	pageReports = new Page_Reports(server, model);
            	addPage(pageReports);
            }

            // The sessions page is always last, and performFinish reads its exception settings.
            pageSessions = new Page_Sessions(server, model);
            addPage(pageSessions);

        }
        
        /**
         * Delegates to the sessions page. The value reflects whatever layout work that page has
         * done when this is called, and stays 0 x 0 before its controls are placed.
         */
        public Point getCalculatedSize() {
        	return pageSessions.getCalculatedSize();
        }

        /** The wizard page where period members are gathered. */
        
        private Page_Periods pagePeriods;
        
        /** The wizard page where table groups are gathered. */     
        
        private Page_TableGroups pageTableGroups;

        /** The wizard page where summary reports are gathered. */     
        
        private Page_Reports pageReports;
        
        /** The wizard page that handles the calculate session submittal criteria. */        
        
        private Page_Sessions pageSessions;

    } // end class  WizardImpl
    
    /**
     * Wizard page to select period members. Only period members that have
     * transaction tables in the model are displayed.
     */
    
    static private class Page_Periods extends WizardPage {
    
        /** The name of this wizard page. */
        
        static public final String PageId = "Periods";

        /**
         * Creates the page and sets its format and title. The associated model 
         * is required so only period members that are relevant to the model are 
         * shown.
         */

        public Page_Periods(IServer server, Model model) {
            
            // The page ID is the name the wizard uses to identify this page.
            super(Page_Periods.PageId);
        
            this.server = server;
            // The model supplies the transaction tables whose period IDs make up the list, and the
            // server resolves each ID to its display path.
            this.model = model;
            
            setTitle( Resources.getString("DefineCalculateJob.Page_Periods.Title.txt") );
            setDescription( Resources.getString("DefineCalculateJob.Page_Periods.Description.txt") );
        }

        /**
         * Creates the controls for period member selection. All period members
         * that are relevant to the model passed to the container are shown.
         * They should be checked until the user elects to remove them from 
         * consideration in the calculate job.
         */
    
        public void createControl(Composite parent) {
        
            // The container is created here, not in the constructor, because JFace builds page
            // controls lazily.
            container = new Composite(parent, SWT.NONE);

            // Keeps the name column filling the page width as the dialog is resized.
            container.addControlListener(new ControlListener() {

                public void controlResized(ControlEvent e) {
                    // Subtracting 50 leaves room for the 24-pixel check column, the 9-pixel
                    // margins on each side and the vertical scroll bar. For a 540-pixel container,
                    // the name column becomes 490 pixels.
                    Page_Periods.this.listPeriodMembers.getTable().getColumn(1).setWidth(Page_Periods.this.container.getSize( ).x - 50);
                }
                // Moving the page needs no handling.
                public void controlMoved(ControlEvent e) { }
                
            });

            // The select-all box is checked by fillPeriodList, to match the initial all-checked
            // list.
            selectAllPeriods = new Button(container, SWT.CHECK);
            selectAllPeriods.setText(Resources.getString("DefineCalculateJob.Page_Periods.AllPeriods.button.txt"));
            // Both the normal and the default selection events toggle every row, so keyboard
            // activation behaves like a click.
            selectAllPeriods.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e)       { Page_Periods.this.selectAllPeriods(e); }
                public void widgetDefaultSelected(SelectionEvent e){ Page_Periods.this.selectAllPeriods(e); }               
            });

            Label labelPeriods = new Label(container, SWT.NONE);
            labelPeriods.setText(Resources.getString("DefineCalculateJob.Page_Periods.labelPeriods.txt"));
        
            // SWT.CHECK gives each row a checkbox, which CheckboxTableViewer uses for its checked
            // state.
            Table table = new Table(container, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
            table.setHeaderVisible(false);
            listPeriodMembers = new CheckboxTableViewer(table);
            // Keeps the select-all box consistent with the rows. It is checked only when every row
            // is checked.
            listPeriodMembers.addSelectionChangedListener(new ISelectionChangedListener() {
                public void selectionChanged(SelectionChangedEvent event) {
                    // An empty list has 0 checked and 0 items, so the select-all box becomes
                    // checked in that case.
                    if (Page_Periods.this.listPeriodMembers.getCheckedElements( ).length == Page_Periods.this.listPeriodMembers.getTable( ).getItemCount( )) {
                        Page_Periods.this.resetSelectAllPeriods(true);
                    } else if(Page_Periods.this.listPeriodMembers.getCheckedElements( ).length < Page_Periods.this.listPeriodMembers.getTable( ).getItemCount( )) {
                        Page_Periods.this.resetSelectAllPeriods(false);
                    }
                }
            });
            
            // This listener is the only place single-row changes update selectedPeriodMemberIds.
            // The viewer's own checked state is not read back later.
            listPeriodMembers.addCheckStateListener(new ICheckStateListener() {
                public void checkStateChanged(CheckStateChangedEvent event) {
                    // handle the check or uncheck of the period member object
                    DimensionMember element = (DimensionMember) event.getElement( );
                    // The collection holds member IDs, not DimensionMember objects, because
                    // performFinish compares them with table period IDs.
                    String memberId = element.getId( );
                    if (event.getChecked( )) {
                        // The contains check keeps each ID in the collection only once, even if
                        // the event fires for a row that is already recorded.
                        if (! Page_Periods.this.selectedPeriodMemberIds.contains(memberId))
                            Page_Periods.this.selectedPeriodMemberIds.add(memberId);
                    } else {
                        if (Page_Periods.this.selectedPeriodMemberIds.contains(memberId))
                            Page_Periods.this.selectedPeriodMemberIds.remove(memberId);
                        // Unchecking any single row means not everything is selected, so the
                        // select-all box is cleared right away.
                        Page_Periods.this.resetSelectAllPeriods(false);
                    }
                }
            });
            

            // Column 0 is a fixed 24-pixel column for the checkbox. Column 1 holds the name and is
            // resized with the page.
            TableColumn column0 = new TableColumn(listPeriodMembers.getTable( ), SWT.LEFT);
            column0.setWidth(24);
            // Column data holds the property key that TreeLabels uses. The empty key leaves column
            // 0 without text.
            column0.setData( "" );
            column0.setResizable( false );

    		TableColumn column1 = new TableColumn(listPeriodMembers.getTable( ), SWT.LEFT);
            column1.setWidth(300);
            // The key "name" is what TreeLabels reads for the column 1 text.
            column1.setData( "name" );
    		
            // Form attachments stack the controls top to bottom with 9-pixel margins. The table
            // stretches to fill the remaining space.
            container.setLayout(new FormLayout( ));
            FormData data;
        
            data = new FormData( );
            data.top = new FormAttachment(0, 9);
            data.left = new FormAttachment(0, 9);
            selectAllPeriods.setLayoutData(data);
        
            data = new FormData( );
            data.top = new FormAttachment(selectAllPeriods, 9);
            data.left = new FormAttachment(0, 9);
            labelPeriods.setLayoutData(data);
        
            data = new FormData( );
            data.top = new FormAttachment(labelPeriods, 3);
            // The table is anchored to both the bottom and the right, so it grows with the page
            // and triggers the column resize above.
            data.bottom = new FormAttachment(100, -9);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            listPeriodMembers.getTable( ).setLayoutData(data);
        
            // fill the listbox
            
            try {
                // The list is filled only after the table and its columns exist, because the label
                // provider reads column 1's data key.
                fillPeriodList();
            } catch (ProfitabilityManagementException e) {
                // On a server failure the page is still created. It may show an empty or partly
                // filled list, and the error dialog explains why.
                ExceptionHandler.showPMException(getShell(), Resources.getString("DefineCalculateJob.Fill.Period.List.ERROR.txt"), e);
            }

            // The wizard must be given its control, or it cannot show the page.
            setControl(container);
        }
        
        /**
         * Returns the period member IDs that were selected by the user
         * to use in the calculate operation.
         */
        
        protected Collection getSelectedPeriodMembers( ) {
            // This is the live collection the listeners change, so callers always see the current
            // selection.
            return selectedPeriodMemberIds;
        }
        
        /** Marks or unmarks all items in the <code>CheckBoxTableViewer</code>. */
        
        private void selectAllPeriods(SelectionEvent e) {
            // The event's widget is cast to Button. This handler is meant only for the select-all
            // checkbox.
            if (e.widget != null) {
                boolean enabled = ((Button) e.widget).getSelection( );
                // setAllChecked does not fire check-state events, so the ID collection has to be
                // updated by hand here.
                listPeriodMembers.setAllChecked(enabled);
                if (! enabled) selectedPeriodMemberIds.clear();
                else {
                    // Clearing before adding keeps the collection free of duplicates when
                    // select-all is chosen again.
                    selectedPeriodMemberIds.clear();
                    // periodMemberIds is the distinct list built in fillPeriodList. It is null
                    // until that method has run.
                    selectedPeriodMemberIds.addAll(periodMemberIds);
                }
            }
        }
        
        /**
         * Only the select-all box's visual state changes here. Row check states and the selection
         * collection are left alone.
         */
        private void resetSelectAllPeriods(boolean state) {
            // setSelection in code does not raise a selection event, so this cannot trigger
            // selectAllPeriods.
            selectAllPeriods.setSelection(state);
        }
        
        /**
         * Set up and populate the period member list with all member time ids for the model. 
         * 
         * Extract the time ids from the model table groups and place them into an arraylist 
         * along with an arraylist of the full member path - which is retrieved from the server.
         */
        
        private void fillPeriodList() throws ProfitabilityManagementException {
            
            // start by adding each periodid from each table in each group to the list
            // we will only display those ids rather than every id in the time dimension
            periodMemberIds = new ArrayList( );
            // Only periods referenced by a transaction table appear in the list. The rest of the
            // time dimension is left out.
            Iterator iTableGroup = model.getTransactionTableGroups().iterator();
            while (iTableGroup.hasNext()) {
            	TransactionTableGroup group = (TransactionTableGroup)iTableGroup.next();
            	Iterator iTable = group.getTables().iterator();
            	while (iTable.hasNext()) {
            		TransactionTable table = (TransactionTable)iTable.next();
            		String periodId = table.getPeriodMemberId( );
            		// The ID is kept once, in order of first appearance. Two tables for the same
            		// period yield one row.
            		if (! periodMemberIds.contains(periodId)) {
            			// add id only once
            			periodMemberIds.add(periodId);
            		}
            	}
            }
            
            // default is to check all periods initially
            selectedPeriodMemberIds.addAll( periodMemberIds );

			// Make a list of DimensionMember objects so the tree
			// widget will sort by full member path.
			ArrayList periodMembers = new ArrayList( periodMemberIds.size( ) );
			// Fetches one full display path per distinct period ID. Five periods make five server
			// calls, and any one of them can throw.
			DimensionMemberService service = new DimensionMemberService( server );
			for (Iterator iMemberId = periodMemberIds.iterator( ); iMemberId.hasNext( ); ) {
				String memberId = (String) iMemberId.next( );
				// Each DimensionMember pairs the ID with its full path. The path is used for
				// display and sorting, and the ID is what gets recorded on check.
				periodMembers.add( new DimensionMember( model.getTimeDimension(), 
						                                memberId,
						                                service.fullDisplayPathOfMember(model.getTimeDimension(), memberId) ) );
			}
            
            // fill the listbox with the period member objects
            listPeriodMembers.setContentProvider(new TreeContent( ));
            // The labels use the column data keys "" and "name", in that order.
            TreeLabels labels = new TreeLabels( new String[] { "", (String) listPeriodMembers.getTable( ).getColumn(1).getData( ) } );
            // The item image is drawn in the name column, because the check column is kept narrow.
            labels.setImageColumn( 1 );
            listPeriodMembers.setLabelProvider( labels );
            // Setting the input must come after the content and label providers are set, or the
            // viewer cannot render the rows.
            listPeriodMembers.setInput( periodMembers );

            // default is to check all periods initially
            listPeriodMembers.setAllChecked(true);
        	// The box is set here after the rows are checked, so both start out consistent with
        	// selectedPeriodMemberIds holding every ID.
        	selectAllPeriods.setSelection(true);
        
        }
    
        /** Page container. */
        
        private Composite container = null;
        
        /** Checkbox list of the period members to be included in the calculate job. */
        
        private CheckboxTableViewer listPeriodMembers;

        /** Button to select or deselect all period members. Corresponds to the first button on the form. */
        
        private Button selectAllPeriods;
        
        /** The currently selected period member IDs. */
        
        private Collection selectedPeriodMemberIds = new ArrayList();
        
        /** An <code>ArrayList</code> of period member IDs extracted directly from the model table groups. */
        
        private ArrayList periodMemberIds = null;
        
        /** Connected server that contains the data of interest. */
        
        private IServer server;
        
        /** Target model associated with this calculate operation. */
        
        private Model model;

    } // end class Page_Periods

    
    /**
     * Wizard page to select table groups. The user can specify the table groups
     * to include in the calculate job. The items are displayed in a list and marked
     * as selected. The user can then toggle any listed item to turn OFF consideration
     * in the calculate job.
     * 
     * The list is populated with all table groups provided by the associated model object.
     */
    
    static private class Page_TableGroups extends WizardPage {
    
        /** The name of this wizard page. */
        
        static public final String PageId = "TableGroups";

        /**
         * Creates the page and sets its format and title. The associated model 
         * is required so only table groups that are relevant to the model are 
         * shown.
         */

        public Page_TableGroups(IServer server, Model model) {
            
            // The server is accepted but not kept. This page needs only the model's table groups.
            super(Page_TableGroups.PageId);
        
            this.model = model;
            
            setTitle( Resources.getString("DefineCalculateJob.Page_TableGroups.Title.txt") );
            setDescription( Resources.getString("DefineCalculateJob.Page_TableGroups.Description.txt") );
        }

        /**
         * Creates the controls for table group selection. All table groups
         * of the model are shown and checked initially.
         */
    
        public void createControl(Composite parent) {
        
            // The layout mirrors the periods page: a select-all box, a label, then a checkbox
            // table filling the rest.
            this.container = new Composite(parent, SWT.NONE);

            container.addControlListener(new ControlListener() {

                public void controlResized(ControlEvent e) {
                    // Same width rule as the periods page: container width minus 50 pixels.
                    Page_TableGroups.this.listTableGroups.getTable().getColumn(1).setWidth(Page_TableGroups.this.container.getSize( ).x - 50);
                }
                public void controlMoved(ControlEvent e) { }
                
            });

            selectAllTables = new Button(container, SWT.CHECK);
            // The button text comes from a resource key under the Page_Periods prefix. The key
            // must stay in step with the resource file, not with this class name.
            selectAllTables.setText(Resources.getString("DefineCalculateJob.Page_Periods.AllTables.button.txt"));
            selectAllTables.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e)       { Page_TableGroups.this.selectAllTables(e); }
                public void widgetDefaultSelected(SelectionEvent e){ Page_TableGroups.this.selectAllTables(e); }               
            });

            Label labelTableGroups = new Label(container, SWT.NONE);
            labelTableGroups.setText(Resources.getString("DefineCalculateJob.Page_TableGroups.labelTableGroups.txt"));

            Table table = new Table(container, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        	table.setHeaderVisible( false );
            listTableGroups = new CheckboxTableViewer( table );
            listTableGroups.addSelectionChangedListener(new ISelectionChangedListener() {
                public void selectionChanged(SelectionChangedEvent event) {
                    // The select-all box is checked only when every row is checked. An empty list
                    // also counts as all checked.
                    if(Page_TableGroups.this.listTableGroups.getCheckedElements( ).length == Page_TableGroups.this.listTableGroups.getTable( ).getItemCount( )) {
                        Page_TableGroups.this.resetSelectAllTables(true);
                    }
                    else if(Page_TableGroups.this.listTableGroups.getCheckedElements( ).length < Page_TableGroups.this.listTableGroups.getTable( ).getItemCount( )) {
                        Page_TableGroups.this.resetSelectAllTables(false);
                    }
                }
            });
            
            listTableGroups.addCheckStateListener(new ICheckStateListener() {
                public void checkStateChanged(CheckStateChangedEvent event) {
                    // handle the check or uncheck of the table group object
                    TransactionTableGroup element = (TransactionTableGroup) event.getElement();
                    boolean isSelected = event.getChecked();
                    // Any single uncheck clears the select-all box before the collection is
                    // updated.
                    if (!isSelected) Page_TableGroups.this.resetSelectAllTables(false);
                    // The add and remove logic lives in one helper so the duplicate check is kept
                    // in one place.
                    Page_TableGroups.this.handleTableGroupSelectionListeners(element, isSelected);
                }
            });
            
    		TableColumn column0 = new TableColumn(listTableGroups.getTable(), SWT.LEFT);
            column0.setWidth(24);
            column0.setData( "" );
            column0.setResizable( false );

    		TableColumn column1 = new TableColumn(listTableGroups.getTable(), SWT.LEFT);
            column1.setWidth(300);
            column1.setData( "name" );
    		
            // Same form layout as the periods page, with 9-pixel margins and a stretching table.
            container.setLayout(new FormLayout( ));
            FormData data;
        
            data = new FormData( );
            data.top = new FormAttachment(0, 9);
            data.left = new FormAttachment(0, 9);
            selectAllTables.setLayoutData(data);

            data = new FormData( );
            data.top = new FormAttachment(selectAllTables, 9);
            data.left = new FormAttachment(0, 9);
            labelTableGroups.setLayoutData(data);
        
            data = new FormData( );
            data.top = new FormAttachment(labelTableGroups, 3);
            data.bottom = new FormAttachment(100, -9);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            listTableGroups.getTable( ).setLayoutData(data);
        
            // populate the listbox with all tables groups in the model
            
            fillTableGroupList( );
            
            setControl(container);
            
        }
        
        /**
         * Adds a table group to or removes it from the selected table groups.
         * 
         * @param element  The table group that was checked or unchecked
         * @param isSelected  Whether the table group should be selected or unselected
         */

        private void handleTableGroupSelectionListeners(TransactionTableGroup element, boolean isSelected) {
            // The collection never holds the same group twice.
            if (isSelected) {
                if (! selectedTableGroups.contains(element))
                    selectedTableGroups.add(element);
            } else  {
                // Removal uses equals on the group objects, as defined by TransactionTableGroup.
                if (selectedTableGroups.contains(element)) 
                    selectedTableGroups.remove(element);
            }
        }
        
        /**
         * Returns the collection of table groups that should be included in the
         * calculation operation.
         */
        
        protected Collection getSelectedTableGroups( ) { return selectedTableGroups; }
        
        /** Marks or unmarks all items in the <code>CheckBoxTableViewer</code>. */
        
        private void selectAllTables(SelectionEvent e) {
            // setAllChecked does not raise check-state events, so the collection is rebuilt here
            // to match.
            if (e.widget != null) {
                boolean enabled = ((Button) e.widget).getSelection( );
                listTableGroups.setAllChecked(enabled);
                if (! enabled) {
                    selectedTableGroups.clear( );
                }
                else {
                    // Clearing first prevents duplicates when every group is already selected.
                    selectedTableGroups.clear( );
                    selectedTableGroups.addAll(allTableGroups);
                }
            }
        }
        
        /**
         * Only the box is updated. Calling setSelection in code does not re-enter selectAllTables.
         */
        private void resetSelectAllTables(boolean state) {
            selectAllTables.setSelection(state);
        }
        
        /**
         * Extract the table groups from the model and place them in the <code>listTableGroups</code> list.
         */
        
        private void fillTableGroupList() {
            
            // This copy of the model's groups is the input for the viewer and the source for
            // select-all.
            allTableGroups = new ArrayList( );
            allTableGroups.addAll( model.getTransactionTableGroups() );
            // Every group starts selected, matching the setAllChecked call below.
            selectedTableGroups.addAll(allTableGroups);
            
            listTableGroups.setContentProvider(new TreeContent( ));
            TreeLabels labels = new TreeLabels( new String[] { "", (String) listTableGroups.getTable( ).getColumn(1).getData( ) } );
            labels.setImageColumn( 1 );
            listTableGroups.setLabelProvider( labels );
        	// Setting the input must follow the providers, which read column 1's data key.
        	listTableGroups.setInput( allTableGroups );

        	// default all tables are to be included in the job
        	listTableGroups.setAllChecked(true);
        	// Starts checked, matching the fully checked list.
        	selectAllTables.setSelection(true);
        }
    
        /** The currently selected table groups. */
        
        private Collection selectedTableGroups = new ArrayList( );
        
        /** The <code>ArrayList</code> of all table groups in the model. */
        
        private ArrayList allTableGroups = null;
        
        /** Page container. */
        
        private Composite container = null;
        
        /** Checkbox list of the table groups to include in the job. */
        
        private CheckboxTableViewer listTableGroups;

        /** Button to select or deselect all table groups. */
        
        private Button selectAllTables;  // the first button
        
        /** Target model associated with this calculate operation. */
        
        private Model model;

    } // end class Page_TableGroups
    
    
    /**
     * Wizard page to select reports. The user can specify the reports
     * to include in the calculate job. The items are displayed in a list and marked
     * as selected. The user can then toggle any listed item to turn OFF consideration
     * in the calculate job.
     */
    
    static private class Page_Reports extends WizardPage {
    
        /** The name of this wizard page. */
        
        static public final String PageId = "Reports";

        /**
         * Creates the page and sets its format and title. The associated model 
         * is required so only summary reports that are relevant to the model are 
         * shown.
         */

        public Page_Reports(IServer server, Model model) {
            
            // The server is accepted but not kept. Reports come from the model.
            super(Page_Reports.PageId);
        
            this.model = model;
            
            setTitle( Resources.getString("DefineCalculateJob.Page_Reports.Title.txt") );
            setDescription( Resources.getString("DefineCalculateJob.Page_Reports.Description.txt") );
        }

        /**
         * Creates the controls for report selection. 
         */
    
        public void createControl(Composite parent) {
        
            // Same layout pattern as the other selection pages.
            this.container = new Composite(parent, SWT.NONE);

            container.addControlListener(new ControlListener() {

                public void controlResized(ControlEvent e) {
                    // Same width rule: container width minus 50 pixels.
                    Page_Reports.this.listReports.getTable().getColumn(1).setWidth(Page_Reports.this.container.getSize( ).x - 50);
                }
                public void controlMoved(ControlEvent e) { }
                
            });

            selectAllReports = new Button(container, SWT.CHECK);
            // The text comes from a resource key under the Page_Periods prefix. The key must match
            // the resource file.
            selectAllReports.setText(Resources.getString("DefineCalculateJob.Page_Periods.AllReports.button.txt"));
            selectAllReports.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e)       { Page_Reports.this.selectAllReports(e); }
                public void widgetDefaultSelected(SelectionEvent e){ Page_Reports.this.selectAllReports(e); }               
            });

            Label labelReports = new Label(container, SWT.NONE);
            labelReports.setText(Resources.getString("DefineCalculateJob.Page_Reports.labelReports.txt"));

            Table table = new Table(container, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        	table.setHeaderVisible( false );
            listReports = new CheckboxTableViewer( table );
            listReports.addSelectionChangedListener(new ISelectionChangedListener() {
                public void selectionChanged(SelectionChangedEvent event) {
                    // Keeps the select-all box in step with the rows. It is checked only when all
                    // rows are checked.
                    if(Page_Reports.this.listReports.getCheckedElements( ).length == Page_Reports.this.listReports.getTable( ).getItemCount( )) {
                        Page_Reports.this.resetSelectAllReports(true);
                    }
                    else if(Page_Reports.this.listReports.getCheckedElements( ).length < Page_Reports.this.listReports.getTable( ).getItemCount( )) {
                        Page_Reports.this.resetSelectAllReports(false);
                    }
                }
            });
            
            listReports.addCheckStateListener(new ICheckStateListener() {
                public void checkStateChanged(CheckStateChangedEvent event) {
                    // handle the check or uncheck of the summary report object
                    SummaryReport element = (SummaryReport) event.getElement();
                    if (event.getChecked()) {
                        // The contains check stops a report from being added twice.
                        if (! selectedReports.contains(element))
                        	selectedReports.add( element );
                    } else  {
                        if (selectedReports.contains(element)) 
                        	selectedReports.remove( element );
                    	// Any single uncheck clears the select-all box.
                    	Page_Reports.this.resetSelectAllReports(false);
                    }
                    // Completeness is checked again after every change. If the wizard can no
                    // longer finish, this shows an error box right away.
                    Page_Reports.this.checkForComplete( );
                }
            });
            
    		TableColumn column0 = new TableColumn(listReports.getTable(), SWT.LEFT);
            column0.setWidth(24);
            column0.setData( "" );
            column0.setResizable( false );

    		TableColumn column1 = new TableColumn(listReports.getTable(), SWT.LEFT);
            column1.setWidth(300);
            column1.setData( "name" );
    		
            container.setLayout(new FormLayout( ));
            FormData data;
        
            data = new FormData( );
            data.top = new FormAttachment(0, 9);
            data.left = new FormAttachment(0, 9);
            selectAllReports.setLayoutData(data);

            data = new FormData( );
            data.top = new FormAttachment(selectAllReports, 9);
            data.left = new FormAttachment(0, 9);
            labelReports.setLayoutData(data);
        
            data = new FormData( );
            data.top = new FormAttachment(labelReports, 3);
            data.bottom = new FormAttachment(100, -9);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            listReports.getTable( ).setLayoutData(data);
        
            // populate the listbox with all summary reports in the model
            
            fillReportList( );
            // Runs once after filling. With every report checked by default, canFinish returns
            // true here through the reports branch.
            checkForComplete();
            
            // The control is registered after the completeness check, so a message box from that
            // check is parented to the wizard shell.
            setControl(container);
            
        }
        
        /**
        * The wizard can be flipped to the next page if can finish is true.
        * 
        * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
        */
           public boolean canFlipToNextPage() {
               // Moving on to the sessions page uses the same rule as Finish: at least one report,
               // or both periods and table groups.
               return getWizard().canFinish();
           }
           
        /**
         * Returns the collection of report objects that should be included in the
         * calculation operation.
         */
        
        protected Collection getSelectedSummaryReports( ) { return selectedReports; }
        
        /** Marks or unmarks all items in the <code>CheckBoxTableViewer</code>. */
        
        private void selectAllReports(SelectionEvent e) {
            // setAllChecked does not raise check-state events, so the collection is rebuilt here.
            if (e.widget != null) {
                boolean enabled = ((Button) e.widget).getSelection( );
                listReports.setAllChecked(enabled);
                if (! enabled) {
                    selectedReports.clear( );
                }
                else {
                    // Clearing first keeps the collection free of duplicates.
                    selectedReports.clear( );
                    selectedReports.addAll(allReports);
                }
                // Unchecking all can make the wizard unable to finish if no periods or table
                // groups are chosen either. In that case an error box appears.
                checkForComplete( );
            }
        }
        
        /**
         * Only the box's state changes, and no selection event is raised.
         */
        private void resetSelectAllReports(boolean state) {
            selectAllReports.setSelection(state);
        }
        
        /**
         * Extract the reports from the model and place them in the <code>listReports</code> list.
         */
        
        private void fillReportList() {
            
            // The copy of the model's reports is both the viewer input and the source for
            // select-all.
            allReports = new ArrayList( );
            allReports.addAll( model.getSummaryReports() );
            // Every report starts selected.
            selectedReports.addAll(allReports);
            
            listReports.setContentProvider(new TreeContent( ));
            TreeLabels labels = new TreeLabels( new String[] { "", (String) listReports.getTable( ).getColumn(1).getData( ) } );
            labels.setImageColumn( 1 );
            listReports.setLabelProvider( labels );
        	listReports.setInput( allReports );

        	// default all reports are to be included in the job
        	listReports.setAllChecked(true);
        	// Starts checked to match the fully checked list.
        	selectAllReports.setSelection(true);
        }

    	/**
    	 * Marks the page complete when the wizard can finish. Otherwise
    	 * marks the page incomplete and alerts the user.
    	 */
    	
    	private void checkForComplete( ) {
    		
    		// The wizard-wide canFinish is used, so this page's state depends on the periods and
    		// table groups pages too. An error box opens each time the check fails, even after
    		// every toggle.
    		if (! getWizard().canFinish()) {
                setPageComplete(false);
                MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
                // The title comes from the main application window, not from a resource string.
                msg.setText(Application.getInstance().getWindowTitle());
                msg.setMessage(Resources.getString("DefineCalculateJob.Page_Reports.NoData.txt"));
                msg.open();
    		} else {
    			// Marking the page complete lets the wizard buttons update.
    			setPageComplete(true);
    		}
    		
    	}
    
        /** The list reports that will actually be considered. */        
        
        private Collection selectedReports = new ArrayList( );
        
        /** The <code>ArrayList</code> of reports found in the model. */
        
        private ArrayList allReports = null;
        
        /** Page container. */
        
        private Composite container = null;
        
        /** Checkbox list of the reports to include in the job. */
        
        private CheckboxTableViewer listReports;

        /** Button to select or deselect all reports. */
        
        private Button selectAllReports;  // the first button
        
        /** Target model associated with this calculate operation. */
        
        private Model model;

    } // end class Page_Reports
    
    
    /**
     * Wizard page to specify other calculate options.
     * 
     * <pre>
     *   1) The number of separate tasks for a calculate job to use when processing
     *      the data, also called 'sessions'.
     *   2) Whether plan and actual transactions that do not contain time IDs found
     *      in the target model should be written to a table following the
     *      calculate job.
     *   2a) Suffix to the User-defined unused plan and actual transactions table name. If not
     *       specified, a default value is used.
     *   3) Whether calculated behaviors that do not contain time IDs found
     *      in the target model should be written to a table following 
     *      the calculate job.
     *   3a) Suffix to the appended to the User-defined unused behaviors table name. If not
     *   	 specified, a default value is used.
     *   4) Name of the SAS library where the unused transactions and behaviors output tables 
     *      are to be placed.
     *   5) Whether the model should be validated, and the row count used for it.
     * </pre>
     */
    
    static private class Page_Sessions extends WizardPage {
        
        /**
         * This page's settings feed ModelCalculateOptions and the exception name check in
         * performFinish.
         */
        static public final String PageId = "Sessions";
        
        /** Creates the page with a title and descriptor. */
        
        public Page_Sessions(IServer server, Model model) {
            
            super(Page_Sessions.PageId);
        
            setTitle( Resources.getString("DefineCalculateJob.Page_Sessions.Title.txt") );
            setDescription( Resources.getString("DefineCalculateJob.Page_Sessions.Description.txt") );
            this.server = server;
            this.model = model;
            // The options object is created once per page and changed in place by every control
            // listener. getCalculateOptions returns this same instance.
            selectedCalcOptions = new ModelCalculateOptions(model);
        }

        /** Creates the page container and its components. */
           
        public void createControl(Composite parent) {
        
            this.container = new Composite(parent, SWT.NONE);
            // The resize listener is empty. Page widths here are fixed by calculatedSize instead
            // of resize handling.
            container.addControlListener(new ControlListener() {

                public void controlResized(ControlEvent e) {
                }
                public void controlMoved(ControlEvent e) { }
                
            });
            
            // Initialize the container and the components needed by the container.    	
            createSpinSessionControl( );
            createExceptionReportComponents();
            createQuickCalcComponents();
            // The layout is set after the children exist. The place methods then attach each group
            // to the one above it.
            container.setLayout(new FormLayout( ));
            placeComponents( );

            setControl(container);
        }
    	
        /**
         * Returns the calculate options selected on this page.
         */
        
        public ModelCalculateOptions getCalculateOptions( ) {
            // Returns the live options object that the listeners update.
            return selectedCalcOptions;
        }

        /**
         * Iterate over the table groups and checks the table names for 
         * validity. These validity checks are performed ONLY IF the 
         * user wants exception reports. Only when exception reports are
         * being produced are user-defined tables being created. If
         * there are problems, return a collection that can be displayed
         * back to the user in a 'detailed' message box.
         */
        
        public Collection getExceptionReportInvalidTableNames() {
            Collection errorList = new ArrayList();
            // Uses the groups selected on the table groups page. If that page is unchanged, all
            // groups are checked.
            Collection groups = ((WizardImpl) getWizard()).getSelectedTableGroups();
            // Each enabled exception type checks every selected table with its own suffix. With
            // both enabled, a table can appear twice in the list, once per suffix.
            if (isBehaviorsExceptionSelected) {
                errorList.addAll(getInvalidTablesNames(txtBTablenameSuffix.getText(), groups));
            }
            if (isTransactionsExceptionSelected) {
                errorList.addAll(getInvalidTablesNames(txtTablenameSuffix.getText(), groups));
            }
            // An empty list means no enabled suffix produced an invalid name.
            return errorList;
        }

    	/**
    	 * Returns the width computed when adding all the nested components
    	 * into the wizard page within the various methods that place components.
    	 * The return result is then used by the DefineCalculateJob to set the
    	 * size of the dialog box that will display the wizard.
    	 */
    	
    	public Point getCalculatedSize( ) {
    		// Holds the largest width needed by any row, gathered by the place methods. The height
    		// is never set and stays 0.
    		return calculatedSize;
    	}
        
        /**
         * Iterate over a list of tables groups and the target suffix text. The reason for
         * this method is to build a collection of strings containing table names that
         * are not formatted properly or are longer than legal SAS table names.
         * 
         * @return  a collection of strings each of which represents an invalid name
         */

        private Collection getInvalidTablesNames(String suffix, Collection groups) {
            
            // Each entry ends with a newline so the detail box shows one name per line.
            Collection errorList = new ArrayList();
            Iterator iGroups = groups.iterator();
            while (iGroups.hasNext()) {
                TransactionTableGroup group = (TransactionTableGroup)iGroups.next();
                Iterator iTables = group.getTables().iterator();
                while (iTables.hasNext()) {
                    TransactionTable table = (TransactionTable) iTables.next();
                    // The checked name is the table's output name plus the suffix. The suffix is
                    // used untrimmed, exactly as typed.
                    String exceptionReportName = table.getOutputTableName( ) + suffix;
                    // The length test runs first, so an over-long name is reported once even if it
                    // is also malformed. For example, a 30-character output name plus "_UT" is 33
                    // characters and is rejected. A 29-character name gives exactly 32 and passes
                    // this test.
                    if (exceptionReportName.length() > 32) errorList.add( exceptionReportName
                    		                                              + "\n" );
                    else if (! SASLibrary.isValidSASName(exceptionReportName)) errorList.add( exceptionReportName
                    		                                                                  + "\n" );
                }
            }
            
            // Each table contributes at most one entry per call.
            return errorList;
        }

        /** Initializes the spinner control for the session option. */
        
        private void createSpinSessionControl( ) {
            // The sessions group holds a two-column grid: a wrapping label, then the spinner.
            spinGroup = new Group(this.container, SWT.NONE);
            spinGroup.setText( Resources.getString("DefineCalculateJob.Page_Sessions.Group.Sessions.txt") );
            this.gridSessions = new Composite(spinGroup, SWT.NONE);
            GridLayout layout = new GridLayout( );
            layout.numColumns = 2;
            layout.marginWidth = 2;
            this.gridSessions.setLayout( layout );

            labelSessions = new Label(gridSessions, SWT.WRAP);
            labelSessions.setText( Resources.getString("DefineCalculateJob.Page_Sessions.labelSessions.txt") );
            // The label's natural width can raise the shared label width. This keeps the labels in
            // every group aligned to the widest one.
            largestLabelInPixels = Math.max( largestLabelInPixels, labelSessions.computeSize( -1, -1 ).x );
            spinSessions = new Spinner( gridSessions, SWT.BORDER );
            // At least one session is required. The maximum is the Spinner default.
            spinSessions.setMinimum( 1 );
            // Only selection events update the count. Typed text reaches the options object only
            // through such an event.
            spinSessions.addSelectionListener( new SelectionAdapter(){
            	public void widgetSelected( SelectionEvent e ){
            		numberOfSessions = spinSessions.getSelection();
            		// The options object keeps its own default until the user changes the spinner.
            		// numberOfSessions starts at 1 but is not pushed to the options on creation.
            		selectedCalcOptions.setNumberOfSessions( numberOfSessions );
            	}
            });
        }
        
        /** Initialize the set of components associated with calculate job exception processing. */
        
        private void createExceptionReportComponents( ) {
            this.exceptionGroup = new Group(this.container, SWT.NONE);
            this.exceptionGroup.setText(Resources.getString("DefineCalculateJob.Page_Sessions.Group.Generate.Exceptions.txt"));
            // The exception group holds the transaction, behavior and library controls, laid out
            // by the place methods.
            createFeedbackComponents();
    	}
        
        /**
         * Initialize the components needed to support selection of the choice
         * of plan and actual transactions exceptions, the table name suffix, and the resulting 
         * calculated behavior exceptions. The user has the option of not building these 
         * special exception tables.
         */
        
        private void createFeedbackComponents() {
            // The text controls and library controls must exist before the refresh calls below
            // enable or disable them.
            createTransactionsExceptionComponents();
            createBehaviorsExceptionComponents();
            createSelectLibraryComponents();
            // These calls apply the initial flags: transactions off, behaviors on. That leaves the
            // library controls enabled.
            refreshTransactionsSuffixText();
            refreshBehaviorsSuffixTextAndLibrary();
    	}

        /**
         * Initialize the components needed to support plan and actual transactions
         * exceptions, the table name suffix, and the resulting plan and actual transactions exceptions
         * table.
         */
        
        private void createTransactionsExceptionComponents() {

            this.btnGenerateTransactionExceptions = new Button(exceptionGroup, SWT.CHECK);
            btnGenerateTransactionExceptions.setText(Resources.getString("DefineCalculateJob.Page_Sessions.Button.Generate.Transactions.Exceptions.txt"));
            // The box starts from the field's initial value, false. The listener below flips the
            // field rather than reading the button, so the two stay in step only if they start
            // equal.
            btnGenerateTransactionExceptions.setSelection( isTransactionsExceptionSelected );
            btnGenerateTransactionExceptions.addSelectionListener( new SelectionListener(){
            	public void widgetDefaultSelected( SelectionEvent e ){ widgetSelected( e );	}
            	public void widgetSelected( SelectionEvent e ){
            		// Toggling assumes one event per click. Reading
            		// btnGenerateTransactionExceptions.getSelection() would give the same result
            		// while they are in step.
            		isTransactionsExceptionSelected = !isTransactionsExceptionSelected;
            		refreshTransactionsSuffixText();
            		// The suffix is stored again after the flag changes, because the stored value
            		// depends on both the text and the flag.
            		storeTransactionTableSuffix();
            	}
            });

            lblUnusedXnTbl = new Label(exceptionGroup, SWT.WRAP);
            lblUnusedXnTbl.setText( Resources.getString("DefineCalculateJob.Page_Sessions.Label.Transaction.Tables.Suffix.txt") );
            // This measurement must happen before placement, where the width is used for label
            // alignment.
            largestLabelInPixels = Math.max( largestLabelInPixels, lblUnusedXnTbl.computeSize( -1, -1 ).x );
            txtTablenameSuffix = new Text(exceptionGroup, SWT.BORDER);
            // Setting the text fires no modify listener yet, because none is attached. The
            // explicit call after the listener stores it.
            txtTablenameSuffix.setText( "_UT" );
            
            // set the name suffix that will be used as the basis for the table name
            txtTablenameSuffix.addModifyListener( new ModifyListener( ){
                public void modifyText( ModifyEvent e ){
            		// Every keystroke updates the options, including clearing to empty, which
            		// stores an empty suffix.
            		storeTransactionTableSuffix();
                }
            });
            // Stores the initial state. The flag is false at this point, so the else branch runs.
            storeTransactionTableSuffix();
        }

        /**
         * Create the components needed to support special behaviors exceptions, a table name suffix, 
         * and a behavior tables name.
         */
        
        private void createBehaviorsExceptionComponents() {

            this.btnGenerateBehaviorExceptions = new Button(exceptionGroup, SWT.CHECK);
            btnGenerateBehaviorExceptions.setText(Resources.getString("DefineCalculateJob.Page_Sessions.Button.Generate.Behaviors.Exceptions.txt"));
            // The box starts checked, because behavior exceptions are on by default.
            btnGenerateBehaviorExceptions.setSelection( isBehaviorsExceptionSelected );
            btnGenerateBehaviorExceptions.addSelectionListener( new SelectionListener(){
            	public void widgetDefaultSelected( SelectionEvent e ){ widgetSelected( e ); }
            	public void widgetSelected( SelectionEvent e ){
            		// The field is flipped rather than read from the button, the same as for
            		// transactions.
            		isBehaviorsExceptionSelected = !isBehaviorsExceptionSelected;
            		refreshBehaviorsSuffixTextAndLibrary();
            		// The stored suffix is refreshed after the flag change, because storage
            		// depends on both.
            		storeBehaviorsTableNameSuffix();
            	}
            });
            lblUnusedBehTbl = new Label(exceptionGroup, SWT.WRAP);
            lblUnusedBehTbl.setText( Resources.getString("DefineCalculateJob.Page_Sessions.Label.Behavior.Tables.Suffix.txt") );
            // This can widen the shared label width used when the rows are aligned.
            largestLabelInPixels = Math.max( largestLabelInPixels, lblUnusedBehTbl.computeSize( -1, -1 ).x );
            
            // then setup the suffix that will be appended to the behavior table name
            txtBTablenameSuffix = new Text(exceptionGroup, SWT.BORDER);
            // The default suffix is "_UB". Behavior exceptions are on by default, so this suffix
            // applies from the start.
            txtBTablenameSuffix.setText( "_UB" );
            txtBTablenameSuffix.addModifyListener( new ModifyListener( ){
                public void modifyText( ModifyEvent e ){
                	storeBehaviorsTableNameSuffix();
                }
            });
            
            // Stores the initial state. With the flag true and "_UB" present, only the suffix is
            // set.
            storeBehaviorsTableNameSuffix();
        }

        /**
         * Build the components to support library selection for all tables (behaviors 
         * and transactions) associated with the calculate operation.
         */
        
        private void createSelectLibraryComponents() {
            
            // One row with three columns: label, library name display, and the select button.
            this.gridCompLibrary = new Composite(exceptionGroup, SWT.NONE);
            GridLayout layout = new GridLayout( );
            layout.numColumns = 3;
            layout.makeColumnsEqualWidth = false;
            layout.marginWidth = 2;
            this.gridCompLibrary.setLayout( layout );
            
            Label lblLibrary = new Label(gridCompLibrary, SWT.WRAP);
            lblLibrary.setText( Resources.getString("DefineCalculateJob.Page_Sessions.Label.Exception.Tables.Library.txt") );
            // The label's widthHint below uses the shared width as it stands now. Labels measured
            // later, such as the row count label, do not affect this hint.
            largestLabelInPixels = Math.max( largestLabelInPixels, lblLibrary.computeSize( -1, -1 ).x );
            txtLibrary = new ImageTextLabel(gridCompLibrary, SWT.NONE);
            txtLibrary.setLeftMargin( 3 );
            btnSelectLibrary = new Button(gridCompLibrary, SWT.PUSH);
            btnSelectLibrary.setText( Resources.getString("DefineCalculateJob.Page_Sessions.Button.Exception.Tables.Library.txt") );
            btnSelectLibrary.addSelectionListener( new SelectionListener(){
            	
            	public void widgetDefaultSelected( SelectionEvent e ) { widgetSelected( e ); }
            	
            	public void widgetSelected( SelectionEvent e ){
                		selectLibrary( );
            	}

            });
            
            GridData data;
            
            data = new GridData( );
            data.widthHint = largestLabelInPixels;
            lblLibrary.setLayoutData( data );
            
            // The library name takes all remaining horizontal space.
            data = new GridData(SWT.FILL, SWT.FILL, true, false );
            txtLibrary.setLayoutData( data );
            
            data = new GridData( );
            // The button is at least 76 pixels wide and exactly 23 pixels high, growing wider only
            // if its text needs more.
            data.widthHint = Math.max(76, btnSelectLibrary.computeSize( -1, -1 ).x);
            data.heightHint = 23;
            btnSelectLibrary.setLayoutData( data );
            
            try {
                // The text is still empty at this point, so this fills in the model's analysis
                // table output library and stores it in the options.
                refreshSelectedLibrary( );
            } catch (ProfitabilityManagementException e) {
                // On failure the page is still built, and the library display may stay empty.
                ExceptionHandler.showPMException(getShell(), Resources.getString("DefineCalculateJob.Refresh.Library.ERROR.txt"), e);
            }
        }
        
        /**
         * Creates the group that holds the controls for the validate model
         * option and the associated row count. The placement of these
         * components is done in placeModelValidateControls.
         */
        
        private void createQuickCalcComponents() {
            
            // The group is placed below the exception group by placeModelValidateControls.
            this.quickCalcGroup = new Group(this.container, SWT.NONE);
            this.quickCalcGroup.setText( Resources.getString("DefineCalculateJob.Page_Sessions.Group.Model.Validate.txt") );
            
            // The row count used when the model is validated.
            this.gridCompRowCount = new Composite(quickCalcGroup, SWT.NONE);
            GridLayout layout = new GridLayout( );
            layout.numColumns = 2;
            layout.marginWidth = 2;
            this.gridCompRowCount.setLayout( layout );
            
            Label lblRowCount = new Label(gridCompRowCount, SWT.NONE);
            lblRowCount.setText(Resources.getString("DefineCalculateJob.Page_Sessions.Label.Model.Validate.txt"));
            // Measured after the library row has already fixed its label width, so it can widen
            // the session and exception rows but not the library row.
            largestLabelInPixels = Math.max( largestLabelInPixels, lblRowCount.computeSize( -1, -1 ).x );

            final Spinner spinRowCount = new Spinner( gridCompRowCount, SWT.BORDER );
            // The row count is limited to the range 1 to 10,000,000.
            spinRowCount.setMinimum( 1 );
            spinRowCount.setMaximum( 10000000 );
            // A modify listener is used, so typed values reach the options as well as arrow
            // clicks.
            spinRowCount.addModifyListener( new ModifyListener(){
            	public void modifyText( ModifyEvent e ){
                	selectedCalcOptions.setRowCount( spinRowCount.getSelection( ) );
            	}
            });
            // The spinner starts disabled because validation starts off. The options object's own
            // default for doValidateModel is not written here.
            spinRowCount.setEnabled( isValidateModelSelected );
            
            GridData data;
            
            data = new GridData(SWT.LEFT, SWT.FILL, false, true );
            data.widthHint = largestLabelInPixels;
            lblRowCount.setLayoutData( data );
            
            data = new GridData(SWT.LEFT, SWT.TOP, false, true );
            spinRowCount.setLayoutData( data );
          
            // Check box that turns model validation on and off, together with the row count spinner.
            btnValidateModel = new Button(quickCalcGroup, SWT.CHECK);
            btnValidateModel.setText(Resources.getString("DefineCalcultaeJob.Page_Sessions.Button.Model.Validate.txt"));
            // The box starts unchecked to match isValidateModelSelected, which the listener flips
            // on each click.
            btnValidateModel.setSelection(isValidateModelSelected);
            btnValidateModel.addSelectionListener(new SelectionAdapter( ){
            	public void widgetSelected( SelectionEvent e ){
            		isValidateModelSelected = !isValidateModelSelected;
            		// The spinner is enabled only while validation is on. The stored row count is
            		// kept either way.
            		spinRowCount.setEnabled( isValidateModelSelected );
               		selectedCalcOptions.setDoValidateModel( isValidateModelSelected );
            	}
            });
            
            // This call has no effect. Enabling is handled by the checkbox listener.
            refreshRowCountSpinner( );
        }
        
        /**
         * Lays out the session controls, the exception group with the plan and actual 
         * transactions, behavior and library controls, and the model validate controls
         * in sequence on the page.
         */
        
        private void placeComponents() {

            // Order matters: each group attaches to the bottom of the one placed before it, and
            // the layout data of all children must be set before the next layout.
            placeSessionControls();
            placeExceptionGroupControl();
            placeTransactionsExceptionControls();
            placeBehaviorsExceptionControls();
            placeSelectLibraryControls();
            placeModelValidateControls();
        }
        
        /**
         * Adds the model validate controls below the exception group.
         */
        
        private void placeModelValidateControls() {
            
            FormData data;
            
            data = new FormData();
            // The group spans the page from the left margin to 5 pixels from the right edge.
            data.left = Page_Sessions.outerMarginL;
            data.right = new FormAttachment(100, -5);
            // Sits 9 pixels below the exception group.
            data.top = new FormAttachment(exceptionGroup, 9);
            quickCalcGroup.setLayoutData(data);
            // The group gets its own form layout for the checkbox and the row count grid.
            quickCalcGroup.setLayout(new FormLayout( ));
            
            data = new FormData( );
            data.top = new FormAttachment(0, 9);
            data.left = Page_Sessions.outerMarginL;
            data.right = Page_Sessions.outerMarginR;
            btnValidateModel.setLayoutData(data);
            
            data = new FormData( );
            data.top = new FormAttachment(btnValidateModel, 3);
            data.left = Page_Sessions.outerMarginL;
            data.right = Page_Sessions.outerMarginR;
            data.bottom = Page_Sessions.outerMarginB;
            gridCompRowCount.setLayoutData(data);
    		// Width needed = label width + the grid's preferred width + 18 + 3 for group borders
    		// and spacing. For example, with a 150-pixel label and a 120-pixel grid, this row
    		// needs 291 pixels.
    		calculatedSize.x = Math.max(calculatedSize.x, largestLabelInPixels + gridCompRowCount.computeSize( -1, -1 ).x + 18 + 3);
    	}

    	/**
    	 * Adds the library components grouped set of controls to the overall 
    	 * set of components contained in the container. Called from the placeComponents method.
    	 */

    	private void placeSelectLibraryControls() {
    		
    		FormData data;
    		
            data = new FormData( );
            // The library row sits 9 pixels below the behaviors suffix text and is anchored to the
            // bottom of the exception group.
            data.top = new FormAttachment(txtBTablenameSuffix, 9);
            data.bottom = new FormAttachment(100, 0);
           data.left = Page_Sessions.outerMarginL;
            data.right = new FormAttachment(100, -6);
            gridCompLibrary.setLayoutData( data );
    		// The library display is counted as a fixed 200 pixels. For example, with a 150-pixel
    		// label and an 80-pixel button, this row needs 150 + 200 + 80 + 24 = 454 pixels.
    		calculatedSize.x = Math.max(calculatedSize.x, largestLabelInPixels + 200 + btnSelectLibrary.computeSize( -1, -1 ).x + 18 + 6);
    	}
    	
    	/**
    	 * Adds the behaviors component set to the group of controls for the container. 
    	 * Called from the method placeComponents.
    	 */

    	private void placeBehaviorsExceptionControls() {
    		
    		FormData data;
    		
    		data = new FormData( );
    		// The behaviors checkbox sits 9 pixels below the transactions suffix text, so the
    		// transaction controls must be placed first.
    		data.top = new FormAttachment(txtTablenameSuffix, 9);
    		data.left = Page_Sessions.outerMarginL;
    		data.right = Page_Sessions.outerMarginR;
    		btnGenerateBehaviorExceptions.setLayoutData( data );
    		
    		data = new FormData( );
    		data.top = new FormAttachment(btnGenerateBehaviorExceptions, 3);
    		// The text field starts 3 pixels right of its label, so the label's fixed width below
    		// decides where all suffix fields line up.
    		data.left = new FormAttachment(lblUnusedBehTbl, 3);
    		data.right = Page_Sessions.outerMarginR;
    		txtBTablenameSuffix.setLayoutData( data );
    		
    		data = new FormData( );
    		// The label is nudged 3 pixels below the text field's top to line up the text
    		// baselines.
    		data.top = new FormAttachment(txtBTablenameSuffix, 3, SWT.TOP);
    		data.left = Page_Sessions.outerMarginL;
    		// The label width is the shared width plus 4, so both suffix labels are the same width
    		// and their fields line up.
    		data.width = largestLabelInPixels + 3 + 1;
    		lblUnusedBehTbl.setLayoutData( data );
    		// Width needed = label width + the text field's preferred width + 21.
    		calculatedSize.x = Math.max(calculatedSize.x, largestLabelInPixels + txtBTablenameSuffix.computeSize( -1, -1 ).x + 18 + 3);
    	}

    	/**
    	 * Adds the transactions components grouped set of controls to the overall set of 
    	 * components contained in the container. Called from the placeComponents method.
    	 */

    	private void placeTransactionsExceptionControls() {
    		
    		FormData data;
    		
    		data = new FormData( );
    		// The transactions checkbox is the first row inside the exception group.
    		data.top = new FormAttachment(0, 9);
    		data.left = Page_Sessions.outerMarginL;
    		data.right = Page_Sessions.outerMarginR;
    		btnGenerateTransactionExceptions.setLayoutData( data );
    		
    		data = new FormData( );
    		data.top = new FormAttachment(btnGenerateTransactionExceptions, 3);
    		// The suffix field follows its label, which gets a fixed width below.
    		data.left = new FormAttachment(lblUnusedXnTbl, 3);
    		data.right = Page_Sessions.outerMarginR;
    		txtTablenameSuffix.setLayoutData( data );
    		
    		data = new FormData( );
    		// The same 3-pixel downward nudge as the behaviors label, for baseline alignment.
    		data.top = new FormAttachment(txtTablenameSuffix, 3, SWT.TOP);
    		data.left = Page_Sessions.outerMarginL;
    		data.width = largestLabelInPixels + 3 + 1;
    		lblUnusedXnTbl.setLayoutData( data );
    		// Width needed = label width + the text field's preferred width + 21.
    		calculatedSize.x = Math.max(calculatedSize.x, largestLabelInPixels + txtTablenameSuffix.computeSize( -1, -1 ).x + 18 + 3);
    	}
    	
    	/**
    	 * Adds the exception group set of controls to the overall set of components contained in
    	 * the container. Called from the placeComponents method.
    	 */

    	private void placeExceptionGroupControl() {
    		
    		FormData data;
    		
            data = new FormData( );
            // The exception group sits 9 pixels below the sessions group.
            data.top = new FormAttachment( spinGroup, 9 );
            data.left = Page_Sessions.outerMarginL;
            data.right = new FormAttachment(100, -5);
            exceptionGroup.setLayoutData(data);

            // The group's own form layout is what lets the transaction, behavior and library place
            // methods attach children inside it.
            this.exceptionGroup.setLayout(new FormLayout());
    	}
    	
    	/**
    	 * Adds the session controls grouped set of components to the overall set of components 
    	 * contained in the container. Called from the placeComponents method.
    	 */

    	private void placeSessionControls() {
    		
    		FormData data;
    		
            data = new FormData( );
            // The sessions group is the top row, 3 pixels from the top of the page.
            data.top = Page_Sessions.outerMarginT;
            data.left = Page_Sessions.outerMarginL;
            data.right = new FormAttachment(100, -5);
            spinGroup.setLayoutData(data);

            spinGroup.setLayout(new FormLayout( ));

            // By now every create method has run, so this label width is the final shared width.
            GridData gData = new GridData( );
            gData.widthHint = largestLabelInPixels;
            labelSessions.setLayoutData( gData );
            
            gData = new GridData(SWT.LEFT, SWT.TOP, false, true );
            spinSessions.setLayoutData( gData );

            data = new FormData( );
            data.right = Page_Sessions.outerMarginR;
            data.top = Page_Sessions.outerMarginT;
            data.left = Page_Sessions.outerMarginL;
            // The grid is placed inside the group with the shared outer margins.
            gridSessions.setLayoutData( data );
                	
    		// Width needed = label width + the spinner's preferred width + 21.
    		calculatedSize.x = Math.max(calculatedSize.x, largestLabelInPixels + spinSessions.computeSize( -1, -1 ).x + 18 + 3);
    	}
        
        /** 
         * Opens a dialog that allows the modeler to select a library.
         * Called when the Select Library button is pressed.
         */
        
        private void selectLibrary(){
    		// The library dialog is given the server connection so it can list the libraries
    		// available there.
    		SelectLibrary dlg = new SelectLibrary( getShell( ), server );
    		if( dlg.open( ) == Window.OK ){
    			// The new library replaces the current one only when the user confirms. Cancel
    			// leaves both the display and the options unchanged.
    			unUsedTablesLibrary = dlg.getSelectedLibrary( );
    			try{
    				refreshSelectedLibrary( );
    			} catch( ProfitabilityManagementException e ){
        	        ExceptionHandler.showPMException(getShell(), Resources.getString("DefineCalculateJob.Refresh.Library.ERROR.txt"), e);
    			}
    		}
        }
        
        /** 
         * Shows the selected library, or the output library of the model's analysis table
         * when no library is shown yet, and stores it in the calculate options. This method
         * is called from the createSelectLibraryComponents method and the selectLibrary method.    
         */
    	private void refreshSelectedLibrary( ) throws ProfitabilityManagementException{
    		
    		boolean bLibraryBlank = false;
    		boolean bLibraryMissing = false;

    		// An empty display means no library has been shown yet, so the model's analysis table
    		// output library is used as the default.
    		if( txtLibrary.getText( ) == null || txtLibrary.getText( ).length( ) == 0 ){
                txtLibrary.setText( model.getAnalysisTable( ).getOutputLibrary( ).getName( ) );
                unUsedTablesLibrary = model.getAnalysisTable( ).getOutputLibrary( );
            }
            else{
                // SWT treats '&' in label text as a mnemonic marker, so each '&' is doubled to
                // show it literally.
                txtLibrary.setText( unUsedTablesLibrary.getName().replaceAll( "&", "&&" ) );
                // The tooltip names the repository that holds the library.
                txtLibrary.setToolTipText( 
                	MessageFormat.format(
                		Resources.getString("ModelProperties.Library.Tooltip.fmt"),
                		new Object [] { unUsedTablesLibrary.getRepository().getName() }
                	)
                );
            }

    		// The image reflects the flags set earlier in this method.
    		if ( bLibraryBlank )
    			txtLibrary.setImage( "" );
    		else if ( bLibraryMissing )
    			txtLibrary.setImage( ItemImages.getImagePath( SASLibrary.class, "_Missing", 1 ) );
    		else
    			txtLibrary.setImage( ItemImages.getImagePath( SASLibrary.class, 1 ) );

    		// The options object always receives the library being shown, whether it is the
    		// default or the user's choice.
    		this.selectedCalcOptions.setExceptionSasLibrary( unUsedTablesLibrary );
    	}
    	
        /**
         * Turns on or off the text input control for the behaviors 
         * suffix. This text area should be enabled only when the 
         * checkbox showing that exceptions should be processed is 
         * selected. Called from various methods throughout the class.
         */
        
        private void refreshBehaviorsSuffixTextAndLibrary() {
    		// The library controls are shared by both exception types, so they are refreshed on
    		// either toggle.
    		txtBTablenameSuffix.setEnabled( isBehaviorsExceptionSelected );
    		refreshSelectLibraryComponents( );
    	}
    	
        /**
         * Turns on or off the text input control for the plan and actual transactions 
         * suffix. This text area should be enabled only when the 
         * checkbox showing that exceptions should be processed is 
         * selected. Called from various methods throughout the class.
         */
        
        private void refreshTransactionsSuffixText() {
    		// This also refreshes the shared library controls.
    		txtTablenameSuffix.setEnabled( isTransactionsExceptionSelected );
    		refreshSelectLibraryComponents( );
    	}
    	
        /** 
         * Enables the library controls, which are used for both the transaction tables exception 
         * table and the behavior table exception table, when either of these exception tables
         * is to be generated.
         */
        
        private void refreshSelectLibraryComponents() {
    		// The library controls are enabled when at least one exception table is being
    		// generated.
    		btnSelectLibrary.setEnabled( isTransactionsExceptionSelected || isBehaviorsExceptionSelected );
    		txtLibrary.setEnabled( isTransactionsExceptionSelected || isBehaviorsExceptionSelected );
    	}
    	
        /**
         * Does nothing; the row count spinner is enabled and disabled
         * by the Validate Model checkbox.
         */
    	
        private void refreshRowCountSpinner() {
    	}

        /**
         * Stores the behaviors exception table suffix in the <code>ModelCalculateOptions</code>
         * object, or clears it when the text is empty or the option is turned off.
         */
        
        private void storeBehaviorsTableNameSuffix() {
        	// With text present and the option on, only the suffix is written. The behaviors
        	// generate flag is written only in the else branch.
        	if ( txtBTablenameSuffix.getText( ).length( ) > 0 && isBehaviorsExceptionSelected )
                this.selectedCalcOptions.setBehaviorsExcpetionTableSuffix( txtBTablenameSuffix.getText( ).trim( ) );
        	else{
        		// With empty text or the option off, the options receive the current flag and an
        		// empty suffix.
        		this.selectedCalcOptions.setGenerateBehaviorsExceptionTables( isBehaviorsExceptionSelected );
        		this.selectedCalcOptions.setBehaviorsExcpetionTableSuffix( "" );
        	}
        }
    	
        /**
         * Stores the plan and actual transactions exception table suffix in the
         * <code>ModelCalculateOptions</code> object, or clears it when the text is
         * empty or the option is turned off.
         */
        
        private void storeTransactionTableSuffix() {
        	// The transactions suffix follows the same rule as behaviors: it is stored trimmed
        	// only when non-empty and enabled.
        	if ( txtTablenameSuffix.getText( ).length( ) > 0 && isTransactionsExceptionSelected )
                this.selectedCalcOptions.setTransactionsExceptionTableSuffix( txtTablenameSuffix.getText( ).trim( ) );
        	else{
        		// With empty text or the option off, the current flag is written and the suffix is
        		// cleared.
        		this.selectedCalcOptions.setGenerateTransactionsExceptionTables( isTransactionsExceptionSelected );
        		this.selectedCalcOptions.setTransactionsExceptionTableSuffix( "" );
        	}
        }

        /**
         * Starts at 1, matching the session spinner's minimum.
         */
        private int numberOfSessions = 1;
        /**
         * Labels narrower than 100 pixels still get a 100-pixel column. Create methods can only
         * raise this value.
         */
        private int largestLabelInPixels = 100;
        
        private Spinner spinSessions = null;

        /**
         * These flags must match the initial checkbox states, because the listeners flip them
         * instead of reading the buttons.
         */
        private boolean isTransactionsExceptionSelected = false;
        private boolean isBehaviorsExceptionSelected = true;
        private boolean isValidateModelSelected = false;
        
        /** The library for the exception tables. */
        
        private SASLibrary unUsedTablesLibrary = null;

        /** The connected server. */
        
        private IServer server = null;
        
        /**
         * The model from which the environment will be established. This
         * can be considered an associated model.
         */
        
        private Model model = null;
    	
        /**
         *  The wizard accumulates the options selected by the user into
         *  this object, where they can be processed later.
         */
        
        private ModelCalculateOptions selectedCalcOptions = null;
        
        /** The container for all other components in the wizard page. */
        
        private Composite container = null;

        /**
         * This group is placed on the page directly below the sessions group.
         * The bottom of the sessions group is used to set the top of this group.
         */
        
        private Group exceptionGroup = null;
        
        /**
         * This group is placed on the page to hold the number of sessions spinner
         * control and its label.
         */
        
        private Group spinGroup = null;
        
        /** The label for the session number spinner. */
        
        private Label labelSessions = null;

        /** Shows the library selected for the exception tables. */
        
        private ImageTextLabel txtLibrary = null;
        
        /** Suffix to the name of the table used for unused plan and actual transactions exception reporting. */
        
        private Text txtTablenameSuffix = null;
        
        /** Suffix for calculated behavior exception tables. */
        
        private Text txtBTablenameSuffix = null;
    	
    	/**
    	 * Holds the sessions label and spinner in a two-column grid.
    	 */
    	private Composite gridSessions = null;

    	/**
    	 * Holds the library label, name display and button in a three-column grid.
    	 */
    	private Composite gridCompLibrary = null;
    	
        /** Tables library select button. */
        
        private Button btnSelectLibrary = null;
        
        /** Transactions exception tables checkbox */
        
        private Button btnGenerateTransactionExceptions = null;
        
        /** Label to the Suffix to the name of the table used for unused plan and actual transactions 
         * exception reporting. 
         */
        
        private Label lblUnusedXnTbl = null;
        
        /** Behaviors exception tables checkbox */
        
        private Button btnGenerateBehaviorExceptions = null;
        
        /** Label to the Suffix to the name of the table used for unused behaviors exception reporting. */
        
        private Label lblUnusedBehTbl = null;

        /** Contains all the components for model validation. */
        
        private Group quickCalcGroup = null;
        
        /** Validate model checkbox. */
        
        private Button btnValidateModel = null;
        
        /** Holds the row count label and spinner. */
        
        private Composite gridCompRowCount = null;

    	/** The <code>Point</code> calculated for the size of the page. */
    	
		private Point calculatedSize = new Point(0, 0);

    	
        /**
         * Left margin of 3 pixels, shared by every row on this page.
         */
        private static final FormAttachment outerMarginL = new FormAttachment( 0, 3 );
        /**
         * Right margin of 9 pixels from the far edge.
         */
        private static final FormAttachment outerMarginR = new FormAttachment( 100, -9 );
        /**
         * Attaches to the bottom edge with no offset.
         */
        private static final FormAttachment outerMarginB = new FormAttachment( 100, 0 );
        /**
         * Top margin of 3 pixels.
         */
        private static final FormAttachment outerMarginT = new FormAttachment( 0, 3 );

    } // end of Page_Sessions class
    
} // end class DefineCalculateJob
