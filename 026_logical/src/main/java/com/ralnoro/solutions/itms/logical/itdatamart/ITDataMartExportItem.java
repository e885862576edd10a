/*
 * Builds the list of objects that travel with a data mart when it is exported. getRelatedObjects
 * loads the data mart as a metadata Group from a temporary object store and takes the first tree
 * linked to that Group as its folder. addChildren then walks that folder depth-first and adds each
 * member and subfolder it meets. Failures are printed rather than thrown, so callers get whatever
 * was gathered before the error, which may be an empty list.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.RelatedObjectsInterface;
import com.ralnoro.metadata.logical.SimpleLogicalObject;
import com.ralnoro.metadata.logical.SimpleLogicalObjectInterface;
import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.promotion.DefaultExportItem;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

public class ITDataMartExportItem
    extends
        DefaultExportItem
    implements
        RelatedObjectsInterface
{
    public final static String    ADMIN_FOLDER              = "Administrative";

    /**
     * Holds the same text as IPublicTypeConstants.EXTN_NAME_ITMS_TREE_TYPE.
     */
    public static final String    EXTN_NAME_ITMS_TREE_TYPE  = "ITMSTreeType";

    public static final String    ADMIN_LIBREF              = "ADMIN";

    Group                         _mdoGroup                 = null;
    Tree                          _rootFolder               = null;

    public ITDataMartExportItem(
                                String name,
                                String id,
                                TransportableTypeInterface type)
    {
        super(name, id, type);
    }

    /**
     * @see com.ralnoro.metadata.logical.RelatedObjectsInterface#getRelatedObjects(int)
     */
    @SuppressWarnings("unchecked")
    public List getRelatedObjects(int relationshipType)
        throws
            LogicalTypeException
    {
        List result = new Vector();

        // Only relationship type 0 is handled; any other value returns the empty list.
        if (relationshipType == 0)
        {
            MdObjectStore store = null;
            try
            {
                // The store is opened here and disposed in the finally block, whether or not
                // loading succeeds.
                store = Workspace.getMdFactory()
                    .createObjectStore();

                MdFactory fact = Workspace.getMdFactory();

                // Loads the Group whose name and id are this export item's inherited _name and
                // _sourceID.
                Group mdoGroup = (Group) fact.createComplexMetadataObject(
                                                                          store,
                                                                          this._name,
                                                                          "Group",
                                                                          this._sourceID);

                mdoGroup.getSoftwareComponents(true);
                AssociationList parentList = mdoGroup.getTrees();

                if (parentList != null)
                {
                    // Only the first associated tree is used as the data mart's folder; a group
                    // with no trees yields an empty list.
                    if (parentList.size() > 0)
                    {
                        Tree t = (Tree) parentList.get(0);

                        TypeInterface ti = Factory.getInstance()
                            .getTypeInterface("Folder");

                        // The folder itself is added first, typed as a logical Folder, ahead of
                        // its contents.
                        result.add(new SimpleLogicalObject(t.getName(), t
                            .getId(), ti));

                        // Add all the children of the folder to the result.
                        addChildren(t, result);
                    }
                }

            }
            catch (MdException ex)
            {
                // Errors are printed, not thrown, so the caller receives whatever was added before
                // the failure.
                ex.printStackTrace();
            }
            catch (RemoteException ex)
            {
                ex.printStackTrace();
            }
            catch (LogicalTypeException ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                if (store != null)
                {
                    try
                    {
                        store.dispose();
                    }
                    catch (RemoteException ex)
                    {
                        ex.printStackTrace();
                    }
                }
            }

        }

        return result;

    }

    /**
     * Appends to l, and returns that same list: each member of t, then each subtree, with each
     * subtree added before its own contents (pre-order). For a folder F that holds member M and
     * subfolder S, where S holds N, the full result is F, M, S, N. A null t leaves l unchanged.
     */
    private List addChildren(
                             Tree t,
                             List l)
    {
        if (t == null)
        {
            return l;
        }

        try
        {
            // Direct members are added before any subtree.
            AssociationList children = t.getMembers(true);
            if (children != null)
            {
                if (children.size() > 0)
                {
                    for (int i = 0; i < children.size(); i++)
                    {
                        Root child = (Root) children.get(i);
                        SimpleLogicalObjectInterface simple = Factory
                            .getInstance().getSimpleObject(child);
                        l.add(simple);
                    }
                }
            }

            children = t.getSubTrees(true);
            if (children != null)
            {
                if (children.size() > 0)
                {
                    for (int i = 0; i < children.size(); i++)
                    {
                        Root child = (Root) children.get(i);

                        SimpleLogicalObjectInterface simple = Factory
                            .getInstance().getSimpleObject(child);

                        l.add(simple);

                        // Only Tree children are descended into; other subtree entries are added
                        // without recursion.
                        if (child instanceof Tree)
                        {
                            // The recursive call catches its own exceptions, so one failing
                            // subfolder does not stop its siblings from being added.
                            addChildren((Tree) child, l);
                        }
                    }
                }
            }
        }
        catch (RemoteException ex)
        {
            ex.printStackTrace();
        }
        catch (LogicalTypeException ex)
        {
            ex.printStackTrace();
        }
        catch (MdException ex)
        {
            ex.printStackTrace();
        }

        return l;
    }
}
