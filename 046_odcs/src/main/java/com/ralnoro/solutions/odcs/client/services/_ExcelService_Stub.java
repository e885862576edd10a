/*
 * Serves as the client-side proxy for the ExcelService remote interface over RMI-IIOP. Each
 * interface method either marshals its arguments into a CORBA request and reads the reply, or,
 * when the target object lives in the same ORB, calls the servant directly after copying its
 * arguments. Every remote method runs the same retry loop: a RemarshalException from the ORB, or a
 * null ServantObject from the local lookup, restarts the call from the locality check. The static
 * Class fields are a lazy cache of marshalling type hints shared by all methods and filled through
 * loadClass on first use. Transport and servant failures reach the caller as RemoteException
 * subtypes or as whatever wrapException returns.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ExcelService_Stub extends Stub implements ExcelService {
	/**
	 * Repository IDs that the ORB obtains through _ids to learn which interface this stub stands
	 * for; the single entry names the ExcelService RMI interface.
	 */
	private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ExcelService:0000000000000000" };
	/**
	 * Each of these Class fields starts null and is set by the first method that needs that type,
	 * through the ternary pattern around loadClass; after that every method reuses it. Two threads
	 * making a first call at the same moment may both call loadClass, which only repeats the
	 * lookup.
	 */
	static Class hierarchyMemberPropertyRequestArrayClass;
	/**
	 * Shared by every int[] parameter and result, across executeChildWriteback, executeCubeQuery,
	 * getFormulaDetails, the page-axis subsets, getLocaleIds and getPropertyIds. Whichever of
	 * those runs first loads it for the rest.
	 */
	static Class intArrayClass;
	/**
	 * Every remote method except bogus and getCurrentDateTime sends a SecurityContext as its last
	 * argument, so this one handle serves nearly all of them.
	 */
	static Class securityContextClass;
	static Class hierarchyMemberPropertyResponseArrayClass;
	/**
	 * Used only on the local path, as the type the co-located servant must implement when
	 * _servant_preinvoke looks it up.
	 */
	static Class excelServiceClass;
	static Class hierarchyMemberPropertyValueRequestArrayClass;
	static Class hierarchyMemberPropertyValueResponseArrayClass;
	static Class vCubeDetailRequestArrayClass;
	static Class vCubeResponseArrayClass;
	static Class stringClass;
	static Class excelQueryOptionsClass;
	static Class queryResultClass;
	static Class singleDimAxisArrayClass;
	static Class writebackDtoArrayClass;
	static Class writebackDtoClass;
	static Class childWritebackDtoArrayClass;
	static Class rateRequestArrayClass;
	/**
	 * Shared by getRates and getRatesCompressed, which take different request arrays but read back
	 * the same response array type.
	 */
	static Class rateResponseArrayClass;
	static Class compressedRateRequestArrayClass;
	static Class memberInfoRequestClass;
	static Class memberInfoResponseClass;
	/**
	 * Used both for the String[] result of getCellTypes and for the String[] property-name
	 * arguments of getPropertyDetails and getPropertyIds.
	 */
	static Class stringArrayClass;
	static Class propertyDetailsArrayClass;
	static Class dimensionMemberIdRequestArrayClass;
	static Class dimensionMemberIdResponseArrayClass;
	static Class formulaDetailsClass;
	static Class cellTypeRequestArrayClass;
	static Class xRateRequestClass;
	static Class pRateRequestClass;
	static Class compressedXRateRequestClass;
	static Class compressedPRateRequestClass;
	static Class memberDescRequestClass;
	static Class memberDescResponseClass;
	static Class memberNameRequestClass;
	static Class memberNameResponseClass;
	static Class memberPropertyRequestClass;
	static Class memberPropertyResponseClass;

	/**
	 * Returns the shared static array itself rather than a copy, so no caller may write into it
	 * without changing the IDs seen by every instance.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Sends ten value arguments to the remote operation named bogus and expects no result data.
	 * Locally it forwards copies of them to the servant. The wire order follows the parameter
	 * order, and the receiving side must read the values in that same order.
	 */
	public void bogus(XRateRequest _xrate, PRateRequest _prate,
			CompressedXRateRequest _compressedXRate,
			CompressedPRateRequest _compressedPRate,
			MemberDescRequest _descRequest, MemberDescResponse _descResponse,
			MemberNameRequest _nameRequest, MemberNameResponse _nameResponse,
			MemberPropertyRequest _propertyRequest,
			MemberPropertyResponse _propertyResponse) throws RemoteException {
		// The loop is there only for retries: each branch either returns or throws, and every
		// continue restarts from the locality check.
		while (true) {
			// Util.isLocal asks the ORB whether the target is co-located. When it is not, the try
			// block below performs the whole call over the wire and always returns or throws. When
			// it is, control falls past it to the servant path.
			if (!Util.isLocal(this))
				try {
					// The reply of this void operation is never read, so _in is assigned only in
					// the ApplicationException handler; on success it is still null when the
					// finally block releases it.
					org.omg.CORBA.portable.InputStream _in = null;
					try {
						// The true flag marks the request as expecting a response, so _invoke
						// waits for the server to finish. The cast to the CORBA 2.3 stream is
						// needed because write_value with a Class argument exists only there.
						OutputStream _out = (OutputStream) _request("bogus", true);
						// Each write_value passes the declared class as the marshalling hint. If
						// the cache field is still null, the ternary loads the class and stores it
						// in the same expression.
						_out.write_value(_xrate,
								(xRateRequestClass != null) ? xRateRequestClass
										: (xRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.XRateRequest")));
						_out.write_value(_prate,
								(pRateRequestClass != null) ? pRateRequestClass
										: (pRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.PRateRequest")));
						_out.write_value(
								_compressedXRate,
								(compressedXRateRequestClass != null) ? compressedXRateRequestClass
										: (compressedXRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest")));
						_out.write_value(
								_compressedPRate,
								(compressedPRateRequestClass != null) ? compressedPRateRequestClass
										: (compressedPRateRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest")));
						_out.write_value(
								_descRequest,
								(memberDescRequestClass != null) ? memberDescRequestClass
										: (memberDescRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescRequest")));
						_out.write_value(
								_descResponse,
								(memberDescResponseClass != null) ? memberDescResponseClass
										: (memberDescResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberDescResponse")));
						_out.write_value(
								_nameRequest,
								(memberNameRequestClass != null) ? memberNameRequestClass
										: (memberNameRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameRequest")));
						_out.write_value(
								_nameResponse,
								(memberNameResponseClass != null) ? memberNameResponseClass
										: (memberNameResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberNameResponse")));
						_out.write_value(
								_propertyRequest,
								(memberPropertyRequestClass != null) ? memberPropertyRequestClass
										: (memberPropertyRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest")));
						_out.write_value(
								_propertyResponse,
								(memberPropertyResponseClass != null) ? memberPropertyResponseClass
										: (memberPropertyResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse")));
						// _invoke sends the request and blocks for the reply. A server-side
						// failure surfaces here as an ApplicationException or SystemException
						// rather than through a return value.
						_invoke(_out);
						return;
					} catch (ApplicationException _ex) {
						// An application exception reply begins with the repository ID of the
						// exception that was thrown. The interface method declares only
						// RemoteException, so no typed exception is rebuilt; the ID becomes the
						// message of an UnexpectedException.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						// The ORB signals that the request must be built and sent again, as after
						// a location forward. The continue goes back through isLocal, so the retry
						// may take the local path.
						continue;
					} finally {
						// Hands the reply stream back to the ORB on every outcome of the inner
						// try. The ORB's _releaseReply accepts a null stream and then does
						// nothing, which covers the plain success case here.
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					// CORBA system exceptions raised while marshalling or in transport become the
					// matching RemoteException subtype. mapSystemException returns the mapped
					// exception instead of throwing it, hence the explicit throw.
					throw Util.mapSystemException(ex);
				}
			// Local path. _servant_preinvoke hands back a ServantObject whose servant implements
			// ExcelService, or null when no local servant can be used for this operation.
			ServantObject _so = _servant_preinvoke(
					"bogus",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			// A null result sends the call around the loop again, where isLocal is asked afresh.
			if (_so == null) {
				continue;
			}
			try {
				// copyObjects copies all ten arguments in one call, which keeps references shared
				// between arguments shared among the copies. The servant works on the copies and
				// cannot change the caller's objects, matching the pass-by-value result of the
				// remote path.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_xrate, _prate, _compressedXRate, _compressedPRate,
						_descRequest, _descResponse, _nameRequest,
						_nameResponse, _propertyRequest, _propertyResponse },
						_orb());
				// The copies replace the parameters in the positions they held in the array built
				// above. Changing the order of either list without the other would assign objects
				// to the wrong parameters and fail the casts.
				_xrate = (XRateRequest) _arguments[0];
				_prate = (PRateRequest) _arguments[1];
				_compressedXRate = (CompressedXRateRequest) _arguments[2];
				_compressedPRate = (CompressedPRateRequest) _arguments[3];
				_descRequest = (MemberDescRequest) _arguments[4];
				_descResponse = (MemberDescResponse) _arguments[5];
				_nameRequest = (MemberNameRequest) _arguments[6];
				_nameResponse = (MemberNameResponse) _arguments[7];
				_propertyRequest = (MemberPropertyRequest) _arguments[8];
				_propertyResponse = (MemberPropertyResponse) _arguments[9];

				((ExcelService) _so.servant).bogus(_xrate, _prate,
						_compressedXRate, _compressedPRate, _descRequest,
						_descResponse, _nameRequest, _nameResponse,
						_propertyRequest, _propertyResponse);
			} catch (Throwable _ex) {
				// Any Throwable from the servant, errors included, is copied first so the caller
				// does not share the exception object with the servant.
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				// wrapException returns the client-side exception matching the copied throwable,
				// and the throw delivers it to the caller.
				throw Util.wrapException(_t);
			} finally {
				// Pairs with _servant_preinvoke and runs on success and on failure, so the ORB can
				// end the local call however the servant returned.
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Java arrays are Serializable, so this cast never fails for an array. It only steers the call
	 * to the write_value(Serializable, Class) overload, and a null array passes through unchanged.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Resolves a class by its binary name, which is why array types are spelled "[I" for int[] and
	 * "[Lpackage.Type;" for object arrays.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError, an unchecked error, so the
			// inline cache expressions in every method need no checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Sends the ChildWritebackDTO array, then the context, and reads back an int[]. On the local
	 * path both the arguments and the returned array are copied, so the caller never holds the
	 * servant's array.
	 */
	public int[] executeBatchChildWriteback(ChildWritebackDTO[] _childDtos,
			SecurityContext ctx) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					// Declared as the CORBA 2.3 stream because the result is read with read_value,
					// which takes a Class hint only on that type.
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"executeBatchChildWriteback", true);
						_out.write_value(
								cast_array(_childDtos),
								(childWritebackDtoArrayClass != null) ? childWritebackDtoArrayClass
										: (childWritebackDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;")));
						_out.write_value(
								ctx,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						// _invoke returns the base stream type, so the reply is cast through it
						// before narrowing to the 2.3 stream needed by read_value.
						_in = (org.omg.CORBA_2_3.portable.InputStream) (org.omg.CORBA.portable.InputStream) _invoke(_out);
						// The "[I" hint tells the unmarshaller to expect an int array; a result of
						// another type makes the cast here fail.
						int[] _result = (int[]) _in
								.read_value((intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"executeBatchChildWriteback",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_childDtos, ctx }, _orb());
				_childDtos = (ChildWritebackDTO[]) _arguments[0];
				ctx = (SecurityContext) _arguments[1];

				int[] _result = ((ExcelService) _so.servant)
						.executeBatchChildWriteback(_childDtos, ctx);
				// Copying the servant's result keeps the local call as isolated as the remote one:
				// changes the caller makes to the returned array cannot reach the servant.
				return (int[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * The int i goes out as a CORBA long, a 32-bit value like a Java int, placed between the DTO
	 * array and the context. The result also comes back as a 32-bit long. Because that result is a
	 * primitive, the local path returns it without copying.
	 */
	public int executeBatchWriteback(WritebackDTO[] _dtos, int i,
			SecurityContext ctx) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					// Declared as the base stream type and later assigned a 2.3 stream; only
					// read_long is used on the reply, which both types offer.
					org.omg.CORBA.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"executeBatchWriteback", true);
						_out.write_value(
								cast_array(_dtos),
								(writebackDtoArrayClass != null) ? writebackDtoArrayClass
										: (writebackDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
						// The scalar sits between the two values on the wire, so the server must
						// read the DTO array, then the integer, then the context, in exactly that
						// sequence.
						_out.write_long(i);
						_out.write_value(
								ctx,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) (org.omg.CORBA.portable.InputStream) _invoke(_out);
						int _result = _in.read_long();
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"executeBatchWriteback",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// Only the two objects are copied; i is a primitive, already passed by value, so
				// it reaches the servant unchanged.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_dtos, ctx }, _orb());
				_dtos = (WritebackDTO[]) _arguments[0];
				ctx = (SecurityContext) _arguments[1];

				int _result = ((ExcelService) _so.servant).executeBatchWriteback(
						_dtos, i, ctx);
				return _result;
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Writes sixteen arguments strictly in declaration order: five ints, two doubles, five more
	 * ints, three int arrays, _childDepth, a fourth int array, then the context. On the local path
	 * the int result returns as is.
	 */
	public int executeChildWriteback(int _cube, int _origBase, int _newBase,
			double _origValue, double _newValue, int _xStart, int _yStart,
			int _zStart, int _display, int _axisPageSize, int[] _topXAxis,
			int[] _leftYAxis, int[] _pageKeys, int _childDepth,
			int[] _currentSetChildIndex, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"executeChildWriteback", true);
						// The first three ints, _cube, _origBase and _newBase, each take four
						// bytes as CORBA longs before the two doubles.
						_out.write_long(_cube);
						_out.write_long(_origBase);
						_out.write_long(_newBase);
						// Both values go out as 64-bit IEEE doubles, so a fractional value such as
						// 12.5 reaches the servant exactly.
						_out.write_double(_origValue);
						_out.write_double(_newValue);
						_out.write_long(_xStart);
						_out.write_long(_yStart);
						_out.write_long(_zStart);
						_out.write_long(_display);
						_out.write_long(_axisPageSize);
						// The four int[] arguments all share the intArrayClass hint; the first use
						// that loads it fills it for the next three writes.
						_out.write_value(
								cast_array(_topXAxis),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								cast_array(_leftYAxis),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								cast_array(_pageKeys),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						// _childDepth is written between the third and fourth arrays, not with the
						// other scalars, because the wire order follows the parameter list.
						_out.write_long(_childDepth);
						_out.write_value(
								cast_array(_currentSetChildIndex),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						// The reply is cast only to the base stream type, which is enough for
						// read_long.
						_in = (org.omg.CORBA.portable.InputStream) _invoke(_out);
						int _result = _in.read_long();
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"executeChildWriteback",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// Only the five object arguments go through copyObjects. The eleven primitives,
				// from _cube through _axisPageSize plus _childDepth, reach the servant directly.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_topXAxis, _leftYAxis, _pageKeys,
						_currentSetChildIndex, _context }, _orb());
				// Index 0 to 3 are the four arrays in parameter order and index 4 is the context,
				// matching the array built just above.
				_topXAxis = (int[]) _arguments[0];
				_leftYAxis = (int[]) _arguments[1];
				_pageKeys = (int[]) _arguments[2];
				_currentSetChildIndex = (int[]) _arguments[3];
				_context = (SecurityContext) _arguments[4];

				int _result = ((ExcelService) _so.servant)
						.executeChildWriteback(_cube, _origBase, _newBase,
								_origValue, _newValue, _xStart, _yStart,
								_zStart, _display, _axisPageSize, _topXAxis,
								_leftYAxis, _pageKeys, _childDepth,
								_currentSetChildIndex, _context);
				return _result;
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the cube number as a 32-bit long, then the SingleDimAxis array, the options, the page
	 * keys and the context. The QueryResult is read as a value on the remote path and copied
	 * before return on the local path.
	 */
	public QueryResult executeCubeQuery(int _cube, SingleDimAxis[] _dims,
			ExcelQueryOptions _options, int[] _pageKeys, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"executeCubeQuery", true);
						_out.write_long(_cube);
						// The array goes through cast_array so it is marshalled as one value, with
						// its element class fixed by the "[L...SingleDimAxis;" hint.
						_out.write_value(
								cast_array(_dims),
								(singleDimAxisArrayClass != null) ? singleDimAxisArrayClass
										: (singleDimAxisArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.SingleDimAxis;")));
						// The options object is not an array, so it is passed straight to
						// write_value without cast_array.
						_out.write_value(
								_options,
								(excelQueryOptionsClass != null) ? excelQueryOptionsClass
										: (excelQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")));
						_out.write_value(
								cast_array(_pageKeys),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// read_value rebuilds the QueryResult from the reply using the cached
						// class; the result holds no link back to the server's object.
						QueryResult _result = (QueryResult) _in
								.read_value((queryResultClass != null) ? queryResultClass
										: (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"executeCubeQuery",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// _cube is left out of the copy because it is a primitive; the four objects are
				// copied together so sharing between them is kept.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_dims, _options, _pageKeys, _context }, _orb());
				_dims = (SingleDimAxis[]) _arguments[0];
				_options = (ExcelQueryOptions) _arguments[1];
				_pageKeys = (int[]) _arguments[2];
				_context = (SecurityContext) _arguments[3];

				QueryResult _result = ((ExcelService) _so.servant)
						.executeCubeQuery(_cube, _dims, _options, _pageKeys,
								_context);
				return (QueryResult) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the query string, the options and the context as three values, reads back a
	 * QueryResult, and follows the same retry and exception path as executeCubeQuery.
	 */
	public QueryResult executeQuery(String _query, ExcelQueryOptions _options,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"executeQuery", true);
						// The string goes out through write_value with the String class hint, the
						// same way as the other objects, rather than through write_string.
						_out.write_value(_query,
								(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
						_out.write_value(
								_options,
								(excelQueryOptionsClass != null) ? excelQueryOptionsClass
										: (excelQueryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						QueryResult _result = (QueryResult) _in
								.read_value((queryResultClass != null) ? queryResultClass
										: (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.soap.QueryResult")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"executeQuery",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// The string is copied along with the other arguments so the three copies come
				// from one copyObjects call.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_query, _options, _context }, _orb());
				_query = (String) _arguments[0];
				_options = (ExcelQueryOptions) _arguments[1];
				_context = (SecurityContext) _arguments[2];

				QueryResult _result = ((ExcelService) _so.servant).executeQuery(
						_query, _options, _context);
				// The servant's QueryResult is copied before return, so later changes by either
				// side stay separate.
				return (QueryResult) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());

				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends one WritebackDTO, the dimension id as a 32-bit long, then the context, and returns the
	 * int the server computes.
	 */
	public int executeWriteback(WritebackDTO _prototype, int _dimensionId,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"executeWriteback", true);
						// A single DTO uses writebackDtoClass, distinct from the array hint
						// writebackDtoArrayClass used by executeBatchWriteback.
						_out.write_value(
								_prototype,
								(writebackDtoClass != null) ? writebackDtoClass
										: (writebackDtoClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
						_out.write_long(_dimensionId);
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));

						// The reply is kept as the base stream type because only read_long is
						// needed from it.
						_in = (org.omg.CORBA.portable.InputStream) _invoke(_out);
						int _result = _in.read_long();
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"executeWriteback",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// _dimensionId is a primitive and passes to the servant without copying; only the
				// DTO and the context are copied.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_prototype, _context }, _orb());
				_prototype = (WritebackDTO) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				int _result = ((ExcelService) _so.servant).executeWriteback(
						_prototype, _dimensionId, _context);
				return _result;
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the CellTypeRequest array and the context, then reads back a String[] using the shared
	 * stringArrayClass hint.
	 */
	public String[] getCellTypes(CellTypeRequest[] _requests,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getCellTypes", true);
						_out.write_value(
								cast_array(_requests),
								(cellTypeRequestArrayClass != null) ? cellTypeRequestArrayClass
										: (cellTypeRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.CellTypeRequest;")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The reply is read as one array value, so the whole String[] arrives
						// together.
						String[] _result = (String[]) _in
								.read_value(
										(stringArrayClass != null) ? stringArrayClass
												: (stringArrayClass = loadClass("[Ljava.lang.String;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getCellTypes",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _context }, _orb());
				_requests = (CellTypeRequest[]) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				String[] _result = ((ExcelService) _so.servant).getCellTypes(
						_requests, _context);
				// The returned String[] is copied, so the caller cannot modify the servant's
				// array.
				return (String[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Calls the operation "_get_currentDateTime", the name the Java-to-IDL mapping gives a
	 * read-only property exposed through a getter. The request carries no arguments, and the
	 * 64-bit result is read with read_longlong.
	 */
	public long getCurrentDateTime() throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					// Plain CORBA streams suffice here, since no value types are written or read;
					// hence no 2.3 casts in this method.
					InputStream _in = null;
					try {
						org.omg.CORBA.portable.OutputStream _out = _request("_get_currentDateTime",
								true);

						_in = _invoke(_out);
						// A Java long is 64 bits, so it maps to the CORBA long long; read_long
						// would read only 32 bits and misalign the reply.
						long _result = _in.read_longlong();
						return _result;
					} catch (ApplicationException _ex) {
						// getInputStream already yields the base stream type used here, so no cast
						// is needed before reading the exception ID.
						_in = _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply(_in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"_get_currentDateTime",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			// With no arguments to copy and a primitive result, the local path calls the servant
			// directly and returns its value without copying.
			try {
				long _result = ((ExcelService) _so.servant)
						.getCurrentDateTime();
				return _result;
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());

				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the DimensionMemberIdRequest array and the context and reads a
	 * DimensionMemberIdResponse array. Both array types have their own cached hints, used only by
	 * this method.
	 */
	public DimensionMemberIdResponse[] getDimensionMemberIds(
			DimensionMemberIdRequest[] _requests, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getDimensionMemberIds", true);
						_out.write_value(
								cast_array(_requests),
								(dimensionMemberIdRequestArrayClass != null) ? dimensionMemberIdRequestArrayClass
										: (dimensionMemberIdRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The response array type is resolved with loadClass on first use, then
						// reused by later calls.
						DimensionMemberIdResponse[] _result = (DimensionMemberIdResponse[]) _in
								.read_value((dimensionMemberIdResponseArrayClass != null) ? dimensionMemberIdResponseArrayClass
										: (dimensionMemberIdResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getDimensionMemberIds",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _context }, _orb());
				_requests = (DimensionMemberIdRequest[]) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				DimensionMemberIdResponse[] _result = ((ExcelService) _so.servant)
						.getDimensionMemberIds(_requests, _context);
				// The servant's array is copied element by element, preserving sharing inside it,
				// before it reaches the caller.
				return (DimensionMemberIdResponse[]) Util.copyObject(_result,
						_orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the cube id as a 32-bit long, then three int arrays (x indexes, y indexes and page
	 * subset) and the context, and reads a FormulaDetails value.
	 */
	public FormulaDetails getFormulaDetails(int _cubeId, int[] _xIndexes,
			int[] _yIndexes, int[] _pageSubset, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getFormulaDetails", true);
						_out.write_long(_cubeId);
						// The three int arrays go out in parameter order, each as its own value
						// with the shared int[] hint.
						_out.write_value(
								cast_array(_xIndexes),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								cast_array(_yIndexes),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								cast_array(_pageSubset),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						FormulaDetails _result = (FormulaDetails) _in
								.read_value((formulaDetailsClass != null) ? formulaDetailsClass
										: (formulaDetailsClass = loadClass("com.ralnoro.solutions.odcs.client.soap.FormulaDetails")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getFormulaDetails",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// The three arrays and the context are copied together; _cubeId, a primitive, is
				// passed to the servant as is.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_xIndexes, _yIndexes, _pageSubset, _context }, _orb());
				_xIndexes = (int[]) _arguments[0];
				_yIndexes = (int[]) _arguments[1];
				_pageSubset = (int[]) _arguments[2];
				_context = (SecurityContext) _arguments[3];

				FormulaDetails _result = ((ExcelService) _so.servant)
						.getFormulaDetails(_cubeId, _xIndexes, _yIndexes,
								_pageSubset, _context);
				// The FormulaDetails result is copied before return, like every object result on
				// the local path.
				return (FormulaDetails) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the HierarchyMemberPropertyRequest array, the int[] page-axis subset and the context,
	 * and reads a HierarchyMemberPropertyResponse array.
	 */
	public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(
			HierarchyMemberPropertyRequest[] _requests, int[] _pageAxisSubset,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getHierarchyMemberProperties", true);
						_out.write_value(
								cast_array(_requests),
								(hierarchyMemberPropertyRequestArrayClass != null) ? hierarchyMemberPropertyRequestArrayClass
										: (hierarchyMemberPropertyRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;")));
						// The page-axis subset travels as a second value right after the request
						// array, and the server must read it in that position.
						_out.write_value(
								cast_array(_pageAxisSubset),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						HierarchyMemberPropertyResponse[] _result = (HierarchyMemberPropertyResponse[]) _in
								.read_value((hierarchyMemberPropertyResponseArrayClass != null) ? hierarchyMemberPropertyResponseArrayClass
										: (hierarchyMemberPropertyResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getHierarchyMemberProperties",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _pageAxisSubset, _context }, _orb());
				_requests = (HierarchyMemberPropertyRequest[]) _arguments[0];
				_pageAxisSubset = (int[]) _arguments[1];
				_context = (SecurityContext) _arguments[2];

				HierarchyMemberPropertyResponse[] _result = ((ExcelService) _so.servant)
						.getHierarchyMemberProperties(_requests,
								_pageAxisSubset, _context);
				// Copying the response array keeps the caller's result separate from anything the
				// servant keeps.
				return (HierarchyMemberPropertyResponse[]) Util.copyObject(
						_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Has the same shape as getHierarchyMemberProperties but uses the property-value request and
	 * response types, each with its own cached class hint.
	 */
	public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(
			HierarchyMemberPropertyValueRequest[] _requests,
			int[] _pageAxisSubset, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getHierarchyMemberPropertyValues", true);
						// The value-request array type has its own cache field, separate from the
						// property-request hint used above.
						_out.write_value(
								cast_array(_requests),
								(hierarchyMemberPropertyValueRequestArrayClass != null) ? hierarchyMemberPropertyValueRequestArrayClass
										: (hierarchyMemberPropertyValueRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;")));
						_out.write_value(
								cast_array(_pageAxisSubset),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						HierarchyMemberPropertyValueResponse[] _result = (HierarchyMemberPropertyValueResponse[]) _in
								.read_value((hierarchyMemberPropertyValueResponseArrayClass != null) ? hierarchyMemberPropertyValueResponseArrayClass
										: (hierarchyMemberPropertyValueResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getHierarchyMemberPropertyValues",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _pageAxisSubset, _context }, _orb());
				_requests = (HierarchyMemberPropertyValueRequest[]) _arguments[0];
				_pageAxisSubset = (int[]) _arguments[1];
				_context = (SecurityContext) _arguments[2];

				HierarchyMemberPropertyValueResponse[] _result = ((ExcelService) _so.servant)
						.getHierarchyMemberPropertyValues(_requests,
								_pageAxisSubset, _context);
				// The value-response array is copied before being handed back.
				return (HierarchyMemberPropertyValueResponse[]) Util.copyObject(
						_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends three strings (cube, dimension and hierarchy name) and the context, and reads back an
	 * int[] of locale ids.
	 */
	public int[] getLocaleIds(String _cubeName, String _dimensionName,
			String _hierarchyName, SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getLocaleIds", true);
						// The three strings share the stringClass hint and are written in
						// parameter order: cube, then dimension, then hierarchy.
						_out.write_value(_cubeName,
								(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
						_out.write_value(_dimensionName,
								(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
						_out.write_value(_hierarchyName,
								(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						int[] _result = (int[]) _in.read_value((intArrayClass != null) ? intArrayClass
								: (intArrayClass = loadClass("[I")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getLocaleIds",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				// All three strings are passed through copyObjects with the context, so the
				// servant receives exactly the four copied references.
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_cubeName, _dimensionName, _hierarchyName, _context },
						_orb());
				_cubeName = (String) _arguments[0];
				_dimensionName = (String) _arguments[1];
				_hierarchyName = (String) _arguments[2];
				_context = (SecurityContext) _arguments[3];

				int[] _result = ((ExcelService) _so.servant).getLocaleIds(
						_cubeName, _dimensionName, _hierarchyName, _context);
				return (int[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends a single MemberInfoRequest, an int[] page-axis subset and the context, and reads a
	 * MemberInfoResponse value.
	 */
	public MemberInfoResponse getMemberInfo(MemberInfoRequest _request,
			int[] _pageAxisSubset, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getMemberInfo", true);
						// The request is a single object rather than an array, so it bypasses
						// cast_array.
						_out.write_value(
								_request,
								(memberInfoRequestClass != null) ? memberInfoRequestClass
										: (memberInfoRequestClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest")));
						_out.write_value(
								cast_array(_pageAxisSubset),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						MemberInfoResponse _result = (MemberInfoResponse) _in
								.read_value((memberInfoResponseClass != null) ? memberInfoResponseClass
										: (memberInfoResponseClass = loadClass("com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getMemberInfo",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_request, _pageAxisSubset, _context }, _orb());
				_request = (MemberInfoRequest) _arguments[0];
				_pageAxisSubset = (int[]) _arguments[1];
				_context = (SecurityContext) _arguments[2];

				MemberInfoResponse _result = ((ExcelService) _so.servant)
						.getMemberInfo(_request, _pageAxisSubset, _context);
				// The response is copied before return, so the caller and the servant never share
				// it.
				return (MemberInfoResponse) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends an array of property names and the context, and reads back a PropertyDetails array.
	 */
	public PropertyDetails[] getPropertyDetails(String[] _propertyNames,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getPropertyDetails", true);
						// The names array is marshalled with the "[Ljava.lang.String;" hint, the
						// same cache field getCellTypes uses for its result.
						_out.write_value(
								cast_array(_propertyNames),
								(stringArrayClass != null) ? stringArrayClass
										: (stringArrayClass = loadClass("[Ljava.lang.String;")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						PropertyDetails[] _result = (PropertyDetails[]) _in
								.read_value((propertyDetailsArrayClass != null) ? propertyDetailsArrayClass
										: (propertyDetailsArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.PropertyDetails;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getPropertyDetails",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_propertyNames, _context }, _orb());
				_propertyNames = (String[]) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				PropertyDetails[] _result = ((ExcelService) _so.servant).getPropertyDetails(
						_propertyNames, _context);
				// The PropertyDetails array from the servant is copied before the caller sees it.
				return (PropertyDetails[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Takes the same arguments as getPropertyDetails but reads back an int[] of ids instead of
	 * detail objects.
	 */
	public int[] getPropertyIds(String[] _propertyNames,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getPropertyIds", true);
						_out.write_value(
								cast_array(_propertyNames),
								(stringArrayClass != null) ? stringArrayClass
										: (stringArrayClass = loadClass("[Ljava.lang.String;")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The id array is read with the shared int[] hint.
						int[] _result = (int[]) _in.read_value((intArrayClass != null) ? intArrayClass
								: (intArrayClass = loadClass("[I")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getPropertyIds",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_propertyNames, _context }, _orb());
				_propertyNames = (String[]) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				int[] _result = ((ExcelService) _so.servant).getPropertyIds(
						_propertyNames, _context);
				// The int[] result is copied on the local path, although its elements are
				// primitives, because the array object itself could otherwise be shared.
				return (int[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the RateRequest array and the context, and reads a RateResponse array through the
	 * rateResponseArrayClass hint shared with getRatesCompressed.
	 */
	public RateResponse[] getRates(RateRequest[] _requests,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getRates", true);
						_out.write_value(
								cast_array(_requests),
								(rateRequestArrayClass != null) ? rateRequestArrayClass
										: (rateRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateRequest;")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						// The first of getRates and getRatesCompressed to run loads the shared
						// response hint for both.
						RateResponse[] _result = (RateResponse[]) _in
								.read_value((rateResponseArrayClass != null) ? rateResponseArrayClass
										: (rateResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getRates",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _context }, _orb());
				_requests = (RateRequest[]) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				RateResponse[] _result = ((ExcelService) _so.servant).getRates(
						_requests, _context);
				return (RateResponse[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Takes a CompressedRateRequest array instead of RateRequest but returns the same RateResponse
	 * array type, so only the request hint differs from getRates.
	 */
	public RateResponse[] getRatesCompressed(CompressedRateRequest[] _requests,
			SecurityContext _context) throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getRatesCompressed", true);
						// The compressed request array has its own cache field and binary name.
						_out.write_value(
								cast_array(_requests),
								(compressedRateRequestArrayClass != null) ? compressedRateRequestArrayClass
										: (compressedRateRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						RateResponse[] _result = (RateResponse[]) _in
								.read_value((rateResponseArrayClass != null) ? rateResponseArrayClass
										: (rateResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.RateResponse;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getRatesCompressed",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _context }, _orb());
				_requests = (CompressedRateRequest[]) _arguments[0];
				_context = (SecurityContext) _arguments[1];

				RateResponse[] _result = ((ExcelService) _so.servant)
						.getRatesCompressed(_requests, _context);
				return (RateResponse[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Sends the VCubeDetailRequest array, the int[] page-axis subset and the context, and reads a
	 * VCubeResponse array.
	 */
	public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] _requests,
			int[] _pageAxisSubset, SecurityContext _context)
			throws RemoteException {
		while (true) {
			if (!Util.isLocal(this))
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"getVCubeDetails", true);
						_out.write_value(
								cast_array(_requests),
								(vCubeDetailRequestArrayClass != null) ? vCubeDetailRequestArrayClass
										: (vCubeDetailRequestArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;")));
						// As in the other page-axis methods, the subset goes out second, between
						// the request array and the context.
						_out.write_value(
								cast_array(_pageAxisSubset),
								(intArrayClass != null) ? intArrayClass
										: (intArrayClass = loadClass("[I")));
						_out.write_value(
								_context,
								(securityContextClass != null) ? securityContextClass
										: (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
						VCubeResponse[] _result = (VCubeResponse[]) _in
								.read_value((vCubeResponseArrayClass != null) ? vCubeResponseArrayClass
										: (vCubeResponseArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.soap.VCubeResponse;")));
						return _result;
					} catch (ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						throw new UnexpectedException(_id);
					} catch (RemarshalException _ex) {
						continue;
					} finally {
						_releaseReply((org.omg.CORBA.portable.InputStream) _in);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			ServantObject _so = _servant_preinvoke(
					"getVCubeDetails",
					(excelServiceClass != null) ? excelServiceClass
							: (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.client.services.ExcelService")));
			if (_so == null) {
				continue;
			}
			try {
				Object[] _arguments = (Object[]) Util.copyObjects(new Object[] {
						_requests, _pageAxisSubset, _context }, _orb());
				_requests = (VCubeDetailRequest[]) _arguments[0];
				_pageAxisSubset = (int[]) _arguments[1];
				_context = (SecurityContext) _arguments[2];

				VCubeResponse[] _result = ((ExcelService) _so.servant)
						.getVCubeDetails(_requests, _pageAxisSubset, _context);
				// The VCubeResponse array is copied before return, keeping the local result as
				// separate from the servant as a remote reply would be.
				return (VCubeResponse[]) Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				Throwable _thrown = _ex;
				Throwable _t = (Throwable) Util.copyObject(_thrown,
						_orb());
				throw Util.wrapException(_t);
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
}
