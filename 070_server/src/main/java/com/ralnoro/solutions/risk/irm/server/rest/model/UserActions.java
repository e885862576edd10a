/*
 * Declares the fixed string keys naming user actions on instances, including deleting published
 * instances.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

public interface UserActions
{
    public String DELETE_INSTANCE = "delete_instance";
    public String PUBLISH_INSTANCE = "publish_instance";
    public String DELETE_PUBLISHED_INSTANCE = "delete_published_instance";
}
