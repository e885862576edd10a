/*
 * Client-side RMI-IIOP proxy for the FMWriteback remote bean. Each method either writes its
 * arguments onto a CORBA request and reads the reply, or, when the servant lives in the same ORB,
 * calls it directly with copied arguments. Every method follows the same shape: Util.isLocal picks
 * the path, the remote path writes parameters in declaration order, invokes, reads any result and
 * releases the reply stream in a finally block, and the local path wraps the servant call between
 * _servant_preinvoke and _servant_postinvoke. Class objects needed for value marshalling are
 * loaded lazily into static fields that all stub instances share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for the FMWriteback remote interface. Remote calls are
 * marshalled over CORBA; calls to a co-located servant copy their arguments
 * and results to keep pass-by-value semantics.
 */
public class _FMWriteback_Stub extends Stub implements FMWriteback {

	/**
	 * Repository IDs this stub reports to the ORB through _ids, listed as the bean interface, then
	 * EJBObject, then the other FMWriteback interface that the local servant calls use.
	 */
	private static final String[] typeIds = {
		"RMI:com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000",
		"RMI:com.ralnoro.solutions.odcs.client.services.FMWriteback:0000000000000000" 
	};
	
	/**
	 * The ORB uses these IDs for type checks such as narrowing; the shared static array itself is
	 * returned, so callers must not modify it.
	 */
	@Override
	public String[] _ids() { return typeIds; }

	/**
	 * Arrays implement Serializable, so this cast succeeds for any array and for null; it lets the
	 * int[] and WritebackDTO[] arguments be passed to write_value, which takes a Serializable.
	 */
	private java.io.Serializable castArray(Object array)
    {
        return (java.io.Serializable) array;
    }
    /**
     * Cached Class objects used as the declared types for write_value, read_value and the servant
     * preinvoke checks. Each stays null until first use, when the inline null test calls loadClass
     * and stores the result. Access is unsynchronized, so concurrent first calls may each load and
     * assign the same class.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class handleClass;
    static Class vCubeIdClass;
    static Class mapClass;
    static Class dimensionTypeIdClass;
    static Class factSetIdClass;
    static Class securityDtoClass;
    static Class fmWritebackClass;
    static Class writebackArrayClass;
    static Class writebackClass;
    static Class intArrayClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the remote methods
     * need not declare ClassNotFoundException; callers pass JVM names, including array descriptors
     * such as "[I" for int[].
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends a whole array of writebacks in one call and returns the int the server replies with.
     */
    public int executeBatchWriteback(WritebackDTO writebacks[], int async, SecurityDTO securityDTO)
        throws RemoteException
    {
        // True when the servant is hosted in this ORB; the CORBA stream path is then skipped and
        // control falls through to the direct-call branch below.
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                // Declared outside the inner try so the finally block can release whichever reply
                // stream was obtained, from a normal reply or an application exception. A
                // RemarshalException makes the method call itself with the same arguments,
                // rebuilding the request from scratch, and a CORBA SystemException is mapped to
                // RemoteException.
                InputStream in = null;
                try
                {
                    // The second argument true asks for a reply; the operation name must match
                    // what the server skeleton dispatches on.
                    OutputStream out = (OutputStream)_request("executeBatchWriteback", true);
                    // Write order, array then async then securityDTO, must match the order the
                    // server reads them; the array is marshalled as a value of type
                    // WritebackDTO[].
                    out.write_value(castArray(writebacks), writebackArrayClass != null ? writebackArrayClass : (writebackArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;")));
                    out.write_long(async);
                    out.write_value(securityDTO, securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The int return travels as a CORBA long, which is 32 bits, so it maps
                    // one-to-one onto a Java int.
                    int result = in.read_long();
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // An application exception's reply stream starts with the repository ID of the
                    // thrown exception. This operation declares only RemoteException, so any ID
                    // found here is reported as an UnexpectedException carrying that ID.
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return executeBatchWriteback(writebacks, async, securityDTO); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        // Asks the ORB for the co-located servant, checked against the FMWriteback interface
        // class. A null result means direct dispatch is not possible right now, so the method
        // calls itself again, which repeats the isLocal test and may take the remote path.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeBatchWriteback", fmWritebackClass != null ? fmWritebackClass : (fmWritebackClass = loadClass("com.ralnoro.solutions.odcs.client.services.FMWriteback")));
        if(so == null)
            return executeBatchWriteback(writebacks, async, securityDTO);
        try
        {
            // Copies the object arguments so the servant works on its own instances and cannot
            // alter the caller's array or security object, keeping pass-by-value semantics; the
            // primitive async needs no copy.
            Object args[] = Util.copyObjects(new Object[] {
                writebacks, securityDTO
            }, _orb());
            // The copies come back in the positions they were passed in, so index 0 is the array
            // and index 1 the security object.
            WritebackDTO writebacksCopy[] = (WritebackDTO[])args[0];
            SecurityDTO securityDTOCopy = (SecurityDTO)args[1];
            // The servant is cast to the same interface class that was given to
            // _servant_preinvoke; the int result is a primitive and is returned without copying.
            int $result = ((com.ralnoro.solutions.odcs.client.services.FMWriteback)so.servant).executeBatchWriteback(writebacksCopy, async, securityDTOCopy);
            return $result;
        }
        catch(Throwable ex)
        {
            // The exception is copied as well so the caller never shares an instance with the
            // servant; Util.wrapException converts it to what a remote call may throw, and
            // _servant_postinvoke still runs in the finally block.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Has no return value; on the remote path a normal reply is simply awaited and nothing is read
     * from it.
     */
    public void executeFormulas(VCubeID vCubeId, Map measures, DimensionTypeID lastObservedDimension, FactSetID factSetId, int async, SecurityDTO securityDto)
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    // Parameters go out in declaration order: vCubeId, measures,
                    // lastObservedDimension, factSetId, async, securityDto.
                    OutputStream out = (OutputStream)_request("executeFormulas", true);
                    out.write_value(vCubeId, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    // The map is cast to Serializable for write_value, so callers must pass a
                    // Serializable map implementation, otherwise this cast throws
                    // ClassCastException before anything is sent; java.util.Map is the declared
                    // marshalling type.
                    out.write_value((java.io.Serializable) measures, mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
                    out.write_value(lastObservedDimension, dimensionTypeIdClass != null ? dimensionTypeIdClass : (dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID")));
                    out.write_value(factSetId, factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                    out.write_long(async);
                    out.write_value(securityDto, securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    // No result is read on success, so the method returns straight after the
                    // invoke.
                    _invoke(out);
                    return;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // Same rule as the other operations: any user exception ID becomes an
                    // UnexpectedException.
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { executeFormulas(vCubeId, measures, lastObservedDimension, factSetId, async, securityDto); }
                finally { _releaseReply(in); }
                // Reached after a remarshalled retry, because that catch block calls the method
                // again without returning from it.
                return;
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        // Same local lookup as in executeBatchWriteback; the servant is checked against the
        // FMWriteback interface class.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeFormulas", fmWritebackClass != null ? fmWritebackClass : (fmWritebackClass = loadClass("com.ralnoro.solutions.odcs.client.services.FMWriteback")));
        if(so == null)
        {
            // Direct dispatch was refused, so the whole method runs again and re-decides between
            // the local and remote paths.
            executeFormulas(vCubeId, measures, lastObservedDimension, factSetId, async, securityDto);
            return;
        }
        try
        {
            // The five object arguments are copied in one call; async is a primitive and is passed
            // through unchanged.
            Object args[] = Util.copyObjects(new Object[] {
                vCubeId, measures, lastObservedDimension, factSetId, securityDto
            }, _orb());
            VCubeID vCubeIdCopy = (VCubeID)args[0];
            Map measuresCopy = (Map)args[1];
            DimensionTypeID lastObservedDimensionCopy = (DimensionTypeID)args[2];
            FactSetID factSetIdCopy = (FactSetID)args[3];
            SecurityDTO securityDtoCopy = (SecurityDTO)args[4];
            ((com.ralnoro.solutions.odcs.client.services.FMWriteback)so.servant).executeFormulas(vCubeIdCopy, measuresCopy, lastObservedDimensionCopy, factSetIdCopy, async, securityDtoCopy);
            // Nothing to copy back since the method returns void.
            return;
        }
        catch(Throwable ex)
        {
            // Servant exceptions are copied and wrapped exactly as in the other operations.
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Overload of executeMove with the extra level and sourceGroupsRowIds parameters; returns the
     * int the server replies with.
     */
    public int executeMove(int mapId, int vcubeId, int seriesPosition, double xPos, double yPos, int sequenceStart, int sequenceEnd, int moveType, int numMeasures, int[] measureIds, int[] designIds, 
            int[] persIds, int level, int[] sourceGroupsRowIds, SecurityDTO securityDto)
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    // Overloaded Java methods get IDL operation names mangled with their parameter
                    // types: long for int, double for double, org_omg_boxedRMI_seq1_long for
                    // int[], and the DTO's qualified name with dots turned into underscores. This
                    // keeps the two executeMove overloads apart, and the name must match the
                    // server's exactly.
                    OutputStream out = (OutputStream)_request("executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO", true);
                    // The nine scalars are written first, in parameter order, with each int as a
                    // CORBA long.
                    out.write_long(mapId);
                    out.write_long(vcubeId);
                    out.write_long(seriesPosition);
                    // The coordinates are written as CORBA doubles, which carry the full Java
                    // double value.
                    out.write_double(xPos);
                    out.write_double(yPos);
                    out.write_long(sequenceStart);
                    out.write_long(sequenceEnd);
                    out.write_long(moveType);
                    out.write_long(numMeasures);
                    // Each int[] is written as a value of class int[]; the single cached
                    // intArrayClass serves all four arrays.
                    out.write_value(castArray(measureIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    out.write_value(castArray(designIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    out.write_value(castArray(persIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    // level sits between persIds and sourceGroupsRowIds, matching both the
                    // parameter list and the mangled operation name.
                    out.write_long(level);
                    out.write_value(castArray(sourceGroupsRowIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    out.write_value(securityDto, securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The int result is read from the reply after the call returns.
                    int result = in.read_long();
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return executeMove(mapId, vcubeId, seriesPosition, xPos, yPos, sequenceStart, sequenceEnd, moveType, numMeasures, measureIds, designIds, persIds, level, sourceGroupsRowIds, securityDto); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        // The local lookup uses the same mangled name as the remote request.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO", fmWritebackClass != null ? fmWritebackClass : (fmWritebackClass = loadClass("com.ralnoro.solutions.odcs.client.services.FMWriteback")));
        if(so == null)
            return executeMove(mapId, vcubeId, seriesPosition, xPos, yPos, sequenceStart, sequenceEnd, moveType, numMeasures, measureIds, designIds, persIds, level, sourceGroupsRowIds, securityDto);
        try
        {
            // Only the four arrays and the security object are copied; the ints and doubles are
            // already passed by value.
            Object args[] = Util.copyObjects(new Object[] {
                measureIds, designIds, persIds, sourceGroupsRowIds, securityDto
            }, _orb());
            // Indexes follow the order of the copy list above, not the parameter order, so args[3]
            // is sourceGroupsRowIds.
            int measureIdsCopy[] = (int[])args[0];
            int designIdsCopy[] = (int[])args[1];
            int persIdsCopy[] = (int[])args[2];
            int sourceGroupsRowIdsCopy[] = (int[])args[3];
            SecurityDTO securityDtoCopy = (SecurityDTO)args[4];
            // Scalars go to the servant unchanged, arrays and the security object as copies.
            int $result = ((com.ralnoro.solutions.odcs.client.services.FMWriteback)so.servant).executeMove(mapId, vcubeId, seriesPosition, xPos, yPos, sequenceStart, sequenceEnd, moveType, numMeasures, measureIdsCopy, designIdsCopy, persIdsCopy, level, sourceGroupsRowIdsCopy, securityDtoCopy);
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Shorter executeMove overload without level and sourceGroupsRowIds; marshalled the same way
     * as the overload above.
     */
    public int executeMove(int mapId, int vcubeId, int seriesPosition, double xPos, double yPos, int sequenceStart, int sequenceEnd, int moveType, int numMeasures, int measureIds[], 
            int designIds[], int persIds[], SecurityDTO securityDto)
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    // The mangled name stops after the third int array and the SecurityDTO, which
                    // is what separates this overload from the longer one.
                    OutputStream out = (OutputStream)_request("executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO", true);
                    out.write_long(mapId);
                    out.write_long(vcubeId);
                    out.write_long(seriesPosition);
                    out.write_double(xPos);
                    out.write_double(yPos);
                    out.write_long(sequenceStart);
                    out.write_long(sequenceEnd);
                    out.write_long(moveType);
                    out.write_long(numMeasures);
                    // The three int arrays follow the nine scalars, each written as a value of
                    // class int[].
                    out.write_value(castArray(measureIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    out.write_value(castArray(designIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    out.write_value(castArray(persIds), intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")));
                    out.write_value(securityDto, securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    int result = in.read_long();
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return executeMove(mapId, vcubeId, seriesPosition, xPos, yPos, sequenceStart, sequenceEnd, moveType, numMeasures, measureIds, designIds, persIds, securityDto); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        // The local lookup name must equal the remote operation name above.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeMove__long__long__long__double__double__long__long__long__long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_seq1_long__com_ralnoro_solutions_security_dto_SecurityDTO", fmWritebackClass != null ? fmWritebackClass : (fmWritebackClass = loadClass("com.ralnoro.solutions.odcs.client.services.FMWriteback")));
        if(so == null)
            return executeMove(mapId, vcubeId, seriesPosition, xPos, yPos, sequenceStart, sequenceEnd, moveType, numMeasures, measureIds, designIds, persIds, securityDto);
        try
        {
            // Four object arguments are copied: three arrays and the security object.
            Object args[] = Util.copyObjects(new Object[] {
                measureIds, designIds, persIds, securityDto
            }, _orb());
            int measureIdsCopy[] = (int[])args[0];
            int designIdsCopy[] = (int[])args[1];
            int persIdsCopy[] = (int[])args[2];
            SecurityDTO securityDtoCopy = (SecurityDTO)args[3];
            // The servant receives the copied arrays in the same positions the caller passed the
            // originals.
            int $result = ((com.ralnoro.solutions.odcs.client.services.FMWriteback)so.servant).executeMove(mapId, vcubeId, seriesPosition, xPos, yPos, sequenceStart, sequenceEnd, moveType, numMeasures, measureIdsCopy, designIdsCopy, persIdsCopy, securityDtoCopy);
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Sends a single writeback instead of an array and returns the int the server replies with.
     */
    public int executeWriteback(WritebackDTO writebackDTO, int async, SecurityDTO securityDTO)
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    OutputStream out = (OutputStream)_request("executeWriteback", true);
                    // Marshalled as a value of class WritebackDTO, not as an array like in
                    // executeBatchWriteback.
                    out.write_value(writebackDTO, writebackClass != null ? writebackClass : (writebackClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO")));
                    out.write_long(async);
                    out.write_value(securityDTO, securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    int result = in.read_long();
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return executeWriteback(writebackDTO, async, securityDTO); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("executeWriteback", fmWritebackClass != null ? fmWritebackClass : (fmWritebackClass = loadClass("com.ralnoro.solutions.odcs.client.services.FMWriteback")));
        if(so == null)
            return executeWriteback(writebackDTO, async, securityDTO);
        try
        {
            // Both object arguments are copied before the servant sees them.
            Object args[] = Util.copyObjects(new Object[] {
                writebackDTO, securityDTO
            }, _orb());
            WritebackDTO writebackDTOCopy = (WritebackDTO)args[0];
            SecurityDTO securityDTOCopy = (SecurityDTO)args[1];
            // async is passed through as is since it is a primitive.
            int $result = ((com.ralnoro.solutions.odcs.client.services.FMWriteback)so.servant).executeWriteback(writebackDTOCopy, async, securityDTOCopy);
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Inherited EJBObject accessor; the Java-to-IDL mapping turns a getter into an attribute read,
     * hence the operation name _get_EJBHome.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    in = (InputStream)_invoke(_request("_get_EJBHome", true));
                    // The home comes back as an object reference, so read_Object with the EJBHome
                    // class yields a reference for it rather than a serialized copy.
                    EJBHome result = (EJBHome)in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return getEJBHome(); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        // For the inherited EJBObject methods, local dispatch is checked against
        // javax.ejb.EJBObject instead of the FMWriteback interface.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if(so == null)
            return getEJBHome();
        try
        {
            // The servant's result is copied before being handed back, just as arguments are
            // copied on the way in.
            EJBHome $result = (EJBHome)Util.copyObject(((EJBObject)so.servant).getEJBHome(), _orb());
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Inherited EJBObject accessor, mapped to the attribute read _get_handle.
     */
    public Handle getHandle()
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                // Declared as the CORBA 2.3 stream type because read_abstract_interface only
                // exists there.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
                    // Handle is read as an abstract interface, so the reply may carry either an
                    // object reference or a serialized value.
                    Handle result = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return getHandle(); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if(so == null)
            return getHandle();
        try
        {
            // The handle returned by the servant is copied before return.
            Handle $result = (Handle)Util.copyObject(((EJBObject)so.servant).getHandle(), _orb());
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Inherited EJBObject accessor, mapped to the attribute read _get_primaryKey.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    in = (InputStream)_invoke(_request("_get_primaryKey", true));
                    // The key is declared as Object, which maps to a CORBA any; Util.readAny
                    // unpacks whatever type the server wrote into it.
                    Object result = Util.readAny(in);
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return getPrimaryKey(); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if(so == null)
            return getPrimaryKey();
        try
        {
            // The key from the servant is copied so the caller cannot change the servant's own key
            // object.
            Object $result = Util.copyObject(((EJBObject)so.servant).getPrimaryKey(), _orb());
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * Compares this bean with another EJBObject; the remote path sends the other object and reads
     * back a boolean.
     */
    public boolean isIdentical(EJBObject ejbObject)
        throws RemoteException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                InputStream in = null;
                try
                {
                    // Uses the base output stream type since only Util.writeRemoteObject writes to
                    // it.
                    org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                    // The argument is written as a remote object reference rather than as a value.
                    Util.writeRemoteObject(out, ejbObject);
                    in = (InputStream)_invoke(out);
                    // The boolean reply is read directly from the stream.
                    boolean result = in.read_boolean();
                    return result;
                }
                catch(ApplicationException ex)
                {
                    in = (InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { return isIdentical(ejbObject); }
                finally { _releaseReply(in); }
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if(so == null)
            return isIdentical(ejbObject);
        try
        {
            // The argument is copied before the servant's isIdentical sees it, in line with the
            // other local calls.
            EJBObject ejbObjectCopy = (EJBObject)Util.copyObject(ejbObject, _orb());
            boolean $result = ((EJBObject)so.servant).isIdentical(ejbObjectCopy);
            return $result;
        }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }

    /**
     * The only method here that declares a user exception, RemoveException, besides
     * RemoteException.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        boolean useCorbaLocal = Util.isLocal(this);
        if(!useCorbaLocal)
            try
            {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                // A normal reply carries no data, so the stream returned by _invoke is not read.
                try { _invoke(_request("remove", true)); }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _exception_id = in.read_string();
                    // The ID is compared exactly with the one for RemoveException; on a match the
                    // exception value that follows in the stream is read and rethrown as its
                    // declared type, and any other ID becomes an UnexpectedException.
                    if(_exception_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                    throw new UnexpectedException(_exception_id);
                }
                catch(RemarshalException remarshalException) { remove(); }
                finally { _releaseReply(in); }
                // Reached after a normal reply or after a remarshalled retry finishes through the
                // recursive call.
                return;
            }
            catch(SystemException ex) { throw Util.mapSystemException(ex); }
        // Local dispatch is checked against javax.ejb.EJBObject, which declares remove.
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if(so == null)
        {
            // Direct dispatch was refused, so the whole method is retried and may go remote.
            remove();
            return;
        }
        // Nothing is returned, so no copy is needed on success.
        try { ((EJBObject)so.servant).remove(); }
        catch(Throwable ex)
        {
            Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
            // A copied RemoveException is rethrown as is because the method declares it; every
            // other throwable is converted by Util.wrapException.
            if(exCopy instanceof RemoveException)
                throw (RemoveException)exCopy;
            throw Util.wrapException(exCopy);
        }
        finally { _servant_postinvoke(so); }
    }
}
