/*
 * Builds the text of a SAS macro, rmcmpcol, into a caller-supplied code segment, with one %if
 * branch per table that is matched case-insensitively against the table= argument. Each branch
 * first writes, under genattrib=Y, an ATTRIB statement for every computed column, then a computed
 * column statement for each, emitting any column named DATETIME (any case) before the rest. One
 * genTable overload handles template tables, which read expressions straight from the column; the
 * other handles model tables, whose expressions may be loaded through a metadata adapter opened
 * once per table and disposed afterwards. Indent and unIndent calls come in matched pairs, so each
 * branch closes at the depth where it opened.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IExpression;
import com.ralnoro.etl.models.job.impl.CodeSegment;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ColumnMapping;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class generates SAS code for the rmcmpcol macro, which for a
 * given table reapplies the attributes of its computed columns
 * (when genattrib=Y) and emits the computed column statements.
 */
public class ComputedColumnMacroCG {
  /**
   * The array holds the ITTemplateTables and ITables to generate code for.
   */
  public static ICodeSegment generateRmCmpCol(Object[] tableList, ICodeSegment code) {
    // This indent is paired with the unIndent just before the return, so it applies even when a
    // null or empty array produces no macro text at all.
    code.indent(1);
    if (tableList != null && tableList.length>0) {
      code.addSourceCode("%macro rmcmpcol(table=,genattrib=N);\n");
      code.indent(1);
      for (int i=0;i<tableList.length;i++) {
        Object o = tableList[i];
        // Elements of neither type are skipped silently, and an element matching both types takes
        // the template path because it is tested first.
        if (o instanceof ITTemplateTable) {
          genTable((ITTemplateTable) o, code); 
        } else if (o instanceof ITable) {
          genTable((ITable) o, code);
        }
      }
      code.unIndent(1);
      code.addSourceCode("%mend rmcmpcol;\n");
    }
    code.unIndent(1);
    return code;
  }
  
  private static void genTable(ITTemplateTable table, ICodeSegment code) {
    code
      .addSourceCode("%if %upcase(&table) eq %upcase(");
      // The name is read once and reused in the closing %end comment of this branch.
      String SASName = table.getName();
      code
      .addSourceCode(SASName)
      .addSourceCode(") %then %do;\n");
      code.indent(1);
      code.addSourceCode("%if %upcase(&genattrib) eq Y %then %do;\n");
      code.indent(1);
      // Every element is cast to TemplateColumn, so the list must hold only that type.
      List columns = table.getColumns();
      List computed = new ArrayList();
      if (columns!=null && columns.size()>0) {
        for (int j=0;j<columns.size();j++) {
          TemplateColumn column = (TemplateColumn)columns.get(j);
    
          // Template columns are picked by their type string rather than by class, and each match
          // is also kept for the statement pass below.
          if ("ComputedColumn".equals(column.getITMSColumnType())) {
            code.addSourceCode(getAttribStatement(column));
            computed.add(column);
          }
        }
      } else {
        // The genattrib %do block is still opened and closed here, keeping %do/%end pairs balanced
        // in the generated macro.
        code.addCommentLine("There were no columns in table "+table.getName());
      }
      code.unIndent(1);
      code.addSourceCode("%end;\n");
    // The computed column statements sit outside the genattrib block, so they are generated
    // whatever genattrib is set to.
    if (computed.size()>0) {
      //Process the datetime computed column before all the others
      for (int j=0;j<computed.size();j++) {
        TemplateColumn tc = (TemplateColumn)computed.get(j);
        // For example, computed columns LOADDT, DATETIME and REGION are emitted as DATETIME, then
        // LOADDT and REGION in list order.
        if (tc!=null && tc.getName().equalsIgnoreCase("DATETIME")) {
          CodegenUtils.genComputedColumnStatement(
            tc.getName(),tc.getExpression(),code);
        }
      }
      for (int j=0;j<computed.size();j++) {
        TemplateColumn tc = (TemplateColumn)computed.get(j);
        if (tc!=null && !tc.getName().equalsIgnoreCase("DATETIME")) {
          CodegenUtils.genComputedColumnStatement(
            tc.getName(), tc.getExpression(), code);
        }
      }
    }
    code.unIndent(1);
    code.addSourceCode("%end; %* End of ").addSourceCode(SASName).addSourceCode(";\n");
  }
  
  /**
   * For a character column NAME of length 20 with format $20., this yields "ATTRIB NAME length =
   * $20 format = $20." plus any label text and ";\n"; a null or empty name yields an empty string,
   * so nothing is written.
   */
  private static String getAttribStatement(TemplateColumn column) {
    StringBuffer attrib = new StringBuffer();
    String columnName = column.getName();
    if (columnName == null || columnName.length()==0)
      return ""; //$NON-NLS-1$
    attrib.append("ATTRIB ");
    attrib.append(columnName);
    attrib.append(" length = ");
    // type 0 is a character column
    if (column.getType()==0)
      attrib.append("$");
    attrib.append(column.getLength());
    String format = column.getFormat();
    if (format!=null && !"".equals(format)) {
      attrib.append(" format = ").append(format);
    }
    String informat = column.getInformat();
    if (informat!=null && !"".equals(informat)) {
      attrib.append(" informat = ").append(informat);
    }
    // The label part comes from the column description via CodeSegment and is appended before the
    // terminating semicolon.
    attrib.append(CodeSegment.getLabelStatement(column.getDescription()).toString());
    attrib.append(";\n");
    return attrib.toString();    
  }

  
  private static void genTable(ITable table, ICodeSegment code) {
    code
    .addSourceCode("%if %upcase(&table) eq %upcase(");
    String SASName = null;
    // Physical tables supply their SAS table name, and any other ITable falls back to its plain
    // name.
    if (table instanceof BasePhysicalTable) {
      SASName = ((BasePhysicalTable)table).getSASTableName();
    } else {
      SASName = table.getName();  // * This is just here to cover for the abstract interface.
    }
    code.addSourceCode(SASName).addSourceCode(") %then %do;\n");
    code.indent(1);
    code.addSourceCode("%if %upcase(&genattrib) eq Y %then %do;\n");
    code.indent(1);
    IColumn[] columns = table.getColumns();
    List computed = new ArrayList();
    if (columns!=null && columns.length>0) {
      for (int j=0;j<columns.length;j++) {
        IColumn column = columns[j];
  
        // Model columns are picked by class, and each one renders its own ATTRIB text.
        if (column instanceof ComputedColumn) {
          code.addSourceCode(column.getAttribStatement(true, true, true, true, true));
          computed.add(column);
        }
      }
    } else {
      code.addCommentLine("There were no columns in table "+table.getName());
    }
    code.unIndent(1);
    code.addSourceCode("%end;\n");
    if (computed.size()>0) {
      OMRAdapter omr = null;
      try {
        // The adapter is only created when there are computed columns, and the finally block
        // disposes it even when an exception cuts the loops short.
        omr = new OMRAdapter(table.getModel(),Workspace.getMdFactory(),
                             "ComputedColumnMacroCG.genTable");
        //Process the datetime computed column before all the others
        for (int j=0;j<computed.size();j++) {
          ComputedColumn cc = (ComputedColumn)computed.get(j);
          if (cc!=null && cc.getName().equalsIgnoreCase("DATETIME")) {
            wrapExpression(omr,cc,code);
          }
        }
        for (int j=0;j<computed.size();j++) {
          ComputedColumn cc = (ComputedColumn)computed.get(j);
          if (cc!=null && !cc.getName().equalsIgnoreCase("DATETIME")) {
            wrapExpression(omr,cc,code);
          }
        }
      } catch (RemoteException ex) {
        // After a remote failure the remaining statements are lost, but the branch's closing %end
        // is still written below.
        ex.printStackTrace();
      } finally {
        if (omr!=null)  omr.dispose();
      }
    }
    code.unIndent(1);
    code.addSourceCode("%end; %* End of ").addSourceCode(SASName).addSourceCode(";\n");
  }

  /**
   * The expression is resolved in this order: the mapping's ITMS expression text; otherwise the
   * mapping's expression object, loaded from metadata if absent and rendered for the segment's
   * current server and quoting mode. Any caught exception is printed, and the statement is still
   * generated, with expStr possibly null.
   */
  private static void wrapExpression(OMRAdapter omr,ComputedColumn col,
                                       ICodeSegment code) {
    String expStr = null;
    try {
      ColumnMapping cmap = col.getITMSColumnMapping();
      expStr = cmap.getITMSExpression();
      if (expStr==null) {
        IExpression exp = cmap.getExpression();
        if (exp==null) {
          // Metadata is only read when the mapping has no expression object yet, so a mapping
          // already loaded is reused.
          cmap.loadFromOMR(omr);
          exp = cmap.getExpression();
        }
        if (exp!=null)
          expStr = exp.getText(code.getCurrentServer(), code.isQuoting());
      }
    } catch (MdException mde) {
      mde.printStackTrace();
    } catch (RemoteException re) {
      re.printStackTrace();
    } catch (CodegenException ce) {
      ce.printStackTrace();
    } catch (ServerException se) {
      se.printStackTrace();
    } catch (BadServerDefinitionException bse) {
      bse.printStackTrace();
    } catch (BadLibraryDefinitionException ble) {
      ble.printStackTrace();
    }
    CodegenUtils.genComputedColumnStatement(col.getName(),
                                            expStr,  code);
  }
}
