package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.formula.compiler.FormulaCompiler;
import com.ralnoro.solutions.formula.functions.FunctionTable;
import com.ralnoro.solutions.formula.functions.SystemFunctionTable;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.formula.persistence.FormulaOperandFactory;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.solutions.formula.persistence.FormulaRuntimeException;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.formula.runtime.FormulaInterface;
import com.ralnoro.solutions.formula.runtime.FormulaInterfaceB;
import com.ralnoro.solutions.formula.runtime.FormulaInterfaceC;
import com.ralnoro.solutions.formula.runtime.FormulaInterfaceO;
import com.ralnoro.solutions.formula.util.FormulaRegularExpression;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The formula driver maintains the formula repository. Clients should execute all formula operations using
 * driver methods and should not try to instantiate a formula object directly. However, a
 * <code>FormulaCallBackInterface</code> object must be passed to the driver when it is constructed and defines the
 * calling environment and interface into the client system. That is, the driver runs stand alone, and only communicates
 * into the client system through the <code>FormulaCallBackInterface</code> object.
 */
public final class Formula {
    // RB key
    private static final String RB_KEY = "Formula.";
    // client interface for executing formulas
    private final FormulaCallBackInterface callBack;
    // function table for formulas
    private final FunctionTable functionTable;

    // Clients must pass an instantiation of a FormulaCallBackInterface.
    // The FormulaCallBackInterface interface defines the interface
    // the driver will use to communicate with the client system.
    public Formula(final FormulaCallBackInterface aCallBack, final FunctionTableAbstract aFunctionTable) {
        this.callBack = aCallBack;
        // System functions are passed first, so lookups presumably reach them before the client
        // table; aFunctionTable may hold only client extensions.
        this.functionTable = new FunctionTable(new SystemFunctionTable(), aFunctionTable);
    }

    /**
     * This method is used for a developer to check for formula syntax errors.
     * 
     * Compile a formula without creating a persistent instance. See compile().
     * 
     * @param aText
     *            text of the formula
     * @param aResultType
     *            formula result type, see FormulaExpression type constants.
     * @param aTarget
     *            default namespace target name
     * @param aNamespace
     *            namespace name
     * @throws CompilerException
     */
    public void validate(final String aText, final String aResultType, final String aTarget,
            final String aNamespace) throws CompilerException {
        // Validate mode allocates no id and writes nothing to the repository.
        compileOrValidate(aText, aResultType, aTarget, true, aNamespace);
    }

    /**
     * Compile a formula and create a persistent instance. If the compile fails, the exceptions will be thrown.
     * 
     * @param aText
     *            text of the formula
     * @param aResultType
     *            formula result type, see constants
     * @param aTarget
     *            default namespace target name
     * @param aNamespace
     *            namespace name
     * @return the formula id of the formula
     * @throws CompilerException
     */
    public String compile(final String aText, final String aResultType, final String aTarget,
            final String aNamespace) throws CompilerException {

        final FormulaDefinition formulaDefinition = compileOrValidate(aText, aResultType, aTarget, false,
                aNamespace);
        return formulaDefinition.getId().toString();
    }

    /**
     * Compile a formula and create a persistent instance.
     * 
     * @param aText -
     *            text of the formula
     * @param aResultType -
     *            formula result type, see constants
     * @param aTarget -
     *            default namespace target name
     * @param aNamespace -
     *            namespace of the formula
     * @return the formula definition of the formula
     * @throws CompilerException
     */
    public FormulaDefinition create(final String aText, final FormulaResultType aResultType, final String aTarget,
            final FormulaNamespace aNamespace) throws CompilerException {

        final FormulaDefinition formulaDefinition = compileOrValidate(aText, aResultType.toString(), aTarget, false,
                aNamespace.getName());
        return formulaDefinition;
    }

    public void validate(final String aText, final FormulaResultType aResultType, final String aTarget,
            final FormulaNamespace aNamespace) throws CompilerException {

        compileOrValidate(aText, aResultType.toString(), aTarget, true, aNamespace.getName());
    }

    /**
     * Takes a key block of one from the "formula" generator; every compile consumes an id even if
     * a later step fails.
     */
    private FormulaId getNewFormulaId() {
        // obtain a new key block of size one to represent the formula
        int t;
        try {
            t = DataServicesFactory.getKeyGenBlock("formula", 1);
            return new FormulaId(t);
        } catch (IOException e) {
            // IOException from key generation is rethrown unchecked, so compile callers see a
            // FormulaRuntimeException rather than a CompilerException.
            throw new FormulaRuntimeException(e);
        }
    }

    /**
     * Will compile a formula and instantiate if "aValidateFlag" equals <code>false</code>.<br>
     * <code>aValidateFlag = false</code> will create db and non db elements and return a formula description <br>
     * <code>aValidateFlag = true</code> will simply check to see if the formula will compile with no exceptions thrown
     * and return null.
     * 
     * @param aText -
     *            text of the formula
     * @param aResultType -
     *            formula result type, see constants
     * @param aTarget -
     *            default namespace target name
     * @param aValidateFlag -
     *            quick syntax check <code>true</code>, regular compile <code>false</code>
     * @param aNamespace -
     *            namespace name
     * @return a formula definition if (aValidateFlag = false), otherwise return null if (aValidateFlag = true)
     * @throws CompilerException
     */
    private FormulaDefinition compileOrValidate(final String aText, final String aResultType, final String aTarget,
            final boolean aValidateFlag, final String aNamespace) throws CompilerException {
        // get a new compiler instance
        final FormulaCompiler compiler = new FormulaCompiler(callBack, functionTable);
        // allocate objects for compile output
        final ArrayList operands = new ArrayList();
        final ArrayList usedTables = new ArrayList();

        // assemble the formula IO object
        final FormulaIO formulaIO = new FormulaIO(aText);

        // assemble the default name space target for the compile
        final FormulaOption formulaParserOption = new FormulaOption(aTarget);

        // preparation work for instantiate a formula
        FormulaId formulaId = null;
        String newClassName = null;

        // Validation compiles under a fixed class name because no id exists yet; nothing is
        // persisted, so reusing the name is harmless.
        if (aValidateFlag) {
            newClassName = "FormulaSyntaxCheck";
        } else {
            // obtain a new id to represent the formula
            formulaId = getNewFormulaId();
            // assemble the new class name for the formula
            newClassName = formulaId.toClassName();
        }

        // compile the formula and return a byte array containing the java class for the formula
        final ByteArrayOutputStream byteOut = (ByteArrayOutputStream) compiler.compile(aText, aResultType,
                newClassName, false, aValidateFlag, operands, usedTables, formulaIO, formulaParserOption);
        // In validate mode any compile error has already been thrown, so reaching here means the
        // text compiled.
        if (aValidateFlag) {
            return null;
        } else {
            // new instance for return
            final FormulaDefinition formulaDefinition = new FormulaDefinition();

            // set the formula id
            formulaDefinition.setId(formulaId);
            // set the formula source text
            formulaDefinition.setText(formulaIO.getDBText());
            // set the result type
            formulaDefinition.setResultType(FormulaResultType.getInstanceByValue(aResultType));
            // set the namespace
            formulaDefinition.setNamespace(FormulaNamespace.getInstanceByName(aNamespace));
            // set the formula java class definition
            formulaDefinition.setByteCode(byteOut.toByteArray());
            // set the default namespace target
            formulaDefinition.setTarget(aTarget);
            // Type rules: with operands, the parser's final type depends on whether any dimension
            // value is missing, and indirect addressing overrides it; with no operands, no tables
            // means CONSTANT, otherwise TABLE.
            if (operands.size() != 0) {
                // true if any operand has a missing dim value
                boolean nullDimFlag = false;
                // Stops at the first operand whose dim array is null or holds a null entry; one
                // such operand is enough to set the flag.
                outer:
                for (int i = 0; i < operands.size(); i++) {
                    final FormulaOperand operand = (FormulaOperand) operands.get(i);
                    // check dim value
                    final String[] dimValues = operand.getDimValueArray();
                    if (dimValues == null) {
                        nullDimFlag = true;
                        // Ends only the outer loop, the one it sits in, so it has the same effect
                        // as break outer.
                        break;
                    } else {
                        for (int j = 0; j < dimValues.length; j++) {
                            if (dimValues[j] == null) {
                                nullDimFlag = true;
                                break outer;
                            }
                        }
                    }
                }
                FormulaType type = formulaParserOption.getFinalFormulaExpressionType(nullDimFlag);
                // indirect addressing formula has the highest priority, need to check here
                if (formulaParserOption.isIndirectAddressing()) {
                    // Applied after getFinalFormulaExpressionType so it wins over whatever type
                    // the null-dim check produced.
                    type = FormulaType.INDIRECT;
                }
                // set the formula type
                formulaDefinition.setFormulaType(type);
            } else {
                // constant formula has no operand, need to check here
                if (usedTables.size() == 0) {
                    // set the formula type
                    formulaDefinition.setFormulaType(FormulaType.CONSTANT);
                } else {
                    // set the formula type
                    formulaDefinition.setFormulaType(FormulaType.TABLE);
                }
            }
            // create database entry
            FormulaDefinitionFactory.getInstance().create(formulaDefinition);
    
            // resolve datatable name when exactly one table is used
            if (usedTables.size() == 1) {
                // With exactly one table every operand must come from it, so the name is set
                // before operand rows are written; with zero or several tables the operands keep
                // their own table names.
                String tbn = (String) usedTables.get(0);
                for (int i = 0; i < operands.size(); i++) {
                    ((FormulaOperand) operands.get(i)).setTableName(tbn);
                }
            }
            // create operand db entries
            FormulaOperandFactory.getInstance().create(formulaId, formulaDefinition.getNamespace(), operands, formulaParserOption);
    
            // set the formula operands
            formulaDefinition.setOperands((FormulaOperand[]) operands.toArray(new FormulaOperand[operands.size()]));
    
            return formulaDefinition;
        }
    }

    /**
     * Public method used to compile a formula from a file name and returns a String formulaAccessCode
     * 
     * @param aFileName
     *            String containing complete path to Formula file
     * @param aResultType
     *            String indicating a result type from FormulaResultType
     * @param aTarget
     *            String containing a variable name as default target
     * @param aNamespace
     *            namespace name
     * @return String formulaAccessCode as used for executing the formula
     * @throws CompilerException
     */
    public String compileFile(final String aFileName, final String aResultType, final String aTarget,
            final String aNamespace) throws CompilerException {

        // Held outside the try so finally can close it even when compile throws.
        FileReader inbuf = null;
        try {

            // create a file
            final File file = new File(aFileName);

            // make a char array to store the file contents
            final char[] chars = new char[(int) file.length()];

            // read the file
            inbuf = new FileReader(file);
            // Sizes the buffer from the file length in bytes and reads until it is full or the file
            // ends; only the chars actually read are used. Files over Integer.MAX_VALUE bytes
            // overflow the cast.
            int total = 0;
            int count;
            while (total < chars.length && (count = inbuf.read(chars, total, chars.length - total)) > 0) {
                total += count;
            }

            // compile the formula and get the formula code string
            final String aFormulaAccessCode = compile(new String(chars, 0, total), aResultType, aTarget, aNamespace);

            // return the formula code string info
            return aFormulaAccessCode;

        } catch (final FileNotFoundException e) {
            throw new CompilerException(e);
        } catch (IOException ie) {
            throw new CompilerException(ie);
        } finally {
            if (inbuf != null) {
                try {
                    // A failure while closing is ignored so it cannot hide the result or the first
                    // exception.
                    inbuf.close();
                } catch (IOException ie) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Execute a formula and return the result as a numeric value.
     * 
     * @param aFormulaId -
     *            formula id of the formula to be executed
     * @param aNamespace -
     *            namespace name
     * @param aContext -
     *            User context
     * @return the result of the formula execution, cast as a <code>double</code>
     * @throws Exception
     *             thrown from the runtime to identify non formula execution problems
     */
    public double execute(final String aFormulaId, final String aNamespace, final Object aContext) throws Exception {

        // aNamespace is not used; lookup is by id alone.
        return executeD(new FormulaId(aFormulaId), aContext);
    }

    /**
     * Execute a formula and return the result as a numeric value.
     * 
     * @param aFormulaId -
     *            formula id of the formula to be executed
     * @param aContext -
     *            User context
     * @return the result of the formula execution, cast as a <code>double</code>
     * @throws Exception
     *             thrown from the runtime to identify non formula execution problems
     */
    public double executeD(final FormulaId aFormulaId, final Object aContext) throws Exception {

        return executeD(getFormulaDefinition(aFormulaId), aContext);
    }
    
    
    public double executeD(final FormulaDefinition aFormulaDefinition, final Object aContext) throws Exception {

        // determine the class for the formula
        final FormulaInterface formula = (FormulaInterface) aFormulaDefinition.getFormulaClass().newInstance();
        // A new instance of the generated class is created for each call, so no state is shared
        // between executions.
        final double aResult = formula.execute(callBack, aContext);

        // Infinity (for example, division by zero yielding 1.0/0.0) becomes an
        // ArithmeticException. NaN is not checked and is returned as is.
        if (Double.isInfinite(aResult)) {
            final Message infinityMessage = new Message(RB.getResources(), RB_KEY + "infinity.error");
            throw new ArithmeticException(infinityMessage.toString());
        }

        return aResult;
    }
    

    /**
     * Execute a formula and return the result as a string value.
     */
    public String executeS(final FormulaId aFormulaId, final Object aContext) throws Exception {

        return executeS(getFormulaDefinition(aFormulaId), aContext);
    }

    public String executeS(final FormulaDefinition aFormulaDefinition, final Object aContext) throws Exception {

        // determine the class for the formula
        final FormulaInterfaceC formula = (FormulaInterfaceC) aFormulaDefinition.getFormulaClass().newInstance();
        return formula.executeC(callBack, aContext);
    }

    /**
     * Static execute a formula and return the static result as an array list.
     * 
     * @param aFormula -
     *            formula id of the formula to be executed
     * @param aNamespace -
     *            namespace name
     * @param aContext -
     *            User context
     * @return <code>ArrayList</code> contains all the string dim=value records and number
     * @throws Exception
     *             thrown from the runtime to identify non formula execution problems
     */

    public ArrayList staticExecute(final String aFormula, final String aNamespace, final Object aContext) throws Exception {

        // determine the class for the formula
        final FormulaInterface formula = (FormulaInterface) getFormulaInstance(aFormula);
        // The flag is reset in a finally block, so an exception from execute does not leave the
        // callback in static mode for later calls on this driver.
        callBack.setIsStaticExecute(true);
        try {
            formula.execute(callBack, aContext);

            // The list is read before the flag is cleared; the callback may reset or discard it once
            // static mode ends.
            final ArrayList results = callBack.getStaticExecuteOperandList();
            return results;
        } finally {
            callBack.setIsStaticExecute(false);
        }
    }

    /**
     * Execute a formula string and return the result as a string value.
     * 
     * @param aFormula
     *            formula id
     * @param aNamespace
     *            namespace name
     * @param aContext
     *            Data Session Token
     * @return
     * @throws Exception
     */
    public String executeC(final String aFormula, final String aNamespace, final Object aContext)
            throws Exception {
        // determine the class for the formula
        final FormulaInterfaceC formula = (FormulaInterfaceC) getFormulaInstance(aFormula);
        return formula.executeC(callBack, aContext);
    }

    /**
     * Execute a formula string/id and return the result as a boolean value.
     * 
     * @param aFormula
     *            formula id
     * @param aNamespace
     *            namespace name
     * @param aContext
     *            Data Session Token
     * @return
     * @throws Exception
     */
    public boolean executeB(final String aFormula, final String aNamespace, final Object aContext) throws Exception {
        // determine the class for the formula
        final FormulaInterfaceB formula = (FormulaInterfaceB) getFormulaInstance(aFormula);

        return formula.executeB(callBack, aContext);
    }

    /**
     * Execute a formula string and return the result as an object value.
     * 
     * @param aFormula -
     *            formula id
     * @param aNamespace -
     *            namespace name
     * @param aContext -
     *            Data Session Token
     * @return
     * @throws Exception
     */
    public Object executeO(final String aFormula, final String aNamespace, final Object aContext) throws Exception {

        // determine the class for the formula
        final FormulaInterfaceO formula = (FormulaInterfaceO) getFormulaInstance(aFormula);
        return formula.executeO(callBack, aContext);
    }

    /**
     * Remove a formula from the repository
     * 
     * @param aFormulaId -
     *            formula name to be removed
     * @param aNamespace -
     *            namespace name
     */
    public static void removeFormula(final String aFormulaId, final String aNamespace) {
        // aNamespace is ignored; deletion is by id only.
        deleteFormula(new FormulaId(aFormulaId));
    }

    public static void deleteFormula(final FormulaId aFormulaId) {
        // The definition is removed before its operands; if the second delete fails, orphan
        // operand rows remain.
        FormulaDefinitionFactory.getInstance().delete(aFormulaId);
        FormulaOperandFactory.getInstance().delete(aFormulaId);
    }

    /**
     * Get type of result returned by formula, numeric, string, or boolean
     * 
     * @param aFormulaId -
     *            formula name
     * @param aNamespace -
     *            namespace name
     * @return type designator, <code>N</code> numeric , <code>C</code> character, <code>B</code> boolean
     */
    public static String getFormulaResultType(final String aFormulaId, final String aNamespace)
            throws FormulaNotFoundException {
        // Like the other lookups, the namespace argument plays no part; ids are global.
        return getFormulaDefinition(aFormulaId).getResultType().toString();
    }

    /**
     * Get text string of the formula
     * 
     * @param aFormulaId -
     *            formula name
     * @param aNamespace -
     *            namespace name
     * @return <code>String</code> containing the formula source text
     */
    public static String getFormulaText(final String aFormulaId, final String aNamespace)
            throws FormulaNotFoundException {

        return getFormulaDefinition(aFormulaId).getText();
    }

    /**
     * Get USER-ID text string of the formula from USER-NAMES
     * 
     * @param aFormulaId -
     *            formula name
     * @param aCallBack -
     *            formula CallBackInterface context
     * @return <code>String</code> containing the transmuted formula source text
     */
    public static String getTransmutedFormulaText(final String aFormulaId,
            final FormulaCallBackInterface aCallBack) throws FormulaNotFoundException, Exception {
        // get the formula
        final FormulaDefinition definition = getFormulaDefinition(aFormulaId);

        // get the formula text
        String formulaText = definition.getText();

        // get array of operands used by the formula
        final FormulaOperand[] operands = definition.getOperands();

        // create flag for text containing single quotes (quoted strings) in the formula text
        boolean singleQuotesFlag = false;

        // define values for above flag and whether processing should continue
        // no quotes present, return the text without processing
        // single or double quotes present, ignore double and process for single quotes
        switch (FormulaRegularExpression.singleQuoteStatus(formulaText)) {
        // Status codes from singleQuoteStatus: 0 means no quotes, so nothing is rewritten. Any
        // unlisted value falls through with the flag still false, handled like case 2.
        case 0: // no quotes present
            return formulaText;
        case 1: // single quotes present
            singleQuotesFlag = true;
            break;
        case 2: // double quotes present
            singleQuotesFlag = false;
            break;
        default: // this should never happen
        }

        for (int i = 0; i < operands.length; i++) {
            // get the dim names and values from the operand object
            final String[] dimNames = operands[i].getDimNameArray();
            final String[] dimElementNames = operands[i].getDimValueArray();

            // produce array of dimension elements -- short unique names in place of normal dimension element names
            final String[] dimElementUNames = aCallBack.getUserDefinedNames(dimNames, dimElementNames);

            // if no user-names are available, stop transmuting
            if (dimElementUNames == null) {
                // A null for any operand stops the whole rewrite, returning only the replacements
                // made for earlier operands.
                return formulaText;
            }
            for (int j = 0; j < dimNames.length; j++) {
                // get single dim and element
                final String dimName = dimNames[j];
                final String dimElementName = dimElementNames[j];

                // A null element (an operand with a missing dim value) has nothing to match, so it
                // is skipped.
                if (dimElementName != null) {
                    // make expression to find original dim elements
                    final String regexExp = FormulaRegularExpression.constructRegularExpression(dimName,
                            dimElementName, singleQuotesFlag);

                    // map original dim element to char replacement expression
                    final String replaceString = FormulaRegularExpression.constructReplacementString(dimName,
                            dimElementUNames[j]);
                    formulaText = FormulaRegularExpression.replace(formulaText, regexExp, replaceString, dimName,
                            dimElementName, singleQuotesFlag, false);
                }
            }
        }
        return formulaText;
    }

    /**
     * Get an array of the formula targets that make up given dependency
     * 
     * @param aNamespace -
     *            namespace name
     * @param aDimNames -
     *            string array of dimension names
     * @param aDimValues -
     *            string array of dimension element names
     * @return array of formula id strings
     */

    public static String[] getFormulaDependency(final String aNamespace, final String[] aDimNames,
            final String[] aDimValues) {
        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aNamespace);
        final List operands = FormulaOperandFactory.getInstance().find(namespace, aDimNames, aDimValues);
        final String[] formulaRkStringArray = (String[]) CollectionUtil.toArray(operands, FormulaId.TO_STRING_TRANSFORM,
                new String[operands.size()]);

        // Skips the repository query when nothing matched.
        if (formulaRkStringArray.length == 0) {
            return formulaRkStringArray;
        } else {
            return removeDuplicatedTargets(namespace, formulaRkStringArray);
        }
    }

    public static String[] getFormulaDependency(final String aNamespace, final String aOperand) {
        final FormulaOperand tempOperand = FormulaRegularExpression.splitOperandToFormulaOperand(aOperand);
        return getFormulaDependency(aNamespace, tempOperand.getDimNameArray(), tempOperand.getDimValueArray());

    }

    public String[] getFormulaDependency(final String aNamespace, final String[] aDimNames,
            final String[] aDimValues, final String aOperand, final Object aContext, final String[] aAllExecuteFormulaIds,
            final String[] aAllStaticFormulaIds) throws Exception {

        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aNamespace);
        final List operands = FormulaOperandFactory.getInstance().find(namespace, aDimNames, aDimValues);
        final String[] formulaRkStringArray = (String[]) CollectionUtil.toArray(operands, FormulaId.TO_STRING_TRANSFORM,
                new String[operands.size()]);

        final HashSet dependentFormula = new HashSet();

        // Case one: formulas found by direct operand lookup in the repository, reduced to one id
        // per target.
        if (formulaRkStringArray.length > 0) {
            // case one check
            //
            // since the operands here might exist on the same formula more than
            // once as different target
            final String[] targets = removeDuplicatedTargets(namespace, formulaRkStringArray);

            for (int i = 0; i < targets.length; i++) {
                dependentFormula.add(targets[i]);
            }
        }
 
        // case two check
        //
        // loop through execute formula's operands, if found operand, add its
        // formula name to dependentFormula
        for (int i = 0; i < aAllExecuteFormulaIds.length; i++) {
            final ArrayList operandList = getFormulaOperands(aNamespace, aAllExecuteFormulaIds[i]);
            final int operandListSize = operandList.size();
            for (int j = 0; j < operandListSize; j++) {
                final FormulaOperand tempOperand = (FormulaOperand) operandList.get(j);
                final String[] tempDimNames = tempOperand.getDimNameArray();
                final String[] tempDimValues = tempOperand.getDimValueArray();
                // checking is like operand.getName().equalsIgnoreCase(aOperand)
                // use dimensions.
                if (tempDimNames == null || tempDimNames.length == 0 || tempDimValues == null) {
                    continue;
                } else {
                    for (int k = 0; k < tempDimValues.length; k++) {
                        if (tempDimValues[k] != null && tempDimValues[k].equalsIgnoreCase(aOperand)) {
                            // The HashSet already drops duplicates, so this contains check changes
                            // nothing.
                            if (!dependentFormula.contains(aAllExecuteFormulaIds[i])) {
                                dependentFormula.add(aAllExecuteFormulaIds[i]);
                            }
                        }
                    }
                }

            }
        }

        // case three check
        // loop through static execute formula, if found, add formula name to
        // dependentFormula
        for (int i = 0; i < aAllStaticFormulaIds.length; i++) {
            // Case three runs each static formula in full against aContext. It costs a complete
            // execution, and the callback must support static mode.
            final ArrayList operandList = staticExecute(aAllStaticFormulaIds[i], aNamespace, aContext);
            int operandListSize = operandList.size();

            for (int j = 0; j < operandListSize; j++) {
                if (((String) operandList.get(j)).equalsIgnoreCase(aOperand)) {
                    if (!dependentFormula.contains(aAllStaticFormulaIds[i])) {
                        dependentFormula.add(aAllStaticFormulaIds[i]);
                    }
                }
            }

        }
        // HashSet gives no defined order; callers must not rely on the order of the returned ids.
        return (String[]) dependentFormula.toArray(new String[dependentFormula.size()]);
    }

    public String[] getFormulaDependency(final String aNamespace, final String aOperand, final Object aContext,
            final String[] aAllExecuteFormulaIds, final String[] aAllStaticFormulaIds) throws Exception {
        final FormulaOperand tempOperand = FormulaRegularExpression.splitOperandToFormulaOperand(aOperand);

        return getFormulaDependency(aNamespace, tempOperand.getDimNameArray(), tempOperand.getDimValueArray(),
                aOperand, aContext, aAllExecuteFormulaIds, aAllStaticFormulaIds);
    }

    /**
     * Get a list of all operands found within the formula
     * 
     * @param aNamespace -
     *            namespace name
     * @param aFormulaId -
     *            formula id
     * @return <code>ArrayList</code> of <code>FormulaOperand</code> objects used within the formula.
     */
    public static ArrayList getFormulaOperands(final String aNamespace, final String aFormulaId) throws FormulaNotFoundException {
        final FormulaDefinition definition = getFormulaDefinition(aFormulaId);
        // A copy, so callers may modify the list without touching the definition's array.
        return new ArrayList(Arrays.asList(definition.getOperands()));
    }

    /**
     * Find the formulas whose operands match the given dimension names and values.
     * 
     * @param aNamespace
     *            namespace name
     * @param aDimNames
     *            dimension names
     * @param aDimValues
     *            dimension values
     * @return array of formula id strings
     */
    public static String[] getFormulaDirectAccessTables(final String aNamespace, final String aDimNames, final String aDimValues) {
        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aNamespace);
        final List operands = FormulaOperandFactory.getInstance().find(namespace, aDimNames, aDimValues);
        return (String[]) CollectionUtil.toArray(operands, FormulaId.TO_STRING_TRANSFORM, new String[operands.size()]);
    }

    /**
     * Determine which formulas are based directly on the particular table and column specified; used when determining
     * what formulas need to be generated.
     * 
     * @param aNamespace
     *            namespace name
     * @param aTableName
     *            String name of the measure
     * @param aColumnDimName
     *            String name of the dimension used as the update column; used to identify formulas that access the
     *            measure.
     * @param aColumnDimElmValuesArray
     *            String[] array of names of the dimension elements that are updateable
     * @return String[] with all the formula names that use this table/column
     * @throws Exception
     */
    public static String[] getFormulaFromDirectAccessTableAndColumn(final String aNamespace, final String aTableName,
            final String aColumnDimName, final String[] aColumnDimElmValuesArray) throws Exception {
        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aNamespace);
        final List operands = FormulaOperandFactory.getInstance().find(namespace, aTableName, aColumnDimName,
                aColumnDimElmValuesArray);
        return (String[]) CollectionUtil.toArray(operands, FormulaId.TO_STRING_TRANSFORM,
                new String[operands.size()]);
    }

    /**
     * Get instance of named formula for execution
     * 
     * @param aFormulaId -
     *            formula name
     * @return <code>FormulaInterface FormulaInterfaceC FormulaInterfaceB</code> as defined by
     *         <code>FormulaResultType</code>
     */
    private static Object getFormulaInstance(final String aFormulaId) throws FormulaNotFoundException {
        try {
            return getFormulaClass(aFormulaId).newInstance();
        } catch (IllegalAccessException e) {
            throw new FormulaRuntimeException(e);
        } catch (InstantiationException e) {
            throw new FormulaRuntimeException(e);
        }
    }

    /**
     * Get formula class for execution
     * 
     * @param aFormulaId -
     *            formula name
     * @return <code>Class</code> as defined by <code>FormulaResultType</code>
     */
    private static Class getFormulaClass(final String aFormulaId) throws FormulaNotFoundException {

        return getFormulaDefinition(aFormulaId).getFormulaClass();

    }

    /**
     * Find the formula with the specified id.
     * 
     * @param aFormulaId
     *            String the formula id in the Formula Service.
     * @return The formula definition.
     * @throws FormulaNotFoundException
     *             if the formula id does not exist.
     */
    private static FormulaDefinition getFormulaDefinition(final String aFormulaId) throws FormulaNotFoundException {

        final FormulaId formulaId = new FormulaId(aFormulaId);
        return getFormulaDefinition(formulaId);
    }

    /**
     * Turns a factory null into FormulaNotFoundException, so callers never receive a null
     * definition.
     */
    public static FormulaDefinition getFormulaDefinition(FormulaId formulaId) throws FormulaNotFoundException {
        FormulaDefinition aDefinition = FormulaDefinitionFactory.getInstance().get(formulaId);
        if (aDefinition == null) {
            throw new FormulaNotFoundException(formulaId);
        }
        return aDefinition;

    }
    
    /**
     * get the call back interface associated with this driver
     * @return FormulaCallBackInterface with the calling context
     */
    public FormulaCallBackInterface getCallBackInterface(){
        return callBack;
    }
    
    /**
     * Get FormulaType enum from the Serialized Formula.
     * 
     * @param formulaId
     * @return the FormulaType
     * @throws FormulaNotFoundException
     */
    public FormulaType getFormulaType(FormulaId formulaId) throws FormulaNotFoundException {
        return getFormulaDefinition(formulaId).getFormulaType();
    }

    public String getJavaClassLibrary() {
        // These project methods are placeholders: they return null or do nothing, and callers must
        // handle the null returns.
        return null;
    }

    public void removeProject(String aNamespace) throws Exception {
        return;
    }

    public String[][] getAllFormulaFromProject(String aNamespace) throws Exception {
        return null;
    }

    public String[] getAllProjects() throws Exception {
        String[] aProjectName = FormulaNamespace.getAllByName();// project is an alias of namespace in this context
        return aProjectName;
    }

    public String[] getFormulaText(String[] aFormulaId, String[] aProjectIds) throws Exception {
        return null;
    }

    public static String[] getFormulaFromProductFunctions(final String aNamespace, final String[] aProductFunctionNameArray)
            throws Exception {
        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aNamespace);
        final List operands = FormulaOperandFactory.getInstance().findProductFunctions(namespace,
                aProductFunctionNameArray);

        return removeDuplicatedTargets(namespace, (String[]) CollectionUtil.toArray(operands,
                FormulaId.TO_STRING_TRANSFORM, new String[operands.size()]));
    }

    /**
     * Sends the candidate ids as a filter on FORMULA_RK, restricted to RESULT_TYPE 'D'. Candidates
     * of any other result type are dropped from the result, not merely deduplicated.
     */
    protected static String[] removeDuplicatedTargets(final FormulaNamespace aNamespace,
            final String[] aFormulaIdArray) {
        int idLength = aFormulaIdArray.length;

        // get all the target from the formula id
        final String[] columns = new String[] { "FORMULA_RK", "TARGET" };
        final String[] compareColumns = new String[] { "RESULT_TYPE" };
        final byte[] compareTypes = new byte[] { (byte) 'D' }; // only check D type formulas.
        final String[] rvalues = new String[idLength];

        for (int i = 0; i < idLength; i++) {
            // One column name per id, so rvalues[i] names the column that aFormulaIdArray[i] is
            // compared with.
            rvalues[i] = "FORMULA_RK";
        }

        String orderColumns[] = new String[] { "TARGET", "FORMULA_RK" };

        final List aDefinitions = FormulaDefinitionFactory.getInstance().findFormulas(
                aNamespace, columns, compareColumns, compareTypes, rvalues,
                aFormulaIdArray, orderColumns, null);

        // the result is sorted by TARGET and FORMULA_RK.
        return (String[]) CollectionUtil.toArray(aDefinitions, FormulaId.TO_STRING_TRANSFORM, new String[aDefinitions
                .size()]);
    }

    public static String[] getFormulaWithRelativeAddressing(final String aProjectName) throws Exception {
        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aProjectName);

        final String[] columns = new String[] { "FORMULA_RK", "TARGET" };
        final String[] compareColumns = new String[] { "FORMULA_TYPE", "RESULT_TYPE" };
        // Pairs with compareColumns by position: FORMULA_TYPE 'R' and RESULT_TYPE 'D'; null
        // rvalues means no id filter.
        final byte[] compareTypes = new byte[] { (byte) 'R', (byte) 'D' }; // only check D type formulas.
        final String[] rvalues = null;
        final String[] rvalues2 = null;

        String orderColumns[] = new String[] { "TARGET", "FORMULA_RK" };

        final List aDefinitions = FormulaDefinitionFactory.getInstance().findFormulas(
                 namespace, columns, compareColumns, compareTypes, rvalues, rvalues2, orderColumns, null);

        // the result is sorted by TARGET and FORMULA_RK.
        return (String[]) CollectionUtil.toArray(aDefinitions, FormulaId.TO_STRING_TRANSFORM, new String[aDefinitions
                .size()]);
    }

    public static String[] getFormulaWithIndirectAddressing(final String aProjectName) throws Exception {
        final FormulaNamespace namespace = FormulaNamespace.getInstanceByName(aProjectName);

        final String[] columns = new String[] { "FORMULA_RK", "TARGET" };
        final String[] compareColumns = new String[] { "FORMULA_TYPE", "RESULT_TYPE" };
        // Same query as the relative case, but with FORMULA_TYPE 'I'.
        final byte[] compareTypes = new byte[] { (byte) 'I', (byte) 'D' }; // only check D type formulas.
        final String[] rvalues = null;
        final String[] rvalues2 = null;

        String orderColumns[] = new String[] { "TARGET", "FORMULA_RK" };

        final List aDefinitions = FormulaDefinitionFactory.getInstance().findFormulas(
                namespace, columns, compareColumns, compareTypes, rvalues, rvalues2, orderColumns, null);

        // the result is sorted by TARGET and FORMULA_RK.
        return (String[]) CollectionUtil.toArray(aDefinitions, FormulaId.TO_STRING_TRANSFORM, new String[aDefinitions
                .size()]);
    }

    public static HashSet getDimensionTypesHashSet(String aFormulaId) throws Exception {
        return getFormulaDefinition(aFormulaId).getAllDimensionTypesHashSet();
    }

    public static double getFormulaCompilerVersion(String aFormulaId) throws Exception {
        double version = 0D;
        // Instantiates the formula only to read the version recorded in its generated class.
        final FormulaInterface formula = (FormulaInterface) getFormulaClass(aFormulaId).newInstance();
        version = formula.getVersion();
        return version;
    }
}
