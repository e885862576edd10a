// Stand-in for the platform's com.ralnoro.services.information.ItemAlreadyExistsException: an item of that name already stands in the folder.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

public class ItemAlreadyExistsException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public ItemAlreadyExistsException(String message) {
        super(message);
    }
}
