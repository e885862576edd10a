/*
 * Wraps one Formula instance and forwards validation, execution, formula lookup and metric-table
 * queries to it. The instance is built either from a session key or from a supplied
 * FormulaCallback. Each method passes its arguments through unchanged, except the execute
 * overloads without a language id, which pass null for it.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.data.DTOCell;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 *  Delegate Formula
 */

public class DelegateFormula {
    /**
     * This code is responsible for defining a layer of indirection between the specific
     * implementation of FormulaCallback and formula.java.
     */

    private Formula m_Formula;

    public DelegateFormula(String sessionKey) throws Exception {
        // The second constructor argument is null, so Formula is built from the session key alone.
        m_Formula = new Formula(sessionKey, null);
        assert null != m_Formula : "Null formula instance.";
    }

    /**
     * Use this constructor when the caller supplies the callback through which the formula reads
     * cells.
     */
    public DelegateFormula(FormulaCallback formulaCallback) {
        m_Formula = new Formula(formulaCallback);
    }

    /**
     * validate returns a String from Formula, while validateFormula returns nothing; the Locale
     * overloads pass the locale through as well.
     */
    public String validate(DTOCell dtoCell, String formula, EnumResultType resultType) throws ExceptionFormula {
        return m_Formula.validate(dtoCell, formula, resultType);
    }

    public String validate(DTOCell dtoCell, String formula, EnumResultType resultType, Locale locale) throws ExceptionFormula {
        return m_Formula.validate(dtoCell, formula, resultType, locale);
    }

    public void validateFormula(DTOCell dtoCell, String formula, EnumResultType resultType) throws ExceptionFormula {
        m_Formula.validateFormula(dtoCell, formula, resultType);
    }

    public void validateFormula(DTOCell dtoCell, String formula, EnumResultType resultType, Locale locale)
            throws ExceptionFormula {
        m_Formula.validateFormula(dtoCell, formula, resultType, locale);
    }

    /**
     * The execute, executeBool and executeObject families return a double, a boolean and a
     * HashMap; each has a four-argument overload that delegates to its five-argument form with a
     * null language id.
     */
    public double execute(String elementId, String columnId, String formulaId, String periodId, String languageId)
            throws ExceptionFormula {
        return m_Formula.execute(elementId, columnId, formulaId, periodId, languageId);
    }

    public double execute(String elementId, String columnId, String formulaId, String periodId) throws ExceptionFormula {
        return this.execute(elementId, columnId, formulaId, periodId, null);
    }

    public boolean executeBool(String elementId, String columnId, String formulaId, String periodId, String languageId)
            throws ExceptionFormula {
        return m_Formula.executeBool(elementId, columnId, formulaId, periodId, languageId);
    }

    public boolean executeBool(String elementId, String columnId, String formulaId, String periodId) throws ExceptionFormula {
        return this.executeBool(elementId, columnId, formulaId, periodId, null);
    }

    public HashMap executeObject(String elementId, String columnId, String formulaId, String periodId, String languageId)
            throws ExceptionFormula {
        return m_Formula.executeObject(elementId, columnId, formulaId, periodId, languageId);
    }

    public HashMap executeObject(String elementId, String columnId, String formulaId, String periodId) throws ExceptionFormula {
        return this.executeObject(elementId, columnId, formulaId, periodId, null);
    }

    public void delete(String formulaId) throws ExceptionFormula {
        m_Formula.delete(formulaId);
    }

    public String getStringVersion(String formulaId) throws ExceptionFormula {
        return m_Formula.getStringVersion(formulaId);
    }

    public String getHumanReadableVersion(String formulaId) throws ExceptionFormula {
        return m_Formula.getHumanReadableVersion(formulaId);
    }

    public boolean isElementInFormulas(String elementId) throws ExceptionFormula {
        return m_Formula.isElementInFormulas(elementId);
    }

    public List getElementsRefingElement(String elementId) throws ExceptionFormula {
        return m_Formula.getElementsRefingElement(elementId);
    }

    public String getMetricFormula(DTOMetric dtoMetric) throws ExceptionFormula {
        // Forwards to getMetricFormulaNoPeriod, so this delegate's method name differs from the
        // Formula method it calls.
        return m_Formula.getMetricFormulaNoPeriod(dtoMetric);
    }

    /**
     * Looks up formulas by metric table name, a column name and the candidate values in valArray,
     * returning them as a Set.
     */
    public Set getFormulasForMetricTable(String tableName, String colName, String[] valArray) throws ExceptionFormula {
        return m_Formula.getFormulasForMetricTable(tableName, colName, valArray);
    }

    public HashMap getDimensionMap(String formulaId) throws ExceptionFormula {
        return m_Formula.getDimensionMap(formulaId);
    }

    public String getMetricTableName(String formulaId) throws ExceptionFormula {
        return m_Formula.getMetricTableName(formulaId);
    }

    public String[] getMetricColumnAndDirectives(String formulaId) throws ExceptionFormula {
        return m_Formula.getMetricColumnAndDirectives(formulaId);
    }
}
