package com.ralnoro.solutions.risk.irm.server.shell.utils;

import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Static helpers for validating and lower-casing table names, tokens and job-flow names. The class
 * cannot be instantiated.
 */
public class ShellNormalizer {
	/**
	 * The string value of sas data file extension.
	 */
	public static final String SAS_DATA_EXT = "sas7bdat";
	/**
	 * Characters for dot.
	 */
	public static final String DOT = ".";
	/**
	 * The minimum number of dot parts in the IRM file object spec.
	 */
	public static final int MIN_NUM_OF_IRM_FILE_OBJECT_DOT_PART = 2;	
	/**
	 * The minimum number of dot parts in the SAS file object spec.
	 */
	public static final int MIN_NUM_OF_SAS_FILE_OBJECT_DOT_PART = 3;
	/**
	 * Regular expression for the job-flow name value.
	 */
	public static final String REGEX_JOBFLOW_NAME = "^[\\w]+$";
	/**
	 * Regular expression for the category value.
	 */
	public static final String REGEX_CATEGORY = "^[\\w]+$";
	/**
	 * Regular expression for the library reference value.
	 */
	public static final String REGEX_LIBREF = "^[a-zA-Z_]([\\w]){0,7}$";
	/**
	 * A SAS macro name starts with a letter or '_' and has at most 32 characters. A libref, above,
	 * is limited to 8.
	 */
	public static final String REGEX_SAS_MACROS = "^[a-zA-Z_]([\\w]){0,31}$";

	public static final Pattern PATTERN_JOBFLOW_NAME = Pattern.compile(REGEX_JOBFLOW_NAME);
	public static final Pattern PATTERN_CATEGORY = Pattern.compile(REGEX_CATEGORY);
	public static final Pattern PATTERN_LIBREF = Pattern.compile(REGEX_LIBREF);
	public static final Pattern PATTERN_SAS_MACROS = Pattern.compile(REGEX_SAS_MACROS);
	
	public static final String CATEGORY_ON_DELETE = "on_delete";

	/**
	 * A password already encoded by PWENCODE starts with its method in braces, such as "{sas002}".
	 */
	public static final Pattern PATTERN_PWENCODE_HASH = Pattern.compile("^\\{sas\\d+\\}", Pattern.CASE_INSENSITIVE);

	/**
	 * Adjectives that make a generated name unique, in the order they are tried.
	 */
	public static final String[] NAME_GENERATOR_ADJECTIVE = { "first", "second", "third", "fourth", "fifth",
			"sixth", "seventh", "eighth", "ninth", "tenth" };

	/**
	 * A Python function name: a letter or '_', then letters, digits or '_'; no Python keyword.
	 */
	public static boolean isValidPythonFunctionName(String name) {
		return name != null && name.matches("^[A-Za-z_]\\w*$") && !PYTHON_KEYWORDS.contains(name);
	}

	private static final java.util.Set<String> PYTHON_KEYWORDS = new java.util.HashSet<String>(java.util.Arrays.asList(
			"False", "None", "True", "and", "as", "assert", "async", "await", "break", "class", "continue", "def",
			"del", "elif", "else", "except", "finally", "for", "from", "global", "if", "import", "in", "is",
			"lambda", "nonlocal", "not", "or", "pass", "raise", "return", "try", "while", "with", "yield"));
	
	private ShellNormalizer(){
		
	}
	
	public static boolean isValidMacroName(String inputMacroName){
		// find() behaves like a full match because the pattern is anchored with ^ and $. A null
		// name is not checked here.
		return PATTERN_SAS_MACROS.matcher(inputMacroName).find();
	}
	
	/**
	 * Retrieve the library name from a table name.
	 * 
	 * @param tableName
	 *            a table name.
	 * @return When the table name has at least two dot-separated parts and
	 *         the first part is a valid library reference, the function will
	 *         return that first part; otherwise, null will be returned.
	 */
	public static String getLibName(String tableName) {
		String libName = null;
		// StringUtils.split drops empty tokens, so "lib..t" yields two parts. It returns null for
		// null input, so tableName must be non-null.
		String[] splitStringArray = StringUtils.split(tableName, '.');
		if (2 <= splitStringArray.length
				&& isCollection(splitStringArray[0])) {
			libName = splitStringArray[0];
		}
		return libName;
	}
	/**
	 * Return whether the table is SAS data file. 
	 * The function cannot check the existence of the file.
	 * <p>The function will return true if the following criteria are satisfied:
	 * <ul>
	 * <li>The table name contains at least two dots;</li>
	 * <li>The last part of the table name is sas7bdat (case-insensitive).</li>
	 * </ul>
	 * It is only responsible for checking whether the table contains at least two dots, and the extension is sas7bdat.
	 * It is not responsible for check the validness of the library part and the source file part of the table.
	 * @param tableName A string for the table name.
	 * @return True if both criteria satisfy; false otherwise.
	 */
	public static boolean isSASDataFile(String tableName){
		String[] splitStringArray = StringUtils.split(tableName, '.');
		// At least three parts are required, e.g. "lib.file.sas7bdat". "file.sas7bdat" returns
		// false.
		if (3 > splitStringArray.length) {
			return false;
		}
		if (splitStringArray[splitStringArray.length - 1].equalsIgnoreCase(SAS_DATA_EXT)){
			return true;
		}
		
		return false;
	}

	/**
	 * The function will return true if the table name is a <i>Library
	 * Collection</i>, i.e. a valid library reference. The normalization rule
	 * for the table name is to convert all letters to lower case; the function
	 * will also return true for a table name in a mixture of upper and lower
	 * cases. A table name with dot ('.') is not a <i>Library Collection</i>.
	 * <p>
	 * To normalize the given table name based on the requirement, one should
	 * call getNormalizedTableName instead.
	 * 
	 * @param tableName
	 *            a table name.
	 * @return If the table name is a <i>Library Collection</i>, return true;
	 *         otherwise, return false.
	 */
	public static boolean isCollection(String tableName) {
		// A name containing a dot is never a collection, e.g. "MK_REF" is true but "a.b" is false.
		if ((null != tableName) && (tableName.indexOf(".") == -1)) {
			return PATTERN_LIBREF.matcher(tableName).find();
		}
		return false;
	}

	/**
	 * Return true if the table name is a substitution token.
	 * 
	 * @param tableName
	 *            a table name, which is not verified.
	 * @return If it is a substitution token, return true; otherwise, return
	 *         false.
	 */
	public static boolean isSubstitution(String tableName){
		// Only a leading '%' is checked. The rest of the token is not validated.
		if ((null != tableName) && (tableName.startsWith("%"))) {
			return true;
		}
		return false;
	}
	/**
	 * Determine whether the input token is a system reserved token.
	 * @param token token
	 * @return true if it is a system reserved token and false otherwise.
	 */
	public static boolean isSystemReservedToken(String token){
		if (token != null && JobFlowTaskImmutable.SET_OF_SYSTEM_RESERVED_TOKEN.contains(token)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Retrieve the normalized table name, which applies the following rules
	 * sequentially: 1. If a given table name is a Substitution token, change
	 * it to all lower case; 2. If a given table name is a SAS data file with a
	 * valid library, change it to all lower case; 3. If a given table name is a
	 * Library Collection, change it to all lower case; 4. Otherwise, if the
	 * library part is valid, change only the library part to lower case.
	 * 
	 * @throws IllegalArgumentException
	 *             thrown if an invalid table name is given. For example, a
	 *             invalid Library Reference is found in a SAS data file or in
	 *             the table name; invalid Library Collection.
	 * @param tableName
	 *            The table name is a SAS data file or a Library Collection, a
	 *            substitution token, or a library-qualified table name.
	 * @return The normalized table name.
	 */
	public static String getNormalizedTableName(String tableName){
		if (null == tableName){
			throw new IllegalArgumentException(ServerLocaleHelper.getMessage("irm.server.error.nullInputArgumentForTable.txt"));
		}
		
		/* If it is a Substitution, the table name will be changed to all lower case. */
		if (isSubstitution(tableName)) {
			return tableName.toLowerCase();
		}
		
		/**
		 * If it is a SAS data file, the table name will be changed to all lower case
		 * and its' library part will be verified.
		 */
		if (isSASDataFile(tableName)){
			// getLibName returns null for an invalid library, and isCollection(null) is false, so
			// this throws.
			if (isCollection(getLibName(tableName))){
				return tableName.toLowerCase();
			}else{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalLibrefFoundInTable.fmt.txt", new Object[]{tableName});
				throw new IllegalArgumentException(msg);
			}
		}
		
		/**
		 * If it has no dot, it must be a valid Collection, and the table name will be
		 * changed to all lower case.
		 */
		if (tableName.indexOf(".") == -1){
			if (isCollection(tableName)){
				return tableName.toLowerCase();
			}else{
				String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalLibref.fmt.txt", new Object[]{tableName});
				throw new IllegalArgumentException(msg);
			}
		}
		
		/**
		 * Otherwise the library part is verified and changed to lower case,
		 * the rest of the table name is kept as is.
		 */
		String libName = getLibName(tableName);
		if (isCollection(libName)){
			StringBuffer buff = new StringBuffer(libName.toLowerCase());
			buff.append(tableName.substring(libName.length()));
			return buff.toString();
		}
		String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.illegalLibrefFoundInTable.fmt.txt", new Object[]{tableName});
		throw new IllegalArgumentException(msg);
	}
	/**
	 * Get the normalized substitution.
	 * @param tableToken table token 
	 * @param tableValue table value
	 * @return A NormalizedTableSubstitution object
	 */
	public static NormalizedTableSubstitution getNormalizedSubstitution(String tableToken, String tableValue){
		// tableToken and tableValue must be non-null. The token is lower-cased before the
		// reserved-token lookup, so the match ignores case.
		String normalizedToken = tableToken.toLowerCase();
		String normalizedValue = null;
		boolean isSystemReserved = isSystemReservedToken(normalizedToken);
		
		if (isSystemReserved){
			/*
			 * System reserved token values are kept as given and verified.
			 */
			normalizedValue = tableValue;
			verifySystemReserveProperties(normalizedToken, normalizedValue);
		
		}else if (tableValue.length() == 0){
			
			// An empty value is kept as is because getNormalizedTableName would reject it as an
			// invalid libref.
			normalizedValue = tableValue;
			
		}else{
			/*
			 * Other values are normalized as table names.
			 */
			normalizedValue = getNormalizedTableName(tableValue);
		}
		
		return new  NormalizedTableSubstitution(normalizedToken, normalizedValue, isSystemReserved);
	}
	/**
	 * Check the validness of a category name, which is used to define category of job-flow definition.
	 * <p>The syntax is \w+, which means <i>one</i> or <i>many</i> word character, e.g. [a-zA-Z0-9_].</p>
	 * @param category category name
	 * @return true if the value is valid and false otherwise.
	 */
	public static boolean isValidCategoryName(String category){
		if (category == null || category.length() == 0){
			return false;
		}
		
		return PATTERN_CATEGORY.matcher(category).find();
	}
	
	/**
	 * Check the validness of a job-flow definition name.
	 * <p>The syntax is \w+, which means <i>one</i> or <i>many</i> word character, e.g. [a-zA-Z0-9_].</p>
	 * @param jobFlowName Job-flow definition name.
	 * @return true if the value is valid and false otherwise.
	 */
	public static boolean isValidJobFlowDefinitionName(String jobFlowName){
		if (jobFlowName == null || jobFlowName.length()==0){
			return false;
		}
		
		return PATTERN_JOBFLOW_NAME.matcher(jobFlowName).find();
	}
	
	/**
	 * Verify that the input string starts with <i>on_delete/</i> and its last path part
	 * has the extension <i>sas</i>, <i>py</i> or <i>java</i>.
	 * @param inputString the string to be verified.
	 * @return true if the input value follows the pattern and false otherwise.
	 */
	public static boolean isValidOnDeleteCallBackValue(String inputString){
		// Example: "on_delete/cleanup/run.sas" is valid, while "on_delete" alone or
		// "other/run.sas" is not. The extension comparison is case-sensitive.
		String[] splitStrings = inputString.split("/");
		if (splitStrings.length < 2){
			return false;
		}
		
		if (!splitStrings[0].equals(CATEGORY_ON_DELETE)){
			return false;
		}
		
		String extension=FilenameUtils.getExtension(splitStrings[splitStrings.length-1]);
		if (!extension.equals("sas") 
				&& !extension.equals("java") 
				&& ! extension.equals("py")){
			return false;
		}
		
		return true;
	}
	
	/**
	 * Verify whether the value of the system reserved tokens is valid. The verification is token sensitive.
	 * @throws RuntimeException thrown if the value format is invalid.
	 * @param token token
	 * @param value value
	 */
	private static void verifySystemReserveProperties(String token, String value){
		// The value only has to parse as an int. Any int value, including a negative one, passes.
		if (token.equals("%irm_num_of_one_time_password")){
			try{
				Integer.parseInt(value);
			}catch(NumberFormatException e){
				throw new RuntimeException(ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidValueForOneTimePWD.fmt.txt", new Object[]{value, "%irm_num_of_one_time_password"}));
			}
		}
		
		if (token.equals("%irm_on_delete_call_back_task")){
			if (!isValidOnDeleteCallBackValue(value)){
				throw new RuntimeException(ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidValueForOneTimePWD.fmt.txt", new Object[]{value, "%irm_on_delete_call_back_task"}));
			}
		}
	}
	
	public static void main(String[] args){
		String[] strArray={"_Abc1", "abcd1234", "MK_REF", "1ABC", "_abcd1234","A$","$a","6^abc", "a.b"};
		for(String t: strArray){
			System.out.println("libref "+t+": "+isCollection(t));
		}
	}
}
