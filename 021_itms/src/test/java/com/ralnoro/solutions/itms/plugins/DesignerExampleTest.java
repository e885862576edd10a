package com.ralnoro.solutions.itms.plugins;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.transformation.vmwareda.VMWAREDATransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.wadmin.visuals.TransformationType;

import org.junit.Test;

public class DesignerExampleTest {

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
    private static final String[] COLUMNS = { "FILENAME", "DATETIME", "MACHINE", "DEVICE", "VALUE" };

    @Test
    public void everyAdapterGeneratesStagingCodeForItsTable() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        StringBuffer failures = new StringBuffer();
        for (String adapter : ADAPTERS) {
            IModel model = new BaseModel();
            AbstractStagingTransformationModel step = (AbstractStagingTransformationModel) Class.forName(PKG + adapter)
                .getConstructor(String.class, IModel.class).newInstance("$" + adapter, model);
            try {
                String code = designer.generate(step, designer.stagedTable("STG", COLUMNS));
                if (!code.contains("tableName = 'STG'")) failures.append(adapter).append(": no table\n");
                java.util.regex.Matcher key = java.util.regex.Pattern.compile("\\w+CG(\\.\\w+)+\\.(txt|fmt)").matcher(code);
                if (key.find()) failures.append(adapter).append(": the key ").append(key.group()).append(" instead of its text\n");
            } catch (Exception ex) {
                failures.append(adapter).append(": ").append(ex).append('\n');
            }
        }
        if (failures.length() > 0) fail(failures.toString());
    }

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
        java.util.regex.Matcher stored = java.util.regex.Pattern.compile("%macro (\\w+) / store").matcher(code);
        assertTrue(code, stored.find());
        assertTrue(code, code.contains("options mstored sasmstore = STAGE;") && code.contains("%" + stored.group(1) + ";"));
        assertTrue(code, code.contains("%macro rm_makePerlScript(type);") && code.contains("%mend " + stored.group(1) + ";"));
        assertTrue(code, code.contains("attrib DATETIME length=8 format=BEST12. informat=BEST32. label='';"));
        assertTrue(code, code.contains("put \"ERROR%QUOTE(:): The XCMD system option is not set"));
    }

    @Test(expected = CodegenException.class)
    public void tableThatIsNoneOfTheAdaptersIsRefused() throws Exception {
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        designer.generate(new VMWAREDATransformationModel("$DA", new BaseModel()), designer.stagedTable("STG", COLUMNS));
    }

    @Test
    public void pluginCreatesEachTypeItRegisters() {
        TransformationObjectFactoryPlugin plugin = new TransformationObjectFactoryPlugin();
        BaseModel model = new BaseModel();
        for (TransformationType type : plugin.getTransformationTypes())
            assertTrue(type.getTypeID(), plugin.createTransformation(type.getTypeID(), "$T", model) != null);
        assertTrue(plugin.createTransformation(InfoMapTransformationModel.getTransformationType(), "$I", model)
            instanceof InfoMapTransformationModel);
    }
}
