// Stand-in for the maker's bridge between ETL model objects and metadata objects, over the in-memory repository.
package com.ralnoro.etl.models.impl;

import com.ralnoro.etl.models.IComplexPersistableObject;
import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IObject;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;

public class OMRAdapter {
    private final IModel m_model;
    private final MdFactory m_factory;
    private MdObjectStore m_store;
    private final java.util.Map<String, IObject> m_objects = new java.util.HashMap<String, IObject>();

    public OMRAdapter() throws java.rmi.RemoteException { this(new BaseModel(), new com.ralnoro.metadata.remote.MdFactoryImpl(), "OMRAdapter"); }
    public OMRAdapter(IModel model, MdFactory factory, String name) throws java.rmi.RemoteException {
        m_model = model;
        m_factory = factory == null ? new com.ralnoro.metadata.remote.MdFactoryImpl() : factory;
        m_store = m_factory.createObjectStore();
    }

    /** The metadata type a model object is stored as. */
    static String omrType(IObject o) {
        String t = o instanceof IComplexPersistableObject ? ((IComplexPersistableObject) o).getOMRType()
                : o instanceof AbstractPersistableObject ? ((AbstractPersistableObject) o).getOMRType() : null;
        if (t != null) return t;
        if (o instanceof com.ralnoro.etl.models.data.IColumn) return "Column";
        if (o instanceof com.ralnoro.etl.models.data.ITable) return "PhysicalTable";
        if (o instanceof com.ralnoro.etl.models.data.ILibrary) return "SASLibrary";
        if (o instanceof com.ralnoro.etl.models.data.IFolder) return "Tree";
        if (o instanceof com.ralnoro.etl.models.data.IDocument) return "Document";
        if (o instanceof com.ralnoro.etl.models.data.IDirectory) return "Directory";
        if (o instanceof com.ralnoro.etl.models.job.IJob) return "Job";
        if (o instanceof com.ralnoro.etl.models.job.IMapping) return "FeatureMap";
        if (o instanceof com.ralnoro.etl.models.job.ITransform) return "TransformationStep";
        return "Root";
    }

    /** The metadata object of a model object, created on first use with the model object's ID. */
    public Root acquireOMRObject(IObject o) throws java.rmi.RemoteException {
        // a new object gets its id from the server when it is first stored
        if (m_model.isNewObjectID(o.getID()) && MdFactory.find(o.getID()) == null && o instanceof BaseObject)
            ((BaseObject) o).setID(com.ralnoro.metadata.remote.impl.MdMemory.create(null, omrType(o), null).getId());
        Root r = acquireOMRObject(o.getID(), omrType(o));
        if (r == null) r = (Root) com.ralnoro.metadata.remote.impl.MdMemory.create(o.getID().substring(o.getID().lastIndexOf('/') + 1), null, omrType(o), null);
        // an object read as one of its stored class's base types keeps the class it was stored as
        if (!isA((String) r.attr("ModelClass"), o.getClass())) r.attr("ModelClass", o.getClass().getName());
        m_objects.put(r.getId(), o);
        return r;
    }
    /** The metadata object of that id; a model's new id makes it, an id the server does not hold answers none. */
    public Root acquireOMRObject(String id, String type) throws java.rmi.RemoteException {
        CMetadata r = MdFactory.find(id);
        if (!(r instanceof Root) && m_model.isNewObjectID(id)) {
            r = com.ralnoro.metadata.remote.impl.MdMemory.create(id.substring(id.lastIndexOf('/') + 1), null, type, null);
        }
        return r instanceof Root ? (Root) r : null;
    }
    /** The model object of a metadata object: the one that stored it, the model's own for a new id not yet stored, else a new one loaded from it. */
    public IObject acquireObject(Root r) throws java.rmi.RemoteException {
        if (r == null) return null;
        IObject o = m_objects.get(r.getId());
        if (o == null && m_model instanceof BaseModel && m_model.isNewObjectID(r.getId())) o = ((BaseModel) m_model).getObject(r.getId());
        if (o != null) return o;
        String cls = (String) r.attr("ModelClass");
        o = cls != null ? newObject(cls, r.getId()) : m_model.getObjectFactory().createObjectFromOMRObject(r);
        m_objects.put(r.getId(), o);
        if (o instanceof AbstractPersistableObject) ((AbstractPersistableObject) o).loadFromOMR(this);
        return o;
    }
    /** Whether the class named is the given class or one derived from it. */
    private static boolean isA(String cls, Class<?> base) {
        try {
            return cls != null && base.isAssignableFrom(Class.forName(cls));
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }
    private IObject newObject(String cls, String id) {
        try {
            return (IObject) Class.forName(cls).getConstructor(String.class, IModel.class).newInstance(id, m_model);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create " + cls, ex);
        }
    }
    public Object acquireObjectUsingTemplate(Root r) throws java.rmi.RemoteException { return acquireObject(r); }
    public void populateFor(Object o) { }
    public void dispose() { m_objects.clear(); }
    public MdFactory getOMRFactory() { return m_factory; }
    public MdObjectStore getOMRStore() { return m_store; }
    public void setOMRStore(MdObjectStore store) { m_store = store; }
    /** Objects are stored in memory as they change: saving keeps them. */
    public void save() throws java.rmi.RemoteException { m_store.updatedMetadataAll(); }
    public void save(Root r) throws java.rmi.RemoteException { }
}
