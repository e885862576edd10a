/*
 * A checked failure carrying only a message, thrown by security client helpers such as
 * RoleDistiller.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A request of a security client that cannot be served.
 */
public class ClientException extends SASSolutionsException {

    private static final long serialVersionUID = 1L;

    public ClientException(String message) {
        super(message);
    }
}
