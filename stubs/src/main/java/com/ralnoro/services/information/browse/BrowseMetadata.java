// Stand-in for the platform's a metadata search result.
package com.ralnoro.services.information.browse;

public interface BrowseMetadata
{
    String getName();

    Object get(String attribute);
}
