package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/** Dialog to obtain the name for creating a new Summary Report.
 * <p>
 */
public class SummaryReportNew extends WizardDialog {

    /** General page, where the user chooses a name and optional description.
     */
    static public Page_Information pageInformational;


    /** The SummaryReportNew Wizard.
     * 
     * This Wizard assigns default values to a new Summary Report. Then it
     * steps the user through first defining the basics (name and 
     * description of the Summary Report) and second the Measures and
     * Dimension levels associated with it.
     *
     */
    public static class WizardImpl extends Wizard {

        /** The constructor for the Summary Report Wizard.
         * @param workspaceManager used to access all the Summary Report JavaObjects.
         */
        public WizardImpl(IWorkspaceManager workspaceManager) {
            initialize(workspaceManager);
        }

        /** Access the SummaryReport that is being edited by the Wizard.
         * @return the SummaryReport
         */
        public SummaryReport getSummaryReport(){
            return summaryReport;
        }

        /**
         * @see org.eclipse.jface.wizard.IWizard#performFinish()
         */
        public boolean performFinish() {
            // Nothing is saved here; callers read the built report through getSummaryReport after
            // the wizard ends.
            return true;
        }

        /** Check if we can finish the Wizard.
         * 
         * There are certain criteria that must be met before
         * we can finish the wizard.
         * 
         * @return <tt>true</tt> if the finish can be done, otherwise <tt>false</tt>.
         */
        public boolean canFinish() {
            try {
                // Validate there is a non blank summary report name, measure and hierarchy are chosen
                return summaryReport.isHierarchyDimensionLevelUsed() && summaryReport.isValid(); 
                            
            } catch (ProfitabilityManagementException e) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(Resources.getString(
                		"SummaryReportNew.Validate.Summary.Report.ERROR.txt"));
                buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));

                // This is called on every button refresh, so a persistent exception can show the
                // error repeatedly.
                ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
            }
            return false;
        }

        private void initialize(IWorkspaceManager workspaceManager) {
            // Create a Summary Report with the default display name.
            Model model = workspaceManager.getActiveModel();
            String summaryReportName = Resources.getString("SummaryReportNew.DefaultName.txt");

            // All three pages share this one report instance and edit it directly.
            summaryReport = new SummaryReport();
            summaryReport.setModel(model);
            summaryReport.setName(summaryReportName);

            setWindowTitle(Resources.getString("SummaryReportNew.WizardImpl.txt"));
            setDefaultPageImageDescriptor(
                    Application.imageDescriptorFromPlugin(
                            Resources.getString("SummaryReportNew.WizardImpl.Banner.image")));

            // Kept in a field because createContents reads this page's content to size the dialog.
            page = new Page_Information(workspaceManager, summaryReport);
            addPage(page);

            pageDimensions = new Page_Dimensions(workspaceManager, summaryReport);
            addPage(pageDimensions);

            // Page order is information, dimensions, measures, which sets the wizard's step order.
            addPage(new Page_Measures(workspaceManager, summaryReport));
        }

        private SummaryReport summaryReport;
        private Page_Information page = null;
        /**
         * Static, so the last wizard created overwrites it for all wizards.
         */
        private static Page_Dimensions pageDimensions;
    }

    /** Retrieve the SummaryReport to create.
     * @return SummaryReport that was created.
     */
    public SummaryReport getSummaryReport() {
        return ((WizardImpl)getWizard()).getSummaryReport();
    }
	
    /**
     * Create the SummaryReportNew object that will be editing a Wizard to build a SummaryReport Object.
     * 
     * The constructor requires a WorkspaceManager to access a ProfitabilityService
     * object.
     * @param parentShell The parent shell 
     * @param workspaceManager used to access SummaryReport JavaObjects
     */
    public SummaryReportNew(Shell parentShell, IWorkspaceManager workspaceManager) {
        super(parentShell, new WizardImpl(workspaceManager));
    }

    /** Overridden to allow the shell to be resized.
     * @see org.eclipse.jface.window.Window#getShellStyle()
     */
    public int getShellStyle() {
        // APPLICATION_MODAL blocks the whole application, not only the parent shell, while the
        // wizard is open.
        int style = SWT.TITLE         // Get the title bar
          | SWT.MAX              // Get the maximize button
          | SWT.CLOSE            // Get the close button
          | SWT.RESIZE           // Get the resize corner
          | SWT.BORDER
          | SWT.APPLICATION_MODAL;
        return style;
    }

    /** Configures the shell.
     * @param newShell the new shell
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);

        Image image = Application.imageDescriptorFromPlugin(
                com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("ReportsWorkspace.SummaryReportsArea.NewReport.image")).createImage();
        newShell.setImage(image);

        // Uses the shared static size, which may have been enlarged by an earlier dialog.
        newShell.setSize(windowSize);
        newShell.setMinimumSize(ShellSize_Minimum);

        // Center the dialog page
        FormUtil.centerShellOnParent(getParentShell(), newShell);
    }

    /** Overriden to resize the dialog to properly fit the content of the page.
     * @see org.eclipse.jface.dialogs.Dialog#createContents(Composite)
     */
    protected Control createContents(Composite parent) {
        Control control = super.createContents(parent);

        /* - overriden to grow the dialog to fit the general page content */
        Point calculatedSize = 
                ((WizardImpl) getWizard()).page.content.getCalculatedSize();
        // The size only grows: for example, stored 580 by 420 and content 640 by 400 gives 640 by
        // 420, and it is kept for later dialogs.
        windowSize.x = Math.max(windowSize.x, calculatedSize.x);
        windowSize.y = Math.max(windowSize.y, calculatedSize.y);

        // Applied after super.createContents so the first page's content exists and can be
        // measured.
        parent.getShell().setSize(windowSize);

        return control;
    }


    /** Describes the remember information dialog's window size.
     */
    private static Point windowSize         = new Point(580, 420);

    /** Describes the remember information dialog's minimum window size.
     */
    private static Point ShellSize_Minimum  = new Point(580, 420);

    // Defines a page which prompts the informaiton
    static private class Page_Information extends WizardPage {
        
        /** Describes the unique Id for informational page.
         */
        public static final String PageId = "General";

        public Page_Information(IWorkspaceManager workspaceManager, SummaryReport summaryReport) {
            super(PageId);
            this.workspaceManager = workspaceManager;
            this.summaryReport = summaryReport;
            setTitle(Resources.getString("SummaryReportNew.Page_General.Title.txt"));
            setDescription(
                    Resources.getString("SummaryReportNew.Page_General.Description.txt"));
        }

        /** Create the SWT controls within the page.
         * @param parent parent composite window.
         */
        public void createControl(Composite parent) {
            Composite container = new Composite(parent, SWT.NONE);

            // Content is built before the layout is set; its FormData is applied below, once the
            // layout is in place.
            content = new PageContent(container, workspaceManager, summaryReport, this);

            container.setLayout(new FormLayout());
            FormData data = new FormData();
            data.top= new FormAttachment(0, 9);
            data.bottom = new FormAttachment(100, 0);
            data.left= new FormAttachment(0, 9);
            // Leaves a 9 pixel margin on top, left and right, and none at the bottom.
            data.right = new FormAttachment(100, -9);
            content.setLayoutData(data);

            setControl(container);
        }

        /** Make the page visible. Set the focus on the text box.
         * 
         * @param visible
         *            If <code>true</code>, it sets the page visible.
         */
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            if (visible) {
                // Relies on createControl having run, which the wizard ensures before showing the
                // page.
                content.getTextNameControl().setFocus();
            }
        }

        /** Check if we can flip to next page of the Wizard.
         * 
         * @return if the page shows no error message and we can move onto
         * the next page.
         */
        public boolean canFlipToNextPage() {
            return super.canFlipToNextPage() && content.canFlipToNextPage();
        }

        private IWorkspaceManager workspaceManager;
        private SummaryReport     summaryReport;
        private PageContent       content;
        protected SummaryReportNew reportDialog;
        protected Page_Dimensions pageDimensions;

        private static class PageContent extends SummaryReportProperties.Page_GeneralContent {

            public PageContent(Composite parent, IWorkspaceManager workspaceManager, SummaryReport selected, WizardPage page) {
                super(parent, workspaceManager, selected);
                this.page = page;
                // Runs during construction, before the page is current, so the button update below
                // is skipped then.
                updatePageStatus();
            }

            public boolean canFlipToNextPage() {
                // Only an error-level message blocks moving on; warnings and information do not.
                return page.getMessageType() != IMessageProvider.ERROR;
            }
                
            public Control getTextNameControl() {
                return txtReportName;
            }

            protected void updatePageStatus() {
                commitChanges();
                updateErrorMessage();
                // Button updates are skipped until the wizard container shows a page, since there
                // is nothing to refresh before that.
                if(page.getWizard().getContainer().getCurrentPage() != null) {
                    page.getWizard().getContainer().updateButtons();
                }
            }

            private void updateErrorMessage() {
                isValid().setPageMessage(page);
            }
            private WizardPage page;
        }
    }
    
    private static class Page_Dimensions extends WizardPage {
                       
        public static final String PageId = "Dimensions";
    
        public Page_Dimensions(IWorkspaceManager workspaceManager, SummaryReport summaryReport) {
            super(PageId);
            this.workspaceManager = workspaceManager;
            this.summaryReport = summaryReport;
            setTitle(Resources.getString("SummaryReportNew.Page_Dimensions.Title.txt"));
            setDescription(Resources.getString("SummaryReportNew.Page_Dimensions.Description.txt"));
        }

        /* - overridden to create the controls on this page */
        public void createControl(Composite parent) {
    
            Composite container = new Composite(parent, SWT.NONE);
      
            content = new PageContent(container, workspaceManager, summaryReport, this);

            container.setLayout(new FormLayout());
            FormData data = new FormData();
            data.top= new FormAttachment(0, 9);
            data.bottom = new FormAttachment(100, 0);
            data.left= new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            content.setLayoutData(data);

            setControl(container);
        }

        /* - overridden to determine if this page has been completed */
        public boolean canFlipToNextPage() { return content.canFlipToNextPage(); }

        /* - overridden to select the first dimension level in the table */
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            if(visible) {
                try {
                    // The level list is refilled each time the page is shown, so it reflects
                    // choices made on earlier pages.
                    content.fillDimensionLevelList();
                    content.refreshDimensionLevelTable();
                    content.updatePageStatus();
                } catch (ProfitabilityManagementException e) {
                    // A load failure is only logged; the page still shows and selects its first
                    // row.
                    log.error(e);
                    e.printStackTrace();
                }
                ((Table)content.getTableControl()).setSelection(0);
                content.getTableControl().setFocus();
            }
        }    

        private static class PageContent
            extends SummaryReportProperties.Page_DimensionsContent {
      
            public PageContent(Composite parent, IWorkspaceManager workspaceManager, SummaryReport selected, WizardPage page) {
                super(parent, workspaceManager, selected);
                this.page = page;
                updatePageStatus();
            }
      
            public boolean canFlipToNextPage() {
                // Unlike the other pages, this checks validity directly rather than the message
                // type.
                return isValid().isValid();
            }
      
            public Control getTableControl() { return tblDimensionLevels; }
      
            public void updatePageStatus() {
                // The superclass status update runs before commitChanges here, unlike on the other
                // pages.
                super.updatePageStatus();
                super.commitChanges();
                updateErrorMessage();
                if(page.getWizard().getContainer().getCurrentPage() != null) {
                    page.getWizard().getContainer().updateButtons();
                }
            }

            private void updateErrorMessage() {
                isValid().setPageMessage(page);
            }

            private WizardPage page;
        }

        private IWorkspaceManager workspaceManager;
        private SummaryReport     summaryReport;
        private PageContent       content;

        private static final Log log = LogFactory.getLog(SummaryReportNew.class);
    }
    
    private static class Page_Measures extends WizardPage {
        
        public static final String PageId = "Measures";
    
        public Page_Measures(IWorkspaceManager workspaceManager, SummaryReport summaryReport) {
            super(PageId);
            this.workspaceManager = workspaceManager;
            this.summaryReport = summaryReport;
            setTitle(
                Resources.getString("SummaryReportNew.Page_Measures.Title.txt"));
            setDescription(
                Resources.getString("SummaryReportNew.Page_Measures.Description.txt"));
        }
        
        /* - overridden to create the controls on this page */
        public void createControl(Composite parent) {
            
            Composite container = new Composite(parent, SWT.NONE);
            
            this.content = new PageContent(container, workspaceManager, summaryReport, this);
            
            container.setLayout(new FormLayout());
            FormData data = new FormData();
            data.top= new FormAttachment(0, 9);
            data.bottom = new FormAttachment(100, 0);
            data.left= new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            content.setLayoutData(data);
            
            setControl(container);
        }
        
        /* - overridden to veto flipping to next page; may be overriden again for special page flip cases */
        public boolean canFlipToNextPage() {
            return super.canFlipToNextPage() && content.canFlipToNextPage();
        }    

        /* - overridden to select the third row in the measures table */
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            if(visible) {
                ((Table)content.getTableControl()).setSelection(2);
                content.getTableControl().setFocus();
            }
        }
        
        private static class PageContent
            extends SummaryReportProperties.Page_MeasuresContent {
            
            public PageContent(Composite parent, IWorkspaceManager workspaceManager, SummaryReport selected, WizardPage page) {
                super(parent, workspaceManager, selected);
                this.page = page;
                updatePageStatus();
            }
            
            public boolean canFlipToNextPage() {
                // The page can move on only once at least one measure is chosen.
                return report.getMeasures().size() > 0;
            }
            
            public Control getTableControl() { return tblMeasures; }
            
            public void updatePageStatus() {
                super.commitChanges();
                updateErrorMessage();
                if(page.getWizard().getContainer().getCurrentPage() != null) {
                    page.getWizard().getContainer().updateButtons();
                }
            }

            private void updateErrorMessage() {
                isValid().setPageMessage(page);
            }

            private WizardPage page;
        }

        private IWorkspaceManager workspaceManager;
        private SummaryReport     summaryReport;
        private PageContent       content;
    }
}
