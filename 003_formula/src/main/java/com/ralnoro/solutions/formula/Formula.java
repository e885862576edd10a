package com.ralnoro.solutions.formula;

import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.formula.compiler.CompilerException;
import com.ralnoro.solutions.formula.compiler.FormulaCompiler;
import com.ralnoro.solutions.formula.dependency.FormulaDependencyDAG;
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
import com.ralnoro.solutions.formula.runtime.v11.FormulaExecutionEnvInterface;
import com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionEnvInterface;
import com.ralnoro.solutions.formula.runtime.v11.FormulaV11;
import com.ralnoro.solutions.formula.util.FormulaRegularExpression;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.text.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Formula class is the main entry point into the Formula API. An instance
 * of this class should be created for persistent-usage (i.e. with databases)
 * and used to perform formula operations and runtime execution.
 */
public final class Formula  {

  static Class formulaClassCache = null;

  // RB defines
  private static final String RB_KEY = "Formula.";

  // logger
  private static final Logger logger =
      Logger.getLogger(formulaClassCache == null ?
      (formulaClassCache = classForName("com.ralnoro.solutions.formula.Formula")) :
      formulaClassCache);

  /**
   * Read once, when the class loads; setting jdbc.url later has no effect on id generation.
   */
  private static final boolean localTest =
      System.getProperty("jdbc.url") != null;
  private int count = 99999;

  /**
   * The FormulaCallBackInterface provides access to
   * model-structure or data-access required by the
   * FormulaInterface.
   */
  private final FormulaCallBackInterface callBack;

  /**
   * The FunctionTableAbstract provides access to the application
   * framework's function-table of functions accessible by the
   * Formula expression.
   */
  private final FunctionTableAbstract functionTable;


  //=========================================================================
  //=======---------- Construction and Initialization -----------------======
  //=========================================================================

  /**
   * Constructs an instance of the Formula API used. This constructor should
   * be used for persistent storage and formula-execution. The callback
   * interface should be implemented by the application framework to provide
   * data-access to the Formula expression.
   * @param callBack implementor of the FormulaCallBackInterface
   * @param functionTable implementor of the FunctionTableAbstract
   */
  public Formula(FormulaCallBackInterface callBack, FunctionTableAbstract
      functionTable) {
    this.callBack = callBack;
    this.functionTable = functionTable;
  }

  /**
   * As above; the messages of a compile error are formatted by clientMessageHandler (null for the
   * compiler's own).
   */
  public Formula(FormulaCallBackInterface callBack, FunctionTableAbstract functionTable,
      FormulaMessageHandlerInterface clientMessageHandler) {
    this(callBack, functionTable);
    this.clientMessageHandler = clientMessageHandler;
  }

  private FormulaMessageHandlerInterface clientMessageHandler;
  /**
  * validate the formula will compile successful
  * @param ifs - the formula text to be compiled
  * @param returnType the formula return type
  * @param target the target of the formula.
  * @param namespaceName the namespace of the formula.
  * @throws CompilerException
  */
  public void validate(String ifs, String returnType, String target, String
      namespaceName) throws CompilerException {
    compileOrValidate(ifs, returnType, target, true, namespaceName, 1.0);
  }
  /**
  * validate the formula will compile successful
  * @param ifs - the formula text to be compiled
  * @param returnType the formula return type
  * @param target the target of the formula.
  * @param namespaceName the namespace of the formula.
  * @param version the version of the formula.
  * @throws CompilerException
  */
  public void validate(String ifs, String returnType, String target, String
      namespaceName, double version) throws CompilerException {
    compileOrValidate(ifs, returnType, target, true, namespaceName, version);
  }
  /**
  * compile the formula and persist the compiled code
  * @param ifs - the formula text to be compiled
  * @param returnType the formula return type
  * @param target the target of the formula.
  * @param namespaceName the namespace of the formula.
  * @throws CompilerException
  * @return the id of the compiled and persisted code
  */
  public String compile(String ifs, String returnType, String target,
      String namespaceName) throws CompilerException {
    FormulaDefinition definition = compileOrValidate(ifs, returnType, target,

        false, namespaceName, 1.0);
    return definition.getId().toString();
  }
  /**
  * compile the formula and persist the compiled code
  * @param ifs - the formula text to be compiled
  * @param returnType the formula return type
  * @param target the target of the formula.
  * @param namespaceName the namespace of the formula.
  * @param version the version of the formula
  * @throws CompilerException
  * @return the id of the compiled and persisted code
  */
  public String compile(String ifs, String returnType, String target,
      String namespaceName, double version) throws CompilerException {
    FormulaDefinition definition = compileOrValidate(ifs, returnType, target,

        false, namespaceName, version);
    return definition.getId().toString();
  }
  public FormulaDefinition create(String ifs, FormulaResultType returnType,
      String target,
      FormulaNamespace namespace) throws CompilerException {
    return compileOrValidate(ifs, returnType.toString(), target, false,
        namespace.getName(), 1.0);
  }

  public void validate(String ifs, FormulaResultType returnType,
      String target,
      FormulaNamespace namespace) throws CompilerException {
    compileOrValidate(ifs, returnType.toString(), target, true,
        namespace.getName(), 1.0);
  }

  /**
  * private method to generate formula-id.
  * @return a new formula id
  */
  private FormulaId getNewFormulaId() {
    try {
      int key;
      // With the jdbc.url system property set, ids come from a per-instance counter that starts at
      // 99999 instead of the key generator, so two Formula instances can hand out the same id.
      if (localTest) {
        key = count++;
      }
      else {
        // Reserves a block of one key under the name "formula"; a DataException is rethrown
        // unchecked as FormulaRuntimeException.
        key = new KeyGenDelegate().getKeyBlock("formula", 1);
      }
      return new FormulaId(key);
    }
    catch (DataException de) {
      throw new FormulaRuntimeException(de);
    }
  }
  /**
  * private method to compile or validate the formula. If this is a compilation
  * (versus a validation-only), then the formula is also persisted.
  * @param ifs the text of the formula
  * @param returnType the string-value of FormulaResultType
  * @param target the target of the formula
  * @param validateOnly true if a validation only, false if compile and persist
  * @param version the version of the formula
  * @return the persisted formula
  * @throws CompilerException indicates problems compiling the formula
  */
  private FormulaDefinition compileOrValidate(String ifs,
                                              String returnType,
                                              String target,
                                              boolean validateOnly,
                                              String namespaceName,
                                              double version)
      throws CompilerException {

    FormulaCompiler fc = new FormulaCompiler(callBack, functionTable, clientMessageHandler, null);
    ArrayList operands = new ArrayList();
    ArrayList tables = new ArrayList();
    FormulaIO fio = new FormulaIO(ifs);
    FormulaOption option = new FormulaOption(target, version);
    FormulaId formulaId = null;
    // generate class-name
    String className;
    if (validateOnly) {
      className = "FormulaSyntaxCheck";
    }
    else {
      // A new id is taken only when persisting, and the generated class is named after it;
      // validation compiles under a fixed class name and reserves no id.
      formulaId = getNewFormulaId();
      className = formulaId.toClassName();
    }
    // compile the formula
    byte[] bytes = fc.compile(ifs, FormulaResultType.getInstanceByValue(returnType),
                            className, operands, tables, fio, option).getByteCode();

    // validating, then exit.
    if (validateOnly) {
      // Validation returns null, so compile() and create() are the only paths that read the
      // returned definition.
      return null;
    }

    // create the formula-definition
    FormulaDefinition def = new FormulaDefinition();
    def.setId(formulaId);
    def.setText(fio.getDBText());
    def.setResultType(FormulaResultType.getInstanceByValue(returnType));
    def.setNamespace(FormulaNamespace.getInstanceByName(namespaceName));
    def.setByteCode(bytes);
    def.setTarget(target);
    // A formula with operands gets its type from the option; hasMoreSubscriptWild is set as soon
    // as any operand has no dimension values or has a null value in one dimension, and that first
    // wildcard ends the scan.
    if (operands.size() != 0) {
      boolean hasMoreSubscriptWild = false;
      operandLoop:
      for (int j = 0; j < operands.size(); j++) {
        FormulaOperand operand = (FormulaOperand)operands.get(j);
        String[] dimValues = operand.getDimValueArray();
        if (dimValues == null) {
          hasMoreSubscriptWild = true;
          break;
        }
        for (int i=0; i<dimValues.length; i++) {
          if (dimValues[i] == null) {
            hasMoreSubscriptWild = true;
            break operandLoop;
          }
        }
      }
      FormulaType ft = option.getFinalFormulaExpressionType(hasMoreSubscriptWild);
      // handle indirect addressing formula
      if (option.isIndirectAddressing()) {
        ft = FormulaType.INDIRECT;
      }
      def.setFormulaType(ft);
    }
    else {
      // With no operands, a formula that reads no tables is CONSTANT or CONSTANTABSOLUTE, and one
      // that reads any table is TABLE.
      if (tables.size() == 0) {
        if (option.getFinalFormulaExpressionType(false) == FormulaType.CONSTANT) {
          def.setFormulaType(FormulaType.CONSTANT);
        }
        else {
          def.setFormulaType(FormulaType.CONSTANTABSOLUTE);
        }
      }
      else {
        def.setFormulaType(FormulaType.TABLE);
      }
    }

    // persist the formula-definition
    FormulaDefinitionFactory.getInstance().create(def);
    // When exactly one table was referenced, every operand is tagged with that table name before
    // the operands are persisted; with zero or several tables the operands keep the names they
    // already have.
    if (tables.size() == 1) {
      String s = (String) tables.get(0);
      for (int i=0; i<operands.size(); i++) {
        FormulaOperand fo = (FormulaOperand)operands.get(i);
        fo.setTableName(s);
      }
    }
    FormulaOperandFactory.getInstance().create(formulaId,
                                               def.getNamespace(),
                                               operands,
                                               option);
    def.setOperands((FormulaOperand[]) operands
                                 .toArray(new FormulaOperand[operands.size()]));
    return def;
  }

  public String compileFile(String fileName, String returnType,
                            String target, String namespaceName)
      throws CompilerException {
    FileReader fr = null;
    try {
      File file = new File(fileName);
      // The buffer is sized from the file length and filled until end of file, and only the
      // characters read are used; the reader uses the platform default charset.
      char[] chars = new char[(int)file.length()];
      fr = new FileReader(file);
      int n = 0;
      int r;
      while (n < chars.length && (r = fr.read(chars, n, chars.length - n)) > 0) {
        n += r;
      }
      return compile(new String(chars, 0, n), returnType, target, namespaceName);
    }
    catch (FileNotFoundException e) {
      throw new CompilerException(e);
    }
    catch (IOException e) {
      throw new CompilerException(e);
    }
    finally {
      if (fr != null)
        try {fr.close();} catch (IOException e) {/*don't care*/}
    }
  }

  //=========================================================================
  //=======---------- Execution of Formulas  -------------------======
  //=========================================================================
  /**
   * The execute method returns the double result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return double of FormulaInterface.execute()
   * @throws Exception
   */
  public double execute(String id, String namespaceName, Object input)
                                                         throws Exception {
    // namespaceName is not used; the formula is looked up by id alone.
    return executeD(new FormulaId(id), input);
  }

  /**
   * The execute method returns the double result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier of the Formula.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return double of FormulaInterface.execute()
   * @throws Exception, FormulaNotFoundException
   */
  public double executeD(FormulaId id, Object input)
                                                         throws Exception {
    return executeD(getFormulaDefinition(id), input);
  }

  public double executeD(FormulaDefinition def, Object input)
      throws Exception {
    // Each call creates a new instance of the formula class, so no state carries over from one
    // execution to the next.
    FormulaInterface fi = (FormulaInterface) def.getFormulaClass().newInstance();
    double result = fi.execute(callBack, input);
    // An infinite double result is an error in the ODCS namespace and becomes NaN in every other
    // namespace; NaN results are returned unchanged.
    if (Double.isInfinite(result)) {
      Message msg = new Message(RB.getResources(), RB_KEY + "infinity.fmt.error");
      // For the ODCS namespace, an infinite result throws a runtime exception,
      // for all other namespaces, we return NaN
      if (def.getNamespace().getName().equals("ODCS")) {
        throw new ArithmeticException(msg.toString());
      }
      else {
        result = Double.NaN;
      }
    }
    return result;

  }

  /**
   * The execute method returns the double result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return double of FormulaInterface.execute()
   * @throws Exception
   */
  public double executeV11(String id, String namespaceName, Object input)
                                                       throws Exception {
    return executeDV11(new FormulaId(id), input);
  }
  /**
   * The execute method returns the double result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return double of FormulaInterface.execute()
   * @throws Exception, FormulaNotFoundException
   */
  public double executeDV11(FormulaId id, Object input)
                                                       throws Exception {
    return executeDV11(getFormulaDefinition(id), input);
  }

  public double executeDV11(FormulaDefinition def, Object input)
      throws Exception {
    // input must implement both FormulaInspectionEnvInterface and FormulaExecutionEnvInterface, or
    // the casts throw ClassCastException.
    double d = ((FormulaV11) def.getFormulaClass().newInstance()).
        getInspectableFormula((FormulaInspectionEnvInterface)input).
        getExecutableFormula((FormulaExecutionEnvInterface)input).execute(input);

    // Unlike executeD, the V11 path rejects an infinite result in every namespace.
    if (Double.isInfinite(d)) {
      Message msg = new Message(RB.getResources(), RB_KEY + "infinity.fmt.error");
      throw new ArithmeticException(msg.toString());
    }

    return d;
  }

  /**
   * The executeS method returns the String result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return String of FormulaInterfaceC.executeC()
   * @throws Exception
   */
  public String executeS(FormulaId id, Object input)
      throws Exception {
    return executeS(getFormulaDefinition(id), input);
  }

  /**
   * The executeS method returns the String result of executing the
   * given formula definition.
   * @param def The definition of the computable fragment to be executed.
   * @param input Application-specified structure used to communicate
   * with model
   *              in its execution.
   * @return String of FormulaInterfaceC.executeC()
   * @throws Exception
   */
  public String executeS(FormulaDefinition def, Object input)
      throws Exception {
    return ((FormulaInterfaceC) def.getFormulaClass().newInstance()).
        executeC(callBack, input);
  }

  /**
   * The exectueB method returns the Boolean result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return boolean of FormulaInterfB.executeB()
   * @throws Exception, FormulaNotFoundException
   */
  public boolean executeB(FormulaId id, Object input)
      throws Exception {
    return executeB(getFormulaDefinition(id), input);
  }
  /**
   * The exectueB method returns the Boolean result of executing the
   * given formula definition.
   * @param def The definition of the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return boolean of FormulaInterfB.executeB()
   * @throws Exception
   */
  public boolean executeB(FormulaDefinition def, Object input)
      throws Exception {
    return ((FormulaInterfaceB) def.getFormulaClass().newInstance()).
        executeB(callBack, input);
  }

  /**
   * The executeC method returns the String result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return String of FormulaInterfaceC.executeC()
   * @throws Exception
   */
  public String executeC(String id, String namespaceName, Object input) throws
      Exception {
    Object o = getFormulaInstance(id);
    return ((FormulaInterfaceC) o).executeC(callBack, input);
  }

  /**
   * The exectueB method returns the Boolean result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return boolean of FormulaInterfB.executeB()
   * @throws Exception
   */
  public boolean executeB(String id, String namespaceName, Object input) throws
      Exception {
    Object o = getFormulaInstance(id);
    return ((FormulaInterfaceB) o).executeB(callBack, input);
  }

  /**
   * The exectueO method returns the Object result of executing the
   * computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed.
   * @param input Application-specified structure used to communicate with model
   *              in its execution.
   * @return Object of FormulaInterfO.executeO()
   * @throws Exception
   */
  public Object executeO(String id, String namespaceName, Object input) throws
      Exception {
    Object o = getFormulaInstance(id);
    return ((FormulaInterfaceO) o).executeO(callBack, input);
  }


  //=========================================================================
  //=======---------- Removal and Persistence-Management of Formulas -======
  //=========================================================================

  /**
   * The removeFormula method removes the compiled code for the
   * input-formula id passed in.
   * @param id The identifier for the computable fragment to be removed.
   */
  public static void removeFormula(String id, String namespaceName) {
    // Removes both the definition and the operand rows of one formula; namespaceName is not used.
    deleteFormula(new FormulaId(id));
  }


  public static void deleteFormula(FormulaId id) {
    deleteFormulas(Collections.singleton(id));
  }

  public static void deleteFormulas(Collection ids) {
    // Definitions are deleted before operands, and the two deletes are separate calls with no
    // rollback between them.
    FormulaDefinitionFactory.getInstance().delete(ids);
    FormulaOperandFactory.getInstance().delete(ids);
  }

  public static String getFormulaResultType(String id, String namespaceName) throws
      FormulaNotFoundException {
    FormulaDefinition fd = getFormulaDefinition(id);
    return fd.getResultType().toString();
  }
  
  public static String getFormulaText(String id, String namespaceName) throws
  FormulaNotFoundException {
  FormulaDefinition fd = getFormulaDefinition(id);
  return fd.getText();
}


  /**
   * The getTransmutedFormulaText method transforms the ifs formula from logical to
   * physical name.
   * @param id The formula id
   * @param callBack callback used to look up the user defined names
   * 
   * @return physical ifs
   * 
   * @throws Exception
   */
  public static String getTransmutedFormulaText(String id, FormulaCallBackInterface callBack) throws
      FormulaNotFoundException, Exception {

	  FormulaDefinition fd = getFormulaDefinition(id);
	  String ifs = fd.getText();
	  FormulaOperand[] operands = fd.getOperands();
	  int quoteStatus = FormulaRegularExpression.singleQuoteStatus(ifs);

	  // A singleQuoteStatus of 0 returns the stored text untouched; status 1 builds the
	  // replacement patterns for names inside single quotes, and any other non-zero status builds
	  // them for names outside quotes.
	  if(quoteStatus == 0) {
		  return ifs;

	  } else {

		  boolean insideQuote = false;
		  if(quoteStatus == 1) {
			  insideQuote = true;
		  }


		  for(int i=0; i<operands.length; i++) {
			  String[] nameArray = operands[i].getDimNameArray();
			  String[] valueArray = operands[i].getDimValueArray();
			  String[] userDefinedNameArray = callBack.getUserDefinedNames(nameArray, valueArray);
			  // If the callback has no user-defined names for an operand, the text is returned as
			  // it stands, leaving later operands unreplaced.
			  if(userDefinedNameArray == null) {
				  return ifs;
			  }

			  for(int j=0; j<nameArray.length; j++) {

				  String name = nameArray[j];
				  String value = valueArray[j];
				  String replacementValue = userDefinedNameArray[j];

				  // A wildcard dimension, one with a null value, has no literal to replace and is
				  // skipped.
				  if(value != null) {

					  String regularExpression = FormulaRegularExpression.constructRegularExpression(name,value,insideQuote);
					  String newString = FormulaRegularExpression.constructReplacementString(name,replacementValue);

					  ifs = FormulaRegularExpression.replace(ifs, regularExpression, newString, name, value,
							  insideQuote, false);

				  }

			  }

		  }
	  }

	  return ifs;
  }


  /**
   * The getFormulaDependency method returns an array of all
   * the formula Ids needed to execute a formula based on the formula Id
   * that is passed in.
   * @param id The identifier for the computable fragment for which we need
   * to know the repository.
   * @return a array of String of ids.
   */
  private static String[] getFormulaDependency(String namespaceName_,
                                               String[] names,
                                               String[] values) {
    FormulaNamespace namespace = FormulaNamespace.getInstanceByName(namespaceName_);
    List ids = FormulaOperandFactory.getInstance().find(namespace, names, values);
    String[] result = (String[]) CollectionUtil.toArray(ids,
                                 FormulaId.TO_STRING_TRANSFORM,
                                 new String[ids.size()]);
    // An empty id list skips the duplicate-target query.
    if (result.length == 0) {
      return result;
    }
    // duplicate check
    return removeDuplicatedTargets(namespace, result);
  }

  /**
   * The getFormulaDependency method returns an array of all
   * the formula Ids needed to execute a formula based on the formula Id
   * that is passed in.
   * @param id The identifier for the computable fragment for which we need
   * to know the repository.
   * @return a array of String of ids.
   */
  public static String[] getFormulaDependency(String namespaceName_,
                                              String operandName) {
    FormulaOperand fo = FormulaRegularExpression.splitOperandToFormulaOperand(operandName);
    return getFormulaDependency(namespaceName_,
                                fo.getDimNameArray(), fo.getDimValueArray());
  }

  /**
   * The getFormulaOperands method returns an arraylist of all
   * the formula operands in the formula definition.
   * @param id The identifier for the computable fragment for which we need operands.
   * @return an arraylist of FormulaOperand's.
   */
  public static ArrayList getFormulaOperands(String namespaceName_,
                                             String id) throws FormulaNotFoundException {
    FormulaDefinition fd = getFormulaDefinition(id);
    return new ArrayList(Arrays.asList(fd.getOperands()));
  }

  /**
   * The getFormulaDirectAccessTables method returns an array of String[] names indicating the
   * related tables that rely on the formula
   * corresponding to the formula Id.
   * @param tableName
   * @param columnName
   * @return an array of Strings containing table names which the formula id directly accesses.
   */
  public static String[] getFormulaDirectAccessTables(String namespaceName_,
      String tableName, String columnName) {
    FormulaNamespace namespace = FormulaNamespace.getInstanceByName(namespaceName_);
    List formulaId = FormulaOperandFactory.getInstance().find(namespace,
                                tableName, columnName);

    String[] tables = (String[]) CollectionUtil.toArray(
                                   formulaId, FormulaId.TO_STRING_TRANSFORM,
                                   new String[formulaId.size()]);

    return tables;
  }
  /**
   * The Method getFormulaFromDirectAccessTableAndColumn return a list of formula id in the
   * namesspace that points to ifs
   * @param namespaceName_ namespace
   * @param tableName table that the formula is pointing to directly
   * @param columnName column that the formula is pointing to directly
   * @return
   */
  public static String[] getFormulaFromDirectAccessTableAndColumn(String namespaceName_, String tableName, String columnName, String[] subscripts) throws Exception{
    FormulaNamespace namespace = FormulaNamespace.getInstanceByName(namespaceName_);
    List formulaId = FormulaOperandFactory.getInstance().find(namespace, tableName, columnName, subscripts);

    String[] ids = (String[]) CollectionUtil.toArray(
        formulaId, FormulaId.TO_STRING_TRANSFORM,
        new String[formulaId.size()]);

    return ids;

  }
  /**
   * The getDirectAccessTableName method returns an array of String[] indicating the physical
   * table names for the tables which this formula directly points to.
   * @param formulaId
   * @param namespace
   * @return Strings containing the physical table name for the tables which the formula id directly accesses.
   * @throws Exception
   */
  public static String[] getDirectAccessTableName(String formulaId, String namespaceName_)
  throws Exception{
    FormulaDefinition fd = getFormulaDefinition(formulaId);
    return fd.getDirectAccessTables();
  }

  /**
   * The getDirectAccessColumnAndDirectives method returns an array of arrays of String[] names indicating the physical
   * column names and directive names for the columns which this formula directly points to.
   * @param formulaId
   * @param namespace
   * @return Strings containing the physical column names and directive names for the columns which the formula id directly accesses.
   * @throws Exception
   */
  public static String[] getDirectAccessColumnAndDirectives(String formulaId, String namespaceName_)
  throws Exception{
    FormulaDefinition fd = getFormulaDefinition(formulaId);
    return fd.getDirectAccessColumnAndDirectives();
  }
  /**
   * The getFormulaInstance method returns the Instance Object of a computable fragment identified by the int-id.
   */
  private static Object getFormulaInstance(String id) throws FormulaNotFoundException {
    try {
      return getFormulaClass(id).newInstance();
    }
    catch (IllegalAccessException iae) {
      throw new FormulaRuntimeException(iae);
    }
    catch (InstantiationException ie) {
      throw new FormulaRuntimeException(ie);
    }
  }

  /**
   * The getFormulaClass method returns the Class of a computable fragment identified by the int-id.
   * @param id The identifier for the computable fragment to be executed from the repository.
   */
  private static Class getFormulaClass(String id) throws FormulaNotFoundException {
    FormulaDefinition def = getFormulaDefinition(id);
    return def.getFormulaClass();
  }

  /**
   * The getFormulaDefinition method returns the definition of a computable fragment identified by the id.
   * @param id The identifier for the computable fragment to be executed from the repository.
   */
  private static FormulaDefinition getFormulaDefinition(String id) throws FormulaNotFoundException {
    FormulaId formulaId = new FormulaId(id);
    return getFormulaDefinition(formulaId);
  }

  /**
   * The getFormulaDefinition method returns the definition of a computable fragment identified by the id.
   * @param id The identifier for the computable fragment to be executed from the repository.
   * @throws FormulaNotFoundException if no definition exists for the id
   */
  public static FormulaDefinition getFormulaDefinition(FormulaId id) throws FormulaNotFoundException {
    FormulaDefinition def = FormulaDefinitionFactory.getInstance().get(id);
    if (def == null) {
      throw new FormulaNotFoundException(id);
    }
    return def;
  }

  //=========================================================================
  //======----------- CallBack Interface and Registration -----------=======
  //=========================================================================

  /**
   * The getCallBackInterface method returns the registered implementor of
   * this interface.
   * @return FormulaCallBackInterface
   */
  public FormulaCallBackInterface getCallBackInterface() {
    return callBack;
  }

  //=========================================================================
  //======----------- Formula Accessor Methods ---------------=======
  //=========================================================================
  /**
   * Gets the formulaType from database for the given formulaId.
   * @param formulaId The identifier of the Formula.
   * @return the FormulaType of the formula.
   * @throws FormulaNotFoundException
   */
  public FormulaType getFormulaType(FormulaId id) throws
      FormulaNotFoundException {
    return getFormulaDefinition(id).getFormulaType();
  }

  public FormulaType getFormulaType(String id) throws
      FormulaNotFoundException {
    return getFormulaDefinition(id).getFormulaType();
  }

  /**
   * This method returns a map whose keys are the given formula ids and whose
   * values are lists holding whether the formula is absolute (that means that
   * formula's type is 'A', 'C', 'D', 'S' or 'B' and it is not a product
   * function formula) followed by the formula's result type.
   * @param namespace_name - namespace name
   * @param formulas - a list of formulaIds
   * @param schemaFolders - target schemas
   * @return HashMap - map
   */
  public HashMap getFormulaOperandStatusMap
          (String namespace_name, String[] formulas, String[] schemaFolders)
          throws Exception {

      String[] productFormulas = getFormulaFromProductFunctions(namespace_name, schemaFolders);
      HashSet productFormulasSet = new HashSet();
      for(int i=0; i<productFormulas.length; i++) {
          productFormulasSet.add(productFormulas[i]);
      }

      HashMap hm = new HashMap();
      for(int i = 0; i<formulas.length; i++) {
          String formula = formulas[i];

          ArrayList list = new ArrayList();

          hm.put(formula, list);

          int index = 0;

          // 1. when formula is A, C, D, S, B type then set list(0) to true, else set list(0) to false
          String sformulaType = getFormulaType(formula).toString();
          // Type letters are compared without regard to case, and a product-function formula never
          // counts as absolute whatever its type.
          if((sformulaType.equalsIgnoreCase("A") || sformulaType.equalsIgnoreCase("C")
              || sformulaType.equalsIgnoreCase("D") || sformulaType.equalsIgnoreCase("S")
              || sformulaType.equalsIgnoreCase("B"))
             && !productFormulasSet.contains(formula))
             list.add(index++, new Boolean(true));
             else
             list.add(index++, new Boolean(false));

          // 2. add formula's result type value
          String result_type = getFormulaResultType(formula, namespace_name);
          list.add(index++, result_type);

      }
      return hm;
  }


  /**
   * Shares the absolute test with getFormulaOperandStatusMap, which spells it out inline.
   */
  private boolean isAbsoluteFormula(String formula, HashSet productFormulasSet) throws Exception {

      String sformulaType = getFormulaType(formula).toString();

      if((sformulaType.equalsIgnoreCase("A") || sformulaType.equalsIgnoreCase("C")
             || sformulaType.equalsIgnoreCase("D") || sformulaType.equalsIgnoreCase("S")
             || sformulaType.equalsIgnoreCase("B"))
         && !productFormulasSet.contains(formula))
        return true;
      else
      	return false;

  }

  public HashSet getRelativeOrSpecialFunctionsFormulaSet
          (String namespace_name, String[] formulas, String[] schemaFolders)
          throws Exception {

  String[] productFormulas = getFormulaFromProductFunctions(namespace_name, schemaFolders);
  HashSet productFormulasSet = new HashSet();
  for(int i=0; i<productFormulas.length; i++) {
      productFormulasSet.add(productFormulas[i]);
  }

  HashSet hs = new HashSet();
  for(int i = 0; i<formulas.length; i++) {
      String formula = formulas[i];
      String sformulaType = getFormulaType(formula).toString();

      // This is the complement of the absolute test, so every formula lands either here or in the
      // absolute set.
      if(!sformulaType.equalsIgnoreCase("A") && !sformulaType.equalsIgnoreCase("C")
          && !sformulaType.equalsIgnoreCase("D") && !sformulaType.equalsIgnoreCase("S")
          && !sformulaType.equalsIgnoreCase("B") || productFormulasSet.contains(formula))
         hs.add(formula);

  }
  return hs;
}


  /**
   * The getFormulaFromProductFunctions method returns an list of all
   * the productFunction that uses the schema folders.
   * @param schema folder names
   * @return an list of product function IDs.
   */
  public static String[] getFormulaFromProductFunctions(String namespaceName_, String[] folders)
                                                          throws Exception {

    FormulaNamespace namespace = FormulaNamespace.getInstanceByName(namespaceName_);
    List formulaId = FormulaOperandFactory.getInstance().findProductFunctions(namespace, folders);

    String[] productFunctions = (String[]) CollectionUtil.toArray(
    		formulaId, FormulaId.TO_STRING_TRANSFORM,
                new String[formulaId.size()]);

    // Product-function ids go through the same database filter as dependency lookups.
    return removeDuplicatedTargets(namespace, productFunctions);
}

//==========================================================================================================
//    To remove duplicated targets for the list of formula ids
//==========================================================================================================
  private static  String[] removeDuplicatedTargets(FormulaNamespace namespace, String[] formulaIds) {
    // The ids are filtered in the database to DOUBLE-result rows among the given ids, ordered by
    // target and then id; the returned list comes from findFormulas, and this method itself drops
    // nothing.
    String[] queryColumnNames = new String[] {
        "FORMULA_RK",
        "TARGET"
    };

    if (formulaIds.length == 0) return formulaIds;
    String[] columnNames = new String[] {"RESULT_TYPE"};
    byte[] values = new byte[] {(byte)'D'};

    // One FORMULA_RK column name is passed for each id, so the name and value arrays stay the same
    // length.
    int n = formulaIds.length;
    String[] subColumnNames = new String[n];
    for (int i=0; i<n; i++) subColumnNames[i] = "FORMULA_RK";
    String[] orderByColumns = new String[] {
        "TARGET",
        "FORMULA_RK"
    };
    List definitions = FormulaDefinitionFactory
    .getInstance().findFormulas(namespace, queryColumnNames,
    		columnNames, values,
    		subColumnNames, formulaIds, orderByColumns, null);
    String[] result = (String[]) CollectionUtil.toArray(definitions,
      FormulaId.TO_STRING_TRANSFORM, new String[definitions.size()]);
    return result;
  }

  public static  String[] getFormulaWithRelativeAddressing(String namespaceName_) throws Exception {
	    FormulaNamespace namespace = FormulaNamespace.getInstanceByName(namespaceName_);
	    String[] queryColumnNames = new String[] {
		        "FORMULA_RK",
		        "TARGET"
		    };
	    String[] columnNames = null;
	    byte[] values = null;

	    String[] subColumnNames = new String[] {"FORMULA_TYPE",
	    							"FORMULA_TYPE",
	    							"FORMULA_TYPE"};
	    byte[] valuesArray = new byte[1];
	    // Selects formulas whose FORMULA_TYPE is R, M or E, paired one to one with the three
	    // column names.
	    String[] subValues = new String[] { new String(valuesArray = new byte[] {(byte)'R'}),
	    									new String(valuesArray = new byte[] {(byte)'M'}),
	    									new String(valuesArray = new byte[] {(byte)'E'})
	    									};

	    String[] orderByColumns = new String[] {
									    		"TARGET",
									    		"FORMULA_RK"
									    		};
	    List definitions = FormulaDefinitionFactory.getInstance().findFormulas(
							    					namespace,
							    					queryColumnNames,
													columnNames,
													values,
													subColumnNames,
													subValues,
													orderByColumns,
													null
													);
	    return (String[]) CollectionUtil.toArray(definitions,
	            FormulaId.TO_STRING_TRANSFORM, new String[definitions.size()]);

  }

  /**
   * getFormulaCompilerClass.
   * @param id formula id
   * @param version formula version
   * @return name of the written class file
   * @throws Exception
   */
  public static String getFormulaCompilerClass(String id, double version)
      throws Exception {
    FormulaDefinition fd = getFormulaDefinition(id);
    // Both branches only instantiate the class, which checks that the stored bytecode loads before
    // it is written out.
    if (version == 1.0) {
      fd.getFormulaClass().newInstance();
    }
    else {
      fd.getFormulaClass().newInstance();
    }
    byte[] byteCodes = fd.getByteCode();
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    bos.write(byteCodes, 0, byteCodes.length);
    String fname = id + ".class";
    File f = new File(fname);
    // Writes id.class into the working directory, replacing any file of that name; the output
    // stream is never closed.
    bos.writeTo(new FileOutputStream(f));
    return fname;
  }

  public void executeFormulas(String namespaceName,
                              FormulaCallBackInterface fcbi,
                              HashMap hm, String[] schemaFolders) throws Exception {

     HashMap statusHashMap = getFormulaOperandStatusMap(namespaceName, fcbi, hm, schemaFolders);

     // The DAG is built from the status map and then traversed, with this instance passed in to
     // run the formulas.
     FormulaDependencyDAG path = new FormulaDependencyDAG(this, namespaceName, statusHashMap, fcbi);
     path.traverseDAG(this, namespaceName, statusHashMap, fcbi);

     statusHashMap = null;

     path = null;

  }

  /**
   * Runs the formulas of the given targets: each entry is a String[] with one member per
   * dimension, in the order of dimensionNames, followed by the formula id; the callback is handed the
   * entry as the target. Formulas that call one of the named product functions run relative to their
   * target, as in the form above.
   */
  public void executeFormulas(String namespaceName, FormulaCallBackInterface fcbi,
                              String[] dimensionNames, HashMap[] dimensionMaps,
                              ArrayList targets, String[] productFunctions) throws Exception {
     HashMap hm = new HashMap();
     HashMap callerTargets = new HashMap();
     for (Iterator it = targets.iterator(); it.hasNext();) {
       String[] entry = (String[]) it.next();
       String target = "";
       for (int i = 0; i < dimensionNames.length; i++) {
         target = FormulaRegularExpression.constructReplacementString(dimensionNames[i], entry[i], target, true);
       }
       hm.put(target, entry[dimensionNames.length]);
       callerTargets.put(target, entry);
     }
     HashMap statusHashMap = getFormulaOperandStatusMap(namespaceName, fcbi, hm, productFunctions);
     new FormulaDependencyDAG(this, namespaceName, statusHashMap, fcbi)
         .traverseDAG(this, namespaceName, statusHashMap, fcbi, callerTargets);
  }

  /**
   * hm maps each internal target to a formula id; each target's list starts with the formula id
   * and result type, followed by either the operand subscript strings of an absolute formula or
   * the dependency keys gathered while running a relative formula.
   */
  private HashMap getFormulaOperandStatusMap(String namespaceName,
                              FormulaCallBackInterface fcbi,
                              HashMap hm, String[] schemaFolders) throws Exception {

    HashMap statusHashMap = new HashMap();

    String[] productFormulas = getFormulaFromProductFunctions(namespaceName, schemaFolders);
    HashSet productFormulasSet = new HashSet();
    for(int i=0; i<productFormulas.length; i++) {
      productFormulasSet.add(productFormulas[i]);
    }

    Iterator it = hm.keySet().iterator();

    while(it.hasNext()) {

      int index = 0;

      String internalTarget = (String) it.next();
      String target = internalTarget;

      String formula = (String) hm.get(internalTarget);

      boolean isAbsoluteFormula = isAbsoluteFormula(formula,productFormulasSet);
      String result_type = getFormulaResultType(formula, namespaceName);

      logger.debug(internalTarget + ":" + formula + ":" + isAbsoluteFormula);

      ArrayList list = new ArrayList();

      statusHashMap.put(internalTarget, list);

      // 1. add formula
      list.add(index++, formula);

      // 2. add result type
      list.add(index++, result_type);

      if(isAbsoluteFormula) {
            ArrayList operands = getFormulaOperands(namespaceName, formula);

        int operandSize = operands.size();
        // An absolute formula with no operands keeps only its id and result type.
        if(operandSize == 0) {
          continue;
        }

        for(int j=0; j<operandSize; j++) {

          FormulaOperand fo = (FormulaOperand) operands.get(j);
          String[] nameArray = fo.getDimNameArray();
          String[] valueArray = fo.getDimValueArray();
          String newString = "";
          int numberOfSubscripts = nameArray.length;

          // Each operand's subscripts are built up into one string, a dimension at a time, in the
          // order of the name array.
          for(int k=0; k<numberOfSubscripts; k++) {
              newString = FormulaRegularExpression.constructReplacementString(nameArray[k],
                  valueArray[k], newString, true);
          }

                list.add(index++, newString);
        }

      }
      else {
        // In static-execute mode the callback records which cells the formula reads; the target is
        // passed as the input, and each result is thrown away because only the dependency set is
        // kept.
        fcbi.setIsStaticExecute(true);
        fcbi.setFormulaTarget(internalTarget);
              try {
            if(FormulaResultType.BOOLEAN.toString().equalsIgnoreCase(result_type))
                  executeB(formula, namespaceName, internalTarget);
                  else if(FormulaResultType.DOUBLE.toString().equalsIgnoreCase(result_type))
                  execute(formula, namespaceName, internalTarget);
                  else if(FormulaResultType.OBJECT.toString().equalsIgnoreCase(result_type))
                  executeO(formula, namespaceName, internalTarget);
                  else if(FormulaResultType.STRING.toString().equalsIgnoreCase(result_type))
                  executeC(formula, namespaceName, internalTarget);

            HashSet hs_dependencies = (HashSet) fcbi.getDependencySet();
            // If execution throws, static mode is switched off in the catch block instead.
            fcbi.setIsStaticExecute(false);

          Iterator itDependencies = hs_dependencies.iterator();

            while(itDependencies.hasNext()) {
                String key = (String) itDependencies.next();
                list.add(index++, key);
            }

              }
            catch(Exception e) {
            fcbi.setIsStaticExecute(false);
            // A failed execution is logged with the target translated to user-defined names where
            // the callback supplies them, and the loop moves on to the next target; the list keeps
            // only the id and result type.
            try {
            	String physicalTarget = target;
            	FormulaOperand fo = FormulaRegularExpression.splitOperandToFormulaOperand(target);
                String[] nameArray = fo.getDimNameArray();

                String[] valueArray = fo.getDimValueArray();
                String[] userDefinedNameArray = fcbi.getUserDefinedNames(nameArray, valueArray);
                String s = null; 
                int rc = 0;
                boolean insideQuote = false;
                if(FormulaRegularExpression.singleQuoteStatus(target) == 1) {
                	insideQuote = true;
                }
                if(userDefinedNameArray != null) {
	                s = target;
	                for(int j=0; j<nameArray.length; j++) {
		      
			              String name = nameArray[j];
			              String value = valueArray[j];
			        	  
			              if(value != null) {
			                  String regularExpression = FormulaRegularExpression.constructRegularExpression(name,value,insideQuote);
			                  String replacementValue = userDefinedNameArray[j];
			                  String newString = FormulaRegularExpression.constructReplacementString(name,replacementValue);

			                  s = FormulaRegularExpression.replace(s, regularExpression, newString, name, value,
			                                      insideQuote, false);
		              
			              }
     
	                }
	        	  
                }
                else {
                	// it is physic target
                	s = target;
                	
                }
                logger.error("Fail to execute formula id=" + formula + " at " + s + " or internal target(" + physicalTarget + ") with error: " + e.getMessage());
            }
            catch(Exception ee) {
                // If translating the target fails as well, the raw target is logged instead.
                logger.error("Fail to execute formula id=" + formula + " at internal target(" + target + ") with error: " + ee.getMessage());
            }
        }
      }

    }

    return statusHashMap;
  }


	/**
	 * Recompiles the given formula definitions and persists the byte code
	 * of those whose compiled code has changed.
	 * 
	 * @param formulas
	 * @param compileErrors
	 * @param updatedFormula
	 * @return
	 */
	/**
	 * Recompiles the formulas with the given ids (FormulaId) as {@link #recompile(Collection, Map,
	 * Collection, double)} does; an id with no stored formula is left out. Returns how many of the
	 * ids compiled without error.
	 */
	public int recompileIds(List formulaIds, Map compileErrors, double version) {
		Collection formulas = new ArrayList();
		for (Iterator iter = formulaIds.iterator(); iter.hasNext();) {
			FormulaId id = (FormulaId) iter.next();
			try {
				formulas.add(getFormulaDefinition(id));
			} catch (FormulaNotFoundException e) {
				logger.error("formula " + id + " not found", e);
			}
		}
		int errors = compileErrors.size();
		recompile(formulas, compileErrors, new ArrayList(), version);
		return formulas.size() - (compileErrors.size() - errors);
	}

	public int recompile(Collection formulas, Map compileErrors,
			Collection updatedFormula, double version) {
		Collection updates = new ArrayList();
		FormulaDefinition fd = null;
		ArrayList operandArrayList = null;
		ArrayList tableDOList = null;
		FormulaIO formulaIO = null;
		FormulaOption option = null;
		FormulaCompiler fc = null;

		for (Iterator iter = formulas.iterator(); iter.hasNext();) {
			fd = (FormulaDefinition) iter.next();
			operandArrayList = new ArrayList();
			tableDOList = new ArrayList();
			formulaIO = new FormulaIO(fd.getText());
			option = new FormulaOption(fd.getTarget(), version);
			fc = new FormulaCompiler(callBack, functionTable);
			try {
				// recompile
				byte[] newBytes = fc.compile(fd.getText(), fd
						.getResultType(), fd.getId().toClassName(),
						operandArrayList, tableDOList, formulaIO, option).getByteCode();

				// Bytecode is stored only when it differs byte for byte from the persisted code,
				// so recompiling an unchanged formula costs no database write.
				if (!Arrays.equals(newBytes, fd.getByteCode())) {
					// code has changed update info
					fd.setByteCode(newBytes);
					updates.add(fd);
					updatedFormula.add(fd);
				}
			} catch (CompilerException ce) {
				compileErrors.put(fd, ce);

				// re-compile again to catch the error class
				try {
					// After a failed compile the formula is compiled again with the error default
					// value, so its stored class yields NaNConstants.FORMULA_ERROR_NAN instead of
					// keeping stale code; the second compile reuses the operand, table and IO
					// objects the failed attempt may already have filled.
					option.setDefaultValue(NaNConstants.FORMULA_ERROR_NAN);
					byte[] newBytes = fc.compile(fd.getText(), fd
							.getResultType(), fd.getId().toClassName(),
							operandArrayList, tableDOList, formulaIO, option).getByteCode();

					// A formula recovered through the error class goes into the batch update but
					// is not added to updatedFormula; callers learn about it only through
					// compileErrors.
					if (!Arrays.equals(newBytes, fd.getByteCode())) {
						// code has changed update info
						fd.setByteCode(newBytes);
						updates.add(fd);
					}
				} catch (CompilerException e) {
					// shouldn't ever happen, just throw a runtime exception
					throw new RuntimeException(
							"failed to compile the error class", e);
				}
			}
		}

		// Every formula whose bytecode changed is written in one batch after the loop, so nothing
		// in this pass is persisted until all formulas have been compiled; an unchecked exception
		// from the error-class compile leaves every earlier change unsaved.
		FormulaDefinitionFactory.getInstance().updateByteCode(updates);
		// The count returned is every formula given, whether it changed, failed or stayed the
		// same.
		return formulas.size();
	}

	/**
	* re-compile the formulas of a namespace, and update the database with
	* the new binary code of those that have changed.
	* @param namespace namespace to be recompiled
	* @return re-compiled formula-count
	*/
	public int recompile(final FormulaNamespace namespace,
						 final Map compileErrors,
						 final Collection updatedFormula,
							double version) {
		// Recompiles every formula definition the factory returns for the namespace, using the
		// same rules as the collection overload.
		return recompile(FormulaDefinitionFactory.getInstance().get(namespace),
				compileErrors, updatedFormula, version);
	}

  //=========================================================================
  //=======--------- Static helper function calls ---------------======
  //=========================================================================


  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (java.lang.ClassNotFoundException x) {
      // A missing class becomes an Error instead of a checked exception; it is raised while this
      // class initializes its logger.
      throw new java.lang.NoClassDefFoundError(x.getMessage());
    }
  }
}
