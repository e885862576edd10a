/*
 * Shows a resizable modal dialog for editing a report hierarchy's name, description and dimension
 * table, and writes the edits back into the active model when OK passes validation. The dialog
 * holds one tab, a Page_General wrapper whose Page_GeneralContent builds the controls, checks the
 * input and saves it into the ReportHierarchy. On OK, the dialog validates every page. Then, if
 * the hierarchy has layout tables and its table was replaced, it lists the summary and detail
 * reports that use the hierarchy and asks for confirmation. Changes are committed before those
 * reports are told to swap the old dimension table for the new one, because the new table is read
 * back from the hierarchy itself.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ModelProperties;
import com.ralnoro.solutions.profitability.client.ui.application.SelectTable;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.widgets.DetailedMessageBox;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.MessageDialogWithList;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.PhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Text;

/**
 * Owns the dialog-level flow: the tab folder, the list of pages, the hierarchy being edited, and
 * the dimension table the hierarchy had when the dialog was built, which updateReports later
 * replaces in each affected report.
 */
public class ReportHierarchyProperties extends Dialog {
	/**
	 * Creates the report hierarchy properties dialog.
	 * @param workspaceManager The active workspace manager
	 * @param selected A ReportHierarchy to set initial values for and whose values
	 * are updated after OK is clicked
	 */
	public ReportHierarchyProperties(Shell parentShell, IWorkspaceManager workspaceManager, ReportHierarchy selected) {
		super(parentShell);
		// initialize runs right after super so the shell style flags are in place before JFace
		// creates the shell on open.
		initialize(workspaceManager, selected);
	}

	@Override
	public boolean close() {
		// The current shell size is stored before closing so getInitialSize returns it if this
		// same instance is opened again; the shell is still available here because super.close()
		// has not disposed it yet.
		windowSize = getShell().getSize();
		return super.close();
	}

	/**
	 * Builds the dialog box
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// Set the Image and Title in the title bar
		String title = MessageFormat.format(Resources.getString("ReportHierarchyProperties.fmt"),
											selectedHierarchy.getName());
		// The title is formatted with the hierarchy's name as it was when the dialog was created,
		// not with any edited name.
		getShell().setText(title);
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(),
				   								   selectedHierarchy,
				   								   1));
		// The 550 by 300 pixel minimum keeps resizing from shrinking the page below a usable size.
		getShell().setMinimumSize(ShellSize_Minimum);

		// super.createDialogArea supplies the standard margined composite; its layout is replaced
		// with a FormLayout so the tab folder can be attached to its edges.
		Composite container = (Composite)super.createDialogArea(parent);
		container.setLayout(new FormLayout());

		// The tab folder gets a 9-pixel inset on the top, left and right, and sits flush with the
		// bottom so the button bar follows directly below it.
		FormData data = new FormData();
		data.top = new FormAttachment(0,9);
		data.bottom = new FormAttachment(100,0);
		data.left = new FormAttachment(0,9);
		data.right = new FormAttachment(100,-9);
		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(data);

		// Add "General" tab
		pageGeneral = new Page_General(tabFolder, workspaceManager, selectedHierarchy);
		// addPage also registers the page in pages, which isValid and commitChanges walk in tab
		// order.
		addPage(Resources.getString("ReportHierarchyProperties.Title.txt"), pageGeneral);

		// Only the width is computed by Page_GeneralContent and its height stays 0, so a
		// calculated width of 700 gives an initial size of 700 by 400, while the height never
		// drops below the stored value.
		Point calculatedSize = pageGeneral.getContent().getCalculatedSize();
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);
		return container;
	}

	/**
	 * Adds the OK and Cancel buttons
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so Enter in a single-line field reaches buttonPressed with
		// OK_ID and goes through validation.
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("Report.btnOK.txt"), true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("Report.btnCancel.txt"), false);
	}

	/**
	 * Handles the selection of either the OK or Cancel button.
	 * Validation occurs when OK is pressed
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int buttonId)
	{
		// Button ids other than OK and Cancel are ignored.
		switch (buttonId)
		{
			case IDialogConstants.OK_ID:
				// When btnOk returns false, because of invalid input or because the user declined
				// to update reports, the dialog stays open and its return code is unchanged.
				if (btnOk()) {
					setReturnCode(buttonId);
					close();
				}
			break;
			case IDialogConstants.CANCEL_ID:
				// Cancel closes without calling commitChanges, so the ReportHierarchy keeps all of
				// its previous values.
				setReturnCode(buttonId);
				close();
			break;
		}
	}

	protected Point getInitialSize() {
		// Returns the same Point object that createDialogArea enlarges and close overwrites.
		return windowSize;
	}


	/**
	 * Allows the modal dialog box to be resized
	 * @see org.eclipse.jface.window.Window#setShellStyle(int)
	 */
	private void initialize(IWorkspaceManager workspaceManager, ReportHierarchy selected)
	{
		// RESIZE and MAX are added to the default style; this has to happen before the shell
		// exists, which is why it runs from the constructor.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
		this.workspaceManager = workspaceManager;
		selectedHierarchy = selected;

		// The hierarchy's table at open time is kept as the old table handed to each report's
		// updateReportHierarchy; commitChanges later replaces the hierarchy's table, so the old
		// one cannot be read from the hierarchy afterwards.
		oldTable = selected.getDimensionTable();
	}

	/*
	 * Adds a page to the tabs folder
	 */
	private void addPage(String caption, Page_General page) {
		TabItem tab = new TabItem(tabFolder, SWT.NONE);
		tab.setText(caption);
		// The page composite becomes the tab's content, and the order of addPage calls sets the
		// tab indices that isValid selects.
		tab.setControl(page.getControl());
		pages.add(page);
	}

	private boolean isValid(){
		// tabNumber advances in step with the pages in the order they were added, so it equals the
		// tab index of the first page that fails.
		int tabNumber = 0;
		Iterator iPage = pages.iterator();
		while (iPage.hasNext()) {
			IDialogPage page = (IDialogPage) iPage.next();
			ValidationContext valid = page.isValid();
			if (!valid.isValid())
			{
				// The failing page's tab is brought to the front before the error is shown, so the
				// control that receives focus is visible.
				tabFolder.setSelection(tabNumber);
				valid.showErrorSetFocus(getShell());
				return false;
			}
			tabNumber++;
		}
		return true;
	}

	/**
	 * Pages are committed in order without any validation of their own, so callers must run
	 * isValid first.
	 */
	private void commitChanges(){
		// Save to DOM from each page
		Iterator iPage = pages.iterator();
		while (iPage.hasNext()) {
			IDialogPage page = (IDialogPage) iPage.next();
			page.commitChanges();
		}
	}
	/**
	 * Returns true when the dialog may close, and false when validation fails or the user declines
	 * the report update.
	 */
	private boolean btnOk()	{
		if (isValid())
		{
			// If layouts exist and the table is different, the reports using this hierarchy must be updated
			ArrayList reports = new ArrayList();
			// The table-changed check is made only when layout tables exist; without them, the
			// edits are committed without touching any report.
			if (selectedHierarchy.hasLayoutTables() &&
				pageGeneral.content.isReportHierarchyTableChanged())
			{
				// reports is filled with the matching report objects, while reportNames gets the
				// lines to display; matching uses the hierarchy's name before this dialog's edits,
				// since commitChanges has not run yet.
				ArrayList reportNames = getAllReportsUsingHierarchy(reports);
				// When no report uses the hierarchy, control drops through to the plain commit
				// below.
				if (!reportNames.isEmpty())
				{
					// ask the user to confirm updating the reports that use this hierarchy
	    			String[] buttonLabels = { com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ConfirmDialog.Button.YES.txt"),
	    					                  com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ConfirmDialog.Button.NO.txt")};

	    			Image pmImage = Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.image")).createImage();
	    			MessageDialogWithList msg = new MessageDialogWithList(getShell(), Application.getInstance().getWindowTitle(), pmImage,
	    					Resources.getString("Report.HierarchyChanged.Nag.txt"),
	    					MessageDialog.ERROR, buttonLabels, 1);
	    			msg.setList(reportNames);
	    			// Index 1 is the second button label, so choosing it keeps the dialog open
	    			// with nothing committed.
	    			int results = msg.open();
	    			if (results == 1) {
	    				return false;
	    			}
	    			// Commit must come before updateReports, because the new table passed to each
	    			// report is read from selectedHierarchy.getDimensionTable(), which
	    			// commitChanges sets.
	    			commitChanges();
	    			updateReports(reports);
	    			return true;
	    		}
			}
			commitChanges();
			return true;
		}
		return false;
	}


	/**
	 * Returns a list of formatted strings to populated in a confirmation popup dialog to inform users
	 * which Reports will be update as a result of this change.  Summary and Detailed reports are grouped
	 * sepearately.
	 * @param reportList An ArrayList should be passed in to recieve the actual
	 * Reports that use this ReportHierarchy
	 * @return A list (or empty list) of the names of the reports that use this report hierarchy
	 */
	private ArrayList getAllReportsUsingHierarchy(ArrayList reportList)
	{
		// The name list groups lines under a header for each report type. For example, two summary
		// reports A and B and one detail report whose column is C give: summary title with a
		// colon, A, B, detail title with a colon, C.
		ArrayList nameList = new ArrayList();
		Collection allReports = new ArrayList();
		boolean summaryReportHeader = false;
		boolean detailReportHeader = false;

		// Summary reports are collected before detail reports, so the summary group always
		// precedes the detail group.
		allReports.addAll(workspaceManager.getActiveModel().getSummaryReports());
		allReports.addAll(workspaceManager.getActiveModel().getDetailReports());
		Iterator iReports = allReports.iterator();
		while (iReports.hasNext())
		{
			IReportSpecification report = (IReportSpecification)iReports.next();
			// Reports are matched by hierarchy name, ignoring case, rather than by object
			// identity.
			if (report.getReportHierarchy().getName().equalsIgnoreCase(selectedHierarchy.getName()))
			{
				// Every matching report goes into reportList, including one that is neither a
				// SummaryReport nor a DetailReport and so gets no line in the name list.
				reportList.add(report);
				if (report instanceof SummaryReport) {
					// The flag makes the header appear once, just before the first report of its
					// type.
					if (!summaryReportHeader) {
						nameList.add(Resources.getString("SummaryReportsArea.Title.txt") + ":");
						summaryReportHeader = true;
					}
					nameList.add(report.getName());
				}
				else if (report instanceof DetailReport) {
					if (!detailReportHeader) {
						nameList.add(Resources.getString("DetailReportsArea.Title.txt") + ":");
						detailReportHeader = true;
					}
					// Detail reports are listed by their column rather than by their name.
					nameList.add(((DetailReport)report).getColumn());
				}
			}
		}
		return nameList;
	}

	/**
	 * Updates the report hierarchy attached to each report in the list
	 * @param reports
	 * @return true if all reports updated properly, false otherwise
	 */
	private boolean updateReports(Collection reports)
	{
		// Reports are updated one at a time; the first failure stops the loop, shows the details
		// and returns false, leaving earlier reports already updated and later ones untouched.
		Iterator iReports = reports.iterator();
		while (iReports.hasNext())
		{
			IReportSpecification report = (IReportSpecification)iReports.next();
			try {
				// Each report receives both the table captured at construction and the hierarchy's
				// current table, which commitChanges has just set.
				report.updateReportHierarchy(oldTable, this.selectedHierarchy.getDimensionTable());
			} catch (ProfitabilityManagementException e) {
				log.error("Cannot update reports", e);
				e.printStackTrace();
				DetailedMessageBox msgd = new DetailedMessageBox(getShell(), 200);
				msgd.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
				msgd.setMessage(Resources.getString("Report.HierarchyLayoutChanged.Nag.txt"));
				msgd.appendToDetail(e.getMessage());
				msgd.open();
				return false;
			}
		}
		return true;
	}



	// Fields
	private IWorkspaceManager workspaceManager;
	private ReportHierarchy selectedHierarchy;
	/**
	 * Null when the hierarchy had no dimension table at construction.
	 */
	private DimensionTable oldTable = null;
	private TabFolder tabFolder;
	/**
	 * Holds the IDialogPage instances in tab order; it is filled only through addPage.
	 */
	private java.util.Collection pages = new java.util.ArrayList();
	// General (dimension and table)
	private Page_General pageGeneral;

	private static final Log log = LogFactory.getLog(ReportHierarchyProperties.class);

	/**
	 * Starts as the default initial size, is enlarged by createDialogArea to fit the page, and is
	 * replaced with the last shell size on close.
	 */
	private Point windowSize = new Point(640, 400);
	private final Point ShellSize_Minimum = new Point(550, 300);

	/**
	 * Tab wrapper that satisfies IDialogPage by delegating validation and commit to its single
	 * Page_GeneralContent child; the dialog also reaches that child directly for the size and
	 * table-changed checks.
	 */
	private static class Page_General extends Composite implements IDialogPage {
		public Page_General(Composite parent, IWorkspaceManager workspaceManager, ReportHierarchy selected) {
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		private void initialize(IWorkspaceManager workspaceManager, ReportHierarchy selected) {
			// The content is created first, then attached with a 22-pixel top inset and 9-pixel
			// insets on the other sides.
			content = new Page_GeneralContent(this, workspaceManager, selected);

			setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom = new FormAttachment(100, -9);
			content.setLayoutData(data);
		}

		// IDialogPage Members
		public Control getControl() {
			// The wrapper itself is the control placed in the tab.
			return this;
		}

		public ValidationContext isValid() {
			return content.isValid();
		}

		public void commitChanges() {
			content.commitChanges();
		}

		public Page_GeneralContent getContent() {
			return content;
		}

		// Fields
		private Page_GeneralContent content;
	}

	/**
	 * Holds the editing controls and the state the save depends on: oldTable, the reference the
	 * hierarchy had, and selectedPhysicalTable, which starts as that same object and is replaced
	 * only when selectTable picks a different table. commitChanges relies on that object identity
	 * to decide whether to attach a new DimensionTable.
	 */
	public static class Page_GeneralContent extends Composite {
		/**
		 * The default Page_GeneralContent constructor.
		 * @param workspaceManager The active workspace manager
		 * @param selected A ReportHierarchy to set intial values for and whose values
		 * are updated after the commitChanges method is called
		 */
		public Page_GeneralContent(Composite parent, IWorkspaceManager workspaceManager, ReportHierarchy selected) {
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		private void initialize(IWorkspaceManager workspaceManager, ReportHierarchy selected) {
		    this.workspaceManager = workspaceManager;
		    reportHierarchy = selected;
		    // The hierarchy's DimensionTable is stored in the PhysicalTableReference fields; with
		    // no table, both stay null and validation reports a blank table name.
		    if (selected.getDimensionTable() != null) {
		    	oldTable = selected.getDimensionTable();
		    	if (oldTable != null) {
			    	selectedPhysicalTable = oldTable;
		    	}
		    }

			// These are default minimum widths in pixels. Each is raised to the widest label, text
			// or button measured below, and together they set both the text column position and
			// calculatedSize.
			int largestLabelInPixels = 100;
			int largestButtonInPixels = 90;
			int largestTextInPixels = 150;

			// Create all sub controls
			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(Resources.getString("ReportHierarchyProperties.Page_GeneralContent.labelName.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelName.computeSize(-1, -1).x);

			txtName = new Text(this, SWT.BORDER | SWT.SINGLE);
			txtName.setText(selected.getName());
			// The 64-character limit matches isValid, which checks the trimmed name again with
			// ModelUtil.validDatabaseLength.
			txtName.setTextLimit(64);
			txtName.selectAll();
			txtName.addModifyListener(new ModifyListener() {
				 public void modifyText(ModifyEvent e) {
					 updatePageStatus();
				 }
			});

			Label labelDescription = new Label(this, SWT.NONE);
			labelDescription.setText(Resources.getString("ReportHierarchyProperties.Page_GeneralContent.labelDescription.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelDescription.computeSize(-1, -1).x);
			txtDescription = new Text(this, SWT.MULTI | SWT.BORDER | SWT.WRAP);
			// A null description is shown as empty text, so commitChanges then stores an empty
			// string.
			String desciption = "";
			if (selected.getDescription() != null) {
				desciption = selected.getDescription();
			}
			txtDescription.setText(desciption);
			// The 1024-character limit matches the description length check in isValid.
			txtDescription.setTextLimit(1024);
			txtDescription.selectAll();
			txtDescription.addModifyListener(new ModifyListener() {
			     public void modifyText(ModifyEvent e) {
			    	 updatePageStatus();
			     }
			});
			// A multi-line SWT text cancels Tab traversal by default; forcing doit lets Tab move
			// focus to the next control instead of inserting a tab character.
			txtDescription.addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					if (e.detail == SWT.TRAVERSE_TAB_NEXT)
						e.doit = true;
				}
			});

		  	Label labelTable = new Label(this, SWT.NONE);
		  	labelTable.setText(Resources.getString("ReportHierarchyProperties.Page_GeneralContent.labelTableName.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelTable.computeSize(-1, -1).x);

			txtTable = new ImageTextLabel(this, SWT.NONE);
			// txtTable is measured before refreshTableName sets its text, so the table name's
			// length does not widen the page.
			largestTextInPixels = Math.max(largestTextInPixels, txtTable.computeSize(-1, -1).x);

		    btnSelect = new Button(this, SWT.PUSH);
		    btnSelect.setText(Resources.getString("Report.btnSelect.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnSelect.computeSize(-1, -1).x);
		    btnSelect.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					// Default selection is routed to the same handler as a normal click.
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e) {
			      Page_GeneralContent.this.selectTable();
				}
		    });

		    btnPreviewData = new Button(this, SWT.PUSH);
		    btnPreviewData.setText(Resources.getString("Report.btnPreview.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnPreviewData.computeSize(-1, -1).x);
		    btnPreviewData.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
				public void widgetSelected(SelectionEvent e) {
					try {
						previewTable();
					} catch (ProfitabilityManagementException e1) {
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("ModelProperties.Preview.Data.ERROR.txt"));
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("Initialize.ERROR.Details.txt"));
						// The error message shown is the preview-specific text followed by the
						// details heading, with the exception passed along to ExceptionHandler.
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
		    });

		    // EDGE is the base spacing unit in pixels; gaps between rows are three times that
		    // value.
		    final int EDGE = 3;
			setLayout(new FormLayout());

			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
			// The text column starts EDGE plus the widest label from the left edge, for example
			// 103 pixels with the default label width of 100.
			FormAttachment attachLeftText = new FormAttachment(0, EDGE+largestLabelInPixels);
			FormData data;

			// Name:
			data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;
			data.right = outerMarginBR;
			txtName.setLayoutData(data);

			data = new FormData();
			// Each label is aligned with the top of its field, nudged down EDGE pixels, and its
			// right edge stops EDGE pixels short of the field.
			data.top = new FormAttachment(txtName, EDGE, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtName, -EDGE);
			labelName.setLayoutData(data);

			// Description:
			data = new FormData();
			// The description fills the vertical space between the name field and the table row,
			// with 9-pixel gaps, so it is the control that grows when the dialog is resized.
			data.top = new FormAttachment(txtName, 3*EDGE);
			data.left = attachLeftText;
			data.right = outerMarginBR;
			data.bottom = new FormAttachment(txtTable, -3*EDGE);
			txtDescription.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtDescription, EDGE, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtDescription, -EDGE);
			data.bottom = new FormAttachment(labelTable, -3*EDGE);
			labelDescription.setLayoutData(data);

			// Table:
			// Table Prevew Select
			data = new FormData();
			// Both buttons share the table row's top and are pinned to the bottom; Preview sits at
			// the far right with a width of largestButtonInPixels.
			data.top = new FormAttachment(txtTable, 0, SWT.TOP);
			data.bottom = outerMarginBR;
			data.left = new FormAttachment(100, -largestButtonInPixels);
			data.right = outerMarginBR;
			btnPreviewData.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtTable, 0, SWT.TOP);
			data.bottom = outerMarginBR;
			// Select sits to the left of Preview with a 4-pixel gap, and is also
			// largestButtonInPixels wide.
			data.left = new FormAttachment(btnPreviewData, -largestButtonInPixels,SWT.LEFT);
			data.right = new FormAttachment(btnPreviewData, -4);
			btnSelect.setLayoutData(data);

			data = new FormData();
			// The table row has a fixed height of 23 pixels at the bottom of the page.
			data.top = new FormAttachment(100, -23);
			data.bottom = outerMarginBR;
			data.left = attachLeftText;
			data.right = new FormAttachment(btnSelect, -EDGE);
			txtTable.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtTable, EDGE, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtName, -EDGE);
			labelTable.setLayoutData(data);

			// Figure out the minimum size of this page so our parent can honor it
			int nWidth = 9 + (3 * EDGE) + largestLabelInPixels + largestTextInPixels + (2 * largestButtonInPixels) + 9;
			calculatedSize.x = nWidth;

			refreshTableName(selected.getDimensionTable());
	    }

		/**
		 * Checks run in a fixed order and the first failure wins: blank name, name over 64,
		 * description over 1024, duplicate name, blank table, table already used by a
		 * non-hierarchy dimension, table already in the hierarchy, missing table, and finally the
		 * layouts.
		 */
		public ValidationContext isValid() {
			String name = txtName.getText().trim();
			String tableName = txtTable.getText().trim();
			String description = txtDescription.getText().trim();

			if (name.length() == 0) {
				return ValidationContext.Error(txtName,
						Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.BlankName.txt"));
			}
			if (!ModelUtil.validDatabaseLength(name,64)) {
				return ValidationContext.Error(txtName,
						 Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.TooLongName.txt"));
			}
			if (!ModelUtil.validDatabaseLength(description,1024)) {
				return ValidationContext.Error(txtName,
						 Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.TooLongDescription.txt"));
			}
			if (reportHierarchy.doesNameExist(name)) {
				return ValidationContext.Error(txtName,
						 Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.NameExists.txt"));
			}
			// The table name comes from the label, which refreshTableName leaves empty when no
			// table is set or the SAS table name is empty, so this check also covers those cases.
			if (tableName.length() == 0) {
				return ValidationContext.Error(txtTable,
						Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.BlankTableName.txt"));
			}

			try {
				// From here on, selectedPhysicalTable is set, because refreshTableName writes an
				// empty label whenever the reference is null.
				if (isTableUsedAsDimensionTable()) {
					return ValidationContext.Error(txtTable,
							 Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.InvalidDimension.txt"));
				}
				// do not add another table
				if (reportHierarchy.doesTableExist(selectedPhysicalTable)) {
					return ValidationContext.Error(txtTable,
							Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.TableExists.txt"));
				}
				if ((selectedPhysicalTable != null) &&
					 selectedPhysicalTable.isTableMissing() ||
					  !selectedPhysicalTable.getPhysicalTable().doesTableExist(workspaceManager.getServer())) {
						return ValidationContext.Error(txtTable,
								Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.MissingTable.txt"));
				}
				// Validate the layouts attached to this report hierarchy
				return validateLayouts();
			} catch (ProfitabilityManagementException e) {
				// Any failure while reading table metadata is reported as "cannot validate" rather
				// than treated as valid.
				log.error("Cannot tell if table is missing.");
				return ValidationContext.Error(txtTable,
											   Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.CannotValidate.txt"));
			}
		}

		/**
		 * Checks whether the layout tables attached to this ReportHierarchy are
		 * valid and compatible with the selected table.  Layouts are deemed invalid if the table does
		 * not exist.
		 * @return ValidationContext Returns Valid if successful, an error message otherwise
		 */
		private ValidationContext validateLayouts()
		{
			// Problems are collected across all layouts before anything is shown, so one dialog
			// lists every invalid and incompatible layout.
			ArrayList invalidLayouts = new ArrayList();
			ArrayList incompatibleLayouts = new ArrayList();
			if (reportHierarchy.hasLayoutTables())
			{
				Iterator iLayouts;
				ReportLayout layout;
				Set layouts = reportHierarchy.getReportLayouts();
				iLayouts = layouts.iterator();
				while (iLayouts.hasNext())
				{
					layout = (ReportLayout)iLayouts.next();
					try {
						// A layout that is not valid on the server is not also tested for
						// compatibility.
						if (!layout.isValid(workspaceManager.getServer())) {
							invalidLayouts.add(layout.getName());
						}
						else {
							Model model = workspaceManager.getActiveModel();
							// A new DimensionTable is built from the selected table for each
							// layout; it is used only for this check and is not added to the
							// model.
							DimensionTable dimensionTable = new DimensionTable(model, selectedPhysicalTable.getPhysicalTable());
							if (!layout.isLayoutCompatableHierarchy(dimensionTable)) {
								incompatibleLayouts.add(layout.getName());
							}
						}
					} catch (ProfitabilityManagementException e) {
						log.error(e);
						// The first exception stops the scan and discards the names collected so
						// far.
						return ValidationContext.Error(txtTable,
								   					   Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.CannotValidate.txt"));
					}
				}
			}

			// A hierarchy without layout tables always passes this step.
			if (invalidLayouts.isEmpty() && incompatibleLayouts.isEmpty()) {
				return ValidationContext.Valid;
			}
			else {
				String[] buttonLabels = { Resources.getString("Report.btnOK.txt") };

    			Image pmImage = Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.image")).createImage();
    			MessageDialogWithList msg = new MessageDialogWithList(getShell(), Application.getInstance().getWindowTitle(), pmImage,
    					Resources.getString("ReportHierarchyProperties.Page_GeneralContent.Error.InvalidIncompatibleLayouts.txt"),
    					MessageDialog.ERROR, buttonLabels, 0);

    			// The list holds the invalid heading and names, a blank separator line, then the
    			// incompatible heading and names; each group appears only when it is non-empty.
    			ArrayList messageList = new ArrayList();
    			if (!invalidLayouts.isEmpty())
    			{
    				messageList.add(Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.InvalidList.txt"));
    				messageList.addAll(invalidLayouts);
    				messageList.add("");
    			}
    			if (!incompatibleLayouts.isEmpty())
    			{
    				messageList.add(Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.IncompatibleList.txt"));
    				messageList.addAll(incompatibleLayouts);
    			}

    			msg.setList(messageList);
    			msg.open();
    			// This result is returned instead of a plain error because the list dialog has
    			// already been shown here.
    			return ValidationContext.ErrorMessageAlreadyDisplayed();
    		}
		}
		/**
		 * Reports a change when there was no original table, when the selected physical table
		 * differs from the original, or when the comparison fails. selectedPhysicalTable is
		 * non-null whenever oldTable is, because it starts as the same object and selectTable
		 * assigns only new, non-null references.
		 */
		public boolean isReportHierarchyTableChanged() {
			if (this.oldTable != null) {
				try {
					if (!this.oldTable.isSameTable(selectedPhysicalTable.getPhysicalTable())) {
							return true;
					}
					return false;
				} catch (ProfitabilityManagementException e) {
					log.error("cannot get physical table");
					e.printStackTrace();
					// A failed comparison counts as a change, so the report update path is offered
					// rather than skipped.
					return true;
				}
			}
			return true;
		}

	    /**
	     * Returns true when the selected table already backs one of the model's dimensions that is
	     * not a hierarchy; with no selection, it returns false.
	     */
	    public boolean isTableUsedAsDimensionTable() throws ProfitabilityManagementException
	    {
		    if (selectedPhysicalTable != null) {
				Iterator iDimensions = reportHierarchy.getModel().getNonHierarchyDimensions().iterator();
				while (iDimensions.hasNext()) {
					DimensionTable table = (DimensionTable) iDimensions.next();
					if (table.isSameTable(selectedPhysicalTable.getPhysicalTable())) {
					    return true;
					}
				}
			}
			return false;
	    }

	    private void selectTable()
	    {
	      SelectTable dlg = new SelectTable(getShell(), workspaceManager.getServer());
	      // A cancelled selection dialog leaves both the selection and the label unchanged.
	      if (dlg.open() == Window.OK) {
	          PhysicalTable table = dlg.getSelectedTable();
	          // Picking the same table keeps the existing reference object, so commitChanges still
	          // sees no change; a different table yields a new reference carrying the library ref,
	          // repository id and SAS table name.
	          if ((selectedPhysicalTable == null) || !selectedPhysicalTable.isSameTable(table)) {
	              // Set the new table name
	              selectedPhysicalTable = new PhysicalTableReference(table);
				  selectedPhysicalTable.setLibrefName(table.getSasLibrary().getLibref());
				  selectedPhysicalTable.setRepositoryId(table.getRepository().getId());
				  selectedPhysicalTable.setSasTableName(table.getSasTableName());
			  }
		      // The label is refreshed even when the same table was picked, which rechecks whether
		      // it exists on the server.
		      refreshTableName(selectedPhysicalTable);
		      updatePageStatus();
		  }
	    }

	    /**
	     * First resets the label to blank with no tooltip and disables Preview, then re-derives
	     * them; Preview is enabled only when the table resolves and exists on the server.
	     */
	    private void refreshTableName(PhysicalTableReference table) {
		   String tableName = "";
		   txtTable.setToolTipText("");
		   btnPreviewData.setEnabled(false);

		   if (table != null) {
			   // An empty SAS table name gets the missing icon and leaves the label text blank.
			   if (table.getSasTableName().length() == 0) {
				   txtTable.setImage(ItemImages.getImagePath(DimensionTable.class, "_Missing", 1));
			   }
			   else {
				   try {
					   PhysicalTable physicalTable = table.getPhysicalTable();
					   // An unresolved physical table shows the stored SAS name with the missing
					   // icon and no tooltip.
					   if (physicalTable == null) {
						   tableName = table.getSasTableName();
						   txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, "_Missing", 1));
					   }
					   else {
						   tableName = physicalTable.getSasTableName();
						   if (table.isTableMissing() ||
							   !table.getPhysicalTable().doesTableExist(workspaceManager.getServer())) {
							   txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, "_Missing", 1));
						   }
						   else {
							   txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, 1));
							   btnPreviewData.setEnabled(true);
						   }
						   // The repository and library tooltip is set whether or not the table
						   // exists on the server.
						   txtTable.setToolTipText(MessageFormat.format(Resources.getString("Report.Table.Tooltip.fmt"),
							   							   				table.getRepositoryName(),
							   								 			table.getLibraryName()));
					   }
				   } catch (ProfitabilityManagementException e)	{
						// On failure, the missing icon is shown and the label keeps any name read
						// before the error.
						log.error("Cannot tell if table is available");
						txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, "_Missing", 1));
				   }
			   }
		   }
		   txtTable.setText(tableName);
		}

	    private void previewTable() throws ProfitabilityManagementException
	    {
	    	try
	    	{
	    		ModelProperties.PreviewData data = new ModelProperties.PreviewData(this.getShell(), workspaceManager.getServer(), selectedPhysicalTable.getPhysicalTable());
	    		data.open();
	    	}
	    	catch (Exception e)
	    	{
	    		log.error("Page_GeneralContent.previewTable()", e);
	    	}
	    }

	    protected void updatePageStatus() {
		}

		/**
		 * Writes the trimmed name and description, then attaches a new table only when
		 * selectedPhysicalTable is a different object from oldTable.
		 */
		protected void commitChanges() {
			 // Set the Name and Description of the hierarchy
 			reportHierarchy.setName(txtName.getText().trim());
 			reportHierarchy.setDescription(txtDescription.getText().trim());

 			// If the table ref changed, get the selected table, add it
 			// to the model, AND the reference to this hierarchy
  			if (oldTable != selectedPhysicalTable) {
 	 			// The new DimensionTable is added to the model before it is set on the hierarchy;
 	 			// if anything fails, it is logged, and the hierarchy keeps its previous table
 	 			// while the name and description stay saved.
 	 			try {
	 				Model model = workspaceManager.getActiveModel();
	  				DimensionTable dimensionTable = new DimensionTable(model, this.selectedPhysicalTable.getPhysicalTable());
	  				model.addDimensionTable(dimensionTable);
		 			reportHierarchy.setDimensionTable(dimensionTable);
 				} catch (Exception e) {
 					log.error("cannot get items from table", e);
 				}
 			}
			// Re-insert the hierarchy into the model's set if it is already there
 			boolean bAddTable = false;
			// Removing and re-adding the hierarchy lets a set that orders or hashes its members by
			// the fields edited above file it again; a hierarchy not already in the set is not
			// added.
			Set reportHierarchies = workspaceManager.getActiveModel().getReportHierarchies();
			if (reportHierarchies.contains(reportHierarchy))
			{
			   reportHierarchies.remove(reportHierarchy);
			   bAddTable = true;
			}
			if (bAddTable) {
				reportHierarchies.add(reportHierarchy);
			}
		}

		public Point getCalculatedSize() {
			return calculatedSize;
		}

		// Fields
		protected IWorkspaceManager workspaceManager;
		protected ReportHierarchy reportHierarchy;

		// Calculated minimum dialog size in pixels
		protected Point calculatedSize = new Point(0, 0);

		// Controls
		protected Text txtName;
		protected Text txtDescription;

		// Report Table
		protected ImageTextLabel txtTable;
		/**
		 * The hierarchy's table reference when the page was built; commitChanges compares it to
		 * the current selection by identity.
		 */
		protected PhysicalTableReference oldTable;
		protected Button btnSelect;
		protected Button btnPreviewData;
		/**
		 * Null only when the hierarchy had no table and none has been picked yet.
		 */
		protected PhysicalTableReference selectedPhysicalTable;
	}


}
