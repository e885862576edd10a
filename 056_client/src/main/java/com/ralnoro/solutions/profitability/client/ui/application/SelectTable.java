/*
 * Shows a dialog in which the user picks one physical table from the library tree of a chosen
 * metadata repository. The constructor loads the repositories from the server's metadata service
 * and fixes a default repository. createDialogArea then builds the controls and either reopens the
 * last used repository and library through SelectLastRepositoryAndLibrary or fills the tree from
 * the default repository. Each tree selection change re-derives selectedTable, records its library
 * as last used and enables OK only while a table is selected. A button opens a popup list of
 * repositories whose choice rebuilds the tree, and the dialog size is kept in a static field
 * shared by all instances.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.SelectLastRepositoryAndLibrary;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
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
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Pick a table.
 */
public class SelectTable extends Dialog {

	/**
	 * Runs initialize before any shell exists; a failure is reported through ExceptionHandler and
	 * the dialog object is still returned, with the fields initialize would set possibly left
	 * unset.
	 */
	public SelectTable(Shell shell, IServer aServer) {
		super(shell);
		try {
			initialize(aServer);
		} catch (ProfitabilityManagementException e) {
			// The message joins the open-error text and the details text, and the exception is
			// passed separately.
			final StringBuffer buffer = new StringBuffer();
			buffer.append(Resources.getString("SelectTable.Open.ERROR.txt")); //$NON-NLS-1$
			buffer.append(Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
			ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
		}
	}

	/**
	 * Writes straight to the current shell, and createDialogArea sets its own title, so a text set
	 * before the dialog area is built is replaced.
	 */
	public void setShellText(String anShellText) { 
		getShell().setText(anShellText);
	}
	
	/**
	 * Each element must implement IPhysicalTableReference, since the tree filter casts every one.
	 * The filter reads this field whenever it runs, so references set before open already hide
	 * tables when the tree is first filled.
	 */
	public void setExcludeTables(Collection anExcludedTables) {
		excludedTables = anExcludedTables;
	}
	
	/**
	 * Holds whatever the last assignSelectedTable call found: the chosen table after OK, but after
	 * Cancel it still reflects the last tree selection, or null.
	 */
	public PhysicalTable getSelectedTable() {
		return selectedTable;
	}

	@Override
	public boolean close() {
		// The size is stored in the static windowSize, which getInitialSize returns for the next
		// SelectTable opened.
		windowSize = getShell().getSize();
		return super.close();
	}

	protected Control createDialogArea(Composite parent) {
		
		getShell().setText(Resources.getString("SelectTable.txt")); //$NON-NLS-1$
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(), PhysicalTable.class, 1) );
		// The minimum of 360x260 is smaller than the default initial size of 360x320, so the user
		// can shrink the dialog somewhat.
		getShell().setMinimumSize(ShellSize_Minimum);
		
		final Composite container = (Composite)super.createDialogArea(parent);
		
		// Repository Label
		final Label labelRepository = new Label(container, SWT.NONE);
		labelRepository.setText(Resources.getString("SelectTable.labelRepository.txt")); //$NON-NLS-1$
		int largestLabelInPixels;
		// -1 is SWT.DEFAULT, so this is the label's preferred width, used below to place the
		// repository name to its right.
		largestLabelInPixels = labelRepository.computeSize(-1,-1).x;
		
		// Selected Repository Image
		labelSelectedRepository = new ImageTextLabel(container, SWT.NONE);
		labelSelectedRepository.setImage(ItemImages.getImagePath(Repository.class, 1));
		
		// Button: select repository
		btnSelectRepository = new Button(container, SWT.PUSH);

		btnSelectRepository.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage()); //$NON-NLS-1$
		btnSelectRepository.addSelectionListener(new SelectionListener() {

			// Default selection goes to the same handler, so every activation of the button opens
			// the repository popup.
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				selectRepository();
			}});

		// Label: available tables
		final Label labelAvailableTables = new Label(container, SWT.NONE);
		labelAvailableTables.setText(Resources.getString("SelectTable.labelAvailableTables.txt")); //$NON-NLS-1$

		// Tree: available tables
		treeAvailableTables = new TreeViewer(container);
		// Non-table nodes always pass. A PhysicalTable is hidden when any excluded reference
		// matches it, and with an empty exclusion list nothing is checked.
		treeAvailableTables.addFilter(new ViewerFilter() {

			public boolean select(Viewer aViewer, Object aParentElement, Object anElement) {
			
				if ( ! excludedTables.isEmpty() && anElement instanceof PhysicalTable ) {
					PhysicalTable aTable = (PhysicalTable)anElement;

					// A reference that is missing or points to another table is skipped; the first
					// one matching aTable hides it. Excluding A and B hides those two while C
					// stays visible.
					for (Iterator anIter = excludedTables.iterator(); anIter.hasNext(); ) {
						IPhysicalTableReference aRef = (IPhysicalTableReference)anIter.next();
						try {
							if ( aRef.isTableMissing() || ! aRef.isSameTable(aTable) )
								continue;
						} catch (ProfitabilityManagementException anException) {
							// A failing comparison logs the error and hides the table rather than
							// showing it.
							log.error(anException);
							return false;
						}
						return false;
					}
				}
				
				return true;
						
			}} );
		final TreeColumn treeCol = new TreeColumn(treeAvailableTables.getTree(), SWT.LEFT);
		treeCol.setData("name"); //$NON-NLS-1$
		
		// Tree listeners
		treeAvailableTables.getTree().addMouseListener(new MouseListener() {

			// Double-click goes through buttonPressed(OK), so it closes the dialog only when onOk
			// finds a selected table; on a library node it does nothing.
			public void mouseDoubleClick(MouseEvent e) {
				buttonPressed(Dialog.OK);
			}

			public void mouseDown(MouseEvent e) {
				// Column 0 is repacked on each mouse down so its width follows the nodes shown
				// since the last pack.
				FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
			}

			public void mouseUp(MouseEvent e) {
			}
		});
		treeAvailableTables.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				refreshCommandButtons();
			}});

		// Prefill trees and label
		try {
			// When a last library was stored, prefillTree reopens it and sets preFilled; otherwise
			// the tree is filled here from the repository chosen in initialize.
			prefillTree();
			if ( ! preFilled && selectedRepository != null )
				refreshSelectedRepository();
		} catch (ProfitabilityManagementException e) {
			final StringBuffer buffer = new StringBuffer();
			buffer.append(Resources.getString("SelectTable.Open.ERROR.txt")); //$NON-NLS-1$
			buffer.append(Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
			ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
			// On failure the error is shown and the container is returned before the form layout
			// below is applied.
			return container;
		}

		
		// Create layout and controls placement.
		
		final FormLayout layout = new FormLayout();
		container.setLayout(layout);
		
		// Each attachment is a percentage of the container plus a pixel offset: 9 px from the top
		// and left, 9 px from the right and 3 px from the bottom.
		final FormAttachment outerMarginTL = new FormAttachment( 0, 9); 
		final FormAttachment outerMarginR  = new FormAttachment(100,-9);
		final FormAttachment outerMarginB  = new FormAttachment(100,-3);

		FormData data;
		// The label's preferred width plus 9 px; an 80 px label gets its right edge at x = 89.
		final int largestLabelPlus6 = largestLabelInPixels + 9; 
		
		data = new FormData();
		data.left   = outerMarginTL;
		data.right  = new FormAttachment(0, largestLabelPlus6);
		data.top    = new FormAttachment(0, 12);
		labelRepository.setLayoutData(data);

		data = new FormData();
		data.right  = new FormAttachment(labelRepository, 303);
		data.left   = new FormAttachment(labelRepository, 3);
		data.top    = outerMarginTL;
		// Top at 9 px and bottom at 31 px make this row 22 px high.
		data.bottom = new FormAttachment(0, 31);
		labelSelectedRepository.setLayoutData(data);

		data = new FormData();
		data.top    = outerMarginTL;
		data.bottom = new FormAttachment(0, 31);
		data.left   = new FormAttachment(labelSelectedRepository, 3);
		// The left edge sits 3 px and the right edge 25 px past the name label's right edge, so
		// the button is 22 px wide, square with the 22 px row.
		data.right  = new FormAttachment(labelSelectedRepository, 25, SWT.RIGHT);
		btnSelectRepository.setLayoutData(data);

		data = new FormData();
		data.left   = outerMarginTL;
		data.right  = outerMarginR;
		data.top    = new FormAttachment(labelSelectedRepository, 9);
		labelAvailableTables.setLayoutData(data);

		data = new FormData();
		data.left   = outerMarginTL;
		data.right  = outerMarginR;
		data.top    = new FormAttachment(labelAvailableTables, 3);
		// The tree takes the remaining height, from 3 px under its label to 3 px above the bottom
		// edge.
		data.bottom = outerMarginB;
		treeAvailableTables.getTree().setLayoutData(data);
		
		return container;
	}
	
	/**
	 * Runs only when both a last repository and a last library are stored. Redraw is switched off
	 * while the tree is expanded and restored in finally, so a failure still repacks the column,
	 * re-enables drawing and sets preFilled before the exception reaches createDialogArea.
	 */
	private void prefillTree() throws ProfitabilityManagementException {

		if ( SelectLastRepositoryAndLibrary.getLastUsedRepository() == null ||
			SelectLastRepositoryAndLibrary.getLastUsedLibrary() == null )
			return;
		selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
		refreshSelectedRepository();
		try {
			treeAvailableTables.getControl().setRedraw(false);
			SelectLastRepositoryAndLibrary.openLastUsedRepositoryAndLibrary(treeAvailableTables);
		} finally {
			FormUtil.packTreeColumn(treeAvailableTables.getTree(),0);
			treeAvailableTables.getControl().setRedraw(true);
			preFilled = true;
		}

	}
	
	protected void createButtonsForButtonBar(final Composite aParent) {
		createButton(aParent, OK, Resources.getString("SelectTable.btnOK.txt"), true); //$NON-NLS-1$
		createButton(aParent, CANCEL, Resources.getString("SelectTable.btnCancel.txt"), false); //$NON-NLS-1$
		// Dialog builds the button bar after the dialog area, so a table already selected by the
		// prefill enables OK right away.
		refreshCommandButtons();
	}
	
	@Override
	protected void buttonPressed(int anButtonId) {
		// OK closes only when onOk finds a table; otherwise the dialog stays open with its return
		// code unchanged. Other button ids are ignored.
		switch (anButtonId) {
		case OK: if ( onOk() ) {
					setReturnCode(anButtonId);
					close();
				}
				 break;
		case CANCEL: setReturnCode(anButtonId);
					 close();
					 break;
		}
	}
	
	protected Point getInitialSize() {
		// Returns the shared static Point: 360x320 at first, then the size recorded by the last
		// close.
		return windowSize;
	}

	private void initialize(IServer aServer) throws ProfitabilityManagementException {
		
		// The style must be set before the shell is created, which Dialog does on open.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
		final IMetadataService service = aServer.getMetadataService();
		// This collection is also the input of the repository popup.
		repositories = service.getRepositories();
		// The last used repository is kept as the default. Without one, the first repository becomes
		// the default and is recorded as last used. A later prefill depends only on whether a last
		// library was stored.
		selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
		if ( selectedRepository == null ) {
			// The first repository of the collection becomes the default, so at least one
			// repository is expected.
			selectedRepository = (Repository)repositories.iterator().next();
			SelectLastRepositoryAndLibrary.setLastUsedRepository(selectedRepository);
		}
		
	}

	private void selectRepository() {

		// Open a popup with repositories
		
		final Control aControl = labelSelectedRepository;
		// Maps the label's bounds from its parent's coordinates to display coordinates, so the
		// popup opens over the repository name.
		final Rectangle popupRect = getShell().getDisplay().map(aControl.getParent(), null, aControl.getBounds());
		final PopupTable popup = new PopupTable(getShell());
		
		// listeners
		
		popup.addPreparePopupListener(new IGenericListener() {

			public void handleEvent(IGenericEvent event) {
				// Preselects the current repository. The viewer is assigned later in this method,
				// but this listener only runs when the popup prepares, after that assignment.
				repositoryPopupViewer.setSelection(new StructuredSelection(selectedRepository));
			}});
		popup.addSelectedListener(new IGenericListener() {

			public void handleEvent(IGenericEvent event) {
				
				// retrieve and process selection
				final IStructuredSelection selected = (IStructuredSelection)repositoryPopupViewer.getSelection();
				// The comparison is by identity; an empty selection or the current repository
				// changes nothing.
				if ( selected != null && ! selected.isEmpty() && selectedRepository != selected.getFirstElement()) {
					
					selectedRepository = (Repository)selected.getFirstElement();
					SelectLastRepositoryAndLibrary.setLastUsedRepository(selectedRepository);
					try {
						refreshSelectedRepository();
					} catch (ProfitabilityManagementException e) {
						StringBuffer buffer = new StringBuffer();
						buffer.append(Resources.getString("SelectTable.Refresh.Selected.Repository.ERROR.txt")); //$NON-NLS-1$
						buffer.append(Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$
						ExceptionHandler.showPMException(getShell(), buffer.toString(), e);
					}
					
				}
				
			}});

		// table
		
		Table table = popup.getTable();
		table.setLinesVisible(false);

		TableColumn nameColumn = new TableColumn(table, SWT.LEFT);
		nameColumn.setText("Name"); //$NON-NLS-1$
		// The column is 3 px narrower than the name label the popup covers.
		nameColumn.setWidth(aControl.getBounds().width-3);
		nameColumn.setData("name"); //$NON-NLS-1$
 
		// viewer
		
		repositoryPopupViewer = new TableViewer(table);
		repositoryPopupViewer.setContentProvider(new TreeContent());
		TreeLabels labels = new TreeLabels((String)nameColumn.getData());
		repositoryPopupViewer.setLabelProvider(labels);
		repositoryPopupViewer.setInput(repositories);
		
		// open
		
		popup.open(popupRect);
		
	}
	
	private void refreshSelectedRepository() throws ProfitabilityManagementException {
			
		labelSelectedRepository.setText(selectedRepository.getName());
		
		// Maps each metadata node class to the property names given to TreeContent: "subTrees" and
		// "tables" for MetadataTree, "tables" for SASLibrary.
		Map hierarchy = new HashMap();
		hierarchy.put(MetadataTree.class, new String[] {"subTrees", "tables"}); //$NON-NLS-1$ //$NON-NLS-2$
		hierarchy.put(SASLibrary.class,"tables"); //$NON-NLS-1$
	
		TreeContent content = new TreeContent(hierarchy);
		// Content and label providers are replaced on every call, along with the input, so the
		// whole tree is rebuilt for the new repository.
		treeAvailableTables.setContentProvider(content);
		
		TreeLabels treeLabels = new TreeLabels(new HashMap(), new String[] {"name"}); //$NON-NLS-1$
		treeAvailableTables.setLabelProvider(treeLabels);
  
		// A new list is built from the libraries folder to serve as the tree input.
		Collection input = new ArrayList();
		input.addAll(selectedRepository.getLibrariesFolder());
		treeAvailableTables.setInput(input);
		// Level 2 shows the top-level nodes together with their direct children.
		treeAvailableTables.expandToLevel(2);
		FormUtil.packTreeColumn(treeAvailableTables.getTree(),0);
		
	}
	
	private void refreshCommandButtons() {
		try {
			assignSelectedTable();
			Button ok = getButton(OK);
			// The OK button is null while the tree is being filled, because the button bar is
			// created after the dialog area.
			if ( ok != null ) {
				ok.setEnabled(selectedTable != null);
			}
		} catch (Exception e) {
			log.error(e);
			System.out.println("SelectTable.refreshCommandButtons()"); //$NON-NLS-1$
		}
	}
	
	private boolean assignSelectedTable() {
				
		// Cleared first, so a selection holding no table disables OK and leaves getSelectedTable
		// null.
		selectedTable = null;
		IStructuredSelection selected = (IStructuredSelection)treeAvailableTables.getSelection();
		if ( selected == null || selected.isEmpty() ) {
			return false;
		}

		// The first PhysicalTable in the selection wins, and its library is stored as last used on
		// every selection change, not only on OK.
		for (Iterator anIter = selected.iterator(); anIter.hasNext();) {
			Object item = anIter.next();
			if ( item instanceof PhysicalTable ) {
				selectedTable = (PhysicalTable)item;
				SelectLastRepositoryAndLibrary.setLastUsedLibrary(selectedTable.getSasLibrary());
				break;
			}
		}
		
		// Returns true only when a table was found, so onOk fails for a selection with no table.
		return selectedTable != null;
		
	}
	
	private boolean onOk() {
		// Re-derives the table from the current selection, so OK uses the selection at the moment
		// it is pressed.
		boolean assigned = assignSelectedTable();
		return assigned;
		
	}
	
	private ImageTextLabel labelSelectedRepository;
	private Button btnSelectRepository;
	private TreeViewer treeAvailableTables;
	/**
	 * Created anew each time the repository popup opens and read by that popup's listeners.
	 */
	private StructuredViewer repositoryPopupViewer;
	private Collection repositories;
	private Repository selectedRepository;
	private PhysicalTable selectedTable = null;
	private Collection excludedTables = new ArrayList();
	/**
	 * Set by prefillTree, even when reopening the last library fails.
	 */
	private boolean preFilled = false;
	
	/**
	 * Static, so the size recorded by one dialog's close is shared by every later instance.
	 */
	private static Point windowSize = new Point(360,320);
	private static final Point ShellSize_Minimum  = new Point(360,260);
	
	private static final Log log = LogFactory.getLog(SelectTable.class);

}
