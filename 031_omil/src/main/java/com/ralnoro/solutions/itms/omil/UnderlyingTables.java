/*
 * Finds the template tables that a staging transform's staged tables name as predecessors but that
 * are not staged themselves, and appends SAS code for those tables to a StringBuffer the caller
 * owns. findNonStagedTables produces the Vector of TemplateTable objects that the other four
 * methods take as input: tabinfo and varinfo inserts, a delete step, and data steps that create
 * empty tables. Each method that reads metadata catches MdException, prints it and returns
 * normally, so the caller may get a partial vector or partially written SAS code.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class UnderlyingTables
{
	/**
	 * Returns the template tables, from the adapter whose name matches the transform's adapter
	 * key, whose SAS name appears in some staged table's predecessor list but not as the name of a
	 * staged target. Returns an empty vector when there are no such names or when a metadata error
	 * occurs.
	 */
	public static Vector findNonStagedTables(StagingTransform stageTransform)
	{
		Vector nonStagedTables = new Vector(10);

		try
		{
			// Holds the predecessor names still unmatched; names are matched by exact,
			// case-sensitive string equality.
			HashSet targetTableNames = new HashSet();
			HashSet targetTables = stageTransform.getTargetTables();

			Adapter adapter = null;
			TemplateTable templateTable = null;

			String stagedTableName = null;
			String predecessorTables = null;
			String adapterKey = stageTransform.getAdapterKey();
			Object target;
			Iterator targetIter;


			targetIter = targetTables.iterator();

			// Collect predecessor table names that have no staged table
			targetTableNames.clear();
			targetIter = targetTables.iterator();
			// Only StagedTable targets count; other target objects are skipped both here and in
			// the inner pass.
			while (targetIter.hasNext())
			{
				target = targetIter.next();
				if (target instanceof StagedTable )
				{
					predecessorTables = ((StagedTable) target).getPredecessorTables();
					if (predecessorTables != null && predecessorTables.length() > 0)
					{
						// Get the names of the predecessor tables
						// Predecessor names are space separated, e.g. "A B C" gives three names.
						StringTokenizer tokenizer = new StringTokenizer(predecessorTables, SASCodeHelper.space);
						while (tokenizer.hasMoreTokens())
							targetTableNames.add(tokenizer.nextToken());

						// Find underlying table names that are not staged
						Iterator stagedTablesIter = targetTables.iterator();
						// The full set of staged names is removed again after each predecessor
						// list is added. The final set is therefore the union of all predecessor
						// names minus every staged table name, whatever the iteration order.
						while (stagedTablesIter.hasNext())
						{
							target = stagedTablesIter.next();
							if (target instanceof StagedTable )
							{
								stagedTableName = ((StagedTable) target).getSASTableName();
								if (targetTableNames.contains(stagedTableName))
									targetTableNames.remove(stagedTableName);
							}
						}
					}
				}
			}

			// With no unmatched names the adapter lookup is skipped and the empty vector is
			// returned.
			if (targetTableNames.size() > 0)
			{
				List adapters =
					ITRMSoftwareTree.getITRMSoftwareTree().getAdapters();
				int indexAdapters = 0;
				Vector pretemplateTablesXML = null;
				// Falls back to the last adapter when no name matches
				for (adapter = (Adapter) adapters.get(indexAdapters); indexAdapters < adapters.size(); indexAdapters++)
				{
					adapter = (Adapter) adapters.get(indexAdapters);
					if (adapter.getName().equalsIgnoreCase(adapterKey))
					{
						// Setting the index to the list size ends the loop right after the match,
						// so adapter keeps the matching entry instead of moving on to later ones.
						indexAdapters = adapters.size();
					}
				}

				// Only TemplateTableXML entries of the chosen adapter are examined; any other
				// entry type is ignored.
				pretemplateTablesXML = new Vector(adapter.getTemplateTables());
				TemplateTableXML lastTemplateTableXml = null;

				templateTable = null;
				targetIter = pretemplateTablesXML.iterator();
				while (targetIter.hasNext())
				{
					lastTemplateTableXml = null;
					target = targetIter.next();
					if (target instanceof TemplateTableXML)
					{
						// Retrieve TemplateTableXMl and its template table
						lastTemplateTableXml = (TemplateTableXML) target;
						templateTable = lastTemplateTableXml.getTemplateTable();

						String tableName = templateTable.getSASTableName();
						// A template with no SAS name can never match, so its template is disposed
						// instead of being returned.
						if (tableName != null)
						{
							if (targetTableNames.contains(tableName))
							{
								nonStagedTables.add(templateTable);
							}
						}
						else
						{
							((TemplateTableXML) target).disposeTemplate();
						}
					}
				}
			}
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}
				
		return nonStagedTables;
	}


	/**
	 * Writes one proc sql insert into work.tabinfo, with one values row per template table, then
	 * calls updateFromTemplateColumns to add the varinfo rows. Each row holds, in order: table
	 * name, 'WORK', external, adapter key, type, 'N', 'N', 'COMPRESS=NO', multipart external name,
	 * predecessor list and blank aliases.
	 */
	public static void updateFromTemplateTables(StringBuffer sb, Vector tableTemplates, StagingTransform stageTransform)
	{
		try
		{
			// Update tabinfo with template table info
			sb.append("proc sql;\n");
			sb.append("  insert into work.tabinfo\n");
			{
				Iterator tablesI = null;
				TemplateTable templateTable = null;

				String externalName = null;
				String external = null;
				
				tablesI = tableTemplates.iterator();
				while (tablesI.hasNext())
				{
					templateTable = (TemplateTable) tablesI.next();
					if (tableTemplates.contains(templateTable))
					{
						sb.append("      values('"
							+ templateTable.getSASTableName()
							+ "','WORK',\n");

						external = templateTable.getExternalNames();

						// When external names are null, the external column and externalName
						// are both left blank.
						if (external != null)
						{
							// A comma after position 0 marks a multipart name. For example, "A,B"
							// writes 'MULTI' here and puts "A,B" in the later multipart column,
							// while "A" is written here and the multipart column is left blank.
							if (external.indexOf(',') > 0 )
							{
								sb.append("             'MULTI',\n");
								externalName = external;
							}
							else
							{
								sb.append(
									"             \"" + external + "\",\n");
								externalName = "";
							}
						}
						else
						{
							sb.append("             \"\",\n");
							externalName = "";
						}
						
						// AdapterKey
						sb.append(
							"             '"
								+ stageTransform.getAdapterKey()
								+ "',");

						// Type
						sb.append(
							"'" + templateTable.getType() + "','N',");
						
						// Created on the fly
						sb.append( "'N'," );

						// Attr is the options
						sb.append("'COMPRESS=NO',\n");

						// Multipart ExternalName
						sb.append(
							"             \""
								+ externalName
								+ "\",\n");

						// Predecessor tables
						String predecessorTables = templateTable.getPredecessorTables();
						// A null predecessor list becomes '' so the literal text null is never
						// written into the SQL.
						if (predecessorTables == null)
						{
							predecessorTables = "";
						}

						sb.append(
							"             '" + predecessorTables + "',\n");

						// aliases -- pass thru blank aliases
						sb.append("             '')\n");
					}
				}

				// Closes the tabinfo statement before the varinfo proc sql starts, so the two
				// inserts stay separate.
				StagingTransform.blankQuit(sb);
			}

			// Update varinfo with template table column info
			updateFromTemplateColumns(sb, tableTemplates);
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes one proc sql insert into work.varinfo with one values row per Column of every
	 * template table; entries that are not Column objects are skipped. Each column is loaded as an
	 * ITMSColumn through ITMSFactory to read its SAS name, format, informat, length, type and
	 * external names.
	 */
	public static void updateFromTemplateColumns(StringBuffer sb, Vector tableTemplates)
	{
	  try
	  {
		sb.append("proc sql;\n");
		sb.append("  insert into work.varinfo\n");

		Object template;
		Iterator templatesI = tableTemplates.iterator();
		TemplateTable templateTable = null;
		ITMSColumn itmsColumn = null;
		AssociationList columns = null;

		ITMSFactory factory = ITMSFactory.getInstance();

		String column_desc = null;
		String externalName = null;
		String external = null;

		while (templatesI.hasNext())
		{
		template = templatesI.next();
		templateTable = (TemplateTable) template;

		columns = templateTable.getColumns();

		Iterator colsI = columns.iterator();

		while (colsI.hasNext())
		{
			template = colsI.next();

			if (template instanceof Column)
			{

				itmsColumn = (ITMSColumn) factory.loadInstance((Column) template);

				externalName = "";

				sb.append(
					"      values('"
						+ templateTable.getSASTableName()
						+ "',");

				sb.append(
					"'" + itmsColumn.getSASColumnName() + "',\n");
				external = itmsColumn.getExternalNames();
				// Null external names are treated as empty, so they take the branch that falls
				// back to the column's own SAS name.
				if (external == null)
				{
					external = "";
				}

				// The rule is the same as for tables: "X,Y" gives 'MULTI' plus the full list in
				// the multipart column, and "X" is written directly. With no external name, the
				// column's SAS name is written here instead.
				if( external.length() > 0 )
				{
					if( external.indexOf( ',' ) > 0 )
					{
						sb.append("             'MULTI',\n");
						externalName = external;
					}
					else
					{
						sb.append("             \"" + external + "\",\n");
						externalName = "";
					}
				}
				else
				{
					sb.append("             \""+ itmsColumn.getSASColumnName() + "\",\n");
				}


				// Quoted once and reused for both description positions in the row.
				column_desc =
					SASCodeHelper.quote(itmsColumn.getDesc());

				sb.append("             " +
				column_desc+ ",\n");

				sb.append(
					"             '" + itmsColumn.getSASFormat() + "',");

				sb.append(
					"'" + itmsColumn.getSASInformat() + "',");

				sb.append("'Y',");

				sb.append(itmsColumn.getSASColumnLength() + ",");

				sb.append(
					"'" + itmsColumn.getSASColumnType() + "',");

				// ComputedColumn instances are flagged 'R'; every other column is flagged 'D'.
				if (itmsColumn instanceof ComputedColumn)
				{
					sb.append("'R',\n");
				}
				else
				{
					sb.append("'D',\n");
				}

				sb.append("             "
					+ column_desc
					+ ",\n");

				sb.append("             0, ");

				sb.append("'N',\n");

				sb.append("             \""
					+ externalName
					+ "\",\n");

				sb.append("             \"\")\n");
			}
		}
		}

		// Quit stage/create
		StagingTransform.blankQuit(sb);
	}
	catch (MdException e)
	{
		e.printStackTrace();
	}
	}

	/**
	 * Emits a proc datasets step that deletes every table in the vector from the work library.
	 * This is an instance method, unlike the others, so it needs an UnderlyingTables object.
	 */
	public void deleteNonStagedTables(StringBuffer sb,
										Vector nonStagedTables)
	{
		sb.append(
			"\n/* DELETE UNDERLYING TABLES FOR SAR SUPER TABLE */\n");
		sb.append("proc datasets library=work nolist nowarn;\n");
		sb.append("  delete");

		Iterator templateIter = nonStagedTables.iterator();
		TemplateTable templateTable=null;
		int inArrayCount = 0;

		while( templateIter.hasNext())
		{
			inArrayCount++;
			templateTable  = (TemplateTable) templateIter.next();
			sb.append(" " + templateTable.getSASTableName());
			// Starts a new indented line after every fifth name. For example, with 7 tables the
			// names break after the fifth, and the remainder of 2 adds the closing newline below.
			if( inArrayCount % 5 == 0 )
				sb.append("\n         ");
		}
		// When the count is a multiple of 5, the last name already ended its line, so no extra
		// newline is needed. With an empty vector, the memtype clause follows delete on the same
		// line.
		if( inArrayCount % 5 != 0 )
			sb.append("\n");

		sb.append("         / memtype=data;\n");
		sb.append("quit;\n");
	}

	/**
	 * For each table, defines and immediately invokes a %_CREATEIF macro whose data step creates
	 * WORK.<name> with the template's columns, its description as label and COMPRESS=NO. STOP runs
	 * before any implicit output, so each table gets its columns but zero rows.
	 */
	public static void createEmptyNonStagedTables(StringBuffer sb,
										Vector nonStagedTables)
	{
	   try
	   {
		 sb.append("\n/* CREATE EMPTY UNDERLYING TABLES FOR SAR SUPER TABLE */\n");

		Iterator templateIter = nonStagedTables.iterator();
		TemplateTable templateTable=null;
		Vector columnArray = new Vector(10);
		AssociationList columns;
		int lineLength;
		String colLabel = null;
		while( templateIter.hasNext())
		{
			templateTable  = (TemplateTable) templateIter.next();

			sb.append("%MACRO _CREATEIF;\nDATA WORK." + templateTable.getSASTableName());
			sb.append("(KEEP=");
			columns = templateTable.getColumns();
			// The same vector is reused for every table, so it must be cleared here or earlier
			// tables' columns would be assigned again.
			columnArray.clear();
			if( columns.size() > 0 )
			{
				lineLength = 0;
				for(int ind=0, size = columns.size(); ind < size; ind++)
				{
					colLabel = ((Column) columns.get(ind)).getSASColumnName();
					columnArray.add(colLabel);
					sb.append(colLabel + SASCodeHelper.space );
					// Counts each name plus its trailing space. For example, three 30-character
					// names reach 31, 62, then 93, which exceeds 71, so a newline is written after
					// the third.
					lineLength += colLabel.length() + 1;
					if( lineLength > 71 )
					{
						sb.append("\n");
						lineLength = 0;
					}
				}
			}
			sb.append("LABEL=" + SASCodeHelper.quote( templateTable.getDesc() ));
			sb.append(" COMPRESS=NO);\n");

			Iterator columnIter = columnArray.iterator();
			while( columnIter.hasNext())
			{
				colLabel = (String) columnIter.next();
				colLabel=colLabel.trim();
				// Assigning each kept column to itself references it in the data step, so every
				// name listed in KEEP exists in the output table.
				sb.append(colLabel + "=" + colLabel + ";\n" );
			}
			sb.append("STOP;\n");
			sb.append("RUN;\n%MEND _CREATEIF;\n%_CREATEIF;\n");
		}

	  }
   	  catch (MdException e)
	  {
		e.printStackTrace();
	  }
	}
}
