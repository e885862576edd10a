/*
 * Keeps a column provider's property columns in line with which properties are custom for one
 * dimension. setDimension stores the dimension and registers for its metadata events, and dispose
 * unregisters. Only change events are handled. When a member of that dimension changes a
 * non-reserved property, the property is resolved by name. A column with that name as its ID is
 * then added if the property is custom and has no column, or removed if the property is not custom
 * but has one.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.MetadataListener;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Collection;

/**
 * Adds or removes custom property columns when member properties of the dimension change.
 */
public class CustomPropertyColumnSynchronizer implements MetadataListener {

    /**
     * Columns are added to and removed from this provider, keyed by property name.
     */
    private IColumnProvider _columnProvider;

    private DimensionInterface _dimension;

    public CustomPropertyColumnSynchronizer(final IColumnProvider columnProvider) {
        super();
        this._columnProvider = columnProvider;
    }

    /**
     * @return the dimension
     */
    public DimensionInterface getDimension() {
        return this._dimension;
    }

    /**
     * @param dimension
     *            the dimension to set
     */
    public void setDimension(DimensionInterface dimension) {
        // The dimension must be non-null, since its metadata is read right away; if registration
        // fails, the dimension stays set and only an error is logged.
        this._dimension = dimension;

        try {
            OLAPUtilities.addMetadataListener(dimension.getMetadata(), this);
        } catch (OLAPException ex) {
            DimensionsUIActivator.logError(this, ex);
        }
    }

    public void dispose() {
        try {
            DimensionInterface dimension = this.getDimension();
            // Makes dispose a no-op when setDimension was never called.
            if (dimension != null) {
                OLAPUtilities.removeMetadataListener(dimension.getMetadata(), this);
            }
        } catch (OLAPException ex) {
            DimensionsUIActivator.logError(this, ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void metadataAdded(final MetadataChangedEvent event) {
    }

    /**
     * {@inheritDoc}
     */
    public void metadataReloaded(final MetadataChangedEvent event) {
    }

    /**
     * {@inheritDoc}
     */
    public void metadataChanged(final MetadataChangedEvent event) {
        if (!this.isChangeRelevant(event)) {
            return;
        }

        try {
            String propertyName = event.getPropertyName();
            // A name the metadata does not resolve ends handling with no column change.
            PropertyInterface property = PropertyUtilities.getProperty(this.getDimension().getMetadata(), propertyName);
            if (property == null) {
                return;
            }

            Collection<PropertyInterface> customProperties = PropertyUtilities.getCustomProperties(this.getDimension());
            // Example: a member change on property Region, which is custom for this dimension and
            // has no Region column, adds one; a repeat change finds the column and does nothing.
            // Looking up by propertyName relies on the added column using that name as its ID.
            if (customProperties.contains(property)) {
                ColumnDescriptor column = ColumnUtils.getColumnByID(this._columnProvider, propertyName);
                if (column == null) {
                    DimensionsColumns.addPropertyColumn(this._columnProvider, property);
                }
            } else {
                ColumnDescriptor column = ColumnUtils.getColumnByID(this._columnProvider, propertyName);
                if (column != null) {
                    this._columnProvider.removeColumn(column);
                }
            }
        } catch (OLAPException ex) {
            DimensionsUIActivator.logError(this, ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void metadataRemoved(final MetadataChangedEvent event) {
    }

    /**
     * Relevant are changes of a non-reserved property on a member of this dimension.
     */
    private boolean isChangeRelevant(final MetadataChangedEvent event) {
        // Any OLAPException raised during these checks makes the event irrelevant after it is
        // logged.
        try {
            MetadataEntityInterface entity = event.getEntity();
            if (!(entity instanceof MemberInterface)) {
                return false;
            }

            DimensionInterface dim = OLAPUtilities.getDimension(entity);
            // Dimensions are compared by ID, so a different object for the same dimension still
            // matches.
            if (!OLAPUtilities.equalsById(dim, this.getDimension())) {
                return false;
            }

            if (event.getPropertyName() == null || PropertyUtilities.isReservedPropertyCode(event.getPropertyName())) {
                return false;
            }

            return true;
        } catch (OLAPException ex) {
            DimensionsUIActivator.logError(this, ex);
            return false;
        }
    }
}
