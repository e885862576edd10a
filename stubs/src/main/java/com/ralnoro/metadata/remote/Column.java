// Stand-in for the maker's remote metadata API: a table column.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public class Column extends CMetadata {
    public String getSASColumnName() throws RemoteException { return attr("SASColumnName"); }
    public void setSASColumnName(String value) throws RemoteException { attr("SASColumnName", value); }
    public String getSASColumnType() throws RemoteException { return attr("SASColumnType"); }
    public void setSASColumnType(String value) throws RemoteException { attr("SASColumnType", value); }
    public int getSASColumnLength() throws RemoteException { return attr("SASColumnLength").length() == 0 ? 0 : Integer.parseInt(attr("SASColumnLength")); }
    public void setSASColumnLength(int value) throws RemoteException { attr("SASColumnLength", value); }
    public String getSASFormat() throws RemoteException { return attr("SASFormat"); }
    public void setSASFormat(String value) throws RemoteException { attr("SASFormat", value); }
    public String getSASInformat() throws RemoteException { return attr("SASInformat"); }
    public void setSASInformat(String value) throws RemoteException { attr("SASInformat", value); }
    public String getColumnName() throws RemoteException { return attr("ColumnName"); }
    public void setColumnName(String value) throws RemoteException { attr("ColumnName", value); }
    public String getColumnType() throws RemoteException { return attr("ColumnType"); }
    public void setColumnType(String value) throws RemoteException { attr("ColumnType", value); }
    public String getColumnLength() throws RemoteException { return attr("ColumnLength"); }
    public void setColumnLength(String value) throws RemoteException { attr("ColumnLength", value); }
}
