// Stand-in for the maker's metadata object factory: creates stores and typed objects, deletes objects from the in-memory server.
package com.ralnoro.metadata;

public class MdObjectFactory {
    private static final MdObjectFactory INSTANCE = new MdObjectFactory();

    public static MdObjectFactory getInstance() { return INSTANCE; }

    public static MdObjectStore createObjectStore() { return new MdObjectStore(); }

    /** A new object of the named metadata type in the store; it reaches the server on updateMetadataAll. */
    public static CMetadata createComplexMetadataObject(MdObjectStore store, Object parent, String name,
            String type, String reposId) {
        CMetadata object;
        try {
            object = (CMetadata) Class.forName(CMetadata.class.getPackage().getName() + "." + type)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown metadata type " + type, e);
        }
        object.setName(name);
        object.reposId = reposId;
        store.objects.add(object);
        return object;
    }

    /** Deletes the object and the objects in those of its associations that the templates name. */
    public static void deleteMetadataObjects(CMetadata object, String templates) throws MdException {
        MetadataServer.get().delete(object, templates);
    }
}
