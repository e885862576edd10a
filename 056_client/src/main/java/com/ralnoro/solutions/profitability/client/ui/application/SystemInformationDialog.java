/*
 * Shows a modal, resizable dialog with two two-column tables: one for the client runtime and the
 * connected server's setup, the other for the product name, version and logged-in user. open()
 * builds the shell, fills the environment table through addEnvironmentInformation, which reads
 * ServerConnection and may run a SAS statement via getWorkspaceServerName, then fills the product
 * table. It lays everything out with FormLayout, centers the dialog over its parent and runs its
 * own event loop until the shell is disposed. The Copy button's copyToClipboard reads back
 * whatever rows the two table fields hold, so it relies on open() having created both tables
 * first.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.Version;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SystemInformationDialog extends Dialog {

    public SystemInformationDialog(Shell shell) {
        this(shell, 0);
    }

    public SystemInformationDialog(Shell shell, int style) {
        super(shell, style);
        // Only a starting value: open() reassigns parent from getParent() before using it.
        parent = shell;
    }

    /**
     * Blocks the caller until the dialog shell is disposed by the OK button or the window close
     * box. If reading the environment data throws ProfitabilityManagementException, an error
     * message is shown and the method returns before shell.open(), so the dialog never appears.
     */
    public void open() {
        Display display;

        parent = getParent();              // first, get the parent Shell
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // up. RESIZE is useful because both tables are attached by percentages and stretch with
        // the shell.
        shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
        shell.setText(Resources.getString("SystemInformationDialog.Title.txt"));
        shell.setImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());

        FormLayout layout = new FormLayout();
        layout.marginHeight = 9;
        layout.marginWidth = 9;
        shell.setLayout(layout);


        // The label is pinned to the top-left corner of the client area, inside the 9-pixel
        // margins.
        FormData data = new FormData();
        data.top = new FormAttachment(0);
        data.left = new FormAttachment(0);
        
        Label environmentLabel = new Label(shell, SWT.LEFT);
        environmentLabel.setText(Resources.getString("SystemInformationDialog.Environment.txt"));
        environmentLabel.setLayoutData(data);
        
        environmentTable = new Table(shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.WRAP);
        environmentTable.setLinesVisible(true);
        environmentTable.setHeaderVisible(true);
        
        TableColumn column1 = new TableColumn(environmentTable, SWT.LEFT);
        column1.setText(Resources.getString("SystemInformationDialog.Environment.Column1.txt"));
        // The two columns total 600 pixels, the same as the initial shell width, so the value
        // column can need the horizontal scroll bar once margins and borders are taken off.
        column1.setWidth(200);
        TableColumn column2 = new TableColumn(environmentTable, SWT.LEFT);
        column2.setText(Resources.getString("SystemInformationDialog.Environment.Column2.txt"));
        column2.setWidth(400);
        // Loading the environment rows talks to the server; any failure here aborts the whole
        // dialog instead of showing a partly filled table.
        try {
            addEnvironmentInformation(environmentTable);
        } catch (ProfitabilityManagementException e) {
            StringBuffer msg = new StringBuffer();
            msg.append(Resources.getString("SystemInformationdialog.Open.ERROR.txt"));
            msg.append(Resources.getString("Initialize.ERROR.Details.txt"));
            ExceptionHandler.showPMException(shell, msg.toString(), e);
            return;
        }
        
        // The table spans the full width, from 8 pixels under its label down to 59% of the client
        // height. The product table below it ends at 92%, which leaves the bottom band for the
        // buttons.
        data = new FormData();
        data.top = new FormAttachment(environmentLabel, 8);
        data.bottom = new FormAttachment(59);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        environmentTable.setLayoutData(data);
        
        data = new FormData();
        // The product heading sits 13 pixels below the environment table, so it moves when the
        // shell is resized.
        data.top = new FormAttachment(environmentTable, 13);
        data.left = new FormAttachment(0);

        Label productLabel = new Label(shell, SWT.LEFT);
        productLabel.setText(Resources.getString("SystemInformationDialog.Product.txt"));
        productLabel.setLayoutData(data);

        productTable = new Table(shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        productTable.setLinesVisible(true);
        productTable.setHeaderVisible(true);
        
        TableColumn column3 = new TableColumn(productTable, SWT.LEFT);
        column3.setText(Resources.getString("SystemInformationDialog.Product.Column1.txt"));
        column3.setWidth(200);
        TableColumn column4 = new TableColumn(productTable, SWT.LEFT);
        column4.setText(Resources.getString("SystemInformationDialog.Product.Column2.txt"));
        column4.setWidth(400);
        addProductInformation(productTable);

        data = new FormData();
        data.top = new FormAttachment(productLabel, 8);
        data.bottom = new FormAttachment(92);
        data.left = new FormAttachment(0);
        data.right = new FormAttachment(100);
        productTable.setLayoutData(data);

        Button okButton = new Button(shell, SWT.PUSH);
        okButton.setText(Resources.getString("AboutDialog.btnOK.txt"));
        // Both buttons get the same width: the larger of their preferred widths plus 10 pixels
        // (added below). For example, preferred widths of 40 and 75 give both buttons 85.
        int buttonSize = okButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        okButton.addSelectionListener(
                new SelectionListener() {
                    // Pressing Enter on the button (default selection) closes the dialog just like
                    // a click, and disposing the shell ends the loop at the end of open().
                    public void widgetDefaultSelected(SelectionEvent e) {
                        shell.close();
                    }

                    public void widgetSelected(SelectionEvent e) {
                        shell.close();
                    }
                }
            );

        Button copyButton = new Button(shell, SWT.PUSH);
        copyButton.setText(Resources.getString("AboutDialog.CopyButton.txt"));
        buttonSize = Math.max(buttonSize, copyButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
        copyButton.addSelectionListener(
                new SelectionListener() {
                    public void widgetDefaultSelected(SelectionEvent e) {
                        widgetSelected(e);
                    }
                    public void widgetSelected(SelectionEvent e) {
                        copyToClipboard();
                    }
                }
            );

        buttonSize += 10;
        
        // The Copy button is pinned to the bottom-right corner. OK is attached 9 pixels to its
        // left, so the pair stays right-aligned when the dialog is resized.
        data = new FormData();
        data.bottom = new FormAttachment(100);
        data.right = new FormAttachment(100);
        data.width = buttonSize;
        data.height = 23;
        copyButton.setLayoutData(data);
        
        data = new FormData();
        data.bottom = new FormAttachment(100);
        data.right = new FormAttachment(copyButton, -9);
        data.width = buttonSize;
        data.height = 23;
        okButton.setLayoutData(data);
        
        // Sets the initial size to 600 by 450 at 0,0. The block below replaces x and y when there
        // is a parent.
        shell.setBounds(INITIAL_SIZE);

        // Centers over the parent. For example, a parent at x=100 that is 1000 wide gives x = 100
        // + (1000 - 600) / 2 = 300. A parent smaller than the dialog gives an offset to the left
        // of or above the parent.
        if (parent != null) {
            Rectangle parentBounds = parent.getBounds();
            Rectangle shellBounds  = shell.getBounds();
            shellBounds.x = parentBounds.x + (parentBounds.width  - shellBounds.width ) / 2;
            shellBounds.y = parentBounds.y + (parentBounds.height - shellBounds.height) / 2;
            shell.setBounds(shellBounds);
        }

        // Pumps events on the parent's display, sleeping when the queue is empty, until the shell
        // is disposed. This is what keeps open() from returning while the dialog is showing.
        display = parent.getDisplay();
        shell.open();
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }

    /**
     * Adds rows in a fixed order: OS, user, JRE, JVM, server host, the workspace server host only
     * if one is found, SAS code folder, model data folder, information-map metadata folder,
     * repository, database type, database name and database host. The first four come from JVM
     * system properties and the rest from ServerConnection.getServer(). Only
     * CodeExecutionException from the workspace lookup is absorbed; other
     * ProfitabilityManagementExceptions reach open().
     */
    private void addEnvironmentInformation(Table table) throws ProfitabilityManagementException {
    	TableItem tiOS = new TableItem(table, SWT.NONE);
    	tiOS.setText(0, Resources.getString("SystemInformationDialog.Environment.OperatingSystem.txt"));
    	tiOS.setText(1, System.getProperty("os.name"));
    	TableItem tiUser = new TableItem(table, SWT.NONE);
    	tiUser.setText(0, Resources.getString("SystemInformationDialog.Environment.UserName.txt"));
    	tiUser.setText(1, System.getProperty("user.name"));
    	TableItem tiJreVersion = new TableItem(table, SWT.NONE); 
    	tiJreVersion.setText(0, Resources.getString("SystemInformationDialog.Environment.Java.JRE.Version.txt"));
    	tiJreVersion.setText(1, System.getProperty("java.version"));
    	TableItem tiJvmVersion = new TableItem(table, SWT.NONE); 
    	tiJvmVersion.setText(0, Resources.getString("SystemInformationDialog.Environment.Java.JVM.Version.txt"));
    	tiJvmVersion.setText(1, System.getProperty("java.vm.version"));
    	TableItem tiServerHostName = new TableItem(table, SWT.NONE); 
    	IConnectionInfo info = ServerConnection.getServer().getConnectionInfo();
    	tiServerHostName.setText(0, Resources.getString("SystemInformationDialog.Environment.ServerName.txt"));
    	tiServerHostName.setText(1, info.getHost());
    	IServer server = ServerConnection.getServer();
    	IServerConfiguration serverConfig= ServerConnection.getServer().getServerConfiguration();
		// An empty result means no host was found in the SAS log, and then the row is left out.
		String wsHostName = "";
		try
		{
			// Submits SAS code to the server, so opening the dialog waits for that round trip.
			wsHostName = getWorkspaceServerName(server);
			if (wsHostName.length() > 0) {
				TableItem tiWSServerHostName = new TableItem(table, SWT.NONE); 
				tiWSServerHostName.setText(0, Resources.getString("SystemInformationDialog.Environment.WorkspaceServerName.txt"));
				tiWSServerHostName.setText(1, wsHostName);
			}
		}
		catch (CodeExecutionException e) {
			// the workspace server name is optional
		}

    	TableItem tiSasCodeLoc = new TableItem(table, SWT.NONE); 
    	tiSasCodeLoc.setText(0, Resources.getString("SystemInformationDialog.Environment.SASCodeLocation.txt"));
    	tiSasCodeLoc.setText(1, serverConfig.getSasCodeFolder());
    	TableItem tiModelDataLoc = new TableItem(table, SWT.NONE); 
    	tiModelDataLoc.setText(0, Resources.getString("SystemInformationDialog.Environment.ModelLocation.txt"));
    	tiModelDataLoc.setText(1, serverConfig.getModelDataRootFolder());
    	TableItem tiInfoMapLoc = new TableItem(table, SWT.NONE); 
    	tiInfoMapLoc.setText(0, Resources.getString("SystemInformationDialog.Environment.MetaDataLocation.txt"));
    	tiInfoMapLoc.setText(1, serverConfig.getInformationMapsMetadataFolder());
    	TableItem tiMetaDataRepository = new TableItem(table, SWT.NONE); 
    	tiMetaDataRepository.setText(0, Resources.getString("SystemInformationDialog.Environment.Repository.txt"));
    	tiMetaDataRepository.setText(1, serverConfig.getRepository().getName());
    	TableItem tiDbType = new TableItem(table, SWT.NONE); 
    	tiDbType.setText(0, Resources.getString("SystemInformationDialog.Environment.Database.Type.txt"));
    	tiDbType.setText(1, serverConfig.getDatabaseServerType());
    	TableItem tiDbName = new TableItem(table, SWT.NONE); 
    	tiDbName.setText(0, Resources.getString("SystemInformationDialog.Environment.Database.Name.txt"));
    	tiDbName.setText(1, serverConfig.getModelLibrary().getName());
    	TableItem tiDbHostName = new TableItem(table, SWT.NONE); 
    	tiDbHostName.setText(0, Resources.getString("SystemInformationDialog.Environment.Database.Server.txt"));
    	tiDbHostName.setText(1, serverConfig.getDatabaseInfo().getHostName());
    	
    }

    /**
     * Unlike the environment table, no checked exception can come out of here. The product title
     * is written only when the resource lookup returns non-null.
     */
    private void addProductInformation(Table table) {
    	TableItem tiProduct = new TableItem(table, SWT.NONE); 
    	tiProduct.setText(0, Resources.getString("SystemInformationDialog.Product.ProductName.txt"));
    	String product = Resources.getString("AboutDialog.Product.title.txt");
    	if (product != null) {
        	tiProduct.setText(1, product);
    	}
    	TableItem tiVersion = new TableItem(table, SWT.NONE); 
    	tiVersion.setText(0, Resources.getString("SystemInformationDialog.Product.Version.txt"));
    	// Joins the version and the build date with a dot. For example, version 3.2 and build 117
    	// give "3.2.117".
    	String version = Version.getVersion() + "." + Version.getBuildDate();
    	if (version != null) {
        	tiVersion.setText(1, version);
    	}
    	TableItem tiUser = new TableItem(table, SWT.NONE); 
    	tiUser.setText(0, Resources.getString("SystemInformationDialog.Product.User.txt"));
    	// Shows the login name of the server connection. This can differ from the operating-system
    	// user shown in the environment table.
    	String pmUser = ServerConnection.getServer().getConnectionInfo().getUsername();
    	tiUser.setText(1, pmUser);
    }

	/**
	 * Makes the workspace server print its host name with a SAS %put of the SYSHOSTNAME macro
	 * variable, then scans the returned log lines. Returns an empty string when no line matches.
	 */
	private String getWorkspaceServerName(IServer server) throws CodeExecutionException {
		String wsServerName = "";
		SasWorkspaceService sasSvc = new SasWorkspaceService(server);
		ArrayList sasLog = sasSvc.executeCode("%put HostName= &SYSHOSTNAME;");
		for (int ix = 0; ix < sasLog.size(); ix++) {
			String str = (String) sasLog.get(ix);
			int pos = str.indexOf("HostName=");
			int putPos = str.indexOf("%put");
			// The log echoes the submitted %put statement, which also contains "HostName=", so
			// lines holding "%put" are skipped and the first other matching line is used.
			if (pos >= 0 && putPos < 0) {
				// "HostName=" is 9 characters; the tenth is the space %put writes after the equals
				// sign. For example, "HostName= srv01" yields "srv01".
				wsServerName = str.substring(pos+10);
				break;
			}
		}
		
		return wsServerName;
	}

    /**
     * Builds plain text from whatever the tables currently hold: the environment heading, one
     * "label = value" line per row, a blank line, the product heading and its rows. For example, a
     * row gives "Operating System = Linux". The text is put on the system clipboard as a single
     * TextTransfer entry.
     */
    private void copyToClipboard() {
    	StringBuffer s = new StringBuffer();
    	s.append(Resources.getString("SystemInformationDialog.Environment.txt") + "\n");
    	for (int ix = 0; ix < environmentTable.getItemCount(); ix++) {
    		s.append(environmentTable.getItem(ix).getText(0) + " = "
    				+ environmentTable.getItem(ix).getText(1) + "\n");
    	}
    	s.append("\n" + Resources.getString("SystemInformationDialog.Product.txt") + "\n");
    	for (int ix = 0; ix < productTable.getItemCount(); ix++) {
    		s.append(productTable.getItem(ix).getText(0) + " = "
    				+ productTable.getItem(ix).getText(1) + "\n");
    	}
    	Clipboard clip = new Clipboard(shell.getDisplay());
    	TextTransfer tt = TextTransfer.getInstance();
    	Transfer[] types = new Transfer[]{tt};
    	Object[] data = new Object[]{s.toString()};
    	clip.setContents(data, types);
    	clip.dispose();
    }
    
    // SWT items 
    private Table environmentTable = null;
    /**
     * Both tables are created in open() and read again by copyToClipboard.
     */
    private Table productTable = null;
    private Shell parent = null;
    /**
     * The dialog's own shell, which the button listeners close.
     */
    private Shell shell = null;

    /**
     * Only the width and height matter when there is a parent, because the centering code replaces
     * x and y.
     */
    private static final Rectangle INITIAL_SIZE = new Rectangle(0, 0, 600, 450);
}
