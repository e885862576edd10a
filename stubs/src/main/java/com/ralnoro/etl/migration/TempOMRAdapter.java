// Stand-in for the designer's metadata adapter of a migration.
package com.ralnoro.etl.migration;

public class TempOMRAdapter extends com.ralnoro.etl.models.impl.OMRAdapter {
    public TempOMRAdapter(com.ralnoro.etl.models.IModel model, com.ralnoro.metadata.remote.MdFactory factory, String name) throws java.rmi.RemoteException { super(model, factory, name); }
}
