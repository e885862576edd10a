// Stand-in for the designer's plain object reference.
package com.ralnoro.workspace.models.impl;

public class SimpleObjectImpl implements com.ralnoro.workspace.models.SimpleObject {
    private final String m_id, m_name, m_metadataType, m_publicType;
    public SimpleObjectImpl(String name, String id, String metadataType, String publicType) {
        m_id = id; m_name = name; m_metadataType = metadataType; m_publicType = publicType;
    }
    public String getID() { return m_id; }
    public String getName() { return m_name; }
    public String getMetadataType() { return m_metadataType; }
    public String getPublicType() { return m_publicType; }
    public String toString() { return m_name; }
}
