/*
 * Two text accessors, type name and id, through which an object identifies itself; Auditable
 * builds on this interface.
 */
package com.ralnoro.solutions.object.client;

/**
 * An object that names itself to the object-identifier and audit services: its type name and its
 * id as text.
 */
public interface ObjectIdentityInterface {

	String getObjectId();

	String getObjectTypeName();
}
