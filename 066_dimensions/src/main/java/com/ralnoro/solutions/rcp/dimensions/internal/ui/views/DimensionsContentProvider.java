/*
 * Shows the dimensions of an OLAP metadata input as rows of a structured viewer and keeps those
 * rows in step with metadata change events. getElements reads every dimension from the input, and
 * inputChanged moves one long-lived listener onto the metadata currently held by DimensionsCore
 * and gives it the viewer. The inner listener accepts only events about dimension types or single
 * dimensions, adds, updates, removes or replaces the matching rows, and then refreshes the viewer
 * on the SWT thread. dispose detaches the listener from the metadata it was registered on.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.AbstractStructuredContentProvider;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

public class DimensionsContentProvider extends AbstractStructuredContentProvider {

    /**
     * Created once per provider and reused across every input change; inputChanged re-registers it
     * and hands it the viewer.
     */
    private ContentProviderMetadataListener _metadataListener = new DimensionsViewMetadataListener();

    /**
     * Metadata the listener was last added to; null until an input arrives and again after
     * dispose.
     */
    private MetadataInterface _listenedMetadata;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements(final Object inputElement) {
        // Any other input, null included, falls through to getSafeArray, so the viewer shows no
        // rows.
        if (inputElement instanceof MetadataInterface) {
            try {
                MetadataInterface metadata = (MetadataInterface) inputElement;
                DimensionInterface[] dimensions = metadata.getDimensions(null);
                return dimensions;
            } catch (final OLAPException ex) {
                // A load failure is only logged and the safe array is returned instead of the
                // dimensions.
                DimensionsUIActivator.logError(this, "Unable to load dimensions.", ex);
            }
        }
        return getSafeArray();

    }
    
    public void dispose() {
        // The listener is removed from the metadata it was added to, even if the current metadata
        // changed in between.
        if (_listenedMetadata != null) {
            OLAPUtilities.removeMetadataListener(_listenedMetadata, _metadataListener);
            // Clearing the field makes a second dispose call do nothing.
            _listenedMetadata = null;
        }
    }
    
    /**
     * Steps run in order: detach from the old metadata, let the superclass record the input,
     * attach to the current metadata, then point the listener at the viewer, which happens even
     * when newInput is null.
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        if(oldInput != null) {
            //dispose of old listener if there is one
           OLAPUtilities.removeMetadataListener(_listenedMetadata, _metadataListener); 
        }
        super.inputChanged(viewer, oldInput, newInput);
        if(newInput != null) {
            //add new listener if there is one
            _listenedMetadata = DimensionsCore.getCurrentMetadata();
            OLAPUtilities.addMetadataListener(_listenedMetadata, _metadataListener); 
        }
        // The cast requires a StructuredViewer.
        _metadataListener.setViewer((StructuredViewer)viewer);
    }
    
    /**
     * Add and remove events are relevant for whole dimension types and single dimensions, while
     * change and reload events are relevant only for single dimensions.
     */
    class DimensionsViewMetadataListener extends ContentProviderMetadataListener {
        
        protected boolean isAddRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return ((entity instanceof DimensionType) || (entity instanceof DimensionInterface));
        }

        protected boolean isChangeRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof DimensionInterface);
        }

        protected boolean isRemoveRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return ((entity instanceof DimensionType) || (entity instanceof DimensionInterface));
        }

        protected boolean isReloadRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof DimensionInterface);
        }
        
        protected void onMetadataAdded(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if(entity instanceof DimensionType) {
                try {
                    // An added dimension type contributes one row per dimension it holds; a null
                    // or empty array adds nothing.
                    DimensionInterface dims[] = ((DimensionType)entity).getDimensions();
                    if(dims != null && dims.length > 0) {
                        addTableElements(dims);
                    }
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            else if(entity instanceof DimensionInterface) {
                addTableElement(entity);
            }
            // The refresh runs even when the entity matched neither branch.
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
        }
        
        protected void onMetadataChanged(MetadataChangedEvent event) {
            if(event.getEntity() instanceof DimensionInterface) {
                updateTableElement(event.getEntity(), null);
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
        }       
        
        protected void onMetadataRemoved(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if(entity instanceof DimensionType) {
                try {
                    // Mirrors the add case, removing every row of the dimension type at once.
                    DimensionInterface dims[] = ((DimensionType)entity).getDimensions();
                    if(dims != null && dims.length > 0) {
                        removeTableElements(dims);
                    }
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            else if(entity instanceof DimensionInterface) {
                removeTableElement(entity);
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
        }
        
        protected void onMetadataReloaded(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if(entity instanceof DimensionInterface) {
                DimensionInterface dim = (DimensionInterface)entity;
                // The dimension is fetched again by its id, the old row is removed by that id and
                // the fresh object added, so the row holds the reloaded instance; on OLAPException
                // nothing changes and no refresh is issued.
                DimensionID dimID = OLAPUtilities.getId(dim);
                try {
                    DimensionInterface newDim = OLAPUtilities.getDimension(dim.getMetadata(), dimID);
                    removeTableElement(dimID);
                    addTableElement(newDim);
                    SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
        }
    }
}
