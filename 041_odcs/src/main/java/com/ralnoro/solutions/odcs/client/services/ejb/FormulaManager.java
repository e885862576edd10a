package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

/**
 * Remote interface for the Stateless Session Bean FormulaManager.
 */
public interface FormulaManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.FormulaManager
{
}
