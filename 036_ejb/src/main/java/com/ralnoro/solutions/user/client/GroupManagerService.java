package com.ralnoro.solutions.user.client;

/**
 * The user groups of the solutions, as the client sees them.
 */
public interface GroupManagerService {
}
