/*
 * Runs a five-page wizard dialog that builds one new Model, which WizardImpl creates and hands to
 * every page. Each page wraps a content panel that commits its widget values into that shared
 * Model and then refreshes the page message and the dialog buttons. Pressing Next on the first
 * page prefills the analysis table name and the default folder names from the chosen model name.
 * Finish is offered only when canFinish accepts the Model's fields, and performFinish then checks
 * the server for an existing folder or analysis table before it lets the dialog close. The caller
 * reads the result through getModel.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AnalysisTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog shell for the new-model wizard; it sizes itself to fit the first page and adds a prefill
 * step when leaving the first page.
 */
public class ModelNew extends WizardDialog {

	public ModelNew(Shell parentShell, IServer server) {
		// The wizard needs the dialog so performFinish can jump back to an invalid page, so the
		// link is set right after the superclass has stored the wizard.
		super(parentShell, new WizardImpl(server));
		((WizardImpl)getWizard()).setDialog(this);
	}
	
	public Model getModel()
	{
		// Returns the Model the pages have been editing, whether or not Finish was pressed.
		return ((WizardImpl)getWizard()).getModel();
	}
	
	@Override
	public int getShellStyle() {
		// Returns a fixed SWT style bit mask in place of the inherited dialog style.
		return 68720;
	}

	@Override
		protected void configureShell(Shell newShell) {
			super.configureShell(newShell);
			newShell.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources
					.getString("Application.ModelNew.image")).createImage());
			// Uses the shared window size, which createContents may have enlarged, and never lets
			// the user shrink the shell below the fixed minimum.
			newShell.setSize(windowSize);
			newShell.setMinimumSize(ShellSize_Minimum);
			FormUtil.centerShellOnParent(getParentShell(), newShell);
		}

	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// Must run after super.createContents, which creates the starting page's controls and so
		// the first page's content panel.
		Point calculatedSize = ((WizardImpl)getWizard()).pageInformation.content.getCalculatedSize();
		// Grows each dimension to fit the page but never shrinks it: a calculated size of 620x400
		// gives a window of 620x460.
		windowSize.x = Math.max(windowSize.x, calculatedSize.x);
		windowSize.y = Math.max(windowSize.y, calculatedSize.y);
		parent.getShell().setSize(windowSize);
		return control;
	}
	
	@Override
	protected void nextPressed()
	{
		IWizardPage current = getCurrentPage();
		// The prefill runs each time Next leaves the first page, so a changed name refreshes the
		// later pages' defaults.
		if (current instanceof Page_Information)
		{
			WizardImpl wizard = (WizardImpl) getWizard();
			try {
				wizard.prefillFromModelName();
			} catch (ProfitabilityManagementException e) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString("ModelProperties.Commit.Changes.ERROR.txt"));
				buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
				// The error is only reported; the move to the next page below still happens.
				ExceptionHandler.showPMException(getShell(), buffer.toString(), e); 
			}
			
		}
		super.nextPressed();
	}

	/**
	 * Being static, any enlargement made by createContents carries over to later ModelNew dialogs
	 * in the same JVM.
	 */
	private static Point windowSize = new Point(580, 460);

	private final static Point ShellSize_Minimum = new Point(580, 460);

	/**
	 * Wizard that owns the new Model, the list of existing models used for name checks, and the
	 * five pages, all sharing that one Model.
	 */
	public static class WizardImpl extends Wizard {
		/**
		 * Set by the ModelNew constructor; performFinish uses it to show the page holding an
		 * invalid field.
		 */
		private WizardDialog dialog;
		private IServer server;
		/**
		 * Models already on the server, read once in initialize and passed to pages for
		 * duplicate-name and default-folder checks.
		 */
		private Collection models;
		private Model model;
		private Page_Information pageInformation;
		private Page_AnalysisTable pageAnalysis;
		private Page_DataLocation pageDataLocation;
		private Page_BehaviorTable pageBehaviorTable;
		private Page_DimensionTables pageDimensionTables;
		
		public WizardImpl(IServer server) {
			initialize(server);
		}

		public Model getModel()
		{
			return model;
		}
		
		@Override
		public boolean performFinish() {
			// Validate Server Folder doesn't already exist
			ValidationContext valid = ValidationContext.Valid;
			WizardPage invalidPage = null;
			
			// Check if Server Folder already exists, if it does spit the dummy!
			SasWorkspaceService service = new SasWorkspaceService(server);
			try {
				// A server folder that already exists is reported against the folder field on the
				// data location page.
				if (service.folderExists(model.getServerFolder()))
				{
					valid = ValidationContext.Error(pageDataLocation.getServerFolderControl(), Resources.getString("ModelNew.WizardImpl.Error.ServerFolderExists.txt"));
					invalidPage = pageDataLocation;
				}
			} catch (ProfitabilityManagementException e) {
				// A failure while asking the server is reported against the same field with its
				// own message, so Finish is refused.
				valid = ValidationContext.Error(pageDataLocation.getServerFolderControl(), Resources.getString("ModelNew.WizardImpl.Error.FileServiceError.txt"));
				invalidPage = pageDataLocation;
			}
			
			// Check that Analysis table doesnt already exist
			if (valid.isValid())
			{
				try {
					if (PhysicalTable.doesTableExist(server, model.getAnalysisTable().getSasLibrary(), model.getAnalysisTable().getSasTableName()))
					{
						valid = ValidationContext.Error(pageAnalysis.getOutputNameControl(), Resources.getString("ModelNew.WizardImpl.Error.AnalysisTableExists.txt"));
						invalidPage = pageAnalysis;
					}
				} catch (Exception e) {
					// Any exception during the lookup is treated like an existing table, and the
					// cause is logged.
					valid = ValidationContext.Error(pageAnalysis.getOutputNameControl(), Resources.getString("ModelNew.WizardImpl.Error.AnalysisTableExists.txt"));
					invalidPage = pageAnalysis;
         _log.error(Resources.getString("ModelNew.WizardImpl.Error.AnalysisTableExists.txt"), e);
				}
			}
			
			// Show error dialog if anything has gone wrong
			if (!valid.isValid())
			{
				valid.showError(getShell());
				if (invalidPage != null)
				{
					// Moves the dialog to the page holding the bad field and then focuses that
					// field, in that order, so the control is visible when it gets focus.
					dialog.showPage(invalidPage);
					valid.setFocus();
				}
				return false;
			}
			
			return true;	
		}

		@Override
		public boolean canFinish() {
			try {
				// The checks are ordered so the analysis table is tested for null before its
				// libraries and name are read.
				if (model.getName().length() <= 0)
					return false;
				else if (model.doesModelNameExist(model.getName(), models))
					return false;
				else if (model.getTimeDimension() == null)
					return false;
				else if (model.getAnalysisTable() == null)
					return false;
				else if (model.getAnalysisTable().getSasLibrary() == null)
					return false;
				else if (model.getAnalysisTable().getOutputLibrary() == null)
					return false;
				else {
					SASLibrary library = model.getAnalysisTable().getSasLibrary();
					// A library marked not assigned blocks Finish, for the source library and then
					// for the output library.
					if (library.getNotAssigned())
						return false;
					else {
						SASLibrary outputLibrary = model.getAnalysisTable().getOutputLibrary();
						if (outputLibrary.getNotAssigned())
							return false;
						else {
							String tableName = model.getAnalysisTable().getSasTableName();
							if (tableName.length() <= 0)
								return false;
							else if (!Character.isLetter(tableName.charAt(0)))
								return false;
							else if (!AnalysisTable.isNameValid(tableName))
								return false;
						}
					}
				}
				
			} catch (ProfitabilityManagementException e) {
				StringBuilder buffer = new StringBuilder();
				buffer.append(Resources.getString("ModelProperties.Commit.Changes.ERROR.txt"));
				buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
				ExceptionHandler.showPMException(getShell(), buffer.toString(), e); 
				return false;
			}
			
			return true;
		}

		protected void setDialog(WizardDialog dialog) {
			this.dialog = dialog;
		}
		
		/**
		 * Copies values derived from the current model name into the analysis and data location
		 * pages; both pages must already have created their controls.
		 */
		protected void prefillFromModelName() throws ProfitabilityManagementException
		{
			pageAnalysis.setAnalysisName(model);
			pageDataLocation.setDefaultFolderNames(model, models);
		}
		
		private void initialize(IServer server) {
			this.server = server;
			
			// Reads the existing models first, because the first page needs them for its
			// duplicate-name check.
			ModelService service = new ModelService(server);
			try {
				models = service.getAllModels();
			}
			catch (Exception ex)
			{
				// Server errors of the application's own type get the detailed exception view;
				// anything else gets a plain message box with the localized message.
				if (ex instanceof ProfitabilityManagementException)
				{
					ExceptionHandler.showPMException(getShell(), Resources.getString("ModelNew.Error.ReadModelListException.txt"), (ProfitabilityManagementException)ex);
				}
				else
				{
					MessageBox msg = new MessageBox(getShell());
					msg.setText(Application.getInstance().getWindowTitle());
					msg.setMessage(Resources.getString("ModelNew.Error.ReadModelListException.txt") + "\n\n" + ex.getLocalizedMessage());
					msg.open();
				}
				
				// After reporting the error the wizard is disposed, and the lines below still run.
				dispose();
			}			
			model = new Model();
			model.setName(Resources.getString("ModelNew.DefaultName.txt"));
			// Starts with an empty analysis table so the pages and canFinish can read its fields
			// without a null check.
			model.setAnalysisTable(new AnalysisTable(model, "", "", "", ""));
			
			setWindowTitle(Resources.getString("ModelNew.WizardImpl.txt"));
			setDefaultPageImageDescriptor(Application.imageDescriptorFromPlugin(Resources.getString("ModelNew.WizardImpl.Banner.image")));
			
			// Pages are added in the order they are shown; every page gets the same Model
			// instance.
			pageInformation = new Page_Information(server, model, models);
			addPage(pageInformation);
			pageAnalysis = new Page_AnalysisTable(server, model);
			addPage(pageAnalysis);
			pageDataLocation = new Page_DataLocation(server, model);
			addPage(pageDataLocation);
			pageBehaviorTable = new Page_BehaviorTable(server, model);
			addPage(pageBehaviorTable);
			pageDimensionTables = new Page_DimensionTables(server, model);
			addPage(pageDimensionTables);
		}
	}

	/**
	 * First page: general model settings such as the name, shown through a content panel shared
	 * with the model properties dialog.
	 */
	private static class Page_Information extends WizardPage {
		public static final String PageId = "Information";

		private IServer server;
		private Model model;
		private Collection models;
		/**
		 * Created in createControl, so it is null until the page's controls exist.
		 */
		private Page_Information.PageContent content;
		
		public Page_Information(IServer server, Model model, Collection models)
		{
			super(Page_Information.PageId);
			this.server = server;
			this.model = model;
			this.models = models;
			setTitle(Resources.getString("ModelNew.Page_Information.Title.txt"));
			setDescription(Resources.getString("ModelNew.Page_Information.Description.txt"));
		}

		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, server, model, models, this);

			// Layout components
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			// Content is inset 9 pixels from the top, left and right edges and stretched to the
			// bottom.
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);

			setControl(container);
		}
		
		@Override
		public boolean canFlipToNextPage() {
			// Next is enabled only when the content reports the exact Valid context, not just any
			// valid result.
			return super.canFlipToNextPage()
					&& content.isValid() == ValidationContext.Valid;
		}
		
		@Override
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				Text txtName = (Text)content.getNameControl();	
				// Selects the whole name so typing replaces it, then gives it focus.
				txtName.setSelection(0, txtName.getText().length());
				txtName.setFocus();;
			}
		}

		/**
		 * Adapter that ties the general model properties panel to this wizard page.
		 */
		private static class PageContent extends
				ModelProperties.Page_GeneralContent {
			private WizardPage page;

			public PageContent(Composite parent, IServer server,
					Model selected, Collection models, WizardPage page) {
				super(parent, server, selected, models);
				this.page = page;
				// Runs once at construction so the Model and page message reflect the initial
				// values.
				updatePageStatus();
			}
			
			public Control getNameControl()
			{
				return txtName;
			}
			
			@Override
			protected void updatePageStatus() {
				// Pushes widget values into the Model first, so the validation and button state
				// that follow see the latest input.
				commitChanges();
				updateErrorMessage();
				
				// No page is current yet while the constructor runs, so buttons are updated only
				// once the dialog shows a page.
				if (page.getWizard().getContainer().getCurrentPage() != null)
				   	page.getWizard().getContainer().updateButtons();
			}

			private void updateErrorMessage() {
				// Writes the validation result into this page's message area.
				isValid().setPageMessage(page);
			}
		}
	}

	/**
	 * Second page: the analysis table's library, output library and table name.
	 */
	private static class Page_AnalysisTable extends WizardPage {
		public static final String PageId = "AnalysisTable";

		private IServer server;
		private Model model;
		private Page_AnalysisTable.PageContent content;

		public Page_AnalysisTable(IServer server, Model model) {
			super(Page_AnalysisTable.PageId);
			this.server = server;
			this.model = model;
			setTitle(Resources.getString("ModelNew.Page_AnalysisTable.Title.txt"));
			setDescription(Resources.getString("ModelNew.Page_AnalysisTable.Description.txt"));
		}

		/**
		 * Used by performFinish to focus the table name when that table already exists.
		 */
		public Control getOutputNameControl()
		{
			return content.getOutputNameControl();
		}
		
		/**
		 * Called from prefillFromModelName to set the table name from the model.
		 */
		public void setAnalysisName(Model model)
		{
			content.setAnalysisName(model);
		}
		
		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, server, model, this);
			
			// Layout components
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);
			
			setControl(container);
		}
		
		@Override
		public boolean canFlipToNextPage() {
			return super.canFlipToNextPage()
					&& content.isValid() == ValidationContext.Valid;
		}

		public AnalysisTable getAnalysisTable()
		{
			// Returns null and is not called here.
			return null;
		}
		
		@Override
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				// Selects the whole table name so typing replaces it, then gives it focus.
				Text txtName = (Text)content.getOutputNameControl();	
				txtName.setSelection(0, txtName.getText().length());
				txtName.setFocus();;
			}
		}

		/**
		 * Adapter that ties the analysis table properties panel to this wizard page.
		 */
		private static class PageContent extends ModelProperties.Page_AnalysisTableContent {
			private WizardPage page;

			public PageContent(Composite parent, IServer server,
					Model selected, WizardPage page) {
				super(parent, server, selected);
				this.page = page;
				updatePageStatus();
			}
			
			public Control getOutputNameControl()
			{
				// The text field for the table name, used for focus and selection.
				return txtTableName;
			}
			
			@Override
			protected void updatePageStatus() {
				// Commits first, then validates and updates buttons, as on the other pages.
				commitChanges();
				updateErrorMessage();
				
				if (page.getWizard().getContainer().getCurrentPage() != null)
				   	page.getWizard().getContainer().updateButtons();
			}

			private void updateErrorMessage() {
				isValid().setPageMessage(page);
			}
		}
	}

	/**
	 * Third page: server and metadata folders for the new model.
	 */
	private static class Page_DataLocation extends WizardPage {
		public static final String PageId = "DataLocation";

		private IServer server;
		private Model model;
		private Page_DataLocation.PageContent content;

		public Page_DataLocation(IServer server, Model model) {
			super(Page_DataLocation.PageId);
			this.server = server;
			this.model = model;
			setTitle(Resources.getString("ModelNew.Page_DataLocation.Title.txt"));
			setDescription(Resources.getString("ModelNew.Page_DataLocation.Description.txt"));
		}

		/**
		 * Used by performFinish to focus the server folder when it already exists on the server.
		 */
		public Control getServerFolderControl()
		{
			return content.getServerFolderControl();
		}
		
		public Control getMetadataFolderControl()
		{
			return content.getMetadataFolderControl();
		}
		
		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, server, model, this);
			
			// Layout components
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);

			setControl(container);
		}
		
		@Override
		public boolean canFlipToNextPage() {
			// Next requires both folder names to be non-empty; see PageContent.canFlipToNextPage.
			return super.canFlipToNextPage()
					&& content.canFlipToNextPage();
		}
		
		/**
		 * Called from prefillFromModelName; may throw if defaults cannot be computed from the
		 * server.
		 */
		public void setDefaultFolderNames(Model model, Collection models) throws ProfitabilityManagementException
		{
			content.setDefaultFolderNames(model, models);
		}

		@Override
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				Text txtServerFolder = (Text)content.getServerFolderControl();	
				// Selects the whole server folder so typing replaces it, then gives it focus.
				txtServerFolder.setSelection(0, txtServerFolder.getText().length());
				txtServerFolder.setFocus();;
			}
		}

		private static class PageContent extends
				ModelProperties.Page_DataLocationContent {
			private WizardPage page;

			public PageContent(Composite parent, IServer server,
					Model selected, WizardPage page) {
				super(parent, server, selected);
				this.page = page;
				updatePageStatus();
				// Both folder fields are enabled here so the new model's folders can be typed in.
				txtServerFolder.setEnabled(true);
				txtMetadataFolder.setEnabled(true);
				try {
					// Fills default folder names at creation; a failure is shown to the user and
					// the page still opens.
					setDefaultFolderNames(model);
				} catch (ProfitabilityManagementException e) {
					StringBuffer buffer = new StringBuffer();
					buffer.append(Resources.getString("ModelProperties.Initiliaze.ERROR.txt"));
					buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
					ExceptionHandler.showPMException(getShell(), buffer.toString(), e); 
				}
			}
			
			public Control getServerFolderControl()
			{
				return txtServerFolder;
			}
			
			public Control getMetadataFolderControl()
			{
				return txtMetadataFolder;
			}
			
			public boolean canFlipToNextPage()
			{
				// Checks the Model rather than the widgets, which is correct because
				// updatePageStatus commits every change first.
				return model.getServerFolder().length() > 0
				&& model.getMetadataFolder().length() > 0;
			}
			
			@Override
			protected void updatePageStatus() {
				commitChanges();
				updateErrorMessage();
				
				if (page.getWizard().getContainer().getCurrentPage() != null)
				   	page.getWizard().getContainer().updateButtons();
			}

			private void updateErrorMessage() {
				isValid().setPageMessage(page);
			}
		}
	}
	
	/**
	 * Fourth page: choosing the behavior table through a select button.
	 */
	private static class Page_BehaviorTable extends WizardPage {
		public static final String PageId = "BehaviorTable";

		private IServer server;
		private Model model;
		private Page_BehaviorTable.PageContent content;

		public Page_BehaviorTable(IServer server, Model model) {
			super(Page_BehaviorTable.PageId);
			this.server = server;
			this.model = model;
			setTitle(Resources.getString("ModelNew.Page_BehaviorTable.Title.txt"));
			setDescription(Resources.getString("ModelNew.Page_BehaviorTable.Description.txt"));
		}

		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, server, model, this);

			// Layout components
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);

			setControl(container);
		}
		
		@Override
		public boolean canFlipToNextPage() {
			// The content always allows Next, so only the inherited page checks apply.
			return super.canFlipToNextPage()
					&& content.canFlipToNextPage();
		}
		
		@Override
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				// Gives focus to the select button each time the page is shown and prints whether
				// focus was taken.
				boolean b = content.getSelectButtonControl().setFocus();
				System.out.println(b);
			}
		}


		private static class PageContent extends
				ModelProperties.Page_BehaviorTableContent {
			private WizardPage page;

			public PageContent(Composite parent, IServer server,
					Model selected, WizardPage page) {
				super(parent, server, selected);
				this.page = page;
				updatePageStatus();
			}
			
			public boolean canFlipToNextPage()
			{
				// No field on this page blocks moving on.
				return true;
			}
			
			public Control getSelectButtonControl()
			{
				return btnSelectTable;
			}
			
			@Override
			protected void updatePageStatus() {
				commitChanges();
				updateErrorMessage();
				
				if (page.getWizard().getContainer().getCurrentPage() != null)
				   	page.getWizard().getContainer().updateButtons();
			}

			private void updateErrorMessage() {
				isValid().setPageMessage(page);
			}
		}
	}
	

	/**
	 * Fifth page: adding dimension tables to the Model.
	 */
	private static class Page_DimensionTables extends WizardPage {
		public static final String PageId = "Dimensions";

		private IServer server;
		private Model model;
		private Page_DimensionTables.PageContent content;

		public Page_DimensionTables(IServer server, Model model) {
			super(Page_DimensionTables.PageId);
			this.server = server;
			this.model = model;
			setTitle(Resources.getString("ModelNew.Page_DimensionTables.Title.txt"));
			setDescription(Resources.getString("ModelNew.Page_DimensionTables.Description.txt"));
		
		}

		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);

			content = new PageContent(container, server, model, this);

			// Layout components
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);

			setControl(container);
		}
		
		@Override
		public boolean canFlipToNextPage() {
			return super.canFlipToNextPage()
					&& content.canFlipToNextPage();
		}
		
		@Override
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				content.getAddButtonControl().setFocus();
				// Refreshes the dimension list each time the page is shown so it reflects changes
				// made on earlier pages.
				content.refreshDimensions();
			}
		}

		private static class PageContent extends
				ModelProperties.Page_DimensionTablesContent {
			private WizardPage page;

			public PageContent(Composite parent, IServer server,
					Model selected, WizardPage page) {
				super(parent, server, selected);
				this.page = page;
				updatePageStatus();
			}
			
			public boolean canFlipToNextPage()
			{
				// No field on this page blocks moving on.
				return true;
			}
			
			public Control getAddButtonControl()
			{
				return btnAdd;
			}
			
			
			@Override
			protected void updatePageStatus() {
				commitChanges();
				updateErrorMessage();
				
				if (page.getWizard().getContainer().getCurrentPage() != null)
				   	page.getWizard().getContainer().updateButtons();
			}

			private void updateErrorMessage() {
				isValid().setPageMessage(page);
			}
		}
	}
	
	/**
	 * Logger for lookup failures during performFinish.
	 */
	private static final Log _log = LogFactory.getLog(ModelNew.class); 
}
