package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.risk.common.util.IdGenerator;
import com.ralnoro.risk.common.util.SasIdGenerator;
import com.ralnoro.solutions.risk.util.SasUtils;
import com.ralnoro.risk.common.util.StringExclusionListFilter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The implementation of {@link com.ralnoro.solutions.risk.rmx.MatrixManager} interface.
 */
public class DefaultMatrixManager extends MvaBridge implements MatrixManager {

  private static final String Y = "Y";
  
  /**
   * The name of the macro argument that flags a save as part of an import.
   */
  private static final String IMPORT_ARG = "IMPORT";
  
  private static final char DOLLAR_CHAR = '$';
  /** The name of the filereference argument in the import macro. */
  private static final String FREF_ARG = "FREF";
  /** The name of the label argument in the create and save macros. */
  private static final String LABEL_ARG = "LABEL";
  /** The name of the variable list argument in the create macro. */
  private static final String VARS_ARG = "VARS";
  
  /** The name of the type argument in the create and save macros. */
  private static final String TYPE_ARG = "TYPE";
  
  /** The name of the dimension argument in the save macro. */
  private static final String DIM_ARG = "DIM";
  
  /** The name of the update statements argument in the save macro. */
  private static final String UPDATE_STMTS_ARG = "UPDATE_STMTS";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String IF_TYPE_STD_THEN_DO = "if _type_ = 'STD' then do;\n";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String ELSE_STATEMENT = "else\n";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String END_STATEMENT = "end;\n";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String END_SAS_STATEMENT = ";\n";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String EQUALS = "=";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String IF_STATEMENT_THEN = " then do;\n";
  
  /** Used in the generation of SAS code for the save macro. */
  private static final String IF_STATEMENT_BEGIN = "if _n_ = ";
  
  /** The name of the row variable in matrices. */
  private static final String NAME_COLUMN  = "_name_";

  /** The name of the "key" argument to many macros */
  private static final String KEY_ARG = "KEY";
  
  /** The argument to some macros, indicating that a temporary copy of a matrix should be used. */
  private static final String TEMP_ARG = "TEMP";
  
  /** Used to indicate the lookup should be in the temporary store of matrices */
  private static final String DOLLAR = "$";

  /** The name of the 'type' column in a matrix. */
  private static final String TYPE_ATTR = "_type_";

  /** The value of the 'type' column in a matrix when it is a standard correlation matrix. */
  private static final String TYPE_STD = "STD";
  
  
  private static final char GENERATED_ID_PREFIX = 'M';
  
  /** The name of the macro used to create a new matrix. */
  protected static final String MATRIX_CREATOR = "matrices/create";
  
  /** The name of the macro used to export (download) a matrix. */
  protected static final String MATRIX_EXPORTER = "matrices/export";
  
  /** The name of the macro used to save data into a matrix. */
  protected static final String MATRIX_DATA_PERSISTER = "matrices/saveData";
  
  /** The name of the macro used to get list of variables in a matrix. */
  protected static final String MATRIX_VARIABLE_RETRIEVER = "matrices/getVariables";
  
  /** The name of the macro used to get information about one or more matrices. */
  protected static final String MATRIX_INFO_RETRIEVER = "matrices/getInfo";

  /** The name of the macro used to get the data in a matrix. */
  protected static final String MATRIX_DATA_RETRIEVER = "matrices/getData"; 
  
  /** The name of the macro used to delete a matrix. */
  protected static final String MATRIX_DELETER = "matrices/delete";
  
  /** The name of the macro used to import a new matrix. */
  protected static final String MATRIX_IMPORTER = "matrices/import";
  
  
  /** Manages state of the Playpen currently being worked on. */
  private SessionStateManager _sessionStateManager;

  private IdGenerator _idGenerator = new SasIdGenerator(GENERATED_ID_PREFIX); 
  
  /** The logger. */
  private Logger log = Logger.getLogger(DefaultMatrixManager.class);
  
  
  /**
   * Throws an RmxException if no playpen is open, or if needWrite is
   * {@code true} and the playpen is not a private one.
   * <p>
   * Utility method.
   */
  private void verifyPlaypenContext(RiskSession session, boolean needWrite) throws Exception {
    Playpen playpen = _sessionStateManager.getPlaypenContext(session);
    if (playpen == null) {
      throw new RmxException("rmx.no.playpen.open");
    }
    if (needWrite) {
      // Reading needs only an open Playpen. Any change needs the Playpen to be of type PRIVATE.
      if (playpen.getDataMartType() != DataMartType.PRIVATE) {
        throw new RmxException("rmx.matrices.not.writeable");
      }
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteMatrix(RiskSession session, String key) throws Exception {
    verifyPlaypenContext(session, true);
    // This call throws rsk.matrix.not.found when no record matches, so the RK read below always
    // belongs to an existing matrix.
    MatrixInfo minfo = getMatrixInfo(session, key);
    // Now we know the matrix exists.
    int matrix_rk = minfo.getRk();

    Map<String, Object> args = new HashMap<String, Object>();
    args.put(KEY_ARG, key);
    // The delete macro gets both the key and the numeric RK of the matrix.
    args.put("RK", matrix_rk);
    execute(session, MATRIX_DELETER, args);
  }
  
  /**
   * Utility method for extracting data from the rows we get back via PSS.
   * 
   * @param vars The variable names of the matrix.
   * @param matrixTable The rows of the matrix.
   * @param dim The dimension of the matrix.
   * @return the matrix values as a square array.
   * @throws Exception
   */
  private double[][] extractData(List<String> vars, List<Map<String, Object>> matrixTable, int dim) throws Exception {
    // Ensure that there are enough rows
    if (matrixTable.size() < dim) {
      throw new RmxException("rsk_correlation_dimension_mismatch");
    }
    // Ensure that there are enough variables
    if (vars.size() < dim) {
      throw new RmxException("rsk_correlation_dimension_mismatch");
    }

    double[][] data = new double[dim][dim];
    for (int i = 0; i < dim; i++) {
      try {
        Map<String, Object> row = matrixTable.get(i);
        for (int j = 0; j < dim; j++) {
          String var = vars.get(j);
          // The variable names are lowercased by getVariables, so the row maps must use lowercase
          // keys for this lookup. A missing key gives null, and unboxing null throws, which lands
          // in the catch below.
          data[i][j] = (Double) row.get(var);
        }
      } catch (ArrayIndexOutOfBoundsException e) {
        throw new RmxException("rsk_correlation_dimension_mismatch");
      } catch (Throwable e) {
        // Make sure we are returning an RmxException
        throw new RmxException("rsk.matrix.not.symmetrical");
      }
    }
    // If the row after the data has _type_='STD', its values go on the diagonal
    if (matrixTable.size() > dim) {
      Map<String, Object> row = matrixTable.get(dim);
      if (TYPE_STD.equals(row.get(TYPE_ATTR))) {
        for (int i = 0; i < dim; i++) {
          try {
            String var = vars.get(i);
            data[i][i] = (Double) row.get(var);
          } catch (Throwable e) {
            // Make sure we are returning an RmxException
            throw new RmxException("rsk_correlation_dimension_mismatch");
          }
        }
      }
    }
    return data;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Matrix getMatrix(RiskSession session, String key) throws Exception {
    verifyPlaypenContext(session, false);
    MatrixInfo matrixInfo = getMatrixInfo(session, key);
    int dim = matrixInfo.getDimension();
    
    // Both the data and the variable list go through prepareArgs, so a "$"-prefixed key reads the
    // temporary copy for both.
    Map<String, Object> args = prepareArgs(key);
    List<Map<String, Object>> matrixTable = executeWithTableResult(session, MATRIX_DATA_RETRIEVER, args);

    List<String> vars = getVariables(session, key);
    double[][] data = extractData(vars, matrixTable, dim);

    return new Matrix(data, vars, matrixInfo);
  }
  
  /**
   * Utility method to prepare the "standard" args to a macro call. This is
   * just the key, plus whether it is in the temporary store of matrices.
   * 
   * @param id The id of the matrix (may begin with "$").
   * @return the macro arguments.
   */
  private Map<String, Object> prepareArgs(String id) {
    Map<String, Object> args = new HashMap<String, Object>();
    // Only one leading "$" is removed. The TEMP flag is added only for prefixed ids, so an
    // unprefixed id never sends TEMP.
    if (id.startsWith(DOLLAR)) {
      args.put(TEMP_ARG, true);
      id = id.substring(1);
    }
    args.put(KEY_ARG, id);
    return args;
  }

  
  /**
   * Gets information about a matrix with given ID.
   * 
   * @param session The RiskSession.
   * @param id The matrix ID to look up.
   * @return a {@link MatrixInfo} instance.
   * @throws RmxException if no matrix with that ID exists.
   */
  private MatrixInfo getMatrixInfo (RiskSession session, String id) throws Exception {
    Map<String, Object> args = prepareArgs(id);
    try {
      Map<String, Object> info = executeWithMapResult(session, MATRIX_INFO_RETRIEVER, args);
      // The info macro signals zero matching records with IllegalStateException, and that is
      // changed into a not-found RmxException.
      MatrixInfo matrixInfo = new MatrixInfo(info);
      return matrixInfo;
    } catch (IllegalStateException e) {
      // Zero records in the result
      throw new RmxException("rsk.matrix.not.found");
    }
  }
  
  /**
   * Gets a list of variable names in a matrix with given ID.
   * @param session The RiskSession.
   * @param id The matrix ID to look up.
   * @return set of variable names, in lowercase.
   */
  private List<String> getVariables(RiskSession session, String id) throws Exception {
    Map<String, Object> args = prepareArgs(id);
    List<Object> results = executeWithListResult(session, MATRIX_VARIABLE_RETRIEVER, args, NAME_COLUMN);
    List<String> vars = new ArrayList<String>(results.size());
    for (Object result : results) {
      vars.add(((String) result).toLowerCase());
    }
    return vars;
  }

  /**
   * Saves a {@link Matrix} back to SAS. The following properties of the matrix
   * are persisted:
   * <ul>
   * <li>data</li>
   * <li>matrix type</li>
   * </ul>
   *  
   * @param session  The RiskSession.
   * @param matrix   The {@link Matrix} being persisted.
   */
  protected void saveMatrix(RiskSession session, Matrix matrix) throws Exception {
    String id = matrix.getId();
    int dim = matrix.getDimension();
    double[][] data = matrix.getData();
    List<String> vars = matrix.getVariables();
    
    MatrixType type = matrix.getType();
    
    Map<String, Object> args = new HashMap<String, Object>();
    
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < dim; i++) {
      // Each generated block sets row i+1 of the SAS data step, since _n_ counts from 1. With dim
      // 2 the text reads "if _n_ = 1 then do; ... end; else if _n_ = 2 then do; ... end; else if
      // _type_ = 'STD' then do; ... end;".
      buf.append(IF_STATEMENT_BEGIN).append(i+1).append(IF_STATEMENT_THEN);
      for (int j = 0; j < dim; j++) {
        // Diagonal elements are written in the STD block below
        if (j != i) {
          String var = vars.get(j);
          double value = data[i][j];
          
          buf.append(var).append(EQUALS);
          buf.append(SasUtils.toString(value));
          buf.append(END_SAS_STATEMENT);
        }
      }
      buf.append(END_STATEMENT);
      // Every row block ends in "else", so the STD block must always follow to close the chain;
      // removing it would leave a dangling else in the generated code.
      buf.append(ELSE_STATEMENT);
    }
    buf.append(IF_TYPE_STD_THEN_DO);
    for (int i = 0; i < dim; i++) {
      Object var = vars.get(i);
      double value = data[i][i];

      buf.append(var).append(EQUALS).append(SasUtils.toString(value)).append(END_SAS_STATEMENT);
    }
    buf.append(END_STATEMENT);
    
    
    String updateStatements = buf.toString();
    args.put(UPDATE_STMTS_ARG, updateStatements);
    args.put(DIM_ARG, dim);
    args.put(TYPE_ARG, type.toString());
    
    
    args.put(KEY_ARG, id);
    
    execute(session, MATRIX_DATA_PERSISTER, args);
  }
  

  


  /**
   * {@inheritDoc}
   * 
   * @see com.ralnoro.solutions.risk.rmx.MatrixManager#saveMatrixData(RiskSession, String, double[][])
   */
  @Override
  public void saveMatrixData(RiskSession session, String id, double[][] data) throws Exception {
    verifyPlaypenContext(session, true); // throws RmxException if user trying to save into a non-personal Playpen
    MatrixInfo matrixInfo = getMatrixInfo(session, id);

    Map<String, Object> args = new HashMap<String, Object>();
    // This args map is not passed to any call. saveMatrix builds its own arguments from the matrix
    // id.
    args.put(KEY_ARG, id);
    List<String> vars = getVariables(session, id);
    
    Matrix matrix = new Matrix(data, vars, matrixInfo);
    // Validation runs before any update code is generated, so invalid data is never sent to the
    // save macro.
    matrix.validate();
    
    saveMatrix(session, matrix);
  }
  
  /**
   * {@inheritDoc}
   * 
   * @see com.ralnoro.solutions.risk.rmx.MatrixManager#getMatrices(RiskSession)
   */
  @Override
  public List<MatrixInfo> getMatrices (RiskSession session) throws Exception {
    verifyPlaypenContext(session, false);
    // A null argument map asks the info macro for every matrix in the Playpen instead of a single
    // key.
    List<Map<String, Object>> results = executeWithTableResult(session, MATRIX_INFO_RETRIEVER, null);
    List<MatrixInfo> matrixInfos = new ArrayList<MatrixInfo>(results.size());
    for (Map<String, Object> m : results) {
      try {
      // Records that MatrixInfo rejects are logged and skipped, so the returned list can be
      // shorter than the macro result.
      matrixInfos.add(new MatrixInfo(m));
      } catch (IllegalArgumentException e) {
        log.error(e, e);
      }
    }
    return matrixInfos;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ralnoro.solutions.risk.rmx.MatrixManager#exportMatrix(RiskSession, String, OutputStream)
   */
  @Override
  public void exportMatrix(RiskSession session, String id, OutputStream stream) throws Exception {
    verifyPlaypenContext(session, false);
    
    Map<String, Object> args = new HashMap<String, Object>();
    args.put(KEY_ARG, id);
    executeAndWriteToStream(session, MATRIX_EXPORTER, stream, args);
  }
  
  
  /**
   * Sets the session state manager.
   * 
   * @param manager The session state manager bean.
   */
  public void setSessionStateManager(SessionStateManager manager) {
    _sessionStateManager = manager;
  }

  /**
   * Attempt to find a matrix in a list of matrices with given label.
   * 
   * @param name The label of the matrix to look for.
   * @param minfos The list of matrices.
   * @return the MatrixInfo object describing the matrix with given label,
   * or {@code null} if no matrix in the given list has that label.
   */
  private MatrixInfo getMatrixWithLabel(String name, List<MatrixInfo> minfos) {
    for (MatrixInfo minfo : minfos) {
      // The first match in list order is returned. If several labels differ only in case, the
      // earlier one wins.
      if (minfo.getLabel().equalsIgnoreCase(name)) {
        return minfo;
      }
    }
    return null;
  }

  /**
   * Returns a matrix id for the given label. If the current Playpen already
   * contains a matrix with the same label, its id is reused. Otherwise a new
   * id is generated that does not clash with any existing matrix id.
   * <p>
   * Utility method.
   * 
   * @param session The RiskSession.
   * @param label The name given by user to the new matrix. This may not be a valid
   * SAS identifier. A valid internal ID will be generated to uniquely identify
   * this matrix.
   * @return a matrix id suitable for internal use.
   */
  private String newId(RiskSession session, String label) throws Exception {
    List<MatrixInfo> minfos = getMatrices(session);
    
    MatrixInfo minfo = getMatrixWithLabel(label, minfos);
    // When a label matches an existing matrix, ignoring case, its id is reused, so creating or
    // importing with that label works on the existing matrix and does not add a new one.
    if (minfo != null) {
      // We already have a matrix with this label; reuse the id.
      return minfo.getId();
    }
    
    List<String> matrixIds = new ArrayList<String>();
    for (MatrixInfo info : minfos) {
      matrixIds.add(info.getId());
    }
    
    // Ids already used in the current Playpen are passed as an exclusion list so the generator
    // cannot return a clash. The generator is built with the prefix M, and setIdGenerator may
    // replace it.
    return _idGenerator.newId(label, (Filter) new StringExclusionListFilter(matrixIds));
  }
  
  @Override
  public MatrixInfo createMatrix(RiskSession session, String label, List<String> variables, MatrixType type) throws Exception {
    // Check parameters
    if (label == null || label.length() < 1) {
      // Parameters are checked before the Playpen, so bad input fails without calling SAS.
      throw new RmxException("rmx.invalid.table.name");
    }
    if (variables == null || variables.size() < 1) {
      throw new IllegalArgumentException("no variables specified");
    }
    // Check whether the variable names are valid SAS names.
    for (String variable : variables) {
      if (! SasUtils.isValidVariableName(variable)) {
        throw new RmxException("rmx.invalid.variable.name");
      }
    }
    
    verifyPlaypenContext(session, true);

    String id = newId(session, label);

    
    // The same checks run again after the id lookup, and no call between the two changes
    // variables.
    if (variables == null || variables.size() < 1) {
      throw new IllegalArgumentException("no variables specified");
    }
    // Check whether the variable names are valid SAS names.
    for (String variable : variables) {
      if (! SasUtils.isValidVariableName(variable)) {
        throw new RmxException("rmx.invalid.variable.name");
      }
    }
    
    Map<String, Object> args = new HashMap<String, Object>();
    args.put(KEY_ARG, id);
    args.put(TYPE_ARG, type.toString());
    args.put(VARS_ARG, variables);
    // The label is free user text, not a SAS name, so it is escaped before being placed into a
    // macro argument.
    args.put(LABEL_ARG, SubmitUtils.escapeForMacroArgument(label));
    execute(session, MATRIX_CREATOR, args);
    
    MatrixInfo mifo = getMatrixInfo(session, id);
    
    return mifo;
  }

  /**
   * {@inheritDoc}
   * 
   * Implementation: the data in the stream is first staged onto SAS in a
   * temporary file, then read into a temporary matrix by the import macro.
   * The temporary matrix is read back and validated as a {@link Matrix},
   * and finally saved with the save macro in import mode.
   */
  @Override
  public MatrixInfo importMatrix(RiskSession session, String label, InputStream instream) throws Exception {
    verifyPlaypenContext(session, true);
    // The stream is copied to a SAS temporary file first, because the import macro reads its input
    // from a fileref.
    String fileref = streamToTempFile(session, instream);

    Map<String, Object> args = new HashMap<String, Object>();
    args.put(FREF_ARG, fileref);
    String id = newId(session, label);
    args.put(KEY_ARG, id);
    // The import macro returns one record that describes the temporary matrix. Its dimension
    // decides how many rows and variables extractData reads.
    Map<String, Object> minf = executeWithMapResult(session, MATRIX_IMPORTER, args);
    MatrixInfo matrixInfo = new MatrixInfo(minf);
    int dim = matrixInfo.getDimension();

    // A leading "$" makes prepareArgs send the key without the prefix plus TEMP=true, so the data
    // and variables below are read from the temporary copy the import macro just built, not from a
    // saved matrix.
    String key = DOLLAR_CHAR + id;
    // This args map replaces the one given to the import macro and carries KEY and TEMP into the
    // save call further down, so the save works on the same temporary matrix under the same id.
    args = prepareArgs(key);
    List<Map<String, Object>> matrixTable = executeWithTableResult(session, MATRIX_DATA_RETRIEVER, args);
    List<String> vars = getVariables(session, key);
    double[][] data = extractData(vars, matrixTable, dim);

    Matrix matrix = new Matrix(data, vars, matrixInfo);
    matrix.validate();
    
    args.put(TYPE_ARG, matrix.getType().toString());
    args.put(DIM_ARG, matrix.getDimension());
    args.put(LABEL_ARG, SubmitUtils.escapeForMacroArgument(label));
    // Flag the save as part of an import
    args.put(IMPORT_ARG, Y);
    execute(session, MATRIX_DATA_PERSISTER, args);

    // The stored info is read again after the save, so the caller gets the stored matrix's state
    // rather than the temporary matrix's info.
    return getMatrixInfo(session, id);
  }

  public void setIdGenerator(IdGenerator generator) {
    _idGenerator = generator;
  }
  
}
