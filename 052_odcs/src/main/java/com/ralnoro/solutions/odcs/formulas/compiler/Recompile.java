package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNamespace;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.formulas.operands.NewODCSFormulaFunctionTable;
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
 * Both an executable entry point and an API for calling the Formula recompile
 * method.  Recompile is used to recompile all formulas in the SASSDM.calc
 * structure.
 */
public final class Recompile {
   /**
    * Default jdbc url if none is provided on the command line.
    */
   private static final String dfltURL =
        "jdbc:mysql://localhost:3306/SASSDM?user=<user>&password=<password>";

   /**
    * Entry Point for applications that will be launched with a JVM.
    * This method can be used to recompile formulas in batch mode.
    *
    * @param args an optional single jdbc url
    * @throws ClassNotFoundException
    */
   public static void main(String[] args)
        throws ClassNotFoundException {
      // Logging is configured first so that the later steps can log.
      initLog4j();

      initJDBC(args);
      // The empty JNDI factory is set before recompile runs.
      System.setProperty("java.naming.factory.initial", "");

      recompile(new ArrayList(), new ArrayList(), new ArrayList());
   }

   /*************************************************************************
    * initLog4j - setup Log4j in case an application has not already done so
    ************************************************************************* 
    */
   private static void initLog4j() {
      // An explicit log4j configuration property leaves logging untouched.
      if (null != System.getProperty("log4j.properties")) {
         return;
      }
      if (null != System.getProperty("log4j.xml")) {
         return;
      }
      System.setProperty("log4j.defaultInitOverride","true");
      Properties config = new Properties();
      config.put("log4j.appender.STDOUT","org.apache.log4j.ConsoleAppender");
      config.put("log4j.appender.STDOUT.layout","org.apache.log4j.SimpleLayout");
      if (null == System.getProperty("use.stderr")) {
         // The root logger is off; only the Recompile logger, set to ALL below, reaches the
         // console.
         config.put("log4j.rootLogger", "OFF,STDOUT");
      }
      else {
         config.put("log4j.appender.STDERR", "org.apache.log4j.ConsoleAppender");
         config.put("log4j.appender.STDERR.layout", "org.apache.log4j.SimpleLayout");
         config.put("log4j.appender.STDERR.target", "System.err");
         // The stderr appender receives only WARN and above, such as the retired and active
         // failure summaries.
         config.put("log4j.appender.STDERR.threshold", "WARN");
         config.put("log4j.rootLogger", "OFF,STDOUT,STDERR");
      }
      config.put("log4j.logger." + ((recompileClass == null)
         ? (recompileClass = loadClass("com.ralnoro.solutions.odcs.formulas.compiler.Recompile"))
         : recompileClass).getName(), "ALL");
      PropertyConfigurator.configure(config);
   }

   /*********************************************************************
    * initJDBC
    *********************************************************************
    * @param args String [] - command line arguments if you are using the
    *    main entry point
    * @throws ClassNotFoundException 
    *********************************************************************
    */
   private static void initJDBC(String [] args)
      throws ClassNotFoundException {
      // One argument always wins; with none, an existing jdbc.url property is kept before the
      // default is used.
      if (args.length == 1) {
         System.setProperty("jdbc.url",args[0]);
      }
      else if (args.length == 0 && System.getProperty("jdbc.url") == null) {
         System.setProperty("jdbc.url", dfltURL);
      }
      else {
         // With more than one argument, the usage line is printed but the run continues with
         // whatever jdbc.url is already set.
         System.out.println(
            "only one arg is supported, e.g. " + dfltURL);
      }
      if (System.getProperty("jdbc.drivers") == null) {
         System.setProperty("jdbc.drivers", "com.mysql.jdbc.Driver");
         // The driver is loaded only when no jdbc.drivers property is set; a missing driver throws
         // ClassNotFoundException out of main.
         Class.forName("com.mysql.jdbc.Driver");
      }
   }

   /*************************************************************************************
    * Recompiles all formulas in the SASSDM.calc structure.
    * <br>
    * Both retired and active Formulas are evaluated and processed.
    ************************************************************************************* 
    * @param retired Collection - receives a Reference for each failed Formula whose
    *    target is not current
    * @param active Collection - receives a Reference for each failed Formula whose
    *    target is current
    * @param deleted Collection - receives the id of each failed Formula that has
    *    no target
    ************************************************************************************* 
    */
   public static void recompile(Collection retired, Collection active,
         Collection deleted) {
      NewODCSFormulaFunctionTable fnTable = NewODCSFormulaFunctionTable.getInstance();

      // This callback accepts every name, so a recompile fails only on compile errors, not on
      // references to retired dimensions or members.
      Formula formula = new Formula(new Callback(), fnTable);
      ArrayList compiledIds = new ArrayList();
      HashMap badFormula = new HashMap();
      // Fills badFormula, which maps each definition to its failure exception, and compiledIds;
      // the return value is the count examined.
      int total = formula.recompile(FormulaNamespace.ODCS,
         badFormula, compiledIds, 1.2);
      if (badFormula.size() > 0) {
         FormulaId[] array = new FormulaId[badFormula.size()];
         // The failed definitions are turned into ids for a single bulk target query.
         CollectionUtil.toArray(badFormula.keySet(),
            FormulaDefinition.ID_TRANSFORM, array);
         FormulaTargetFactory ftf = FormulaTargetFactory.getInstance();
         Collection targets = ftf.find(array);
         Map map = CollectionUtil.toMap(targets,
            FormulaTarget.formulaIdTransform);
         Collector collector = new Collector();
         Iterator iter = badFormula.entrySet().iterator();
         while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            FormulaDefinition fd = (FormulaDefinition) entry.getKey();
            // Targets are keyed by FormulaId, so the lookup builds a FormulaId from the
            // definition's int id.
            FormulaTarget ft = (FormulaTarget) map.get(new FormulaId(fd.getId().intValue()));
            if (ft == null) {
               // no target for this formula
               deleted.add(fd.getId());
            }
            else {
               collector.add(ft);
               Reference ref = new Reference(ft, fd, (Exception)entry.getValue());
               if (ft.isCurrent()) {
                  active.add(ref);
               }
               else {
                  retired.add(ref);
               }
            }
         }
         // Resolve must run before setCodes, since setCodes reads info, which resolve fills.
         collector.resolve();
         // These passes also visit any Reference the caller put into active or retired before the
         // call.
         iter = active.iterator();
         while (iter.hasNext()) {
            Reference ref = (Reference)iter.next();
            collector.setCodes(ref);
         }
         iter = retired.iterator();
         while (iter.hasNext()) {
            Reference ref = (Reference)iter.next();
            collector.setCodes(ref);
         }
      }

      Logger log = Logger.getLogger((recompileClass == null)
         ? (recompileClass = loadClass("com.ralnoro.solutions.odcs.formulas.compiler.Recompile"))
         : recompileClass);
      // For example, total 10 with 6 compiled and 1 bad leaves 3 that needed no recompilation.
      int notRecompiled = total - compiledIds.size() - badFormula.size();
      if (notRecompiled > 0) {
         log.info(notRecompiled + "/" + total +
            " formula(s) did not require recompilation");
      }
      if (compiledIds.size() > 0) {
         log.info(compiledIds.size() + "/" + total +
            " formula(s) were successfully recompiled");
      }
      if (deleted.size() > 0) {
         log.info(deleted.size() + "/" + total +
            " formula(s) failed compilation but had no references and were deleted");
      }
      if (retired.size() > 0) {
         log.warn(retired.size() + "/" + total +
            " retired formula(s) failed compilation.  " +
            "Execution will result in NaN (FormulaError)."
         );
      }
      if (active.size() > 0) {
         log.error(active.size() + "/" + total +
            " active formula(s) failed compilation.  " +
            "Execution will result in NaN (FormulaError)."
         );
         Iterator iter = active.iterator();
         while (iter.hasNext()) {
            Reference ref = (Reference) iter.next();
            // Line breaks are collapsed so that each failure logs as one line.
            String failedFormula = ref.definition.getText().trim().replaceAll("[\n\r]+", " ");
            log.error("Formula " + ref.definition.getId()
               + " (Dimension \"" + ref.dim
               + "\", Member \"" + ref.mbr
               + "\"), failed to compile: " + ref.failure.getMessage()
               + ".  The Formula is: " + failedFormula + '.');
         }
      }
   }

   /**
    * Callback that accepts every dimension name and member.
    */
   private static final class Callback extends ODCSFormulaCallBackV12 {
      /**
       * @param name String - dimension name
       * @return boolean - always true
       */
      public boolean isValidDimName(String name) {
         return true;
      }

      /**
       * @param dimName String - dimension name
       * @param memberKey String - alternate key of the Member
       * @return boolean - always true
       */
      public boolean isValidDimElement(String dimName, String memberKey) {
         return true;
      }
   }

   /**
    * A localized data structure used to facilitate resolving
    * dimension target names without having to frequently query
    * the database.
    */
   private static final class Collector {
      /**
       * Provides for grouping the member ids by dimension internal id.
       */
      private final HashMap todo = new HashMap();

      /**
       * Set to the result of a call to DimensionFactory.findCodesAndIntDimTypeIds
       * with the collected dimension internal ids.  Initialized to null.
       */
      private HashMap info;

      /**
       * Adds a FormulaTarget's dimension and member to the set to resolve.
       */
      void add(FormulaTarget ft) {
         // The members to resolve are grouped by target dimension, and the HashSet drops duplicate
         // member ids.
         Integer intDimId = new Integer(ft.getTargetDimInternalId());
         HashSet mbrIds = (HashSet) todo.get(intDimId);
         if (mbrIds == null) {
            mbrIds = new HashSet();
            todo.put(intDimId, mbrIds);
         }
         mbrIds.add(new MemberID(ft.getTargetMemberId()));
      }

      /**
       * Bulk resolve the collected target dimensions.
       */
      void resolve() {
         // When nothing was collected, info stays null, and setCodes would then throw on any
         // reference.
         if (todo.size() > 0) {
            Integer[] array = new Integer[todo.size()];
            todo.keySet().toArray(array);
            info = DimensionFactory.getInstance().findCodesAndIntDimTypeIds(array);
         }
      }

      /**
       * Fill in the ODCS external dimension and element names
       * into a Reference, or "?" where they cannot be found.
       *
       * @param ref Reference - the reference to fill in
       */
      void setCodes(Reference ref) {
         Integer target = new Integer(
            ref.target.getTargetDimInternalId());
         // Each entry holds the dimension code at [0] and the integer dimension type id at [1].
         Object[] array = (Object[]) info.get(target);
         if (array == null) {
            ref.dim = "?";
            ref.mbr = "?";
         }
         else {
            ref.dim = (String) array[0];
            MemberFactory mf = MemberFactory.getInstance();
            MemberID mbrId = new MemberID(ref.target.getTargetMemberId());
            String mbrCode = mf.findMemberCode((Integer) array[1], mbrId);
            // "?" marks a member whose code could not be found, so the log line still prints.
            ref.mbr = (mbrCode == null) ? "?" : mbrCode;
         }
      }
   }

   /**
    * Used to link together a FormulaTarget and a FormulaDefinition
    * The failure member is set to the exception that the compile failed
    * with.  The dim and mbr members are populated by Collector.setCodes.
    */
   private static final class Reference {
      /**
       * The dim and mbr fields stay null until Collector.setCodes runs.
       */
      Reference(FormulaTarget t, FormulaDefinition d,
            Exception e) {
         this.target = t;
         this.definition = d;
         this.failure = e;
      }

      final FormulaTarget target;

      final FormulaDefinition definition;

      final Exception failure;

      String dim;

      String mbr;
   }

   /**
    * loadClass - mask the necessary standard java exception
    * 
    * @param className String - name of Class to load/initialize
    * @return Class - that has been loaded
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

   /**
    * Cached class reference for Recompile.
    */
   static Class recompileClass;
}
