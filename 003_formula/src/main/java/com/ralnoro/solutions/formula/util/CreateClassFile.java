/*
 * Command-line tool that writes the stored bytecode of chosen formulas to .class files. Arguments
 * are parsed into FormulaIds, all definitions are fetched in one factory call, indexed by id, and
 * then each requested id is written to "<directory>/<className>.class" in the order given.
 */
package com.ralnoro.solutions.formula.util;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateClassFile {

  public static void main(String[] args) {

    List ids = new ArrayList(args.length);
    String directory = ".";

    for(int i = 0; i < args.length; i++) {
      String arg = args[i];
      // "-d" takes the next argument as the output directory, so it must not be the last argument.
      if(arg.equals("-d")) {
        directory = args[++i];
      } else {
        // An argument with a dash is a range, e.g. "5-7" adds ids 5, 6 and 7; if the start is
        // above the end, nothing is added.
        int idx = arg.indexOf('-');
        // Check for a range being passed in
        if(idx >= 0) {
          int start = Integer.parseInt(arg.substring(0, idx));
          int end = Integer.parseInt(arg.substring(idx+1));
          for(int id = start; id <= end; id++) {
            ids.add(new FormulaId(id));
          }
        } else {
          ids.add(new FormulaId(arg));
        }
      }
    }

    List definitions = FormulaDefinitionFactory.getInstance().get(ids);

    // Indexing by id lets each requested id be matched to its definition, whatever order the
    // factory returns them in.
    Map definitionMap = new HashMap();
    for(int i = 0; i < definitions.size(); i++) {
      FormulaDefinition def = (FormulaDefinition) definitions.get(i);
      definitionMap.put(def.getId(),def);
    }

    for(int i = 0; i < ids.size(); i++) {
      FormulaId id = (FormulaId) ids.get(i);
      FormulaDefinition definition = (FormulaDefinition) definitionMap.get(id);

      // An id with no stored definition is reported on stderr and skipped, so the other ids are
      // still written.
      if(definition == null) {
        System.err.println(id + " doesn't exist");
        continue;
      }

      File file = new File(directory, id.toClassName() + ".class");
      FileOutputStream out = null;
      try {
        out = new FileOutputStream(file);
        out.write(definition.getByteCode());
      } catch(FileNotFoundException ex) {
        System.err.println("an error occured creating file \"" + file + "\": " +
          ex.getMessage());
      } catch(IOException ex) {
        System.err.println("an error occured creating file \"" + file + "\": " +
          ex.getMessage());
      } finally {
        // The stream is closed in finally so a failed write still releases the file; an error on
        // close is ignored.
        if(out!=null) {
          try {
            out.close();
          } catch(IOException ex) {}
        }
      }

      System.out.println("wrote " + file.getAbsolutePath());
    }
  }
}
