// Stand-in for the platform's com.ralnoro.services.information.browse.BrowseMetadataInterface: one entity found by a browse, as a map of its properties.
package com.ralnoro.services.information.browse;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface BrowseMetadataInterface {

    Object get(String key);

    Map<String, Object> getRawData();

    String getISEntityKey();

    boolean isAFolder();

    Date getCreateDate();

    default String getName() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
    }

    default String getDescription() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getDescription");
    }

    /** The public object type, such as "Folder" or "Report"; "Metadata" when it has none. */
    default String getSmartType() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getSmartType");
    }

    /** The metadata type, such as "Transformation". */
    default String getNativeType() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getNativeType");
    }

    default List getKeywords() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getKeywords");
    }

    default Date getModifyDate() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getModifyDate");
    }

    default java.util.List getMembers() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getMembers");
    }

    default java.util.List getSubfolders() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getSubfolders");
    }

    default java.util.List getParents() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getParents");
    }
}
