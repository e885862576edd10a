// Stand-in for the maker's ETL model extendedattribute object.
package com.ralnoro.etl.models.other.impl;

public class BaseExtendedAttribute extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.other.IExtendedAttribute {
    public BaseExtendedAttribute(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
}
