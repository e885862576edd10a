// Stand-in for the maker platform class com.ralnoro.services.information.ChildServerInterface (members the project calls only).
package com.ralnoro.services.information;

public interface ChildServerInterface extends ServerInterface {
    public default com.ralnoro.services.information.metadata.MetadataInterface fetch(java.lang.String a0, boolean a1) { return null; }
    public default void rollback() {  }
}
