/*
 * A resizable JFace dialog that shows one TransactionTable's properties on tabbed pages and lets
 * the user change only the table's period member. The constructor stores the workspace manager and
 * table; createDialogArea builds the tab folder, creates the general page (which reads the time
 * dimension's root members and builds its labels), registers it with addPage and works out the
 * dialog height. OK runs isValid over the pages in tab order and, only if every page passes,
 * commitChanges writes each page's edits back to the table. The window size is a static field, so
 * every instance shares it: close saves it and getInitialSize reads it.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTree;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.JdbcConnectionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

// TransactionTable_Properties dialog, uses a tabbed folder and pages like preference dialogs
public class TransactionTableProperties extends Dialog
{
    public TransactionTableProperties(Shell parentShell, IWorkspaceManager workspaceManager, TransactionTable selected)
    {
        super(parentShell);
        initialize(workspaceManager, selected);
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close()
	{
		// Capture the size while the shell still exists, because super.close disposes it; the next
		// dialog of this kind starts from this width.
		windowSize = getShell().getSize();
		return super.close();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		String title = "";
		try
		{
			// If the name cannot be read, the error is shown and the title stays the empty string
			// set above.
			title = java.text.MessageFormat.format(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.fmt"), selected.getName());
		}
		catch (ProfitabilityManagementException e)
		{
		    StringBuffer buffer = new StringBuffer();
		    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Initialize.ERROR.txt")); //$NON-NLS-1$
		    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
			ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
		}
		
		getShell().setText(title);
	    getShell().setImage(ItemImages.createImage(getShell().getDisplay(), selected, 1));
		// The shell can never shrink below 550×300, even if the computed height below is smaller.
		getShell().setMinimumSize(ShellSize_Minimum);
					
		Composite container = (Composite) super.createDialogArea(parent);
		
		// Positioned with form attachments
		container.setLayout(new FormLayout());
		FormData data = null;
		
		data = new FormData();
		data.top = new FormAttachment(0,9);
		data.bottom = new FormAttachment(100,0);
		data.left = new FormAttachment(0,9);
		data.right = new FormAttachment(100,-9);
		tabFolder = new TabFolder(container, SWT.NONE);
	    tabFolder.setLayoutData(data);

	    pageGeneral = new Page_General(tabFolder, workspaceManager, selected);	
	    addPage(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.txt"), pageGeneral);	
	    
	    Rectangle client = getShell().getClientArea();
	    Rectangle window = getShell().getBounds();
	    
	    // Extra space around the tab folder: the shell's border and trim (bounds minus client
	    // area), plus the 9-pixel left and right margins, and the 9-pixel top margin plus 50.
	    Point decoration = new Point(window.width - client.width + 9 + 9, window.height - client.height + 9 + 50);
		
	    // The tab folder's height is measured at the remembered width, so a wider window gives
	    // shorter wrapped content.
	    Point sizeTab = tabFolder.computeSize(windowSize.x, SWT.DEFAULT);
		
		// Only the height is recalculated; the width is kept. For example, a tab height of 200
		// with 30 pixels of trim gives 200 + 30 + 9 + 50 = 289. getInitialSize returns this value.
		windowSize = new Point(windowSize.x, sizeTab.y + decoration.y );
		
	    return container;
	}
	
	/** 
	 * Adds buttons to this dialog's button bar.
	 * @param parent the button bar composite
	 */
	protected void createButtonsForButtonBar(Composite parent) 
	{
		createButton(parent, IDialogConstants.OK_ID, com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.btnOK.txt"), true);
	    createButton(parent, IDialogConstants.CANCEL_ID, com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.btnCancel.txt"), false);
	}

	/**
	 * Handles when buttons are pressed
	 * 
     * @param btnId the id of the button that was pressed (see 
     *  <code>IDialogConstants.*_ID</code> constants)
	 */
	@Override
	protected void buttonPressed(int btnId) 
	{
		// Ids other than OK and Cancel are ignored and leave the dialog open.
		switch (btnId) 
		{
			case IDialogConstants.OK_ID:
			{
				// On a failed validation, the dialog stays open with the failing page's tab
				// selected and its error shown; nothing is committed.
				if (btnOk())
				{
					setReturnCode(btnId);
					close();
				}
				break;
			}
			case IDialogConstants.CANCEL_ID:
			{
				// Cancel closes without calling commitChanges, so the table keeps its period
				// member.
				setReturnCode(btnId);
				close();
				break;
			}
		}
	}

	@Override
	protected Point getInitialSize()
	{
		// Returns the shared size that createDialogArea adjusted, so the shell opens at the
		// remembered width and the height needed by the content.
		return windowSize;
	}
	
	/**
	 * Runs from the constructor, before the shell is created, so the added RESIZE and MAX style
	 * bits take effect.
	 */
	private void initialize(IWorkspaceManager workspaceManager, TransactionTable selected)
	{
		// Resizable dialog that can be maximized
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX );
		this.workspaceManager = workspaceManager;
		this.selected = selected;
	}
	
	/**
	 * Tab items are created in the same order that pages are added to the list, so a page's index
	 * in pages equals its tab index; isValid relies on this to select the failing tab.
	 */
	private void addPage(String caption, IDialogPage page)
	{
		// Create the item, set its text and control
		TabItem tab = new TabItem(tabFolder, SWT.NULL);
		tab.setText(caption);
		tab.setControl(page.getControl());

		pages.add(page);
	}

	/**
	 * Checks pages in tab order and stops at the first invalid one: it selects that page's tab,
	 * shows the error and puts focus on the control the context names. Later pages are not
	 * checked.
	 */
	private boolean isValid()
	{
		boolean bValid = true;
		int tabNumber = 0;
		for (Iterator iPage = pages.iterator(); iPage.hasNext(); tabNumber += 1)
		{
			IDialogPage page = (IDialogPage) iPage.next();
			ValidationContext valid = page.isValid();
			if (!valid.isValid())
			{
				tabFolder.setSelection(tabNumber);
				valid.showErrorSetFocus(getShell());
				bValid = false;
				break;
			}
		}
		return bValid;
	}
	
	/**
	 * Called only after isValid has passed for every page, so no page writes changes while another
	 * page holds invalid input.
	 */
	private void commitChanges()
	{
		for (Iterator iPage = pages.iterator(); iPage.hasNext(); )
		{
			IDialogPage page = (IDialogPage) iPage.next();
			page.commitChanges();
		}
	}
	
	private boolean btnOk()
	{
		boolean bOk = false;
		if (isValid())
		{
			commitChanges();
			bOk = true;
		}
		return bOk;
	}
	
	private IWorkspaceManager workspaceManager;
	private TransactionTable selected;
	private TabFolder tabFolder;
	/**
	 * Pages in the order they were added, which is also tab order.
	 */
	private Collection pages = new ArrayList();
	private Page_General pageGeneral;
	
	/**
	 * Static and mutable, so all instances share one size: close stores into it, createDialogArea
	 * replaces its height, and getInitialSize returns it.
	 */
	private static Point windowSize = new Point(550,300);

	private static final Point ShellSize_Minimum = new Point(550, 300); 

	/**
	 * Used for page of general properties of the table
	 */
	private static class Page_General extends Composite implements IDialogPage
	{
		/**
		 * Creates the general page
		 * @param parent composite containing the page
		 */
		public Page_General(Composite parent, IWorkspaceManager workspaceManager, TransactionTable selected)
		{
			super(parent, SWT.NONE);
			initialize(workspaceManager, selected);
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Composite#computeSize(int, int, boolean)
		 */
		@Override
		public Point computeSize(int wHint, int hHint, boolean bChanged)
		{
			// Lays the page out at the hinted width, then reports its height as the bottom of
			// lastControl plus 22 pixels. For example, a period field at y=120 with height 22
			// gives a height of 164. Without lastControl, which happens when initialize returned
			// early on an error, the normal Composite size is used.
			setSize(wHint, getSize().y);
			layout(true);
			if (lastControl == null)
			{
				return super.computeSize(wHint, hHint, bChanged);
			}
			int bottom = lastControl.getBounds().y + lastControl.getBounds().height + 22;
			return new Point(wHint, bottom);
		}
		
		private void initialize(IWorkspaceManager workspaceManager, TransactionTable selected)
		{
			this.workspaceManager = workspaceManager;
			this.selected = selected;
			// Working copy of the period id; the table itself is changed only in commitChanges.
			periodMemberId = selected.getPeriodMemberId();

			// Set up to read the root members of the time dimension
			boolean bPeriodMembersFetched = false;
			// If the fetch below fails, this empty list stays the popup's input and the period
			// field is disabled.
			rootPeriodMembers = new ArrayList();
			DimensionMemberService service = new DimensionMemberService(workspaceManager.getServer());
			try
			{
				rootPeriodMembers = service.getRootMembers(workspaceManager.getActiveModel().getTimeDimension());
				bPeriodMembersFetched = true;
			}
			catch(JdbcConnectionException ex)
			{
			    // For a connection failure, the cause's message is shown followed by a localized
			    // note.
			    String error = ex.getCause().getMessage();
			    error += " " + com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.Error.CannotReadPeriodMembers.txt"); //$NON-NLS-1$
				ExceptionHandler.showError(getShell(), error);
			}
			catch(Exception ex)
			{
				ExceptionHandler.showError(getShell(), ex);
			}

		    // Width of the caption column: it starts at 100 and grows to the widest caption
		    // measured. For example, captions of 80 and 120 pixels put the column's right edge at
		    // 9 + 120 = 129.
		    int largestLabelInPixels = 100;
			//////////////////
			// Name
			//////////////////
			Label labelName = new Label(this, SWT.NONE);
			labelName.setText(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.labelName.txt")); //$NON-NLS-1$
		    largestLabelInPixels = Math.max(largestLabelInPixels, labelName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			Label txtName = new Label(this, SWT.NONE);
			Label labelRepository;
			Label txtRepository;
		
			try
			{
				// SWT labels treat a single & as a mnemonic marker, so each one is doubled to
				// display literally.
				txtName.setText(selected.getName().replaceAll("&", "&&"));
			
				//////////////////
				// Repository
				//////////////////
				labelRepository = new Label(this, SWT.NONE);
				labelRepository.setText(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.labelRepository.txt")); //$NON-NLS-1$
			    largestLabelInPixels = Math.max(largestLabelInPixels, labelRepository.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
				
				txtRepository = new Label(this, SWT.NONE);
				if (selected.isRepositoryMissing())
				{
					// When the repository is missing, its raw id is shown instead of a name, and
					// it is turned red further down.
					txtRepository.setText(selected.getRepositoryId());
				}
				else
				{
					txtRepository.setText(selected.getRepository().getName().replaceAll("&", "&&"));
				}
			}
			catch(ProfitabilityManagementException e)
			{
			    StringBuffer buffer = new StringBuffer();
			    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Initialize.ERROR.txt")); //$NON-NLS-1$
			    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
				ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
				// Returning here leaves the page without a layout and with lastControl null.
				return;
			}

			//////////////////
			// Libref
			//////////////////
			Label labelLibref = new Label(this, SWT.NONE);
			labelLibref.setText(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.labelLibref.txt")); //$NON-NLS-1$
		    largestLabelInPixels = Math.max(largestLabelInPixels, labelLibref.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			Label txtLibref = new Label(this, SWT.NONE);
			txtLibref.setText(selected.getLibrefName());
			
			//////////////////
			// Table
			//////////////////
			Label labelTable = new Label(this, SWT.NONE);
			labelTable.setText(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.labelTable.txt")); //$NON-NLS-1$
		    largestLabelInPixels = Math.max(largestLabelInPixels, labelTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			Label txtTable = new Label(this, SWT.NONE);
			txtTable.setText(selected.getSasTableName());

			//////////////////
			// Period
			//////////////////
			Label labelPeriod = new Label(this, SWT.NONE);
			labelPeriod.setText(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Page_General.labelPeriod.txt")); //$NON-NLS-1$
		    largestLabelInPixels = Math.max(largestLabelInPixels, labelPeriod.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

		    txtPeriod = new ImageTextLabel(this, SWT.WRAP);
			if (!bPeriodMembersFetched)
			{
				txtPeriod.setEnabled(false);
			}
			txtPeriod.setText(selected.getPeriodDescription());
			// The period icon appears only when a description exists; the selection listener adds
			// it the first time a period is picked.
			if (txtPeriod.getText().length() != 0)
		    {
   			    txtPeriod.setImage(ItemImages.getImagePath(DimensionMember.class, "_Period", 1)); //$NON-NLS-1$
		    }
			
			Button btnSelectPeriod = null;
			// The period row sits 31 pixels below the bottom of the table value and is 22 pixels
			// high.
			final int yPeriodTop = 31;
			btnSelectPeriod = new Button(this, SWT.PUSH);
			btnSelectPeriod.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
			btnSelectPeriod.addSelectionListener(new SelectionListener()
							{	 
        						public void widgetDefaultSelected(SelectionEvent e)
        						{
        							widgetSelected(e);
        						}
         
        						public void widgetSelected(SelectionEvent e)
        						{ 
         							// Each press builds and opens a new popup.
         							selectTablePeriod();
        						}
     						});
			
			// computeSize measures the page height down to the period field.
			lastControl = txtPeriod;
			
			try
			{
				// Each entity reported as missing has its value shown in red; the checks are
				// independent, so several values can be red at once.
				if (selected.isRepositoryMissing())
				{
					// Set repository name in red to indicate it is not found
					Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
					txtRepository.setForeground(colorMissingText);
				}
	
				if (selected.isLibrefMissing())
				{
					// Set library name in red to indicate it is not found
					Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
					txtLibref.setForeground(colorMissingText);
				}
	
				if (selected.isTableMissing())
				{
					// Set table name in red to indicate it is not found
					Color colorMissingText = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
					txtTable.setForeground(colorMissingText);
				}
			}
			catch(ProfitabilityManagementException e)
			{
			    StringBuffer buffer = new StringBuffer();
			    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Initialize.ERROR.txt")); //$NON-NLS-1$
			    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
				ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
				// As above, an error here leaves the page unlaid-out.
				return;
			}
			    
			// Positioned with form attachments
			setLayout(new FormLayout());
			FormAttachment attachLeftContent = new FormAttachment(0,9);
			FormAttachment attachRightContent = new FormAttachment(100,-9);
			// Every caption ends at the same x, so all value labels start in one aligned column.
			FormAttachment attachRightLabel = new FormAttachment(0,9+largestLabelInPixels);
			FormData data = null;
			
			//////////////////
			// Name
			//////////////////
			data = new FormData();
			data.top = new FormAttachment(0,9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
			labelName.setLayoutData(data);
			
			data = new FormData();
		    data.top = new FormAttachment(labelName,0,SWT.TOP);
		    data.left = new FormAttachment(labelName,3);
			data.right = attachRightContent;
		    txtName.setLayoutData(data);

			//////////////////
			// Repository
			//////////////////
			data = new FormData();
		    data.top = new FormAttachment(labelName,9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
		    labelRepository.setLayoutData(data);

			data = new FormData();
		    data.top = new FormAttachment(labelRepository,0,SWT.TOP);
		    data.left = new FormAttachment(labelRepository,3);
			data.right = attachRightContent;
		    txtRepository.setLayoutData(data);
			
			//////////////////
			// Libref
			//////////////////
			data = new FormData();
		    data.top = new FormAttachment(labelRepository,9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
		    labelLibref.setLayoutData(data);

			data = new FormData();
		    data.top = new FormAttachment(labelLibref,0,SWT.TOP);
		    data.left = new FormAttachment(labelLibref,3);
			data.right = attachRightContent;
		    txtLibref.setLayoutData(data);

			//////////////////
			// Table
			//////////////////
		    if (btnSelectPeriod != null)
		    {
		    	data = new FormData();
			    data.top = new FormAttachment(txtTable, yPeriodTop, SWT.BOTTOM);
			    data.bottom = new FormAttachment(txtTable, yPeriodTop + 22, SWT.BOTTOM);
			    // Spans from 31 pixels left of the right edge to 9 pixels left of it, a 22-pixel
			    // square that matches the row height.
			    data.left = new FormAttachment(100,-31);
				data.right = attachRightContent;
		    	btnSelectPeriod.setLayoutData(data);
		    }

		    data = new FormData();
		    data.top = new FormAttachment(txtTable, yPeriodTop, SWT.BOTTOM);
		    data.bottom = new FormAttachment(txtTable, yPeriodTop + 22, SWT.BOTTOM);
		    data.left = new FormAttachment(labelTable,3);
		    if (btnSelectPeriod != null)
		    {
			    // The period field stops 3 pixels before the button.
			    data.right = new FormAttachment(btnSelectPeriod,-3,SWT.LEFT);
		    }
		    else
		    {
				data.right = attachRightContent;
		    }
		    txtPeriod.setLayoutData(data);

			data = new FormData();
		    // Offset by 3 so the caption lines up with the period field's text rather than its top
		    // edge.
		    data.top = new FormAttachment(txtPeriod,3,SWT.TOP);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
		    labelPeriod.setLayoutData(data);
			
			data = new FormData();
		    // FormLayout resolves these attachments when it lays out, so the table row can get its
		    // data after the period row that refers to it.
		    data.top = new FormAttachment(labelLibref,9);
			data.left = attachLeftContent;
			data.right = attachRightLabel;
		    labelTable.setLayoutData(data);

			data = new FormData();
		    data.top = new FormAttachment(labelTable,0,SWT.TOP);
		    data.left = new FormAttachment(labelTable,3);
			data.right = attachRightContent;
		    txtTable.setLayoutData(data);

		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#getControl()
		 */
		public Control getControl()
		{
			// The page is its own control; addPage places it in the tab item.
			return this;
		}

		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#isValid()
		 */
		public ValidationContext isValid()
		{
			// Only checks for duplicates when the chosen period differs from the table's current
			// one. It then scans the other tables in the same group, compared by identity, for one
			// already on that period. For example, if table A is on P1 and B on P2, choosing P2
			// for A fails, while choosing P1 again skips the scan.
			if (!selected.getPeriodMemberId().equals(periodMemberId))
			{
				for(Iterator iTable = selected.getTableGroup().getTables().iterator(); iTable.hasNext(); )
				{
					TransactionTable table = (TransactionTable) iTable.next();
					if ((table != selected) && table.getPeriodMemberId().equals(periodMemberId) )
					{
						String error = com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Error.DuplicateTablePeriodMember.txt"); //$NON-NLS-1$
						// The error names no control, so no widget is tied to it for focus.
						return ValidationContext.Error(null, error);
					}
				}
			}
			return ValidationContext.Valid;
		}

		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.profitability.client.ui.application.IDialogPage#commitChanges()
		 */
		public void commitChanges()
		{
			// The only change this page makes to the table.
			selected.setPeriodMemberId(periodMemberId);
		}

		private void selectTablePeriod()
		{
			Control control = txtPeriod;
		    // Converts the period field's bounds into display coordinates so the popup opens over
		    // the field.
		    Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
		    	    
		    PopupTree popup = new PopupTree(getShell());
		    popup.setMinimumHeight(200);
		    // Runs when the popup is being prepared and reads periodPopupViewer then, after the
		    // field has been assigned further down. It pre-selects the current period by expanding
		    // the tree down to it.
		    popup.addPreparePopupListener(new IGenericListener()
		    							{
		    								public void handleEvent(IGenericEvent event)
		    								{
		    									// An empty id means no period is set, so the
		    									// selection is cleared instead.
		    									if (periodMemberId.length() > 0)
		    									{
								    				DimensionMemberService service = new DimensionMemberService(workspaceManager.getServer());
								    				DimensionMember member;
								    				try
													{
														member = service.getMemberHierarchy(selected.getTableGroup().getModel().getTimeDimension(), periodMemberId);
													}
													catch (ProfitabilityManagementException e)
													{
		    		    							    StringBuffer buffer = new StringBuffer();
		    		    							    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Select.Period.ERROR.txt")); //$NON-NLS-1$
		    		    							    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
		    		    								ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
		    		    								return;
													}
								    				// Builds the path from the member up to its root,
								    				// leaf first. For example, month M in quarter Q in
								    				// year Y gives [M, Q, Y].
								    				ArrayList memberHierarchy = new ArrayList();
								    				DimensionMember iMember = member;
								    				while (iMember != null)
								    				{
								    					memberHierarchy.add(iMember);
								    					iMember = iMember.getParent();
								    				}
								    				Object node = null;
								    				Object[] children = ((Collection)periodPopupViewer.getInput()).toArray();
								    				// Walks the path from its root end, matching each
								    				// level by name among the current children. It
								    				// expands each match so its children can be fetched
								    				// for the next level. If a level has no match,
								    				// children becomes null and the walk stops.
								    				for(int iMemberNum = memberHierarchy.size()-1; (iMemberNum >= 0) && (children != null); iMemberNum -= 1)
								    				{
								    					node = null;
								    					iMember = (DimensionMember)memberHierarchy.get(iMemberNum);
								    					for(int iChild = 0; iChild < children.length; iChild += 1)
								    					{
								    						DimensionMember nodeDimMbr = (DimensionMember)children[iChild];
									    					if (nodeDimMbr.getName().equals(iMember.getName()))
									    					{
									    						node = nodeDimMbr;
									    						break;
									    					}
								    					}
									    				children = null;
								    					if (node != null)
								    					{
								    						periodPopupViewer.expandToLevel(node, 1);		// Expand the node to reveal the children
								    						ITreeContentProvider content = (ITreeContentProvider) periodPopupViewer.getContentProvider();
								    						children =  content.getChildren(node);	// And get the children so they can be found
								    					}
								    				}
								    				// Only the node matched at the last level reached is
								    				// selected; if the walk stopped early, node is null
								    				// and nothing is selected.
								    				if (node != null)
								    				{
								    					periodPopupViewer.setSelection(new StructuredSelection(node));
								    				}
		    									}
		    									else
		    									{
		    										periodPopupViewer.setSelection(null);
		    									}
		    								}
		    							});
		    
		    popup.addSelectedListener(new IGenericListener()
		    	 	{  
			    		public void handleEvent(IGenericEvent event)
			    		{
			        		// User selected a node
		    				IStructuredSelection selectedPeriod = (IStructuredSelection) periodPopupViewer.getSelection();
		    				// An empty or absent selection changes nothing.
		    				if ((selectedPeriod != null) && (!selectedPeriod.isEmpty()))
		    				{
		    				    DimensionMember member = (DimensionMember)selectedPeriod.getFirstElement();
		    				    // A member with a blank id cannot be stored as a period; the user
		    				    // gets an error naming it, and periodMemberId keeps its previous
		    				    // value.
		    				    if (member.getId().length() == 0)
		    				    {
		    				    	MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR);
		    						msg.setText(Application.getInstance().getWindowTitle());
		    						msg.setMessage(MessageFormat.format(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Error.PeriodIdBlank.fmt"), member.getName()));
		    						msg.open();
		    				    }
		    					else
		    				    {
				    				// The id is set before the description is looked up, so a
				    				// lookup failure leaves the new id with the old text.
				    				periodMemberId = member.getId();
				
									if (txtPeriod.getText().length() == 0)
									{
						    		    // The label had no text, so this is the first period
						    		    // chosen and it has no icon yet.
						    		    txtPeriod.setImage(ItemImages.getImagePath(DimensionMember.class, "_Period", 1)); //$NON-NLS-1$
									}
									try
									{
										txtPeriod.setText(selected.getTableGroup().getModel().getPeriodMemberDescription(periodMemberId));
									}
									catch (ProfitabilityManagementException e)
									{
			    		    		    StringBuffer buffer = new StringBuffer();
			    		    		    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("TransactionTableProperties.Select.Period.ERROR.txt")); //$NON-NLS-1$
			    		    		    buffer.append(com.ralnoro.solutions.profitability.client.ui.workspace.tables.Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
			    		    		    ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
										return;
									}
				    		    }
		    				}
			    		}
		    	 	});
		    
		    Tree tree = popup.getTree();
		    tree.setLinesVisible(false);
		    TreeColumn column1 = new TreeColumn(tree, SWT.LEFT);
		    // The column's data is the property name that TreeLabels shows for each member.
		    column1.setData("name"); //$NON-NLS-1$
		    // Leave space for scrollbar
		    column1.setWidth(popupRect.width - 28);

		    periodPopupViewer = new TreeViewer(tree);

		    Map hierarchy = new HashMap();
		    // Children of each member come from its "children" property
		    hierarchy.put(DimensionMember.class,"children");			    			    
		    TreeContent content = new TreeContent(hierarchy);
		    periodPopupViewer.setContentProvider(content);

			TreeLabels labels = new TreeLabels((String)column1.getData());
		    periodPopupViewer.setLabelProvider(labels);

		    // The tree starts from the root members read in initialize; deeper levels come from
		    // the content provider as nodes are expanded.
		    periodPopupViewer.setInput(rootPeriodMembers);
		    		    
		    popup.open(popupRect);
		}

		private IWorkspaceManager workspaceManager;
		private TransactionTable selected;
		/**
		 * Working period id; the popup's selection listener replaces it and commitChanges writes
		 * it back.
		 */
		private String periodMemberId = "";
	    private ImageTextLabel txtPeriod = null;
		private AbstractTreeViewer periodPopupViewer;
		private Collection rootPeriodMembers = new ArrayList();
		/**
		 * Last control of the page's layout; it stays null if initialize returned early.
		 */
		private Control lastControl;
	}
}
