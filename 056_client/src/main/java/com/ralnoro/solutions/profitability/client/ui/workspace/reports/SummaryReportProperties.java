/*
 * Edits one summary report in a resizable dialog with three tabs: general settings, dimension
 * levels and measures. createDialogArea builds the pages in tab order and keeps them in a list. It
 * also links the general page to the dimensions page, so choosing another hierarchy swaps the
 * dimension rows. On OK, each page is validated in tab order and the user may be asked to confirm
 * layout or hierarchy changes. Then every page writes its edits into the shared SummaryReport, and
 * the report is stored again in its model's report set. A static window size carries the last
 * dialog size over to the next one.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ModelProperties;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.PageDimensions;
import com.ralnoro.solutions.profitability.client.ui.workspace.reports.wizardPages.PageMeasures;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReportMeasure;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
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
 * All pages are handed the same SummaryReport passed to the constructor and write their edits
 * straight into that object when committing.
 */
public class SummaryReportProperties extends Dialog {
	
	public SummaryReportProperties(Shell parent, 
			IWorkspaceManager workspaceManager, SummaryReport selected) {
		super(parent);
		// Shell style is set here, before JFace creates the shell when the dialog opens; set
		// later, RESIZE and MAX would not apply to the window.
		initialize(workspaceManager, selected);
	}

	public boolean close() {
		// The size is read before super.close() disposes the shell. It goes into the static field,
		// so the next dialog of this type opens at the size the user left.
		windowSize = getShell().getSize();
		return super.close();
	}

	protected Control createDialogArea(Composite parent) {
		// The title is a message pattern whose only argument is the report name.
		String title = MessageFormat.format(Resources.getString("SummaryReportProperties.fmt"), selectedReport.getName());
        getShell().setText(title);
        getShell().setImage(ItemImages.createImage(getShell().getDisplay(), selectedReport, 1));
		// The standard dialog composite gets a FormLayout so the tab folder fills it with a
		// 9-pixel margin on the top, left and right.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FormLayout());
		FormData data = new FormData();

		data.top = new FormAttachment(0, 9);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(0, 9);
		data.right = new FormAttachment(100, -9);

		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(data);

		// Pages are created and added in the order General, Dimensions, Measures; isValid relies
		// on this order to map a failing page to its tab index.
		pageGeneral = new Page_General(tabFolder, workspaceManager, selectedReport);
		addPage(Resources.getString("SummaryReportProperties.Page_General.txt"), pageGeneral);

		pageDimensions = new Page_Dimensions(tabFolder, workspaceManager, selectedReport);
		addPage(Resources.getString("SummaryReportProperties.Page_Dimensions.txt"), pageDimensions);
		
		pageMeasures = new Page_Measures(tabFolder, workspaceManager, selectedReport);
		addPage(Resources.getString("SummaryReportProperties.Page_Measures.txt"), pageMeasures);
		
		// The general page is built before the dimensions page exists, so the link is set
		// afterwards. Until then, its hierarchy refresh leaves the dimensions page alone.
		pageGeneral.content.setDialog(pageDimensions);
		
		// adjust window size to account for content
		Point calculatedSize = pageGeneral.getContent().getCalculatedSize();
		// The size only grows here. Only calculatedSize.x is set by the content page, so the
		// height comes from windowSize. Example: with label 100, text 150 and button 90 pixels,
		// the computed width is 90+100+150+27 = 367, which is below the 540 default, so the width
		// stays 540.
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);
		
		return container;
	}
	
	
	/** 
	 * Create custom buttons for the button bar
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is created as the default button.
		Button okButton = createButton(parent, IDialogConstants.OK_ID, Resources.getString("SummaryReportProperties.btnOK.txt"),
				true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("SummaryReportProperties.btnCancel.txt"), false);
		// If the dimensions content reports an error, OK starts disabled and the dialog can only
		// be cancelled.
		if (pageDimensions.getIfErrorOccurred()) {
			okButton.setEnabled(false);
		}
	}

	protected void buttonPressed(int btnId) {
		switch (btnId) {
		case IDialogConstants.OK_ID:
			// OK closes only when btnOk has validated and committed. Otherwise the dialog stays
			// open on the failing tab, or after the user answered No.
			if (btnOk()) {
				pageMeasures.dispose();
				setReturnCode(btnId);
				close();
			}
			break;
		case IDialogConstants.CANCEL_ID:
			// Cancel skips validation and commit; the measures page is disposed before close on
			// both paths.
			pageMeasures.dispose();
			setReturnCode(btnId);
			close();
			break;
		}
	}
	protected Point getInitialSize() {
		// Returns the shared static size, so the dialog opens at the size saved by the last close,
		// or widened by createDialogArea.
		return windowSize;
	}

	/*
	 * Instance methods
	 */
	private void initialize(IWorkspaceManager workspaceManager, SummaryReport selected) {
		setShellStyle(getShellStyle() | 
				SWT.RESIZE | 
				SWT.MAX);

		this.workspaceManager = workspaceManager;
		selectedReport = selected;
	}

	private void addPage(String caption, IDialogPage page) {
		// A tab and its page are added together, so each page's tab index equals its position in
		// pages.
		TabItem tab = new TabItem(tabFolder, SWT.NONE);

		tab.setText(caption);
		tab.setControl(page.getControl());

		pages.add(page);
	}

	private boolean isValid() {
		// Pages are checked in tab order and the first failing one wins: its tab is brought to the
		// front and its error is shown with focus on the reported control. Example: General valid,
		// Dimensions failing gives tabNumber 1, so the second tab is selected.
		int tabNumber = 0;
		for (Iterator iPage=pages.iterator(); iPage.hasNext();) {
			IDialogPage page = (IDialogPage) iPage.next();
			ValidationContext valid = page.isValid();

			if (!valid.isValid()) {
				tabFolder.setSelection(tabNumber);
				valid.showErrorSetFocus(getShell());
				return false;
			}
			tabNumber++;
		}
		return true;
	}

	private void commitChanges() {
		// Every page writes its edits into the report in tab order; when called from btnOk,
		// isValid has already passed.
		for (Iterator iPage=pages.iterator(); iPage.hasNext();) {
			IDialogPage page = (IDialogPage) iPage.next();
			page.commitChanges();
		}
		
		boolean bAdd = false;
		// The report is taken out of the model's set and put back only if it was already there, so
		// the set stores it again after the pages changed it. A report not in the set is not added
		// here.
		Set reports = selectedReport.getModel().getSummaryReports();
		if (reports.contains(selectedReport)) {
			reports.remove(selectedReport);
			bAdd = true;
		}
		if (bAdd) {
			reports.add(selectedReport);
		}
	}

	private boolean changes() {
		// True if any page differs from the state it captured when it was built; each page
		// compares against its own baseline.
		return pageGeneral.changes() || pageMeasures.changes() || pageDimensions.changes();
	}
	
	private boolean btnOk() {
		if (isValid()) {
			// The confirmation is asked only when something changed and the report already has a
			// non-empty cube name. A report without a cube name is committed without asking.
			if (changes() &&
				selectedReport.getCubeName().length() > 0)
			{
				MessageBox msg = new MessageBox(getShell(), 
						SWT.ICON_WARNING | SWT.YES | SWT.NO);
				msg.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
				msg.setMessage(Resources.getString("Report.HierarchyLayoutChanged.Nag.txt"));
				int response = msg.open();
				// No leaves the dialog open with nothing committed. Yes clears the flag for
				// showing the cube name, and the commit goes ahead.
				if (response == SWT.NO) {
					return false;
				} else if (response == SWT.YES) {
					selectedReport.setDisplayCubeName(false);
				}
			}
			
			commitChanges();
			return true;
		}
		return false;
	}

	/**
	 * Pages in the order they were added as tabs; validation and commit both walk it in that
	 * order.
	 */
	private Collection pages = new ArrayList();
	private IWorkspaceManager workspaceManager;
	private SummaryReport selectedReport;
	private TabFolder tabFolder;
	private Page_General pageGeneral;
	private Page_Dimensions pageDimensions;
	private Page_Measures pageMeasures;
	/**
	 * Static, so it is shared by every instance of this dialog. It starts at 540 by 320 and is
	 * overwritten on each close.
	 */
	private static Point windowSize = new Point(540, 320);

	
	/*
	 * General page
	 */
	private static class Page_General extends Composite implements IDialogPage {

		/**
		 * Tab page that only hosts Page_GeneralContent and forwards the IDialogPage calls to it.
		 */
		public Page_General(Composite parent,
				IWorkspaceManager workspaceManager, 
				SummaryReport selected) {
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		/*
		 * Page_General Instance methods
		 */
		private void initialize(IWorkspaceManager workspaceManager, SummaryReport selected) {
			// The content is inset 22 pixels from the top of the tab and 9 pixels from the other
			// edges.
			content = new Page_GeneralContent(this, workspaceManager, selected);
			setLayout(new FormLayout());

	    	FormData data = new FormData();
	        data = new FormData();
        	data.top = new FormAttachment(0, 22);
	        data.left = new FormAttachment(0, 9);
	        data.right = new FormAttachment(100, -9);
	        data.bottom = new FormAttachment(100, -9);
	        content.setLayoutData(data);
		}

		/*
		 * Page_General IDialogPage methods
		 */
		public Control getControl() {
			return this;
		}

		public ValidationContext isValid() {
			return content.isValid();
		}

		public void commitChanges() {
			content.commitChanges();
		}

		public boolean changes() {
			return content.changes();
		}

		public Page_GeneralContent getContent() {
			return content;
		}

		/*
		 * Page_General Instance data
		 */
		private Page_GeneralContent content;

	}
	
	
	/*
	 * General page content
	 */
	public static class Page_GeneralContent extends Composite {
	
		/**
		 * workspace manager
		 */
		protected IWorkspaceManager workspaceManager;

		/**
		 * Selected report
		 */
		protected SummaryReport report;
		
		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param workspaceManager
		 * @param selected
		 */
		public Page_GeneralContent(Composite parent, 
				IWorkspaceManager workspaceManager, SummaryReport selected) {
			super(parent, SWT.NONE);
			// If loading model data throws, the error is shown and construction continues, so the
			// page may be only partly built.
			try {
				initialize(workspaceManager, selected);
			} catch (ProfitabilityManagementException e) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString ("PageDimensions.Initialize.ERROR.txt")); // NOI18N
				buffer.append(Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
				ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
			}
		}

		/**
		 * Sets the dimensions page whose levels are updated when the
		 * selected hierarchy table changes.
		 * 
		 * @param pageDimension
		 */
		public void setDialog(Page_Dimensions pageDimension) {
			// Called from createDialogArea once the dimensions page exists. While this is null,
			// hierarchy changes do not touch the dimensions page.
			pageDimensions = pageDimension;
		}
		
		/** 
		 * Get the width of window
		 *  
		 * @return
		 */
		public int getWindowWidth() {
			// Reads the outer dialog's static size, so it returns the width shared by all
			// instances, not the width of this page.
			return windowSize.x;
		}
		
		/*
		 * Page_GeneralContent Instance methods
		 */
		private void initialize(IWorkspaceManager workspaceManager, SummaryReport selected) throws ProfitabilityManagementException
		{
			this.workspaceManager = workspaceManager;
			this.report = selected;

			// The report's server folder is set from the active model as soon as the page is
			// built, before the user presses OK or Cancel.
			report.setServerFolder(workspaceManager.getActiveModel().
					getSummaryReportsFolder());
			
			// Must run before the hierarchy combo is filled, because the combo lists exactly
			// hierarchyList.
			setHierarchyAndLayoutList();
			
			// Starting minimum widths in pixels. Each is raised to the widest measured label,
			// combo or button below, then used to place the columns and compute calculatedSize.
			int largestTextInPixels = 150;
			int largestLabelInPixels = 100;
			int largestButtonInPixels = 90;
			
			
			final Label labelLocation = new Label(this, SWT.NONE);
			labelLocation.setText(Resources.getString("SummaryReportProperties.Page_GeneralContent.labelLocation.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels,
					labelLocation.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtLocation = new Label(this, SWT.NONE);
			String location = workspaceManager.getActiveModel().
				getSummaryReportsMetadataFolder();
			txtLocation.setText(location);

			
			final Label labelReportName = new Label(this, SWT.NONE);
			labelReportName.setText(Resources.getString("SummaryReportProperties.Page_GeneralContent.labelReportName.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels,
					labelReportName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtReportName = new Text(this, SWT.BORDER | SWT.SINGLE);
	        txtReportName.setText(report.getName());
	        // The 64-character limit matches the length checked with validDatabaseLength in
	        // isValid.
	        txtReportName.setTextLimit(64);
	        txtReportName.selectAll();
	        txtReportName.addModifyListener(new ModifyListener() {
	        	public void modifyText(ModifyEvent e) {
	        		updatePageStatus();
	        	}
	        });
	        
			final Label labelHierarchy = new Label(this, SWT.NONE);
			labelHierarchy.setText(Resources
					.getString("ReportProperties.Page_GeneralContent.labelReportHierarchy.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelHierarchy
					.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtHierarchy = new Combo(this, SWT.DROP_DOWN);
			// Combo item i is the name of hierarchyList element i, so a selection can be mapped
			// back to its hierarchy.
			Iterator iHierarchy = hierarchyList.iterator();
		    while (iHierarchy.hasNext()) {
		    	ReportHierarchy table = (ReportHierarchy) iHierarchy.next();
		    	// add data set to combo list since it has a layout table
		    	txtHierarchy.add(table.getName());
		    }
		    // The report's hierarchy is selected by identity and becomes the baseline for
		    // changes(). If it is not in hierarchyList, no item is selected. With no hierarchy,
		    // the first item is chosen; on an empty combo, SWT ignores the out-of-range select.
		    if (report.getReportHierarchy() != null) {
		    	oldHierarchyTable = report.getReportHierarchy();
		    	int index = 0;
			    Iterator iSelectedHierarchy = hierarchyList.iterator();
			    while (iSelectedHierarchy.hasNext()) {
			    	if (iSelectedHierarchy.next() == report.getReportHierarchy()) {
			    		txtHierarchy.select(index);
			    		break;
			    	} 
			    	index++;
			    }
		    } else {
		    	txtHierarchy.select(0);
		    }
		    
			txtHierarchy.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
	
				public void widgetSelected(SelectionEvent e) {
					try {
						// The refresh runs first, so hierarchyTable and the layout list match the
						// new selection before the status hook runs.
						refreshSelectedHierarchyTable();
						updatePageStatus();
					} catch (ProfitabilityManagementException e1) {
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString ("ModelProperties.Select.Layout.Table.ERROR.txt")); // NOI18N
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);						
					}
				}
			});
		
	
			// Both preview buttons share previewTable, which tells them apart by the event's
			// widget.
			btnPreviewHierarchyTable = new Button(this, SWT.PUSH);
			btnPreviewHierarchyTable.setText(Resources.getString("Report.btnPreviewHierachy.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels,
					btnPreviewHierarchyTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			btnPreviewHierarchyTable.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
	
				public void widgetSelected(SelectionEvent e) {
					try {
						previewTable(e);
					} catch (ProfitabilityManagementException e1) {
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString ("ModelProperties.Preview.Data.ERROR.txt")); // NOI18N
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);	
					}
				}
			});	
			
			final Label labelLayout = new Label(this, SWT.NONE);
			labelLayout.setText(
					Resources.getString("ReportProperties.Page_GeneralContent.labelReportLayout.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels,
					labelLayout	.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Items are filled later by refreshSelectedHierarchyTable with the layouts of the
			// chosen hierarchy.
			txtLayout = new Combo(this, SWT.DROP_DOWN);
			txtLayout.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}
	
				public void widgetSelected(SelectionEvent e) {
					try {
						refreshSelectedLayoutTable();
						updatePageStatus();
					} catch (ProfitabilityManagementException e1) {
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString ("ModelProperties.Select.Layout.Table.ERROR.txt")); // NOI18N
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);						
					}
				}
			});
	
			btnPreviewLayoutTable = new Button(this, SWT.PUSH);
			btnPreviewLayoutTable.setText(Resources.getString("Report.btnPreviewLayout.txt"));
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
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString ("ModelProperties.Preview.Data.ERROR.txt")); // NOI18N
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.
								Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);	
					}
				}
			});
			// Runs after txtLayout exists, so the layout combo gets the current hierarchy's
			// layouts. That call selects a layout only when the hierarchy differs from the
			// report's, so none is preselected here. pageDimensions is still null, so the
			// dimensions page is untouched.
			refreshSelectedHierarchyTable();

			// Selects the report's own layout by identity in the list just filled and records it
			// as the layout baseline for changes(). With no layout, the first entry is chosen.
			if (report.getReportLayout() != null) {
		    	oldLayoutTable = report.getReportLayout();
		    	int index = 0;
			    Iterator iLayout = layoutList.iterator();
			    while (iLayout.hasNext()) {
			    	if (iLayout.next() == report.getReportLayout()) {
			    		txtLayout.select(index);
			    		break;
			    	} 
			    	index++;
			    }
		    } else {
	    		txtLayout.select( 0 );
		    }
			

			// widen the text column to the largest combo box
			largestTextInPixels = Math.max(largestTextInPixels,
					txtHierarchy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			largestTextInPixels = Math.max(largestTextInPixels,
					txtLayout.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			setLayout(new FormLayout());
			
			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);
			// The text column starts 3 pixels right of the widest label. Each label is aligned 3
			// pixels below the top of its control and ends 3 pixels left of it; each row sits 9
			// pixels below the one above.
			FormAttachment attachLeftText = new FormAttachment(0, largestLabelInPixels + 3);
			
			FormData data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;
			data.right = outerMarginBR;
			txtLocation.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(txtLocation, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtLocation, -3);
			labelLocation.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtLocation, 9);
			data.left = attachLeftText;
			data.right = outerMarginBR;
			txtReportName.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtReportName, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtReportName, -3);
			labelReportName.setLayoutData(data);

			data = new FormData();
			data.right = new FormAttachment(btnPreviewHierarchyTable, -3);
			data.left = attachLeftText;
			data.top = new FormAttachment(txtReportName, 9);
			txtHierarchy.setLayoutData(data);
			
			data = new FormData();
			data.right = outerMarginBR;
			// The preview button is pinned to the right edge with the widest button's width and
			// matches the combo's height; the combo ends 3 pixels left of it.
			data.left = new FormAttachment(100, -largestButtonInPixels);
			data.top = new FormAttachment(txtHierarchy, 0, SWT.TOP);
			data.bottom = new FormAttachment(txtHierarchy, 0, SWT.BOTTOM);
			btnPreviewHierarchyTable.setLayoutData(data);
	
			data = new FormData();
			data.right = new FormAttachment(txtHierarchy, -3);
			data.left = outerMarginTL;
			data.top = new FormAttachment(txtHierarchy, 3, SWT.TOP);
			labelHierarchy.setLayoutData(data);
			
			data = new FormData();
			data.right = new FormAttachment(btnPreviewLayoutTable, -3);
			data.left = attachLeftText;
			data.top = new FormAttachment(txtHierarchy, 9);
			txtLayout.setLayoutData(data);
			
			data = new FormData();
			data.right = outerMarginBR;
			data.left = new FormAttachment(100, -largestButtonInPixels);
			data.top = new FormAttachment(txtLayout, 0, SWT.TOP);
			data.bottom = new FormAttachment(txtLayout, 0, SWT.BOTTOM);
			btnPreviewLayoutTable.setLayoutData(data);
	
			data = new FormData();
			data.right = new FormAttachment(txtLayout, -3);
			data.left = outerMarginTL;
			data.top = new FormAttachment(txtLayout, 3, SWT.TOP);
			labelLayout.setLayoutData(data);
			
			// Resolves layoutTable from the layout selection made above and writes it back to the
			// report.
			refreshSelectedLayoutTable();

			// The width is the three widest columns plus 27 pixels of gaps and margins. Example:
			// label 120, text 260 and button 110 give 120+260+110+27 = 517.
			calculatedSize.x = largestButtonInPixels + largestLabelInPixels + largestTextInPixels + 18
				+ 9;
		}
		
		public Point getCalculatedSize() {
			return calculatedSize;
		}

		public ValidationContext isValid() {
			//confirm valid name
			String name = txtReportName.getText().trim();
			// Checks run in a fixed order and the first failure is returned: blank, invalid
			// characters, too long, name taken, no layout, no hierarchy, then missing tables. The
			// name is trimmed first, so a name of only spaces counts as blank.
			if (name.length() == 0) {
				return ValidationContext.Error(txtReportName, 
						Resources.getString ("SummaryReportProperties.Page_GeneralContent.Error.BlankName.txt")); //NOI18I
			}
			if (!SummaryReport.isNameValid(name)) {
				return ValidationContext.Error(txtReportName, Resources
                        .getString ("SummaryReportProperties.Page_GeneralContent.Error.NameInvalidChars.txt")); //NOI18I
			}
			if (!ModelUtil.validDatabaseLength(name, 64)) {
				return ValidationContext.Error(txtReportName, Resources
						.getString ("SummaryReportProperties.Page_GeneralContent.Error.TooLongName.txt")); //NOI18I
			}
			if (report.doesNameExist(name)) {
                return ValidationContext.Error(txtReportName,
                                Resources.getString("SummaryReportProperties.Page_GeneralContent.Error.NameExists.txt")); //NOI18I
            }
			// The layout error and the hierarchy error both put focus on the layout combo.
			if (layoutTable == null) {
				return ValidationContext.Error(txtLayout,
						Resources.getString ("SummaryReportProperties.Page_GeneralContent.Error.BlankLayoutName.txt")); //NOI18I
			}
			if (hierarchyTable == null) {
				return ValidationContext.Error(txtLayout,
						Resources.getString ("SummaryReportProperties.Page_GeneralContent.Error.BlankHierarchyName.txt")); //NOI18I
			}
		    // If testing table existence throws, the error is shown in a dialog and the method
		    // carries on to return Valid.
		    try {
		        if (layoutTable.isTableMissing()) {
		            return ValidationContext.Error(txtLayout, 
		            		Resources.getString ("SummaryReportProperties.Page_GeneralContent.Error.MissingLayoutTable.txt")); //NOI18I
		        }
		        if (hierarchyTable.getDimensionTable().isTableMissing()) {
		            return ValidationContext.Error(txtLayout,
		                    Resources.getString("SummaryReportProperties.Page_GeneralContent.Error.MIssingHierarchyTable.txt")); //NOI18N
		        }
		    } catch (ProfitabilityManagementException e) {
		    	StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString ("SummaryReportProperties.Select.General.ERROR.txt")); // NOI18N
				buffer.append(Resources.getString ("SummaryReportProperties.Page_GeneralContent.Error.TestingDataSetExistance.txt")); //NOI18N
				ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
		    }
		
			return ValidationContext.Valid;
		}


		/** 
		 * Update the page status
		 * 
		 */
		protected void updatePageStatus() {
		}

		/**
		 * Select the list of Hierarchy tables from model
		 */
		protected void setHierarchyAndLayoutList() {
			// Only hierarchies that have layout tables are offered; others cannot be chosen, even
			// if the report currently uses one.
			Collection allHierarchies = report.getModel().getReportHierarchies();

	    	Iterator iHierarchy = allHierarchies.iterator();
	    	while (iHierarchy.hasNext()) {
	    		ReportHierarchy hierarchy = (ReportHierarchy) iHierarchy.next();
	    		if (hierarchy.hasLayoutTables()) {
	    			hierarchyList.add(hierarchy);
	    		}
	    	}
		}
		
		protected void refreshSelectedLayoutTable() throws ProfitabilityManagementException {
			// Maps the selected name back to a ReportLayout by a case-insensitive name match. With
			// no selection, layoutTable keeps its previous value, and that value is still written
			// to the report below.
			int index = txtLayout.getSelectionIndex();
			if (index >= 0) {
				String layoutTableName = txtLayout.getItem(index);
				Iterator iLayout = layoutList.iterator();
				while ( iLayout.hasNext() ) {
					ReportLayout table = (ReportLayout) iLayout.next();
					if ( table.getName().equalsIgnoreCase( layoutTableName )) {
						layoutTable = table;
						break;
					}
				}
				// The tooltip is the pattern filled with the layout's repository name, then its
				// library name. Preview is enabled only when the layout's table exists.
				txtLayout.setToolTipText(MessageFormat.format(Resources.getString("Report.Table.Tooltip.fmt"),
						layoutTable.getRepositoryName(),
						layoutTable.getLibraryName()));
				btnPreviewLayoutTable.setEnabled(!layoutTable.isTableMissing());
			} else {
				txtLayout.setToolTipText("");
			}
			if (layoutTable != null) {
				// re-save the newly selected data set
				report.setReportLayout(layoutTable);
			}
		}
		
		/**
		 * Refresh the selected hierarchy table
		 * 
		 * @throws ProfitabilityManagementException
		 */
		protected void refreshSelectedHierarchyTable() throws ProfitabilityManagementException {
			// Resolves hierarchyTable from the combo by a case-insensitive name match. After the
			// break, table is the matched entry, and table is what supplies the new layout list
			// below.
			int index = txtHierarchy.getSelectionIndex();
			if (index >= 0) {
				ReportHierarchy table = null;
				String hierarchyTableName = txtHierarchy.getItem(index);
				Iterator iHierarchy = hierarchyList.iterator();
				while ( iHierarchy.hasNext() ) {
					table = (ReportHierarchy) iHierarchy.next();
					if ( table.getName().equalsIgnoreCase( hierarchyTableName )) {
						hierarchyTable = table;
						break;
					}
				}
				txtHierarchy.setToolTipText(MessageFormat
						.format(Resources.getString("Report.Table.Tooltip.fmt"), 
						hierarchyTable.getDimensionTable().getRepositoryName(),
						hierarchyTable.getDimensionTable().getLibraryName()));

				// The layout combo is rebuilt only when the hierarchy's dimension table exists;
				// otherwise the previous layouts stay listed.
				if (!hierarchyTable.getDimensionTable().isTableMissing()) {
					//	If not missing, refresh layout combo box with selected hierarchy
					if (txtLayout != null) {
						layoutList.clear();
						layoutList.addAll(table.getReportLayouts());		
						txtLayout.removeAll();
						Iterator iLayout = layoutList.iterator();
						while ( iLayout.hasNext() ) {
							ReportLayout layoutTable = (ReportLayout) iLayout.next();
							txtLayout.add(layoutTable.getName());
						}
						// The first layout is preselected only when the chosen hierarchy's id
						// differs from the report's current one. On the report's own hierarchy
						// nothing is selected, so refreshSelectedLayoutTable keeps the earlier
						// layoutTable.
						if ((report.getReportHierarchy() != null) &&
							!java.util.Objects.equals(hierarchyTable.getId(), report.getReportHierarchy().getId()))
						{
					    	txtLayout.select(0);
						}
						refreshSelectedLayoutTable();
					}
				}
				btnPreviewHierarchyTable.setEnabled(!hierarchyTable.getDimensionTable().isTableMissing());
			} else {
				txtHierarchy.setToolTipText("");
			}
			
			/*
			 * Changing the Hierarchy Table on this combo box
			 * changes the levels on the dimensions page.
			 */
			ReportHierarchy shownTable = (shownHierarchyTable != null) ? shownHierarchyTable : oldHierarchyTable;
			// shownTable is the hierarchy whose rows the dimensions page shows now: the last one
			// swapped in, or else the report's original. Rows are swapped only when the names
			// differ ignoring case and the pages are linked. Example: original REGION, user picks
			// PRODUCT, so REGION rows go, PRODUCT rows are added with the current layout, and
			// PRODUCT is recorded as shown.
			if ( shownTable != null && !hierarchyTable.getName().equalsIgnoreCase(shownTable.getName())
					&& pageDimensions != null ){
				pageDimensions.content.removeOldReportHierarchyDimension(shownTable);
				pageDimensions.content.addNewReportHierarchyDimension(hierarchyTable, this.layoutTable);
				shownHierarchyTable = hierarchyTable;
			}
			
			// When the report had no hierarchy, the first hierarchy resolved becomes the baseline.
			if (oldHierarchyTable == null) {
				oldHierarchyTable = hierarchyTable;
			}
		}
		
		/**
		 * Preview Table
		 * 
		 * @param e
		 * @throws ProfitabilityManagementException
		 */
		private void previewTable(SelectionEvent e) throws ProfitabilityManagementException {
			ModelProperties.PreviewData data = null;
			// Any event not raised by the layout preview button previews the hierarchy's dimension
			// table.
			if (e.widget == btnPreviewLayoutTable) {
				data = new ModelProperties.PreviewData(getShell(), workspaceManager.getServer(), layoutTable.getPhysicalTable());
			} else {
				data = new ModelProperties.PreviewData(getShell(), workspaceManager.getServer(), hierarchyTable.getDimensionTable().getPhysicalTable());
			}
			data.open();
		}

		/**
		 * Commit the Changes 
		 *
		 */
		protected void commitChanges() {
			// Needs layoutTable to be set, which isValid checks before btnOk commits. Besides
			// storing the layout on the report, it links the layout back to the chosen hierarchy.
			report.setName(txtReportName.getText().trim());
			report.setReportLayout(layoutTable);
			layoutTable.setReportHierarchy(hierarchyTable);
		}
		
		public boolean changes() {
			// Compares the table name, libref and repository id of the layout and of the
			// hierarchy's dimension table, ignoring case; any difference is a change. With no
			// baseline layout or hierarchy, no change is reported. Example: the same layout with a
			// hierarchy table in another libref counts as changed.
			if (oldLayoutTable != null && oldHierarchyTable != null) {
				if (oldLayoutTable.getSasTableName()
						.equalsIgnoreCase(layoutTable.getSasTableName())
						&& oldLayoutTable.getLibrefName()
								.equalsIgnoreCase(layoutTable.getLibrefName())
						&& oldLayoutTable.getRepositoryId()
								.equalsIgnoreCase(layoutTable.getRepositoryId())
						&& oldHierarchyTable.getDimensionTable()
								.getSasTableName()
								.equalsIgnoreCase(
										hierarchyTable.getDimensionTable()
												.getSasTableName())
						&& oldHierarchyTable.getDimensionTable()
								.getLibrefName()
								.equalsIgnoreCase(
										hierarchyTable.getDimensionTable()
												.getLibrefName())
						&& oldHierarchyTable.getDimensionTable()
								.getRepositoryId()
								.equalsIgnoreCase(
										hierarchyTable.getDimensionTable()
												.getRepositoryId())) {
					return false;
				}
				return true;
			}
			return false;
		}
		
		/**
		 * Layout table
		 */
		protected ReportLayout layoutTable = null;

		/**
		 * Default layout table
		 */
		protected ReportLayout oldLayoutTable = null;

		/**
		 * Default Hierarchy table
		 */
		protected ReportHierarchy oldHierarchyTable = null;
		
		/**
		 * Hierarchy table
		 */
		protected ReportHierarchy hierarchyTable = null;
		
		/**
		 * Size of contents for window sizing
		 */
		protected Point calculatedSize = new Point(0,0);
		

		/**
		 * Layout list
		 */
		private List layoutList = new ArrayList();
		
		/**
		 * Hierarchy list
		 */
		private List hierarchyList = new ArrayList();
		
		/**
		 * Report name
		 */
		protected Text txtReportName;
		
		/**
		 * location of report in metadata repository
		 */
		protected Label txtLocation;
		
		/**
		 * Layout table name
		 */
		protected Combo txtLayout;

		/**
		 * Hierarchy table name
		 */
		protected Combo txtHierarchy;
		
		/**
		 * Preview Layout table name
		 */
		protected Button btnPreviewLayoutTable;

		/**
		 * Preview Hierarchy table name
		 */
		protected Button btnPreviewHierarchyTable;
		
		
		/**
		 * Set through setDialog; null until the dialog links the pages.
		 */
		protected Page_Dimensions pageDimensions;

		/**
		 * Hierarchy whose rows are currently shown on the dimensions page
		 */
		private ReportHierarchy shownHierarchyTable = null;
	}

	
	/*
	 * Dimensions page 
	 */
	private static class Page_Dimensions extends Composite implements IDialogPage {
		
		/**
		 * Tab page hosting Page_DimensionsContent with the same insets as the general page.
		 */
		public Page_Dimensions(Composite parent,
				IWorkspaceManager workspaceManager, 
				SummaryReport selected) {
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		private void initialize(IWorkspaceManager workspaceManager, SummaryReport selected) {
			content = new Page_DimensionsContent(this, workspaceManager, selected);
			setLayout(new FormLayout());

	    	FormData data = new FormData();
	        data.top = new FormAttachment(0, 22);
	        data.left = new FormAttachment(0, 9);
	        data.right = new FormAttachment(100, -9);
	        data.bottom = new FormAttachment(100, -9);
	        content.setLayoutData(data);
			
			// Loads the level list and fills the table while the page is built; a failure here is
			// only logged.
			try {
				content.fillDimensionLevelList();
		        content.refreshDimensionLevelTable();
			} catch (ProfitabilityManagementException e) {
				log.error(e);
			}
			
		}

		public Control getControl() {
			return this;
		}

		public void setVisible(boolean visible) {
			super.setVisible(visible);
		}

		public ValidationContext isValid() {
			// Writes the table rows into the report first, because the report-level checks read
			// its dimension levels; validating therefore already changes the report.
			content.commitChanges();
			return content.isValid();
		}

		public void commitChanges() {
			content.commitChanges();
		}

		public boolean changes() {
			return content.changes();
		}
		
		/**
		 * Read by createButtonsForButtonBar to decide whether OK starts enabled.
		 */
		protected boolean getIfErrorOccurred() {
			return content.getIfErrorOccurred();
		}
		
		private Page_DimensionsContent content;

		// define logger
		private static final Log log = LogFactory.getLog(SummaryReportProperties.class);
	}

	
	
	/*
	 * Reusable Content class for dimension level page
	 */
	public static class Page_DimensionsContent extends PageDimensions.Page_DimensionsContent {

		/**
		 * workspace manager
		 */
		protected IWorkspaceManager workspaceManager;

		/**
		 * Selected report to edit
		 */
		private SummaryReport report;
		
		public Page_DimensionsContent(Composite parent,	IWorkspaceManager workspaceManager, 
				SummaryReport selected) {
			// The superclass builds the table first; initialize then stores the report and
			// captures the starting levels.
			super(parent, workspaceManager, selected);
			initialize(workspaceManager, selected);
		}

		/**
		 * Update page status
		 */
		public void updatePageStatus() {
		}

		
		public void commitChanges() {
			// Rebuilds the report's levels from the table rows, keyed by upper-cased dimension
			// table name. Included rows rename an existing level's column or add a new level;
			// excluded rows drop the level; levels without a row stay. Example: levels REGION and
			// PRODUCT, rows REGION included with column R2, PRODUCT excluded and CUSTOMER included
			// give CUSTOMER (new) and REGION (renamed).
			SortedMap existingDimensions = new TreeMap();
			try {
				// Add map of existing columns
				Iterator iDimensionLevel = report.getDimensionLevels().iterator();
				while ( iDimensionLevel.hasNext() ) {
					SummaryReportDimensionLevel dimensionLevel = (SummaryReportDimensionLevel) iDimensionLevel.next();			
					existingDimensions.put(dimensionLevel.getDimensionTable().getName().toUpperCase(), dimensionLevel);
				}

				/*
				 * Match table rows and drop deleted columns and add newly created
				 * columns back into the collection of columns
				 */
				Iterator iRow = tableRows.iterator();
				while (iRow.hasNext()) {
					PageDimensions.Page_DimensionsContent.TableRow row = (PageDimensions.Page_DimensionsContent.TableRow) iRow.next();
					// Upper-casing lets rows and existing levels match regardless of case.
					String dimensionTableName = row.dimensionTable.getName().toUpperCase();
					if (row.included) {
						if (existingDimensions.containsKey(dimensionTableName)) {
							// change name of column
							SummaryReportDimensionLevel dimensionLevel = 
								(SummaryReportDimensionLevel) existingDimensions.get(dimensionTableName);
							dimensionLevel.setColumnName(row.levelColumnName);
						} else {
							// add to the list of columns
							existingDimensions.put(dimensionTableName, new SummaryReportDimensionLevel(report, row.dimensionTable, row.levelColumnName));
						}
					} else {
						// remove column if it exists
						existingDimensions.remove(dimensionTableName);
					}
				}

			} catch (ProfitabilityManagementException e) {
				// On failure the error is shown and the report's levels are left as they were,
				// since the map is copied in only after the loop.
				StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString ("PageDimensions.Commit.Changes.ERROR.txt")); // NOI18N
				buffer.append(Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
				ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
				return;
			}
			if (report.getDimensionLevels().size() > 0) {
				report.getDimensionLevels().clear();
			}
			// Levels are added in map key order, that is, alphabetically by upper-cased table
			// name, whatever the row order was.
			report.getDimensionLevels().addAll(existingDimensions.values());
		}

		
		public boolean changes() {
			// A different count is a change. Otherwise, every level captured at construction must
			// still be in the report, as judged by the collection's contains.
			if (oldDimensionLevels.size() != report.getDimensionLevels().size()) {
				return true;
			}
			
			// only save when changes are made
			Collection newDimensionLevels = report.getDimensionLevels();
			Iterator iDimensionLevel = oldDimensionLevels.iterator();
			while (iDimensionLevel.hasNext()) {
				SummaryReportDimensionLevel level = (SummaryReportDimensionLevel) iDimensionLevel.next();
				if (!newDimensionLevels.contains(level)) {
					return true;
				}
			}
			
			return false;
		}

		
		public ValidationContext isValid() {
			// Checked only when the report has a hierarchy. Duplicates are fetched first, but the
			// profit-level check is reported before them. An exception both shows a dialog and
			// fails validation.
			if (report.getReportHierarchy() != null) {
				try {
					Collection duplicateLevelNames = report.getDuplicateLevelNames();
					if (!report.isProfitLevelOK()) {
						String message = Resources
								.getString("SummaryReportProperties.Page_DimensionsContent.LevelsNotCorrect.fmt");
						return ValidationContext.Error(tblDimensionLevels, MessageFormat.format(message, report
								.getReportHierarchy().getDimensionTable().getSasTableName()));
					}
					if (duplicateLevelNames.size() > 0) {
						String message = getDuplicateLevelsMessage(duplicateLevelNames);
						return ValidationContext.Error(tblDimensionLevels, message);
					}
				} catch (ProfitabilityManagementException e) {
					StringBuffer buffer = new StringBuffer();
					buffer.append(Resources.getString ("SummaryReportProperties.Select.Dimension.Level.ERROR.txt")); // NOI18N
					buffer.append(Resources.getString	("Initialize.ERROR.Details.txt")); // NOI18N
					ExceptionHandler.showPMException(this.getShell(), buffer.toString(), e);
					return ValidationContext.Error(tblDimensionLevels, 
							Resources.getString("SummaryReportProperties.Select.Dimension.Level.ERROR.txt")); // NOI18N
				}
			}
			return ValidationContext.Valid;
		}

		
		private void initialize(IWorkspaceManager workspaceManager, SummaryReport report) {
			this.workspaceManager = workspaceManager;
			this.report = report;
			// Baseline for changes(), taken once; later commits change the report but not this
			// list.
			oldDimensionLevels.addAll(report.getDimensionLevels());
			setLayout(new FormLayout());
		}

		protected Collection oldDimensionLevels = new ArrayList();
	}

	private static class Page_Measures extends Composite implements IDialogPage {
		
		/**
		 * Tab page hosting Page_MeasuresContent; unlike the dimensions page, it validates without
		 * committing first.
		 */
		public Page_Measures(Composite parent,
				IWorkspaceManager workspaceManager, 
				SummaryReport selected) {
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		private void initialize(IWorkspaceManager workspaceManager,
				SummaryReport selected) {
			content = new Page_MeasuresContent(this, workspaceManager, selected);
			setLayout(new FormLayout());

	    	FormData data = new FormData();
	        data.top = new FormAttachment(0, 22);
	        data.left = new FormAttachment(0, 9);
	        data.right = new FormAttachment(100, -9);
	        data.bottom = new FormAttachment(100, -9);
	        content.setLayoutData(data);
		}

		public Control getControl() {
			return this;
		}

		public ValidationContext isValid() {
			return content.isValid();
		}

		public void commitChanges() {
			content.commitChanges();
		}

		public boolean changes() {
			return content.changes();
		}

		private Page_MeasuresContent content;
	}
	
	/*
	 * Actual Measures Page Content
	 */
	public static class Page_MeasuresContent extends PageMeasures.Page_MeasuresContent {

		/**
		 * workspace manager
		 */
		protected IWorkspaceManager workspaceManager = null;

		/**
		 * Selected report
		 */
		protected SummaryReport report = null;

		/**
		 * previous selected measures
		 */
		protected Collection oldMeasures = new ArrayList();

		/**
		 * Constructor
		 * 
		 * @param parent
		 * @param workspaceManager
		 * @param selected
		 */
		public Page_MeasuresContent(Composite parent,
				IWorkspaceManager workspaceManager,
				SummaryReport selected) {
			super(parent, workspaceManager, selected);
			initialize(workspaceManager, selected);
		}

		public void commitChanges() {
			// Edits the report's measure collection in place. The map starts with every current
			// measure by upper-cased name. Included rows that already exist are removed from the
			// map and kept; included new rows get a new SummaryReportMeasure. Whatever is left in
			// the map is deleted, including measures with no row. Example: SALES and COST with
			// rows SALES in, COST out, MARGIN in give SALES and MARGIN.
			SortedMap existingMeasures = new TreeMap();

			// Add map of existing measures
			Iterator iMeasure = report.getMeasures().iterator();
			while (iMeasure.hasNext()) {
				SummaryReportMeasure measure = (SummaryReportMeasure) iMeasure.next();
				existingMeasures.put(measure.getMeasureName().toUpperCase(), measure);
			}

			/*
			 * Match table rows: add newly included measures to the report;
			 * measures left in the map afterwards are removed.
			 */
			Iterator iRow = tableRows.iterator();
			while (iRow.hasNext()) {
				PageMeasures.Page_MeasuresContent.TableRow row = (PageMeasures.Page_MeasuresContent.TableRow) iRow.next();
				// Upper-casing lets rows and map keys match regardless of case.
				String measureName = row.measure.toUpperCase();
				if (row.included) {
					if (existingMeasures.containsKey(measureName)) {
						/*
						 * Find the existing measure and keep it by dropping it
						 * from the map of measures to remove
						 */
						Iterator iExistingMeasure = report.getMeasures().iterator();
						while (iExistingMeasure.hasNext()) {
							SummaryReportMeasure measure = (SummaryReportMeasure) iExistingMeasure.next();
							if (measure.getMeasureName().equalsIgnoreCase(measureName)) {
								// everything stays the same on an update
								break;
							}
						}
						existingMeasures.remove(measureName);
					} else {
						/*
						 * Create a new report measure object and add it to the
						 * report's collection of measures.
						 */
						SummaryReportMeasure newMeasure = new SummaryReportMeasure(report, row.measure);
						report.getMeasures().add(newMeasure);
					}
				}
			}
			// Removes the measures still in the map: those excluded by a row and those no row
			// mentioned.
			Iterator iDeleteMeasure = existingMeasures.values().iterator();
			while (iDeleteMeasure.hasNext()) {
				report.getMeasures().remove((SummaryReportMeasure) iDeleteMeasure.next());
			}
		}

		public boolean changes() {
			// Same rule as the dimensions page: a different count, or any measure captured at
			// construction no longer in the report, is a change.
			if (oldMeasures.size() != report.getMeasures().size()) {
				return true;
			}

			// only save when changes are made
			Collection newMeasures = report.getMeasures();
			Iterator iMeasure = oldMeasures.iterator();
			while (iMeasure.hasNext()) {
				SummaryReportMeasure measure = (SummaryReportMeasure) iMeasure.next();
				if (!newMeasures.contains(measure)) {
					return true;
				}
			}
			return false;
		}

		private void initialize(IWorkspaceManager workspaceManager,
				SummaryReport selected) {
			this.workspaceManager = workspaceManager;
			this.report = selected;
			// Captured once at construction as the baseline for changes().
			oldMeasures.addAll(report.getMeasures());
			setLayout(new FormLayout());
		}
		
	}


}
