/*
 * Runs a three-page modal wizard that builds a new TransactionTableGroup for the workspace's
 * active model. The pages are a name page, a page for picking a physical table from a metadata
 * repository tree, and a page listing that table's columns. All three pages share the one group
 * instance created in WizardImpl.initialize, so edits made on any page are visible to the other
 * pages and to canFinish. The dialog intercepts Next on the table page to push the chosen
 * PhysicalTable into the columns page. The last used repository and library are held in
 * SelectLastRepositoryAndLibrary so the tree can reopen where it was left.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.SelectLastRepositoryAndLibrary;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * This class is the entry point for adding new transaction table groups to the model.
 * <p>The class uses wizard pages to solicit the required information.</p>
 */
public class TransactionTableGroupNew extends WizardDialog {

	public TransactionTableGroupNew(Shell parentShell, IWorkspaceManager workspaceManager) {
		// The wizard is built before the dialog's own constructor runs, so the workspace manager
		// must already have an active model and a server at this point.
		super(parentShell, new WizardImpl(workspaceManager));
	}

	/**
	 * performFinish changes nothing, so this returns the same mutated group whether Finish or
	 * Cancel was pressed; the dialog's return code tells the two apart.
	 */
	public TransactionTableGroup getTransactionTableGroup() { return ((WizardImpl) getWizard()).getTransactionTableGroup(); }

	/**
	 * @see Window#getShellStyle()
	 */
	public int getShellStyle() {
		// The dialog is resizable and maximizable, and it blocks input to every other window of
		// the application until it closes.
		return SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL;
	}

	/**
	 * @see Window#configureShell(Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Set the image
		ImageDescriptor img = Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("TablesWorkspace.TransactionArea.NewTransactionTableGroup.image"));
		newShell.setImage(img.createImage());
		// windowSize sets the starting size and ShellSize_Minimum stops the user shrinking it
		// below that size; the shell is centred only after sizing, so centring uses the final
		// dimensions.
		newShell.setSize(windowSize);
		newShell.setMinimumSize(ShellSize_Minimum);
		FormUtil.centerShellOnParent(getParentShell(), newShell);
	}



	/**
	 * @see WizardDialog#nextPressed()
	 */
	protected void nextPressed() {
		// The selection page's table is pushed into the columns page before the base class
		// switches pages, so the column rows are filled by the time that page becomes visible.
		IWizardPage currentPage = getCurrentPage();
		if (currentPage instanceof Page_SelectTable) {
			try {
				prefillColumnPage((Page_SelectTable) currentPage);
			} catch (ProfitabilityManagementException e) {
				ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionTableGroupNew.Page_SelectTable.Initialize.ERROR.txt"), e);
			}
		}
		// This still runs when prefilling failed: the error is shown, but the wizard moves on to a
		// columns page that was not refreshed.
		super.nextPressed();
	}

	/**
	 * Acts only when the page after the selection page is Page_Columns and the chosen table
	 * differs from the last one pushed. Going Back and then Next with the same table therefore
	 * keeps any edits on the columns page instead of rebuilding its rows.
	 */
	private void prefillColumnPage(Page_SelectTable currentPage) throws ProfitabilityManagementException {
		IWizardPage nextPage = currentPage.getNextPage();
		if (nextPage instanceof Page_Columns) {
			PhysicalTable selected = currentPage.getSelectedTable();
			// This compares references, so an equal but distinct PhysicalTable object counts as a
			// new selection and rebuilds the rows.
			if (selected != priorSelectedTable) {
				Page_Columns nextColumnsPage = (Page_Columns) nextPage;
				nextColumnsPage.setPhysicalTable(selected);
				priorSelectedTable = selected;
			}
		}
	}
	/**
	 * Holds the last table pushed into the columns page; it stays null until the first successful
	 * Next from the selection page.
	 */
	PhysicalTable priorSelectedTable = null;
	
	
	// Static fields for the class
	private static Point windowSize = new Point(580, 420);
	/**
	 * The minimum equals the starting size, so the dialog opens at the smallest size it allows.
	 */
	private static final Point ShellSize_Minimum = new Point(580, 420);


	/**
	 * Owns the shared group and fixes the page order; the pages hold references to the same group
	 * and write into it directly.
	 */
	public static class WizardImpl extends Wizard {

		public WizardImpl(IWorkspaceManager workspaceManager) {
			
			initialize(workspaceManager);
		}

		public TransactionTableGroup getTransactionTableGroup() { return transactionTableGroup; }

		public boolean performFinish() {
			// Returning true lets the dialog close; the pages have already written everything into
			// the group, so nothing is committed here.
			return true;
		}
		
		/**
		 * @see Wizard#canFinish()
		 */
		public boolean canFinish() {
			// Finish is enabled only when the name is non-empty, doesNameExist reports no clash
			// for it, and the group holds at least one column. For example, a group with the
			// default name and no columns yet stays disabled until the columns page commits at
			// least one column.
			return transactionTableGroup.getName().length() > 0
				&& !transactionTableGroup.doesNameExist(transactionTableGroup.getName())
				&& !transactionTableGroup.getColumns().isEmpty();
		}
		
		private void initialize(IWorkspaceManager workspaceManager) {
			// The group is created and given its model before any page exists, because each page's
			// constructor receives this exact instance.
			transactionTableGroup = new TransactionTableGroup();
			transactionTableGroup.setModel(workspaceManager.getActiveModel());
			transactionTableGroup.setName(Resources.getString("TransactionTableGroupNew.DefaultName.txt"));
			
			setWindowTitle(Resources.getString("TransactionTableGroupNew.WizardImpl.txt"));
			setDefaultPageImageDescriptor(Application.imageDescriptorFromPlugin(Resources.getString("TransactionTableGroupNew.WizardImpl.Banner.image")));

			//Add pages
			addPage(new Page_Information(workspaceManager, transactionTableGroup));
			// prefillColumnPage relies on this order, with Page_Columns directly after
			// Page_SelectTable; reordering the pages would silently stop the column prefill.
			addPage(new Page_SelectTable(workspaceManager, transactionTableGroup));
			addPage(new Page_Columns(workspaceManager, transactionTableGroup));
		}
		
		
		private TransactionTableGroup transactionTableGroup;
	}


	/**
	 * This defines the class for the wizard page.
	 */
	private static class Page_Information extends WizardPage {

		/**
		 * Used as the JFace page name.
		 */
		public static final String PageId = "Information";
		
		public Page_Information(IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup) {
			super(PageId);
			this.workspaceManager = workspaceManager;
			this.transactionTableGroup = transactionTableGroup;
			setTitle(Resources.getString("TransactionTableGroupNew.Page_Information.Title.txt"));
			setDescription(Resources.getString("TransactionTableGroupNew.Page_Information.Description.txt"));
		}

		/**
		 * @see WizardPage#createControl(Composite)
		 */
		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);
			// The content fills the container with a 9-pixel margin at the top, left and right,
			// and no margin at the bottom.
			content = new PageContent(container, workspaceManager, transactionTableGroup, this);
			container.setLayout(new FormLayout());
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			content.setLayoutData(data);
			setControl(container);
		}

		/**
		 * @see WizardPage#canFlipToNextPage()
		 */
		public boolean canFlipToNextPage() {
			// Next is blocked while the page shows an error-type message, which updateErrorMessage
			// sets from the content's validation.
			return super.canFlipToNextPage()
				&& getMessageType() != IMessageProvider.ERROR;
		}	

		/**
		 * @see WizardPage#setVisible(boolean)
		 */
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				// The whole name is selected when the page appears, so typing replaces the default
				// name.
				Text txtName = (Text) content.getNameControl();
				txtName.setSelection(0, txtName.getText().length());
				txtName.setFocus();
			}
		}



		// The below defines the class for the Content area of the page
		private static class PageContent extends TransactionTableGroupProperties.Page_GeneralContent {

			public PageContent(Composite parent, IWorkspaceManager workspaceManager, TransactionTableGroup selected, WizardPage page) {
				super(parent, workspaceManager, selected);
				// page must be set before updatePageStatus runs, because that method reads the
				// page's wizard and container.
				this.page = page;
				updatePageStatus();
			}
			
			public Control getNameControl() { return txtName; }

			/**
			 * @see TransactionTableGroupProperties.Page_GeneralContent#updatePageStatus()
			 */
			protected void updatePageStatus() {
				// Field values are written into the shared group before validation, so canFinish
				// and the later pages see the text as it currently stands.
				commitChanges();
				updateErrorMessage();
				// Before the first page has been shown the container has no current page; the
				// check skips the button refresh in that case.
				if (page.getWizard().getContainer().getCurrentPage() != null) {
					page.getWizard().getContainer().updateButtons();
				}
			}

			private void updateErrorMessage() {
				// isValid yields a status that sets both the message text and its type on the
				// page; canFlipToNextPage then reads that type.
				isValid().setPageMessage(page);
			}

			private WizardPage page;
			
		}
		
		
		// The below defines the fields for the class
		private IWorkspaceManager workspaceManager;
		private TransactionTableGroup transactionTableGroup;
		private PageContent content;
	}



	/**
	 * This defines the class for the wizard page.
	 */
	private static class Page_SelectTable extends WizardPage {

		public static final String PageId = "SelectTable";
		
		public Page_SelectTable(IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup) {
			super(PageId);
			this.transactionTableGroup = transactionTableGroup;
			setTitle(Resources.getString("TransactionTableGroupNew.Page_SelectTable.Title.txt"));
			setDescription(Resources.getString("TransactionTableGroupNew.Page_SelectTable.Description.txt"));
			// Repositories are loaded when the page is constructed. When none has been remembered,
			// the first repository is chosen and stored; an empty collection makes next() throw
			// NoSuchElementException, which the catch below does not handle.
			IMetadataService service = workspaceManager.getServer().getMetadataService();
			try {
				repositories = service.getRepositories();
				if (SelectLastRepositoryAndLibrary.getLastUsedRepository() == null) {
					selectedRepository = (Repository) repositories.iterator().next();
					SelectLastRepositoryAndLibrary.setLastUsedRepository(selectedRepository);
				} else {
					selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
				}
			} catch (ProfitabilityManagementException e) {
				// After a failure, repositories and selectedRepository stay null, and
				// createControl then skips the refresh unless prefillTree found a remembered
				// repository.
				ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionTableGroupNew.Page_SelectTable.Initialize.ERROR.txt"), e);
			}
		}
		
		
		/**
		 * Returns null until the tree selection contains a PhysicalTable; prefillColumnPage passes
		 * this value straight to the columns page.
		 */
		public PhysicalTable getSelectedTable() throws ProfitabilityManagementException {
			if (selectedTransactionTable != null) {
				return selectedTransactionTable.getPhysicalTable();
			}
			return null;
		}

		
		


		/**
		 * @see WizardPage#createControl(Composite)
		 */
		public void createControl(Composite parent) {
			Composite container = new Composite(parent, SWT.NONE);

			Label labelRepository = new Label(container, SWT.NONE);
			labelRepository.setText(Resources.getString("TransactionTableGroupNew.Page_SelectTable.labelRepository.txt"));

			labelSelectedRepository = new ImageTextLabel(container, SWT.NONE);
			labelSelectedRepository.setImage(ItemImages.getImagePath(Repository.class, 1));
			
			btnSelectRepository = new Button(container, SWT.PUSH);
			// The arrow button opens the repository popup, which is positioned over
			// labelSelectedRepository.
			btnSelectRepository.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
			btnSelectRepository.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) { widgetSelected(e); }
				public void widgetSelected(SelectionEvent e) {
		   			selectRepository();
				} 
			});
			// Available tables label
			Label labelAvailableTables = new Label(container, SWT.NONE);
			labelAvailableTables.setText(Resources.getString("TransactionTableGroupNew.Page_SelectTable.labelAvailableTables.txt"));

			//Tree of available tables
			treeAvailableTables = new TreeViewer(container, SWT.BORDER | SWT.SINGLE);
			TreeColumn treeCol = new TreeColumn(treeAvailableTables.getTree(), SWT.LEFT);
			treeCol.setData("name");
			treeAvailableTables.getTree().addMouseListener(new MouseListener() {
					public void mouseDoubleClick(MouseEvent e) {}
					// The column is repacked on mouse down, so its width follows nodes that were
					// just expanded or collapsed.
					public void mouseDown(MouseEvent e) {FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);}
					public void mouseUp(MouseEvent e) {}});
			treeAvailableTables.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
						PhysicalTable selectedTable = null;
						// The tree allows a single selection, so the loop takes the first
						// PhysicalTable it finds and remembers that table's library. Selecting a
						// folder or library node leaves selectedTable null, which clears the
						// stored selection and disables Next.
						IStructuredSelection selected = (IStructuredSelection) treeAvailableTables.getSelection();
						if (selected != null && !selected.isEmpty()) {
							for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
								Object item = iSelected.next();
								if (item instanceof PhysicalTable) {
									selectedTable = (PhysicalTable) item;
									SelectLastRepositoryAndLibrary.setLastUsedLibrary(selectedTable.getSasLibrary());
									break;
								}
							}
						}
						if (selectedTable != null) {
							// A fresh TransactionTable wraps the chosen table for the group on
							// every change; getSelectedTable later returns the physical table from
							// it.
							TransactionTable table = new TransactionTable(transactionTableGroup, selectedTable);
							selectedTransactionTable = table;
						} else {
							selectedTransactionTable = null;
						}
						// The buttons are refreshed so that canFlipToNextPage is evaluated again
						// against the new selection.
						updatePageStatus();
					}});
			
			try {
				// prefillTree reopens the remembered repository and library and sets preFilled;
				// otherwise the tree is filled from selectedRepository. If loading throws, the
				// tree is left without input.
				prefillTree();
				if (preFilled == false && selectedRepository != null) {
					refreshSelectedRepository();
				}
			} catch (ProfitabilityManagementException e) {
				ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionTableGroupNew.Page_SelectTable.Initialize.ERROR.txt"), e);
			}

			//Set layout of page
			container.setLayout(new FormLayout());
			// Outer Margin
		    FormAttachment outerMarginTL = new FormAttachment(0, 9);
		    FormAttachment outerMarginR = new FormAttachment(100, -9);
		    FormAttachment outerMarginB = new FormAttachment(100, -3);

			// Repository label
			FormData data = new FormData();
			data.left = outerMarginTL;
		    data.top = new FormAttachment(0, 12);
		    // The label's right edge is its own text width plus the 9-pixel margin, so the
		    // selected-repository label starts just after the text.
		    int largestLabelInPixels = labelRepository.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		    data.right = new FormAttachment(0, largestLabelInPixels + 9);
		    labelRepository.setLayoutData(data);

			// Selected Repository label
			data = new FormData();
			// This label spans from 3 to 303 pixels past the repository label, about 300 pixels
			// wide, and from 9 to 31 pixels down the page.
			data.right = new FormAttachment(labelRepository, 303);
			data.left = new FormAttachment(labelRepository, 3);
			data.top = outerMarginTL;
			data.bottom = new FormAttachment(0, 31);
			labelSelectedRepository.setLayoutData(data);
			
			//Select another repository button
			data = new FormData();
			data.top = outerMarginTL;
			data.bottom = new FormAttachment(0, 31);
			data.left = new FormAttachment(labelSelectedRepository, 3);
			// The button starts 3 pixels past the label and ends 25 pixels past the label's right
			// edge, making it about 22 pixels wide.
			data.right = new FormAttachment(labelSelectedRepository, 25, SWT.RIGHT);
			btnSelectRepository.setLayoutData(data);
			

			// label Table
			data = new FormData();
		    data.left = outerMarginTL;
		    data.right = outerMarginR;
			data.top = new FormAttachment(labelSelectedRepository, 9);
			labelAvailableTables.setLayoutData(data);

			//Tree of available tables
			data = new FormData();
		    data.left = outerMarginTL;
		    data.right = outerMarginR;
			data.top = new FormAttachment(labelAvailableTables, 3);
			// Only the tree stretches down to 3 pixels above the bottom edge, so it takes up all
			// extra height when the dialog is resized.
			data.bottom = outerMarginB;
			treeAvailableTables.getTree().setLayoutData(data);
			
			setControl(container);
		}

		private void selectRepository() {
			// The label's bounds are relative to its parent; mapping them to null converts them to
			// display coordinates, so the popup opens exactly over the label.
			Control control = labelSelectedRepository;
			Rectangle popupRect = 
				getShell().getDisplay().map(
					control.getParent(), 
					null, 
					control.getBounds());
			PopupTable popup = new PopupTable(getShell());
			popup.addPreparePopupListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					// Each time the popup prepares, it preselects the current repository so the
					// list opens on it.
					repositoryPopupViewer.setSelection(new StructuredSelection(selectedRepository));
				}});
			popup.addSelectedListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					IStructuredSelection selected = (IStructuredSelection) repositoryPopupViewer.getSelection();
					if (selected != null && !selected.isEmpty()) {
						// The choice replaces selectedRepository, is remembered for the next time
						// the wizard opens, and the table tree is rebuilt from the new repository.
						selectedRepository = (Repository) selected.getFirstElement();
						SelectLastRepositoryAndLibrary.setLastUsedRepository(selectedRepository);
						try {
							refreshSelectedRepository();
						} catch (ProfitabilityManagementException e) {
								ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionTableGroupNew.Page_SelectTable.Initialize.ERROR.txt"), e);
						}
					}
				}});
			Table table = popup.getTable();
			table.setLinesVisible(false);
			TableColumn column1 = new TableColumn(table, SWT.LEFT);
			column1.setText("Name");
			// The column is 3 pixels narrower than the label the popup covers.
			column1.setWidth(labelSelectedRepository.getBounds().width - 3);
			column1.setData("name");
			repositoryPopupViewer = new TableViewer(table);
			repositoryPopupViewer.setContentProvider(new TreeContent());
			TreeLabels labels = new TreeLabels((String) column1.getData());
			repositoryPopupViewer.setLabelProvider(labels);
			// The input is the collection loaded in the constructor; it is null if loading failed
			// there.
			repositoryPopupViewer.setInput(repositories);
			popup.open(popupRect);
		}


		/**
		 * Runs only when both a repository and a library are remembered. Redraw is switched off
		 * while the tree opens to them, and the finally block always restores redraw and sets
		 * preFilled, even if opening throws.
		 */
		private void prefillTree() throws ProfitabilityManagementException {
			if ((SelectLastRepositoryAndLibrary.getLastUsedRepository() != null)
					&& (SelectLastRepositoryAndLibrary.getLastUsedLibrary() != null)) {
				selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
				refreshSelectedRepository();
				try {
					treeAvailableTables.getControl().setRedraw(false);
					SelectLastRepositoryAndLibrary.openLastUsedRepositoryAndLibrary(treeAvailableTables);
				} finally {
					FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
					treeAvailableTables.getControl().setRedraw(true);
					preFilled = true;
				}
			}
		}

		/**
		 * @see WizardPage#setVisible(boolean)
		 */
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				btnSelectRepository.setFocus();
			}
		}

		
		@SuppressWarnings("unchecked")
		private void refreshSelectedRepository() throws ProfitabilityManagementException {
			labelSelectedRepository.setText(selectedRepository.getName());
			Map hierarchy = new HashMap();
			hierarchy.put(MetadataTree.class, new String[]{"subTrees", "tables"});
			hierarchy.put(SASLibrary.class, "tables");
			TreeContent content = new TreeContent(hierarchy);
			treeAvailableTables.setContentProvider(content);
			TreeLabels treeLabels = new TreeLabels(
					new HashMap(),
					new String[]{"name"});
			treeAvailableTables.setLabelProvider(treeLabels);
			Collection root = new ArrayList();
			root.addAll(selectedRepository.getCustomFolders());
			root.addAll(selectedRepository.getLibrariesFolder());
			treeAvailableTables.setInput(root);
			treeAvailableTables.expandToLevel(2);
			FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
		}
			
		/**
		 * @see WizardPage#canFlipToNextPage()
		 */
		public boolean canFlipToNextPage() {
			// Next requires a physical table to be selected in the tree.
			return super.canFlipToNextPage()
				&& selectedTransactionTable != null;
		}	

		/**
		 * Only the buttons are refreshed here; nothing is written into the group until Next
		 * prefills the columns page.
		 */
		private void updatePageStatus() {
			if (getWizard().getContainer().getCurrentPage() != null) {
				getWizard().getContainer().updateButtons();
			}
		}
		
		
		private TransactionTable selectedTransactionTable = null;
		private Collection repositories;
		private Repository selectedRepository;
		private ImageTextLabel labelSelectedRepository;
		private Button btnSelectRepository;
		private StructuredViewer repositoryPopupViewer;

		private TreeViewer treeAvailableTables;
		private boolean preFilled = false;
		
		private TransactionTableGroup transactionTableGroup;
	}



	/**
	 * This defines the class for the wizard page.
	 */	
	private static class Page_Columns extends WizardPage {

		public static final String PageId = "Columns";
		
		public Page_Columns(IWorkspaceManager workspaceManager, TransactionTableGroup transactionTableGroup) {
			super(PageId);
			this.workspaceManager = workspaceManager;
			this.transactionTableGroup = transactionTableGroup;
			setTitle(Resources.getString("TransactionTableGroupNew.Page_Columns.Title.txt"));
			setDescription(Resources.getString("TransactionTableGroupNew.Page_Columns.Description.txt"));
		}

		/**
		 * @see WizardPage#createControl(Composite)
		 */
		public void createControl(Composite parent) {

			Composite container = new Composite(parent, SWT.NONE);
			container.setLayout(new FormLayout());
			//Create the content
			FormData data = new FormData();
			data.top = new FormAttachment(0, 9);
			data.bottom = new FormAttachment(100, 0);
			data.left = new FormAttachment(0, 9);
			data.right = new FormAttachment(100, -9);
			// Unlike the name page, the layout is set before the content is created, with the same
			// 9-pixel margins.
			content = new PageContent(container, workspaceManager, transactionTableGroup, this);
			content.setLayoutData(data);
			setControl(container);
		}

		/**
		 * @see WizardPage#canFlipToNextPage()
		 */
		public boolean canFlipToNextPage() {
			// As the last page it has no next page, so the base check is false in any case; Finish
			// is governed by WizardImpl.canFinish.
			return super.canFlipToNextPage()
				&& content.canFlipToNextPage();
		}	
		
		/**
		 * This method updates the columns on the page from the given physical table.
		 */
		public void setPhysicalTable(PhysicalTable physicalTable) throws ProfitabilityManagementException {
			content.setPhysicalTable(physicalTable);
		}

		/**
		 * @see WizardPage#setVisible(boolean)
		 */
		public void setVisible(boolean visible) {
			super.setVisible(visible);
			if (visible) {
				((Table)content.getTableControl()).setSelection(0);
				content.getTableControl().setFocus();
			}
		}

		
		// Defines the class for the contents of the page
		private static class PageContent extends TransactionTableGroupProperties.Page_ColumnsContent {
			public PageContent(Composite parent, IWorkspaceManager workspaceManager, TransactionTableGroup selected, WizardPage page) {
				super(parent, workspaceManager, selected);
				this.page = page;
				updatePageStatus();
			}
			
			
			/**
			 * This method updates the columns on the page from the given physical table.
			 */
			public void setPhysicalTable(PhysicalTable physicalTable) throws ProfitabilityManagementException {
				// The old rows are dropped, and the new columns are collected in a TreeMap so that
				// they are added in the sorted order of the keys addNewTableColumns assigns.
				tableRows.clear();
				SortedMap sortedRows = new TreeMap();
				addNewTableColumns(sortedRows, physicalTable, true);
				Iterator iRow = sortedRows.values().iterator();
				while (iRow.hasNext()) {
					tableRows.add(iRow.next());
				}
				refreshColumnTable();
				// Commits the new rows into the group right away, so canFinish can see the columns
				// as soon as the page opens.
				updatePageStatus();
			}
			
			
			/**
			 * Returns whether the group has at least one column.
			 */
			public boolean canFlipToNextPage() {
				// Reads the group rather than the row list, so it reflects only what commitChanges
				// has already written.
				return !transactionTableGroup.getColumns().isEmpty();
			}


			/**
			 * Returns the table control listing the columns.
			 */
			public Control getTableControl() { return tblColumns; }
			
			
			/**
			 * Updates the status of the page by validating all fields.  Issues errors if appropriate.
			 */
			protected void updatePageStatus() {
				try {
					commitChanges();
				} catch (ProfitabilityManagementException e) {
					// On a failed commit the error is shown, and the return skips both the message
					// update and the button refresh.
					ExceptionHandler.showPMException(getShell(), Resources.getString("TransactionTableGroupProperties.PageColumns.CommitChanges.ERROR.txt"), e);
					return;
				}
				updateErrorMessage();
				if (page.getWizard().getContainer().getCurrentPage() != null) {
					page.getWizard().getContainer().updateButtons();
				}
			}

			private void updateErrorMessage() {
				// The validation status sets the page message shown for this page's content.
				isValid().setPageMessage(page);
			}
			
			private WizardPage page;
		}
		
		
		// Below defines the fields for the class
		private IWorkspaceManager workspaceManager;
		private TransactionTableGroup transactionTableGroup;
		private PageContent content;
	}
}
