/*
 * Offers only a cause-taking constructor, so every instance wraps the failure that stopped the
 * message.
 */
package com.ralnoro.solutions.j2ee.messaging;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A message that cannot be sent or received.
 */
public class MessagingException extends SASSolutionsException {

    private static final long serialVersionUID = 1L;

    public MessagingException(Throwable cause) {
        super(cause);
    }
}
