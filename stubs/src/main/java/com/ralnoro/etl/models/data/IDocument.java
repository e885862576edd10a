// Stand-in for the maker platform class com.ralnoro.etl.models.data.IDocument (members the project calls only).
package com.ralnoro.etl.models.data;

public interface IDocument extends com.ralnoro.etl.models.IComplexPersistableObject {
    public default java.lang.String getSBIPUrl(boolean a0) { return null; }
}
