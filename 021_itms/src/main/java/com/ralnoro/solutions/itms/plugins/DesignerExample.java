/*
 * Builds one small metadata setting in the constructor (the STAGE library, a data mart saved
 * through an OMR adapter, and a job in the mart's admin folder), then lets callers create steps
 * from factory plug-ins, build numeric staged tables and generate a step's code against that
 * shared job and library. Every object takes its ID from the single model in m_model, so tables
 * and the job always come from the same instance. For a staging step the path is templateTableName
 * to pick a table name, then stagedTable to build the table, then generate(step, table). That
 * method wires the table and the raw-data library into the step and falls through to
 * generate(step) for the text. main drives this path for every type of every plug-in named as an
 * argument and prints each result.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BaseDirectory;
import com.ralnoro.etl.models.data.impl.BaseFolder;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.impl.TransformationObjectFactoryPluginInterface;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.etl.models.job.impl.BaseJob;
import com.ralnoro.etl.models.job.impl.CodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.AdapterNotFoundException;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.Workspace;

import java.util.List;

/**
 * Does the designer's part for the ITMS plug-ins (the designer itself is not in this build): loads
 * each factory plug-in named on the command line, creates a step of every type it registers and,
 * for staging types, generates the step's code for a small staged table in an IT data mart.
 */
public class DesignerExample {

    /**
     * Shared by everything this class builds: each new library, folder, mart, job, table, column
     * and step takes its ID from createIDForNewObject on this model.
     */
    private final BaseModel m_model = new BaseModel();
    /**
     * Set once in the constructor after the mart has been saved; generate(step) attaches every
     * step to it.
     */
    private final BaseJob m_job;
    /**
     * Serves three roles: the mart's admin library, the library of every staged table made here,
     * and the raw-data input library of a staging step that has none.
     */
    private final BaseLibrary m_library;

    /** A job in the admin folder of a new data mart (root path the directory) whose library is STAGE in the directory. */
    public DesignerExample(String directory) throws Exception {
        // no analytics server here: the private code is generated into the step, not published
        System.setProperty("DataTransformCG.publishPrivate", "false");
        // Links the model to the workspace's metadata factory; the folder, the mart and the job
        // are saved through it in the order they depend on each other.
        OMRAdapter omr = new OMRAdapter(m_model, Workspace.getMdFactory(), "DesignerExample");
        m_library = new BaseLibrary(m_model.createIDForNewObject("SASLibrary"), m_model);
        m_library.setName("Stage");
        m_library.setLibref("STAGE");
        BaseDirectory dir = new BaseDirectory(m_model.createIDForNewObject("Directory"), m_model);
        dir.setDirectoryName(directory);
        // The library's only directory is the same path that becomes the mart's default root path
        // below.
        m_library.addDirectory(dir);
        BaseFolder martFolder = new BaseFolder(m_model.createIDForNewObject("Tree"), m_model);
        martFolder.setName("Example Mart");
        // The folder is saved before the mart is built on it, and the mart is saved before the job
        // asks it for its admin folder.
        martFolder.saveToOMR(omr);
        ITDataMart mart = new ITDataMart(m_model.createIDForNewObject("Group"), m_model, martFolder);
        mart.setName("Example Mart");
        mart.setAdminLibrary(m_library);
        mart.setDefaultRootPath(directory);
        mart.saveToOMR(omr);
        m_job = new BaseJob(m_model.createIDForNewObject("Job"), m_model);
        m_job.setFolder(mart.getAdminFolder());
        m_job.saveToOMR(omr);
    }

    /** A staged table in the STAGE library with numeric columns of these names. */
    public StagedTable stagedTable(String name, String[] columns) {
        StagedTable table = new StagedTable(m_model.createIDForNewObject("PhysicalTable"), m_model);
        table.setName(name);
        table.setLibrary(m_library);
        // One column is added per name, in array order; an empty array gives a table with no
        // columns, and no check for duplicate names is made here.
        for (int i = 0; i < columns.length; i++) {
            DataColumn col = new DataColumn(m_model.createIDForNewObject("Column"), m_model, table);
            col.setName(columns[i]);
            col.setType(IColumn.NUMERIC);
            // Every column gets the same numeric informat and format, so with columns {"A","B"}
            // both read with BEST32. and print with BEST12.; DesignerExampleTest looks for exactly
            // these attributes in the RRD code.
            col.setInformat("BEST32.");
            col.setFormat("BEST12.");
            table.addColumn(col);
        }
        return table;
    }

    /** The step the plug-in creates for the type. */
    public ITransform create(TransformationObjectFactoryPluginInterface plugin, TransformationType type) {
        // The plug-in chooses the class from the type ID; main reports a null result as "not
        // created".
        return plugin.createTransformation(type.getTypeID(), m_model.createIDForNewObject("Step"), m_model);
    }

    /** The name of the first template table of the step's adapter in the metadata (the designer makes staged tables from them), else STAGED. */
    public String templateTableName(AbstractStagingTransformationModel step) throws Exception {
        // Only AdapterNotFoundException is caught here; any other exception reaches the caller.
        try {
            Adapter adapter = new Adapter(step.getAdapterKey(), m_model);
            // getTemplateTables is asked only when the adapter has a tree; a missing tree, a null
            // list or an empty list all lead to the STAGED fallback.
            List templates = adapter.getAdapterTree() == null ? null : adapter.getTemplateTables();
            if (templates != null && !templates.isEmpty())
                return ((ITTemplateTable) templates.get(0)).getName();
        } catch (AdapterNotFoundException ex) {
            // the metadata holds no adapter
        }
        // Reached for a missing adapter, an adapter without a tree or an adapter with no
        // templates; when there are several templates only the first counts.
        return "STAGED";
    }

    /** The code of a staging step that loads the table, a table of the step's adapter. */
    public String generate(AbstractStagingTransformationModel step, StagedTable table) throws Exception {
        // The table takes the step's adapter key before it becomes the step's target; the VMWAREDA
        // case in DesignerExampleTest shows that generation then fails with CodegenException when
        // that adapter is not in the metadata.
        table.setAdapterKey(step.getAdapterKey());
        step.addDataTarget(table);
        // An input library already set on the step is kept; only a step without one reads raw data
        // from STAGE.
        if (step.getRawDataInputLibrary() == null)
            step.setRawDataInputLibrary(m_library);
        return generate(step);
    }

    /** The code of a step of the example's job, then the private code (the stored macro that the step's code calls). */
    public String generate(AbstractDataTransformationModel step) throws Exception {
        // The step joins the shared job before any code is produced.
        step.setJob(m_job);
        CodeSegment code = new CodeSegment();
        // A fresh segment on every call keeps one step's text apart from another's, since
        // getCompleteCode writes into the segment it is given.
        step.getCompleteCode(code);
        // Read only after the code has been generated; a null result adds nothing to the output.
        String privateCode = step.getLastPrivateCode();
        return code.getSourceCode() + (privateCode == null ? "" : "\n/* private code */\n" + privateCode);
    }

    public BaseModel getModel() {
        return m_model;
    }

    /** The job in the data mart's admin folder. */
    public BaseJob getJob() {
        return m_job;
    }

    public BaseLibrary getLibrary() {
        return m_library;
    }

    /**
     * Arguments: factory plug-in class names, e.g.
     * com.ralnoro.solutions.itms.plugins.RRDTransformationFactoryPlugin.
     */
    public static void main(String[] args) throws Exception {
        // The system temporary directory serves as both the library path and the mart's root path.
        DesignerExample designer = new DesignerExample(System.getProperty("java.io.tmpdir"));
        for (int i = 0; i < args.length; i++) {
            TransformationObjectFactoryPluginInterface plugin =
                (TransformationObjectFactoryPluginInterface) Class.forName(args[i]).getDeclaredConstructor().newInstance();
            // The plug-in is initialised before its types are read.
            plugin.initPlugin();
            TransformationType[] types = plugin.getTransformationTypes();
            for (int t = 0; t < types.length; t++) {
                ITransform step = designer.create(plugin, types[t]);
                // DesignerExampleTest splits the output at this "== name (id):" header, which
                // begins a line, so its shape must stay as it is.
                System.out.println("== " + types[t].getName() + " (" + types[t].getTypeID() + "): "
                    + (step == null ? "not created" : step.getClass().getName()));
                // Only staging steps get code; other types and null steps are only listed, because
                // instanceof is false for null.
                if (step instanceof AbstractStagingTransformationModel) {
                    AbstractStagingTransformationModel staging = (AbstractStagingTransformationModel) step;
                    String[] columns = { "FILENAME", "DATETIME", "MACHINE", "VALUE" };
                    try {
                        // The table name is resolved first, then the table is built, then the code
                        // is generated; a CodegenException is printed and the loop goes on, while
                        // any other exception ends main.
                        System.out.println(designer.generate(staging, designer.stagedTable(designer.templateTableName(staging), columns)));
                    } catch (CodegenException ex) {
                        // the step's code generator refuses the step; the designer reports it and goes on
                        System.out.println("no code: " + ex.getMessage());
                    }
                }
            }
        }
    }
}
