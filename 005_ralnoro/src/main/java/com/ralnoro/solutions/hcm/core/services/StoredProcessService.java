/*
 * Wraps stored-process lookup and execution behind static methods that convert the checked library
 * failures they catch into an HCMCoreException, with the original kept as its cause. There are two
 * paths. executeStoredProcess and getStoredProcessInformation work through a StoredProcessInfo
 * built from a session context and a guid. getStoredProcessInterface and executeWebStoredProcess
 * search the information service for a ClassifierMap whose external identity matches the guid and
 * turn the first hit into a runnable service object. executeStoredProcedure reuses
 * getStoredProcessInterface, runs the process and returns log text. The two StoredProcessInfo
 * methods are static synchronized, so they lock the class and never overlap each other, while the
 * other methods take no lock.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.io.InputStreamHeaderInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.storedprocess.ExecutionInterface;
import com.ralnoro.services.storedprocess.StoredProcessInterface;
import com.ralnoro.solutions.content.managers.ContentException;
import com.ralnoro.solutions.content.managers.ItemNotFoundException;
import com.ralnoro.solutions.content.util.InvalidAttributeValueException;
import com.ralnoro.solutions.content.util.StoredProcessInfo;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Holds no fields, so every call gets its state only from its arguments and the service factory.
 */
public class StoredProcessService
{
    /**
     * Runs the SAS stored process identified by the supplied guid with the
     * given input parameters and fills outs with the details of the stored process.
     * @param ctx The SAS Session context
     * @param guid The GUID of the SAS stored process
     * @param ins The input parameters of the stored process
     * @param outs Receives Name, Desc, OutputPath, PDFPath and IsDocument
     * @return The result of refreshing the stored process
     * @throws com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException
     */
    public static synchronized String executeStoredProcess(final SessionContextInterface ctx, final String guid, final HashMap ins, final HashMap outs)
            throws HCMCoreException
    {
        // Both locals are declared outside the try so they stay in scope for the writes to outs
        // below; because every catch rethrows, info is non-null once control leaves the try.
        StoredProcessInfo info = null;
        String result = null;
        try
        {
            info = new StoredProcessInfo(ctx, guid);
            // Parameters must be set before refresh so that the run uses the values from ins.
            info.setParameters(ins, ctx);
            // The value refresh returns is handed back to the caller unchanged as the method
            // result.
            result = info.refresh(ctx, false);
        }
        catch (SASServicesException ex)
        {
            // The first three handlers put the guid and a lookup hint into the message, while the
            // later ones name only the exception type; all of them end with a throw.
            HCMCoreException hcmex = new HCMCoreException("SASServicesException @StoredProcessService.executeStoredProcess(),Probably Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            // initCause attaches the library exception so its stack trace survives the wrap;
            // Throwable allows this only once per exception.
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ServiceException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ServiceException @StoredProcessService.executeStoredProcess(),Probably Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (IOException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("IOException @StoredProcessService.executeStoredProcess(),Probably Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (InvalidAttributeValueException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("InvalidAttributeValueException @StoredProcessService.executeStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (AttributeSetException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("AttributeSetException @StoredProcessService.executeStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ItemNotFoundException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ItemNotFoundException @StoredProcessService.executeStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ContentException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ContentException @StoredProcessService.executeStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (com.ralnoro.services.storedprocess.ExecutionException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ExecutionException @StoredProcessService.executeStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }

        // outs must be non-null and writable, and it is filled only after a successful run, so it
        // is left untouched when any exception is thrown. Callers read the results by these fixed
        // key names.
        outs.put("Name", info.getName());
        outs.put("Desc", info.getDescription());
        outs.put("OutputPath", info.getUsersOutputPath(ctx));
        outs.put("PDFPath", info.getUsersPDFPath(ctx));
        // Stored here as the string "true" or "false", whereas getStoredProcessInformation stores
        // a Boolean under the same key.
        outs.put("IsDocument", Boolean.toString(info.isDocument()));

        return result;
    }

    /**
     * Builds a new map describing the stored process for guid without running it. It holds the
     * same five keys that executeStoredProcess writes, plus hasParameters, and it shares the class
     * lock with executeStoredProcess.
     */
    public static synchronized HashMap getStoredProcessInformation(final SessionContextInterface ctx, final String guid)
            throws HCMCoreException
    {
        StoredProcessInfo info = null;
        HashMap outs = new HashMap();
        try
        {
            // Only the construction can throw the exceptions handled below, so the getters that
            // follow sit outside this try.
            info = new StoredProcessInfo(ctx, guid);
        }
        catch (SASServicesException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("SASServicesException @StoredProcessService.getStoredProcessInformation(),Probably Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ServiceException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ServiceException @StoredProcessService.getStoredProcessInformation(),Probably Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (IOException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("IOException @StoredProcessService.getStoredProcessInformation(),Probably Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ItemNotFoundException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ItemNotFoundException @StoredProcessService.executeStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }

        outs.put("Name", info.getName());
        outs.put("Desc", info.getDescription());
        outs.put("OutputPath", info.getUsersOutputPath(ctx));
        outs.put("PDFPath", info.getUsersPDFPath(ctx));
        // Autoboxed to a Boolean object, unlike the string form written by executeStoredProcess.
        outs.put("IsDocument", info.isDocument());
        try {
            // hasParameters is the only later call that can throw ContentException, hence its own
            // try; on failure the partly filled map is dropped and the wrapped exception is thrown
            // instead.
            outs.put("hasParameters", info.hasParameters(ctx));
        } catch (ContentException ex) {
            HCMCoreException hcmex = new HCMCoreException("ContentException @StoredProcessService.getStoredProcessInformation()");
            hcmex.initCause(ex);
            throw hcmex;
        }

        return outs;
    }

    /**
     * Connects to the named repository, obtains a stored-process service object through
     * getStoredProcessInterface, applies parameters, executes it, removes the repository
     * connection and returns text read from the execution log. Unlike the first two methods, it
     * takes no class lock.
     */
    public static String executeStoredProcedure(final SessionContextInterface ctx, final Properties parameters, final String repository)
            throws HCMCoreException
    {
        try
        {
            com.ralnoro.services.information.RepositoryInterface repos;
            // The connection is kept in repos so that the same object can be removed from the user
            // context once execution has returned.
            repos = SASServicesFactory.getInformationService().connectByName(ctx.getUserContext(), repository);

            com.ralnoro.services.storedprocess.StoredProcessInterface proc;
            proc = getStoredProcessInterface(ctx,"");
            proc.setParameterValues(parameters);

            com.ralnoro.services.storedprocess.ExecutionInterface exec;
            exec = proc.execute(true, null, false, null);

            ctx.getUserContext().removeRepository(repos);
            // The log is read through exec after the repository has been removed, with both
            // arguments passed as given.
            return exec.readSASLog(-1, 1000);
        }
        catch (SASServicesException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("SASServicesException @StoredProcessService.executeStoredProcedure()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ServiceException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ServiceException @StoredProcessService.executeStoredProcedure()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.rmi.RemoteException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("RemoteException @StoredProcessService.executeStoredProcedure()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.lang.IllegalStateException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("IllegalStateException @StoredProcessService.executeStoredProcedure()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (com.ralnoro.entities.AttributeSetException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("AttributeSetException @StoredProcessService.executeStoredProcedure()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (com.ralnoro.services.storedprocess.ExecutionException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ExecutionException @StoredProcessService.executeStoredProcedure()");
            hcmex.initCause(ex);
            throw hcmex;
        }
    }

    /**
     * Looks up the stored process whose ClassifierMap carries an external
     * identity with the given guid and returns its service object.
     */
    public static com.ralnoro.services.storedprocess.StoredProcessInterface
            getStoredProcessInterface(final SessionContextInterface ctx, final String guid)
            throws HCMCoreException
    {
        // foundObjects stays null until the search succeeds; each failure before then throws, so
        // the isEmpty check below always sees a list returned by search.
        List foundObjects = null;
        BaseAssociationFilter baseFilter = new BaseAssociationFilter();
        // The type restricts the search to ClassifierMap objects, and the XML select narrows it to
        // the one whose external identity matches guid.
        baseFilter.setType("ClassifierMap");
        StringBuffer buf = new StringBuffer();
        buf.append("<XMLSELECT search=\"");
        buf.append("ClassifierMap[externalidentities/ExternalIdentity[@identifier=");
        // guid is inserted verbatim between single quotes. For guid abc the finished string is
        // <XMLSELECT
        // search="ClassifierMap[externalidentities/ExternalIdentity[@identifier='abc']]"/>.
        buf.append("'").append(guid).append("']");
        buf.append("]");
        buf.append("\"/>");

        baseFilter.setXMLSelect(buf.toString());

        InformationServiceInterface informationService = null;

        try
        {
            // The factory lookup has its own try, so a failure here is reported apart from
            // failures of the search itself.
            informationService = SASServicesFactory.getInformationService();
        }
        catch (SASServicesException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("SASServicesException @StoredProcessService.getStoredProcessInterface()");
            hcmex.initCause(ex);
            throw hcmex;
        }

        try
        {
            // The search runs under the session's user context and returns the matching metadata
            // objects as a raw List.
            foundObjects = informationService.search(ctx.getUserContext(), baseFilter);
        }
        catch (com.ralnoro.services.ServiceException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ServiceException @StoredProcessService.getStoredProcessInterface()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.rmi.RemoteException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("RemoteException @StoredProcessService.getStoredProcessInterface()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.lang.IllegalStateException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("IllegalStateException @StoredProcessService.getStoredProcessInterface()");
            hcmex.initCause(ex);
            throw hcmex;
        }

        // An empty result becomes an HCMCoreException with no cause, carrying the guid in its
        // message.
        if (foundObjects.isEmpty())
        {
            HCMCoreException hcmex = new HCMCoreException("Exception @StoredProcessService.getStoredProcessInterface(),Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            throw hcmex;
        }

        // Only the first match is used and any further matches are ignored. If that element is not
        // the metadata StoredProcessInterface, the cast throws ClassCastException, which is not
        // caught here.
        com.ralnoro.services.storedprocess.metadata.StoredProcessInterface sp = (com.ralnoro.services.storedprocess.metadata.StoredProcessInterface) foundObjects.get(0);

        try
        {
            // newServiceObject turns the metadata entry into an object bound to ctx, which is cast
            // to the runnable storedprocess StoredProcessInterface; the two interfaces share a
            // simple name but live in different packages.
            return (com.ralnoro.services.storedprocess.StoredProcessInterface) sp.newServiceObject(ctx);
        }
        catch (com.ralnoro.services.ServiceException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ServiceException @StoredProcessService.getStoredProcessInterface()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.rmi.RemoteException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("RemoteException @StoredProcessService.getStoredProcessInterface()");
            hcmex.initCause(ex);
            throw hcmex;
        }
    }

    /**
     * Repeats the ClassifierMap lookup inline, executes the first match with parameters and
     * returns the stream of its _WEBOUT output. Unlike getStoredProcessInterface, it reports an
     * empty search without wrapping it in HCMCoreException.
     */
    public static InputStream executeWebStoredProcess(final SessionContextInterface ctx,
            final Properties parameters, final String guid)
            throws HCMCoreException
    {
        List foundObjects = null;
        BaseAssociationFilter baseFilter = new BaseAssociationFilter();
        try
        {
            baseFilter.setType("ClassifierMap");

            StringBuffer buf = new StringBuffer();
            buf.append("<XMLSELECT search=\"");
            buf.append("ClassifierMap[externalidentities/ExternalIdentity[@identifier=");
            buf.append("'").append(guid).append("']");
            buf.append("]");
            buf.append("\"/>");

            baseFilter.setXMLSelect(buf.toString());


            // The factory call and the search share this one try, so a failure in either goes to
            // the same handlers below.
            foundObjects = SASServicesFactory.getInformationService().search(ctx.getUserContext(), baseFilter);

            if (foundObjects.isEmpty())
            {
                // IllegalArgumentException is unchecked and none of the handlers below catch it,
                // so it reaches the caller as is rather than as an HCMCoreException.
                throw new IllegalArgumentException("Stored process with GUID = '" + guid + "' does not exists. Check Solutions repository for classifierMap entry in OMR");
            }

            // The imported StoredProcessInterface is the runnable service type, while the fully
            // qualified name is the metadata type returned by the search.
            StoredProcessInterface storedProcess = (StoredProcessInterface) ((com.ralnoro.services.storedprocess.metadata.StoredProcessInterface) foundObjects.get(0)).newServiceObject(ctx);

            // Parameters must be applied before execute so that the run sees them.
            storedProcess.setParameterValues(parameters);

            ExecutionInterface exec;
            exec = storedProcess.execute(true, null, false, null);


            BufferedReader outReader = null;

            String characterEncoding = null;

            // The header is read only to find a character encoding; a null header leaves
            // characterEncoding null.
            InputStreamHeaderInterface header = exec.getInputStreamHeader("_WEBOUT");
            if (header != null)
            {
                characterEncoding = header.getCharacterEncoding();
            }

            // With an encoding, the reader decodes using it; otherwise InputStreamReader falls
            // back to the platform default charset.
            if (characterEncoding != null)
            {
                outReader = new BufferedReader(new InputStreamReader(exec.getInputStream("_WEBOUT"),
                        characterEncoding));
            }
            else
            {
                outReader = new BufferedReader(new InputStreamReader(exec.getInputStream("_WEBOUT")));
            }

            // Returns the raw byte stream for _WEBOUT, so decoding the content is left to the
            // caller.
            return exec.getInputStream("_WEBOUT");
        }
        catch (SASServicesException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("SASServicesException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (ServiceException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ServiceException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.rmi.RemoteException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("RemoteException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (java.lang.IllegalStateException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("IllegalStateException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (com.ralnoro.entities.AttributeSetException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("AttributeSetException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (com.ralnoro.services.storedprocess.ExecutionException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("ExecutionException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
        catch (IOException ex)
        {
            HCMCoreException hcmex = new HCMCoreException("IOException @StoredProcessService.executeWebStoredProcess()");
            hcmex.initCause(ex);
            throw hcmex;
        }
    }
}
