// Stand-in for the maker's ETL model extendedattribute object.
package com.ralnoro.etl.models.other.impl;

public class BaseExtendedAttribute extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.other.IExtendedAttribute {
    private java.lang.String m_value;
    public BaseExtendedAttribute(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public java.lang.String getValue() { return m_value; }
    public void setValue(java.lang.String value) { m_value = value; }
    /** The attribute is an Extension of its name and value. */
    public java.lang.String getOMRType() { return "Extension"; }
    public void saveToOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        omr.acquireOMRObject(this).attr("Value", m_value);
    }
    public void loadFromOMR(com.ralnoro.etl.models.impl.OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        m_value = (java.lang.String) omr.acquireOMRObject(this).attr("Value");
    }
}
