/*
 * Passes project and element calculation requests straight to one Calculate instance created from
 * the entity key, and returns its results unchanged.
 */
package com.ralnoro.solutions.spm.core.formula;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Delegate Calculate is responsible for defining a layer of indirection between the specific
 * implementation of FormulaCallback and Calculate.java.
 */

public class DelegateCalculate {
    private Calculate m_Calculate;

    /**
     * Any ExceptionFormula raised while building the Calculate instance propagates out of this
     * constructor.
     */
    public DelegateCalculate(String entityKey) throws ExceptionFormula {
        m_Calculate = new Calculate(entityKey);
        assert null != m_Calculate : "Null Calculate instance.";
    }

    /**
     * Calculates a project for a single period id; the overload below takes a start date and an
     * end date instead.
     */
    public List calculateProject(String projectId, String periodId, boolean migrateCells, boolean removeMigratedCells,
            Locale locale, String languageId) throws ExceptionFormula {
        return m_Calculate.calculateProject(projectId, periodId, migrateCells, removeMigratedCells, locale, languageId);
    }

    public List calculateProject(String projectId, Date startDate, Date endDate, boolean migrateCells, boolean removeMigratedCells,
            Locale locale, String languageId) throws ExceptionFormula {
        return m_Calculate.calculateProject(projectId, startDate, endDate, migrateCells, removeMigratedCells, locale, languageId);
    }

    public void calculateElement(String elementId, String columnId, String periodId, Locale locale, String languageId)
            throws ExceptionFormula {
        m_Calculate.calculateElement(elementId, columnId, periodId, locale, languageId);
    }

    /**
     * Calculates a whole list of element columns in one call rather than one calculateElement call
     * per cell.
     */
    public void calculateElements(List elementColumns, Locale locale, String languageId) throws ExceptionFormula {
        m_Calculate.calculateElements(elementColumns, locale, languageId);
    }
}
