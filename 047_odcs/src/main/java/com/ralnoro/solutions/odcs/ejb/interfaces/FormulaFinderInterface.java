/*
 * Keeps its remote parent's methods unchanged and adds a constant key string naming this service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.FormulaFinderInterfaceRemote;

public interface FormulaFinderInterface
    extends FormulaFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.formulaFinderService";
}
