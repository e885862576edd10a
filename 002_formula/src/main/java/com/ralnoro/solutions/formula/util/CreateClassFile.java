/*
 * Command-line tool that writes stored formula bytecode to .class files. It parses the arguments
 * into a list of FormulaId values, fetches all the definitions in one factory call and indexes
 * them by id. It then writes each requested id's bytecode into outdir, named after the id's class
 * name.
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
    List fdis = new ArrayList(args.length);
    String outdir = ".";

    // "-d" takes the next argument as the output directory; "a-b" adds the numeric ids a through b
    // inclusive, so "3-5" adds 3, 4 and 5; any argument without a dash becomes one FormulaId.
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      if (arg.equals("-d")) {
        outdir = args[++i];
      } else {
        int index = arg.indexOf('-');
        if (index >= 0) {
          int from = Integer.parseInt(arg.substring(0, index));
          int to = Integer.parseInt(arg.substring(index + 1));
          for (int j = from; j <= to; j++) {
            FormulaId fdi = new FormulaId(j);
            fdis.add(fdi);
          }
        } else {
          FormulaId fdi = new FormulaId(arg);
          fdis.add(fdi);
        }
      }
    }
    
    // load all requested formula definitions
    FormulaDefinitionFactory factory = FormulaDefinitionFactory.getInstance();
    List fds = factory.get(fdis);
    Map map = new HashMap();
    for (int i = 0; i < fds.size(); i++) {
      FormulaDefinition fd = (FormulaDefinition) fds.get(i);
      // The loop below looks up definitions by the requested FormulaId, so it finds one only when
      // getId() equals that id.
      map.put(fd.getId(), fd);
    }

    // store all bytecode to class files
    for (int i = 0; i < fdis.size(); i++) {
      FormulaId fdi = (FormulaId) fdis.get(i);
      FormulaDefinition fd = (FormulaDefinition) map.get(fdi);
      // An id with no loaded definition is reported on stderr and skipped, and the remaining ids
      // are still written.
      if (fd == null) {
        System.err.println(fdi + " doesn't exist");
        continue;
      }
      File cfile = new File(outdir, fdi.toClassName() + ".class");
      FileOutputStream fos = null;
      try {
        fos = new FileOutputStream(cfile);
        fos.write(fd.getByteCode());
      } catch (FileNotFoundException fnfe) {
        System.err.println("an error occured creating file \"" + cfile + "\": " + fnfe.getMessage());
      } catch (IOException ioe) {
        System.err.println("an error occured creating file \"" + cfile + "\": " + ioe.getMessage());
      } finally {
        // Errors on close are ignored and a failed write is only logged, so the run ends normally
        // even when some files were not written.
        try {
          if (fos != null) {
            fos.close();
          }
        } catch (IOException ioe) {
        }
      }
    }
  }
}
