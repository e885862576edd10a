/*
 * Turns an InfoMap transformation model into generated procedure code appended to an ICodeSegment.
 * getGeneratedCode first checks that the model has a map name, a path (falling back to the model
 * default) and an input table. It then resolves the table's library and server, reloading the
 * library from metadata when it is named NONAME, and emits the library access path and a procedure
 * header. Next it sorts the data items into four groups, emits them through the two private
 * helpers, and adds filters and a trailer. Template text comes from CodegenResource keys, and
 * user-facing messages come from the plugin bundle.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.etl.models.other.IProperty;
import com.ralnoro.etl.models.other.IServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel.InfoMapDataItem;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class used to generate code for the InfoMap Transformation.
 */
public class InfoMapCG
  {
    /**
     * Set once by the constructor and read on every call; each generation pulls the name, path,
     * table, data items and filters from this model.
     */
    private InfoMapTransformationModel m_model;
    private static PluginResourceBundle bundle = new PluginResourceBundle(InfoMapCG.class);
    /**
     * Formats the named code templates, filling their placeholders positionally from the argument
     * arrays built below.
     */
    private static CodegenResource CR = CodegenResource.getInstance(InfoMapCG.class);
    /**
     * The helpers compare these classification constants with ==, so they pick DYNAMIC value
     * generation only when given this exact constant object.
     */
    private static final String DATAITEM_CLASSIFICATION_CATEGORY = "CATEGORY";
    private static final String DATAITEM_CLASSIFICATION_MEASURE = "MEASURE";
    private static final String VALUE_GENERATION_NONE = "NONE";
    private static final String VALUE_GENERATION_DYNAMIC = "DYNAMIC";
    private static String TIMER_ALL_PHASE = "getGeneratedCode (all)";

    /**
     * Constructs a {@code InfoMapCG} from the model.
     * @param model the InfoMap transformation model
     */
    public InfoMapCG(InfoMapTransformationModel model) 
      {
        m_model = model;
      }

    /**
     * Build code segments versions for InfoMap Transformation.
     * @param codeSegment The code segment for the InfoMapcode transformation.
     */
    public void getGeneratedCode(ICodeSegment codeSegment) throws CodegenException
      {
        // endTimer runs only when generation reaches the last line; any throw before then skips
        // it.
        ElapsedTimer timer = ElapsedTimer.startTimer(this, TIMER_ALL_PHASE);

        String infoMapName = m_model.getInfoMapName();
        String infoMapDesc = m_model.getInfoMapDesc();
        String infoMapPath = m_model.getInfoMapPath();
        
        // A null or empty name stops generation at once, while the description is passed to the
        // header unchecked and may be null.
        if (infoMapName == null || infoMapName.length() <= 0) 
          {
            throw new CodegenException(bundle.getString("InfoMapCG.NoInfoMapName.msg.txt"), m_model);
          }
        // Use the default path if we don't have one serialized in the model.
        if (infoMapPath == null || infoMapPath.length() <= 0) 
          {
            infoMapPath = m_model.getInfoMapPathDefault();
          }
        // Rechecked after the fallback, so generation fails only when both the serialized path and
        // the default path are null or empty.
        if (infoMapPath == null || infoMapPath.length() <= 0) 
          {
            throw new CodegenException(bundle.getString("InfoMapCG.NoMapPath.msg.txt"), m_model);
          }
        
        // Make sure we have an input table.
        BasePhysicalTable inputTable = m_model.getDataSourceTable();
        if (inputTable == null)
          {
            throw new CodegenException(bundle.getString("InfoMapCG.NoInputs.msg.txt"), m_model);
          }
        
        // These are set in the try block; if any call there throws, the catches below stop
        // generation with a CodegenException.
        IServer stepServer = null; 
        String tableName = null;
        String SASName = null;
        ILibrary inputLib = null;
        String schemaName = null;
        String libref = null;
        // Stays null unless the NONAME branch runs; the dispose check near the end depends on
        // that.
        OMRAdapter omr = null;
        
        try
          {
            // Resolve our server - really the parent server of the table server.
            IServer defaultServer = codeSegment.getCodeGenerationEnvironment().getCurrentServer();
            
            // Get the table
            tableName = inputTable.getName();
            SASName = inputTable.getSASTableName();
            // The current environment server is passed in, and the returned server replaces it;
            // getServerForStep later receives this value.
            defaultServer = inputTable.getServer(defaultServer);
            inputLib = inputTable.getLibrary();

            // Reload the library from metadata when it is the NONAME placeholder.
            if (inputLib.getName().equals("NONAME"))
              {
                // The adapter is created only here, so metadata resources exist only for NONAME
                // libraries.
                omr = new OMRAdapter(m_model.getModel(), Workspace.getMdFactory(), "InfoMapCG.getGeneratedCode");
                SASLibrary mdoLibrary = (SASLibrary)omr.acquireOMRObject(inputLib);
                omr.getOMRStore().refreshObjectFromServer(mdoLibrary, true, false);
                // The order is needed: the object is acquired, refreshed from the server, and only
                // then loaded into inputLib, so the name and libref read below reflect the
                // refreshed metadata.
                inputLib.loadFromOMR(omr);
              }
            
            // Add the library's access path.
            codeSegment.addSourceCode(inputLib.getAccessPath(codeSegment.getCodeGenerationEnvironment()));
            
            // Also need the schemaName for the procedure.
            schemaName = inputLib.getName();
            
            // The libref is used to find the table for dataitem creation.
            libref = inputLib.getLibref();
            
            // Get the server for the step.
            stepServer = m_model.getServerForStep(defaultServer);
          }
        catch (BadServerDefinitionException ex)
          {
            // All four catches behave the same: they print the trace and rethrow as a
            // CodegenException carrying the original message.
            ex.printStackTrace();
            throw new CodegenException(ex.getMessage(), m_model);
          }
        catch (BadLibraryDefinitionException ex)
          {
            ex.printStackTrace();
            throw new CodegenException(ex.getMessage(), m_model);
          }
        catch (MdException ex)
          {
            ex.printStackTrace();
            throw new CodegenException(ex.getMessage(), m_model);
          }
        catch (RemoteException ex)
          {
            ex.printStackTrace();
            throw new CodegenException(ex.getMessage(), m_model);
          }

        // Now we can generate the InfoMap procedure code.        
        Object[] procParms = new Object[] 
          {
            infoMapName,
            infoMapPath, 
            infoMapDesc,
            stepServer.getName(),
            schemaName, 
            tableName,
            libref, 
            SASName
          };
          
        // The template reads the arguments by position: 0 map name, 1 path, 2 description, 3 step
        // server name, 4 library name used as schema, 5 table name, 6 libref, 7 SAS table name.
        // Reordering the array changes the output.
        codeSegment.addSourceCode(CR.formatString("InfoMapCG.ProcHeader", procParms));

        // Add the data items, we don't assume the InfoMap data items are in an argument-safe order.
        ArrayList categoryColumnDataItems = new ArrayList();
        ArrayList categoryExpressionDataItems = new ArrayList();
        ArrayList measureColumnDataItems = new ArrayList();
        ArrayList measureExpressionDataItems = new ArrayList();
        ArrayList invalidDataItems = new ArrayList();
        
        // Classification is matched against "Category" and "Measure" with exact case. An item with
        // any other classification matches neither branch and is dropped without an error.
        ArrayList allInfoMapDataItems = m_model.getInfoMapDataItems();
        int iSize = allInfoMapDataItems.size();
        for (int i=0; i < iSize; i++)
          {
            InfoMapDataItem infoMapDataItem = (InfoMapDataItem)allInfoMapDataItems.get(i);
            if (infoMapDataItem.getClassification().equals("Category"))
              {
                // Column-based items go straight to a column group; only the other items need an
                // expression.
                if (infoMapDataItem.isColumnBasedDataItem())
                  {
                    categoryColumnDataItems.add(infoMapDataItem);
                  }
                else
                  {
                    String exp = infoMapDataItem.getExpression();
                    // A non-column item whose expression is null or empty has nothing to generate
                    // from. For example, a Measure item with expression "" lands in
                    // invalidDataItems.
                    if ((exp != null) && (exp.length() != 0))
                      {
                        categoryExpressionDataItems.add(infoMapDataItem);
                      }
                    else
                      {
                        invalidDataItems.add(infoMapDataItem);
                      }
                  }
              }
            else if (infoMapDataItem.getClassification().equals("Measure"))
              {
                if (infoMapDataItem.isColumnBasedDataItem())
                  {
                    measureColumnDataItems.add(infoMapDataItem);
                  }
                else
                  {
                    String exp = infoMapDataItem.getExpression();
                    if ((exp != null) && (exp.length() != 0))
                      {
                        measureExpressionDataItems.add(infoMapDataItem);
                      }
                    else
                      {
                        invalidDataItems.add(infoMapDataItem);
                      }
                  }
              }
          }
        
        int invalidDataItemCount = invalidDataItems.size();
        if (invalidDataItemCount > 0)
          {
            //
            // Code generation is aborted if any invalid data items were
            // specified for the InfoMap Transformation.
            // 
            StringBuffer invalidMessage = new StringBuffer();
            // The message is built as one header naming the model, followed by one line per
            // invalid item, so all bad items are reported together rather than only the first. The
            // access path and procedure header already added stay in the segment.
            invalidMessage.append(bundle.messageString("InfoMapCG.CodegenFailure.msg.fmt", m_model.getName()));
            for (int i = 0; i < invalidDataItems.size(); i++)
              {
                InfoMapDataItem invalid = (InfoMapDataItem)invalidDataItems.get(i);
                invalidMessage.append(bundle.messageString("InfoMapCG.InvalidDataItem.msg.fmt", invalid.getName()));
              }
            throw new CodegenException(invalidMessage.toString(), m_model);
          }
        
        //
        // Note: dataitems are generated in this order: category column dataitems,
        // measure column dataitems, category expression dataitems and measure
        // expression dataitems.
        //
        generateColumnDataitems(DATAITEM_CLASSIFICATION_CATEGORY, tableName, categoryColumnDataItems, codeSegment);
        // Groups are emitted in a fixed order rather than model order: category columns, measure
        // columns, category expressions, then measure expressions.
        generateColumnDataitems(DATAITEM_CLASSIFICATION_MEASURE, tableName, measureColumnDataItems, codeSegment);
        generateExpressionDataitems(DATAITEM_CLASSIFICATION_CATEGORY, categoryExpressionDataItems, codeSegment);
        generateExpressionDataitems(DATAITEM_CLASSIFICATION_MEASURE, measureExpressionDataItems, codeSegment);
        
        // Add the filters.
        IProperty filters[] = m_model.getInfoMapFilters();
        // Each filter property supplies its name, its description and, through its default value,
        // the filter expression.
        for (int i = 0; i < filters.length; i++)
          {
            String filterName = filters[i].getName();
            String filterDesc = filters[i].getDescription();
            String filterExpression = filters[i].getDefaultValue();
            codeSegment.addSourceCode(CR.formatString("InfoMapCG.Filter", filterName, filterDesc, filterExpression));
          }
        
        // Add the footer and the input table cannot be found message.
        String tableNotFoundMsg = bundle.messageString("InfoMapCG.InputTableNotFound.msg.fmt", libref, tableName);
        // The message is escaped for use as a macro value because the trailer template embeds it
        // in that form.
        tableNotFoundMsg = codeSegment.getEscapedMacroValue(tableNotFoundMsg);
        codeSegment.addSourceCode(CR.formatString("InfoMapCG.ProcTrailer", tableNotFoundMsg));
        
        // The adapter is released only when the NONAME branch created it.
        if (omr != null)
          {
            // Can discard our resources now.
            omr.dispose();
          }
        
        ElapsedTimer.endTimer(timer, this, TIMER_ALL_PHASE);
      }
    
    /**
     * Emits one column data-item template per entry, in list order, qualified by the input table
     * name. Category items get DYNAMIC value generation and Measure items get NONE. An empty list
     * emits nothing.
     */
    private void generateColumnDataitems(String classification, String tableName, List dataitems, ICodeSegment codeSegment)
      {
        Iterator it = dataitems.iterator();
        while (it.hasNext())
          {
            // Now loop through the list of column dataitems and add them.
            InfoMapDataItem infoMapDataItem = (InfoMapDataItem)it.next();
            String colName = infoMapDataItem.getColumnName();
            String itemName = infoMapDataItem.getName();
            String desc = infoMapDataItem.getDescription();
            String type = infoMapDataItem.getType();
            String format = infoMapDataItem.getFormat();
            String valueGen = VALUE_GENERATION_NONE;
            // Identity comparison succeeds here because getGeneratedCode passes the constant
            // itself. An equal string built elsewhere would yield NONE.
            if (classification == DATAITEM_CLASSIFICATION_CATEGORY)
              {
                valueGen = VALUE_GENERATION_DYNAMIC;
              }
            // Positions 0 to 7 are table, column, item name, description, classification, type,
            // value generation and format; the template depends on this order.
            Object[] colParms = new Object[] 
              {
                tableName, 
                colName, 
                itemName, 
                desc, 
                classification, 
                type, 
                valueGen, 
                format
              };
            codeSegment.addSourceCode(CR.formatString("InfoMapCG.DataitemColumn", colParms));          
          }
      }

    /**
     * Works like the column helper but without a table name. The expression goes first and the
     * format second, ahead of name, description, classification, type and value generation.
     */
    private void generateExpressionDataitems(String classification, List dataitems, ICodeSegment codeSegment)
      {
        Iterator it = dataitems.iterator();
        while (it.hasNext())
          {
            // Now loop through the list of expression dataitems and add them.
            InfoMapDataItem infoMapDataItem = (InfoMapDataItem)it.next();
            String itemName = infoMapDataItem.getName();
            String desc = infoMapDataItem.getDescription();
            String expression = infoMapDataItem.getExpression();
            String format = infoMapDataItem.getFormat();
            String type = infoMapDataItem.getType();
            String valueGen = VALUE_GENERATION_NONE;
            if (classification == DATAITEM_CLASSIFICATION_CATEGORY)
              {
                valueGen = VALUE_GENERATION_DYNAMIC;
              }
            Object[] expParms 
              = new Object[] 
              {
                expression, 
                format, 
                itemName, 
                desc, 
                classification, 
                type, 
                valueGen
              };
            codeSegment.addSourceCode(CR.formatString("InfoMapCG.DataitemExpression", expParms));
          }
      }
  }
