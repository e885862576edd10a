/*
 * Serves remote calls on an FMWriteback bean by turning a numeric method id into a call on the
 * target object. The stream form of invoke reads each argument from the request's MsgInput in
 * parameter order, calls the bean, calls BasicServerRef.associateTxContext, then writes any return
 * value to the response's MsgOutput. The Object[] form takes arguments already unpacked, with
 * primitives boxed, and returns the result boxed. Both forms use the same numbering: ids 0 to 4
 * reach FMWriteback methods, with 2 and 3 being the two executeMove overloads, and ids 5 to 9
 * reach EJBObject methods. Class objects used for reading and writing are looked up by name on
 * first use and kept in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.FMWriteback;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.MarshalException;
import java.util.Map;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class FMWriteback_p3j7v4_EOImpl_WLSkel extends Skeleton {
    /**
     * Each Class field here starts null and is filled by the first call that needs it, through the
     * pattern field == null ? field = loadClass(name) : field, so later calls skip the name
     * lookup; intArrayClass is shared by every int[] argument and securityDTOClass by every case
     * that reads a SecurityDTO.
     */
    private static Class mapClass;

    private static Class intArrayClass;

    private static Class handleClass;

    private static Class vCubeIDClass;

    private static Class ejbObjectClass;

    private static Class securityDTOClass;

    private static Class writebackDTOArrayClass;

    private static Class objectClass;

    private static Class dimensionTypeIDClass;

    private static Class factSetIDClass;

    private static Class ejbHomeClass;

    private static Class writebackDTOClass;

    /**
     * Reads the arguments for method id from req, runs the method on obj and writes the result
     * into resp, which is also what gets returned. An exception thrown by the bean method itself
     * is not caught here and leaves invoke as thrown; only stream failures are wrapped, as
     * UnmarshalException while reading and as MarshalException while writing.
     */
    public OutboundResponse invoke(int id, InboundRequest req, OutboundResponse resp, Object obj) throws Exception {
        MsgInput in;
        OutboundResponse out = resp;

        switch (id) {
        case 0: {
            WritebackDTO[] writebackDTO;
            int xmlLevel;
            SecurityDTO sec;

            int returnValue;
            try {
                in = req.getMsgInput();
                // MsgInput is read sequentially, so the reads must follow the parameter order and
                // types of the called method exactly; reading xmlLevel before the array would
                // misread every value after it.
                writebackDTO = (WritebackDTO[]) in.readObject(writebackDTOArrayClass == null ? writebackDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.WritebackDTO;") : writebackDTOArrayClass);
                xmlLevel = in.readInt();
                sec = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
            } catch (java.io.IOException ioe) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
            } catch (java.lang.ClassNotFoundException cnf) {
                // loadClass turns a missing class into NoClassDefFoundError, so this
                // ClassNotFoundException catch only sees failures raised by readObject itself.
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
            }

            // The int result of executeBatchWriteback is written with writeInt as a primitive, not
            // as an object, once the transaction context step is done.
            returnValue = ((FMWriteback) obj).executeBatchWriteback(writebackDTO, xmlLevel, sec);
            // In every case, including the void ones, this call comes after the bean method
            // returns and before anything is written to the response.
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeInt(returnValue);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        // executeFormulas returns nothing, so after the context step no MsgOutput is touched and
        // the response carries no body written here.
        case 1: {
            VCubeID cubeID;
            Map xmlData;
            DimensionTypeID dimID;
            FactSetID factSetID;
            int xmlLevel;
            SecurityDTO sec;

            try {
                in = req.getMsgInput();
                cubeID = (VCubeID) in.readObject(vCubeIDClass == null ? vCubeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID") : vCubeIDClass);
                xmlData = (Map) in.readObject(mapClass == null ? mapClass = loadClass("java.util.Map") : mapClass);
                dimID = (DimensionTypeID) in.readObject(dimensionTypeIDClass == null ? dimensionTypeIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID") : dimensionTypeIDClass);
                factSetID = (FactSetID) in.readObject(factSetIDClass == null ? factSetIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID") : factSetIDClass);
                xmlLevel = in.readInt();
                sec = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
            } catch (java.io.IOException ioe) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
            } catch (java.lang.ClassNotFoundException cnf) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
            }

            ((FMWriteback) obj).executeFormulas(cubeID, xmlData, dimID, factSetID, xmlLevel, sec);
            BasicServerRef.associateTxContext(req, out);

            out = resp;

            break;
        }
        // This is the longer executeMove overload: the same leading arguments as case 3 plus aTxID
        // and aODCSTypes. The wire order is seven ints and two doubles (the doubles right after
        // aFromFactSet), then three int[] arrays, aTxID, aODCSTypes and finally the SecurityDTO.
        case 2: {
            int aFromGen;
            int aFromTime;
            int aFromFactSet;
            double aFromPct;
            double aToPct;
            int aToGen;
            int aToTime;
            int aToFactSet;
            int aOperation;
            int[] aDimensions;
            int[] aNodes;
            int[] aTimes;
            int aTxID;
            int[] aODCSTypes;
            SecurityDTO aSecurity;
            int returnValue;

            try {
                in = req.getMsgInput();
                aFromGen = in.readInt();
                aFromTime = in.readInt();
                aFromFactSet = in.readInt();
                aFromPct = in.readDouble();
                aToPct = in.readDouble();
                aToGen = in.readInt();
                aToTime = in.readInt();
                aToFactSet = in.readInt();
                aOperation = in.readInt();
                aDimensions = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                aNodes = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                aTimes = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                // aTxID is read between the arrays, after aTimes and before aODCSTypes, matching
                // its place in the parameter list.
                aTxID = in.readInt();
                aODCSTypes = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                aSecurity = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
            } catch (java.io.IOException ioe) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
            } catch (java.lang.ClassNotFoundException cnf) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
            }

            returnValue = ((FMWriteback) obj).executeMove(aFromGen, aFromTime, aFromFactSet, aFromPct, aToPct, aToGen, aToTime, aToFactSet, aOperation, aDimensions, aNodes, aTimes, aTxID, aODCSTypes, aSecurity);
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeInt(returnValue);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        // This is the shorter executeMove overload: the same reads as case 2 without aTxID and
        // aODCSTypes, so the SecurityDTO follows aTimes directly. Ids 2 and 3 must stay paired
        // with these exact argument lists, since the two overloads differ only by parameters.
        case 3: {
            int aFromGen;
            int aFromTime;
            int aFromFactSet;
            double aFromPct;
            double aToPct;
            int aToGen;
            int aToTime;
            int aToFactSet;
            int aOperation;
            int[] aDimensions;
            int[] aNodes;
            int[] aTimes;
            SecurityDTO aSecurity;
            int returnValue;

            try {
                in = req.getMsgInput();
                aFromGen = in.readInt();
                aFromTime = in.readInt();
                aFromFactSet = in.readInt();
                aFromPct = in.readDouble();
                aToPct = in.readDouble();
                aToGen = in.readInt();
                aToTime = in.readInt();
                aToFactSet = in.readInt();
                aOperation = in.readInt();
                aDimensions = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                aNodes = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                aTimes = (int[]) in.readObject(intArrayClass == null ? intArrayClass = loadClass("[I") : intArrayClass);
                aSecurity = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
            } catch (java.io.IOException ioe) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
            } catch (java.lang.ClassNotFoundException cnf) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
            }

            returnValue = ((FMWriteback) obj).executeMove(aFromGen, aFromTime, aFromFactSet, aFromPct, aToPct, aToGen, aToTime, aToFactSet, aOperation, aDimensions, aNodes, aTimes, aSecurity);
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeInt(returnValue);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        // Single-item form of case 0: one WritebackDTO instead of an array, then xmlLevel and the
        // SecurityDTO, with executeWriteback's int written back.
        case 4: {
            WritebackDTO writebackDTO;
            int xmlLevel;
            SecurityDTO sec;

            int returnValue;
            try {
                in = req.getMsgInput();
                writebackDTO = (WritebackDTO) in.readObject(writebackDTOClass == null ? writebackDTOClass = loadClass("com.ralnoro.solutions.odcs.client.query.WritebackDTO") : writebackDTOClass);
                xmlLevel = in.readInt();
                sec = (SecurityDTO) in.readObject(securityDTOClass == null ? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass);
            } catch (java.io.IOException ioe) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
            } catch (java.lang.ClassNotFoundException cnf) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
            }

            returnValue = ((FMWriteback) obj).executeWriteback(writebackDTO, xmlLevel, sec);
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeInt(returnValue);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        // Cases 5 to 8 call EJBObject methods on obj rather than FMWriteback ones; cases 5 to 7
        // read no arguments, and each result is written with writeObject under its declared return
        // class, EJBHome here.
        case 5: {
            javax.ejb.EJBHome returnValue = ((EJBObject) obj).getEJBHome();
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeObject(returnValue, ejbHomeClass == null ? ejbHomeClass = loadClass("javax.ejb.EJBHome") : ejbHomeClass);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        case 6: {
            javax.ejb.Handle returnValue = ((EJBObject) obj).getHandle();
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeObject(returnValue, handleClass == null ? handleClass = loadClass("javax.ejb.Handle") : handleClass);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        case 7: {
            Object returnValue = ((EJBObject) obj).getPrimaryKey();
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeObject(returnValue, objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        // isIdentical needs the other EJBObject from the request; its answer is written with
        // writeBoolean, the only case that returns a boolean.
        case 8: {
            EJBObject arg;

            try {
                in = req.getMsgInput();
                arg = (EJBObject) in.readObject(ejbObjectClass == null ? ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass);
            } catch (java.io.IOException ioe) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
            } catch (java.lang.ClassNotFoundException cnf) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
            }

            boolean returnValue = ((EJBObject) obj).isIdentical(arg);
            BasicServerRef.associateTxContext(req, out);

            try {
                out = resp;

                MsgOutput msgOut = out.getMsgOutput();

                msgOut.writeBoolean(returnValue);
            } catch (java.io.IOException ioe) {
                throw new MarshalException("error marshalling return", ioe);
            }

            break;
        }
        // remove takes no arguments and returns nothing, so, as in case 1, nothing is read from
        // the request or written to the response.
        case 9: {
            ((EJBObject) obj).remove();
            BasicServerRef.associateTxContext(req, out);

            out = resp;

            break;
        }
        // Any id outside 0 to 9 fails without reading the request; for example, id 10 gives the
        // message Method identifier [10] out of range.
        default: {
            throw new java.rmi.UnmarshalException("Method identifier [" + id + "] out of range");
        }
        }
        return resp;
    }

    /**
     * Resolves a class by name with Class.forName and rethrows ClassNotFoundException as
     * NoClassDefFoundError with the same message, so callers need no checked-exception handling;
     * being an Error, it passes the IOException and ClassNotFoundException catches in invoke
     * unwrapped.
     */
    static Class loadClass(String cname) {
        try {
            return Class.forName(cname);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

    /**
     * Runs method id with its arguments already unpacked into args, in the same positions as the
     * parameter list, with int and double parameters passed as Integer and Double. A null element
     * at a primitive position, or a differently boxed one such as a Long where an int is expected,
     * fails with NullPointerException or ClassCastException before the bean is called. Int and
     * boolean results come back boxed, and the void methods (ids 1 and 9) return null.
     */
    public Object invoke(int id, Object[] args, Object obj) throws Exception {
        switch (id) {
        case 0: {
            WritebackDTO[] writebackDTO;
            int xmlLevel;
            SecurityDTO sec;

            writebackDTO = (WritebackDTO[]) args[0];
            xmlLevel = ((Integer) args[1]).intValue();
            sec = (SecurityDTO) args[2];

            return new Integer(((FMWriteback) obj).executeBatchWriteback(writebackDTO, xmlLevel, sec));
        }
        case 1: {
            VCubeID cubeID;
            Map xmlData;
            DimensionTypeID dimID;
            FactSetID factSetID;
            int xmlLevel;
            SecurityDTO sec;

            cubeID = (VCubeID) args[0];
            xmlData = (Map) args[1];
            dimID = (DimensionTypeID) args[2];
            factSetID = (FactSetID) args[3];
            xmlLevel = ((Integer) args[4]).intValue();
            sec = (SecurityDTO) args[5];

            ((FMWriteback) obj).executeFormulas(cubeID, xmlData, dimID, factSetID, xmlLevel, sec);
            return null;
        }
        case 2: {
            int aFromGen;
            int aFromTime;
            int aFromFactSet;
            double aFromPct;
            double aToPct;
            int aToGen;
            int aToTime;
            int aToFactSet;
            int aOperation;
            int[] aDimensions;
            int[] aNodes;
            int[] aTimes;
            int aTxID;
            int[] aODCSTypes;
            SecurityDTO aSecurity;

            aFromGen = ((Integer) args[0]).intValue();
            aFromTime = ((Integer) args[1]).intValue();
            aFromFactSet = ((Integer) args[2]).intValue();
            aFromPct = ((Double) args[3]).doubleValue();
            aToPct = ((Double) args[4]).doubleValue();
            aToGen = ((Integer) args[5]).intValue();
            aToTime = ((Integer) args[6]).intValue();
            aToFactSet = ((Integer) args[7]).intValue();
            aOperation = ((Integer) args[8]).intValue();
            aDimensions = (int[]) args[9];
            aNodes = (int[]) args[10];
            aTimes = (int[]) args[11];
            // For id 2, args[12] is aTxID and args[13] is aODCSTypes, which puts the SecurityDTO
            // at index 14.
            aTxID = ((Integer) args[12]).intValue();
            aODCSTypes = (int[]) args[13];
            aSecurity = (SecurityDTO) args[14];

            return new Integer(((FMWriteback) obj).executeMove(aFromGen, aFromTime, aFromFactSet, aFromPct, aToPct, aToGen, aToTime, aToFactSet, aOperation, aDimensions, aNodes, aTimes, aTxID, aODCSTypes, aSecurity));
        }
        case 3: {
            int aFromGen;
            int aFromTime;
            int aFromFactSet;
            double aFromPct;
            double aToPct;
            int aToGen;
            int aToTime;
            int aToFactSet;
            int aOperation;
            int[] aDimensions;
            int[] aNodes;
            int[] aTimes;
            SecurityDTO aSecurity;

            aFromGen = ((Integer) args[0]).intValue();
            aFromTime = ((Integer) args[1]).intValue();
            aFromFactSet = ((Integer) args[2]).intValue();
            aFromPct = ((Double) args[3]).doubleValue();
            aToPct = ((Double) args[4]).doubleValue();
            aToGen = ((Integer) args[5]).intValue();
            aToTime = ((Integer) args[6]).intValue();
            aToFactSet = ((Integer) args[7]).intValue();
            aOperation = ((Integer) args[8]).intValue();
            aDimensions = (int[]) args[9];
            aNodes = (int[]) args[10];
            aTimes = (int[]) args[11];
            // Without aTxID and aODCSTypes the SecurityDTO moves up to args[12]; an array laid out
            // for id 2 but passed as id 3 fails this cast, because args[12] would then be an
            // Integer.
            aSecurity = (SecurityDTO) args[12];

            return new Integer(((FMWriteback) obj).executeMove(aFromGen, aFromTime, aFromFactSet, aFromPct, aToPct, aToGen, aToTime, aToFactSet, aOperation, aDimensions, aNodes, aTimes, aSecurity));
        }
        case 4: {
            WritebackDTO writebackDTO;
            int xmlLevel;
            SecurityDTO sec;

            writebackDTO = (WritebackDTO) args[0];
            xmlLevel = ((Integer) args[1]).intValue();
            sec = (SecurityDTO) args[2];

            return new Integer(((FMWriteback) obj).executeWriteback(writebackDTO, xmlLevel, sec));
        }
        case 5: {
            javax.ejb.EJBHome returnValue = ((EJBObject) obj).getEJBHome();
            return returnValue;
        }
        case 6: {
            javax.ejb.Handle returnValue = ((EJBObject) obj).getHandle();
            return returnValue;
        }
        case 7: {
            Object returnValue = ((EJBObject) obj).getPrimaryKey();
            return returnValue;
        }
        case 8: {
            EJBObject arg;
            arg = (EJBObject) args[0];

            boolean returnValue = ((EJBObject) obj).isIdentical(arg);
            // The boolean is returned boxed, while the stream form writes it as a primitive.
            return new Boolean(returnValue);
        }
        case 9: {
            ((EJBObject) obj).remove();
            return null;
        }
        default: {
            // Same rule as the stream form: any id other than 0 to 9 throws before args is
            // touched.
            throw new java.rmi.UnmarshalException("Method identifier [" + id + "] out of range");
        }
        }
    }
}
