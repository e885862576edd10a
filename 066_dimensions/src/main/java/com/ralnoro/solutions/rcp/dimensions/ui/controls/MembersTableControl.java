/*
 * Shows the members of one dimension in a table that refreshes itself when metadata for that
 * dimension changes. setInput replaces the visibility and organization filters as in the checkbox
 * variant and picks a find extension by dimension type. addEventListeners registers a
 * ContentProviderMetadataListener on the current metadata and removes it again on dispose. The
 * listener decides relevance by comparing the ID of the event member's dimension, or of the
 * event's dimension for reloads, with the ID of the dimension adapted from the viewer input, so
 * events for other dimensions never refresh this table.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.controls;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.filters.HideOrgMembersFilter;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.AccountFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.OrgFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.ContentProviderMetadataListener;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.MembersContentProvider;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Util;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class MembersTableControl extends TableViewerControl {
    private ContentProviderMetadataListener _listener;
    private IFilter _hiddenFilter;
    private IFilter _orgFilter;

    public MembersTableControl() {
        super(new MembersContentProvider(), createColumnProvider(), DimensionsUI.getImageProvider());
        setFindSupported(true);
        setFindIdentificationColumnIds(new String[] {"Code", "Name", "Description"});
    }

    /**
     * Delegates to the no-argument constructor first, so the columns and find support exist before
     * the input and its filters are applied.
     */
    public MembersTableControl(DimensionInterface dim) {
        this();
        setInput(dim);
    }

    @Override
    public void setInput(Object input) {
        // Filters from the previous input are removed before the new input is set, so switching
        // dimensions never leaves two copies of a filter on the viewer.
        if (_hiddenFilter != null) {
            removeFilter(_hiddenFilter);
        }
        if (_orgFilter != null) {
            removeFilter(_orgFilter);
        }
        super.setInput(input);
        if (input != null) {
            // Null from adapt means the input is not a dimension; then no filters are added and
            // the find extension is left as it was.
            DimensionInterface dim = CoreUtilities.adapt(DimensionInterface.class, input);
            if (dim != null) {
                if (_hiddenFilter == null) {
                    _hiddenFilter = new VisibleMetadataEntityFilter();
                }
                addFilter(_hiddenFilter);

                if (OLAPUtilities.getDimensionType(dim).isOrganization()) {
                    if (_orgFilter == null) {
                        _orgFilter = new HideOrgMembersFilter();
                    }
                    addFilter(_orgFilter);
                } else {
                    // Nulling the field keeps the next setInput from removing a filter that was
                    // not added for this input.
                    _orgFilter = null;
                }
                
                DimensionType dimType = OLAPUtilities.getDimensionType(dim);
                // Account dimensions get an AccountFindTargetExtension and organization dimensions
                // an OrgFindTargetExtension; for any other type the extension from an earlier
                // input stays, and only a null input clears it.
                if(dimType != null) {
                    if(dimType.isAccount()) {
                        setFindTargetExtension(new AccountFindTargetExtension());
                    } else if(dimType.isOrganization()) {
                        setFindTargetExtension(new OrgFindTargetExtension());
                    }
                }
            }
        } else {
            setFindTargetExtension(null);
        }
    }

    private static ColumnProvider createColumnProvider() {
        ColumnProvider columnProvider = new ColumnProvider();
        // Unlike the checkbox variant, the columns do not depend on the dimension, because the
        // no-argument constructor has no dimension to inspect.
        DimensionsColumns.getMembersTableControlColumns(columnProvider);
        return columnProvider;
    }

    @Override
    protected Object createDefaultLayoutData() {
        GridData data = (GridData) super.createDefaultLayoutData();
        // Replaces the preferred height on the GridData the base class returns; the cast assumes
        // the base returns a GridData.
        data.heightHint = 5;
        return data;
    }

    @Override
    protected void addEventListeners() {
        // Base listeners are registered first; the metadata listener is then created, bound to the
        // viewer and added to the current metadata.
        super.addEventListeners();

        _listener = new ContentProviderMetadataListener() {
            @Override
            protected boolean isAddRelevant(MetadataChangedEvent event) {
                return isRelevantMember(event);
            }

            @Override
            protected boolean isChangeRelevant(MetadataChangedEvent event) {
                return isRelevantMember(event);
            }

            @Override
            protected boolean isReloadRelevant(MetadataChangedEvent event) {
                // A reload of a whole dimension counts when it is the shown dimension; a reload of
                // any other entity falls back to the member test.
                MetadataEntityInterface entity = event.getEntity();
                if (entity instanceof DimensionInterface) {
                    return isRelevantDimension((DimensionInterface) entity);
                } else {
                    return isRelevantMember(event);
                }
            }

            @Override
            protected boolean isRemoveRelevant(MetadataChangedEvent event) {
                return isRelevantMember(event);
            }

            private boolean isRelevantMember(MetadataChangedEvent event) {
                MetadataEntityInterface entity = event.getEntity();
                // Events for entities that are not members, including a null entity, are ignored.
                if (!(entity instanceof MemberInterface)) {
                    return false;
                }

                MemberInterface m = (MemberInterface) entity;
                DimensionInterface memberDim = null;
                try {
                    // A failed lookup is logged and the event is treated as irrelevant, so one bad
                    // member does not break event handling.
                    memberDim = OLAPUtilities.getDimension(m);
                } catch (OLAPException ex) {
                    DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
                    return false;
                }
                return isRelevantDimension(memberDim);
            }

            private boolean isRelevantDimension(DimensionInterface eventDimension) {
                if (eventDimension == null) {
                    return false;
                }

                // The viewer input is read when each event arrives, so after setInput switches
                // dimensions the listener follows the new one without being registered again.
                ColumnViewer columnViewer = MembersTableControl.this.getViewer();
                Object input = (columnViewer != null) ? columnViewer.getInput() : null;
                DimensionInterface inputDim = CoreUtilities.adapt(DimensionInterface.class, input);
                if (inputDim == null) {
                    return false;
                }

                DimensionID inputDimId = OLAPUtilities.getId(inputDim);
                DimensionID memberDimId = OLAPUtilities.getId(eventDimension);
                // Dimensions are matched by ID rather than by object identity: an event for a
                // member whose dimension is a different object with the same ID as the input's
                // still refreshes the table.
                return Util.equal(inputDimId, memberDimId);
            }

            @Override
            protected void onMetadataAdded(MetadataChangedEvent event) {
                // The refresh goes through a helper that runs it on the SWT thread, and the base
                // handler runs afterwards.
                SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
                super.onMetadataAdded(event);
            }

            @Override
            protected void onMetadataChanged(MetadataChangedEvent event) {
                // Changes use the helper's two-argument form with true, unlike adds and removals.
                SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer(), true);
                super.onMetadataChanged(event);
            }

            @Override
            protected void onMetadataRemoved(MetadataChangedEvent event) {
                SolutionsCommonsUIUtils.refreshViewOnSWTThread(getViewer());
                super.onMetadataRemoved(event);
            }
        };
        // The listener is given the viewer before registration; it is registered on whatever
        // metadata DimensionsCore reports as current at this moment.
        _listener.setViewer(getViewer());
        OLAPUtilities.addMetadataListener(DimensionsCore.getCurrentMetadata(),  _listener);
        
        // unregister the metadata listener when the control is disposed
        addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event event) {
                // At dispose time, removal looks up the current metadata again rather than reusing
                // the object the listener was added to.
                if (_listener != null) {
                    OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), _listener);
                }
            }
        });
    }
}
