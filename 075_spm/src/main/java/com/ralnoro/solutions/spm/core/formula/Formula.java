package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DTOCell;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The Formula class is used to manage Formula objects.  Formula is an object which is used to validate, execute and 
 * persist Formula definitions.
 * @stereotype facade
 */
public final class Formula
{
	/**
	 * Creates an instance of the Formula class.
	 * 
	 * This constructor is used primarily in the Client layer.
	 * @param p_sessionKey the session key to use in all callbacks back into the spm_api. Note that
	 * the DeployEE layer (e.g., FormulaOpServer, etc) are slightly different and do not pass in the
	 * session key as a parameter since it must be determined from the current thread.
	 * @param languageId the language id used in callbacks to look up translated attribute values.
	 * @throws ExceptionFormula a problem occured
	 */
    public Formula(final String p_sessionKey, final String languageId) throws ExceptionFormula
	{
		// Stays fixed for this instance; every later callback init reuses it.
		m_SessionKey = p_sessionKey;
		try
		{
            m_FormulaCallback = new FormulaCallback();
            // The above callback is presented to YaoLib at the end of this method.
            m_FormulaCallback.init(p_sessionKey, this, null, null, null, null, languageId, false);
            m_YaoFormula = new com.ralnoro.solutions.formula.Formula(m_FormulaCallback, new FormulaFunctionTable());
			// Sets a global engine setting, so every instance built here affects all formula users
			// in the process.
			com.ralnoro.solutions.formula.FormulaConfig.setLocalTransactionsEnabled(true);
		}
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
        }
	}

    public Formula(final String p_sessionKey) throws ExceptionFormula
    {
        this(p_sessionKey, null);
    }


    public Formula(final FormulaCallback callback)
    {
        // A callback-built instance has no session key, so getECOP and the callback inits below
        // pass null.
        m_SessionKey     = null;
        m_FormulaCallback = callback;
        m_YaoFormula      = new com.ralnoro.solutions.formula.Formula(callback, 
            new FormulaFunctionTable());

        com.ralnoro.solutions.formula.FormulaConfig.setLocalTransactionsEnabled(true);
    }

    public ElementColumnOperation getECOP()
    {
        // Created lazily on first use and then reused, and the check is not synchronised.
        if( m_ecop == null )
        {
            m_ecop = new ElementColumnOperation(m_SessionKey);
        }
        return m_ecop;
    }

    public FormulaCallback getCallback()
    {
        return m_FormulaCallback;
    }

	/**
	 * Validates a formula in a call back environment and returns an identifier for the formula.  
	 * After the return from this method, the formula definition is available through the 
	 * returned identifier.  This identifier should be used to recall the formula.  No 
	 * other retrieval mechanisms have been provided.
	 * @param p_dTOCell this instance of a DTOCell is used to construct the target address of the formula.  
	 * The target address is used to validate the formula.
	 * @param p_formula this String instance is expected to hold the formula definition.
	 * @param p_resultType this instance of a {@link EnumResultType} is used to specify how the result of 
	 * this formula will be evaluated
	 * @param locale the locale to use for formatting messages.
	 * @return the identifier
	 * @throws ExceptionFormula a problem occurred
	 */
    public String validate(final DTOCell p_dTOCell, final String p_formula, final EnumResultType p_resultType, Locale locale) throws ExceptionFormula
	{
		try
		{
			// This method is only interacted with by the public Formula class, however 
			// the underlying Formula engine will invoke the methods in this class 
			// through the Callback mechanism.  So, the validation must also exist here.
            if( p_dTOCell != null)
            {
                // A null cell is allowed and compiles against an empty target; a non-null cell
                // must pass its own validation first.
                p_dTOCell.validate();
            }

			if(!Utility.stringIsValid(p_formula, false, false))
			{
				throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidFormula.ex.txt"));
			}

            String formulaTarget;
            if( p_dTOCell == null )
            {
                formulaTarget = "";
            }
            else
            {
                // OK, we have a real destination mo.
                formulaTarget = p_dTOCell.toString();
            }
			assert Utility.stringIsValid(formulaTarget, false, true);
            assert null != m_FormulaCallback : "Null callback instance.";
            // The callback is reset with no element, column, period or formula context, since
            // compiling needs no execution context.
            m_FormulaCallback.init(m_SessionKey, null, null, null, null, null, null, false);
			try
			{
                String formulaId = m_YaoFormula.compile(p_formula, p_resultType.getResultType(), formulaTarget, "spm_core");
				assert null != formulaId;
				return formulaId;
			}
			finally
			{
				// Closed whether or not compilation succeeds, so the callback is never left open
				// after a compile error.
				m_FormulaCallback.close();
			}
		}
		catch (CompilerException e)
		{
			// Compiler errors use the caller's locale for the message; other failures keep their
			// plain message.
			throw new ExceptionFormula(e.getLocalizedMessage(locale), e);
		}
        catch (ExceptionFormula e)
        {
            // Rethrown unchanged so the catch-all below does not wrap it a second time.
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}
	

	/**
     * method uses default locale to get exceptionFormula message
	 */
    public String validate(final DTOCell p_dTOCell, final String p_formula, final EnumResultType p_resultType) throws ExceptionFormula
	{
		// Same steps as the locale overload, except compiler errors take the plain-message path of
		// the catch-all.
		try
		{
			// This method is only interacted with by the public Formula class, however 
			// the underlying Formula engine will invoke the methods in this class 
			// through the Callback mechanism.  So, the validation must also exist here.
            if( p_dTOCell != null)
            {
                p_dTOCell.validate();
            }

			if(!Utility.stringIsValid(p_formula, false, false))
			{
				throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidFormula.ex.txt"));
			}

            String formulaTarget;
            if( p_dTOCell == null )
            {
                formulaTarget = "";
            }
            else
            {
                // OK, we have a real destination mo.
                formulaTarget = p_dTOCell.toString();
            }
			assert Utility.stringIsValid(formulaTarget, false, true);
            assert null != m_FormulaCallback : "Null callback instance.";
            m_FormulaCallback.init(m_SessionKey, null, null, null, null, null, null, false);
			try
			{
                String formulaId = m_YaoFormula.compile(p_formula, p_resultType.getResultType(), formulaTarget, "spm_core");
				assert null != formulaId;
				return formulaId;
			}
			finally
			{
				m_FormulaCallback.close();
			}
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

    public String compile(final String formulaStr, final DTOCell cellDTO)
    {
        EnumResultType resType = EnumResultType.NUMERIC;
        // Throws NullPointerException on a null cell, and the result type is always numeric.
        String formulaTarget   = cellDTO.toString();
        try {
            String formulaId = m_YaoFormula.compile(formulaStr, resType.getResultType(), formulaTarget, "spm_core");
            return formulaId;
        } catch (CompilerException e) {
            // Compiler errors become unchecked here, so callers see no checked exception.
            throw new ExceptionCoreBaseUnchecked(e);
        }
    }


	 /**
     * method uses the given locale to get exceptionFormula message
	 */
    public void validateFormula(final DTOCell p_dTOCell, final String p_formula, final EnumResultType p_resultType, Locale locale) throws ExceptionFormula
	{
		try
		{
            assert null != m_FormulaCallback : "Null callback instance.";
            // Validates without a target and stores nothing, unlike validate, which returns a
            // stored formula id.
            m_FormulaCallback.init(m_SessionKey, null, null, null, null, null, null, false);
            m_YaoFormula.validate(p_formula, p_resultType.getResultType(), null /* target */, "spm_core");
		}
		catch (CompilerException e)
		{
			throw new ExceptionFormula(e.getLocalizedMessage(locale), e);
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
		finally
		{
			// A failure in close replaces any exception thrown in the try block.
			try
			{
				m_FormulaCallback.close();
			}
			catch (Exception e)
			{
				throw new ExceptionFormula(e.getMessage(), e);
			}
		}
	}
	
        
    /**
     * method uses default locale to get exceptionFormula message     
     */
    public void validateFormula(final DTOCell p_dTOCell, final String p_formula, final EnumResultType p_resultType) throws ExceptionFormula
    {
        this.validateFormula(p_dTOCell, p_formula, p_resultType, Locale.getDefault());
    }


	/**
	 * Executes the formula of the specified ID and returns a double value.
	 * The element, column, and period ids are used to construct a context for the callback execution.  
	 * These parameters are used in all calls to the underlying formula engine, regardless of formula
	 * type.  
	 * 
	 * If you wish to execute a boolean formula then consider the executeBool method
	 * @param p_elementId the Element id of the formula being executed
	 * @param p_columnId the ColumnId of the formula being executed
	 * @param p_formulaId the FormulaId to execute
	 * @param p_periodId the Period the formula is being executed in
     * @param p_languageId The language of any translated descriptions.
	 * @return the double answer for the formula
	 * 
	 * @throws ExceptionFormula a problem occurred
     * @see #executeBool(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public double execute(final String p_elementId, final String p_columnId, final String p_formulaId, final String p_periodId, final String p_languageId) throws ExceptionFormula
	{
		// Unboxing is safe only while execFormula maps NUMERIC to a Double.
		Double result = (Double)execFormula(p_elementId, p_columnId, p_formulaId, p_periodId, p_languageId, EnumResultType.NUMERIC);
		return result.doubleValue();
	}

	/**
	 * Executes the formula of the specified ID and returns a double value.
	 * The element, column, and period ids are used to construct a context for the callback execution.  
	 * These parameters are used in all calls to the underlying formula engine, regardless of formula
	 * type.  
	 * 
     * If you wish to execute a boolean formula then consider the {@link #executeBool(java.lang.String, java.lang.String, java.lang.String, java.lang.String)} method
     * @param p_elementId the Element id of the formula being executed
     * @param p_columnId the ColumnId of the formula being executed
     * @param p_formulaId the FormulaId to execute
     * @param p_periodId the Period the formula is being executed in
     * @return the double answer for the formula
     * 
     * @throws ExceptionFormula a problem occurred
     * @see #executeBool(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public double execute(final String p_elementId, final String p_columnId, final String p_formulaId, final String p_periodId) throws ExceptionFormula
	{
		return execute( p_elementId, p_columnId, p_formulaId, p_periodId, null);
	}


	/**
	 * Executes the formula of the specified ID and returns a boolean value.
	 * The element, column, and period ids are used to construct a context for the callback execution.  
	 * These parameters are used in all calls to the underlying formula engine, regardless of formula
	 * type.  
	 * 
	 * If you wish to execute a double valued formula then consider using the execute method.
	 * @param p_elementId the Element id of the formula being executed
	 * @param p_columnId the ColumnId of the formula being executed
	 * @param p_formulaId the FormulaId to execute
	 * @param p_periodId the Period the formula is being executed in
     * @param p_languageId The language of any translated descriptions.
	 * @return the boolean answer for the formula
	 * @throws ExceptionFormula a problem occurred
     * @see #execute(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
    public boolean executeBool(final String p_elementId, final String p_columnId, final String p_formulaId, final String p_periodId, final String p_languageId) throws ExceptionFormula
	{
		Boolean result = (Boolean)execFormula(p_elementId, p_columnId, p_formulaId, p_periodId, p_languageId, EnumResultType.BOOL);
		return result.booleanValue();
	}

    /**
     * Executes the formula of the specified ID and returns a boolean value.
     * The element, column, and period ids are used to construct a context for the callback execution.  
     * These parameters are used in all calls to the underlying formula engine, regardless of formula
     * type.  
     * 
     * If you wish to execute a double valued formula then consider using the execute method.
     * @param p_elementId the Element id of the formula being executed
     * @param p_columnId the ColumnId of the formula being executed
     * @param p_formulaId the FormulaId to execute
     * @param p_periodId the Period the formula is being executed in
     * @return the boolean answer for the formula
     * @throws ExceptionFormula a problem occurred
     * @see com.ralnoro.solutions.spm.core.formula.Formula#execute(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public boolean executeBool(final String p_elementId, final String p_columnId, final String p_formulaId, final String p_periodId) throws ExceptionFormula
    {
        return executeBool( p_elementId, p_columnId, p_formulaId, p_periodId, null);
    }
	
    /**
     * Executes the formula of the specified ID and returns an object value.
     * The element, column, and period ids are used to construct a context for the callback execution.  
     * These parameters are used in all calls to the underlying formula engine, regardless of formula
     * type.  
     * 
     * The return value is required if you use an all-children-target such as Cells.
     * The format is as follows:
     * <ul>
     *   <li>Key: targetAddress, Value: value as double or float, converted to string for both</li>
     * <ul>
     * 
     * Most targetAddresses are null in this object mode.  You should manually
     * convert the value to a double/float value using java.Double/Float.parseDouble.
     * 
     * @param p_elementId the Element id of the formula being executed
     * @param p_columnId the ColumnId of the formula being executed
     * @param p_formulaId the FormulaId to execute
     * @param p_periodId the Period the formula is being executed in
     * @param p_languageId The language of any translated descriptions.
     * @return the set of targetaddress, value, where the targetaddress is a string and value is double or float converted to string
     * @throws ExceptionFormula a problem occurred
     * @see #executeBool(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public HashMap executeObject(final String p_elementId, final String p_columnId, final String p_formulaId, final String p_periodId, final String p_languageId) throws ExceptionFormula
    {
        // A missing result comes back as null rather than an empty map.
        HashMap result = (HashMap)execFormula(p_elementId, p_columnId, p_formulaId, p_periodId, p_languageId, EnumResultType.OBJECT);
        return result;
    }

    /**
     * Executes the formula of the specified ID and returns an object value.
     * The element, column, and period ids are used to construct a context for the callback execution.  
     * These parameters are used in all calls to the underlying formula engine, regardless of formula
     * type.  
     * 
     * The format is as follows:
     * <ul>
     *   <li>Key: targetAddress, Value: value as double or float, converted to string for both</li>
     * <ul>
     * The targetAddresses are useful when you have used an all-children-range such as Cells.
     * 
     * Most targetAddresses are null in this object mode.  You should manually
     * convert the value to a double/float value using java.Double/Float.parseDouble.
     * 
     * @param p_elementId the Element id of the formula being executed
     * @param p_columnId the ColumnId of the formula being executed
     * @param p_formulaId the FormulaId to execute
     * @param p_periodId the Period the formula is being executed in
     * @return the set of targetaddress, value, where the targetaddress is a string and value is double or float converted to string
     * @throws ExceptionFormula a problem occurred
     * @see com.ralnoro.solutions.spm.core.formula.Formula#execute(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public HashMap executeObject(final String p_elementId, final String p_columnId, final String p_formulaId, final String p_periodId) throws ExceptionFormula
    {
        return executeObject( p_elementId, p_columnId, p_formulaId, p_periodId, null);
    }


	/**
	 * Executes all of the formulas in the specified formula targets array using the 
	 * specified dimensions and dimension map array.  These parameters are used to construct
	 * a context for the underlying Formula engine.  This calling context will be used
	 * during executions initiated through the callback mechanism, specifically this context 
	 * will be required when the engine executes functions which require context (e.g., CURRENT).
	 * @param p_dimensionNameArray the array of dimensions used to construct the calling context
	 * @param p_dimensionMapArray the array of maps
	 * @param p_formulas_list the formula targets to execute
	 * @see #execute(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
    public void executeFormulas(final String[] p_dimensionNameArray, final HashMap[] p_dimensionMapArray, final ArrayList p_formulas_list) throws ExceptionFormula
	{
		try
		{
            // The listed function names are passed to the engine together with the dimension
            // context; keep this list in step with getFormulasWithSPMFunctions.
            m_YaoFormula.executeFormulas("spm_core", m_FormulaCallback, p_dimensionNameArray, p_dimensionMapArray, p_formulas_list,
                    new String[] { EnumFunction.CURRENT.getFunctionName(),
                                   EnumFunction.CHILDREN.getFunctionName(),
                                   EnumFunction.ATTRIBUTEISME.getFunctionName(),
                                   EnumFunction.MYATTRIBUTE.getFunctionName(),
                                   EnumFunction.ATTRIBUTE.getFunctionName(),
                                   EnumFunction.RANGE.getFunctionName()});
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}
	
	/**
	 * Deletes the specified formula from the underlying Formula engine's persistent store.
	 * @param p_formulaId the identifier for the formula to be removed
     * @throws ExceptionFormula a problem occurred
	 */
	public void delete(final String p_formulaId) throws ExceptionFormula
	{
		assert null != m_YaoFormula;
		validateFormulaId(p_formulaId);
		try
		{
            // Static engine call; the instance state is not used beyond the assert.
            com.ralnoro.solutions.formula.Formula.removeFormula(p_formulaId, "spm_core"); 
		}
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns a String representation of the specified formula.  This method does not return an instance of 
	 * a DTOFormula since this value object is not persisted.
	 * @param p_formulaId the identifier for the formula to be retrieved
	 * @return a String representation of the specified formula
     * @throws ExceptionFormula a problem occurred
	 */
	public String getStringVersion(final String p_formulaId) throws ExceptionFormula
	{
		assert null != m_YaoFormula;
		validateFormulaId(p_formulaId);
		try
		{
            assert null != m_FormulaCallback;
            // This instance and the formula id are passed so callbacks raised while the text is
            // built can resolve references.
            m_FormulaCallback.init(m_SessionKey, this, null, null, null, p_formulaId, null, false);
			try
			{
                return com.ralnoro.solutions.formula.Formula.getFormulaText(p_formulaId, "spm_core");
			}
			finally
			{
                m_FormulaCallback.close();
			}
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

	/**
	 * Calls the Yao-formula for representing decimal, string, element, column as is.
	 * @param p_formulaID The formula id.
	 * @return The text.
	 * @throws ExceptionFormula In case formula is not found.
	 */
	public String getHumanReadableVersion(final String p_formulaID) throws com.ralnoro.solutions.spm.core.formula.ExceptionFormula
	{
        try {
            // Uses the callback as last initialised, with no init or close around this call.
            return com.ralnoro.solutions.formula.Formula.getTransmutedFormulaText(p_formulaID, m_FormulaCallback);
        } catch (FormulaNotFoundException e) {
            throw new ExceptionFormula(e);
        } catch (Exception e) {
            throw new ExceptionFormula(e);
        }
	}

	/**
	 * Finds and returns a List of DTOElementColumns which reference a specified DTOElement
	 * @return a List of DTOElementColumns
	 * @param p_elementId -- the element to seek references.
	 * @throws ExceptionFormula problem occurred
     * @see com.ralnoro.solutions.spm.core.formula.Formula#getFormulasRefingCell(com.ralnoro.solutions.spm.core.data.DTOCell)
	 */
	public List getElementsRefingElement(final String p_elementId) throws com.ralnoro.solutions.spm.core.formula.ExceptionFormula
	{
		try
		{
            List cellList = new ArrayList();
            DataUtil.validateElement(m_SessionKey, p_elementId);
            // With column and period null the token names the element alone, so matches cover any
            // column or period.
            String cell = DataUtil.toFormulaToken(p_elementId, null, null);
			assert null != m_YaoFormula;
            String[] ids = com.ralnoro.solutions.formula.Formula.getFormulaDependency("spm_core", cell);
            // Returns an empty list, not null, when no formula depends on the element.
            if (ids == null || ids.length == 0)
            {
                return cellList;
            }
            List formulaIds = stringArrayToList(ids);
            // Formula ids are mapped back to their element/column records.
            cellList = getECOP().getElementColumnsForFormulas(formulaIds);            
            return cellList;
        }
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

	/**
	 * Not supported; always throws.
	 * @param p_dtoMetric the metric to retrieve the metric formula for
	 * @throws ExceptionFormula always
	 */
	public String getMetricFormula(final DTOMetric p_dtoMetric) throws com.ralnoro.solutions.spm.core.formula.ExceptionFormula
	{
        throw new ExceptionFormula("this metric formula code needs to be updated");
	}

    private String quote(String s)
    {
        if (s != null)
        {
            // Null is passed through unchanged, not turned into the text 'null'.
            return "'" + s + "'";
        }
        else
        {
            return s;
        }
    }


    public String getMetricFormulaNoPeriod(final DTOMetric p_dtoMetric) throws com.ralnoro.solutions.spm.core.formula.ExceptionFormula{
        throw new ExceptionFormula("this metric formula code needs to be updated");
    }


	/**
	 * reports yes/no if the name element is mentioned in any formula
	 * @param p_name the element name to search for.
	 * @return yes or no
	 * @throws ExceptionFormula problem occurred
	 */
    public boolean isElementInFormulas(final String p_name) throws com.ralnoro.solutions.spm.core.formula.ExceptionFormula
	{
		try
		{
            boolean result = false;
            DataUtil.validateElement(m_SessionKey, p_name);
            String cell = DataUtil.toFormulaToken(p_name, null, null);
			assert null != m_YaoFormula;
            String[] ids = com.ralnoro.solutions.formula.Formula.getFormulaDependency("spm_core", cell);
            // True when at least one formula depends on the element, matched as in
            // getElementsRefingElement.
            if (ids != null && ids.length != 0)
            {
                result = true;
            }

            return result;
        }
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

    public void recalculate()
    {
        throw new RuntimeException("Not implemented yet.");
    }

	/**
	 * Retrieves a map of dimensions for the specified formula identifier
	 * @param p_formulaId the formula identifier
	 * @return a non-null map containing dimensions and corrisposing values which 
	 * were parsed from the target address in the specified formula.  If no 
	 * dimensions can be extracted from the specified formula identifier, the returned 
	 * map will be empty
	 */
	public HashMap getDimensionMap(final String p_formulaId) throws ExceptionFormula
	{
		assert null != m_YaoFormula;
		validateFormulaId(p_formulaId);
		try
		{
            // The dimensions are taken from the first operand of the formula.
            HashMap map = new HashMap();
            ArrayList arr = com.ralnoro.solutions.formula.Formula.getFormulaOperands("spm_core", p_formulaId);
            // A formula with no operands gives an empty map, not null.
            if( arr.size() == 0 )
            {
                return map;
            }

            FormulaOperand op = (FormulaOperand)arr.get(0);
            String[] names = op.getDimNameArray();
            String[] values = op.getDimValueArray();

            // Relies on the operand's name and value arrays having equal length; a later duplicate
            // name overwrites the earlier value.
            for(int i = 0; i < names.length; i++)
            {
                map.put(names[i], values[i]);
            }
            return map;
        }
        catch (Exception e)
        {
            throw new ExceptionFormula(e.getMessage(), e);
        }
	}
	
	/**
	 * Retrieves the name of the table represented by the specified formula identifier
	 * @param p_formulaId the formula identifier
	 * @return a non-null String representing a database table name or null if the specified formula 
	 * does not represent a metric formula
	 */
	public String getMetricTableName(final String p_formulaId) throws ExceptionFormula
	{
		assert null != m_YaoFormula;
		validateFormulaId(p_formulaId);
		try
		{
            String[] tableArr = com.ralnoro.solutions.formula.Formula.getDirectAccessTableName(p_formulaId, "spm_core");
            // An empty result means the formula is not a direct-access metric, so null is
            // returned.
            if( tableArr.length < 1 )
            {
                return null;
            }
			return tableArr[0];
		}
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
		
	}

	
	/**
	 * getMetricColumnAndDirectives
	 *
	 * @param p_formulaId String
	 * @return String[]
	 */
	public String[] getMetricColumnAndDirectives(final String p_formulaId) throws ExceptionFormula
	{
		assert null != m_YaoFormula;
		validateFormulaId(p_formulaId);
		try
		{
			return com.ralnoro.solutions.formula.Formula.getDirectAccessColumnAndDirectives(p_formulaId, "spm_core");
        }
        catch (Exception e)
        {
            throw new ExceptionFormula(e.getMessage(), e);
        }
	}
	

	/**
	 * Queries the underlying formula engine and returns a Set containing formula identifiers 
	 * for each formula currently persisted by the engine that contain references (of any type)
	 * to the specified cell.
	 * @param p_dTOCell the DTOCell object to use as a criteria when executing the query
	 * @return a non-null Set
	 */
	public Set getFormulasRefingCell(final DTOCell p_dTOCell) throws ExceptionFormula
	{
		try
		{
			if (null == p_dTOCell)
			{
				throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidCellDTO.ex.txt"));
			}
			p_dTOCell.validate();
			assert null != m_YaoFormula;
            String[] ids = com.ralnoro.solutions.formula.Formula.getFormulaDependency("spm_core", p_dTOCell.toString());
			return stringArrayToSet(ids);
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}
	
	/**
	 * Queries the underlying formula engine and return a Set containing formula identifiers 
	 * for each formula currently persisted by the engine that represent direct access metrics 
	 * for the specified parameters.
	 * @param p_metricTableName the table name to search for
	 * @param p_metricColumnName the column name to search for
	 * @param p_metricDirectives an array of String objects which represent the directives associated with 
	 * the specified metric table and column
	 * @return a non-null Set
	 */
	public Set getFormulasForMetricTable(final String p_metricTableName, final String p_metricColumnName, final String[] p_metricDirectives) throws ExceptionFormula
	{
		try
		{
			if (!Utility.stringIsValid(p_metricTableName, false, false))
			{
				throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidFuncName.ex.txt"));
			}

			if (!Utility.stringIsValid(p_metricColumnName, false, false))
			{
				throw new ExceptionFormula(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidFuncName.ex.txt"));
			}
			assert null != m_YaoFormula;
            // Only the table name is upper-cased; the column name and directives are passed as
            // given.
            String[] ids = com.ralnoro.solutions.formula.Formula.getFormulaFromDirectAccessTableAndColumn("spm_core", p_metricTableName.toUpperCase(), p_metricColumnName, p_metricDirectives);
			return stringArrayToSet(ids);
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

	/**
	 * Queries the underlying formula engine for the set of all SPM formulae currently persistant
	 * in the engine.  SPM formulae are identified by the custom functions used in the formula.
	 * @return a non-null Set containing formula Identifiers.
	 */
	public Set getFormulasWithSPMFunctions() throws ExceptionFormula
	{
		try
		{
			assert null != m_YaoFormula;
            String[] ids = com.ralnoro.solutions.formula.Formula.getFormulaFromProductFunctions(
                    "spm_core",
                    new String[] {EnumFunction.CURRENT.getFunctionName(),
                                  EnumFunction.CHILDREN.getFunctionName(),
                                  EnumFunction.ATTRIBUTE.getFunctionName(),
                                  EnumFunction.ATTRIBUTEISME.getFunctionName(),
                                  EnumFunction.MYATTRIBUTE.getFunctionName(),
                                  EnumFunction.RANGE.getFunctionName()});
			return stringArrayToSet(ids);
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}
	
	/**
	 * Queries persistent store and returns a Set which contains the formula identifiers for each 
	 * formula which use a relative addressing target.
	 * @return a non-null Set containing formula identifiers
	 */
	public Set getFormulasWithRelativeAddresses() throws ExceptionFormula
	{
		try
		{	
			assert null != m_YaoFormula;
            String[] ids = com.ralnoro.solutions.formula.Formula.getFormulaWithRelativeAddressing("spm_core");
			return stringArrayToSet(ids);
		}
        catch (ExceptionFormula e)
        {
            throw e;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

    /**
     * Given a list of formula ids return back a map containing element/column attribute values that are unique to each formula.
     * 
     * @param formulaIds the formula identifiers to inspect
     * @return a map of string and /col@att@ or /ele@att@
     * @throws ExceptionFormula a problem occurred
     */
    public Map getFormulaOperandStatusMap(String[] formulaIds) throws ExceptionFormula
    {
        Map operandMap = new HashMap();
        try
        {
            assert null != m_YaoFormula;
            // The four function names are passed to the engine with the formula ids when the map
            // is built; the list here leaves out CURRENT and ATTRIBUTE.
            operandMap = m_YaoFormula.getFormulaOperandStatusMap("spm_core", formulaIds, 
                new String[] {EnumFunction.CHILDREN.getFunctionName(),
                              EnumFunction.ATTRIBUTEISME.getFunctionName(),
                              EnumFunction.MYATTRIBUTE.getFunctionName(),
                              EnumFunction.RANGE.getFunctionName() 
            });

        }
        catch (ExceptionFormula fe)
        {
            throw fe;
        }
        catch (Exception e)
        {
            throw new ExceptionFormula(e.getMessage(), e);
        }
        return operandMap;
    }

    public void reCompileFormulas(List idList)
    {
        HashMap<FormulaDefinition, CompilerException> errorMap = new HashMap<FormulaDefinition, CompilerException>();
        // Wraps each string id in a FormulaId; a non-String element throws ClassCastException.
        List formulaIds = new ArrayList(idList.size());
        for(int i = 0; i < idList.size(); i++) {
            FormulaId fid = new FormulaId((String)idList.get(i));
            formulaIds.add(fid);
        }
        // The last argument is the progress indicator value, as in reCompileAllFormulas.
        int numberCompiled = m_YaoFormula.recompileIds(formulaIds, errorMap, 1.0d);
        // Failures are only logged, never thrown, so callers cannot tell a partial recompile from
        // a full one.
        if( numberCompiled < idList.size() )
        {
            logger.error("re-compile failed for the following range formula(s):");
            Iterator iter = errorMap.keySet().iterator();
            while( iter.hasNext() )
            {
                FormulaDefinition key = (FormulaDefinition)iter.next();
                CompilerException value = errorMap.get(key);
                logger.error("formulaId: " + key.getId() + "    Exception: " + value.getLocalizedMessage());
            }
        }
    }

    public void reCompileAllFormulas()
    {
        ArrayList recompiled = new ArrayList();
        HashMap failures = new HashMap();
        // The failures and recompiled collections are filled but not read afterwards; only the
        // count is printed.
        int numFormulas = m_YaoFormula.recompile(FormulaNamespace.SPM, failures /*Map failures*/, recompiled /*List recompiled*/, 1.0d /* This is the progress indicator*/);
        System.out.println("number of formulas recompiled: " + numFormulas);
    }

    private Object execFormula(final String p_elementId, final String p_columnId, final String p_formulaId, 
                               final String p_periodId, final String p_languageId, 
                               final EnumResultType p_resultType) throws ExceptionFormula
	{
		validateFormulaId(p_formulaId);
		
		// Unlike formula-id checks, a bad period id raises the unchecked exception before the try
		// block, so it is not wrapped.
		if(!Utility.stringIsValid(p_periodId, false, false))
		{
			throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidPeriodId.ex.txt"));
		}
		
        try
        {
            // The last argument true separates execution from validation and compiling, which pass
            // false.
            m_FormulaCallback.init(m_SessionKey, this, p_elementId, p_columnId, p_periodId, p_formulaId, p_languageId, true);
            Object result = null;
            try
            {
                // A result type outside BOOL, NUMERIC and OBJECT leaves the result null.
                if(p_resultType == EnumResultType.BOOL)
                {
                    result = new Boolean(m_YaoFormula.executeB(p_formulaId, "spm_core", null));
                }
                else if (p_resultType == EnumResultType.NUMERIC)
                {
                    result =  new Double(m_YaoFormula.execute(p_formulaId, "spm_core", null));
                }
                else if (p_resultType == EnumResultType.OBJECT)
                {
                    result = m_YaoFormula.executeO(p_formulaId, "spm_core", null);
                }
            }
            finally
            {
                // Closed even when execution throws, so context from one run never leaks into the
                // next call.
                m_FormulaCallback.close();
            }
            return result;
        }
		catch (Exception e)
		{
			throw new ExceptionFormula(e.getMessage(), e);
		}
	}

	private Set stringArrayToSet(final String[] values)
	{
		// Duplicates collapse, and a null array gives an empty set rather than null.
		HashSet list = new HashSet();
		if (null != values)
		{
			String currValue = null;
			for (int i = 0; i < values.length; ++i)
			{
				currValue = values[i];
				assert Utility.stringIsValid(currValue, false, false);
				list.add(currValue);
			}
		}

		return list;
	}

	private List stringArrayToList(final String[] values)
	{
		// Keeps the array's order and duplicates, unlike stringArrayToSet.
		List list = new ArrayList();
		if (null != values)
		{
			String currValue = null;
			for (int i = 0; i < values.length; ++i)
			{
				currValue = values[i];
				assert Utility.stringIsValid(currValue, false, false);
				list.add(currValue);
			}
		}

		return list;
	}	

	private void validateFormulaId(final String p_formulaId)
	{
		if(!Utility.stringIsValid(p_formulaId, false, false))
		{
			throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.FORMULA, "invalidFormulaId.ex.txt"));
		}
	}

    /**
     * A missing value is signalled by NaN.
     */
    public static boolean isMissingValue(double value)
    {
        return Double.isNaN(value);
    }

    /**
     * An error value is signalled by positive or negative infinity, which NaN checks do not catch.
     */
    public static boolean isErrorValue(double value)
    {
        return Double.isInfinite(value);
    }

	/** The underlying formula engine instance.  */
    private com.ralnoro.solutions.formula.Formula m_YaoFormula = null;
    private FormulaCallback m_FormulaCallback              = null;
	private String m_SessionKey                            = null;
	private Logger logger                                  = Logger.getLogger(getClass());
    private ElementColumnOperation m_ecop;
}
