// Stand-in for the platform's content server client.
package com.ralnoro.svcs.dav.client;

public interface DAVContentServiceInterface
{
    boolean folderExists(ContentDTO item);

    boolean contentExists(ContentDTO item);

    ContentDTO getItem(ContentDTO item) throws DAVContentException;

    default void create(ContentDTO item) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold create");
    }

    default void delete(ContentDTO item) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold delete");
    }

    default void createFolderPath(ContentDTO item) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold createFolderPath");
    }

    default void removeAllItems(ContentDTO item, boolean recursive) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold removeAllItems");
    }

    default String getDavFileServletURL() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getDavFileServletURL");
    }
}
