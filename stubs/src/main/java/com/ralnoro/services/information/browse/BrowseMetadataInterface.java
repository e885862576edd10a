// Stand-in for the platform's com.ralnoro.services.information.browse.BrowseMetadataInterface: one entity found by a browse, as a map of its properties.
package com.ralnoro.services.information.browse;

import java.util.Date;
import java.util.Map;

public interface BrowseMetadataInterface {

    Object get(String key);

    /** The entity's "Name" property. */
    default String getName() {
        return (String) get("Name");
    }

    Map<String, Object> getRawData();

    String getISEntityKey();

    boolean isAFolder();

    Date getCreateDate();
}
