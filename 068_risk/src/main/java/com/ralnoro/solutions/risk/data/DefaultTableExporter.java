/*
 * Builds a name-to-value argument map from a table export request and hands it, with a configured
 * code bundle, to a code executor that writes the result to the caller's stream. Both setters must
 * be called before exportTable, which reads both fields directly.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.SasCodeBundle;
import com.ralnoro.solutions.risk.SasCodeExecutor;
import com.ralnoro.solutions.risk.rmx.VariableSelection;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultTableExporter implements TableExporter
{
  private SasCodeBundle _exporterBundle;
  private SasCodeExecutor _executor;
  
  /**
   * @param executor the executor to set
   */
  public void setSasCodeExecutor(SasCodeExecutor executor)
  {
    _executor = executor;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.risk.data.TableExporter#exportTable(com.ralnoro.solutions.risk.RiskSession, java.lang.String, boolean, com.ralnoro.solutions.risk.data.TableExportFormat, com.ralnoro.solutions.risk.rmx.VariableSelection, java.lang.String, java.util.List, java.io.OutputStream)
   */
  public void exportTable(RiskSession session, String table, boolean useLabel,
      TableExportFormat format, VariableSelection variables, String filter, List<String> order,
      OutputStream output) throws Exception
  {
    // A key absent from the map means the option is unused: FILTER is added only when non-null,
    // ORDER only when the list has entries, VARS only when a selection is given.
    Map<String, Object> args = new HashMap<String, Object>();
    args.put("TABLE", table);
    args.put("LABEL", useLabel ? "Y" : "N");
    // FORMAT is stored as the enum constant itself, not as a string.
    args.put("FORMAT", format);
    if (filter != null)
    {
      args.put("FILTER", filter);
    }
    if (order != null && !order.isEmpty())
    {
      StringBuffer orderBy = new StringBuffer();
      for (String orderByVar : order)
      {
        orderBy.append(orderByVar).append(",");
      }
      // The list is non-empty, so there is always one trailing comma to drop; ["a","b"] becomes
      // "a,b".
      orderBy.setLength(orderBy.length() - 1);
      args.put("ORDER", orderBy.toString());
    }
    
    if (variables != null)
    {
      List<String> vars = variables.getVariables();
      StringBuffer allVars = new StringBuffer();
      for (String variable : vars)
      {
        allVars.append(variable).append(" ");
      }
      // An empty variable list leaves nothing to trim, so VARS is then the empty string; ["x","y"]
      // gives "x y".
      if (allVars.length() > 0)
      {
        allVars.setLength(allVars.length() - 1); 
      }
      args.put("VARS", allVars.toString());
      args.put("VARS_ROLE", variables.getRole().toString());
    }

    _executor.executeAndWriteToStream(session, _exporterBundle, output, args);
  }

  /**
   * @param bundle the code bundle that performs the export
   */
  public void setCodeBundle(SasCodeBundle bundle)
  {
    _exporterBundle = bundle;
  }

}
