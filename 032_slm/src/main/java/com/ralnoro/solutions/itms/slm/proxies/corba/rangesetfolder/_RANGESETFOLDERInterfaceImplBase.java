/*
 * Dispatches incoming CORBA requests for the RANGESETFOLDERInterface operations to abstract
 * methods that a concrete subclass supplies, using the Dynamic Skeleton Interface. The ORB hands
 * each call to invoke as a ServerRequest. invoke maps the operation name through the static
 * _methodTable to a case number, declares the expected argument types in an NVList, and lets the
 * request fill that list. It then calls the matching method on this object and wraps any return
 * value in an Any. The table and the switch cases share one numbering, so the two must be edited
 * together, while _ids reports the single repository id, taken from RANGESETFOLDERInterfaceHelper,
 * that this servant answers to.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Left abstract because every operation body, such as getItems or setName, is declared by
 * RANGESETFOLDERInterface and not implemented here; a subclass provides them and inherits the
 * request unpacking. Extending DynamicImplementation means the ORB calls invoke for every request
 * instead of per-operation skeleton methods.
 */
public abstract class _RANGESETFOLDERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements RANGESETFOLDERInterface {

  /**
   * Returns the static __ids array, which holds the one id from the helper; the ORB uses these ids
   * to describe which interface this object implements. The field itself is returned, not a copy.
   */
  public String[] _ids() {
    return __ids;
  }

  /**
   * Handles one request end to end, with every case in the same order: build an empty NVList, add
   * one Any per in-parameter with its TypeCode set, and call _request.arguments so the ORB
   * unmarshals the caller's values into those Anys. The case then reads them out, runs the
   * business method and, for non-void operations, sets the result. Under the DSI contract
   * arguments is called once per request and before set_result, which is why even parameterless
   * operations pass an empty list.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // The lookup is by the exact operation name the client sent, so "getName" yields 9; the raw
    // Hashtable stores Integer objects, so the value is cast back before use.
    Integer _method = (Integer) _methodTable.get(_request.operation());

    // A name absent from the table, such as a misspelled operation, goes back to the caller as a
    // BAD_OPERATION system exception carrying that name, and no business method runs.
    if (_method == null) {
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    }

    // Case labels must equal the numbers put into _methodTable in the static block; a number with
    // no case here would leave the switch without arguments or a result ever being set on the
    // request.
    switch (_method.intValue()) {

      // getItems takes no arguments and returns a byte array, which OctetSeqHelper inserts into
      // the Any as an octet sequence. Cases 1, 7, 14, 15 and 21 repeat this same shape for other
      // byte-array getters.
      case 0:
        {
          // create_list(0) is only an initial size; for operations without parameters the list
          // stays empty, yet it must still be handed to arguments.
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          // The business call runs only after arguments has completed, and an exception it throws
          // propagates out of invoke before set_result is reached.
          byte[] _result = this.getItems();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          // set_result sends the Any back as the operation's return value; it is reached only
          // after the business method returns normally.
          _request.set_result(_resultAny);
          return;
        }


      case 1:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          byte[] _result = this.getSubfolders();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          return;
        }


      // addItem takes a single in-parameter that is an object reference, so its slot is typed
      // tk_objref before the request fills it; the numeric outcome comes back as a double. Cases
      // 3, 4, 5, 16 and 17 follow the same pattern with their own parameter names.
      case 2:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $item = _orb().create_any();
          // Setting the TypeCode first tells the ORB how to unmarshal the incoming value into this
          // Any; without it there is no type to decode the argument against.
          $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          // ARG_IN marks the value as travelling from client to server only, so nothing is written
          // back into it for the reply. Entries are matched to the caller's arguments by position
          // in the list, not by this name.
          _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          // extract_Object can only succeed after arguments has populated the Any; read before
          // that call, the Any would still hold no value.
          org.omg.CORBA.Object item = (org.omg.CORBA.Object) $item.extract_Object();
          double _result = this.addItem(item);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          // insert_double sets both the value and a double TypeCode on the result Any, so no
          // separate type call is needed here.
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 3:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $folder = _orb().create_any();
          $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object folder = (org.omg.CORBA.Object) $folder.extract_Object();
          double _result = this.addSubfolder(folder);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 4:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $item = _orb().create_any();
          $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object item = (org.omg.CORBA.Object) $item.extract_Object();
          double _result = this.removeItem(item);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 5:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $folder = _orb().create_any();
          $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object folder = (org.omg.CORBA.Object) $folder.extract_Object();
          double _result = this.removeSubfolder(folder);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      // delete takes no parameters and returns a double status wrapped with insert_double. Cases
      // 18, 24, 25, 26, 29, 30, 37 and 38 share this shape.
      case 6:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.delete();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 7:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          byte[] _result = this.duplicate();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          return;
        }


      // saveValues takes one double parameter, dsid, typed tk_double before unpacking and passed
      // unchanged to the method; its result is also a double.
      case 8:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $dsid = _orb().create_any();
          $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
          _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          double dsid = (double) $dsid.extract_double();
          double _result = this.saveValues(dsid);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 9:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getName();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      // setName is a void operation. After reading the tk_string parameter and calling setName it
      // returns without set_result, so the reply carries no return value. Cases 12, 13, 22, 23, 36
      // and 39 are void in the same way.
      case 10:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inName = _orb().create_any();
          $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
          _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          // extract_string yields the Java String decoded from the CORBA string argument; the cast
          // adds nothing beyond that.
          String inName = (String) $inName.extract_string();
          this.setName(inName);
          return;
        }


      case 11:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getNotes();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 12:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $innotes = _orb().create_any();
          $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
          _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          String innotes = (String) $innotes.extract_string();
          this.setNotes(innotes);
          return;
        }


      // submitLogEntry takes two string in-parameters, added in the order inAction then
      // inDescription because the ORB fills list entries positionally from the request. Swapping
      // the two add_value calls would swap the values the method receives.
      case 13:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inAction = _orb().create_any();
          $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
          _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
          org.omg.CORBA.Any $inDescription = _orb().create_any();
          $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
          _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          // Both values are read only after the single arguments call above has filled the whole
          // list; reading one earlier would find it empty.
          String inAction = (String) $inAction.extract_string();
          String inDescription = (String) $inDescription.extract_string();
          this.submitLogEntry(inAction, inDescription);
          return;
        }


      case 14:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          byte[] _result = this.list();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          return;
        }


      case 15:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          byte[] _result = this.getURLs();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          return;
        }


      case 16:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inURL = _orb().create_any();
          $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object inURL = (org.omg.CORBA.Object) $inURL.extract_Object();
          double _result = this.addURL(inURL);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 17:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inURL = _orb().create_any();
          $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object inURL = (org.omg.CORBA.Object) $inURL.extract_Object();
          double _result = this.removeURL(inURL);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 18:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.clearURLs();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      // load takes one double idx and, unlike loadKeepOpen, returns a byte array inserted through
      // OctetSeqHelper.
      case 19:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $idx = _orb().create_any();
          $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
          _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          double idx = (double) $idx.extract_double();
          byte[] _result = this.load(idx);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          return;
        }


      // loadKeepOpen takes two doubles, idx then dsid, declared in that positional order before
      // arguments. A call sending idx 2 and dsid 5 arrives here as idx=2.0 and dsid=5.0, since
      // both are carried as doubles; the method's double result is returned.
      case 20:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $idx = _orb().create_any();
          $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
          _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
          org.omg.CORBA.Any $dsid = _orb().create_any();
          $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
          _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          double idx = (double) $idx.extract_double();
          double dsid = (double) $dsid.extract_double();
          double _result = this.loadKeepOpen(idx, dsid);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 21:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          byte[] _result = this.getParent();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
          _request.set_result(_resultAny);
          return;
        }


      // addParent takes one object reference and has no return value, so no set_result follows the
      // call; removeParent in case 23 mirrors it.
      case 22:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inParent = _orb().create_any();
          $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object inParent = (org.omg.CORBA.Object) $inParent.extract_Object();
          this.addParent(inParent);
          return;
        }


      case 23:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inParent = _orb().create_any();
          $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
          _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          org.omg.CORBA.Object inParent = (org.omg.CORBA.Object) $inParent.extract_Object();
          this.removeParent(inParent);
          return;
        }


      case 24:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.getID();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 25:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.refresh();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 26:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.refreshParents();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 27:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getModuser();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      // saveWithAuditLogFlag receives its flag as a double, declared tk_double, and passes it
      // through unchanged to the method, whose double result is returned.
      case 28:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
          $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
          _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          double auditLogFlag = (double) $auditLogFlag.extract_double();
          double _result = this.saveWithAuditLogFlag(auditLogFlag);
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 29:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.save();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 30:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.forceSave();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      // getDeleteFlag, like the other string getters in cases 9, 11, 27 and 32 to 35, takes no
      // arguments and returns a String through insert_string.
      case 31:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getDeleteFlag();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 32:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getCreated();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 33:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getModified();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 34:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getDeleted();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 35:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          String _result = this.getSasSupplied();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_string(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 36:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
          $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
          _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          String inSasSupplied = (String) $inSasSupplied.extract_string();
          this.setSasSupplied(inSasSupplied);
          return;
        }


      case 37:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.getUpdateCount();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      case 38:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          _request.arguments(_params);
          double _result = this.getMasterId();
          org.omg.CORBA.Any _resultAny = _orb().create_any();
          _resultAny.insert_double(_result);
          _request.set_result(_resultAny);
          return;
        }


      // setMasterId is the last table entry, 39, with a double in-parameter and a void result.
      // Adding an operation means appending a new case and a matching _methodTable entry with the
      // next number.
      case 39:
        {
          org.omg.CORBA.NVList _params = _orb().create_list(0);
          org.omg.CORBA.Any $inMasterId = _orb().create_any();
          $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
          _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
          _request.arguments(_params);

          double inMasterId = (double) $inMasterId.extract_double();
          this.setMasterId(inMasterId);
          return;
        }


    }
  }

  /**
   * Repository ids this servant reports through _ids; it holds exactly one, taken from
   * RANGESETFOLDERInterfaceHelper.id() when the class is initialized.
   */
  private static String[] __ids = {
                                     com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder.RANGESETFOLDERInterfaceHelper.id()
  };

  // The static hashtable mapping
  // operation names to method numbers.
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();

  static {
    // Numbers 0 through 39 are assigned in the same order as the switch cases in invoke. Each
    // operation name must appear once, since a repeated put would overwrite the earlier number and
    // leave that earlier case unreachable.
    _methodTable.put("getItems", new Integer(0));
    _methodTable.put("getSubfolders", new Integer(1));
    _methodTable.put("addItem", new Integer(2));
    _methodTable.put("addSubfolder", new Integer(3));
    _methodTable.put("removeItem", new Integer(4));
    _methodTable.put("removeSubfolder", new Integer(5));
    _methodTable.put("delete", new Integer(6));
    _methodTable.put("duplicate", new Integer(7));
    _methodTable.put("saveValues", new Integer(8));
    _methodTable.put("getName", new Integer(9));
    _methodTable.put("setName", new Integer(10));
    _methodTable.put("getNotes", new Integer(11));
    _methodTable.put("setNotes", new Integer(12));
    _methodTable.put("submitLogEntry", new Integer(13));
    _methodTable.put("list", new Integer(14));
    _methodTable.put("getURLs", new Integer(15));
    _methodTable.put("addURL", new Integer(16));
    _methodTable.put("removeURL", new Integer(17));
    _methodTable.put("clearURLs", new Integer(18));
    _methodTable.put("load", new Integer(19));
    _methodTable.put("loadKeepOpen", new Integer(20));
    _methodTable.put("getParent", new Integer(21));
    _methodTable.put("addParent", new Integer(22));
    _methodTable.put("removeParent", new Integer(23));
    _methodTable.put("getID", new Integer(24));
    _methodTable.put("refresh", new Integer(25));
    _methodTable.put("refreshParents", new Integer(26));
    _methodTable.put("getModuser", new Integer(27));
    _methodTable.put("saveWithAuditLogFlag", new Integer(28));
    _methodTable.put("save", new Integer(29));
    _methodTable.put("forceSave", new Integer(30));
    _methodTable.put("getDeleteFlag", new Integer(31));
    _methodTable.put("getCreated", new Integer(32));
    _methodTable.put("getModified", new Integer(33));
    _methodTable.put("getDeleted", new Integer(34));
    _methodTable.put("getSasSupplied", new Integer(35));
    _methodTable.put("setSasSupplied", new Integer(36));
    _methodTable.put("getUpdateCount", new Integer(37));
    _methodTable.put("getMasterId", new Integer(38));
    _methodTable.put("setMasterId", new Integer(39));
  }
}
