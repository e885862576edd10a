/*
 * Shows a read-only properties dialog for one behavior assignment row, with a single tab listing
 * the behavior's name, reference, transaction table group and assignment rule. The constructor
 * only stores the workspace manager and row and widens the shell style; the widgets are built
 * later, when JFace calls createDialogArea, which creates the Page_General tab through addPage.
 * Pressing OK runs btnOk, which validates every page in tab order and commits them only when all
 * pass, then closes. The dialog size lives in a static field shared by all instances: close
 * records the shell size and getInitialSize hands it to the next dialog opened.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.BehaviorAssignmentRows.BehaviorAssignmentRow;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class BehaviorAssociationProperties extends Dialog
{
	//**************************
	// public construction/destruction
	//**************************

	public BehaviorAssociationProperties(Shell parentShell, IWorkspaceManager workspaceManager, BehaviorAssignmentRow selected)
		{
		super(parentShell);

		// Setting the shell style in initialize still takes effect because JFace creates the shell
		// only when the dialog is opened, after this constructor has returned.
		initialize(workspaceManager, selected);
		}

	//**************************
	// public methods from Window
	//**************************

	public boolean close()
		{
		// The size is read before super.close disposes the shell and is stored in the static
		// windowSize, so the next instance of this dialog opens at the size this one had.
		windowSize = getShell().getSize();

		return super.close();
		}

	//**************************
	// protected methods from Dialog
	//**************************

	protected Control createDialogArea(Composite parent)
		{
		// The resource string is used as a MessageFormat pattern, with the selected behavior's
		// name as the only format argument.
		String title = MessageFormat.format(Resources.getString("BehaviorAssociationProperties.fmt"), selected.getBehaviorName());
		getShell().setText(title);
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(), selected, 1));

		// super.createDialogArea supplies the standard dialog area composite; its layout is
		// replaced by a FormLayout below.
		Composite container = (Composite) super.createDialogArea(parent);

		// create tab folder
		tabFolder = new TabFolder(container, SWT.NONE);

		// Page_General builds and lays out all its widgets in its constructor, so the page is
		// complete by the time addPage asks for its control.
		pageGeneral = new Page_General(tabFolder, workspaceManager, selected);
		addPage(Resources.getString("BehaviorAssociationProperties.Page_General.txt"), pageGeneral);

		// The tab folder is inset 9 pixels from the top, left and right and reaches down to the
		// container's bottom edge.
		container.setLayout(new FormLayout());
		FormData data = new FormData();

		data.top = new FormAttachment(0, 9);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(0, 9);
		data.right = new FormAttachment(100, -9);
		tabFolder.setLayoutData(data);

		// The minimum equals the default 550x280, so the user can enlarge the dialog but never
		// shrink it below the size of the first one opened.
		getShell().setMinimumSize(ShellSize_Minimum);

		return container;
		}
	protected void createButtonsForButtonBar(Composite parent)
		{
		// Only an OK button is created, and it is the default button, so Enter triggers it.
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("BehaviorAssociationProperties.btnOK.txt"), true);
		}
	/**
	 * OK closes only when btnOk returns true; after a failed validation the dialog stays open with
	 * the failing tab selected. The cancel id closes with that return code and commits nothing.
	 */
	protected void buttonPressed(int btnId)
		{
		// determine what button was selected
		switch (btnId)
			{
			case IDialogConstants.OK_ID :
				{
				if (btnOk())
					{
					setReturnCode(btnId);
					close();
					}
				}
			break;
			case IDialogConstants.CANCEL_ID :
				{
				setReturnCode(btnId);
				close();
				}
			break;
			}
		}
	/**
	 * Returns the shared static size, which starts at 550x280 and afterwards holds the size the
	 * last dialog of this class had when it closed.
	 */
	protected Point getInitialSize()
		{
		return windowSize;
		}

	//**************************
	// private construction/destruction
	//**************************

	private void initialize(IWorkspaceManager workspaceManager, BehaviorAssignmentRow selected)
		{
		// make the Window resizable (RESIZE) and have other than just Close button (MAX)
		setShellStyle(getShellStyle() | SWT.MAX | SWT.RESIZE);

		this.workspaceManager = workspaceManager;
		this.selected = selected;
		}

	//**************************
	// private methods
	//**************************

	private void addPage(String caption, IDialogPage page)
		{
		// The tab is created in the same call that appends the page, so a page's position in pages
		// always equals its tab index, which isValid relies on when selecting the failing tab.
		TabItem tab = new TabItem(tabFolder, SWT.NONE);
		tab.setText(caption);
		tab.setControl(page.getControl());
		pages.add(page);
		}

	/**
	 * Checks the pages in tab order and stops at the first failure, so later pages go unchecked
	 * and only one error is shown. Returns true when every page passes, including when there are
	 * no pages.
	 */
	private boolean isValid()
		{
		int tabNumber = 0;
		for (Iterator iPage = pages.iterator(); iPage.hasNext();)
			{
			IDialogPage page = (IDialogPage) iPage.next();

			ValidationContext valid = page.isValid();
			if (!valid.isValid())
				{
				// select the page (tab) with the error
				tabFolder.setSelection(tabNumber);
				// The page's ValidationContext shows its own error message and moves focus to the
				// offending control, with the dialog shell as parent.
				valid.showErrorSetFocus(getShell());

				return false;
				}
			// Incremented only after a page passes, so it always equals the index of the page
			// being checked.
			tabNumber++;
			}

		return true;
		}
	/**
	 * Reached only after isValid returned true, so no page commits while another still holds
	 * invalid input.
	 */
	private void commitChanges()
		{
		for (Iterator iPage = pages.iterator(); iPage.hasNext();)
			{
			IDialogPage page = (IDialogPage) iPage.next();
			page.commitChanges();
			}
		}

	//**************************
	// private Btn... methods
	//**************************

	private boolean btnOk()
		{
		// Stays false when validation fails, which keeps buttonPressed from closing the dialog.
		boolean result = false;
		if (isValid())
			{
			commitChanges();
			result = true;
			}

		return result;
		}

	//**************************
	// private fields
	//**************************

	// child pages;
	private Collection pages = new ArrayList();
	private Page_General pageGeneral;
	private IWorkspaceManager workspaceManager;
	private BehaviorAssignmentRow selected;

	private TabFolder tabFolder;

	/**
	 * Static, so one value is shared by every instance; close overwrites it and getInitialSize
	 * reads it.
	 */
	private static Point windowSize = new Point(550, 280);
	private static final Point ShellSize_Minimum = new Point(550, 280);
	//**************************
	// private inner classes
	//**************************

	private static class Page_General extends Composite implements IDialogPage
		{
		//**************************
		// public construction/destruction
		//**************************

		public Page_General(Composite parent, IWorkspaceManager workspaceManager, BehaviorAssignmentRow selected)
			{
			// All widgets and their layout are created here, so the page is finished before
			// getControl hands it to a tab.
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
			}

		//**************************
		// public accessor methods
		//**************************

		public AssignmentRule getAssignmentRule()
			{
			// Holds the rule of the row's behavior assignment, or null when the row has no
			// assignment or the assignment has no rule.
			return assignmentRule;
			}

		//**************************
		// public methods from IDialogPage
		//**************************

		public Control getControl()
			{
			return this;
			}

		/**
		 * The page has no editable fields, so it always reports valid and never blocks OK.
		 */
		public ValidationContext isValid()
			{
			return ValidationContext.Valid;
			}

		public void commitChanges()
			{
			// nothing to do...no way to change any of the properties
			}

		//**************************
		// private methods
		//**************************

		private void initialize(IWorkspaceManager workspaceManager, BehaviorAssignmentRow selected)
			{
			// populate local assignment rule
			if (selected.getBehaviorAssignment() != null)
				assignmentRule = selected.getBehaviorAssignment().getRule();	// may be null

			// collect all table groups of the active model
			Collection modelTableGroups = workspaceManager.getActiveModel().getTransactionTableGroups();
			// rootRules is a copy of the active model's table groups, presized to their count
			// before addAll fills it.
			rootRules = new ArrayList(modelTableGroups.size());
			rootRules.addAll(modelTableGroups);

			// first setup the controls, then start the layout

			// determine the width for the leading labels of the fields
			int largestLabelInPixels = 100;

			// setup "Name" label
			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(Resources.getString("BehaviorAssociationProperties.Page_General.labelName.txt"));
			// computeSize(-1, -1) asks for the label's preferred size. The label column is as wide
			// as the widest of 100 and the three label widths: for widths 80, 120 and 95 it is
			// 120, so labels end at 9+120=129 pixels and values start 3 pixels further, at 132.
			largestLabelInPixels = Math.max(largestLabelInPixels, labelName.computeSize(-1, -1).x);

			// setup "Name" value
			Label txtName = new Label(this, SWT.NONE);
			// SWT labels treat a single & as a mnemonic marker; doubling it makes a name such as
			// "R&D" display literally instead of underlining the D.
			txtName.setText(selected.getBehaviorName().replaceAll("&", "&&"));

			// setup "Reference" label
			Label labelReference = new Label(this, SWT.NONE);
			labelReference.setText(Resources.getString("BehaviorAssociationProperties.Page_General.labelReference.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelReference.computeSize(-1, -1).x);

			// setup "Reference" value
			Label txtReference = new Label(this, SWT.NONE);
			txtReference.setText(selected.getBehaviorReference().replaceAll("&", "&&"));
			// A row that is not valid shows its reference in the system red; system colors belong
			// to the display, so this one is not disposed here.
			if (!selected.isValid())
				{
				Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
				txtReference.setForeground(colorMissingText);
				}

			// setup "Transaction Group" label
			Label labelRule = new Label(this, SWT.NONE);
			labelRule.setText(Resources.getString("BehaviorAssociationProperties.Page_General.labelRule.txt"));
			largestLabelInPixels = Math.max(largestLabelInPixels, labelRule.computeSize(-1, -1).x);

			txtRuleTableGroup = new ImageTextLabel(this, SWT.NONE);
			txtRuleTableGroup.setText(selected.getTableGroupName());
			// The icon is set only when the row supplies a non-empty group name;
			// refreshSelectedAssignmentRule relies on empty text meaning no icon has been set.
			if (txtRuleTableGroup.getText().length() != 0)
				txtRuleTableGroup.setImage(ItemImages.getImagePath(TransactionTableGroup.class, 1));

			txtRule = new ImageTextLabel(this, SWT.NONE);
			txtRule.setText(selected.getRuleName());
			if (txtRule.getText().length() != 0)
				txtRule.setImage(ItemImages.getImagePath(AssignmentRule.class, 1));

			// Must run after both ImageTextLabels exist, because it reads and overwrites their
			// text with values from the assignment rule.
			refreshSelectedAssignmentRule();

			// begin layout of controls

			// set main dialog layout
			this.setLayout(new FormLayout());

			// assign some variables to be used in layout controls
			FormAttachment attachLeftContent = new FormAttachment(0, 9);
			FormAttachment attachRightContent = new FormAttachment(100, -9);
			// Every label spans from x=9 to x=9+largestLabelInPixels, giving all labels a common
			// right edge for the value column.
			FormAttachment attachRightLabel = new FormAttachment(0, 9 + largestLabelInPixels);

			FormData data;

			// name entry
			// lay out label
			data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelName.setLayoutData(data);

			// lay out text
			data = new FormData();
			data.top = new FormAttachment(labelName, 0, SWT.TOP);
			data.left = new FormAttachment(labelName, 3);
			data.right = attachRightContent;
			txtName.setLayoutData(data);

			// reference entry
			// lay out label
			data = new FormData();
			// Each label row sits 9 pixels below the label above it, and its value is top-aligned
			// with that label.
			data.top = new FormAttachment(labelName, 9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelReference.setLayoutData(data);

			// lay out text
			data = new FormData();
			data.top = new FormAttachment(labelReference, 0, SWT.TOP);
			data.left = new FormAttachment(labelReference, 3);
			data.right = attachRightContent;
			txtReference.setLayoutData(data);

			//
			// Transaction Group (table group and assignment rule)
			//

			data = new FormData();
			// The transaction group row starts 31 pixels below the reference value, a wider gap
			// than between the rows above.
			data.top = new FormAttachment(txtReference, 31);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelRule.setLayoutData(data);

			data = new FormData();
			// Both value labels sit 3 pixels above the label's top edge.
			data.top = new FormAttachment(labelRule, -3, SWT.TOP);
			data.left = new FormAttachment(labelRule, 3);
			// The group field starts 3 pixels and ends 180 pixels right of the label's right edge,
			// a fixed width of 177 pixels; the rule field fills the rest up to 9 pixels from the
			// right.
			data.right = new FormAttachment(labelRule, 180, SWT.RIGHT);
			txtRuleTableGroup.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(labelRule, -3, SWT.TOP);
			data.left = new FormAttachment(txtRuleTableGroup, 3);
			data.right = new FormAttachment(100, -9);
			txtRule.setLayoutData(data);
			}
		/**
		 * With a rule, its name replaces the row's rule text, adding the icon only when none was
		 * set; the group text is replaced only when the rule has a group, otherwise the row's
		 * group name stays. Without a rule, both labels and icons are cleared even if the row
		 * supplied names, so a row with group "G" and rule "R" but no behavior assignment shows
		 * empty fields.
		 */
		private void refreshSelectedAssignmentRule()
			{
			if (assignmentRule != null)
				{
				if (txtRule.getText().length() == 0)
					txtRule.setImage(ItemImages.getImagePath(AssignmentRule.class, 1));
				txtRule.setText(assignmentRule.getName());

				if (assignmentRule.getTableGroup() != null)
					{
					if (txtRuleTableGroup.getText().length() == 0)
						txtRuleTableGroup.setImage(ItemImages.getImagePath(TransactionTableGroup.class, 1));
					txtRuleTableGroup.setText(assignmentRule.getTableGroup().getName());
					}
				}
			else
				{
				txtRuleTableGroup.setImage("");
				txtRuleTableGroup.setText("");
				txtRule.setImage("");
				txtRule.setText("");
				}
			}

		//**************************
		// private fields
		//**************************

		private ImageTextLabel txtRuleTableGroup = null;
		private ImageTextLabel txtRule = null;
		/**
		 * Stays null unless initialize finds a behavior assignment on the row;
		 * refreshSelectedAssignmentRule treats null as no rule.
		 */
		private AssignmentRule assignmentRule = null;

		private Collection rootRules = new ArrayList();
		}
}
