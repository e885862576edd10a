/*
 * Builds the text of a SAS PROC INFOMAPS program that creates or deletes an Information Map for a
 * report specification. generateCreate reads the default OLAP server and the report's metadata
 * folder, checks folder permissions, then calls the private write helpers in a fixed order, each
 * appending one statement to a shared StringBuffer. Both public methods record &syscc in a
 * return-code macro variable at the end. Each then injects the program into a server-side SAS
 * template chosen by type, so the template text surrounds the generated statements. The PROC
 * options in the header are read from the create-map template's options block.
 */
package com.ralnoro.solutions.profitability.common.core.data.codegen;

import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.OlapServer;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportMeasure;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.MetadataSecurityService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generates SAS code for creating an Information Map on a given cube.
 * 
 */
public class MapCodeGenerator extends BasicSASCodeGenerator

{
    /**
     * Gets the logger for this class.
     * 
     */
    private static final Log log = LogFactory
            .getLog(MapCodeGenerator.class);

    /**
     * Returns the full create-map program. It throws ProfitabilityManagementException when the
     * report folder exists but fails the permission check. Items are written in this order: the
     * measure named VALUE (in any case), then the set item and the time dimension in an order
     * chosen by the measure count, then the remaining measures, then the remaining used
     * dimensions.
     */
    public String generateCreate(IReportSpecification definition)
            throws ProfitabilityManagementException
    {
        IServer server = ServerConnection.getServer();
        IMetadataService metadataService = server.getMetadataService();
        OlapServer olapServer = null;
        // The default OLAP server supplies two values used below: the application server name
        // written to the _Server macro variable, and the schema name that qualifies the cube in
        // the insert datasource statement.
        olapServer = metadataService.getDefaultOlapServer();

        // Begin
        StringBuffer buffer = new StringBuffer("/*"
                + Resources
                        .getString("MapCodeGenerator.Create.Main.Comment.txt")
                + " */");
        buffer.append(LINE_SEPARATOR);

        writeBegining(buffer, setMapReturnCodeVariable);
        // Defines _Server, which writeInsertDataSourceStatement later refers to as &_Server, so
        // this line must be written before that statement.
        buffer.append("%LET _Server=" + olapServer.getAppServerName() + ";");
        buffer.append(LINE_SEPARATOR + LINE_SEPARATOR);

        Set dimensionsUsed = definition.getDimensionsUsed();
        String name = definition.getInfoMapName();
        String path = definition.getReportsInfoMapMetadataFolder();
        
        // Permissions are checked only when a metadata tree is found for the path. When getTree
        // returns null, the check is skipped and code is still generated for that path.
        MetadataTree tree = metadataService.getTree(path);
        MetadataSecurityService secService = new MetadataSecurityService(server);
        if (tree != null) {
            if (!secService.checkFolderPermissions(tree.getId())) {
                String message = MessageFormat.format(Resources.getString(
                        "MapCodeGenerator.WriteMemberMetadata.Permission.Doesnot.Exist.Error.fmt"),
                        path);
                log.error(message);
                // The error is logged and thrown before any PROC statement is appended, so no
                // partial program is returned.
                throw new ProfitabilityManagementException(message);
            }
        }
        writeProcInfoMapsStatement(buffer, path);

        // Delete comes before open, so the generated program removes any map with this name at
        // this path before defining it again.
        writeDeleteMapStatement(buffer, name, path);

        writeOpenMapStatement(buffer, name, path, definition);

        writeInsertDataSourceStatement(buffer, definition.getCubeName(),
                olapServer);

        // Put the measure named "Value" first in insert into Information Map
        // statement.
        String defaultMeasure = "VALUE";
        Set measures = definition.getMeasures();
        Iterator iteration = measures.iterator();
        // Matching is case-insensitive, so a measure named Value or value is also placed first. If
        // no measure matches, nothing is written here and every measure comes from the later loop.
        while (iteration.hasNext())
        {
            ReportMeasure nextMeasure = (ReportMeasure) iteration.next();
            if (nextMeasure.getMeasureName().equalsIgnoreCase(defaultMeasure))
            {
                writeInsertMeasureStatement(buffer, nextMeasure);
            }
        }
        Model model = definition.getModel();
        // The time dimension may be null; each use below checks for that.
        DimensionTable timeDimension = model.getTimeDimension();

        // The order of the set and the time dimension depends on the number
        // of measures.
        ReportHierarchy reportHierarchy= definition.getReportHierarchy();
        // The set item name is the SAS table name of the report hierarchy's dimension table plus
        // "Set". For example, a table named Product yields the item ProductSet.
        String setName = reportHierarchy.getDimensionTable().getSasTableName() + "Set";
        // Example: measures {VALUE, COST} produce VALUE, set, time dimension, COST, while a single
        // measure {VALUE} produces VALUE, time dimension, set.
        if (measures.size() > 1)
        {
            if (setName != null && setName.length() > 0)
                writeInsertDataItemStatement(buffer, setName);
            if (timeDimension != null)
                writeInsertDimensionItemStatement(buffer, timeDimension);
        }
        else
        {
            if (timeDimension != null)
                writeInsertDimensionItemStatement(buffer, timeDimension);
            if (setName != null && setName.length() > 0)
                writeInsertDataItemStatement(buffer, setName);
        }

        // Write the measures not already written above.
        iteration = measures.iterator();
        while (iteration.hasNext())
        {
            ReportMeasure nextMeasure = (ReportMeasure) iteration.next();
            // This is the negated test of the first loop, so across both loops every measure is
            // written exactly once.
            if (!nextMeasure.getMeasureName().equalsIgnoreCase(defaultMeasure))
            {
                writeInsertMeasureStatement(buffer, nextMeasure);
            }
        }

        // Iterate the dimensions not already written above.
        iteration = dimensionsUsed.iterator();
        while (iteration.hasNext())
        {
            DimensionTable nextDimension = (DimensionTable) iteration.next();
            // The comparison is by reference, so the time dimension is skipped here only when the
            // set holds the same instance the model returned. Null entries are ignored.
            if (nextDimension != null && nextDimension != timeDimension)
            {
                writeInsertDimensionItemStatement(buffer, nextDimension);
            }
        }

        // The save statement follows all the inserts, so the saved map contains every item written
        // above.
        buffer.append("save;");

        buffer.append(LINE_SEPARATOR);
        buffer.append("run;");
        buffer.append(LINE_SEPARATOR + LINE_SEPARATOR);

        // Copies the automatic &syscc status into the return-code variable right after the PROC
        // step. It then logs the status through a localized NOTE wrapped in %bquote, so characters
        // in the message are not read as macro syntax.
        buffer.append("%let " + setMapReturnCodeVariable + "=&syscc;");
        buffer.append(LINE_SEPARATOR);
        buffer.append("%put NOTE: ");
        String message = MessageFormat.format(Resources
                .getString("BasicSASCodeGenerator.CODE_GEN_RETURN_CODE.fmt"),
                "PROC INFOMAPS", getMapReturnCodeVariable);
        buffer.append("%bquote(" + message + ");");
        buffer.append(LINE_SEPARATOR);
        // If transformation, add keyword.
        if (definition instanceof SummaryReport)
        {
            writeAddKeywordCode(buffer, definition, "Transformation",
                    "InformationMap");
        }
        // The buffer is placed at the create-map template's insertion marker, and the returned
        // text is the whole template with this code in place.
        SasCodeTemplate template = new SasCodeTemplate(
                SasCodeTemplate.Type_CreateMap);
        StringBuffer code = template.generateCode(buffer);

        return code.toString();
    }

    /**
     * Builds a stand-alone delete program for the map named name in folder path: a header, the
     * delete statement and run. It handles the return code the same way as generateCreate but has
     * no permission check, no save step and no keyword code.
     */
    public String generateDelete(String name, String path)
            throws ProfitabilityManagementException
    {
        StringBuffer buffer = new StringBuffer("/* "
                + Resources
                        .getString("MapCodeGenerator.Delete.Main.Comment.txt")
                + " */");
        buffer.append(LINE_SEPARATOR);

        writeBegining(buffer, setMapReturnCodeVariable);
        writeProcInfoMapsStatement(buffer, path);
        writeDeleteMapStatement(buffer, name, path);

        buffer.append("run;");
        buffer.append(LINE_SEPARATOR + LINE_SEPARATOR);

        buffer.append("%let " + setMapReturnCodeVariable + "=&syscc;");
        buffer.append(LINE_SEPARATOR + LINE_SEPARATOR);
        buffer.append("%put NOTE: ");
        String message = MessageFormat.format(Resources
                .getString("BasicSASCodeGenerator.CODE_GEN_RETURN_CODE.fmt"),
                "PROC INFOMAPS", getMapReturnCodeVariable);
        buffer.append("%bquote(" + message + ");");
        buffer.append(LINE_SEPARATOR);

        // Uses the delete-map template as the wrapper, while the PROC options in the header still
        // come from the create-map template through appendProcOptions.
        SasCodeTemplate template = new SasCodeTemplate(
                SasCodeTemplate.Type_DeleteMap);
        StringBuffer code = template.generateCode(buffer);
        return code.toString();
    }

    /**
     * Writes PROC INFOMAPS header statement.
     * 
     * @param buffer
     *            StringBuffer
     * @param path
     *            String
     * @throws CodeGenerationException 
     */
    private void writeProcInfoMapsStatement(StringBuffer buffer, String path) throws CodeGenerationException
    {
        buffer.append(LINE_SEPARATOR);
        buffer.append("PROC INFOMAPS" + LINE_SEPARATOR);
        // The PROC statement stays open across these appended options and connection settings; the
        // mapPath option closes it with the semicolon.
        appendProcOptions(buffer);
        appendMetadataHost(buffer);
        appendMetadataPort(buffer);
        appendMetadataRepository(buffer);
        buffer.append("        mapPath =\"" + path + "\";");
        buffer.append(LINE_SEPARATOR);
    }

    /**
     * Writes DELETE MAP statement.
     * 
     * @param buffer
     *            StringBuffer
     * @param name
     *            String
     * @param path
     *            String
     */
    private void writeDeleteMapStatement(StringBuffer buffer, String name,
            String path)
    {
        buffer.append(LINE_SEPARATOR);
        buffer.append("delete infomap \"" + name + "\" mapPath =\"" + path
                + "\";");
        buffer.append(LINE_SEPARATOR);
    }

    /**
     * Writes OPEN MAP statement.
     * 
     * @param buffer
     *            StringBuffer
     * @param name
     *            String
     * @param path
     *            String
     * @param definition
     *            IReportSpecification
     */
    private void writeOpenMapStatement(StringBuffer buffer, String name,
            String path, IReportSpecification definition)
    {
        buffer.append(LINE_SEPARATOR);
        // No semicolon here, because the DESCRIPTION option appended below continues the same
        // statement and supplies the terminator.
        buffer.append("open infomap \"" + name + "\" mapPath =\"" + path
                + "\" VERIFY=NO");

        // The description is a localized pattern filled with the cube name and the current date in
        // localized form.
        String message = MessageFormat.format(Resources
                .getString("MapCodeGenerator.Description.fmt"), definition
                .getCubeName(), getDateInLocalizedFormat());
        buffer.append("          DESCRIPTION = \" " + message + " \";");
        buffer.append(LINE_SEPARATOR);
    }

    /**
     * Writes INSERT DATA SOURCE statement.
     * 
     * @param buffer
     *            StringBuffer
     * @param cubeName
     *            String
     * @param olapServer
     *            OlapServer
     */
    private void writeInsertDataSourceStatement(StringBuffer buffer,
            String cubeName, OlapServer olapServer)
    {
        buffer.append(LINE_SEPARATOR);
        buffer.append("insert datasource sasserver=\"&_Server\"");
        buffer.append(LINE_SEPARATOR);
        // The cube is qualified by the OLAP server's schema name; for example, schema S and cube C
        // produce cube="S"."C".
        buffer.append("           cube=\"" + olapServer.getSchemaName()
                + "\".\"" + cubeName + "\";");
        buffer.append(LINE_SEPARATOR);
    }

    /**
     * Writes INSERT DIMENSION ITEM statement.
     * 
     * @param buffer
     *            StringBuffer
     * @param dim
     *            DimensionTable
     * @throws ProfitabilityManagementException
     */
    private void writeInsertDimensionItemStatement(StringBuffer buffer,
            DimensionTable dim) throws ProfitabilityManagementException
    {
        String validSASName = dim.getValidSASName();
        // Dimension and hierarchy share the valid SAS name, so Product gives
        // hierarchy="Product"."Product", while the item id is the dimension's SAS table name.
        String mdxName = "\"" + validSASName + "\".\"" + validSASName + "\"";

        buffer.append(LINE_SEPARATOR);
        buffer.append("insert dataitem hierarchy=" + mdxName);
        buffer.append(LINE_SEPARATOR);
        buffer.append("                    id=\"" + dim.getSasTableName()
                + "\";");
        buffer.append(LINE_SEPARATOR);
    }

    /**
     * Writes INSERT DATA ITEM statement.
     * 
     * @param buffer
     *            StringBuffer
     * @param name
     *            String
     */
    private void writeInsertDataItemStatement(StringBuffer buffer, String name)
    {
        buffer.append(LINE_SEPARATOR);
        // The expression wraps the name in brackets, and the item is a character category with the
        // same name; for example, ProductSet gives expression="[ProductSet]" name="ProductSet".
        buffer.append("insert dataitem expression=\"[" + name + "]\"");
        buffer.append(LINE_SEPARATOR);
        buffer.append("         \t\t   name=\"" + name
                + "\" type=char");
        buffer.append(LINE_SEPARATOR);
        buffer.append("                    usage_type=category;");
        buffer.append(LINE_SEPARATOR);
    }

    /**
     * Writes INSERT MEASURE statement
     * 
     * @param buffer
     *            StringBuffer
     * @param measure
     *            ReportMeasure
     */
    private void writeInsertMeasureStatement(StringBuffer buffer,
            ReportMeasure measure)
    {
        buffer.append(LINE_SEPARATOR);
        // The cube measure is the measure name plus Sum, while the item id is the plain name; for
        // example, COST gives measure="COSTSum" id="COST".
        buffer.append("insert dataitem measure=\"" + measure.getMeasureName()
                + "Sum\"");
        buffer.append(LINE_SEPARATOR);
        buffer.append("         \t\t    id=\"" + measure.getMeasureName()
                + "\";");
        buffer.append(LINE_SEPARATOR);
    }
    /**
     * Reads the PROC INFOMAPS options from the map template and adds them to buffer.
     * 
     * @param buffer StringBuffer
     * @throws CodeGenerationException 
     */
    private void appendProcOptions(StringBuffer buffer)
    throws CodeGenerationException
    {
        // A new create-map template is built on every call, so its content is read again from the
        // server's SAS code folder each time a PROC INFOMAPS header is written.
        SasCodeTemplate template = new SasCodeTemplate(
                SasCodeTemplate.Type_CreateMap);
        
        String options = template.getCustomizedOptions(SasCodeTemplate.ProcInfoMapOptionKeyword);
        // getCustomizedOptions returns an empty string when either marker is absent, and in that
        // case no option line is written.
        if (options.length() > 0) {
            buffer.append("          " + options);
            buffer.append(LINE_SEPARATOR);
        }
    }
}
