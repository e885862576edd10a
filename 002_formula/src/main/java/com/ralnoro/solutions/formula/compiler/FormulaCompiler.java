package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.solutions.formula.FormulaByteCodeAndMDX;
import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;

import antlr.CommonAST;
import antlr.RecognitionException;
import antlr.TokenStreamException;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaIO;
import com.ralnoro.solutions.formula.FormulaOption;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.formula.persistence.FormulaResultType;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

public final class FormulaCompiler
{
  private static final String RB_KEY = "Compile.";

  /**
   * Category is here for misc info messages that should reach the client log but not the server log.
   */
  private static final Category cat = Category.getInstance(FormulaCompiler.class);

  private FormulaCallBackInterface callBack = null;
  private FunctionTableAbstract functionTable = null;
  private boolean debug = false;

  /**
   * Constructs a FormulaCompiler object.
   *
   * @param     FormulaCallBackInterface callBack
   * @param     FunctionTable           functionTable
   */
  public FormulaCompiler(FormulaCallBackInterface callBack, FunctionTableAbstract functionTable)
  {
    this.callBack = callBack;
    this.functionTable = functionTable;
  }

  /**
   * As above; a compile error carries clientMessageHandler to format its message, or
   * compilerMessageHandler when there is no client handler.
   */
  public FormulaCompiler(FormulaCallBackInterface callBack, FunctionTableAbstract functionTable,
                         FormulaMessageHandlerInterface clientMessageHandler, CompilerMessageHandler compilerMessageHandler)
  {
    this(callBack, functionTable);
    this.messageHandler = clientMessageHandler != null ? clientMessageHandler : compilerMessageHandler;
  }

  private FormulaMessageHandlerInterface messageHandler = null;

  /**
   * A null input throws at once; when checkOnly is true a null result means the syntax is valid.
   */
  public OutputStream compile(String inputValue, String path, String formulaName, boolean inputIsFile, boolean checkOnly,
                              ArrayList NBList, ArrayList NBKeys, FormulaIO formulaIO, FormulaOption fOption)
    throws CompilerException
  {
    if (inputValue == null)
    {
      Message exMessage = new Message(RB.getResources(), RB_KEY + "info.noformula.txt");
      throw new CompilerException(exMessage.toString());
    }

    FormulaError formulaError = new FormulaError();
    OutputStream outputStream = null;

    try
    {
      // let's compile
      outputStream = compileX(inputValue, path, formulaName, inputIsFile, checkOnly, NBList, NBKeys, formulaIO, formulaError, fOption);

      // Without checkOnly, a null stream is an error: the recorded semantic message is used if
      // there is one, otherwise a generic message.
      if (outputStream == null && !checkOnly)
      {
        //if checkOnly == true, a null OutputStream is o.k. (means that the syntax of the formula is fine)
        //If checkOnly != true, we have to find out what the error is.
        String text = formulaError.getMessage(false);

        if ((text != null) && (text.length() > 0))
        {
          throw new CompilerException(text);
        }
        else
        {
          throw newCompilerException(null);
        }
      }
    }
    catch (FileNotFoundException e)
    {
      throw new CompilerException(e);
    }
    catch (RecognitionException e)
    {
      //This bad syntax is expected
      throw newCompilerException(e);
    }
    catch (TokenStreamException e)
    {
      //This bad syntax is expected
      throw newCompilerException(e);
    }
    catch (CompilerException ce)
    {
      throw ce;
    }

    return outputStream;
  }

  /**
   * Compiles the formula text into the class bytes of className; operands and tables receive the
   * operands and direct-access tables the formula names.
   */
  public FormulaByteCodeAndMDX compile(String text, FormulaResultType resultType, String className, List operands, List tables,
                        FormulaIO formulaIO, FormulaOption fOption)
    throws CompilerException
  {
    try
    {
      return new FormulaByteCodeAndMDX(compileBytes(text, resultType, className, operands, tables, formulaIO, fOption), null);
    }
    catch (CompilerException e)
    {
      e.setFormulaText(text);
      e.setMessageHandler(messageHandler);
      throw e;
    }
  }

  private byte[] compileBytes(String text, FormulaResultType resultType, String className, List operands, List tables,
                        FormulaIO formulaIO, FormulaOption fOption)
    throws CompilerException
  {
    if (text == null)
    {
      throw new CompilerException(new Message(RB.getResources(), RB_KEY + "info.noformula.txt").toString());
    }
    FormulaParser formulaParser = new FormulaParser(new FormulaLexer(new StringReader(text)));
    formulaParser.setASTNodeClass("com.ralnoro.solutions.formula.compiler.FormulaFast");
    FormulaCodeGen codeGen;
    try
    {
      codeGen = formulaParser.init(className, resultType, callBack, functionTable, (ArrayList) operands, (ArrayList) tables, formulaIO, fOption);
      formulaParser.compValue();
    }
    catch (RecognitionException | TokenStreamException e)
    {
      throw newCompilerException(e);
    }
    try
    {
      codeGen.compile();
    }
    catch (RuntimeException e)
    {
      throw newCompilerException(e);
    }
    FormulaError fe = new FormulaError();
    ByteArrayOutputStream out = (ByteArrayOutputStream) codeGen.getOutput(fe);
    if (out == null)
    {
      throw new CompilerException(fe.getMessage(false));
    }
    return out.toByteArray();
  }

  /**
   * Uses the cause's message when it is non-empty; otherwise a generic resource message, which is
   * also logged.
   */
  private CompilerException newCompilerException(Throwable cause)
  {
    String message = (cause == null) ? null : cause.getMessage();
    if (message == null || message.length() == 0)
    {
      // Need a generic message here, but cannot tell client what that is.
      Message gMessage = new Message(RB.getResources(), RB_KEY + "info.unrecoverable.fmt.txt");
      message = gMessage.toString();
      // Log generic message so customer will see it in his log.
      cat.info(message);
    }

    return new CompilerException(message);
  }

  /**
   * When inputIsFile is true, inputValue is a file path; otherwise it is the formula source
   * itself.
   */
  private OutputStream compileX(String inputValue, String path, String formulaName, boolean inputIsFile, boolean checkOnly, ArrayList NBList,
                                ArrayList NBKeys, FormulaIO formulaIO, FormulaError fe, FormulaOption fOption)
    throws FileNotFoundException, RecognitionException, TokenStreamException, CompilerException
  {
    FormulaLexer fL;

    if (!inputIsFile)
    {
      fL = new FormulaLexer(new StringReader(inputValue));
    }
    else
    {
      FileInputStream fIS = new FileInputStream(new File(inputValue));
      fL = new FormulaLexer(new DataInputStream(fIS));
    }

    FormulaParser formulaParser = new FormulaParser(fL);
    // Tell the parser that we would like to use an AST node type
    formulaParser.setASTNodeClass("com.ralnoro.solutions.formula.compiler.FormulaFast");
    FormulaCodeGen codeGen = null;

    try
    {
      // init must run before compValue because it supplies the code generator and error sink the
      // parse fills in.
      codeGen = formulaParser.init(formulaName, FormulaResultType.DOUBLE, callBack, functionTable, NBList, NBKeys, formulaIO, fOption);
      formulaParser.compValue();
    }
    // Any exception from the parser is reported either with the recorded
    // parse error or, when none was recorded, as an unrecoverable error.
    catch (Exception e)
    {
      String message = null;
      if (fe != null)
      {
        message = fe.getMessage(true);
      }
      if (message != null && message.length() > 0)
      {
        // throw antlr error.
        throw new CompilerException(message);
      }
      else
      {
        // we have an exception we don't handle.
        throw newCompilerException(e);
      }
    }

    // A recorded syntax error wins even when parsing raised no exception.
    String message = fe.getMessage(true);

    if ((message != null) && (message.length() > 0))
    {
      throw new CompilerException(message);
    }
    else
    {
      if (checkOnly)
      {
        //If checkOnly == true, we dont want to compile the formula, but only check the syntax
        return null;
      }
    }

    if (debug)
    {
      CommonAST t = (CommonAST) formulaParser.getAST();

      if (t != null)
      {
        System.out.println(t.toStringList());
      }
    }

    // Returns null if code generation produced no bytes.
    return codeGen.getOutput(fe);
  }
}
