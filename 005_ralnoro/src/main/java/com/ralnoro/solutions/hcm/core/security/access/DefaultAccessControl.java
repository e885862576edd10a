/*
 * Adds no members, giving AccessControl a concrete subclass with its inherited behaviour
 * unchanged.
 */
package com.ralnoro.solutions.hcm.core.security.access;

public class DefaultAccessControl extends AccessControl {

}
