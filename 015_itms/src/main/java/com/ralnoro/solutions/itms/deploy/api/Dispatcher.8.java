package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.batch.BatchDriver;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.UserWrittenStagingTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.snmp.SNMPTransformationModel;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FilenameFilter;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Random;

public final class Dispatcher extends BatchDriver {
    //  Holds the message of the last error that occurred
    private String _lastMessage =  "";

    private OMRAdapter _omr = null;

    /**
     * Each setter returns true when the value was accepted and passed to the model, and false when
     * it was rejected. Enumerated values are matched ignoring case but always stored in the
     * canonical spelling, so "force" is stored as "Force". A null value throws instead of
     * returning false.
     */
    private boolean _setDUPMODE(final AbstractStagingTransformationModel model,
                                final String value) {
        String _persistedStringValue = null;
        if ( value.equalsIgnoreCase ( "Inactive" ) ) {
            _persistedStringValue = "Inactive";
        } else if ( value.equalsIgnoreCase ( "Discard" ) ) {
            _persistedStringValue = "Discard";
        } else if ( value.equalsIgnoreCase ( "Force" ) ) {
            _persistedStringValue = "Force";
        } else if ( value.equalsIgnoreCase ( "Terminate" ) ) {
            _persistedStringValue = "Terminate";
        }

        if ( _persistedStringValue != null ) {
            model.setDupmode ( _persistedStringValue );
            return true;
        }
        return false;
    }

    /**
     * Accepted values are Accept, Discard and Terminate, matched ignoring case; anything else
     * leaves the model unchanged.
     */
    private boolean _setFUTURE(final AbstractStagingTransformationModel model,
                               final String value) {
        String _persistedStringValue = null;
        if ( value.equalsIgnoreCase ( "Accept" ) ) {
            _persistedStringValue = "Accept";
        } else if ( value.equalsIgnoreCase ( "Discard" ) ) {
            _persistedStringValue = "Discard";
        } else if ( value.equalsIgnoreCase ( "Terminate" ) ) {
            _persistedStringValue = "Terminate";
        }

        if ( _persistedStringValue != null ) {
            model.setFutureData ( _persistedStringValue );
            return true;
        }
        return false;
    }

    /**
     * The value must parse as a decimal int; "80" is stored as 80, while "80 " or "abc" returns
     * false without touching the model.
     */
    private boolean _setLRECL(final AbstractStagingTransformationModel model,
                              final String value) {
        try {
            final Integer lrecl = new Integer ( value );
            model.setLogicalRecordLength ( lrecl );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setPRESUMDURATION(final AbstractStagingTransformationModel model,
                               final String value) {
        try {
            final Integer lrecl = new Integer ( value );
            model.setPreSummarizationDuration ( lrecl );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    /**
     * Only JES2 or JES3 are accepted; the model is unchanged otherwise.
     */
    private boolean _setJES(final AbstractStagingTransformationModel model,
                            final String value) {
        String _persistedStringValue = null;
        if ( value.equalsIgnoreCase ( "JES2" ) ) {
            _persistedStringValue = "JES2";
        } else if ( value.equalsIgnoreCase ( "JES3" ) ) {
            _persistedStringValue = "JES3";
        }

        if ( _persistedStringValue != null ) {
            model.setJES ( _persistedStringValue );
            return true;
        }
        return false;
    }

    /**
     * A library ID that is not found returns false and leaves _lastMessage untouched.
     */
    private boolean _setINPUTLIBRARY(final AbstractStagingTransformationModel model,
                                     final String libid) {
        try {
            final BaseLibrary lib = _findLibrary ( libid );
            if ( lib == null ) {
                return false;
            }
            model.setRawDataInputLibrary ( lib );
            return true;
        } catch ( final RemoteException e ) {
            // The exception text is kept for the caller, which only learns of failure through the
            // false return value.
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final ServiceException e ) {
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final MdException e ) {
            e.printStackTrace ();
        }
        return false;
    }

    private boolean _setFILEDIRECTORY(final AbstractStagingTransformationModel model,
                                      final String value) {
        model.setRawDataInputFileDirectory ( value );
        return true;
    }

    private boolean _setINPUTTYPE(final AbstractStagingTransformationModel model,
                                  final String value) {
        model.setRawDataInputType ( value );
        return true;
    }

    private boolean _setSPINLIBID(final AbstractStagingTransformationModel model,
                                  final String libid) {
        //  Find a library with "SPIN" as the libref
        try {
            final BaseLibrary spinLib = _findLibrary ( libid );
            if ( spinLib != null ) {
                /*  Add a SpinLibrary keyword to the library if it does not
                 *  carry one yet
                 */
                if ( spinLib.getLibref ().equalsIgnoreCase ( "SPIN" ) ) {
                    // The OMR object behind the library is needed because keywords are stored on
                    // the repository object, not on the library model.
                    final SASLibrary spinOMR =
                        (SASLibrary) _omr.acquireOMRObject ( spinLib );
                    final AssociationList skl = spinOMR.getKeywords ();
                    // The library gets a new SpinLibrary keyword only when none of its existing
                    // keywords carries that exact, case-sensitive name, so repeated calls do not
                    // add duplicates.
                    boolean hasProperKey = false;
                    if ( skl.size () > 0 ) {
                        for ( int i = 0 ; i < skl.size () && !hasProperKey ; i++ ) {
                            final Keyword thisKey = (Keyword) skl.get ( i );
                            if ( "SpinLibrary".equals ( thisKey.getName () ) ) {
                                hasProperKey = true;
                            }
                        }
                    }
                    if ( !hasProperKey ) {
                        // The new keyword's ID is derived from the library ID through the model,
                        // so the keyword is created in the same repository context as the library
                        // it belongs to.
                        final String keyId =
                            model.getModel ().createIDForNewObject ( libid );
                        final CMetadata obj =
                            _omr.getOMRFactory ().createComplexMetadataObject ( _omr.getOMRStore (),
                                                                                "SpinLibrary",
                                                                                "Keyword",
                                                                                keyId );
                        final Keyword spinKey = (Keyword) obj;
                        // The keyword is attached to the association list and the list is written
                        // back before either object is updated, so both updates see the
                        // association.
                        skl.add ( spinKey );
                        spinOMR.setKeywords ( skl );
                        spinKey.updateMetadataAll ();
                        spinOMR.updateMetadataAll ();
                    }
                    // Reached whether the keyword was just created or already present; the model
                    // only ever holds a library whose libref is SPIN.
                    model.setSpinLibrary ( spinLib );
                    return true;
                } else {
                    // A library that exists but has another libref gets its own message and skips
                    // the generic message below.
                    _lastMessage = Message.format ( RB.getResources (),
                                                    "Dispatcher.Error.SpinLibref.fmt",
                                                    libid );
                    return false;
                }
            }
        } catch ( final RemoteException e ) {
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final ServiceException e ) {
            _lastMessage = e.getMessage ();
            e.printStackTrace ();
        } catch ( final MdException e ) {
            e.printStackTrace ();
        }
        // Reached when the library is not found or a lookup or update throws; this overwrites any
        // exception message stored above.
        _lastMessage = Message.format ( RB.getResources (),
                                        "Dispatcher.Error.SpinLibrary.fmt",
                                        libid );
        return false;
    }

    private boolean _setMACHINE(final AbstractStagingTransformationModel model,
                                final String value) {
        model.setMachine ( value );
        return true;
    }

    private boolean _setSITENAME(final AbstractStagingTransformationModel model,
                                 final String value) {
        model.setSiteName ( value );
        return true;
    }

    private boolean _setDELIMITER(final AbstractStagingTransformationModel model,
                                  final String value) {
        model.setDelimiter ( value );
        return true;
    }

    /**
     * Only "Y" or "N" are accepted, ignoring case; any other text returns false and the model
     * keeps its previous flag.
     */
    private boolean _setLET(final AbstractStagingTransformationModel model,
                            final String value) {
        boolean _result = false;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = true;
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = false;
        } else {
            return false;
        }
        model.setLet ( _result );
        return true;
    }

    private boolean _setUSEVIEW(final AbstractStagingTransformationModel model,
                                final String value) {
        model.setDelimiter ( value );
        return true;
    }

    private boolean _setHOST(final AbstractStagingTransformationModel model,
                             final String value) {
        model.setHostName ( value );
        return true;
    }

    private boolean _setPASSWORD(final AbstractStagingTransformationModel model,
                                 final String value) {
        model.setPassword ( value );
        return true;
    }

    private boolean _setUSERID(final AbstractStagingTransformationModel model,
                               final String value) {
        model.setUserID ( value );
        return true;
    }

    private boolean _setRCMD(final AbstractStagingTransformationModel model,
                             final String value) {
        model.setRCMD ( value );
        return true;
    }

    private boolean _setAGELIMIT(final AbstractStagingTransformationModel model,
                                 final String value) {
        try {
            final Integer age = new Integer ( value );
            model.setAgeLimit ( age );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setPORT(final AbstractStagingTransformationModel model,
                             final String value) {
        try {
            final Integer port = new Integer ( value );
            model.setPort ( port );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setONTAPE(final AbstractStagingTransformationModel model,
                               final String value) {
        boolean _result = false;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = true;
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = false;
        } else {
            return false;
        }
        model.setOnTape ( _result );
        return true;
    }

    private boolean _setDEBUG(final AbstractStagingTransformationModel model,
                              final String value) {
        boolean _result = false;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = true;
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = false;
        } else {
            return false;
        }
        model.setDebug ( _result );
        return true;
    }

    /**
     * Unlike the boolean flags, this setting is stored as the text "Yes" or "No" rather than as a
     * boolean.
     */
    private boolean _setUSESNMPWALK(final SNMPTransformationModel model,
                                    final String value) {
        String _result = null;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = "Yes";
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = "No";
        } else {
            return false;
        }
        model.setUseSNMPWALK ( _result );
        return true;
    }

    private boolean _setRSHHOSTCMD(final SNMPTransformationModel model,
                                   final String value) {
        model.setRSHHostCommand ( value );
        return true;
    }

    private boolean _setSNMPWALKCMD(final SNMPTransformationModel model,
                                    final String value) {
        model.setSNMPWALKCommand ( value );
        return true;
    }

    private boolean _setSNMPHOSTFILE(final SNMPTransformationModel model,
                                     final String value) {
        model.setSNMPWALKHostFile ( value );
        return true;
    }

    private boolean _setACCESSCMDTYPE(final SNMPTransformationModel model,
                                      final String value) {
        model.setAccessCommandType ( value );
        return true;
    }

    private boolean _setSNMPCOLDUMPCMD(final SNMPTransformationModel model,
                                       final String value) {
        model.setSNMPColDumpCommand ( value );
        return true;
    }

    private boolean _setSNMPRRDCMD(final SNMPTransformationModel model,
                                   final String value) {
        model.setRRDToolCommand ( value );
        return true;
    }

    /**
     * The number is parsed only to validate it; the model receives the original text, so "007" is
     * stored as "007", not "7".
     */
    private boolean _setSNMPRRDNUMDAYS(final SNMPTransformationModel model,
                                       final String value) {
        try {
            new Integer ( value );
            model.setRRDToolNumDays ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setSNMPCOMMUNITY(final SNMPTransformationModel model,
                                      final String value) {
        model.setSNMPWALKCommunity ( value );
        return true;
    }

    private boolean _setUWCODE(final UserWrittenStagingTransformationModel model,
                                      final String value) {
        model.setUWCode ( value );
        return true;
    }

    /**
     * The Y/N value is translated through _getYESNO, so "y" is stored as "Yes"; a null translation
     * means the input was neither Y nor N.
     */
    private boolean _setUWTARGETS(final UserWrittenStagingTransformationModel model,
                               final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setTARGETS ( _result );
        return true;
    }

    private boolean _setUWSOURCE(final UserWrittenStagingTransformationModel model,
                                 final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setSOURCE ( _result );
        return true;
    }

    private boolean _setUWTARGETOPTIONS(final UserWrittenStagingTransformationModel model,
                                        final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setTARGET_OPTIONS ( _result );
        return true;
    }

    private boolean _setUWTABINFO(final UserWrittenStagingTransformationModel model,
                                  final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setTABINFO ( _result );
        return true;
    }

    private boolean _setUWATTRIB(final UserWrittenStagingTransformationModel model,
                                 final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setATTRIB ( _result );
        return true;
    }

    private boolean _setUWCOMPUTED(final UserWrittenStagingTransformationModel model,
                                   final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setCOMPUTED ( _result );
        return true;
    }

    private boolean _setUWCOLLIST(final UserWrittenStagingTransformationModel model,
                                  final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setCOLLIST ( _result );
        return true;
    }

    private boolean _setUWMISSING(final UserWrittenStagingTransformationModel model,
                                  final String value) {
        final String _result = _getYESNO ( value );
        if ( _result == null ) {
            return false;
        }
        model.setMISSING ( _result );
        return true;
    }

    private boolean _setUWIDVARIABLE(final UserWrittenStagingTransformationModel model,
                                     final String value) {
        model.setIDVARIABLE ( value );
        return true;
    }

    private boolean _setUWTIMESTAMPVARIABLE(final UserWrittenStagingTransformationModel model,
                                            final String value) {
        model.setTIMESTAMPVARIABLE ( value );
        return true;
    }

    private boolean _setUWENDFILEVARIABLE(final UserWrittenStagingTransformationModel model,
                                          final String value) {
        model.setENDFILEVARIABLE ( value );
        return true;
    }

    private boolean _setUWINTVALUE(final UserWrittenStagingTransformationModel model,
                                   final String value) {
        model.setINTVALUE ( value );
        return true;
    }

    /**
     * Parsed only for validation; the string itself is stored unchanged.
     */
    private boolean _setUWRANGESVALUE(final UserWrittenStagingTransformationModel model,
                                      final String value) {
        try {
            new Integer ( value );
            model.setRANGESVALUE ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setUWSYSTEMSVALUE(final UserWrittenStagingTransformationModel model,
                                       final String value) {
        try {
            new Integer ( value );
            model.setSYSTEMSVALUE ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    private boolean _setUWKEEPVALUE(final UserWrittenStagingTransformationModel model,
                                    final String value) {
        try {
            new Integer ( value );
            model.setKEEPVALUE ( value );
            return true;
        } catch ( final NumberFormatException e ) {
            return false;
        }
    }

    /**
     *  Translate a "Y" or "N" as a "Yes" or a "No"
     */
    private static String _getYESNO(String value) {
        String _result = null;
        if ( value.equalsIgnoreCase ( "Y" ) ) {
            _result = "Yes";
        } else if ( value.equalsIgnoreCase ( "N" ) ) {
            _result = "No";
        }
        return _result;
    }

    /**
     *   Get a random suffix to attach to a metadata object's name.
     *
     * @return a string holding a random number (at most 5 digits)
     *          as a string
     */
    private static String _getRandomSuffix() {
        // A new generator per call is seeded independently, so no state is shared between calls.
        final Random rand = new Random ();
        // nextInt(99999) yields 0 to 99998, so the suffix has one to five digits and carries no
        // leading zeros; for example 42 gives "42". It is not unique, so two names may receive the
        // same suffix.
        final String randInt = Integer.toString ( Math.abs ( rand.nextInt ( 99999 ) ) );
        return randInt;
    }

    /**
     *  Delete the metadata of the given IT data mart
     */
    private boolean _deleteITDataMartMetadata(final OMRAdapter omr,
                                              final ITDataMart itDataMart) {
        try {
            // Deletion runs without a user present, so a batch interaction object stands in for
            // the dialogs a delete may raise.
            final OperationUserInteractionInterface opUI =
                new BatchUserInteraction ();
            final Group mdoGroup = (Group) omr.acquireOMRObject ( itDataMart );
            final LogicalObjectInterface dm =
                Factory.getInstance ().getObject ( mdoGroup );
            return dm.delete ( opUI );
        } catch ( final Exception e ) {
            e.printStackTrace ();
            return false;
        }
    }

    /**
     *  A FilenameFilter that accepts files with the given extension.
     */
    public class FileExtension implements FilenameFilter {

        private String m_extension;

        public FileExtension(final String ext) {
            // The extension is lowered once with a fixed locale so matching does not depend on the
            // default locale.
            m_extension = ext.toLowerCase ( Locale.US );
        }

        public boolean accept(final File dir,
                              final String name) {
            // Matching is a plain suffix test ignoring case: with ext ".sas", "JOB.SAS" is
            // accepted, and with ext "sas" without a dot, "mysas" is accepted too.
            return name.toLowerCase ( Locale.US ).endsWith ( m_extension );
        }
    }
}
