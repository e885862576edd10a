/*
 * Remote call that returns the type id of a class name; ObjectManager assigns one on first
 * request.
 */
package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.SASSolutionsException;

import java.rmi.Remote;

/**
 * The object manager service: the type id of a class of audited objects.
 */
public interface ObjectManagerInterfaceRemote extends Remote {
	int getObjectType(String className) throws SASSolutionsException;
}
