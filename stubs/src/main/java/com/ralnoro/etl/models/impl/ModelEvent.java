// Stand-in for the maker's ETL model change event.
package com.ralnoro.etl.models.impl;

public class ModelEvent {
    private final com.ralnoro.etl.models.IObject m_object;
    private final String m_type;
    private final Object m_data;
    public ModelEvent(com.ralnoro.etl.models.IObject object, String type, Object data) { m_object = object; m_type = type; m_data = data; }
    public java.lang.Object getData() { return m_data; }
    public com.ralnoro.etl.models.IObject getModelObject() { return m_object; }
    public java.lang.String getType() { return m_type; }
}
