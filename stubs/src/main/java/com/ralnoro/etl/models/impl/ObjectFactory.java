// Stand-in for the maker's ETL model object factory: new model objects for new IDs or for metadata objects.
package com.ralnoro.etl.models.impl;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IObject;

public class ObjectFactory {
    private final IModel m_model;
    public ObjectFactory(IModel model) { m_model = model; }
    public com.ralnoro.etl.models.data.IColumn createColumn(java.lang.String id) { return new com.ralnoro.etl.models.data.impl.BaseColumn(id, m_model); }
    /** A new column with a new ID in the model. */
    public com.ralnoro.etl.models.data.IColumn createNewColumn(java.lang.String type) { return createColumn(m_model.createIDForNewObject(type)); }
    public com.ralnoro.etl.models.data.IPhysicalTable createPhysicalTable(java.lang.String id) { return new com.ralnoro.etl.models.data.impl.BasePhysicalTable(id, m_model); }
    public com.ralnoro.etl.models.other.IExtendedAttribute createNewExtendedAttribute(java.lang.String ownerId) {
        return new com.ralnoro.etl.models.other.impl.BaseExtendedAttribute(m_model.createIDForNewObject("Extension"), m_model);
    }
    public com.ralnoro.etl.models.other.IProperty createProperty(java.lang.String id) { return new com.ralnoro.etl.models.other.impl.BaseProperty(id, m_model); }
    /** A model object of the kind that stands for the metadata object's type. */
    public IObject createObjectFromOMRObject(com.ralnoro.metadata.remote.Root r) throws java.rmi.RemoteException {
        String t = r.getCMetadataType();
        String id = r.getId();
        // an object stored with its model class (ModelClass, as OMRAdapter records it) is of that class
        if (r.attr("ModelClass") != null) try {
            return (IObject) Class.forName((String) r.attr("ModelClass")).getConstructor(String.class, IModel.class).newInstance(id, m_model);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create " + r.attr("ModelClass"), ex);
        }
        if ("Column".equals(t)) return createColumn(id);
        if ("PhysicalTable".equals(t) || "WorkTable".equals(t)) return createPhysicalTable(id);
        if ("SASLibrary".equals(t)) return new com.ralnoro.etl.models.data.impl.BaseLibrary(id, m_model);
        if ("Tree".equals(t)) return new com.ralnoro.etl.models.data.impl.BaseFolder(id, m_model);
        if ("Document".equals(t)) return new com.ralnoro.etl.models.data.impl.BaseDocument(id, m_model);
        if ("Extension".equals(t)) return new com.ralnoro.etl.models.other.impl.BaseExtendedAttribute(id, m_model);
        if ("Role".equals(t)) return new com.ralnoro.etl.models.data.impl.BaseRole(id, m_model);
        if ("Directory".equals(t)) return new com.ralnoro.etl.models.data.impl.BaseDirectory(id, m_model);
        if ("Job".equals(t)) return new com.ralnoro.etl.models.job.impl.BaseJob(id, m_model);
        if ("ServerContext".equals(t) || "ServerComponent".equals(t) || "LogicalServer".equals(t)) return new com.ralnoro.etl.models.other.impl.BaseServer(id, m_model);
        return new AbstractComplexPersistableObject(id, m_model);
    }
    public com.ralnoro.etl.models.other.IServer createServer(String id) { return new com.ralnoro.etl.models.other.impl.BaseServer(id, m_model); }
    public java.lang.String getLoadFromOMRTemplate() { return "<Templates/>"; }
    private static final java.util.List<TransformationObjectFactoryPluginInterface> s_plugins = new java.util.ArrayList<TransformationObjectFactoryPluginInterface>();
    /** Registers the transformation factory plug-ins the loader found. */
    public static void initializePlugins(com.ralnoro.plugins.PluginLoader loader) {
        for (Object p : loader.getPlugins(TransformationObjectFactoryPluginInterface.class))
            if (!s_plugins.contains(p)) s_plugins.add((TransformationObjectFactoryPluginInterface) p);
    }
    public static java.util.List<TransformationObjectFactoryPluginInterface> getTransformationPlugins() { return s_plugins; }
    /** A new step of the transformation type, made by the plug-in that knows the type. */
    public com.ralnoro.etl.models.job.ITransform createTransformation(String type, String id) {
        for (TransformationObjectFactoryPluginInterface p : s_plugins) {
            com.ralnoro.etl.models.job.ITransform t = p.createTransformation(type, id, m_model);
            if (t != null) return t;
        }
        return null;
    }
}
