/*
 * A base dialog for choosing where extracted data is written: the user types a table name and
 * picks a SAS library through the library selection dialog, and OK stays disabled until both are
 * valid. On OK, a PhysicalTable is built from the chosen library and name and checked against the
 * server. If the table already exists, the user is asked whether to continue, and agreeing sets
 * the flag that callers read through isUnRegisterAndDropExistingTable. The last window size is
 * kept in a static field, so each dialog opens at the size the previous one closed with.
 * Subclasses supply only the window title and image.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract parent class for extraction routines
 */
public abstract class ExportDataTable extends Dialog
{
	/**
	 * Constructor.
	 * @param parentShell The owning shell
	 * @param server Server used to check the target table
	 * @param activeModel Model being extracted
	 */
	public ExportDataTable(Shell parentShell, IServer server, Model activeModel) {
		super(parentShell);
		initialize(server, activeModel);
	}
	
	@Override
	public boolean close()
	{
		// The size is read before super.close() disposes the shell. It goes into a static field,
		// so the next instance of any subclass opens at this size through getInitialSize.
		windowSize = getShell().getSize();
		return super.close();
	}
	
	/** The title of the dialog window */
	protected abstract String getWindowTitle();
	/** The title bar image of the dialog window */
	protected abstract ImageDescriptor getWindowImageDescriptor();
	
	@Override
	protected void configureShell(Shell newShell) {

		super.configureShell(newShell);
		newShell.setText(getWindowTitle());
		ImageDescriptor imageDescriptor = getWindowImageDescriptor();
		// A null descriptor leaves the shell's default image in place.
		if (imageDescriptor != null)
			newShell.setImage(imageDescriptor.createImage());
		
		// disallow windows to shrink smaller than original size
		newShell.setMinimumSize(ShellSize_Minimum);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
	
		Composite container = (Composite)super.createDialogArea(parent);

		// Create layout
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginTop = 10;
		gridLayout.marginLeft = 10;
		gridLayout.marginRight = 10;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 5;
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		// To Table.
		Label labelToTable = new Label(container, SWT.NONE);
		labelToTable.setText(Resources.getString("ExportDataTable.labelToTable.txt"));
		// To Table.
		txtTable = new Text(container, SWT.BORDER | SWT.SINGLE);
		// This caps input at 32 characters, while whether the name is valid is decided by
		// SASLibrary.isValidSASName in refreshCommandButtons.
		txtTable.setTextLimit(32);
		txtTable.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every edit re-evaluates whether OK may be enabled.
				refreshCommandButtons();
			}
		});
		GridData txtGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		txtGridData.minimumWidth = 180;
		txtTable.setLayoutData(txtGridData);
		// The empty label fills the third grid column, so the Save row starts in the first column.
		new Label(container, SWT.NONE);

		// Save.
		Label labelSave = new Label(container, SWT.NONE);
		labelSave.setText(Resources.getString("ExportDataTable.labelSave.txt"));
		txtSave = new ImageTextLabel(container, SWT.NONE);
		// The same GridData as the table field is reused, so both fill horizontally with a minimum
		// width of 180.
		txtSave.setLayoutData(txtGridData);
		// The button.
		btnSelectTable = new Button(container, SWT.PUSH);
		btnSelectTable.setText(Resources.getString("ExportDataTable.btnSelectTable.txt"));
		btnSelectTable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		btnSelectTable.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				selectExportToTable();
			}
		});
		
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, Resources.getString("ExportDataTable.btnOK.txt"), true);
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("ExportDataTable.btnCancel.txt"), false);

		// This runs after the OK button is created, because refreshCommandButtons calls
		// getButton(OK_ID); the dialog therefore opens with OK disabled until a name and library
		// are supplied.
		refreshCommandButtons();
	}

	/**
	 * Enables/disables command control(s) according to the current state of user interface
	 */
	protected void refreshCommandButtons()
	{
		// Both conditions are needed, since getTargetTable returns null when no library has been
		// chosen.
		if( SASLibrary.isValidSASName(txtTable.getText()) == true && exportTableLibrary != null )
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	@Override
	protected void buttonPressed(int btnId) {

		boolean targetTableExists = false;
		int canContinue = SWT.YES;
		if (btnId == IDialogConstants.OK_ID) {
			// The name is captured here, before getTargetTable, which builds the table from
			// tableName.
			tableName = txtTable.getText();
			PhysicalTable targetTable = getTargetTable();
			
			try {
				targetTableExists = targetTable.doesTableExist(server); 
				if (targetTableExists) {
					MessageBox msg = new MessageBox (getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
					msg.setText(Resources.getString("MainWindow.txt"));
					String messageText =
						MessageFormat.format (Resources.getString("ExportDataTable.Error.TableExists.fmt"), targetTable.getName());
					msg.setMessage(messageText);
					// The box returns SWT.YES or SWT.NO. A NO leaves canContinue unequal to YES,
					// so the dialog stays open for another name or library.
					canContinue = msg.open();
				}
				
				if (canContinue == SWT.YES && targetTableExists) {
					unRegisterAndDropExistingTable = true;
				}
				
			} catch (ProfitabilityManagementException ex) {
				log.error("Code execution exception", ex);
				// As with other exceptions, the error is shown and the dialog stays open.
				ExceptionHandler.showPMException(this.getShell(), ex);
				return;
			} catch (Exception ex) {
				log.error("Unexpected error", ex);
				ExceptionHandler.showError(getShell(), ex);
				return;
			}
		}
		// Three cases follow. OK with no existing table keeps canContinue at YES and closes. OK
		// with an existing table and a NO answer skips closing. Cancel always closes with
		// CANCEL_ID as the return code.
		if (btnId == IDialogConstants.CANCEL_ID || (canContinue == SWT.YES)) {
			setReturnCode(btnId);
			close();
		}
	}

	@Override
	protected Point getInitialSize() {
		
			// This starts at 450 by 200 and is replaced by the size recorded in close.
			return windowSize;
	}

	/**
	 * Stores the server and makes the dialog resizable and maximizable.
	 * @param server Server used to check the target table.
	 * @param activeModel Model being extracted.
	 */
	private void initialize(IServer server, Model activeModel)
	{
		this.server = server;
		// MAX and RESIZE are added to the inherited style; activeModel is not stored.
		setShellStyle(getShellStyle() | SWT.MAX | SWT.RESIZE);
	}

	/**
	 * Launches the <b>Select Library and Table</b> dialog.
	 */
	private void selectExportToTable()
	{
		SelectLibrary dlg = new SelectLibrary(getShell(), server);
		int response = dlg.open();
		if( response == IDialogConstants.OK_ID )
		{
			exportTableLibrary = dlg.getSelectedLibrary();
			// Each & is doubled, the SWT escape for showing a literal ampersand in label text.
			txtSave.setText( exportTableLibrary.getName().replaceAll("&", "&&") );
			// An empty libref selects the "_Missing" variant of the library image.
			if( exportTableLibrary.getLibref().length() > 0 )
				txtSave.setImage( ItemImages.getImagePath(SASLibrary.class, 1) );
			else
				txtSave.setImage( ItemImages.getImagePath(SASLibrary.class, "_Missing", 1) );
			refreshCommandButtons();
		}
	}
	
	public PhysicalTable getTargetTable() {
		if (exportTableLibrary == null) {
			return null;
		}
		// The same tableName is passed as both name arguments. It is the text from the last OK
		// press, or "" before any press.
		PhysicalTable targetTable =
			new PhysicalTable(exportTableLibrary.getRepository(), tableName, tableName);
		targetTable.setSasLibrary(exportTableLibrary);
		targetTable.setSasTableName(tableName);
		
		return targetTable;
	}

	public boolean isUnRegisterAndDropExistingTable() {
		return unRegisterAndDropExistingTable;
	}

	public void setUnRegisterAndDropExistingTable(
			boolean unRegisterAndDropExistingTable) {
		this.unRegisterAndDropExistingTable = unRegisterAndDropExistingTable;
	}

	/**
	 * This stays null until a library is picked in selectExportToTable, and it gates both the OK
	 * button and getTargetTable.
	 */
	private SASLibrary exportTableLibrary = null;
	/** The name of the extracted table */
	private String tableName = "";
	/**
	 * This is set to true only when the user confirms overwriting an existing table.
	 */
	protected boolean unRegisterAndDropExistingTable = false;
	private Text txtTable;
	private ImageTextLabel txtSave;
	private Button btnSelectTable;
	/**
	 * It is shared by all instances and subclasses, and close overwrites it.
	 */
	private static Point windowSize = new Point(450, 200);
	/**
	 * It matches the starting window size, so the dialog cannot be shrunk below its default.
	 */
	private final static Point ShellSize_Minimum = new Point(450, 200);
	
	private IServer server;
	
	private static final Log log = LogFactory.getLog(ExportDataTable.class);
	
}
