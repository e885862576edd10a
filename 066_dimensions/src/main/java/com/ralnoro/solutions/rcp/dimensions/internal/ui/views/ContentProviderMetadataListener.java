/*
 * Adapts metadata events into viewer updates for a JFace content provider. Each of the four
 * callbacks first asks its is*Relevant hook. While changes are ignored, a relevant event only
 * records that a change is pending; otherwise the matching on* hook runs, and by default every
 * event is relevant and every hook refreshes the whole viewer. Subclasses narrow the hooks and use
 * the table or tree helpers, which schedule add, update or remove calls on the SWT thread against
 * the viewer given by setViewer. Turning ignoring off collapses all pending changes into one full
 * refresh.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.MetadataListener;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

import org.eclipse.jface.viewers.AbstractTableViewer;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.StructuredViewer;

public class ContentProviderMetadataListener implements MetadataListener, IIgnoreChanges {
    /**
     * Viewer that receives all refreshes and element edits; it may stay null until setViewer is
     * called, and until then each helper logs a warning and does nothing.
     */
    private StructuredViewer _viewer;

    /**
     * While true, relevant events are not applied and only set _hasChanges.
     */
    private boolean _ignoreChanges;

    /**
     * Set by any relevant event that arrives while changes are ignored; one event or three leave
     * the same single true flag, which is cleared by setIgnoreChanges(false).
     */
    private boolean _hasChanges;

    public ContentProviderMetadataListener() {
        super();
    }

    /**
     * @return the viewer
     */
    public final StructuredViewer getViewer() {
        return this._viewer;
    }

    public void setViewer(final StructuredViewer viewerParam) {
        this._viewer = viewerParam;
    }

    /**
     * All four callbacks follow the same pattern: an irrelevant event is dropped even while
     * ignoring, so it never causes the deferred refresh, and a relevant one is either deferred or
     * applied at once.
     */
    public final void metadataAdded(final MetadataChangedEvent event) {
        if (this.isAddRelevant(event)) {
            if (this.isIgnoreChanges()) {
                this._hasChanges = true;
            } else {
                this.onMetadataAdded(event);
            }
        }
    }

    public final void metadataChanged(final MetadataChangedEvent event) {
        if (this.isChangeRelevant(event)) {
            if (this.isIgnoreChanges()) {
                this._hasChanges = true;
            } else {
                this.onMetadataChanged(event);
            }
        }
    }

    public final void metadataReloaded(final MetadataChangedEvent event) {
        if (this.isReloadRelevant(event)) {
            if (this.isIgnoreChanges()) {
                this._hasChanges = true;
            } else {
                this.onMetadataReloaded(event);
            }
        }
    }

    public final void metadataRemoved(final MetadataChangedEvent event) {
        if (this.isRemoveRelevant(event)) {
            if (this.isIgnoreChanges()) {
                this._hasChanges = true;
            } else {
                this.onMetadataRemoved(event);
            }
        }
    }

    /**
     * The default filters accept every event; subclasses override them to drop events about
     * entities their viewer does not show.
     */
    protected boolean isAddRelevant(final MetadataChangedEvent event) {
        return true;
    }

    protected boolean isChangeRelevant(final MetadataChangedEvent event) {
        return true;
    }

    protected boolean isReloadRelevant(final MetadataChangedEvent event) {
        return true;
    }

    protected boolean isRemoveRelevant(final MetadataChangedEvent event) {
        return true;
    }

    /**
     * The default reactions ignore the event details and rebuild the whole viewer; subclasses can
     * replace them with targeted table or tree edits.
     */
    protected void onMetadataAdded(final MetadataChangedEvent event) {
        this.refreshViewer();
    }

    protected void onMetadataChanged(final MetadataChangedEvent event) {
        this.refreshViewer();
    }

    protected void onMetadataReloaded(final MetadataChangedEvent event) {
        this.refreshViewer();
    }

    protected void onMetadataRemoved(final MetadataChangedEvent event) {
        this.refreshViewer();
    }

    /**
     * Schedules a full refresh on the SWT thread; a null viewer is logged and skipped, so callers
     * may invoke this before setViewer without failing.
     */
    protected void refreshViewer() {
        if (this.getViewer() == null) {
            DimensionsUIActivator.logWarning(this, "Unable to refresh because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                // The viewer is read again when the task runs rather than captured here, so a
                // viewer replaced through setViewer in between is the one refreshed.
                ContentProviderMetadataListener.this.getViewer().refresh();
            }

        }, true);
    }

    /**
     * Like refreshViewer() but starting at the given element, following JFace refresh(element,
     * updateLabels); true also updates labels of existing items.
     */
    protected void refreshViewer(final Object element, final boolean updateLabels) {
        if (this.getViewer() == null) {
            DimensionsUIActivator.logWarning(this, "Unable to refresh because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                ContentProviderMetadataListener.this.getViewer().refresh(element, updateLabels);
            }
        }, true);
    }

    /**
     * Returns null both when no viewer is set and when the viewer is not a table viewer, so the
     * table helpers stay no-ops on a tree viewer while their warning still says the viewer is
     * null.
     */
    protected final AbstractTableViewer getTableViewer() {
        StructuredViewer viewer = this.getViewer();
        return (viewer instanceof AbstractTableViewer) ? (AbstractTableViewer) viewer : null;
    }

    /**
     * The single-element helpers wrap the element in a one-item array and delegate to the array
     * version.
     */
    protected final void addTableElement(final Object element) {
        this.addTableElements(new Object[] { element });
    }

    protected final void addTableElements(final Object[] elements) {
        // The viewer is captured at scheduling time, so the queued add targets this viewer even if
        // setViewer changes it before the task runs.
        final AbstractTableViewer tableViewer = this.getTableViewer();
        if (tableViewer == null) {
            DimensionsUIActivator.logWarning(this, "Unable to add elements because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                tableViewer.add(elements);
            }
        }, true);
    }

    protected final void updateTableElement(final Object element, final String[] properties) {
        this.updateTableElements(new Object[] { element }, properties);
    }

    /**
     * Passing null properties, as the subclasses do, makes JFace treat the properties as unknown
     * and update each element fully.
     */
    protected final void updateTableElements(final Object[] elements, final String[] properties) {
        final AbstractTableViewer tableViewer = this.getTableViewer();
        if (tableViewer == null) {
            DimensionsUIActivator.logWarning(this, "Unable to update elements because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                tableViewer.update(elements, properties);
            }
        }, true);
    }

    protected final void removeTableElement(final Object element) {
        this.removeTableElements(new Object[] { element });
    }

    protected final void removeTableElements(final Object[] elements) {
        final AbstractTableViewer tableViewer = this.getTableViewer();
        if (tableViewer == null) {
            DimensionsUIActivator.logWarning(this, "Unable to remove elements because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                tableViewer.remove(elements);
            }
        }, true);
    }

    /**
     * Tree counterpart of getTableViewer: returns null when the viewer is missing or is a table
     * viewer.
     */
    protected final AbstractTreeViewer getTreeViewer() {
        StructuredViewer viewer = this.getViewer();
        return (viewer instanceof AbstractTreeViewer) ? (AbstractTreeViewer) viewer : null;
    }

    /**
     * parentElementOrTreePath goes straight to AbstractTreeViewer.add, which accepts either the
     * parent element or a TreePath to it.
     */
    protected final void addTreeElement(final Object parentElementOrTreePath, final Object childElement) {
        this.addTreeElements(parentElementOrTreePath, new Object[] { childElement });
    }

    protected final void addTreeElements(final Object parentElementOrTreePath, final Object[] childElements) {
        final AbstractTreeViewer treeViewer = this.getTreeViewer();
        if (treeViewer == null) {
            DimensionsUIActivator.logWarning(this, "Unable to add elements because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                treeViewer.add(parentElementOrTreePath, childElements);
            }
        }, true);
    }

    protected final void updateTreeElement(final Object element, final String[] properties) {
        this.updateTreeElements(new Object[] { element }, properties);
    }

    protected final void updateTreeElements(final Object[] elements, final String[] properties) {
        final AbstractTreeViewer treeViewer = this.getTreeViewer();
        if (treeViewer == null) {
            DimensionsUIActivator.logWarning(this, "Unable to update elements because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                treeViewer.update(elements, properties);
            }
        }, true);
    }

    /**
     * Each entry may be an element or a TreePath, since AbstractTreeViewer.remove accepts both.
     */
    protected final void removeTreeElement(final Object elementsOrTreePath) {
        this.removeTreeElements(new Object[] { elementsOrTreePath });
    }

    protected final void removeTreeElements(final Object[] elementsOrTreePaths) {
        final AbstractTreeViewer treeViewer = this.getTreeViewer();
        if (treeViewer == null) {
            DimensionsUIActivator.logWarning(this, "Unable to remove elements because viewer is null.");
            return;
        }

        SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
            public void run() {
                treeViewer.remove(elementsOrTreePaths);
            }
        }, true);
    }

    public final boolean isIgnoreChanges() {
        return this._ignoreChanges;
    }

    /**
     * Sets whether changes are ignored; when changes are no longer ignored and some arrived meanwhile, the
     * viewer is refreshed.
     */
    public void setIgnoreChanges(final boolean newValue) {
        // The flag is stored before pending changes are checked, so the refresh below is scheduled
        // with ignoring already off.
        this._ignoreChanges = newValue;

        if (!this._ignoreChanges) {
            // Example: ignoring is on, three relevant events arrive, then setIgnoreChanges(false)
            // is called; the result is one full refresh, not three targeted edits. The flag is
            // cleared before the refresh, so if the viewer is null at this point only a warning is
            // logged and the pending state is already gone.
            if (this._hasChanges) {
                this._hasChanges = false;
                this.refreshViewer();
            }
        }
    }

}
