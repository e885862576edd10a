/*
 * Shows a resizable JFace dialog that edits one existing detail report on three tabs: general
 * settings (transaction column, report hierarchy and layout), dimension levels, and measures. Each
 * tab is a composite page that wraps a content composite, and the dialog keeps the pages in tab
 * order. On OK every page is validated in that order, and the first failing tab is selected and
 * its error shown; only when all pass does each page commit into the same DetailReport object.
 * After both pages are built, the general content holds a reference to the dimensions page, so a
 * hierarchy change on the general tab swaps the hierarchy rows shown on the dimensions tab. The
 * window size lives in a static field, so it is shared by every dialog instance in the running
 * application.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ModelProperties;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.IPageContent;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.IPageInteraction;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.PageDimensions;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.PageMeasures;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportUpgrade;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Edits the DetailReport passed to the constructor in place: the pages write into that same
 * object, and the dialog produces no copy of it.
 */
public class DetailReportsProperties extends Dialog {
    /**
     * Constructor that takes the shell, the current workspace and the detail
     * report to edit.
     * 
     * @param parentShell
     *            Shell of parent window
     * @param workspaceManager
     *            Provides the repository service to the dialog
     * @param selected
     *            the detail report whose properties are shown
     */
    public DetailReportsProperties(Shell parentShell,
            IWorkspaceManager workspaceManager, DetailReport selected) {
        super(parentShell);
        // The extra shell style bits set here only take effect when JFace creates the shell later,
        // so storing them in the constructor is enough.
        initialize(workspaceManager, selected);
    }

    /*
     * (non-Javadoc)
     * 
     * Retrieves the shell size before the actual close, so that the
     * dialog reopens with the same size.
     * 
     * @see org.eclipse.jface.window.Window#close()
     */
    @Override
    public boolean close() {
        // The size must be read before super.close(), because closing disposes the shell. It is
        // stored in the static windowSize, which getInitialSize hands to the next dialog that
        // opens.
        windowSize = getShell().getSize();
        return super.close();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    @Override
    protected void buttonPressed(final int buttonId) {
        // OK closes only when btnOk returns true; otherwise the dialog stays open with the failing
        // tab selected. Cancel skips validation and commitChanges, but selecting a layout on the
        // general tab has already written it into the report through refreshSelectedLayoutTable.
        switch (buttonId) {
        case IDialogConstants.OK_ID:
            if (btnOk()) {
                pageGeneral.dispose();
                pageMeasures.dispose();
                pageDimensions.dispose();
                
                setReturnCode(buttonId);
                close();
            }
            break;
        case IDialogConstants.CANCEL_ID:
            pageGeneral.dispose();
            pageDimensions.dispose();
            pageMeasures.dispose();
            
            setReturnCode(buttonId);
            close();
            break;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.
     * swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // The OK button is the default button, so pressing Enter in the dialog triggers it.
        final Button okButton = createButton(parent, IDialogConstants.OK_ID,
                Resources.getString("DetailReportProperties.btnOK.txt"), true);
        createButton(parent, IDialogConstants.CANCEL_ID,
                Resources.getString("DetailReportProperties.btnCancel.txt"),
                false);
        // JFace builds the button bar after createDialogArea, so pageDimensions already exists
        // here. If the dimensions content hit an error while it was built, OK stays disabled and
        // only Cancel can close the dialog.
        if (pageDimensions.getIfErrorOccurred()) {
            okButton.setEnabled(false);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // The title is the resource pattern filled with the report's column name as its only
        // argument.
        final String title = MessageFormat.format(Resources
                .getString("DetailReportProperties.fmt"), new Object[] { detailReport
                .getColumn() });

        getShell().setText(title);
        getShell().setImage(ItemImages.createImage(getShell().getDisplay(), detailReport, 1));
        // Resizing stops at 540 x 300, which is just below the default saved size of 540 x 320.
        getShell().setMinimumSize(ShellSize_Minimum);
        
        final Composite container = (Composite) super.createDialogArea(parent);
        // The tab folder fills the dialog area with a 9 pixel margin at the top, left and right
        // and none at the bottom, above the button bar.
        container.setLayout(new FormLayout());
        FormData data = new FormData();
        data.top = new FormAttachment(0, 9);
        data.bottom = new FormAttachment(100, 0);
        data.left = new FormAttachment(0, 9);
        data.right = new FormAttachment(100, -9);
        tabFolder = new TabFolder(container, SWT.NONE);
        tabFolder.setLayoutData(data);

        // The general page must be built before the dimensions page, because its selected column,
        // resolved while it is built, is passed to the dimensions page constructor. Pages are
        // added in tab order, and isValid relies on that order when it maps a page to a tab index.
        pageGeneral = new Page_General(tabFolder, workspaceManager,
                detailReport);
        addPage(Resources.getString("DetailReportProperties.Page.General.txt"),
                pageGeneral);

        pageDimensions = new Page_Dimensions(tabFolder, workspaceManager,
                detailReport , pageGeneral.getSelectedColumn());
        addPage(Resources
                .getString("DetailReportProperties.Page.Dimensions.txt"),
                pageDimensions);

        pageMeasures = new Page_Measures(tabFolder, workspaceManager,
                detailReport);
        addPage(Resources
                .getString("DetailReportProperties.Page.Measures.txt"),
                pageMeasures);

        
        // Registering the dimension page with the general page, so that it 
        // can contact the dimensions page when a user makes a selection.
        pageGeneral.content.setDialog(pageDimensions);
        
        // After everything is built, obtain the size calculated by the
        // general page and adjust the Window Size to fit the content.
        final Point calculatedSize = pageGeneral.getContent().getCalculatedSize();
       
        // Use the larger of the saved window size and the calculated size. 
        windowSize.x = Math.max(windowSize.x, calculatedSize.x);
        // The general content sets only calculatedSize.x, so calculatedSize.y stays 0 and the
        // height is always the saved height. Example for the width: with the minimum widths of 90
        // for buttons, 100 for labels and 150 for text, x = 2*90 + 100 + 150 + 18 + 9 = 457, so
        // max(540, 457) keeps 540. Because windowSize is static and changed in place, any growth
        // carries over to later dialogs.
        windowSize.y = Math.max(windowSize.y, calculatedSize.y);
        
        return container;
    }
    
    /*
     * ( non-Javadoc )
     * 
     * Returns the saved window size, enlarged to fit the size calculated
     * by the general page.
     * 
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    protected Point getInitialSize() {
      // JFace asks for the initial size after createContents has run, so the value returned
      // already includes the enlargement done in createDialogArea. The shared static Point itself
      // is returned.
      return windowSize;
    }
    
    /**
     * @param caption
     *            String
     * @param page
     *            IDialogPage
     */
    private void addPage(final String caption, final IDialogPage page) {
        // Each call adds one tab and one entry to pages, so a page's position in pages always
        // equals its tab index. isValid depends on that.
        final TabItem tab = new TabItem(tabFolder, SWT.NONE);
        tab.setText(caption);
        tab.setControl(page.getControl());

        pages.add(page);
    }

    private void commitChanges() {
        // Pages commit in tab order: general first, then dimensions, then measures, all into the
        // same report.
        for (Iterator iPage = pages.iterator(); iPage.hasNext();) {
            final IDialogPage page = (IDialogPage) iPage.next();
            page.commitChanges();
        }
    }

    /**
     * @return boolean
     */
    private boolean btnOk() {
        // Nothing is committed unless every page validates; a failed validation leaves the dialog
        // open.
        if (isValid()) {
            commitChanges();
            return true;
        }

        return false;
    }

    /**
     * Constructor help
     * 
     * @param workspaceManager
     * @param selected
     *            this report will be updated with the changes
     */
    private void initialize(IWorkspaceManager workspaceManager,
            DetailReport selected) {
        // Adds resize and maximize to the default dialog style so the user can enlarge the tabs.
        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);

        this.workspaceManager = workspaceManager;

        detailReport = selected;
    }

    private boolean isValid() {
        int tabNumber = 0;
        // tabNumber advances in step with the iterator, so it is the tab index of the current
        // page. Example: if only the measures page fails, the loop reaches tabNumber 2, selects
        // the third tab and focuses its error control. The dimensions page commits its content
        // while it validates, so by then the report's dimension levels are already updated.
        for (Iterator iPage = pages.iterator(); iPage.hasNext(); tabNumber++) {
            final IDialogPage page = (IDialogPage) iPage.next();
            final ValidationContext valid = page.isValid();
            if (!valid.isValid()) {
                tabFolder.setSelection(tabNumber);
                valid.showErrorSetFocus(getShell());
                return false;
            }
        }
        return true;
    }

    /**
     * workspaceManager
     */
    private IWorkspaceManager workspaceManager = null;

    /**
     * The detail report whose properties are edited.
     */
    private DetailReport detailReport = null;

    /**
     * TabFolder holding the property pages.
     */
    private TabFolder tabFolder;

    /**
     * IDialogPages in this TabFolder.
     */
    private Collection pages = new ArrayList();

    /**
     * General Page, for the General properties associated with the Detail Report.
     */
    private Page_General pageGeneral;

    /**
     * Dimensions Page, for the Dimensions selection for the current Detail Report.
     */
    private Page_Dimensions pageDimensions;

    /**
     * Measures Page, for the Measures of the current Detail Report
     */
    private Page_Measures pageMeasures;

    /**
     * windowSize 
     * The size of the Dialog window Shell.
     */
    private static Point windowSize = new Point(540, 320);

    /**
     * ShellSize_Minimum 
     * The minimum size of the Dialog window Shell.
     */
    private static final Point ShellSize_Minimum = new Point(540, 300);

    /**
     * General Page
     */
    private static class Page_General extends Composite implements
            IDialogPage {
        /**
         * Build the General page.
         * 
         * @param parent
         * @param workspaceManager
         * @param detailReport
         */
        public Page_General(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport detailReport) {
            // Sets up the page only after the Composite exists, because the content is created as
            // a child of this page.
            super(parent, SWT.NONE);
            initialize(workspaceManager, detailReport);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        @Override
        public void commitChanges() {
            // Delegates to the content, which writes the column, upgrade marker, layout and
            // hierarchy into the report.
            content.commitChanges();
        }

        /**
         * getContent, accessor for the General Content page. This is used
         * to calculate a final size for the window.
         * 
         * @return Page_GeneralContent
         */
        public Page_GeneralContent getContent() {
            // Returns the content that createDialogArea asks for its calculated size and links to
            // the dimensions page.
            return content;
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#getControl()
         */
        @Override
        public Control getControl() {
            // The page itself is the control placed on its tab item.
            return this;
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        @Override
        public ValidationContext isValid() {
            // Validation is done by the content, which checks that a column, a hierarchy and a
            // layout are chosen and that their tables exist.
            return content.isValid();
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.widgets.Widget#dispose()
         */
        @Override
        public void dispose() {
            // Disposes the content before this composite. It is called from buttonPressed before
            // the dialog closes.
            content.dispose();
            super.dispose();
        }

        /**
         * getSelectedColumn, returns the selected Transaction table column
         * which will be used by other pages to properly configure their
         * information.
         * 
         * @return
         */
        protected TransactionTableColumn getSelectedColumn() {
            // Used during dialog construction to pass the initial column to the dimensions page.
            // It is null when no column could be resolved.
            return content.getSelectedColumn();
        }

        /**
         * @return
         */
        protected String getReportName() {
            // Returns the text currently in the column combo, which may be text the user typed
            // rather than a listed item.
            return content.getReportName();
        }

        /**
         * @param workspaceManager
         * @param detailReport
         */
        private void initialize(IWorkspaceManager workspaceManager,
                DetailReport detailReport) {
            // The content creates its widgets and selects the report's current column, hierarchy
            // and layout in its own constructor.
            content = new Page_GeneralContent(this, workspaceManager,
                    detailReport);
            // True switches the column label to its singular text and skips initLists, so
            // availableColumnList stays empty on this page.
            content.setIsPropertiesPage(true);
           
            setLayout(new FormLayout());
            FormData data = new FormData();
            data = new FormData();
            // The content sits 22 pixels below the top of the tab, with a 9 pixel margin on the
            // other sides.
            data.top = new FormAttachment(0, 22);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            data.bottom = new FormAttachment(100, -9);
            content.setLayoutData(data);
        }

        /**
         * content
         */
        private Page_GeneralContent content = null;
    }

    /**
     * General Page Content. This composite class is nested in the General Page
     * and handles the column, hierarchy and layout selection of a detail report.
     */
    public static class Page_GeneralContent extends Composite {
        /**
         * Receives the column selections forwarded by fireColumnSelectionListeners.
         */
        private IPageInteraction pageInteraction;

        /**
         * @param parent
         * @param workspaceManager
         * @param detailReport
         */
        public Page_GeneralContent(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport detailReport) {
            super(parent, SWT.NONE);

            try {
                // Any checked failure while building the widgets is logged and shown in an error
                // dialog. The composite is still constructed, holding whatever widgets were
                // created before the failure.
                initialize(workspaceManager, detailReport);
            } catch (ProfitabilityManagementException e) {
                DetailReportsProperties.log.error(e);

                final StringBuffer buffer = new StringBuffer();
                buffer.append(Resources
                        .getString("DetailReportProperties.Initialize.ERROR.txt"));
                buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
                ExceptionHandler.showPMException(getShell(), buffer
                        .toString(), e);
            }
        }

        /**
         * Sets the Dimension page so the user selections of this page can interact with
         * them.
         * 
         * @param pageDimension
         */
        public void setDialog(Page_Dimensions pageDimension) {
            // Until this is called, refreshSelectedHierarchyTable has no dimensions page to
            // update. During the content's own initialization it is therefore null, so the initial
            // hierarchy is never pushed to the dimensions page from here.
            pageDimensions = pageDimension;
        }
        
        /**
         * setIsPropertiesPage
         * 
         * Sets the label on the Available Columns list to singular for the
         * properties page and to plural otherwise. Outside the properties
         * page the column lists are initialized as well.
         * 
         * @param isPropertyPage
         */
        public void setIsPropertiesPage(boolean isPropertyPage) {
            // The label text chosen here replaces the plural text set in initialize; the label
            // width was already measured from that plural text.
            if (isPropertyPage) {
                labelAvailableColumns.setText(Resources
                        .getString("DetailReportProperties.Page.GeneralContent.Label.Available.Column.txt"));
            } else {
                labelAvailableColumns.setText(Resources
                        .getString("DetailReportProperties.Page.GeneralContent.Label.Available.Columns.txt"));
            }

            // Only the non-properties use builds the column lists. On failure the error is logged
            // and shown, and the method returns with the lists as far as they were filled.
            if (!isPropertyPage) {
                try {
                    initLists();
                } catch (ProfitabilityManagementException e) {
                    DetailReportsProperties.log.error(e);

                    final StringBuffer buffer = new StringBuffer();
                    buffer
                            .append(Resources
                                    .getString("DetailReportNew.Initialize.Lists.ERROR.txt"));
                    buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
                    ExceptionHandler.showPMException(getShell(), buffer
                            .toString(), e);
                    return;
                }
            }
        }

        /**
         * getCalculatedSize, returns the width and height of the General
         * content page that were calculated at the end of its initialization.
         * 
         * @return
         */
        public Point getCalculatedSize() {
            // Returns the stored Point itself. Only its x value is computed, at the end of
            // initialize.
            return calculatedSize;
        }

        /**
         * canCreateNewDetailReports tells whether any column is still
         * available for a new detail report.
         * 
         * @return
         */
        public boolean canCreateNewDetailReports() {
            // True when initLists found at least one free column. In the properties dialog
            // initLists is skipped, so this returns false there.
            return availableColumnList.size() > 0;
        }

        /**
         * dispose
         */
        @Override
        public void dispose() {
            // The popup table viewer is tightly bound to the Text field control, so we need to get rid of it too
            if (columnPopupViewer != null) {
                // The popup viewer's table is disposed only when a viewer has been set. The field
                // is then cleared so a second dispose does not reach it again.
                columnPopupViewer.getTable().dispose();
            }
            columnPopupViewer = null;

            // Clean up the lists
            if (selectedColumnList != null)
                selectedColumnList.clear();

            if (availableColumnList != null)
                availableColumnList.clear();

            if (columnList != null)
                columnList.clear();

            // The column combo is disposed before the composite itself is.
            txtAvailableColumns.dispose();
            super.dispose();
        }

        /**
         * Reports General fires Column selection listeners.
         * 
         * @param selectedColumn
         */
        protected void fireColumnSelectionListeners(
                TransactionTableColumn selectedColumn) {
            // Passes the column on to the page interaction, which relays it to its listeners.
            this.pageInteraction.fireColumnSelectionListeners(selectedColumn);
        }

        /**
         * Commits any changes that the user have made to the selected column.
         */
        protected void commitChanges() {
            // The active model is read on every commit, and is used only when a new report must be
            // created.
            Model model = workspaceManager.getActiveModel();

            // With no report, a new DetailReport bound to the active model receives the changes.
            if (detailReport == null) {
                detailReport = new DetailReport(model);
            }

            // The column's name, type and object are copied into the report only when a column is
            // resolved; otherwise the report's column stays as it was.
            if (selectedColumn != null) {
                detailReport.setColumn(selectedColumn.getSasColumnName());
                detailReport.setColumnType(selectedColumn.getSasColumnType());
                detailReport.setTransactionTableColumn(selectedColumn);

                // Mark the report as upgraded if it has no upgrade record yet.
                final Set upGrades = detailReport.getupGrades();
                // Only the first element of the upgrade set is looked at, and its upgrade flag is
                // not checked. A report that already has any upgrade record is left alone.
                DetailReportUpgrade isUpgraded = null;

                for (Iterator iter = upGrades.iterator(); iter.hasNext();) {
                    final DetailReportUpgrade element = (DetailReportUpgrade) iter
                            .next();
                    isUpgraded = element;
                    break;
                }

                // A report with no upgrade record gets one whose flag is 1. Example: a report
                // opened with an empty set shows the information panel; after OK it holds one
                // record with flag 1, so reopening sets isUpgraded to true and the panel is not
                // shown.
                if (isUpgraded == null) {
                    isUpgraded = new DetailReportUpgrade(detailReport);
                    isUpgraded
                            .setIsUpgraded(1);
                    detailReport.getupGrades().add(isUpgraded);
                }
            }

            // The layout is stored on the report, and the hierarchy is stored on the layout, not
            // on the report.
            if (layoutTable != null) {
                detailReport.setReportLayout(layoutTable);

                if (hierarchyTable != null) {
                    layoutTable.setReportHierarchy(hierarchyTable);
                }
            }
        }

        /**
         * Called after every combo selection; it has no effect here.
         */
        protected void updatePageStatus() {
        }

        /**
         * @return
         */
        protected ValidationContext isValid() {
            // The checks run in order: column, hierarchy, layout, then whether each table exists.
            // The first that fails is reported. Every error is attached to the layout combo, which
            // receives the focus.
            if (selectedColumn == null) {

                return ValidationContext
                        .Error(
                                txtLayout,
                                Resources
                                        .getString("DetailReportNew.Page_GeneralContent.Error.BlankColumnName.txt"));
            }

            if (hierarchyTable == null) {
                return (ValidationContext
                        .Error(
                                txtLayout,
                                Resources
                                        .getString("SummaryReportProperties.Page_GeneralContent.Error.BlankHierarchyName.txt")));
            }

            if (layoutTable == null) {
                return (ValidationContext
                        .Error(
                                txtLayout,
                                Resources
                                        .getString("SummaryReportProperties.Page_GeneralContent.Error.BlankLayoutName.txt")));
            }

            // If checking whether a table exists throws, the error is shown and the method
            // continues to return Valid.
            try {
                if (layoutTable.isTableMissing()) {
                    return (ValidationContext
                            .Error(
                                    txtLayout,
                                    Resources
                                            .getString("SummaryReportProperties.Page_GeneralContent.Error.MissingLayoutTable.txt")));
                }

                if (hierarchyTable.getDimensionTable().isTableMissing()) {
                    return ValidationContext
                            .Error(
                                    txtLayout,
                                    Resources
                                            .getString("SummaryReportProperties.Page_GeneralContent.Error.MIssingHierarchyTable.txt"));
                }
            } catch (ProfitabilityManagementException e) {
                final StringBuffer buffer = new StringBuffer();
                buffer
                        .append(Resources
                                .getString("SummaryReportProperties.Select.General.ERROR.txt"));
                buffer
                        .append(Resources
                                .getString("SummaryReportProperties.Page_GeneralContent.Error.TestingDataSetExistance.txt"));
                ExceptionHandler.showPMException(getShell(), buffer
                        .toString(), e);
            }

            return ValidationContext.Valid;
        }

        /**
         * @return
         */
        protected String getReportName() {
            // Returns the raw combo text, which need not match any listed column.
            return this.txtAvailableColumns.getText();
        }

        /**
         * workspaceManager
         */
        protected IWorkspaceManager workspaceManager = null;

        /**
         * The detail report whose general properties are edited.
         */
        protected DetailReport detailReport = null;

        /**
         * @return
         */
        protected TransactionTableColumn getSelectedColumn() {
            // Holds the column resolved from the combo by setSelectedColumn or matched in
            // initialize; it is null when nothing matched.
            return selectedColumn;
        }

        /**
         * @throws ProfitabilityManagementException
         */
        private void initLists() throws ProfitabilityManagementException {
            // selectedColumnList tracks the columns that already have a
            // report, availableColumnList collects the columns that are
            // still free.

            AnalysisTable outputTable = workspaceManager.getActiveModel()
                    .getAnalysisTable();

            // Reads the analysis table's physical table. When it is null, only a message box is
            // shown and both lists stay empty, apart from the final sorts.
            PhysicalTable analysisTable = outputTable
                    .getPhysicalTable();

            // The same set of detail reports is read again later through a fresh iterator to check
            // each candidate column.
            Set detailReports = workspaceManager.getActiveModel()
                    .getDetailReports();

            // if we have the physical repository table run and complete our
            // tabulation.
            if (analysisTable == null) {
                MessageBox msg = new MessageBox(Application.getInstance()
                        .getShell());
                msg.setText(Application.getInstance().getWindowTitle());
                msg
                        .setMessage(Resources
                                .getString("ConfigureDetailReports.Error.MissingAnalysisTable.txt"));
                msg.open();
            } else {
                // Get all the existing columns already assigned a layout
                Iterator iDetailReport = workspaceManager.getActiveModel()
                        .getDetailReports().iterator();

                for (; iDetailReport.hasNext();) {
                    DetailReport detailReport = (DetailReport) iDetailReport
                            .next();
                    // Names of columns that already have a report are stored upper-cased and only
                    // once each.
                    String columnName = detailReport.getColumn().toUpperCase();

                    if (!selectedColumnList.contains(columnName)) {
                        selectedColumnList.add(columnName);
                    }
                }

                // Now get all the transaction properties that haven't been
                // assigned layouts yet
                Map dimensionColumns = outputTable.getDimensionColumns();
                Iterator iter = dimensionColumns.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry element = (Map.Entry) iter.next();
                    TransactionTableColumn column = (TransactionTableColumn) element
                            .getKey();

                    // The candidate's name is used as it is, without upper-casing.
                    String columnName = column.getSasColumnName();

                    // ignore the behavior column since it is not a potential
                    // customized Detail Report.
                    if (columnName.equalsIgnoreCase("BEHAVIOR"))
                        continue;

                    // ignore the period column also since it can not be
                    // potential customized Detail Report.
                    if (columnName.equalsIgnoreCase("PERIOD"))
                        continue;

                    // A column is free only when no existing report uses it (compared ignoring
                    // case) and its exact name is not in selectedColumnList. Example: with reports
                    // on "REGION" and "Product", the columns REGION and PRODUCT are both excluded
                    // by the report check, while CHANNEL is added.
                    boolean bReportCreated = false;

                    // Check against detail report
                    for (Iterator iterator = detailReports.iterator(); iterator
                            .hasNext();) {
                        DetailReport existingReport = (DetailReport) iterator
                                .next();

                        if (existingReport.getColumn().equalsIgnoreCase(
                                columnName)) {
                            bReportCreated = true;
                            break;
                        }
                    }

                    if (!bReportCreated && !selectedColumnList.contains(columnName))
                        availableColumnList.add(column);
                }
            }

            // Sort both lists.
            Collections.sort(selectedColumnList);
            // Both lists are sorted by natural ordering, so the names and the
            // TransactionTableColumn objects must be mutually Comparable; otherwise the sort
            // throws a ClassCastException.
            Collections.sort(availableColumnList);
        }

        /**
         * Initialization
         */
        private void initialize(IWorkspaceManager workspaceManager,
                DetailReport detailReport) throws ProfitabilityManagementException {
            // Both fields must be set before setHierarchyAndLayoutList, which reads the report's
            // model to collect the hierarchies.
            this.workspaceManager = workspaceManager;
            this.detailReport = detailReport;

            // Figure out the total allowable collection of levels and hierarchies
            this.setHierarchyAndLayoutList();

            // Minimum widths used to calculate the page size; they grow
            // to fit the widgets below.
            int largestLabelInPixels = 100;
            // Starting widths: each measured widget can only raise these values, never lower them.
            int largestButtonInPixels = 90;
            int largestTextInPixels = 150;

            // The upgrade flag is decided by the last record whose flag is 1 or 0; other values
            // leave the earlier result. Example: a set holding one record with 0 gives false and
            // shows the information panel; an empty set also gives false.
            final Set upGrades = detailReport.getupGrades();
            this.isUpgraded = true;

            if (upGrades.size() > 0) {
                for (Iterator iter = upGrades.iterator(); iter.hasNext();) {
                    final DetailReportUpgrade upGrade = (DetailReportUpgrade) iter
                            .next();

                    if (upGrade.getIsUpgraded() == 1) {
                        isUpgraded = true;
                    } else if (upGrade.getIsUpgraded() == 0) {
                        isUpgraded = false;
                    }
                }
            } else {
                isUpgraded = false;
            }

            // gridCompLocation gets no children here; it only anchors gridCompColumns at the top
            // of the form. Both grids have three unequal columns: label, control, button.
            setLayout(new FormLayout());
            Composite gridCompLocation = new Composite(this, SWT.NONE);
            GridLayout gridLayout = new GridLayout();
            gridLayout.makeColumnsEqualWidth = false;
            gridLayout.numColumns = 3;
            gridLayout.marginWidth = 2;
            gridCompLocation.setLayout(gridLayout);

            Composite gridCompColumns = new Composite(this, SWT.NONE);
            gridLayout = new GridLayout();
            gridLayout.makeColumnsEqualWidth = false;
            gridLayout.numColumns = 3;
            gridLayout.marginWidth = 2;
            gridCompColumns.setLayout(gridLayout);

            /** ************************************************** */
            labelAvailableColumns = new Label(gridCompColumns, SWT.NONE);
            // Measured with the plural text, even though setIsPropertiesPage may switch to the
            // singular text later.
            labelAvailableColumns
                    .setText(Resources
                            .getString("DetailReportProperties.Page.GeneralContent.Label.Available.Columns.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels,
                    labelAvailableColumns.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            // fillAvailableColumns also assigns the columns map and resolves the first
            // selectedColumn, so it must run before any selection handler can fire.
            txtAvailableColumns = new Combo(gridCompColumns, SWT.DROP_DOWN);
            // Add the available columns to the combo.
            fillAvailableColumns(txtAvailableColumns);

            // Pressing Enter in the combo is treated the same as picking an item from it.
            txtAvailableColumns.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    try {
                        // Resolves the selected combo item back to a TransactionTableColumn; a
                        // failure is reported with an error dialog.
                        setSelectedColumn();
                        updatePageStatus();
                    } catch (ProfitabilityManagementException e1) {
                        final StringBuffer buffer = new StringBuffer();
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("ModelProperties.Select.Layout.Table.ERROR.txt"));
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("Initialize.ERROR.Details.txt"));
                        ExceptionHandler.showPMException(getShell(), buffer
                                .toString(), e1);
                    }
                }
            });

            // The invisible button fills the third cell of the column row, so the grid's label,
            // control and button cells stay aligned with the two preview rows.
            fillbutton = new Button(gridCompColumns, SWT.PUSH);
            fillbutton.setVisible(false);

            /** ************************************************** */

            final Label labelHierarchy = new Label(gridCompColumns, SWT.NONE);
            labelHierarchy
                    .setText(Resources
                            .getString("ReportProperties.Page_GeneralContent.labelReportHierarchy.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels,
                    labelHierarchy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            // Names are added in hierarchyList order, so a combo index is also an index into
            // hierarchyList. The loops below rely on that.
            txtHierarchy = new Combo(gridCompColumns, SWT.DROP_DOWN);

            for (Iterator iHierarchy = this.hierarchyList.iterator(); iHierarchy
                    .hasNext();) {
                ReportHierarchy table = (ReportHierarchy) iHierarchy.next();

                txtHierarchy.add(table.getName());
            }

            // The report's hierarchy is matched by object identity, not by name. If no list entry
            // is that same object, nothing is selected, and refreshSelectedHierarchyTable then
            // sees index -1.
            if (detailReport.getReportHierarchy() != null) {
                int index = 0;

                for (Iterator iHierarchy = this.hierarchyList.iterator(); iHierarchy
                        .hasNext();) {
                    Object node = iHierarchy.next();

                    if (node == detailReport.getReportHierarchy()) {
                        txtHierarchy.select(index);
                        break;
                    }

                    index++;
                }
            } else {
                // Without a report hierarchy select the first one.
                txtHierarchy.select(0);
            }

            // A new hierarchy refills the layout combo and may swap the hierarchy row shown on the
            // dimensions page.
            txtHierarchy.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    try {
                        refreshSelectedHierarchyTable();
                        updatePageStatus();
                    } catch (ProfitabilityManagementException e1) {
                        final StringBuffer buffer = new StringBuffer();
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("ModelProperties.Select.Layout.Table.ERROR.txt"));
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("Initialize.ERROR.Details.txt"));
                        ExceptionHandler.showPMException(getShell(), buffer
                                .toString(), e1);
                    }
                }
            });

            // Only the hierarchy and layout combos feed the text width, which is used in the
            // calculated window width.
            largestTextInPixels = Math.max(largestTextInPixels,
                    txtHierarchy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            // The button is enabled or disabled by refreshSelectedHierarchyTable, depending on
            // whether the hierarchy's dimension table exists.
            btnPreviewHierarchyTable = new Button(gridCompColumns, SWT.PUSH);
            btnPreviewHierarchyTable.setText(Resources
                    .getString("Report.btnPreviewHierachy.txt"));
            largestButtonInPixels = Math.max(largestButtonInPixels,
                    btnPreviewHierarchyTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            // previewTable tells the two preview buttons apart by the event's widget.
            btnPreviewHierarchyTable.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    try {
                        previewTable(e);
                    } catch (ProfitabilityManagementException e1) {
                        // handle the exception.
                        final StringBuffer buffer = new StringBuffer();
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("ModelProperties.Preview.Data.ERROR.txt"));
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("Initialize.ERROR.Details.txt"));
                        ExceptionHandler.showPMException(getShell(), buffer
                                .toString(), e1);
                    }
                }
            });

            // Show an informational note for reports that have not been
            // upgraded.
            Composite gridCompInfo = null;
            Label lblInformation = null;
            Text txtInformation = null;

            // The information panel is built only for reports that are not upgraded. It is laid
            // out below the column grid and stretched to the bottom.
            if (!isUpgraded) {
                gridCompInfo = new Composite(this, SWT.NONE);
                gridLayout = new GridLayout();
                gridLayout.makeColumnsEqualWidth = false;
                gridLayout.numColumns = 2;
                gridLayout.marginWidth = 2;
                gridCompInfo.setLayout(gridLayout);

                // This is used to show the information image
                lblInformation = new Label(gridCompInfo, SWT.NONE);
                lblInformation.setImage(getShell().getDisplay()
                        .getSystemImage(SWT.ICON_INFORMATION));
                // A read-only, wrapping, scrollable text box holds the multi-line notice.
                txtInformation = new Text(gridCompInfo, SWT.BORDER | SWT.V_SCROLL
                        | SWT.H_SCROLL | SWT.WRAP | SWT.MULTI);
                txtInformation.setEditable(false);
                // The notice is four resource lines, each followed by the platform line separator.
                final StringBuilder message = new StringBuilder();
                message
                        .append(Resources
                                .getString("DetailReportProperties.Page.GeneralContent.Text.Information.txt"));
                message.append(System.getProperty("line.separator"));
                message
                        .append(Resources
                                .getString("DetailReportProperties.Page.GeneralContent.Text.Information.Line1.txt"));
                message.append(System.getProperty("line.separator"));
                message
                        .append(Resources
                                .getString("DetailReportProperties.Page.GeneralContent.Text.Information.Line2.txt"));
                message.append(System.getProperty("line.separator"));
                message
                        .append(Resources
                                .getString("DetailReportProperties.Page.GeneralContent.Text.Information.Line3.txt"));
                message.append(System.getProperty("line.separator"));

                txtInformation.setText(message.toString());
            }

            /** ************************************************** */
            final Label labelLayout = new Label(gridCompColumns, SWT.NONE);
            labelLayout
                    .setText(Resources
                            .getString("ReportProperties.Page_GeneralContent.labelReportLayout.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels,
                    labelLayout.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            // Created empty; its items come from refreshSelectedHierarchyTable, which replaces
            // them for each hierarchy.
            txtLayout = new Combo(gridCompColumns, SWT.DROP_DOWN);
            txtLayout.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    try {
                        // Choosing a layout writes it into the report at once, through
                        // refreshSelectedLayoutTable.
                        refreshSelectedLayoutTable();
                        updatePageStatus();
                    } catch (ProfitabilityManagementException e1) {
                        final StringBuffer buffer = new StringBuffer();
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("ModelProperties.Select.Layout.Table.ERROR.txt"));
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("Initialize.ERROR.Details.txt"));
                        ExceptionHandler.showPMException(getShell(), buffer
                                .toString(), e1);
                    }
                }

            });

            largestTextInPixels = Math.max(largestTextInPixels,
                    txtLayout.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            // The button is enabled only while the selected layout's table exists, which
            // refreshSelectedLayoutTable checks.
            btnPreviewLayoutTable = new Button(gridCompColumns, SWT.PUSH);
            btnPreviewLayoutTable
                    .setText(Resources.getString("Report.btnPreviewLayout.txt"));
            largestButtonInPixels = Math.max(largestButtonInPixels,
                    btnPreviewLayoutTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            btnPreviewLayoutTable.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    try {
                        previewTable(e);
                    } catch (ProfitabilityManagementException e1) {
                        // handle the exception.
                        final StringBuffer buffer = new StringBuffer();
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("ModelProperties.Preview.Data.ERROR.txt"));
                        buffer
                                .append(com.ralnoro.solutions.profitability.client.ui.application.Resources
                                        .getString("Initialize.ERROR.Details.txt"));
                        ExceptionHandler.showPMException(getShell(), buffer
                                .toString(), e1);
                    }
                }
            });

            // Fill the layout list for the selected hierarchy.
            refreshSelectedHierarchyTable();

            // By now refreshSelectedHierarchyTable has filled layoutList and the combo in the same
            // order. The report's layout is selected by object identity; without a report layout
            // the first entry is selected.
            if (detailReport.getReportLayout() != null) {
                int index = 0;

                for (Iterator iLayout = this.layoutList.iterator(); iLayout
                        .hasNext();) {
                    Object node = iLayout.next();

                    if (node == detailReport.getReportLayout()) {
                        txtLayout.select(index);
                        break;
                    }

                    index++;
                }
            } else {
                txtLayout.select(0);
            }

            /** ************************************************ */
            GridData gridData = new GridData(SWT.LEFT,
                    SWT.TOP, false, false);
            // Labels do not grab space and keep the widest label width. The combos fill and grab
            // both directions, with the same width hint.
            gridData.widthHint = largestLabelInPixels;
            labelAvailableColumns.setLayoutData(gridData);

            gridData = new GridData(SWT.FILL, SWT.FILL,
                    true, true);
            gridData.widthHint = largestLabelInPixels;
            txtAvailableColumns.setLayoutData(gridData);

            gridData = new GridData();
            // The hidden placeholder button is fixed at 23 x 24 pixels.
            gridData.widthHint = 23;
            gridData.heightHint = 24;
            fillbutton.setLayoutData(gridData);

            /** ************************************************ */
            gridData = new GridData(SWT.LEFT,
                    SWT.TOP, false, false);
            gridData.widthHint = largestLabelInPixels;
            labelHierarchy.setLayoutData(gridData);

            gridData = new GridData(SWT.FILL, SWT.FILL,
                    true, true);
            gridData.widthHint = largestLabelInPixels;
            txtHierarchy.setLayoutData(gridData);

            gridData = new GridData();
            // Both preview buttons share the widest button width and a 24 pixel height.
            gridData.widthHint = largestButtonInPixels;
            gridData.heightHint = 24;
            btnPreviewHierarchyTable.setLayoutData(gridData);

            /** ************************************************ */
            gridData = new GridData(SWT.LEFT,
                    SWT.TOP, false, false);
            gridData.widthHint = largestLabelInPixels;
            labelLayout.setLayoutData(gridData);

            gridData = new GridData(SWT.FILL, SWT.FILL,
                    true, true);
            gridData.widthHint = largestLabelInPixels;
            txtLayout.setLayoutData(gridData);

            /** ************************************************ */
            gridData = new GridData();
            gridData.widthHint = largestButtonInPixels;
            gridData.heightHint = 24;
            btnPreviewLayoutTable.setLayoutData(gridData);

            // Informational data if necessary.
            if (!isUpgraded) {

                // The icon label grabs vertical space only; the notice text starts with a 16 pixel
                // height hint and grows because it grabs space in both directions.
                gridData = new GridData(SWT.LEFT,
                        SWT.TOP, false, true);
                gridData.widthHint = largestLabelInPixels;
                lblInformation.setLayoutData(gridData);

                gridData = new GridData(SWT.FILL, SWT.FILL,
                        true, true);
                gridData.widthHint = largestLabelInPixels;
                gridData.heightHint = 16;
                txtInformation.setLayoutData(gridData);
            }

            // outerMarginBR, 3 pixels in from the far edge, is used for both the right and the
            // bottom attachment.
            FormAttachment outerMarginT = new FormAttachment(0, 0);
            FormAttachment outerMarginL = new FormAttachment(0, 3);
            FormAttachment outerMarginBR = new FormAttachment(100, -3);

            FormData data = new FormData();
            data.top = outerMarginT;
            data.left = outerMarginL;
            data.right = outerMarginBR;
            gridCompLocation.setLayoutData(data);

            data = new FormData();
            // The column grid sits 3 pixels below the empty location grid, so in practice it
            // starts near the top.
            data.top = new FormAttachment(gridCompLocation, 3);
            data.left = outerMarginL;
            data.right = outerMarginBR;
            gridCompColumns.setLayoutData(data);

            if (!isUpgraded) {
                data = new FormData();
                // The notice panel starts 31 pixels below the column grid and reaches the bottom
                // margin.
                data.top = new FormAttachment(gridCompColumns, 31);
                data.left = outerMarginL;
                data.right = outerMarginBR;
                data.bottom = outerMarginBR;
                gridCompInfo.setLayoutData(data);
            }

            /** ************************************************ */

            // The report already has a column, so select it and find the
            // matching transaction table column.
            if (detailReport != null && detailReport.getColumn().length() > 0) {
                // With a stored column, the combo text is set to it, and selectedColumn is matched
                // ignoring case against all of the model's dimension columns, even a column that
                // fillAvailableColumns left out of the combo.
                this.txtAvailableColumns.setText(detailReport.getColumn());

                Map columns = detailReport.getModel().getAnalysisTable()
                        .getDimensionColumns();
                Iterator iter = columns.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry) iter.next();
                    TransactionTableColumn element = (TransactionTableColumn) mapEntry
                            .getKey();

                    if (element.getSasColumnName().equalsIgnoreCase(
                            detailReport.getColumn())) {
                        selectedColumn = element;
                        break;
                    }
                }
            }

            // Calculate the rendered size, saving it for later convenience.
            calculatedSize.x = (2 * largestButtonInPixels)
                    + (largestLabelInPixels) + (largestTextInPixels) + 18
                    + 9;

            // Runs last so the layout selected above is resolved and written into the report, and
            // its tooltip and preview button match the current selection.
            refreshSelectedLayoutTable();
        }

        /**
         * fillAvailableColumns This fills the available column drop down text
         * area, with all of the column combinations available to add the report
         * 
         * @throws ProfitabilityManagementException
         */
        private void fillAvailableColumns(Combo txtAvailableColumns) throws ProfitabilityManagementException {
            // Collects the column names of the model's other reports. The current report's own
            // column is compared ignoring case and is not treated as used.
            Collection usedColumns = new ArrayList();

            Set existingDetailReports = detailReport.getModel().getDetailReports();

            for (Iterator iter = existingDetailReports.iterator(); iter
                    .hasNext();) {
                DetailReport report = (DetailReport) iter.next();

                String currentColumnName = detailReport.getColumn();
                if (!currentColumnName.equalsIgnoreCase(report.getColumn())) {
                    usedColumns.add(report.getColumn());
                }
            }

            // The behavior table's name is compared with column names, while the time dimension's
            // name is compared with each column's dimension table name.
            String behaviorColumnName = detailReport.getModel()
                    .getBehaviorTable().getName();

            String timeTableName = detailReport.getModel()
                    .getTimeDimension().getName();

            this.columns = detailReport.getModel().getAnalysisTable()
                    .getDimensionColumns();

            // Iterates the same columns map that setSelectedColumn searches later.
            Iterator columnIterator = columns.entrySet().iterator();

            while (columnIterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) columnIterator.next();
                DimensionTable table = (DimensionTable) mapEntry.getValue();
                TransactionTableColumn column = (TransactionTableColumn) mapEntry.getKey();

                String columnName = column.getSasColumnName();

                // skip columns already used by other detail reports
                if (usedColumns.contains(columnName)) {
                    // This check is an exact, case-sensitive match of the column name against the
                    // used names.
                    continue;
                }

                // ignore the behavior column since it is not a potential
                // customized Detail Report.
                if (behaviorColumnName.equalsIgnoreCase(columnName))
                    continue;

                // Also ignore the time dimension
                if (timeTableName.equalsIgnoreCase(table.getName()))
                    continue;

                txtAvailableColumns.add(columnName);
            }

            // The combo item that matches the report's column ignoring case is selected. Otherwise
            // the first item is selected; if the combo is empty nothing is selected, and
            // setSelectedColumn leaves selectedColumn null, which isValid then reports.
            if (detailReport.getColumn() != null && detailReport.getColumn().length() > 0) {
                // Now that the available columns are all there, we can set our
                // selected index accordingly
                String[] availableColumns = txtAvailableColumns.getItems();

                for (int index = 0; index < availableColumns.length; index++) {
                    final String testText = availableColumns[index];

                    if (testText.equalsIgnoreCase(detailReport.getColumn())) {
                        txtAvailableColumns.select(index);
                        break;
                    }
                }
            } else {
                // Assign the first column returned.
                txtAvailableColumns.select(0);
            }

            // Remember the currently selected column.
            setSelectedColumn();
        }

        /**
         * @throws ProfitabilityManagementException
         */
        protected void setSelectedColumn() throws ProfitabilityManagementException {
            // Takes the first dimension column whose name matches the selected item ignoring case.
            // With no selection or no match, selectedColumn keeps its previous value.
            int index = txtAvailableColumns.getSelectionIndex();

            if (index >= 0) {
                String columnName = txtAvailableColumns.getItem(index);

                Iterator iter = columns.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry) iter.next();
                    TransactionTableColumn column = (TransactionTableColumn) mapEntry
                            .getKey();
                    if (columnName.equalsIgnoreCase(column.getSasColumnName())) {
                        selectedColumn = (TransactionTableColumn) mapEntry
                                .getKey();
                        break;
                    }
                }
            }
        }

        /**
         * refreshLayoutTable
         * 
         * @throws ProfitabilityManagementException
         */
        protected void refreshSelectedLayoutTable() throws ProfitabilityManagementException {
            // Takes the first layout whose name matches ignoring case. With no match, layoutTable
            // keeps its previous value, and that value is used for the tooltip, the preview button
            // and the report.
            int index = txtLayout.getSelectionIndex();
            if (index >= 0) {
                String layoutTableName = txtLayout.getItem(index);

                for (Iterator iLayout = this.layoutList.iterator(); iLayout
                        .hasNext();) {
                    ReportLayout table = (ReportLayout) iLayout.next();

                    if (table.getName().equalsIgnoreCase(layoutTableName)) {
                        this.layoutTable = table;
                        break;
                    }
                }

                // The tooltip shows the layout table's repository and library names through the
                // shared table tooltip pattern.
                txtLayout
                        .setToolTipText(MessageFormat
                                .format(
                                        Resources
                                                .getString("Report.Table.Tooltip.fmt"),
                                        new Object[] {
                                                layoutTable.getRepositoryName(),
                                                layoutTable.getLibraryName() }));

                // is the table there,
                this.btnPreviewLayoutTable
                        .setEnabled(!this.layoutTable.isTableMissing());

                /** ************************************************ */
            } else {
                // With no selection the tooltip is cleared, but layoutTable is left as it was.
                this.txtLayout.setToolTipText("");
            }

            // Every refresh writes the current layoutTable into the report, even before OK. A null
            // layout never overwrites the report's layout.
            if (layoutTable != null) {
                detailReport.setReportLayout(layoutTable);
            }
        }

        /**
         * setHierarchyList
         */
        protected void setHierarchyAndLayoutList() {
            // Adds only hierarchies that have layout tables. The list is appended to, never
            // cleared, so this runs once, from initialize.
            ReportHierarchy table;

            Collection allHierarchies = detailReport.getModel().getReportHierarchies();

            for (Iterator iHierarchy = allHierarchies.iterator(); iHierarchy
                    .hasNext();) {
                table = (ReportHierarchy) iHierarchy.next();

                if (table.hasLayoutTables()) {
                    this.hierarchyList.add(table);
                }
            }
        }

        /**
         * refreshHierarchyTables
         * 
         * @throws ProfitabilityManagementException
         */
        protected void refreshSelectedHierarchyTable() throws ProfitabilityManagementException {
            // Without a selection only the tooltip is cleared; the dimensions page is still
            // checked below against the current hierarchyTable.
            int index = txtHierarchy.getSelectionIndex();
            if (index >= 0) {
                ReportHierarchy table = null;
                String hierarchyTableName = txtHierarchy.getItem(index);

                for (Iterator iHierarchy = this.hierarchyList.iterator(); iHierarchy
                        .hasNext();) {
                    table = (ReportHierarchy) iHierarchy.next();

                    if (table.getName().equalsIgnoreCase(hierarchyTableName)) {
                        this.hierarchyTable = table;
                        break;
                    }
                }

                // The tooltip and preview button describe the hierarchy's dimension table.
                txtHierarchy.setToolTipText(MessageFormat.format(Resources.getString("Report.Table.Tooltip.fmt"), 
                       new Object[] {
                                hierarchyTable.getDimensionTable().getRepositoryName(),
                                hierarchyTable.getDimensionTable().getLibraryName()
                       }));
                btnPreviewHierarchyTable.setEnabled(!hierarchyTable.getDimensionTable().isTableMissing());

                // When that dimension table is missing, the layout list and combo keep the entries
                // of the previous hierarchy.
                if (!hierarchyTable.getDimensionTable().isTableMissing()) {
                    this.layoutList.clear();
                    this.layoutList.addAll(table.getReportLayouts());
                    // Clearing the combo removes its selection, so the refresh below resolves no
                    // layout unless the select(0) under it runs.
                    txtLayout.removeAll();

                    for (Iterator iLayout = this.layoutList.iterator(); iLayout
                            .hasNext();) {
                        ReportLayout layoutTable = (ReportLayout) iLayout.next();
                        txtLayout.add(layoutTable.getName());
                    }

                    // When the report already has a hierarchy and a different hierarchy is chosen,
                    // the first layout is selected. When it is the same hierarchy, no layout is
                    // selected here, and initialize selects the report's own layout afterwards.
                    if (detailReport.getReportHierarchy() != null) {
                        // IDs are compared by value, so equal IDs in different objects match.
                        if (!java.util.Objects.equals(this.hierarchyTable.getId(), this.detailReport.getReportHierarchy().getId())) {
                            txtLayout.select(0);
                        }
                    }

                    this.refreshSelectedLayoutTable();
                }
            } else {
                txtHierarchy.setToolTipText("");
            }

            // Has a hierarchy change occurred, and if so, change that range
            // of the dimension properties.
            ReportHierarchy shownTable = (this.shownHierarchyTable != null) ? this.shownHierarchyTable : this.oldHierarchyTable;
            if (shownTable != null &&
                    !this.hierarchyTable.getName().equalsIgnoreCase(shownTable.getName())) {

                if (pageDimensions != null) {
                    pageDimensions.content.removeOldReportHierarchyDimension(shownTable);
                    pageDimensions.content.addNewReportHierarchyDimension(this.hierarchyTable, this.layoutTable);
                    this.shownHierarchyTable = this.hierarchyTable;
                }
            }

            // Set only once, by the first refresh, which runs during initialize.
            if (this.oldHierarchyTable == null) {
                this.oldHierarchyTable = this.hierarchyTable;
            }
        }

        /**
         * previewTable
         * 
         * @param e
         * @throws ProfitabilityManagementException
         */
        private void previewTable(SelectionEvent e) throws ProfitabilityManagementException {
            // The hierarchy button previews its dimension table's physical table; any other source
            // previews the layout's physical table, using the workspace server.
            ModelProperties.PreviewData data = null;
           
            if (e.widget == this.btnPreviewHierarchyTable) {
                data = new ModelProperties.PreviewData(getShell(), workspaceManager.getServer(), hierarchyTable
                        .getDimensionTable().getPhysicalTable());
            } else {
                data = new ModelProperties.PreviewData(getShell(), workspaceManager.getServer(), layoutTable
                        .getPhysicalTable());
            }

            data.open();
        }

        /**
         * selectedColumn, the currently selected transaction table column.
         */
        protected TransactionTableColumn selectedColumn = null;

        /**
         * txtAvailableColumns, drop down of the columns available for the report.
         */
        private Combo txtAvailableColumns = null;

        /**
         * labelAvailableColumns
         */
        private Label labelAvailableColumns = null;

        /**
         * fillbutton
         */
        private Button fillbutton = null;

        /**
         * calculatedSize, the rendered size of this content page, saved for
         * later configuration of the window size.
         */
        protected Point calculatedSize = new Point(0, 0);

        /**
         * selectedColumnList
         */
        private ArrayList selectedColumnList = new ArrayList();

        /**
         * availableColumnList a list of available columns.
         */
        private ArrayList availableColumnList = new ArrayList();

        /**
         * columnPopupViewer
         */
        private TableViewer columnPopupViewer;

        /**
         * columnList
         */
        private Collection columnList = new ArrayList();

        /**
         * txtLocation
         */
        protected Label txtLocation;

        /**
         * txtLayout Layout search list.
         */
        protected Combo txtLayout;

        /**
         * txtHierarchy
         */
        protected Combo txtHierarchy;

        /**
         * btnPreviewLayoutTable
         */
        protected Button btnPreviewLayoutTable;

        /**
         * btnPreviewHierarchyTable
         */
        protected Button btnPreviewHierarchyTable;

        /**
         * Whether the report has been upgraded.
         */
        private boolean isUpgraded = true;

        /**
         * layoutList layouts of the selected hierarchy.
         */
        private List layoutList = new ArrayList();

        /**
         * hierarchyList hierarchies that have layout tables.
         */
        private List hierarchyList = new ArrayList();

        /**
         * layoutTable is the selected layout table
         */
        protected ReportLayout layoutTable;

        /**
         * hierarchyTable is the selected hierarchy table
         */
        protected ReportHierarchy hierarchyTable;

        /**
         * columns are the dimension columns for view in the list box of
         * available columns.
         */
        protected Map columns;
        
        /**
         * Dimensions page, updated when the selected hierarchy changes.
         */
        protected Page_Dimensions pageDimensions;
        
        /**
         * The first selected hierarchy, used to detect hierarchy changes.
         */
        protected ReportHierarchy oldHierarchyTable;

        /**
         * The hierarchy whose rows the dimensions page shows.
         */
        private ReportHierarchy shownHierarchyTable;
    }

    /**
     * Dimensions Page of the detail report properties dialog.
     */
    private static class Page_Dimensions extends Composite implements
            IDialogPage {
        /**
         * Build a dimensions page for the Detail Report Dialog.
         * 
         * @param parent
         * @param workspaceManager
         * @param detailReport
         */
        public Page_Dimensions(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport detailReport) {
            // Builds the page with no selected column; the dialog uses the other constructor.
            super(parent, SWT.NONE);
            initialize(workspaceManager, detailReport);
        }

        /**
         * Build a dimensions page for the Detail Report Dialog for the
         * column selected on the general page.
         */
        public Page_Dimensions(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport detailReport, TransactionTableColumn selectedColumn) {
            super(parent, SWT.NONE);
        
            // Set the selected column, so that the general page can
            // influence the content of this page.
            this.selectedColumn = selectedColumn;
            // selectedColumn must be assigned before initialize, which passes it to the content
            // constructor. Field initializers run before this body, so the assignment is not
            // overwritten.
            initialize(workspaceManager, detailReport);
        }

        /*
         * Committing changes is managed through the content class.
         * 
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        @Override
        public void commitChanges() {
            // Merges the table rows into the report's dimension levels.
            content.commitChanges();
        }
           
        @Override
        public Control getControl() {
            return this;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.widgets.Composite#setVisible(boolean)
         */
        @Override
        public void setVisible(boolean visible) {
            // Only passes the visibility change on to Composite.
            super.setVisible(visible);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        @Override
        public ValidationContext isValid() {
            // Validation first commits the rows, so the report-level checks see the current
            // choices. The report is therefore changed even when validation fails, or when the
            // dialog is cancelled afterwards.
            content.commitChanges();
            return content.isValid();
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.widgets.Widget#dispose()
         */
        @Override
        public void dispose() {
            content.dispose();
            super.dispose();
        }

        /**
         * getIfErrorOccurred
         * 
         * @return
         */
        protected boolean getIfErrorOccurred() {
            // Read by createButtonsForButtonBar to decide whether OK starts disabled.
            return content.getIfErrorOccurred();
        }

        /**
         * Constructor help.
         * 
         * @param workspaceManager
         * @param detailReport
         */
        private void initialize(IWorkspaceManager workspaceManager,
                DetailReport detailReport) {          
            // The content receives the column chosen on the general page when it is constructed.
            content = new Page_DimensionsContent(this, workspaceManager, detailReport, selectedColumn);

            setLayout(new FormLayout());
            FormData data = new FormData();
            data.top = new FormAttachment(0, 22);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            data.bottom = new FormAttachment(100, -9);
            content.setLayoutData(data);

            // The level list must be filled before the table is refreshed from it. A failure here
            // is only logged, with no message to the user.
            try {
                // first add the levels that are already selected
                content.fillDimensionLevelList();
                content.refreshDimensionLevelTable();
            } catch (ProfitabilityManagementException e) {
                DetailReportsProperties.log.error(e);
            }
        }

        /**
         * content of this page.
         */
        private Page_DimensionsContent content = null;
        
        /**
         * selectedColumn, the column selected on the general page.
         */
        private TransactionTableColumn selectedColumn = null;
        

    }

    /**
     * Dimension selection content of a detail report, based on the
     * common dimensions page content.
     */
    public static class Page_DimensionsContent extends PageDimensions.Page_DimensionsContent 
    {

        /**
         * @param parent
         * @param workspaceManager
         * @param detailReport
         */
        public Page_DimensionsContent(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport detailReport) {
            // Runs the inherited setup first, then stores the manager and report and sets a
            // FormLayout.
            super(parent, workspaceManager, detailReport);
            initialize(workspaceManager, detailReport);
        }

        /**
         * @param parent
         * @param workspaceManager
         * @param detailReport
         * @param selectedColumn
         */
        public Page_DimensionsContent(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport detailReport, TransactionTableColumn selectedColumn) {
            super(parent, workspaceManager, detailReport, selectedColumn);
            initialize(workspaceManager, detailReport);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        @Override
        public void commitChanges() {
            // Keyed by upper-cased dimension table name, so each dimension keeps at most one
            // level; two existing levels on the same table collapse into the later one.
            SortedMap existingDimensions = new TreeMap();

            try {
                // First get all existing Dimensions
                for (Iterator iDimensionLevel = report.getDimensionLevels()
                        .iterator(); iDimensionLevel.hasNext();) {
                    DetailReportDimensionLevel dimensionLevel = (DetailReportDimensionLevel) iDimensionLevel
                            .next();
                    existingDimensions.put(dimensionLevel.getDimensionTable()
                            .getName().toUpperCase(), dimensionLevel);
                }

                // Now match to the rows to see what we need to do for possible
                // adjustments
                for (Iterator iRow = tableRows.iterator(); iRow.hasNext();) {
                    TableRow row = (TableRow) iRow.next();
                    String dimensionTableName = row.dimensionTable.getName().toUpperCase();

                    if (row.included) {
                        if (existingDimensions.containsKey(dimensionTableName)) {
                            DetailReportDimensionLevel dimensionLevel = (DetailReportDimensionLevel) existingDimensions
                                    .get(dimensionTableName);
                            dimensionLevel.setColumnName(row.levelColumnName);
                        } else {
                            existingDimensions
                                    .put(
                                            dimensionTableName,
                                            new DetailReportDimensionLevel(
                                                    this.report,
                                                    row.dimensionTable,
                                                    row.levelColumnName));
                        }
                    } else {
                        existingDimensions.remove(dimensionTableName);
                    }
                }
            } catch (ProfitabilityManagementException e) {
                DetailReportsProperties.log.error(e);
                final StringBuffer buffer = new StringBuffer();
                buffer.append(Resources
                        .getString("PageDimensions.Commit.Changes.ERROR.txt"));
                buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
                ExceptionHandler.showPMException(getShell(), buffer
                        .toString(), e);
                // On failure the report's level collection is not replaced, though column names
                // changed before the failure remain.
                return;
            }

            // Replace the report's dimension levels with the merged set.
            this.report.getDimensionLevels().clear();
            this.report.getDimensionLevels().addAll(existingDimensions.values());
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.widgets.Widget#dispose()
         */
        @Override
        public void dispose() {
            // The table is disposed first. Failures while disposing the editors' controls are
            // logged and printed, so super.dispose always runs.
            tblDimensionLevels.dispose();

            try {
                // Cleanup and get rid of any open table editors
                for (Iterator iEditor = tableEditors.iterator(); iEditor
                        .hasNext();) {
                    TableEditor editor = (TableEditor) iEditor.next();
                    editor.getEditor().dispose();
                }
            } catch (Exception e) {
                DetailReportsProperties.log.error(e);
                System.out.println(e.getMessage());
            }

            super.dispose();
        }

        /**
         * isValid
         * 
         */
        @Override
        public ValidationContext isValid() {
            /* validate */
            if (report.getReportHierarchy() != null) {
                // Checks only a report that has a hierarchy; otherwise the page is valid. The
                // duplicate names are computed first, but the profit level check takes precedence.
                try {
                    final Collection duplicateLevelNames = report
                            .getDuplicateLevelNames();

                    if (!report.isProfitLevelOK()) {
                        String message = Resources
                                .getString("DetailReportProperties.Page_DimensionsContent.LevelsNotCorrect.fmt");

                        // The message pattern is filled with the SAS table name of the hierarchy's
                        // dimension table.
                        return ValidationContext.Error(tblDimensionLevels,
                                MessageFormat.format(message,
                                        report.getReportHierarchy().getDimensionTable()
                                                .getSasTableName()));
                    } else if (duplicateLevelNames.size() > 0) {
                        String message = getDuplicateLevelsMessage(duplicateLevelNames);

                        return ValidationContext.Error(tblDimensionLevels,
                                message);
                    }
                } catch (ProfitabilityManagementException e) {
                    DetailReportsProperties.log.error(e);

                    final StringBuffer buffer = new StringBuffer();
                    buffer
                            .append(Resources
                                    .getString("SummaryReportProperties.Select.Dimension.Level.ERROR.txt"));
                    buffer.append(Resources
                            .getString("Initialize.ERROR.Details.txt"));
                    ExceptionHandler.showPMException(getShell(), buffer
                            .toString(), e);

                    // After the error dialog, the same resource text is returned as the validation
                    // error, so the tab is selected and the table focused.
                    return ValidationContext
                            .Error(
                                    tblDimensionLevels,
                                    Resources
                                            .getString("SummaryReportProperties.Select.Dimension.Level.ERROR.txt"));
                }
            }

            return ValidationContext.Valid;
        }

        /**
         * workspaceManager
         */
        protected IWorkspaceManager workspaceManager = null;

        /**
         * detailReport
         */
        protected DetailReport detailReport = null;

        /**
         * @param workspaceManager
         * @param detailReport
         */
        private void initialize(IWorkspaceManager workspaceManager,
                DetailReport detailReport) {
            // Stores the manager and report in this class's own fields and switches to a
            // FormLayout.
            this.workspaceManager = workspaceManager;
            this.detailReport = detailReport;
            setLayout(new FormLayout());
        }
    }

    /**
     * Measures Page.
     */
    private static class Page_Measures extends Composite implements
            IDialogPage {
        
        /**
         * content
         */
        private IPageContent content;

        /** 
         * @param parent
         * @param workspaceManager
         * @param selected
         */
        public Page_Measures(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport selected) {
            // The measures content is created and placed in initialize.
            super(parent, SWT.NONE);
            initialize(workspaceManager, selected);
        }

        /**
         * Creates the measures content and lays it out on this page.
         * 
         * @param workspaceManager
         * @param selected
         */
        private void initialize(IWorkspaceManager workspaceManager,
                DetailReport selected) {
            // The content is held through its IPageContent interface, which the page's delegating
            // methods use.
            content = new Page_MeasuresContent(this, workspaceManager,
                    selected);
            
            setLayout(new FormLayout());
            FormData data = new FormData();
            // Same margins as the other tabs: 22 pixels at the top, 9 pixels on the other sides.
            data.top = new FormAttachment(0, 22);
            data.left = new FormAttachment(0, 9);
            data.right = new FormAttachment(100, -9);
            data.bottom = new FormAttachment(100, -9);
            content.setLayoutData(data);
        }

        /* (non-Javadoc)
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#getControl()
         */
        @Override
        public Control getControl() {
            // The page itself is the control placed on its tab item.
            return this;
        }

        /* (non-Javadoc)
         * @see org.eclipse.swt.widgets.Widget#dispose()
         */
        @Override
        public void dispose() {
            // Disposes the content, including its editors and table, before this composite.
            content.dispose();
            super.dispose();
        }

        /* (non-Javadoc)
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
         */
        @Override
        public ValidationContext isValid() {
            // Delegates to the content's inherited validation.
            return content.isValid();
        }

        /* (non-Javadoc)
         * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        @Override
        public void commitChanges() {
            // Adds, keeps or removes measures on the report to match the included rows.
            content.commitChanges();
        }
    }

    /**
     * Measures content of a detail report.
     */
    public static class Page_MeasuresContent extends PageMeasures.Page_MeasuresContent {
    
        /**
         * @param parent
         * @param workspaceManager
         * @param selected
         */
        public Page_MeasuresContent(final Composite parent,
                IWorkspaceManager workspaceManager, DetailReport selected) {
            super(parent, workspaceManager, selected);
            // Runs the inherited setup first, then stores the manager and report and sets a
            // FormLayout.
            initialize(workspaceManager, selected);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
         */
        @Override
        public void commitChanges() {
            // Maps each existing measure's upper-cased name to the measure. Entries still in the
            // map at the end are removed from the report.
            SortedMap existingMeasures = new TreeMap();

            // First get all existing measures
            for (Iterator iMeasure = report.getMeasures().iterator(); iMeasure
                    .hasNext();) {
                DetailReportMeasure measure = (DetailReportMeasure) iMeasure
                        .next();
                existingMeasures.put(measure.getMeasureName().toUpperCase(),
                        measure);
            }

            // Now match to the rows to see what we need to do for possible
            // adjustments
            for (Iterator iRow = tableRows.iterator(); iRow.hasNext();) {
                TableRow row = (TableRow) iRow.next();
                String measureName = row.measure.toUpperCase();

                // An included row that already has a measure is dropped from the map, so the
                // measure is kept; a new name adds a DetailReportMeasure. Example: existing SALES
                // and COST, rows SALES and MARGIN included and COST excluded: SALES is kept,
                // MARGIN is added and COST is removed.
                if (row.included) {
                    DetailReportMeasure measure = null;

                    if (existingMeasures.containsKey(measureName)) {
                        for (Iterator iMeasure = report.getMeasures().iterator();
                            iMeasure.hasNext();) {
                            measure = (DetailReportMeasure) iMeasure.next();
                            
                            if (measure.getMeasureName().equalsIgnoreCase(measureName)) {
                                break;
                            }
                        }
                        
                        existingMeasures.remove(measureName);
                    } else {
                        final DetailReportMeasure newMeasure = new DetailReportMeasure(
                                report, row.measure);
                        report.getMeasures().add(newMeasure);
                    }
                }
            }

            // Remove the measures that are no longer included.
            for (Iterator iDeleteMeasure = existingMeasures.values().iterator();
                 iDeleteMeasure.hasNext();) {
                // Unlike the dimension commit, this also removes measures that have no row in the
                // table at all.
                report.getMeasures().remove((DetailReportMeasure) iDeleteMeasure.next());
            }

        }

        /* (non-Javadoc)
         * @see org.eclipse.swt.widgets.Widget#dispose()
         */
        @Override
        public void dispose() {
            // Cleanup and get rid of any open table editors
            for (Iterator iEditor = tableEditors.iterator(); iEditor.hasNext();) {
                // Each editor's control is disposed before the editor itself, then the measures
                // table, then this composite.
                TableEditor editor = (TableEditor)iEditor.next();
                editor.getEditor().dispose();
                editor.dispose();
            }
            
            tblMeasures.dispose();
            super.dispose();
        }

        /**
         * @return
         */
        @Override
        public ValidationContext isValid() {
            // Adds nothing to the inherited validation.
            return super.isValid();
        }

        /**
         * @param workspaceManager
         * @param selected
         */
        private void initialize(IWorkspaceManager workspaceManager,
                DetailReport selected) {
            // The inherited commitChanges and dispose use these fields, so they must be set before
            // the page is used.
            this.workspaceManager = workspaceManager;
            this.report = selected;
            setLayout(new FormLayout());
        }

        /**
         * workspaceManager
         */
        protected IWorkspaceManager workspaceManager = null;

        /**
         * report
         */
        protected DetailReport report = null;
    }

    /**
     * log
     */
    private static final Log log = LogFactory
            .getLog(DetailReportsProperties.class);
}
