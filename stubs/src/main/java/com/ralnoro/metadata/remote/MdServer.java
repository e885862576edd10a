// Stand-in for the maker's metadata server: the objects stored in this process, by id, type and repository.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MdServer {
    private static final MdServer SERVER = new MdServer();

    /** The repository that holds the installation's objects. */
    public static final String FOUNDATION_ID = "A0000001.A5000001";

    private final Map<String, CMetadata> objects = new LinkedHashMap<String, CMetadata>();
    private int nextId = 1;

    private MdServer() {
        Repository foundation = new Repository();
        foundation.attr("Id", FOUNDATION_ID);
        foundation.attr("Name", "Foundation");
        objects.put(FOUNDATION_ID, foundation);
    }

    public static MdServer get() { return SERVER; }

    /** Creates an object of the named type (a class of this package), not stored yet. */
    public synchronized CMetadata create(String type, String id) throws RemoteException {
        try {
            CMetadata object = (CMetadata) Class.forName(MdServer.class.getPackage().getName() + "." + type)
                    .getDeclaredConstructor().newInstance();
            object.attr("Id", id != null && id.length() > 0 ? id : "A5" + String.format("%06d", nextId++));
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Unknown metadata type " + type, e);
        }
    }

    public synchronized void store(CMetadata object, String repositoryId) {
        object.repositoryId = repositoryId == null ? FOUNDATION_ID : repositoryId;
        objects.put(object.id(), object);
        for (AssociationList list : object.associations.values())
            for (Object o : list)
                if (o instanceof CMetadata && !objects.containsKey(((CMetadata) o).id()))
                    store((CMetadata) o, object.repositoryId);
    }

    public synchronized CMetadata find(String id) {
        return objects.get(id);
    }

    public synchronized void delete(CMetadata object) {
        objects.remove(object.id());
    }

    public synchronized List<Object> ofType(String repositoryId, String type) {
        List<Object> result = new ArrayList<Object>();
        for (CMetadata o : objects.values())
            if (o.getClass().getSimpleName().equalsIgnoreCase(type)
                    && (repositoryId == null || repositoryId.equals(o.repositoryId) || repositoryId.equals(o.id())))
                result.add(o);
        return result;
    }

    /** Forgets every stored object but the foundation repository. */
    public synchronized void clear() {
        CMetadata foundation = objects.get(FOUNDATION_ID);
        objects.clear();
        objects.put(FOUNDATION_ID, foundation);
    }
}
