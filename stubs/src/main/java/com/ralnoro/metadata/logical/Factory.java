// Stand-in for the platform's com.ralnoro.metadata.logical.Factory (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public class Factory {
    /** The file on the class path, one in each part that ships logical types, naming their classes, one a line. */
    public static final String TYPES = "META-INF/logical-types.txt";
    private static final Factory s_instance = new Factory();
    private static boolean s_typesMade;
    private final java.util.Map<String, TypeInterface> m_types = new java.util.LinkedHashMap<String, TypeInterface>();
    public Factory() { }
    /**
     * The factory of the process. The first call makes its types: the platform's folders (trees), tables and deployed jobs,
     * then each type that the class path's TYPES files name, by its getInstance(factory, descriptor).
     */
    public static synchronized Factory getInstance() {
        if (!s_typesMade) {
            s_typesMade = true;
            s_instance.addType("Folder", new MetadataType(s_instance, "Folder", com.ralnoro.metadata.remote.Tree.class));
            s_instance.addType("Table", new MetadataType(s_instance, "Table", com.ralnoro.metadata.remote.PhysicalTable.class));
            s_instance.addType("DeployedJob", new MetadataType(s_instance, "DeployedJob", com.ralnoro.metadata.remote.JFJob.class));
            try {
                for (java.net.URL url : java.util.Collections.list(Factory.class.getClassLoader().getResources(TYPES)))
                    try (java.io.InputStream in = url.openStream()) {
                        for (String name : new String(in.readAllBytes(), "UTF-8").split("\\s*\\n\\s*"))
                            if (!name.isBlank() && !name.startsWith("#")) {
                                TypeInterface t = (TypeInterface) Class.forName(name.trim(), true, Factory.class.getClassLoader())
                                    .getMethod("getInstance", Factory.class, com.ralnoro.services.information.publicobject.TypeDescriptorInterface.class)
                                    .invoke(null, s_instance, new com.ralnoro.services.information.publicobject.TypeDescriptorImpl());
                                s_instance.addType(t.getPublicType(), t);
                            }
                    }
            } catch (java.io.IOException | ReflectiveOperationException ex) {
                throw new IllegalStateException("Cannot make the logical types that " + TYPES + " names", ex);
            }
        }
        return s_instance;
    }
    public Object getFrame() { return null; }
    public com.ralnoro.metadata.remote.MdFactory getMdFactory() { return com.ralnoro.workspace.Workspace.getMdFactory(); }
    public void addType(String name, TypeInterface type) { m_types.put(name, type); }
    public TypeInterface getTypeInterface(String name) throws LogicalTypeException {
        TypeInterface t = m_types.get(name);
        if (t == null) throw new LogicalTypeException("No logical type " + name);
        return t;
    }
    /** The logical object of the metadata object, made by the first type that is interested in it. */
    public LogicalObjectInterface getObject(com.ralnoro.metadata.remote.Root root) {
        for (TypeInterface t : m_types.values())
            try {
                if (t instanceof Type && ((Type) t).isMetadataObjectOfInterest(root)) return ((Type) t).getLogicalObject(root);
            } catch (java.rmi.RemoteException ex) {
                throw new IllegalStateException(ex);
            }
        return null;
    }
    public SimpleLogicalObjectInterface getSimpleObject(com.ralnoro.metadata.remote.Root root) throws LogicalTypeException {
        LogicalObjectInterface o = getObject(root);
        return o instanceof SimpleLogicalObjectInterface ? (SimpleLogicalObjectInterface) o : null;
    }
    public Object getTemplateFormOfRequiredAndNeededAttributes(TypeInterface type) { return "<Templates/>"; }

    /** A type of the platform: the metadata objects of an interface; each one's logical object deletes it, a folder its contents first. */
    private static final class MetadataType extends Type {
        private final String m_publicType;
        private final Class<?> m_interface;
        MetadataType(Factory factory, String publicType, Class<?> metadataInterface) {
            super(factory, null);
            m_publicType = publicType;
            m_interface = metadataInterface;
        }
        public String getPublicType() { return m_publicType; }
        public String getMetadataType() { return m_interface.getSimpleName(); }
        public boolean isMetadataObjectOfInterest(com.ralnoro.metadata.remote.Root root) { return m_interface.isInstance(root); }
        protected ObjectFactoryInterface createObjectFactory() {
            return new ObjectFactoryInterface() {
                public LogicalObjectInterface createItemFromMetadataObject(com.ralnoro.metadata.remote.Root mdo) {
                    return mdo instanceof com.ralnoro.metadata.remote.Tree ? new Folder(mdo, MetadataType.this, _factory)
                        : new BaseLogicalObject(mdo, MetadataType.this, _factory);
                }
            };
        }
    }

    /** A folder: deleting it deletes its subfolders and members (each through its logical object, where it has one), then the folder. */
    private static final class Folder extends BaseLogicalObject implements FolderInterface {
        Folder(com.ralnoro.metadata.remote.Root tree, TypeInterface type, Factory factory) { super(tree, type, factory); }
        public boolean delete(OperationUserInteractionInterface ui) throws LogicalTypeException, java.rmi.RemoteException {
            com.ralnoro.metadata.remote.Tree tree = (com.ralnoro.metadata.remote.Tree) _metadata;
            java.util.List<Object> contents = new java.util.ArrayList<Object>(tree.getSubTrees());
            contents.addAll(tree.getMembers());
            for (Object o : contents) {
                LogicalObjectInterface l = _factory.getObject((com.ralnoro.metadata.remote.Root) o);
                if (l != null) l.delete(ui);
                else ((com.ralnoro.metadata.remote.Root) o).delete();
            }
            return super.delete(ui);
        }
    }
}
