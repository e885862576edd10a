/*
 * A modal JFace dialog that lets the user pick physical tables from a metadata repository and
 * wraps each one in a new DimensionTable, which the caller reads through getSelectedTables once
 * the dialog closes. The constructor loads the repositories from the server's metadata service and
 * picks the first one. createDialogArea then either reopens the last-used repository and library
 * or loads that default into the left tree. A viewer filter keeps tables out of the tree when they
 * are already chosen, already used by the caller's dimensions or the model's time dimension, or
 * have no usable first column. Add, Remove and Remove All change the shared selectedTables set,
 * then refresh both viewers so the filter runs again and refreshCommandButtons re-enables the
 * controls.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.SelectLastRepositoryAndLibrary;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
 * Resizable, maximizable dialog whose size is remembered across instances through the static
 * windowSize field.
 */
public class DimensionTableNew
   extends Dialog {
   
   /**
    * Model the new DimensionTable objects are bound to; its time dimension is also excluded from
    * the available tables.
    */
   private Model model;
   
   /**
    * selectedDimensions holds the caller's existing DimensionTable objects and is used only by the
    * tree filter, so their tables cannot be picked twice. On an initialization failure the error
    * is shown and close() is called; before the dialog opens the shell is null, so close() skips
    * saving the size.
    */
   public DimensionTableNew(Shell parentShell, IServer server, Model model, Collection selectedDimensions) {
      super(parentShell);
      
      this.server = server;
      try {
         initialize(model, selectedDimensions);
      } catch (ProfitabilityManagementException e) {
         ExceptionHandler.showPMException(getShell(), Resources.getString("DimensionTableNew.Initialize.ERROR.txt"), e);
         close();
      }
   }
   
   /**
    * Returns the live set the dialog edits, not a copy, so it reflects Add and Remove as they
    * happen. It is empty if nothing was added.
    */
   public Collection getSelectedTables() {
      return selectedTables;
   }
   
   /**
    * @see org.eclipse.jface.window.Window#close()
    */
   public boolean close() {
      // Stores the current shell size in the static windowSize before the shell is disposed, so
      // the next dialog of this type opens at the same size through getInitialSize.
      Shell shell = getShell();
      if (shell != null)
         DimensionTableNew.windowSize = shell.getSize();

      return super.close();
   }

   /**
    * Called by Dialog before the button bar is created, so the OK button does not exist yet while
    * this runs. That is why refreshCommandButtons checks every button for null.
    */
   protected Control createDialogArea(Composite parent) {
      getShell().setText(Resources.getString("DimensionTableNew.txt"));
      getShell().setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("TablesWorkspace.DimensionArea.NewDimensionTable.image")).createImage());
      getShell().setMinimumSize(ShellSize_Minimum);
      
      Composite container = (Composite) super.createDialogArea(parent);
      {
         Label labelRepository = new Label(container, SWT.NONE);
         labelRepository.setText(Resources.getString("DimensionTableNew.labelRepository.txt"));
         
         // Natural width of the repository label, later used as its fixed layout width.
         int largestLabelInPixels = labelRepository.computeSize(-1, -1).x;
         
         labelSelectedRepository = new ImageTextLabel(container, SWT.NONE);
         labelSelectedRepository.setImage(ItemImages.getImagePath(Repository.class, 1));
         
         btnSelectRepository = new Button(container, SWT.PUSH);
         btnSelectRepository.setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
         
         btnSelectRepository.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
               selectRepository();
            }
         });
         
         Label labelAvailableTables = new Label(container, SWT.NONE);
         labelAvailableTables.setText(Resources.getString("DimensionTableNew.labelAvailableTables.txt"));
         
         treeAvailableTables = new TreeViewer(container);
         // The filter runs for every element on each tree refresh, so adding or removing a table
         // hides or reshows it immediately. Non-table elements such as folders and libraries
         // always pass. Any metadata exception is logged and hides the table rather than failing
         // the refresh.
         treeAvailableTables.addFilter(new ViewerFilter() {
            public boolean select(Viewer viewer, Object parentElement, Object element) {
               if (element instanceof PhysicalTable) {
                  PhysicalTable table = (PhysicalTable) element;
                  for (Iterator iSelected = selectedTables.iterator(); iSelected.hasNext();) {
                     DimensionTable selected = (DimensionTable) iSelected.next();
                     if (selected.isSameTable(table))
                        return false;
                  }
                  
                  // A caller dimension whose table is missing is skipped, so its table can be
                  // offered again.
                  for (Iterator iDimension = selectedDimensions.iterator(); iDimension.hasNext();) {
                     DimensionTable selected = (DimensionTable) iDimension.next();
                     try {
                        if (!selected.isTableMissing() &&  (selected.isSameTable(table)))
                           return false;
                     } catch (ProfitabilityManagementException e) {
                        log.error(e);
                        return false;
                     }
                  }
                  
                  // tables without columns or with a numeric first column are hidden
                  try {
                     Iterator iColumns = table.getColumns().iterator();
                     if (!iColumns.hasNext() || ((Column) iColumns.next()).getSasColumnType().equals("N"))
                        return false;
                  } catch (ProfitabilityManagementException e) {
                     log.error(e);
                     return false;
                  }
                  
                  // Hides the table already used by the model's time dimension, unless that
                  // dimension's table is missing.
                  try {
                     DimensionTable timeDimension = model.getTimeDimension();
                     if (!timeDimension.isTableMissing() && timeDimension.isSameTable(table))
                        return false;
                  } catch (ProfitabilityManagementException e) {
                     log.error(e);
                     return false;
                  }
               }
               return true;
            }
         });
         TreeColumn treeCol = new TreeColumn(treeAvailableTables.getTree(), SWT.LEFT);
         treeCol.setData(NAME_COLUMN_KEY);
         
         // A double-click adds the selected tables, the same as the Add button. Each mouse press
         // re-packs column 0 so the column width follows nodes that have just been expanded.
         treeAvailableTables.getTree().addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent e) {
               addSelectedDimensionTable();
            }

            public void mouseDown(MouseEvent e) {
               FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
            }

            public void mouseUp(MouseEvent e) {
            }
            
         });
         
         treeAvailableTables.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
               refreshCommandButtons();
            }
            
         });
         
         // This runs before the command buttons are created, so selection events fired while the
         // last-used path is opened reach refreshCommandButtons with null buttons, which it skips.
         try {
            prefillTree();
         } catch (ProfitabilityManagementException e) {
            ExceptionHandler.showPMException(container.getShell(), Resources.getString("DimensionTableNew.Initialize.ERROR.txt"), e);
            close();
         }
         
         // Minimum width for the middle button column. Each button's natural width can only
         // enlarge it, and the final value sets the gap between the two lists.
         int largestButtonInPixels = 90;
         
         btnAdd = new Button(container, SWT.PUSH);
         btnAdd.setText(Resources.getString("DimensionTableNew.btnAdd.txt"));
         largestButtonInPixels = Math.max(largestButtonInPixels, btnAdd.computeSize(-1, -1).x);
         
         btnAdd.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
               addSelectedDimensionTable();
            }
         });
         btnAddAll = new Button(container, SWT.PUSH);
         btnAddAll.setText(Resources.getString("DimensionTableNew.btnAddAll.txt"));
         largestButtonInPixels = Math.max(largestButtonInPixels, btnAddAll.computeSize(-1, -1).x);
         // Add All is hidden and has no listener, but it keeps its layout slot, so Remove is still
         // placed below it.
         btnAddAll.setVisible(false);
         
         btnRemove = new Button(container, SWT.PUSH);
         btnRemove.setText(Resources.getString("DimensionTableNew.btnRemove.txt"));
         largestButtonInPixels = Math.max(largestButtonInPixels, btnRemove.computeSize(-1, -1).x);
         
         btnRemove.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
               removeSelectedDimensionTable();
            }
         });
         
         btnRemoveAll = new Button(container, SWT.PUSH);
         btnRemoveAll.setText(Resources.getString("DimensionTableNew.btnRemoveAll.txt"));
         largestButtonInPixels = Math.max(largestButtonInPixels, btnRemoveAll.computeSize(-1, -1).x);
         
         btnRemoveAll.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
               removeAllDimensionTables();
            }
         });
         
         btnPreviewData = new Button(container, SWT.PUSH);
         btnPreviewData.setText(Resources.getString("DimensionTableNew.btnPreviewData.txt"));
         largestButtonInPixels = Math.max(largestButtonInPixels, btnPreviewData.computeSize(-1, -1).x);
         
         btnPreviewData.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
               try {
                  previewInputDimensionTableData();
               } catch (ProfitabilityManagementException e1) {
                  ExceptionHandler.showPMException(btnPreviewData.getShell(), Resources.getString("DimensionTableNew.Preview.Data.ERROR.txt"), e1);
               }
            }
         });
      
         Label labelSelectedTables = new Label(container, SWT.NONE);
         labelSelectedTables.setText(Resources.getString("DimensionTableNew.labelSelectedTables.txt"));
         
         // The right-hand list shows selectedTables directly as its input. Because it is the same
         // collection object, calling refresh() is enough after the set changes.
         listSelectedTables = new TableViewer(container);
         TableColumn tableCol = new TableColumn(listSelectedTables.getTable(), SWT.LEFT);
         tableCol.setData(NAME_COLUMN_KEY);
         listSelectedTables.setContentProvider(new TreeContent());
         listSelectedTables.setLabelProvider(new TreeLabels((String) tableCol.getData()));
         listSelectedTables.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
               refreshCommandButtons();
            }
            
         });
         listSelectedTables.setInput(selectedTables);
         
         // When no last-used repository and library were reopened, the tree is loaded from the
         // repository chosen in initialize.
         if (!this.preFilled && this.selectedRepository != null)
            try {
               refreshSelectedRepository();
            } catch (ProfitabilityManagementException e) {
               ExceptionHandler.showPMException(container.getShell(), Resources.getString("DimensionTableNew.Preview.Data.ERROR.txt"), e);
               close();
            }
         
         container.setLayout(new FormLayout());
         
         // The outer margins are 9 px from the top, left and right edges and 3 px from the bottom.
         FormAttachment outerMarginTL = new FormAttachment(0, 9);
         FormAttachment outerMarginR = new FormAttachment(100, -9);
         FormAttachment outerMarginB = new FormAttachment(100, -3);
         FormData data;
         
         data = new FormData();
         data.left   = outerMarginTL;
         data.top = new FormAttachment(0, 12);
         data.bottom = new FormAttachment(0, 31);
         data.width = largestLabelInPixels;
         labelRepository.setLayoutData(data);

         data = new FormData();
         // Both edges attach to the right edge of the repository label, at +3 and +303, so the
         // selected-repository label is 300 px wide.
         data.left   = new FormAttachment(labelRepository, 3);
         data.right  = new FormAttachment(labelRepository, 303);
         data.top    = outerMarginTL;
         data.bottom = new FormAttachment(0, 31);
         labelSelectedRepository.setLayoutData(data);
         
         data = new FormData();
         data.top    = outerMarginTL;
         data.bottom = new FormAttachment(0, 31);
         data.left   = new FormAttachment(labelSelectedRepository, 8);
         // The left edge is 8 px past the selected-repository label and the right edge is aligned
         // 30 px past that label's right edge, so the drop-down button is 22 px wide.
         data.right  = new FormAttachment(labelSelectedRepository, 30, SWT.RIGHT);
         btnSelectRepository.setLayoutData(data);
         
         // The dialog splits at 50%, with half the button column plus a 9 px gap on each side.
         // With the default 90 px, the tree ends 54 px left of centre and the list starts 54 px
         // right of it, leaving 108 px. Take off the 9 px margins on each side and the buttons are
         // 90 px wide.
         FormAttachment attachListRight = new FormAttachment(50, -largestButtonInPixels / 2 - 9);
         FormAttachment attachListLeft = new FormAttachment(50, largestButtonInPixels / 2 + 9);
         
         data = new FormData();
         data.left   = outerMarginTL;
         data.right  = attachListRight;
         data.top    = new FormAttachment(labelSelectedRepository, 9);
         labelAvailableTables.setLayoutData(data);
         
         data = new FormData();
         data.left   = outerMarginTL;
         data.right  = attachListRight;
         data.top    = new FormAttachment(labelAvailableTables, 3);
         data.bottom = outerMarginB;
         treeAvailableTables.getTree().setLayoutData(data);
         
         // Each button fills the space between the two lists, 9 px from the tree and 9 px from the
         // selected list.
         FormAttachment attachBtnLeft = new FormAttachment(treeAvailableTables.getTree(), 9, SWT.RIGHT);
         FormAttachment attachBtnRight = new FormAttachment(listSelectedTables.getTable(), -9, SWT.LEFT);
         
         data = new FormData();
         data.left   = attachListLeft;
         data.right  = outerMarginR;
         data.top    = new FormAttachment(labelSelectedRepository, 9);
         labelSelectedTables.setLayoutData(data);
         
         data = new FormData();
         data.left   = attachListLeft;
         data.right  = outerMarginR;
         data.top    = new FormAttachment(labelSelectedTables, 3);
         data.bottom = outerMarginB;
         listSelectedTables.getTable().setLayoutData(data);
         
         data = new FormData();
         // Aligned 19 px below the top of the tree rather than below another control, so the
         // button stack starts level with the lists.
         data.top    = new FormAttachment(treeAvailableTables.getTree(), 19, SWT.TOP);
         data.right  = attachBtnRight;
         data.left   = attachBtnLeft;
         btnPreviewData.setLayoutData(data);
         
         data = new FormData();
         data.top    = new FormAttachment(btnPreviewData, 9);
         data.right  = attachBtnRight;
         data.left   = attachBtnLeft;
         btnAdd.setLayoutData(data);
         
         data = new FormData();
         data.top    = new FormAttachment(btnAdd, 3);
         data.right  = attachBtnRight;
         data.left   = attachBtnLeft;
         btnAddAll.setLayoutData(data);
         
         data = new FormData();
         data.top    = new FormAttachment(btnAddAll, 9);
         data.right  = attachBtnRight;
         data.left   = attachBtnLeft;
         btnRemove.setLayoutData(data);
         
         data = new FormData();
         data.top    = new FormAttachment(btnRemove, 3);
         data.right  = attachBtnRight;
         data.left   = attachBtnLeft;
         btnRemoveAll.setLayoutData(data);
         
      }
      
      return container;
   }
   
   protected void createButtonsForButtonBar(Composite parent) {
      // The OK button is the default button. It is created disabled-state-neutral, and
      // refreshCommandButtons then enables it only when at least one table is selected.
      createButton(parent, IDialogConstants.OK_ID, Resources.getString("DimensionTableNew.btnOK.txt"), true);
      createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("DimensionTableNew.btnCancel.txt"), false);

      refreshCommandButtons();
   }
   
   /**
    * OK closes only when onOk returns true, and it currently always does. Cancel always closes.
    * Any other id is ignored.
    */
   protected void buttonPressed(int btnId) {
      switch (btnId) {
      case IDialogConstants.OK_ID:
         if (onOk()) {
            setReturnCode(btnId);
            close();
         }
         break;
      case IDialogConstants.CANCEL_ID:
         setReturnCode(btnId);
         close();
         break;
      }
   }
   
   /**
    * Uses the size saved by the last close, or 540 x 360 for the first dialog.
    */
   protected Point getInitialSize() {
      return windowSize;
   }
   
   /**
    * Runs before the shell exists, so setShellStyle still takes effect. It expects the metadata
    * service to return at least one repository, because the first one becomes the default
    * selection.
    */
   private void initialize(Model model, Collection selectedDimensions) throws ProfitabilityManagementException {
      this.model = model;
      this.selectedDimensions = selectedDimensions;

      setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);

      IMetadataService service = server.getMetadataService();
      
      repositories = service.getRepositories();
      
      selectedRepository = (Repository) repositories.iterator().next();
   }
   
   /**
    * Looks at the tree first and uses the last PhysicalTable found in its selection. If there is
    * none, it uses the physical table of the last DimensionTable selected in the right-hand list.
    * If neither list has a table, no preview opens.
    */
   private void previewInputDimensionTableData() throws ProfitabilityManagementException {
      PhysicalTable table = null;
      IStructuredSelection selected = (IStructuredSelection) treeAvailableTables.getSelection();
      if (selected == null)
         selected = (IStructuredSelection) this.listSelectedTables.getSelection();
      
      if (selected != null) {
         for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
            Object item = iSelected.next();
            if (item instanceof PhysicalTable)
               table = (PhysicalTable) item;
         }
      }
      
      if (table == null) {
         selected = (IStructuredSelection) this.listSelectedTables.getSelection();
         for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
            Object element = iSelected.next();
            
            if (element instanceof DimensionTable) {
               table = ((DimensionTable) element).getPhysicalTable();
            }
         }
      }
      
      if (table != null) {
         PreviewInputDimensionTableData dlg = new PreviewInputDimensionTableData(getShell(), server, table);
         dlg.open();
      }
   }
   
   /**
    * Opens a popup list of all repositories placed over the selected-repository label. Display.map
    * with a null target converts the label bounds from its parent's coordinates to display
    * coordinates.
    */
   private void selectRepository() {
      Control control = labelSelectedRepository;

      Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());

      PopupTable popup = new PopupTable(getShell());

      // The listeners read the repositoryPopupViewer field when events fire, which is after it is
      // assigned below, so the field must stay an instance member. This listener preselects the
      // current repository when the popup is prepared.
      popup.addPreparePopupListener(new IGenericListener() {

         public void handleEvent(IGenericEvent event) {
            repositoryPopupViewer.setSelection(new StructuredSelection(selectedRepository));
         }
         
      });

      popup.addSelectedListener(new IGenericListener() {

         // Takes the first selected repository, makes it current and reloads the tree. An empty
         // selection leaves everything unchanged.
         public void handleEvent(IGenericEvent event) {
            IStructuredSelection selected = (IStructuredSelection) repositoryPopupViewer.getSelection();
            if (selected != null && !selected.isEmpty()) {
               selectedRepository = (Repository) selected.getFirstElement();
               try {
                  refreshSelectedRepository();
               } catch (ProfitabilityManagementException e) {
                  ExceptionHandler.showPMException(getShell(), Resources.getString("DimensionTableNew.Select.Repository.ERROR.txt"), e);
               }
            }
         }

      });

      Table table = popup.getTable();
      table.setLinesVisible(false);

      TableColumn column1 = new TableColumn(table, SWT.LEFT);
      // The column is 3 px narrower than the label the popup covers.
      column1.setWidth(control.getBounds().width - 3);
      column1.setData(NAME_COLUMN_KEY);
      
      repositoryPopupViewer = new TableViewer(table);
      repositoryPopupViewer.setContentProvider(new TreeContent());
      TreeLabels labels = new TreeLabels((String) column1.getData());
      repositoryPopupViewer.setLabelProvider(labels);
      repositoryPopupViewer.setInput(repositories);

      popup.open(popupRect);
   }
   
   /**
    * Rebuilds the tree for selectedRepository with a new content provider and label provider each
    * time. TreeContent is configured with the names subTrees and tables for MetadataTree and
    * tables for SASLibrary. The root lists the repository's custom folders first, then its
    * libraries folder. The tree is expanded two levels and column 0 is packed to fit.
    */
   private void refreshSelectedRepository()
      throws ProfitabilityManagementException {
      
      labelSelectedRepository.setText(selectedRepository.getName());

      Map hierarchy = new HashMap();
      hierarchy.put(MetadataTree.class, new String[] {"subTrees", "tables"});
      hierarchy.put(SASLibrary.class, "tables");
      TreeContent content = new TreeContent(hierarchy);
      treeAvailableTables.setContentProvider(content);
      TreeLabels treeLabels = new TreeLabels(new HashMap(), new String[] {NAME_COLUMN_KEY});
      treeAvailableTables.setLabelProvider(treeLabels);
      Collection root = new ArrayList();
      root.addAll(selectedRepository.getCustomFolders());
      root.addAll(selectedRepository.getLibrariesFolder());
      
      treeAvailableTables.setInput(root);
      
      treeAvailableTables.expandToLevel(2);
      FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
   }
   
   /**
    * Add needs at least one PhysicalTable in the tree selection. Remove needs a non-empty list
    * selection. Remove All and OK need a non-empty selectedTables.
    */
   private void refreshCommandButtons() {
      boolean bAddEnabled = false;
      boolean bPreviewEnabled = false;
      
      IStructuredSelection selected = (IStructuredSelection) treeAvailableTables.getSelection();
      if (selected != null && !selected.isEmpty()) {
         for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
            Object item = iSelected.next();
            if (item instanceof PhysicalTable) {
               bAddEnabled = true;
               break;
            }
         }
      }
      
      if (btnAdd != null)
         btnAdd.setEnabled(bAddEnabled);
      
      if (btnRemove != null)
         btnRemove.setEnabled(!listSelectedTables.getSelection().isEmpty());
      
      if (btnRemoveAll != null)
         btnRemoveAll.setEnabled(!selectedTables.isEmpty());
      
      Button okButton = getButton(IDialogConstants.OK_ID);
      if (okButton != null)
         okButton.setEnabled(!selectedTables.isEmpty());
      
      // Preview is enabled for exactly one selected tree item that is a PhysicalTable. Only when
      // the tree selection is empty does it consult the list, where it needs exactly one
      // DimensionTable. For example, a selected folder in the tree keeps Preview disabled even if
      // a table is selected in the list.
      if (this.btnPreviewData != null) {
         selected = (IStructuredSelection) this.treeAvailableTables.getSelection();
         if (selected != null && !selected.isEmpty()) {
            if (selected.size() == 1) {
               for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
                  Object item = iSelected.next();
                  if (item instanceof PhysicalTable) {
                     bPreviewEnabled = true;
                     break;
                  }
               }
            }
         } else {
            selected = (IStructuredSelection) this.listSelectedTables.getSelection();
            if (selected != null && !selected.isEmpty() && selected.size() == 1) {
               for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
                  Object item = iSelected.next();
                  if (item instanceof DimensionTable) {
                     bPreviewEnabled = true;
                     break;
                  }
               }
            }
         }
         this.btnPreviewData.setEnabled(bPreviewEnabled);
      }
   }
   
   /**
    * Refreshing the tree re-runs the filter, so added tables vanish from it and removed ones
    * return. The list column is re-packed to the new names.
    */
   private void refreshSelectedTables() {
      this.listSelectedTables.refresh();
      listSelectedTables.getTable().getColumn(0).pack();
      
      this.treeAvailableTables.refresh();
      
      refreshCommandButtons();
   }
   
   /**
    * Each selected PhysicalTable becomes a new DimensionTable bound to the model, and any folders
    * in the selection are ignored. Since selectedTables is a TreeSet, an entry that compares equal
    * to one already present is kept only once.
    */
   private void addSelectedDimensionTable() {
      boolean bChangedSelected = false;
      
      IStructuredSelection selected = (IStructuredSelection) treeAvailableTables.getSelection();
      if (selected != null) {
         for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
            Object item = iSelected.next();
            if (item instanceof PhysicalTable) {
               PhysicalTable table = (PhysicalTable) item;
               
               DimensionTable dimension = new DimensionTable(this.model, table);
               selectedTables.add(dimension);
               bChangedSelected = true;
            }
         }
      }
      
      if (bChangedSelected)
         refreshSelectedTables();
      
   }
   
   /**
    * Removes each selected list element from the set. Any non-empty selection counts as a change
    * and triggers a refresh.
    */
   private void removeSelectedDimensionTable() {
      boolean bChangedSelected = false;
      
      IStructuredSelection selected = (IStructuredSelection) listSelectedTables.getSelection();
      if (selected != null) {
         for (Iterator iSelected = selected.iterator(); iSelected.hasNext();) {
            Object item = iSelected.next();

            selectedTables.remove(item);
            
            bChangedSelected = true;
         }
      }
      
      if (bChangedSelected)
         refreshSelectedTables();
   }
   
   private void removeAllDimensionTables() {
      this.selectedTables.clear();
      
      refreshSelectedTables();
   }
   
   /**
    * Hook for validating before OK closes the dialog. It returns true, so OK always accepts the
    * current selection.
    */
   private boolean onOk() {
      return true;
   }
   
   /**
    * Only acts when both a last-used repository and a last-used library are known. Redraw is
    * suspended while the tree is expanded to that library, then restored in finally together with
    * focus and column packing. preFilled becomes true even if opening the path throws. If
    * refreshSelectedRepository fails, preFilled stays false and createDialogArea loads the
    * repository again.
    */
   private void prefillTree()
      throws ProfitabilityManagementException {
      if (SelectLastRepositoryAndLibrary.getLastUsedRepository() != null &&
          SelectLastRepositoryAndLibrary.getLastUsedLibrary() != null) {
         this.selectedRepository = SelectLastRepositoryAndLibrary.getLastUsedRepository();
         
         refreshSelectedRepository();
         
         try {
            this.treeAvailableTables.getControl().setRedraw(false);
            
            SelectLastRepositoryAndLibrary.openLastUsedRepositoryAndLibrary(treeAvailableTables);
         } finally {
            FormUtil.packTreeColumn(treeAvailableTables.getTree(), 0);
            this.treeAvailableTables.getControl().setRedraw(true);
            this.treeAvailableTables.getControl().setFocus();
            preFilled = true;
         }
      }
   }
   
   private IServer server = null;
   private Collection repositories;
   private Repository selectedRepository;
   private ImageTextLabel labelSelectedRepository;
   private Button btnSelectRepository;
   private StructuredViewer repositoryPopupViewer;
   private TreeViewer treeAvailableTables;
   private TableViewer listSelectedTables;
   /**
    * TreeSet keeps the chosen tables in their natural ordering, so DimensionTable elements must be
    * mutually comparable.
    */
   private Collection selectedTables = new TreeSet();
   /**
    * The caller's existing dimensions, replaced by the constructor argument in initialize.
    */
   private Collection selectedDimensions = new ArrayList();
   private Button btnAdd;
   private Button btnAddAll;
   private Button btnRemove;
   private Button btnRemoveAll;
   private Button btnPreviewData;
   private boolean preFilled = false;
   
   /**
    * Set as data on each name column and passed to TreeLabels, tying both viewers' labels to the
    * same column key.
    */
   private final static String NAME_COLUMN_KEY = "name";
   /**
    * Static and shared by every instance, updated on close and read by getInitialSize.
    */
   private static Point windowSize = new Point(540, 360);
   private static final Point ShellSize_Minimum = new Point(400, 280);
   
   private static final Log log = LogFactory.getLog(DimensionTableNew.class);
}
