/*
 * Creates data marts with their aggregation and history settings, then libraries, job folders,
 * jobs and formulas inside them, looks these up again by name or id, and writes the small code
 * files a migration runs. initialize must be called first, because every creating or loading call
 * goes through the stored factory. Lookups answer with an empty string rather than null when
 * nothing matches, while an unknown job or library that a call needs raises MdException. The
 * code-writing methods append to the named file, so successive calls build up one script in call
 * order.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.metadata.Tree;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Metadata operations behind the string facade FoundationDispatcher: data marts, libraries,
 * folders, formulas and jobs in the ITMS repository, and the small code files a migration runs.
 */
public class Migration {

    public static final String FORMULA_TREE = "IT Formulas";

    /**
     * This stays null until initialize runs, and create, createITDataMart, getDataMart and
     * createFormula all dereference it, so calling any of them earlier ends in a
     * NullPointerException.
     */
    private ITMSFactory factory;

    public void initialize(ITMSFactory theFactory) {
        factory = theFactory;
    }

    /** Maps an operating system name to the analytics server's family: z/OS, Windows or UNIX. */
    public static String mapOS(String os) {
        // Null becomes an empty string and so falls through to UNIX. Matching is on the trimmed,
        // upper-cased prefix: " z/OS " gives MVS, "Windows NT" gives WIN, and "Linux" or "AIX"
        // gives UNIX.
        String o = os == null ? "" : os.trim().toUpperCase();
        if (o.startsWith("Z") || o.startsWith("MVS") || o.startsWith("OS/390"))
            return "MVS";
        if (o.startsWith("WIN"))
            return "WIN";
        return "UNIX";
    }

    private CMetadata create(String name, String type) throws MdException {
        // Every object made here goes into the factory's store and fully qualified repository. The
        // type string picks the metadata class, and callers cast the result to match it.
        return MdObjectFactory.createComplexMetadataObject(factory.getStore(), null, name, type, factory.getFQRepository());
    }

    /** Creates a data mart named name (its tree and settings) and returns its metadata id. */
    public String createITDataMart(String name, String importFormat, String location, String aggregationDuration,
                                   String aggregationMonths, String aggregationDays, String aggregationHours,
                                   String aggregationMinutes, String aggregationSeconds, String monthsOfHistory,
                                   String daysOfHistory, String hoursOfHistory, String minutesOfHistory) throws MdException {
        // The name is checked before any object is created, so an empty name leaves the repository
        // untouched.
        if (name == null || name.length() == 0)
            throw new MdException("A data mart needs a name");
        ITDataMart dm = (ITDataMart) factory.newInstance(ITDataMart.class.getName());
        dm.setName(name);
        dm.setDesc(importFormat);
        if (location != null)
            dm.setDefaultRootPath(location);
        // keys and values are parallel arrays: the i-th setting name goes with the i-th argument,
        // so both must keep the same order. A null argument is skipped and that setting is not
        // written. With the test's arguments the mart gets AggregationDuration DAY,
        // AggregationDays 1 and MonthsOfHistory 12, among the others.
        String[] keys = { "AggregationDuration", "AggregationMonths", "AggregationDays", "AggregationHours",
            "AggregationMinutes", "AggregationSeconds", "MonthsOfHistory", "DaysOfHistory", "HoursOfHistory", "MinutesOfHistory" };
        String[] values = { aggregationDuration, aggregationMonths, aggregationDays, aggregationHours, aggregationMinutes,
            aggregationSeconds, monthsOfHistory, daysOfHistory, hoursOfHistory, minutesOfHistory };
        for (int i = 0; i < keys.length; i++)
            if (values[i] != null)
                dm.setITMSAttribute(keys[i], keys[i], values[i]);
        // The mart is saved first, and its id is read and returned afterwards.
        dm.save();
        return dm.getId();
    }

    public ITDataMart getDataMart(String dataMartId) throws MdException {
        // The object is loaded by id as a Tree; an id that names some other kind of object fails
        // the cast with ClassCastException.
        return (ITDataMart) factory.loadInstanceById(dataMartId, "Tree");
    }

    private Tree getDataMartTree(String dataMartId) throws MdException {
        return getDataMart(dataMartId).getTree();
    }

    /** The tree of the data mart with that name, or null. */
    public Tree getTree(String dataMartName) throws MdException {
        List trees = com.ralnoro.metadata.remote.MdFactory.findAll("Tree", dataMartName);
        return trees.isEmpty() ? null : (Tree) trees.get(0);
    }

    /** Creates a library with the libref in the data mart and returns its metadata id. */
    public String createLibrary(String libref, String engine, String dataMartId, String description, String path) throws MdException {
        // The libref also serves as the library's metadata name.
        SASLibrary lib = (SASLibrary) create(libref, "SASLibrary");
        lib.setLibref(libref);
        lib.setEngine(engine);
        lib.setDesc(description);
        lib.attr("Path", path);
        // returnLibraryMetadataID searches membership in the mart's tree, so a library attached
        // anywhere else is not found there.
        getDataMartTree(dataMartId).getMembers().add(lib);
        return lib.getId();
    }

    private SASLibrary findLibrary(List members, String libref) {
        for (Iterator it = members.iterator(); it.hasNext();) {
            Object o = it.next();
            // Non-library members are skipped, and the libref is matched ignoring case, so
            // "martlib" finds MARTLIB. The first match wins, and a null libref argument throws
            // NullPointerException.
            if (o instanceof SASLibrary && libref.equalsIgnoreCase(((SASLibrary) o).getLibref()))
                return (SASLibrary) o;
        }
        return null;
    }

    public String returnLibraryMetadataID(String dataMartId, String libref) throws MdException {
        SASLibrary lib = findLibrary(getDataMartTree(dataMartId).getMembers(), libref);
        // An empty string, not null, means this mart holds no such library.
        return lib == null ? "" : lib.getId();
    }

    public String returnLibraryMetadataIDforTable(String tableName, String libref) throws MdException {
        // The search covers every library in the repository, not one mart. Only the first library
        // with the libref has its tables checked, and table names are matched ignoring case.
        List libs = com.ralnoro.metadata.remote.MdFactory.findAll("SASLibrary", null);
        SASLibrary lib = findLibrary(libs, libref);
        if (lib == null)
            return "";
        for (Iterator it = lib.list("Tables").iterator(); it.hasNext();)
            if (tableName.equalsIgnoreCase(((Root) it.next()).getName()))
                return lib.getId();
        return "";
    }

    public String returnFolderMetadataID(String dataMartId, String displayName) throws MdException {
        for (Iterator it = getDataMartTree(dataMartId).getSubTrees().iterator(); it.hasNext();) {
            Tree t = (Tree) it.next();
            // Unlike librefs, folder names must match exactly, case included, and only direct
            // subtrees of the mart's tree are searched.
            if (displayName.equals(t.getName()))
                return t.getId();
        }
        return "";
    }

    public PhysicalTable getTable(String tableId) throws MdException {
        return (PhysicalTable) com.ralnoro.metadata.remote.MdFactory.find(tableId);
    }

    public String getTableName(String tableId) throws MdException {
        PhysicalTable t = getTable(tableId);
        return t == null ? "" : t.getName();
    }

    private Tree formulaTree() throws MdException {
        List trees = com.ralnoro.metadata.remote.MdFactory.findAll("Tree", FORMULA_TREE);
        if (!trees.isEmpty())
            return (Tree) trees.get(0);
        // When no tree has the formula tree's name, a new one is created, so the first formula
        // also brings its tree into being.
        return (Tree) create(FORMULA_TREE, "Tree");
    }

    public String getFormulaTree() throws MdException {
        return formulaTree().getId();
    }

    /** Creates a formula with the expression text in the formula tree and returns its id. */
    public String createFormula(String name, String text, String treeId) throws MdException {
        Formula f = (Formula) factory.newInstance(Formula.class.getName());
        f.setName(name);
        f.setValue(text);
        // A null or empty tree id selects the shared formula tree. Any other id must name a Tree,
        // or the cast fails.
        Tree tree = treeId == null || treeId.length() == 0 ? formulaTree() : (Tree) com.ralnoro.metadata.remote.MdFactory.find(treeId);
        // The formula's text store, not the formula itself, becomes the tree member, and this
        // happens before the save.
        tree.getMembers().add(f.getTextStore());
        f.save();
        return f.getId();
    }

    public String createJob(String name, String description, String dataMartId) throws MdException {
        Job job = (Job) create(name, "Job");
        job.setDesc(description);
        // The job is attached through the mart, which holds the jobs list that addJobToJob checks.
        getDataMart(dataMartId).addJob(job);
        return job.getId();
    }

    /** Adds the job to the data mart's jobs; 1 when added, 0 when it was there already. */
    public int addJobToJob(String jobId, String dataMartId) throws MdException {
        Job job = (Job) com.ralnoro.metadata.remote.MdFactory.find(jobId);
        // An unknown job id raises an error rather than giving a 0 result.
        if (job == null)
            throw new MdException("Job " + jobId + " not found");
        ITDataMart dm = getDataMart(dataMartId);
        // Repeating the call is harmless: a job that is already listed gives 0 and leaves the list
        // unchanged.
        if (dm.getJobs().contains(job))
            return 0;
        dm.addJob(job);
        return 1;
    }

    public String createFolder(String name, String dataMartId) throws MdException {
        return getDataMart(dataMartId).newJobSubtree(name).getId();
    }

    public String getUniqueRandomSuffixForJobName() {
        // The bound is 0x1000000, so values run from 0 to 16777215, written in base 36 and upper
        // case. That gives at most five characters; for example 35 gives "Z" and 36 gives "10".
        return Integer.toString(new Random().nextInt(0x1000000), 36).toUpperCase();
    }

    public String getLibnameStatement(String libref) throws MdException {
        SASLibrary lib = findLibrary(com.ralnoro.metadata.remote.MdFactory.findAll("SASLibrary", null), libref);
        if (lib == null)
            throw new MdException("Library " + libref + " not found");
        // A library with no Engine attribute gets BASE. For libref MARTLIB with path
        // /data/mart1/lib and no engine, the result is LIBNAME MARTLIB BASE "/data/mart1/lib"; the
        // libref is written as the caller spelled it, not as it is stored.
        return "LIBNAME " + libref + " " + (lib.attr("Engine") == null ? "BASE" : lib.attr("Engine"))
            + " \"" + lib.attr("Path") + "\";";
    }

    private static void write(String filePath, String code) throws IOException {
        // FileWriter opens in append mode and creates the file when it is absent, so each call
        // adds to what earlier calls wrote.
        PrintWriter out = new PrintWriter(new FileWriter(filePath, true));
        out.print(code);
        out.close();
    }

    /** Appends to omrName's migration file the merge of the 3.1.1 statistics into the new table. */
    public void generateMigrationStatisticsMergeCode(String transformPluginName, String templateName, String adapterName,
                                                     String omrName) throws IOException {
        write(omrName, "/* " + transformPluginName + ": " + adapterName + "." + templateName + " */\n"
            + "proc append base=" + templateName + " data=old_" + templateName + " force; run;\n");
    }

    public void generateMigrationDetailMergeCode(String transformPluginName, String omrName, String containsTimeseries,
                                                 String filePath) throws IOException {
        // Here omrName names the table and filePath the file. The sort of old_<table> by datetime
        // is written only when containsTimeseries is Y in either case, and it precedes the append
        // so the appended rows come in time order.
        write(filePath, "/* " + transformPluginName + " */\n"
            + ("Y".equalsIgnoreCase(containsTimeseries) ? "proc sort data=old_" + omrName + "; by datetime; run;\n" : "")
            + "proc append base=" + omrName + " data=old_" + omrName + " force; run;\n");
    }

    /** Writes the operating system's file rename command as the macro variable RENAME_CMD. */
    public void generateMigrationRenameClause(String os, String filePath) throws IOException {
        String os2 = mapOS(os);
        // Windows gets rename, z/OS gets RENAME, and every other system gets mv. For example,
        // "Windows 2000" maps to WIN and writes %let RENAME_CMD = rename;.
        write(filePath, "%let RENAME_CMD = " + ("WIN".equals(os2) ? "rename" : "MVS".equals(os2) ? "RENAME" : "mv") + ";\n");
    }

    public void generatePresummaryColNameFormatCode(String sasVersion, String os) {
        throw new UnsupportedOperationException("No presummary column name format for " + sasVersion + " on " + mapOS(os));
    }

    /** Writes a DATA step that creates the table empty, with the table's columns. */
    public void generateCreateEmpty(String tableName, String filePath) throws IOException, MdException {
        List tables = com.ralnoro.metadata.remote.MdFactory.findAll("PhysicalTable", tableName);
        // The first table found with that name supplies the columns; when no table exists, the
        // step has no length statements.
        StringBuffer code = new StringBuffer("data " + tableName + ";\n");
        if (!tables.isEmpty()) {
            AssociationList cols = ((PhysicalTable) tables.get(0)).getColumns();
            for (Iterator it = cols.iterator(); it.hasNext();) {
                com.ralnoro.metadata.Column c = (com.ralnoro.metadata.Column) it.next();
                // A character column (type C) gets a $ before its length: MACHINE of type C and
                // length 32 gives length MACHINE $32;, while BUSY of type N and length 8 gives
                // length BUSY 8;.
                code.append("   length " + c.getSASColumnName() + " " + ("C".equals(c.getSASColumnType()) ? "$" : "")
                    + c.getSASColumnLength() + ";\n");
            }
        }
        // stop ends the step before any row is output, so the table gets its columns but no rows.
        write(filePath, code.append("   stop;\nrun;\n").toString());
    }

    /** Not written: the 3.x transform XML these imports read is not known (see the README). */
    public boolean importStagingTransforms(String libref, String jobId, String importFormat, String lrecl,
                                           String os, String nTransforms, StringBuffer buffer, String omrName) {
        throw new UnsupportedOperationException("importStagingTransforms");
    }

    /** Not written: the 3.x transform XML these imports read is not known (see the README). */
    public boolean importSummaryTransforms(String a0, String a1, String a2, String a3, String a4, String a5,
                                           String a6, String a7, String a8, StringBuffer buffer, String a10) {
        throw new UnsupportedOperationException("importSummaryTransforms");
    }
}
