/*
 * Shows a resizable, button-less dialog with two tabs that preview tabular data from a server: a
 * "Columns" tab with name, repository, library and table captions above a column-metadata table,
 * and a "General" tab with a caption above a data table. Subclasses supply the data models and
 * must call the steps in order: createDialogArea builds the tab folder, createPreviewComponents
 * builds the pages, viewers and inputs, and placePreviewTableTabs lays them out. The dialog size
 * is kept in a static field, so each dialog opens at the size the previous one had when it closed.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputColumnContentProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableContentProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.swt.widgets.Text;

public abstract class PreviewDataDialog extends Dialog {
    /**
     * Shared by all instances. close() writes the current shell size here and getInitialSize()
     * returns it, so the 800x400 default applies only until the first dialog closes.
     */
    private static Point windowSize = new Point(800,400);
    protected static Point ShellSize_Minimum = new Point(400,400);
    /**
     * Read once, when the class loads, so later changes to the application setting are not seen by
     * this field.
     */
    protected static int defaultNumOfItemsToPreview = com.ralnoro.solutions.profitability.client.Application.getDefaultNumOfItemsToPreview();
    
    /**
     * Holds the pages in the order addPage was called: the columns page first, then the general
     * page.
     */
    protected Collection pages = new ArrayList();
    protected TabFolder tabFolder;
    protected Page_General pageGeneral;
    protected Page_Columns pageColumns;
    protected Button okButton = null;
    protected IServer server = null;
    /**
     * Constructs a new preview data dialog with default style and given parent.  
     * <p>
     * <br>
     * @param parentShell the non-null shell under which to create this dialog
     */
    public PreviewDataDialog(Shell parentShell) {
        super(parentShell);
    }
        
    /**
     * Constructs a new preview data dialog based on the given server and given parent.
     * <p>
     * <br>
     * @param parentShell the non-null shell under which to create this dialog
     * @param server the server the previewed data comes from
     */
    public PreviewDataDialog(Shell parentShell, IServer server) {
        // Unlike the single-argument constructor, this one also changes the shell style and stores
        // the server, which Page_General receives later in createPreviewComponents.
        super(parentShell);
        initialize(server);
    }

    /**
     * Intended as a listener on table column headers. It passes the clicked widget's data object
     * on as the sort key, so each column must carry its key in setData. The base sortTableByColumn
     * does nothing.
     */
    public final class ColumnSorter implements SelectionListener {

        public void widgetSelected(SelectionEvent e) {
            sortTableByColumn(e.widget.getData());
        }
        
        public void widgetDefaultSelected(SelectionEvent e) {
            // A default selection (for example a double-click) sorts the same way as a plain
            // click.
            widgetSelected(e);
        }
        
    }
    
    private void initialize(IServer server) {
        // very important, must be called firstly !!!
        setShellStyle(getShellStyle()| SWT.RESIZE | SWT.MAX | 0x1000000);

        this.server = server;
    }

    public boolean close() {
        // The size must be read before super.close() disposes the shell; afterwards getShell()
        // would no longer give a usable size. The next dialog reuses the value through
        // getInitialSize().
        windowSize = getShell().getSize();

        // Either page may still be null if close() runs before createPreviewComponents, so each is
        // checked before it is disposed.
        if(pageGeneral != null)
        {
            pageGeneral.dispose();
        }
        
        if(pageColumns != null)
        {
            pageColumns.dispose();
        }

        return super.close();
    }

    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite)super.createDialogArea(parent);
        // Form layout is needed because placePreviewTableTabs attaches the tab folder with
        // FormData; any other layout would ignore that data.
        container.setLayout(new FormLayout());

        // Only the empty folder is created here. The pages are added by createPreviewComponents,
        // which relies on this field being set first.
        tabFolder = new TabFolder(container, SWT.NONE);

        return container;
    }


    /**
     * Must be called after createPreviewComponents, because it uses pageColumns and pageGeneral
     * directly and they are null before then. The folder gets a 9-pixel margin on top, left and
     * right and sits flush with the bottom.
     */
    protected void placePreviewTableTabs(Composite container)
    {
        FormData data = new FormData();
        data.top = new FormAttachment(0, 9);
        data.bottom = new FormAttachment(100, 0);
        data.left = new FormAttachment(0, 9);
        data.right = new FormAttachment(100, -9);
        tabFolder.setLayoutData(data);
    
        pageColumns.placeTableInformationComponents();
        pageGeneral.placePreviewTableComponents();
        
        return;
    }
    
    /**
     * Creates both pages as children of tabFolder, so createDialogArea must already have run. Tabs
     * appear in the order added: Columns, then General.
     */
    protected void createPreviewComponents()
    {
        pageColumns = new Page_Columns(tabFolder);
        addPage(Resources.getString("PreviewDataDialog.PageColumns.Title.txt"), pageColumns);

        pageGeneral = new Page_General(tabFolder, server);
        addPage(Resources.getString("PreviewDataDialog.PageGeneral.Title.txt"), pageGeneral);

        // create providers
        pageGeneral.tableViewer = new TableViewer(pageGeneral.table);
        pageGeneral.tableViewer.setContentProvider(
                new PreviewInputTableContentProvider());
        
        pageColumns.tableViewer = new TableViewer(pageColumns.table);
        pageColumns.tableViewer.setContentProvider(
                new PreviewInputColumnContentProvider());

        try {
            // create the columns for the preview table
            this.createTableColumns();

           // set input for table viewer
            pageGeneral.tableViewer.setInput(fetchViewerInputCollection());
                
            pageColumns.tableViewer.setInput(fetchPageColumnsViewerInputCollection());
             
            // This cast holds because fetchViewerInputCollection is declared to return a
            // PreviewInputTableModel.
            PreviewInputTableModel input = 
                    (PreviewInputTableModel)pageGeneral.tableViewer.getInput();
            
            // Example: with a model of 25 rows, the first row object is selected through the
            // viewer. With a null or empty model there is no element to select, so the code falls
            // back to index 0 on the raw table.
            if (input != null && input.getElements().length > 0) {
                // set the selected element to be the first item
                pageGeneral.tableViewer.setSelection(new StructuredSelection(
                        input.getElements()[0]));
            } else {
                pageGeneral.table.setSelection(0);
            }
        } catch (ProfitabilityManagementException e) {
            ExceptionHandler.showPMException(
                    getShell(),
                    Resources.getString("PreviewDataDialog.Initialize.ERROR.txt"),
                    e);
            
            // On a failed fetch the error is shown, the redraw and refresh below are skipped, and
            // the dialog is closed once it has been built, as the subclass still fills the pages.
            getShell().getDisplay().asyncExec(new Runnable() {
                public void run() {
                    close();
                }
            });
            return;
        }
        
        // redraw the tables and refresh the viewers
        pageGeneral.table.redraw();
        pageGeneral.tableViewer.refresh();
        
        pageColumns.table.redraw();
        pageColumns.tableViewer.refresh();
    }
    
    
    /**
     * Overriding with an empty body stops JFace from adding its usual OK and Cancel buttons. As a
     * result, okButton stays null unless a subclass sets it.
     */
    protected void createButtonsForButtonBar(Composite parent) {
    }

    protected Point getInitialSize() {
        return windowSize;
    }
    
    /**
     * Pressing OK only closes the dialog; nothing is committed from the pages.
     */
    protected void okPressed() {
        close();
    }
    
    /**
     * Subclasses must override this method to return a table model 
     * that reflects the columns and rows for this table
     * 
     * @return model that will be associated to the table viewer
     */
    protected abstract PreviewInputTableModel fetchViewerInputCollection() throws ProfitabilityManagementException;

    /**
     * Subclasses must override this method to return a table model 
     * that reflects the columns and rows for this table
     * 
     * @return model that will be associated to the table viewer
     */
    protected abstract IInputColumnModel fetchPageColumnsViewerInputCollection();
    
    /**
     * Adds the four metadata columns to the columns page only: Name 200, Description 350, Length
     * 70 and Type 100 pixels. Together that is 720 pixels, which fits inside the default 800-pixel
     * window width. The general table gets no columns here.
     */
    protected void createTableColumns() throws ProfitabilityManagementException {
        TableColumn tc ;
        
        // add column
        tc = new TableColumn(pageColumns.table, SWT.LEFT);
        tc.setWidth(200);
        tc.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Name.txt"));                
        
        tc = new TableColumn(pageColumns.table, SWT.LEFT);
        tc.setWidth(350);
        tc.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Description.txt"));      
        
        // add column
        tc = new TableColumn(pageColumns.table, SWT.LEFT);
        tc.setWidth(70);
        tc.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Length.txt"));
        
        tc = new TableColumn(pageColumns.table, SWT.LEFT);
        tc.setWidth(100);
        tc.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Type.txt"));
    }
    
    /**
     * Subclasses report how many records the source holds, which can be more than the rows fetched
     * for the preview.
     */
    protected abstract long getTotalNumberOfRecords();
        
    /**
     * A hook that does nothing here; subclasses can override it to report status.
     */
    protected void notifyStatusListener() {
    }
    
    
    protected void sortTableByColumn(Object dataSortField) { 
    }

    /**
     * The page's control becomes the tab's content. SWT requires that control to be a child of
     * tabFolder, which is why both pages are built with tabFolder as their parent.
     */
    private void addPage(String caption, IDialogPage page) 
    {

        TabItem tab = null;
        
        tab = new TabItem(tabFolder, SWT.NONE);
        tab.setText(caption);
        tab.setControl(page.getControl());
        
        pages.add(page);
    }

    /**
     * Builds four caption labels, each with a matching CLabel for its value, plus an info label
     * and a bordered, full-row-selection table. Its widgets are placed only when
     * placeTableInformationComponents is called.
     */
    protected class Page_Columns extends Composite implements IDialogPage {
        private Label lblInfo;
        public Label labelName;
        public Label labelRepository;
        public Label labelSASLibrary;
        public Label labelSASTable;

        public Page_Columns(Composite parent) {
            super(parent, SWT.NONE);
            initialize();
        }

        private void initialize() {
            // Starts at 100, so the caption column is at least that wide. Each caption then widens
            // it to its own preferred width: for example, captions of 80, 120, 95 and 110 pixels
            // give 120.
            largestLabelInPixels = 100;
            
            labelName = new Label(this, SWT.NONE);
            labelName.setText(Resources.getString("PreviewDataDialog.PageColumns.lblName.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels, labelName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
            
            txtName = new CLabel(this, SWT.NONE);
            
            labelRepository = new Label(this, SWT.NONE);
            labelRepository.setText(Resources.getString("PreviewDataDialog.PageColumns.lblRepository.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels, labelRepository.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

            txtRepository = new CLabel(this, SWT.NONE);
            // The repository, library and table value fields each show an icon for their metadata
            // type. The name field has no icon.
            txtRepository.setImage(ItemImages.createImage(getShell().getDisplay(), Repository.class, 1));

            labelSASLibrary = new Label(this, SWT.NONE);
            labelSASLibrary.setText(Resources.getString("PreviewDataDialog.PageColumns.lblSASLibrary.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels, labelSASLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
            
            txtSASLibrary = new CLabel(this, SWT.NONE);
            txtSASLibrary.setImage(ItemImages.createImage(getShell().getDisplay(), SASLibrary.class, 1));

            labelSASTable = new Label(this, SWT.NONE);
            labelSASTable.setText(Resources.getString("PreviewDataDialog.PageColumns.lblSASTable.txt"));
            largestLabelInPixels = Math.max(largestLabelInPixels, labelSASTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
            
            txtSASTable = new CLabel(this, SWT.NONE);
            txtSASTable.setImage(ItemImages.createImage(getShell().getDisplay(), PhysicalTable.class, 1));

            lblInfo = new Label(this, SWT.NONE);
            lblInfo.setText(Resources.getString("PreviewDataDialog.PageColumns.lblInfo.txt"));

            
            table = new Table(this, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
            table.setHeaderVisible(true);
            table.setLinesVisible(true);

        }
        
        /**
         * Lays the captions out as stacked rows. Each caption ends at 9 + largestLabelInPixels
         * (for example 129 with a widest caption of 120), and its value starts 3 pixels to the
         * right of it, so all values line up in one column.
         */
        protected void placeTableInformationComponents()
        {
            // have a form layout that we will attach components to, under the tableviewer
            setLayout(new FormLayout());

            FormAttachment attachLeftContent = new FormAttachment(0, 4);
            FormAttachment attachRightContent = new FormAttachment(100, -9);
            FormAttachment attachRightLabel = new FormAttachment(0, 9 + largestLabelInPixels);

            FormData data;
            
            data = new FormData();
            data.top = new FormAttachment(0, 3);
            data.left = attachLeftContent;
            data.right = attachRightLabel;
            labelName.setLayoutData(data);
            
            data = new FormData();
            // The value's top is anchored 3 pixels above its caption's top. This lines the CLabel
            // up with its caption, since a CLabel has its own insets.
            data.top = new FormAttachment(labelName, -3, SWT.TOP);
            data.left = new FormAttachment(labelName, 3);
            data.right = attachRightContent;
            txtName.setLayoutData(data);
            
            data = new FormData();
            // Each new row starts 9 pixels below the previous caption's bottom edge, so the order
            // of rows follows this chain of attachments.
            data.top = new FormAttachment(labelName, 9);
            data.left = attachLeftContent;
            data.right = attachRightLabel;
            labelRepository.setLayoutData(data);
            
            data = new FormData();
            data.top = new FormAttachment(labelRepository, -3, SWT.TOP);
            data.left = new FormAttachment(labelRepository, 3);
            data.right = attachRightContent;
            txtRepository.setLayoutData(data);
            
            data = new FormData();
            data.top = new FormAttachment(labelRepository, 9);
            data.left = attachLeftContent;
            data.right = attachRightLabel;
            labelSASLibrary.setLayoutData(data);
            
            data = new FormData();
            data.top = new FormAttachment(labelSASLibrary, -3, SWT.TOP);
            data.left = new FormAttachment(labelSASLibrary, 3);
            data.right = attachRightContent;
            txtSASLibrary.setLayoutData(data);
            
            data = new FormData();
            data.top = new FormAttachment(labelSASLibrary, 9);
            data.left = attachLeftContent;
            data.right = attachRightLabel;
            labelSASTable.setLayoutData(data);
            
            data = new FormData();
            data.top = new FormAttachment(labelSASTable, -3, SWT.TOP);
            data.left = new FormAttachment(labelSASTable, 3);
            data.right = attachRightContent;
            txtSASTable.setLayoutData(data);

            data = new FormData();
            // A larger 18-pixel gap separates the info text from the last metadata row.
            data.top = new FormAttachment(labelSASTable, 18);
            data.left = attachLeftContent;
            lblInfo.setLayoutData(data);

            data = new FormData();
            data.right = attachRightContent;
            data.top = new FormAttachment(lblInfo, 3);
            data.left = attachLeftContent;
            // The table takes all remaining height, down to 3 pixels above the page bottom, so it
            // grows when the dialog is resized.
            data.bottom = new FormAttachment(100, -3);
            table.setLayoutData(data);            
        }

        /**
         * Has no initializer and is set only by initialize(), which the constructor calls. It
         * therefore already holds the widest caption width when placeTableInformationComponents
         * reads it.
         */
        private int largestLabelInPixels;
        public Table table;
        /**
         * Assigned from outside, by createPreviewComponents, after the page is built; it is null
         * until then.
         */
        public TableViewer tableViewer;
        public CLabel txtName;
        public CLabel txtRepository;
        public CLabel txtSASLibrary;
        public CLabel txtSASTable;


        public Control getControl() {
            return this;
        }

        public void commitChanges() {
        }

        public ValidationContext isValid() {
            // This page always reports itself valid, and commitChanges does nothing, so the page
            // holds no editable state.
            return ValidationContext.Valid; 
        }
    }
    
    /**
     * Holds the data preview: an info label above a bordered, full-row-selection table. Its
     * columns and rows come from the subclass and the PreviewInputTableContentProvider.
     */
    protected class Page_General extends Composite implements IDialogPage {
        private Label lblInfo;
        public Label labelName;
        public Label labelRepository;
        public Label labelSASLibrary;
        public Label labelSASTable;

        public Page_General(Composite parent, IServer server) {
            super(parent, SWT.NONE);
            initialize(server);
        }

        /**
         * Builds only the info label and the table; the server argument is not used in this
         * method.
         */
        private void initialize(IServer server) {
            lblInfo = new Label(this, SWT.NONE);
            lblInfo.setText(Resources.getString("PreviewDataDialog.PageGeneral.lblInfo.txt"));

            
            table = new Table(this, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
            table.setHeaderVisible(true);
            table.setLinesVisible(true);
        }

        /**
         * Uses the same form-layout pattern as the columns page, but with a 9-pixel left margin
         * instead of 4 and with no caption rows.
         */
        protected void placePreviewTableComponents()
        {
            // have a form layout that we will attach components to, under the tableviewer
            setLayout(new FormLayout());
            
            FormAttachment attachLeftContent = new FormAttachment(0, 9);
            FormAttachment attachRightContent = new FormAttachment(100, -9);
            
            FormData data;

           data = new FormData();
            data.top = new FormAttachment(0, 9);
            data.left = attachLeftContent;
            lblInfo.setLayoutData(data);
          
            data = new FormData();
            data.right = attachRightContent;
            data.top = new FormAttachment(lblInfo, 3);
            data.left = attachLeftContent;
            // As on the columns page, the table fills the remaining height down to 3 pixels above
            // the bottom.
            data.bottom = new FormAttachment(100, -3);
            table.setLayoutData(data);            
        }

        public Table table;
        public TableViewer tableViewer;
        public Text txtStatus;
        public CLabel txtName;
        public CLabel txtRepository;
        public CLabel txtSASLibrary;
        public CLabel txtSASTable;


        public Control getControl() {
            return this;
        }

        public void commitChanges() {
        }

        public ValidationContext isValid() {
            // Always valid, so the general page never blocks the dialog.
            return ValidationContext.Valid; 
        }
    }

}
