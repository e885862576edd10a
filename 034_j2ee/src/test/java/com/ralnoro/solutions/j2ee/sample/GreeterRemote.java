/*
 * Joins EJBObject and Greeter into one remote view, which GreeterBean implements.
 */
package com.ralnoro.solutions.j2ee.sample;

import javax.ejb.EJBObject;

public interface GreeterRemote extends EJBObject, Greeter
{
}
