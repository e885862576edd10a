/*
 * Shows a read-only properties dialog for one dimension table, with a single tab that lists its
 * name, repository, libref, table, id column and levels. createDialogArea sets the title and icon,
 * builds a tab folder and registers the general page through addPage. It then measures the tab
 * folder to set the height of the static windowSize, which getInitialSize returns afterwards.
 * Pressing Close checks every page in tab order, selects the first failing tab and shows its
 * error; only when all pages pass does it commit each page and close. The general page returns
 * ValidationContext.Valid and its commit does nothing.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PictureBox;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
* The DimensionTableProperties object is used to display properties 
* of the Dimension Table to the user.
*/
public class DimensionTableProperties extends Dialog {
	/**
	 * Only the selected table is kept. The dialog area is built later, when JFace creates the
	 * window, and reads it from the field.
	 */
	public DimensionTableProperties(Shell parentShell, IWorkspaceManager workspaceManager, DimensionTable selected) {
		super(parentShell);
		initialize(workspaceManager, selected);
	}
	
	protected Control createDialogArea(Composite parent) {
		// If getName throws, the error is shown and the shell title is set to this initial value
		// instead of the formatted one.
		String title = "";
        try {
		     title = MessageFormat.format(Resources.getString("DimensionTableProperties.fmt"),
		    		                                         selected.getName());
		} catch (ProfitabilityManagementException e) {
		     ExceptionHandler.showPMException(getShell(),
		    		                          Resources.getString("DimensionTableProperties.Initialize.ERROR.txt"),
		    		                          e);
		}
		getShell().setText(title);
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(), 
				                                           selected, 
				                                           1));
		Composite container = (Composite)super.createDialogArea(parent);
		container.setLayout(new FormLayout());
		// Insets the tab folder 9 px from the top, left and right of the container, and lets it
		// run down to the bottom edge.
		FormData data = new FormData();
    	data.top = new FormAttachment(0,9);
    	data.bottom = new FormAttachment(100,0);
    	data.left = new FormAttachment(0,9);
    	data.right = new FormAttachment(100,-9);
    	tabFolder = new TabFolder(container, SWT.NONE);
    	tabFolder.setLayoutData(data);

    	pageGeneral = new Page_General(tabFolder, selected);
    	addPage(Resources.getString("DimensionTableProperties.Page_General.txt"), pageGeneral);
    	
    	// The shell's bounds minus its client area give the window trim. The code adds 2*9 px to
    	// the width and 9+50 px to the height. For example, bounds of 560x320 and a client area of
    	// 550x290 give decoration (28, 89).
    	Rectangle client = getShell().getClientArea();
    	Rectangle window = getShell().getBounds();
    	Point decoration = new Point(window.width - client.width + 2 * 9,
    				                 window.height - client.height + 9 + 50);
    	// -1 is SWT.DEFAULT, so the height is the tab folder's preferred height at the fixed
    	// width. If sizeTab.y is 200, windowSize becomes (550, 289). This runs before JFace calls
    	// getInitialSize, so the new height takes effect for this window.
    	Point sizeTab = tabFolder.computeSize(windowSize.x, -1);
    	windowSize = new Point(windowSize.x, sizeTab.y + decoration.y);
    	
    	return container;
  	}
	
	/**
	 * A single Close button, made the default, replaces the usual OK and Cancel pair.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, 
				     IDialogConstants.CLOSE_ID, 
				     Resources.getString("DimensionTableProperties.btnClose.txt"), 
				     true);
	}		
	
	/**
	 * Any other id is ignored. Closing through the window trim goes through JFace's shell-close
	 * handling rather than this method, so it skips validation and commit.
	 */
	protected void buttonPressed(int btnId) {
		switch (btnId) {
		case IDialogConstants.CLOSE_ID:
			if (btnOk()) {
				setReturnCode(btnId);
				close();
			}
			break;
		}
	}
	
	/**
	 * Returns the shared size as updated in createDialogArea.
	 */
	protected Point getInitialSize() {
		return windowSize;
	}
	
	private void initialize(IWorkspaceManager workspaceManager, DimensionTable selected) {
		this.selected = selected;
	}
	
	/**
	 * The tab and the page are added together, so a page's position in pages equals its tab index.
	 * isValid relies on this to select the right tab.
	 */
	private void addPage(String caption, IDialogPage page) {
		TabItem tab = new TabItem(tabFolder, SWT.NONE);
		tab.setText(caption);
		tab.setControl(page.getControl());
		pages.add(page);
	}
	
	/**
	 * Checks the pages in insertion order and stops at the first invalid one. With no pages it
	 * returns true.
	 */
	private boolean isValid() {
		int tabNumber = 0;
		Iterator iPage = pages.iterator();
		while (iPage.hasNext()) {
		    IDialogPage page = (IDialogPage)iPage.next();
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
		Iterator iPage = pages.iterator();
		while (iPage.hasNext()) {
			IDialogPage page = (IDialogPage)iPage.next();
			page.commitChanges();
		}
	}
	
	/**
	 * Changes are committed only after every page has validated, so a failing page leaves all
	 * pages uncommitted.
	 */
	private boolean btnOk() {
		if (isValid()) {
			commitChanges();
			return true;
		} else {
			return false;
		}
	}
	
	private DimensionTable selected;
	private TabFolder tabFolder;
	/**
	 * Holds IDialogPage instances in the order their tabs were added.
	 */
	private Collection pages = new ArrayList();
	private Page_General pageGeneral;
	/**
	 * Static, so it is shared by all instances. The width stays 550, and each opened dialog
	 * overwrites the height for the next one.
	 */
	private static Point windowSize = new Point(550, 280);

	/**
	 * General tab page: it builds label/value rows for the table and reports its own preferred
	 * height from the bottom of its last row.
	 */
	private static class Page_General extends Composite implements IDialogPage {
		/**
		 * If initialize throws partway, the controls created so far remain and the error is shown.
		 * lastControl may then still be null, and computeSize falls back to the default.
		 */
		public Page_General(Composite parent, DimensionTable selected) {
			super(parent, SWT.NONE);
			try {
				initialize(selected);
			} catch (ProfitabilityManagementException e) {
				ExceptionHandler.showPMException(getShell(),
						                         Resources.getString("DimensionTableProperties.Initialize.ERROR.txt"),
                                                 e);
			}
		}
		
		/**
		 * Ignores hHint. The page first takes the requested width and lays itself out, so wrapped
		 * labels get their real height. It then returns the bottom of lastControl plus 2*9+4 = 22
		 * px. Example: a levels label at y=180 with height 15 gives a height of 217.
		 */
		public Point computeSize(int wHint, int hHint, boolean changed) {
			if (lastControl == null) return super.computeSize(wHint, hHint, changed);
			setSize(wHint, getSize().y);
			layout(true);
			int bottom = lastControl.getBounds().y + 
			             lastControl.getBounds().height + 
			             2 * 9 + 4;
			return new Point(wHint, bottom);
		}
	
		public Control getControl() {
			return this;
		}

		public ValidationContext isValid() {
			return ValidationContext.Valid;
		}

		public void commitChanges() {
			
		}
		
		/**
		 * Creates the controls in display order and attaches them with FormLayout at the end. Any
		 * getter on the table may throw, which aborts the remaining rows.
		 */
		private void initialize(DimensionTable selected) throws ProfitabilityManagementException {
			PictureBox icon = new PictureBox(this, SWT.NONE);
			icon.setImage(ItemImages.createImage(getShell().getDisplay(), 
						                                 selected, 
					                                     2));
			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(Resources.getString("DimensionTableProperties.Page_General.labelName.txt"));
			Label txtName = new Label(this, SWT.NONE);
			// SWT Labels treat & as a mnemonic marker, so it is doubled: "R&D" becomes "R&&D" and
			// displays as R&D.
			txtName.setText(selected.getName().replaceAll("&","&&"));
			Label labelRepository = new Label(this, SWT.NONE);
			labelRepository.setText(Resources.getString("DimensionTableProperties.Page_General.labelRepository.txt"));
			Label txtRepository = new Label(this, SWT.NONE);
			// When the repository is missing, the stored repository id is shown in place of a
			// name, and the text is coloured red further down.
			if (selected.isRepositoryMissing()) 
			    txtRepository.setText(selected.getRepositoryId());
			else
			    txtRepository.setText(selected.getRepository().getName().replaceAll("&","&&"));
			Label labelLibref = new Label(this, SWT.NONE);
			labelLibref.setText(Resources.getString("DimensionTableProperties.Page_General.labelLibref.txt"));
			Label txtLibref = new Label(this, SWT.NONE);
			txtLibref.setText(selected.getLibrefName());
			Label labelTable = new Label(this, SWT.NONE);
			labelTable.setText(Resources.getString("DimensionTableProperties.Page_General.labelTable.txt"));
			Label txtTable = new Label(this, SWT.NONE);
			txtTable.setText(selected.getSasTableName());
			Label labelIdColumn = new Label(this, SWT.NONE);
			labelIdColumn.setText(Resources.getString("DimensionTableProperties.Page_General.labelIdColumn.txt"));
			ImageTextLabel txtIdColumn = new ImageTextLabel(this, SWT.WRAP);
			txtIdColumn.setBackground(null);
			txtIdColumn.setBorderColor(null);
			txtIdColumn.setInnerMargin(5);
			// The id column is optional; without one, the ImageTextLabel stays empty. Type "C"
			// (any case) gets the text-column image, and every other type gets the numeric one.
			Column idColumn = selected.getIdColumn();
			if (idColumn != null)
			{
				if (idColumn.getSasColumnType().equalsIgnoreCase("C"))
				{
					txtIdColumn.setImage(ItemImages.getImagePath(TransactionTableColumn.class, 
							                                     "_Text", 
							                                     1));
				}
				else
				{
					txtIdColumn.setImage(ItemImages.getImagePath(TransactionTableColumn.class, 
							                                     "_Numeric", 
							                                     1));
				}
				txtIdColumn.setText(idColumn.getDescription());
			}
			Label labelLevels = new Label(this, SWT.NONE);
			labelLevels.setText(Resources.getString("DimensionTableProperties.Page_General.labelLevels.txt"));
			Label txtLevels = new Label(this, SWT.WRAP);
			txtLevels.setText(selected.getLevelsText());
			// Marks the bottom-most control that computeSize measures. If a row is added below it,
			// this assignment must move to that row.
			lastControl = txtLevels;
			
			// Each part the table reports as missing (repository, libref or table) is drawn in the
			// system red.
			if (selected.isRepositoryMissing()) {
				Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
				txtRepository.setForeground(colorMissingText);
			}
			
			if (selected.isLibrefMissing()) {
				Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
				txtLibref.setForeground(colorMissingText);
			}
			
			if (selected.isTableMissing()) {
				Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
				txtTable.setForeground(colorMissingText);
			}
			
	        // The icon sits at the left, 22 px from the top. Labels start 9 px right of the icon
	        // and end LabelColumnWidth+9 = 109 px past the icon's right edge. Values start 3 px
	        // after their label and end 9 px from the right. Rows are 9 px apart.
	        setLayout(new FormLayout());
	        FormAttachment attachLeftContent = new FormAttachment(icon, 9);
	        FormAttachment attachRightContent = new FormAttachment(100, -9);
	        FormAttachment attachRightLabel = new FormAttachment(icon, LabelColumnWidth + 9*1, SWT.RIGHT);
	     	FormData data;
	     	data = new FormData();
	     	data.top = new FormAttachment(0, 22);
	     	data.left = new FormAttachment(0, 9);
	     	icon.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(icon, 0, SWT.TOP);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelName.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelName, 0, SWT.TOP);
			data.left = new FormAttachment(labelName, 3);
			data.right = attachRightContent;
			txtName.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelName, 9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelRepository.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelRepository, 0, SWT.TOP);
			data.left = new FormAttachment(labelRepository, 3);
			data.right = attachRightContent;
			txtRepository.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelRepository, 9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelLibref.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelLibref, 0, SWT.TOP);
			data.left = new FormAttachment(labelLibref, 3);
			data.right = attachRightContent;
			txtLibref.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelLibref, 9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelTable.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelTable, 0, SWT.TOP);
			data.left = new FormAttachment(labelTable, 3);
			data.right = attachRightContent;
			txtTable.setLayoutData(data);
			data = new FormData();
			// The id column row starts 22 px below the table value. Its label ends 23 px before
			// the other labels' right edge, and its value starts 23 px left of the other values
			// and sits 4 px above its label's top.
			data.top = new FormAttachment(txtTable, 22, SWT.BOTTOM);
			data.left = attachLeftContent;
			data.right = new FormAttachment(labelTable, -23, SWT.RIGHT);
			labelIdColumn.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelIdColumn, -4, SWT.TOP);
			data.left = new FormAttachment(txtTable, -23, SWT.LEFT);
			data.right = attachRightContent;
			txtIdColumn.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelIdColumn, 9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelLevels.setLayoutData(data);
			data = new FormData();
			data.top = new FormAttachment(labelLevels, 0, SWT.TOP);
			data.left = new FormAttachment(labelLevels, 3);
			data.right = attachRightContent;
			txtLevels.setLayoutData(data);
		}

		private Control lastControl;
		/**
		 * Width in pixels of the label column, measured from the icon's right edge.
		 */
		private final static short LabelColumnWidth = 100; 
	}	
}
