/*
 * Wraps a physical-table metadata object held in the inherited dObject, cast to PhysicalTableDO
 * for its reads and writes, and builds SAS code text from it. The accessors pass straight through
 * to that data object. The column helpers load each associated metadata object through ITMSFactory
 * and filter it by type. The generate methods append SAS statements to a caller's StringBuffer and
 * build on each other: the dataset name, column list and options make up the dataset reference,
 * which the create-empty DATA step then uses. Renaming needs calls in order: keepOldNames
 * snapshots the names, the client edits them, and getRenameStatements emits the CHANGE and RENAME
 * code and takes a fresh snapshot.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Directory;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Role;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.PhysicalTableDO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ITMSPhysicalTable extends BusinessObject {

	/**
	 * Table name captured by keepOldNames; it stays null until then, and while it is null
	 * getRenameStatements returns null.
	 */
	private String oldTableName = null;
	/**
	 * Maps each column id to its SAS column name as captured by keepOldNames, so renamed columns
	 * are found by id; columns added later have no entry and are ignored.
	 */
	private HashMap oldColumnNames = null;

	public void dispose() throws MdException {
		dObject.dispose();
	}

	/**
	 * Snapshots the current SAS table name and each column's SAS name keyed by column id. If
	 * reading the columns throws, the exception is printed and the map keeps only the entries
	 * added before the failure.
	 */
	public void keepOldNames() {
		oldTableName = getSASTableName();
		oldColumnNames = new HashMap();
		
		try {
			List columnList = this.getColumns();
			for (int i=0; i < columnList.size(); i++) {
				Column c = (Column) columnList.get(i);
				oldColumnNames.put(c.getId(), c.getSASColumnName());
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the table's Columns association with a new list holding only this column's
	 * persisted object, writing through the underlying PhysicalTable rather than through the data
	 * object's setColumns.
	 */
	public void setColumn(ITMSColumn column) throws MdException {
		AssociationList list = new AssociationList("Columns");
		list.add(column.getPersisted());
		
		((PhysicalTableDO) dObject).getTable().setColumns(list);
	}
	
	public void setTable(PhysicalTable t) {
		((PhysicalTableDO) dObject).setTable(t);
	}
	public PhysicalTable getTable() {
		return ((PhysicalTableDO) dObject).getTable();
	}
	
	public void setUsingPrototype(Root prototype) {
		((PhysicalTableDO) dObject).setUsingPrototype(prototype);
	}
	
	/**
	 * Unwraps the template to its persisted metadata object and uses that as the prototype.
	 */
	public void setUsingPrototype(TemplateTableXML x) {
		setUsingPrototype(x.getPersisted());
	}
	
	public Root getUsingPrototype() throws MdException {
		return ((PhysicalTableDO) dObject).getUsingPrototype();
	}
	
	/**
	 *
	 * the returned HashSet can be cast to HashSet<ITMSColumn>
	 */
	public HashSet getITMSColumns() {  // Hashset<ITMSColumn>
		HashSet set = new HashSet(); // Hashset<ITMSColumn>

		// Each associated object is loaded through ITMSFactory and kept only if it comes back as
		// an ITMSColumn. A null association list gives an empty set, and an MdException is printed
		// and leaves whatever was gathered before it.
		try {
			AssociationList 	columnList = getColumns();
			if (columnList != null) {
				int					size = columnList.size();
				ITMSFactory 	factory = ITMSFactory.getInstance();
				Object			obj;
				Root				r;


				for (int i=0; i<size; i++) {
					r = (Root) columnList.get(i);
					obj = factory.loadInstance(r);
					if (obj instanceof ITMSColumn) {
						set.add(obj);
					}
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return(set);
	}
	/**
	 *
	 * the returned HashSet holds the table's columns, each either as an
	 * ITMSColumn or as a plain Column
	 */
	public HashSet getAllColumns() {
		HashSet set = new HashSet();

		try {
			AssociationList 	columnList = getColumns();
			if (columnList != null) {
				int					size = columnList.size();
				ITMSFactory 	factory = ITMSFactory.getInstance();
				Object			obj;
				Root				r;


				for (int i=0; i<size; i++) {
					r = (Root) columnList.get(i);
					obj = factory.loadInstance(r);
					// Unlike getITMSColumns, plain Column objects returned by the factory are kept
					// too; anything else is dropped.
					if (obj instanceof ITMSColumn) {
						set.add(obj);
					} else if (obj instanceof Column) {
						set.add(obj);
					}
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return(set);
	}

	public AssociationList getColumns() throws MdException {
		return(((PhysicalTableDO) dObject).getColumns());
	}

  public void setColumns(AssociationList columns) throws MdException {
  	((PhysicalTableDO) dObject).setColumns(columns);
  }

	/**
	 * The column's persisted object is cast to Column before it is handed to the data object, so a
	 * persisted object of another type fails with ClassCastException.
	 */
	public void addColumn(ITMSColumn column) throws MdException {
	  ((PhysicalTableDO) dObject).addColumn((Column) column.getPersisted());
	}

	public void removeColumn(ITMSColumn column) throws MdException {
	  ((PhysicalTableDO) dObject).removeColumn((Column) column.getPersisted());
	}

  public void setLastUpdate(String lastUpdate) throws MdException {
  	((PhysicalTableDO) dObject).setLastUpdate(lastUpdate);
  }

	public String getLastUpdate() throws MdException {
		return(((PhysicalTableDO) dObject).getLastUpdate());
	}

  public void setEarliestDateTime(String earliestDateTime) throws MdException {
  	((PhysicalTableDO) dObject).setEarliestDateTime(earliestDateTime);
  }

	public String getEarliestDateTime() throws MdException {
		return(((PhysicalTableDO) dObject).getEarliestDateTime());
	}

  public void setLatestDateTime(String latestDateTime) throws MdException {
  	((PhysicalTableDO) dObject).setLatestDateTime(latestDateTime);
  }

	public String getLatestDateTime() throws MdException {
		return(((PhysicalTableDO) dObject).getLatestDateTime());
	}

  public void setType(String type) throws MdException {
  	((PhysicalTableDO) dObject).setType(type);
  }

	public String getType() throws MdException {
		return(((PhysicalTableDO) dObject).getType());
	}

  public double getNumRows() {
  	return(((PhysicalTableDO) dObject).getNumRows());
  }

  public void setNumRows(double numRows) {
  	((PhysicalTableDO) dObject).setNumRows(numRows);
  }

  public String getSASTableName() {
  	return(((PhysicalTableDO) dObject).getSASTableName());
  }

  public void setSASTableName(String physicalName) {
  	((PhysicalTableDO) dObject).setSASTableName(physicalName);
  }

  public String getTableName() {
  	return(((PhysicalTableDO) dObject).getTableName());
  }

  public void setTableName(String name) {
  	((PhysicalTableDO) dObject).setTableName(name);
  }

  /**
   * True only when the stored flag is exactly 1, so 0 or any other value such as 2 counts as not
   * compressed.
   */
  public boolean isCompressed() {
  	return(((PhysicalTableDO) dObject).isCompressed() == 1);
  }

  public int getIsCompressed() {
  	return(((PhysicalTableDO) dObject).isCompressed());
  }

  public void setIsCompressed(int c) {
  	((PhysicalTableDO) dObject).setIsCompressed(c);
  }

	public SASLibrary getSASLibrary() throws MdException {
		return(((PhysicalTableDO) dObject).getSASLibrary());
	}

  public void setSASLibrary(SASLibrary lib) throws MdException {
  	((PhysicalTableDO) dObject).setSASLibrary(lib);
  }

  public AssociationList getIndexes() throws MdException {
  	return(((PhysicalTableDO) dObject).getIndexes());
  }

  public void setIndexes(AssociationList indexes) throws MdException {
  	((PhysicalTableDO) dObject).setIndexes(indexes);
  }

  public Role getRole() throws MdException {
  	return(((PhysicalTableDO) dObject).getRole());
  }

  public AssociationList getTargetClassifierMaps() throws MdException {
  	return(((PhysicalTableDO) dObject).getTargetClassifierMaps());
  }

  public AssociationList getSourceClassifierMaps() throws MdException {
  	return(((PhysicalTableDO) dObject).getSourceClassifierMaps());
  }

  public AssociationList getTargetTransformations() throws MdException {
  	return(((PhysicalTableDO) dObject).getTargetTransformations());
  }

  public void setTargetTransformations(AssociationList targetTransformations) throws MdException {
  	((PhysicalTableDO) dObject).setTargetTransformations(targetTransformations);
  }

  public AssociationList getSourceTransformations() throws MdException {
  	return(((PhysicalTableDO) dObject).getSourceTransformations());
  }

  public void setSourceTransformations(AssociationList sourceTransformations) throws MdException {
  	((PhysicalTableDO) dObject).setSourceTransformations(sourceTransformations);
  }

	/**
	 * Loads the data mart tree through ITMSFactory as an ITDataMart; returns null when the table
	 * has none.
	 */
	public ITDataMart getITDataMart() throws MdException {
		Tree t = ((PhysicalTableDO) dObject).getITDataMart();

		if (t == null)
			return(null);
		else
			return (ITDataMart) ITMSFactory.getInstance().loadInstance(t);
	}

  /**
   * Membership is recorded by adding this table to the given data mart.
   */
  public void setITDataMart(ITDataMart itDataMart) throws MdException {
  	itDataMart.add(this);
  }

	public SASLibrary newSASLibrary(String libref, String physicalName)
		throws MdException {
		return(newSASLibrary(libref, physicalName, null));
	}

	/**
	 * Creates a SASLibrary metadata object named after the libref and sets its engine to
	 * libraryType, or to BASE when that is null. Then it attaches a new Directory object for
	 * physicalName through the UsingPackages association and assigns the library to this table
	 * before returning it.
	 */
	public SASLibrary newSASLibrary(String libref, String physicalName, String libraryType)
		throws MdException {
		// Create the SASLibrary object

		ITMSFactory factory = ITMSFactory.getInstance();
		SASLibrary sasLibrary =
			(SASLibrary)
				MdObjectFactory
					.createComplexMetadataObject(
						factory.getStore(),
						(MdStore) null,
						libref,
						"SASLibrary",
						factory.getRepository(),
						null);

		sasLibrary.setLibref(libref);

		if(libraryType != null)
			sasLibrary.setEngine(libraryType);
		else
			sasLibrary.setEngine("BASE");

		// Set the physical directory of the SASLibrary object

		Directory sasDirectory =
			(Directory)
				MdObjectFactory
					.createComplexMetadataObject(
						factory.getStore(),
						(MdStore) null,
						physicalName,
						"Directory",
						factory.getRepository(),
						null);

		sasDirectory.setDirectoryName(physicalName);
		// The association list is fetched, extended and written back so that the directory link is
		// stored on the library.
		AssociationList al = sasLibrary.getUsingPackages();
		al.add(sasDirectory);
		sasLibrary.setUsingPackages(al);

		setSASLibrary(sasLibrary);

		return(sasLibrary);
	}

	public void addLibname(StringBuffer buf) {
		try {
			SASCodeHelper.generateLibname(buf, getSASLibrary());
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Produces libref.table; for example, library MYLIB with table SALES gives MYLIB.SALES.
	 * Without a library only the trimmed table name is written, a one-level name.
	 */
	public void generateDatasetName(StringBuffer buf) {
		try {
			// Get the SASLibrary
			SASLibrary sasLibrary = getSASLibrary();
			if (sasLibrary != null)
				buf.append(sasLibrary.getLibref().trim()).append(".");

			// Generate dataset name
			buf.append(getSASTableName().trim());
		} catch (MdException e) {
			e.printStackTrace();
		}
	}
	/**
	 	* Generate code that deletes the physical table and clears the libname
	 	*/
	public void generateDeleteData(StringBuffer buf) {
		try {
			SASLibrary sasLibrary = getSASLibrary();
			// No code at all is generated when the table has no library or its SAS name is null or
			// blank.
			if (sasLibrary == null) return;

			String memberName = getSASTableName();
			if (memberName == null || memberName.trim().length() <= 0) return;

			// generate libname
			SASCodeHelper.generateLibname(buf, sasLibrary);

			String libref = sasLibrary.getLibref();
			String memType = getTable().getMemberType();
			// The macro name, the status table name and the macro call all come from the table id
			// via ColumnCG.getTemporarySASColumnName, so the %mend and the invocation below use
			// the same call to match.
			buf.append("%macro _delete_").append(ColumnCG.getTemporarySASColumnName(getId())).append("; \n")
				.append("PROC DATASETS LIBRARY=").append(libref).append(" NOLIST NOWARN FORCE;\n")
				.append("DELETE ").append(getSASTableName());
			
			// MEMTYPE is added only when the table records a member type, for example DELETE SALES
			// / MEMTYPE=VIEW; otherwise PROC DATASETS applies its default.
			if ((memType != null) && (memType.length() > 0)) {
				buf.append(" / MEMTYPE=").append(memType);
			}
			
			// also delete the matching status table, if there is one
			buf.append(";\n  %if (%sysfunc(exist(").append(libref).append(".STATUS_")
				.append(ColumnCG.getTemporarySASColumnName(getId()))
				.append("))) %then %do; \n")
				.append("  DELETE STATUS_").append(ColumnCG.getTemporarySASColumnName(getId()))
				.append("; \n").append("  %end; \n").append("QUIT;\n")
				.append("%mend _delete_").append(ColumnCG.getTemporarySASColumnName(getId())).append(";\n")
				.append("%_delete_").append(ColumnCG.getTemporarySASColumnName(getId())).append(";\n");
			
			// generate clear libname
			SASCodeHelper.generateClearLibname(buf, getSASLibrary());
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Emits a PROC DATASETS COPY from this table's library to targetLib that clones attributes and
	 * indexes, wrapped in LIBNAME and clear statements for both libraries. The source library must
	 * be set, since its libref is read directly.
	 */
	public void generateCopyData(StringBuffer buf, SASLibrary targetLib) {
		try {
			SASLibrary srcLib = getSASLibrary();

			// Generate libnames
			SASCodeHelper.generateLibname(buf, srcLib);
			SASCodeHelper.generateLibname(buf, targetLib);
			// Do a proc datasets to handle moving the data
			String fromLibref = srcLib.getLibref();
			String toLibref = targetLib.getLibref();
			String memType = getTable().getMemberType();

			buf.append("PROC DATASETS LIBRARY=").append(fromLibref)
				.append(" NOLIST NOWARN FORCE;\n")
				.append("COPY CLONE INDEX=YES OUT=").append(toLibref)
				.append(";\n").append("SELECT ")
				.append(getSASTableName());

			if ((memType != null) && (memType.length() > 0)) {
				buf.append(" / MEMTYPE=").append(memType);
			}

			buf.append(";\nQUIT;\n");

			// Clear libnames
			SASCodeHelper.generateClearLibname(buf, srcLib);
			SASCodeHelper.generateClearLibname(buf, targetLib);
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Generate a space separated list of column names in this PhysicalTable.
	 */
	public void generateColumnList(StringBuffer buf) {
		try {
			AssociationList columns = getColumns();
			int columnCount = columns.size();
			String columnName;
			// An empty column list writes nothing.
			if (columnCount > 0) {
				int totalLength = 0;

				for(int i=0;i<columnCount;i++) {
					columnName = ((Column)columns.get(i)).getSASColumnName();
					buf.append(columnName).append(SASCodeHelper.space);
					// Each name is counted as its length plus one for the separator. Once the
					// running count passes 71, a newline is written and the count restarts;
					// ten-character names therefore wrap after the seventh name (11 × 7 = 77).
					totalLength += columnName.length() + 1;
					// wrap the line once it gets long
					if (totalLength > 71) {
						buf.append("\n");
						totalLength = 0;
					}
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a self-assignment such as AMOUNT=AMOUNT; for each ITMS column, in the HashSet's
	 * unordered iteration order.
	 */
	public void generateInitializeColumnStmts(StringBuffer buf) {
		ITMSColumn colItms = null;
		String colNam = null;

		Iterator loop = getITMSColumns().iterator();

		while (loop.hasNext()) {
			colItms = (ITMSColumn)loop.next();
			colNam = colItms.getSASColumnName();
			buf.append(colNam + "=" +colNam+";\n");
		}
	}

	/**
		Add a KEEP statement listing the columns of this table.
	*/
	public void generateKeepStmt(StringBuffer buf) {
		// Writes nothing when the table has no columns, so no bare KEEP statement is emitted.
		try {
			if(getColumns().size() > 0) {
				buf.append("KEEP ");
				generateColumnList(buf);
				buf.append(SASCodeHelper.semicolon).append(SASCodeHelper.lineTerm);
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	public String generateIndex() {
		return(PhysicalTableCG.generateIndex(this));
	}

	/**
	 * Builds the dataset name followed by options in parentheses, such as MYLIB.SALES(KEEP=A B
	 * LABEL=<quoted description> COMPRESS=NO) plus any index option. KEEP= is skipped for a table
	 * without columns, and the separator after the last column name keeps the names apart from
	 * LABEL=.
	 */
	public void generateDatasetReference(StringBuffer buf) {
		generateDatasetName(buf);
		buf.append("(");
		try {
			if(getColumns().size() > 0) {
				buf.append("KEEP=");
				generateColumnList(buf);
			}
		} catch (MdException e) {
			e.printStackTrace();
		}

		buf.append("LABEL=").append(SASCodeHelper.quote(getDesc()))
			.append("")
			.append(" ").append(generateCompressOption());
		String index = generateIndex();

		// The index option is appended only when PhysicalTableCG returned a non-empty string.
		if (index != null && index.length() > 0)
			buf.append(" ").append(index);

		buf.append(")");
	}

	public String generateCompressOption() {
		if (isCompressed())
			return("COMPRESS=YES");
		else
			return("COMPRESS=NO");
	}

	/**
	 * Each ITMS column appends its own ATTRIB code; plain Column objects are not included.
	 */
	public void generateAttribStmts(StringBuffer buf) {
		ITMSColumn colITMS = null;
		Iterator loo = getITMSColumns().iterator();
		while (loo.hasNext()) {
			colITMS = (ITMSColumn) loo.next();
			(colITMS).addAttrib(buf);
		}
	}

	/**
	 * Requires a library to be set; with none, the call on the null result throws
	 * NullPointerException.
	 */
	public String getSASLibref() throws MdException {
		return(getSASLibrary().getLibref());
	}

	/**
	 * Derives a name from the id by replacing every '.' and '$' with '_', so AB.CD$E becomes
	 * AB_CD_E.
	 */
	public String getTemporarySASTableName() {
		return(getId().replace('.','_').replace('$','_'));
	}

	/**
	 * For id AB.CD$E this gives AB_CD_E_MINDT; the MAXDT variant below follows the same pattern.
	 */
	public String getMinDateTimeString() {
	  return(getTemporarySASTableName().concat("_MINDT"));
	}

	public String getMaxDateTimeString() {
	  return(getTemporarySASTableName().concat("_MAXDT"));
	}

	 public void generateCreateEmpty(StringBuffer buf) {
      generateCreateEmpty(buf, false);
    }

    /**
     * Empty hook called after the DATA step in generateCreateEmpty; a subclass can override it to
     * append more code there.
     */
    protected void generateNewTableStatus(StringBuffer buf) {
        return;
    }

    protected void generateNewTableStatusFromOMR(StringBuffer buf) {
      return;
    }

    /**
     * Wraps everything in macro _CREATEIF, which acts only when the macro variable itmsrc is at
     * most 4. Unless doNotCheckExistence is set, the DATA step runs only when the dataset, or the
     * view for member type VIEW, does not exist yet. The step declares attributes and initial
     * values and stops before any iteration completes, so it creates the table with no rows.
     */
    public void generateCreateEmpty(StringBuffer buf, boolean doNotCheckExistence) {
		buf.append("%MACRO _CREATEIF;\n")
		  .append("  %if (&itmsrc le 4) %then %do;\n");
		if (!doNotCheckExistence) {
		   buf.append("%IF %SYSFUNC(EXIST(");
		   generateDatasetName(buf);
		   if ("VIEW".equals(getTable().getMemberType())) {
			 buf.append(",VIEW");
		   }
		   buf.append("))=0 %THEN %DO;\n");
		}
		buf.append("DATA ");
		generateDatasetReference(buf);
		// For a VIEW member, the DATA statement ends with / VIEW = and the same dataset name, so
		// the step defines a view instead of a table.
		if ("VIEW".equals(getTable().getMemberType())) {
		  buf.append(" / VIEW = ");
		  generateDatasetName(buf);
		}
		buf.append(";\n");
		generateAttribStmts(buf);
		generateInitializeColumnStmts(buf);
		buf.append("STOP;\nRUN;\n");
		generateNewTableStatus(buf);

		// Closes the existence %IF only when it was opened above; the two checks must stay paired.
		if (!doNotCheckExistence) {
		  buf.append("%END;\n");
		}
		buf.append("%end; /* ITMSRC le 4 */\n")
		.append("%MEND _CREATEIF;\n")
		.append("%_CREATEIF;\n");
	 }

	/**
	 * Deletes every ITMS column of the table first and then the table's own metadata, returning
	 * the data object's result. An exception from a column delete propagates before the table is
	 * touched.
	 */
	public boolean delete() throws MdException {
		List allItmsCols = ITMSUtil.getITMSObjectList(this.getColumns());

		int sz = allItmsCols.size();

		// delete each column
		for (int i=0; i<sz; i++) {
			((ITMSColumn)allItmsCols.get(i)).delete();
		}

		// now delete the pt
		return ((PhysicalTableDO) dObject).delete();
	}

	/**
	 * If the name of the pt or of any of its columns has been changed in the client
	 * we need to generate code that will change the name in the datastore
	 * If nothing was renamed return null
	 */
	public String getRenameStatements() {
		// Builds macro _TEMP, which runs only when the old table exists. It renames the table if
		// its SAS name changed, unless a table with the new name already exists, and then modifies
		// the table under its current name with one RENAME per changed column. Returns null when
		// keepOldNames was never called or nothing changed.
		boolean noRenames = true;
		StringBuffer buffer = new StringBuffer();

		if ((oldTableName != null) && (getSASTableName() != null)) {
			try {
				buffer.append("%MACRO _TEMP;\n");
				SASCodeHelper.generateLibname(buffer, this.getSASLibrary());
				String lib = this.getSASLibref();
				// An empty or null libref falls back to WORK for the existence checks; the PROC
				// DATASETS line below reads the libref again.
				if ((lib == null) || (lib.length() == 0)) {
					lib = "WORK";
				}
				String check = lib + "." + oldTableName;
				buffer.append("%IF %SYSFUNC(EXIST(").append(check).append(")) %THEN %DO;\n");
				buffer.append("PROC DATASETS LIB=").append(getSASLibref()).append(" NOLIST NODETAILS;\n");

				// When the table is renamed, the MODIFY below uses the new name, which is valid
				// once CHANGE has run in the same PROC DATASETS step.
				if (!oldTableName.equals(getSASTableName())) {
					noRenames = false;
					// check whether a table with the new name already exists
					String checkNewTableName = lib + "." + getSASTableName();
					buffer.append("%IF %SYSFUNC(EXIST(").append(checkNewTableName).append(")) %THEN %PUT ERROR: COULD NOT RENAME THE TABLE, DUE TO AN EXISTING TABLE ").append(checkNewTableName).append(";\n")
						.append("%ELSE %DO;\n")
						.append("CHANGE ").append(oldTableName).append("=").append(getSASTableName()).append(";\n")
						.append("%END;\n");
				}

				// checking each column for changes
				buffer.append("MODIFY ").append(getSASTableName()).append(";\n");

				List columns = getColumns();
				boolean hasRenames = false;
				for (int c=0; c < columns.size(); c++) {
					Column col = (Column) columns.get(c);
					// determine if column is in hashmap of oldColumnNames
					// if not do nothing --> new column created
					if (oldColumnNames.containsKey(col.getId())) {
						String oldColumnName = (String) oldColumnNames.get(col.getId());
						String newColumnName = col.getSASColumnName();

						if ((oldColumnName != null) && (newColumnName != null)) {
							// The comparison ignores case, as SAS names do, so Amount to AMOUNT
							// emits no RENAME; a null old or new name is skipped as well.
							if (!newColumnName.equalsIgnoreCase(oldColumnName)) {
								// we have a column rename
								hasRenames = true;
								buffer.append("RENAME ").append(oldColumnName).append("=").append(newColumnName).append(";\n");
							}
						}
					}
				}
				buffer.append("RUN;QUIT;\n")
					.append("%END;\n")
					.append("%ELSE %PUT NOTE: TABLE ").append(check).append(" DOES NOT EXIST;\n")
					.append("%MEND;\n")
					.append("%_TEMP;\n");

				// Column renames alone are enough to return code, even when the table name is
				// unchanged.
				if (hasRenames)
					noRenames = false;

				SASCodeHelper.generateClearLibname(buffer, this.getSASLibrary());
			} catch (MdException e) {
				// On a metadata failure the partial code is discarded and null is returned.
				e.printStackTrace();
				return null;
			}
		}
		if (noRenames) {
			return null;
		}
		// Re-snapshots so that later calls compare against the names just emitted and do not
		// repeat these renames.
		keepOldNames();

		return buffer.toString();
	}

	/**
	 * Find the first ITMS Transform object associated with this physical table
	 * @return ITMSTransform object
	 * @exception MdException
	 */
	public ITMSTransform getITMSTransform()
		throws MdException {
		// Only the first target classifier map is inspected; null is returned when there is none
		// or it does not load as an ITMSTransform.
		ITMSTransform _r = null;
		AssociationList targetClassifierMaps = this.getTargetClassifierMaps();
        if( (targetClassifierMaps != null) && (targetClassifierMaps.size() > 0) ) {
            Root r = (Root) targetClassifierMaps.get(0);
		    ITMSFactory 	factory = ITMSFactory.getInstance();
		    Object			obj = factory.loadInstance(r);
		    if (obj instanceof ITMSTransform) {
			    _r = (ITMSTransform)obj;
		    }
        }
		return _r;
	}
}
