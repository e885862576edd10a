/*
 * Remote EJB view that joins EJBObject to the plain SourceSystemService contract.
 */
package com.ralnoro.solutions.data.client.ejb;

import javax.ejb.EJBObject;

public interface SourceSystemService extends EJBObject, com.ralnoro.solutions.data.client.SourceSystemService
{
}
