package com.ralnoro.solutions.risk.irm.server.shell.validator;

import com.ralnoro.solutions.risk.irm.server.shell.IllegalJobFlowDefinitionException;
import com.ralnoro.solutions.risk.irm.server.shell.model.JobFlowTaskImmutable;
import com.ralnoro.solutions.risk.irm.server.shell.utils.ShellNormalizer;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Observer that accumulates table usage across every task it is notified of; state is never
 * cleared, so one instance belongs to one validation run.
 */
public class JobFlowTableValidator implements Observer
{
	/* @formatter:off
	 * [DEFINITION]		
	 * libname workdir '/tmp/wd';
	 * libname shareddir ''
	 * libname cmplib '/tmp/wd','/tmp/sd';
	 * data workdir.aa;
	 * data remainder:
	 * proc model data=cmplib:bb
	 * proc logstic data=shareddir:cc
	 *  
	 * [CONCEPT]
	 * input table:
	 * 	workdir.aa
	 * 	workdir (means workdir.aa, workdir.bb)
	 *  cmplib (means shareddir.aa, shareddir.bb)
	 *  aa
	 * 
	 * output table:
	 * 	workdir.aa
	 * 
	 * libname collection or libname
	 * 	workdir
	 * 	cmplib
	 * 
	 * libname alias
	 * 	cmplib
	 * 
	 * libname alias defined in program
	 * 	cmplib
	 *@formatter:on
	 */

	private final LinkedList<JobFlowTaskImmutable> taskList;

	// 1. check output table name conflict after substitute %
	private final Map<String, JobFlowTaskImmutable> outputTable2TaskMap;
	/**
	 * Built lazily on first get and then cached, so it reflects only tasks seen before that first
	 * call; later updates are not folded in.
	 */
	private Map<String, JobFlowTaskImmutable> resolvedOutputTable2TaskMap = null;

	// 2a. create task dependence graph after substitute %
	private final Map<String, Set<JobFlowTaskImmutable>> inputTable2SetOfTasksMap;
	private Map<String, Set<JobFlowTaskImmutable>> resolvedInputTable2SetOfTasksMap = null;

	// 2b. check if input table exists
	private final Map<JobFlowTaskImmutable, Set<String>> task2SetOfInputTableMap;
	private Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedInputTableMap = null;

	// (3. create task input/output table map)
	private final Map<JobFlowTaskImmutable, Set<String>> task2SetOfOutputTableMap;
	private Map<JobFlowTaskImmutable, Set<String>> task2SetOfResolvedOutputTableMap = null;

	// (4. check if there's duplicate entry in collection and duplicated filename)
	private final Map<String, Set<String>> libName2TableSetMap; //for fast path

	/**
	 * Libnames used as whole-collection outputs; a libname may appear here at most once across all
	 * tasks.
	 */
	private final Set<String> outputLibSet;
	/**
	 * Libnames of single output tables; kept so a later collection output on the same libname is
	 * rejected.
	 */
	private final Set<String> outputTableLibSet;

	public JobFlowTableValidator()
	{
		this.taskList = new LinkedList<JobFlowTaskImmutable>();
		this.outputTable2TaskMap = new HashMap<String, JobFlowTaskImmutable>();
		this.inputTable2SetOfTasksMap = new HashMap<String, Set<JobFlowTaskImmutable>>();
		this.task2SetOfInputTableMap = new HashMap<JobFlowTaskImmutable, Set<String>>();
		this.task2SetOfOutputTableMap = new HashMap<JobFlowTaskImmutable, Set<String>>();

		this.outputLibSet = new HashSet<String>();
		this.outputTableLibSet = new HashSet<String>();

		this.libName2TableSetMap = new HashMap<String, Set<String>>();
	}

	public List<JobFlowTaskImmutable> getTaskList()
	{
		return taskList;
	}

	/**
	 * Expands each collection output key into the tables known under that libname, each mapped to
	 * the same task. A collection with no known tables stays as its own key.
	 */
	public Map<String, JobFlowTaskImmutable> getResolvedOutputTable2TaskMap()
	{
		if (null == resolvedOutputTable2TaskMap)
		{
			resolvedOutputTable2TaskMap = new HashMap<String, JobFlowTaskImmutable>();
			for (String table : outputTable2TaskMap.keySet())
			{
				JobFlowTaskImmutable task = outputTable2TaskMap.get(table);
				if (ShellNormalizer.isCollection(table))
				{
					String libName = table;// indeed libName
					if (libName2TableSetMap.containsKey(libName))
					{
						for (String resolvedTable : libName2TableSetMap.get(libName))
						{
							// duplicate will be overlap
							resolvedOutputTable2TaskMap.put(resolvedTable, task);

						}
					}
					else
					{
						// keep what is does not exist, it will throw exception in validating input table
						resolvedOutputTable2TaskMap.put(table, task);
					}
				}
				else
				{
					resolvedOutputTable2TaskMap.put(table, task);
				}
			}
		}
		return resolvedOutputTable2TaskMap;
	}

	// indeed, may not required for create DAG (but for checking input table simply), and may some auto generated txt table may be generated along the job, but it is not a must
	public Map<String, Set<JobFlowTaskImmutable>> getResolvedInputTable2SetOfTasksMap()
	{
		if (null == resolvedInputTable2SetOfTasksMap)
		{
			resolvedInputTable2SetOfTasksMap = new HashMap<String, Set<JobFlowTaskImmutable>>();
			for (String table : inputTable2SetOfTasksMap.keySet())
			{
				Set<JobFlowTaskImmutable> taskSet = inputTable2SetOfTasksMap.get(table);
				if (ShellNormalizer.isCollection(table))
				{
					String libName = table;// indeed libName
					if (libName2TableSetMap.containsKey(libName))
					{
						for (String resolvedTable : libName2TableSetMap.get(libName))
						{
							unionTaskSet(resolvedTable, taskSet);
						}
					}
					else
					{
						unionTaskSet(table, taskSet);
					}
				}
				else
				{
					unionTaskSet(table, taskSet);
				}
			}
		}
		return resolvedInputTable2SetOfTasksMap;
	}

	/**
	 * Must only be called while resolvedInputTable2SetOfTasksMap is being built; it is null before
	 * that.
	 */
	private void unionTaskSet(String table, Set<JobFlowTaskImmutable> taskSet)
	{
		Set<JobFlowTaskImmutable> unionTaskSet = null;
		if (resolvedInputTable2SetOfTasksMap.containsKey(table))
		{
			// union with existed set
			unionTaskSet = resolvedInputTable2SetOfTasksMap.get(table);
			unionTaskSet.addAll(taskSet);
		}
		else
		{
			// Copies the caller's set so later merges do not change the unresolved map's sets.
			unionTaskSet = new HashSet<JobFlowTaskImmutable>(taskSet);
		}
		resolvedInputTable2SetOfTasksMap.put(table, unionTaskSet);
	}

	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedInputTableMap()
	{
		if (null == task2SetOfResolvedInputTableMap)
		{
			task2SetOfResolvedInputTableMap = createTask2SetOfResolveTableMap(task2SetOfInputTableMap);
		}
		return task2SetOfResolvedInputTableMap;
	}

	public Map<JobFlowTaskImmutable, Set<String>> getTask2SetOfResolvedOutputTableMap()
	{
		if (null == task2SetOfResolvedOutputTableMap)
		{
			task2SetOfResolvedOutputTableMap = createTask2SetOfResolveTableMap(task2SetOfOutputTableMap);
		}
		return task2SetOfResolvedOutputTableMap;
	}

	/**
	 * Replaces every collection entry of each task with the tables known for its libname; for
	 * example, a task listing a collection whose libname has tables x and y gets the set {x, y}.
	 */
	private Map<JobFlowTaskImmutable, Set<String>> createTask2SetOfResolveTableMap(Map<JobFlowTaskImmutable, Set<String>> task2SetOfTableMap)
	{
		Map<JobFlowTaskImmutable, Set<String>> task2ResolvedTableMap = new HashMap<JobFlowTaskImmutable, Set<String>>();

		for (JobFlowTaskImmutable task : task2SetOfTableMap.keySet())
		{
			Set<String> resolvedTableSet = new HashSet<String>();
			for (String table : task2SetOfTableMap.get(task))
			{
				if (ShellNormalizer.isCollection(table))
				{
					String libName = table;// indeed libName
					if (libName2TableSetMap.containsKey(libName))
					{
						resolvedTableSet.addAll(libName2TableSetMap.get(libName));
					}
					else
					{
						// keep what is it, it will throw error when checking input table existence
						resolvedTableSet.add(table);
					}
				}
				else
				{
					// cannot find libName, no resolve or edge case
					resolvedTableSet.add(table);
				}
			}
			task2ResolvedTableMap.put(task, resolvedTableSet);
		}
		return task2ResolvedTableMap;
	}

	public Map<String, Set<String>> getLibName2TableSetMap()
	{
		return libName2TableSetMap;
	}

	@Override
	public void update(Observable o, Object arg)
	{
		// observer would run all validation on each task
		// observer will be used in JobFlowTask only, the validation in workflow would be done in JobFlowTask

		if (o instanceof JobFlowTaskImmutable)
		{

			JobFlowTaskImmutable task = (JobFlowTaskImmutable) o;
			this.taskList.add(task);

			//1a. create substitute map for task
			Map<String, String> tokenToValueMap = null;
			ArrayList<String> tableSubTokenArray = task.getTableSubstitutionTokenArray();
			tokenToValueMap = new HashMap<String, String>();
			ArrayList<String> tableSubValueArray = task.getTableSubstitutionValueArray();
			// Checked before the pairing loop below, so get(index) cannot run past the value list.
			JobFlowTaskValidator.validateTokenArrayAndValueArraySizeMatch(tableSubTokenArray, tableSubValueArray, task.getTaskName());

			{
				int index = 0;
				for (String token : tableSubTokenArray)
				{
					tokenToValueMap.put(token, tableSubValueArray.get(index++));
				}
			}

			// [Validataion 1] for input table
			// the path exist check will be done after all validation
			ArrayList<String> inputTableArray = task.getInputTableArray();
			ArrayList<String> substitutionResolvedInputTableArray = replaceSubstitution(inputTableArray, tokenToValueMap, task.getTaskName());
			// Stored as a set, so an input listed twice by one task counts once.
			this.task2SetOfInputTableMap.put(task, new HashSet<String>(substitutionResolvedInputTableArray));

			for (String resolvedInputTable : substitutionResolvedInputTableArray)
			{
				addTaskToStrKey2SetOfTaskMap(resolvedInputTable, task, this.inputTable2SetOfTasksMap);

				//create libName2TableSetMap create by input table if libName exist
				// item in task2SetOfInputTableMap is resolved, so the resolved libName2TableSetMap would contain the key now!
				if (!ShellNormalizer.isCollection(resolvedInputTable))
				{
					String libName = ShellNormalizer.getLibName(resolvedInputTable);
					if (null != libName)
					{
						addTableTolibName2TableSetMap(libName, resolvedInputTable);
					}
				}
			}

			// [Validataion 2] for duplicate output and 
			ArrayList<String> outputTableArray = task.getOutputTableArray();
			ArrayList<String> substitutionResolvedOutputTableArray = replaceSubstitution(outputTableArray, tokenToValueMap, task.getTaskName());
			this.task2SetOfOutputTableMap.put(task, new HashSet<String>(substitutionResolvedOutputTableArray));

			for (String resolvedOutputTable : substitutionResolvedOutputTableArray)
			{
				// duplicate check 
				// A. check for conflict before while the other with the same libName in one task 
				// B. check for duplicate UsingCollection or table by using the same collection name multiple times
				//		- nested collection would be a issue
				if (ShellNormalizer.isCollection(resolvedOutputTable))
				{
					String libName = resolvedOutputTable;

					// B.but conflict with the previous task should be 
					if (outputLibSet.contains(libName))
					{
						String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateCollectionOutput.fmt.txt", new Object[] { resolvedOutputTable, task.getTaskName() });
						throw new IllegalJobFlowDefinitionException(msg);
					}
					else
					{
						// A. conflict with the other with the same libName in one task 
						if (outputTableLibSet.contains(libName))
						{
							String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.conflictOutputCollectionWithTable.fmt.txt", new Object[] { resolvedOutputTable,
									task.getTaskName() });
							throw new IllegalJobFlowDefinitionException(msg);
						}

						// create libName for checking if another  conflict with the other with the same libName in one task 
						outputLibSet.add(libName);

					}
				}
				else
				{
					{
						String libName = ShellNormalizer.getLibName(resolvedOutputTable);
						if (null != libName)
						{
							if (outputLibSet.contains(libName))
							{
								String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.conflictOutputTableWithCollection.fmt.txt", new Object[] { resolvedOutputTable,
										task.getTaskName() });
								throw new IllegalJobFlowDefinitionException(msg);
							}
							outputTableLibSet.add(libName);

							addTableTolibName2TableSetMap(libName, resolvedOutputTable);
						}
					}
				}

				// The exact resolved name may be output by only one task across the whole flow.
				if (outputTable2TaskMap.containsKey(resolvedOutputTable))
				{
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.duplicateTableOutput.fmt.txt", new Object[] { resolvedOutputTable, task.getTaskName() });
					throw new IllegalJobFlowDefinitionException(msg);
				}
				outputTable2TaskMap.put(resolvedOutputTable, task);

			}
		}
	}

	/**
	 * Creates the libname's set on first use; the put is harmless when the set already exists.
	 */
	private void addTableTolibName2TableSetMap(String libName, String table)
	{
		Set<String> tableSet;
		if (false == libName2TableSetMap.containsKey(libName))
		{
			tableSet = new HashSet<String>();
		}
		else
		{
			tableSet = libName2TableSetMap.get(libName);
		}
		tableSet.add(table);
		libName2TableSetMap.put(libName, tableSet);
	}

	/**
	 * A name starting with "%" must be a token of this task or the whole definition is rejected;
	 * other names pass through unchanged. Output keeps the input order and length.
	 */
	private ArrayList<String> replaceSubstitution(ArrayList<String> tableArray, Map<String, String> tokenToValueMap, String taskName)
	{
		ArrayList<String> substitutionResolvedTableNameArray = new ArrayList<String>();
		for (String tableName : tableArray)
		{
			if (tableName.startsWith("%"))
			{
				if (null == tokenToValueMap)
				{
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noSubValueForSubToken.fmt.txt", new Object[] { tableName, taskName });
					throw new IllegalJobFlowDefinitionException(msg);
				}

				String resolvedTableName = tokenToValueMap.get(tableName); //TODO refactor token mark, maybe enclose with {}
				if (resolvedTableName == null)
				{
					String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noSubValueForSubToken.fmt.txt", new Object[] { tableName, taskName });
					throw new IllegalJobFlowDefinitionException(msg);
				}
				substitutionResolvedTableNameArray.add(resolvedTableName);
			}
			else
			{
				substitutionResolvedTableNameArray.add(tableName);
			}
		}
		return substitutionResolvedTableNameArray;
	}

	private void addTaskToStrKey2SetOfTaskMap(String key, JobFlowTaskImmutable task, Map<String, Set<JobFlowTaskImmutable>> strKey2SetOfTaskMap)
	{
		if (strKey2SetOfTaskMap.containsKey(key))
		{
			Set<JobFlowTaskImmutable> taskSet = strKey2SetOfTaskMap.get(key);
			taskSet.add(task);
		}
		else
		{
			Set<JobFlowTaskImmutable> taskSet = new HashSet<JobFlowTaskImmutable>();
			taskSet.add(task);
			strKey2SetOfTaskMap.put(key, taskSet);
		}
	}
}
