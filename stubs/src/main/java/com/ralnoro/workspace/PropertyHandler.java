// Stand-in for the maker's helper that reads the option properties of a metadata object's property set.
package com.ralnoro.workspace;

import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;

public class PropertyHandler {
    private PropertySet m_set;
    public PropertyHandler(Root object, String setName, boolean create) throws java.rmi.RemoteException {
        for (Object o : object.getPropertySets())
            if (setName.equals(((PropertySet) o).getName())) m_set = (PropertySet) o;
        if (m_set == null && create) {
            m_set = (PropertySet) com.ralnoro.metadata.remote.impl.MdMemory.create(setName, "PropertySet", null);
            object.getPropertySets().add(m_set);
        }
    }
    /** The value of the option property of that name, else the default. */
    public String getSpecificOptionValue(String name, String dflt) throws java.rmi.RemoteException {
        if (m_set != null)
            for (Object o : m_set.getSetProperties()) {
                Property p = (Property) o;
                if (name.equals(p.getName()) || name.equals(p.getPropertyName())) return p.getDefaultValue();
            }
        return dflt;
    }
    public String getSpecificOptionValue(String name) throws java.rmi.RemoteException { return getSpecificOptionValue(name, null); }
    /** Makes the property set when the object has none yet (the constructor made it if asked to). */
    public PropertySet createPropertySet() { return m_set; }
    /** Sets the value of the option property of that name, adding the property when there is none. */
    public void setSpecificProperty(String name, String value) throws java.rmi.RemoteException {
        for (Object o : m_set.getSetProperties()) {
            Property p = (Property) o;
            if (name.equals(p.getName()) || name.equals(p.getPropertyName())) { p.setDefaultValue(value); return; }
        }
        Property p = (Property) com.ralnoro.metadata.remote.impl.MdMemory.create(name, "Property", null);
        p.setPropertyName(name);
        p.setDefaultValue(value);
        m_set.getSetProperties().add(p);
    }
}
