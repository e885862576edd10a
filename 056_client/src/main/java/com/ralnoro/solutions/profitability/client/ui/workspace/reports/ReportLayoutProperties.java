/*
 * Runs a resizable properties dialog for one report layout, where the user edits the layout's name
 * and description and picks its physical table. The outer dialog owns a single tab, whose page
 * wraps a content composite that holds the controls, validation and commit logic. Choosing a table
 * with the Select button runs validation at once and stores any error, which the page's isValid
 * later reports. Pressing OK validates the pages and checks hierarchy compatibility. When the
 * table has changed and reports use this layout, the dialog asks for confirmation before it
 * commits the edits and re-saves those reports.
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
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.PhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.services.DetailReportService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;
import com.ralnoro.solutions.profitability.common.core.services.SummaryReportService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

public class ReportLayoutProperties extends Dialog
{
	/**
	 * Only stores the workspace manager and layout here; the controls are built later, when JFace
	 * calls createDialogArea.
	 */
	public ReportLayoutProperties(Shell parentShell, IWorkspaceManager workspaceManager, ReportLayout selected)
	{
		super(parentShell);
		initialize(workspaceManager, selected);
	}

	/**
	 * Records the current shell size into windowSize before closing, so getInitialSize on this
	 * instance returns the last size the user left.
	 */
	public boolean close()
	{
		windowSize = getShell().getSize();
		return super.close();
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("Report.btnOK.txt"), true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("Report.btnCancel.txt"), false);
	}

	protected Control createDialogArea(Composite parent)
	{
		// The window title is a formatted resource string that receives the layout's name as its
		// single argument.
		String title = MessageFormat.format(Resources.getString("ReportLayoutProperties.fmt"), new Object[]
		{ selectedLayout.getName() });

		getShell().setText(title);
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(), selectedLayout, 1));
		// The shell can't be shrunk below 550 by 300 pixels.
		getShell().setMinimumSize(ShellSize_Minimum);

		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FormLayout());
		FormData data = new FormData();
		// The tab folder is inset 9 pixels from the top, left and right of the dialog area and
		// runs down to its bottom edge.
		data.top = new FormAttachment(0, 9);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(0, 9);
		data.right = new FormAttachment(100, -9);

		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(data);

		pageGeneral = new Page_General(tabFolder, workspaceManager, selectedLayout);

		addPage(Resources.getString("ReportLayoutProperties.Title.txt"), pageGeneral);

		// The content's calculated size only ever has its x set, so y stays 0 and the height keeps
		// the 400 default. With default widths the content asks for 2*90+100+150+18+9 = 457
		// pixels, which is below 640, so the window stays 640 wide unless labels or buttons are
		// larger.
		Point calculatedSize = pageGeneral.getContent().getCalculatedSize();
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);

		return container;
	}

	/**
	 * OK closes the dialog only when btnOk succeeds, so a failed validation or a declined
	 * confirmation leaves it open for correction. Cancel always closes, and any other button id is
	 * ignored.
	 */
	protected void buttonPressed(int btnId)
	{
		switch (btnId)
		{
		case IDialogConstants.OK_ID:
			if (btnOk())
			{
				setReturnCode(btnId);
				close();
			}
			break;

		case IDialogConstants.CANCEL_ID:
			setReturnCode(btnId);
			close();
			break;
		default:
			break;
		}
	}

	protected Point getInitialSize()
	{
		return windowSize;
	}

	private void initialize(IWorkspaceManager workspaceManager, ReportLayout selected)
	{
		// Adds resize and maximize to the inherited shell style, which allows the shell to grow
		// beyond its minimum size.
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE | SWT.MAX);
		this.workspaceManager = workspaceManager;
		this.selectedLayout = selected;
	}

	/**
	 * Each page's control becomes a new tab, and the page is recorded so isValid and commitChanges
	 * visit the pages in tab order.
	 */
	private void addPage(String caption, Page_General page)
	{
		TabItem tab = new TabItem(tabFolder, SWT.NONE);
		tab.setText(caption);
		tab.setControl(page.getControl());
		pages.add(page);
	}

	/**
	 * Stops at the first page whose validation fails, switches the tab folder to that page's
	 * index, and shows the error with focus on the offending control. The counter works because
	 * pages are added in the same order as their tabs.
	 */
	private boolean isValid()
	{
		int tabNumber = 0;
		IDialogPage page = null;
		ValidationContext valid;

		Iterator iPage = pages.iterator();
		while (iPage.hasNext())
		{
			page = (IDialogPage) iPage.next();
			valid = page.isValid();

			if (!valid.isValid())
			{
				tabFolder.setSelection(tabNumber);
				valid.showErrorSetFocus(getShell());
				return false;
			}
			tabNumber++;
		}

		return true;
	}

	private void commitChanges()
	{
		IDialogPage page = null;

		Iterator iPage = pages.iterator();
		while (iPage.hasNext())
		{
			page = (IDialogPage) iPage.next();
			page.commitChanges();
		}
	}

	/**
	 * Chains full page validation, the hierarchy-compatibility check, and a table-change check.
	 * The reports check and its confirmation only happen when the selected table differs from the
	 * one the layout started with, and even then only when some report uses this layout. Otherwise
	 * the changes are committed directly.
	 */
	private boolean btnOk()
	{
		if (isValid())
		{
			ValidationContext layoutValid = pageGeneral.content.isHierarchyCompatible();
			if (!layoutValid.isValid())
			{
				// No message is needed here, because isHierarchyCompatible has already shown its
				// own details dialog before returning an error.
				return false;
			}
			if (pageGeneral.content.isReportLayoutTableChanged())
			{
				// This list is filled as a side effect of getAllReportsUsingLayout with the
				// matching report objects, while the returned list only holds display lines.
				ArrayList reports = new ArrayList();
				ArrayList reportNames = getAllReportsUsingLayout(reports);
				if (!reportNames.isEmpty())
				{
					String[] buttonLabels = new String[]
					{ com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ConfirmDialog.Button.YES.txt"),
							com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ConfirmDialog.Button.NO.txt") };
					Image pmImage = Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.image"))
							.createImage();

					// The confirmation uses the default button index 1, which is the NO label. So
					// the default answer is to keep the dialog open, and a result of 1 returns
					// false without committing anything.
					MessageDialogWithList msg = new MessageDialogWithList(getShell(),
							Application.getInstance().getWindowTitle(), pmImage,
							Resources.getString("Report.LayoutChanged.Nag.txt"), MessageDialog.ERROR, buttonLabels, 1);
					msg.setList(reportNames);
					int results = msg.open();
					if (results == 1)
					{
						return false;
					}
					// Layout changes are committed before the affected reports are updated and
					// saved.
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
	 * Matches reports to the selected layout by case-insensitive layout name, appending each match
	 * to reportList and returning the lines to display. All summary reports are gathered before
	 * all detail reports, so each group's header is inserted once, just before its first member.
	 * For example, summary reports A and B plus a detail report with column C give the lines:
	 * summary header, A, B, detail header, C.
	 */
	private ArrayList getAllReportsUsingLayout(ArrayList reportList)
	{
		IReportSpecification report;
		ArrayList nameList = new ArrayList();
		Collection allReports = new ArrayList();
		boolean summaryReportHeader = false;
		boolean detailReportHeader = false;

		allReports.addAll(workspaceManager.getActiveModel().getSummaryReports());
		allReports.addAll(workspaceManager.getActiveModel().getDetailReports());

		Iterator iReports = allReports.iterator();
		while (iReports.hasNext())
		{
			report = (IReportSpecification) iReports.next();
			if (report.getReportLayout().getName().equalsIgnoreCase(this.selectedLayout.getName()))
			{
				reportList.add(report);
				if (report instanceof SummaryReport)
				{
					if (!summaryReportHeader)
					{
						nameList.add(Resources.getString("SummaryReportsArea.Title.txt") + ":");
						summaryReportHeader = true;
					}
					nameList.add(report.getName());
				}

				else if (report instanceof DetailReport)
				{
					if (!detailReportHeader)
					{
						nameList.add(Resources.getString("DetailReportsArea.Title.txt") + ":");
						detailReportHeader = true;
					}
					// Detail reports are listed by their column value rather than by getName.
					nameList.add(((DetailReport) report).getColumn());
				}
			}
		}
		return nameList;
	}

	/**
	 * Recomputes each report's hierarchy level and saves it through the service that matches its
	 * type. On the first failure it logs, shows a warning with the exception message, and returns
	 * false. Reports handled before the failure have already been saved, and later ones are not
	 * attempted.
	 */
	private boolean updateReports(Collection reports)
	{
		IReportSpecification report = null;
		SummaryReportService summaryService = new SummaryReportService(workspaceManager.getServer());
		DetailReportService detailService = new DetailReportService(workspaceManager.getServer());

		Iterator iReports = reports.iterator();
		while (iReports.hasNext())
		{
			report = (IReportSpecification) iReports.next();
			try
			{
				report.updateReportHierarchyLevel();
				if (report instanceof SummaryReport)
				{
					summaryService.saveSummaryReport((SummaryReport) report);
				}
				else if (report instanceof DetailReport)
				{
					detailService.saveDetailReport((DetailReport) report);
				}
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("Cannot update reports", e);
				DetailedMessageBox msgd = new DetailedMessageBox(getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
				msgd.setText(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("MainWindow.txt"));
				msgd.setMessage(Resources.getString("Report.HierarchyLayoutChanged.Nag.txt"));
				msgd.appendToDetail(e.getMessage());
				msgd.open();
				return false;
			}
		}
		return true;

	}

	/**
	 * Holds the dialog pages in tab order, which isValid relies on when it maps a failing page to
	 * its tab index.
	 */
	private Collection pages = new ArrayList();
	private IWorkspaceManager workspaceManager;
	private ReportLayout selectedLayout;
	private Page_General pageGeneral;
	private TabFolder tabFolder;

	/**
	 * Serves as the initial size and also records the size at close; createDialogArea widens it to
	 * fit the content.
	 */
	private Point windowSize = new Point(640, 400);
	private Point ShellSize_Minimum = new Point(550, 300);

	private static final Log log = LogFactory.getLog(ReportLayoutProperties.class);

	/**
	 * Adapts the content composite to IDialogPage so the outer dialog can treat it as a tab page.
	 * It insets the content 22 pixels from the top and 9 pixels from the other sides, and forwards
	 * validation and commit to the content.
	 */
	private static class Page_General extends Composite implements IDialogPage
	{
		public Page_General(Composite parent, IWorkspaceManager workspaceManager, ReportLayout selected)
		{
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		private void initialize(IWorkspaceManager workspaceManager, ReportLayout selected)
		{
			content = new Page_GeneralContent(this, workspaceManager, selected);

			setLayout(new FormLayout());
			FormData data = new FormData();

			data.top = new FormAttachment(0, 22);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			data.bottom = new FormAttachment(100, -9);

			content.setLayoutData(data);
		}

		// IDialogPage
		public Control getControl()
		{
			return this;
		}

		public ValidationContext isValid()
		{
			return content.isValid();
		}

		public void commitChanges()
		{
			content.commitChanges();
		}

		public Page_GeneralContent getContent()
		{
			return content;
		}

		private Page_GeneralContent content;
	}

	/**
	 * Holds the editing controls and the state behind them. selectedPhysicalTable is the working
	 * table choice, oldTable is the layout's table when the dialog opened, and tableValidatedError
	 * is the result of the last table validation. Together they drive isValid,
	 * isHierarchyCompatible, isReportLayoutTableChanged and commitChanges.
	 */
	public static class Page_GeneralContent extends Composite
	{
		public Page_GeneralContent(Composite parent, IWorkspaceManager workspaceManager, ReportLayout selected)
		{
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}

		private void initialize(IWorkspaceManager workspaceManager, ReportLayout selected)
		{
			this.workspaceManager = workspaceManager;
			this.reportLayout = selected;

			try
			{
				// If reading the layout's table throws, both oldTable and selectedPhysicalTable
				// stay null. As a result, isReportLayoutTableChanged reports no change and
				// isHierarchyCompatible skips its check.
				oldTable = selected.getPhysicalTable();
				if (oldTable != null)
				{
					// The working choice is a separate reference object built from the original
					// table, so selectTable can change its fields before commit without touching
					// oldTable.
					this.selectedPhysicalTable = new PhysicalTableReference(oldTable);
				}
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("Cannot get selected table");
				e.printStackTrace();
			}

			// Create the sub-controls for the page
			int largestLabelInPixels = 100;
			int largestButtonInPixels = 90;
			int largestTextInPixels = 150;

			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(Resources.getString("ReportLayoutProperties.Page_GeneralContent.labelName.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			txtName = new Text(this, SWT.BORDER | SWT.SINGLE);
			txtName.setText(selected.getName());
			// The 64 and 1024 text limits match the lengths that isValid checks through
			// ModelUtil.validDatabaseLength.
			txtName.setTextLimit(64);
			txtName.selectAll();

			txtName.addModifyListener(new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					updatePageStatus();
				}
			});

			Label labelDescription = new Label(this, SWT.NONE);
			labelDescription.setText(Resources.getString("ReportLayoutProperties.Page_GeneralContent.labelDescription.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelDescription.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			txtDescription = new Text(this, SWT.BORDER | SWT.MULTI | SWT.WRAP);

			String desciption = "";
			if (selected.getDescription() != null)
			{
				desciption = selected.getDescription();
			}
			txtDescription.setText(desciption);
			txtDescription.setTextLimit(1024);
			txtDescription.selectAll();

			txtDescription.addModifyListener(new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					updatePageStatus();
				}
			});
			// A multi-line SWT text field keeps Tab as input by default; setting doit for TAB_NEXT
			// lets Tab move focus to the next control instead.
			txtDescription.addTraverseListener(new TraverseListener()
			{

				public void keyTraversed(TraverseEvent e)
				{
					if (e.detail == SWT.TRAVERSE_TAB_NEXT)
					{
						e.doit = true;
					}
				}
			});

			Label labelHierarchy = new Label(this, SWT.NONE);
			labelHierarchy.setText(Resources.getString("ReportLayoutProperties.Page_GeneralContent.labeHierarchyName.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelHierarchy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			txtHierarchy = new ImageTextLabel(this, SWT.NONE);
			// The hierarchy is shown read-only, because this dialog cannot change it; only its
			// dimension table's state feeds the icon and tooltip.
			txtHierarchy.setText(reportLayout.getReportHierarchy().getName());
			txtHierarchy.setEnabled(false);
			refreshHierarchy(reportLayout.getReportHierarchy().getDimensionTable());

			btnPreviewHierarchy = new Button(this, SWT.PUSH);
			btnPreviewHierarchy.setText(Resources.getString("Report.btnPreviewHierachy.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnPreviewHierarchy.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			btnPreviewHierarchy.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					try
					{
						previewHierarchyTable();
					}
					catch (ProfitabilityManagementException e1)
					{
						// The error text is two resource strings joined together, and
						// ExceptionHandler shows it along with the exception.
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("ModelProperties.Preview.Data.ERROR.txt"));
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("Initialize.ERROR.Details.txt"));
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});

			Label labelTable = new Label(this, SWT.NONE);
			labelTable.setText(Resources.getString("ReportLayoutProperties.Page_GeneralContent.labelTableName.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			txtTable = new ImageTextLabel(this, SWT.NONE);

			btnSelect = new Button(this, SWT.PUSH);
			btnSelect.setText(Resources.getString("Report.btnSelect.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnSelect.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			btnSelect.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					try
					{
						selectTable();
					}
					catch (ProfitabilityManagementException e1)
					{
						StringBuffer buffer = new StringBuffer();
						buffer.append(Resources.getString("SelectTable.Open.ERROR.txt"));
						buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});

			btnPreviewData = new Button(this, SWT.PUSH);
			btnPreviewData.setText(Resources.getString("Report.btnPreviewLayout.txt"));
			largestButtonInPixels = Math.max(largestButtonInPixels, btnPreviewData.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			btnPreviewData.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					try
					{
						previewLayoutTable();
					}
					catch (ProfitabilityManagementException e1)
					{
						StringBuffer buffer = new StringBuffer();
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("ModelProperties.Preview.Data.ERROR.txt"));
						buffer.append(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("Initialize.ERROR.Details.txt"));
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e1);
					}
				}
			});

			// The layout itself is passed as the table reference, so the initial table label, icon
			// and preview state reflect the layout's stored table.
			refreshTableName(selected);

			// Layout the controls on the page
			this.setLayout(new FormLayout());

			FormAttachment outerMarginTL = new FormAttachment(0, 0);
			FormAttachment outerMarginBR = new FormAttachment(100, 0);

			// The text column begins 3 pixels to the right of the widest label, and every label
			// stretches from the left edge to 3 pixels short of its field.
			FormAttachment attachLeftText = new FormAttachment(0, largestLabelInPixels + 3);

			FormData data = new FormData();
			data.top = outerMarginTL;
			data.left = attachLeftText;
			data.right = outerMarginBR;
			txtName.setLayoutData(data);

			data = new FormData();
			// Labels are offset 3 pixels below their field's top so the text lines up with the
			// field's baseline.
			data.top = new FormAttachment(txtName, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtName, -3);
			labelName.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtName, 9);
			data.left = attachLeftText;
			data.right = outerMarginBR;
			// The description takes whatever vertical space is left between the name field and the
			// hierarchy row, so it is the control that grows when the dialog is resized.
			data.bottom = new FormAttachment(txtHierarchy, -9);
			txtDescription.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtDescription, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtDescription, -3);
			labelDescription.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtHierarchy, 0, SWT.TOP);
			// Right-hand buttons are given the width of the widest button, measured back from the
			// right edge.
			data.left = new FormAttachment(100, -largestButtonInPixels);
			data.right = outerMarginBR;
			btnPreviewHierarchy.setLayoutData(data);

			data = new FormData();
			data.bottom = new FormAttachment(txtTable, -9);
			data.left = attachLeftText;
			data.right = new FormAttachment(btnPreviewHierarchy, -4);
			txtHierarchy.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtHierarchy, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtHierarchy, -3);
			labelHierarchy.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtTable, 0, SWT.TOP);
			data.bottom = outerMarginBR;
			data.left = new FormAttachment(100, -largestButtonInPixels);
			data.right = outerMarginBR;
			btnPreviewData.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtTable, 0, SWT.TOP);
			data.bottom = outerMarginBR;
			// Select sits immediately left of Preview with a 4 pixel gap and takes the same width
			// as Preview.
			data.left = new FormAttachment(btnPreviewData, -largestButtonInPixels, SWT.LEFT);
			data.right = new FormAttachment(btnPreviewData, -4);
			btnSelect.setLayoutData(data);

			data = new FormData();
			// The table row is pinned 23 pixels above the bottom, and the hierarchy row hangs 9
			// pixels above it, so the bottom rows stay fixed as the page grows.
			data.top = new FormAttachment(100, -23);
			data.left = attachLeftText;
			data.right = new FormAttachment(btnSelect, -3);
			txtTable.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtTable, 3, SWT.TOP);
			data.left = outerMarginTL;
			data.right = new FormAttachment(txtTable, -3);
			labelTable.setLayoutData(data);

			// The width is two button columns, the label column and a 150 pixel minimum text
			// field, plus 27 pixels of gaps and margins; the height is never set.
			calculatedSize.x = (2 * largestButtonInPixels) + largestLabelInPixels + largestTextInPixels + 18 + 9;
		}

		public Point getCalculatedSize()
		{
			return calculatedSize;
		}

		/**
		 * Checks run in a fixed order, and the first failure is returned with the control it
		 * concerns: blank name, name too long, description too long, duplicate name, blank table,
		 * and finally the error stored by the last table selection. Names and descriptions are
		 * trimmed before they are checked, so a name made only of spaces counts as blank.
		 */
		public ValidationContext isValid()
		{
			String name = txtName.getText().trim();
			String tableName = txtTable.getText().trim();
			String description = txtDescription.getText().trim();

			if (name.length() == 0)
			{
				return ValidationContext.Error(txtName, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.BlankName.txt"));
			}

			if (!ModelUtil.validDatabaseLength(name, 64))
			{
				return ValidationContext.Error(txtName, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.TooLongName.txt"));
			}

			if (!ModelUtil.validDatabaseLength(description, 1024))
			{
				return ValidationContext.Error(txtName, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.TooLongDescription.txt"));
			}
			
			if (reportLayout.doesNameExist(name))
			{
				return ValidationContext.Error(txtName, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.NameExists.txt"));
			}
			
			if (tableName.length() == 0)
			{
				return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.BlankTableName.txt"));
			}

			// The stored error is only recomputed when the user picks a table, so a table the
			// dialog opened with passes here unless the checks above fail.
			if (tableValidatedError.length() > 0)
			{
				return ValidationContext.Error(txtTable, tableValidatedError);
			}

			return ValidationContext.Valid;
		}

		/**
		 * Builds a temporary layout from the current hierarchy and the candidate table, and asks
		 * it for missing and invalid columns, unless the layout reports the table as missing. Any
		 * column problem is listed in a details dialog and returned as an error. Otherwise the
		 * table must still exist on the server connection.
		 */
		private ValidationContext validateLayoutTable(PhysicalTableReference physicalTable)
		{
			Collection missingColumns = new ArrayList();
			Collection invalidColumns = new ArrayList();
			ReportLayout newLayout = null;
			try
			{
				newLayout = new ReportLayout(reportLayout.getReportHierarchy(), physicalTable.getPhysicalTable());
				if (!newLayout.isTableMissing())
				{
					missingColumns = newLayout.getMissingLayoutTableColumns();
					invalidColumns = newLayout.getInvalidLayoutTableColumns();
				}
			}
			catch (ProfitabilityManagementException e)
			{
				ExceptionHandler.showPMException(getShell(), Resources.getString("ModelNew.Error.ReadModelListException.txt"), e);
				return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.CannotValidate.txt"));
			}

			// Reaching this point means the temporary layout was built, so newLayout is not null.
			if ((missingColumns.size() > 0) || (invalidColumns.size() > 0))
			{
				String errorLine;
				ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(getShell(), SWT.ICON_WARNING);
				msg.setMessage(MessageFormat.format(Resources.getString("SummaryReportsArea.Error.InvalidReportLayout.fmt"), new Object[]
				{ newLayout.getSasTableName() }));
				StringBuffer detail = new StringBuffer();
				if (missingColumns.size() > 0)
				{
					detail.append(Resources.getString("SummaryReportsArea.Error.MissingReportLayoutColumns.txt"));
					Iterator iErrorLine = missingColumns.iterator();
					while (iErrorLine.hasNext())
					{
						errorLine = (String) iErrorLine.next();
						if (detail.length() > 0)
						{
							detail.append("\n");
						}
						detail.append(errorLine);
					}
				}
				if (invalidColumns.size() > 0)
				{
					detail.append("\n");
					detail.append(Resources.getString("SummaryReportsArea.Error.InvalidReportLayoutColumns.txt"));
					Iterator iErrorLine = invalidColumns.iterator();
					while (iErrorLine.hasNext())
					{
						errorLine = (String) iErrorLine.next();
						if (detail.length() > 0)
						{
							detail.append("\n");
						}
						detail.append(errorLine);
					}
				}
				msg.setDetail(detail.toString());
				msg.open();
				return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.InvalidTable.txt"));
			}
			else{
				try{
					if(!newLayout.getPhysicalTable().doesTableExist(ServerConnection.getServer()))
					{
						return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.EmptyTable.txt"));
					}
				}
				catch (ProfitabilityManagementException e)
				{
					StringBuffer buffer = new StringBuffer();
					buffer.append(Resources.getString("SummaryReportProperties.Select.General.ERROR.txt"));
					buffer.append(Resources.getString("SummaryReportProperties.Page_GeneralContent.Error.TestingDataSetExistance.txt"));
					// If the existence check itself throws, the error is shown, but execution
					// falls through and the table counts as valid.
					ExceptionHandler.showPMException(getShell(), buffer.toString(), e);					
				}
			}
			return ValidationContext.Valid;
		}

		/**
		 * Returns Valid when no table is selected or the temporary layout can't be built.
		 * Otherwise it validates the layout members against the hierarchy's dimension table, and
		 * on any errors shows them in a details dialog before returning an error tied to the table
		 * field.
		 */
		protected ValidationContext isHierarchyCompatible()
		{
			Collection layoutErrorList = null;
			ReportLayout newLayout = null;

			if (selectedPhysicalTable != null)
			{
				try
				{
					newLayout = new ReportLayout(reportLayout.getReportHierarchy(), selectedPhysicalTable.getPhysicalTable());
				}
				catch (ProfitabilityManagementException e)
				{
					e.printStackTrace();
				}
				if (newLayout != null)
				{
					layoutErrorList = newLayout.validateLayoutMembers(newLayout.getReportHierarchy().getDimensionTable(), false);
				}
				if (layoutErrorList != null && layoutErrorList.size() > 0)
				{
					ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(getShell(), SWT.ICON_WARNING);
					msg.setMessage(MessageFormat.format(Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.NotCompatiblity.fmt"),
							new Object[]
							{ reportLayout.getReportHierarchy().getName() }));
					StringBuffer detail = new StringBuffer();
					String errorLine;

					Iterator iErrorLine = layoutErrorList.iterator();
					while (iErrorLine.hasNext())
					{
						errorLine = (String) iErrorLine.next();
						if (detail.length() > 0)
						{
							detail.append("\n");
						}
						detail.append(errorLine);
					}

					msg.setDetail(detail.toString());
					msg.open();
					return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.NotCompatiblity.NoInserts.txt"));
				}
			}
			return ValidationContext.Valid;
		}

		/**
		 * Compares the original table with the current choice using compareTo, and treats any
		 * nonzero result as a change. It returns false when the dialog opened without a table, or
		 * when reading the selected table throws. selectedPhysicalTable is set whenever oldTable
		 * is, so the comparison has a reference to read.
		 */
		public boolean isReportLayoutTableChanged()
		{
			if (oldTable != null)
			{
				try
				{
					int answer = oldTable.compareTo(selectedPhysicalTable.getPhysicalTable());
					if (answer != 0)
					{
						return true;
					}
				}
				catch (ProfitabilityManagementException e)
				{
					log.error("cannot get physical table");
					e.printStackTrace();
				}
			}
			return false;
		}

		protected void selectTable() throws ProfitabilityManagementException
		{
			SelectTable dlg = new SelectTable(this.getShell(), workspaceManager.getServer());
			// A return code of 0 is the OK code of a JFace window; cancelling the picker leaves
			// the previous choice and its stored error unchanged.
			if (dlg.open() == 0)
			{
				// Clears the previous table's error before the new table is validated.
				tableValidatedError = "";
				PhysicalTable table = dlg.getSelectedTable();
				if (selectedPhysicalTable == null)
				{
					selectedPhysicalTable = new PhysicalTableReference(table);
				}
				// The library ref, table name and repository id are compared case-insensitively,
				// and all three are overwritten when any one of them differs.
				if (!table.getSasLibrary().getLibref().equalsIgnoreCase(selectedPhysicalTable.getLibrefName())
						|| !table.getSasTableName().equalsIgnoreCase(selectedPhysicalTable.getSasTableName())
						|| !table.getRepository().getId().equalsIgnoreCase(selectedPhysicalTable.getRepositoryId()))
				{

					selectedPhysicalTable.setLibrefName(table.getSasLibrary().getLibref());
					selectedPhysicalTable.setRepositoryId(table.getRepository().getId());
					selectedPhysicalTable.setSasTableName(table.getSasTableName());

				}
				refreshTableName(selectedPhysicalTable);
				ValidationContext valid = validateLayout(selectedPhysicalTable);
				// Stores the outcome rather than rejecting the choice at once, so isValid blocks
				// OK until a table that passes is chosen.
				tableValidatedError = valid.getError();
				updatePageStatus();
			}
		}

		/**
		 * Checks the current selection in order. First the layout's doesTableExist test, then
		 * whether the table is missing, then whether it is empty on the server; only then does it
		 * validate columns. selectedPhysicalTable drives these checks, while the argument is
		 * passed on to validateLayoutTable; selectTable passes the same object for both. A failure
		 * while checking becomes a cannot-validate error.
		 */
		protected ValidationContext validateLayout(PhysicalTableReference physicalTable)
		{
			try
			{
				if (reportLayout.doesTableExist(selectedPhysicalTable.getPhysicalTable()))
				{
					return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.TableExists.txt"));
				}
				else
				{
					if (selectedPhysicalTable.isTableMissing())
					{
						return ValidationContext.Error(txtTable, Resources.getString("ReportlayoutProperties.Page_GeneralContent.Error.MissingTable.txt"));
					}
					if (selectedPhysicalTable.getPhysicalTable().isTableEmpty(workspaceManager.getServer()))
					{
						return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.EmptyTable.txt"));
					}
					else
					{
						return validateLayoutTable(physicalTable);
					}
				}
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("Cannot tell if table is missing.");
				return ValidationContext.Error(txtTable, Resources.getString("ReportLayoutProperties.Page_GeneralContent.Error.CannotValidate.txt"));
			}

		}

		/**
		 * Tooltip and icon are set separately, so failing to read the repository or library names
		 * leaves an empty tooltip but still sets the icon. Failing to check whether the table is
		 * missing shows the missing icon.
		 */
		private void refreshHierarchy(PhysicalTableReference table)
		{
			txtHierarchy.setToolTipText("");
			try
			{
				try
				{
					txtHierarchy.setToolTipText(MessageFormat.format(Resources.getString("Report.Table.Tooltip.fmt"), new Object[]
					{ table.getRepositoryName(), table.getLibraryName() }));
				}
				catch (ProfitabilityManagementException e)
				{
					log.error("Cannot get Table repository or library name");
				}
				if (table.isTableMissing())
				{
					txtHierarchy.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, "_Missing", 1));
				}
				else
				{
					txtHierarchy.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, 1));
				}
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("Cannot tell if table is available");
				txtHierarchy.setImage(ItemImages.createImage(getShell().getDisplay(), DimensionTable.class, "_Missing", 1));
			}
		}

		/**
		 * The preview button starts disabled, and is only enabled when the table resolves, isn't
		 * missing, and exists on the server. An unresolved table shows its stored name, with the
		 * missing icon only if that name is non-empty. The name is written at the end, even after
		 * an exception, using whatever value it had reached.
		 */
		private void refreshTableName(PhysicalTableReference table)
		{
			String tableName = "";
			txtTable.setToolTipText("");
			btnPreviewData.setEnabled(false);

			try
			{
				PhysicalTable physicalTable = table.getPhysicalTable();
				if (physicalTable == null)
				{
					tableName = table.getSasTableName();
					if (tableName.length() > 0)
					{
						txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), TransactionTable.class, "_Missing", 1));
					}
				}
				else
				{
					tableName = physicalTable.getSasTableName();
					if (!table.isTableMissing() && (table.getPhysicalTable().doesTableExist(workspaceManager.getServer())))
					{
						txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), TransactionTable.class, 1));
						btnPreviewData.setEnabled(true);
					}
					else
					{
						txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), TransactionTable.class, "_Missing", 1));
					}
					txtTable.setToolTipText(MessageFormat.format(Resources.getString("Report.Table.Tooltip.fmt"), new Object[]
					{ table.getRepositoryName(), table.getLibraryName() }));
				}
			}
			catch (ProfitabilityManagementException e)
			{
				log.error("Cannot tell if table is available");
				txtTable.setImage(ItemImages.createImage(getShell().getDisplay(), TransactionTable.class, "_Missing", 1));
			}

			txtTable.setText(tableName);
		}

		private void previewLayoutTable() throws ProfitabilityManagementException
		{
			// Previews the table stored on the layout model, not a newly selected table, since
			// selections only reach the model on commit.
			ModelProperties.PreviewData data = new ModelProperties.PreviewData(getShell(), workspaceManager.getServer(),
					reportLayout.getPhysicalTable());
			data.open();
		}

		private void previewHierarchyTable() throws ProfitabilityManagementException
		{
			ModelProperties.PreviewData data = new ModelProperties.PreviewData(getShell(), workspaceManager.getServer(),
					reportLayout.getReportHierarchy().getDimensionTable().getPhysicalTable());
			data.open();
		}

		protected void updatePageStatus()
		{

		}

		/**
		 * Name and description are always written, trimmed. The table fields are copied only when
		 * a table with a non-empty name is selected. If reading the repository or library throws,
		 * the error is logged, and the name and description stay written.
		 */
		protected void commitChanges()
		{
			reportLayout.setName(txtName.getText().trim());
			reportLayout.setDescription(txtDescription.getText().trim());
			if ((selectedPhysicalTable != null) && (selectedPhysicalTable.getSasTableName().length() > 0))
			{
				try
				{
					reportLayout.setRepositoryId(selectedPhysicalTable.getRepository().getId());
					reportLayout.setSasTableName(selectedPhysicalTable.getSasTableName());
					reportLayout.setLibrefName(selectedPhysicalTable.getSasLibrary().getLibref());
				}
				catch (Exception e)
				{
					log.error("cannot get items from table",e);
				}
			}
		}

		protected IWorkspaceManager workspaceManager;
		protected ReportLayout reportLayout;
		protected Point calculatedSize = new Point(0, 0);

		protected Text txtName;
		protected Text txtDescription;
		protected ImageTextLabel txtHierarchy;
		protected ImageTextLabel txtTable;
		protected Button btnSelect;
		protected Button btnPreviewData;
		protected Button btnPreviewHierarchy;

		/**
		 * Working table choice; it is null only when the layout had no table and none has been
		 * picked yet.
		 */
		protected PhysicalTableReference selectedPhysicalTable;
		/**
		 * The layout's table as it was when the dialog opened; isReportLayoutTableChanged compares
		 * against it.
		 */
		protected PhysicalTable oldTable;

		private static final Log log = LogFactory.getLog(ReportLayoutProperties.class);
		/**
		 * Error text from the last table selection; empty means no error is pending, and isValid
		 * reports it when non-empty.
		 */
		protected String tableValidatedError= "";

	}
}
