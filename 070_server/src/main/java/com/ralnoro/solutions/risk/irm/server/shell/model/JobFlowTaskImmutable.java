/*
 * Describes one task of a job flow and normalizes it as Jackson builds it from JSON. Input, output
 * and cardinality table names pass through ShellNormalizer, and a missing execution type becomes
 * computational. Substitution token/value pairs are split into ordinary pairs, kept in two aligned
 * lists, and system-reserved pairs, moved into a private property map. Table names starting with %
 * are substitution tokens; resolveSubstitutionToken turns them into values through a map built on
 * first use from the aligned lists, and isCollectionTable applies that resolution before asking
 * ShellNormalizer.
 */
package com.ralnoro.solutions.risk.irm.server.shell.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.utils.GenericPair;
import com.ralnoro.solutions.risk.irm.server.shell.utils.NormalizedTableSubstitution;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class JobFlowTaskImmutable extends Observable {
	private String task_name;
	private String task_source_file;
	private String task_source_type;
	private String task_execution_type;
	/**
	 * Hold normalized table names; the constructor drops entries that ShellNormalizer flags as
	 * system-reserved tokens.
	 */
	private ArrayList<String> input_table_array;
	private ArrayList<String> output_table_array;
	/**
	 * Index-aligned with table_substitution_value_array, so entry i here is replaced by entry i
	 * there; system-reserved pairs are never stored in either list.
	 */
	private ArrayList<String> table_substitution_token_array;
	private ArrayList<String> table_substitution_value_array;
	private String task_document_url;
	private String task_tooltip_url;
	private String cardinality_table;

	@JsonIgnore
	private Map<String, String> substitutionMap = null;

	@JsonIgnore
	private Map<String, String> sysPropMap = null;
	
	public @JsonIgnore
	static final String SYSTEM_RESERVED_TOKEN_IRM_NUM_OF_ONE_TIME_PASSWORD = "%irm_num_of_one_time_password";
	public @JsonIgnore
	static final String SYSTEM_RESERVED_TOKEN_IRM_ON_DELETE_CALL_BACK_TASK = "%irm_on_delete_call_back_task";
	public @JsonIgnore
	static final String SYSTEM_RESERVED_TOKEN_IRM_TGT = "%irm_tgt";
	public @JsonIgnore
	static final String SYSTEM_RESERVED_TOKEN_VALUE_IRM_TGT_EXPIRE_WITH_TICKET = "EXPIRE_WITH_TICKET";
	public @JsonIgnore
	static final String SYSTEM_RESERVED_TOKEN_VALUE_IRM_TGT_EXPIRE_WITH_TASK = "EXPIRE_WITH_TASK";
	/**
	 * Holds only the three token constants; the two EXPIRE_* value constants are not members.
	 */
	public @JsonIgnore
	static final Set<String> SET_OF_SYSTEM_RESERVED_TOKEN = Collections
			.unmodifiableSet(new HashSet<String>(Arrays.asList(
					SYSTEM_RESERVED_TOKEN_IRM_NUM_OF_ONE_TIME_PASSWORD,
					SYSTEM_RESERVED_TOKEN_IRM_ON_DELETE_CALL_BACK_TASK,
					SYSTEM_RESERVED_TOKEN_IRM_TGT)));
	
	public @JsonIgnore
	static final String TASK_EXECUTION_TYPE_PARTITION = "partition";
	public @JsonIgnore
	static final String TASK_EXECUTION_TYPE_RECOMBINE = "recombine";
	public @JsonIgnore
	static final String TASK_EXECUTION_TYPE_COMPUTATIONAL = "computational";
	
	
	public @JsonIgnore
	boolean hasSystemReservedProperties(){
		return this.sysPropMap != null;
	}
	
	public @JsonIgnore
	String getSystemReservedPropertyValue(String key){
		// Returns null both when no property was ever added and when the key is absent, so callers
		// cannot tell the two apart.
		if (!this.hasSystemReservedProperties()){
			return null;
		}
		return this.sysPropMap.get(key);
	}
	
	public @JsonIgnore
	String addSystemReservedProperty(String key, String value){
		// Creates the map on first use. Map.put then returns the previous value for the key, or
		// null, and a repeated key keeps the last value.
		if (!this.hasSystemReservedProperties()){
			this.sysPropMap = new HashMap<String, String>();
		}
		return this.sysPropMap.put(key, value);
	}
	
	public @JsonIgnore
	static final String TASK_SOURCE_TYPE_SAS = "sas";
	public @JsonIgnore
	static final String TASK_SOURCE_TYPE_JAVA = "java";
	public @JsonIgnore
	static final String TASK_SOURCE_TYPE_CAS = "cas";
	public @JsonIgnore
	static final String TASK_SOURCE_TYPE_PYTHON = "python";	
	public @JsonIgnore
	static final List<String> TASK_SOURCE_TYPE_ARRAY = Collections
			.unmodifiableList(Arrays.asList(TASK_SOURCE_TYPE_SAS,
					TASK_SOURCE_TYPE_JAVA, TASK_SOURCE_TYPE_CAS,
					TASK_SOURCE_TYPE_PYTHON));

	public @JsonIgnore
	static final String PREFIX_SUBSTITUTION_TOKEN = "%";

	private @JsonIgnore
	ArrayList<String> emptyArrayListIfNull(ArrayList<String> inputArray) {
		return inputArray == null ? new ArrayList<String>() : inputArray;
	}

	private @JsonIgnore
	ArrayList<String> normalizeTableArrayList(ArrayList<String> inputArray) {
		ArrayList<String> normalizedArray = new ArrayList<String>();
		// Input must be non-null, which the constructor ensures through emptyArrayListIfNull; kept
		// entries stay in their original order.
		for (String value : inputArray) {
			if (!ShellNormalizer.isSystemReservedToken(value)) {
				normalizedArray.add(ShellNormalizer.getNormalizedTableName(value));
			}
		}
		return normalizedArray;
	}

	private @JsonIgnore
	ArrayList<String> lowerStringArrayList(ArrayList<String> inputArray) {
		ArrayList<String> lowerCaseArray = new ArrayList<String>();
		for (String value : inputArray) {
			// Lower-cases with String.toLowerCase(), which uses the default locale.
			lowerCaseArray.add(value.toLowerCase());
		}
		return lowerCaseArray;
	}

	private @JsonIgnore
	GenericPair<ArrayList<String>, ArrayList<String>> normalizeSubstitutionArrayLists(
			ArrayList<String> tokenArray, ArrayList<String> valueArray) {
		// normalize raw values and return normalized token/value array lists in
		// its original order

		// both arrays must have the exact length; otherwise
		// some mis-substitution will occur
		if (tokenArray.size() != valueArray.size()) {
			// Thrown before any pair is handled, so a length mismatch leaves sysPropMap untouched.
			String msg = ServerLocaleHelper.getFormattedMessage(
					"irm.server.error.tokenValueNumNotMatch.fmt.txt",
					new Object[] { this.task_name });
			throw new IllegalJobFlowDefinitionException(msg);
		}

		ArrayList<String> normalizedTokenArray = new ArrayList<String>();
		ArrayList<String> normalizedValueArray = new ArrayList<String>();

		// process on substitution and maintain the same order in between
		for (int index = 0; index < tokenArray.size(); ++index) {
			String token = tokenArray.get(index);
			String value = valueArray.get(index);

			NormalizedTableSubstitution normSub = ShellNormalizer
					.getNormalizedSubstitution(token, value);

			// Reserved pairs leave both lists together, which keeps them aligned. With two pairs
			// where only the second is reserved, each list ends with one entry and that pair is
			// stored in sysPropMap under its normalized token.
			if (normSub.isSystemReserved()) {
				addSystemReservedProperty(normSub.getNormalizedToken(),
						normSub.getNormalizedValue());
			} else {
				normalizedTokenArray.add(normSub.getNormalizedToken());
				normalizedValueArray.add(normSub.getNormalizedValue());
			}
		}

		return new GenericPair<ArrayList<String>, ArrayList<String>>(
				normalizedTokenArray, normalizedValueArray);
	}

	private @JsonIgnore
	String defaultTaskExecutionTypeIfNull(String task_execution_type) {
		// Only null is replaced; an empty or unknown type string is kept as given.
		return task_execution_type == null ? TASK_EXECUTION_TYPE_COMPUTATIONAL
				: task_execution_type;
	}

	// check if a given parameter represents a substitution token
	public @JsonIgnore
	boolean isSubstitionToken(String tokenName) {
		// tokenName must be non-null; any name starting with % counts as a token, whether or not a
		// value exists for it.
		return tokenName.startsWith(PREFIX_SUBSTITUTION_TOKEN);
	}
	
	public @JsonIgnore
	boolean isCollectionTable(String tableName) {
		// check the table substitution value is whether collection type
		// or
		// check the table name is whether collection type

		String resolvedValue = tableName;
		if (isSubstitionToken(tableName)) {
			// Resolution throws IllegalJobFlowDefinitionException for an unknown token, so this
			// check can fail rather than return false.
			resolvedValue = resolveSubstitutionToken(tableName);
		}
		return ShellNormalizer.isCollection(resolvedValue);
	}

	public @JsonIgnore
	String resolveSubstitutionToken(String inputToken) {
		if (isSubstitionToken(inputToken)) {
			// Keys are the normalized tokens stored by the constructor, so the argument must match
			// that normalized spelling. Reserved tokens were moved to sysPropMap and are not found
			// here.
			if (substitutionMap == null) { // lazy initialization
				this.substitutionMap = new HashMap<String, String>();
				int i = 0;
				for (String token : table_substitution_token_array) {
					try {
						// The constructor already made both lists equally long, so each token gets
						// a value; a repeated token keeps the value of its last occurrence.
						this.substitutionMap.put(token, table_substitution_value_array.get(i++));
					} catch (ArrayIndexOutOfBoundsException aioobe) {
						String msg = ServerLocaleHelper.getFormattedMessage(
								"irm.server.error.tokenValueNumNotMatch.fmt.txt",
								new Object[] { this.task_name });
						throw new IllegalJobFlowDefinitionException(msg);
					}
				}
			}

			String resolvedValue = this.substitutionMap.get(inputToken);
			// An unknown token is an error that names the token and the task, instead of being
			// returned as it was.
			if (null == resolvedValue) {
				String msg = ServerLocaleHelper.getFormattedMessage(
						"irm.server.error.failedToResolveTableToken.fmt.txt",
						new Object[] { inputToken, this.task_name });
				throw new IllegalJobFlowDefinitionException(msg);
			}
			// Should not carry over any substitution token leaving for the run
			// time
			return resolvedValue;
		}

		// Non-token names come back unchanged and are not normalized here.
		return inputToken;

	}

	@JsonCreator
	public JobFlowTaskImmutable(
			@JsonProperty("task_name") String task_name,
			@JsonProperty("task_source_file") String task_source_file,
			@JsonProperty("task_source_type") String task_source_type,
			@JsonProperty("task_execution_type") String task_execution_type,
			@JsonProperty("input_table_array") ArrayList<String> input_table_array,
			@JsonProperty("output_table_array") ArrayList<String> output_table_array,
			@JsonProperty("table_substitution_token_array") ArrayList<String> table_substitution_token_array,
			@JsonProperty("table_substitution_value_array") ArrayList<String> table_substitution_value_array,
			@JsonProperty("task_document_url") String task_document_url,
			@JsonProperty("task_tooltip_url") String task_tooltip_url,
			@JsonProperty("cardinality_table") String cardinality_table) {
		// task_name is set first because the substitution step below puts it into its error
		// message.
		this.task_name = task_name;
		this.task_source_file = task_source_file;
		this.task_source_type = task_source_type;
		this.task_execution_type = defaultTaskExecutionTypeIfNull(task_execution_type);
		// input/output table name normalization
		this.input_table_array = normalizeTableArrayList(emptyArrayListIfNull(input_table_array));
		this.output_table_array = normalizeTableArrayList(emptyArrayListIfNull(output_table_array));

		// table substitution normalization
		GenericPair<ArrayList<String>, ArrayList<String>> pairOfNormalizedSubstitution = normalizeSubstitutionArrayLists(
				emptyArrayListIfNull(table_substitution_token_array),
				emptyArrayListIfNull(table_substitution_value_array));

		// The raw token and value lists are replaced by the filtered, normalized ones; by now the
		// reserved pairs are already in sysPropMap.
		this.table_substitution_token_array = pairOfNormalizedSubstitution.getLeft();
		this.table_substitution_value_array = pairOfNormalizedSubstitution.getRight();

		this.task_document_url = task_document_url;
		this.task_tooltip_url = task_tooltip_url;

		// Only a non-empty name is normalized; null or an empty string is stored unchanged.
		if (null != cardinality_table && 0 != cardinality_table.length()) {
			this.cardinality_table = ShellNormalizer.getNormalizedTableName(cardinality_table);
		} else
			this.cardinality_table = cardinality_table;

		// Marks this Observable as changed, so hasChanged() returns true from construction on.
		setChanged();
	}

	@JsonProperty("task_name")
	public String getTaskName() {
		return task_name;
	}

	@JsonProperty("task_source_file")
	public String getTaskSourceFile() {
		return task_source_file;
	}

	@JsonProperty("task_source_type")
	public String getTaskSourceType() {
		return task_source_type;
	}
	
	@JsonProperty("task_execution_type")
	public String getTaskExecutionType() {
		return task_execution_type;
	}


	@JsonProperty("input_table_array")
	public ArrayList<String> getInputTableArray() {
		return this.input_table_array;
	}

	@JsonProperty("output_table_array")
	public ArrayList<String> getOutputTableArray() {
		return this.output_table_array;
	}

	@JsonProperty("table_substitution_token_array")
	public ArrayList<String> getTableSubstitutionTokenArray() {
		// Returns the stored list; edits made through it after substitutionMap has been built are
		// not seen by resolveSubstitutionToken.
		return table_substitution_token_array;
	}

	@JsonProperty("table_substitution_value_array")
	public ArrayList<String> getTableSubstitutionValueArray() {
		return table_substitution_value_array;
	}
	
	@JsonProperty("task_document_url")
	public String getTaskDocumentURL() {
		return task_document_url;
	}

	@JsonProperty("task_tooltip_url")
	public String getTaskTooltipURL() {
		return task_tooltip_url;
	}

	@JsonProperty("cardinality_table")
	public String getCardinalityTable() {
		return cardinality_table;
	}
}
