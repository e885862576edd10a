/*
 * Runs a one-page wizard that creates a new report hierarchy. WizardImpl builds the
 * ReportHierarchy up front with the workspace's active model and a default name. The page edits
 * that same object through content reused from the hierarchy properties dialog. Finish is enabled
 * only while the content validates and its selected table is neither an existing hierarchy table
 * nor a dimension table. Pressing Finish commits the GUI values into the hierarchy, which the
 * caller reads from getReportHierarchy once the dialog closes; the window also grows to fit the
 * content's calculated size.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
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

public class ReportHierarchyNew extends WizardDialog
{
	/////////////////////////////////////////////////////////////////////////////
	//  Constructor
	/////////////////////////////////////////////////////////////////////////////

	@SuppressWarnings("synthetic-access")
	public ReportHierarchyNew(Shell parentShell, IWorkspaceManager workspaceManager)
	{
		// The wizard is built here and handed to the dialog, so getWizard returns this WizardImpl
		// and the casts below hold.
		super(parentShell, new WizardImpl(workspaceManager));
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	//  WizardDialog
	/////////////////////////////////////////////////////////////////////////////
	
	public ReportHierarchy getReportHierarchy()
	{
		// Returns the object created with the wizard. Its fields hold the GUI values only after
		// performFinish has committed them.
		return ((WizardImpl)getWizard()).getReportHierarchy();
	}

	/**
	 * Modal, resizable and maximizable, with a title bar and a close box.
	 */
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
			Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("ReportsWorkspace.ReportLayoutArea.NewHierarchy.image")).createImage() );	
		newShell.setSize(windowSize);
		newShell.setMinimumSize(ShellSize_Minimum);
		FormUtil.centerShellOnParent(getParentShell(), newShell);
	}
	
	/**
	 * Enlarges the shell once the page content exists and can report the size it needs, taking the
	 * larger value on each axis. For a calculated 700 by 350, the 640 by 400 default becomes 700
	 * by 400, and windowSize keeps that result.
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
	
		public WizardImpl(IWorkspaceManager workspaceManager)
		{
			initialize(workspaceManager);
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Wizard
		/////////////////////////////////////////////////////////////////////////////
		
		public ReportHierarchy getReportHierarchy()
		{
			return reportHierarchy;
		}
		
		/**
		 * Commits the edited values and always lets the dialog close, since all checks happen in
		 * canFinish.
		 */
		public boolean performFinish()
		{
			// commit any changes made in the GUI
			page.content.commitChanges();			

			return true;
		}
		
		/**
		 * The checks short-circuit in the order shown, so the table checks run only for valid
		 * content. If a check throws, the error is logged and Finish stays disabled.
		 */
		public boolean canFinish()
		{
			try
			{
				// hierarchy is valid
				return page.content.isValid().isValid()
					// table for hierarchy being created must not already exist
					&& !reportHierarchy.doesTableExist(page.content.selectedPhysicalTable)
					// table for hierarchy being created must not already be used by another dimension
					&& !page.content.isTableUsedAsDimensionTable();
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("cannot validate report hierarchy table");
				e.printStackTrace();
				return false;
			}
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Initialize
		/////////////////////////////////////////////////////////////////////////////
		
		private void initialize(IWorkspaceManager workspaceManager)
		{
			// The hierarchy exists before the page is built because the page keeps a reference to
			// it.
			reportHierarchy = new ReportHierarchy();
			reportHierarchy.setModel(workspaceManager.getActiveModel());
			reportHierarchy.setName(Resources.getString("ReportHierarchyNew.DefaultName.txt"));
			
			setWindowTitle(Resources.getString("ReportHierarchyNew.WizardImpl.txt"));
	        setDefaultPageImageDescriptor(
	           		Application.imageDescriptorFromPlugin(Resources.getString("ReportHierarchyNew.WizardImpl.Banner.image")) );
			
	        page = new Page_Information(workspaceManager, reportHierarchy);
	        addPage(page);
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  Instance Variables
		/////////////////////////////////////////////////////////////////////////////
		
		private ReportHierarchy reportHierarchy;
		/**
		 * The only page, also used to reach its content when validating and sizing.
		 */
		private Page_Information page;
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
		
		public Page_Information(IWorkspaceManager workspaceManager, ReportHierarchy reportHierarchy)
		{
			super(PageId);

			this.workspaceManager = workspaceManager;
			this.reportHierarchy = reportHierarchy;
			
			setTitle(Resources.getString("ReportHierarchyNew.Page_Information.Title.txt"));
			setDescription(Resources.getString("ReportHierarchyNew.Page_Information.Description.txt"));				
		}
		
		
		/////////////////////////////////////////////////////////////////////////////
		//  WizardPage
		/////////////////////////////////////////////////////////////////////////////
		
		public void createControl(Composite parent)
		{
			// The content sits inside a container with a 9-pixel margin on the top, left and
			// right, and none at the bottom.
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, workspaceManager, reportHierarchy, this);
			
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
	        // Both the base page rules and the content's name rule must hold.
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
		
		private static class PageContent extends ReportHierarchyProperties.Page_GeneralContent
		{
			public PageContent(Composite parent, IWorkspaceManager workspaceManager, ReportHierarchy selected, WizardPage page)
			{
				// page is stored before updatePageStatus, which needs it to set the message and
				// reach the wizard's container.
				super(parent, workspaceManager, selected);
				
				this.page = page;
				updatePageStatus();
			}
		    
			public boolean canFlipToNextPage()
		    {
		        // Requires a non-empty name that doesNameExist does not report as taken.
		        return ((reportHierarchy.getName().length() > 0)	// hierarchy has a name
					&& !reportHierarchy.doesNameExist(reportHierarchy.getName())	// name is not already in use
					);
		    }
			
			public Control getNameControl()
			{
				// Exposes the inherited name field so the page can select and focus it.
				return txtName;
			}
			
			protected void updatePageStatus()
			{
				// Refreshes the page message from the content's validation result. Buttons are
				// refreshed only once the container shows a page, so calls made before any page is
				// shown set only the message.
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
		private ReportHierarchy reportHierarchy;
		private PageContent content;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	//  Instance Variables
	/////////////////////////////////////////////////////////////////////////////

	PhysicalTable
		priorSelectedTable = null;
	/**
	 * Starting size; createContents may enlarge it and keeps the enlarged value.
	 */
	private Point windowSize = new Point(640, 400);	
	/**
	 * Smallest size the shell may be resized to.
	 */
	private static final Point ShellSize_Minimum = new Point( 550 , 300 );
	
	/**
	 * Receives the error when the finish check throws.
	 */
	private static final Log log = LogFactory.getLog(ReportHierarchyNew.class);
	
}
