/*
 * Turns an XML DOM document of StagingTransform elements into metadata: each element becomes a
 * transformation in a job, and each of its StagedTable children becomes a staged table with
 * columns, added to a tree. importStagingTransform walks the elements and calls
 * createStagedTransform for each. That method loads an adapter plugin class named from the
 * element's adapter attribute; if the class cannot be found, createUnsupportedStagedTransform
 * builds a user-exit activity by hand. Both paths call createStagedTable, which reads the adapter
 * and adapterKey fields set earlier by createStagedTransform. It then fills columnList and
 * templateXML, which addColumns reads, so these methods must run in that order for each table.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Job;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Prototype;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.TransformationActivity;
import com.ralnoro.metadata.TransformationStep;
import com.ralnoro.metadata.Tree;

import java.util.Collection;
import java.util.HashSet;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds per-import state in fields rather than parameters, so one instance processes one document
 * at a time and the order of calls between its methods matters.
 */
public class StagedTableTransformImporter extends XMLTransformImporter {
  /**
   * Shared factory whose store is flushed after table changes when intermediateUpdate is on, and
   * throughout the user-exit path.
   */
  public static ITMSFactory factory = ITMSFactory.getInstance();
  /**
   * Adapter attribute of the transform being imported, trimmed and uppercased; createStagedTable
   * and addColumns compare it case-insensitively against NTSMF and PATROL.
   */
  private String adapter;
  /**
   * Key derived from the loaded plugin class; it selects the transform role and plugin class name,
   * and together with the table name it finds the table template.
   */
  private String adapterKey;
  /**
   * Template found for the most recent staged table, or null when none matched; addColumns reads
   * it for NTSMF MULTI columns.
   */
  private TemplateTableXML templateXML = null;
  /**
   * When true, the whole metadata store is flushed after each staged table is attached in
   * createStagedTransform.
   */
  private boolean intermediateUpdate = false;

  public void setIntermediateUpdate(boolean intermediateUpdate) {
    this.intermediateUpdate = intermediateUpdate;
  }

  /**
   * This method should be called to import a staging transformation and the
   * table(s) it creates.
   * <p>
   * @param doc          XML DOM document containing staged table transformations and tables.
   * @param job          The job to put these transformations into.
   * @param datamartROOT The data mart being imported into.
   * @param parttree     The tree to which the staged tables are added.
   * @param buffer       Error messages are appended to this buffer.
   *
   * @return true if the staging transformation was successfully imported, false
   * if not.
   */
  public boolean importStagingTransform(Document doc, Job job, ITDataMart datamartROOT,
                                        Tree parttree, StringBuffer buffer) {

    // Any failing transform sets this to false, which ends the loop; transforms imported before it
    // stay in the job.
    boolean status = true;

    // Clearing here means getImportedTables reflects only the latest import call.
    transformList.clear();
    tableList.clear();

    if (doc == null) {
      buffer.append(RB.getString("StagedTableTransformImporter.XMLNotFound.msg.txt"));
      System.out.println(buffer);
      return false;
    }
    // Finds StagingTransform elements at any depth, in document order.
    NodeList list = doc.getElementsByTagName("StagingTransform");

    int n = list.getLength();
    if (n < 1) {
      buffer.append(RB.getString("AggregationTransformImporter.NoTransforms.msg.txt"));
      System.out.println(buffer);
      return false;
    }


    // Once status turns false the loop exits, so later elements are never tried.
    for (int i = 0; i < n & status; i++) {

      // Transform Name
      Node transNode = list.item(i);
      status = createStagedTransform(job, transNode, datamartROOT, parttree);
      if (!status) {
        buffer.append(RB.messageString("StagedTableTransformImporter.ImportError.msg.txt", transNode));
        System.out.println(buffer);
      }
    }
    return status;
  }

  private boolean createStagedTransform(Job job, Node transNode, ITDataMart datamartROOT,
                                        Tree parttree) {
    // Stays false until a path succeeds; it is passed to the fallback, which sets it to true once
    // its activity has been added to the job.
    boolean status = false;
    NamedNodeMap attrs = transNode.getAttributes();
    String transName = getStringAttribute(attrs, "name");
    // The plugin name below uses this trimmed text before it is uppercased.
    adapter = getStringAttribute(attrs, "adapter").trim();
    // The plugin class name is built from the adapter text as written, before uppercasing; for
    // example adapter "Foo" loads "com.ralnoro.solutions.itms.omil.FooTransform".
    String adapterPlugin = "com.ralnoro.solutions.itms.omil." + adapter + "Transform";
    adapter = adapter.toUpperCase();//force this to be uppercase as that is what all the transform resource properties
    // expect.
    try {
      // A missing plugin class is not an error here: it switches to the generic user-exit import
      // below.
      adapterKey = TransformationHelper.getAdapterKey(Class.forName(adapterPlugin));
    }
    catch (ClassNotFoundException ex) {
      return createUnsupportedStagedTransform(job, transNode, parttree, status, transName);
    }

    //assume its ok
    StagingTransform trans = null;
    try {
      // A null instance gives false before anything is added to the job.
      trans = (StagingTransform) ITMSFactory.getInstance().newInstance(adapterPlugin);
      if (trans == null) {
        return false;
      }
      boolean tableStatus = true;

      System.out.println(RB.messageString("StagedTableTransformImporter.StagedTableStarted.msg.txt", transName));

      trans.setName(transName);
      trans.setTransformRole(TransformationHelper.getTransformRole(adapterKey));
      trans.setPrototype();
      trans.setStepTransformRole(TransformationHelper.getTransformRole(adapterKey));
      if (trans.supportsRawdataAttribute()) {
        trans.setRawData(RB.getString("StagedTableTransformImporter.DefaultRawData.txt"));
      }
      TransformationStep step = trans.getStep();
      // The step gets a "Class" property whose default is the adapter's plugin class name, typed
      // as a string with SQL type 12, the JDBC VARCHAR code.
      Property propClass = (Property) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(),
              null,
              "Property_Object",
              "Property", ITMSFactory.getInstance().getRepository(), null);
      propClass.setName("Class");
      propClass.setPropertyName("Class");
      propClass.setDefaultValue(TransformationHelper.getPluginClassName(adapterKey));
      PropertyType propType = (PropertyType) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(),
              null,
              "String",
              "PropertyType", ITMSFactory.getInstance().getRepository(), null);
      propType.setSQLType(12);
      propClass.setOwningType(propType);
      // Association lists are fetched, changed and set back, the same pattern used for every
      // association in this class.
      AssociationList al = step.getProperties();
      al.add(propClass);
      step.setProperties(al);
      // The transform joins the job and transformList before its tables are built, so a later
      // table failure leaves it in place.
      JobHelper.addTransform(job, trans);
      transformList.add(trans);
      NodeList children = transNode.getChildNodes();

      int transChildrenNodes = children.getLength();
      for (int i = 0; i < transChildrenNodes; i++) {
        Node transChild = children.item(i);
        String nodeName = transChild.getNodeName();
        // Only StagedTable children create tables; other nodes, such as whitespace text, are
        // passed over.
        if (nodeName.equalsIgnoreCase("StagedTable")) {
          StagedTable table = createStagedTable(transChild, parttree);
          if (table == null) {
            // A bad table aborts this transform with false; tables added before it remain
            // attached.
            return false;
          }
          trans.addTargetTable(table);
          // Targets are always added to the job's first activity.
          TransformationActivity transActivity = (TransformationActivity) job.getJobActivities().get(0);
          al = transActivity.getTransformationTargets();
          al.add(table.getTable());
          transActivity.setTransformationTargets(al);
          tableList.add(table);
          if (intermediateUpdate) {
            factory.getStore().updatedMetadataAll();
          }

        } // StagedTable
        // Runs once for every child node, not only for StagedTable elements.
        System.out.println(RB.messageString("StagedTableTransformImporter.StagedTableTransformImported.msg.txt",
                                            transName));
      } // next transChild
      // tableStatus is never changed, so reaching here yields true.
      status = tableStatus;
    } // try
    catch (MdException ex1) {
      ex1.printStackTrace();
      status = false;
    }

    return status;
  }

  /**
   * Fallback for adapters with no plugin class: builds one activity holding a single step with the
   * "SASUserExit" role, a Class property, an empty OPTIONS property set, a classifier map carrying
   * user-written source text and the PFDTEMPLATE prototype, then attaches staged tables as
   * targets.
   */
  private boolean createUnsupportedStagedTransform(Job job, Node transNode, Tree parttree, boolean status, String transName) {
    try {
      MdStore store = factory.getStore();

      ClassifierMap map = null;
      AssociationList activities = job.getJobActivities();
      TransformationActivity activity = (TransformationActivity) MdObjectFactory.createComplexMetadataObject(store,
              null,
              "TransformationActivity_Object",
              "TransformationActivity",
              factory.getRepository(),
              null);
      activity.setName(transName);
      TransformationStep step = (TransformationStep) MdObjectFactory.createComplexMetadataObject(store,
              null,
              "TransformationStep_Object",
              "TransformationStep",
              factory.getRepository(),
              null);
      step.setTransformRole("SASUserExit");
      step.setName(transName);
      AssociationList props = step.getProperties();
      AssociationList activitySteps = activity.getSteps();
      activitySteps.add(step);
      activity.setSteps(activitySteps);

      // Same Class property as the plugin path, but it names the user-exit class instead of an
      // adapter plugin.
      Property propClass = (Property) MdObjectFactory.createComplexMetadataObject(store,
              null,
              "Property_Object",
              "Property",
              factory.getRepository(),
              null);
      propClass.setName("Class");
      propClass.setPropertyName("Class");
      propClass.setDefaultValue("com.ralnoro.wadmin.visuals.SASUserExit");
      PropertyType propType = (PropertyType) MdObjectFactory.createComplexMetadataObject(store,
              null,
              "String",
              "PropertyType",
              factory.getRepository(),
              null);
      propType.setSQLType(12);
      propClass.setOwningType(propType);
      props.add(propClass);
      step.setProperties(props);
      PropertySet set = (PropertySet) MdObjectFactory.createComplexMetadataObject(store, null, "PropertySet_Object",
              "PropertySet", factory.getRepository(), null);
      set.setName("OPTIONS");
      set.setSetRole("OPTIONS");
      set.setOwningObject(step);
      set.setProperties(set.getProperties());
      String classifierMapName = RB.getString("StagedTableTransformImporter.userwrittencode.msg.txt");
      // The classifier map's name comes from the resource bundle, and its role matches the step's
      // Class value.
      map = (ClassifierMap) MdObjectFactory.createComplexMetadataObject(store, null, classifierMapName,
              "ClassifierMap", factory.getRepository(), null);
      map.setTransformRole("com.ralnoro.wadmin.visuals.SASUserExit");
      props = step.getTransformations();
      props.add(map);
      step.setTransformations(props);
      store.updatedMetadataAll();
      // The source text stored in the classifier map is read from the resource bundle, not from
      // the XML.
      String sourceCode = RB.getString("StagedTableTransformImporter.sourcename.msg.txt");
      TextStore text = (TextStore) MdObjectFactory.createComplexMetadataObject(store, null, sourceCode,
              "TextStore", ITMSFactory.getInstance().getRepository(), (String) null);
      text.setStoredText(RB.getString("StagedTableTransformImporter.sourcecode.msg.txt"));
      map.setSourceCode(text);
      Prototype prototype = (Prototype) MdObjectFactory.createComplexMetadataObject(store, null,
              "PFDTEMPLATE",
              "Prototype", ITMSFactory.getInstance().getRepository(), (String) null);
      prototype.setPrototypeProperties(prototype.getPrototypeProperties());
      step.setUsingPrototype(prototype);
      store.updatedMetadataAll();
      // The new activity is appended, so it becomes the job's first activity only if the job had
      // none before.
      activities.add(activity);
      job.setJobActivities(activities);
      if (step == null) {
        return status;
      }
      // Success is recorded once the activity exists; a later table failure still returns false.
      status = true;

      store.updatedMetadataAll();
      System.out.println(RB.messageString("StagedTableTransformImporter.StagedTableStarted.msg.txt",
                                          transName));

      activity.getTransformationTargets();

      NodeList children = transNode.getChildNodes();
      int transChildrenNodes = children.getLength();
      for (int i = 0; i < transChildrenNodes; i++) {
        Node transChild = children.item(i);
        String nodeName = transChild.getNodeName();
        if (nodeName.equalsIgnoreCase("StagedTable")) {
          StagedTable table = createStagedTable(transChild, parttree);
          if (table == null) {
            return false;
          }
          // Targets go to the job's first activity, which is the activity built above only when
          // the job started empty.
          TransformationActivity activ = (TransformationActivity) job.getJobActivities().get(0);
          AssociationList associated = activ.getTransformationTargets();
          associated.add(table.getTable());
          activ.setTransformationTargets(associated);
          // Each table is also made a target of the classifier map, linking the user-written code
          // to its outputs.
          AssociationList children2 = map.getClassifierTargets();
          children2.add(table.getTable());
          map.setClassifierTargets(children2);
          tableList.add(table);


        } // StagedTable
        System.out.println(RB.messageString("StagedTableTransformImporter.StagedTableTransformImported.msg.txt",
                                            transName));
      } // next transChild

    } // try
    catch (MdException ex1) {
      ex1.printStackTrace();
      status = false;
    }
    return status;
  }

  /**
   * Transforms created by the latest import; a HashSet, so it keeps no order.
   */
  private Collection transformList = new HashSet();
  /**
   * Staged tables created by the latest import, exposed through getImportedTables.
   */
  private Collection tableList = new HashSet();


  /**
   * Builds one staged table from a StagedTable element and returns null on any validation or
   * metadata failure. It relies on adapter and adapterKey set by createStagedTransform, and it
   * resets columnList for this table.
   */
  public StagedTable createStagedTable(Node tableNode, Tree parttree) {

    StagedTable table = null;
    NamedNodeMap attrs = tableNode.getAttributes();
    columnList.clear();
    String tableName = getStringAttribute(attrs, "name");
    // A non-empty outputSASTableName overrides the name derived from the display name below.
    String staticTableName = getStringAttribute(attrs, "outputSASTableName");

    String tableType = getStringAttribute(attrs, "tableType");
    String externalName = getStringAttribute(attrs, "externalname");
    String description = getStringAttribute(attrs, "description");

    if (tableType == null) {
      System.out.println(RB.getString("StagedTableTransformImporter.TableTypeNotFound.msg.txt"));
      return null;
    }
    // Only INTERVAL and EVENT are accepted, compared case-sensitively; "interval" is rejected.
    if (tableType.equals("INTERVAL") ||
            tableType.equals("EVENT")) {
      ; // valid, ignore
    }
    else {
      System.out.println(RB.messageString("StagedTableTransformImporter.TableTypeInvalid.msg.txt",
                                          tableType)
              );
      return null;
    }


    if (externalName == null
            ) {
      System.out.println(RB.messageString(
              "StagedTableTransformImporter.ExternalNameNotFound.msg.txt"
              , tableName)
              );
      return null;
    }

    try {
      if (table == null) {
        table = (StagedTable) ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.StagedTable");
      }
      if (table == null) {
        System.out.println(RB.messageString("StagedTableTransformImporter.StagedTableNotCreated.msg.txt",
                                            tableName)
                );
        return table;//returns null
      } // if table==null

      // see if theres a template xml for this table
      templateXML = ITMSUtil.getTemplateTableXMLByNameAndAdapterKey(tableName, adapterKey);
      // Prototype, predecessor tables and external names are set only when a template matches;
      // without one, externalname is checked above but never stored.
      if (templateXML != null) {
        TemplateTable xmlTemplate = templateXML.getTemplateTable();
        Prototype proto = (Prototype) templateXML.getPersisted();
        table.setUsingPrototype(proto);
        String preds = xmlTemplate.getPredecessorTables();
        // A template without predecessors stores an empty string rather than null.
        if (preds == null) {
          preds = "";
        }
        table.setPredecessorTables(preds);
        // for NTSMF and PATROL, a MULTI external name is replaced by the template's external names
        if (adapter.trim().equalsIgnoreCase("NTSMF") ||
                adapter.trim().equalsIgnoreCase("PATROL")) {
          if (externalName.trim().equalsIgnoreCase("MULTI")) {
            externalName = xmlTemplate.getExternalNames();
            table.setExternalNames(externalName);
          }
          else {
            table.setExternalNames(externalName);
          }
        }
        else {
          table.setExternalNames(externalName);
        }
        // Disposes the template here, but the templateXML field still refers to it while
        // addColumns runs.
        templateXML.disposeTemplate();
      }


      // everything was okay pull child nodes from the staged table element
      System.out.println(RB.messageString("StagedTableTransformImporter.StagedTableStarted.msg.txt",
                                          tableName));
      table.setName(tableName);
      if (staticTableName != null &&
          (staticTableName.length() > 0)) {
        table.setSASTableName(staticTableName);
        table.setTableName(staticTableName);
      }
      else {
        // With no SAS name given, spaces are removed from the display name; for example "Disk
        // Usage" becomes "DiskUsage".
        table.setSASTableName(tableName.replaceAll(" ", ""));
        table.setTableName(tableName.replaceAll(" ", ""));
      }
      // The table joins the tree before its type, description and columns are set, so a later
      // failure leaves it as a tree member.
      addStagedtoSubtree(table, parttree);
      table.setType(tableType);
      // The compression flag is set to 1 for every staged table.
      table.setIsCompressed(1);//always set this
      if (description == null) description = "";
      table.setDesc(description);
      //do other attributes
      int valSpecNodes = 0;
      NodeList children = tableNode.getChildNodes();
      int tableNodeChildren = children.getLength();

      for (int i = 0; i < tableNodeChildren; i++) {
        Node child = children.item(i);
        String nodeName = child.getNodeName();

        // Columns are read only from StagedColumnList and ComputedColumnList elements nested
        // inside a ColumnList element.
        if (nodeName.equalsIgnoreCase("ColumnList")) {
          NodeList subChildren = child.getChildNodes();
          int subChildCount = subChildren.getLength();

          for (int j = 0; j < subChildCount; j++) {

            Node subChild = subChildren.item(j);
            nodeName = subChild.getNodeName();

            if (nodeName.equalsIgnoreCase("StagedColumnList")) {
              boolean addStatus = addColumns(subChild, table);

              if (!addStatus) {
                table = null;
                return table;
              }
            }
            if (nodeName.equalsIgnoreCase("ComputedColumnList")) {
              // The returned collection replaces columnList; if it comes back empty, the whole
              // table is rejected with null.
              columnList = addComputedColumns(subChild, table, null, columnList);
              if (columnList.size() < 1) {
                table = null;
                return table;
              }
            }
          }
        }
      }

    } // try
    catch (MdException ex1) {
      ex1.printStackTrace();
      table = null;
    }

    return table;
  }

  /**
   * Creates an ITMSColumn for each StagedColumn child, sets its standard attributes and default
   * length, swaps in template external names for NTSMF MULTI columns, then records the name and
   * adds the column to the table. A column whose instance cannot be created is skipped.
   */
  public boolean addColumns(Node columnNode, StagedTable table) {

    NodeList columns = columnNode.getChildNodes();
    int numCols = columns.getLength();

    for (int i = 0; i < numCols; i++) {

      Node col = columns.item(i);
      String nodeName = col.getNodeName();

      if (nodeName.equalsIgnoreCase("StagedColumn")) {

        NamedNodeMap colAttrs = col.getAttributes();
        ITMSColumn newColumn = null;
        try {
          newColumn = (ITMSColumn) ITMSFactory.getInstance().newInstance("com.ralnoro.solutions.itms.omil.ITMSColumn");
        } catch (MdException e) {
          e.printStackTrace();
        }

        if (newColumn != null) {
          setStandardColAttrs(colAttrs, newColumn, null);

          // if colLength not present, set the default based on the columnType
          String colLength = getStringAttribute(colAttrs, "outputColumnLength");
          // Default lengths apply only when outputColumnLength is absent: CHARACTER gets 200 and
          // any other type gets 8; with no type, only a message is printed and no length is set.
          if (colLength == null) {
            String type = getStringAttribute(colAttrs, "outputColumnType");
            if (type == null) {
              System.out.println(RB.getString("StagedTableTransformImporter.AttributeNotFound.msg.txt"));
            }
            else if (type.equalsIgnoreCase("CHARACTER")) {
              newColumn.setSASColumnLength(200);
            }
            else {
              newColumn.setSASColumnLength(8);
            }

          }
          try {
            String newName = newColumn.getName();
            // Only NTSMF is checked here, not PATROL; a MULTI column takes the external names of
            // the template column with the same name.
            if (adapter.trim().equalsIgnoreCase("NTSMF")) {
              String exts = newColumn.getExternalNames();
              if (exts.trim().equalsIgnoreCase("MULTI")) {
                exts = templateXML.getTemplateTable().getITMSColumnByName(newName).getExternalNames();
                newColumn.setExternalNames(exts);
              }
            }
            // The name is recorded before addColumn, so it stays in columnList even if addColumn
            // throws.
            columnList.add(newName);
            table.addColumn(newColumn);
          } catch (MdException e) {
            e.printStackTrace();
          }
          
          // nodeName is always "StagedColumn" at this point.
          System.out.println(RB.messageString("AggregationTransformImporter.CreateColumn.msg.txt", nodeName, newColumn.getName()));
        }
      } // StagedColumn
    }
    return true;
  }

  /**
   * Appends the table's underlying table object to the tree's member list.
   */
  private void addStagedtoSubtree(StagedTable table, Tree parttree) throws MdException {
    AssociationList agglist = parttree.getMembers();
    agglist.add(table.getTable());
    parttree.setMembers(agglist);
  }

  /**
   * Names of columns added to the table being built; reset by each createStagedTable and passed
   * through addComputedColumns.
   */
  private Collection columnList = new HashSet();

  /**
   * Returns the field itself, so the next importStagingTransform call clears what a caller holds.
   */
  public Collection getImportedTables() {
    return tableList;
  }
}
