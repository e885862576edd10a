/*
 * Shows a logon dialog that collects a user name, password, host and port, prefills them from a
 * saved logon history, and validates them before trying to connect through a
 * ClientServerConnection. When the server reports no configuration, an invalid database version,
 * or a workspace connection failure, a ServerConfigurationProperties dialog opens, and the logon
 * succeeds only if that dialog is confirmed. The checkbox handler and prefillLastUsed keep the
 * usePeerAuthentication field in step with the checkbox. isValid stores the trimmed inputs in
 * fields that btnOK then reads to build the connection. getServer and getLogonInfo return non-null
 * values only after OK has succeeded.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ServerLogonHistory;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageBox;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.model.ServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.connection.ClientServerConnection;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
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
import org.eclipse.swt.widgets.Text;

public class ServerLogon extends Dialog {

	/**
	 * Checkbox whose selection isValid reads, while btnOK reads the usePeerAuthentication field;
	 * prefillLastUsed sets both so they agree.
	 */
	private Button usePeerAuthenticationBtn;
	private Text txtUserName;
	private Text txtPword;
	private Combo cmbServer;
	private Text txtPort;

	/**
	 * The null parent shell makes this a top-level dialog; logonHistory may be null, and every use
	 * of it below checks for that.
	 */
	public ServerLogon(ServerLogonHistory logonHistory) {
		super((Shell) null);
		this.logonHistory = logonHistory;
	}
	
	/**
	 * Null until btnOK has connected and the configuration was accepted.
	 */
	public IServer getServer() {
		return server;
	}
	
	/**
	 * Null until a successful OK; the record is built from the widget text as typed, not from the
	 * trimmed values.
	 */
	public ServerLogonHistory.LogonInfo getLogonInfo() {
		return logonInfo;
	}

	@Override
	protected void configureShell(Shell newShell) {
		
		super.configureShell(newShell);		
		newShell.setText(Resources.getString("MainWindow.txt"));
		
		newShell.setImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
 		Composite container = (Composite) super.createDialogArea(parent);

		// Minimum width of the label column; each label's preferred width can raise it, and the
		// result sets where the edit fields start.
		int largestLabelInPixels = 100;
		
		ImageBox icon = new ImageBox(container, SWT.NONE);
		icon.setImage(Application.imageDescriptorFromPlugin(Resources.getString("ServerLogon.Banner.image"))
				.createImage());
		
		usePeerAuthenticationBtn = new Button(container, SWT.CHECK);
		usePeerAuthenticationBtn.setText(Resources.getString("ServerLogin.UseButton.txt"));
		// Default selection (Enter) is routed through widgetSelected so both paths toggle the
		// credential fields.
		usePeerAuthenticationBtn.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				UsePeerAuthenticationChanged();
			}
		});
		
		Label labelUserName = new Label(container, SWT.NONE);
		labelUserName.setText(Resources.getString("ServerLogon.labelUserName.txt"));
		largestLabelInPixels = Math.max(largestLabelInPixels, labelUserName
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		
		txtUserName = new Text(container, SWT.BORDER);
		// Selecting all on focus lets a prefilled value be replaced simply by typing.
		txtUserName.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				txtUserName.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		
		Label labelPword = new Label(container, SWT.NONE);
		labelPword.setText(Resources.getString("ServerLogon.labelPassword.txt"));
		largestLabelInPixels = Math.max(largestLabelInPixels, labelPword
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		
		txtPword = new Text(container, SWT.BORDER | SWT.PASSWORD);
		txtPword.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				txtPword.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});

		Label labelServer = new Label(container, SWT.NONE);
		labelServer.setText(Resources.getString("ServerLogon.labelServer.txt"));
		largestLabelInPixels = Math.max(largestLabelInPixels, labelServer
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		
		// DROP_DOWN lets the user type a host that is not in the history; picking a listed host
		// refills the other fields from its record.
		cmbServer = new Combo(container, SWT.DROP_DOWN);
		cmbServer.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				prefillLastUsed();
			}
		});

		Label labelPort = new Label(container, SWT.NONE);
		labelPort.setText(Resources.getString("ServerLogon.labelPort.txt"));
		largestLabelInPixels = Math.max(largestLabelInPixels, labelPort
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		
		txtPort = new Text(container, SWT.BORDER);
		// Five characters cover 65535 but still allow values like 99999, so isValid checks the
		// numeric range separately.
		txtPort.setTextLimit(5);
		txtPort.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				txtPort.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		
		if (logonHistory != null && logonHistory.getLogons().size() > 0) {
			//
			// Use the saved logon history to prefill as much information as
			// possible for the user.
			//
			// Add all of the historical hosts to the drop down.
			//
			for (Iterator iLogonInfo = logonHistory.getLogons().iterator(); iLogonInfo.hasNext();) {
				ServerLogonHistory.LogonInfo info = (ServerLogonHistory.LogonInfo)iLogonInfo.next();
				// Items are added in history order, so a combo index is also an index into
				// getLogons(), which prefillLastUsed relies on.
				cmbServer.add(info.host);
			}
			
			//
			// Default all of the fields with the info specific to the first
			// host in the list.
			//
			cmbServer.select(0);
			// Fills user name, peer authentication state and port from the first history record.
			prefillLastUsed();
			
			//
			// Now that we have used the server name to prefill the other 
			// fields, deselect it while keeping its text.
			//
			String serverText = cmbServer.getText();
			
			cmbServer.deselectAll();
			cmbServer.setText(serverText);
		} else {
			//
			// If there is no logon history, set a default port.
			//
			txtPort.setText("8561");
		}

		//
		// Layout the dialog
		//
		container.setLayout(new FormLayout());

		FormAttachment outerMarginTL = new FormAttachment(0, 12);
		// Left edge of every edit field: widest label plus a 9 px gap plus the 12 px outer margin,
		// e.g. a 130 px label gives 130 + 9 + 12 = 151 px.
		FormAttachment attachLeftEdit = new FormAttachment(0, largestLabelInPixels + 9 + outerMarginTL.offset);
		// Fixed right edge at 420 px, inside the 480 px initial window width.
		FormAttachment attachRightEdit = new FormAttachment(0, 420);

		FormData data;

		data = new FormData();
		data.top = outerMarginTL;
		data.left = outerMarginTL;
		icon.setLayoutData(data);

		data = new FormData();
		// Each row sits below the row above; the edit fields attach 3 px above their label's top
		// so text in the bordered field lines up with the label.
		data.top = new FormAttachment(icon, 13);
		data.left = new FormAttachment(icon, 0, SWT.LEFT);
		usePeerAuthenticationBtn.setLayoutData(data);
		
		data = new FormData();
		data.top = new FormAttachment(usePeerAuthenticationBtn, 13);
		data.left = new FormAttachment(usePeerAuthenticationBtn, 0, SWT.LEFT);
		labelUserName.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelUserName, -3, SWT.TOP);
		data.left = attachLeftEdit;
		data.right = attachRightEdit;
		txtUserName.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(txtUserName, 6);
		data.left = new FormAttachment(icon, 0, SWT.LEFT);
		labelPword.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelPword, -3, SWT.TOP);
		data.left = attachLeftEdit;
		data.right = attachRightEdit;
		txtPword.setLayoutData(data);
		
		data = new FormData();
		data.top = new FormAttachment(txtPword, 6);
		data.left = new FormAttachment(icon, 0, SWT.LEFT);
		labelServer.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelServer, -3, SWT.TOP);
		data.left = attachLeftEdit;
		data.right = attachRightEdit;
		cmbServer.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(cmbServer, 6);
		data.left = new FormAttachment(icon, 0, SWT.LEFT);
		labelPort.setLayoutData(data);

		data = new FormData();
		data.top = new FormAttachment(labelPort, -3, SWT.TOP);
		data.left = attachLeftEdit;
		// The port field keeps its preferred width instead of stretching to the right edge like
		// the other fields.
		data.width = txtPort.computeSize(-1, -1).x;
		txtPort.setLayoutData(data);

		//
		// Escape on any shell child cancels the dialog.
		//
		Control[] widgets = this.getShell().getChildren();
		for (int i = 0; i < widgets.length; i++)
			widgets[i].addTraverseListener(new TraverseListener() {
				public void keyTraversed(TraverseEvent e) {
					if (e.detail == SWT.TRAVERSE_ESCAPE) {
						// Escape closes the dialog with CANCEL, so getServer stays null.
						setReturnCode(Dialog.CANCEL);
						close();
					}
				}
			});

		// When history already supplied a user name, the cursor starts in the password field,
		// which is always blank.
		if (txtUserName.getText().trim().length() > 0)
			txtPword.setFocus();

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so Enter in a text field triggers the logon attempt.
		createButton(parent, Dialog.OK, Resources.getString("ServerLogon.btnOK.txt"), true);
		createButton(parent, Dialog.CANCEL, Resources.getString("ServerLogon.btnCancel.txt"), false);
	}

	@Override
	protected void buttonPressed(int btnId) {
		// If btnOK returns false the dialog stays open so the user can correct input after the
		// error message.
		if (btnId == IDialogConstants.OK_ID) {
			if (!btnOK())
				return;
		}
		setReturnCode(btnId);
		close();
	}

	@Override
	protected Point getInitialSize() {
		// Shared static size, the same for every instance.
		return windowSize;
	}
	
	/**
	 * Reads the field before flipping it, so enable holds the state before the click; e.g. field
	 * false and the box just checked gives enable false, the fields are disabled, the field
	 * becomes true and the peer user id is filled in; unchecking re-enables the fields and clears
	 * the name.
	 */
	protected void UsePeerAuthenticationChanged() {
		boolean enable = usePeerAuthentication;
		
		txtUserName.setEnabled(enable);
		txtPword.setEnabled(enable);
		usePeerAuthentication = !usePeerAuthentication;
		if (!enable) {
			setPeerAuthorityUserid();
		}
		else {
			txtUserName.setText("");
		}
	}
	
	private void setPeerAuthorityUserid() {
		String domain = System.getenv("USERDOMAIN");
		// The user name takes the form DOMAIN\login, from the USERDOMAIN environment variable and
		// the JVM user.name property; the password is cleared because it is not used in this mode.
		txtUserName.setText(domain + "\\" + System.getProperty("user.name"));
		txtPword.setText("");
	}

	private void prefillLastUsed() {
		//
		// If an access history record exists for the selected server,
		// prefill all of the remaining fields based on the stored history.
		//
		// Note: the password is NEVER prefilled!
		//
		if (logonHistory!= null) {
			// Typed text that matches no list item gives -1 here and goes to the branch that
			// blanks the credentials.
			int selectedIndex = cmbServer.getSelectionIndex();
			
			if (selectedIndex >= 0 && selectedIndex < logonHistory.getLogons().size()) {
				//
				// Default all of the fields to the info specific to the
				// specified host.
				//
				ServerLogonHistory.LogonInfo info = (ServerLogonHistory.LogonInfo) logonHistory
				.getLogons().get(selectedIndex);
				
				if (info.usePeerAuthentication) {
					usePeerAuthentication = true;
					usePeerAuthenticationBtn.setSelection(true);
					setPeerAuthorityUserid();
				}
				else {
					usePeerAuthentication = false;
					usePeerAuthenticationBtn.setSelection(false);
					txtUserName.setText(info.userName);
				}
				// Credentials can be edited only when peer authentication is off.
				txtUserName.setEnabled(!usePeerAuthentication);
				txtPword.setEnabled(!usePeerAuthentication);
				
				//
				// Always force the password field to blank.
				//
				txtPword.setText("");
				
				// Port is taken from history as stored text; isValid parses it later.
				txtPort.setText(info.port);
			}
			else {
				//
				// Blank out the username and password.
				//
				txtUserName.setText("");
				txtPword.setText("");
			}
		}
	}

	/**
	 * Returns the first failure found, checked in this order: port is numeric, then user name and
	 * password (only when the checkbox is unchecked), then host, then port range. As a side effect
	 * it stores the trimmed inputs in fields that btnOK uses; e.g. port "abc" reports the
	 * non-numeric error before any other field is checked, and "70000" passes parsing but fails
	 * the range check.
	 */
	private ValidationContext isValid() {
		// Validate submitted data
		userName = txtUserName.getText().trim();
		pWord = txtPword.getText().trim();
		host = cmbServer.getText().trim();

		port = 0;

		try {
			port = Integer.parseInt(txtPort.getText().trim());
		} catch (Exception ex) {
			String message = Resources.getString("ServerLogon.Error.PortInvalid.Not.Numerics.txt");
			message += " ";
			message += Resources.getString("ServerLogon.Error.Port.Valid.Range.txt");
			return ValidationContext.Error(txtPort, message);
		}

		// Uses the checkbox state, not the usePeerAuthentication field.
		if (!usePeerAuthenticationBtn.getSelection()) {
			if (userName.length() == 0) {
				return ValidationContext.Error(txtUserName, Resources.getString("ServerLogon.Error.UserNameBlank.txt"));
			} else if (pWord.length() == 0) {
				return ValidationContext.Error(txtPword, Resources.getString("ServerLogon.Error.PasswordBlank.txt"));
			}
		}
		
		if (host.length() == 0) {
			return ValidationContext.Error(cmbServer, Resources.getString("ServerLogon.Error.ServerBlank.txt"));
		} else if (port == 0 || port > 65535) {
			String message = Resources.getString("ServerLogon.Error.PortInvalid.txt");
			message += " ";
			message += Resources.getString("ServerLogon.Error.Port.Valid.Range.txt");
			return ValidationContext.Error(txtPort, message);
		}

		return ValidationContext.Valid;
	}

	/**
	 * Returns true only after input is valid, the connection succeeded and the server
	 * configuration was accepted or confirmed; every failure path shows a message and returns
	 * false, leaving server unset.
	 */
	private boolean btnOK() {
		boolean configReturn = true;
		try {
			// Validate submitted data
			ValidationContext valid = isValid();

			if (!valid.isValid()) {
				MessageBox msg = new MessageBox(this.getShell(),
						SWT.ICON_ERROR);
				msg.setText(this.getShell().getText());
				msg.setMessage(valid.getError());
				msg.open();
				valid.setFocus();
				return false;
			}

			// Connect to the server
			ClientServerConnection.ConnectionInfo connectInfo = new ClientServerConnection.ConnectionInfo();
			
			connectInfo.setPeerAuthentication(usePeerAuthentication);
			connectInfo.setUsername(userName);
			// With peer authentication the password is never passed on, even if the field holds
			// text.
			if (!usePeerAuthentication) {
				connectInfo.setPassword(pWord);
			}				
			connectInfo.setHost(host);
			connectInfo.setPort(Integer.toString(port));
			
			ClientServerConnection metadataServer = new ClientServerConnection();
			// A false connect result skips to the generic connect-error message below.
			if (metadataServer.connect(connectInfo)) {
				IServerConfiguration configuration = metadataServer.getServerConfiguration();
				
				//
				// Validate the database version
				//
				if (configuration == null) {
					try {
						configReturn = initializeNewServer(metadataServer, configuration);
					}
					catch (Exception ex) {
						log.error(ex);
						MessageBox msg = new MessageBox(this.getShell(), SWT.ICON_ERROR);
						msg.setText(this.getShell().getText());
						msg.setMessage(Resources.getString("ServerLogon.Error.InitializeNewServer.txt") + ex.toString());
						msg.open();

						return false;
					}

				} else if (!configuration.isValid(Application.getInstance().getDefaultDatabaseVersion())) {
					
					try {
						configReturn = initializeNewServer(metadataServer, configuration);
					}
					catch (Exception ex) {
						log.error(ex);
						MessageBox msg = new MessageBox(this.getShell(), SWT.ICON_ERROR);
						msg.setText(this.getShell().getText());
						msg.setMessage(Resources.getString("ServerLogon.Error.InitializeNewServer.txt") + ex.toString());
						msg.open();

						return false;
					}

				}
				else {
					try {
						metadataServer.connectWorkspaceServer();
					}
					catch (ProfitabilityManagementException ex) {
						// After the workspace server error is shown, the user can still repair the
						// setup through the configuration dialog.
						ExceptionHandler.showPMException(this.getShell(), Resources.getString("ServerLogon.Connect.WorkspaceServer.ERROR.txt"), ex);
						
						try {
							configReturn = initializeNewServer(metadataServer, configuration);
						}
						catch (ProfitabilityManagementException exInit) {
							ExceptionHandler.showPMException(this.getShell(), Resources.getString("ServerLogon.Error.InitializeNewServer.txt"), exInit);
							return false;
						}
						catch (Exception exInit) {
							log.error(exInit);
							MessageBox msgInit = new MessageBox(this.getShell(), SWT.ICON_ERROR);
							msgInit.setText(this.getShell().getText());
							msgInit.setMessage(Resources.getString("ServerLogon.Error.InitializeNewServer.txt") + exInit.toString());
							msgInit.open();

							return false;
						}
					}
				}
				
				// False means the configuration dialog was cancelled, so the logon is rejected.
				if (configReturn) {
					// The Hibernate connection is made only if the connection does not already
					// have a session factory.
					if (metadataServer.getHibernateSessionFactory() == null) {
						metadataServer.connectHibernate();
					}
					
					server = metadataServer;
					
					//
					// Look up the model id last used with this host.
					//
					String modelId = "";
					
					// Takes the model of the first history record whose host matches
					// case-insensitively; an empty string if none matches or there is no history.
					if (logonHistory != null) {
						for (Iterator iLogonInfo = logonHistory.getLogons().iterator(); iLogonInfo.hasNext();) {
							ServerLogonHistory.LogonInfo logonInfo = (ServerLogonHistory.LogonInfo)iLogonInfo.next();

							if (logonInfo.host.equalsIgnoreCase(host)) {
								modelId = logonInfo.model;
								break;
							}
						}
					}
					
					this.logonInfo = new ServerLogonHistory.LogonInfo(usePeerAuthentication, txtUserName.getText(), cmbServer.getText(), txtPort.getText(), modelId);
					return true;
				}
				else {
					return false;
				}
			}
			MessageBox msg = new MessageBox(this.getShell(), SWT.ICON_ERROR);
			msg.setText(this.getShell().getText());
			msg.setMessage(Resources.getString("ServerLogon.Error.ConnectError.txt"));
			msg.open();
		} catch (ProfitabilityManagementException ex) {
			// Adds the generic connect-error text only when the exception has no message of its
			// own.
			if (!ex.getIsExceptionMessageDefined()) {
				ex.appendExceptionMessage(Resources.getString("ServerLogon.Error.ConnectError.txt"));
			}
			ExceptionHandler.showPMException(this.getShell(), ex);
		} catch (Exception ex) {
			log.error("Unexpected error", ex);
			ExceptionHandler.showError(this.getShell(), ex);
		}
		return false;
	}
	
	/**
	 * Returns true only if the ServerConfigurationProperties dialog closes with OK. With a null
	 * configuration it creates a new ServerConfiguration bound to the first repository from the
	 * metadata service; an empty repository collection makes next() throw NoSuchElementException,
	 * which every caller in btnOK catches and reports.
	 */
	private boolean initializeNewServer(IServer metadataServer, IServerConfiguration configuration) throws ProfitabilityManagementException {
		IServerConfiguration newConfiguration = null;

		//
		// now we will initialize the list of available repositories, create
		// a new server configuration and display the dialog.
		//
		if (configuration == null) {
			IMetadataService service = metadataServer.getMetadataService();
			
			Collection repositories = service.getRepositories();
			
			newConfiguration = new ServerConfiguration();
			newConfiguration.setRepository((Repository)repositories.iterator().next());
		}
		else {
			newConfiguration = configuration;
		}

		ServerConfigurationProperties dlg = new ServerConfigurationProperties(this.getShell(), metadataServer, newConfiguration, null);
		if (dlg.open() != Dialog.OK) {
			return false;
		}
		return true;
	}

	/**
	 * Tracks the checkbox; UsePeerAuthenticationChanged flips it on each click and prefillLastUsed
	 * sets it from history.
	 */
	private boolean usePeerAuthentication = false;
	/**
	 * Trimmed input captured by isValid and read by btnOK to build the connection.
	 */
	private String userName = "";
	private String pWord = "";
	private String host = "";
	private int port = 0;
	private IServer server = null;
	private ServerLogonHistory.LogonInfo logonInfo = null;

	/**
	 * Static, so every instance opens at the same size.
	 */
	private static Point windowSize = new Point(480, 530);
	
	private ServerLogonHistory logonHistory = null;

	private static final Log log = LogFactory.getLog(ServerLogon.class);
}
