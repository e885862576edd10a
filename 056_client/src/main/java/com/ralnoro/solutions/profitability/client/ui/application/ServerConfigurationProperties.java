/*
 * Shows a tabbed dialog for editing a server configuration, with three pages: servers and model
 * database, folders, and the information maps metadata folder. The dialog builds one new
 * configuration object at construction and hands it to every page. On OK it asks each page to
 * validate in tab order, then has each page write its fields into that shared object, and saves it
 * through the metadata server. The general page loads repositories and server lists from the
 * metadata server, tests the workspace server connection, and reads the model database version to
 * decide whether a create or upgrade job is offered. That job runs in the background and reports
 * back on the UI thread.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.jobs.DBJob;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.client.ui.widgets.ProfMgtExceptionDetailsDialog;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ModelDatabaseInfo;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLogicalServer;
import com.ralnoro.solutions.profitability.common.core.data.model.ServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.part.ViewPart;

/**
 * JFace dialog that owns the pages, the shared new configuration and the final save to the
 * metadata server; its window size is kept in a static field and carries over to later instances.
 */
public class ServerConfigurationProperties extends Dialog
{

	/**
	 * Handed to the general page, which submits its database job against this part when it is
	 * non-null and against the shell otherwise.
	 */
	private ViewPart view;

	/**
	 * @param parentShell
	 * @param configuration
	 */
	public ServerConfigurationProperties(Shell parentShell, IServer metadataServer, IServerConfiguration configuration, ViewPart view)
	{
		super(parentShell);
		// initialize runs before the shell exists, so the resize and maximize style it sets is in
		// place when Window creates the shell, and newConfiguration is ready before
		// createDialogArea hands it to the pages.
		initialize(metadataServer, configuration);
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#close()
	 */
	@Override
	public boolean close()
	{
		// Stores the current size in the static windowSize, so the next dialog opened in this
		// session starts at that size through getInitialSize.
		windowSize = getShell().getSize();
		// pageGeneral is always created in createDialogArea; the other two pages exist only when
		// the general page loaded without error, hence the null checks.
		pageGeneral.dispose();
		if (pageFolders != null)
		{
			pageFolders.dispose();
		}
		if (pageMetaData != null)
		{
			pageMetaData.dispose();
		}
		return (super.close());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		String title = Resources.getString("ServerConfigurationProperties.txt");

		getShell().setText(title);
		// The shell image is derived from the existing configuration.
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(), existingConfiguration, 1));
		// The minimum equals the default windowSize of 675 by 375, so resizing cannot shrink the
		// window below its first-open size.
		getShell().setMinimumSize(ShellSize_Minimum);
		Composite container = (Composite) super.createDialogArea(parent);

		// tabFolder is static so that the static nested Page_General can switch tabs from
		// createOrUpdateDBIfValid.
		tabFolder = new TabFolder(container, SWT.NONE);

		// The general page reads the repository list and both server lists in its constructor; if
		// a read fails it sets errorOccurred and builds no widgets.
		pageGeneral = new Page_General(tabFolder, metadataServer, existingConfiguration, newConfiguration, view);
		// On error no tab is added, pages stays empty, and pageFolders and pageMetaData stay null;
		// OK then validates trivially, but commitChanges refuses, so only Cancel closes the
		// dialog.
		if (!pageGeneral.errorOccurred)
		{
			// Pages are added in a fixed order (General, Folders, Metadata), so index 1 is the
			// Folders tab that Page_General selects when the code folder is invalid.
			addPage(Resources.getString("ServerConfigurationProperties.Page_General.txt"), pageGeneral);

			pageFolders = new Page_Folders(tabFolder, metadataServer, existingConfiguration, newConfiguration);
			addPage(Resources.getString("ServerConfigurationProperties.Page_Folders.txt"), pageFolders);

			pageMetaData = new Page_Metadata(tabFolder, existingConfiguration, newConfiguration, metadataServer);
			addPage(Resources.getString("ServerConfigurationProperties.Page_Metadata.txt"), pageMetaData);
		}

		// FormLayout with 9-pixel margins on top, left and right lets the tab folder grow with the
		// resizable shell.
		container.setLayout(new FormLayout());
		FormData data = new FormData();
		data.top = new FormAttachment(0, 9);
		data.bottom = new FormAttachment(100, 0);
		data.left = new FormAttachment(0, 9);
		data.right = new FormAttachment(100, -9);
		tabFolder.setLayoutData(data);

		return (container);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Both buttons get the width reported by the general page; the casts rely on
		// Dialog.createButton giving each button GridData as layout data.
		Button ok = createButton(parent, IDialogConstants.OK_ID, Resources.getString("ServerConfigurationProperties.btnOK.txt"), true);
		Button cancel = createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("ServerConfigurationProperties.btnCancel.txt"), false);
		GridData data = (GridData)ok.getLayoutData();
		data.widthHint = pageGeneral.getLargestButtonInPixels(); 
		data = (GridData)cancel.getLayoutData();
		data.widthHint = pageGeneral.getLargestButtonInPixels(); 
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
	 */
	@Override
	protected void buttonPressed(int btnId)
	{
		// Button ids other than OK and Cancel are ignored here.
		switch (btnId)
		{
			case IDialogConstants.OK_ID:
				// Every page is validated first, in tab order. Commit and close follow only when
				// all pages pass, and a failed commit leaves the dialog open with its edits
				// intact.
				boolean returnValue = isValid();
				if (returnValue)
				{
					boolean isDone = commitChanges();
					if (isDone)
					{
						setReturnCode(btnId);
						close();
					}
				}
				break;
			case IDialogConstants.CANCEL_ID:
				setReturnCode(btnId);
				close();
				break;
		}
	}

	@Override
	protected Point getInitialSize()
	{
		// Returns the remembered static size instead of computing one from the content.
		return (windowSize);
	}

	private boolean commitChanges()
	{
		// Covers the case where the general page failed to load: nothing is written and the dialog
		// stays open.
		if (pageGeneral.errorOccurred)
		{
			return false;
		}

		// Each page writes its part into the same newConfiguration: General sets repository,
		// library, database type and servers; Folders sets the two folders; Metadata sets the maps
		// folder and the model-name flag.
		Iterator<IDialogPage> pageIterator = pages.iterator();
		while (pageIterator.hasNext())
		{
			IDialogPage page = pageIterator.next();
			page.commitChanges();
		}

		try
		{
			// commit the changes to the metadata
			metadataServer.setServerConfiguration(newConfiguration);
			return true;
		} catch (ProfitabilityManagementException e)
		{
			// A failed save shows the error and returns false, so buttonPressed keeps the dialog
			// open.
			ExceptionHandler.showPMException(getShell(), e);
			return false;
		}

	}

	private boolean isValid()
	{
		// tabNumber tracks the position in pages, which matches the TabItem index because addPage
		// appends both together.
		int tabNumber = 0;
		Iterator<IDialogPage> pageIterator = pages.iterator();
		while (pageIterator.hasNext())
		{
			IDialogPage page = pageIterator.next();
			ValidationContext valid = page.isValid();
			if (!valid.isValid())
			{
				// Brings the failing page's tab to the front before focusing the offending
				// control; for example, an empty metadata folder selects tab 2.
				tabFolder.setSelection(tabNumber);
				valid.showErrorSetFocus(getShell());
				return false;
			}
			tabNumber++;
		}

		return true;
	}

	/**
	 * Creates the TabItem and records the page in the same call, keeping pages and tabs in one
	 * order that isValid relies on.
	 */
	private void addPage(String caption, IDialogPage page)
	{
		TabItem tab = new TabItem(tabFolder, SWT.NONE);

		tab.setText(caption);
		tab.setControl(page.getControl());
		pages.add(page);
	}

	/**
	 * Called from the constructor before any widget exists; it only stores references and prepares
	 * the configuration that collects the edits.
	 */
	private void initialize(IServer metadataServer, IServerConfiguration configuration)
	{
		// make the window resizable and add max button
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);

		this.metadataServer = metadataServer;
		this.existingConfiguration = configuration;
		// A fresh configuration collects the edits while the original stays untouched until the
		// save, so Cancel discards everything.
		this.newConfiguration = new ServerConfiguration();
		// Seeds the new configuration with the existing model database info, so it is present even
		// if the user never picks another library; picking a repository or library later replaces
		// it.
		this.newConfiguration.setModelDatabaseInfo(this.existingConfiguration.getDatabaseInfo());
	}

	private IServerConfiguration existingConfiguration;
	private IServerConfiguration newConfiguration;
	private IServer metadataServer;

	/**
	 * Pages in tab order; filled by addPage and walked by isValid and commitChanges.
	 */
	private Collection<IDialogPage> pages = new ArrayList<IDialogPage>();
	private Page_General pageGeneral;
	private Page_Folders pageFolders;
	private Page_Metadata pageMetaData;

	/**
	 * Static, so it is shared by all instances and replaced each time a dialog builds its area.
	 */
	protected static TabFolder tabFolder;

	private static final Point ShellSize_Minimum = new Point(675, 375);
	/**
	 * Overwritten on each close and kept for the rest of the session; it starts equal to the
	 * minimum size.
	 */
	private static Point windowSize = new Point(675, 375);

	private static class Page_General extends Composite implements IDialogPage
	{
		
		/**
		 * Only read when the create button submits the database job.
		 */
		private ViewPart view;

		public Page_General(Composite parent, IServer metadataServer, IServerConfiguration configuration, IServerConfiguration newConfiguration, ViewPart view)
		{
			super(parent, SWT.NONE);
			// initialize both loads remote data and builds the widgets; view is assigned
			// afterwards, which is enough because it is first read when the create button is
			// pressed.
			initialize(metadataServer, configuration, newConfiguration);
			this.view = view;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#getControl()
		 */
		public Control getControl()
		{
			return (this);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#isValid()
		 */
		public ValidationContext isValid()
		{
			// Checks run in a fixed order and the first failure wins: a required item missing from
			// both the selected and the existing slot, then an unreachable workspace server, then
			// a database that still needs creating or upgrading, then a repository mismatch.
			if (selectedRepository == null && existingRepository == null)
			{
				return ValidationContext.Error(txtRepository, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.RepositoryMissingError.txt"));
			}
			else if (selectedWspServer == null && existingWspServer == null)
			{
				return ValidationContext.Error(txtWspServer, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.WspServerMissingError.txt"));
			}
			else if (selectedOlapServer == null && existingOlapServer == null)
			{
				return ValidationContext.Error(txtOlapServer, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.OlapServerMissingError.txt"));
			}			
			else if (newModelLibrary == null && existingModelLibrary == null)
			{
				return ValidationContext.Error(txtModelData, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ModelLibraryMissingError.txt"));
			}
			else if (!bValidWspServer)
			{
				return ValidationContext.Error(txtWspServer, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.InvalidWspServer.txt"));
			}
			else if (bCreateDB)
			{
				return ValidationContext.Error(btnCreateDB, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ERROR_DBNotCreated.txt"));
			}
			else if (bUpgradeNeeded)
			{
				return ValidationContext.Error(btnCreateDB, Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ERROR_DBNotUpgraded.txt"));
			}
			else
			{
				try
				{
					// The repository to compare comes from the newly chosen library, or else from
					// the existing library, and is compared with selectedRepository.
					Repository repository = null;
					if (newModelLibrary != null)
					{
						repository = newModelLibrary.getRepository();
					}

					if (repository == null)
					{
						repository = existingModelLibrary.getRepository();
					}
					// If the lookup or comparison throws, bRepositoriesMatch keeps the value from
					// the last check, which starts as true.
					bRepositoriesMatch = doRepositoriesMatch(repository);
				} catch (ProfitabilityManagementException e)
				{
				}

				if (!bRepositoriesMatch)
				{
					return ValidationContext.Error(txtRepository, Resources.getString("ServerConfigurationProperties.Repositories.Donot.Match.txt"));
				}

			}

			return ValidationContext.Valid;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#commitChanges()
		 */
		public void commitChanges()
		{
			// Writes this page's choices into the shared configuration, preferring the user's
			// selections and falling back to the existing values; the database type comes from the
			// read-only field that determineVersion filled.
			if (newServerConfiguration == null)
			{
				newServerConfiguration = new ServerConfiguration();
			}

			// selectedRepository is seeded with existingRepository in initialize, so the existing
			// repository is written when the user never opened the popup.
			newServerConfiguration.setRepository(selectedRepository);

			if (newModelLibrary != null)
			{
				newServerConfiguration.setModelLibrary(newModelLibrary);
				newServerConfiguration.setDatabaseServerType(txtDBType.getText());
			}
			else
			{
				newServerConfiguration.setModelLibrary(existingModelLibrary);
				newServerConfiguration.setDatabaseServerType(txtDBType.getText());
			}

			if (selectedWspServer != null)
			{
				newServerConfiguration.setWorkspaceServer(selectedWspServer);
			}
			else
			{
				newServerConfiguration.setWorkspaceServer(existingWspServer);
			}
			if (selectedOlapServer != null)
			{
				newServerConfiguration.setOlapServer(selectedOlapServer);
			}
			else
			{
				newServerConfiguration.setOlapServer(existingOlapServer);
			}
		}

		protected boolean getCreateDB()
		{
			return bCreateDB;
		}

		protected boolean getUpdateDB()
		{
			return bUpgradeNeeded;
		}
		
		/**
		 * Returns the field largestButtonInPixels, which is initialised to 90; the dialog uses it
		 * for the OK and Cancel widths.
		 */
		protected int getLargestButtonInPixels()
		{
			return largestButtonInPixels;
		}

		/**
		 * Order matters: configuration values are read first, then the repository list and both
		 * server lists are loaded, and only then are widgets built. A load failure sets
		 * errorOccurred and returns before any widget exists.
		 */
		private void initialize(IServer metadataServer, IServerConfiguration existingConfiguration, IServerConfiguration newConfiguration)
		{
			this.metadataServer = metadataServer;
			this.existingConfiguration = existingConfiguration;
			this.existingModelLibrary = this.existingConfiguration.getModelLibrary();
			this.existingRepository = this.existingConfiguration.getRepository();
			this.existingWspServer = this.existingConfiguration.getWorkspaceServer();
			this.existingOlapServer = this.existingConfiguration.getOlapServer();

			newServerConfiguration = newConfiguration;

			// Until the user picks another repository, the selection equals the existing one.
			selectedRepository = existingRepository;

			IMetadataService mdService = metadataServer.getMetadataService();
			try
			{
				repositories = mdService.getRepositories();
			} catch (ProfitabilityManagementException ex)
			{
				ExceptionHandler.showPMException(getShell(), Resources.getString("ServerConfigurationProperties.Page_GeneralContent.Error.Reading.Repositories.List.txt"), ex);
				errorOccurred = true;
				return;
			}

			try
			{
				// Each call filters the metadata server's logical servers by a fixed class
				// identifier; the first result feeds the workspace server popup, the second the
				// OLAP server popup.
				wspServers = getServerCollection("440196d4-90f0-11d0-9f41-00a024bb830c");
				olapServers =  getServerCollection("f3f46472-1e31-11d5-87c2-00c04f38f9f6");
			} catch (ProfitabilityManagementException ex)
			{
				ExceptionHandler.showPMException(getShell(), ex);
				errorOccurred = true;
				return;
			}
			
			// Selections start as the existing servers, so servers that are already configured
			// pass validation without being picked again.
			selectedWspServer = existingWspServer;
			selectedOlapServer = existingOlapServer;

			// The database group holds the version, host and type rows and the create button; it
			// is laid out below the four selection rows.
			Group dbGroup = new Group(this, SWT.NONE);
			dbGroup.setText(Resources.getString("ServerConfigurationProperties.Model.DB.Group.Title.txt"));

			// Starts at 100 pixels and grows to the widest label so all label columns share one
			// width; labels of 80, 120 and 95 pixels give 120.
			int largestLabelInPixel = 100;
			// Repository
			Label lblRepository = new Label(this, SWT.NONE);
			lblRepository.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.labelRepository.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblRepository.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtRepository = new ImageTextLabel(this, SWT.NONE);
			// A missing repository shows the error text and a missing-item image instead of a
			// name, so the gap is visible before OK is pressed.
			if (existingRepository != null)
			{
				txtRepository.setText(existingRepository.getName());
				txtRepository.setImage(ItemImages.getImagePath(Repository.class, 1));
			}
			else
			{
				txtRepository.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.RepositoryMissingError.txt"));
				txtRepository.setImage(Application.imageDescriptorFromPlugin(Resources.getString("RepositoryMissing.image")).createImage());
			}
			// Passes focus gain and loss on to the label's own setFocus and focusLost.
			txtRepository.addFocusListener(new FocusListener()
			{
				public void focusGained(FocusEvent arg0)
				{
					txtRepository.setFocus();
				}

				public void focusLost(FocusEvent arg0)
				{
					txtRepository.focusLost();
				}
			});

			// Workspace Server
			Label lblWspServer = new Label(this, SWT.NONE);
			lblWspServer.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.labelWspServer.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblWspServer.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtWspServer = new ImageTextLabel(this, SWT.NONE);
			if (existingWspServer != null)
			{
				txtWspServer.setText(existingWspServer.getName());
				txtWspServer.setImage(ItemImages.getImagePath(ServerConfiguration.class, 1));
			}
			else
			{
				txtWspServer.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.WspServerMissingError.txt"));
				txtWspServer.setImage(Application.imageDescriptorFromPlugin(Resources.getString("RepositoryMissing.image")).createImage());
			}

			// Tests the connection to the configured workspace server right away, so
			// bValidWspServer is set before the first validation.
			testWorkspaceServerConnection();

			Label lblOlapServer = new Label(this, SWT.NONE);
			lblOlapServer.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.labelOlapServer.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblOlapServer.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtOlapServer = new ImageTextLabel(this, SWT.NONE);
			if (existingOlapServer != null)
			{
				txtOlapServer.setText(existingOlapServer.getName());
				txtOlapServer.setImage(ItemImages.getImagePath(ServerConfiguration.class, 1));
			}
			else
			{
				txtOlapServer.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.OlapServerMissingError.txt"));
				txtOlapServer.setImage(Application.imageDescriptorFromPlugin(Resources.getString("RepositoryMissing.image")).createImage());
			}
			
			// Model Data 
			Label lblSASLibrary = new Label(this, SWT.NONE);
			lblSASLibrary.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.labelModelData.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblSASLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			txtModelData = new ImageTextLabel(this, SWT.NONE);
			if (existingModelLibrary != null)
			{
				txtModelData.setText(existingModelLibrary.getName());
				txtModelData.setImage(ItemImages.getImagePath(SASLibrary.class, 1));
			}
			else
			{
				// A missing model library is shown with the _Missing image variant in
				// MISSING_COLOR.
				txtModelData.setImage(ItemImages.getImagePath(SASLibrary.class, "_Missing", 1));
				txtModelData.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.MissingModelDataText.txt"));
				txtModelData.setForeground(MISSING_COLOR);
			}

			// Repository Select Button
			Button btnSelectRepository = new Button(this, SWT.NONE);
			btnSelectRepository.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
			btnSelectRepository.setToolTipText(Resources.getString("ServerConfigurationProperties.Button.Select.Repository.ToolTipText.txt"));

			// Each selection button opens a popup table over its value field; default selection is
			// routed to the same handler as a normal click.
			btnSelectRepository.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					selectRepository();
				}
			});

			// Local width for this page's buttons: at least 90 pixels, widened for
			// btnSelectModelDB and btnCreateDB, and then used to size and place the create button
			// in the database group.
			int largestButtonInPixels = 90; 
			Button btnSelectWspServer = new Button(this, SWT.PUSH);
			btnSelectWspServer.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
			btnSelectWspServer.setToolTipText(Resources.getString("ServerConfigurationProperties.Button.Select.Workspace.Server.ToolTipText.txt"));

			btnSelectWspServer.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					selectWspServer();
				}
			});

			Button btnSelectOlapServer = new Button(this, SWT.PUSH);
			btnSelectOlapServer.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
			btnSelectOlapServer.setToolTipText(Resources.getString("ServerConfigurationProperties.Button.Select.OLAP.Server.ToolTipText.txt"));

			btnSelectOlapServer.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{					
					selectOlapServer();
				}
			});
			
			// Select model database
			
			Button btnSelectModelDB = new Button(this, SWT.PUSH);
			btnSelectModelDB.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("SelectLibrary.image")).createImage());
			btnSelectModelDB.setToolTipText(Resources.getString("ServerConfigurationProperties.Button.Select.Data.Library.ToolTipText.txt"));

			largestButtonInPixels = Math.max(largestButtonInPixels, btnSelectModelDB.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			
			btnSelectModelDB.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					try
					{
						selectLibrary();
					} catch (ProfitabilityManagementException pe)
					{
						// Keeps a message the exception already carries and only substitutes the
						// generic library-read text when none is defined.
						if (pe.getIsExceptionMessageDefined() == false)
						{
							pe.setMessage(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.Error.Reading.SASLibrary.Information.txt"));
						}
						ExceptionHandler.showPMException(getShell(), pe);
					}
				}
			});			

			// Data Version
			Label lblDataVersion = new Label(dbGroup, SWT.NONE);
			lblDataVersion.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.labelDataVersion.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblDataVersion.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
			// Data Version 
			txtDataVersion = new ImageTextLabel(dbGroup, SWT.NONE);

			// Create DB button
			btnCreateDB = new Button(dbGroup, SWT.PUSH);

			Label lblDatabase = new Label(dbGroup, SWT.NONE);
			lblDatabase.setText(Resources.getString("ServerConfigurationProperties.Model.DB.Group.Label.Server.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblDatabase.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			Label lblDbType = new Label(dbGroup, SWT.NONE);
			lblDbType.setText(Resources.getString("ServerConfigurationProperties.Model.DB.Group.Label.Server.Type.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblDbType.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			txtDBServer = new ImageTextLabel(dbGroup, SWT.NONE);
			txtDBServer.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("Database.Server.image")).createImage());

			txtDBType = new Text(dbGroup, SWT.BORDER | SWT.WRAP);
			txtDBType.setEditable(false);

			try
			{
				// determineVersion writes to txtDBServer, txtDBType, txtDataVersion and
				// btnCreateDB, so it must run after they are created; on failure the page shows
				// the error and returns before any layout data is set.
				determineVersion();
			} catch (ProfitabilityManagementException e)
			{
				ExceptionHandler.showPMException(getShell(), Resources.getString("ServerConfigurationProperties.Determine.DB.Version.ERROR.txt"), e);
				return;
			}

			// The caption says upgrade only when bUpgradeNeeded; otherwise the create caption is
			// used, including the up-to-date and newer-version cases where the button is disabled.
			String createDBButtonText = Resources.getString("ServerConfigurationProperties.Page_GeneralContent.btnCreateDBForUpgrade.txt");
			if (!bUpgradeNeeded)
			{
				createDBButtonText = Resources.getString("ServerConfigurationProperties.Page_GeneralContent.btnCreateDB.txt");
			}
			btnCreateDB.setText(createDBButtonText);
			// Enabled only when there is something to do: the database is missing, or it is older
			// than the client's default version.
			if (!bCreateDB && !bUpgradeNeeded)
			{
				btnCreateDB.setEnabled(false);
			}
			else
			{
				btnCreateDB.setEnabled(true);
			}
			
			largestButtonInPixels = Math.max(largestButtonInPixels, btnCreateDB.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);			

			btnCreateDB.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent e)
				{
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e)
				{
					createOrUpdateDBIfValid();
				}
			});

			// Layout code
			this.setLayout(new FormLayout());

			// Selection buttons take a strip at the right edge, from 27 to 5 pixels in from the
			// right side.
			FormAttachment attachButtonLeft = new FormAttachment(100, -27); 

			// Repository
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(txtRepository, 22);
			data.left = attachButtonLeft;
			data.right = new FormAttachment(100, -5);
			btnSelectRepository.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(btnSelectRepository, 1, SWT.TOP);
			data.left = new FormAttachment(lblRepository, 3);
			data.right = new FormAttachment(btnSelectRepository, -3);
			txtRepository.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtRepository, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel + 18;
			lblRepository.setLayoutData(data);

			// Workspace Server
			data = new FormData();
			data.top = new FormAttachment(btnSelectRepository, 7);
			data.bottom = new FormAttachment(txtWspServer, 22);
			data.left = attachButtonLeft;
			data.right = new FormAttachment(100, -5);
			btnSelectWspServer.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtRepository, 9);
			data.left = new FormAttachment(lblOlapServer, 3);
			data.right = new FormAttachment(btnSelectWspServer, -3);
			txtWspServer.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtWspServer, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel + 18;
			lblWspServer.setLayoutData(data);
			
			// Olap Server			
			data = new FormData();
			data.top = new FormAttachment(btnSelectWspServer, 7);
			data.bottom = new FormAttachment(txtOlapServer, 22);
			data.left = attachButtonLeft;
			data.right = new FormAttachment(100, -5);
			btnSelectOlapServer.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtWspServer, 9);
			data.left = new FormAttachment(lblSASLibrary, 3);
			data.right = new FormAttachment(btnSelectOlapServer, -3);
			txtOlapServer.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtOlapServer, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel + 18;
			lblOlapServer.setLayoutData(data);

			// Model Data
			data = new FormData();
			data.top = new FormAttachment(btnSelectOlapServer, 7);
			data.bottom = new FormAttachment(txtModelData, 22);
			data.left = attachButtonLeft;
			data.right = new FormAttachment(100, -5);
			btnSelectModelDB.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtOlapServer, 9);
			data.left = new FormAttachment(lblSASLibrary, 3);
			data.right = new FormAttachment(btnSelectModelDB, -3);
			txtModelData.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtModelData, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel + 18;
			lblSASLibrary.setLayoutData(data);

			// The database group fills the rest of the page below the model data row, with 6-pixel
			// margins.
			data = new FormData();
			data.top = new FormAttachment(btnSelectModelDB, 9);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -6);
			data.bottom = new FormAttachment(100, -6);
			dbGroup.setLayoutData(data);

			dbGroup.setLayout(new FormLayout());

			// Data Version
			data = new FormData();
			data.top = new FormAttachment(0, 3);
			data.bottom = new FormAttachment(txtDataVersion, 22);
			// Right-aligns the create button in the group and makes it as wide as the widest
			// measured button.
			data.left = new FormAttachment(100, -largestButtonInPixels + 3);
			data.width = largestButtonInPixels;
			data.right = new FormAttachment(100, 0);
			btnCreateDB.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(btnCreateDB, 1, SWT.TOP);
			data.left = new FormAttachment(lblDataVersion, 3);
			data.right = new FormAttachment(btnCreateDB, -3);
			txtDataVersion.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtDataVersion, 3, SWT.TOP);
			data.left = new FormAttachment(0, 6);
			data.width = largestLabelInPixel + 9;
			lblDataVersion.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(btnCreateDB, 7);
			data.left = new FormAttachment(0, 6);
			data.width = largestLabelInPixel + 9;
			lblDatabase.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(btnCreateDB, 5);
			data.left = new FormAttachment(lblDatabase, 3);
			data.right = new FormAttachment(btnCreateDB, -3);
			txtDBServer.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(lblDatabase, 15);
			data.left = new FormAttachment(0, 6);
			data.width = largestLabelInPixel + 9;
			lblDbType.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtDBServer, 9);
			data.left = new FormAttachment(lblDbType, 3);
			data.right = new FormAttachment(btnCreateDB, -3);
			data.bottom = new FormAttachment(100, -3);
			txtDBType.setLayoutData(data);
		}

		/**
		 * Opens a popup table listing the loaded repositories over the repository field. The
		 * prepare listener preselects the existing repository. The selected listener stores the
		 * pick and shows its name; when a model library is already set, it also reloads that
		 * library's database info for the new repository and re-evaluates the database version.
		 */
		private void selectRepository()
		{
			Control control = txtRepository;

			// Select a repository
			Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());

			final PopupTable popup = new PopupTable(getShell());
			popup.addPreparePopupListener(new IGenericListener()
			{
				public void handleEvent(IGenericEvent event)
				{
					if (existingRepository != null)
					{
						repositoryPopupViewer.setSelection(new StructuredSelection(existingRepository));
					}
				}
			});
			popup.addSelectedListener(new IGenericListener()
			{
				public void handleEvent(IGenericEvent event)
				{
					IStructuredSelection selected = (IStructuredSelection) repositoryPopupViewer.getSelection();

					if (selected != null && !selected.isEmpty())
					{
						// save the selected repository
						selectedRepository = (Repository) selected.getFirstElement();

						// set the data directly from the selection
						txtRepository.setText(selectedRepository.getName());

						// modify the db info
						if (newServerConfiguration.getModelLibrary() != null)
						{
							try
							{
								newServerConfiguration.setRepository(selectedRepository);

								try
								{
									// Database info is looked up by repository and library id. If
									// the lookup fails, the error is reported but the version is
									// still re-evaluated with whatever info the configuration
									// holds.
									ModelDatabaseInfo dbInfo = metadataServer.getMetadataService().getModelDBInfoOfSASLibrary(selectedRepository,
											newServerConfiguration.getModelLibrary().getId());
									newServerConfiguration.setModelDatabaseInfo(null);
									newServerConfiguration.setModelDatabaseInfo(dbInfo);
								} catch (ProfitabilityManagementException e)
								{
									log.error(e);
									ExceptionHandler.showPMException(getShell(), Resources.getString("ServerConfigurationProperties.Page_GeneralContent.Error.Reading.SASLibrary.Information.txt"), e);
								}

								updateSelectedModelLibraryDBVersion();
							} catch (ProfitabilityManagementException e)
							{
								log.error(e);
								ExceptionHandler.showPMException(getShell(), Resources.getString("ServerConfigurationProperties.Page_GeneralContent.Error.Reading.SASLibrary.Information.txt"), e);
							}
						}
					}
				}
			});
			Table table = popup.getTable();
			table.setLinesVisible(false);
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setText("Name");
			// Column width follows the repository field minus 3 pixels; the two server popups use
			// the same width.
			column1.setWidth(txtRepository.getBounds().width - 3);
			column1.setData("name");
			repositoryPopupViewer = new TableViewer(table);
			repositoryPopupViewer.setContentProvider(new TreeContent());
			TreeLabels labels = new TreeLabels((String) column1.getData());
			repositoryPopupViewer.setLabelProvider(labels);
			repositoryPopupViewer.setInput(repositories);

			// open the popup seeded with all data
			popup.open(popupRect);
		}

		/**
		 * Opens the library chooser. On OK it records the library, warns when the library's
		 * repository differs from the selected one, stores repository and library in the new
		 * configuration, loads the library's database info and refreshes the version display. A
		 * failed database-info lookup is logged and rethrown to the button handler, which shows
		 * it.
		 */
		private void selectLibrary() throws ProfitabilityManagementException
		{
			Control control = txtModelData;

			// Select a SAS library
			SelectLibrary library = new SelectLibrary(control.getShell(), metadataServer);

			if (library.open() == Window.OK)
			{
				newModelLibrary = library.getSelectedLibrary();
				txtModelData.setText(library.getSelectedLibrary().getName());

				bRepositoriesMatch = doRepositoriesMatch(library.getSelectedLibrary().getRepository());
				// A mismatch is only a warning here; isValid repeats the comparison and blocks OK
				// until the repositories agree.
				if (!bRepositoriesMatch)
				{
					String message = Resources.getString("ServerConfigurationProperties.Repositories.Donot.Match.txt");
					MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
					msg.setMessage(message);
					msg.setText(Resources.getString("ServerConfigurationProperties.txt"));
					msg.open();

					txtRepository.setFocus();
				}

				// modify the db info
				newServerConfiguration.setRepository(selectedRepository);
				newServerConfiguration.setModelLibrary(library.getSelectedLibrary());

				try
				{
					ModelDatabaseInfo dbInfo = metadataServer.getMetadataService().getModelDBInfoOfSASLibrary(selectedRepository, library.getSelectedLibrary().getId());
					newServerConfiguration.setModelDatabaseInfo(null);
					newServerConfiguration.setModelDatabaseInfo(dbInfo);
				} catch (ProfitabilityManagementException e)
				{
					log.error(e);
					throw e;
				}

				txtModelData.setText(newModelLibrary.getName());
				txtModelData.setImage(ItemImages.getImagePath(SASLibrary.class, 1));
				txtModelData.setForeground(null); // Inherited image/text will
													// be the default

				updateSelectedModelLibraryDBVersion();
			}
		}

		/**
		 * Re-runs determineVersion, then updates the create button's caption and enabled state to
		 * match the new flags.
		 */
		private void updateSelectedModelLibraryDBVersion() throws ProfitabilityManagementException
		{
			determineVersion();
			if (bUpgradeNeeded)
			{
				btnCreateDB.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.btnCreateDBForUpgrade.txt"));
			}
			if (!bUpgradeNeeded && !bCreateDB)
			{
				btnCreateDB.setEnabled(false);
			}
			else
			{
				btnCreateDB.setEnabled(true);
			}

		}

		/**
		 * A match means Repository.compareTo returns 0 against selectedRepository; the argument
		 * must be non-null because compareTo is called on it.
		 */
		private boolean doRepositoriesMatch(Repository repository) throws ProfitabilityManagementException
		{
			boolean doRepsMatch = false;

			if (repository.compareTo(selectedRepository) == 0)
			{
				doRepsMatch = true;
			}

			return doRepsMatch;
		}

		/**
		 * Runs from the create button, which is enabled only while bCreateDB or bUpgradeNeeded is
		 * set. It checks repository and library, validates the code folder on the Folders page,
		 * fills the new configuration and submits a DBJob: a create job when the database is
		 * missing, otherwise an upgrade job from the current version. Returns false when a check
		 * fails and true once the job is submitted.
		 */
		private boolean createOrUpdateDBIfValid()
		{
			if (selectedRepository == null)
			{
				MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msg.setMessage(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.RepositoryMissingError.txt"));
				msg.setText(Resources.getString("ServerConfigurationProperties.txt"));
				msg.open();
				return false;
			}

			if (existingModelLibrary == null && newModelLibrary == null)
			{
				MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
				msg.setMessage(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ModelLibraryMissingError.txt"));
				msg.setText(Resources.getString("ServerConfigurationProperties.txt"));
				msg.open();
				return false;
			}

			if (newServerConfiguration == null)
			{
				newServerConfiguration = new ServerConfiguration();
			}

			// Check if the SAS Code folder is valid
			Page_Folders folders = Page_Folders.getInstance();
			ValidationContext isValid = folders.isSASCodeFolderValid();
			if (!isValid.isValid())
			{
				// Index 1 is the Folders tab because addPage adds General, Folders and Metadata in
				// that order.
				tabFolder.setSelection(1);
				isValid.showErrorSetFocus(getShell());
				return false;
			}

			newServerConfiguration.setRepository(selectedRepository);
			if (newModelLibrary != null)
			{
				newServerConfiguration.setModelLibrary(newModelLibrary);
			}
			else
			{
				newServerConfiguration.setModelLibrary(existingModelLibrary);
			}
			// The current code folder text is copied into the configuration now, ahead of the
			// dialog's commit, so the configuration handed to the job carries it.
			newServerConfiguration.setSasCodeFolder(folders.txtSASCodeFolder.getText());

			String title = MessageFormat.format(Resources.getString("ServerConfigurationProperties.DatabaseJob.Title.fmt"), newServerConfiguration.getModelLibrary().getName());

			// Create takes precedence; for an upgrade the current version is passed, for example 2
			// when the default is 3.
			if (bCreateDB)
			{
				job = new DBJob(title, metadataServer, newServerConfiguration, bCreateDB);
			}
			else if (bUpgradeNeeded)
			{
				job = new DBJob(title, metadataServer, newServerConfiguration, version.intValue());
			}

			// syncExec runs the handling on the display's UI thread, where SWT widgets may be
			// touched; WARNING is handled like ERROR and CANCEL is only logged.
			job.addJobCompletionListener(new IJobCompletionListener()
			{
				public void jobCompleted(final IStatus status)
				{
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							if (status.getCode() == IStatus.OK)
							{
								updateUI();
							}
							else if (status.getCode() == IStatus.ERROR)
							{
								displayError(status.getException());
							}
							else if (status.getCode() == IStatus.WARNING)
							{
								displayError(status.getException());
							}
							else if (status.getCode() == IStatus.CANCEL)
							{
								log.debug(".run() - job cancelled");
							}
						}
					});
				}
			});

			// Submits against the view when one was given, otherwise against this page's shell,
			// with the same 100L argument in both cases.
			if (view != null)
			{
				job.submit(view, 100L);
			}
			else
			{
				job.submit(getShell(), 100L);
			}
			
			return true;
		}

		/**
		 * Same popup pattern as selectRepository, over the workspace server list; a pick replaces
		 * selectedWspServer and immediately retests the connection so that bValidWspServer follows
		 * the choice.
		 */
		private void selectWspServer()
		{
			Control control = txtWspServer;

			Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());

			final PopupTable popup = new PopupTable(getShell());
			popup.addPreparePopupListener(new IGenericListener()
			{
				public void handleEvent(IGenericEvent event)
				{
					if (existingWspServer != null)
					{
						wspServerPopupViewer.setSelection(new StructuredSelection(existingWspServer));
					}
				}
			});
			popup.addSelectedListener(new IGenericListener()
			{
				public void handleEvent(IGenericEvent event)
				{
					IStructuredSelection selected = (IStructuredSelection) wspServerPopupViewer.getSelection();

					if (selected != null && !selected.isEmpty())
					{
						// save the selected server
						selectedWspServer = (SASLogicalServer) selected.getFirstElement();

						// set the data directly from the selection
						txtWspServer.setText(selectedWspServer.getName());
						txtWspServer.setImage(ItemImages.getImagePath(ServerConfiguration.class, 1));
						
						testWorkspaceServerConnection();
					}
				}
			});
			Table table = popup.getTable();
			table.setLinesVisible(false);
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setText("Name");
			column1.setWidth(txtRepository.getBounds().width - 3);
			column1.setData("name");
			wspServerPopupViewer = new TableViewer(table);
			wspServerPopupViewer.setContentProvider(new TreeContent());
			TreeLabels labels = new TreeLabels((String) column1.getData());
			wspServerPopupViewer.setLabelProvider(labels);
			wspServerPopupViewer.setInput(wspServers);

			// open the popup seeded with all data
			popup.open(popupRect);
		}
		
		/**
		 * Same popup pattern over the OLAP server list; a pick replaces selectedOlapServer,
		 * updates its field and then runs testWorkspaceServerConnection.
		 */
		private void selectOlapServer()
		{
			Control control = txtOlapServer;

			Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());

			final PopupTable popup = new PopupTable(getShell());
			popup.addPreparePopupListener(new IGenericListener()
			{
				public void handleEvent(IGenericEvent event)
				{
					if (existingOlapServer != null)
					{
						olapServerPopupViewer.setSelection(new StructuredSelection(existingOlapServer));
					}
				}
			});
			popup.addSelectedListener(new IGenericListener()
			{
				public void handleEvent(IGenericEvent event)
				{
					IStructuredSelection selected = (IStructuredSelection) olapServerPopupViewer.getSelection();

					if (selected != null && !selected.isEmpty())
					{
						// save the selected server
						selectedOlapServer = (SASLogicalServer) selected.getFirstElement();

						// set the data directly from the selection
						txtOlapServer.setText(selectedOlapServer.getName());
						txtOlapServer.setImage(ItemImages.getImagePath(ServerConfiguration.class, 1));
						
						testWorkspaceServerConnection();
					}
				}
			});
			Table table = popup.getTable();
			table.setLinesVisible(false);
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setText("Name");
			column1.setWidth(txtRepository.getBounds().width - 3);
			column1.setData("name");
			olapServerPopupViewer = new TableViewer(table);
			olapServerPopupViewer.setContentProvider(new TreeContent());
			TreeLabels labels = new TreeLabels((String) column1.getData());
			olapServerPopupViewer.setLabelProvider(labels);
			olapServerPopupViewer.setInput(olapServers);

			// open the popup seeded with all data
			popup.open(popupRect);
		}
		
		/**
		 * Builds a SASLogicalServer entry for each LogicalServer in each repository whose class
		 * identifier equals serverClassId, ignoring case. It opens a temporary object store, walks
		 * the repositories, queries each one for its LogicalServer objects, and disposes the store
		 * in finally. Remote and metadata errors are logged and wrapped in
		 * ProfitabilityManagementException.
		 */
		@SuppressWarnings("unchecked")
		private Collection getServerCollection(String serverClassId) throws ProfitabilityManagementException
		{
			MdObjectStore mdStore = null;
			
			ArrayList alServers = new ArrayList();

			try
			{
				try
				{
					mdStore = metadataServer.getMetadataFactory().createObjectStore();
					// Turns off logging on the metadata factory before the queries.
					metadataServer.getMetadataFactory().setLoggingEnabled(false);
					
					IMetadataService service = metadataServer.getMetadataService();
					Collection repositories = service.getRepositories();
					// True for zero or one repository; each server entry is told whether it came
					// from the only repository.
					boolean isSingleRepository = (repositories.size() <= 1);
					Iterator repositoryIterator = repositories.iterator();
					while(repositoryIterator.hasNext())
					{
						Repository repository = (Repository) repositoryIterator.next();
						// Asks this repository for objects of type LogicalServer, passing the
						// fixed arguments shown as flags and filter.
						List objects =  metadataServer.getMetadataFactory().getOMIUtil().getMetadataObjectsSubset(mdStore, repository.getId(), "LogicalServer", 264, "");

						Iterator objectIterator = objects.iterator();
						while (objectIterator.hasNext())
						{
							LogicalServer metaObj = (LogicalServer) objectIterator.next();
							String classId = metaObj.getClassIdentifier(); 
							if (classId.equalsIgnoreCase(serverClassId))
							{
								alServers.add(new SASLogicalServer(repository, metaObj.getId(), metaObj.getName(), isSingleRepository));
							}
						}
					}
				}
				catch (RemoteException ex)
				{
					log.error(ex);
					throw new ProfitabilityManagementException(com.ralnoro.solutions.profitability.common.core.services.connection.Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), ex);		
				}
				catch(MdException e)
				{
					log.error(e);
					throw new ProfitabilityManagementException(com.ralnoro.solutions.profitability.common.core.services.connection.Resources.getString("ClientServerConnection.ConnectWorkspaceServerException.txt"), e);	
				}
			}
			finally
			{
				try
				{
					// Disposal runs on every exit. A dispose failure throws a new exception, which
					// in Java replaces any exception already leaving the try block.
					if (mdStore != null)
					{
						mdStore.dispose();
					}	
				}
				catch (RemoteException e)
				{
					log.error(e);
					throw new ProfitabilityManagementException(com.ralnoro.solutions.profitability.common.core.services.connection.Resources.getString("ClientServerConnection.Metadata.Object.Store.Dispose.Error.txt"), e);	
				}
			}
			return alServers;
		}

		/**
		 * Failure path of the database job: logs, marks the job done, and shows the exception
		 * under the database-setup title when it is a ProfitabilityManagementException, or through
		 * the generic error display otherwise.
		 */
		private void displayError(Throwable exception)
		{
			log.error("Page_General.displayError() ", exception);
			job.done();
			if (exception instanceof ProfitabilityManagementException)
			{
				ProfitabilityManagementException e = (ProfitabilityManagementException) exception;
				ExceptionHandler.showPMException(getShell(), Resources.getString("ServerConfigurationProperties.Page_GeneralContent.Error.DBSetup.txt"), e);
			}
			else
			{
				ExceptionHandler.showError(getShell(), (Exception) exception);
			}
		}

		/**
		 * Success path of the database job: marks it done and shows a success dialog whose detail
		 * is the job's log lines. It then clears bCreateDB and bUpgradeNeeded, shows the default
		 * version and disables the create button, so validation no longer blocks OK.
		 */
		private void updateUI()
		{
			log.debug("Page_General.updateUI():: DBSETUP completed successfully");
			job.done();
			ProfMgtExceptionDetailsDialog msg = new ProfMgtExceptionDetailsDialog(getShell(), SWT.ICON_INFORMATION | SWT.OK);
			msg.setShellImage(Application.imageDescriptorFromPlugin(Resources.getString("MainWindow.image")).createImage());
			msg.setMessage(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.Success.DBSetup.txt"));
			StringBuffer detail = new StringBuffer();

			Iterator errorLineIterator = job.getSASLog().iterator();

			while (errorLineIterator.hasNext())
			{
				Object elem = errorLineIterator.next();
				String errorLine = (String) elem;
				// The separator goes only between lines, so lines A and B become A, newline, B,
				// with no trailing newline.
				if (detail.length() > 0)
				{
					detail.append(System.getProperty("line.separator"));
				}
				detail.append(errorLine);
			}
			msg.setDetail(detail.toString());
			msg.open();
			bCreateDB = false;
			bUpgradeNeeded = false;
			txtDataVersion.setText(Application.getInstance().getDefaultDatabaseVersion().toString());
			txtDataVersion.setForeground(null); // Inherited image/text will be
												// the default
			btnCreateDB.setEnabled(false);
		}

		
		/**
		 * Points the metadata server's workspace connection at the chosen server, or at the
		 * existing one when nothing was chosen. With no open connection it connects; with one
		 * open, it closes and reconnects only when an existing server is known and the two ids
		 * compare unequal. Errors are shown in a message box, and bValidWspServer is then set from
		 * whether a connection is open.
		 */
		private void testWorkspaceServerConnection() 
		{
			SASLogicalServer testServer = null;

			if (selectedWspServer != null)
			{
				testServer = selectedWspServer;
			}
			else
			{
				testServer = existingWspServer;
			}	
			
			if (testServer != null)
			{
				try
				{
					if (metadataServer.hasConnectionToWorkspaceServer() == false) 
						metadataServer.connectWorkspaceServer(testServer.getId());
					else if (existingWspServer != null && existingWspServer.getId() != testServer.getId()) {
						metadataServer.closeWorkspaceServer();
						metadataServer.connectWorkspaceServer(testServer.getId());
					}
				}
				catch (Exception ex)
				{
					log.error(ex);
					MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR);
					msg.setText(getShell().getText());
					msg.setMessage(ex.getMessage());
					msg.open();
				}
			}
			
			bValidWspServer = metadataServer.hasConnectionToWorkspaceServer();
		}

		/**
		 * Reads the model database version through the metadata server, from the new configuration
		 * when a library was picked and from the existing one otherwise, and fills the host and
		 * type fields from the same configuration. A version of 0 or less means create; equal to
		 * the client default means current; lower means upgrade; higher shows a downgrade note
		 * with both flags false. With a default of 3, a read of 2 shows "2 (upgrade text)" in blue
		 * and sets bUpgradeNeeded.
		 */
		private void determineVersion() throws ProfitabilityManagementException
		{
			// System colors belong to the display, so this color is not disposed here.
			final Color UPGRADE_COLOR = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);

			// get the DB version
			if (newModelLibrary != null)
			{
				version = metadataServer.getDBVersion(newServerConfiguration);
				txtDBServer.setText(newServerConfiguration.getDatabaseInfo().getHostName());
				txtDBType.setText(newServerConfiguration.getDatabaseServerType().trim());				
			}
			else
			{
				version = metadataServer.getDBVersion(existingConfiguration);
				
				// The existing configuration may lack database info, in which case the host field
				// keeps its previous text.
				if (existingConfiguration.getDatabaseInfo() != null)
					txtDBServer.setText(existingConfiguration.getDatabaseInfo().getHostName());
				txtDBType.setText(existingConfiguration.getDatabaseServerType());
			}

			if (version <= 0)
			{
				bUpgradeNeeded = false;
				bCreateDB = true;
			}
			else
			{
				if (version.compareTo(Application.getInstance().getDefaultDatabaseVersion()) == 0)
				{
					txtDataVersion.setText(version.toString());
					txtDataVersion.setForeground(null);
					bUpgradeNeeded = false;
					bCreateDB = false;
				}
				else if (Application.getInstance().getDefaultDatabaseVersion() > version)
				{
					txtDataVersion.setText(version.toString() + " (" + Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ModelDatabaseUgradeRequired.txt") + ")");
					txtDataVersion.setForeground(UPGRADE_COLOR);
					bUpgradeNeeded = true;
					bCreateDB = false;
				}
				else
				{
					txtDataVersion.setText(version.toString() + " (" + Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ModelDatabaseDowngradeRequired.txt") + ")");
					txtDataVersion.setForeground(UPGRADE_COLOR);
					bUpgradeNeeded = false;
					bCreateDB = false;
				}
			}

			// A second pass sets the final text: the missing case shows the missing-version text
			// in red, and the upgrade case rewrites the version text and switches the button to
			// the upgrade caption.
			if (bCreateDB)
			{
				txtDataVersion.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.MissingDataVersionText.txt"));
				txtDataVersion.setForeground(MISSING_COLOR);
			}
			else if (bUpgradeNeeded)
			{
				String text = Resources.getString("ServerConfigurationProperties.Page_GeneralContent.ModelDatabaseUgradeRequired.txt");
				if (version == -1)
				{
					txtDataVersion.setText(text);
				}
				else
				{
					txtDataVersion.setText(version.toString() + " (" + text + ")");
				}
				txtDataVersion.setForeground(UPGRADE_COLOR);
				btnCreateDB.setText(Resources.getString("ServerConfigurationProperties.Page_GeneralContent.btnCreateDBForUpgrade.txt"));
			}
		}

		/**
		 * Set when the repository or server lists could not be loaded; the dialog reads it to skip
		 * the other pages and to refuse the commit.
		 */
		protected boolean errorOccurred = false;

		/**
		 * Static, so it is read from Display.getCurrent when the class is first initialised; that
		 * has to happen on the UI thread, where getCurrent is non-null.
		 */
		private static final Color MISSING_COLOR = Display.getCurrent().getSystemColor(SWT.COLOR_RED);

		/**
		 * Set only by determineVersion and cleared by updateUI; determineVersion never sets both
		 * to true.
		 */
		private boolean bCreateDB = false;
		private boolean bUpgradeNeeded = false;
		/**
		 * Result of the last connection test; false until testWorkspaceServerConnection runs.
		 */
		private boolean bValidWspServer = false;
		/**
		 * Last database version read; -1 until determineVersion stores the value from
		 * getDBVersion.
		 */
		private Integer version = new Integer(-1);

		private Collection repositories;
		private Collection wspServers;
		private Collection olapServers;

		private IServerConfiguration existingConfiguration;
		/**
		 * The dialog's shared new configuration; besides commitChanges, the popup, library and
		 * create-database handlers also write to it directly.
		 */
		private IServerConfiguration newServerConfiguration;
		private IServer metadataServer;

		private SASLibrary existingModelLibrary;
		/**
		 * Stays null until a library is chosen; checks and commits fall back to
		 * existingModelLibrary while it is null.
		 */
		private SASLibrary newModelLibrary;

		private Repository selectedRepository;
		private Repository existingRepository;

		private SASLogicalServer selectedWspServer;
		private SASLogicalServer existingWspServer;
		
		private SASLogicalServer selectedOlapServer;
		private SASLogicalServer existingOlapServer;

		private Button btnCreateDB;

		private ImageTextLabel txtRepository;
		private ImageTextLabel txtModelData;
		private ImageTextLabel txtDataVersion;
		private ImageTextLabel txtWspServer;
		private ImageTextLabel txtOlapServer;
		
		private StructuredViewer repositoryPopupViewer;
		private StructuredViewer wspServerPopupViewer;
		private StructuredViewer olapServerPopupViewer;
		
		private ImageTextLabel txtDBServer;
		private Text txtDBType;

		/**
		 * Most recent database job; updateUI and displayError call done on it when it completes.
		 */
		private DBJob job = null;
		
		private int largestButtonInPixels = 90;

		/**
		 * Starts true so validation passes until a comparison finds a mismatch.
		 */
		private boolean bRepositoriesMatch = true;

		private Log log = LogFactory.getLog(ServerConfigurationProperties.class);
	}

	/**
	 * Second tab: edits the code folder and the model data root folder, both checked on the
	 * workspace server through SasWorkspaceService. The most recently constructed instance is
	 * published in the static INSTANCE, so Page_General can validate the code folder before
	 * running a database job.
	 */
	private static class Page_Folders extends Composite implements IDialogPage
	{

		private IServerConfiguration existingConfiguration;
		private IServerConfiguration newConfiguration;
		private IServer metadataServer;

		/**
		 * @param parent
		 * @param style
		 */
		public Page_Folders(Composite parent, int style)
		{
			// This constructor builds no children and leaves INSTANCE unchanged; only the
			// four-argument constructor sets up the page.
			super(parent, style);
		}

		/**
		 * @param parent
		 * @param existingConfiguration
		 * @param newConfiguration
		 */
		public Page_Folders(Composite parent, IServer metadataServer, IServerConfiguration existingConfiguration, IServerConfiguration newConfiguration)
		{
			super(parent, SWT.NONE);
			initialize(metadataServer, existingConfiguration, newConfiguration);
			// Publishes this page for getInstance; a later dialog replaces it.
			INSTANCE = this;
		}

		public static Page_Folders getInstance()
		{
			return INSTANCE;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#getControl()
		 */
		public Control getControl()
		{
			return (this);
		}

		/**
		 * Checks the code folder in order: it must be non-empty, exist on the server, hold at
		 * least one file, and contain every required script. Required are the create, unique-key,
		 * map, cube and view template scripts, the delete scripts, one UpdateDatabase_N.sas for
		 * each N from 1 to the default database version, and the three CreateDatabase variants.
		 * Missing names are gathered into one message; a service failure is shown at once and also
		 * returned as an error.
		 */
		public ValidationContext isSASCodeFolderValid()
		{
			ValidationContext isValid = ValidationContext.Valid;
			SasWorkspaceService service = new SasWorkspaceService(metadataServer);

			try
			{
				// check if the folder is empty
				if (txtSASCodeFolder.getText().trim().length() == 0)
				{
					String errorText = Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_EmptyFolder.txt");
					isValid = ValidationContext.Error(txtSASCodeFolder, errorText);
					return isValid;
				}

				// check if the SAS Code folder exists
				// if exists then check if the folder contains following SAS
				// files
				// CreateDatabase.sas, DeleteDatabase.sas,
				// CreateMapTemplate.sas, and DeleteMapTemplate.sas
				boolean bSASCodeFolderExists = service.folderExists(txtSASCodeFolder.getText().trim());
				if (!bSASCodeFolderExists)
				{
					String errorText = MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_SASCodeFolderDoesnotExist.fmt"), txtSASCodeFolder.getText().trim());
					isValid = ValidationContext.Error(txtSASCodeFolder, errorText);
					return isValid;
				}

				// Check for the SAS files
				StringBuffer missingFiles = new StringBuffer();
				// Must Contain following SAS files
				// CreateDatabase.sas, DeleteDatabase.sas,
				// CreateMapTemplate.sas, and DeleteMapTemplate.sas
				Collection sasFiles = service.getFilesWithinFolder(txtSASCodeFolder.getText());

				if (sasFiles.size() == 0)
				{
					// An empty listing gets its own message, separate from the list of missing
					// files.
					StringBuffer message = new StringBuffer();
					message.append(MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.Invalid.Folder.Path.fmt"), txtSASCodeFolder.getText()) + System.getProperty("line.separator") + System.getProperty("line.separator"));
					message.append(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.Folder.Empty.txt") + System.getProperty("line.separator") + System.getProperty("line.separator"));
					isValid = ValidationContext.Error(txtSASCodeFolder, message.toString());
					return isValid;
				}

				if (!sasFiles.contains("CreateDatabase.sas"))
				{
					missingFiles.append("CreateDatabase.sas; ");
				}
				if (!sasFiles.contains("CreateUniqueKey.sas"))
				{
					missingFiles.append("CreateUniqueKey.sas; ");
				}
				if (!sasFiles.contains("CreateMapTemplate.sas"))
				{
					missingFiles.append("CreateMapTemplate.sas;" + System.getProperty("line.separator"));
				}
				if (!sasFiles.contains("CreateCubeTemplate.sas"))
				{
					missingFiles.append("CreateCubeTemplate.sas; ");
				}
				if (!sasFiles.contains("CreateViewTemplate.sas"))
				{
					missingFiles.append("CreateViewTemplate.sas; ");
				}
				if (!sasFiles.contains("DeleteCubeTemplate.sas"))
				{
					missingFiles.append("DeleteCubeTemplate.sas;" + System.getProperty("line.separator"));
				}
				if (!sasFiles.contains("DeleteMapTemplate.sas"))
				{
					missingFiles.append("DeleteMapTemplate.sas; ");
				}
				if (!sasFiles.contains("DeleteDatabase.sas"))
				{
					missingFiles.append("DeleteDatabase.sas; ");
				}
				// With a default version of 3 this requires UpdateDatabase_1.sas,
				// UpdateDatabase_2.sas and UpdateDatabase_3.sas; a default of 0 or less requires
				// none.
				for (int version = 1; version <= Application.getInstance().getDefaultDatabaseVersion(); version++)
				{
					if (!sasFiles.contains("UpdateDatabase_" + version + ".sas"))
					{
						missingFiles.append("UpdateDatabase_" + version + ".sas");
					}
				}
				if (!sasFiles.contains("CreateDatabase.sql"))
				{
					missingFiles.append("CreateDatabase.sql");
				}
				if (!sasFiles.contains("CreateDatabase.ORA"))
				{
					missingFiles.append("CreateDatabase.ORA");
				}
				if (!sasFiles.contains("CreateDatabase.mySQL"))
				{
					missingFiles.append("CreateDatabase.mySQL ");
				}

				// Any collected name makes the folder invalid, and the error text lists all of
				// them.
				if (missingFiles.length() > 0)
				{
					StringBuffer message = new StringBuffer();
					message.append(MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.Invalid.Folder.Path.fmt"), txtSASCodeFolder.getText()) + System.getProperty("line.separator"));
					message.append(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.Folder.Missing.Files.txt") + System.getProperty("line.separator") + System.getProperty("line.separator"));
					message.append(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.Missing.Files.List.txt") + System.getProperty("line.separator"));
					message.append(missingFiles.toString() + System.getProperty("line.separator"));
					isValid = ValidationContext.Error(txtSASCodeFolder, message.toString());
					sasFiles.clear();
					return isValid;
				}
			} catch (ProfitabilityManagementException pmException)
			{
				StringBuffer message = new StringBuffer();
				message.append(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.txt") + System.getProperty("line.separator"));
				message.append(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.Details.txt") + System.getProperty("line.separator"));
				message.append(pmException.getMessage());

				ExceptionHandler.showPMException(this.getShell(), Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.txt"), pmException);
				isValid = ValidationContext.Error(txtSASCodeFolder, message.toString());
				return isValid;
			}
			return isValid;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#isValid()
		 */
		public ValidationContext isValid()
		{
			// Validates the code folder first, then requires a model data root folder. If that
			// folder does not exist, the user may create it with OK, while Cancel or any other
			// answer returns an error. A service failure is shown and returned as an error on the
			// root folder field.
			ValidationContext isValid = ValidationContext.Valid;
			SasWorkspaceService service = new SasWorkspaceService(metadataServer);
			boolean displayMessage = false;
			String errorText = "";
			try
			{
				// Check if the SAS Code Folder exists
				isValid = isSASCodeFolderValid();
				if (isValid.isValid() == false)
				{
					return isValid;
				}

				// check if the folder is empty
				if (txtModelDataRootFolder.getText().trim().length() == 0)
				{
					errorText = Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_EmptyFolder.txt");
					isValid = ValidationContext.Error(txtModelDataRootFolder, errorText);
					return isValid;
				}
				boolean bModelDataFolderExists = service.folderExists(txtModelDataRootFolder.getText().trim());
				if (!bModelDataFolderExists)
				{
					if (errorText.length() > 0)
					{
						errorText += LINE_SEPARATOR + MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_ModelDataFolderDoesnotExist.fmt"), txtModelDataRootFolder.getText().trim());
					}
					else
					{
						errorText = MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_ModelDataFolderDoesnotExist.fmt"), txtModelDataRootFolder.getText().trim());
					}
					displayMessage = true;
				}

				// ask user to create these folder
				if (displayMessage)
				{
					MessageBox msgBox = new MessageBox(this.getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL | SWT.APPLICATION_MODAL);
					msgBox.setMessage(errorText + LINE_SEPARATOR + Resources.getString("ServerConfigurationProperties.Page_FolderContent.CreateConfirmation.txt"));
					msgBox.setText(Resources.getString("ServerConfigurationProperties.txt"));
					int dlgResult = msgBox.open();
					switch (dlgResult)
					{
						case SWT.OK:
							if (!bModelDataFolderExists)
							{
								// create the folder if it doesn't exist
								service.createFolder(txtModelDataRootFolder.getText().trim());
							}
							break;
						case SWT.CANCEL:
							if (!bModelDataFolderExists)
							{
								isValid = ValidationContext.Error(txtModelDataRootFolder, errorText);
							}
							break;
						default:
							if (!bModelDataFolderExists)
							{
								isValid = ValidationContext.Error(txtModelDataRootFolder, errorText);
							}
							break;
					}
				}
			} catch (ProfitabilityManagementException e)
			{
				isValid = ValidationContext.Error(txtModelDataRootFolder, errorText);
				ExceptionHandler.showPMException(this.getShell(), Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR.txt"), e);
			}
			return isValid;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#commitChanges()
		 */
		public void commitChanges()
		{
			// Both folders are stored trimmed, matching the trimmed text the checks used.
			newConfiguration.setSasCodeFolder(txtSASCodeFolder.getText().trim());
			newConfiguration.setModelDataRootFolder(txtModelDataRootFolder.getText().trim());
		}

		/**
		 * Fields are stored before any widget is built, because the isSASCodeFolderValid call
		 * below needs metadataServer, and it runs only after txtSASCodeFolder exists.
		 */
		private void initialize(IServer metadataServer, IServerConfiguration existingConfiguration, IServerConfiguration newConfiguration)
		{
			this.existingConfiguration = existingConfiguration;
			this.newConfiguration = newConfiguration;
			this.metadataServer = metadataServer;

			int largestLabelInPixel = 100;

			Label lblSASCodeFolder = new Label(this, SWT.NONE);
			lblSASCodeFolder.setText(Resources.getString("ServerConfigurationProperties.Page_FolderContent.labelSASCodeFolderName.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblSASCodeFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			Label lblModelDataRootFolderName = new Label(this, SWT.NONE);
			lblModelDataRootFolderName.setText(Resources.getString("ServerConfigurationProperties.Page_FolderContent.labelModelDataRootFolderName.txt"));
			largestLabelInPixel = Math.max(largestLabelInPixel, lblModelDataRootFolderName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);

			txtSASCodeFolder = new Text(this, SWT.BORDER);
			txtSASCodeFolder.setText(this.existingConfiguration.getSasCodeFolder());
			txtSASCodeFolder.setToolTipText(Resources.getString("ServerConfigurationProperties.Text.SAS.Code.Folder.ToolTipText.txt"));
			// When a code folder and a workspace server are already configured, the folder is
			// copied into the new configuration and validated at once, and a valid folder is
			// locked by disabling the field. The existing code folder must be non-null because
			// length() is called on it.
			if (this.existingConfiguration.getSasCodeFolder().length() > 0 && this.existingConfiguration.getWorkspaceServer() != null)
			{
				// take over the configured SAS Code Folder and lock the
				// field once it has been validated
				newConfiguration.setSasCodeFolder(txtSASCodeFolder.getText().trim());

				ValidationContext isSASCodeFolderValid = isSASCodeFolderValid();
				if (isSASCodeFolderValid.isValid())
				{
					txtSASCodeFolder.setEnabled(false);
				}
			}

			// Selecting all text means the first keystroke replaces the old value.
			txtSASCodeFolder.selectAll();
			txtModelDataRootFolder = new Text(this, SWT.BORDER);
			txtModelDataRootFolder.setText(this.existingConfiguration.getModelDataRootFolder());
			txtModelDataRootFolder.setToolTipText(Resources.getString("ServerConfigurationProperties.Text.Model.Data.Folder.ToolTipText.txt"));
			txtModelDataRootFolder.selectAll();

			this.setLayout(new FormLayout());

			FormAttachment attachRightContent = new FormAttachment(100, -9);

			FormData data = new FormData();
			data.top = new FormAttachment(1, 9);
			data.left = new FormAttachment(lblSASCodeFolder, 3);
			data.right = attachRightContent;
			txtSASCodeFolder.setLayoutData(data);

			data = new FormData();
			data.top = data.top = new FormAttachment(txtSASCodeFolder, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel;
			lblSASCodeFolder.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtSASCodeFolder, 10, 9);
			data.left = new FormAttachment(lblModelDataRootFolderName, 3);
			data.right = attachRightContent;
			txtModelDataRootFolder.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtModelDataRootFolder, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel;
			lblModelDataRootFolderName.setLayoutData(data);

			txtSASCodeFolder.setFocus();
		}

		/**
		 * Checks an edited folder field. An empty code folder shows a message; a missing one asks
		 * whether to create it, comparing the answer with IDialogConstants.CANCEL_ID and YES_ID;
		 * an existing one is stored in the new configuration. A model data root edit is stored
		 * trimmed without checks. Service failures are logged and rethrown.
		 */
		protected void valueChanged(Widget widget) throws ProfitabilityManagementException
		{
			SasWorkspaceService service = new SasWorkspaceService(metadataServer);
			try
			{
				if (widget.equals(txtSASCodeFolder))
				{
					String folder = ((Text) widget).getText().trim();
					// check if the folder is empty
					if (folder.length() == 0)
					{
						String errorText = Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_EmptyFolder.txt");
						MessageBox msgBox = new MessageBox(this.getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.APPLICATION_MODAL);
						msgBox.setMessage(errorText);
						msgBox.setText(Resources.getString("ServerConfigurationProperties.txt"));
						msgBox.open();
					}
					else
					{
						boolean bFolderExists = service.folderExists(folder);
						if (!bFolderExists)
						{
							String errorText = MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_FolderContent.ERROR_SASCodeFolderDoesnotExist.fmt"), folder);
							MessageBox msgBox = new MessageBox(this.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO | SWT.CANCEL | SWT.APPLICATION_MODAL);
							msgBox.setMessage(errorText + "\r\n\r\n" + Resources.getString("ServerConfigurationProperties.Page_FolderContent.CreateConfirmation.txt"));
							msgBox.setText(Resources.getString("ServerConfigurationProperties.txt"));
							int dlgResult = msgBox.open();
							if (dlgResult == IDialogConstants.CANCEL_ID)
							{
								txtSASCodeFolder.forceFocus();
								txtSASCodeFolder.setFocus();
							}
							else if (dlgResult == IDialogConstants.YES_ID)
							{
								// create the folder
								service.createFolder(folder);
							}
						}
						else
						{
							// store the SAS code folder
							newConfiguration.setSasCodeFolder(folder);
						}
					}
				}
				else if (widget.equals(txtModelDataRootFolder))
				{
					newConfiguration.setModelDataRootFolder(((Text) widget).getText().trim());
				}
			} catch (ProfitabilityManagementException e)
			{
				log.error(e);
				throw e;
			}
		}

		protected void displayBrowseButton(FocusEvent e, boolean display)
		{
		}

		/**
		 * Stores the trimmed text as the code folder when it is non-empty; empty text leaves the
		 * stored value unchanged. The widget must be a Text because it is cast.
		 */
		protected void updateValue(Widget widget)
		{
			String folder = "";
			folder = ((Text) widget).getText().trim();
			if (folder.length() > 0)
			{
				newConfiguration.setSasCodeFolder(folder);
			}
		}

		private static Page_Folders INSTANCE = null;

		private Text txtSASCodeFolder;
		private Text txtModelDataRootFolder;

		/**
		 * Two platform line separators, used to leave a blank line between message parts.
		 */
		private static final String LINE_SEPARATOR = System.getProperty("line.separator") + System.getProperty("line.separator");

		private static final Log log = LogFactory.getLog(ServerConfigurationProperties.class);
	}

	/**
	 * Third tab: edits the metadata folder path for information maps and the option to separate
	 * maps by model names. Typing is steered toward forward-slash paths, and validation asks the
	 * metadata service whether the path resolves to a tree.
	 */
	private final class Page_Metadata extends Composite implements IDialogPage
	{

		private IServerConfiguration existingConfiguration;
		private IServerConfiguration newConfiguration;

		/**
		 * @param parent
		 * @param style
		 */
		public Page_Metadata(Composite parent, int style)
		{
			super(parent, style);
		}

		/**
		 * @param parent
		 * @param existingConfiguration
		 * @param newConfiguration
		 */
		public Page_Metadata(Composite parent, IServerConfiguration configuration, IServerConfiguration newConfiguration, IServer metadataServer)
		{
			super(parent, SWT.NONE);
			initialize(configuration, newConfiguration, metadataServer);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#getControl()
		 */
		public Control getControl()
		{
			return (this);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#isValid()
		 */
		public ValidationContext isValid()
		{
			// Rejects an empty path, then asks the metadata service for the tree at the trimmed
			// path. A null tree means the path does not resolve, and a service exception becomes
			// the error text.
			String errorText = "";
			ValidationContext isValid = ValidationContext.Valid;
			if (txtInformationMapsMetadataFolderName.getText().length() == 0)
			{
				errorText = Resources.getString("ServerConfigurationProperties.Page_MetadataContent.ERROR_EmptyModelMetadataText.txt");
				isValid = ValidationContext.Error(txtInformationMapsMetadataFolderName, errorText);
				return isValid;
			}
			else
			{
				IMetadataService metadataService = metadataServer.getMetadataService();
				try
				{
					MetadataTree tree = metadataService.getTree(txtInformationMapsMetadataFolderName.getText().trim());
					if (tree == null)
					{
						errorText = MessageFormat.format(Resources.getString("ServerConfigurationProperties.Page_MetadataContent.ERROR.Invalid.InfoMap.Path.fmt"), txtInformationMapsMetadataFolderName.getText().trim());
						isValid = ValidationContext.Error(txtInformationMapsMetadataFolderName, errorText);
						return isValid;
					}
				} catch (ProfitabilityManagementException e)
				{
					return ValidationContext.Error(txtInformationMapsMetadataFolderName, e.getMessage());
				}
			}
			return (ValidationContext.Valid);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ralnoro.solutions.profitability.client.interfaces.IDialogPage#commitChanges()
		 */
		public void commitChanges()
		{
			// Runs only after isValid has passed, so the text is non-empty; one trailing slash is
			// dropped, so "/Shared/Maps/" becomes "/Shared/Maps".
			String metaPath = txtInformationMapsMetadataFolderName.getText().trim();
			if (metaPath.charAt(metaPath.length() - 1) == '/')
			{
				metaPath = metaPath.substring(0, metaPath.length() - 1);
			}
			newConfiguration.setInformationMapsMetadataFolder(metaPath);
			newConfiguration.setSeparateMapsViaModelNames(checkBoxUseModelNamesToSeparateData.getSelection());
		}

		private void initialize(IServerConfiguration existingConfiguration, IServerConfiguration newConfiguration, IServer metadataServer)
		{
			this.existingConfiguration = existingConfiguration;
			this.newConfiguration = newConfiguration;
			this.metadataServer = metadataServer;

			lblInformationMapsMetadataFolderName = new Label(this, SWT.NONE);
			lblInformationMapsMetadataFolderName.setText(Resources.getString("ServerConfigurationProperties.Page_MetadataContent.labelInformationMapsFolderName.txt"));
			int largestLabelInPixel = lblInformationMapsMetadataFolderName.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

			txtInformationMapsMetadataFolderName = new Text(this, SWT.BORDER);
			// Limits input to 255 characters.
			txtInformationMapsMetadataFolderName.setTextLimit(255);
			if (this.existingConfiguration != null)
			{
				txtInformationMapsMetadataFolderName.setText(this.existingConfiguration.getInformationMapsMetadataFolder());
			}

			// Keeps the path slash-separated while typing. A '/' right after another '/' is
			// swallowed. A backslash is always swallowed and replaced by '/', unless the caret
			// already follows a '/'. For example, typing a, backslash, b yields "a/b", and typing
			// a second slash after "a/" leaves "a/".
			txtInformationMapsMetadataFolderName.addKeyListener(new KeyListener()
			{
				public void keyPressed(KeyEvent e)
				{
					switch (e.character)
					{
						case '/':
							e.doit = (!IsPriorSlash());
							break;
						case '\\':
							e.doit = false;
							if (!IsPriorSlash())
							{
								txtInformationMapsMetadataFolderName.insert("/");
							}
							break;
					}
				}

				public void keyReleased(KeyEvent e)
				{
					// When a key other than Ctrl is released while only Ctrl is held, such as
					// Ctrl+V, the whole text is normalized through valueChanged and selected.
					if (e.stateMask == SWT.CONTROL && e.keyCode != SWT.CONTROL)
					{
						bCTRLPressed = true;
						txtInformationMapsMetadataFolderName.setText(valueChanged(((Text) e.widget).getText()));
						txtInformationMapsMetadataFolderName.selectAll();
					}
				}

				private boolean IsPriorSlash()
				{
					// Treats the start of the selection as the caret position; at position 0 there
					// is no previous character.
					int pos = txtInformationMapsMetadataFolderName.getSelection().x;
					return (pos > 0 && txtInformationMapsMetadataFolderName.getText().charAt(pos - 1) == '/');
				}
			});

			checkBoxUseModelNamesToSeparateData = new Button(this, SWT.CHECK);
			checkBoxUseModelNamesToSeparateData.setText(Resources.getString("ServerConfigurationProperties.Page_MetadataContent.BoxIncludeModelInName.txt"));
			// The checkbox starts from the existing configuration's setting.
			checkBoxUseModelNamesToSeparateData.setSelection(this.existingConfiguration.getSeparateMapsViaModelNames());

			this.setLayout(new FormLayout());

			FormAttachment attachRightContent = new FormAttachment(100, -9);

			FormData data = new FormData();
			data.top = new FormAttachment(1, 9);
			data.left = new FormAttachment(lblInformationMapsMetadataFolderName, 3);
			data.right = attachRightContent;
			txtInformationMapsMetadataFolderName.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(txtInformationMapsMetadataFolderName, 3, SWT.TOP);
			data.left = new FormAttachment(0, 9);
			data.width = largestLabelInPixel;
			lblInformationMapsMetadataFolderName.setLayoutData(data);

			data = new FormData();
			data.top = new FormAttachment(lblInformationMapsMetadataFolderName, 18);
			data.right = attachRightContent;
			data.left = new FormAttachment(0, 9);
			checkBoxUseModelNamesToSeparateData.setLayoutData(data);
		}

		/**
		 * Normalizes the path only when the key handler has set bCTRLPressed. Backslashes become
		 * '/', a leading '/' is added if missing, and "//" is replaced by "/". For example,
		 * "Shared\Maps" becomes "Shared/Maps" and then "/Shared/Maps". The flag is reset at the
		 * end, so a later call without Ctrl returns the text unchanged.
		 */
		protected String valueChanged(String text)
		{
			System.out.println("Page_Metadata.valueChanged():: Value of bCTRLPRessed = " + bCTRLPressed);
			if (text.length() > 0)
			{
				if (bCTRLPressed)
				{
					if (text.indexOf("\\") >= 0)
					{
						text = text.replace('\\', '/');
					}
					if (text.charAt(0) != '/')
					{
						text = '/' + text;
					}
					if (text.startsWith("\\"))
					{
						text = '/' + text;
					}
					if (text.indexOf("//") >= 0)
					{
						text = text.replace("//", "/");
					}
				}
			}
			bCTRLPressed = false;
			return text;
		}

		/**
		 * This page's own server reference, set in initialize and used by isValid.
		 */
		private IServer metadataServer = null;

		private Label lblInformationMapsMetadataFolderName;
		private Text txtInformationMapsMetadataFolderName;
		private Button checkBoxUseModelNamesToSeparateData;

		/**
		 * Set by the Ctrl key-release handler just before valueChanged and cleared by
		 * valueChanged.
		 */
		private boolean bCTRLPressed = false;
	}
}
