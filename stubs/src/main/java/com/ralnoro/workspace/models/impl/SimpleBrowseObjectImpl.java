// Stand-in for the designer's browse-tree object: wraps one entity found by a metadata browse.
package com.ralnoro.workspace.models.impl;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;

public class SimpleBrowseObjectImpl implements com.ralnoro.workspace.models.SimpleBrowseObject {
    private final BrowseMetadataInterface m_browse;
    public SimpleBrowseObjectImpl(BrowseMetadataInterface browse) { m_browse = browse; }
    public String getName() { return m_browse.getName(); }
    /** The public type, such as "Table" or "ITDataMart". */
    public String getPublicType() { return m_browse.getSmartType(); }
    public String getMetadataType() { return m_browse.getNativeType(); }
    public boolean isAFolder() { return m_browse.isAFolder(); }
    public BrowseMetadataInterface getBrowseObject() { return m_browse; }
    public String getISEntityKey() { return m_browse.getISEntityKey(); }
    /** The metadata id: the entity key after its last '/' (the key is "OMSOBJ:<type>/<id>"). */
    public String getID() {
        String key = m_browse.getISEntityKey();
        return key.substring(key.lastIndexOf('/') + 1);
    }
}
