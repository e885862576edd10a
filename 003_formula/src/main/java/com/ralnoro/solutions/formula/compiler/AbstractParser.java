/*
 * Semantic actions for an ANTLR LLk formula parser. Each grammar action turns parsed nodes into
 * javac-style expression trees, resolving function names through a system function table and an
 * optional product function table, and converting argument types to the chosen signatures. While
 * parsing it records operands, direct access tables, thrown exceptions, addressing flags in
 * FormulaOption and states in the formula expression state machine. init must run first; it picks
 * the version 1.0, 1.1 or 1.2 rules and creates the FormulaCodeGen. expressStatement runs last and
 * writes the execute method, plus the fields and methods for that version, from the state gathered
 * during the parse.
 */
package com.ralnoro.solutions.formula.compiler;

import antlr.LLkParser;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12;
import com.ralnoro.solutions.formula.FormulaIO;
import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.FormulaOption;
import com.ralnoro.solutions.formula.FunctionDefinition;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.formula.functions.FunctionConstructor;
import com.ralnoro.solutions.formula.functions.FunctionReflection;
import com.ralnoro.solutions.formula.functions.MethodInfo;
import com.ralnoro.solutions.formula.functions.SystemFunctionTable;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import sun.tools.java.AmbiguousMember;
import sun.tools.java.ArrayType;
import sun.tools.java.ClassDefinition;
import sun.tools.java.ClassNotFound;
import sun.tools.java.Constants;
import sun.tools.java.Identifier;
import sun.tools.java.IdentifierToken;
import sun.tools.java.MemberDefinition;
import sun.tools.java.Type;
import sun.tools.tree.AddExpression;
import sun.tools.tree.AndExpression;
import sun.tools.tree.ArrayExpression;
import sun.tools.tree.BooleanExpression;
import sun.tools.tree.ConditionalExpression;
import sun.tools.tree.ConvertExpression;
import sun.tools.tree.DivideExpression;
import sun.tools.tree.DoubleExpression;
import sun.tools.tree.EqualExpression;
import sun.tools.tree.Expression;
import sun.tools.tree.FloatExpression;
import sun.tools.tree.GreaterExpression;
import sun.tools.tree.GreaterOrEqualExpression;
import sun.tools.tree.IdentifierExpression;
import sun.tools.tree.IntExpression;
import sun.tools.tree.LessExpression;
import sun.tools.tree.LessOrEqualExpression;
import sun.tools.tree.LongExpression;
import sun.tools.tree.MethodExpression;
import sun.tools.tree.MultiplyExpression;
import sun.tools.tree.NegativeExpression;
import sun.tools.tree.NewArrayExpression;
import sun.tools.tree.NewInstanceExpression;
import sun.tools.tree.NotEqualExpression;
import sun.tools.tree.NotExpression;
import sun.tools.tree.OrExpression;
import sun.tools.tree.ReturnStatement;
import sun.tools.tree.ShortExpression;
import sun.tools.tree.StringExpression;
import sun.tools.tree.SubtractExpression;
import sun.tools.tree.TypeExpression;

/**
 * The private per-formula collections (functionArrayList, executeExceptions, fieldCount, hasIf)
 * are only ever added to, never cleared. Because they are private, a subclass cannot reset them
 * either, so one instance compiles one formula. The token type constants used in the operator
 * switches come from FormulaParserTokenTypes.
 */
class AbstractParser extends LLkParser implements FormulaParserTokenTypes {

    // Resource Bundle Setup
    private static final String RB_KEY = "Compile.";


    // Utility Class Members and Methods

    private static final Expression[] emptyExpressionArray = new Expression[0];


    // Constants

    private static final int M_PRIVATE_FINAL = 1048594;

    /**
     * Identifier name that dimValOp casts to long and passes as the first argument of
     * getCurrentDimName or getCurrentDimLabel on the operand.
     */
    private static final String formulaIndex = "formulaIndex";

    /**
     * Name of the first parameter of the version 1.0 execute method. Callback calls such as
     * getSymbolValueN, getCellValueN and getSpecificPreferenceValue are made on it. It is also the
     * prefix for generated operand fields in versions 1.1 and 1.2, giving names such as operand3.
     */
    private static final String formulaOperand = "operand";

    /**
     * Prefix for the range fields that rangeExpression adds, producing names such as range2 from
     * the shared field counter.
     */
    private static final String formulaRange = "range";

    /**
     * Name of the second parameter of the version 1.0 execute method. It is cast to Object and
     * passed first to getCellValueN, getDimRange and locateNextElementUsingRelativeIndex.
     */
    private static final String pIDArray = "pIDArray";

    /**
     * Name of the single Object parameter of the version 1.1 and 1.2 execute methods. Version 1.2
     * code passes it on to each generated operand, range or constructor-based function through
     * their own execute calls.
     */
    private static final String pObj = "pObj";

    /**
     * Added to executeExceptions whenever a call on the operand is generated. This makes the
     * version 1.0 execute method declare that it throws java.lang.Exception.
     */
    private static final String defaultException = Exception.class.getName();

    /**
     * Class of the version 1.0 operand parameter. getMethod resolves every callback call made on
     * the operand in this class.
     */
    private static final Identifier idOperand = Identifier.lookup(FormulaCallBackInterface.class.getName());

    /**
     * variant compares a function definition's class identifier with this one, and with the String
     * and Calendar identifiers below, using == rather than equals. That comparison chooses the
     * one-argument and zero-argument code paths.
     */
    private static final Identifier idJavaLangMath = Identifier.lookup(Math.class.getName());

    private static final Identifier idJavaLangString = Identifier.lookup(String.class.getName());

    private static final Identifier idJavaUtilCalendar = Identifier.lookup(java.util.Calendar.class.getName());

    /**
     * The Double, Float, Integer and Boolean identifiers name the classes whose static parse,
     * valueOf or toString methods the convertTo helpers call when a value cannot be folded at
     * compile time.
     */
    private static final Identifier idJavaLangDouble  = Identifier.lookup(Double.class.getName());

    private static final Identifier idJavaLangFloat = Identifier.lookup(Float.class.getName());

    private static final Identifier idJavaLangInteger = Identifier.lookup(Integer.class.getName());

    private static final Identifier idJavaLangObject = Identifier.lookup(Object.class.getName());

    private static final Identifier idJavaLangBoolean = Identifier.lookup(Boolean.class.getName());

    /**
     * The three v11 runtime classes are fixed at class load time. genAddressV11 and the version
     * 1.1 branch of rangeExpression instantiate them.
     */
    private static final Identifier idAddressElementV11 = Identifier.lookup(com.ralnoro.solutions.formula.runtime.v11.AddressElement.class.getName());

    private static final Identifier idOperandV11 = Identifier.lookup(com.ralnoro.solutions.formula.runtime.v11.Operand.class.getName());

    private static final Identifier idRangeV11 = Identifier.lookup(com.ralnoro.solutions.formula.runtime.v11.Range.class.getName());

    /**
     * The version 1.2 identifiers, along with idBaseClass, are static but are assigned by each
     * init from the callback. Every parser instance in the JVM therefore sees the values from the
     * most recent init.
     */
    private static Identifier idAddressElementV12 = null;

    private static Identifier idOperandV12 = null;

    private static Identifier idRangeV12 = null;

    private static Identifier idAbsoluteAddressV12 = null;

    /**
     * Set in every branch of init. It is passed to FormulaCodeGen and is loaded by name in
     * genHostFacts, so it must name a class that Class.forName can find for the host facts to be
     * generated.
     */
    private static Identifier idBaseClass = null;

    private static HashSet functionPackageHashSet = null;

    /**
     * The version for which the legacy compiler is to be used
     */
    private static boolean isLegacyVersion(double versionNumber) {
        // Exact double comparison. Only 1.0 selects these rules; any number other than 1.0 or 1.1,
        // such as 1.2 or 2.0, falls through to the version 1.2 branch of init.
        return (versionNumber == 1.0);
    }

    /**
     * Also exact. A version number of 1.10 parses to the same double as 1.1 and matches, while
     * 1.11 does not.
     */
    private static boolean isLegacyVersionV11(double versionNumber) {
        return (versionNumber == 1.1);
    }

    /**
     * Retrieve a static instance of the <code>Type</code> class matching the input
     * result type.
     *
     * @param resultType
     */
    private static Type getType(FormulaResultType resultType) {
        // Only four result types are supported. Any other type throws IllegalArgumentException,
        // and since init calls this method, init fails for it.
        if (resultType == FormulaResultType.BOOLEAN) {
            return Type.tBoolean;
        }
        if (resultType == FormulaResultType.DOUBLE) {
            return Type.tDouble;
        }
        if (resultType == FormulaResultType.OBJECT) {
            return Type.tObject;
        }
        if (resultType == FormulaResultType.STRING) {
            return Type.tString;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Retrieve the method name for the input <code>Type</code>.
     *
     * @param type
     */
    private static String getExecuteMethodName(Type type) {
        // Only the version 1.0 skeleton uses this; versions 1.1 and 1.2 always name the method
        // execute. The checks compare with the Type constants by identity, so a Type that getType
        // did not return is rejected with IllegalArgumentException.
        if (type == Type.tDouble) {
            return "execute";
        }
        if (type == Type.tString) {

            return "executeC";
        }
        if (type == Type.tBoolean) {

            return "executeB";
        }
        if (type == Type.tObject) {

            return "executeO";
        }
        throw new IllegalArgumentException();
    }

    // Public Methods

    protected AbstractParser(TokenBuffer tokenBuffer, int n) {
        // These constructors only forward to LLkParser with lookahead depth n. init must still be
        // called before any action method, because cg, the tables and the state machine are set
        // only there.
        super(tokenBuffer, n);
    }

    protected AbstractParser(TokenStream tokenStream, int n) {
        super(tokenStream, n);
    }

    protected AbstractParser(ParserSharedInputState parserState, int n) {
        super(parserState, n);
    }

    /**
     * The version flags are computed first because they choose the base class, the system function
     * table and the skeleton written later. In version 1.2 the callback must implement
     * FormulaCallBackInterfaceV12, or the cast throws ClassCastException. The returned code
     * generator is the same object that expressStatement later fills with methods and fields.
     */
    public final FormulaCodeGen init(String formulaText,
                                     FormulaResultType resultType,
                                     FormulaCallBackInterface callback,
                                     FunctionTableAbstract productFunctionTableAbstract,
                                     ArrayList operandElementArrayList,
                                     ArrayList directAccessTableArrayList,
                                     FormulaIO formulaIO,
                                     FormulaOption formulaOption) {

        callBackInterface = callback;

        // Setup the version of the compiler to use

        legacy = isLegacyVersion(formulaOption.getVersionNumber());
        legacyV11 = isLegacyVersionV11(formulaOption.getVersionNumber());
        // Versions 1.1 and 1.2 pass an empty array to FormulaCodeGen, while version 1.0 passes
        // null.
        IdentifierToken[] warningTokens = new IdentifierToken[0];

        if (legacy) {
            // Setup basic constants

            idBaseClass = Identifier.lookup(Object.class.getName());

            warningTokens = null;
        } else if (legacyV11) {
            // Setup basic constants

            idBaseClass = Identifier.lookup(com.ralnoro.solutions.formula.runtime.v11.FormulaV11.class.getName());

        } else {
            // define version 1.2 identifiers

            FormulaCallBackInterfaceV12 callBackInterfaceV12 = (FormulaCallBackInterfaceV12) callBackInterface;
            // In version 1.2 the runtime class names come from the callback, so the host decides
            // which classes the generated address elements, operands, ranges and absolute
            // addresses instantiate.
            idAddressElementV12 = Identifier.lookup(callBackInterfaceV12.getBaseAddressElementClass());

            idOperandV12 = Identifier.lookup(callBackInterfaceV12.getOperandClass());

            idRangeV12 = Identifier.lookup(callBackInterfaceV12.getRangeClass());

            idAbsoluteAddressV12 = Identifier.lookup(callBackInterfaceV12.getAbsoluteAddressClass());

            idBaseClass =  Identifier.lookup(callBackInterfaceV12.getBaseClassName());

            functionPackageHashSet = callBackInterfaceV12.getFunctionPackageHashSet();
        }

        // Version 1.0 uses the base SystemFunctionTable; versions 1.1 and 1.2 share the v11 system
        // table.
        systemFunctionTable = (legacy ? SystemFunctionTable.getInstance() : com.ralnoro.solutions.formula.functions.v11.SystemFunctionTable.getInstance());

        productFunctionTable = productFunctionTableAbstract;
        // A null map means there are no address functions. pushFunction, popFunction and the
        // version 1.2 bracket check all test for null before using it.
        addressFunctionsHashMap = ((productFunctionTable == null) ? null : productFunctionTable.getAddressFunctionsHashMap());
        cg = new FormulaCodeGen(formulaText, resultType, idBaseClass, warningTokens);

        // The cell type decides both the return type of the generated execute method and, in
        // version 1.0, its name. For example, a STRING result gives executeC returning String.
        cellType = getType(resultType);

        operandList = operandElementArrayList;

        directAccessTableList = directAccessTableArrayList;

        this.formulaIO = formulaIO;

        this.formulaOption = formulaOption;

        // All pushFormulaExpressionState and popFormulaExpressionState calls and every update call
        // in this class go to this object, so it must not be null.
        this.formulaExpressionStateMachine = formulaOption.getFormulaExpressionStateMachine();

        return cg;
    }

    /**
     * Called once the whole formula has been reduced, so executeExceptions and functionArrayList
     * are complete when the skeleton is written. The final expression is converted to the cell
     * type by passing the type's string form to matchedStrongType. A node whose o is not an
     * Expression throws IllegalStateException.
     */
    protected final void expressStatement(AST expression) throws RecognitionException {
        FormulaFast element = (FormulaFast) expression;

        if (element.o instanceof Expression) {
            Expression expr = matchedStrongType(cellType.toString(), (Expression) element.o);

            if (legacy) {
                genV1Skeleton(expr);
            } else if (legacyV11) {
            	genV11Skeleton(expr);
            } else {
                genV12Skeleton(expr);
            }
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Writes execute(operand, pIDArray), or executeC, executeB or executeO depending on the cell
     * type, and returns the whole formula expression. Its throws clause lists each exception class
     * name collected in executeExceptions. For example, a formula that reads one symbol declares
     * throws java.lang.Exception.
     */
    private void genV1ExecuteMethod(Expression resultExpression) {
        // Create return statement using the previously created final result
        // expression

        ReturnStatement rf = new ReturnStatement(0, resultExpression);

        // The operand parameter is typed as the callback interface so the callback calls resolved
        // in idOperand bind to it; pIDArray is a plain Object.
        Type[] paramTypes = {Type.tClass(idOperand), Type.tObject};

        IdentifierToken[] paramNameArray = {new IdentifierToken(0, Identifier.lookup(formulaOperand)), new IdentifierToken(0, Identifier.lookup(pIDArray))};

        // executeExceptions is a HashSet, so the order of the throws clause follows its iteration
        // order; the array size equals its count exactly.
        IdentifierToken[] exceptionArray = new IdentifierToken[executeExceptions.size()];

        int n = 0;

        Iterator anItr = executeExceptions.iterator();

        while (anItr.hasNext()) {
            String s = (String) anItr.next();

            exceptionArray[n] = new IdentifierToken(0, Identifier.lookup(s));

            n++;
        }

        cg.addMethod(getExecuteMethodName(cellType), rf, cellType, paramTypes, paramNameArray, exceptionArray);
    }

    /**
     * Only the version 1.0 skeleton adds getVersion, and it always returns the constant 1.0.
     */
    private void genGetVersionMethod() {
        DoubleExpression expression = new DoubleExpression(0, 1.0d);

        ReturnStatement r = new ReturnStatement(0, expression);

        cg.addMethod(Identifier.lookup("getVersion"), r, Type.tDouble);
    }

    private void genV1Skeleton(Expression resultExpression) {
        genV1ExecuteMethod(resultExpression);

        genGetVersionMethod();
    }

    /**
     * Unlike version 1.0, the method is always named execute, takes only pObj, and gets a null
     * exception array, so executeExceptions is not used for it.
     */
    private void genV11ExecuteMethod(Expression resultExpression) {

        // Create return statement using the previously created final result
        // expression

        ReturnStatement rf = new ReturnStatement(0, resultExpression);

        Type[] paramTypes = {Type.tObject};

        IdentifierToken[] paramNameArray = {new IdentifierToken(0, Identifier.lookup(pObj))};

        cg.addMethod("execute", rf, cellType, paramTypes, paramNameArray, null);
    }

    /**
     * Same method shape as version 1.1. The difference between versions lies in the fields and
     * calls built while parsing, not in this method.
     */
    private void genV12ExecuteMethod(Expression resultExpression) {

        // Create return statement using the previously created final result
        // expression

        ReturnStatement rf = new ReturnStatement(0, resultExpression);

        Type[] paramTypes = {Type.tObject};

        IdentifierToken[] paramNameArray = {new IdentifierToken(0, Identifier.lookup(pObj))};

        cg.addMethod("execute", rf, cellType, paramTypes, paramNameArray, null);
    }

    private final static Identifier functions = Identifier.lookup("functions");

    /**
     * A single counter is shared by every field prefix, so generated names stay unique even across
     * prefixes. For example, pow0, operand1 and range2 come from three successive calls.
     */
    private int fieldCount = 0;

    /**
     * When functions were registered, this adds a private final Object[] named functions
     * initialised with a reference to each field in functionArrayList, in order, and returns a
     * reference to it. With none registered, it adds no field and returns a reference to
     * emptyObjectArray instead.
     */
    private Expression genFunctionsField() {
        int size = functionArrayList.size();

        if (size == 0) {
            Identifier id = Identifier.lookup("emptyObjectArray");

            return new IdentifierExpression(0, id);
        }

        Expression[] exprArray = new Expression[size];

        for (int i = 0; i < size; i++) {
            Identifier id = (Identifier) functionArrayList.get(i);

            exprArray[i] = new IdentifierExpression(0, id);
        }

        cg.addField(functions, M_PRIVATE_FINAL, Type.tArray(Type.tObject), new ArrayExpression(0, exprArray));

        return new IdentifierExpression(0, functions);
    }

    /**
     * getFunctions returns whatever reference genFunctionsField produced, so the generated class
     * exposes either its own functions array or emptyObjectArray.
     */
    private void genGetFunctionsMethod(Expression functionsField) {
        cg.addMethod(Identifier.lookup("getFunctions"), new ReturnStatement(0, functionsField), Type.tArray(Type.tObject));
    }

    /**
     * genFunctionsField must run after the whole parse, because fields are added to and removed
     * from functionArrayList until the last action.
     */
    public void genV11Skeleton(Expression resultExpression) {
        genV11ExecuteMethod(resultExpression);

        genGetFunctionsMethod(genFunctionsField());
    }

    /**
     * Version 1.2 adds hasAddressInConditions and the host fact methods after the functions array.
     * All of them read flags that were set during the parse.
     */
    public void genV12Skeleton(Expression resultExpression) {
        genV12ExecuteMethod(resultExpression);

        genGetFunctionsMethod(genFunctionsField());

        genHasAdddressInConditions();

        genHostFacts();
    }

    /** True once the formula has an IF. */
    private boolean hasIf = false;

    /**
     * The facts a host's base class asks its formulas for (it declares them abstract): hasIf(),
     * whether the formula has an IF, and hasTimeType(), whether it names a dimension type the
     * host calls a time type.
     */
    private void genHostFacts() {
        // If the base class cannot be loaded, the method returns quietly and neither fact method
        // is generated. Each method is generated only when the base class declares it abstract.
        // hasTimeType ORs isTimeDimName over every dimension type recorded in formulaOption; for
        // example, the set {Year, Product} gives true when the callback reports Year as a time
        // dimension.
        Class base;
        try {
            base = Class.forName(idBaseClass.toString());
        } catch (ClassNotFoundException x) {
            return;
        }
        if (declares(base, "hasIf")) {
            cg.addMethod(Identifier.lookup("hasIf"), new ReturnStatement(0, new BooleanExpression(0, hasIf)), Type.tBoolean);
        }
        if (declares(base, "hasTimeType")) {
            boolean hasTimeType = false;
            for (java.util.Iterator it = formulaOption.getDimensionTypeHashSet().iterator(); it.hasNext();) {
                hasTimeType |= ((FormulaCallBackInterfaceV12) callBackInterface).isTimeDimName((String) it.next());
            }
            cg.addMethod(Identifier.lookup("hasTimeType"), new ReturnStatement(0, new BooleanExpression(0, hasTimeType)), Type.tBoolean);
        }
    }

    /**
     * Class.getMethod finds only public methods, including inherited ones, and this looks for the
     * zero-argument form. It returns true only if that method is abstract; a missing method gives
     * false.
     */
    private static boolean declares(Class base, String method) {
        try {
            return java.lang.reflect.Modifier.isAbstract(base.getMethod(method).getModifiers());
        } catch (NoSuchMethodException x) {
            return false;
        }
    }

    /**
     * The value is fixed at generation time from formulaOption. addressExpression sets it when an
     * address appears in an if or nestif condition.
     */
    public void genHasAdddressInConditions() {
        BooleanExpression expression = new BooleanExpression(0, formulaOption.getHasAddressInConditions());

        cg.addMethod(Identifier.lookup("hasAddressInConditions"), new ReturnStatement(0, expression), Type.tBoolean);
    }

    /**
     * Double.parseDouble failures propagate as NumberFormatException. The pushed state 0 is the
     * same one intExpress and the Calendar zero-argument functions push.
     */
    protected final Expression doubleExpress(String doubleText) throws NumberFormatException {
        DoubleExpression expression = new DoubleExpression(0, Double.parseDouble(doubleText));

        pushFormulaExpressionState(0);

        return expression;
    }

    /**
     * Integer.parseInt limits the text to the int range. For example, 2147483648 throws
     * NumberFormatException instead of producing a value.
     */
    protected final Expression intExpress(String intText) throws NumberFormatException {
        IntExpression expression = new IntExpression(0, Integer.parseInt(intText));

        pushFormulaExpressionState(0);

        return expression;
    }

     /**
      * Dispatcher for function-call syntax. The name comes from the name node's expression value
      * and is lower-cased. if and nestif, Math, String and Calendar functions each take their own
      * path. Functions without bit 0x40 in their special model go to argsProcess. The rest pack
      * their numeric arguments into a double[] or double[][] and call the function once. Returns
      * null when the call node's o is not a FormulaExpression.
      */
     protected final Expression variant(AST functionNameFastNode, AST nameExpressionNode) throws TokenStreamException, RecognitionException {
         FormulaFast functionNameFastElement = (FormulaFast) functionNameFastNode;

         String functionName = (String) ((Expression) ((FormulaFast) nameExpressionNode).o).getValue();

         // Lower-casing makes SUM, Sum and sum the same function for the table lookups and for
         // every name comparison below.
         functionName = functionName.toLowerCase();

         String tableFunctionName = functionName;

        // The "int" function is looked up in the function tables as "intvalue"

        if (functionName.equals("int")) {
            // Only the table lookup uses intvalue. functionName stays int for the state machine
            // update and for the comparisons that follow.
            tableFunctionName = "intvalue";
        }

        // Only sum and virtualchild keep distributive addressing

        if ((!functionName.equals("sum")) && (!functionName.equals("virtualchild"))) {
            // setDistributiveAddressing(false) always ends with the flag false, so any function
            // other than sum and virtualchild turns distributive addressing off for the formula.
            setDistributiveAddressing(false);
        }

        FunctionDefinition fd = systemFunctionTable.getFunction(tableFunctionName);

        // A name missing from the system table is handed to argsProcess, which falls back to the
        // product table or reports semantic.badFunctionName.
        if (fd == null) {
            return argsProcess(functionNameFastNode, tableFunctionName, systemFunctionTable);
        } else {
            Identifier id = Identifier.lookup(fd.getClazz());
            Identifier methodId = Identifier.lookup(fd.getMethod());

            if (functionName.equals("if")) {
                return ifExpr(functionNameFastNode, functionName);
            }

            if (functionName.equals("nestif")) {
                return nestIfExpr(((FormulaExpression) functionNameFastElement.o), functionName);
            }

            // These comparisons use identity, not equals; they match only if lookup returns the
            // same Identifier object for the same class name as the cached static.
            if (id == idJavaLangMath) {
                formulaExpressionStateMachine.updateFunctionStateWithEqualWeightParameters(1, true, functionName);

                return oneArgJavaMath(functionNameFastNode, functionName);
            }

            if (id == idJavaLangString) {
                formulaExpressionStateMachine.updateFunctionStateWithEqualWeightParameters(1, true, functionName);

                return oneArgJavaString(functionNameFastNode, functionName);
            }

            if (id == idJavaUtilCalendar) {
                pushFormulaExpressionState(0);

                return zeroArgJava(functionName);
            }

            // Only functions whose special model has bit 0x40 set continue to the array-packing
            // code. For example, a model of 0x41 continues, while 0x10 is handled by argsProcess.
            if ((systemFunctionTable.whichSpecialModel(functionName) & 0x40) == 0) {
                return argsProcess(functionNameFastNode, tableFunctionName, systemFunctionTable);
            }

            if (functionName.equals("indexc") || functionName.equals("verify") || functionName.equals("translate")) {
                return stringVariant(functionNameFastNode, functionName, id, methodId);
            }

            // Each argument goes into one of three places: a trailing
            // FormulaSpecialMethodExpression is held aside and not counted, arrays of double and
            // arguments whose e1 and e2 are the same object go to the matrix list, and everything
            // else is converted to double for the scalar list.
            if (functionNameFastElement.o instanceof FormulaExpression) {
                FormulaExpression argument = ((FormulaExpression) functionNameFastElement.o);

                List doubleArgumentList = new ArrayList();

                List matrixArgumentList = new ArrayList();

                int numberOfParameters = 0;

                FormulaSpecialMethodExpression aLastParameterThatIsAllIsSpecialMethodExpression = null;

                while (argument != null) {
                    numberOfParameters++;

                    // The final argument, when it is a special method expression, is kept separate
                    // and removed from the parameter count given to the state machine.
                    if ((argument.next == null) && (argument.e1 instanceof FormulaSpecialMethodExpression)) {
                        aLastParameterThatIsAllIsSpecialMethodExpression = (FormulaSpecialMethodExpression) argument.e1;

                        numberOfParameters--;
                    } else if ((Object) argument.e1.getType() instanceof ArrayType) {
                        if (argument.e1.getType().getElementType() == Type.tDouble) {
                            matrixArgumentList.add(argument.e1);
                        }
                    } else if ((argument.e2 != null) && (argument.e1 == argument.e2)) {
                        matrixArgumentList.add(new ConvertExpression(0, Type.tArray(Type.tDouble), argument.e1));
                    } else {
                        // A constant scalar argument turns distributive addressing off before it
                        // is converted.
                        if (argument.e1.isConstant()) {
                            setDistributiveAddressing(false);
                        }

                        doubleArgumentList.add(convertToDouble(argument.e1));
                    }

                    argument = argument.next;
                }

                ConvertExpression doubleArrayExpression = null;

                // The scalars become new double[]{...}, cast to double[] so that method lookup
                // sees that type.
                if (doubleArgumentList.size() > 0) {
                    ArrayExpression arrayExpr = new ArrayExpression(0, (Expression[]) doubleArgumentList.toArray(new Expression[doubleArgumentList.size()]));

                    NewArrayExpression newArrayExpr = new NewArrayExpression(0, new TypeExpression(0, Type.tDouble), new Expression[1], arrayExpr);

                    doubleArrayExpression = new ConvertExpression(0, Type.tArray(Type.tDouble), newArrayExpr);
                }

                // When there are matrix arguments, the result is a double[][] holding the matrix
                // arguments first and the scalar array last. For example, f(r, 2, 3) with r an
                // array of double becomes new double[][]{r, new double[]{2.0, 3.0}}.
                if (matrixArgumentList.size() > 0) {

                    // create an array of double arrays, place the matrix args in it followed by
                    // the doubleArrayExpression (if not null)

                    int length = matrixArgumentList.size();

                    if (doubleArrayExpression != null) {
                        length++;
                    }

                    Expression[] matrixArray = new Expression[length];

                    for (int i = 0; i < matrixArgumentList.size(); i++) {
                        matrixArray[i] = (Expression) matrixArgumentList.get(i);
                    }

                    if (doubleArrayExpression != null) {
                        matrixArray[length - 1] = doubleArrayExpression;
                    }

                    ArrayExpression arrayExpr = new ArrayExpression(0, matrixArray);

                    NewArrayExpression newArrayExpr = new NewArrayExpression(0, new TypeExpression(0, Type.tArray(Type.tDouble)), new Expression[1], arrayExpr);

                    doubleArrayExpression = new ConvertExpression(0, Type.tArray(Type.tArray(Type.tDouble)), newArrayExpr);
                }

                formulaExpressionStateMachine.updateFunctionStateWithEqualWeightParameters(numberOfParameters, true, functionName);

                Expression methodCallExpression = null;

                // Version 1.0 calls the method through the class identifier and passes the
                // trailing special method expression as a second argument when there is one. The
                // other versions call it on a newly added function field, passing only the packed
                // array.
                if (legacy) {
                    if (aLastParameterThatIsAllIsSpecialMethodExpression == null) {
                       methodCallExpression = methodCall(id, methodId, new IdentifierExpression(0, id), new Expression[] {doubleArrayExpression});
                      } else {
                          methodCallExpression = methodCall(id, methodId, new IdentifierExpression(0, id), new Expression[] {doubleArrayExpression, aLastParameterThatIsAllIsSpecialMethodExpression});
                      }
                } else {
                    Identifier fieldId = addFunctionField(fd.getMethod(), id, emptyExpressionArray);

                    methodCallExpression = methodCall(id, methodId, new IdentifierExpression(0, fieldId), new Expression[] {doubleArrayExpression});
                }

                return methodCallExpression;
            }
        }

        return null;
    }

    /**
     * Resolves a function in whichFunctionTable, retrying in the product table when the system
     * table has no entry. It counts Java parameters, including an operand parameter and edge
     * arrays, separately from formula arguments. It then picks a method or constructor signature
     * and converts each argument to that signature's parameter type. Finally it builds the call in
     * the form required by the active version and records the declared exceptions and state
     * machine updates.
     */
    private final Expression argsProcess(AST functionNameFastNode, String functionName, FunctionTableAbstract whichFunctionTable) throws TokenStreamException, RecognitionException {
        FormulaFast functionNameFastElement = (FormulaFast) functionNameFastNode;

        Expression result = null;

        FunctionDefinition fd = null;

        FunctionTableAbstract currentFunctionTable  = whichFunctionTable;

        // A function resolved in the product table turns distributive addressing off. For a
        // system-table miss this happens on the recursive call below.
        if (currentFunctionTable == productFunctionTable) {
            setDistributiveAddressing(false);
        }

        fd = currentFunctionTable.getFunction(functionName);

        if (fd == null) {
            // If the system function table doesn't have a definition for the
            // function then search the product function table, if there is one.

            if ((currentFunctionTable == systemFunctionTable) && (productFunctionTable != null)) {
                return argsProcess(functionNameFastNode, functionName, productFunctionTable);
            }

            // formulaError never returns normally, so a null definition never reaches the code
            // below.
            formulaError(1, 2, "semantic.badFunctionName.fmt.txt", functionName, null, null, null);
        }

        // Determine the class and or package name of the function.

        String classOrPackageName = fd.getClazz();

        // In version 1.2 a definition without a class is accepted only inside an address bracket,
        // where the method string is used as the class name; outside a bracket it is an error.
        if ((classOrPackageName == null) && !(legacy || legacyV11)) {
            // In version 1.2 a function without a class is only valid inside a bracket,
            // where the class name is taken from the method

            if (isInsideBracket()) {
                classOrPackageName = fd.getMethod();
            } else {
                formulaError(1, 2, "semantic.badFunctionName.fmt.txt", functionName, null, null, null);
            }
        }

        Identifier id = Identifier.lookup(classOrPackageName);
        Identifier methodId = null;

        if (fd.getMethod() != null) {
            methodId = Identifier.lookup(fd.getMethod());
        }

        // The TableN, TableC and TableMap functions take the data table name as a parameter

        boolean tableFunction = false;

        // The name is matched case-insensitively. A table function registers its data table
        // argument as a direct access table.
        if (functionName.equalsIgnoreCase("tablen") || functionName.equalsIgnoreCase("tablec") || functionName.equalsIgnoreCase("tablemap")) {

            tableFunction = true;
        }

        // A null call node means there are no arguments. The argument walk is skipped, but a
        // signature is still looked up for zero formula arguments.
        if ((functionNameFastElement == null) || (functionNameFastElement.o instanceof FormulaExpression)) {
            FormulaExpression argument = null;

            if (functionNameFastElement != null) {
                argument = ((FormulaExpression) functionNameFastElement.o);
            }

            // numberOfParameters counts Java parameters, including any operand argument and edge
            // arrays, while formulaNumberOfParameters counts one per formula argument. For
            // example, a version 1.0 function outside the tested packages called with one array
            // argument that has both arrays counts 3 Java parameters and 1 formula argument.
            int numberOfParameters = 0;
            int argumentNumber = 0;

            // In formula expression count each argument as one parameter
            // regardless of whether the argument is an expression or array

            int formulaNumberOfParameters = 0;

            // if packagename includes ours then don't use the first parameter
            boolean addOperandArgument = true;

            // Functions in the two tested package prefixes get no operand argument, except table
            // functions under version 1.0, which get it and count it. Outside those packages,
            // version 1.0 counts the operand, while versions 1.1 and 1.2 leave addOperandArgument
            // true without counting it.
            if (classOrPackageName.startsWith("com.ralnoro.solutions.formula.functions") || classOrPackageName.startsWith("com.ralnoro.solutions.formula.v11.functions")) {
                if ((tableFunction == false) || (!legacy)) {
                    addOperandArgument = false;
                } else if ((tableFunction == true) && (legacy)) {
                    addOperandArgument = true;
                    numberOfParameters++;
                }
            } else if (legacy == true) {
                // addOperandArgument is true.

                numberOfParameters++;
            }

            // figure out the number of parameters and the total number of parameters to compare them.

            FormulaExpression currentArgument = argument;

            while (currentArgument != null) {
                numberOfParameters++;
                formulaNumberOfParameters++;

                if (currentArgument.isArray) {
                    // If adding operand parameter, add an additional edge parameter
                    // if there is one

                    if (addOperandArgument && ((currentArgument.e2Array != null) && (currentArgument.e1Array != null))) {
                        numberOfParameters++;
                    }
                } else {
                    // For tableN, tableC and tableMap the data table parameter is
                    // registered as a direct access table
                    if (tableFunction && (((numberOfParameters == 2) && (legacy)) || ((numberOfParameters == 1) && (!legacy)))) {
                        // this is the datatable name
                        String dataTableName = (String) currentArgument.e1.getValue();

                        if (dataTableName == null) {
                            dataTableName = "*";
                        }

                        addDirectAccessTable(dataTableName);
                    }
                }

                currentArgument = currentArgument.next;
            }

            // Get a list of all functions that match this name and number of parameters,
            // as some functions may differ only in the types of their parameters.

            ArrayList signatures = null;
            boolean constructorCall = false;

            // In versions 1.1 and 1.2, non-table functions outside the tested packages are
            // resolved as constructors with the Java parameter count; everything else is resolved
            // as static-style method signatures by reflection.
            if (!legacy && addOperandArgument && !tableFunction) {
                // Inside a bracket the class name is taken from the method

                if (!(legacyV11)) {
                    if (isInsideBracket()) {
                        classOrPackageName = fd.getMethod();

                        id = Identifier.lookup(classOrPackageName);
                    }
                }

                try {
                    signatures = FunctionConstructor.getFunctionConstructors(classOrPackageName, functionName, numberOfParameters);

                    constructorCall = true;
                } catch (ClassNotFoundException cnfe) {
                    // ClassNotFoundException is rethrown as TokenStreamException, keeping the
                    // original as its cause.
                    throw (TokenStreamException) new TokenStreamException(cnfe.getMessage()).initCause(cnfe);
                }
            } else {
                try {
                    signatures = FunctionReflection.getFunctionSignatures(classOrPackageName, functionName, numberOfParameters);
                } catch (ClassNotFoundException cnfe) {
                    throw (TokenStreamException) new TokenStreamException(cnfe.getMessage()).initCause(cnfe);
                }
            }

            // No signature is an error. Several signatures are narrowed by whichFunction to the
            // first one whose parameter types match the arguments, and an empty result is also an
            // error.
            int size = signatures.size();

            if (size == 0) {
                // "semantic.badsignature.fmt.txt=There is no signature for
                // function {0} that matches the passed parameters."

                formulaError(1, 2, "semantic.badsignature.fmt.txt", functionName, null, null, null);
            }

            if (size > 1) {
                 // if there are multiple entries, then need to identify the correct one by comparing the
                 // parameter type in function signature with parameter type in expression.

                 signatures = whichFunction(signatures, argument, constructorCall);

                 if (signatures.size() == 0) {
                    // "semantic.badsignature.fmt.txt=There is no signature for
                    // function {0} that matches the passed parameters."

                    formulaError(1, 2, "semantic.badsignature.fmt.txt", functionName, null, null, null);
                }
            }

            MethodInfo mi = (MethodInfo) signatures.get(0);

            // Exception classes declared by the chosen signature are added by name to
            // executeExceptions, so the version 1.0 execute method declares them too.
            ArrayList argList = mi.getArgList();
            Class[] exceptionArray = mi.getExceptionArray();

            // Add any exception to the global collection so the execute method
            // can declare them

            for (int i = 0; i < exceptionArray.length; i++) {
                String s = exceptionArray[i].getName();

                executeExceptions.add(s);
            }

            // now generate the method call.

            Expression [] argumentArray = new Expression[numberOfParameters];

            // By default, parameter k of the call is read from argList at k + 1, past the return
            // type entry. For constructor signatures in versions 1.1 and 1.2 the offset is 0.
            int indexIntoArgList = 1;

            if (addOperandArgument) {
                if (legacy) {
                    // The first parameter is the formula operand

                    IdentifierExpression operandParameterExpr = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

                    // In version 1.0 the operand parameter of execute is passed first, cast to the
                    // callback interface, and the real arguments start at slot 1.
                    argumentArray[argumentNumber] = new ConvertExpression(0, Type.tClass(idOperand), operandParameterExpr);

                    argumentNumber++;
                } else {
                    // Constructor signatures have no leading operand parameter
                     if (constructorCall == true) {
                        indexIntoArgList = 0;
                    }
                }
            }

            ArrayExpression arrayExpr = null;

            // Table name for functions that use their first string parameter as a dimension name
            String specialMethodTableName = "";

            if (functionNameFastElement != null) {
                argument = ((FormulaExpression) functionNameFastElement.o);

                while (argument != null) {
                    String targetParameterType = (String) argList.get(argumentNumber + indexIntoArgList);

                    // An argument is treated as an array when it is marked isArray or its e1 is a
                    // NewArrayExpression. Every argument not marked isArray also sets
                    // untypedExpressionArray.
                    boolean typeExpression = argument.isArray;

                    boolean untypedExpressionArray = false;

                    if (!typeExpression) {
                        if (argument.e1 instanceof NewArrayExpression) {
                            typeExpression = true;
                        }

                        untypedExpressionArray = true;
                    }

                    if (typeExpression) {
                        // We have either an NewArrayExpression subtype
                        // or an array of FormulaExpressions

                        if (legacy) {
                            Expression[] lengthArray = new Expression[1];

                            arrayExpr = new ArrayExpression(0, argument.e1Array);

                            argumentArray[argumentNumber] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), lengthArray, arrayExpr);

                            arrayExpr = new ArrayExpression(0, argument.e2Array);

                            argumentArray[argumentNumber + 1] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), lengthArray, arrayExpr);

                            argumentArray[argumentNumber] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[argumentNumber]);

                            argumentArray[argumentNumber + 1] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[argumentNumber + 1]);

                            argumentNumber = argumentNumber + 2;
                        } else if (untypedExpressionArray) {
                            // In versions 1.1 and 1.2, an argument whose e1 is a
                            // NewArrayExpression is placed in slot 0 as it is, and the slot index
                            // does not advance.
                            argumentArray[0] = argument.e1;
                        }
                    } else {
                        // A scalar argument is converted to the exact parameter type named by the
                        // signature. An unsupported type name throws RecognitionException.
                        Expression expr = matchedStrongType(targetParameterType, argument.e1);

                        argumentArray[argumentNumber] = expr;

                        int specialModel = currentFunctionTable.whichSpecialModel(functionName);

                        // For special model 16, a constant string in slot 0 is recorded as a
                        // dimension type. For model 32, it is kept as the table name that
                        // virtualchild later passes instead of its arguments.
                        if (specialModel == 16) {
                            if ((argument.e1 != null) && (argumentNumber == 0)) {
                                if (argument.e1 instanceof StringExpression) {
                                    String sAlias = (String) argument.e1.getValue();

                                    formulaOption.addDimensionTypeIntoHashSet(sAlias);
                                }
                            }
                        } else if (specialModel == 32) {
                            if ((argument.e1 != null) && (argumentNumber == 0)) {
                                if (argument.e1 instanceof StringExpression) {
                                    specialMethodTableName = (String) argument.e1.getValue();
                                }
                            }
                        }

                        argumentNumber++;
                    }

                    argument = argument.next;
                }
            }

            if (legacy) {
                // legacy functions must go through the method call

                result = methodCall(id, methodId, new IdentifierExpression(0, id), argumentArray);
            } else {
                // In version 1.1, inside a bracket that is not nested in another address function,
                // the name must be a key of the product address function map. Any function other
                // than virtualchild then becomes just a string constant holding its name.
                if (legacyV11) {
                	if (isInsideBracket() && !isNestedAddressFunctions()) {
                        // Verify the bracket function exists in the address function map

                		boolean badFunction = false;

						HashMap aMap = productFunctionTable.getAddressFunctionsHashMap();

						if ((aMap == null) ||  (!aMap.containsKey(functionName.toUpperCase()))) {
							badFunction = true;
                        }

                        if (badFunction) {
                            // "semantic.badAddressFunction.fmt.txt=Invalid Address Function {0}."

                            formulaError(1, 2, "semantic.badAddressFunction.fmt.txt", functionName, null, null, null);
                        }

                        if (!functionName.equalsIgnoreCase("virtualchild")) {
                        	// create a stringExpression with the method name.

                        	result = new StringExpression(0, functionName);
                        } else {
                            Identifier idm = Identifier.lookup(fd.getMethod());
                            Identifier idTarget = Identifier.lookup(fd.getMethod());

                            // When a model 32 table name was captured, virtualchild receives that
                            // name as its only argument, replacing the converted ones.
                            if (specialMethodTableName.length() > 0) {
                                argumentArray = new Expression[1];
                                argumentArray[0] = new StringExpression(0, specialMethodTableName);
                            }

                            result = methodCall(id, idm, new IdentifierExpression(0, idTarget), argumentArray);
                        }
                    } else {
                        // The function is held in a field; constructor based functions
                        // get their arguments in the constructor and are called thru 'execute'

                        Expression[] argumentArrayForConstructor = emptyExpressionArray;
                        // Constructor-based functions receive their arguments through the field's
                        // constructor and are then called through execute, with no arguments in
                        // version 1.1.
                        if (constructorCall == true) {
                        	argumentArrayForConstructor = new Expression[numberOfParameters];

                            System.arraycopy(argumentArray, 0, argumentArrayForConstructor, 0, argumentArray.length);

                            methodId = Identifier.lookup("execute");

                            argumentArray = emptyExpressionArray;
                        }

                        Identifier fieldId = addFunctionField(fd.getMethod(), id, argumentArrayForConstructor);

                        result = methodCall(id, methodId, new IdentifierExpression(0, fieldId), argumentArray);
                    }
                } else {
                    String executeC = fd.getMethod();

                    if (isInsideBracket()) {
                        // Verify the bracket function exists in the address function map

                        boolean badFunction = false;

                        if ((addressFunctionsHashMap == null) || (!addressFunctionsHashMap.containsKey(functionName.toUpperCase()))) {
                            badFunction = true;
                        }

                        if (badFunction) {
                            // "semantic.badAddressFunction.fmt.txt=Invalid Address Function {0}."

                            formulaError(1, 2, "semantic.badAddressFunction.fmt.txt", functionName, null, null, null);
                        }

                        // A nested address function gets a field through genV12AE. The entry that
                        // addFunctionField appended is removed immediately, so the field exists
                        // but is left out of the functions array.
                        if (isNestedAddressFunctions()) {
                            // generate a field for this function and keep it out of the function list

                            result = genV12AE(numberOfParameters, argumentArray, id);

                            functionArrayList.remove(functionArrayList.size() - 1);
                        } else {
                            // Outside nesting, the bracket function becomes a constructor call on
                            // the definition's class, carried in a special method expression named
                            // after the function.
                            methodId = Identifier.lookup(id.getName().toString());

                            result = constructorCall(id, methodId, functionName, new IdentifierExpression(0, id), argumentArray);
                        }
                    } else {
                        // The function is held in a field; constructor based functions
                        // get their arguments in the constructor and are called thru 'execute'

                        Expression[] argumentArrayForConstructor = emptyExpressionArray;

                        if (constructorCall == true) {
                            argumentArrayForConstructor = new Expression[numberOfParameters];

                            System.arraycopy(argumentArray, 0, argumentArrayForConstructor, 0, argumentArray.length);

                            methodId = Identifier.lookup("execute");

                             // In version 1.2 a constructor-based function is called as
                             // execute(pObj), and its field is named after the class identifier's
                             // name rather than the method string.
                             argumentArray = new Expression[1];

                            argumentArray[0] = new ConvertExpression(0, Type.tObject, new IdentifierExpression(0, Identifier.lookup(pObj)));

                            executeC = id.getName().toString();
                        }

                        Identifier fieldId = addFunctionField(executeC, id, argumentArrayForConstructor);

                        // A runtime function used inside an address function is passed as its
                        // field reference, cast to its class, and is also left out of the
                        // functions array.
                        if (((constructorCall == true) && (isNestedAddressFunctions()))) {
                            // a runtime function inside an address function is passed as the field itself

                            result = new ConvertExpression(0, Type.tClass(id), new IdentifierExpression(0, Identifier.lookup(fieldId.toString())));

                            functionArrayList.remove(functionArrayList.size() - 1);
                        } else {

                             result = methodCall(id, methodId, new IdentifierExpression(0, fieldId), argumentArray);
                        }
                    }
                }
            }

            // Functions returning a double array get an explicit cast to double[]

            if ((argList.size() > 0) && (((String) argList.get(0)).indexOf("[D") == 0)) {
                result = new ConvertExpression(0, Type.tArray(Type.tDouble), result);
            }

            formulaExpressionStateMachine.updateFunctionStateWithEqualWeightParameters(formulaNumberOfParameters, true, functionName);

            // For special model 128, the state on top of the stack is replaced by state 6.
            if (currentFunctionTable.whichSpecialModel(functionName) == 128) {
                popFormulaExpressionState();
                pushFormulaExpressionState(6);
            }
        }

        return result;
    }

    /**
     * The checks run in order: an expression that is already double is returned, a non-null
     * constant is folded, a non-constant String gets a Double.parseDouble call, a type matched by
     * inMask(254) is cast, and anything else throws. For example, the constant string "3.5" folds
     * to 3.5, while a non-numeric constant string throws NumberFormatException at compile time.
     */
    private final Expression convertToDouble(Expression e) throws RecognitionException, NumberFormatException {
        Type type = e.getType();

        if (type == Type.tDouble) {
            return e;
        }

        if (e.isConstant() && e.isNonNull()) {
            // A non-string constant is read through Number, so its value must be a Number
            // instance.
            double d = (type == Type.tString ? Double.parseDouble((String) e.getValue()) : ((Number) e.getValue()).doubleValue());

            return new DoubleExpression(0, d);
        }
        if (type == Type.tString) {
            Expression[] expr = {e};

            return methodCall(idJavaLangDouble, Identifier.lookup("parseDouble"), new IdentifierExpression(0, idJavaLangDouble), expr);
        }
        if (type.inMask(254)) {
            return new ConvertExpression(0, Type.tDouble, e);
        }
        throw new RecognitionException("don't know how to convert from " + type.getTypeSignature() + " to " + Type.tDouble);
    }

    /**
     * Same sequence as convertToDouble, but it calls Float.parseFloat for non-constant strings and
     * folds constants to float. For example, the double constant 0.1 becomes 0.1f.
     */
    private final Expression convertToFloat(Expression e) throws RecognitionException {
        Type type = e.getType();

        if (type == Type.tFloat) {
            return e;
        }

        if (e.isConstant() && e.isNonNull()) {
            float f = (type == Type.tString ? Float.parseFloat((String) e.getValue()) : ((Number) e.getValue()).floatValue());

            return new FloatExpression(0, f);
        }
        if (type == Type.tString) {
            Expression[] expr = {e};

            return methodCall(idJavaLangFloat, Identifier.lookup("parseFloat"), new IdentifierExpression(0, idJavaLangFloat), expr);
        }
        if (type.inMask(254)) {
            return new ConvertExpression(0, Type.tFloat, e);
        }
        throw new RecognitionException("don't know how to convert from " + type.getTypeSignature() + " to " + Type.tFloat);
    }

    /**
     * Folding uses intValue, which truncates toward zero. For example, the constants 2.9 and -2.9
     * become 2 and -2; a constant string such as "2.9" throws NumberFormatException.
     */
    private final Expression convertToInt(Expression e) throws RecognitionException, NumberFormatException {
        Type type = e.getType();

        if (type == Type.tInt) {
            return e;
        }

        if (e.isConstant() && e.isNonNull()) {
            int i = (type == Type.tString ? Integer.parseInt((String) e.getValue()) : ((Number) e.getValue()).intValue());

            return new IntExpression(0, i);
        }

        if (type == Type.tString) {
            Expression[] expr = {e};

            return methodCall(idJavaLangInteger, Identifier.lookup("parseInt"), new IdentifierExpression(0, idJavaLangInteger), expr);
        }

        if (type.inMask(254)) {
            return new ConvertExpression(0, Type.tInt, e);
        }
        throw new RecognitionException("don't know how to convert from " + type.getTypeSignature() + " to " + Type.tInt);
    }

    /**
     * Constants are read as int and then narrowed to short, so out-of-range values wrap. For
     * example, 70000 becomes 4464, which is 70000 minus 65536.
     */
    private final Expression convertToShort(Expression e) throws RecognitionException, NumberFormatException {
        Type type = e.getType();
        if (type == Type.tShort) {
            return e;
        }
        if (e.isConstant() && e.isNonNull()) {
            int i = (type == Type.tString ? Integer.parseInt((String) e.getValue()) : ((Number) e.getValue()).intValue());
            return new ShortExpression(0, (short) i);
        }
        if (type == Type.tString) {
            Expression[] expr = {e};
            return methodCall(idJavaLangInteger, Identifier.lookup("parseShort"), new IdentifierExpression(0, idJavaLangInteger), expr);
        }
        if (type.inMask(254)) {
            return new ConvertExpression(0, Type.tShort, e);
        }
        throw new RecognitionException("don't know how to convert from " + type.getTypeSignature() + " to " + Type.tShort);
    }

    /**
     * A constant string folds through Boolean.valueOf, so only a case-insensitive "true" gives
     * true. Numeric constants are truncated by intValue before the zero test, so 0.5 folds to
     * false. Non-constant values matched by the mask are compiled as (int) x != 0, which truncates
     * the same way at run time.
     */
    private final Expression convertToBoolean(Expression e) throws RecognitionException {
        Type type = e.getType();
        if (type == Type.tBoolean) {
            return e;
        }
        if (e.isConstant() && e.isNonNull()) {
            boolean b = (type == Type.tString ? Boolean.valueOf((String) e.getValue()).booleanValue() : ((Number) e.getValue()).intValue() == 0 ? false : true);
            return new BooleanExpression(0, b);
        }
        // Unlike the other converters, the mask test comes before the String test here; a
        // non-constant string reaches the valueOf and booleanValue chain only when the mask does
        // not match it.
        if (type.inMask(254)) {
            ConvertExpression ce = new ConvertExpression(0, Type.tInt, e);
            return new NotEqualExpression(0, ce, new IntExpression(0, 0));
        }
        if (type == Type.tString) {
            Expression[] expr = {e};
            Expression ce = methodCall(idJavaLangBoolean, Identifier.lookup("valueOf"), new IdentifierExpression(0, idJavaLangBoolean), expr);
            return methodCall(idJavaLangBoolean, Identifier.lookup("booleanValue"), ce, emptyExpressionArray);
        }
        throw new RecognitionException("don't know how to convert from " + type.getTypeSignature() + " to " + Type.tBoolean);
    }

    /**
     * A constant folds to its value's toString, so the double constant 2 becomes "2.0". Types
     * matched by inMask(1792) get a virtual toString call. double, int, float and boolean get the
     * wrapper's static toString(x). Every other type throws RecognitionException.
     */
    private final Expression convertToString(Expression e) throws RecognitionException {
        Type type = e.getType();
        if (type == Type.tString) {
            return e;
        }

        if (e.isConstant() && e.isNonNull()) {
            String s = e.getValue().toString();

            return new StringExpression(0, s);
        }

        Identifier id;

        if (type.inMask(1792)) {
            return methodCall(idJavaLangObject, Identifier.lookup("toString"), e, emptyExpressionArray);
        }
        if (type == Type.tDouble) {
            id = idJavaLangDouble;
        } else if (type == Type.tInt) {
            id = idJavaLangInteger;
        } else if (type == Type.tFloat) {
            id = idJavaLangFloat;
        } else if (type == Type.tBoolean) {
            id = idJavaLangBoolean;
        } else {
            throw new RecognitionException("don't know how to convert from " + type.getTypeSignature() + " to " + Type.tString);
        }

        Expression[] expr = {e};

        Expression ce = methodCall(id, Identifier.lookup("toString"), new IdentifierExpression(0, id), expr);

        return ce;
    }

    /**
     * Values matched by inMask(1792) pass through unchanged; all others become their string form,
     * so a numeric result bound to an Object parameter arrives as a String.
     */
    private final Expression convertToObject(Expression e) throws RecognitionException {
        Type type = e.getType();

        if (type.inMask(1792)) {
            return e;
        }

        return convertToString(e);
    }

    private final Expression convertToClass(String className, Expression e) throws RecognitionException {
        Type type = e.getType();

        if (type.inMask(1792)) {
            return e;
        }

        return e;
    }

    /**
     * Dispatches on the exact parameter type name from a reflected signature. Names under the
     * tested formulas package prefix pass through convertToClass. Any other name, such as long or
     * java.lang.Double, throws RecognitionException naming both types.
     */
    private final Expression matchedStrongType(String targetParameterType, Expression e) throws RecognitionException {
        if (targetParameterType.equals("java.lang.String")) { return convertToString(e); }
        if (targetParameterType.equals("int")) { return convertToInt(e); }
        if (targetParameterType.equals("short")) { return convertToShort(e); }
        if (targetParameterType.equals("double")) { return convertToDouble(e); }
        if (targetParameterType.equals("float")) { return convertToFloat(e); }
        if (targetParameterType.equals("boolean")) { return convertToBoolean(e); }
        if (targetParameterType.equals("java.lang.Object")) { return convertToObject(e); }
        if (targetParameterType.startsWith("com.ralnoro.solutions.odcs.formulas")) { return convertToClass(targetParameterType, e); }

        throw new RecognitionException("don't know how to convert from " + e.getType().getTypeSignature() + " to " + targetParameterType);
    }

    /**
     * Performs no conversion: it returns expr when its type is acceptable for parameterType and
     * null otherwise. The numeric targets int, long, double and float accept any of those four
     * types, while String and boolean require an exact match. For example, an int then-branch
     * accepts a double else-branch, but a String then-branch rejects it.
     */
    private final Expression matchedWeakType(Type parameterType, Expression expr) {
        Expression result = expr;

        Type expressionType = expr.getType();

        if (parameterType == Type.tString) {
            if (expressionType != Type.tString) {
                result = null;
            }
        } else if (parameterType == Type.tInt) {
            if ((expressionType != Type.tDouble) && (expressionType != Type.tInt) && (expressionType != Type.tLong) && (expressionType != Type.tFloat)) {
                result = null;
            }
        } else if (parameterType == Type.tLong) {
            if ((expressionType != Type.tDouble) && (expressionType != Type.tInt) && (expressionType != Type.tLong) && (expressionType != Type.tFloat)) {
                result = null;
            }
        } else if (parameterType == Type.tDouble) {
            if ((expressionType != Type.tDouble) && (expressionType != Type.tInt) && (expressionType != Type.tLong) && (expressionType != Type.tFloat)) {
                result = null;
            }
        } else if (parameterType == Type.tFloat) {
            if ((expressionType != Type.tDouble) && (expressionType != Type.tInt) && (expressionType != Type.tLong) && (expressionType != Type.tFloat)) {
                result = null;
            }
        } else if (parameterType == Type.tBoolean) {
            if (expressionType != Type.tBoolean) {
                result = null;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Scans the signatures in order and stops at the first one whose parameters accept every
     * formula argument, returning a list with that one signature or an empty list. Only as many
     * parameters as there are arguments are checked, since the lookup already filtered by count.
     */
    private final ArrayList whichFunction(ArrayList signatures, FormulaExpression currentArgument, boolean constructorCall) {
       ArrayList returnArgumentList = new ArrayList();

       int size = signatures.size();

       int foundIndex = -1;
       int i = 0;
       int threadElementParameterForV12 = -1;
       String targetParameterType;

        while ((i < size) && (foundIndex == -1)) {
            MethodInfo mi = (MethodInfo) signatures.get(i);

            ArrayList argList = mi.getArgList();

            // for constructor call there is no leading parameter, so use -1.
            // For Functions, the first parameter is formulaOperand for legacy

            threadElementParameterForV12 = constructorCall ? -1 : (legacy ? 1 : 0);

            FormulaExpression argument = currentArgument;
            int signatureParameter = 0;
            boolean methodArgBad = false;

            while (argument != null && !methodArgBad) {
                // the first signature entry is the return type

                targetParameterType = (String) argList.get(threadElementParameterForV12 + signatureParameter + 1);

                Expression expr = argument.e1;
                Expression[] exprArray = argument.e1Array;
                Expression[] edgeArray = argument.e2Array;
                boolean typeExpression = argument.isArray;
                boolean untypedExpressionArray = false;

                if (!typeExpression) {
                    untypedExpressionArray = (expr instanceof NewArrayExpression);
                }

                // For an array argument the type comes from the first element, or from the edge
                // array when there is one. Only String, int and java.lang.Double targets are
                // checked; any other target accepts the array.
                if (typeExpression) {
                   Type expressionType = null;

                   if (edgeArray == null) {
                       expressionType = exprArray[0].getType();
                   } else {
                       expressionType = edgeArray[signatureParameter + 1].getType();
                   }

                   // indexOf returns -1 when the type signature has no [, so any value above -1
                   // means the element type is itself an array and fails the scalar target.
                   int numberOfBrackets = expressionType.getTypeSignature().indexOf("[");

                   if (targetParameterType.equals("java.lang.String")) {
                       if (expressionType != null) {
                           if ((expressionType != Type.tString) || (numberOfBrackets > -1)) {
                                methodArgBad = true;
                           }
                       }
                   } else if (targetParameterType.equals("int")) {
                       if (expressionType != null) {
                           if ((expressionType != Type.tInt) || (numberOfBrackets > -1)) {
                                methodArgBad = true;
                           }
                       }
                   } else if (targetParameterType.equals("java.lang.Double")) {
                       if (expressionType != null) {
                           if ((expressionType != Type.tDouble) || (numberOfBrackets > -1)) {
                                methodArgBad = true;
                           }
                       }
                   }
                } else {
                   // Scalar matching is strict. int needs int, so 2.0 is rejected. short accepts
                   // int or short. A class under the tested prefix rejects String, double, int and
                   // float. Every other target name needs a double expression.
                   Type expressionParameterType = expr.getType();

                   // We must match the types. Integral types will match integral types and doubles will match doubles

                   if (!untypedExpressionArray) {
                       if (targetParameterType.equals("java.lang.String")) {
                           if (expressionParameterType != Type.tString) {
                                methodArgBad = true;
                           }

                       } else if (targetParameterType.equals("int")) {
                           if (expressionParameterType != Type.tInt) {
                                methodArgBad = true;
                           }
                       } else if (targetParameterType.equals("short")) {
                           if ((expressionParameterType != Type.tInt) && (expressionParameterType != Type.tShort)) {
                                methodArgBad = true;
                           }
                       } else if (targetParameterType.startsWith("com.ralnoro.solutions.odcs.formulas")) {
                           // a string or numeric parameter doesn't match
                           if ((expressionParameterType == Type.tString) ||
                                   (expressionParameterType == Type.tDouble) ||
                                   (expressionParameterType == Type.tInt) ||
                                   (expressionParameterType == Type.tFloat)) {
                               methodArgBad = true;
                           }
                       } else if (expressionParameterType != Type.tDouble) {
                            methodArgBad = true;
                       }
                   } else {
                       // an untyped array matches only an array parameter
                       if (!targetParameterType.startsWith("[")) {
                            methodArgBad = true;
                       }
                   }
               }

               signatureParameter++;

               argument = argument.next;
            }

            if (!methodArgBad) {
                foundIndex = i;
            }

            i++;
        }

        if (foundIndex > -1) {
            returnArgumentList.add(signatures.get(foundIndex));
        }

        return returnArgumentList;
    }

    /**
     * Handles indexc, verify and translate, which need at least two arguments. For indexc and
     * verify, the later arguments are folded through indexc2 or verify2, starting from an empty
     * string, and the original method is then applied to the first argument and that result. For
     * example, indexc(s, "a", "b") becomes indexc(s, indexc2(indexc2("", "a"), "b")).
     */
    private final Expression stringVariant(AST functionNameFastNode, String functionName, Identifier id, Identifier methodId) throws RecognitionException {
        FormulaFast functionNameFastElement = (FormulaFast) functionNameFastNode;
        Expression result = null;
        Identifier originalMethodId = methodId;
        if (functionNameFastElement.o instanceof FormulaExpression) {
            FormulaExpression argument = (FormulaExpression) functionNameFastElement.o;
            Expression result_expr = new StringExpression(0, "");
            Expression[] expr;

            // Validate there are at least 2 parameters
            FormulaExpression firstArg = argument;
            argument = argument.next;

            if (argument == null) {
                formulaError(1, 2, "semantic.lessparameters.fmt.fmt.txt", functionName, null, null, null);
            }

            int numberOfParameters = 0;

            while (argument != null) {
                numberOfParameters++;

                // An argument typed String[], or one whose e1 and e2 are the same object, is cast
                // to String[] instead of being converted to String.
                boolean a = (argument.e1.getType() == Type.tArray(Type.tString));

                if (functionName.equals("indexc") || functionName.equals("verify")) {
                    expr = new Expression[2];
                    expr[0] = result_expr;

                    if (((argument.e2 != null) && (argument.e1 == argument.e2)) || (a == true)) {
                        expr[1] = new ConvertExpression(0, Type.tArray(Type.tString), argument.e1);
                    } else {
                        expr[1] = convertToString(argument.e1);
                    }
                    if (functionName.equals("indexc")) {
                        methodId = Identifier.lookup("indexc2");
                    } else if (functionName.equals("verify")) {
                        methodId = Identifier.lookup("verify2");
                    }
                    result_expr = methodCall(id, methodId, new IdentifierExpression(0, id), expr);
                } else if (functionName.equals("translate")) {
                    expr = new Expression[3];
                    expr[0] = convertToString(firstArg.e1);

                    if (((argument.e2 != null) && (argument.e1 == argument.e2)) || (a == true)) {
                        expr[1] = new ConvertExpression(0, Type.tArray(Type.tString), argument.e1);
                    } else {
                        expr[1] = convertToString(argument.e1);
                    }

                    argument = argument.next;

                    if (argument == null) {
                        formulaError(1, 2, "semantic.lessparameters.fmt.txt", functionName, null, null, null);
                    }

                    if (((argument.e2 != null) && (argument.e1 == argument.e2)) || (a == true)) {
                        expr[2] = new ConvertExpression(0, Type.tArray(Type.tString), argument.e1);
                    } else {
                        expr[2] = convertToString(argument.e1);
                    }

                    result_expr = methodCall(id, methodId, new IdentifierExpression(0, id), expr);
                }

                argument = argument.next;
            }

            result = result_expr;

            if (functionName.equals("indexc") || functionName.equals("verify")) {
                expr = new Expression[2];
                expr[0] = new ConvertExpression(0, Type.tString, firstArg.e1);
                expr[1] = new ConvertExpression(0, Type.tString, result);
                result = methodCall(id, originalMethodId, new IdentifierExpression(0, id), expr);
            }

            formulaExpressionStateMachine.updateFunctionStateWithEqualWeightParameters(numberOfParameters, true, functionName);

            return result;
        }

        return null;
    }

    /**
     * The macro name node must be %GACCT or %GACCTC in any case; any other name is reported
     * through unsupported. The call passes the operand first and each argument cast to String, so
     * two arguments give an array of length 3.
     */
    protected final Expression macroLookUp(AST macroFastNode, AST macroNameFastNode, String macroName) throws RecognitionException {
        FormulaFast macroFastElement = (FormulaFast) macroFastNode;

        FormulaFast macroNameFastElement = (FormulaFast) macroNameFastNode;

        String tempMacroName = null;

        if (macroNameFastElement != null) {
            tempMacroName = macroNameFastElement.toString();
            tempMacroName = tempMacroName.toUpperCase();
            if (!(tempMacroName.equals("%GACCT") || tempMacroName.equals("%GACCTC"))) {
                return unsupported(macroNameFastElement.toString());
            }
        }

        Expression result = null;

        FunctionDefinition fd = systemFunctionTable.getFunction(macroName);

        Identifier id = Identifier.lookup(fd.getClazz());

        Identifier methodId = Identifier.lookup(fd.getMethod());

        if (macroFastElement.o instanceof FormulaExpression) {
            FormulaExpression argument = (FormulaExpression) macroFastElement.o;

            int numberOfParameters = 0;

            while (argument != null) {
                numberOfParameters++;

                argument = argument.next;
            }

            Expression[] argumentArray = new Expression[numberOfParameters + 1];

            // First parameter is operand

            IdentifierExpression operandElementExpr = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

            argumentArray[0] = new ConvertExpression(0, Type.tClass(idOperand), operandElementExpr);

            argument = ((FormulaExpression) macroFastElement.o);

            // Fill the values
            int nextAvailParm = 1;

            while (argument != null) {
                argumentArray[nextAvailParm] = new ConvertExpression(0, Type.tString, argument.e1);

                argument = argument.next;
                nextAvailParm++;
            }

            result = methodCall(id, methodId, new IdentifierExpression(0, id), argumentArray);
        }

        return result;
    }

    /**
     * if takes exactly three arguments; fewer or more are errors. The condition is converted to
     * boolean, and the else branch must weakly match the then branch's type. The result is cast to
     * the then branch's type, with int widened to double. For example, if(x > 0, 0, y) sets
     * zeroThen because the then branch is the constant 0.
     */
    private final Expression ifExpr(AST functionNameFastNode, String functionName) throws RecognitionException {
        FormulaFast functionNameFastElement = (FormulaFast) functionNameFastNode;

        FormulaExpression argument = (FormulaExpression) functionNameFastElement.o;

        Expression result = null;

        if (argument == null) {
            formulaError(1, 2, "semantic.lessparameters.fmt.txt", functionName, null, null, null);
        }

        Expression expression1 = argument.e1;
        boolean zeroThen = false;

        argument = argument.next;

        if (argument == null) {
            formulaError(1, 2, "semantic.lessparameters.fmt.txt", functionName, null, null, null);
        }

        Expression expression2 = argument.e1;

        if (isItZeroConstant(expression2)) {
            zeroThen = true;
        }

        argument = argument.next;

        if (argument == null) {
            formulaError(1, 2, "semantic.lessparameters.fmt.txt", functionName, null, null, null);
        }

        Expression expression3 = argument.e1;

        if (argument.next != null) {
            formulaError(1, 2, "semantic.overparameters.fmt.txt", functionName, null, null, null);
        }

        Expression condition = convertToBoolean(expression1);

        Type type1 = expression2.getType();

        Expression expression5 = matchedWeakType(type1, expression3);

        if (expression5 == null) {
            Message message = new Message(RB.getResources(), RB_KEY + "semantic.ifTypeMismatched.fmt.txt", functionName);

            throw new RecognitionException(message.toString());
        }

        boolean zeroElse = false;

        if (isItZeroConstant(expression5)) {
            zeroElse = true;
        }

        // hasIf becomes true only once every argument check has passed, and genHostFacts later
        // reports it through hasIf() when the base class asks for it.
        hasIf = true;
        ConditionalExpression ce = new ConditionalExpression(0, condition, expression2, expression5);

        // The type of the conditional should be the type of expression2

        if (type1 == Type.tInt) {
            // must be a double
            type1 = Type.tDouble;

        }

        result = new ConvertExpression(0, type1, ce);

        formulaExpressionStateMachine.updateIFFunctionState(2, zeroThen, zeroElse);

        return result;
    }

    /**
     * Recursive: the arguments are read as condition, value, then the rest. nestif(c1, v1, c2, v2)
     * becomes c1 ? v1 : (c2 ? v2 : NaN) for numeric values. A condition that is not boolean is
     * compiled as cond != 0.0. The depth passed to the state machine is 1 for the innermost level
     * and 2 for any level that recursed.
     */
    private final Expression nestIfExpr(FormulaExpression argument, String functionName) throws TokenStreamException, RecognitionException {
        if (argument == null) {
            formulaError(1, 2, "semantic.lessparameters.fmt.txt", functionName, null, null, null);
        }

        Expression expression1 = argument.e1;

        argument = argument.next;

        if (argument == null) {
            formulaError(1, 2, "semantic.lessparameters.fmt.txt", functionName, null, null, null);
        }

        Expression expression2 = argument.e1;

        boolean isItZeroConstant = false;

        if (isItZeroConstant(expression2)) {
            isItZeroConstant = true;
        }

        Type type1 = expression2.getType();

        int ifDepthLevel = 1;

        Expression expression5 = null;

        if (expression1.getType() != Type.tBoolean) {
            expression1 = new NotEqualExpression(0, expression1, new DoubleExpression(0, 0.0D));
        }

        argument = argument.next;

        // With no further arguments the else branch is fabricated: NaN for double, int and float
        // values, "" for strings and false for booleans.
        if (argument == null) {
            // there are no more parameters, so fabricate a NaN for numbers, an empty string
            // for character strings and false for booleans

            if ((type1 == Type.tDouble) || (type1 == Type.tInt) || (type1 == Type.tFloat)) {
                expression5 = new DoubleExpression(0, Double.NaN);
            } else if (type1 == Type.tString) {
                expression5 = new StringExpression(0, "");
            } else if (type1 == Type.tBoolean) {
                expression5 = new BooleanExpression(0, false);

            }
        } else {
            // Generate nestedIfExpression for the remaining parameters.

            expression5 = nestIfExpr(argument, functionName);

            ifDepthLevel = 2;
        }

        boolean isItZeroConstant2 = false;

        if (isItZeroConstant(expression5)) {
            isItZeroConstant2 = true;
        }

        // The zero test reads the else branch before the weak type match, so a fabricated NaN is
        // not zero and "" is never tested as a number.
        expression5 = matchedWeakType(type1, expression5);

        if (expression5 == null) {
            formulaError(1, 2, "semantic.nestIfTypeMismatched.fmt.txt", functionName, null, null, null);
        }

        hasIf = true;
        ConditionalExpression ce = new ConditionalExpression(0, expression1, expression2, expression5);

        // The type of the conditional should be the type of expression2

        if (type1 == Type.tInt) {
            // must be a double
            type1 = Type.tDouble;
        }

        Expression finalExpression = new ConvertExpression(0, type1, ce);

        formulaExpressionStateMachine.updateIFFunctionState(ifDepthLevel, isItZeroConstant, isItZeroConstant2);

        return finalExpression;
    }

    /**
     * Uses the system table's pow definition. Each operand that is not already double is wrapped
     * in a cast to double. Version 1.0 calls pow through the class; the other versions call it on
     * a new function field, so every power operator adds one field.
     */
    protected final Expression power(AST expressionNode1, AST expressionNode2) throws RecognitionException {
        FormulaFast expr1ElementNode = (FormulaFast) expressionNode1;

        FormulaFast expr2ElementNode = (FormulaFast) expressionNode2;

        Expression result = null;

        if ((expr1ElementNode.o instanceof Expression) && (expr2ElementNode.o instanceof Expression)) {
            FunctionDefinition fd = systemFunctionTable.getFunction("pow");

            Identifier id = Identifier.lookup(fd.getClazz());

            Identifier methodId = Identifier.lookup(fd.getMethod());

            Expression expression1 = (Expression) expr1ElementNode.o;

            Expression expression2 = (Expression) expr2ElementNode.o;

            Expression[] expressionArray = new Expression[2];

            // pow must receive double parameters

            if (expression1.getType() != Type.tDouble) {
                expression1 = new ConvertExpression(0, Type.tDouble, expression1);
            }

            if (expression2.getType() != Type.tDouble) {
                expression2 = new ConvertExpression(0, Type.tDouble, expression2);
            }

            expressionArray[0] = expression1;

            expressionArray[1] = expression2;

            if (legacy) {
                result = methodCall(id, methodId, new IdentifierExpression(0, id), expressionArray);
            } else {
                Identifier fieldId = addFunctionField(fd.getMethod(), id, emptyExpressionArray);

                result = methodCall(id, methodId, new IdentifierExpression(0, fieldId), expressionArray);
            }
        }

        return result;
    }

    protected final Expression unaryExpr(AST unaryExpressionNode, AST unaryOperatorNode) throws RecognitionException {
        FormulaFast unaryExpressionElement = (FormulaFast) unaryExpressionNode;

        Expression result = null;

        if (unaryExpressionElement.o instanceof Expression) {
            FormulaFast unaryOperatorElement = (FormulaFast) unaryOperatorNode;

            int psop = unaryOperatorElement.getType();

            // Operator code 28 builds a logical not and 52 builds a negation; code 52 is also
            // subtraction in binOpBody, so the unary and binary minus share it. Any other code
            // throws RecognitionException.
            switch (psop) {
            case 28:
                result = new NotExpression(0, (Expression) unaryExpressionElement.o);
                break;
            case 52:
                result = new NegativeExpression(0, (Expression) unaryExpressionElement.o);
                break;
            default:
                throw new RecognitionException(psop + " is not a recognized operator");
            }
        }

        return result;
    }

    /**
     * Maps each comparison code to its negation: 61 and 29 swap equal and not-equal, 30 and 33
     * swap less and greater-or-equal, and 31 and 32 swap less-or-equal and greater, as relop
     * builds them. An unknown code gives -1, which relop then rejects.
     */
    private final int swapOp(int op) {
        int newOp = -1;

        switch (op) {
        case 61:
            newOp = 29;
        break;
        case 29:
            newOp = 61;
        break;
        case 30:
            newOp = 33;
        break;
        case 31:
            newOp = 32;
        break;
        case 32:
            newOp = 31;
        break;
        case 33:
            newOp = 30;
        break;
        }

        return newOp;
    }

    /**
     * When a not node is present, the operator is replaced by its negation instead of wrapping the
     * result, so not (a < b) compiles as a >= b. For equality and inequality, if either node has
     * token type 16, both sides are cast to String and compared with equals; otherwise the
     * primitive comparison is used. Every comparison updates the state machine with -1.
     */
    protected final Expression relop(AST leftExpressionNode, AST rightExpressionNode, AST relOperatorNode, AST notFunctionNode) throws TokenStreamException, RecognitionException {
        FormulaFast leftExprElement = (FormulaFast) leftExpressionNode;

        FormulaFast rightExprElement = (FormulaFast) rightExpressionNode;

        Expression result = null;

        if ((leftExprElement.o instanceof Expression) && (rightExprElement.o instanceof Expression)) {
            FormulaFast operatorElement = (FormulaFast) relOperatorNode;
            FormulaFast notFunctionElement = (FormulaFast) notFunctionNode;
            int psop = operatorElement.getType();
            Expression expr1 = (Expression) leftExprElement.o;
            Expression expr2 = (Expression) rightExprElement.o;

            int type1 = leftExprElement.getType();
            int type2 = rightExprElement.getType();
            Expression expr3;
            Expression[] expr = new Expression[1];

            if (notFunctionElement != null) {
                // swap the relational operator to negate its effect
                psop = swapOp(psop);
            }

            switch (psop) {
            case 30:
                 result = new LessExpression(0, expr1, expr2);
                break;
            case 31:
                result = new LessOrEqualExpression(0, expr1, expr2);
                break;
            case 32:
                result = new GreaterExpression(0, expr1, expr2);
                break;
            case 33:
                result = new GreaterOrEqualExpression(0, expr1, expr2);
                break;
            case 61:
                if ((type1 == 16) || (type2 == 16)) {
                    // strings are compared with equals

                    Identifier methodId = Identifier.lookup("equals");

                    expr[0] = new ConvertExpression(0, Type.tString, expr2);
                    expr3 = new ConvertExpression(0, Type.tString, expr1);

                    result = methodCall(idJavaLangString, methodId, expr3, expr);
                } else {
                    result = new EqualExpression(0, expr1, expr2);
                }
                break;
            case 29:
                if ((type1 == 16) || (type2 == 16)) {
                    // strings are compared with equals

                    Identifier methodId = Identifier.lookup("equals");

                    expr[0] = new ConvertExpression(0, Type.tString, expr2);
                    expr3 = new ConvertExpression(0, Type.tString, expr1);

                    expr3 = methodCall(idJavaLangString, methodId, expr3, expr);

                    result = new NotExpression(0, expr3);
                } else {
                    result = new NotEqualExpression(0, expr1, expr2);
                }
                break;
            default:
                throw new RecognitionException(psop + " is not a recognized operator");
            }

            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(-1);
            } catch (FormulaExpressionInvalidStateMachineException e) {
                // A state machine rejection is reported as a TokenStreamException without a
                // message.
                throw new TokenStreamException();
            }
        }

        return result;
    }

    /**
     * An expression typed StringBuffer gets a toString call appended; any other expression is
     * returned as it is.
     */
    protected final Expression checkConcat(AST fastNode) throws RecognitionException {
        FormulaFast nodeElement = (FormulaFast) fastNode;

        Expression result = null;

        if (nodeElement.o instanceof Expression) {
            Identifier id = Constants.idJavaLangStringBuffer;

            Type type = Type.tClass(id);

            result = (Expression) nodeElement.o;

            if (result.getType() == type) {
                Identifier idToString = Constants.idToString;

                result = methodCall(id, idToString, result, emptyExpressionArray);
            }
        }

        return result;
    }

    /**
     * Lets the compiler environment choose the overload for the given argument types. When no
     * method matches, the message lists those type signatures, comma separated. ClassNotFound and
     * AmbiguousMember become RecognitionException, keeping the original as the cause.
     */
    private final MemberDefinition getMethod(Identifier clsName, Identifier methodName, Type[] argumentTypes) throws RecognitionException {
        try {
            ClassDefinition cls = cg.getEnv().getClassDefinition(clsName);

            MemberDefinition md = cls.matchMethod(cg.getEnv(), cls, methodName, argumentTypes);

            if (md == null) {
                StringBuffer sb = new StringBuffer();

                for (int i = 0; i < argumentTypes.length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    sb.append(argumentTypes[i].getTypeSignature());
                }

                throw new RecognitionException("the method \"" + methodName + "\"(" + sb + ") couldn't be found in class \"" + clsName + "\"");
            }

            return md;
        } catch (ClassNotFound cnf) {
            throw (RecognitionException) new RecognitionException(cnf.getMessage()).initCause(cnf);
        } catch (AmbiguousMember e) {
            throw (RecognitionException) new RecognitionException(e.getMessage()).initCause(e);
        }
    }

    /**
     * Resolves a constructor by argument types only. methodName appears only in the error message,
     * and the accessor passed to matchAnonConstructor is null.
     */
    private final MemberDefinition getConstructor(Identifier clsName, Identifier methodName, Type[] argumentTypes) throws RecognitionException {
        try {
            ClassDefinition cls = cg.getEnv().getClassDefinition(clsName);

            MemberDefinition md = cls.matchAnonConstructor(cg.getEnv(), null, argumentTypes);

            if (md == null) {
                StringBuffer sb = new StringBuffer();

                for (int i = 0; i < argumentTypes.length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    sb.append(argumentTypes[i].getTypeSignature());
                }

                throw new RecognitionException("the constructor \"" + methodName + "\"(" + sb + ") couldn't be found in class \"" + clsName + "\"");
            }

            return md;
        } catch (ClassNotFound cnf) {
            throw (RecognitionException) new RecognitionException(cnf.getMessage()).initCause(cnf);
        } catch (AmbiguousMember e) {
            throw (RecognitionException) new RecognitionException(e.getMessage()).initCause(e);
        }
    }

    /**
     * The argument types are read from the argument expressions, so any conversions must already
     * be applied. The method name decides the node class, ignoring case: prateff gives a
     * FormulaPRateMethodExpression, and virtualchild and exclude give a
     * FormulaSpecialMethodExpression. setDistributiveAddressing and the address code test for
     * these classes.
     */
    private final Expression methodCall(Identifier clsName, Identifier methodName, Expression target, Expression[] arguments) throws RecognitionException {
        Type[] argumentTypes = new Type[arguments.length];

        for (int i = 0; i < arguments.length; i++) {
            argumentTypes[i] = arguments[i].getType();
        }

        MemberDefinition md = getMethod(clsName, methodName, argumentTypes);

        Expression me = null;

        if (methodName.toString().equalsIgnoreCase("prateff")) {
            me = new FormulaPRateMethodExpression(0, target, md, arguments);
        } else if (methodName.toString().equalsIgnoreCase("virtualchild")) {
            me = new FormulaSpecialMethodExpression(0, methodName, target, md, arguments);
        } else if (methodName.toString().equalsIgnoreCase("exclude")) {
            me = new FormulaSpecialMethodExpression(0, methodName, target, md, arguments);
        } else {
            me = new MethodExpression(0, target, md, arguments);
        }

        return me;
    }

    /**
     * The constructor is wrapped in a FormulaSpecialMethodExpression named after the formula
     * function. That lets dim and genV12RelativeAddress later recover the function name through
     * getFunction.
     */
    private final Expression constructorCall(Identifier clsName, Identifier methodName, String functionName, Expression target, Expression[] arguments) throws RecognitionException {
        Type[] argumentTypes = new Type[arguments.length];

        for (int i = 0; i < arguments.length; i++) {
            argumentTypes[i] = arguments[i].getType();
        }

        MemberDefinition md1 = getConstructor(clsName, methodName, argumentTypes);

        // The constructor call is carried in a FormulaSpecialMethodExpression named after the function

        Identifier functionNameExpression = Identifier.lookup(functionName);

        Expression me1 = new FormulaSpecialMethodExpression(0, functionNameExpression, target, md1, arguments);

        return me1;
    }

    /**
     * Picks the getter on the operand. A symbol the callback knows decides numeric or string
     * itself, while an unknown symbol is numeric only when isSymbolName is true and otherwise
     * boolean, since stringValue stays false. For example, an unknown name with isSymbolName false
     * compiles as (boolean) operand.getSymbolValueB(name). The symbol is also recorded as an
     * operand, and state 1 is pushed.
     */
    protected final Expression symbol(AST nameNode, boolean isSymbolName) throws RecognitionException {
        String identifierName = ((FormulaFast) nameNode).toString();

        boolean validSymbol = callBackInterface.isValidSymbol(identifierName);

        boolean numericValue = isSymbolName;

        boolean stringValue = false;

        // A known symbol decides its own type, otherwise the passed flag is used

        if (validSymbol) {
            numericValue = callBackInterface.isNumeric(identifierName);
        }

        Identifier methodId;

        if (numericValue == true) {
            methodId = Identifier.lookup("getSymbolValueN");
        } else {
            if (validSymbol) {
                stringValue = callBackInterface.isString(identifierName);
            }

            if (stringValue == true) {
                methodId = Identifier.lookup("getSymbolValueC");
            } else {
                methodId = Identifier.lookup("getSymbolValueB");
            }
        }

        Expression methodCallExpression;
        IdentifierExpression operandElementExpr = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

        Expression[] expressionArray = new Expression[1];

        expressionArray[0] = new StringExpression(0, identifierName);

        methodCallExpression = methodCall(idOperand, methodId, operandElementExpr, expressionArray);

        if (numericValue) {
            methodCallExpression = new ConvertExpression(0, Type.tDouble, methodCallExpression);
        } else if (stringValue) {
            methodCallExpression = new ConvertExpression(0, Type.tString, methodCallExpression);
        } else {
            methodCallExpression = new ConvertExpression(0, Type.tBoolean, methodCallExpression);
        }

        if (methodCallExpression != null) {
            // A symbol is recorded with null dimension names and its own name as the only element.
            addOperand(null, new String[] {identifierName}, null);
            executeExceptions.add(defaultException);
        }

        pushFormulaExpressionState(1);

        return methodCallExpression;
    }

    /**
     * Every call pushes a descriptor. Address functions, identified by their upper-case name in
     * the address function map, are also pushed on the second stack. popFunction applies the same
     * test, so the two stacks stay aligned as long as each push is matched by one pop.
     */
    protected final Expression pushFunction(String functionName) {
        FormulaFunctionDescriptor fP = new FormulaFunctionDescriptor(functionName, systemFunctionTable, productFunctionTable);

        functionDescriptorStack.push(fP);
        if ((addressFunctionsHashMap != null) && (addressFunctionsHashMap.containsKey(functionName.toUpperCase()))) {
            addressFunctionsStack.push(fP);
        }

        return new StringExpression(0, functionName);
    }

    protected final void popFunction() {
        String functionName = ((FormulaFunctionDescriptor)functionDescriptorStack.peek()).getFunctionName();
        if ((addressFunctionsHashMap != null) && (addressFunctionsHashMap.containsKey(functionName.toUpperCase()))) {
            addressFunctionsStack.pop();
        }
        functionDescriptorStack.pop();
    }

    /**
     * A size above one means this call is nested inside another function call.
     */
    protected boolean isIncorrectNestedFunctions() {
        return (functionDescriptorStack.size() > 1);
    }

    protected boolean isNestedAddressFunctions() {
        return (addressFunctionsStack.size() > 1);
    }

    /**
     * Both sides are converted to String first, then compiled as new
     * StringBuffer().append(left).append(right).toString(). A left side that is still typed
     * StringBuffer is appended to directly instead of starting a new buffer.
     */
    protected final Expression concat(AST expr1, AST expr2) throws RecognitionException {
        FormulaFast expr1ElementNode = (FormulaFast) expr1;
        FormulaFast expr2ElementNode = (FormulaFast) expr2;
        Expression result = null;

        if ((expr1ElementNode.o instanceof Expression) && (expr2ElementNode.o instanceof Expression)) {
            Expression expr3 = convertToString((Expression) expr1ElementNode.o);
            Expression expr4 = convertToString((Expression) expr2ElementNode.o);

            Identifier idJavaLangStringBuffer = Constants.idJavaLangStringBuffer;

            Type type = Type.tClass(idJavaLangStringBuffer);

            Identifier idAppend = Constants.idAppend;

            if (expr3.getType() != type) {
                Expression[] e1 = {expr3};

                expr3 = methodCall(idJavaLangStringBuffer, idAppend, new NewInstanceExpression(0, new TypeExpression(0, type), emptyExpressionArray), e1);
            }

            Expression[] e2 = {expr4};

            Expression e3 = methodCall(idJavaLangStringBuffer, idAppend, expr3, e2);

            Identifier idToString = Constants.idToString;

            result = methodCall(idJavaLangStringBuffer, idToString, e3, emptyExpressionArray);
        }

        return result;
    }

    /**
     * Returns null when either side's o is not an Expression; otherwise binOpBody builds the node.
     */
    protected final Expression binOp(AST leftExpressionNode, AST rightExpressionNode, AST operatorNode) throws TokenStreamException, RecognitionException {
        FormulaFast leftExpressionNodeElement = (FormulaFast) leftExpressionNode;
        FormulaFast rightExpressionNodeElement = (FormulaFast) rightExpressionNode;
        Expression result = null;
        if ((leftExpressionNodeElement.o instanceof Expression) && (rightExpressionNodeElement.o instanceof Expression)) {
            Object leftExpressionNodeObject = leftExpressionNodeElement.o;
            Object rightExpressionNodeObject = rightExpressionNodeElement.o;

            result = binOpBody((Expression) leftExpressionNodeObject, (Expression) rightExpressionNodeObject, operatorNode);
        }
        return result;
    }

    /**
     * Codes 34 and 35 build and/or from the operands as they are, without converting them. Codes
     * 39, 51, 52 and 53 convert both sides to double, update the distributive flags and build
     * multiply, add, subtract or divide. Multiply and divide update the state machine with 1,
     * while the others use 0.
     */
    private final Expression binOpBody(Expression expression1, Expression expression2, AST operatorNode) throws TokenStreamException, RecognitionException {
        Expression result = null;

        Expression expr3 = null;
        Expression expr4 = null;

        int psop = operatorNode.getType();

        switch (psop) {
        case 34:
            result = new AndExpression(0, expression1, expression2);

            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(0);
            } catch (FormulaExpressionInvalidStateMachineException e1) {
                throw new TokenStreamException();
            }

            break;
        case 35:
            result = new OrExpression(0, expression1, expression2);

            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(0);
            } catch (FormulaExpressionInvalidStateMachineException e1) {
                throw new TokenStreamException();
            }

            break;
        case 39:
            expr3 = convertToDouble(expression1);
            expr4 = convertToDouble(expression2);

            setDistributiveAddressing(expr3, expr4, psop);

            result = new MultiplyExpression(0, expr3, expr4);
            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(1);
            } catch (FormulaExpressionInvalidStateMachineException e1) {
                throw new TokenStreamException();
            }
            break;
        case 51:
            expr3 = convertToDouble(expression1);
            expr4 = convertToDouble(expression2);

            setDistributiveAddressing(expr3, expr4, psop);

            result = new AddExpression(0, expr3, expr4);

            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(0);
            } catch (FormulaExpressionInvalidStateMachineException e1) {
                throw new TokenStreamException();
            }

            break;
        case 52:
            expr3 = convertToDouble(expression1);
            expr4 = convertToDouble(expression2);

            setDistributiveAddressing(expr3, expr4, psop);

            result = new SubtractExpression(0, expr3, expr4);

            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(0);
            } catch (FormulaExpressionInvalidStateMachineException e1) {
                throw new TokenStreamException();
            }

            break;
        case 53:
            expr3 = convertToDouble(expression1);
            expr4 = convertToDouble(expression2);

            setDistributiveAddressing(expr3, expr4, psop);

            if (expression1.getType() == Type.tInt) {
                expr3 = new ConvertExpression(0, Type.tDouble, expr3);
            }

            if (expression2.getType() == Type.tInt) {
                expr4 = new ConvertExpression(0, Type.tDouble, expr4);
            }

            result = new DivideExpression(0, expr3, expr4);

            try {
                formulaExpressionStateMachine.updateBinaryOperatorState(1);
            } catch (FormulaExpressionInvalidStateMachineException e1) {
                throw new TokenStreamException();
            }

            break;
        default:
            throw new RecognitionException(psop + " is not a recognized operator");
        }

        return result;
    }

    /**
     * When the option is not yet set, this checks the recorded operands for any null dimension
     * value. On the first one found it latches the option to true, so later calls skip the scan.
     * For example, operand values [Jan, null] make the formula relative.
     */
    private boolean isRelativeAddressing() {
        boolean isRelative = formulaOption.isRelativeAddressing();

        if (!isRelative) {
            int opListSize = operandList.size();

            if (opListSize > 0) {
                boolean found = false;

                for (int i = 0; i < opListSize; i++) {
                    FormulaOperand operand = (FormulaOperand) operandList.get(i);

                    String[] dim = operand.getDimValueArray();

                    for (int j = 0; j < dim.length; j++) {
                        if (dim[j] == null) {
                            found = true;

                            break;
                        }
                    }

                    if (found) {
                        isRelative = true;

                        formulaOption.setRelativeAddressing(true);

                        break;
                    }
                }
            }
        }

        return isRelative;
    }

    /**
     * For add and subtract, two non-constant sides keep distributive addressing when it is
     * allowed. When it is not allowed, they set the semi or semi-relative flag and return early. A
     * constant side clears the distributive and both semi flags and, when operands exist, sets
     * constant absolute or constant relative addressing. The initial-state flag is cleared except
     * on the early returns.
     */
    private void setDistributiveAddressing(Expression e1, Expression e2, int op) {
        boolean isRelative = isRelativeAddressing();

        boolean initialStateOfDistributiveAddressing = formulaOption.getInitialStateOfDistributiveAddressing();

        boolean isDistributive = true;

        // While the initial state is still set, the formula counts as distributive no matter what
        // the current flag says.
        if (!initialStateOfDistributiveAddressing) {
            isDistributive =  formulaOption.isDistributiveAddressing();
        }

        boolean insideFunction = false;

        if (!functionDescriptorStack.empty()) {
            insideFunction = true;
        }

        switch (op) {
        case 51: case 52:
            if ((!e1.isConstant()) && (!e2.isConstant())) {
                if (!isDistributive) {
                    if (!isRelative) {
                        setSemiDistributiveAddressing(true);
                    } else {
                        setSemiRelativeDistributiveAddressing(true);
                    }

                    return;
                } else {
                    formulaOption.setDistributiveAddressing(true);
                }

            } else {
                formulaOption.setDistributiveAddressing(false);

                setSemiDistributiveAddressing(false);
                setSemiRelativeDistributiveAddressing(false);

                if (operandList.size() > 0) {
                    if (!isRelative) {
                        setConstantAbsoluteAddressing(true);

                        setConstantRelativeAddressing(false);
                    } else {
                        setConstantRelativeAddressing(true);

                        setConstantAbsoluteAddressing(false);
                    }
                }

            }
            break;
        case 39: case 53:
            // Multiplying or dividing two method calls turns distributive addressing off. The semi
            // flags are cleared too, unless either side is a prateff call.
            if ((e1 instanceof MethodExpression) && (e2 instanceof MethodExpression)) {
                formulaOption.setDistributiveAddressing(false);

                if (!((e1 instanceof FormulaPRateMethodExpression) || (e2 instanceof FormulaPRateMethodExpression))) {
                    // Only prate functions keep semi distributive addressing

                    setSemiDistributiveAddressing(false);

                    setSemiRelativeDistributiveAddressing(false);
                }
            } else {
                boolean functionArgumentsAllAreConstants = false;

                // Inside a function, an operation on two constants turns off distributive addressing

                if(insideFunction) {
                    if (e1.isConstant() && e2.isConstant()) {
                        functionArgumentsAllAreConstants = true;
                    }
                }

                if (functionArgumentsAllAreConstants) {
                    formulaOption.setDistributiveAddressing(false);

                    if (isRelative == false) {
                        setSemiDistributiveAddressing(false);
                    } else {
                        setSemiRelativeDistributiveAddressing(false);
                    }
                } else {
                     if (isDistributive == false) {
                        if (isRelative == false) {
                            setSemiDistributiveAddressing(true);
                        } else {
                            setSemiRelativeDistributiveAddressing(true);
                        }

                        return;
                    } else {
                        formulaOption.setDistributiveAddressing(true);
                    }
                }
            }
        }

        formulaOption.setInitialStateOfDistributiveAddressing(false);
    }

    /**
     * The first call after the initial state writes its value directly. After that, false always
     * applies but true is ignored once the flag is false, so the flag can only fall. For example,
     * the sequence true, false, true leaves it false.
     */
    private void setDistributiveAddressing(boolean distributive) {
        if (formulaOption.getInitialStateOfDistributiveAddressing()) {
            formulaOption.setInitialStateOfDistributiveAddressing(false);
        } else if (distributive && (!formulaOption.isDistributiveAddressing())) {
            return;
        }

        formulaOption.setDistributiveAddressing(distributive);
    }

    /**
     * Same one-way rule as setDistributiveAddressing(boolean), applied to the semi-distributive
     * flag and its own initial-state flag.
     */
    private void setSemiDistributiveAddressing(boolean distributive) {
        if (formulaOption.getInitialStateOfSemiDistributiveAddressing()) {
            formulaOption.setInitialStateOfSemiDistributiveAddressing(false);
        } else if (distributive && (!formulaOption.isSemiDistributiveAddressing())) {
            return;
            }

        formulaOption.setSemiDistributiveAddressing(distributive);
    }

    /**
     * Same one-way rule, for the semi-relative distributive flag.
     */
    private void setSemiRelativeDistributiveAddressing(boolean distributive) {
        if (formulaOption.getInitialStateOfSemiRelativeDistributiveAddressing()) {
            formulaOption.setInitialStateOfSemiRelativeDistributiveAddressing(false);
        } else if (distributive &&(!formulaOption.isSemiRelativeDistributiveAddressing())) {
            return;
        }

        formulaOption.setSemiRelativeDistributiveAddressing(distributive);
    }

    /**
     * Same one-way rule, for constant relative addressing.
     */
    private void setConstantRelativeAddressing(boolean distributive) {
        if (formulaOption.getInitialStateOfConstantRelativeAddressing()) {
            formulaOption.setInitialStateOfConstantRelativeAddressing(false);
        } else if (distributive &&(!formulaOption.isConstantRelativeAddressing())) {
            return;
        }

        formulaOption.setConstantRelativeAddressing(distributive);
    }

    /**
     * Same one-way rule, for constant absolute addressing.
     */
    private void setConstantAbsoluteAddressing(boolean distributive) {
        if (formulaOption.getInitialStateOfConstantAbsoluteAddressing()) {
            formulaOption.setInitialStateOfConstantAbsoluteAddressing(false);
        } else if (distributive && (!formulaOption.isConstantAbsoluteAddressing())) {
            return;
        }

        formulaOption.setConstantAbsoluteAddressing(distributive);
    }

    /**
     * Only non-null constants that are not strings are tested, by parsing their printed value. For
     * example, 0, 0.0 and -0.0 count as zero, while the string "0" never does.
     */
    private boolean isItZeroConstant(Expression e) throws NumberFormatException {
        if (e.isConstant() && e.isNonNull()) {
            Type type = e.getType();
            if (type != Type.tString) {
                double d = Double.parseDouble(e.getValue().toString());

                if (d == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

     /**
      * Builds a relative element lookup. The dimension comes from anIntegerAST when it is given
      * and otherwise from the alias node. The element text is read only when containsElement is
      * true. The offset defaults to 0, is taken from plus, and is negated by a sticky "-"; for
      * example, sticky "-" with plus 2 gives "-2". Version 1.0 calls
      * locateNextElementUsingRelativeIndex on the operand, while the other versions return only
      * the offset string.
      */
     private final Expression reparseExpression(AST dimension_alias, AST sharedElementWhereAlias, AST sticky, AST plus, boolean containsElement, AST anIntegerAST) throws TokenStreamException, RecognitionException {

        String dim = null;

        String elementA = null;
        String integer = "0";

        FormulaFast dimension_aliasElement;
        if (anIntegerAST != null) {
            dimension_aliasElement = (FormulaFast) anIntegerAST;
        } else {
            dimension_aliasElement = (FormulaFast) dimension_alias;
        }
        FormulaFast sharedElementWhereAliasElement = (FormulaFast) sharedElementWhereAlias;
        FormulaFast stickyElement = (FormulaFast) sticky;
        FormulaFast plusElement = (FormulaFast) plus;

        if (dimension_aliasElement != null) {
            dim = dimension_aliasElement.toString();
            validDimName(dim);
        }

        if ((sharedElementWhereAliasElement != null) && (containsElement)) {
            elementA = sharedElementWhereAliasElement.toString();
        }

        if (plusElement != null) {
            integer = plusElement.toString();
        }

        if ((stickyElement != null) && (stickyElement.toString().equals("-"))) {
            integer = "-" + integer;
        }

        Expression reparseExpression = null;

        if (legacy) {
            Expression[] argumentArray = new Expression[4];

            IdentifierExpression operandElementExpr = new IdentifierExpression(0, Identifier.lookup(pIDArray));

            argumentArray[0] = new ConvertExpression(0, Type.tObject, operandElementExpr);

            argumentArray[1] = new StringExpression(0, dim.toString());

            if (containsElement) {
                argumentArray[2] = new StringExpression(0, elementA.toString());
            } else {
                // Without a named element, the fourth argument is the node's own expression as it
                // is.
                argumentArray[2] = (Expression) sharedElementWhereAliasElement.o;
            }

            // One state is popped before intExpress pushes state 0, so these two steps leave the
            // stack depth unchanged.
            popFormulaExpressionState();

            // Fill the values

            argumentArray[3] = intExpress(integer.toString());

            Identifier id = Identifier.lookup("locateNextElementUsingRelativeIndex");

            IdentifierExpression operandElementExpr1 = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

            reparseExpression = methodCall(idOperand, id, operandElementExpr1, argumentArray);
            if (reparseExpression != null) {
                executeExceptions.add(defaultException);
            }
        } else {
            reparseExpression = new StringExpression(0, integer);
        }

        try {
            formulaExpressionStateMachine.updateBinaryOperatorState(0);
        } catch (FormulaExpressionInvalidStateMachineException e1) {
            throw new TokenStreamException();
        }

        return reparseExpression;
    }

    /**
     * NEXT overrides CURRENT, and PREVIOUS overrides both. The indirect preference is appended
     * after a space, and the offset is negated by a sticky "-". For example, next year with
     * indirect fiscal, plus 1 and sticky "-" produce getSpecificPreferenceValue("NEXT YEAR
     * FISCAL") paired with -1.
     */
    protected final FormulaExpression reparsePoundExpression(AST current, AST next, AST previous, AST indirectPreference, AST sticky, AST plus) throws RecognitionException {
        FormulaFast currentElement = (FormulaFast) current;
        FormulaFast nextElement = (FormulaFast) next;
        FormulaFast previousElement = (FormulaFast) previous;
        FormulaFast indirectP = (FormulaFast) indirectPreference;
        FormulaFast stickyElement = (FormulaFast) sticky;
        FormulaFast plusElement = (FormulaFast) plus;

        String pound = "";
        String  integer = "0";

        if (currentElement != null) {
            pound = "CURRENT " + currentElement.toString().toUpperCase();
        }

        if (nextElement != null) {
            pound = "NEXT " + nextElement.toString().toUpperCase();
        }

        if (previousElement != null) {
            pound = "PREVIOUS " + previousElement.toString().toUpperCase();
        }

        if (indirectP != null) {
            pound = pound + " " + indirectP.toString().toUpperCase();
        }

        if (plusElement != null) {
            integer = plusElement.toString();
        }

        if ((stickyElement != null) && (stickyElement.toString().equals("-"))) {
            integer = "-" + integer;
        }

        StringExpression poundExpression = new StringExpression(0, pound.toString());

        Identifier id = Identifier.lookup("getSpecificPreferenceValue");

        Expression[] argumentArray = new Expression[1];

        argumentArray[0] = poundExpression;

        IdentifierExpression operandElementExpr = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

        Expression methodCallExpression;

        methodCallExpression = methodCall(idOperand, id, operandElementExpr, argumentArray);

        Expression integerExpression = intExpress(integer.toString());

        FormulaExpression poundExpr = new FormulaExpression(methodCallExpression, integerExpression, false);

        return poundExpr;
    }

    /**
     * Both ends must be isArray address expressions, or null is returned. They must list the same
     * dimensions the same number of times, matched case-insensitively and without duplicates. A
     * dimension whose element is missing on either side counts as relative. The result is built as
     * a range field with an execute call in versions 1.1 and 1.2, or a getDimRange call in version
     * 1.0.
     */
    protected final FormulaExpression rangeExpression(AST anArray1ExpressionArrayNode, AST anArrayExpressionArrayNode) throws RecognitionException {
        FormulaFast anArray1Element = (FormulaFast) anArray1ExpressionArrayNode;

        FormulaFast anArrayElement = (FormulaFast) anArrayExpressionArrayNode;

        Identifier methodId = Identifier.lookup("execute");

        FormulaExpression fe = null;

        if ((anArray1Element.o instanceof FormulaExpression) && (anArrayElement.o instanceof FormulaExpression)) {
            int space1Cardinality = 0;

            int space2Cardinality = 0;

            FormulaExpression anArray1Argument = ((FormulaExpression) anArray1Element.o);

            boolean anArray1Typed = anArray1Argument.isArray;

            FormulaExpression anArrayArgument = ((FormulaExpression) anArrayElement.o);

            boolean anArrayTyped = anArrayArgument.isArray;

            if (!(anArray1Typed && anArrayTyped)) {
                return null;
            }

            Expression[] anArray_a = anArray1Argument.e1Array;

            Expression[] anArray_b = anArrayArgument.e1Array;

            Expression[] anArrayEdges1 = anArray1Argument.e2Array;

            Expression[] anArrayEdges2 = anArrayArgument.e2Array;

            space1Cardinality = anArray_a.length;
            space2Cardinality = anArray_b.length;

            // Different dimension counts are an error naming both counts, for example 2 and 3.
            if (space1Cardinality != space2Cardinality) {
                formulaError(2, 2, "semantic.range1.fmt.txt", Integer.toString(space1Cardinality), Integer.toString(space2Cardinality), null, null);
            }

            int count = 0;

            HashMap dimMap1 = new HashMap();
            HashMap dimMap2 = new HashMap();

            int relativeAddrCnt = 0;

            String[] spaceFunction = new String[space1Cardinality];
            String[] spaceFunction2 = new String[space1Cardinality];

            String[] dynamicIndex = new String[space1Cardinality];
            String[] dynamicIndex2 = new String[space1Cardinality];

            for (int i = 0; i < space1Cardinality; i++) {
                String dimStr = (String) anArray_a[i].getValue();

                String elem1Str = null;

                if ((anArrayEdges1[i] != null) && (anArrayEdges1[i] instanceof StringExpression)) {
                    elem1Str = (String) anArrayEdges1[i].getValue();
                }

                if (dimMap1.containsKey(dimStr)) {
                    formulaError(1, 2, "semantic.address1.fmt.txt", dimStr, null, null, null);
                }

                dimMap1.put(dimStr, dimStr);

                boolean b = false;

                for (int j = 0; j < space2Cardinality; j++) {
                    String tempElemStr1 = (String) anArray_b[j].getValue();
                    String tempElemStr2 = null;

                    if ((anArrayEdges2[j] != null) && (anArrayEdges2[j] instanceof StringExpression)) {
                        tempElemStr2 = (String) anArrayEdges2[j].getValue();
                    }

                    // Dimensions are matched ignoring case, but duplicates are detected with
                    // exact-case map keys.
                    if (!dimStr.equalsIgnoreCase(tempElemStr1)) {
                        continue;
                    }

                    if (dimMap2.containsKey(tempElemStr1)) {
                        formulaError(1, 2, "semantic.address1.fmt.txt", tempElemStr1, null, null, null);
                    }

                    dimMap2.put(tempElemStr1, tempElemStr1);

                    b = true;

                    count++;

                    // Keep the function and offset information of relatively addressed dimensions
                    spaceFunction[j] = null;
                    spaceFunction2[j] = null;
                    dynamicIndex[j] = null;
                    dynamicIndex2[j] = null;
                    if ((elem1Str == null) || (tempElemStr2 == null)) {
                        relativeAddrCnt++;
                        if (!legacy) {
                            if (legacyV11) {
                                if (elem1Str == null) {
                                    spaceFunction[j] = (String) anArray1Argument.function.getValue();

                                    Expression dyn = anArray1Argument.value;
                                    if (dyn != null) {
                                        dynamicIndex[j] = (String) dyn.getValue();
                                    }

                                } else if (tempElemStr2 == null) {
                                    spaceFunction2[j] = (String) anArrayArgument.function.getValue();

                                    Expression dyn = anArrayArgument.value;
                                    if (dyn != null) {
                                        dynamicIndex2[j] = (String) dyn.getValue();
                                    }

                                }
                            } else {
                                if (elem1Str == null) {
                                    dynamicIndex[j] = anArray1Argument.offsetArray[j];
                                }

                                if (tempElemStr2 == null) {
                                    dynamicIndex2[j] = anArrayArgument.offsetArray[j];
                                }
                            }
                        }
                    }

                    break;
                }
                if (!b) {
                    formulaError(1, 2, "semantic.range2.fmt.txt", dimStr, null, null, null);
                }
            }

            if (count != space1Cardinality) {
                formulaError(0, 2, "semantic.range4.fmt.txt", null, null, null, null);
            }

            Expression result = null;

            // Version 1.1 builds two Operand instances, one per end, each from AddressElement(dim,
            // element, 0) for fixed elements. Relative elements use AddressElement(dim, offset,
            // index), where the index is the Integer stored under the upper-case function name in
            // the product address function map.
            if (!legacy) {
                if (legacyV11) {
                    int numberOfParameters = 2;

                    Expression [] numberOfParameterArray = new Expression[numberOfParameters];

                    // Need to setup an AddressElement array for each parameter

                    for (int iAddressElement = 0; iAddressElement < numberOfParameters; iAddressElement++) {
                        Expression argumentArray[] = new Expression[space1Cardinality];

                        for (int i = 0; i < space1Cardinality; i++) {
                            String elemStr;
                            String elem1Str;
                            String funcString;
                            String offsetString;

                            if (iAddressElement == 0) {
                               elemStr = (String) anArray_a[i].getValue();
                                elem1Str = (String) anArrayEdges1[i].getValue();
                                funcString = spaceFunction[i];
                                offsetString = dynamicIndex[i];
                            } else {
                                elemStr = (String) anArray_b[i].getValue();
                                elem1Str = (String) anArrayEdges2[i].getValue();
                                funcString = spaceFunction2[i];
                                offsetString = dynamicIndex2[i];
                            }

                            Expression argumentDim[] = new Expression[3];
                            argumentDim[0] = new StringExpression(0, elemStr);
                            if ((elem1Str != null) && (funcString == null)) {
                                // Absolute addressed
                                argumentDim[1] = new StringExpression(0, elem1Str);
                                argumentDim[2] = new IntExpression(0, 0);

                            } else {
                                    int specialIndex = ((Integer) productFunctionTable.getAddressFunctionsHashMap().get(funcString.toUpperCase())).intValue();

                                    if (offsetString == null) {
                                        argumentDim[1] = new IntExpression(0, 0);
                                    } else {
                                        argumentDim[1] = new IntExpression(0, Integer.parseInt(offsetString));
                                    }

                                    argumentDim[2] = new IntExpression(0, specialIndex);
                            }

                            argumentArray[i] = new NewInstanceExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV11)), argumentDim);
                        }

                        // Now create a new Operand with the argumentArray

                        numberOfParameterArray[iAddressElement] = new NewInstanceExpression(0, new TypeExpression(0, Type.tClass(idOperandV11)), argumentArray);
                    }

                    // add the array of operands to the field list for the function.

                    Identifier fieldId = addFunctionField(formulaRange, idRangeV11, numberOfParameterArray);

                    IdentifierExpression rangeIdentifierE = new IdentifierExpression(0, fieldId);

                    // construct a method call

                    result = methodCall(idRangeV11, methodId, rangeIdentifierE, emptyExpressionArray);

                } else {
                    // In version 1.2, an edge that is not a string constant must be a
                    // FormulaSpecialMethodExpression, and its function name becomes the address
                    // function. The offset flag passed on is true only for a non-null offset other
                    // than "0".
                    int numberOfParameters = 2;

                    Expression [] numberOfParameterArray = new Expression[numberOfParameters];

                    // Need to setup an AddressElement array for each parameter

                    for (int iAddressElement = 0; iAddressElement < numberOfParameters; iAddressElement++) {
                        Expression argumentArray[] = new Expression[space1Cardinality];

                        for (int i = 0; i < space1Cardinality; i++) {
                            String elemStr;
                            String elem1Str;
                            String funcString;
                            String offsetString;

                            Expression enumExpression = null;

                            if (iAddressElement == 0) {
                               elemStr = (String) anArray_a[i].getValue();
                                funcString = spaceFunction[i];

                                if (anArrayEdges1[i] instanceof StringExpression) {
                                    elem1Str = (String) anArrayEdges1[i].getValue();
                                } else  {
                                    elem1Str = null;
                                    enumExpression = anArrayEdges1[i];
                                    funcString = ((FormulaSpecialMethodExpression) enumExpression).getFunction().getName().toString();

                                }

                                offsetString = dynamicIndex[i];
                            } else {
                                elemStr = (String) anArray_b[i].getValue();

                                funcString = spaceFunction2[i];

                                if (anArrayEdges2[i] instanceof StringExpression) {
                                    elem1Str = (String) anArrayEdges2[i].getValue();
                                } else  {
                                    elem1Str = null;
                                    enumExpression = anArrayEdges2[i];
                                    funcString = ((FormulaSpecialMethodExpression) enumExpression).getFunction().getName().toString();
                                }

                                offsetString = dynamicIndex2[i];
                            }

                            Expression enumExpression2 = null;

                            if ((elem1Str != null) && (funcString == null)) {
                                // Absolute addressed

                                enumExpression2 = genV12AbsoluteAddress(elemStr, elem1Str);
                                } else {
                                    enumExpression2 = genV12RelativeAddress(funcString, (!((offsetString == null) || offsetString.equals("0"))), funcString != null, elemStr, elem1Str, offsetString, enumExpression);
                            }

                            argumentArray[i] = enumExpression2;
                        }

                        // Now create a new Operand with the argumentArray

                        numberOfParameterArray[iAddressElement] = new NewInstanceExpression(0, new TypeExpression(0, Type.tClass(idOperandV12)), argumentArray);
                    }

                    // add the array of operands to the field list for the function.

                    Identifier fieldId = addFunctionField(formulaRange, idRangeV12, numberOfParameterArray);

                    IdentifierExpression rangeIdentifierE = new IdentifierExpression(0, fieldId);

                    // construct a method call with the formula object as the only parameter

                    Expression[] exprArray = new Expression[1];

                    exprArray[0] = new ConvertExpression(0, Type.tObject, new IdentifierExpression(0, Identifier.lookup(pObj)));

                    // The range field's execute receives pObj cast to Object, like the other
                    // version 1.2 runtime calls.
                    result = methodCall(idRangeV12, methodId, rangeIdentifierE, exprArray);

                }
            } else {
                // Version 1.0 passes pIDArray followed by three String arrays: the dimension
                // names, the first end's edges and the second end's edges.
                Expression[] argumentArray = new Expression[4];

                Expression[] dimensionToCreateNewArrayWith = new Expression[1];

                ArrayExpression anArrayExpressionArrayExpression = new ArrayExpression(0, anArray_a);

                argumentArray[1] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), dimensionToCreateNewArrayWith, anArrayExpressionArrayExpression);

                anArrayExpressionArrayExpression = new ArrayExpression(0, anArrayEdges1);

                argumentArray[2] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), dimensionToCreateNewArrayWith, anArrayExpressionArrayExpression);

                anArrayExpressionArrayExpression = new ArrayExpression(0, anArrayEdges2);

                argumentArray[3] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), dimensionToCreateNewArrayWith, anArrayExpressionArrayExpression);

                IdentifierExpression operandElementExpr = new IdentifierExpression(0, Identifier.lookup(pIDArray));

                argumentArray[0] = new ConvertExpression(0, Type.tObject, operandElementExpr);

                argumentArray[1] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[1]);

                argumentArray[2] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[2]);

                argumentArray[3] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[3]);

                Identifier id = Identifier.lookup("getDimRange");

                IdentifierExpression operandElementExpr1 = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

                result = methodCall(idOperand, id, operandElementExpr1, argumentArray);
            }

            // The same call is used for both parts of the result. Version 1.0 also adds the
            // default exception.
            fe = new FormulaExpression(result, result, false);

            if ((fe != null) && (legacy)) {
                executeExceptions.add(defaultException);
            }

            // Any relatively addressed dimension marks the formula as relatively addressed;
            // otherwise the range marks it as indirectly addressed.
            if (relativeAddrCnt > 0) {
                formulaOption.setRelativeAddressing(true);
            } else {
                formulaOption.setIndirectAddressing(true);
            }
        }

        return fe;
    }

    /**
     * addressExpression clears this flag on every path that returns, so a bracket affects only the
     * address being built.
     */
    protected void setInsideBracket(boolean bracketFunction) {
        insideBracket = bracketFunction;
    }

    private boolean isInsideBracket() {
        return insideBracket;
    }

    /**
     * Builds one bracket address. It first reads the enclosing function's descriptor to find
     * whether the address is an object reference, a where-clause parameter or part of a model 128
     * function, and marks addresses found inside if or nestif conditions. It then collects
     * dimensions in reverse order, validates them and adjusts the addressing flags. After the
     * callback maps the names, it returns either a cell-value call or a FormulaExpression for use
     * as a function argument.
     */
    protected final Object addressExpression(AST threadElementNode, int dimensionalityIndex) throws RecognitionException {
        FormulaFast threadElement = (FormulaFast) threadElementNode;

        Object result = null;

        // Create a name expression to represent the operand
        IdentifierExpression operandExpression = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

        boolean isObjectReference = false;

        boolean treatReferenceFunction = false;
        boolean whereClauseParameter = false;

        Identifier id = Identifier.lookup("getCellValueN");

        FormulaFunctionDescriptor fp = null;

        if (threadElement.o instanceof FormulaExpression) {
            FormulaExpression dim = ((FormulaExpression) threadElement.o);

            HashMap dimPosition = new HashMap();

            Expression[] argumentArray = new Expression[3];

            if (!functionDescriptorStack.empty()) {
                fp = (FormulaFunctionDescriptor) functionDescriptorStack.peek();

                FunctionTableAbstract functionTable = fp.getCurrentFunctionTable();

                String functionName = fp.getFunctionName();

                if (functionTable != null) {
                    boolean[]  isObjectReferenceArray = functionTable.parameterIsObjectReference(functionName);

                    if (isObjectReferenceArray != null) {
                        // The flags are indexed by the enclosing function's current parameter
                        // number, so the same function can take an object reference in one
                        // position and a value in another.
                        isObjectReference = isObjectReferenceArray[fp.getCurrentParameterNumber()];
                    }

                    boolean[]  wherePhraseParameterArray = functionTable.parameterIsWhereClause(functionName);

                    if (wherePhraseParameterArray != null) {
                        whereClauseParameter = wherePhraseParameterArray[fp.getCurrentParameterNumber()];
                    }

                    if (functionTable.whichSpecialModel(functionName) == 128) {
                        treatReferenceFunction = true;
                    }
                }

                // Every enclosing function is checked, bottom of the stack first, so an address
                // nested in another call inside an if condition still counts.
                Enumeration e = functionDescriptorStack.elements();

                while (e.hasMoreElements()) {
                    FormulaFunctionDescriptor f = (FormulaFunctionDescriptor) e.nextElement();

                    String functionNameA = f.getFunctionName();

                    int currentParameterNumber = f.getCurrentParameterNumber();

                    if (functionNameA.equalsIgnoreCase("if")) {
                        if (currentParameterNumber == 0) {
                            formulaOption.setHasAddressInConditions(true);
                        }
                    } else if (functionNameA.equalsIgnoreCase("nestif")) {
                        // even numbered nestif parameters are conditions
                        if (currentParameterNumber % 2 != 1) {
                            formulaOption.setHasAddressInConditions(true);
                        }
                    }
                }
            }

            int numberOfParameters = 0;

            while (dim != null) {
                numberOfParameters++;

                dim = dim.next;
            }

            // The address elements are stored in reverse order
            int lastIndex = numberOfParameters - 1;

            dim = ((FormulaExpression) threadElement.o);

            Expression[] dimArray = new Expression[numberOfParameters];

            Expression[] elemArray = new Expression[numberOfParameters];

            String[] dimNames = new String[numberOfParameters];

            String[] elemNames = new String[numberOfParameters];

            HashMap dynamicElements = new HashMap();

            boolean[] isDynamic = new boolean[numberOfParameters];

            boolean relative = false;

            String[] dynFuncArray = new String[numberOfParameters];

            boolean[] hasOffset = new boolean[numberOfParameters];

            String[] offsetArray = new String[numberOfParameters];

            Expression[] dynDimArray = new Expression[numberOfParameters];

            int position = 0;

            while (dim != null) {
                // Dimensions are stored in reverse order. For example, [A, B, C] puts C at index 0
                // and A at index 2.
                int index = lastIndex - position;

                String dimStr = (String) dim.e1.getValue();

                String elemStr = null;

                Type elemType = null;

                if (dim.e2 != null) {
                    elemType = dim.e2.getType();
                }

                // A string element is used as written. Float and double elements use their printed
                // value with a trailing D removed, and int and long elements are printed and
                // trimmed at a decimal point.
                if ((elemType == Type.tString) && (elemType != null)) {
                    elemStr = (String) dim.e2.getValue();
                } else if ((elemType != Type.tInt) && (elemType != Type.tLong)) {
                    if ((elemType == Type.tFloat) || (elemType == Type.tDouble)) {
                        elemStr = dim.e2.getValue().toString();

                        if (elemStr.endsWith("D")) {
                            elemStr = elemStr.substring(0, elemStr.length() - 1);
                        }
                    }
                } else {
                    elemStr = dim.e2.getValue().toString();

                    int parseIndex = elemStr.indexOf(".");

                    if (parseIndex > 0) {
                        elemStr = elemStr.substring(0, parseIndex - 1);
                    }
                }

                boolean dynamic = true;

                hasOffset[index] = false;
                offsetArray[index] = null;
                dynDimArray[index] = null;

                // An element with text and no function is fixed (absolute). In version 1.2 its
                // text is also kept as a string constant in dynDimArray.
                if ((elemStr != null) && (dim.function == null)) {
                    dynamic = false;

                    dynFuncArray[index] = null;

                    if (!legacy && !legacyV11) {
                        dynDimArray[index] = new StringExpression(0, elemStr);
                    }
                } else {
                    // Any other element is relative. Version 1.1 keeps the function name, e2 and
                    // the offset, and sets hasOffset only for a non-zero offset with element text
                    // on a function other than virtualchild. Version 1.2 keeps the special method
                    // expression and sets hasOffset for any offset other than "0".
                    relative = true;

                    if (!legacy) {
                        if (legacyV11) {
                            String funcStr = (String) dim.function.getValue();

                            dynFuncArray[index] = funcStr;

                            dynDimArray[index] = dim.e2;

                            Expression offsetExpression = dim.value;

                            if (offsetExpression != null) {
                                String offsetStr = (String) offsetExpression.getValue();

                                offsetArray[index] = offsetStr;

                                if ((offsetStr != null) && !offsetStr.equals("0") && (elemStr != null) && !funcStr.equalsIgnoreCase("virtualchild")) {
                                    hasOffset[index] = true;
                                }
                            }
                        } else {
                            Expression function = dim.function;

                            if (function instanceof FormulaSpecialMethodExpression) {
                                dynFuncArray[index] = ((FormulaSpecialMethodExpression) function).getFunction().getName().toString();

                                dynDimArray[index] = dim.function;

                                Expression offsetExpression = dim.value;

                                if (offsetExpression != null) {
                                    String offsetStr = (String) offsetExpression.getValue();

                                    offsetArray[index] = offsetStr;

                                    if ((offsetStr != null) && !offsetStr.equals("0")) {
                                        hasOffset[index] = true;
                                    }
                                }
                            }
                        }
                    }
                }

                isDynamic[index] = dynamic;

                dimNames[index] = dimStr;

                if (!dynamic) {
                    elemArray[index] = new StringExpression(0, elemStr);
                    elemNames[index] = elemStr;
                } else {
                    elemArray[index] = dim.e2;
                    elemNames[index] = elemStr;

                    // Each dynamic element pops one state from the state machine.
                    popFormulaExpressionState();
                }

                // Where-clause parameters skip validation and all addressing changes. Model 128
                // functions skip only the dimension name check.
                if (!whereClauseParameter) {
                    if (!treatReferenceFunction) {
                        validDimName(dimStr);
                    }

                    if (!dynamic) {
                        validDimValue(dimStr, elemStr);

                        // A single fixed element sets distributive addressing from the callback's
                        // isSpecialFormula answer for kind D, the target, the dimension and the
                        // element.
                        if (numberOfParameters == 1) {
                            setDistributiveAddressing(callBackInterface.isSpecialFormula("D", formulaOption.getTarget(), dimStr, elemStr));
                        }
                    } else {
                        setDistributiveAddressing(false);

                        if (!dynamic && !formulaOption.isSemiRelativeDistributiveAddressing()) {
                            setSemiDistributiveAddressing(true);
                        } else {
                            setSemiRelativeDistributiveAddressing(true);
                        }
                    }
                }

                // A dimension repeated within one bracket is an error.
                if ((position > 0) && dimPosition.containsKey(dimStr)) {
                    formulaError(1, 2, "semantic.address1.fmt.txt", dimStr, null, null, null);
                }

                dimArray[index] = new StringExpression(0, dimStr);

                dimNames[index] = dimStr;

                if (!dynamic) {
                    elemArray[index] = new StringExpression(0, elemStr);
                    elemNames[index] = elemStr;
                } else {
                    elemArray[index] = dim.e2;
                    elemNames[index] = elemStr;

                    // The dynamic element expression is kept by dimension name so that it survives
                    // the name mapping below.
                    dynamicElements.put(dimStr, dim.e2);
                }

                dimPosition.put(dimStr, dimStr);

                dim = dim.next;

                position++;
            }

            // Two or more dimensions turn distributive addressing off and set the semi-relative or
            // semi flag, depending on whether any element was relative.
            if (lastIndex >= 1) {
                setDistributiveAddressing(false);

                if (relative) {
                    setSemiRelativeDistributiveAddressing(true);
                } else {
                    setSemiDistributiveAddressing(true);
                }
            }

            HashMap mappedNames = null;

            // Any exception from the callback becomes a formula error, which includes the
            // exception message when there is one.
            try {
                mappedNames = callBackInterface.namesMapNames(dimNames, elemNames, isDynamic);
            } catch (Exception e) {
                String s = e.getMessage();

                if (s != null) {
                    formulaError(1, 2, "semantic.namesMapNames2.fmt.txt", s, null, null, null);
                } else {
                    formulaError(0, 2, "semantic.namesMapNames.fmt.txt", null, null, null, null);
                }
            }

            // Replace the element names with the ones returned by the callback

            if (mappedNames != null) {
                // The rebuilt element array has one entry per key in the returned map and is
                // filled from the first dimensions in order. Dynamic dimensions keep their
                // expression and the others become string constants. For example, two dimensions
                // with a two-key map give two entries. formulaIO is told about the replacement.
                int mappedNamesSize = mappedNames.keySet().size();

                String[] mappedElemNames = new String[numberOfParameters];

                for (int i = 0; i < numberOfParameters; i++) {
                    String dimName = dimNames[i];

                    if (mappedNames.containsKey(dimName)) {
                        mappedElemNames[i] = (String) mappedNames.get(dimName);
                    }
                }

                Expression[] mappedElemArray = new Expression[mappedNamesSize];

                for (int i = 0; i < mappedNamesSize; i++) {
                    String dimName = dimNames[i];

                    if (!dynamicElements.containsKey(dimName)) {
                        mappedElemArray[i] = new StringExpression(0, mappedElemNames[i]);
                    } else {
                        mappedElemArray[i] = (Expression) dynamicElements.get(dimName);
                    }
                }

                formulaIO.replace(dimNames, elemNames, mappedNames, isDynamic);

                elemArray = mappedElemArray;

                elemNames = mappedElemNames;
            }

            // A model 128 function with a single element returns that element expression directly
            // and pushes state 6.
            if (treatReferenceFunction && (elemArray.length == 1)) {
                pushFormulaExpressionState(6);

                setInsideBracket(false);

                return elemArray[0];
            }

            // At dimensionality 0, and when the address is not an object reference, the address is
            // read as a value. Version 1.0 calls getCellValueN(pIDArray, dims, elems) on the
            // operand; versions 1.1 and 1.2 call execute on a generated operand field. The operand
            // and the default exception are recorded, and state 1 is pushed for one dimension, 2
            // for more.
            if ((dimensionalityIndex == 0) && !isObjectReference) {
                Expression methodCallExpression;

                if (legacy) {
                    Expression[] dimensionToCreateNewArrayWith = new Expression[1];

                    argumentArray[1] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), dimensionToCreateNewArrayWith, new ArrayExpression(0, dimArray));

                    argumentArray[2] = new NewArrayExpression(0, new TypeExpression(0, Type.tString), dimensionToCreateNewArrayWith, new ArrayExpression(0, elemArray));

                    argumentArray[0] = new ConvertExpression(0, Type.tObject, new IdentifierExpression(0, Identifier.lookup(pIDArray)));

                    argumentArray[1] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[1]);

                    argumentArray[2] = new ConvertExpression(0, Type.tArray(Type.tString), argumentArray[2]);

                    methodCallExpression = methodCall(idOperand, id, operandExpression, argumentArray);
                } else if (legacyV11) {
                    methodCallExpression = (Expression) genAddressV11(numberOfParameters, dimNames, elemNames, elemArray, isDynamic, dynFuncArray, hasOffset, offsetArray, true);
                } else {
                    methodCallExpression = (Expression) genAddressV12(numberOfParameters, dimNames, elemNames, elemArray, isDynamic, dynFuncArray, hasOffset, offsetArray, dynDimArray, true);
                }

                if (methodCallExpression != null) {
                    addOperand(dimNames, elemNames, fp);
                    executeExceptions.add(defaultException);
                }

                if (numberOfParameters == 1) {
                    pushFormulaExpressionState(1);
                } else {
                    pushFormulaExpressionState(2);
                }

                setInsideBracket(false);

                return methodCallExpression;
            }

            // The address is passed as a parameter to the current function

            if (isObjectReference || (dimensionalityIndex == 1)) {
                // A where-clause parameter pushes state 0; other addresses push 1 for one
                // dimension and 2 for more, as in the value case.
                if (whereClauseParameter) {
                    pushFormulaExpressionState(0);
                } else {
                    if (numberOfParameters == 1) {
                        pushFormulaExpressionState(1);
                    } else {
                        pushFormulaExpressionState(2);
                    }
                }

                setInsideBracket(false);
                FormulaExpression fe = null;

                // In versions 1.1 and 1.2 an object reference becomes an array of generated
                // address elements. Otherwise the FormulaExpression carries the dimension and
                // element arrays, and in version 1.2 the dynDimArray and offsets instead of the
                // elements.
                if (!legacy && isObjectReference) {
                    if (legacyV11) {
                        fe = (FormulaExpression) genAddressV11(numberOfParameters, dimNames, elemNames, elemArray, isDynamic, dynFuncArray, hasOffset, offsetArray, false);
                    } else {
                        fe = (FormulaExpression) genAddressV12(numberOfParameters, dimNames, elemNames, elemArray, isDynamic, dynFuncArray, hasOffset, offsetArray, dynDimArray, false);
                    }
                } else {
                    if (legacy) {
                        fe = new FormulaExpression(dimArray, elemArray, true);
                    } else if (legacyV11) {
                        fe = new FormulaExpression(dimArray, elemArray, true);
                    } else {
                        fe = new FormulaExpression(dimArray, dynDimArray, true, offsetArray);
                    }
                }

                addOperand(dimNames, elemNames, fp);

                // An object reference inside a function that has no where-clause table registers
                // the direct access table Formula.<function>, for example Formula.avg, and turns
                // on relative addressing.
                if ((isObjectReference) && (fp != null) && isParameterNotWhereClause(fp)) {
                    addDirectAccessTable("Formula" + '.' + fp.getFunctionName());

                    formulaOption.setRelativeAddressing(true);
                }

                return fe;
            }
        }

        // Reached when the node's o is not a FormulaExpression, or for a dimensionality other than
        // 0 or 1 without an object reference; the result is null.
        setInsideBracket(false);

        return result;
    }

    /**
     * Each dimension becomes AddressElement(dim, x, index). Fixed elements use (dim, element, 0).
     * Relative ones take their index from the address function map and their second value from the
     * offset, or, without an offset, 0 unless the index is 1, in which case the element text or
     * expression is used. With genCall, the array goes into an operand field called through
     * execute(); otherwise it is wrapped in a FormulaExpression.
     */
    private Object genAddressV11(int numberOfParameters, String[] dimNames, String[] elemNames, Expression[] elemArray, boolean[] isDynamic, String[] dynFuncArray, boolean[] hasOffset, String[] offsetArray, boolean genCall) throws RecognitionException {
            Object result = null;

            Expression argumentArray[] = new Expression[numberOfParameters];

            for (int i = 0; i < numberOfParameters; i++) {
                Expression argumentDim[] = new Expression[3];

                argumentDim[0] = new StringExpression(0, dimNames[i]);

                if ((elemNames[i] != null) && (dynFuncArray[i] == null)) {
                    // Absolute addressed

                    argumentDim[1] = new StringExpression(0, elemNames[i]);
                    argumentDim[2] = new IntExpression(0, 0);
                } else {
                    int tmpSpecialIndex = ((Integer) addressFunctionsHashMap.get(dynFuncArray[i].toUpperCase())).intValue();

                    if (!hasOffset[i]) {
                        if (tmpSpecialIndex != 1) {
                            argumentDim[1] = new IntExpression(0, 0);
                        } else if (!isDynamic[i]) {
                            argumentDim[1] = new StringExpression(0, elemNames[i]);
                        } else {
                            argumentDim[1] = elemArray[i];
                        }
                    } else {
                        argumentDim[1] = new IntExpression(0, Integer.parseInt(offsetArray[i]));
                    }

                    argumentDim[2] = new IntExpression(0, tmpSpecialIndex);
                }

                argumentArray[i] = new NewInstanceExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV11)), argumentDim);
            }

            if (genCall == true) {
                Identifier fieldId = addFunctionField(formulaOperand, idOperandV11, new Expression[] {new NewArrayExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV11)), new Expression[1], new ArrayExpression(0, argumentArray))});

                IdentifierExpression operandElementExpr = new IdentifierExpression(0, fieldId);

                Identifier id = Identifier.lookup("execute");

                result = methodCall(idOperandV11, id, operandElementExpr, emptyExpressionArray);
            } else {
                Expression[] lengthArray = new Expression[1];

                NewArrayExpression newArrayElE = new NewArrayExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV11)), lengthArray, new ArrayExpression(0, argumentArray));

                result = new FormulaExpression(newArrayElE, null, false);
            }

            return result;
        }

    /**
     * This is the version 1.2 counterpart of genAddressV11. Fixed elements become absolute-address
     * instances and relative elements use their address function's class, each held in a base
     * address element with its dimension name. When a call is generated, execute receives the
     * formula object, pObj.
     */
    private Object genAddressV12(int numberOfParameters, String[] dimNames, String[] elemNames, Expression[] elemArray, boolean[] isDynamic, String[] dynFuncArray, boolean[] hasOffset, String[] offsetArray, Expression[] dynDimArray, boolean genCall) throws RecognitionException {

        Object result = null;

        Expression argumentArray[] = new Expression[numberOfParameters];

        for (int i = 0; i < numberOfParameters; i++) {
            Expression enumExpression = null;

            // An element is absolute only when it has text and no address function; the rest are
            // built by genV12RelativeAddress from the function's own class.
            if ((elemNames[i] != null) && (dynFuncArray[i] == null)) {
                // Absolute addressed

                enumExpression = genV12AbsoluteAddress(dimNames[i], elemNames[i]);
            } else {
                // Relative addressed
                enumExpression = genV12RelativeAddress(dynFuncArray[i], hasOffset[i], isDynamic[i], dimNames[i], elemNames[i], offsetArray[i], dynDimArray[i]);
            }

            argumentArray[i] = new NewInstanceExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV12)), new Expression[] {new StringExpression(0, dimNames[i]), enumExpression});
        }

        if (genCall == true) {
            // The field prefix is operand, so with the shared counter the field gets a name such
            // as operand4.
            Identifier fieldId = addFunctionField(formulaOperand, idOperandV12, new Expression[] {new NewArrayExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV12)), new Expression[1], new ArrayExpression(0, argumentArray))});

            IdentifierExpression operandElementExpr = new IdentifierExpression(0, fieldId);

            Identifier id = Identifier.lookup("execute");

            Expression[] exprArray = new Expression[1];

            exprArray[0] = new ConvertExpression(0, Type.tObject, new IdentifierExpression(0, Identifier.lookup(pObj)));

            result = methodCall(idOperandV12, id, operandElementExpr, exprArray);
        } else {
            Expression[] lengthArray = new Expression[1];

            NewArrayExpression newArrayElE = new NewArrayExpression(0, new TypeExpression(0, Type.tClass(idAddressElementV12)), lengthArray, new ArrayExpression(0, argumentArray));

            result = new FormulaExpression(newArrayElE, null, false);
        }

        return result;
    }

    /**
     * Builds an instance of the host's absolute address class with arguments (dim, element,
     * (short) 0).
     */
    private final Expression genV12AbsoluteAddress(String dimName, String elementName) {
        Expression[] constructorArguments = new Expression[3];

        constructorArguments[0] = new StringExpression(0, dimName);

        constructorArguments[1] = new StringExpression(0, elementName);

        constructorArguments[2] = new ShortExpression(0, (short) 0);

        return new NewInstanceExpression(0, new TypeExpression(0,Type.tClass(idAbsoluteAddressV12)), constructorArguments);
    }

    /**
     * Looks up the upper-case function name in the product table and instantiates the class named
     * by the definition's method string, using the simple class name as the field prefix.
     * enumExpression must be a FormulaSpecialMethodExpression on every path, since its size is
     * read first. With an offset the arguments are (dim, (short) offset); for example, "-3" gives
     * -3, and "40000" wraps to -25536.
     */
    private final Expression genV12RelativeAddress(String functionName, boolean offsetA, boolean idbString, String dimName, String elementName, String integer, Expression enumExpression) throws RecognitionException {
         functionName = functionName.toUpperCase();

        FunctionDefinition fd = productFunctionTable.getFunction(functionName);

        if (fd == null) {
            // "semantic.badFunctionName.fmt.txt=The function {0} does not
            // exist."
            formulaError(1, 2, "semantic.badFunctionName.fmt.txt", functionName, null, null, null);
        }

        String fullClassName = fd.getMethod();

        Identifier id = Identifier.lookup(fullClassName);

        int lastIndex = fullClassName.lastIndexOf(".");

        String className = null;

        if (lastIndex > 0) {
            className = fullClassName.substring(lastIndex + 1);
        } else {
            className = fullClassName;
        }

        FormulaSpecialMethodExpression fse = (FormulaSpecialMethodExpression) enumExpression;

        int sizeOfArguments = fse.sizeOfArguments();

        int numberOfConstructorParameters;

        Expression[] constructorArguments = null;

        // Without an offset, virtualchild with a constant first argument becomes (dim, value). A
        // non-constant first argument goes into a field that is left out of the functions array
        // and is referenced by a cast.
        if (offsetA == false) {
            if (functionName.equalsIgnoreCase("VIRTUALCHILD")) {
                Expression arg1 = fse.getArgument(0);

                if (arg1 instanceof StringExpression) {
                    // a constant argument generates a constructor call

                    numberOfConstructorParameters = 2;

                    constructorArguments = new Expression[numberOfConstructorParameters];

                    constructorArguments[0] = new StringExpression(0, dimName);

                    String argumentValue = (String) arg1.getValue();

                    constructorArguments[1] = new StringExpression(0, argumentValue);
                } else {
                    // a dynamic argument is held in a field that is kept out of the function list

                    numberOfConstructorParameters = 1;

                    constructorArguments = new Expression[numberOfConstructorParameters];

                    constructorArguments[0] = arg1;

                    Identifier fieldId = addFunctionField(className, id, constructorArguments);

                    functionArrayList.remove(functionArrayList.size() - 1);

                    return new ConvertExpression(0, Type.tClass(id), new IdentifierExpression(0, fieldId));
                }
            } else if (idbString) {
                // The address element is constructed from the arguments of the address function

                numberOfConstructorParameters = sizeOfArguments;

                constructorArguments = new Expression[numberOfConstructorParameters];

                for (int i = 0; i < sizeOfArguments; i++) {
                    Expression arg1 = fse.getArgument(i);

                    if ((arg1 instanceof StringExpression) || (arg1 instanceof IntExpression) || (arg1 instanceof ShortExpression) || (arg1 instanceof FloatExpression) || (arg1 instanceof DoubleExpression)) {
                        constructorArguments[i] = arg1;
                    }
                    else {
                        // a dynamic argument is held in a field that is kept out of the function list
                        constructorArguments[i] = arg1;

                        Identifier fieldId = addFunctionField(className, id, constructorArguments);

                        functionArrayList.remove(functionArrayList.size() - 1);

                        return new ConvertExpression(0, Type.tClass(id), new IdentifierExpression(0, fieldId));
                    }
                }
            } else {
                // Otherwise the constructor receives only the element name.
                numberOfConstructorParameters = 1;

                constructorArguments = new Expression[numberOfConstructorParameters];

                constructorArguments[0] = new StringExpression(0, elementName);
            }
        } else {
            numberOfConstructorParameters = 2;

            constructorArguments = new Expression[numberOfConstructorParameters];

            constructorArguments[0] = new StringExpression(0, dimName);

            constructorArguments[1] = new ShortExpression(0, (short) Integer.parseInt(integer));
        }

        return new NewInstanceExpression(0, new TypeExpression(0,Type.tClass(id)), constructorArguments);
    }

    /**
     * Inside a function of special model 8, no operand is added. Instead the first element is
     * recorded as the dimension type ZYXPrate.<element>, distributive addressing is turned off and
     * semi-distributive addressing on. Any other call, including one with no descriptor, appends a
     * FormulaOperand.
     */
    private final void addOperand(String[] dimArray, String[] elementArray, FormulaFunctionDescriptor fP) {
        String threadFunction = null;

        if (fP != null) {
            threadFunction = fP.getFunctionName();

            FunctionTableAbstract tempFunctionTable = fP.getCurrentFunctionTable();

            if (tempFunctionTable.whichSpecialModel(threadFunction) == 8) {
                if (elementArray.length > 0) {
                    String tempEl = "ZYXPrate" + '.' + elementArray[0];

                    formulaOption.addDimensionTypeIntoHashSet(tempEl);
                    formulaOption.setDistributiveAddressing(false);

                    setSemiDistributiveAddressing(true);
                }

                // No operand is added for these functions

              return;
              }
            }

            FormulaOperand operand = new FormulaOperand(dimArray, elementArray);
        operandList.add(operand);
    }

    /**
     * Returns true only when the function has no where-clause table at all; a null descriptor
     * gives false.
     */
    private final boolean isParameterNotWhereClause(FormulaFunctionDescriptor fP)  {
        if (fP != null) {
            String functionName = fP.getFunctionName();

            boolean[]  whereClauseArray = fP.getCurrentFunctionTable().parameterIsWhereClause(functionName);

            if (whereClauseArray == null) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Plain append: duplicates are kept, and the list is the caller's own ArrayList passed to
     * init.
     */
    private final void addDirectAccessTable(String dataTableName) {
        directAccessTableList.add(dataTableName);
    }

    /**
     * An asterisk asks for getCurrentDimName, otherwise getCurrentDimLabel, with arguments ((long)
     * formulaIndex, dimName). The dimension name is validated first.
     */
    protected final Expression dimValOp(AST asteriskNode, AST dimensionNameFastNode) throws RecognitionException {
        FormulaFast asteriskFastNode = (FormulaFast) asteriskNode;

        FormulaFast dimensionNameFastNodeElement = (FormulaFast) dimensionNameFastNode;

        String dimName =  dimensionNameFastNodeElement.toString();

        validDimName(dimName);

        Expression mcExpr = null;

        Identifier id;

        if (asteriskFastNode != null) {
            id = Identifier.lookup("getCurrentDimName");
        } else {
            id = Identifier.lookup("getCurrentDimLabel");
        }

        Expression[] argumentArray = new Expression[2];

        // Create an name expression for the operand

        IdentifierExpression operandElementExpr = new IdentifierExpression(0, Identifier.lookup(formulaOperand));

        IdentifierExpression formulaIndexExpr = new IdentifierExpression(0, Identifier.lookup(formulaIndex));

        argumentArray[0] = new ConvertExpression(0, Type.tLong, formulaIndexExpr);

        // Fill the value

        argumentArray[1] = new StringExpression(0, dimName);

        // Construct a method call

        mcExpr = methodCall(idOperand, id, operandElementExpr, argumentArray);

        return mcExpr;
    }

    /**
     * Copies the arguments into a fresh array of numberOfParameters, or into the shared empty
     * array when there are none, and stores them in a new field named after the class identifier.
     * It returns that field, cast to the class. The caller removes the field from the functions
     * list.
     */
    private Expression genV12AE(int numberOfParameters, Expression[] exprArray, Identifier className) {
        Expression[] cArray = emptyExpressionArray;

        if (numberOfParameters > 0) {
            cArray = new Expression[numberOfParameters];
        }

        System.arraycopy(exprArray, 0, cArray, 0, exprArray.length);

        String fieldString = className.getName().toString();

        Identifier fieldId = addFunctionField(fieldString, className, cArray);

        fieldString = fieldId.getName().toString();

        return new ConvertExpression(0, Type.tClass(className), new IdentifierExpression(0, Identifier.lookup(fieldString)));
    }

    /**
     * Builds one dimension entry of a bracket. The alias, when present, replaces the dimension
     * name. The element is a string, a relative reparse when sticky, a function result, or a
     * signed number. The element value is passed both as the second part and as the last
     * constructor argument.
     */
    protected final FormulaExpression dim(AST dimNode, AST elementNode, AST stickyNode, AST plusNode, AST functionNode, AST numberNode, AST minusNode, AST aliasNode) throws TokenStreamException, RecognitionException {
        FormulaFast dimNodeElement = (FormulaFast) dimNode;

        FormulaFast elementElement = (FormulaFast) elementNode;

        FormulaFast stickyElement = (FormulaFast) stickyNode;

        FormulaFast functionElement = (FormulaFast) functionNode;

        FormulaFast numberElement = (FormulaFast) numberNode;

        FormulaFast minusElement = (FormulaFast) minusNode;

        FormulaFast aliasElement = (FormulaFast) aliasNode;

        Expression functionExpression = null;

        StringExpression fA;

        // The alias name, if given, replaces the dimension name

        if (aliasElement != null) {
            fA = new StringExpression(0, aliasElement.toString());
        } else {
            fA = new StringExpression(0, dimNodeElement.toString());
        }

        Object fB = null;

        if (elementElement != null) {
            fB = new StringExpression(0, elementElement.toString());

            if (stickyElement != null) {
                // With a sticky marker, the element becomes the relative lookup from
                // reparseExpression cast to String.
                Expression relativeExpression = reparseExpression(dimNode, elementNode, stickyNode, plusNode, true, aliasNode);

                fB = new ConvertExpression(0, Type.tString, relativeExpression);
            }
        } else if (functionElement != null) {
            String offset = "0";

            Expression offsetExpression = null;

            // Version 1.1 keeps the function name as a string and takes a constant offset from the
            // first argument. Version 1.2 keeps a special method expression itself, or otherwise
            // the function text as a string.
            if (!legacy) {
                if (legacyV11) {
                    String functionN;

                    if (functionElement.o instanceof FormulaSpecialMethodExpression) {
                        FormulaSpecialMethodExpression fse = (FormulaSpecialMethodExpression) functionElement.o;

                        functionN = fse.getFunction().toString();

                        offsetExpression = fse.getArgument(0);

                        if (!(offsetExpression instanceof MethodExpression)) {
                            // a constant offset

                            offset = (String) offsetExpression.getValue();
                        }
                    } else {
                        functionN = functionElement.getText();
                    }

                    functionExpression = new StringExpression(0, functionN);
                } else if (functionElement.o instanceof FormulaSpecialMethodExpression) {
                    functionExpression = (Expression) functionElement.o;

                    offsetExpression = null;
                } else {
                    String text = functionElement.getText();

                    functionExpression = new StringExpression(0, text);
                }
            }

            fB = (Expression) functionElement.o;

            if (stickyElement != null) {
                fB = reparseExpression(dimNode, functionNode, stickyNode, plusNode, false, aliasNode);

                if (legacy) {
                    fB = new ConvertExpression(0, Type.tString, (Expression) fB);
                }
            } else if (!legacy) {
                if (legacyV11) {
                    if ((offset != null) && (offset.length() > 0)) {
                        fB = new StringExpression(0, offset);
                    } else {
                        fB = offsetExpression;
                    }
                } else {
                    fB = null;
                }
            }
        } else if (numberElement != null) {
            Type type = ((Expression) numberElement.o).getType();

            boolean negative = false;

            if ((minusElement != null) && minusElement.toString().equals("-")) {
                negative = true;
            }

            // The literal is parsed by its own type and negated when the minus node is "-". For
            // example, minus with 5 gives the IntExpression -5.
            if (type == Type.tInt) {
                int intValue = Integer.parseInt(numberElement.toString());

                if (negative) {
                    intValue = -intValue;
                }

                fB = new IntExpression(0, intValue);
            } else if (type == Type.tLong) {
                long longValue = Long.parseLong(numberElement.toString());

                if (negative) {
                    longValue = -longValue;
                }

                fB = new LongExpression(0, longValue);
            } else if (type == Type.tFloat) {
                float floatValue = Float.parseFloat(numberElement.toString());

                if (negative) {
                    floatValue = -floatValue;
                }

                fB = new FloatExpression(0, floatValue);
            } else {
                double doubleValue = Double.parseDouble(numberElement.toString());

                if (negative) {
                    doubleValue = -doubleValue;
                }

                fB = new DoubleExpression(0, doubleValue);
            }

            if (stickyElement != null) {
                Expression relativeExpression = reparseExpression(dimNode, elementNode, stickyNode, plusNode, true, aliasNode);

                fB = new ConvertExpression(0, Type.tDouble, relativeExpression);
            }
        }

        return new FormulaExpression(fA, (Expression) fB, false, functionExpression, (Expression) fB);
    }

    /**
     * The element is the history text prefixed with #. For example, a history node 2 gives #2.
     */
    protected final FormulaExpression roll(String a, AST historyA) {
        FormulaFast historyElement = (FormulaFast) historyA;

        StringExpression fA = new StringExpression(0, a);

        StringExpression fB = new StringExpression(0, "#" + historyElement.toString());

        FormulaExpression fexp = new FormulaExpression(fA, fB, false);

        return fexp;
    }

    /**
     * A name starting with % is reported as an unsupported macro and any other as an unsupported
     * function. formulaError never returns normally, so the null result is not reached.
     */
    private final Expression unsupported(String operation) throws RecognitionException {
        Expression result = null;

        if (operation.startsWith("%")) {
            // "semantic.unsupportedmacro.txt=The macro {0} is not supported by
            // the Formula compiler."

            formulaError(1, 2, "semantic.unsupportedmacro.txt", operation, null, null, null);
        } else {
            // "semantic.unsupportedfunction.fmt.txt=The function {0} is not
            // supported by the Formula compiler."

            formulaError(1, 2, "semantic.unsupportedfunction.fmt.txt", operation, null, null, null);
        }

        return result;
    }

    /**
     * In version 1.0 the method is called through the class; in the other versions it is called on
     * a new field, so each use adds a function field.
     */
    private final Expression zeroArgJava(String functionName) throws RecognitionException {
        FunctionDefinition fd = systemFunctionTable.getFunction(functionName);

        String classOrPackageName = fd.getClazz();

        Identifier id = Identifier.lookup(classOrPackageName);

        Identifier classId = Identifier.lookup(classOrPackageName);

        Identifier methodId = Identifier.lookup(fd.getMethod());

        Expression result = null;

        // id will get reset if this is a non-legacy function

        if (!legacy) {
            id = addFunctionField(fd.getMethod(), classId, emptyExpressionArray);
        }

        result = methodCall(classId, methodId, new IdentifierExpression(0, id), emptyExpressionArray);

        return result;
    }

    /**
     * Exactly one argument is allowed. It is converted to double before the call, so a numeric
     * string constant is folded at compile time.
     */
    private final Expression oneArgJavaMath(AST functionNameFastNode, String functionName) throws RecognitionException {
        FormulaFast nodeElement = (FormulaFast) functionNameFastNode;

        Expression result = null;

        if (nodeElement == null) {
            formulaError(1, 2, "semantic.badsignature.fmt.txt", functionName, null, null, null);
        }

        if (nodeElement.o instanceof FormulaExpression) {
            FunctionDefinition fd = systemFunctionTable.getFunction(functionName);

            Identifier id = Identifier.lookup(fd.getClazz());

            Identifier idm = Identifier.lookup(fd.getMethod());

            Identifier idf = id;

            FormulaExpression argument = (FormulaExpression) nodeElement.o;

            if (argument.next != null) {
                formulaError(1, 2, "semantic.badsignature.fmt.txt", functionName, null, null, null);
            }

            Expression expr = argument.e1;

            Expression convertedArgument;

            convertedArgument = convertToDouble(expr);

            Expression[] arguments = new Expression[1];

            if (!legacy) {
                idf = addFunctionField(fd.getMethod(), id, emptyExpressionArray);
            }

            arguments[0] = convertedArgument;

            result = methodCall(id, idm, new IdentifierExpression(0, idf), arguments);
        }

        return result;
    }

    /**
     * Exactly one argument is allowed. An argument whose type is not the function's class is
     * wrapped as new Class((String) arg). In versions other than 1.0 the call target is a new
     * function field built with no constructor arguments.
     */
    private final Expression oneArgJavaString(AST functionNameFastNode, String functionName) throws RecognitionException {
        FormulaFast nodeElement = (FormulaFast) functionNameFastNode;

        Expression result = null;

        if (nodeElement == null) {
            formulaError(1, 2, "semantic.badsignature.fmt.txt", functionName, null, null, null);
        }

        if (nodeElement.o instanceof FormulaExpression) {
            FormulaExpression argument = (FormulaExpression) nodeElement.o;

            Expression expr = argument.e1;

            if (argument.next != null) {
                formulaError(1, 2, "semantic.badsignature.fmt.txt", functionName, null, null, null);
            }

            FunctionDefinition fd = systemFunctionTable.getFunction(functionName);

            Identifier id = Identifier.lookup(fd.getClazz());

            Identifier idm = Identifier.lookup(fd.getMethod());

            Type newClassType = Type.tClass(id);

            if (newClassType != expr.getType()) {
                Expression[] arguments = new Expression[1];

                arguments[0] = new ConvertExpression(0, Type.tString, expr);

                expr = new NewInstanceExpression(0, new TypeExpression(0, newClassType), arguments);
            }

            if (!legacy) {
                Identifier idf = addFunctionField(fd.getMethod(), id, emptyExpressionArray);

                expr = new IdentifierExpression(0, idf);
            }

            result = methodCall(id, idm, expr, emptyExpressionArray);
        }

        return result;
    }

    /**
     * Post-increments the shared counter. For example, the first call with prefix pow gives pow0
     * and the next call with operand gives operand1.
     */
    private Identifier getNextField(String prefix) {
        return Identifier.lookup(prefix + fieldCount++);
    }

    /**
     * Adds a private final field initialised with a new instance built from cArray, and appends
     * its id to functionArrayList. Callers that must keep the field out of the functions array
     * remove the last entry right after this call, which works only because nothing is appended in
     * between.
     */
    private Identifier addFunctionField(String functionMethodName, Identifier className, Expression[] cArray) {
        Identifier id = getNextField(functionMethodName);

        functionArrayList.add(id);

        Type type = Type.tClass(className);

        Expression newInstance = new NewInstanceExpression(0, new TypeExpression(0, type), cArray);

        cg.addField(id, M_PRIVATE_FINAL, type, newInstance);

        return id;
    }

    private final void validDimName(String name) throws RecognitionException {
        if (!callBackInterface.isValidDimName(name)) {
            // "semantic.baddimname.fmt.txt={0} is not a valid dimension name on
            // this datatable".

            formulaError(1, 2, "semantic.baddimname.fmt.txt", name, null, null, null);
        }
    }

    /**
     * The message takes the element as its first parameter and the dimension as its second.
     */
    private final void validDimValue(String dimName, String dimElem) throws RecognitionException {
        if (!callBackInterface.isValidDimElement(dimName, dimElem)) {
            // "semantic.baddimvalue.fmt.txt=In the [{0}(,{1})] phrase, {1} is
            // not a valid element in {0}."

            // The first parameter is the element, the second the dimension

            formulaError(2, 2, "semantic.baddimvalue.fmt.txt", dimElem, dimName, null, null);
        }
    }

    void pushFormulaExpressionState(int state) {
        formulaExpressionStateMachine.pushStateToStack(state);
    }

    private int popFormulaExpressionState() {
        return formulaExpressionStateMachine.popStateFromStack();
    }

    /**
     * Throw a recognition exception with the formatted text of a message
     * derived from the compiler resource bundle
     *
     * @param numberOfParameters number of parameters, a value between 0 and 4, required for formatting message
     * @param messageSeverity the severity of the error message
     *
     * @param messageKey the resource bundle key of the message to be formatted
     * @param parameter0 the first parameter required for formatting the message
     * @param parameter1 the second parameter required for formatting the message
     * @param parameter2 the third parameter required for formatting the message
     * @param parameter3 the fourth parameter required for formatting the message
     * @throws RecognitionException
     */
    protected final void formulaError(int numberOfParameters, int messageSeverity, String messageKey, String parameter0, String parameter1, String parameter2, String parameter3) throws RecognitionException {
        Message message = null;

        // Only the first numberOfParameters values are passed to Message. For example, a count of
        // 1 formats {0} alone and ignores the remaining parameters.
        switch (numberOfParameters) {
        case 0:
            message = new Message(RB.getResources(), RB_KEY + messageKey);
            break;
        case 1:
            message = new Message(RB.getResources(), RB_KEY + messageKey, parameter0);
            break;
        case 2:
            message = new Message(RB.getResources(), RB_KEY + messageKey, parameter0, parameter1);
            break;
        case 3:
            message = new Message(RB.getResources(), RB_KEY + messageKey, parameter0, parameter1, parameter2);
            break;
        case 4:
            message = new Message(RB.getResources(), RB_KEY + messageKey, parameter0, parameter1, parameter2, parameter3);
            break;
        }

        // The message severity is not used.

        throw new RecognitionException(message.toString());
    }

    /**
     * Version of Formula compiler rules
     */
    private boolean legacy;

    /**
     * When both this and legacy are false, the version 1.2 rules apply.
     */
    private boolean legacyV11;

    /**
     * Formula code generator
     */
    private FormulaCodeGen cg;

    /**
     * The type of the generated expression
     */
    private Type cellType;

    /**
     * In the version 1.2 paths it is cast to FormulaCallBackInterfaceV12, in init and
     * genHostFacts.
     */
    private FormulaCallBackInterface callBackInterface;

    /**
     * System function table.
     */
    private FunctionTableAbstract systemFunctionTable;

    /**
     * Product function table. If a function is not found in the system
     * function table, search this function table, if not null.
     */
    private FunctionTableAbstract productFunctionTable = null;

    /**
     * Functions may be parameters of other functions, so keep
     * track of the function we are in.
     */
    protected final Stack functionDescriptorStack = new Stack();

    /**
     * List of operands accessed for formulaIO
     */
    private ArrayList operandList = null;

    /**
     * List of direct access tables used by formula expression
     */
    private ArrayList directAccessTableList = null;

    /**
     * Formula IO
     */
    private FormulaIO formulaIO = null;

    /**
     * Formula options
     */
    protected FormulaOption formulaOption;

    /**
     * List of exceptions needed in the execute method
     */
    private final HashSet executeExceptions = new HashSet();

    /**
     * An instance of Formula Expression State Machine.
     */
    protected FormulaExpressionStateMachine formulaExpressionStateMachine;

    /**
     * Holds the ids of the function fields, in creation order, that genFunctionsField places in
     * the functions array. Entries for fields that must stay out of that array are removed right
     * after they are added.
     */
    private final ArrayList functionArrayList = new ArrayList();

    // Whether the parser is inside an address bracket

    private boolean insideBracket = false;

    /**
     * Keys are upper-case function names. rangeExpression and genAddressV11 cast each value to
     * Integer and use it as the address element index.
     */
    private HashMap addressFunctionsHashMap = null;

    /**
     * Pushed and popped in step with functionDescriptorStack, but only for address functions; a
     * size above one means address functions are nested.
     */
    protected final Stack addressFunctionsStack = new Stack();
}
