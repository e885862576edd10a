package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Entity cache.
 */
public class EntityCache {
    /**
     * Used in an Object entry as the ID.
     */
    public static final int OBJECT_ARRAY_VALUE_ID_INDEX = 0;

    /**
     * Used in an Object entry as the value (could be object or null.)
     */
    public static final int OBJECT_ARRAY_VALUE_VALUE_INDEX = 1;

    private Class _entityClass;

    /**
     * Holds the entities in insertion order; _entityMap and the optional _nameMap are kept in step
     * with it on every add, remove and clear.
     */
    private List _entityList;

    /**
     * A snapshot built by toArray on demand; every change sets it to null so that the next call
     * rebuilds it.
     */
    private Object[] _entityArray;

    private Map _entityMap;

    private Map _nameMap;

    /**
     * Creates a new instance of EntityCache with the specified entity type.
     *
     * @param entityClass
     *            The type of class that will be contained in the cache.
     */
    public EntityCache(Class entityClass) {
        // The default initial capacity is 10.
        this(entityClass, 10);
    }

    /**
     * Creates a new instance of EntityCache with the specified entity type and
     * the specified initial list size.
     *
     * @param entityClass
     *            The type of class that will be contained in the cache.
     * @param initialListSize
     *            The size of the initial cache.
     */
    public EntityCache(Class entityClass, int initialListSize) {
        _entityClass = entityClass;
        _entityList = new ArrayList(initialListSize);
        _entityMap = new HashMap(initialListSize);
        updateArray();
    }

    /**
     * Enables name based mapping in this cache. This should only be called
     * prior to any entities being inserted in the cache.
     */
    public void enableNameMapping() {
        _nameMap = new HashMap();
    }

    /**
     * Determines if this cache is empty.
     *
     * @return The flag indicating if this cache is empty.
     */
    public final boolean isEmpty() {
        return _entityList.isEmpty();
    }

    /**
     * Returns the number of items in this collection.
     *
     * @return The number of items in this collection.
     */
    public final int size() {
        return _entityList.size();
    }

    /**
     * Gets the object at the specified index.
     *
     * @param index
     *             The index of the object to retrieve.
     * @return The object at the specified index.
     */
    public final Object get(int index) {
        return _entityList.get(index);
    }

    /**
     * Retrieves an object based on the specified identity.
     *
     * @param id
     *             The identity of the object to return.
     * @return The object corresponding to the specified identity. null is
     *             returned if there is no object corresponding to the specified
     *             identity.
     */
    public final Object get(BaseEntityID id) {
        return _entityMap.get(id);
    }

    /**
     * Retrieves an object based on the specified name.
     *
     * @param name
     *             The name of the object to return.
     * @return The object for the specified name. null is returned if there is
     *             no object corresponding to the specified name.
     */
    public final Object get(String name) {
        if (_nameMap == null) {
            throw new IllegalStateException("Name mapping is not enabled.");
        }
        return _nameMap.get(name);
    }

    /**
     * Returns the list of all names.
     *
     * @return The list of all names.
     */
    public final String[] getNames() {
        if (_nameMap == null) {
            throw new IllegalStateException("Name mapping is not enabled.");
        }
        Set set = _nameMap.keySet();
        return (String[]) set.toArray(new String[set.size()]);
    }

    /**
     * Returns the list of keys contains in the cache.
     *
     * @return The list of keys contains in the cache.
     */
    public final Set keySet() {
        return _entityMap.keySet();
    }

    /**
     * Determines if this cache contains an object corresponding to the given
     * identity.
     *
     * @param id
     *             The identity to check for a corresponding object.
     * @return The flag indicating if there is an object corresponding to the
     *             specified identity.
     */
    public final boolean containsKey(BaseEntityID id) {
        return _entityMap.containsKey(id);
    }

    /**
     * Returns true if this collection contains the specified element.
     *
     * @param element
     *            The element to determine if this collection contains.
     */
    public final boolean contains(Object element) {
        return _entityList.contains(element);
    }

    /**
     * Inserts the specified element at the specified position in this list. Any
     * element that is contained in the collection at the specified index, as
     * well as the remaining elements (if any), will be moved down in the
     * collection. An index of -1 appends the element.
     *
     * @param index
     *            The index at which the specified element is to be
     *            inserted.
     * @param element
     *            The element to be added to this collection.
     */
    public final void add(int index, Object element) {
        // insert it based on the index first
        if (index == -1) {
            _entityList.add(element);
        } else {
            // An index other than -1 must lie between 0 and size(), or ArrayList throws.
            _entityList.add(index, element);
        }
        updateArray();
        // A duplicate ID or name replaces the earlier map entry while the list keeps both, which
        // leaves size() and the maps out of step. A null ID or name becomes a null key.
        _entityMap.put(getEntityID(element), element);
        if (_nameMap != null) {
            _nameMap.put(getName(element), element);
        }
    }

    /**
     * Appends the specified element to the end of this list.
     *
     * @param element
     *            The element to be added to this collection.
     */
    public final void add(Object element) {
        add(-1, element);
    }

    /**
     * Removes the element at the specified index.
     *
     * @param index
     *            The index of the element to remove.
     * @return The element that was removed.
     */
    public final Object remove(int index) {
        Object entity = get(index);
        remove(entity);
        return entity;
    }

    /**
     * Removes an object from the cache.
     *
     * @param entity
     *             The entity to remove.
     * @return The index from which the object was removed or -1 if the entity
     *             did not exist in the cache.
     */
    public final int remove(Object entity) {
        // The index is taken before removal so that it can be reported back; for example, removing
        // the third element returns 2.
        int index = _entityList.indexOf(entity);
        if (index == -1) {
            return index;
        }
        // Removes the first element equal to the entity, matching the index found above.
        _entityList.remove(entity);
        updateArray();
        _entityMap.remove(getEntityID(entity));
        if (_nameMap != null) {
            _nameMap.remove(getName(entity));
        }
        return index;
    }

    /**
     * Removes an object from the cache based on the specified entity ID.
     *
     * @param id
     *             The ID of the entity to remove.
     * @return The index from which the object was removed or -1 if the entity
     *             did not exist in the cache.
     */
    public final int remove(BaseEntityID id) {
        // When the ID is not cached, get returns null, which is not in the list, so this returns
        // -1.
        return remove(get(id));
    }

    /**
     * Removes all elements from this collection. The collection is empty after
     * that call.
     */
    public final void clear() {
        _entityList.clear();
        _entityMap.clear();
        if (_nameMap != null) {
            _nameMap.clear();
        }
        updateArray();
    }

    /**
     * Returns an array of the elements in this collection. The array is built
     * lazily and reused until the cache changes.
     *
     * @return An array of the elements in this collection
     */
    public final Object[] toArray() {
        if (_entityArray == null) {
            // The array is created with _entityClass as its component type, so callers can cast it
            // to that entity's array type.
            _entityArray = (Object[]) Array.newInstance(_entityClass, size());
            // populate the array with the list elements
            _entityList.toArray(_entityArray);
        }

        return _entityArray;
    }

    public final List toList() {
        // This returns the live backing list; changing it directly skips the maps and the cached
        // array.
        return _entityList;
    }

    /**
     * Sets the array of entities to be null.
     */
    private final void updateArray() {
        _entityArray = null;
    }

    /**
     * Gets an object ID from the specified entity.
     *
     * @param object
     *            The object to retrieve an ID for.
     * @return The BaseEntityID object from the specified entity.
     */
    private final BaseEntityID getEntityID(Object object) {
        // The order of these checks decides which ID is used when an object matches more than one
        // type.
        if (object instanceof MetadataEntityInterface) {
            return OLAPUtilities
                    .getId((MetadataEntityInterface) object);
        }
        if (object instanceof Property) {
            return ((Property) object).getPropertyId();
        }
        if (object instanceof MemberPropertyValueDTO) {
            return ((MemberPropertyValueDTO) object).getPropertyID();
        }
        if (object instanceof FormulaTargetDTO) {
            return ((FormulaTargetDTO) object).getID();
        }
        if (object instanceof SubCache) {
            return ((SubCache) object).getID();
        }
        // An Object[] entry carries its ID at index 0 and its value at index 1.
        if (object instanceof Object[]) {
            return (BaseEntityID) ((Object[]) object)[OBJECT_ARRAY_VALUE_ID_INDEX];
        }
        // Objects of any other type get a null ID, so they share a single map key.
        return null;
    }

    /**
     * Retrieves an entity name from the specified object.
     *
     * @param object
     *             The object from which to retrieve a name.
     * @return The name of the specified object, or null if the object has no
     *             name or it could not be retrieved.
     */
    private final String getName(Object object) {
        try {
            if (object instanceof MetadataEntityInterface) {
                return ((MetadataEntityInterface) object).getName();
            }
            if (object instanceof Property) {
                return ((Property) object).getName();
            }
        } catch (OLAPException ex) {
            Logger.getLogger(getClass()).warn(
                    "An error occurred retrieving the name for the object: "
                            + object, ex);
            // there was a problem retrieving the name return null as the name
        }
        return null;
    }

    /**
     * Cache with an associated ID.
     */
    static class SubCache
            extends EntityCache {
        private BaseEntityID _id;

        /**
         * Creates a new instance of SubCache with the specified entity type.
         *
         * @param id
         *            The id of this sub-cache.
         * @param entityClass
         *            The type of class that will be contained in the cache.
         */
        public SubCache(BaseEntityID id, Class entityClass) {
            this(id, entityClass, 10);
        }

        /**
         * Creates a new instance of SubCache with the specified entity type and
         * the specified initial list size.
         *
         * @param id
         *            The id of this sub-cache.
         * @param entityClass
         *            The type of class that will be contained in the cache.
         * @param initialListSize
         *            The size of the initial cache.
         */
        public SubCache(BaseEntityID id, Class entityClass, int initialListSize) {
            super(entityClass, initialListSize);
            _id = id;
        }

        /**
         * Returns the ID of this sub cache.
         *
         * @return The ID of this sub cache.
         */
        public BaseEntityID getID() {
            return _id;
        }
    }
}
