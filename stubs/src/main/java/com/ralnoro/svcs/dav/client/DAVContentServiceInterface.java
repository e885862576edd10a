// Stand-in for the platform's content server client.
package com.ralnoro.svcs.dav.client;

public interface DAVContentServiceInterface
{
    boolean folderExists(ContentDTO item);

    boolean contentExists(ContentDTO item);

    ContentDTO getItem(ContentDTO item) throws DAVContentException;
}
