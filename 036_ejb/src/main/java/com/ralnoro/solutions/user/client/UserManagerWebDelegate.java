package com.ralnoro.solutions.user.client;

/**
 * Client of the user manager service.
 */
public class UserManagerWebDelegate extends UserManagerDelegate implements UserManagerService {
}
