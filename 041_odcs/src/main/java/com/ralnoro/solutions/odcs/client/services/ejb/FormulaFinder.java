package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

/**
 * Remote interface for the Stateless Session Bean FormulaFinder.
 */
public interface FormulaFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.FormulaFinder
{
}
