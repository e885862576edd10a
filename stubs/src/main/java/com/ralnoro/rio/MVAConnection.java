// Stand-in for the maker platform class com.ralnoro.rio.MVAConnection (members the project calls only).
package com.ralnoro.rio;

public class MVAConnection {
    public MVAConnection() { }
    public java.sql.Statement createStatement() { return null; }
}
