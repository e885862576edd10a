/*
 * Client-side proxy that turns each PENALTYInterface call into a remote CORBA request through the
 * Dynamic Invocation Interface, so callers can use the remote object like a local one. Every
 * method follows the same sequence: build a Request named after the operation, declare the reply
 * type if there is one, append the in arguments in declared order, invoke synchronously, rethrow
 * any exception the ORB recorded, then unpack the reply from its Any. The stub holds no per-object
 * fields; the only shared state is the static repository-id array. Values are passed as doubles,
 * strings, object references or octet sequences.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Interface definition: PENALTYInterface
 */
public class _portable_stub_PENALTYInterface
        extends ObjectImpl
        implements PENALTYInterface
{
    /**
     * Repository ids this stub claims to support, taken from PENALTYInterfaceHelper.id(); it is
     * static, so every stub instance shares one array.
     */
    private static String[] __ids = { 
        PENALTYInterfaceHelper.id()
         };
        /**
         * Returns the shared static array itself, not a copy, so a caller that changed an element
         * would change it for every stub of this type.
         */
        public String[] _ids()
        {
            return __ids;
        }

        /**
         * Template for the valued calls below: declare a double reply, add one double in argument,
         * invoke, surface any recorded exception, then extract the double. The meaning of the
         * returned double is set by the server and is not interpreted here.
         */
        public double saveValues(double dsid)
        {
            // _request is inherited from ObjectImpl and builds a fresh Request on this object
            // reference for the named operation, so no request state carries over between calls.
            Request _request = this._request("saveValues");

			// The reply TypeCode must be declared before invoke so the ORB knows how to unmarshal
			// the result; the void operations below skip this step.
			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            // add_in_arg appends a new positional in argument; its position must match the
            // parameter order of the remote operation.
            Any dsidAny = _request.add_in_arg();
            dsidAny.insert_double(dsid);

            {
                // invoke is synchronous: it blocks until the reply or a failure arrives.
                _request.invoke();
                // Instead of throwing from invoke, a failed call leaves its exception in the
                // request's Environment, so it must be checked before the return value is read.
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    // The recorded exception is rethrown as a SystemException, an unchecked
                    // exception, so callers see it without a throws clause.
                    throw (SystemException) _exception;
                }

                // extract_double requires the Any to hold a double; if it does not, the ORB raises
                // BAD_OPERATION.
                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Template for the void setters: no reply type is declared, one string argument is sent,
         * and success is only the absence of a recorded exception.
         */
        public void setTerm(String interm)
        {
            Request _request = this._request("setTerm");

            Any intermAny = _request.add_in_arg();
            intermAny.insert_string(interm);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * Template for the string getters: no arguments are sent, a string reply type is declared,
         * and the reply is read with extract_string.
         */
        public String getTerm()
        {
            Request _request = this._request("getTerm");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        public String getCurrency()
        {
            Request _request = this._request("getCurrency");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        public void setCurrency(String incurrency)
        {
            Request _request = this._request("setCurrency");

            Any incurrencyAny = _request.add_in_arg();
            incurrencyAny.insert_string(incurrency);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * The amount travels as a string in both directions; this stub does no numeric parsing or
         * formatting.
         */
        public String getAmount()
        {
            Request _request = this._request("getAmount");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        /**
         * Sends the caller's string unchanged as the single in argument of the remote setAmount
         * operation.
         */
        public void setAmount(String inAmount)
        {
            Request _request = this._request("setAmount");

            Any inAmountAny = _request.add_in_arg();
            inAmountAny.insert_string(inAmount);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * Although it has the same shape as the other double-returning calls, this is a remote
         * operation named delete; nothing on the stub side is released or cleared.
         */
        public double delete()
        {
            Request _request = this._request("delete");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        public String getName()
        {
            Request _request = this._request("getName");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        public void setName(String inName)
        {
            Request _request = this._request("setName");

            Any inNameAny = _request.add_in_arg();
            inNameAny.insert_string(inName);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        public String getNotes()
        {
            Request _request = this._request("getNotes");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        public void setNotes(String innotes)
        {
            Request _request = this._request("setNotes");

            Any innotesAny = _request.add_in_arg();
            innotesAny.insert_string(innotes);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * Two string arguments are appended in order, action first and then description, and the
         * remote side matches them by position, so swapping the add_in_arg blocks would swap their
         * meaning.
         */
        public void submitLogEntry(String inAction, String inDescription)
        {
            Request _request = this._request("submitLogEntry");

            Any inActionAny = _request.add_in_arg();
            inActionAny.insert_string(inAction);

            Any inDescriptionAny = _request.add_in_arg();
            inDescriptionAny.insert_string(inDescription);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * Template for the byte-array calls: the reply type comes from OctetSeqHelper instead of a
         * primitive TypeCode, and the reply is unpacked with the same helper.
         */
        public byte[] list()
        {
            Request _request = this._request("list");

			// An octet sequence is not a primitive kind, so its TypeCode has to come from the
			// helper rather than from get_primitive_tc.
			_request.set_return_type(OctetSeqHelper.type());
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                // OctetSeqHelper.extract reads the octet sequence out of the reply Any as a Java
                // byte array; this stub does not decode the bytes.
                byte[] _result = OctetSeqHelper.extract(_request.return_value());
                return _result;
            }
        }

        public byte[] getURLs()
        {
            Request _request = this._request("getURLs");

			_request.set_return_type(OctetSeqHelper.type());
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                byte[] _result = OctetSeqHelper.extract(_request.return_value());
                return _result;
            }
        }

        /**
         * The argument is a CORBA object reference and is inserted with insert_Object, so the ORB
         * marshals a reference to that object, not its data.
         */
        public double addURL(org.omg.CORBA.Object inURL)
        {
            Request _request = this._request("addURL");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            Any inURLAny = _request.add_in_arg();
            inURLAny.insert_Object(inURL);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Mirrors addURL: the same object reference marshalling, sent under the operation name
         * removeURL, with the server's double status returned.
         */
        public double removeURL(org.omg.CORBA.Object inURL)
        {
            Request _request = this._request("removeURL");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            Any inURLAny = _request.add_in_arg();
            inURLAny.insert_Object(inURL);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Takes no arguments; the whole effect is decided by the remote operation, and only its
         * double reply comes back.
         */
        public double clearURLs()
        {
            Request _request = this._request("clearURLs");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Despite the name, this does not copy the stub or its object reference; it invokes the
         * remote duplicate operation and returns the octet sequence that operation replies with.
         */
        public byte[] duplicate()
        {
            Request _request = this._request("duplicate");

			_request.set_return_type(OctetSeqHelper.type());
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                byte[] _result = OctetSeqHelper.extract(_request.return_value());
                return _result;
            }
        }

        /**
         * The index is sent as a double, so fractional values reach the server unchanged; any
         * rounding or validation happens there.
         */
        public byte[] load(double idx)
        {
            Request _request = this._request("load");

			_request.set_return_type(OctetSeqHelper.type());
            Any idxAny = _request.add_in_arg();
            idxAny.insert_double(idx);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                byte[] _result = OctetSeqHelper.extract(_request.return_value());
                return _result;
            }
        }

        /**
         * Two doubles are appended in a fixed order, idx then dsid. For example, loadKeepOpen(3,
         * 7) sends 3.0 as the first argument and 7.0 as the second, and reversing the blocks would
         * reverse them.
         */
        public double loadKeepOpen(double idx, double dsid)
        {
            Request _request = this._request("loadKeepOpen");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            Any idxAny = _request.add_in_arg();
            idxAny.insert_double(idx);

            Any dsidAny = _request.add_in_arg();
            dsidAny.insert_double(dsid);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Like list and getURLs, this returns raw octets from the server without interpreting
         * them.
         */
        public byte[] getParent()
        {
            Request _request = this._request("getParent");

			_request.set_return_type(OctetSeqHelper.type());
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                byte[] _result = OctetSeqHelper.extract(_request.return_value());
                return _result;
            }
        }

        /**
         * Void operation taking an object reference; success is signalled only by the absence of a
         * recorded exception.
         */
        public void addParent(org.omg.CORBA.Object inParent)
        {
            Request _request = this._request("addParent");

            Any inParentAny = _request.add_in_arg();
            inParentAny.insert_Object(inParent);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * Counterpart of addParent, sending the same kind of object reference under the operation
         * name removeParent.
         */
        public void removeParent(org.omg.CORBA.Object inParent)
        {
            Request _request = this._request("removeParent");

            Any inParentAny = _request.add_in_arg();
            inParentAny.insert_Object(inParent);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * The identifier is returned as a double, as are the other numeric values in this
         * interface.
         */
        public double getID()
        {
            Request _request = this._request("getID");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Asks the remote object to run its refresh operation and returns the server's double
         * reply without checking its value.
         */
        public double refresh()
        {
            Request _request = this._request("refresh");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Same request pattern as refresh, invoked under the operation name refreshParents.
         */
        public double refreshParents()
        {
            Request _request = this._request("refreshParents");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Returns the server's string reply for getModuser without any checks or conversion.
         */
        public String getModuser()
        {
            Request _request = this._request("getModuser");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        /**
         * The flag is sent as a double, not a boolean, so the caller must supply whatever numeric
         * value the server expects.
         */
        public double saveWithAuditLogFlag(double auditLogFlag)
        {
            Request _request = this._request("saveWithAuditLogFlag");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            Any auditLogFlagAny = _request.add_in_arg();
            auditLogFlagAny.insert_double(auditLogFlag);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * A plain no-argument call; no data set through this stub's setters is sent here, because
         * the stub keeps none.
         */
        public double save()
        {
            Request _request = this._request("save");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Same request pattern as save, invoked under the operation name forceSave.
         */
        public double forceSave()
        {
            Request _request = this._request("forceSave");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * The flag is returned as a string, not a boolean; the stub does no conversion.
         */
        public String getDeleteFlag()
        {
            Request _request = this._request("getDeleteFlag");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        /**
         * Timestamp-like getters such as this one and the two that follow return strings, and no
         * date parsing happens in the stub.
         */
        public String getCreated()
        {
            Request _request = this._request("getCreated");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        public String getModified()
        {
            Request _request = this._request("getModified");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        public String getDeleted()
        {
            Request _request = this._request("getDeleted");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        /**
         * Same string-getter pattern, with the operation name getSasSupplied.
         */
        public String getSasSupplied()
        {
            Request _request = this._request("getSasSupplied");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                String _result = _request.return_value().extract_string();
                return _result;
            }
        }

        /**
         * Same string-setter pattern as the other setters, invoked under the operation name
         * setSasSupplied.
         */
        public void setSasSupplied(String inSasSupplied)
        {
            Request _request = this._request("setSasSupplied");

            Any inSasSuppliedAny = _request.add_in_arg();
            inSasSuppliedAny.insert_string(inSasSupplied);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

        /**
         * The count comes back as a double, so callers that need an integer have to convert it
         * themselves.
         */
        public double getUpdateCount()
        {
            Request _request = this._request("getUpdateCount");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * Same double-getter pattern, with the operation name getMasterId.
         */
        public double getMasterId()
        {
            Request _request = this._request("getMasterId");

			_request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }

                double _result = _request.return_value().extract_double();
                return _result;
            }
        }

        /**
         * A void setter whose single argument is a double rather than a string; the request
         * otherwise follows the same setter pattern.
         */
        public void setMasterId(double inMasterId)
        {
            Request _request = this._request("setMasterId");

            Any inMasterIdAny = _request.add_in_arg();
            inMasterIdAny.insert_double(inMasterId);

            {
                _request.invoke();
                Exception _exception = _request.env().exception();
                if (_exception != null)
                {
                    throw (SystemException) _exception;
                }
            }
        }

}
