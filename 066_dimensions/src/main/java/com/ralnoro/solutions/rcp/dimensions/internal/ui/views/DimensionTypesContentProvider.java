/*
 * Supplies the dimension types of the current metadata to a table viewer and keeps the table
 * current through a nested metadata listener. Registration follows the viewer's input:
 * inputChanged detaches when an old input existed and attaches when a new one does, then passes
 * the viewer to the listener. Events whose entity is a DimensionType become targeted add, update
 * or remove calls followed by a view refresh. Reloads fall back to the base class's full refresh.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * ContentProvider to supply dimension types to a viewer
 */
public class DimensionTypesContentProvider extends AbstractStructuredContentProvider {

    /****************************************************************************
     * Class-level Declarations
     ****************************************************************************/

    class DimensionTypesViewMetadataListener extends ContentProviderMetadataListener {
        /**
         * Unlike the custom properties provider, the event entity itself is the table element, so
         * both the filters and the edits test for DimensionType.
         */
        @Override
        protected boolean isAddRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof DimensionType);
        }

        @Override
        protected boolean isChangeRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof DimensionType);
        }

        @Override
        protected boolean isRemoveRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof DimensionType);
        }

        @Override
        protected void onMetadataAdded(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if (entity instanceof DimensionType) {
                addTableElement(entity);
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
        }

        @Override
        protected void onMetadataChanged(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if (entity instanceof DimensionType) {
                // Null properties request a full update of the type's row.
                updateTableElement(entity, null);
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
        }

        @Override
        protected void onMetadataRemoved(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if (entity instanceof DimensionType) {
                removeTableElement(entity);
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
        }

    }

    /****************************************************************************
     * Instance Declarations
     ****************************************************************************/

    private DimensionTypesViewMetadataListener _metadataListener = new DimensionTypesViewMetadataListener();

    /****************************************************************************
     * Instance Methods: Construction
     ****************************************************************************/

    /**
     * Default constructor.
     */
    public DimensionTypesContentProvider() {
        super();
    }

    /****************************************************************************
     * Instance Methods:
     ****************************************************************************/

    /**
     * Return all the dimension types supplied by this content provider.
     */
    public Object[] getElements(final Object inputElement) {
        // The input must be a MetadataInterface to produce any rows, yet the types are read from
        // DimensionsCore's current metadata, not from the input object.
        if (inputElement instanceof MetadataInterface) {
            try {
                DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(DimensionsCore.getCurrentMetadata());
                return this.getSafeArray(dimTypes);
            } catch (OLAPException ex) {
                DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
            }
        }
        // Reached for any other input or after a logged OLAPException, returning getSafeArray()
        // called with no argument.
        return this.getSafeArray();
    }

    @Override
    public void dispose() {
        // Detaches from whatever metadata is current at dispose time.
        OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), this._metadataListener);
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        if (oldInput != null) {
            OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), this._metadataListener);
        }
        super.inputChanged(viewer, oldInput, newInput);
        if (newInput != null) {
            OLAPUtilities.addMetadataListener(DimensionsCore.getCurrentMetadata(), this._metadataListener);
        }
        // Set even when newInput is null; the cast fails for a viewer that is not a
        // StructuredViewer.
        this._metadataListener.setViewer((StructuredViewer) viewer);
    }
}
