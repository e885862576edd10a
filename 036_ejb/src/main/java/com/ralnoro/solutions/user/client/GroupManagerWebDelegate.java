package com.ralnoro.solutions.user.client;

/**
 * Client of the group manager service.
 */
public class GroupManagerWebDelegate extends GroupManagerDelegate implements GroupManagerService {
}
