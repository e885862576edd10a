/*
 * Receives CORBA requests for the agreement interface through the Dynamic Skeleton Interface and
 * forwards each one to a method that this class leaves for a subclass to implement. invoke looks
 * up the incoming operation name in a static table that maps 153 names to the indexes 0 through
 * 152. A switch on that index then declares the expected in-parameters, has the ServerRequest fill
 * them, calls the matching method and packs any return value into an Any as the reply. The table
 * is filled once when the class loads and is only read after that, so all instances share it.
 * Strings, doubles, object references and octet sequences are the only value kinds marshalled
 * here.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;


/**
 * Declared abstract because none of the AGREEMENTInterface operations it dispatches to has a body
 * here; a concrete subclass supplies them, and the ORB calls this class's invoke for each request
 * addressed to the servant.
 */
public abstract class _AGREEMENTInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.agreement.AGREEMENTInterface
{

  /**
   * Does no setup of its own. The servant still has to be connected to an ORB before a request
   * arrives, because invoke creates every NVList and Any through _orb(), which reaches the ORB
   * through the object's delegate.
   */
  public _AGREEMENTInterfaceImplBase ()
  {
    super();
  }

  /**
   * Repository ids this servant reports. It holds exactly one entry, the id returned by
   * AGREEMENTInterfaceHelper, so the servant claims no other interface.
   */
  private static final java.lang.String _type_ids[] = {
    AGREEMENTInterfaceHelper.id ()
  };

  /**
   * Returns the static array itself, not a copy, so callers must treat it as read-only; a write
   * into it would change the ids reported by every instance of this class.
   */
  public java.lang.String[] _ids ()
  {
    return _type_ids;
  }

  /**
   * Maps each operation name, exactly as it arrives in the request, to the case number used by
   * invoke's switch. Keys are matched exactly and case-sensitively, so "Rollup" and "rollup" would
   * count as different operations. Because it is a raw Hashtable, values come back as Object and
   * invoke casts them to Integer.
   */
  private static java.util.Hashtable methodTable = new java.util.Hashtable ();
  /**
   * Runs once when the class is initialised, before any instance can take a request. Each number
   * has to be unique and has to equal a case label in invoke. Renumbering an entry without
   * renumbering its case would send that name to a different method.
   */
  static
  {
    // Names with the _get_ and _set_ prefixes are the standard CORBA operation names for reading
    // and writing an IDL attribute. Each attribute takes a consecutive even and odd pair, for
    // example 0 to read ROLLUP_THIS_NODE and 1 to write it.
    methodTable.put ("_get_ROLLUP_THIS_NODE", new java.lang.Integer (0));
    methodTable.put ("_set_ROLLUP_THIS_NODE", new java.lang.Integer (1));
    methodTable.put ("_get_CHANGED_START_OF_WEEK", new java.lang.Integer (2));
    methodTable.put ("_set_CHANGED_START_OF_WEEK", new java.lang.Integer (3));
    methodTable.put ("_get_CHANGED_TABLE_LABEL", new java.lang.Integer (4));
    methodTable.put ("_set_CHANGED_TABLE_LABEL", new java.lang.Integer (5));
    methodTable.put ("_get_CHANGED_SCORE_CALCULATION", new java.lang.Integer (6));
    methodTable.put ("_set_CHANGED_SCORE_CALCULATION", new java.lang.Integer (7));
    methodTable.put ("_get_CHANGED_TARGET_CALCULATION", new java.lang.Integer (8));
    methodTable.put ("_set_CHANGED_TARGET_CALCULATION", new java.lang.Integer (9));
    methodTable.put ("_get_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer (10));
    methodTable.put ("_set_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer (11));
    methodTable.put ("_get_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer (12));
    methodTable.put ("_set_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer (13));
    methodTable.put ("_get_CHANGED_CUSTOM_CODE", new java.lang.Integer (14));
    methodTable.put ("_set_CHANGED_CUSTOM_CODE", new java.lang.Integer (15));
    methodTable.put ("_get_CHANGED_CALCULATION_METHOD", new java.lang.Integer (16));
    methodTable.put ("_set_CHANGED_CALCULATION_METHOD", new java.lang.Integer (17));
    methodTable.put ("_get_CHANGED_NODE_NAME", new java.lang.Integer (18));
    methodTable.put ("_set_CHANGED_NODE_NAME", new java.lang.Integer (19));
    // From this entry on the names are ordinary operations rather than attribute accessors. They
    // continue the same sequence, starting at 20.
    methodTable.put ("saveValues", new java.lang.Integer (20));
    methodTable.put ("getIsInCatalog", new java.lang.Integer (21));
    methodTable.put ("getShowContact", new java.lang.Integer (22));
    methodTable.put ("setShowContact", new java.lang.Integer (23));
    methodTable.put ("getContact", new java.lang.Integer (24));
    methodTable.put ("setContact", new java.lang.Integer (25));
    methodTable.put ("removeContact", new java.lang.Integer (26));
    methodTable.put ("getServices", new java.lang.Integer (27));
    methodTable.put ("addService", new java.lang.Integer (28));
    methodTable.put ("removeService", new java.lang.Integer (29));
    methodTable.put ("getComponents", new java.lang.Integer (30));
    methodTable.put ("getChildren", new java.lang.Integer (31));
    methodTable.put ("addComponent", new java.lang.Integer (32));
    methodTable.put ("removeComponent", new java.lang.Integer (33));
    methodTable.put ("putInContract", new java.lang.Integer (34));
    methodTable.put ("duplicateCatalogObject", new java.lang.Integer (35));
    methodTable.put ("duplicateToContractDomain", new java.lang.Integer (36));
    methodTable.put ("delete", new java.lang.Integer (37));
    methodTable.put ("createPDBTable", new java.lang.Integer (38));
    methodTable.put ("registerSynchAction", new java.lang.Integer (39));
    methodTable.put ("registerSynchActionPerObjective", new java.lang.Integer (40));
    methodTable.put ("getNodeType", new java.lang.Integer (41));
    methodTable.put ("getOutageCode", new java.lang.Integer (42));
    methodTable.put ("getTableName", new java.lang.Integer (43));
    methodTable.put ("setTableName", new java.lang.Integer (44));
    methodTable.put ("getEarliestDataDatetime", new java.lang.Integer (45));
    methodTable.put ("setEarliestDataDatetime", new java.lang.Integer (46));
    methodTable.put ("getLatestDataDatetime", new java.lang.Integer (47));
    // For the recurrence pattern and the day-of-week and day-of-month entries the setter is listed
    // before the getter. The order of entries has no effect on dispatch; only the number paired
    // with each name does.
    methodTable.put ("setLatestDataDatetime", new java.lang.Integer (48));
    methodTable.put ("getEffectiveDate", new java.lang.Integer (49));
    methodTable.put ("setEffectiveDate", new java.lang.Integer (50));
    methodTable.put ("getExpirationDate", new java.lang.Integer (51));
    methodTable.put ("setExpirationDate", new java.lang.Integer (52));
    methodTable.put ("getExternalFlag", new java.lang.Integer (53));
    methodTable.put ("setExternalFlag", new java.lang.Integer (54));
    methodTable.put ("getAvailSLOId", new java.lang.Integer (55));
    methodTable.put ("setAvailSLOId", new java.lang.Integer (56));
    methodTable.put ("getCompSLOId", new java.lang.Integer (57));
    methodTable.put ("setCompSLOId", new java.lang.Integer (58));
    methodTable.put ("getRespSLOId", new java.lang.Integer (59));
    methodTable.put ("setRespSLOId", new java.lang.Integer (60));
    methodTable.put ("getThruSLOId", new java.lang.Integer (61));
    methodTable.put ("setThruSLOId", new java.lang.Integer (62));
    methodTable.put ("getVersion", new java.lang.Integer (63));
    methodTable.put ("setVersion", new java.lang.Integer (64));
    methodTable.put ("getBeginTime", new java.lang.Integer (65));
    methodTable.put ("setBeginTime", new java.lang.Integer (66));
    methodTable.put ("getEndTime", new java.lang.Integer (67));
    methodTable.put ("setEndTime", new java.lang.Integer (68));
    methodTable.put ("getBeginDate", new java.lang.Integer (69));
    methodTable.put ("setBeginDate", new java.lang.Integer (70));
    methodTable.put ("getEndDate", new java.lang.Integer (71));
    methodTable.put ("setEndDate", new java.lang.Integer (72));
    methodTable.put ("setRecurrencePattern", new java.lang.Integer (73));
    methodTable.put ("getRecurrencePattern", new java.lang.Integer (74));
    methodTable.put ("setDayOfWeek", new java.lang.Integer (75));
    methodTable.put ("getDayOfWeek", new java.lang.Integer (76));
    methodTable.put ("setDayOfMonth", new java.lang.Integer (77));
    methodTable.put ("getDayOfMonth", new java.lang.Integer (78));
    methodTable.put ("setWeekInMonth", new java.lang.Integer (79));
    methodTable.put ("getWeekInMonth", new java.lang.Integer (80));
    methodTable.put ("setLastDayOfMonth", new java.lang.Integer (81));
    methodTable.put ("getLastDayOfMonth", new java.lang.Integer (82));
    // The seven weekday pairs from 83 through 96 and the four objective pairs from 97 through 104
    // each follow the getter-then-setter numbering, so every getter in those ranges has an odd
    // index and its setter the next even one.
    methodTable.put ("getSunday", new java.lang.Integer (83));
    methodTable.put ("setSunday", new java.lang.Integer (84));
    methodTable.put ("getMonday", new java.lang.Integer (85));
    methodTable.put ("setMonday", new java.lang.Integer (86));
    methodTable.put ("getTuesday", new java.lang.Integer (87));
    methodTable.put ("setTuesday", new java.lang.Integer (88));
    methodTable.put ("getWednesday", new java.lang.Integer (89));
    methodTable.put ("setWednesday", new java.lang.Integer (90));
    methodTable.put ("getThursday", new java.lang.Integer (91));
    methodTable.put ("setThursday", new java.lang.Integer (92));
    methodTable.put ("getFriday", new java.lang.Integer (93));
    methodTable.put ("setFriday", new java.lang.Integer (94));
    methodTable.put ("getSaturday", new java.lang.Integer (95));
    methodTable.put ("setSaturday", new java.lang.Integer (96));
    methodTable.put ("getAvailabilityObjective", new java.lang.Integer (97));
    methodTable.put ("setAvailabilityObjective", new java.lang.Integer (98));
    methodTable.put ("getThroughputObjective", new java.lang.Integer (99));
    methodTable.put ("setThroughputObjective", new java.lang.Integer (100));
    methodTable.put ("getCompositeObjective", new java.lang.Integer (101));
    methodTable.put ("setCompositeObjective", new java.lang.Integer (102));
    methodTable.put ("getResponseTimeObjective", new java.lang.Integer (103));
    methodTable.put ("setResponseTimeObjective", new java.lang.Integer (104));
    methodTable.put ("getOutages", new java.lang.Integer (105));
    methodTable.put ("addOutage", new java.lang.Integer (106));
    methodTable.put ("removeOutage", new java.lang.Integer (107));
    methodTable.put ("clearOutages", new java.lang.Integer (108));
    methodTable.put ("duplicate", new java.lang.Integer (109));
    methodTable.put ("validate", new java.lang.Integer (110));
    methodTable.put ("generatePDBFormulas", new java.lang.Integer (111));
    methodTable.put ("purgeDataStats", new java.lang.Integer (112));
    methodTable.put ("purgePDBTable", new java.lang.Integer (113));
    methodTable.put ("prepareNodeForRefresh", new java.lang.Integer (114));
    methodTable.put ("updatePDBTableLabel", new java.lang.Integer (115));
    methodTable.put ("generateOutageCode", new java.lang.Integer (116));
    methodTable.put ("includeRollupCommonPart3", new java.lang.Integer (117));
    methodTable.put ("Rollup", new java.lang.Integer (118));
    methodTable.put ("getSynchAction", new java.lang.Integer (119));
    methodTable.put ("clearSynchAction", new java.lang.Integer (120));
    methodTable.put ("synch", new java.lang.Integer (121));
    methodTable.put ("getName", new java.lang.Integer (122));
    methodTable.put ("setName", new java.lang.Integer (123));
    methodTable.put ("getNotes", new java.lang.Integer (124));
    methodTable.put ("setNotes", new java.lang.Integer (125));
    methodTable.put ("submitLogEntry", new java.lang.Integer (126));
    // The highest index is 152, which matches the last case in invoke. A new operation would take
    // 153 and would need its own case with that label.
    methodTable.put ("list", new java.lang.Integer (127));
    methodTable.put ("getURLs", new java.lang.Integer (128));
    methodTable.put ("addURL", new java.lang.Integer (129));
    methodTable.put ("removeURL", new java.lang.Integer (130));
    methodTable.put ("clearURLs", new java.lang.Integer (131));
    methodTable.put ("load", new java.lang.Integer (132));
    methodTable.put ("loadKeepOpen", new java.lang.Integer (133));
    methodTable.put ("getParent", new java.lang.Integer (134));
    methodTable.put ("addParent", new java.lang.Integer (135));
    methodTable.put ("removeParent", new java.lang.Integer (136));
    methodTable.put ("getID", new java.lang.Integer (137));
    methodTable.put ("refresh", new java.lang.Integer (138));
    methodTable.put ("refreshParents", new java.lang.Integer (139));
    methodTable.put ("getModuser", new java.lang.Integer (140));
    methodTable.put ("saveWithAuditLogFlag", new java.lang.Integer (141));
    methodTable.put ("save", new java.lang.Integer (142));
    methodTable.put ("forceSave", new java.lang.Integer (143));
    methodTable.put ("getDeleteFlag", new java.lang.Integer (144));
    methodTable.put ("getCreated", new java.lang.Integer (145));
    methodTable.put ("getModified", new java.lang.Integer (146));
    methodTable.put ("getDeleted", new java.lang.Integer (147));
    methodTable.put ("getSasSupplied", new java.lang.Integer (148));
    methodTable.put ("setSasSupplied", new java.lang.Integer (149));
    methodTable.put ("getUpdateCount", new java.lang.Integer (150));
    methodTable.put ("getMasterId", new java.lang.Integer (151));
    methodTable.put ("setMasterId", new java.lang.Integer (152));
  }

  /**
   * Entry point the ORB calls for each request on this servant. It resolves the operation name to
   * an index, and the chosen case then follows one fixed order: build an NVList, add one typed Any
   * per in-parameter, call arguments once so the ORB fills those Anys from the request, extract
   * the values, call the method, and for non-void operations wrap the result in a new Any given to
   * set_result. Void operations return without setting a result.
   */
  public void invoke (org.omg.CORBA.ServerRequest $orbix)
  {
    // Hashtable.get returns null for a name that is not in the table, for example a misspelt
    // operation or one belonging to another interface.
    java.lang.Integer $method = (java.lang.Integer) methodTable.get ($orbix.operation ());
    // An unknown operation goes back to the client as the standard BAD_OPERATION system exception
    // carrying the operation name, before any argument is read.
    if ($method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($orbix.operation ());
    // Every index the table can yield, 0 through 152, has a case below. Each case ends in break,
    // so one request leads to exactly one method call.
    switch ($method.intValue ())
    {
       // Reads the ROLLUP_THIS_NODE attribute: the request carries no in-parameters and the reply
       // carries one string.
       case 0:
       {
          // The size passed to create_list is only a starting hint; this list stays empty because
          // the operation takes no arguments.
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          // arguments is still called with the empty list, so the request's parameter list is
          // consumed before set_result is used.
          $orbix.arguments ($params);
          String $result = ROLLUP_THIS_NODE ();
          // A fresh Any from the ORB carries the reply; insert_string sets both its TypeCode and
          // its value.
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          // set_result hands the Any to the ORB as the operation's return value.
          $orbix.set_result ($any);
          break;
       }

       // Writes the ROLLUP_THIS_NODE attribute: one string in-parameter and no result, so
       // set_result is not called.
       case 1:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          // The Any's TypeCode has to be set before arguments is called, because it tells the ORB
          // to read the incoming value as a string.
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          // ARG_IN marks the value as input only. The ORB fills the Anys in the order they were
          // added to the list, so that order has to match the operation's parameter order.
          $params.add_value ("ROLLUP_THIS_NODE", $rltInternal, org.omg.CORBA.ARG_IN.value);
          // Only after this call does $rltInternal hold the client's value, so the extraction
          // below must stay after it.
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          // The one-argument overload of ROLLUP_THIS_NODE is the setter; case 0 calls the
          // no-argument overload to read.
          ROLLUP_THIS_NODE (par1);
          break;
       }

       // Reads CHANGED_START_OF_WEEK (index 2) and returns its string value, with the same steps
       // as case 0.
       case 2:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_START_OF_WEEK ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_START_OF_WEEK (index 3). The single string argument goes to the
       // one-argument overload, and the reply has no result value.
       case 3:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_START_OF_WEEK", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_START_OF_WEEK (par1);
          break;
       }

       // Reads CHANGED_TABLE_LABEL and returns it in a string Any.
       case 4:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_TABLE_LABEL ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_TABLE_LABEL from one string in-parameter; the operation is void, so the
       // reply only signals completion.
       case 5:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_TABLE_LABEL", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_TABLE_LABEL (par1);
          break;
       }

       // Reads CHANGED_SCORE_CALCULATION; indexes 6 and 7 form its getter and setter pair.
       case 6:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_SCORE_CALCULATION ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_SCORE_CALCULATION from the string taken out of the request; no result is
       // set.
       case 7:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_SCORE_CALCULATION", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_SCORE_CALCULATION (par1);
          break;
       }

       // Reads CHANGED_TARGET_CALCULATION, index 8, and returns its string.
       case 8:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_TARGET_CALCULATION ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_TARGET_CALCULATION, index 9, from one string argument.
       case 9:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_TARGET_CALCULATION", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_TARGET_CALCULATION (par1);
          break;
       }

       // Reads CHANGED_COMPOSITE_CALCULATION; the string the method returns becomes the reply
       // value.
       case 10:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_COMPOSITE_CALCULATION ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_COMPOSITE_CALCULATION; the value is declared as a string before arguments
       // is called and extracted after it.
       case 11:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_COMPOSITE_CALCULATION", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_COMPOSITE_CALCULATION (par1);
          break;
       }

       // Reads CHANGED_OUTAGES_POST_FACTO and returns its string.
       case 12:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_OUTAGES_POST_FACTO ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_OUTAGES_POST_FACTO from one string in-parameter.
       case 13:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_OUTAGES_POST_FACTO", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_OUTAGES_POST_FACTO (par1);
          break;
       }

       // Reads CHANGED_CUSTOM_CODE, index 14, and returns it as a string.
       case 14:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_CUSTOM_CODE ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_CUSTOM_CODE, index 15; void, so set_result is skipped.
       case 15:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_CUSTOM_CODE", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_CUSTOM_CODE (par1);
          break;
       }

       // Reads CHANGED_CALCULATION_METHOD and returns its string.
       case 16:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_CALCULATION_METHOD ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_CALCULATION_METHOD from the single string argument.
       case 17:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_CALCULATION_METHOD", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_CALCULATION_METHOD (par1);
          break;
       }

       // Reads CHANGED_NODE_NAME, the last attribute getter in the table at index 18.
       case 18:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = CHANGED_NODE_NAME ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // Writes CHANGED_NODE_NAME at index 19, the last of the attribute accessor pairs;
       // everything after it is an ordinary operation.
       case 19:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("CHANGED_NODE_NAME", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          CHANGED_NODE_NAME (par1);
          break;
       }

       // saveValues takes one double named dsid and returns a double, so both sides of the call
       // are marshalled with the double TypeCode.
       case 20:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          // With tk_double the client must send a CORBA double; an id such as 42 therefore arrives
          // as 42.0.
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("dsid", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          double $result = saveValues (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          // insert_double writes the returned number together with the double TypeCode into the
          // reply Any.
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getIsInCatalog takes nothing and returns a string.
       case 21:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getIsInCatalog ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getShowContact takes nothing and returns its value as a string.
       case 22:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getShowContact ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setShowContact takes one string, inshowContact, and returns nothing.
       case 23:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inshowContact", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setShowContact (par1);
          break;
       }

       // getContact returns a byte array, which travels to the client as an octet sequence.
       case 24:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getContact ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          // OctetSeqHelper.insert sets the Any's TypeCode to the octet-sequence type and writes
          // the bytes, so a 3-byte array reaches the client as a sequence of length 3.
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // setContact takes an object reference and returns a double.
       case 25:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          // tk_objref types the incoming value as a generic object reference; extract_Object hands
          // it on as org.omg.CORBA.Object without narrowing it to any specific interface.
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inContact", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = setContact (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // removeContact takes no arguments and returns a double.
       case 26:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = removeContact ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getServices returns its byte array as an octet sequence.
       case 27:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getServices ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // addService takes one object reference, inService, and returns a double.
       case 28:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inService", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = addService (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // removeService has the same signature as addService, one object reference in and a double
       // out, under a different operation name and index.
       case 29:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inService", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = removeService (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getComponents returns an octet sequence built from the byte array the method produces.
       case 30:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getComponents ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // getChildren takes nothing and returns an octet sequence.
       case 31:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getChildren ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // addComponent passes one object reference and sends back the double result.
       case 32:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inComponent", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = addComponent (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // removeComponent mirrors addComponent: object reference in, double out.
       case 33:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inComponent", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = removeComponent (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // putInContract takes no arguments and returns nothing; the empty list is still passed to
       // arguments before the call.
       case 34:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          putInContract ();
          break;
       }

       // duplicateCatalogObject takes a double named forContract and returns an octet sequence, so
       // the input and output are marshalled with different helpers.
       case 35:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("forContract", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          byte[] $result = duplicateCatalogObject (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // duplicateToContractDomain takes no arguments and returns an octet sequence.
       case 36:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = duplicateToContractDomain ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // delete takes nothing and returns a double.
       case 37:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = delete ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // createPDBTable takes nothing and returns a double.
       case 38:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = createPDBTable ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // registerSynchAction takes one string, inAction, and has no result.
       case 39:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inAction", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          registerSynchAction (par1);
          break;
       }

       // registerSynchActionPerObjective takes two strings, so it builds two typed Anys before a
       // single arguments call.
       case 40:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inAction", $rltInternal, org.omg.CORBA.ARG_IN.value);
          // The second Any is added after the first, so the ORB fills it from the second
          // parameter, inObjectiveType; swapping the two add_value calls would swap the strings
          // passed to the method.
          org.omg.CORBA.Any $rltInternal2 = _orb ().create_any ();
          $rltInternal2.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inObjectiveType", $rltInternal2, org.omg.CORBA.ARG_IN.value);
          // One arguments call fills both Anys at once; it must come after both add_value calls
          // and before either extraction.
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          java.lang.String par2 = $rltInternal2.extract_string ();
          registerSynchActionPerObjective (par1, par2);
          break;
       }

       // getNodeType takes nothing and returns a string.
       case 41:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getNodeType ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getOutageCode returns a string and takes no arguments.
       case 42:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getOutageCode ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getTableName returns a string.
       case 43:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getTableName ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setTableName takes one string, intableName, and returns nothing.
       case 44:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("intableName", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setTableName (par1);
          break;
       }

       // getEarliestDataDatetime returns its value as a string, not as a date type; any parsing is
       // left to the client.
       case 45:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getEarliestDataDatetime ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setEarliestDataDatetime takes the value as a string and has no result.
       case 46:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inEarliestDataDatetime", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setEarliestDataDatetime (par1);
          break;
       }

       // getLatestDataDatetime returns a string, in the same form as the earliest-datetime getter.
       case 47:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getLatestDataDatetime ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setLatestDataDatetime takes one string and returns nothing.
       case 48:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inLatestDataDatetime", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setLatestDataDatetime (par1);
          break;
       }

       // getEffectiveDate returns a string.
       case 49:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getEffectiveDate ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setEffectiveDate takes one string, ineffectiveDate; void.
       case 50:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("ineffectiveDate", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setEffectiveDate (par1);
          break;
       }

       // getExpirationDate returns a string.
       case 51:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getExpirationDate ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setExpirationDate takes one string and sets no result.
       case 52:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inexpirationDate", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setExpirationDate (par1);
          break;
       }

       // getExternalFlag returns the flag as a string rather than a boolean.
       case 53:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getExternalFlag ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setExternalFlag takes the flag as a string.
       case 54:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inexternalFlag", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setExternalFlag (par1);
          break;
       }

       // getAvailSLOId returns a double; the ids in cases 55 through 62 all cross the wire as
       // doubles.
       case 55:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getAvailSLOId ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setAvailSLOId takes one double and returns nothing.
       case 56:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("inavailSLOId", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setAvailSLOId (par1);
          break;
       }

       // getCompSLOId returns a double.
       case 57:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getCompSLOId ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setCompSLOId takes one double, incompSLOId.
       case 58:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("incompSLOId", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setCompSLOId (par1);
          break;
       }

       // getRespSLOId returns a double.
       case 59:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getRespSLOId ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setRespSLOId takes one double and sets no result.
       case 60:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("inrespSLOId", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setRespSLOId (par1);
          break;
       }

       // getThruSLOId returns a double.
       case 61:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getThruSLOId ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setThruSLOId takes one double; it is the last of the four id setters.
       case 62:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("inthruSLOId", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setThruSLOId (par1);
          break;
       }

       // getVersion returns a string.
       case 63:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getVersion ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setVersion takes one string, inversion.
       case 64:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inversion", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setVersion (par1);
          break;
       }

       // getBeginTime returns a string.
       case 65:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getBeginTime ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setBeginTime takes one string and returns nothing.
       case 66:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inbeginTime", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setBeginTime (par1);
          break;
       }

       // getEndTime returns a string.
       case 67:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getEndTime ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setEndTime takes one string.
       case 68:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inendTime", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setEndTime (par1);
          break;
       }

       // getBeginDate returns a string.
       case 69:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getBeginDate ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setBeginDate takes one string, inbeginDate.
       case 70:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inbeginDate", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setBeginDate (par1);
          break;
       }

       // getEndDate returns a string.
       case 71:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getEndDate ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setEndDate takes one string and has no result.
       case 72:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inendDate", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setEndDate (par1);
          break;
       }

       // setRecurrencePattern sits at index 73, before its getter; it takes one string and returns
       // nothing.
       case 73:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inRecurrencePattern", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setRecurrencePattern (par1);
          break;
       }

       // getRecurrencePattern, index 74, returns a string.
       case 74:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getRecurrencePattern ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setDayOfWeek takes a string, unlike the day-of-month and week-in-month setters below,
       // which take doubles.
       case 75:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inDayOfWeek", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setDayOfWeek (par1);
          break;
       }

       // getDayOfWeek returns a string.
       case 76:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getDayOfWeek ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setDayOfMonth takes a double, so a day such as 15 arrives as 15.0.
       case 77:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("inDayOfMonth", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setDayOfMonth (par1);
          break;
       }

       // getDayOfMonth returns a double.
       case 78:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getDayOfMonth ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setWeekInMonth takes one double, inWeekInMonth.
       case 79:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("inWeekInMonth", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setWeekInMonth (par1);
          break;
       }

       // getWeekInMonth returns a double.
       case 80:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getWeekInMonth ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setLastDayOfMonth takes a string, not a double like the two settings before it.
       case 81:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inLastDayOfMonth", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setLastDayOfMonth (par1);
          break;
       }

       // getLastDayOfMonth returns a string.
       case 82:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getLastDayOfMonth ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getSunday returns a string; the seven weekday getters from here to index 95 share this
       // shape.
       case 83:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getSunday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setSunday takes one string and returns nothing.
       case 84:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inSunday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setSunday (par1);
          break;
       }

       // getMonday returns a string.
       case 85:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getMonday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setMonday takes one string.
       case 86:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inMonday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setMonday (par1);
          break;
       }

       // getTuesday returns a string.
       case 87:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getTuesday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setTuesday takes one string.
       case 88:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inTuesday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setTuesday (par1);
          break;
       }

       // getWednesday returns a string.
       case 89:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getWednesday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setWednesday takes one string.
       case 90:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inWednesday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setWednesday (par1);
          break;
       }

       // getThursday returns a string.
       case 91:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getThursday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setThursday takes one string.
       case 92:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inThursday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setThursday (par1);
          break;
       }

       // getFriday returns a string.
       case 93:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getFriday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setFriday takes one string.
       case 94:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inFriday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setFriday (par1);
          break;
       }

       // getSaturday returns a string.
       case 95:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getSaturday ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setSaturday takes one string; this ends the weekday pairs at index 96.
       case 96:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inSaturday", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setSaturday (par1);
          break;
       }

       // getAvailabilityObjective returns an octet sequence rather than an object reference, even
       // though the matching setter takes an object reference.
       case 97:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getAvailabilityObjective ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // setAvailabilityObjective takes one object reference, inObjective, and returns a double.
       case 98:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inObjective", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = setAvailabilityObjective (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getThroughputObjective returns an octet sequence.
       case 99:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getThroughputObjective ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // setThroughputObjective takes an object reference and returns a double.
       case 100:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inObjective", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = setThroughputObjective (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getCompositeObjective returns an octet sequence.
       case 101:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getCompositeObjective ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // setCompositeObjective takes an object reference and returns a double.
       case 102:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inObjective", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = setCompositeObjective (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getResponseTimeObjective returns an octet sequence.
       case 103:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getResponseTimeObjective ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // setResponseTimeObjective takes an object reference and returns a double; it closes the
       // four objective pairs at index 104.
       case 104:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inObjective", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = setResponseTimeObjective (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getOutages returns an octet sequence.
       case 105:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getOutages ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // addOutage takes one object reference, inOutage, and returns a double.
       case 106:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inOutage", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = addOutage (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // removeOutage has the same signature as addOutage.
       case 107:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inOutage", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = removeOutage (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // clearOutages takes no arguments and returns a double.
       case 108:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = clearOutages ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // duplicate takes no arguments and returns an octet sequence.
       case 109:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = duplicate ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // validate takes one object reference named inLog and returns a double; several operations
       // below take an inLog reference typed the same way.
       case 110:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = validate (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // generatePDBFormulas takes nothing and returns a double.
       case 111:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = generatePDBFormulas ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // purgeDataStats takes an inLog object reference and returns nothing, unlike purgePDBTable
       // next, which returns a double.
       case 112:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          purgeDataStats (par1);
          break;
       }

       // purgePDBTable takes an inLog object reference and returns a double.
       case 113:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = purgePDBTable (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // prepareNodeForRefresh takes an inLog object reference and returns a double.
       case 114:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = prepareNodeForRefresh (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // updatePDBTableLabel takes no arguments and returns a double.
       case 115:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = updatePDBTableLabel ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // generateOutageCode takes an inLog object reference and returns nothing.
       case 116:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          generateOutageCode (par1);
          break;
       }

       // includeRollupCommonPart3 takes no arguments and returns nothing, so the case only
       // consumes the empty list and makes the call.
       case 117:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          includeRollupCommonPart3 ();
          break;
       }

       // Rollup takes an object reference and a string, in that order, and returns a double; the
       // operation name is capitalised and is matched exactly.
       case 118:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          // The second Any is typed as a string while the first is an object reference; each
          // extraction below has to use the call that matches its Any's TypeCode.
          org.omg.CORBA.Any $rltInternal2 = _orb ().create_any ();
          $rltInternal2.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inLib", $rltInternal2, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          // Extraction follows the add order: par1 is the inLog reference and par2 the inLib
          // string.
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          java.lang.String par2 = $rltInternal2.extract_string ();
          double $result = Rollup (par1, par2);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getSynchAction returns a string.
       case 119:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getSynchAction ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // clearSynchAction takes nothing and returns nothing.
       case 120:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          clearSynchAction ();
          break;
       }

       // synch takes an inLog object reference and returns a double.
       case 121:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inLog", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = synch (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getName returns a string.
       case 122:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getName ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setName takes one string, inName, and has no result.
       case 123:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inName", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setName (par1);
          break;
       }

       // getNotes returns a string.
       case 124:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getNotes ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setNotes takes one string, innotes.
       case 125:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("innotes", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setNotes (par1);
          break;
       }

       // submitLogEntry takes two strings, inAction then inDescription, and returns nothing; as in
       // case 40, both Anys are added before one arguments call.
       case 126:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inAction", $rltInternal, org.omg.CORBA.ARG_IN.value);
          org.omg.CORBA.Any $rltInternal2 = _orb ().create_any ();
          $rltInternal2.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inDescription", $rltInternal2, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          java.lang.String par2 = $rltInternal2.extract_string ();
          submitLogEntry (par1, par2);
          break;
       }

       // list takes no arguments and returns an octet sequence.
       case 127:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = list ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // getURLs returns an octet sequence.
       case 128:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getURLs ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // addURL takes one object reference, inURL, and returns a double.
       case 129:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inURL", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = addURL (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // removeURL has the same signature as addURL.
       case 130:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inURL", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          double $result = removeURL (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // clearURLs takes no arguments and returns a double.
       case 131:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = clearURLs ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // load takes one double named idx and returns an octet sequence.
       case 132:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("idx", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          byte[] $result = load (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // loadKeepOpen takes two doubles, idx then dsid, and returns a double; note it returns a
       // number where load returns bytes.
       case 133:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("idx", $rltInternal, org.omg.CORBA.ARG_IN.value);
          org.omg.CORBA.Any $rltInternal2 = _orb ().create_any ();
          $rltInternal2.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          // dsid is added second, so the ORB fills it from the second parameter, and par2 below
          // receives it.
          $params.add_value ("dsid", $rltInternal2, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          double par2 = $rltInternal2.extract_double ();
          double $result = loadKeepOpen (par1, par2);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getParent returns an octet sequence.
       case 134:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          byte[] $result = getParent ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert ($any, $result);
          $orbix.set_result ($any);
          break;
       }

       // addParent takes one object reference, inParent, and returns nothing.
       case 135:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inParent", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          addParent (par1);
          break;
       }

       // removeParent takes one object reference and returns nothing.
       case 136:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
          $params.add_value ("inParent", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          org.omg.CORBA.Object par1 = $rltInternal.extract_Object ();
          removeParent (par1);
          break;
       }

       // getID returns a double.
       case 137:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getID ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // refresh takes no arguments and returns a double.
       case 138:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = refresh ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // refreshParents takes no arguments and returns a double.
       case 139:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = refreshParents ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getModuser returns a string.
       case 140:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getModuser ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // saveWithAuditLogFlag takes the flag as a double, so a flag of 1 arrives as 1.0, and
       // returns a double.
       case 141:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("auditLogFlag", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          double $result = saveWithAuditLogFlag (par1);
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // save takes no arguments and returns a double.
       case 142:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = save ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // forceSave takes no arguments and returns a double, like save.
       case 143:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = forceSave ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getDeleteFlag returns a string.
       case 144:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getDeleteFlag ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getCreated returns a string.
       case 145:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getCreated ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getModified returns a string.
       case 146:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getModified ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getDeleted returns a string.
       case 147:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getDeleted ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // getSasSupplied returns a string.
       case 148:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          String $result = getSasSupplied ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_string ($result);
          $orbix.set_result ($any);
          break;
       }

       // setSasSupplied takes one string, inSasSupplied, and returns nothing.
       case 149:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
          $params.add_value ("inSasSupplied", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          java.lang.String par1 = $rltInternal.extract_string ();
          setSasSupplied (par1);
          break;
       }

       // getUpdateCount returns the count as a double.
       case 150:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getUpdateCount ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // getMasterId returns a double.
       case 151:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          $orbix.arguments ($params);
          double $result = getMasterId ();
          org.omg.CORBA.Any $any = _orb ().create_any ();
          $any.insert_double ($result);
          $orbix.set_result ($any);
          break;
       }

       // setMasterId, index 152, is the last case; it takes one double and returns nothing, so a
       // table entry beyond 152 would have no case to reach.
       case 152:
       {
          org.omg.CORBA.NVList $params = _orb ().create_list (0);
          org.omg.CORBA.Any $rltInternal = _orb ().create_any ();
          $rltInternal.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
          $params.add_value ("inMasterId", $rltInternal, org.omg.CORBA.ARG_IN.value);
          $orbix.arguments ($params);
          double par1 = $rltInternal.extract_double ();
          setMasterId (par1);
          break;
       }

    }
  }

}
