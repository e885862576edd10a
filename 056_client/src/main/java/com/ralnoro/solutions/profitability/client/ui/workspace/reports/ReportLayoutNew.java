/*
 * Runs a one-page wizard that creates a report layout for a given report hierarchy. WizardImpl
 * builds the ReportLayout with the active model, the hierarchy and a default name. The page edits
 * it through content reused from the layout properties dialog, committing GUI values into the
 * layout on every status update. Finish is enabled while the layout validates against the server,
 * its table is not already in use and the content records no table validation error. Pressing
 * Finish also checks that the table is compatible with the hierarchy and keeps the dialog open
 * with a message if not; the caller reads the result from getReportLayout.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ReportLayoutNew extends WizardDialog
{
	/////////////////////////////////////////////////////////////////////////////
	//  Constructor
	/////////////////////////////////////////////////////////////////////////////

	@SuppressWarnings("synthetic-access")
	public ReportLayoutNew(Shell parentShell, IWorkspaceManager workspaceManager, ReportHierarchy hierarchy)
	{
		// The wizard is built here and handed to the dialog, so the casts to WizardImpl below
		// hold.
		super(parentShell, new WizardImpl(workspaceManager, hierarchy));
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	//  WizardDialog
	/////////////////////////////////////////////////////////////////////////////
	
	public ReportLayout getReportLayout()
	{
		// Returns the layout created with the wizard; the page commits GUI values into it as they
		// change.
		return ((WizardImpl)getWizard()).getReportLayout();
	}

	public int getShellStyle()
	{
		return (SWT.APPLICATION_MODAL | SWT.BORDER | SWT.MAX | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
	}
	
	/**
	 * Sets the icon and the starting and minimum sizes, then centers the shell on its parent.
	 * createContents may later enlarge the size.
	 */
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);

		// set shell attributes
		newShell.setImage(
			Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("ReportsWorkspace.ReportLayoutArea.NewLayout.image")).createImage() );	
		newShell.setSize(windowSize);
		newShell.setMinimumSize(ShellSize_Minimum);
		FormUtil.centerShellOnParent(getParentShell(), newShell);
	}
	
	/**
	 * Takes the larger of the default and the content's calculated size on each axis. A calculated
	 * 600 by 500 turns the 640 by 420 default into 640 by 500, which windowSize keeps.
	 */
	protected Control createContents(Composite parent)
	{
		Control control = super.createContents(parent);
		Point calculatedSize = ((WizardImpl)getWizard()).page.content.getCalculatedSize(); 
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);
		parent.getShell().setSize(windowSize);
		return control;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	//  WizardImpl
	/////////////////////////////////////////////////////////////////////////////
	
	public static class WizardImpl extends Wizard
	{
		/////////////////////////////////////////////////////////////////////////////
		//  Constructor
		/////////////////////////////////////////////////////////////////////////////
	
		public WizardImpl(IWorkspaceManager workspaceManager, ReportHierarchy hierarchy)
		{
			// Both fields are set before initialize because initialize attaches hierarchy to the
			// new layout.
			this.workspaceManager = workspaceManager;
			this.hierarchy = hierarchy;
			initialize(workspaceManager);
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Wizard
		/////////////////////////////////////////////////////////////////////////////
		
		public ReportLayout getReportLayout()
		{
			return reportLayout;
		}
		
		/**
		 * A failed compatibility check shows its message on the page, marks the page incomplete
		 * and returns false, which keeps the dialog open.
		 */
		public boolean performFinish()
		{
			// verify that the selected table is compatible with the hierarchy
			ValidationContext layoutValid = page.content.isHierarchyCompatible();
			if (layoutValid.isValid()) return true;
			
			layoutValid.setPageMessage(page);
			page.setPageComplete(false);
			return false;			
		}
		
		/**
		 * Checks run in order, and any failure disables Finish: first layout validity against the
		 * server, then whether the selected table is already used, then any error text left by
		 * table validation. An exception during the checks is logged and also disables Finish.
		 */
		public boolean canFinish()
		{
			try
			{
				if (!reportLayout.isValid(workspaceManager.getServer()))
					return false;
				
				// the selected table must not already be in use
				if (reportLayout.doesTableExist(page.content.selectedPhysicalTable.getPhysicalTable()))
					return false;
				
				// A non-empty error string means the last table validation failed.
				if (page.content.tableValidatedError.length() > 0)
					return false;
				
				// all is well
				return true;
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("cannot validate report layout table");
				e.printStackTrace();
				return false;
			}
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Initialize
		/////////////////////////////////////////////////////////////////////////////
		
		private void initialize(IWorkspaceManager workspaceManager)
		{
			// The layout is created before the page, which keeps a reference to it and edits it
			// directly.
			reportLayout = new ReportLayout();
			reportLayout.setModel(workspaceManager.getActiveModel());
			reportLayout.setReportHierarchy(hierarchy);
			reportLayout.setName(Resources.getString("ReportLayoutNew.DefaultName.txt"));
			
			setWindowTitle(Resources.getString("ReportLayoutNew.WizardImpl.txt"));
	        setDefaultPageImageDescriptor(
	           		Application.imageDescriptorFromPlugin(Resources.getString("ReportLayoutNew.WizardImpl.Banner.image")) );
			
	        page = new Page_Information(workspaceManager, reportLayout);
	        addPage(page);
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Instance Variables
		/////////////////////////////////////////////////////////////////////////////
		
		private IWorkspaceManager workspaceManager;
		/**
		 * Attached to the new layout in initialize.
		 */
		private ReportHierarchy hierarchy = null;
		private ReportLayout reportLayout;
		/**
		 * The only page, used to reach its content for validation and sizing.
		 */
		private Page_Information page = null;	
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	//
	//  Class Page_Information
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////

	private static class Page_Information extends WizardPage
	{
		/////////////////////////////////////////////////////////////////////////////
		//  Constructor
		/////////////////////////////////////////////////////////////////////////////
		
		public Page_Information(IWorkspaceManager workspaceManager, ReportLayout reportLayout)
		{
			super(PageId);

			this.workspaceManager = workspaceManager;
			this.reportLayout = reportLayout;
			
			setTitle(Resources.getString("ReportLayoutNew.Page_Information.Title.txt"));
			setDescription(Resources.getString("ReportLayoutNew.Page_Information.Description.txt"));				
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  WizardPage
		/////////////////////////////////////////////////////////////////////////////
		
		public void createControl(Composite parent)
		{
			// The content sits inside a container with a 9-pixel margin on the top, left and
			// right, and none at the bottom.
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, workspaceManager, reportLayout, this);
			
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);
			
			setControl(container);
		}
	    
		public boolean canFlipToNextPage()
	    { 
	        // Both the base page rules and the content's name and table rules must hold.
	        return super.canFlipToNextPage() && content.canFlipToNextPage();
	    }

		public void setVisible(boolean visible)
		{
			// Selecting the whole default name lets the user replace it just by typing.
			super.setVisible(visible);
			
			if (visible)
			{
				// initially select and focus the name
				Text txtName = (Text)content.getNameControl();  
				txtName.setSelection(0, txtName.getText().length());
				txtName.setFocus();
			}
		}

		
		/////////////////////////////////////////////////////////////////////////////
		//  Class Content
		/////////////////////////////////////////////////////////////////////////////
		
		private static class PageContent extends ReportLayoutProperties.Page_GeneralContent
		{
			public PageContent(Composite parent, IWorkspaceManager workspaceManager, ReportLayout selected, WizardPage page)
			{
				// page must be stored before updatePageStatus, which uses it for the message and
				// the wizard's buttons.
				super(parent, workspaceManager, selected);
				
				this.page = page;
				updatePageStatus();
			}
		    
			public boolean canFlipToNextPage()
		    {
		        // The null check comes before the length check, so an unselected table gives false
		        // instead of throwing.
		        return ((reportLayout.getName().length() > 0)										// has a name
					&& !reportLayout.doesNameExist(reportLayout.getName())							// name is not already in use
					&& reportLayout.getSasTableName() != null && reportLayout.getSasTableName().length() > 0);	// table for layout is selected
		    }
			
			public Control getNameControl()
			{
				// Exposes the inherited name field so the page can select and focus it.
				return txtName;
			}
			
			/**
			 * Commits the GUI values first, so the validation message and the button states below
			 * read the current entries from the layout. This includes canFinish and
			 * canFlipToNextPage. Buttons are refreshed only once the container shows a page.
			 */
			protected void updatePageStatus()
			{
				commitChanges();

				updateErrorMessage();
				
				// update wizard buttons
				if (page.getWizard().getContainer().getCurrentPage() != null)
					page.getWizard().getContainer().updateButtons();
			}
			
			private void updateErrorMessage()
			{
				// The validation result writes its own message onto the page.
				isValid().setPageMessage(page);
			}

			private WizardPage page;
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Instance Variables
		/////////////////////////////////////////////////////////////////////////////
		
		public static final String PageId = "Information";
		private IWorkspaceManager workspaceManager;
		private ReportLayout reportLayout;
		private PageContent content;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	//  Instance Variables
	/////////////////////////////////////////////////////////////////////////////

	private Point windowSize = new Point(640, 420);	
	/**
	 * Smallest size the shell may be resized to. The 640 by 420 starting size above may grow in
	 * createContents.
	 */
	private static final Point ShellSize_Minimum = new Point( 500 , 300 );
	
	/**
	 * Receives the error when the finish check throws.
	 */
	private static final Log log = LogFactory.getLog(ReportLayoutNew.class);
	
}
