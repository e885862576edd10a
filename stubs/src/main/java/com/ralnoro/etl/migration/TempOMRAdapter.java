// Stand-in for the maker platform class com.ralnoro.etl.migration.TempOMRAdapter (members the project calls only).
package com.ralnoro.etl.migration;

public class TempOMRAdapter extends com.ralnoro.etl.models.impl.OMRAdapter {
    public TempOMRAdapter() throws java.rmi.RemoteException { }
    public TempOMRAdapter(com.ralnoro.etl.models.impl.BaseModel a0, com.ralnoro.metadata.remote.MdFactory a1, java.lang.String a2) throws java.rmi.RemoteException { super(a0, a1, a2); }
}
