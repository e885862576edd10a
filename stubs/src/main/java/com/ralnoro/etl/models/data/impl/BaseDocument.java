// Stand-in for the maker platform class com.ralnoro.etl.models.data.impl.BaseDocument (members the project calls only).
package com.ralnoro.etl.models.data.impl;

public class BaseDocument extends com.ralnoro.etl.models.impl.AbstractComplexPersistableObject implements com.ralnoro.etl.models.data.IDocument {
    public BaseDocument() { }
    public BaseDocument(java.lang.String a0, com.ralnoro.etl.models.IModel a1) { super(a0, a1); }
    public java.lang.String getMetadataType() { return null; }
}
