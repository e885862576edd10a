package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;

/**
 * Settings for one model calculation. An empty exception-table suffix switches off that kind of
 * exception table.
 */
public class ModelCalculateOptions 
{
	public ModelCalculateOptions(Model model)
	{
		setModel(model);
	}
	
	/**
	 * @return Returns the model.
	 */
	public Model getModel() 
	{
		return model;
	}
	/**
	 * @param model The model to set.
	 */
	public void setModel(Model model) 
	{
		this.model = model;
	}
	/**
	 * @return Returns the numberOfSessions.
	 */
	public int getNumberOfSessions()
	{
		return numberOfSessions;
	}
	/**
	 * @param numberOfSessions The numberOfSessions to set.
	 */
	public void setNumberOfSessions(int numberOfSessions)
	{
		this.numberOfSessions = numberOfSessions;
	}
	/**
	 * @return Returns the exceptionSasLibrary.
	 */
	public SASLibrary getExceptionSasLibrary()
	{
		return exceptionSasLibrary;
	}
	/**
	 * @param sasLibrary The exceptionSasLibrary to set.
	 */
	public void setExceptionSasLibrary(SASLibrary sasLibrary)
	{
		this.exceptionSasLibrary = sasLibrary;
	}
	/**
	 * @return Returns the transactionsExceptionTableSuffix.
	 */
	public String getTransactionsExceptionTableSuffix()
	{
		return transactionsExceptionTableSuffix;
	}
	/**
	 * If the string is of zero length, then there will be no exception tables written for transactions.
	 * @param transactionsExceptionTableSuffix The transactionsExceptionTableSuffix to set.
	 */
	public void setTransactionsExceptionTableSuffix(String transactionsExceptionTableSuffix)
	{
		// Throws NullPointerException on null; a suffix of "" turns exception tables for
		// transactions off and any other text turns them on.
		if (transactionsExceptionTableSuffix.length() > 0)
			generateTransactionsExceptionTables=true;
		else
			generateTransactionsExceptionTables=false;
		
		this.transactionsExceptionTableSuffix = transactionsExceptionTableSuffix;
	}
	/**
	 * @return returns the behaviorsExcpetionTableSuffix
	 */
	public String getBehaviorsExcpetionTableSuffix()
	{
		return behaviorsExcpetionTableSuffix;
	}
	/**
	 * If the string is of zero length, then there will be no exception tables written for behaviors.
	 * @param behaviorsExcpetionTableSuffix The behaviorsExcpetionTableSuffix to set.
	 */
	public void setBehaviorsExcpetionTableSuffix(String behaviorsExcpetionTableSuffix) 
	{
		// Same rule for behaviors: "" clears the flag, anything longer sets it.
		if (behaviorsExcpetionTableSuffix.length() > 0)
			generateBehaviorsExceptionTables = true;
		else
			generateBehaviorsExceptionTables = false;
		
		this.behaviorsExcpetionTableSuffix = behaviorsExcpetionTableSuffix;
	}

	/**
	 * @return true when exception tables are written for transactions
	 */
	public boolean isGenerateTransactionsExceptionTables() 
	{
		return generateTransactionsExceptionTables;
	}
	/**
	 * @return true when exception tables are written for behaviors
	 */
	public boolean isGenerateBehaviorsExceptionTables()
	{
		return generateBehaviorsExceptionTables;
	}
	/**
	 * @param generateTransactionsExceptionTables The generateTransactionsExceptionTables to set.
	 */
	public void setGenerateTransactionsExceptionTables(boolean generateTransactionsExceptionTables) 
	{
		// Setting this flag directly can leave it out of step with the suffix, for example true
		// with an empty suffix.
		this.generateTransactionsExceptionTables = generateTransactionsExceptionTables;
	}
	/**
	 * @param generateBehaviorsExceptionTables The generateBehaviorsExceptionTables to set.
	 */
	public void setGenerateBehaviorsExceptionTables(boolean generateBehaviorsExceptionTables) 
	{
		this.generateBehaviorsExceptionTables = generateBehaviorsExceptionTables;
	}
	/**
	 * @return Returns the rowCount.
	 */
	public int getRowCount()
	{
		return rowCount;
	}
	/**
	 * @param rowCount The rowCount to set.
	 */
	public void setRowCount(int rowCount)
	{
		this.rowCount = rowCount;
	}
	/**
	 * @return true when the user requests model validation; otherwise, false
	 */
	public boolean isValidateModel()
	{
		return validateModel;
	}
	/**
	 * By default the model is not validated.
	 * @param validateModel The validateModel to set.
	 */
	public void setDoValidateModel(boolean validateModel)
	{
		this.validateModel = validateModel;
	}

	private Model model= null;
	/**
	 * Defaults to a single session.
	 */
	private int numberOfSessions= 1;
	private SASLibrary exceptionSasLibrary= null;
	private String transactionsExceptionTableSuffix="";
	private String behaviorsExcpetionTableSuffix="";
	private boolean generateTransactionsExceptionTables = false;
	private boolean generateBehaviorsExceptionTables = false;
	private boolean validateModel = false;
	/**
	 * Starts at 0; only the getter and setter read or change it here.
	 */
	private int rowCount= 0;
}
