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
    /** Whether objects of this type stand for the metadata object (types override it). */
    public boolean isMetadataObjectOfInterest(com.ralnoro.metadata.remote.Root root) throws java.rmi.RemoteException { return false; }
    public LogicalObjectInterface getLogicalObject(com.ralnoro.metadata.remote.Root root) { return null; }
    public java.lang.Object getExportListener() { return null; }
    public java.lang.Object getImportListener() { return null; }
    public void refresh(com.ralnoro.services.information.publicobject.TypeDescriptorInterface a0) {  }
}
