/*
 * Recompiles every stored formula in the ODCS namespace and reports on the result. main sets up
 * log4j and the JDBC system properties, clears the JNDI factory, and then calls recompile with
 * three empty lists. recompile runs Formula.recompile with a Callback that accepts any dimension
 * name or element. It sorts each failed formula by its FormulaTarget: no target goes to norefs, a
 * current target to active, and any other target to retired. A Collector then fetches dimension
 * and member codes in one batch so that the log lines name the dimension and member. Finally it
 * logs a count for each outcome.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Driver which invokes Formula.recompile()
 */
public final class Recompile
{
   private static final String dfltURL =
      "jdbc:mysql://localhost:3306/SASSDM"
      + "?user=dbuser&password=<password>";

   /**
    * Steps run in order: logging first, then the connection properties, both before any database
    * access in recompile.
    */
   public static void main(String[] args) throws ClassNotFoundException
   {
      initLog4j();
      initJDBC(args);
      // clear the JNDI initial context factory
      System.setProperty("java.naming.factory.initial", "");
      recompile(new ArrayList(), new ArrayList(), new ArrayList());
   }

   private static void initLog4j()
   {
      // If an external log4j configuration property is already set, this leaves log4j alone.
      if (System.getProperty("log4j.properties") != null) return;
      if (System.getProperty("log4j.xml") != null) return;
      // Stops log4j from running its own default initialization, so only the properties built here
      // apply.
      System.setProperty("log4j.defaultInitOverride", "true");
      Properties props = new Properties();
      props.put("log4j.appender.STDOUT", "org.apache.log4j.ConsoleAppender");
      props.put("log4j.appender.STDOUT.layout",
                "org.apache.log4j.SimpleLayout");
      if (System.getProperty("use.stderr") == null)
      {
         // The root logger is OFF, so only loggers enabled by name below produce output.
         props.put("log4j.rootLogger", "OFF,STDOUT");
      }
      else
      {
         props.put("log4j.appender.STDERR",
                   "org.apache.log4j.ConsoleAppender");
         props.put("log4j.appender.STDERR.layout",
                   "org.apache.log4j.SimpleLayout");
         props.put("log4j.appender.STDERR.target", "System.err");
         // With use.stderr set, warnings and errors go to System.err as well as to STDOUT.
         props.put("log4j.appender.STDERR.threshold", "WARN");
         props.put("log4j.rootLogger", "OFF,STDOUT,STDERR");
      }
      // Enables every level for this class only, so its summary lines print even though the root
      // logger is OFF.
      props.put("log4j.logger." + Recompile.class.getName(), "ALL");
      PropertyConfigurator.configure(props);
   }

   private static void initJDBC(String[] args) throws ClassNotFoundException
   {
      // A single argument becomes jdbc.url; with no argument, the built-in URL is used only when
      // jdbc.url is not already set.
      if (args.length == 1)
      {
         System.setProperty("jdbc.url", args[0]);
      }
      else if (args.length == 0 && System.getProperty("jdbc.url") == null)
      {
         System.setProperty("jdbc.url", dfltURL);
      }
      else
      {
         System.out.println("only one arg is supported, e.g. " + dfltURL);
      }
      if (System.getProperty("jdbc.drivers") == null)
      {
         System.setProperty("jdbc.drivers", "com.mysql.jdbc.Driver");
         // Loading the driver class makes it register itself with DriverManager.
         Class.forName("com.mysql.jdbc.Driver");
      }
   }

   /**
    * The three caller-supplied collections are filled with the outcome: retired and active receive
    * Reference objects, and norefs receives the ids of failed formulas that have no target.
    */
   public static void recompile(
         Collection/*<Reference>*/ retired
         , Collection/*<Reference>*/ active
         , Collection/*<Integer>*/ norefs
   )
   {
      FunctionTableAbstract fnTable = ODCSFormulaFunctionTable.getInstance();
      Formula f = new Formula(new Callback(), fnTable);
      ArrayList recompiled = new ArrayList();
      HashMap failures = new HashMap();
      // failures maps each FormulaDefinition that failed to its Exception, and recompiled collects
      // the ones that succeeded; cnt is the total number processed.
      int cnt = f.recompile(
         FormulaNamespace.ODCS, failures, recompiled, 1.2);
      if (failures.size() > 0)
      {
         FormulaId[] ids = new FormulaId[failures.size()];
         // Turns the failed definitions into FormulaIds so that all their targets can be fetched
         // in a single find call.
         CollectionUtil.toArray(failures.keySet(),
            FormulaDefinition.ID_TRANSFORM, ids);
         FormulaTargetFactory ftf = FormulaTargetFactory.getInstance();
         HashMap tgts = CollectionUtil.toMap(
            ftf.find(ids), FormulaTarget.formulaIdTransform);
         Reference ref;
         Collector collector = new Collector();
         for (Iterator/*<Map.Entry<FormulaDefinition,Exception>>*/ itr =
                 failures.entrySet().iterator(); itr.hasNext(); )
         {
            Map.Entry/*FormulaDefinition,Exception*/ e =
               (Map.Entry) itr.next();
            FormulaDefinition def = (FormulaDefinition) e.getKey();
            // Builds a FormulaId from the definition's id so it matches the keys of tgts, which
            // were produced by formulaIdTransform.
            FormulaId formulaId = new FormulaId(def.getId().intValue());
            FormulaTarget tgt = (FormulaTarget) tgts.get(formulaId);
            if (tgt == null)
            {
               norefs.add(def.getId());
            }
            else
            {
               collector.add(tgt);
               ref = new Reference(tgt, def, (Exception) e.getValue());
               if (tgt.isCurrent())
               {
                  active.add(ref);
               }
               else
               {
                  retired.add(ref);
               }
            }
         }
         // Must run before any setCodes call, because setCodes reads the map that resolve fills.
         collector.resolve();
         for (Iterator itr1 = active.iterator(); itr1.hasNext(); )
         {
            ref = (Reference) itr1.next();
            collector.setCodes(ref);
         }
         for (Iterator itr2 = retired.iterator(); itr2.hasNext(); )
         {
            ref = (Reference) itr2.next();
            collector.setCodes(ref);
         }
      }
      Logger logger = Logger.getLogger(Recompile.class);
      // Formulas that neither recompiled nor failed are counted as unchanged; for example, cnt 10
      // with 6 recompiled and 1 failed gives 3.
      int nochg = cnt - recompiled.size() - failures.size();
      if (nochg > 0)
      {
         logger.info(nochg + "/" + cnt
            + " formula(s) did not require recompilation");
      }
      if (recompiled.size() > 0)
      {
         logger.info(recompiled.size() + "/" + cnt
            + " formula(s) were successfully recompiled");
      }
      if (norefs.size() > 0)
      {
         logger.info(norefs.size() + "/" + cnt
            + " formula(s) failed compilation but had no references "
            + "and were deleted");
      }
      if (retired.size() > 0)
      {
         logger.warn(retired.size() + "/" + cnt
            + " retired formula(s) failed compilation.  "
            + "Execution will result in NaN (FormulaError).");
      }
      if (active.size() > 0)
      {
         logger.error(active.size() + "/" + cnt
            + " active formula(s) failed compilation.  "
            + "Execution will result in NaN (FormulaError).");
         for (Iterator itr = active.iterator(); itr.hasNext(); )
         {
            Reference ref = (Reference) itr.next();
            String txt = ref.def.getText().trim();
            // Collapses line breaks so each failing formula is logged on a single line.
            txt = txt.replaceAll("[\n\r]+", " ");
            logger.error("Formula " + ref.def.getId()
               + " (Dimension \"" + ref.dim + "\", Member \"" + ref.mbr + "\")"
               + ", failed to compile: " + ref.failure.getMessage()
               + ".  The Formula is: " + txt + '.');
         }
      }
   }

   /**
    * Gathers the target dimensions of failed formulas, looks up their codes in one query, and then
    * fills in the display codes on each Reference.
    */
   private static final class Collector
   {
      /**
       * Maps each internal dimension id to the set of MemberIDs seen for it; the set removes
       * duplicates.
       */
      private final HashMap todo = new HashMap();
      /**
       * Stays null until resolve finds at least one dimension.
       */
      private HashMap info;

      void add(FormulaTarget tgt)
      {
         Integer intDimId = new Integer(tgt.getTargetDimInternalId());
         HashSet set = (HashSet) todo.get(intDimId);
         if (set == null)
         {
            todo.put(intDimId, set = new HashSet());
         }
         set.add(new MemberID(tgt.getTargetMemberId()));
      }

      void resolve()
      {
         if (todo.size() > 0)
         {
            Integer[] intDimIds = new Integer[todo.size()];
            todo.keySet().toArray(intDimIds);
            // The result maps an internal dimension id to an array whose first element is the
            // dimension code and whose second is the dimension type id used for the member lookup.
            info = DimensionFactory.getInstance()
                                   .findCodesAndIntDimTypeIds(intDimIds);
         }
      }

      void setCodes(Reference ref)
      {
         Integer intDimId = new Integer(ref.tgt.getTargetDimInternalId());
         Object[] o = (Object[]) info.get(intDimId);
         if (o == null)
         {
            // "?" marks a dimension, or below a member, whose code could not be found, so the log
            // line is still produced.
            ref.dim = "?";
            ref.mbr = "?";
         }
         else
         {
            ref.dim = (String) o[0];
            MemberFactory mf = MemberFactory.getInstance();
            MemberID mbrId = new MemberID(ref.tgt.getTargetMemberId());
            String s = mf.findMemberCode((Integer) o[1], mbrId);
            ref.mbr = s == null ? "?" : s;
         }
      }
   }

   /**
    * Pairs a failed definition with its target and exception; dim and mbr are filled in later by
    * Collector.setCodes.
    */
   private static final class Reference
   {
      final FormulaTarget tgt;
      final FormulaDefinition def;
      final Exception failure;
      String dim;
      String mbr;
      Reference(FormulaTarget tgt, FormulaDefinition def, Exception failure)
      {
         this.tgt = tgt;
         this.def = def;
         this.failure = failure;
      }
   }

   /**
    * Returns true for every dimension name and element, so these name checks never reject a
    * formula during recompilation.
    */
   private static final class Callback extends ODCSFormulaCallBackV12
   {
      public boolean isValidDimName(String dimName)
      {
         return true;
      }

      public boolean isValidDimElement(String dimName, String dimElement)
      {
         return true;
      }
   }
}
