// Stand-in for the platform's com.ralnoro.metadata.logical.Factory (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public class Factory {
    private static final Factory s_instance = new Factory();
    private final java.util.Map<String, TypeInterface> m_types = new java.util.HashMap<String, TypeInterface>();
    public Factory() { }
    public static Factory getInstance() { return s_instance; }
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
}
