// Stand-in for the maker platform class com.ralnoro.etl.models.IComplexPersistableObject (members the project calls only).
package com.ralnoro.etl.models;

public interface IComplexPersistableObject extends com.ralnoro.etl.models.IPersistableObject, com.ralnoro.workspace.models.SimpleObject, IExtendedAttributesContainer {
    /** As a designer object reference: its metadata type and public type. */
    public default java.lang.String getMetadataType() { return getOMRType(); }
    public default java.lang.String getPublicType() { return null; }
    public default java.lang.String getOMRType() { return null; }
}
