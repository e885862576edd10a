// Stand-in for the platform's com.ralnoro.services.information.browse.BrowseMetadata: the properties of a browsed entity, kept in a map.
package com.ralnoro.services.information.browse;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrowseMetadata implements BrowseMetadataInterface {

    private final Map<String, Object> data = new LinkedHashMap<String, Object>();
    private final String entityKey;
    private final boolean folder;
    private final Date createDate;

    public BrowseMetadata(String entityKey, boolean folder, Date createDate, Map<String, ?> properties) {
        this.entityKey = entityKey;
        this.folder = folder;
        this.createDate = createDate;
        data.putAll(properties);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public Map<String, Object> getRawData() {
        return data;
    }

    public String getISEntityKey() {
        return entityKey;
    }

    public boolean isAFolder() {
        return folder;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /** The "Name" property. */
    public String getName() {
        return (String) data.get("Name");
    }

    /** The "Description" property. */
    public String getDescription() {
        return (String) data.get("Description");
    }

    /** The "SmartType" property, "Metadata" when it is not set. */
    public String getSmartType() {
        Object type = data.get("SmartType");
        return type == null ? "Metadata" : (String) type;
    }

    /** The "NativeType" property. */
    public String getNativeType() {
        return (String) data.get("NativeType");
    }

    /** The "Keywords" property (a list of strings). */
    public List getKeywords() {
        return (List) data.get("Keywords");
    }

    /** The "ModifyDate" property, else the create date. */
    public Date getModifyDate() {
        Object date = data.get("ModifyDate");
        return date == null ? createDate : (Date) date;
    }

    private List members = new java.util.ArrayList(), subfolders = new java.util.ArrayList(), parents = new java.util.ArrayList();

    /** The members, sub-folders and parents found by the browse that made this entity. */
    public List getMembers() { return members; }
    public List getSubfolders() { return subfolders; }
    public List getParents() { return parents; }
    public void setMembers(List members) { this.members = members; }
    public void setSubfolders(List subfolders) { this.subfolders = subfolders; }
    public void setParents(List parents) { this.parents = parents; }
}
