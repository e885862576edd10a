/*
 * Recompiles every formula in the ODCS namespace and logs how many were unchanged, recompiled or
 * failed. The formula compiler is built with a callback that accepts every dimension name and
 * element, and a function table that overrides the parameter check, so compilation needs no
 * dimension metadata. Each failure is looked up by its formula id to find its Formula Target. A
 * failure with no target is counted on its own; the others become References, split by whether the
 * target is current. A Collector then gathers their dimension ids for one query and fills in
 * dimension and member codes for the log. The main entry point sets up logging, the JDBC URL and
 * driver, and a transaction manager before recompiling.
 */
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
import com.ralnoro.solutions.odcs.util.StandaloneStartup;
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
 * Recompiles all ODCS Formulas and reports on the result.
 *
 * Formulas that fail compilation are split by their Formula Target:
 * - no target: the Formula had no references
 * - current target: an active Formula
 * - otherwise: a retired Formula
 *
 * The validation callbacks are neutralized so that recompilation does not
 * depend on dimension metadata being available.
 */

public final class Recompile {

  /**
   * Used when no argument is given and no jdbc.url property is set, and also shown as the example
   * in the usage message.
   */
  private static final String dfltURL =
    "jdbc:mysql://localhost:3306/SASSDM?user=<user>&password=<password>";

  public static void
  main(String[] args) throws Exception {
    // Logging is configured first so that anything logged during the later steps goes to the
    // appenders set here.
    initLog4j();
    initJDBC(args);
    // Outside a container: the in-memory naming and the transaction manager that the look-ups of
    // the failed formulas' members run in, as the engine's start binds them.
    StandaloneStartup.bindTransactionManager();

    // These start empty and are filled by recompile with the failures it finds.
    Collection retired = new ArrayList();
    Collection active = new ArrayList();
    Collection norefs = new ArrayList();

    recompile(retired, active, norefs);
  }

  private static void
  initLog4j() {
    // An explicit log4j configuration on the command line takes precedence, so none of the
    // defaults below are applied.
    if (System.getProperty("log4j.properties") != null) return;
    if (System.getProperty("log4j.xml") != null) return;
    // Stops log4j from searching for its own configuration file once configure is called.
    System.setProperty("log4j.defaultInitOverride", "true");
    Properties props = new Properties();
    props.put("log4j.appender.STDOUT", "org.apache.log4j.ConsoleAppender");
    props.put("log4j.appender.STDOUT.layout", "org.apache.log4j.SimpleLayout");
    if (System.getProperty("use.stderr") == null) {
      // The root logger is OFF, so output from other classes is suppressed; only this class's
      // logger, raised to ALL below, reaches the console.
      props.put("log4j.rootLogger", "OFF,STDOUT");
    }
    else {
      props.put("log4j.appender.STDERR", "org.apache.log4j.ConsoleAppender");
      props.put("log4j.appender.STDERR.layout",
                "org.apache.log4j.SimpleLayout");
      props.put("log4j.appender.STDERR.target", "System.err");
      // With use.stderr set, WARN and ERROR messages are written to both STDOUT and STDERR.
      props.put("log4j.appender.STDERR.threshold", "WARN");
      props.put("log4j.rootLogger", "OFF,STDOUT,STDERR");
    }
    props.put("log4j.logger." + Recompile.class.getName(), "ALL");
    PropertyConfigurator.configure(props);
  }

  private static void
  initJDBC(String[] args) throws ClassNotFoundException {
    // A single argument always overrides any jdbc.url property already set.
    if (args.length == 1) {
      System.setProperty("jdbc.url", args[0]);
    }
    else if (args.length == 0 && System.getProperty("jdbc.url") == null) {
      System.setProperty("jdbc.url", dfltURL);
    }
    else {
      // This branch is reached with two or more arguments, and also with no arguments when
      // jdbc.url is already set; in both cases jdbc.url is left as it is.
      System.out.println("only one arg is supported, e.g. " + dfltURL);
    }
    if (System.getProperty("jdbc.drivers") == null) {
      System.setProperty("jdbc.drivers", "com.mysql.jdbc.Driver");
      // Loading the class registers the driver; it throws ClassNotFoundException if the driver is
      // not on the classpath.
      Class.forName("com.mysql.jdbc.Driver");
    }
  }

  public static void
  recompile(Collection retired, Collection active, Collection norefs) {
    Formula f = new Formula(new Callback(), new FunctionTable(), null);
    ArrayList recompiled = new ArrayList();
    HashMap failures = new HashMap();
    // failures maps each failed FormulaDefinition to its Exception, and recompiled lists the
    // successes; cnt is the total counted by the compiler.
    int cnt = f.recompile(FormulaNamespace.ODCS, failures, recompiled, 1.2);

    // Resolve the Formula Targets of the failed Definitions so that they
    // can be classified and reported with their dimension and member codes.
    if (failures.size() > 0) {
      FormulaId[] ids = new FormulaId[failures.size()];
      CollectionUtil.toArray(failures.keySet(),
                             FormulaDefinition.ID_TRANSFORM, ids);
      FormulaTargetFactory ftf = FormulaTargetFactory.getInstance();
      HashMap tgts =
        CollectionUtil.toMap(ftf.find(ids), FormulaTarget.formulaIdTransform);

      Collector collector = new Collector();

      for (Iterator itr = failures.entrySet() .iterator(); itr.hasNext();) {
        Map.Entry e = (Map.Entry)itr.next();
        FormulaDefinition def = (FormulaDefinition)e.getKey();
        // The key is rebuilt from the definition's integer id so that it matches the keys produced
        // by formulaIdTransform.
        FormulaId formulaId = new FormulaId(def.getId().intValue());
        FormulaTarget tgt = (FormulaTarget)tgts.get(formulaId);
        if (tgt == null) {
          // Only the id is kept, so these formulas get no dimension or member codes and are only
          // counted.
          norefs.add(def.getId());
          continue;
        }
        // Dimension ids are collected first so that resolve can fetch all their codes in a single
        // query.
        collector.add(tgt);

        Reference ref = new Reference(tgt, def, (Exception)e.getValue());
        if (tgt.isCurrent()) {
          active.add(ref);
        }
        else {
          retired.add(ref);
        }
      }
      // Must run before setCodes, which reads info; info is filled only when at least one target
      // was added.
      collector.resolve();
      for (Iterator itr = active.iterator(); itr.hasNext();) {
        Reference ref = (Reference)itr.next();
        collector.setCodes(ref);
      }
      for (Iterator itr = retired.iterator(); itr.hasNext();) {
        Reference ref = (Reference)itr.next();
        collector.setCodes(ref);
      }
    }

    Logger logger = Logger.getLogger(Recompile.class);
    // For example, cnt 10 with 3 recompiled and 2 failed reports 5 as unchanged.
    int nochg = cnt - recompiled.size() - failures.size();
    if (nochg > 0) {
      logger.info(nochg + "/" + cnt
                  + " formula(s) did not require recompilation");
    }
    if (recompiled.size() > 0) {
      logger.info(recompiled.size() + "/" + cnt
                  + " formula(s) were successfully recompiled");
    }
    if (norefs.size() > 0) {
      logger.info(norefs.size() + "/" + cnt
                  + " formula(s) failed compilation but had no references"
                  + " and were deleted");
    }
    if (retired.size() > 0) {
      logger.warn(retired.size() + "/" + cnt
                  + " retired formula(s) failed compilation.  "
                  + "Execution will result in NaN (FormulaError).");
    }
    if (active.size() > 0) {
      logger.error(active.size() + "/" + cnt
                  + " active formula(s) failed compilation.  "
                  + "Execution will result in NaN (FormulaError).");
      for (Iterator itr = active.iterator(); itr.hasNext();) {
        Reference ref = (Reference)itr.next();
        String txt = ref.def.getText().trim();
        // Collapsing line breaks keeps each failing formula on a single log line.
        txt = txt.replaceAll("[\n\r]+", " ");
        logger.error("Formula " + ref.def.getId() + " (Dimension \""
                     + ref.dim + "\", Member \"" + ref.mbr
                     + "\"), failed to compile: " + ref.failure.getMessage()
                     + ".  The Formula is: " + txt + '.');
      }
    }
  }

  /**
   * Pairs a failed definition with its target and exception; dim and mbr stay null until
   * Collector.setCodes fills them.
   */
  private static final class Reference {
    final FormulaTarget tgt;
    final FormulaDefinition def;
    final Exception failure;
    String dim, mbr;

    Reference(FormulaTarget tgt,
              FormulaDefinition def, Exception failure) {
      this.tgt = tgt;
      this.def = def;
      this.failure = failure;
    }
  }

  private static final class Collector {
    /**
     * Maps each internal dimension id to the set of MemberIDs seen for it; resolve uses only the
     * keys.
     */
    private final HashMap todo = new HashMap();
    /**
     * Null until resolve runs; each value is an Object[] holding the dimension code at [0] and the
     * Integer passed to findMemberCode at [1].
     */
    private HashMap info;

    void add(FormulaTarget tgt) {
      Integer intDimId = new Integer(tgt.getTargetDimInternalId());
      HashSet set = (HashSet)todo.get(intDimId);
      if (set == null) {
        set = new HashSet();
        todo.put(intDimId, set);
      }
      set.add(new MemberID(tgt.getTargetMemberId()));
    }

    void resolve() {
      if (todo.size() > 0) {
        Integer[] intDimIds = new Integer[todo.size()];
        todo.keySet().toArray(intDimIds);
        // Called at most once, for all distinct dimension ids at the same time.
        info = DimensionFactory.getInstance().findCodesAndIntDimTypeIds(intDimIds);
      }
    }

    void setCodes(Reference ref) {
      Integer intDimId = new Integer(ref.tgt.getTargetDimInternalId());
      Object[] o = (Object[])info.get(intDimId);
      // An unknown dimension, or a member code that is not found, is reported as "?" rather than
      // failing the run.
      if (o == null) {
        ref.dim = "?";
        ref.mbr = "?";
      }
      else {
        ref.dim = (String)o[0];
        MemberFactory mf = MemberFactory.getInstance();
        MemberID mbrId = new MemberID(ref.tgt.getTargetMemberId());
        // Member codes are looked up one reference at a time, so each failed formula costs one
        // query here.
        String s = mf.findMemberCode((Integer)o[1], mbrId);
        ref.mbr = s == null ? "?" : s;
      }
    }
  }

  private static final class Callback
    extends com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormulaCallBackV12 {

    public boolean
    isValidDimName(String dimName) {
      // Accepting every name means the compile never consults dimension metadata.
      return true;
    }

    public boolean
    isValidDimElement(String dimName, String dimElement) {
      return true;
    }
  }

  private static final class FunctionTable
    extends com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormulaFunctionTable {

    public boolean
    allPametersPropertiesValidated(java.lang.String functionName,
                                   java.util.ArrayList parameterArrayList)
      throws com.ralnoro.solutions.formula.compiler.FormulaFunctionParameterValueException
    {
      // Returns false for every function name and parameter list without examining them.
      return false;
    }
  }
}
