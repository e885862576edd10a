package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.util.FormulaRegularExpression;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The <code>FormulaCallback</code> class implements the Formula Callback
 * interface from the SAS Formula Runtime Parser. This class determined the
 * value of token symbols referenced in a given formula by invoking
 * <code>FactoryToken.getInstance()</code> to obtain its corresponding
 * <code>Token</code> object and then obtains the value for that object by
 * invoking <code>Token.getValue()</code>.
 * <p>
 * Clients are expected to invoke the <code>init()</code> method prior to using
 * this class and invoke the <code>close()</code> method finishing with this
 * class.
 */
public class FormulaCallback implements FormulaCallBackInterface {

	/**
	 * Default constructor.
	 */
	public FormulaCallback() {
		// The token DAO is created once per callback and reused by every getCellValueN call and by
		// the FormulaExecutionInfo built in getClientInfo, so its state is shared across all cells
		// this callback evaluates.
		m_TokenDAO = new DAOToken();
		// Every method that asserts this flag fails (with assertions on) until init() runs;
		// close() clears it again.
		m_InitHasBeenCalled = false;
	}

	/**
	 * Initializes this object for the formula to be executed. It is expected
	 * that clients execute this method prior to executing the formula by
	 * invoking <code>Formula.execute()</code>
	 * 
	 * @param sessionKey
	 *            the session context.
	 * @param formulaEvaluator
	 *            the <code>Formula</code> object being which executes the formula
	 * @param elementId
	 *            target element of the formula being executed
	 * @param columnId
	 *            target column of the formula being executed
	 * @param periodId
	 *            target period of the formula being executed
	 * @param formulaId
	 *            formula id of the target cell. This is necessary as the
	 *            callback of the formula being executed is pre-persistence and
	 *            may not necessarily contain the formula id
	 * @param languageId
	 *            formula language id such as SAS or FKS. This is used to
	 *            determined the type of <code>FormulaUserFuncInterface</code>
	 *            object which will be used to execute user functions. If null
	 *            an appropriate object will be determined at runtime.
	 * @param forExecute
	 *            if true, then <code>Formula.execute</code> is expected to be
	 *            executed after this particular init() method. Note that
	 *            <code>Formula.parseFormula()</code> can be invoked without
	 *            invoking this current init() method AND without this
	 *            <code>FormulaCallback</code> instance being an argument of
	 *            <code>FormulaParser.parseFormula()</code>. Thus this parse
	 *            formula operation can occur without explicitly invoking this
	 *            current init() method. In such a case, it is assumed that
	 *            callback methods of the interface will not be invoked during
	 *            the parse operation.
	 * @throws Exception
	 *             if an error occurs.
	 */
	public void init(String sessionKey, Formula formulaEvaluator,
			String elementId, String columnId, String periodId, String formulaId,
			String languageId, boolean forExecute) throws Exception {
		// The session key is always overwritten, even on a non-execute init, so a later init with
		// a different session redirects every lookup made through this callback.
		m_SessionKey = sessionKey;

		// Formula evaluator may be null if class is used outside of the
		// traditional
		// execute formula operations.
		if (null != formulaEvaluator) {
			// A null evaluator leaves the previous one in place rather than clearing it, so a
			// callback reused after an earlier execute keeps that evaluator.
			m_FormulaEvaluator = formulaEvaluator;
		}

		// Formula language may be null if class is instantiated during execute
		// formula operation
		if (null != languageId) {
			// Like the evaluator, a null language keeps whatever language an earlier init set; it
			// is never reset to null here.
			m_LanguageId = languageId;
		}

		// Target ids are only replaced when executing; a parse-only init leaves the ids from any
		// earlier target untouched.
		if (forExecute) {
			// With assertions on, an execute init needs a non-empty period id, because
			// getCellValueN and getClientInfo both resolve values against m_PeriodId.
			assert Utility.stringIsValid(periodId, false, false) : "Invalid period Id.";
			// This is the target cell being executed.
			m_ElementId = elementId;
			m_ColumnId = columnId;
			m_PeriodId = periodId;
			// The formula id is taken from the caller rather than the evaluator because the cell
			// may not be persisted yet.
			m_FormulaId = formulaId;
			assert (null != formulaEvaluator) : "Null formula evaluator.";
		}

		// Set last, so an exception thrown above leaves the callback marked uninitialised.
		m_InitHasBeenCalled = true;
	}

	/**
	 * Initializes this object for the formula to be executed. It is expected
	 * that clients execute this method prior to executing the formula by
	 * invoking <code>Formula.execute()</code>.
	 * 
	 * @param sessionKey
	 *            the session context.
	 * @param formulaEvaluator
	 *            the <code>Formula</code> object which executes the formula.
	 * @param elementId
	 *            target element of the formula being executed.
	 * @param columnId
	 *            target column of the formula being executed.
	 * @param periodId
	 *            target period of the formula being executed.
	 * @param formulaId
	 *            formula id of the target cell. This is necessary as the
	 *            callback of the formula being executed is pre-persistence and
	 *            may not necessarily contain the formula id.
	 * @param forExecute
	 *            if true, then <code>Formula.execute</code> is expected to be
	 *            executed after this particular init() method. Note that
	 *            <code>Formula.parseFormula()</code> can be invoked without
	 *            invoking this current init() method AND without this
	 *            <code>FormulaCallback</code> instance being an argument of
	 *            <code>FormulaParser.parseFormula()</code>. Thus this parse
	 *            formula operation can occur without explicitly invoking this
	 *            current init() method. In such a case, it is assumed that
	 *            callback methods of the interface will not be invoked during
	 *            the parse operation.
	 * @throws Exception
	 *             if an error occurs.
	 */
	public void init(String sessionKey, Formula formulaEvaluator,
			String elementId, String columnId, String periodId, String formulaId,
			boolean forExecute) throws Exception {
		// default formula language
		init(sessionKey, formulaEvaluator, elementId, columnId, periodId,
				formulaId, null, forExecute);
	}

	/**
	 * Performs any cleanup operation required after the formula has been
	 * executed.
	 * 
	 * @throws Exception
	 *             if an error occurs.
	 */
	public void close() throws Exception {
		// Only the flag is reset; target ids, the cell cache and any execution info stay in place
		// for a later init or for reading results.
		m_InitHasBeenCalled = false;
	}

	/**
	 * Returns the value associated with a given set of token symbol name and
	 * value pairs. This method will be called by the SPM formula parser and
	 * executor.
	 * 
	 * @param idArray
	 *            null in this specific callback implementation.
	 * @param tokenSymbolNames
	 *            token symbol names.
	 * @param tokenSymbolValues
	 *            token symbol values.
	 * @return value associated with this token.
	 * @throws Exception
	 *             if an error occurs.
	 */
	public double getCellValueN(Object idArray, String[] tokenSymbolNames,
			String[] tokenSymbolValues) throws Exception {
		// These asserts only run with assertions enabled; without them a missing init surfaces
		// later as a null period id or session key.
		assert (m_InitHasBeenCalled) : "FormulaCallback.init() has not been called.";
		assert (null == idArray); // not implemented in this callback
		// Names and values are read pairwise, so the two arrays must have the same length.
		assert (tokenSymbolNames.length == tokenSymbolValues.length);
		assert (null != m_PeriodId);
		assert (null != m_TokenDAO);

		// Each call builds a token from the symbol name/value pairs; the value is then resolved
		// for the current target period, not for any period named in the pairs.
		IToken token = FactoryToken.getInstance(m_SessionKey, tokenSymbolNames,
				tokenSymbolValues);
		return token.getValue(m_PeriodId, m_FormulaEvaluator, m_TokenDAO);
	}

	/**
	 * Returns the element which is located at a relative index from a given
	 * element index. This method is invoked by <code>Formula.execute()</code>.
	 * 
	 * @param idArray
	 *            null in this specific implemenation.
	 * @param dimensionName
	 *            dimension Id.
	 * @param elementName
	 *            element id of the offset element. Note that the base element
	 *            id is not used in this specific implementation.
	 * @param displacement
	 *            displacement of the relative index.
	 * @return element id of the resultant element.
	 * @throws Exception
	 *             if an error occurs.
	 */
	public String locateNextElementUsingRelativeIndex(Object idArray,
			String dimensionName, String elementName, int displacement)
	throws Exception {
		// Defaults to the incoming name, so any dimension other than PER, a missing target element
		// or an empty name returns the name unchanged.
		String newPeriodId = elementName;
		if (dimensionName != null && dimensionName.equals("PER") &&
				m_ElementId != null && m_ElementId.length() != 0 &&
				elementName != null && elementName.length() != 0){
			
			String projectId = null;
			try {
				// The project is looked up from the target element, so the period list used for
				// the shift belongs to the project of the cell being computed.
				ElementOperation eOp = new ElementOperation(m_SessionKey);
				projectId = eOp.getProjectIdForElementId(m_ElementId);
				if (projectId != null && projectId.length() != 0){
					// Get new periodId
					TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(m_SessionKey);
					TimePeriods tp = timePeriodUtil.getTimePeriods(projectId);
					// An unknown period id gives null here and the original name is returned
					// unchanged.
					TimePeriod currTp = tp.getTimePeriod(elementName);
					TimePeriod nextTp = null;
					if (currTp != null){
						// The period is moved by the displacement within the project's period
						// list, e.g. a displacement of -1 gives the previous period.
						nextTp = tp.getNextTimePeriod(currTp, displacement);
						newPeriodId = nextTp.getId();
					}
				}
			} catch (Exception ex){}// Treat this as if the element is not found, fall through with old value 
		}
		return newPeriodId;
	}

	/**
	 * Returns the list of report editor user-defined names mapped to the the
	 * input array of Language Id token symbol names. If a user-defined name
	 * cannot be determined, the Language Id token symbol name will be simply be
	 * inserted in the output array. Clients can determine if a user-defined
	 * name was successfully determined by checking the value of the
	 * corresponding output array against all valid FS values in the Language Id
	 * Inforamation in <code>TokenAttributeInterface</code>. Valid FS values are
	 * Inforamation values. This method is invoked by
	 * <code>FormulaParser.parseFormula()</code> (the foundation of the
	 * <code>Formula.parseFormula()</code> and
	 * <code>FormulaNative.parseFormula()</code> methods).
	 * 
	 * @param tokenSymbolNames
	 *            array of Language Id token symbol names.
	 * @param inputUserDefinedNames
	 *            user-defined names provided as input by the clients. Can be
	 *            null; otherwise the size of this array should the same as the
	 *            size of <i>tokenSymbolNames<i>
	 * @return array of user-defined names.
	 * @throws Exception
	 *             if an error occurs.
	 */
	public String[] getUserDefinedNames(String[] tokenSymbolNames,
			String[] inputUserDefinedNames) throws Exception {
		// Names are translated in the context of the current target element, which is null until
		// an execute init or setFormulaTarget.
		FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(m_SessionKey, null, m_ElementId);
		return translator.getUserDefinedNames(tokenSymbolNames, inputUserDefinedNames);
	}

	/**
	 * Determines if a given element id belongs to to a given dimension id. This
	 * method is invoked by <code>Formula.execute()</code>. This specific
	 * implementation of this method always returns true.
	 * 
	 * @param dimName
	 *            dimension name.
	 * @param elementId
	 *            element id.
	 * @return true if element id belongs to dimension name.
	 */
	public boolean isValidDimElement(String dimName, String elementId) {
		// No dimension membership check is made; every element is accepted for every dimension.
		return true;
	}

	/**
	 * Returns true if a given dimension id is a valid dimension.
	 * 
	 * @param dimId
	 *            dimension id.
	 * @return true if the dimension id is an actual valid dimension.
	 */
	public boolean isValidDimName(String dimId) {
		// Matching is case-insensitive; a null dimension id throws NullPointerException here.
		dimId = dimId.toUpperCase(); 
		return ("ELE".equals(dimId) ||
				"COL".equals(dimId) ||
				"PER".equals(dimId) ||
				"DIM".equals(dimId) ||
				"ATTR".equals(dimId));
	}

	/**
	 * Maps the user-defined dimension names from the caller to SPM dimension
	 * names. This method is invoked by the formula parser.
	 * 
	 * @param userDefinedFSDimNames
	 *            array of user-defined dimension names from the caller.
	 * @param userDefinedFSElementNames
	 *            array of user-defined element names from the caller.
	 * @param isFSDimAndElement
	 *            array of flags which indicates whether a given element in the
	 *            two array of input arrays is a either a dimension name or a
	 *            element name.
	 * @return always null in this implementation.
	 * @throws Exception
	 *             error occurs.
	 */
	public HashMap namesMapNames(String[] userDefinedFSDimNames,
			String[] userDefinedFSElementNames, boolean[] isFSDimAndElement)
	throws Exception {
		// This method is not necessary for the current SPM implementation.
		return null;
	}

	/**
	 * Returns an object which contains all the information of the formula that
	 * is being executed. This method is invoked from <code>UserFunction</code>
	 * and <code>UserFunctions</code> classes through
	 * <code>FunctionArguments.fsCallback</code> object. Clients who implement
	 * their own user functions must cast the return object to a
	 * <code>FormulaExecutionInfo</code> instance. In this specific non-recursive
	 * callback implementation, the returned object is of
	 * <code>FormulaExecutionInfo</code> type.
	 * 
	 * @return the <code>FormulaExecutionInfo</code> object.
	 */
	public Object getClientInfo() {
		assert (m_InitHasBeenCalled) : "FormulaCallback.init() has not been called.";
		assert (null != m_PeriodId);
		assert (null != m_TokenDAO);

		// The info object is created once and then updated in place, so callers that kept an
		// earlier reference see the new target ids.
		if (null == m_FormulaExecutionInfo) {
			// The token DAO and evaluator are fixed at creation; later inits with another
			// evaluator do not update this object.
			m_FormulaExecutionInfo = new FormulaExecutionInfo(m_SessionKey,
					m_FormulaEvaluator, m_ElementId, m_ColumnId, m_PeriodId,
					m_FormulaId, m_TokenDAO);
		} else {
			m_FormulaExecutionInfo.setElementId(m_ElementId);
			m_FormulaExecutionInfo.setColumnId(m_ColumnId);
			m_FormulaExecutionInfo.setPeriodId(m_PeriodId);
			m_FormulaExecutionInfo.setFormulaId(m_FormulaId);
		}

		return (m_FormulaExecutionInfo);
	}

	/**
	 * Returns the numerical value associated with a token symbol name. Not
	 * implemented for SPM; always throws.
	 * 
	 * @param symbolName
	 *            token symbol name.
	 * @return numerical value.
	 * @throws Exception
	 *             always.
	 */
	public double getSymbolValueN(String symbolName) throws Exception {
		throw new RuntimeException("getSymbolValueN() not implemented for SPM.");
	}

	/**
	 * Returns the String value associated with a token symbol name. Not
	 * implemented for SPM; always throws.
	 * 
	 * @param symbolName
	 *            token symbol name.
	 * @return String Value.
	 * @throws Exception
	 *             always.
	 */
	public String getSymbolValueC(String symbolName) throws Exception {
		throw new RuntimeException("getSymbolValueC() not implemented for SPM.");
	}

	/**
	 * Determines if two given elements are of the correct dimension order. This
	 * specific implementation of this method throws an exception when it has
	 * been invoked.
	 * 
	 * @param element1
	 *            first element.
	 * @param element2
	 *            second element.
	 * @return true if both elements are of the correct dimension order.
	 */
	public boolean isValidSymbolOrder(String element1, String element2) {
		throw new RuntimeException("isValidSymbolOrder() not implemented for SPM.");
	}

	/**
	 * Determines if a given symbol is valid. Not implemented for SPM; always
	 * throws.
	 * 
	 * @param symbolName
	 *            symbol name.
	 * @return true if the symbol is valid.
	 */
	public boolean isValidSymbol(String symbolName) {
		throw new RuntimeException("isValidSymbol() not implemented for SPM.");
	}

	/**
	 * Returns a valid name element name. Not implemented for SPM; always
	 * throws. It is for purposes of implementing the appropriate interface
	 * method.
	 * 
	 * @param element
	 *            element name.
	 * @return valid element name.
	 */
	public String getSymbolName(String element) {
		throw new RuntimeException("getSymbolName() not implemented for SPM.");
	}

	/**
	 * Returns the numerical for all elements that exists within a specified
	 * range. Not implemented for SPM; always throws.
	 * 
	 * @param beginElement
	 *            begin range on element str (inclusive).
	 * @param endElement
	 *            end range on element str (inclusive).
	 * @return Array of element values
	 * @throws Exception
	 *             always.
	 */
	public double[] getRange(String beginElement, String endElement)
	throws Exception {
		throw new RuntimeException("getRange() not implemented for SPM.");
	}

	/**
	 * Returns the element ids of the dimensions which does not contain any
	 * expression in the current cell being computed. Not implemented for SPM;
	 * always throws.
	 * 
	 * @return element ids of dimensions which does not contain any expression
	 *         present in the current cell being computed.
	 */
	public Object getCurrentCellIndex() {
		throw new RuntimeException("getCurrentCellIndex() not implemented for SPM.");
	}

	/**
	 * Returns numerical value at the specified dimension and element index.
	 * Not implemented for SPM; always throws.
	 * 
	 * @param elementIndexArray
	 *            element index for the the cell being computed.
	 * @param dimensionIdArray
	 *            a given element of this array indicates the dimension id of
	 *            the result to be returned.
	 * @param elementIndexArray2
	 *            array of element index of the cell being computed.
	 * @return numerical value at the specified dimension and element id.
	 */
	public double getCellValueN(Object elementIndexArray, String[] dimensionIdArray,
			Object elementIndexArray2) throws Exception {
		throw new RuntimeException("getCellValueN() not implemented for SPM.");
	}

	/**
	 * Returns cellValue by specifying a concatenated list of element names.
	 * Not implemented for SPM; always throws.
	 * 
	 * @param elementIndexArray
	 *            element index array for the the cell being computed.
	 * @param cellNameConcate
	 *            string concatenation element names. Each element name in the
	 *            string is enclosed in bracket.
	 * @return value of the cell specified by <i>cellNameConcat</i>.
	 */
	public double getCellValueN(Object elementIndexArray, String cellNameConcate)
	throws Exception {
		throw new RuntimeException("getCellValueN() not implemented for SPM.");
	}

	/**
	 * Returns string value at the specified dimension name and element names.
	 * Not implemented for SPM; always throws.
	 * 
	 * @param dimensionNameArray
	 *            a given element of this array indicates the name of the
	 *            dimension of the result to be returned. The corresponding
	 *            indexed element of the <i>elementNameArray</i> indicates the
	 *            element name of that dimension.
	 * @param elementNameArray
	 *            array of element names of the cell to be retrived.
	 * @return element values at the specified dimension element names.
	 */
	public String getCellValueC(Object elementIndexArray, String[] dimensionNameArray,
			String[] elementNameArray) throws Exception {
		throw new RuntimeException("getCellValueC() not implemented for SPM.");
	}

	/**
	 * Returns string value at the specified dimension and element index. Not
	 * implemented for SPM; always throws.
	 * 
	 * @param dimensionNameArray
	 *            a given element of this array indicates the the name of the
	 *            dimension of the result to be returned. The corresponding
	 *            indexed element of the <i>elementIndexArray</i> indicates the
	 *            element index of that dimension.
	 * @param elementIndexArray2
	 *            array of element index of the cell to be retrived.
	 * @return element values at the specified dimension element indecies.
	 */
	public String getCellValueC(Object elementIndexArray, String[] dimensionNameArray,
			Object elementIndexArray2) throws Exception {
		throw new RuntimeException("getCellValueC() not implemented for SPM.");
	}

	/**
	 * Returns string value at the specified cell. Not implemented for SPM;
	 * always throws.
	 * 
	 * @param indexes
	 *            array of element indecies.
	 * @param cellNameConcate
	 *            string concatenation element names. Each element name in the
	 *            string is enclosed in bracket.
	 * @return value of the cell specified by <i>cellNameConcat</i>.
	 */
	public String getCellValueC(Object indexes, String cellNameConcate) throws Exception {
		throw new RuntimeException("getCellValueC() not implemented for SPM.");
	}

	/**
	 * Determines if two given elements are of the correct dimension order. Not
	 * implemented for SPM; always throws.
	 * 
	 * @param dimensionId
	 *            dimension id.
	 * @param startElementIndex
	 *            element index of the beginning element. For example: '0' of
	 *            DIM.
	 * @param endElementIndex
	 *            element index of the ending element. For example: '-1' of
	 *            DIM.
	 * @return true if both elements are of the correct dimension order.
	 */
	public boolean isValidDimElementOrder(String dimensionId,
			String startElementIndex, String endElementIndex) 
	{
		throw new RuntimeException("isValidDimElementOrder() not implemented for SPM.");
	}

	/**
	 * Returns the numerical for all elements that exists within a specified dimension 
	 * range, as computed by <code>OperatorInterval</code>.
	 * 
	 * @param elementIndexArrayX
	 *            not used.
	 * @param dimName The dimension names within the range.
	 * @param indexList1 The first index of the range
	 * @param indexList2 The last index of the range 
	 * @return numerical for all elements that exists within the specified range.
	 */
	public double[] getDimRange(Object elementIndexArrayX, String[] dimName, String[] indexList1, String[] indexList2) 
	throws Exception 
	{
		// This callback is passed along so the interval operator can evaluate each cell in the
		// range through the same target and cache.
		return OperatorInterval.getDimRange(this, m_SessionKey, dimName, indexList1, indexList2);
	}
	
	/**
	 * Returns the Dimension Element display name for a given Dimension Element name.
	 * Not implemented for SPM; always throws.
	 * @param dimensionName
	 * @return dimension element display name
	 */
	public String getDimElementLabel(String dimensionName) throws Exception 
	{
		throw new RuntimeException("getDimElementLabel() not implemented for SPM.");
	}
	
	/**
	 * Returns the Dimension Element name for a given Dimension Element Display name.
	 * Not implemented for SPM; always throws.
	 * @param dimensionName
	 * @return dimension element name
	 */
	public String getDimElementName(String dimensionName) throws Exception 
	{
		throw new RuntimeException("getDimElementName() not implemented for SPM.");
	}
	
	/**
	 * Returns the SQL Clause. Not implemented for SPM; always throws.
	 * @return the SQL statement
	 */
	public Object getSQLStatement() 
	{
		throw new RuntimeException("getSQLStatement() not implemented for SPM.");
	}
	
	/**
	 * Gets a Symbol's boolean value. Always returns true.
	 * @param name
	 * @return
	 * @throws Exception
	 */
	public boolean getSymbolValueB(String name) throws Exception {
		return true;
	}
	
	/**
	 * Gets a Cells boolean value given an array of dimesnsions and their elements.
	 * Always returns true.
	 * @param idArray This object must be same as passed by the parser for this cells
	 * @param dimNameArray This array coupled with the elementName array provide information on the 
	 * cell who's value must be retrieved
	 * @param elementName This array coupled with the dimNameArray provide information on the 
	 * cell who's value must be retrieved
	 * @return always true
	 * @throws Exception
	 */
	public boolean getCellValueB(Object idArray, 
								String[] dimNameArray, 
								Object elementName) throws Exception {
		return true;
	}
	
	/**
	 * Gets a Cells boolean value given an array of dimesnsions and their elements.
	 * Always returns true.
	 * @param idArray This object must be same as passed by the parser for this cells
	 * @param dimNameArray This array coupled with the elementName array provide information on the 
	 * cell who's value must be retrieved
	 * @param elementName This array coupled with the dimNameArray provide information on the 
	 * cell who's value must be retrieved.
	 * @return always true
	 * @throws Exception
	 */
	public boolean getCellValueB(Object idArray, 
			 					  String[] dimNameArray, 
			 					  String[] elementName) throws Exception {
		return true;
	}
	
	/**
	 * Gets a Cells boolean value given a cell name. Always returns true.
	 * @param idArray This object must be same as passed by the parser for this cells
	 * @param cellName Name of the cell, contains elements enclose within sq.bracket for all the
	 * dimensions
	 * @return always true
	 * @throws Exception
	 */
	public boolean getCellValueB(Object idArray, 
							  String cellName) throws Exception {
		return true;
	}
	
	/**
	 * Returns true if this symbol is a numeric value
	 * @param elementName
	 * @return
	 */
	public boolean isNumeric(String elementName) {
		return true;
	}
	/**
	 * Returns true if all of the symbol values are numeric values
	 * @param elementNameArray
	 * @return
	 */
	public boolean isNumeric(String[] elementNameArray, 
							 String[] outputErrorCode) {
		// At this time we always return true
		return true;
	}
		
	/**
	 * Returns true if this symbol is a string value
	 * @param elementName
	 * @return
	 */
	public boolean isString(String elementName) {
		return true;
	}
	/**
	 * Returns true if all of the symbol values are string values
	 * @param elementNameArray
	 * @return
	 */
	public boolean isString(String[] elementNameArray, 
							String[] outputErrorCode) {
		// At this time we always return true
		return true;
	}
	
	/**
	 * This method is always return true. It is SOULELY
	 * added for adaptation of the FormulaCallback interface.
	 */
	public boolean isBoolean(String elementName){
		return true;
	}
	
	/**
	 * This method is always return true. It is SOULELY
	 * added for adaptation of the FormulaCallback interface.
	 */
	public boolean isBoolean(String[] elementNameArray, String[] outputErrorCode){
		return true;
	}
	
	
	/**
	 * Specifies whether a formula on a cell will be statically executed or not
	 * @param isExecutable
	 */
	public void setIsStaticExecute(boolean isExecutable) {
		// Turning static execution on always starts with an empty operand list and dependency set;
		// turning it off drops both, so collected dependencies must be read before the flag is
		// changed.
		isStaticExecute = isExecutable;
		if (isExecutable) {
			// list of fs operands
			staticExecuteOperandList = new ArrayList();
			// set of cells on which this cell depends.
			dependentCellSet = new LinkedHashSet();
		} else {
			// With static execution off these become null, so addCellDependency then throws
			// NullPointerException.
			staticExecuteOperandList = null;
			dependentCellSet = null;
		}
	}
	
	/**
	 * Returns the list of operands in the given formula
	 * @return list of operands, or null when not statically executing.
	 */
	public ArrayList getStaticExecuteOperandList() {
		return staticExecuteOperandList;
	}
	
	/**
	 * Returns true if formula being statically executed, false otherwise.
	 */
	public boolean isStaticExecute() {
		return isStaticExecute;
	}
	
	/**
	 * Returns true of the formula is a special type such as character, numeric or any type.
	 * Put in place for FormulaCallbackInterface compatibility.
	 */
	public boolean isSpecialFormula (String typeToken, Object elementNameO, 
	    	 Object new_dim_name, Object elementValueO) {
		
		// always return false.
		return false;
	}

	/**
	 * Set's the value of the current target cell. The given target is ignored;
	 * the cell is built from the current element, column and period ids.
	 * 
	 */
	public void setCellValueN(String targetAsToken, double newValue) throws Exception {
		// Wraps the value in a result map and stores it like the O version does.
    	 Map calculatedValues = new HashMap();
    	 // The target argument is replaced, so the value always goes to the cell built from the
    	 // current element, column and period ids.
    	 targetAsToken = DataUtil.toFormulaToken(m_ElementId,
    			 m_ColumnId, m_PeriodId);
    	 // The value is stored under the numeric result key that setCalculatedValue reads; the
    	 // literal matches FormulaConst.FORMULA_NUMERIC_RESULT.
    	 calculatedValues.put("TableColumnNumeric1", new Double(newValue));
    	 setCalculatedValue(targetAsToken, calculatedValues);
	}
	
	/**
	 * Not implemented
	 */
	public void setCellValueC(String targetAsToken, String newValue) throws Exception {
		//N/A
	}
	
	/**
	 * Not implemented.
	 */
	public void setCellValueB(String targetAsToken, boolean newValue) throws Exception {
		// N/A
		
	}
	
	
	/**
	 * Set's the cells value given a map containing the updated column values from a computation.
	 * This API expects a map containing atleast all of the recurrent columns from a TABLEN
	 * otherwise incorrect values will be saved for the cell.
	 * @param targetCell ignored; the current target cell is used.
	 * @param calculatedValues map containing all columns processed by the TABLEN for on this cell
	 * @throws Exception
	 */
	public void setCellValueO(String targetCell, Object calculatedValues) throws Exception {
		// Set's the cells value given the cell name (as token string)
		targetCell = DataUtil.toFormulaToken(m_ElementId, 
				m_ColumnId, m_PeriodId);
		// The cast requires a Map; any other object throws ClassCastException.
		setCalculatedValue(targetCell, (Map)calculatedValues);
	}
	
	
	/**
	 * Method used during static execution to store the dependent cell in the set.
	 * @param cell
	 */
	public void addCellDependency(String cell) {
		// used only for staticly executed cells. The intent here is to read the dependent cell
		// (passed in from the static execute) as a reference to determine which columns are referenced
		// on the cell.
		dependentCellSet.add(cell);
	}	
	
	/**
	 * Method used during static execution to store the dependent cells in the set.
	 */
	public void addCellDependency(String[] dependentCells) {
		// The whole array is added as one entry, not its individual cells.
		dependentCellSet.add(dependentCells);
	}
	
	/**
	 * Returns this set of dependent cells in this current instance of this object.
	 * @return
	 */
	public Set getDependencySet() {
		// Null when static execution is off.
		return dependentCellSet;
	}
	
	/**
	 * Returns this set of cells which should be synchronized based on the formula operation
	 * during static execution.
	 * @return
	 */
	public Map getCellValueMap() {
		// Holds both cached element columns read during execution and dirty ones written by
		// setCalculatedValue; callers must check the dirty flag to tell them apart.
		return cellValueMap;
	}
	
	
	/**
	 * Returns a given element column that is requested.
	 * 
	 * @param cell (token)
	 * @return <code>ElementColumn</code> object.
	 * @throws Exception
	 */
	private ElementColumn getElementColumnFor(String cell) throws Exception {
		// Cache hits are returned as is; misses are not put back in the map here, only in
		// setCalculatedValue when a value changes.
		ElementColumn ec = (ElementColumn)cellValueMap.get(cell);
		
		if (ec == null){
    		// Not cached; parse the cell token into its element, column and period ids
			HashMap ecp = FormulaRegularExpression.splitCellToHashMap(cell);
			// A token lacking any of ELE, COL or PER skips the persistence lookup and yields a new
			// column with null ids.
			String elementId = (String)ecp.get("ELE");
			String columnId =  (String)ecp.get("COL");
			String periodId = (String) ecp.get("PER");
			
			// Retrieve the persisted element column, if there is one
			if (elementId != null && columnId != null && periodId != null){
				// Assumes the evaluator has been set, otherwise this throws NullPointerException.
				ec = m_FormulaEvaluator.getECOP()
					.getElementColumnFor(elementId, columnId, periodId);
			}
			
		
			// Fall back to a new, empty element column for this cell
			if (ec == null){
				// A new column has no stored value and no override, so a non-null result will
				// always be saved into it.
				ec = new ElementColumn();
				ec.setElementId(elementId);
				ec.setColumnId(columnId);
				ec.setPeriodId(periodId);
			}
		}
		return ec;
	}
	
	/**
	 * 
	 * Returns a given element column that is requested.
	 * 
	 * @param elementId
	 * @param columnId
	 * @param periodId
	 * @return <code>ElementColumn</code> object.
	 * @throws Exception
	 */
	public ElementColumn getElementColumnFor(String elementId, 
			String columnId, 
			String periodId)  throws Exception {
		ElementColumn ec = null;	// null indicates that a particular element column was not found.
		
		// The cache key is the formula token for the three ids, the same form setCellValueN and
		// setCellValueO use, so both paths share entries.
		String cell = DataUtil.toFormulaToken(elementId, columnId, periodId);
		ec = (ElementColumn)cellValueMap.get(cell);
		if (ec == null){
			// If not found in map instance, call the persistence layer to retrieve the object.
			ec = m_FormulaEvaluator.getECOP().getElementColumnFor(elementId, columnId, periodId);
			if (ec != null){
				// Only found columns are cached, so a missing cell is looked up in persistence
				// again on every call.
				cellValueMap.put(cell, ec);
			}
		}
		return ec;
	}
	
	/**
	 * Set's the formula callback related to the current cell being executed.
	 * @param formulaTarget
	 */
	public void setFormulaTarget(Object formulaTarget){
		// The target must be a String array of at least three entries in element, column, period
		// order; anything else throws.
		String[] t = (String[])formulaTarget;
		m_ElementId = t[0];
		m_ColumnId = t[1];
		m_PeriodId = t[2];
		// The debug flag is captured when the callback is created, so a later change of log level
		// does not affect this instance.
		if (isDebugEnabled){
			logger.debug("Target being executed: ELE= " + m_ElementId +
					" COL= " + m_ColumnId +
					" PER= " + m_PeriodId);
		}
	}

	/**
	 * Private method used to update the new cell value and set's the results.
	 * @param cell The cell as string token of the cell being updated
	 * @param calculatedValues Collection of results returned by the TABLEN engine. The atleast
	 *                         column updated by the formula.
	 * @throws Exception
	 */
	private void setCalculatedValue(String cell, Map calculatedValues) throws Exception {
		/*
		 * Calculation process
		 * 							if current value is NOT overridden
								    	if new value is not null
			        						if current value is null             -> save anyway
			        						if current value is not null AND not equal value to updated value-> save anyway
			      						end if
			    						if new value is null
			        						if current value is not null         -> save anyway
			        						if current value is null             -> do not save
			  							end if
							end if
		 */
		// Get the value from the formula operation
		Double calcValue = null;
		// Defaults to saving; the checks below only switch the update off.
		boolean updateValue = true;
		if (calculatedValues != null){
	  	  // The result must be a Double under the numeric result key; a missing map or key is
	  	  // treated as a missing value.
	  	  calcValue = (Double) calculatedValues
    		.get(FormulaConst.FORMULA_NUMERIC_RESULT);
		}
		
		// If INFINITY or MISSING VALUE returned from the FS engine, make it a missing value.
		if (calcValue != null && Formula.isMissingValue(calcValue)) {
			// Missing values are stored as null so that a missing result and an empty cell compare
			// as equal below.
			calcValue = null;
		}
		
		// Get the current value from the cell and determine if this value should be overwritten
		ElementColumn currentEC = getElementColumnFor(cell);
		
		// If the user has override set, don't update the current element column value.
		if (!currentEC.isUserOverrideValue()){
			// Short Circuits
			if (calcValue == null && currentEC.getValue() == null){
				// Missing result on an empty cell: nothing to save.
				updateValue = false;
			}
			else if (calcValue != null && currentEC.getValue() != null){
				// Values within 1e-08 count as equal and are not saved, e.g. 2.0 and 2.000000001
				// leave the cell untouched.
				if(Utility.areEqual(currentEC.getValue(), calcValue, 1e-08)){
					updateValue = false;	// they are the same value
				}
			}
		}
		else {
			// A user override always wins; the calculated value is discarded.
			updateValue = false;
		}
		
		if (updateValue){
			// A null here clears a previously stored value.
			currentEC.setValue(calcValue);
			currentEC.setDirty(true);
			// Put back into the map so the dirty column can be found later through
			// getCellValueMap.
			cellValueMap.put(cell, currentEC);
			
		}
		return; // Done!
		
	}
	
	/**
	 * Returns the Formula language being used for the execution of this class
	 * 
	 * @return Language used for the formula executes
	 */
	public String getLanguageId() {
		return m_LanguageId;
	}
	
	// SPM always uses the following defaults.
	private boolean  isStaticExecute     = false;     
	private ArrayList staticExecuteOperandList;
	
	
	// Only used for static execute.
	private Set dependentCellSet;
	
	// Synchronization map. Caches element columns and holds the cells updated by formula execution.
	private Map cellValueMap = new HashMap(1000);
	
	// Start logging.
	public Logger logger = Logger.getLogger(getClass());
	/**
	 * Read once at construction; see setFormulaTarget.
	 */
	public  boolean isDebugEnabled = logger.isDebugEnabled();
	
	private String  m_ElementId;          // target element id of the cell being computed.
	private String  m_ColumnId;           // target column id of the cell being computed.
	private String  m_PeriodId;           // target period id of the cell being computed.
	private String  m_FormulaId;          // target formula id of the cell being computed.
	private DAOToken m_TokenDAO;          // data object which contains that corresponding data for a given token symbol
	private String  m_SessionKey;         // session context.
	/**
	 * Stays null unless some init passes a language.
	 */
	private String  m_LanguageId = null;  // formula language. if null, then the default formula language is assumed.
	private FormulaExecutionInfo m_FormulaExecutionInfo;    // user function execution information
	private Formula m_FormulaEvaluator;		// formula evaluator object.
	private boolean m_InitHasBeenCalled;	// flag that indicates that the method <code>init()<code> has been called
											// and expect that the method <code>close()<code> will be called later on.
}
