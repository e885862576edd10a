/*
 * Builds the hierarchy and member tree for one dimension and keeps it current by listening to
 * metadata changes. inputChanged stores the viewer, installs an element comparer, obtains a
 * MetadataTreeModel from DimensionCoreUtils when the input is a dimension, re-registers the
 * listener on the metadata held by DimensionsCore, and gives the listener the viewer. The tree
 * queries read that model. The listener only accepts events whose entity belongs to the input
 * dimension, and then refreshes the affected parent item, removes items, or sets a freshly loaded
 * dimension as the new input. The comparer treats members as equal only within equal hierarchies,
 * so one member shown under two hierarchies stays two items. The ignore-changes flag is held by
 * the listener.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

import org.eclipse.jface.viewers.IElementComparer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

public class HierarchiesContentProvider implements ITreeContentProvider, IIgnoreChanges {

    /**
     * Null whenever the input is not a dimension; every tree query then reports no children and no
     * parent.
     */
    private MetadataTreeModel _treeModel;
    private Viewer _viewer;
    private Object _input;
    private HierarchyElementComparer _elementComparer = new HierarchyElementComparer();
    private HierarchiesViewMetadataListener _listener = new HierarchiesViewMetadataListener();

    Viewer getViewer() {
        return _viewer;
    }

    /**
     * Read by the listener's relevance checks and its parent lookup.
     */
    Object getCurrentInput() {
        return _input;
    }

    public Object[] getChildren(Object parentElement) {
        if(parentElement == null || _treeModel == null) {
            return new Object[0];
        }
        // A null or empty model list becomes a new empty array rather than null.
        List list = _treeModel.getChildren(parentElement);
        if (list == null || list.isEmpty()) {
            return new Object[0];
        }
        return list.toArray();
    }

    public Object getParent(Object element) {
        if(_treeModel == null) {
            return null;
        }
        return _treeModel.getParent(element);
    }

    public boolean hasChildren(Object element) {
        if(_treeModel == null) {
            return false;
        }
        // Dimension elements never show an expand arrow, whatever the model holds; the input
        // dimension's own children still reach the viewer through getElements.
        if(element instanceof DimensionInterface) {
            return false;
        }
        return !_treeModel.isLeaf(element);
    }

    public void dispose() {
        // Detaches from whatever metadata is current when dispose runs.
        OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), _listener);
    }

    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
        _viewer = viewer;
        if(viewer != null) {
            ((StructuredViewer) viewer).setComparer(_elementComparer);
        }

        if(newInput instanceof DimensionInterface) {
            _treeModel = DimensionCoreUtils.getTreeModel(newInput);
        }
        else {
            _treeModel = null;
        }

        if(oldInput != null) {
            // dispose of old listener if there is one
            OLAPUtilities.removeMetadataListener(DimensionsCore.getCurrentMetadata(), _listener);
        }
        if(newInput != null) {
            // add new listener if there is one
            OLAPUtilities.addMetadataListener(DimensionsCore.getCurrentMetadata(), _listener);
        }
        // _input is replaced only after the listener has been re-registered.
        _input = newInput;
        _listener.setViewer((StructuredViewer) _viewer);
    }

    public Object[] getElements(Object inputElement) {
        // The input is the model's root, so the top-level items are the input's children.
        return getChildren(inputElement);
    }

    public boolean isIgnoreChanges() {
        return _listener.isIgnoreChanges();
    }

    public void setIgnoreChanges(boolean newValue) {
        _listener.setIgnoreChanges(newValue);        
    }

    class HierarchiesViewMetadataListener extends ContentProviderMetadataListener {

        protected void onMetadataAdded(MetadataChangedEvent event) {
            // The event's second entity is used as the parent when present; otherwise the parent
            // is derived from the added entity itself.
            MetadataEntityInterface parent = getParent(event.getEntity2(), event.getEntity());
            refreshViewer(parent, false);
        }

        protected void onMetadataChanged(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            // A change code of 4 refreshes the entity's own item whatever its type or property.
            if(event.getChange() == 4) {
                refreshViewer(entity, true);
                return;
            }
            String propertyName = event.getPropertyName();
            if("defaultMember".equals(propertyName)) {
                refreshViewer(entity, true);
                return;
            }
            if(entity instanceof HierarchyInterface) {
                refreshViewer(entity, true);
            }
            else if(entity instanceof MemberInterface) {
                MemberInterface member = (MemberInterface)entity;
                // A member change is shown by refreshing the item above it, either the parent
                // member or the hierarchy.
                MetadataEntityInterface parent = getParent(event.getEntity2(), member);
                if(parent instanceof HierarchyInterface || parent instanceof MemberInterface) {
                    //normal case
                    refreshViewer(parent, true);
                    return;
                }
                //no usable parent: look at all hierarchies the member belongs to and update those tree items
                try {
                    // Without a usable parent, each hierarchy containing the member is searched
                    // for its own member object with the same id, and that item is updated, so
                    // every place the member appears is covered.
                    HierarchyInterface hiers[] = OLAPUtilities.getHierarchies(member);
                    if(hiers != null && hiers.length > 0) {
                        for(HierarchyInterface hier : hiers) {
                            MemberInterface hierMember = OLAPUtilities.getMember(hier, OLAPUtilities.getId(member));
                            if(hierMember != null) {
                                updateTreeElement(hierMember, null);
                            }
                        }
                    }
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            else {
                // Any other entity type refreshes the whole viewer.
                refreshViewer();
            }
        }       

        protected void onMetadataRemoved(MetadataChangedEvent event) {
            removeTreeElement(event.getEntity());
        }

        protected void onMetadataReloaded(MetadataChangedEvent event) {
            // With a dimension input, setting a freshly fetched dimension as input runs
            // inputChanged again, which rebuilds the model and re-registers the listener; other
            // inputs get the superclass handling.
            if(_input instanceof DimensionInterface) {
                DimensionInterface dim = (DimensionInterface)_input;
                DimensionID dimID = OLAPUtilities.getId(dim);
                try {
                    DimensionInterface newDim = OLAPUtilities.getDimension(dim.getMetadata(), dimID);
                    _viewer.setInput(newDim);
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            else {
                super.onMetadataReloaded(event);
            }
        }
        
        protected boolean isRemoveRelevant(MetadataChangedEvent event) {
            // Removal uses exactly the same rule as addition.
            return isAddRelevant(event);
        }

        /**
         * Example: a member added under a hierarchy of the input dimension is relevant; the same
         * member in another dimension, or a dimension entity itself, is not.
         */
        protected boolean isAddRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            boolean isCurDim = isCurrentDimension(entity);
            if(!isCurDim) {
                return false;
            }

            if(entity instanceof HierarchyInterface) {
                return true;
            }
            if(entity instanceof MemberInterface) {
                entity = getParent(event.getEntity2(), entity);
                return (entity instanceof HierarchyInterface || entity instanceof MemberInterface);
            }
            return false;
        }

        protected boolean isChangeRelevant(MetadataChangedEvent event) {
            MetadataEntityInterface entity = event.getEntity();
            boolean isCurDim = isCurrentDimension(entity);
            if(!isCurDim) {
                return false;
            }
            if(entity instanceof HierarchyInterface) {
                return true;
            }
            else if(entity instanceof MemberInterface) {
                MemberInterface member = (MemberInterface)entity;
                entity = getParent(event.getEntity2(), member);
                // With a parent known, only a hierarchy or member parent makes the change
                // relevant.
                if(entity != null) {
                    return (entity instanceof HierarchyInterface || entity instanceof MemberInterface);
                }
                //no parent found: relevant only if the member belongs to a hierarchy
                try {
                    // An OLAPException here is logged and the change counts as not relevant.
                    HierarchyInterface hiers[] = OLAPUtilities.getHierarchies(member);
                    return (hiers != null && hiers.length > 0);
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            return false;
        }       

        protected boolean isReloadRelevant(MetadataChangedEvent event) {
            // Reloads are relevant for any entity of the input dimension, whatever its type.
            boolean isCurDim = isCurrentDimension(event.getEntity());
            return isCurDim;
        }

        private boolean isCurrentDimension(MetadataEntityInterface entity) {
            // Every relevance check goes through here. An input that is not a dimension never
            // matches.
            Object input = getCurrentInput();
            if(input != null && !(input instanceof DimensionInterface)) {
                return false;
            }
            DimensionInterface inputDimension = (DimensionInterface)input;
            try {
                // A null owning dimension means the entity belongs to no dimension; otherwise the
                // dimensions are compared with equalsById, not with equals.
                DimensionInterface dimension = OLAPUtilities.getDimension(entity);
                if(dimension == null) {
                    return false;
                }
                return OLAPUtilities.equalsById(inputDimension, dimension);
            } catch (OLAPException ex) {
                DimensionsUIActivator.logError(this, ex);
                return false;
            }
        }

        /**
         * The parent is resolved in this order: the explicit parent from the event, the input
         * dimension for a hierarchy, the parent member for a member, or that member's hierarchy
         * for a top-level member. Other entity types and OLAPException give null.
         */
        private MetadataEntityInterface getParent(MetadataEntityInterface parent, MetadataEntityInterface entity) {
            if(parent != null) {
                return parent;
            }
            if(entity instanceof HierarchyInterface) {
                return (DimensionInterface)getCurrentInput();
            }
            else if(entity instanceof MemberInterface) {
                try {
                    parent = ((MemberInterface)entity).getParentMember();
                    if(parent == null) {
                        return OLAPUtilities.getHierarchy(entity);
                    }
                    return parent;
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            return parent;
        }
    }

    class HierarchyElementComparer implements IElementComparer {
        public boolean equals(Object a, Object b) {
            // Two members match only if both have hierarchies that match under this comparer and
            // the members are equal, or if neither has a hierarchy and they are equal; exactly one
            // null hierarchy, or an OLAPException, gives false.
            if(a instanceof MemberInterface) {
                if(b instanceof MemberInterface) {
                    MemberInterface mbrA = (MemberInterface)a;
                    MemberInterface mbrB = (MemberInterface)b;
                    try {
                        HierarchyInterface hierA = OLAPUtilities.getHierarchy(mbrA);
                        HierarchyInterface hierB = OLAPUtilities.getHierarchy(mbrB);
                        if(hierA != null && hierB != null) {
                            boolean hierEquals = equals(hierA, hierB);
                            if(hierEquals) {
                                return mbrA.equals(mbrB);
                            }
                        }
                        else if(hierA == null && hierB == null) {
                            return mbrA.equals(mbrB);
                        }
                    } catch (OLAPException ex) {
                        DimensionsUIActivator.logError(this, ex);
                    }
                }
                return false;
            }
            else if(a instanceof HierarchyInterface) {
                if(b instanceof HierarchyInterface) {
                    // Hierarchies and dimensions use plain equals and never match an element of
                    // another type.
                    return a.equals(b);
                }
                return false;
            }
            else if(a instanceof DimensionInterface) {
                if(b instanceof DimensionInterface) {
                    return a.equals(b);
                }
                return false;
            }
            return false;
        }

        public int hashCode(Object element) {
            // Members hash on "hierarchyCode.memberCode", for example hierarchy code H and member
            // code M give "H.M", which keeps the hash tied to the hierarchy just as equals is.
            String code = null;
            if(element instanceof MemberInterface) {
                try {
                    HierarchyInterface hier = OLAPUtilities.getHierarchy((MemberInterface)element);
                    if(hier != null) {
                        code = DimensionCoreUtils.getCode(hier) + '.' + DimensionCoreUtils.getCode(element);
                    }
                    else {
                        code = DimensionCoreUtils.getCode(element);
                    }
                } catch (OLAPException ex) {
                    DimensionsUIActivator.logError(this, ex);
                }
            }
            else if(element instanceof HierarchyInterface) {
                code = DimensionCoreUtils.getCode(element);
            }
            else if(element instanceof DimensionInterface) {
                code = DimensionCoreUtils.getCode(element);
            }
            // Elements that got no code, such as other types or after an OLAPException, fall back
            // to their own hashCode.
            return (code != null) ? code.hashCode() : element.hashCode();
        }
    }
}
