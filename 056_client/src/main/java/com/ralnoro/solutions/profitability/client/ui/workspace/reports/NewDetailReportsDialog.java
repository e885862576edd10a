/*
 * A modal wizard that builds a new DetailReport for the workspace's active model. WizardImpl
 * creates the report, attaches an upgrade entry and adds three pages (general information,
 * dimensions, measures), and all of them edit that same report object. Each page wraps a content
 * composite from DetailReportsProperties whose updatePageStatus commits edits, shows the
 * validation message on the page and refreshes the wizard buttons. The dimensions content
 * registers as a column selection listener on WizardImpl, which passes on calls to
 * fireColumnSelectionListeners. performFinish saves nothing, so callers read the result through
 * getDetailReport.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.IColumnSelectionListener;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.IPageInteraction;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportUpgrade;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
import org.eclipse.swt.widgets.Table;

/**
 * This dialog is the entry point that enables adding a new DetailReport to
 * the active Model.
 * The wizard shows the pages General, Dimensions and Measures.
 * 
 * @see IReportSpecification
 * @see Resources
 */
public class NewDetailReportsDialog extends WizardDialog
{
	public NewDetailReportsDialog(
		Shell parentShell, IWorkspaceManager workspaceManager)
	{
		// WizardImpl builds the report and all three pages in its constructor, so they exist
		// before the dialog creates any controls.
		super(parentShell, new WizardImpl(workspaceManager));
	}

	public DetailReport getDetailReport()
	{
		// performFinish commits nothing, so this is the only way the edited report leaves the
		// dialog.
		return ((WizardImpl)getWizard()).getDetailReport();
	}	
	
	@Override
	public int getShellStyle()
	{
		// Resizable, application-modal shell with close and maximize buttons but no minimize.
		return
			SWT.CLOSE | SWT.MAX | SWT.RESIZE | SWT.TITLE |
			SWT.BORDER | SWT.APPLICATION_MODAL;
	}

	@Override
	protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setImage(
        	Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("ReportsWorkspace.DetailReportsArea.ConfigureReports.image")).createImage());
        // windowSize is static, so a new dialog starts at the largest size that any earlier dialog
        // grew it to.
        newShell.setSize(windowSize);
        newShell.setMinimumSize(ShellSize_Minimum);
        // Centering runs after the size is set, so it uses the final shell size.
        FormUtil.centerShellOnParent(getParentShell(), newShell);
    }	

	@Override
	protected Control createContents(Composite parent)
	{
		Control control = super.createContents(parent);
		
		/*
		 * The window size is enlarged to the calculated size of the first page
		 * and is kept for later dialogs.
		 */
		Point calculatedSize = ((WizardImpl)getWizard()).page.content.getCalculatedSize();
		// Grows each axis separately and never shrinks: a stored 580x420 with a first page needing
		// 700x380 becomes 700x420. The static Point is changed in place, so later dialogs keep the
		// new size.
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);
		parent.getShell().setSize(windowSize);
		
		return control;
	}
	
	/**
	 * 
	 * Variables
	 */
	private static Point windowSize = new Point(580, 420);
	private static final Point ShellSize_Minimum = new Point(580, 420);	

	private static class Page_Information
		extends WizardPage
	{
		public Page_Information(IWorkspaceManager workSpaceManager, DetailReport detailReport, IPageInteraction pageInteraction)
		{
			super(pageId);
			this.workSpaceManager = workSpaceManager;
			this.detailReport = detailReport;
			this.pageInteraction = pageInteraction;
			setTitle(Resources.getString("DetailReportNew.Page_General.Title.txt"));
			setDescription(Resources.getString("DetailReportNew.Page_General.Description.txt"));
		}

		@Override
		public boolean canFlipToNextPage()
		{
			// Delegates to the content, which only exists after createControl has run.
			return this.content.canFlipToNextPage();
		}	
		
		@Override
		public void setVisible(boolean visible)
		{
			super.setVisible(visible);
			return;
		}

		public void createControl(Composite parent)
		{
			Composite container = new Composite(parent, SWT.NONE);
			this.content = new PageContent(container, this.workSpaceManager, this.detailReport, this, this.pageInteraction);
			this.content.setIsPropertiesPage(false);
			// Runs once at creation so the page shows its validation message immediately. The
			// button refresh inside it is skipped because the container has no current page yet.
			this.content.updatePageStatus();
			
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			// Insets the content 9 pixels from the top, left and right and lets it reach the
			// bottom edge.
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			this.content.setLayoutData(data);

			setControl(container);

			return;
		}
		
		private static class PageContent extends DetailReportsProperties.Page_GeneralContent
		{
			private WizardPage page;
			
			public PageContent(Composite parent, IWorkspaceManager workspaceManager, DetailReport detailReport, WizardPage page, IPageInteraction pageInteraction)
			{
				super(parent, workspaceManager, detailReport);
				this.page = page;
			}
			
			public boolean canFlipToNextPage()
			{
				/*
				 * Check to see if the layout has been chosen and if the Layout Hierarchy Table and Dimension Table still exist
				 */
				try
				{
					// The null checks come first so the isTableMissing calls never run on a
					// missing layout or hierarchy. Either existence check may throw, and that also
					// blocks Next.
					if ((this.selectedColumn == null)
						||(this.layoutTable == null)
						||(this.hierarchyTable == null)
						|| (this.layoutTable.isTableMissing())
						|| (this.hierarchyTable.getDimensionTable().isTableMissing()))
					{
						/*
						 * return false when
						 *      no column has been selected
						 * or   no layout defined
						 * or   no hierarchy defined on this column
						 * 
						 * or if table no longer exists
						 */
						return false;
					}
				} catch (ProfitabilityManagementException e)
				{
					return false;
				}
				return true;
			}
			
			public Control getButtonControl()
			{
				/**
				 * Empty Implementation
				 */
				return null;
			}
			
			@Override
			protected ValidationContext isValid()
			{
				return super.isValid();
			}

			@Override
			public void commitChanges()
			{
				super.commitChanges();
			}

			@Override
			protected void updatePageStatus()
			{
				// Commits first so that validation and the button state see the user's latest
				// edits.
				commitChanges();
				updateErrorMessage();
				// While the dialog is still being built getCurrentPage is null, and updateButtons
				// is skipped.
				if (this.page.getWizard().getContainer().getCurrentPage() != null)
				{
					this.page.getWizard().getContainer().updateButtons();
				}
			}
			
			private void updateErrorMessage()
			{
				isValid().setPageMessage(this.page);
			}
		}

		/**
		 * 
		 * Variables
		 * 
		 */
		private PageContent content;
		private DetailReport detailReport;
		private IWorkspaceManager workSpaceManager;
		private IPageInteraction pageInteraction;

		public static final String pageId = "General";
	}
	
	private static class Page_Measures
		extends WizardPage
	{
		public Page_Measures(IWorkspaceManager workspaceManager, DetailReport detailReport)
		{
			super(pageId);
			this.workspaceManager = workspaceManager;
			this.detailReport = detailReport;
			setTitle(Resources.getString("DetailReportNew.Page_Measures.Title.txt"));
			setDescription(Resources.getString("DetailReportNew.Page_Measures.Description.txt"));
		}

        public void createControl(Composite parent)
        {
			Composite container = new Composite(parent, SWT.NONE);
			this.content = new PageContent(container, this.workspaceManager, this.detailReport, this);
			
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			this.content.setLayoutData(data);

			setControl(container);

			return;
        }	
        
		@Override
		public void setVisible(boolean visible)
		{
			super.setVisible(visible);
			
			if (visible)
			{
				Table table = (Table)this.content.getTableControl();
				// Each time the page is shown, selects the row at index 1 (the second row) of the
				// measures table and gives the table focus.
				table.setSelection(1);
				this.content.getTableControl().setFocus();				
			}
			
			return;
		}        
        
		private static class PageContent extends DetailReportsProperties.Page_MeasuresContent
		{
			public PageContent(Composite parent, IWorkspaceManager workspaceManager, IReportSpecification selected, WizardPage page)
			{
				// The cast means only a DetailReport may be passed; any other IReportSpecification
				// fails here.
				super(parent, workspaceManager, (DetailReport)selected);
				this.page = page;
				// Called in the constructor so the message and buttons reflect the report as soon
				// as the page is built.
				updatePageStatus();
			}
			
			public boolean canFlipToNextPage()
			{
				// Next is enabled only after at least one measure has been added to the report.
				return this.report.getMeasures().size() > 0;
			}
			
			@Override
			public void updatePageStatus()
			{
				commitChanges();
				updateErrorMessage();

				if (this.page.getWizard().getContainer().getCurrentPage() != null)
				{
					this.page.getWizard().getContainer().updateButtons();
				}
				
				return;
			}
			
			public Control getTableControl()
			{
				return this.tblMeasures;
			}
			
			private void updateErrorMessage()
			{
				isValid().setPageMessage(this.page);
			}
			
			private WizardPage page;
		}
		
        private PageContent content;
		private DetailReport detailReport;
		private IWorkspaceManager workspaceManager;

		public static String pageId = "Measures";
	}

	private static class Page_Dimensions
		extends WizardPage
	{
		public Page_Dimensions(IWorkspaceManager workspaceManager, DetailReport detailReport, IPageInteraction pageInteraction )
		{
			super(pageId);
			this.workspaceManager = workspaceManager;
			this.detailReport = detailReport;
			this.pageInteraction = pageInteraction;
			setTitle(Resources.getString("DetailReportNew.Page_Dimensions.Title.txt"));
			setDescription(Resources.getString("DetailReportNew.Page_Dimensions.Description.txt"));
		}

	    @Override
        public boolean canFlipToNextPage()
        {
		    // Next depends on the content's ValidationContext, the same result that produces the
		    // page message.
		    return this.content.canFlipToNextPage();
        }
		
		public void createControl(Composite parent)
		{
			Composite container = new Composite(parent, SWT.NONE);
			this.content = new PageContent(container, this.workspaceManager, this.detailReport, this, this.pageInteraction);
			
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			this.content.setLayoutData(data);

			setControl(container);
			
			return;
		}

		@Override
		public void setVisible(boolean visible)
		{
			super.setVisible(visible);
			
			if (visible)
			{
				try
                {
					// Reloads the dimension state from the report's current transaction table
					// column each time the page is shown. The steps run in order: column, level
					// list, level table, then status.
					this.content.setSelectedColumn(this.detailReport.getTransactionTableColumn());
					this.content.fillDimensionLevelList();
					this.content.refreshDimensionLevelTable();
	                this.content.updatePageStatus();
                } 
				catch (ProfitabilityManagementException ex)
                {
					// On failure the error is only logged and printed, and the page is still shown
					// with row 2 selected.
					log.error(ex);
					ex.printStackTrace();
                }
				Table table = (Table)this.content.getTableControl();
				table.setSelection(2);
				this.content.getTableControl().setFocus();
			}
			return;
		}		

		private static class PageContent extends DetailReportsProperties.Page_DimensionsContent
		{
			public PageContent(Composite parent, IWorkspaceManager workspaceManager, DetailReport detailReport, WizardPage page, IPageInteraction pageInteraction)
			{
				super(parent, workspaceManager, detailReport);

				this.page = page;

				// Registers with the wizard so WizardImpl.fireColumnSelectionListeners reaches
				// this content.
				pageInteraction.addColumnSelectionListener(this);
				
				updatePageStatus();
			}

			public boolean canFlipToNextPage()
			{
			    // Unlike the measures page, this checks the full validation result rather than a
			    // single count.
			    return this.isValid().isValid();
			}		    
			
			/**
			 * Returns the table of dimension levels.
			 */
            public Control getTableControl()
		    {
		        return this.tblDimensionLevels;
		    }
			
			@Override
			public void updatePageStatus()
			{
				commitChanges();
				updateErrorMessage();
				if (this.page.getWizard().getContainer().getCurrentPage() != null)
				{
					this.page.getWizard().getContainer().updateButtons();
				}
				return;
			}

			private void updateErrorMessage()
			{
				isValid().setPageMessage(this.page);
			}
			
			private WizardPage page;
		}

		/**
		 * Variables
		 */
		private IWorkspaceManager workspaceManager = null;
		private DetailReport detailReport = null;
		private PageContent content;
		private IPageInteraction pageInteraction;
		public static final String pageId = "Dimensions";
		
		private static final Log log = LogFactory.getLog(NewDetailReportsDialog.class);		

	 }	
	
	/**
	 * 
	 * Wizard Implementation
	 * 
	 */
	public static class WizardImpl
		extends Wizard
		implements IPageInteraction
	{
		public WizardImpl(IWorkspaceManager workspaceManager)
		{
			initialize(workspaceManager);
		}

		public DetailReport getDetailReport()
		{
			return this.detailReport;
		}

		/**
		 * Validate and check to see if this Wizard can be finished.
		 */
		@Override
		public boolean canFinish()
		{
			try 
			{
			    // Both must hold; isValid is evaluated only when a hierarchy dimension level is
			    // used.
			    if (this.detailReport.isHierarchyDimensionLevelUsed() && this.detailReport.isValid())
			    {
			        return true;
			    }
			} 
			catch (ProfitabilityManagementException e) 
			{
                // A failed check shows an error dialog with the exception and falls through to
                // return false.
                StringBuffer buffer = new StringBuffer();
                buffer.append(Resources.getString("DetailReportNew.Validate.Detail.Report.ERROR.txt"));
                buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
                ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
			}
		    return false;		
		}

		@Override
		public boolean performFinish()
		{
			// Always succeeds; the pages have already written their edits into detailReport
			// through commitChanges.
			return true;
		}
		
		/**
		 * Implementation of IPageInteraction interface
		 */		
		public void addColumnSelectionListener(IColumnSelectionListener listener)
		{
			// Null listeners are ignored, but duplicates are not, so a listener added twice is
			// notified twice.
			if (listener != null)
			{
				this.columnSelectionListeners.add(listener);
			}
			
			return;
		}

		@Override
		public void fireColumnSelectionListeners(TransactionTableColumn selectedColumn)
		{
			// Listeners are notified in the order they were registered.
			for (Iterator iter = this.columnSelectionListeners.iterator(); iter.hasNext();)
			{
				IColumnSelectionListener element = (IColumnSelectionListener)iter.next();
				element.columnSelected(selectedColumn);
			}
	
			return;
		}

		/**
		 * Private methods		 
		 */
		private void initialize(IWorkspaceManager workspaceManager)
		{
			DetailReportUpgrade upGrade = null;

			// The active model is read twice: once for the constructor and again for setModel.
			this.detailReport = new DetailReport(workspaceManager.getActiveModel());
			this.detailReport.setModel(workspaceManager.getActiveModel());
			upGrade = new DetailReportUpgrade(this.detailReport);
			// Marks the new report with an upgrade entry flagged 1 before any page sees it.
			upGrade.setIsUpgraded(1);
			this.detailReport.getupGrades().add(upGrade);
			setWindowTitle(Resources.getString("DetailReportNew.WizardImpl.txt"));
			setDefaultPageImageDescriptor(
				Application.imageDescriptorFromPlugin(Resources.getString("DetailReportNew.WizardImpl.Banner.image")));
			// The first page is kept in a field so createContents can read its content's
			// calculated size.
			this.page= new Page_Information(workspaceManager, this.detailReport, this);
			// The order of addPage calls sets the wizard order: General, then Dimensions, then
			// Measures.
			addPage(this.page);
			addPage(new Page_Dimensions(workspaceManager, this.detailReport, this));
			addPage(new Page_Measures(workspaceManager, this.detailReport));
			return;
		}
		
		/**
		 * 
		 * Variables
		 */
		private DetailReport detailReport;
		
		/**
		 * Holds IColumnSelectionListener objects in registration order.
		 */
		private List columnSelectionListeners = new ArrayList();
		
		private Page_Information page;
	}	
}
