/*
 * Adapts an OLAP metadata graph to a Swing tree model, showing metadata, dimension types,
 * dimensions, hierarchies and members as nested nodes. Each structural query picks a branch from
 * the runtime type of the node and, for dimension and member nodes, from the show-hierarchies
 * flag. It then asks the OLAP objects or OLAPUtilities for a fresh array on every call, with
 * nothing cached, so counts, children and indices reflect the backing objects at the moment of the
 * call. Lookup failures are logged and turned into empty answers (zero, null or -1). As a metadata
 * listener it keeps only change events that touch its subtree and replays them as tree events on
 * the Swing event dispatch thread.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.BaseTreeModel;
import com.ralnoro.solutions.app.visuals.util.ParentTreeModel;
import com.ralnoro.solutions.app.visuals.util.TreeModel2;
import com.ralnoro.solutions.app.visuals.util.TreeModelAdapter;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MetadataChangedEvent;
import com.ralnoro.solutions.odcs.client.olap.MetadataListener;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class BaseMetadataTreeModel extends BaseTreeModel
    implements MetadataListener, ParentTreeModel, TreeModel2
{
    /**
     * Unwraps the given model through TreeModelAdapter.getSourceModel and returns the result only
     * when it is this class or a subclass; for any other model it returns null, so callers must
     * check the result.
     */
    public static BaseMetadataTreeModel getBaseMetadataTreeModel(TreeModel treeModel)
    {
        treeModel = TreeModelAdapter.getSourceModel(treeModel);
        return treeModel instanceof BaseMetadataTreeModel
            ? (BaseMetadataTreeModel)treeModel : null;
    }

    /**
     * Accepts only a metadata instance or a metadata entity as root; null or any other object is
     * rejected with IllegalArgumentException before any state is set. Hierarchy mode is switched
     * on before the root is installed.
     */
    public BaseMetadataTreeModel(Object root)
    {
        if (root == null)
            throw new IllegalArgumentException("Root node must be non-null.");

        if (!(root instanceof MetadataInterface) &&
            !(root instanceof MetadataEntityInterface))
        {
            String msg = "Root must be an instance of " +
                MetadataInterface.class.getName() + " or " +
                MetadataEntityInterface.class.getName() + ".";
            throw new IllegalArgumentException(msg);
        }

        _showHierarchies = true;
        setRoot(root);
    }

    /**
     * Final so subclasses cannot change how the root is installed; both the constructor and
     * metadataReloaded go through this method.
     */
    public final void setRoot(Object root)
    {
        super.setRoot(root);
    }

    public final boolean isShowHierarchies()
    {
        return _showHierarchies;
    }
    /**
     * Switching the flag changes the shape below every dimension and member node, so the whole
     * structure is announced as changed rather than individual nodes.
     */
    public void setShowHierarchies(boolean newValue)
    {
        _showHierarchies = newValue;
        treeStructureChanged();
    }

    /**
     * Child levels run metadata, dimension types, dimensions, then either hierarchies, top members
     * and child members (hierarchy mode) or the dimension's own member list, with members as
     * leaves (flat mode). For example, with hierarchies hidden a dimension whose getMembers
     * returns five members reports 5, and each of those members reports 0. Unknown node types
     * throw IllegalArgumentException, so every node handed out by getChild must be one of these
     * five kinds.
     */
    public int getChildCount(Object parent)
    {
        if (parent instanceof MetadataInterface)
            return getDimensionTypeCount((MetadataInterface)parent);
        else if (parent instanceof DimensionType)
            return getDimensionCount((DimensionType)parent);
        else if (parent instanceof DimensionInterface)
        {
            if (isShowHierarchies())
                return getHierarchyCount((DimensionInterface)parent);
            else
                return getMemberCount((DimensionInterface)parent);
        }
        else if (parent instanceof HierarchyInterface)
            return getMemberCount((HierarchyInterface)parent);
        else if (parent instanceof MemberInterface)
        {
            if (isShowHierarchies())
                return getMemberCount((MemberInterface)parent);
            else
                return 0;
        }
        else
            throw new IllegalArgumentException("Invalid parent object: " + parent);
    }

    /**
     * Mirrors getChildCount branch for branch. The index is used directly as an array index, so an
     * index at or past the count throws ArrayIndexOutOfBoundsException, while a failed lookup, a
     * null array or a member in flat mode yields null.
     */
    public Object getChild(Object parent, int index)
    {
        if (parent instanceof MetadataInterface)
            return getDimensionType((MetadataInterface)parent, index);
        else if (parent instanceof DimensionType)
            return getDimension((DimensionType)parent, index);
        else if (parent instanceof DimensionInterface)
        {
            if (isShowHierarchies())
                return getHierarchy((DimensionInterface)parent, index);
            else
                return getMember((DimensionInterface)parent, index);
        }
        else if (parent instanceof HierarchyInterface)
            return getMember((HierarchyInterface)parent, index);
        else if (parent instanceof MemberInterface)
        {
            if (isShowHierarchies())
                return getMember((MemberInterface)parent, index);
            else
                return null;
        }
        else
            throw new IllegalArgumentException("Invalid parent object: " + parent);
    }

    /**
     * Returns the same children as getChild as a fixed-size list view of the fetched array. It
     * returns null, not an empty list, when the array is null, the lookup fails or a member is
     * asked in flat mode, so callers must handle null.
     */
    public List getChildren(Object parent)
    {
        if (parent instanceof MetadataInterface)
            return getDimensionTypeChildren((MetadataInterface)parent);
        else if (parent instanceof DimensionType)
            return getDimensionChildren((DimensionType)parent);
        else if (parent instanceof DimensionInterface)
        {
            if (isShowHierarchies())
                return getHierarchyChildren((DimensionInterface)parent);
            else
                return getMemberChildren((DimensionInterface)parent);
        }
        else if (parent instanceof HierarchyInterface)
            return getMemberChildren((HierarchyInterface)parent);
        else if (parent instanceof MemberInterface)
        {
            if (isShowHierarchies())
                return getMemberChildren((MemberInterface)parent);
            else
                return null;
        }
        else
            throw new IllegalArgumentException("Invalid parent object: " + parent);
    }

    /**
     * At the metadata and dimension-type levels the index is worked out from the child's own owner
     * (its metadata, or the dimension type found by OLAPUtilities), so there the parent argument
     * only selects the branch. The child is cast to the type expected at that level, so a child of
     * the wrong kind throws ClassCastException. Members in flat mode report -1.
     */
    public int getIndexOfChild(Object parent, Object child)
    {
        if (parent instanceof MetadataInterface)
            return getIndexOfDimensionType((DimensionType)child);
        else if (parent instanceof DimensionType)
            return getIndexOfDimension((DimensionInterface)child);
        else if (parent instanceof DimensionInterface)
        {
            if (isShowHierarchies())
                return getIndexOfHierarchy((DimensionInterface)parent, (HierarchyInterface)child);
            else
                return getIndexOfMember((DimensionInterface)parent, (MemberInterface)child);
        }
        else if (parent instanceof HierarchyInterface)
            return getIndexOfMember((HierarchyInterface)parent, (MemberInterface)child);
        else if (parent instanceof MemberInterface)
        {
            if (isShowHierarchies())
                return getIndexOfMember((MemberInterface)parent, (MemberInterface)child);
            else
                return -1;
        }
        else
            throw new IllegalArgumentException("Invalid parent object: " + parent);
    }
   
    /**
     * Walks one level up, mirroring getChild. In hierarchy mode a member's parent is its parent
     * member or its hierarchy; in flat mode it is its dimension, so the same member has different
     * ancestors depending on the flag. A failed lookup returns null, which ends a getPathToRoot
     * walk early.
     */
    public Object getParent(Object child)
    {
        // The identity test with the root stops the upward walk at the root even when the root is
        // a dimension, hierarchy or member that has an owner of its own.
        if (child instanceof MetadataInterface || getRoot() == child)
            return null;
        else if (child instanceof DimensionType)
            return ((DimensionType)child).getMetadata();
        else if (child instanceof DimensionInterface)
        {
            return OLAPUtilities.getDimensionType(
                (DimensionInterface)child);
        }
        else if (child instanceof HierarchyInterface)
        {
            try
            {
                return ((HierarchyInterface)child).getDimension();
            }
            catch (OLAPException ex)
            {
                DimensionsCoreActivator.logWarning(this,
                    "An error occurred while attempting to get the " +
                    "dimension for a hierarchy: " + child, ex);
                return null;
            }
        }
        else if (child instanceof MemberInterface)
        {
            if (isShowHierarchies())
                return getParent((MemberInterface)child);
            else
            {
                try
                {
                    return OLAPUtilities.getDimension(
                        (MemberInterface)child);
                }
                catch (OLAPException ex)
                {
                    DimensionsCoreActivator.logWarning(this,
                        "An error occurred while attempting to get the " +
                        "dimension for a member: " + child, ex);
                    return null;
                }
            }
        }
        else
            throw new IllegalArgumentException("Invalid child object: " + child);
    }
    
    /**
     * Derived from getChildCount, so a node whose lookup failed (count 0) or a member in flat mode
     * shows as a leaf, and a node of an unsupported type throws here too.
     */
    public boolean isLeaf(Object object)
    {
        return getChildCount(object) <= 0;
    }
    
    public void valueForPathChanged(TreePath path, Object value)
    {
        // Default implementation does nothing.
    }
    
    /**
     * Builds the path by prepending each ancestor from getParent until it yields null, so the path
     * runs from the topmost ancestor reached down to the node. For a member under a metadata root
     * in hierarchy mode it runs metadata, dimension type, dimension, hierarchy, any parent
     * members, then the member. If a lookup fails midway, the path starts at the last node reached
     * instead of at the root.
     */
    public TreePath getPathToRoot(Object node)
    {
        List list = new ArrayList();
        list.add(node);
        
        // Inserting at index 0 keeps the list ordered from ancestor to node while the walk goes
        // upward.
        while ((node = getParent(node)) != null)
            list.add(0, node);
            
        return new TreePath(list.toArray());
    }
   
    /**
     * Linear search by equals that returns the first match. A null or empty array and a null value
     * all give -1, the same answer as not found.
     */
    protected int getIndexOfObject(Object[] array, Object value)
    {
        if (array == null || array.length == 0 || value == null)
            return -1;
            
        int cnt = array.length;
        for (int i = 0; i < cnt; i++)
        {
            if (array[i].equals(value))
                return i;
        }            
            
        return -1;
    }
    
    protected int getObjectCount(Object[] array)
    {
        return array != null ? array.length : 0;
    }
    
    /**
     * A null array yields null whatever the index; a non-null array is indexed directly, with no
     * range check.
     */
    protected Object getObject(Object[] array, int index)
    {
        return array != null ? array[index] : null;
    }

    /**
     * Arrays.asList wraps the fetched array without copying, so the list has a fixed size and
     * shows that array as it was fetched for this call.
     */
    protected List getObjectList(Object[] array)
    {
        return array != null ? Arrays.asList(array) : null;
    }
    
    /**
     * Fetches the dimension types afresh on every call. An OLAPException here is logged as an
     * error, unlike the warnings in the other lookups, and counts as no children.
     */
    protected int getDimensionTypeCount(MetadataInterface metadata)
    {
        try
        {
            DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(metadata);
            return getObjectCount(dimTypes);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logError(this,
                "An error occurred while attempting to get the " +
                "dimension types for a metadata instance: " + metadata, ex);
            return 0;
        }
    }
    
    /**
     * Each call fetches the array again, so asking for the count and then three children fetches
     * the dimension types four times.
     */
    protected DimensionType getDimensionType(MetadataInterface metadata, int index)
    {
        try
        {
            DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(metadata);
            return (DimensionType)getObject(dimTypes, index);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "dimension types for a metadata instance: " + metadata, ex);
            return null;
        }
    }

    protected List getDimensionTypeChildren(MetadataInterface metadata)
    {
        try
        {
            DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(metadata);
            return getObjectList(dimTypes);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "dimension types for a metadata instance: " + metadata, ex);
            return null;
        }
    }
    
    /**
     * Resolves the owning metadata from the dimension type itself rather than from a node passed
     * in, then searches that metadata's types for it.
     */
    protected int getIndexOfDimensionType(DimensionType dimType)
    {
        try
        {
            MetadataInterface metadata = dimType.getMetadata();
            DimensionType[] dimTypes = OLAPUtilities.getDimensionTypes(metadata);
            return getIndexOfObject(dimTypes, dimType);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "dimension types for a metadata instance: " + dimType.getMetadata(), ex);
            return -1;
        }
    }

    protected int getDimensionCount(DimensionType dimType)
    {
        try
        {
            DimensionInterface[] dimensions = dimType.getDimensions();
            return getObjectCount(dimensions);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "dimensions from a dimension type: " + dimType, ex);
            return 0;
        }
    }
    
    protected DimensionInterface getDimension(DimensionType dimType, int index)
    {
        try
        {
            DimensionInterface[] dimensions = dimType.getDimensions();
            return (DimensionInterface)getObject(dimensions, index);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "dimensions from a dimension type: " + dimType, ex);
            return null;
        }
    }

    protected List getDimensionChildren(DimensionType dimType)
    {
        try
        {
            DimensionInterface[] dimensions = dimType.getDimensions();
            return getObjectList(dimensions);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "dimensions from a dimension type: " + dimType, ex);
            return null;
        }
    }
    
    /**
     * Finds the dimension's type through OLAPUtilities and searches that type's dimensions, so the
     * result does not depend on which parent node getIndexOfChild was given.
     */
    protected int getIndexOfDimension(DimensionInterface dimension)
    {
        try
        {
            DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
            DimensionInterface[] dimensions = dimType.getDimensions();
            return getIndexOfObject(dimensions, dimension);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the index of a " +
                "dimension: " + dimension, ex);
            return -1;
        }
    }
    
    /**
     * Used only in hierarchy mode, where each dimension node lists the hierarchies returned by
     * getHierarchies.
     */
    protected int getHierarchyCount(DimensionInterface dimension)
    {
        try
        {
            HierarchyInterface[] hierarchies = dimension.getHierarchies();
            return getObjectCount(hierarchies);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "hierarchies of a dimension: " + dimension, ex);
            return 0;
        }
    }
    
    protected HierarchyInterface getHierarchy(DimensionInterface dimension, int index)
    {
        try
        {
            HierarchyInterface[] hierarchies = dimension.getHierarchies();
            return (HierarchyInterface)getObject(hierarchies, index);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "hierarchies of a dimension: " + dimension, ex);
            return null;
        }
    }

    protected List getHierarchyChildren(DimensionInterface dimension)
    {
        try
        {
            HierarchyInterface[] hierarchies = dimension.getHierarchies();
            return getObjectList(hierarchies);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "hierarchies of a dimension: " + dimension, ex);
            return null;
        }
    }

    protected int getIndexOfHierarchy(DimensionInterface dimension, HierarchyInterface hierarchy)
    {
        try
        {
            HierarchyInterface[] hierarchies = dimension.getHierarchies();
            return getIndexOfObject(hierarchies, hierarchy);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "hierarchies of a dimension: " + dimension, ex);
            return -1;
        }
    }

    /**
     * Used only in flat mode: the array from the dimension's getMembers is shown directly under
     * it, with no hierarchy or parent-member grouping.
     */
    protected int getMemberCount(DimensionInterface parent)
    {
        try
        {
            MemberInterface[] members = parent.getMembers();
            return getObjectCount(members);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "members of a dimension: " + parent, ex);
            return 0;
        }
    }

    protected MemberInterface getMember(DimensionInterface parent, int index)
    {
        try
        {
            MemberInterface[] members = parent.getMembers();
            return (MemberInterface)getObject(members, index);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "members of a dimension: " + parent, ex);
            return null;
        }
    }
    
    protected List getMemberChildren(DimensionInterface parent)
    {
        try
        {
            MemberInterface[] members = parent.getMembers();
            return getObjectList(members);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "members of a dimension: " + parent, ex);
            return null;
        }
    }
    
    protected int getIndexOfMember(DimensionInterface parent, MemberInterface member)
    {
        try
        {
            MemberInterface[] members = parent.getMembers();
            return getIndexOfObject(members, member);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "members of a dimension: " + parent, ex);
            return -1;
        }
    }

    /**
     * Below a hierarchy only the top members from OLAPUtilities.getTopMembers appear; deeper
     * members are reached through each member's getChildren.
     */
    protected int getMemberCount(HierarchyInterface parent)
    {
        try
        {
            MemberInterface[] members = OLAPUtilities.getTopMembers(parent);
            return getObjectCount(members);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "top members of a hierarchy: " + parent, ex);
            return 0;
        }
    }

    protected MemberInterface getMember(HierarchyInterface parent, int index)
    {
        try
        {
            MemberInterface[] members = OLAPUtilities.getTopMembers(parent);
            return (MemberInterface)getObject(members, index);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "top members of a hierarchy: " + parent, ex);
            return null;
        }
    }

    protected List getMemberChildren(HierarchyInterface parent)
    {
        try
        {
            MemberInterface[] members = OLAPUtilities.getTopMembers(parent);
            return getObjectList(members);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "top members of a hierarchy: " + parent, ex);
            return null;
        }
    }

    protected int getIndexOfMember(HierarchyInterface parent, MemberInterface member)
    {
        try
        {
            MemberInterface[] members = OLAPUtilities.getTopMembers(parent);
            return getIndexOfObject(members, member);        
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "top members of a hierarchy: " + parent, ex);
            return -1;
        }
    }
    
    /**
     * Child members come from the member's own getChildren, which is how hierarchy mode reaches
     * every level below the top members.
     */
    protected int getMemberCount(MemberInterface parent)
    {
        try
        {
            MemberInterface[] members = parent.getChildren();
            return getObjectCount(members);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "children of a member: " + parent, ex);
            return 0;
        }
    }
    
    protected MemberInterface getMember(MemberInterface parent, int index)
    {
        try
        {
            MemberInterface[] members = parent.getChildren();
            return (MemberInterface)getObject(members, index);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "children of a member: " + parent, ex);
            return null;
        }
    }

    protected List getMemberChildren(MemberInterface parent)
    {
        try
        {
            MemberInterface[] members = parent.getChildren();
            return getObjectList(members);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "children of a member: " + parent, ex);
            return null;
        }
    }
    
    /**
     * A member whose children array is null reports -1, the same answer as a member that does not
     * contain the child.
     */
    protected int getIndexOfMember(MemberInterface parent, MemberInterface member)
    {
        try
        {
            MemberInterface[] members = parent.getChildren();
            if (members == null)
                return -1;
                
            return getIndexOfObject(members, member);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "children of a member: " + parent, ex);
            return -1;
        }
    }
    
    /**
     * Used only in hierarchy mode: a member with a parent member sits under it, while a member
     * without one falls back to its hierarchy, matching how getMember(HierarchyInterface, int)
     * lists top members.
     */
    protected MetadataEntityInterface getParent(MemberInterface member)
    {
        try
        {
            if (member.getParentMember() != null)
                return member.getParentMember();
            else
                return OLAPUtilities.getHierarchy(member);
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logWarning(this,
                "An error occurred while attempting to get the " +
                "parent of a member: " + member, ex);
            return null;
        }
    }
    
    /**
     * For the root, a changed event naming only the root is fired. For any other node the event
     * carries the path to the node's parent and the node's index under it, both computed from the
     * current model state, so the node must still be reachable through getParent and
     * getIndexOfChild. If the index lookup fails, the event still fires with index -1.
     */
    public void treeNodeChanged(Object newNode)
    {
        if (newNode == getRoot())
            fireRootNodeChanged(this, newNode);
        else
        {
            Object parent = getParent(newNode);
            TreePath pathToRoot = getPathToRoot(parent);
            int index = getIndexOfChild(parent, newNode);
            fireTreeNodesChanged(this, pathToRoot.getPath(), new int[] {index},
                new Object[] {newNode});
        }
    }
    
    /**
     * Parent and index are computed from the current metadata, so the new node must already be
     * present in its parent's child array; otherwise the event is fired with index -1.
     */
    public void treeNodeInserted(Object newNode)
    {
        Object parent = getParent(newNode);
        TreePath pathToRoot = getPathToRoot(parent);
        int index = getIndexOfChild(parent, newNode);
        fireTreeNodesInserted(this, pathToRoot.getPath(), new int[] {index}, new Object[] {newNode});
    }
    
    /**
     * Takes parent and index from the caller because the removed node is not looked up here; only
     * the parent's path is computed.
     */
    public void treeNodeRemoved(Object parent, Object oldNode, int index)
    {
        TreePath pathToRoot = getPathToRoot(parent);
        Object[] path = pathToRoot.getPath();
        fireTreeNodesRemoved(this, path, new int[] {index}, new Object[] {oldNode});
    }

    /**
     * Uses a path holding only the root and no child indices, the form TreeModelEvent uses for a
     * change to the root itself.
     */
    protected void fireRootNodeChanged(Object source, Object root)
    {
        fireTreeNodesChanged(new TreeModelEvent(source, new TreePath(root)));
    }
    
    /**
     * These overloads only pack their arguments into a TreeModelEvent and pass it to the inherited
     * firing method of the same name.
     */
    protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices,
        Object[] children)
    {
        fireTreeNodesChanged(new TreeModelEvent(source, path, childIndices, children));
    }

    protected void fireTreeNodesInserted(Object source, Object[] path, int[] childIndices,
        Object[] children)
    {
        fireTreeNodesInserted(new TreeModelEvent(source, path, childIndices, children));
    }

    protected void fireTreeNodesRemoved(Object source, Object[] path, int[] childIndices,
        Object[] children)
    {
        fireTreeNodesRemoved(new TreeModelEvent(source, path, childIndices, children));
    }
    
    /**
     * Null child indices and children mark the event as a structure change below the given path.
     */
    protected void fireTreeStructureChanged(Object source, Object[] path)
    {
        fireTreeStructureChanged(new TreeModelEvent(source, path, null, null));
    }

    /**
     * Listener callbacks may arrive on any thread. Each one filters with handleEvent on the
     * calling thread, then does its tree work through invokeInDispatchThread, so model queries and
     * listener notification happen on the event dispatch thread. The event is final so the
     * runnable can read it later.
     */
    public void metadataAdded(final MetadataChangedEvent event)
    {
        if (handleEvent(event))
        {
            invokeInDispatchThread(new Runnable()
            {
                public void run()
                {
                    treeNodeInserted(event.getEntity());
                }
            });
        }
    }
    
    public void metadataChanged(final MetadataChangedEvent event)
    {
        if (handleEvent(event))
        {
            invokeInDispatchThread(new Runnable()
            {
                public void run()
                {
                    // Change code 4 is answered by announcing the whole tree structure as changed;
                    // every other code updates only the entity's own node.
                    if (event.getChange() == 4)
                        treeStructureChanged();
                    else
                    {
                        treeNodeChanged(event.getEntity());
                    }
                }
            });
        }
    }
    
    public void metadataRemoved(final MetadataChangedEvent event)
    {
        if (handleEvent(event))
        {
            invokeInDispatchThread(new Runnable()
            {
                public void run()
                {
                    // Parent and index come from the event, since treeNodeRemoved does not look
                    // the removed entity up in the model.
                    treeNodeRemoved(event.getParent(), event.getEntity(), event.getIndex());
                }
            });
        }
    }
    
    public void metadataReloaded(final MetadataChangedEvent event)
    {
        if (handleEvent(event))
        {
            invokeInDispatchThread(new Runnable()
            {
                public void run()
                {
                    // Reloading the root reinstalls it through setRoot; reloading any other entity
                    // announces a structure change below the path to that entity.
                    if (event.getEntity() == getRoot())
                        setRoot(event.getEntity());
                    else
                    {
                        TreePath pathToRoot = getPathToRoot(event.getEntity());
                        fireTreeStructureChanged(BaseMetadataTreeModel.this, pathToRoot.getPath());
                    }
                }
            });
        }
    }
    
    /**
     * Runs the task at once when already on the event dispatch thread, so it finishes before the
     * listener callback returns; from any other thread it is queued with invokeLater and runs
     * later, in queue order.
     */
    private static void invokeInDispatchThread(Runnable runnable)
    {
        if (EventQueue.isDispatchThread())
            runnable.run();
        else
            SwingUtilities.invokeLater(runnable);
    }
    
    /**
     * Drops events for entities outside this tree, then filters member events. For change codes 1
     * and 2, a member whose event parent is a dimension is ignored; for codes 1 and 3, a member
     * with neither a parent member nor a hierarchy is ignored. For example, a code 3 event for a
     * member with no parent member and no hierarchy returns false, while the same event for a
     * member that has a hierarchy returns true. Non-member entities pass once isSameTree accepts
     * them.
     */
    protected boolean handleEvent(MetadataChangedEvent event)
    {
        if (!isSameTree(event))
            return false;
        MetadataEntityInterface entity = event.getEntity();
        
        if (entity instanceof MemberInterface)
        {
            int change = event.getChange();
            if ((change == 1 || change == 2) &&
                event.getParent() instanceof DimensionInterface)
            {
                return false;
            }

            MemberInterface member = (MemberInterface)entity;
            try
            {
                if (change == 1 || change == 3)
                {
                    MemberInterface parent = member.getParentMember();
                    HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
                    if (parent == null && hierarchy == null)
                        return false;
                }
                
                return true;
            }
            catch (OLAPException ex)
            {
                // A failed parent or hierarchy lookup is logged, and the event is still handled
                // rather than dropped.
                DimensionsCoreActivator.logWarning(this,
                    "An error occurred while attempting to get the " +
                    "parent of a member: " + member, ex);
                return true;
            }
        }
        else
            return true;
    }
    
    /**
     * For change code 2 the event's parent is tested instead of the entity. The entity counts as
     * in the tree when it is the root by identity or when isDescendantOfRoot accepts it.
     */
    protected boolean isSameTree(MetadataChangedEvent event)
    {
        MetadataEntityInterface entity = event.getEntity();
        if (event.getChange() == 2)
            entity = event.getParent();               
            
        if (entity == getRoot())
            return true;
        else
            return isDescendantOfRoot(entity);
    }
    
    /**
     * Decides membership by comparing the entity's owning dimension type, dimension or hierarchy
     * with the root, testing identity first and then equals. A member root accepts a member entity
     * that shares its hierarchy or, failing that, its dimension. Any other root kind, including a
     * metadata instance, and any non-member entity under a member root give false, so a metadata
     * root accepts only events whose tested entity is the root itself.
     */
    private final boolean isDescendantOfRoot(MetadataEntityInterface entity)
    {
        Object root = getRoot();
        if (root instanceof DimensionType)
        {
            DimensionType dimType = OLAPUtilities.getDimensionType(entity);
            return root == dimType || root.equals(dimType);
        }
        else if (root instanceof DimensionInterface)
        {
            try
            {
                DimensionInterface dimension = OLAPUtilities.getDimension(entity);
                return root == dimension || root.equals(dimension);
            }
            catch (OLAPException ex)
            {
                DimensionsCoreActivator.logWarning(this,
                    "An error occurred while attempting to get the " +
                    "dimension of an entity: " + entity, ex);
                return false;
            }
        }
        else if (root instanceof HierarchyInterface)
        {
            try
            {
                HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(entity);
                return root == hierarchy || root.equals(hierarchy);
            }
            catch (OLAPException ex)
            {
                DimensionsCoreActivator.logWarning(this,
                    "An error occurred while attempting to get the " +
                    "hierarchy of an entity: " + entity, ex);
                return false;
            }
        }
        else if (root instanceof MemberInterface && entity instanceof MemberInterface)
        {
            try
            {
                HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(entity);
                HierarchyInterface rootHierarchy = OLAPUtilities.getHierarchy((MemberInterface)root);
                // The null check on rootHierarchy lets two members without a hierarchy match by
                // identity, since both values are null, without calling equals on null.
                if (rootHierarchy == hierarchy || rootHierarchy != null &&
                    rootHierarchy.equals(hierarchy))
                    return true;

                // Reached only when the hierarchies differ, so a member from another hierarchy of
                // the root's dimension still counts as in the tree.
                DimensionInterface dimension = OLAPUtilities.getDimension(entity);
                DimensionInterface rootDimension = OLAPUtilities.getDimension((MemberInterface)root);
                if (rootDimension == dimension || rootDimension != null &&
                    rootDimension.equals(dimension))
                    return true;
                
                return false;
            }
            catch (OLAPException ex)
            {
                DimensionsCoreActivator.logWarning(this,
                    "An error occurred while attempting to detemine if two " +
                    "members have a common hierarchy or dimension." +
                    entity, ex);
                return false;
            }                
        }
        else
            return false;
    }
    
    /**
     * Selects between hierarchy mode and flat mode for every structural query; set by the
     * constructor and by setShowHierarchies, which also announces the whole structure as changed.
     */
    private boolean _showHierarchies;
}
