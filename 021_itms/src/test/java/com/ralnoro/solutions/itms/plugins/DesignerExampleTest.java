/*
 * Drives DesignerExample to generate SAS code for ITMS staging transformation steps and checks the
 * text it returns. Most tests build a step by reflection from PKG plus a relative class name, give
 * it a staged table made by stagedTable with the shared COLUMNS, and search the code for table
 * names, stored macros and resource keys left in place of their text. Two tests expect a
 * CodegenException for a VMWAREDA step whose adapter the metadata lacks; one of them first adds a
 * SAR adapter to the in-memory metadata and removes it again in finally. Another runs
 * DesignerExample with every factory plug-in over the example repository and splits its printed
 * output into sections headed "== NAME (". The last checks that a factory plug-in creates each
 * type it registers.
 */
package com.ralnoro.solutions.itms.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.MdMemory;
import com.ralnoro.solutions.itms.deploy.batch.ExampleRepositoryTest;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.vmwareda.VMWAREDATransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.Workspace;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DesignerExampleTest {

    /**
     * Prefix that turns a relative name into a full class name, e.g. "sar.SARTransformationModel"
     * becomes com.ralnoro.solutions.itms.models.transformation.sar.SARTransformationModel.
     */
    private static final String PKG = "com.ralnoro.solutions.itms.models.transformation.";
    /** The staging models of the adapter parts. */
    private static final String[] ADAPTERS = {
                "hpovrep.HPOVREPTransformationModel", "hpovpa.HPOVPATransformationModel",
        "ntsmf.NTSMFTransformationModel", "sar.SARTransformationModel", "patrol.PATROLTransformationModel",
        "snmp.SNMPTransformationModel", "mxg.smf.MXGSMFTransformationModel", "mxg.tpf.MXGTPFTransformationModel",
        "mxg.imf.MXGIMFTransformationModel", "mxg.erep.MXGEREPTransformationModel",
        "mxg.ntsmfmxg.MXGNTSMFMXGTransformationModel", "mxg.tms.MXGTMSTransformationModel",
        "mxg.tmon2cic.MXGTMON2CICTransformationModel",
        "mxg.tmondb2.MXGTMONDB2TransformationModel", "mxg.dcollect.MXGDCOLLECTTransformationModel",
        "mxg.vmmon.MXGVMMONTransformationModel" };
    /**
     * The five columns of every staged table the tests build, so each adapter's code is generated
     * against the same table shape; the RRD test expects an attrib statement for DATETIME, one of
     * them.
     */
    private static final String[] COLUMNS = { "FILENAME", "DATETIME", "MACHINE", "DEVICE", "VALUE" };
    /** A resource key printed instead of its text: every form the bundles' keys take. */
    private static final Pattern KEY = Pattern.compile("\\b[A-Za-z_]\\w*(\\.\\w+)*\\.(txt|fmt|msg|tip|notrans|log)\\b");
    /** The factory plug-ins of the build. */
    private static final String[] PLUGINS = { "TransformationObjectFactoryPlugin", "RRDTransformationFactoryPlugin",
        "SNMPTransformationFactoryPlugin", "SARTransformationFactoryPlugin", "PATROLTransformationFactoryPlugin",
        "HPOVPATransformationFactoryPlugin", "VMWARETransformationFactoryPlugin", "NTSMFTransformationFactoryPlugin",
        "MXGTransformationFactoryPlugin", "HPOVREPTransformationFactoryPlugin" };

    /**
     * Collects one line per failing adapter instead of stopping at the first, so a single run
     * reports every adapter whose code lacks the STG table name, still holds a resource key, or
     * throws.
     */
    @Test
    public void everyAdapterGeneratesStagingCodeForItsTable() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        StringBuffer failures = new StringBuffer();
        for (String adapter : ADAPTERS) {
            // Each adapter gets a new BaseModel, and its step is named "$" plus its relative class
            // name, e.g. "$sar.SARTransformationModel".
            IModel model = new BaseModel();
            // Loaded and built through the (String, IModel) constructor; this sits outside the
            // try, so a missing class or constructor ends the whole test at once instead of being
            // collected.
            AbstractStagingTransformationModel step = (AbstractStagingTransformationModel) Class.forName(PKG + adapter)
                .getConstructor(String.class, IModel.class).newInstance("$" + adapter, model);
            try {
                String code = designer.generate(step, designer.stagedTable("STG", COLUMNS));
                if (!code.contains("tableName = 'STG'")) failures.append(adapter).append(": no table\n");
                Matcher key = KEY.matcher(code);
                // Only the first leftover key in an adapter's code is reported.
                if (key.find()) failures.append(adapter).append(": the key ").append(key.group()).append(" instead of its text\n");
            } catch (Exception ex) {
                // Any exception from generation, a CodegenException included, is recorded with the
                // adapter's name, and the loop goes on with the next adapter.
                failures.append(adapter).append(": ").append(ex).append('\n');
            }
        }
        if (failures.length() > 0) fail(failures.toString());
    }

    /**
     * VMWARE is not among ADAPTERS and is checked here against a table named HOSTSYSTEM; the
     * assertion message is the generated code, so a failure prints it.
     */
    @Test
    public void vmwareGeneratesTheCodeOfItsHostTable() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        String code = designer.generate((AbstractStagingTransformationModel) Class.forName(PKG + "vmware.VMWARETransformationModel")
            .getConstructor(String.class, IModel.class).newInstance("$VM", new BaseModel()), designer.stagedTable("HOSTSYSTEM", COLUMNS));
        assertTrue(code, code.contains("tableName = 'HOSTSYSTEM'"));
    }

    /** The RRD step's code writes its perl script and calls the stored macro that its private code defines. */
    @Test
    public void rrdStepCallsTheStoredMacroOfItsPrivateCode() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        String code = designer.generate((AbstractStagingTransformationModel) Class.forName(PKG + "rrd.RRDTransformationModel")
            .getConstructor(String.class, IModel.class).newInstance("$RRD", new BaseModel()), designer.stagedTable("CPU", COLUMNS));
        // Captures the name of the first macro compiled with "/ store"; the asserts below require
        // that same name to be closed and invoked, e.g. "%macro foo / store" needs both "%mend
        // foo;" and "%foo;".
        java.util.regex.Matcher stored = java.util.regex.Pattern.compile("%macro (\\w+) / store").matcher(code);
        assertTrue(code, stored.find());
        assertTrue(code, code.contains("options mstored sasmstore = STAGE;") && code.contains("%" + stored.group(1) + ";"));
        assertTrue(code, code.contains("%macro rm_makePerlScript(type);") && code.contains("%mend " + stored.group(1) + ";"));
        assertTrue(code, code.contains("attrib DATETIME length=8 format=BEST12. informat=BEST32. label='';"));
        assertTrue(code, code.contains("put \"ERROR%QUOTE(:): The XCMD system option is not set"));
    }

    /**
     * No adapter metadata is set up, so the VMWAREDA step's table must be refused with a
     * CodegenException carrying exactly this message.
     */
    @Test
    public void tableThatIsNoneOfTheAdaptersIsRefused() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        try {
            designer.generate(new VMWAREDATransformationModel("$DA", new BaseModel()), designer.stagedTable("STG", COLUMNS));
            // fail() throws an AssertionError, which the CodegenException catch does not take, so
            // reaching this line fails the test.
            fail();
        } catch (CodegenException ex) {
            assertEquals("The adapter VMWAREDA of the staged table is not in the metadata.", ex.getMessage());
        }
    }

    /** With another adapter in the metadata, a table of an adapter that it lacks is refused all the same. */
    @Test
    public void tableOfAnAdapterTheMetadataLacksIsRefused() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        // Adds an ITMS:Adapter tree named "SAR Adapter" whose ITMSAdapterKey extension holds SAR,
        // so the metadata has an adapter, just not VMWAREDA.
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "DesignerExampleTest");
        Tree adapter = ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "SAR Adapter", null, "ITMS:Adapter");
        Extension key = (Extension) MdMemory.create("ITMSAdapterKey", "Extension", null);
        key.setValue("SAR");
        adapter.getExtensions().add(key);
        try {
            designer.generate(new VMWAREDATransformationModel("$DA", new BaseModel()), designer.stagedTable("STG", COLUMNS));
            fail();
        } catch (CodegenException ex) {
            assertEquals("The adapter VMWAREDA of the staged table is not in the metadata.", ex.getMessage());
        } finally {
            MdMemory.remove(adapter);
            MdMemory.remove(key);
            omr.dispose();
        }
    }

    /** The README's run with every factory plug-in of the build on the example repository: each type by its name, its code in texts. */
    @Test
    public void everyPluginOfTheBuildPrintsItsTypesInTexts() throws Exception {
        // Qualifies each plug-in class name with the plugins package before the names are handed
        // to the run.
        String[] plugins = new String[PLUGINS.length];
        for (int i = 0; i < plugins.length; i++)
            plugins[i] = "com.ralnoro.solutions.itms.plugins." + PLUGINS[i];
        // run[0] is compared to 0 and run[1] is read as the printed output, which is the message
        // of every assertion below.
        Object[] run = ExampleRepositoryTest.run("015_itms/example/itms-metadata.xml", DesignerExample.class.getName(), plugins);
        String out = (String) run[1];
        // The 0 is boxed to an Integer and compared by equals, so this holds only if run[0] is an
        // Integer equal to zero.
        assertEquals(out, 0, run[0]);
        // the VMWARE plug-in's steps load tables of their adapters; MXG's AS400 has no input type; the last plug-in is reached
        assertTrue(out, out.contains("tableName = 'DATAACQUISITION'") && out.contains("tableName = 'HOSTSYSTEM'"));
        assertTrue(out, out.contains("== AS400 (") && out.contains("no code: The staging step has no valid input type."));
        assertTrue(out, out.contains("== HPOVREP (") && out.contains("%let Adapter = HPOVREP;"));
        // the staging code of HPOVPA, VMWAREDA and VMWARE comes from their templates: no template names, the staged table's columns read
        String[][] staging = { { "HPOVPA", "'VALUE'n = input(scaledMetricValue" },
            { "VMWAREDA", "out = STAGE.DATAACQUISITION(keep = FILENAME DATETIME MACHINE VALUE)" },
            { "VMWARE", "set STAGE.HOSTSYSTEM end = _EOF;" } };
        for (String[] adapter : staging) {
            // Cuts one adapter's section from its "== NAME (" header to the next header; the " ("
            // keeps "== VMWARE (" from matching the VMWAREDA header.
            String code = out.substring(out.indexOf("== " + adapter[0] + " ("), out.indexOf("\n== ", out.indexOf("== " + adapter[0] + " (")));
            assertTrue(code, !code.contains("/* " + adapter[0] + "TransformationCG.") && code.contains(adapter[1]));
        }
        // the steps that read a raw-data library assign it by its LIBNAME statement: no quoted path stands alone
        for (String adapter : new String[] { "== VMWAREDA (", "== VMWARE (", "== HPOVREP (" }) {
            // Appending "\n== " gives the last section an end marker too, so the indexOf below
            // always finds a cut point.
            String code = out.substring(out.indexOf(adapter)) + "\n== ";
            code = code.substring(0, code.indexOf("\n== "));
            // With (?m), ^ matches at each line start, so any line whose first non-blank character
            // is a double quote fails the check.
            assertTrue(code, code.contains("%let RAWDATA = STAGE;\nLIBNAME STAGE BASE \"") && !Pattern.compile("(?m)^\\s*\"").matcher(code).find());
        }
        // SAR's staging deletes its staged table from the table's library
        assertTrue(out, out.contains("proc datasets lib=STAGE nolist nowarn memtype=(data view);") && !out.contains("StagedTable@"));
        // Scans the whole output once; only the first leftover resource key is named in the
        // failure.
        Matcher key = KEY.matcher(out);
        if (key.find()) fail("the key " + key.group() + " instead of its text");
    }

    @Test
    public void pluginCreatesEachTypeItRegisters() {
        TransformationObjectFactoryPlugin plugin = new TransformationObjectFactoryPlugin();
        BaseModel model = new BaseModel();
        // Every type the plug-in registers must yield a non-null step when created by its own type
        // ID, and that ID is the assertion message.
        for (TransformationType type : plugin.getTransformationTypes())
            assertTrue(type.getTypeID(), plugin.createTransformation(type.getTypeID(), "$T", model) != null);
        // Beyond being non-null, the type that InfoMapTransformationModel reports must yield an
        // instance of that class.
        assertTrue(plugin.createTransformation(InfoMapTransformationModel.getTransformationType(), "$I", model)
            instanceof InfoMapTransformationModel);
    }
}
