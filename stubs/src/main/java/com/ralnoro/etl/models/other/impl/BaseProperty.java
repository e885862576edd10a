// Stand-in for the maker's ETL model property object.
package com.ralnoro.etl.models.other.impl;

public class BaseProperty extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.other.IProperty {
    public BaseProperty(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
}
