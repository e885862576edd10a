/*
 * Supplies a JFace tree viewer with its structure, taking the roots from the input collection and
 * each element's children from the named associations configured for its class. A
 * class-to-association map, holding either one association name or an array of names, decides
 * which elements can have children. getChildren, hasChildren and the private searches all read
 * associations through INamedAssociations and merge them into one collection. The input stored by
 * inputChanged is the root for parent lookup, search by database id and choosing what to select
 * after a delete, so those calls need inputChanged to have run first. The searches descend only
 * through Hibernate collections that are already initialized, while getChildren loads lazy ones.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.hibernate.Hibernate;

/**
 * ContentProvider class for our tree viewer - loads the children of an
 *  element through its named associations
 */
public class TreeContent implements ITreeContentProvider {

    /**
     * Keys are classes and values are an association name or an array of names; matched elements
     * must implement INamedAssociations.
     */
    private Map classChildren;
    /**
     * Set by inputChanged and null until then; every search starts from this collection.
     */
    private Collection input;

    /**
     * With an empty map no class has associations, so every element is a leaf.
     */
    public TreeContent() {
        this.classChildren = new HashMap();
    }

    public TreeContent(Map classChildren) {
        this.classChildren = classChildren;
    }

    public Object[] getChildren(Object element) {
        try {
            // Passing true lets lazy Hibernate associations be loaded when the viewer asks for
            // this node's children.
            Collection children = getChildCollection(element, true);
            if (children != null) {
                return children.toArray();

            } else {
                return new Object[0];
            }

        } catch (ProfitabilityManagementException e) {
            // A failed association read shows the node with no children instead of propagating the
            // exception.
            return new Object[0];
        }
    }

    /**
     * On an error null is returned, as for a top-level element.
     */
    public Object getParent(Object element) {
        try {
            return findParent(element);

        } catch (ProfitabilityManagementException e) {
            log.error(e);
            return null;
        }
    }

    // uninitialized associations count as having children so they are not loaded here
    public boolean hasChildren(Object element) {

        // A class with no mapping is a leaf and is never cast to INamedAssociations.
        Object childAssociation = getChildAssoc(element.getClass());
        if (childAssociation == null) {
            return false;
        }

        INamedAssociations namedAssociations = (INamedAssociations) element;
        String[] classAssociations = getAssociations(element.getClass());
        try {
            int assocNum;
            // Returns at the first association that is unloaded or non-empty, so later
            // associations are not read.
            for (assocNum = 0; assocNum < classAssociations.length; assocNum++) {
                Collection childObjects = namedAssociations.getAssociation(
                        element, classAssociations[assocNum]);

                if (Hibernate.isInitialized(childObjects) == false) {
                    return true;
                }

                if (childObjects.isEmpty() == false) {
                    return true;
                }
            }

        } catch (ProfitabilityManagementException e) {
            log.error(e);
            return false;
        }

        return false;
    }

    /**
     * The input must be a Collection; its elements, in iteration order, are the roots.
     */
    public Object[] getElements(Object inputElement) {
        return ((Collection) inputElement).toArray();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Replaces the root used by findParent, findByDatabaseId and findNextAfterDelete.
        input = (Collection) newInput;

    }

    public Object findByDatabaseId(String databaseId) throws
        ProfitabilityManagementException {
        // Returns null when no input is set, the id is null, or nothing matches.
        return findByDatabaseIdRecurse(input, databaseId);
    }

    public Object findNextAfterDelete(Object element) throws
        ProfitabilityManagementException {
        // The top level has no parent, so deleting the only top-level element yields null.
        return findNextAfterDeleteRecurse(input, null, element);
    }

    private Object findByDatabaseIdRecurse(Collection collection,
        String databaseId) throws ProfitabilityManagementException {

        if ( (collection != null) && (databaseId != null)) {

            // All siblings at this level are tested before any of their children, so a match
            // nearer the roots wins over a deeper one.
            Iterator childIterator = collection.iterator();
            while (childIterator.hasNext()) {
                Object child = childIterator.next();
                if (child instanceof IDatabaseIdentity) {
                    IDatabaseIdentity dbObject = (IDatabaseIdentity) child;
                    try {
                        // Database identities are Integer ids, so only a numeric id string can
                        // match one; a non-numeric id skips them and the search goes on.
                        Integer dbID = new Integer(Integer.parseInt(databaseId));
                        if (dbObject.getId().compareTo(dbID) == 0) {
                            return child;
                        }
                    }
                    catch (NumberFormatException e) {
                        // not a database id, so this object cannot match
                        continue;
                    }
                }
                else if (child instanceof SASLibrary){
                    SASLibrary treeObject = (SASLibrary) child;
                    // Library ids are strings and are compared regardless of case.
                    if (treeObject.getId().equalsIgnoreCase(databaseId.toString())) {
                        return child;
                    }
                }
            }

            childIterator = collection.iterator();
            while (childIterator.hasNext()) {
                Object child = childIterator.next();
                // Passing false keeps the search from loading lazy associations; children inside
                // unloaded collections are not searched.
                Collection childChildren = getChildCollection(child, false);
                if (childChildren != null) {
                    Object found = findByDatabaseIdRecurse(childChildren,
                        databaseId);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }

        return null;
    }

    private Object findNextAfterDeleteRecurse(Collection collection,
        Object parent, Object element) throws
        ProfitabilityManagementException {

        // walk the collection, looking for the element
        // when found, get the next one
        // if none, return the previous one, or the parent if there is none
        if (collection != null) {

            // Holds the previous sibling. For siblings [A, B, C], deleting B yields C, deleting C
            // yields B, and deleting A when it is alone yields the parent.
            Object retNode = null;

            Iterator childIterator = collection.iterator();
            while (childIterator.hasNext()) {
                Object node = childIterator.next();

                if (node.equals(element)) {
                    if (childIterator.hasNext()) {
                        retNode = childIterator.next();

                    }
                    else {
                        // retNode is still null here only when the element is the first and only
                        // sibling.
                        if (retNode == null) {
                            retNode = parent;
                        }
                    }

                    return retNode;
                }

                retNode = node;
            }

            // Descends only after the element was not found among these siblings, passing each
            // child as the parent for the level below.
            Iterator nestedIterator = collection.iterator();
            while (nestedIterator.hasNext()) {
                Object child = nestedIterator.next();
                Collection childChildren = getChildCollection(child, false);
                if (childChildren != null) {
                    Object found = findNextAfterDeleteRecurse(childChildren,
                        child, element);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }

        return null;
    }

    private Collection getChildCollection(Object element, boolean loadIfNeeded) throws
        ProfitabilityManagementException {
        Object childAssociation = getChildAssoc(element.getClass());
        if (childAssociation != null) {
            INamedAssociations namedAssociations = (INamedAssociations)
                element;

            // Children from all associations are merged, in association order, into a new list.
            Collection children = new ArrayList();
            String[] classAssociations = getAssociations(element.getClass());
            int assocNum;
            for (assocNum = 0; assocNum < classAssociations.length; assocNum++) {
                Collection childObjects = namedAssociations.getAssociation(
                    element, classAssociations[assocNum]);

                boolean bInitialized = Hibernate.isInitialized(childObjects);
                // Adding an uninitialized collection iterates it, which makes Hibernate load it;
                // with loadIfNeeded false such collections are skipped.
                if (bInitialized || loadIfNeeded) {
                    children.addAll(childObjects);
                }
            }

            return children;
        }

        else {
            // Null, unlike an empty list, marks an element whose class has no mapping.
            return null;
        }
    }

    private Object getChildAssoc(Class theClass) {

        // The first entry found in map iteration order whose key is the class or one of its
        // supertypes wins.
        Iterator iClassChildren = classChildren.entrySet().iterator();
        while (iClassChildren.hasNext()) {

            Map.Entry mapEntry = (Map.Entry) iClassChildren.next();
            Class key = (Class) mapEntry.getKey();

            // isAssignableFrom lets a key for an interface or superclass cover its subclasses.
            if (key.isAssignableFrom(theClass)) {
                return classChildren.get(key);
            }
        }

        return null;

    }

    private String[] getAssociations(Class theClass) {

        // Callers check getChildAssoc first, since an unmapped class yields null here.
        Object objAssoc = getChildAssoc(theClass);

        // A single name is wrapped in an array so callers always loop over an array.
        if (objAssoc instanceof String) {
            String[] assoc = {
                (String) objAssoc
            };
            return assoc;
        }
        else {
            return (String[]) objAssoc;
        }
    }

    /**
     * find the parent of an object
     *
     * @param element
     * @return the parent, or null if the element is top level or not found
     */
    private Object findParent(Object element) throws
        ProfitabilityManagementException {

        // A null input fails this test, so parent lookup before inputChanged returns null.
        if (input instanceof Collection) {
            return findParentRecurse(element, null, input);
        }

        else {
            return null;
        }
    }

    /**
     * helper for the recursion
     *
     * @param element
     * @param parent
     * @param children
     */
    private Object findParentRecurse(Object element, Object parent,
        Collection children)
    throws ProfitabilityManagementException {

        // contains relies on the element's equals; a top-level element returns the null parent
        // passed in.
        if (children.contains(element)) {
            return parent;
        }

        else {
            Iterator childIterator = children.iterator();
            while (childIterator.hasNext()) {
                Object child = childIterator.next();
                // Only initialized associations are followed, so an element under an unloaded
                // collection is reported as having no parent.
                Collection childChildren = getChildCollection(child, false);
                if (childChildren != null) {
                    Object found = findParentRecurse(element, child,
                        childChildren);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }

        // not found
        return null;
    }

    /**
     * Receives the association errors that getParent and hasChildren catch.
     */
    private static final Log log = LogFactory.getLog(TreeContent.class);
}
