/*
 * Builds the SAS macro call that exports an environment to a stream. It reads two options from the
 * request map and points the output at the fileref that the SasFileStreamer base supplies.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.io.SasFileStreamer;

import java.util.Map;
import java.util.regex.Pattern;

public class RmxEnvironmentStreamer extends SasFileStreamer
{

   private static final Pattern SAS_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

   @Override
   protected String getExportStatements(RiskSession session, String type, Map options, IWorkspace iWorkspace)
         throws Exception
   {
      String exportParentOption = getOption("includeParent", options);
      // Only a value of y, in either case, exports the parent; a missing or other value leaves it
      // out.
      boolean exportParent = "y".equalsIgnoreCase(exportParentOption);
      String childEnvironmentLibraryName = getOption("childEnvironment", options);
      String fileref = getExportFilerefName();

      /*
       * create the export code
       */
      StringBuffer code = new StringBuffer("%rsk_export_env(");
      if (exportParent)
      {
         code.append("parent=RD_BASE,");
      }
      if (childEnvironmentLibraryName != null)
      {
         // The library name goes unquoted into generated code, so it must look like a SAS name: a
         // letter or underscore, then letters, digits or underscores. For example, includeParent=Y
         // and childEnvironment=WORK give
         // %rsk_export_env(parent=RD_BASE,child=WORK,stream_fref=<fileref>);.
         if (!SAS_NAME.matcher(childEnvironmentLibraryName).matches())
         {
            throw new IllegalArgumentException("Invalid library name: " + childEnvironmentLibraryName);
         }
         code.append("child=").append(childEnvironmentLibraryName).append(",");
      }
      code.append("stream_fref=");
      code.append(fileref);
      code.append(");");

      return code.toString();
   }

   /**
    * Normalizes an option value to a string. A String is returned as is, a String array gives its
    * first element, any other object gives its toString, and a missing option gives null.
    */
   private String getOption(String optionName, Map options)
   {
      Object option = options.get(optionName);
      if (option == null)
      {
         return null;
      }
      else if (option instanceof String)
      {
         return (String) option;
      }
      else if (option instanceof String[])
      {
         return ((String[]) option)[0];
      }
      else
      {
         return option.toString();
      }
   }

}
