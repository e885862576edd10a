// Stand-in for the maker's ETL model object base class.
package com.ralnoro.etl.models.impl;

public class BaseObject implements com.ralnoro.etl.models.IObject {
    private String m_sID;
    private com.ralnoro.etl.models.IModel m_model;
    private String m_sName;
    public BaseObject() { }
    public BaseObject(String id, com.ralnoro.etl.models.IModel model) {
        m_sID = id;
        m_model = model;
        if (model instanceof BaseModel) ((BaseModel) model).register(this);
    }
    public String getID() { return m_sID; }
    public void setID(String id) {
        m_sID = id;
        if (m_model instanceof BaseModel) ((BaseModel) m_model).register(this);
    }
    public com.ralnoro.etl.models.IModel getModel() { return m_model; }
    public String getName() { return m_sName; }
    /** Deletes the object from its model: the model no longer finds it by its ID. */
    public boolean delete() {
        if (m_model instanceof BaseModel) ((BaseModel) m_model).unregister(this);
        return true;
    }
    public void setName(String name) { m_sName = name; }
}
