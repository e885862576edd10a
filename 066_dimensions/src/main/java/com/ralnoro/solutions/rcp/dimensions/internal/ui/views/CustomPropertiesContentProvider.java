/*
 * Supplies the property list of the current metadata to a table viewer and keeps it in step
 * through a nested metadata listener. getElements ignores its input, queries DimensionsCore for
 * the current metadata, and returns an empty array when the query fails. inputChanged attaches the
 * listener while there is an input and hands it the viewer. The listener reacts only to events
 * whose entity is a PropertyEntityProxy: it edits the table element and then refreshes the view,
 * while reload events use the base class's full refresh.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyEntityProxy;
import com.ralnoro.solutions.rcp.commons.core.CollectionUtils;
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
 * ContentProvider to supply custom properties to a viewer
 */
public class CustomPropertiesContentProvider extends AbstractStructuredContentProvider {

    /****************************************************************************
     * Class-level Declarations
     ****************************************************************************/

    class CustomPropertiesViewMetadataListener extends ContentProviderMetadataListener {
        /**
         * Only property proxies matter here; isReloadRelevant is not overridden, so every reload
         * passes and refreshes the whole table.
         */
        @Override
        protected boolean isAddRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof PropertyEntityProxy);
        }

        @Override
        protected boolean isChangeRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof PropertyEntityProxy);
        }

        @Override
        protected boolean isRemoveRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            return (entity instanceof PropertyEntityProxy);
        }

        /**
         * The element added is the proxy's property, not the proxy itself, so update and remove
         * find it only when they receive the same property object. A view refresh is scheduled
         * after the edit as well.
         */
        @Override
        protected void onMetadataAdded(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if (entity instanceof PropertyEntityProxy) {
                addTableElement(((PropertyEntityProxy) entity).getProperty());
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
        }

        @Override
        protected void onMetadataChanged(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if (entity instanceof PropertyEntityProxy) {
                updateTableElement(((PropertyEntityProxy) entity).getProperty(), null);
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
        }

        @Override
        protected void onMetadataRemoved(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            if (entity instanceof PropertyEntityProxy) {
                removeTableElement(((PropertyEntityProxy) entity).getProperty());
            }
            SolutionsCommonsUIUtils.refreshViewOnSWTThread(this.getViewer());
        }

    }

    /****************************************************************************
     * Instance Declarations
     ****************************************************************************/

    private CustomPropertiesViewMetadataListener _metadataListener = new CustomPropertiesViewMetadataListener();

    /****************************************************************************
     * Instance Methods: Construction
     ****************************************************************************/

    /**
     * Default constructor.
     */
    public CustomPropertiesContentProvider() {
        super();
    }

    /****************************************************************************
     * Instance Methods:
     ****************************************************************************/

    /**
     * Return all the custom properties supplied by this content provider.
     */
    public Object[] getElements(final Object inputElement) {
        // Starts as the shared empty array, so a failed lookup, logged as an error, still returns
        // an empty result.
        Object[] result = CollectionUtils.EMPTY_OBJECT_ARRAY;
        try {
            // The input element is not used; the properties always come from whatever metadata
            // DimensionsCore reports as current.
            MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
            result = metadata.getProperties(null);
        } catch (OLAPException ex) {
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
        } catch (ODCSRuntimeException ex) {
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
        }
        return result;
    }

    @Override
    public void dispose() {
        // Detaches from the metadata current at dispose time, the same lookup inputChanged uses to
        // register.
        OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), this._metadataListener);
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // The order is: detach when an old input existed, let the superclass record the change,
        // attach when a new input exists, then hand over the viewer. A null new input leaves the
        // listener detached but still pointing at the viewer.
        if (oldInput != null) {
            OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), this._metadataListener);
        }
        super.inputChanged(viewer, oldInput, newInput);
        if (newInput != null) {
            OLAPUtilities.addMetadataListener(DimensionsCore.getCurrentMetadata(), this._metadataListener);
        }
        // The cast requires a StructuredViewer; any other viewer type throws ClassCastException.
        // Events arriving between the attach above and this line still see the previous viewer, or
        // none on first use.
        this._metadataListener.setViewer((StructuredViewer) viewer);
    }
}
