/*
 * Serves remote calls on a folder object through dynamic skeleton dispatch. The ORB hands each
 * incoming request to invoke, which maps the operation name through a static name-to-number table
 * to one switch branch. Each branch declares the in-parameters as typed Any values in an NVList
 * and lets the request fill them. It then extracts the Java values, calls the matching abstract
 * operation that a subclass implements, and wraps any result in an Any for the reply. Byte-array
 * results travel as octet sequences through OctetSeqHelper, numbers as doubles and text as
 * strings, and the table and repository id are static and shared by every instance.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;

/**
 * Abstract servant base that supplies request decoding and reference creation but leaves every
 * operation of SOURCEPDBFOLDERInterfaceOperations to a subclass, such as the tie class, so it
 * cannot be instantiated on its own.
 */
public abstract class SOURCEPDBFOLDERInterfacePOA extends DynamicImplementation implements SOURCEPDBFOLDERInterfaceOperations
{ 
   public SOURCEPDBFOLDERInterface _this()
   {
      // _this_object yields an untyped reference for this servant; narrowing it through the helper
      // returns a reference typed to the folder interface that callers can invoke operations on.
      return SOURCEPDBFOLDERInterfaceHelper.narrow(_this_object());
   }

   public SOURCEPDBFOLDERInterface _this(org.omg.CORBA.ORB orb)
   {
      // Works like the no-argument form, but obtains the reference through the given ORB, so a
      // servant can get its reference before it is tied to an ORB by some other means.
      return SOURCEPDBFOLDERInterfaceHelper.narrow(_this_object(orb));
   }

   // _all_interfaces -- needed for dynamic invocation
   public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID)
   {
      // The POA and object id are ignored, so every object served by this class reports the same
      // single repository id, taken from the helper; the ORB uses this list to answer type queries
      // such as _is_a.
      return ids;
   }

   // invoke -- takes a ServerRequest parameter.
   public void invoke(ServerRequest request) {
      // Dispatch starts from the operation name carried in the request, and the static table turns
      // it into the case number used below; for example "setName" becomes 10 and "getItems"
      // becomes 0.
      Integer num = (Integer)methodTable.get( request.operation() );
      // A name that has no entry in the table is returned to the caller as a BAD_OPERATION system
      // exception and never reaches any branch.
      if (num == null)
         throw new BAD_OPERATION( request.operation() );
   
      // Each case label must equal the number stored for that operation's name in the static
      // table, because the lookup result is the only thing that selects a branch. No default
      // branch is needed, since unknown names were already rejected above.
      switch ( num.intValue() ) {

       //Opcode for getItems
      case 0:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         // Even for an operation without parameters the request must receive an argument list
         // before set_result is called, so an empty list is passed here.
         request.arguments(_list);

         //Function call
         byte[] _result = this.getItems();

         //Return value
         Any _retVal = _orb().create_any();
         // The byte array is inserted as an IDL octet sequence, so a client reads it back with the
         // same helper's extract.
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getSubfolders
      case 1:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         // Same pattern as getItems: an empty argument list, then an octet-sequence result.
         request.arguments(_list);

         //Function call
         byte[] _result = this.getSubfolders();

         //Return value
         Any _retVal = _orb().create_any();
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for addItem
      case 2:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         // Each in-parameter is an Any whose TypeCode is set before it is added to the list. The
         // ORB decodes the incoming value by that TypeCode, which here is an object reference.
         Any _item = _orb().create_any();
         _item.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("item",_item,ARG_IN.value);
         // This call fills _item from the request, so the extraction below only sees the caller's
         // value after it has run.
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_item = _item.extract_Object();

         //Function call
         double _result = this.addItem(_param_item);

         //Return value
         Any _retVal = _orb().create_any();
         // Numeric results cross the wire as IDL double, so the operation's double return value is
         // inserted unchanged.
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for addSubfolder
      case 3:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _folder = _orb().create_any();
         _folder.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("folder",_folder,ARG_IN.value);
         // Decodes the single object-reference argument named folder before addSubfolder is called
         // with it.
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_folder = _folder.extract_Object();

         //Function call
         double _result = this.addSubfolder(_param_folder);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for removeItem
      case 4:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _item = _orb().create_any();
         _item.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("item",_item,ARG_IN.value);
         // Decodes the object reference in the same way as addItem; only the operation called
         // afterwards differs.
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_item = _item.extract_Object();

         //Function call
         double _result = this.removeItem(_param_item);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for removeSubfolder
      case 5:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _folder = _orb().create_any();
         _folder.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("folder",_folder,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_folder = _folder.extract_Object();

         //Function call
         double _result = this.removeSubfolder(_param_folder);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for delete
      case 6:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         // delete takes no parameters, yet the empty list is still handed to the request before
         // the result is set.
         request.arguments(_list);

         //Function call
         double _result = this.delete();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for duplicate
      case 7:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         byte[] _result = this.duplicate();

         //Return value
         Any _retVal = _orb().create_any();
         // The copy's data comes back as a byte array, so it is sent as an octet sequence rather
         // than a double.
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for saveValues
      case 8:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _dsid = _orb().create_any();
         // The argument is declared with a double TypeCode, so the caller must send an IDL double
         // for dsid to be decoded here.
         _dsid.type( _orb().get_primitive_tc( TCKind.tk_double ));
         _list.add_value("dsid",_dsid,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         double _param_dsid = _dsid.extract_double();

         //Function call
         double _result = this.saveValues(_param_dsid);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getName
      case 9:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getName();

         //Return value
         Any _retVal = _orb().create_any();
         // String results are inserted with insert_string, which marshals them as an unbounded IDL
         // string.
         _retVal.insert_string( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for setName
      case 10:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inName = _orb().create_any();
         _inName.type( _orb().get_primitive_tc( TCKind.tk_string ));
         _list.add_value("inName",_inName,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         String _param_inName = _inName.extract_string();

         //Function call
         this.setName(_param_inName);
      }
      // There is no set_result here because setName returns nothing, and the reply carries no
      // return value.
      break;

       //Opcode for getNotes
      case 11:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getNotes();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for setNotes
      case 12:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _innotes = _orb().create_any();
         _innotes.type( _orb().get_primitive_tc( TCKind.tk_string ));
         _list.add_value("innotes",_innotes,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         String _param_innotes = _innotes.extract_string();

         //Function call
         this.setNotes(_param_innotes);
      }
      break;

       //Opcode for submitLogEntry
      case 13:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inAction = _orb().create_any();
         _inAction.type( _orb().get_primitive_tc( TCKind.tk_string ));
         _list.add_value("inAction",_inAction,ARG_IN.value);
         // Parameters are added in their declared order, inAction first and inDescription second,
         // because the request fills the list by position. Swapping the two add_value calls would
         // swap the strings the operation receives.
         Any _inDescription = _orb().create_any();
         _inDescription.type( _orb().get_primitive_tc( TCKind.tk_string ));
         _list.add_value("inDescription",_inDescription,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         String _param_inAction = _inAction.extract_string();
         // Both strings are read only after request.arguments has filled the list, and the second
         // is passed as the second argument of submitLogEntry.
         String _param_inDescription = _inDescription.extract_string();

         //Function call
         this.submitLogEntry(_param_inAction,_param_inDescription);
      }
      break;

       //Opcode for list
      case 14:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         byte[] _result = this.list();

         //Return value
         Any _retVal = _orb().create_any();
         // list returns its data as a byte array, which is sent back as an octet sequence like
         // getItems.
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getURLs
      case 15:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         byte[] _result = this.getURLs();

         //Return value
         Any _retVal = _orb().create_any();
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for addURL
      case 16:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inURL = _orb().create_any();
         _inURL.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         // The URL argument is declared as an object reference rather than a string, so callers
         // pass a reference for it.
         _list.add_value("inURL",_inURL,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_inURL = _inURL.extract_Object();

         //Function call
         double _result = this.addURL(_param_inURL);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for removeURL
      case 17:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inURL = _orb().create_any();
         _inURL.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("inURL",_inURL,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_inURL = _inURL.extract_Object();

         //Function call
         double _result = this.removeURL(_param_inURL);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for clearURLs
      case 18:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         // clearURLs has no parameters and returns a double status, following the same pattern as
         // delete.
         request.arguments(_list);

         //Function call
         double _result = this.clearURLs();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for load
      case 19:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _idx = _orb().create_any();
         _idx.type( _orb().get_primitive_tc( TCKind.tk_double ));
         // idx is a single double in-parameter. load returns a byte array, unlike loadKeepOpen
         // below, which takes the same idx and returns a double.
         _list.add_value("idx",_idx,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         double _param_idx = _idx.extract_double();

         //Function call
         byte[] _result = this.load(_param_idx);

         //Return value
         Any _retVal = _orb().create_any();
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for loadKeepOpen
      case 20:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _idx = _orb().create_any();
         _idx.type( _orb().get_primitive_tc( TCKind.tk_double ));
         _list.add_value("idx",_idx,ARG_IN.value);
         Any _dsid = _orb().create_any();
         _dsid.type( _orb().get_primitive_tc( TCKind.tk_double ));
         // This is the second in-parameter, so the order idx then dsid must match the operation's
         // signature for the positional fill to hand each value to the right name.
         _list.add_value("dsid",_dsid,ARG_IN.value);
         request.arguments(_list);

         //Pull out vars
         double _param_idx = _idx.extract_double();
         double _param_dsid = _dsid.extract_double();

         //Function call
         double _result = this.loadKeepOpen(_param_idx,_param_dsid);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         // Only the double returned by loadKeepOpen goes back to the caller.
         request.set_result(_retVal);
      }
      break;

       //Opcode for getParent
      case 21:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         byte[] _result = this.getParent();

         //Return value
         Any _retVal = _orb().create_any();
         OctetSeqHelper.insert( _retVal, _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for addParent
      case 22:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inParent = _orb().create_any();
         _inParent.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("inParent",_inParent,ARG_IN.value);
         // The parent is decoded as an object reference. addParent returns nothing, so no result
         // is set for this case.
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_inParent = _inParent.extract_Object();

         //Function call
         this.addParent(_param_inParent);
      }
      break;

       //Opcode for removeParent
      case 23:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inParent = _orb().create_any();
         _inParent.type( _orb().get_primitive_tc( TCKind.tk_objref ));
         _list.add_value("inParent",_inParent,ARG_IN.value);
         // This mirrors addParent, with no return value.
         request.arguments(_list);

         //Pull out vars
         org.omg.CORBA.Object _param_inParent = _inParent.extract_Object();

         //Function call
         this.removeParent(_param_inParent);
      }
      break;

       //Opcode for getID
      case 24:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.getID();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         // getID returns its identifier as a double, like every other numeric value in this
         // interface.
         request.set_result(_retVal);
      }
      break;

       //Opcode for refresh
      case 25:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.refresh();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         // refresh and refreshParents both take no arguments and return a double.
         request.set_result(_retVal);
      }
      break;

       //Opcode for refreshParents
      case 26:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.refreshParents();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getModuser
      case 27:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getModuser();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for saveWithAuditLogFlag
      case 28:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _auditLogFlag = _orb().create_any();
         _auditLogFlag.type( _orb().get_primitive_tc( TCKind.tk_double ));
         _list.add_value("auditLogFlag",_auditLogFlag,ARG_IN.value);
         // The flag arrives as a double, not a boolean, and is passed to saveWithAuditLogFlag
         // unchanged.
         request.arguments(_list);

         //Pull out vars
         double _param_auditLogFlag = _auditLogFlag.extract_double();

         //Function call
         double _result = this.saveWithAuditLogFlag(_param_auditLogFlag);

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for save
      case 29:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.save();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         // save and forceSave share the same shape: no arguments and a double result.
         request.set_result(_retVal);
      }
      break;

       //Opcode for forceSave
      case 30:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.forceSave();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getDeleteFlag
      case 31:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getDeleteFlag();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         // The delete flag is returned as a string rather than a number or boolean.
         request.set_result(_retVal);
      }
      break;

       //Opcode for getCreated
      case 32:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getCreated();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getModified
      case 33:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getModified();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         // getCreated, getModified and getDeleted all return strings and are marshalled the same
         // way.
         request.set_result(_retVal);
      }
      break;

       //Opcode for getDeleted
      case 34:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getDeleted();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for getSasSupplied
      case 35:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         String _result = this.getSasSupplied();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_string( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for setSasSupplied
      case 36:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inSasSupplied = _orb().create_any();
         _inSasSupplied.type( _orb().get_primitive_tc( TCKind.tk_string ));
         _list.add_value("inSasSupplied",_inSasSupplied,ARG_IN.value);
         // This string setter follows setName, with one tk_string argument and no result.
         request.arguments(_list);

         //Pull out vars
         String _param_inSasSupplied = _inSasSupplied.extract_string();

         //Function call
         this.setSasSupplied(_param_inSasSupplied);
      }
      break;

       //Opcode for getUpdateCount
      case 37:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.getUpdateCount();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         // The update count is returned as a double.
         request.set_result(_retVal);
      }
      break;

       //Opcode for getMasterId
      case 38:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         request.arguments(_list);

         //Function call
         double _result = this.getMasterId();

         //Return value
         Any _retVal = _orb().create_any();
         _retVal.insert_double( _result );
         request.set_result(_retVal);
      }
      break;

       //Opcode for setMasterId
      case 39:
      {
         //Parameter list
         NVList _list = _orb().create_list(0);
         Any _inMasterId = _orb().create_any();
         _inMasterId.type( _orb().get_primitive_tc( TCKind.tk_double ));
         _list.add_value("inMasterId",_inMasterId,ARG_IN.value);
         // The master id is received as a double, matching the type that getMasterId returns.
         request.arguments(_list);

         //Pull out vars
         double _param_inMasterId = _inMasterId.extract_double();

         //Function call
         this.setMasterId(_param_inMasterId);
      }
      // This is the last case, and its number 39 equals the highest value in the static table.
      break;

      }
   }

   // ids
   private static String[] ids =
   {
      SOURCEPDBFOLDERInterfaceHelper.id()
   };

   // method table
   private static Hashtable methodTable = new java.util.Hashtable();
   /**
    * The static initializer runs once when the class is loaded, before any request can reach
    * invoke, so the table is complete when dispatch begins. After that it is only read.
    */
   static
   {
      // Keys must match the operation names that arrive on the wire exactly, because lookup is a
      // plain string match. The values 0 to 39 are each used once, and each names one case in
      // invoke.
      methodTable.put("getItems",new Integer(0));
      methodTable.put("getSubfolders",new Integer(1));
      methodTable.put("addItem",new Integer(2));
      methodTable.put("addSubfolder",new Integer(3));
      methodTable.put("removeItem",new Integer(4));
      methodTable.put("removeSubfolder",new Integer(5));
      methodTable.put("delete",new Integer(6));
      methodTable.put("duplicate",new Integer(7));
      methodTable.put("saveValues",new Integer(8));
      methodTable.put("getName",new Integer(9));
      methodTable.put("setName",new Integer(10));
      methodTable.put("getNotes",new Integer(11));
      methodTable.put("setNotes",new Integer(12));
      methodTable.put("submitLogEntry",new Integer(13));
      methodTable.put("list",new Integer(14));
      methodTable.put("getURLs",new Integer(15));
      methodTable.put("addURL",new Integer(16));
      methodTable.put("removeURL",new Integer(17));
      methodTable.put("clearURLs",new Integer(18));
      methodTable.put("load",new Integer(19));
      methodTable.put("loadKeepOpen",new Integer(20));
      methodTable.put("getParent",new Integer(21));
      methodTable.put("addParent",new Integer(22));
      methodTable.put("removeParent",new Integer(23));
      methodTable.put("getID",new Integer(24));
      methodTable.put("refresh",new Integer(25));
      methodTable.put("refreshParents",new Integer(26));
      methodTable.put("getModuser",new Integer(27));
      methodTable.put("saveWithAuditLogFlag",new Integer(28));
      methodTable.put("save",new Integer(29));
      methodTable.put("forceSave",new Integer(30));
      methodTable.put("getDeleteFlag",new Integer(31));
      methodTable.put("getCreated",new Integer(32));
      methodTable.put("getModified",new Integer(33));
      methodTable.put("getDeleted",new Integer(34));
      methodTable.put("getSasSupplied",new Integer(35));
      methodTable.put("setSasSupplied",new Integer(36));
      methodTable.put("getUpdateCount",new Integer(37));
      methodTable.put("getMasterId",new Integer(38));
      // A further operation would need both an entry here with the next free number and a case
      // with that number in invoke. Otherwise its calls would fail with BAD_OPERATION or fall
      // through the switch without any action.
      methodTable.put("setMasterId",new Integer(39));
   }
}
