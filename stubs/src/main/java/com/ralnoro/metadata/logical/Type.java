// Stand-in for the platform's com.ralnoro.metadata.logical.Type (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public class Type implements com.ralnoro.metadata.logical.TypeInterface {
    public Type() { }
    protected Factory _factory;
    protected com.ralnoro.services.information.publicobject.TypeDescriptorInterface _descriptor;
    public Type(Factory factory, com.ralnoro.services.information.publicobject.TypeDescriptorInterface descriptor) {
        _factory = factory;
        _descriptor = descriptor;
    }
    private ObjectFactoryInterface _objectFactory;
    /** Whether objects of this type stand for the metadata object: one of the type's metadata type and public type (types may override it). */
    public boolean isMetadataObjectOfInterest(com.ralnoro.metadata.remote.Root root) throws java.rmi.RemoteException {
        return getMetadataType() != null && getMetadataType().equals(root.getCMetadataType()) && getPublicType() != null
            && getPublicType().equalsIgnoreCase(String.valueOf(root.attr("PublicType")));
    }
    /** The logical object that the type's object factory makes of the metadata object (none without a factory). */
    public LogicalObjectInterface getLogicalObject(com.ralnoro.metadata.remote.Root root) throws java.rmi.RemoteException {
        if (_objectFactory == null) _objectFactory = createObjectFactory();
        return _objectFactory == null ? null : _objectFactory.createItemFromMetadataObject(root);
    }
    /** The factory of the type's logical objects (types override it). */
    protected ObjectFactoryInterface createObjectFactory() { return null; }
    public java.lang.Object getExportListener() { return null; }
    public java.lang.Object getImportListener() { return null; }
    public void refresh(com.ralnoro.services.information.publicobject.TypeDescriptorInterface a0) {  }
}
