// Stand-in for the designer's light metadata object reference (id, name, types).
package com.ralnoro.workspace.models;

public interface SimpleObject {
    String getID();
    String getName();
    String getMetadataType();
    String getPublicType();
}
