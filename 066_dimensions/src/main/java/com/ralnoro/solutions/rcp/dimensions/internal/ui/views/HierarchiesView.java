/*
 * Displays the hierarchies of one dimension in a multi-column grid tree and lets users in the
 * right roles rearrange them by drag and drop. initPart refreshes metadata, resolves the dimension
 * from the view's secondary id, sets it as input and installs find and search extensions chosen by
 * dimension type, or hides the view when no dimension is found. inputChanged adds
 * dimension-specific columns, turns on per-dimension column state persistence, enables drag and
 * drop where allowed and points the column synchronizer at the dimension. Ignore-changes requests
 * are forwarded to the viewer's content provider when it adapts to IIgnoreChanges.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.AbstractColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider;
import com.ralnoro.solutions.rcp.commons.ui.IInputProvider2;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.gridviewer.GridTreeViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.AccountFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.OrgFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers.RefreshMetadataHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.LocalDimensionMemberTransfer;
import com.ralnoro.solutions.rcp.dimensions.ui.LocalHierarchyMemberTransfer;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchCommandConstants;

/**
 * This view shows a tabular representation of the hierarchies of a dimension.
 * <p>
 * This view also is adaptable to DimensionInterface.class.
 * </p>
 * 
 */
public class HierarchiesView extends AbstractColumnViewerView implements
    IInputProvider2, IDoubleClickCommandProvider, IIgnoreChanges {

  public static final String VIEW_ID =
      "sas.solutions.rcp.dimensions.ui.hierarchiesView"; //$NON-NLS-1$

  public static final String FREQUENCY_VIEW_ID =
      "sas.solutions.rcp.dimensions.ui.hierarchiesViewFrequency"; //$NON-NLS-1$

  public static final String SOURCE_VIEW_ID =
      "sas.solutions.rcp.dimensions.ui.hierarchiesViewSource"; //$NON-NLS-1$

  private Control _hierarchiesControl;

  /**
   * Created in createController, given the current dimension in inputChanged and disposed in
   * dispose, so both later calls rely on createController having run first.
   */
  private CustomPropertyColumnSynchronizer _columnSynchronizer;

  public HierarchiesView() {
    super();
    setHelpContext("viewhierarchies"); //$NON-NLS-1$
  }

  @Override
  protected IColumnViewerController createController(Composite parent) {
    // The grid is placed in its own child composite rather than directly in the part's parent.
    parent = new Composite(parent, SWT.NONE);
    AbstractColumnViewerController controller =
        new GridTreeViewerController(
            parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL
                | SWT.V_SCROLL);
    controller.getViewer().setContentProvider(
        new HierarchiesContentProvider());
    controller.setColumnProvider(getColumnProvider());
    controller.setFindSupported(true);
    // These ids name columns from the provider set just above, and find uses them to identify
    // matching rows.
    ColumnUtils.setFindIdentificationColumnIds(controller, new String[] {
        "Code", "Name", //$NON-NLS-1$ //$NON-NLS-2$
        "Description" }); //$NON-NLS-1$
    // Built from the controller's column provider, so it has to follow setColumnProvider.
    _columnSynchronizer =
        new CustomPropertyColumnSynchronizer(controller.getColumnProvider());

    return controller;
  }

  @Override
  protected Control createViewControl(Composite parent) {
    _hierarchiesControl = super.createViewControl(parent);
    return _hierarchiesControl;
  }

  /**
   * Drags start only from a single selected hierarchy member, which dragStart stores on the
   * LocalHierarchyMemberTransfer singleton and dragSetData hands out. Drops accept both dimension
   * members and hierarchy members and are handled by HierarchiesViewDropListener, which receives
   * this view as its adapter context.
   */
  private void enabledDND(final ColumnViewer hierarchiesTree) {
    DragSourceListener hiersTableDragListener = new DragSourceAdapter() {

      @Override
      public void dragSetData(DragSourceEvent event) {
        if (LocalHierarchyMemberTransfer.getInstance().isSupportedType(
            event.dataType))
          event.data = LocalHierarchyMemberTransfer.getInstance().getMember();
      }

      @Override
      public void dragStart(DragSourceEvent event) {
        // The drag is cancelled unless exactly one MemberInterface is selected, so an empty,
        // multiple or non-member selection leaves doit false.
        event.doit = false;
        Object[] selection =
            SolutionsCommonsUIUtils.getSelection(hierarchiesTree
                .getSelection(), true);
        if ((selection != null) && (selection.length == 1) &&
            ((selection[0]) instanceof MemberInterface)) {
          // The member is kept on the shared transfer instance, and dragSetData later returns that
          // same member when the drop asks for data.
          LocalHierarchyMemberTransfer.getInstance().setMember(
              (MemberInterface) selection[0]);
          event.doit = true;
        }
      }

    };
    HierarchiesViewDropListener dropListener =

    new HierarchiesViewDropListener(hierarchiesTree, this);

    // Dragging from this grid offers only a move.
    hierarchiesTree
        .addDragSupport(
            DND.DROP_MOVE,
            new Transfer[] { LocalHierarchyMemberTransfer.getInstance() },
            hiersTableDragListener);
    // Dropping also accepts copy, which the drop listener selects for LocalDimensionMemberTransfer
    // data.
    hierarchiesTree.addDropSupport(DND.DROP_MOVE | DND.DROP_COPY,
        new Transfer[] {
        LocalDimensionMemberTransfer.getInstance(),
        LocalHierarchyMemberTransfer.getInstance() }, dropListener);
  }

  /**
   * Supplies the base hierarchy columns; dimension-dependent columns are added in inputChanged
   * once the dimension is known.
   */
  private IColumnProvider getColumnProvider() {
    ColumnProvider columnProvider = new ColumnProvider();
    DimensionsColumns.getHierarchiesViewColumns(columnProvider);
    return columnProvider;
  }

  @Override
  protected void initPart() {
    initDimension();
  }

  @Override
  protected void inputChanged(Object oldInput) {
    // The superclass handles the change first; the rest runs only when the new input adapts to a
    // dimension, so a null or unrelated input leaves columns, drag support and the synchronizer
    // untouched.
    super.inputChanged(oldInput);
    DimensionInterface dim =
        CoreUtilities.adapt(DimensionInterface.class, getInput());
    if (dim != null) {
      IColumnProvider colProvider = getController().getColumnProvider();

      // Dimension-specific columns are added to the existing provider before column state
      // serialization is enabled for it.
      DimensionsColumns.getDimensionBasedHierarchiesViewColumns(colProvider,
          dim);

      String code = DimensionCoreUtils.getCode(dim);
      // The persistence key is per dimension: a dimension with code ACCT stores its column state
      // under HierarchiesView.ACCT, while any dimension without a code shares
      // HierarchiesView.global.
      String hierTableId =
          (code != null) ? "HierarchiesView." + code : "HierarchiesView.global";
      ColumnPersistenceManager.enableColumnStateSerialization(hierTableId,
          colProvider, DimensionsUIActivator.getDefault().getPreferenceStore());

      DimensionType dimType = OLAPUtilities.getDimensionType(dim);
      // Drag and drop is added only when the dimension type is known, is not a source type, and
      // the user is a dimension modeler or process administrator; otherwise no drag or drop
      // support is installed.
      if (dimType != null && !dimType.isSource() &&
          (RoleUtils.isDimensionModeler() || RoleUtils.isFMSProcessAdmin())) {
        enabledDND(getViewer());
      }
      _columnSynchronizer.setDimension(dim);
    }
  }

  @Override
  public void dispose() {
    super.dispose();
    _columnSynchronizer.dispose();
  }

  private void initDimension() {
    // Metadata is refreshed before the dimension lookup, so the lookup by secondary id runs
    // against the refreshed metadata.
    RefreshMetadataHandler refreshHandler = new RefreshMetadataHandler();
    refreshHandler.refresh();
    DimensionInterface dim =
        InternalDimensionUtils.findDimension(getViewSite().getSecondaryId());

    if (dim != null) {
      setInput(dim);
      String dimCode = DimensionCoreUtils.getCode(dim);
      // The tab title is formatted from the dimension code.
      setPartName(Resources.ShowHierarchies_tab_title_fmt(dimCode));
      IColumnViewerController controller = getController();
      DimensionType dimType = OLAPUtilities.getDimensionType(dim);
      // dimType is checked for null here, as inputChanged also does.
      if (dimType != null && dimType.isAccount()) {
        AccountFindTargetExtension targetExt = new AccountFindTargetExtension();
        ColumnUtils.setFindTargetExtension(controller, targetExt);
        ColumnUtils.setSearchTargetExtension(controller, targetExt);
      } else if (dimType != null && dimType.isOrganization()) {
        ColumnUtils.setFindTargetExtension(controller,
            new OrgFindTargetExtension());
        ColumnUtils.setSearchTargetExtension(controller,
            new OrgFindTargetExtension(false));
      } else if (dimType != null && dimType.isTime()) {
      }
    } else {
      // Without a matching dimension the view has nothing to show and is hidden.
      hideViewAsyncronously();
    }
  }

  @SuppressWarnings ("unchecked")
  @Override
  public Object getAdapter(Class adapter) {
    // When the input does not adapt to a dimension, the request falls through to the superclass
    // instead of returning null.
    if (DimensionInterface.class.equals(adapter)) {
      DimensionInterface dimension =
          CoreUtilities.adapt(DimensionInterface.class, getInput());
      if (dimension != null) {
        return dimension;
      }
    } else if (GridTreeViewer.class.equals(adapter)) {
      // GridTreeViewer requests are answered with the controller's viewer.
      return getController().getViewer();
    }
    return super.getAdapter(adapter);
  }

  public ITaskProvider getTaskProvider() {
    // No task provider is offered for this view.
    return null;
  }

  public String getDoubleClickCommand() {
    // Double-clicking a row runs the standard workbench Properties command.
    return IWorkbenchCommandConstants.FILE_PROPERTIES;
  }

  public boolean isIgnoreChanges() {
    IIgnoreChanges ignoreChanges = getIgnoreChanges();
    // Reports false when the viewer or its content provider is missing or the provider does not
    // adapt to IIgnoreChanges.
    return ignoreChanges != null ? ignoreChanges.isIgnoreChanges() : false;
  }

  public void setIgnoreChanges(boolean newValue) {
    IIgnoreChanges deferRefresh = getIgnoreChanges();
    // Does nothing when no IIgnoreChanges adapter is available.
    if (deferRefresh != null) {
      deferRefresh.setIgnoreChanges(newValue);
    }
  }

  private IIgnoreChanges getIgnoreChanges() {
    // Guards against calls before the viewer exists or before its content provider is set.
    if ((getViewer() == null) || (getViewer().getContentProvider() == null)) {
      return null;
    }
    IIgnoreChanges deferRefresh =
        CoreUtilities.adapt(IIgnoreChanges.class, getViewer()
            .getContentProvider());
    return deferRefresh;
  }

}
