/*
 * Turns formula and scope text into compiled results for the ODCS environment. Each public
 * validate and create overload funnels into compileOrValidate, which fills in the default callback
 * and function table and runs a Formula either in checking mode, returning null, or in compile
 * mode, returning the id as text. Compiler errors become FormulaCompilerException and any other
 * failure becomes ODCSRuntimeException. createTemporary drives FormulaCompiler directly against a
 * query cube and packs the bytecode, MDX text and expression type into a FormulaDefinition under a
 * freshly generated id, while scope text takes a separate MDX path that returns bytecode.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FormulaByteCodeAndMDX;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaIO;
import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.solutions.formula.FormulaOption;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.formula.compiler.CompilerMessageHandler;
import com.ralnoro.solutions.formula.compiler.FormulaCompiler;
import com.ralnoro.solutions.formula.mdx.MDX;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.client.FormulaClientMessageHander;
import com.ralnoro.solutions.odcs.client.FormulaCompilerException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.formulas.scope.MDXFunctionTable;
import com.ralnoro.solutions.odcs.formulas.scope.ScopeCompileTimeCallBack;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.rmi.server.UID;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * This singleton represents ODCSFormula.
 */
public final class ODCSFormula
{
    private static final Logger logger = Logger.getLogger(ODCSFormula.class);

    /**
     * Built once when the class loads; the class keeps no per-call fields, so this one instance
     * serves every caller of getInstance.
     */
    private static final ODCSFormula SINGLETON = new ODCSFormula();

    /**
     * Returns the singleton instance.
     */
    public static ODCSFormula getInstance()
    {
        return SINGLETON;
    }

    /**
     * Syntax check only; nothing is returned, and a bad formula shows up as an exception thrown by
     * compileOrValidate.
     */
    public void validate(String formulaText, String resultType, String target, String pProjectName)
    {
        compileOrValidate(formulaText, resultType, target, pProjectName, true);
    }

    /**
     * A null callBack or functionTable falls back to the default singletons inside
     * compileOrValidate, so passing nulls behaves like the shorter overload.
     */
    public void validate(String formulaText, String resultType, String target, String pProjectName, FormulaCallBackInterface callBack, FunctionTableAbstract functionTable)
    {
        compileOrValidate(formulaText, resultType, target, pProjectName, true, callBack, functionTable, null);
    }

    public void validate(String formulaText, String resultType, String target, String pProjectName, FormulaCallBackInterface callBack, FunctionTableAbstract functionTable, FormulaMessageHandlerInterface clientMessageHandler)
    {
        compileOrValidate(formulaText, resultType, target, pProjectName, true, callBack, functionTable, clientMessageHandler);
    }

    /**
     * Create a temporary formula definition based on input text.
     */
    public FormulaDefinition createTemporary(String formulaText, QueryCube queryCube) throws CompilerException
    {
        // Temporary formulas have no target and always yield a DOUBLE result.
        return this.createTemporary(formulaText, null, FormulaResultType.DOUBLE, queryCube);
    }

    /**
     * Create a temporary formula definition based on input text.
     */
    private FormulaDefinition createTemporary(String formulaText, String target, FormulaResultType resultType, QueryCube queryCube) throws CompilerException
    {
        CompilerMessageHandler msgHdlr = new CompilerMessageHandler();
        // Names are resolved through a callback bound to the given queryCube, not through the
        // shared V12 callback that compileOrValidate uses.
        FormulaCompiler compiler = new FormulaCompiler( new ODCSFormulaTemporaryCallBack(queryCube),ODCSFormulaFunctionTable.getInstance(), FormulaClientMessageHander.getInstance(), msgHdlr );
        UID uid = new UID( );
        // Each call takes the hash of a new UID, and Math.abs turns a negative hash such as -42
        // into 42; the class name at the next line is derived from this id.
        FormulaId id = new FormulaId( Math.abs( uid.hashCode( ) ) );
        String name = id.toClassName( );
        // These lists are handed to the compiler to fill and are not read again here.
        ArrayList operandList = new ArrayList( );
        ArrayList operandTableList = new ArrayList( );
        // formulaIO carries the input text in and, after compiling, supplies the text that is
        // stored on the definition through getDBText.
        FormulaIO formulaIO = new FormulaIO(formulaText);
        // Version 1.2 matches the version that compileOrValidate passes for ordinary formulas.
        FormulaOption formulaOption = new FormulaOption(target, 1.2);
        FormulaByteCodeAndMDX byteCodeAndMDX = compiler.compile(formulaText, resultType, name, operandList, operandTableList, formulaIO, formulaOption);
        FormulaDefinition def = new FormulaDefinition( );
        def.setId( id );
        final String outputText = formulaIO.getDBText( );
        def.setText(outputText);
        def.setTarget(target);
        def.setResultType(resultType);
        def.setNamespace( FormulaNamespace.ODCS);
        def.setByteCode( byteCodeAndMDX.getByteCode( ) );
        def.setMDXText( byteCodeAndMDX.getMDXText( ) );
        FormulaType finalExpressionType = formulaOption.getFinalFormulaExpressionType();
        // Any non-empty pass-through text overrides the expression type reported by the compiler;
        // with a length of 0 the compiler's type is kept.
        if(formulaOption.getLanguageSpecificPassThrough().length() != 0){
        	finalExpressionType = FormulaType.LANGUAGESPECIFICPASSTHROUGH;
        }
        def.setFormulaType( finalExpressionType );
        return def;
    }

    public int create(String formulaText)
    {
        // Compiles with result type "N", no target and project "ODCS", then parses the returned
        // text as the numeric id; text that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        String s = this.compileOrValidate(formulaText, "N", null, "ODCS", false);
        return Integer.parseInt(s);
    }

    public int create(String formulaText, FormulaCallBackInterface callBack, FunctionTableAbstract functionTable)
    {
        String s = this.compileOrValidate(formulaText, "N", null, "ODCS", false, callBack, functionTable, null);
        return Integer.parseInt(s);
    }

    public int create(String formulaText, FormulaCallBackInterface callBack, FunctionTableAbstract functionTable, FormulaMessageHandlerInterface clientMessageHandler)
    {
        String s = this.compileOrValidate(formulaText, "N", null, "ODCS", false, callBack, functionTable, clientMessageHandler);
        return Integer.parseInt(s);
    }

    /**
     * @param formulaText Input string containing a formula
     * @param isSyntaxChecking true to validate the formula and false to compile the formula
     */
    private String compileOrValidate(String formulaText, String resultType, String target, String pProjectName, boolean isSyntaxChecking)
    {
        return compileOrValidate(formulaText, resultType, target, pProjectName, isSyntaxChecking, null, null, null);
    }

    /**
     * @param formulaText Input string containing a formula
     * @param isSyntaxChecking true to validate the formula and false to compile the formula
     */
    private String compileOrValidate(String formulaText, String resultType, String target, String pProjectName, boolean isSyntaxChecking, FormulaCallBackInterface callBack, FunctionTableAbstract functionTable, FormulaMessageHandlerInterface clientMessageHandler)
    {
        double version = 1.2;
        // Replacing nulls here lets every overload share one code path whether or not the caller
        // supplied these objects.
        if (callBack == null) callBack = ODCSFormulaCallBackV12.getInstance();
        if (functionTable == null) functionTable = ODCSFormulaFunctionTable.getInstance();
        // clientMessageHandler is passed on unchanged and may be null.
        Formula formula = new Formula(callBack, functionTable, clientMessageHandler);
        try
        {
            if (isSyntaxChecking)
            {
                formula.validate(formulaText, resultType, target, pProjectName, version);
                return (null);
            }

            // Compile mode returns the compiler's result text, which the create overloads parse as
            // an int id.
            return (formula.compile(formulaText, resultType, target, pProjectName, version));
        }
        catch (CompilerException x)
        {
            // CompilerException must be caught before the general Exception; the text, error key,
            // column, parameters and handler are copied so the caller can point at the failing
            // spot.
            throw new FormulaCompilerException(x.getFormulaText(), x.getErrorKey(), x.getErrorColumn(), x.getNonLocalizedParameters(), x.getMessageHandler());
        }
        catch (Exception x)
        {
            // Every other checked or unchecked failure is wrapped, so callers only ever see
            // runtime exceptions from this method.
            throw new ODCSRuntimeException(x);
        }
    }

    public void removeFormula(int formulaId)
    {
        try
        {
            // The int id is turned back into the target string under project "ODCS", the same
            // project that create compiles into.
            removeFormula(Integer.toString(formulaId), "ODCS");
        }
        catch (Exception e)
        {
            throw new ODCSRuntimeException(e);
        }
    }

    public void removeFormula(String target, String projectName)
    {
        // Delegates to the static removal on Formula; any exception passes through unwrapped,
        // unlike the int overload.
        Formula.removeFormula(target, projectName);
    }


    /**
     * Validate scope text on server.
     */
    public void validateLHSScope(String scopeText, String target, String pProjectName)
    {
        // The null byte array that validation returns is discarded.
        scopeCompileOrValidate(scopeText, target, pProjectName, true);
    }


    /**
     * Create scope text on server.
     */
    public byte[] createLHSScope(String formulaText)
    {
        // Compiled scopes use no target and project "ODCS", like created formulas.
        byte[] byteCode = scopeCompileOrValidate(formulaText, null, "ODCS", false);
        return byteCode;
    }

    /**
     * Validate or create scope text.
     */
    private byte[] scopeCompileOrValidate(String formulaText, String target, String pProjectName, boolean isSyntaxChecking)
    {
        ScopeCompileTimeCallBack scopeCallBack = ScopeCompileTimeCallBack.getInstance();
        // Scope text is parsed with the scope callback and the MDX function table rather than the
        // formula ones.
        MDX LHSScope = new MDX(scopeCallBack, MDXFunctionTable.getInstance());

        try
        {
            if (isSyntaxChecking)
            {
                LHSScope.validate(formulaText, target, pProjectName);
                return (null);
            }
            else
                return LHSScope.compile(formulaText, target, pProjectName);
        }
        catch (Exception x)
        {
            // The failure is logged before being rethrown, and the wrapper keeps the original
            // message.
            logger.error(x, x);
            throw new ODCSRuntimeException(x.getMessage(), x);
        }
    }
}
