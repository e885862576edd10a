/*
 * Runs the ITMS batch tools end to end, each in a separate JVM started with the test's own class
 * path, on a fresh copy of the example repository files in a temporary folder. run copies the
 * examples and calls runIn. runIn builds the java command line, points plugins, application data
 * and launch configuration at the folder, and names the repository file when one is given. It
 * returns the exit status and the merged standard output and error. A test that needs two runs on
 * one repository calls copy once and runIn twice, so the second run reads the file that the first
 * wrote back. Assertions check the tools' printed messages and the files they write.
 */
package com.ralnoro.solutions.itms.deploy.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The ITMS batch tools as the README starts them, each in a JVM of its own on the example repository
 * (015_itms/example, copied to a temporary working folder, -Dmetadata.repository naming it).
 */
public class ExampleRepositoryTest {

    /** Exit code and output of the main class run with the example repository or none (null) and the arguments. */
    public static Object[] run(String file, String mainClass, String... args) throws Exception {
        return runIn(copy(), file, mainClass, args);
    }

    /** A temporary working folder holding a copy of 015_itms/example. */
    private static Path copy() throws Exception {
        // Each call gets its own folder, so no run sees another run's writes.
        Path dir = Files.createTempDirectory("itms");
        // The copy keeps the module layout, so paths such as EXAMPLE, given relative to the
        // working folder, resolve inside the copy.
        Path example = dir.resolve("015_itms/example");
        Files.createDirectories(example);
        // solutions/target is created empty because the batch API scripts use it as the path for
        // libraries and admin code.
        Files.createDirectories(dir.resolve("solutions/target"));
        // The source path is relative to the test JVM's working directory. Only the folder's
        // direct entries are copied; for a subfolder, Files.copy creates an empty folder.
        for (File f : new File("../015_itms/example").listFiles())
            Files.copy(f.toPath(), example.resolve(f.getName()));
        return dir;
    }

    /** Exit code and output of the main class run in that working folder. */
    private static Object[] runIn(Path dir, String file, String mainClass, String... args) throws Exception {
        // The child uses the same java binary and class path as the test JVM, so it runs the
        // classes under test, with its heap capped at 256 MB.
        List<String> command = new ArrayList<String>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-Xmx256m", "-cp", System.getProperty("java.class.path"), "-Ditms.plugins.dir=" + dir, "-Ditms.appData=" + dir,
            "-Dtkj.app.launch.config=" + dir));
        // With null the child gets no metadata.repository property, which is how the tests reach
        // the tools' no-repository paths.
        if (file != null)
            command.add("-Dmetadata.repository=" + file);
        command.add(mainClass);
        command.addAll(Arrays.asList(args));
        // Merging stderr into stdout lets one read capture everything, and reading the whole
        // stream before waitFor keeps the child from blocking on a full pipe.
        Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        // Index 0 holds the Integer exit status and index 1 holds the output text.
        return new Object[] { p.waitFor(), out };
    }

    /**
     * Relative to the working folder that copy makes.
     */
    private static final String EXAMPLE = "015_itms/example/itms-metadata.xml";

    @Test
    public void theValidatorFindsTheTreesOfTheExample() throws Exception {
        assertEquals(0, run(EXAMPLE, DataMartTargetValidator.class.getName())[0]);
    }

    @Test
    public void deployUpgradeUpgradesTheLibraryAndDropsTheDeployedJobOnce() throws Exception {
        // The mart id and the server name are values held in the example repository.
        String out = (String) run(EXAMPLE, DeployUpgrade.class.getName(), "-ITDataMartId", "A5000002.IT000010", "-Server", "SASITRM")[1];
        assertTrue(out, out.contains("Migrating the IT data mart Legacy Mart."));
        assertTrue(out, out.contains("The SASLibrary Legacy admin (A5000002.IT000011) was upgraded."));
        // Equal first and last positions mean the deletion message is not printed twice.
        assertEquals(out, out.indexOf("The deployed job Legacy load was deleted"), out.lastIndexOf("The deployed job Legacy load was deleted"));
        // an id the repository does not hold upgrades nothing
        out = (String) run(EXAMPLE, DeployUpgrade.class.getName(), "-ITDataMartId", "A5000002.NOSUCH", "-Server", "SASITRM")[1];
        // An id that is not in the repository must neither raise an exception nor upgrade
        // anything.
        assertFalse(out, out.contains("Exception") || out.contains("upgraded"));
    }

    @Test
    public void theMigrationMigratesTheDataMartAndDeletesTheSoftware() throws Exception {
        String out = (String) run(EXAMPLE, "com.ralnoro.solutions.itms.deploy.migration.batch.BatchITMSMigration", "-migrate")[1];
        assertTrue(out, out.contains("Found the ITRM software component, version 3.1.1.3"));
        assertTrue(out, out.contains("The implementor com.ralnoro.solutions.itms.omil.ITDataMart is no longer used and is deleted."));
        assertTrue(out, out.contains("The ITRM software component was deleted."));
        // With no repository property, the migration reports that there is nothing to migrate
        // instead of failing.
        out = (String) run(null, "com.ralnoro.solutions.itms.deploy.migration.batch.BatchITMSMigration", "-migrate")[1];
        assertTrue(out, out.contains("There is no ITMS repository: nothing to migrate."));
    }

    /** The batch API (deploy.api.Dispatcher) called as the analytics server's Java object calls it, on the current example repository. */
    @Test
    public void theBatchApiCreatesADataMartWithAJob() throws Exception {
        // JavaObjectHost is given the Dispatcher class and a script file; the assertions match
        // output lines of the form "call = result".
        String out = (String) run("015_itms/example/itms-current.xml", "com.ralnoro.sasserver.javaobj.JavaObjectHost",
            "com.ralnoro.solutions.itms.deploy.api.Dispatcher", "015_itms/example/batch-api.txt")[1];
        assertTrue(out, out.contains("getLatestStatus() = OK") && !out.contains("getLatestStatus() = BAD"));
        // The job was just created, so its completion flag is N.
        assertTrue(out, out.contains("getJobIsComplete(job) = N"));
        // without the ITRM software of this release the connection is refused
        out = (String) run(null, "com.ralnoro.sasserver.javaobj.JavaObjectHost",
            "com.ralnoro.solutions.itms.deploy.api.Dispatcher", "015_itms/example/batch-api.txt")[1];
        // Without a repository, the connect line is followed directly by a BAD status on the next
        // line.
        assertTrue(out, out.contains("connectToOMR('user', 'secret', 'localhost', '8561', 'N')\ngetLatestStatus() = BAD"));
    }

    /** The batch API's next run on the repository file its first run wrote back: the summary table's age limit, a subfolder's whole path. */
    @Test
    public void theBatchApiReadsBackTheAgeLimitAndTheFolderPath() throws Exception {
        // Both runs share one copy, so next.txt works on the repository that first.txt wrote.
        Path dir = copy();
        // The staged-table template has three columns: ARRAY, character of length 40, and DATETIME
        // and READS, numeric of length 8.
        Files.write(dir.resolve("disks.xml"), ("<TEMPLATESTAGEDTABLE NAME=\"DISKS\"><DATACOLUMN COLUMNNAME=\"ARRAY\" COLUMNTYPE=\"C\" LENGTH=\"40\"/>"
            + "<DATACOLUMN COLUMNNAME=\"DATETIME\" COLUMNTYPE=\"N\" LENGTH=\"8\"/><DATACOLUMN COLUMNNAME=\"READS\" COLUMNTYPE=\"N\" LENGTH=\"8\"/></TEMPLATESTAGEDTABLE>").getBytes("UTF-8"));
        // The summary groups DISKS by ARRAY, sums READS into TOTREADS, and ages rows on DATETIME
        // with a 45-day limit.
        Files.write(dir.resolve("diskday.xml"), ("<SummaryAggregation NAME=\"DISKDAY\" INPUTTABLE=\"DISKS\" AGING=\"TRUE\" AGINGCOLUMN=\"DATETIME\" AGINGCOLUMNTYPE=\"DATETIME\""
            + " AGELIMITDAYS=\"45\"><CLASSCOLUMN INPUTCOLUMNNAME=\"ARRAY\"/><STATISTICCOLUMN INPUTCOLUMNNAME=\"READS\" STATISTICTYPE=\"SUM\" OUTPUTCOLUMNNAME=\"TOTREADS\"/>"
            + "</SummaryAggregation>").getBytes("UTF-8"));
        String connect = "connectToOMR('user', 'secret', 'localhost', '8561', 'N');";
        // The first script creates the mart Disks with the folder Rollup inside it and Stats
        // inside Rollup. In Rollup it creates a library and a job with a user-written staging
        // step. It then adds the staged table from disks.xml and the aggregation from diskday.xml.
        Files.write(dir.resolve("first.txt"), Arrays.asList(connect, "mart = createITDM('Disks', '', 'solutions/target', 'SASITRM', 'Unix', 'solutions/target/admin.sas', '', '', '', '');",
            "martFolder = getITDMFolder(mart);", "rollup = createFolder('Rollup', martFolder);", "stats = createFolder('Stats', rollup);",
            "lib = createLibrary('Disk', 'DISKLIB', 'solutions/target', 'SASITRM', rollup);", "job = createJob(rollup, 'Summarize');",
            "stage = createStagingTransform(job, 'USERWRITTEN', 'Stage');", "setStagingTransformProperty(job, 'UWCODE', 'disks.sas', stage);", "formulas = getFormulaRoot();",
            "table = addStagedTableFromXML(job, stage, 'DISKS', 'disks.xml', 'N', rollup, formulas, lib);",
            "agg = createAggregationTransform(job, table, 'Aggregate', 'N');", "addAggTableFromXML(job, agg, 'diskday.xml', rollup, lib);"));
        String out = (String) runIn(dir, "015_itms/example/itms-current.xml", "com.ralnoro.sasserver.javaobj.JavaObjectHost",
            "com.ralnoro.solutions.itms.deploy.api.Dispatcher", "first.txt")[1];
        // (?s) lets .* cross line breaks; group 1 is the first token after " = " on the stats
        // line, and group 2 is the same token on the job line.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("(?s).*\\nstats = .*? = (\\S+).*\\njob = .*? = (\\S+).*").matcher(out);
        assertTrue(out, id.matches() && out.contains("= DISKDAY="));
        // The second script uses the ids that the first run printed.
        Files.write(dir.resolve("next.txt"), Arrays.asList(connect, "getFolderFullPath('" + id.group(1) + "');",
            "getJobCode('SASITRM', '" + id.group(2) + "', 'job.sas', 'private.sas');", "getLatestStatus();", "getLatestMessage();"));
        out = (String) runIn(dir, "015_itms/example/itms-current.xml", "com.ralnoro.sasserver.javaobj.JavaObjectHost",
            "com.ralnoro.solutions.itms.deploy.api.Dispatcher", "next.txt")[1];
        // The Stats folder's path runs from the server root through the mart and Rollup.
        assertTrue(out, out.contains(" = SBIP://METASERVER/IT Data Marts/Disks/Rollup/Stats\n") && out.contains("getLatestStatus() = OK"));
        // 45 days of the DATETIME aging column, in seconds
        assertTrue(new String(Files.readAllBytes(dir.resolve("private.sas")), "UTF-8").contains(" - 3888000) then"));
    }

    @Test
    public void maintainTableReportsTheColumnTheTemplateAdded() throws Exception {
        // With -Commit N the tool reports the changes without saving them.
        String out = (String) run(EXAMPLE, "com.ralnoro.solutions.itms.batch.maintaintable.BatchMaintainTable",
            "-Commit", "N", "-AdapterName", "SAR Adapter", "-ITDataMartName", "Capacity Mart", "-AddAndUpdateColumns", "Y")[1];
        assertTrue(out, out.contains("There is 1 staged table found to maintain."));
        // The report path is the text after the 23-character "Maintain table report: " marker, up
        // to the first whitespace.
        String report = out.substring(out.indexOf("Maintain table report: ") + 23).trim().split("\\s")[0];
        // The template has an IDLE column that the table lacks, so the report marks it as new.
        assertTrue(new String(Files.readAllBytes(Paths.get(report)), "UTF-8").contains("IDLE (new)"));
    }

    /** A commit keeps a changed column length in the written repository, whose next run finds the ITMS repository and nothing to update. */
    @Test
    public void maintainTableCommitsTheChangedLengthOnce() throws Exception {
        Path dir = copy();
        // Only the copy's template is edited, so the source example stays as it is.
        Path template = dir.resolve("015_itms/example/sar-cpu.xml");
        // MACHINE grows from 32 to 40, which gives the maintenance one length change to commit.
        Files.write(template, new String(Files.readAllBytes(template), "UTF-8").replace("\"MACHINE\" COLUMNTYPE=\"C\" LENGTH=\"32\"", "\"MACHINE\" COLUMNTYPE=\"C\" LENGTH=\"40\"").getBytes("UTF-8"));
        String[] args = { "-Commit", "Y", "-AdapterName", "SAR Adapter", "-ITDataMartName", "Capacity Mart", "-AddAndUpdateColumns", "Y" };
        String out = (String) runIn(dir, EXAMPLE, "com.ralnoro.solutions.itms.batch.maintaintable.BatchMaintainTable", args)[1];
        assertTrue(out, out.contains("There is 1 staged table found to maintain."));
        String written = new String(Files.readAllBytes(dir.resolve(EXAMPLE)), "UTF-8");
        // The repository file written by the commit holds the new length.
        assertTrue(written, written.matches("(?s).*<Column [^>]*Name=\"MACHINE\" [^>]*SASColumnLength=\"40\".*"));
        // A second run with the same arguments finds nothing left to update.
        out = (String) runIn(dir, EXAMPLE, "com.ralnoro.solutions.itms.batch.maintaintable.BatchMaintainTable", args)[1];
        assertTrue(out, out.contains("There are no staged tables to maintain. All tables are updated."));
        // The validator still exits with 0 on the committed repository.
        assertEquals(0, runIn(dir, EXAMPLE, DataMartTargetValidator.class.getName())[0]);
    }
}
