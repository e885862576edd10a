package com.ralnoro.solutions.user.client;

/**
 * The users of the solutions, as the client sees them.
 */
public interface UserManagerService {
}
