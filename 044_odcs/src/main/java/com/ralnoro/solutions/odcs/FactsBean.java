/*
 * Exposes fact sets, rate sets (the PRate types) and the facts inside them as stateless session
 * bean operations, each a thin wrapper around static FactSetHelper or FactsHelper calls. Each
 * operation rejects null arguments, and those that create, update, copy or delete then call
 * throwIfNotAuthorized with a resource path, an optional object id and a level before delegating.
 * Failures from the helpers (SQLException, and in places DataException or NotFoundException) are
 * logged with a message naming the call and its arguments, then rethrown wrapped. Most reads that
 * take a Locator clear its as-of date first. Short overloads such as removeFacts and the smaller
 * deleteFacts fill in default delete options, Integer.MIN_VALUE keys or a null source system, then
 * pass control to fuller overloads, so validation and authorization happen in one place.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.FactsBeanException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.interfaces.FactsBeanInterface;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.metadata.FactSetHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * throwIfNull, throwIfNotAuthorized and FACT_ROLES come from the supertypes, not from this class.
 * The bean keeps no instance fields, so any pooled instance can serve any call, and the static
 * logger is the only state the methods share.
 */
public class FactsBean extends AbstractStatelessSessionBean implements SessionBean, FactsBeanInterface {
    /**
     * Static, so one logger serves every bean instance; its debug level decides whether
     * createFacts times its work.
     */
    private static final ODCSLogger logger = new ODCSLogger( com.ralnoro.solutions.odcs.FactsBean.class.getName() );

    /**
     * Lets createFacts skip reading the clock entirely when debug logging is off.
     */
    private static boolean isCallLoggingEnabled() {
        return logger.isDebugEnabled();
    }

    /**
     * The null check runs before authorization, so the helper never receives a null DTO.
     * Authorization uses level 1 on "odcs/fact_set" with no object id. SQLException and
     * DataException both become ODCSCreateException with the same message, while NotFound,
     * Duplicate and InvalidCode exceptions from the helper pass through unchanged.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO createFactSet(
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        com.ralnoro.solutions.odcs.client.model.FactSetDTO factSetDTO)
        throws NotFoundException, DuplicateException,
            InvalidCodeException, FactsBeanException {
        throwIfNull( factSetDTO, "factSetDTO" );
        throwIfNotAuthorized( secDTO, "odcs/fact_set", null, 1 );

        try {
            return FactSetHelper.createFactSet( factSetDTO );
        } catch ( SQLException e ) {
            // The DTO's own toString supplies the argument text in the logged and wrapped message.
            String msg = "createFactSet(" + factSetDTO + ") failed";
            logger.error( msg, e );
            throw new ODCSCreateException( msg, e );
        } catch ( DataException e ) {
            String msg = "createFactSet(" + factSetDTO + ") failed";
            logger.error( msg, e );
            throw new ODCSCreateException( msg, e );
        }
    }


    /**
     * Follows the same steps as createFactSet, but against "odcs/prate_set". The message quotes
     * the DTO's string form, and both SQL and data failures become ODCSCreateException.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO createPRateSet(
          com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
          com.ralnoro.solutions.odcs.client.model.PRateSetDTO rateSetDTO) 
          throws NotFoundException, DuplicateException,
                        InvalidCodeException, FactsBeanException {
        throwIfNull( rateSetDTO, "rateSetDTO" );
        throwIfNotAuthorized( secDTO, "odcs/prate_set", null, 1 );
        
        try {
            return FactSetHelper.createPRateSet(rateSetDTO);
        } catch ( SQLException e ) {
            String msg = "createPRateSet(\"" + rateSetDTO + "\") failed";
            logger.error( msg, e );
            throw new ODCSCreateException( msg, e );
        } catch ( DataException e ) {
            String msg = "createPRateSet(\"" + rateSetDTO + "\") failed";
            logger.error( msg, e );
            throw new ODCSCreateException( msg, e );
        }
    }
    
    /**
     * Looks a fact set up by its code string. Only SQLException is wrapped, into
     * FactsBeanException, so a NotFoundException from the helper reaches the caller as declared.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO getFactSet(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        String code,
        Locator dateFilter)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( code, "code" );
        try {
            // This changes the caller's Locator in place: a filter that carried an as-of date
            // reaches the helper with that date cleared and its other settings kept. A null filter
            // is passed on as null.
            if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
            }

            return FactSetHelper.getFactSet(code, dateFilter);
        } catch ( SQLException e ) {
            String msg = "getFactSet(\"" + code + "\") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } 
    }


    /**
     * This is the rate-set twin of the code-based getFactSet: it takes the same steps, clears the
     * as-of date, and lets NotFoundException through.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO getPRateSet(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        String code,
        Locator dateFilter)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( code, "code" );
        try {
            if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
            }
            return FactSetHelper.getPRateSet(code, dateFilter);
        } catch ( SQLException e ) {
            String msg = "getPRateSet(\"" + code + "\") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } 
    }


    /**
     * Looks the fact set up by its FactSetID instead of by code; the null check, date clearing and
     * exception wrapping match the code-based overload.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO getFactSet(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
        Locator dateFilter)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetId" );
        try { 
             if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
             } 
        	return FactSetHelper.getFactSet( factSetID, dateFilter );
        } catch ( SQLException e ) {
            String msg = "getFactSet(" + factSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } 
    }

    /**
     * Looks a rate set up by its PRateSetID, following the same steps as the FactSetID lookup.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO getPRateSet(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            com.ralnoro.solutions.odcs.client.model.PRateSetID rateSetID,
            Locator dateFilter)
                throws FactsBeanException, NotFoundException
    {
        throwIfNull( rateSetID, "prateSetId" );
        try {
            if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
            }
            return FactSetHelper.getPRateSet(rateSetID, dateFilter);
        } catch ( SQLException e ) {
            String msg = "getPRateSet(" + rateSetID + ") failed";
            logger.error( msg, e );
            throw new FactsBeanException( msg, e );
        } 
    }

    /**
     * The id must be checked for null before authorization, because factSetID.toString() becomes
     * the object id for the level-8 check. The method declares no checked exceptions, so
     * SQLException and NotFoundException from the helper both become ODCSEJBException, which must
     * therefore be unchecked.
     */
    public void deleteFactSet(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
        DeleteOptions deleteOptions)
    {
    	throwIfNull( factSetID, "factSetId" );
    	throwIfNull( deleteOptions, "options");
        throwIfNotAuthorized( securityDTO, "odcs/fact_set", factSetID.toString(), 8 );
        try {
        	FactSetHelper.removeFactSet( factSetID, deleteOptions );
        } catch ( SQLException e ) {
        	String msg = "deleteFactSet(" + factSetID + ") failed";
        	logger.error( msg, e );

        	throw new ODCSEJBException( msg, e );
        } catch ( com.ralnoro.solutions.odcs.client.NotFoundException e ) {
        	String msg = "deleteFactSet(" + factSetID + ") failed";
        	logger.error( msg, e );

        	throw new ODCSEJBException( msg, e );
        }
    }
    

    /**
     * Delegates to deleteFactSet with HelperUtil's default delete options, so the null checks,
     * authorization and wrapping all happen there.
     */
    public void removeFactSet(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, 
            com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, 
    		Locator dateFilter)
            throws NotFoundException, FactsBeanException
    {
    	deleteFactSet(securityDTO, factSetId, HelperUtil.getDefaultDeleteOptions());
    }

    /**
     * Works like deleteFactSet against "odcs/prate_set", using rateSetID.toString() as the object
     * id; the null check must precede the call that builds that string.
     */
    public void deletePRateSet(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.PRateSetID rateSetID,
        DeleteOptions deleteOptions)
    {
    	throwIfNull( rateSetID, "rateSetId" );
    	throwIfNull( deleteOptions, "options");
        throwIfNotAuthorized( securityDTO, "odcs/prate_set", rateSetID.toString(), 8 );
        try {
            FactSetHelper.removePRateSet( rateSetID, deleteOptions );
        } catch ( SQLException e ) {
        	String msg = "deletePRateSet(" + rateSetID + ") failed";
        	logger.error( msg, e );

        	throw new ODCSEJBException( msg, e );
        } catch ( com.ralnoro.solutions.odcs.client.NotFoundException e ) {
        	String msg = "deletePRateSet(" + rateSetID + ") failed";
        	logger.error( msg, e );

        	throw new ODCSEJBException( msg, e );
        }
    }

    /**
     * Delegates to deletePRateSet with the default delete options from HelperUtil.
     */
    public void removePRateSet(
           com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
           com.ralnoro.solutions.odcs.client.model.PRateSetID rateSetId,
           Locator dateFilter)
                throws com.ralnoro.solutions.odcs.client.NotFoundException, FactsBeanException
    {
        deletePRateSet(securityDTO, rateSetId, HelperUtil.getDefaultDeleteOptions());
    }

    /**
     * The DTO is null-checked first because its getObjectId() supplies the object id for the
     * level-4 check. Only SQLException is wrapped, into ODCSEJBException; NotFound and InvalidCode
     * exceptions from the helper propagate as declared.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO updateFactSet(
          com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
          com.ralnoro.solutions.odcs.client.model.FactSetDTO factSetDTO)
            throws NotFoundException, InvalidCodeException, FactsBeanException 
    {
        throwIfNull( factSetDTO, "factSetDTO" );
        throwIfNotAuthorized( securityDTO, "odcs/fact_set", factSetDTO.getObjectId(), 4 );

        try {
            return FactSetHelper.updateFactSet(factSetDTO);
        } catch ( SQLException e ) {
            String msg = "updateFactSet(" + factSetDTO + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        } 
    }
    
    /**
     * Mirrors updateFactSet for rate sets, checking "odcs/prate_set" at level 4 with the DTO's
     * object id.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO updatePRateSet(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            com.ralnoro.solutions.odcs.client.model.PRateSetDTO prateSetDTO)
                throws InvalidCodeException, NotFoundException, FactsBeanException 
    {
        throwIfNull( prateSetDTO, "prateSetDTO" );
        throwIfNotAuthorized( securityDTO, "odcs/prate_set", prateSetDTO.getObjectId(), 4 );
     
        try {
            return FactSetHelper.updatePRateSet(prateSetDTO);
        } catch ( SQLException e ) {
            String msg = "updateFactSet(" + prateSetDTO + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        } 
    }

    
    /**
     * Returns the helper's array of fact sets for the filter after clearing its as-of date; only
     * SQLException is wrapped.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] getFactSets(
      com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
      Locator dateFilter) throws NotFoundException, FactsBeanException {
    	try {
            if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
            }

    	    return FactSetHelper.getFactSets(dateFilter);
    	} catch ( SQLException e ) {
    		String msg = "getFactSets() failed";
    		logger.error( msg, e );
    		
    		throw new FactsBeanException( msg, e );
    	} 
    }

    /**
     * Unlike the single-set lookups, this wraps a NotFoundException as well, so callers receive a
     * FactsBeanException with the NotFoundException as its cause.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            Locator dateFilter) throws NotFoundException, FactsBeanException {
        try {
        	if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
            }
            return FactSetHelper.getPRateSets(dateFilter);
        } catch ( SQLException e ) {
            String msg = "getPRateSets() failed";
            logger.error( msg, e );
            
            throw new FactsBeanException( msg, e );
        } catch (com.ralnoro.solutions.odcs.client.NotFoundException e) {
            String msg = "getPRateSets() failed";
            logger.error( msg, e );
            
            throw new FactsBeanException( msg, e );
        }
    }
    
    /**
     * Hands the Locator to the helper unchanged, as-of date included, and wraps both SQL and
     * not-found failures in FactsBeanException.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getComplexExRateSets(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            Locator dateFilter) throws NotFoundException, FactsBeanException {
        try {           
            return FactSetHelper.getComplexExRateSets(dateFilter);
        } catch ( SQLException e ) {
            String msg = "getPRateSets() failed";
            logger.error( msg, e );
            
            throw new FactsBeanException( msg, e );
        } catch (com.ralnoro.solutions.odcs.client.NotFoundException e) {
            String msg = "getPRateSets() failed";
            logger.error( msg, e );
            
            throw new FactsBeanException( msg, e );
        }
    }
    
    /**
     * Clears the as-of date like getPRateSets and wraps both kinds of failure in
     * FactsBeanException.
     */
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getSimplePRateSets(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            Locator dateFilter) throws NotFoundException, FactsBeanException {
        try {
        	if (dateFilter != null) {
                dateFilter.setAsOfDate(null);
            }
            return FactSetHelper.getSimplePRateSets(dateFilter);
        } catch ( SQLException e ) {
            String msg = "getPRateSets() failed";
            logger.error( msg, e );
            
            throw new FactsBeanException( msg, e );
        } catch (com.ralnoro.solutions.odcs.client.NotFoundException e) {
            String msg = "getPRateSets() failed";
            logger.error( msg, e );
            
            throw new FactsBeanException( msg, e );
        }
    }
    
            
    /**
     * Returns every fact the helper finds for one fact set; a NotFoundException is not caught and
     * reaches the caller directly.
     */
    public FactDTO[] getFacts(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetID" );
        try {
            return FactsHelper.getFacts( factSetID );
        } catch( SQLException e ) {
            String msg = "getFacts(" + factSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } 
    }
    
    /**
     * Reads a rate set's entries through FactsHelper.getPRatesArray, returned as FactDTOs; only
     * SQLException is wrapped.
     */
    public FactDTO[] getPRates(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( prateSetID, "rateSetID" );
        try {
            return FactsHelper.getPRatesArray( prateSetID );
        } catch( SQLException e ) {
            String msg = "getFacts(" + prateSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } 
    }

    /**
     * Both arrays and ids are null-checked before the call. Both failure kinds become
     * ODCSEJBException, so a caller sees no NotFoundException from this path. The message lists
     * every argument, with Utils.toString rendering the member array.
     */
    public FactDTO[] getPRates(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID,
        com.ralnoro.solutions.odcs.client.model.MemberID[] mbrIDs,
        int memberType,
        int format,
        com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID)
            throws NotFoundException, FactsBeanException
    {
        throwIfNull( mbrIDs, "mbrIds" );
        throwIfNull( prateSetID, "prateSetId" );

        try {
           return FactsHelper.getPRates( prateSetID, mbrIDs, memberType, format, sourceSystemID );
        } catch( SQLException e ) {
            String msg = "getPRates("
                + prateSetID + ", "
                + com.ralnoro.solutions.odcs.client.Utils.toString( mbrIDs ) + ", "
                + memberType + ", "
                + format + ", "
                + sourceSystemID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        } catch( NotFoundException e ) {
            String msg = "getPRates("
                + prateSetID + ", "
                + com.ralnoro.solutions.odcs.client.Utils.toString( mbrIDs ) + ", "
                + memberType + ", "
                + format + ", "
                + sourceSystemID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }
    }
    
    /**
     * Selects specific facts by FactID within one set; HelperUtil.toString renders the id array
     * for the message, and both failures become FactsBeanException.
     */
    public FactDTO[] getFacts(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.FactID[] factIDs,
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetID" );
        throwIfNull( factIDs, "factIDs" );
        try {
            return FactsHelper.getFacts( factSetID, factIDs );
        } catch( SQLException e ) {
            String msg = "getFacts(" + HelperUtil.toString( factIDs, "", " " ) + ", " + factSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } catch ( NotFoundException e ) {
        	String msg = "getFacts(" + HelperUtil.toString( factIDs, "", " " ) + ", " + factSetID + ") failed";
        	logger.error( msg, e );
        	
        	throw new FactsBeanException( msg, e );
        }
    }

    /**
     * The helper overload takes the member array first and the set id second, the reverse of the
     * FactID variant; both failures become FactsBeanException.
     */
    public FactDTO[] getFacts(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        com.ralnoro.solutions.odcs.client.model.MemberID[] mbrIDs,
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetID" );
        throwIfNull( mbrIDs, "memberIDs" );

        try {
            return FactsHelper.getFacts( mbrIDs, factSetID );
        } catch( SQLException e ) {
            String msg = "getFacts(" + com.ralnoro.solutions.odcs.client.Utils.toString( mbrIDs ) + ", " + factSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } catch( NotFoundException e ) {
            String msg = "getFacts(" + com.ralnoro.solutions.odcs.client.Utils.toString( mbrIDs ) + ", " + factSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        }
    }

    /**
     * Filters one set by member type, format and source system, passing the set id first to the
     * helper; only SQLException is wrapped.
     */
    public FactDTO[] getFacts(
            com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            int memberType,
            int format,
            com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID,
            com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
                throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetID" );
        try {
            return FactsHelper.getFacts( factSetID, memberType, format, sourceSystemID );
        } catch( SQLException e ) {
            String msg = "getFacts("
                + memberType + ", "
                + format + ", "
                + sourceSystemID + ", "
                + factSetID + ") failed";
            throw new FactsBeanException( msg, e );
        } 
    }

    /**
     * Calls the same helper as the overload above with a null source system, e.g. getFacts(sec, 2,
     * 5, id) reaches FactsHelper.getFacts(id, 2, 5, null).
     */
    public FactDTO[] getFacts(
    		com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            int memberType,
            int format,
            com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
                throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetID" );
        try {
            return FactsHelper.getFacts( factSetID, memberType, format, null );
        } catch( SQLException e ) {
            String msg = "getFacts("
                + memberType + ", "
                + format + ", "
                + factSetID + ") failed";
            throw new FactsBeanException( msg, e );
        } 
    }

    /**
     * Passes Integer.MIN_VALUE as the format along with a null source system, e.g. getFacts(sec,
     * 2, id) reaches FactsHelper.getFacts(id, 2, Integer.MIN_VALUE, null).
     */
    public FactDTO[] getFacts(
    	com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        int memberType,
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
            throws FactsBeanException, NotFoundException
    {
        throwIfNull( factSetID, "factSetID" );
        try {
            return FactsHelper.getFacts( factSetID, memberType, Integer.MIN_VALUE, null );
        } catch( SQLException e ) {
            String msg = "getFacts(" + memberType + ", " + factSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        } 
    }

    /**
     * Combines member ids with type, format and source system filters; both failures become
     * ODCSEJBException, and the message records every argument.
     */
    public FactDTO[] getFacts(
    	com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
            com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
            com.ralnoro.solutions.odcs.client.model.MemberID[] mbrIDs,
            int memberType,
            int format,
            com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID)
                throws FactsBeanException, NotFoundException
    {
        throwIfNull( mbrIDs, "mbrIds" );
        throwIfNull( factSetID, "factSetId" );

        try {
            return FactsHelper.getFacts( factSetID, mbrIDs, memberType, format, sourceSystemID );
        } catch( SQLException e ) {
            String msg = "getFacts("
                + factSetID + ", "
                + com.ralnoro.solutions.odcs.client.Utils.toString( mbrIDs ) + ", "
                + memberType + ", "
                + format + ", "
                + sourceSystemID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        } catch( NotFoundException e ) {
            String msg = "getFacts("
                + factSetID + ", "
                + com.ralnoro.solutions.odcs.client.Utils.toString( mbrIDs ) + ", "
                + memberType + ", "
                + format + ", "
                + sourceSystemID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }
    }

    /**
     * Validates the whole batch before authorizing or writing anything, then times the helper call
     * when debug logging is on.
     */
    public FactDTO[] createFacts( 
    		com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
            FactDTO[] factDTOs,
            com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
                throws FactsBeanException, NotFoundException
    {
        // Zero marks the case where timing is off; otherwise this holds the start time in
        // milliseconds.
        long startTime = isCallLoggingEnabled() ? System.currentTimeMillis() : 0;

        // scrutinize parameters
        throwIfNull( factSetID, "factSetID" );
        throwIfNull( factDTOs, "factDTOs" );

        // scrutinize factDTOs
        for( int i = 0; i < factDTOs.length; i++ ) {
            com.ralnoro.solutions.odcs.client.Utils.throwIfNull( factDTOs[i], "factDTO" );
            com.ralnoro.solutions.odcs.client.Utils.throwIfAnyNull( factDTOs[i].getMemberIDs(), "memberID" );
        }
        
        // Unlike createPRates, this check also passes FACT_ROLES, at level 1 with no object id,
        // since the batch is authorized as a whole.
        throwIfNotAuthorized(secDTO, "odcs/fact", null, 1, FACT_ROLES);

        try {
            FactDTO[] result = FactsHelper.createFacts( factDTOs, factSetID );

            // Taken only when startTime was set; the debug line reports the batch size, the set id
            // and the elapsed milliseconds.
            if ( startTime != 0 ) { // only set when debug logging is enabled
                logger.debug( 
                        "createFacts(FactDTO[" + factDTOs.length + "], " + factSetID + ") required " 
                        + (System.currentTimeMillis() - startTime) + "ms" 
                );
            }

            return result;
        } catch( SQLException e ) {
            String msg =
                "createFacts("
                    + com.ralnoro.solutions.odcs.client.Utils.toString( factDTOs ) + ", "
                    + factSetID + ") failed";
            logger.error( msg, e );

            // The message renders all DTOs through Utils.toString before wrapping the failure as
            // ODCSCreateException.
            throw new ODCSCreateException( msg, e );
        } 
    }

    /**
     * Applies the same element and member-id checks as createFacts, then authorizes "odcs/prate"
     * at level 1 without FACT_ROLES. No timing is recorded, and only SQLException is wrapped.
     */
    public FactDTO[] createPRates(
    	com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        FactDTO[] factDTOs,
        com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID)
            throws FactsBeanException, NotFoundException
    {
        // scrutinize parameters
        throwIfNull( prateSetID, "prateSetID" );
        throwIfNull( factDTOs, "factDTOs" );

        // scrutinize factDTOs
        for( int i = 0; i < factDTOs.length; i++ ) {
            com.ralnoro.solutions.odcs.client.Utils.throwIfNull( factDTOs[i], "factDTO" );
            com.ralnoro.solutions.odcs.client.Utils.throwIfAnyNull( factDTOs[i].getMemberIDs(), "memberID" );
        }
        
        throwIfNotAuthorized(securityDTO, "odcs/prate", null, 1);

        try {
           return FactsHelper.createPRates( factDTOs, prateSetID );
        } catch( SQLException e ) {
            String msg =
                "createFacts("
                    + com.ralnoro.solutions.odcs.client.Utils.toString( factDTOs ) + ", "
                    + prateSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSCreateException( msg, e );
        }
    }

    /**
     * Applies the createPRates element checks and returns the helper's boolean array unchanged;
     * SQL failures become FactsBeanException.
     */
    public boolean[] checkForDuplicatePRates(
        com.ralnoro.solutions.security.dto.SecurityDTO securityDTO,
        FactDTO[] factDTOs,
        com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID)
            throws FactsBeanException
    {
        // scrutinize parameters
        throwIfNull( prateSetID, "rateSetID" );
        throwIfNull( factDTOs, "fact" );

        // scrutinize factDTOs
        for( int i = 0; i < factDTOs.length; i++ ) {
            com.ralnoro.solutions.odcs.client.Utils.throwIfNull( factDTOs[i], "factDTO" );
            com.ralnoro.solutions.odcs.client.Utils.throwIfAnyNull( factDTOs[i].getMemberIDs(), "memberID" );
        }

        try {
           return FactsHelper.checkForDuplicatePRates( factDTOs, prateSetID );
        } catch( SQLException e ) {
            String msg =
                "checkForDuplicatePRates("
                    + com.ralnoro.solutions.odcs.client.Utils.toString( factDTOs ) + ", "
                    + prateSetID + ") failed";
            logger.error( msg, e );

            throw new FactsBeanException( msg, e );
        }
    }

    /**
     * The DTO must be null-checked before authorization, because its object id feeds the level-4
     * check with FACT_ROLES. Both failure kinds become ODCSEJBException.
     */
    public FactDTO updateFact(
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        FactDTO factDTO, 
        com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
            throws NotFoundException, FactsBeanException
    {
        throwIfNull( factSetID, "factSetID" );
        throwIfNull( factDTO, "factDTO" );
        
        throwIfNotAuthorized(secDTO, "odcs/fact", factDTO.getObjectId(), 4, FACT_ROLES);

        try {
            return FactsHelper.updateFact( factDTO, factSetID );
        } catch( SQLException e ) {
            String msg = "updateFact(" + factDTO + ", " + factSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }  catch( NotFoundException e ) {
            String msg = "updateFact(" + factDTO + ", " + factSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }
    }

    /**
     * Authorization covers the batch with a null object id and runs before the elements are
     * checked, so an unauthorized call fails even when an element is null.
     */
    public FactDTO[] updateFacts(
       com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
       FactDTO[] factDTO,
       com.ralnoro.solutions.odcs.client.model.FactSetID factSetId
       )
      throws com.ralnoro.solutions.odcs.client.NotFoundException, FactsBeanException
    {
      throwIfNull( factSetId, "factSetID" );
      throwIfNull( factDTO, "factDTO" );
      
      throwIfNotAuthorized(secDTO, "odcs/fact", null, 4, FACT_ROLES);
      
      for (int i = 0; i < factDTO.length; i++) {
          throwIfNull( factDTO[i], "factDTO" );
      }

      try {
         return FactsHelper.updateFacts(factDTO,factSetId);
      } catch( SQLException e ) {
          // The array itself is concatenated here, so the message shows Java's default array
          // string rather than the individual DTOs.
          String msg = "updateFacts(" + factDTO + ", " + factSetId + ") failed";
          logger.error( msg, e );

          throw new ODCSEJBException( msg, e );
      }  catch( NotFoundException e ) {
          String msg = "updateFacts(" + factDTO + ", " + factSetId + ") failed";
          logger.error( msg, e );

          throw new ODCSEJBException( msg, e );
      }
   }
    
    /**
     * Mirrors updateFact for rates: the DTO's object id drives the level-4 check on "odcs/prate",
     * without FACT_ROLES.
     */
    public FactDTO updatePRate(
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        FactDTO factDTO,
        com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID)
            throws NotFoundException, FactsBeanException
    {
        throwIfNull( prateSetID, "rateSetID" );
        throwIfNull( factDTO, "factDTO" );
        
        throwIfNotAuthorized(secDTO, "odcs/prate", factDTO.getObjectId(), 4);

        try {
            return FactsHelper.updatePRate( factDTO, prateSetID );
        } catch( SQLException e ) {
            String msg = "updateFact(" + factDTO + ", " + prateSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }  catch( NotFoundException e ) {
            String msg = "updateFact(" + factDTO + ", " + prateSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }
    }

    /**
     * Authorizes the batch with a null object id at level 4 and passes the array to the helper;
     * both failures become ODCSEJBException.
     */
    public FactDTO[] updatePRates(
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        FactDTO[] factDTO,
        com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID)
            throws NotFoundException, FactsBeanException
    {
        throwIfNull( prateSetID, "rateSetID" );
        throwIfNull( factDTO, "factDTO" );
        
        throwIfNotAuthorized(secDTO, "odcs/prate", null, 4);
        
        try {
            return FactsHelper.updatePRates( factDTO, prateSetID );
        } catch( SQLException e ) {
            String msg = "updatePRates(" + factDTO + ", " + prateSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }  catch( NotFoundException e ) {
            String msg = "updatePRates(" + factDTO + ", " + prateSetID + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }
    }


	/**
	 * Reorders the arguments, moving the set id ahead of the keys, and supplies default delete
	 * options; the call continues through the five-argument deleteFacts to the overload that
	 * checks and authorizes.
	 */
	public int removeFacts(
	    com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        int fromSrcFactKey,
		int thruSrcFactKey,
		com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
            throws NotFoundException, FactsBeanException
    {
    	// authorization is checked in deleteFacts
    	return deleteFacts(secDTO, factSetID, fromSrcFactKey, thruSrcFactKey, HelperUtil.getDefaultDeleteOptions());
    }    
    
	/**
	 * Starts the default chain. This call adds Integer.MIN_VALUE as the from key, the next
	 * overload adds Integer.MIN_VALUE as the thru key, and the one after adds a null source
	 * system. For example, deleteFacts(sec, id, opts) ends at FactsHelper.removeFacts(MIN_VALUE,
	 * MIN_VALUE, id, null, opts, false).
	 */
	public int deleteFacts(
	         com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
		 com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
		    DeleteOptions deleteOptions  )

	{
	    return deleteFacts(secDTO, factSetID,  Integer.MIN_VALUE,  deleteOptions );
		
	}
	
	/**
	 * Supplies Integer.MIN_VALUE as the thru key and passes control on.
	 */
	public int deleteFacts(
	    com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
		 com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
		 int fromSrcFactKey,
		    DeleteOptions deleteOptions  )

	 {
	     return deleteFacts(secDTO, factSetID, fromSrcFactKey, Integer.MIN_VALUE, deleteOptions );
		     
	 }
	
	/**
	 * Supplies a null source system and passes everything to the full key-range overload.
	 */
	public int deleteFacts(
	    com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
		 com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
		 int fromSrcFactKey,
		 int thruSrcFactKey,
		    DeleteOptions deleteOptions  )

	 {
	     return deleteFacts(secDTO, factSetID, fromSrcFactKey, thruSrcFactKey, null, deleteOptions );
		     
	 }
	
	/**
	 * Every key-range delete ends here, so the null checks and the level-8 FACT_ROLES
	 * authorization live in this one place.
	 */
	public int deleteFacts(
	    com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
		 com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
		 int fromSrcFactKey,
		 int thruSrcFactKey,
		 com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID,
		    DeleteOptions deleteOptions  )
	{
		throwIfNull( factSetID, "factSetId" );
		throwIfNull(deleteOptions, "options");
		
		throwIfNotAuthorized(secDTO, "odcs/fact", null, 8, FACT_ROLES);

		try {
			// Both keys are boxed to Integer for the helper, and the trailing false is passed
			// through unchanged. Failures are logged with only the from key and the set id.
			return FactsHelper.removeFacts( new Integer( fromSrcFactKey ), new Integer( thruSrcFactKey ), factSetID, sourceSystemID, deleteOptions, false );
		} catch( SQLException e ) {
			String msg = "deleteFacts(" + fromSrcFactKey + ", " + factSetID + ") failed";
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		}  catch( NotFoundException e ) {
			String msg = "deleteFacts(" + fromSrcFactKey + ", " + factSetID + ") failed";
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		} 

	}

	/**
	 * Deletes the facts for the given member ids with the caller's options; both failure kinds
	 * become ODCSEJBException.
	 */
	public int deleteFacts(
	 com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
	 com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
     com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs,
     
        DeleteOptions deleteOptions)
	{
		throwIfNull( memberIDs, "mbrIds" );
	    	throwIfNull( factSetID, "factSetId" );
	    	throwIfNull(deleteOptions, "options");

		throwIfNotAuthorized(secDTO, "odcs/fact", null, 8, FACT_ROLES);

		try {
			return FactsHelper.removeFacts( memberIDs, factSetID, deleteOptions );
		} catch ( SQLException e ) {
			String msg = "deleteFacts(" + Utils.toString( memberIDs ) + ", " + factSetID + ") failed";
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		} catch ( NotFoundException e ) {
		        String msg = "deleteFacts(" + Utils.toString( memberIDs ) + ", " + factSetID + ") failed";
		        logger.error( msg, e );

		        throw new ODCSEJBException( msg, e );
		}
	}

	/**
	 * Combines member ids, a key range and a source system in one helper call; the set id comes
	 * first here, unlike the member-only variant.
	 */
	public int deleteFacts(
	   com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
	   com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
     com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs,
     int fromSrcFactKey,
     int thruSrcFactKey,
     com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID,
         DeleteOptions deleteOptions    )
	{
		throwIfNull( memberIDs, "mbrIds" );
        	throwIfNull( factSetID, "factSetId" );
        	throwIfNull(deleteOptions, "options");

		throwIfNotAuthorized(secDTO, "odcs/fact", null, 8, FACT_ROLES);

		try {
			return FactsHelper.removeFacts( factSetID, memberIDs, fromSrcFactKey, thruSrcFactKey, sourceSystemID, deleteOptions );
		} catch ( SQLException e ) {
			String msg = "deleteFacts(" + factSetID + ", " + Utils.toString( memberIDs ) 
					+ ", " + fromSrcFactKey + ", " + thruSrcFactKey + ", " + sourceSystemID + ") failed";
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		} catch ( NotFoundException e ) {
		        String msg = "deleteFacts(" + factSetID  + ", " + Utils.toString( memberIDs ) 
		        + ", " + fromSrcFactKey + ", " + thruSrcFactKey + ", " + sourceSystemID + ") failed";		        
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		}
	}
	
	/**
	 * Counts the facts matching the member ids in one set; both failure kinds become
	 * FactsBeanException, so a missing set surfaces as that type.
	 */
	public int countFacts(
			com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
	 		com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
	 		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs
	 		)
	   throws FactsBeanException {
		
		throwIfNull( factSetID, "factSetID" );
		throwIfNull( memberIDs, "memberIDs" );
		
		try {
			return FactsHelper.countFacts(memberIDs, factSetID);
		} catch ( SQLException e ) {
		      String msg = "countFacts(" + Utils.toString( memberIDs ) + ", " + factSetID + ") failed";
		      logger.error( msg, e );

		      throw new FactsBeanException( msg, e );
		} catch ( NotFoundException e ) {
	      String msg = "countFacts(" + Utils.toString( memberIDs ) + ", " + factSetID + ") failed";
	      logger.error( msg, e );

	      throw new FactsBeanException( msg, e );
		}
	}	


	/**
	 * Uses default delete options and the member-id deleteFacts, which performs the checks and
	 * authorization.
	 */
	public int removeFacts(
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO, 
		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs,
		com.ralnoro.solutions.odcs.client.model.FactSetID factSetID)
				throws NotFoundException, FactsBeanException {

	    // authorization is checked in deleteFacts
	    return deleteFacts(secDTO, factSetID, memberIDs, HelperUtil.getDefaultDeleteOptions());
	   }

	/**
	 * Deletes specific facts by FactID, with the set id passed first; both failures become
	 * ODCSEJBException.
	 */
	public int deleteFacts(
	        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
		 com.ralnoro.solutions.odcs.client.model.FactSetID factSetID,
		 com.ralnoro.solutions.odcs.client.model.FactID[] infoIds,
        	    DeleteOptions deleteOptions)
	{
		throwIfNull( factSetID, "factSetId" );
		throwIfNull( infoIds, "factIds" );
		throwIfNull(deleteOptions, "options");

		throwIfNotAuthorized(secDTO, "odcs/fact", null, 8, FACT_ROLES);
		
		try {
			return FactsHelper.removeFacts( factSetID, infoIds, deleteOptions );
		} catch ( SQLException e ) {
			String msg = "deleteFacts(" + factSetID + ", " + Utils.toString( infoIds ) + ") failed";
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		} catch ( NotFoundException e ) {
			String msg = "deleteFacts(" + factSetID + ", " + Utils.toString( infoIds ) + ") failed";
			logger.error( msg, e );

			throw new ODCSEJBException( msg, e );
		}
	}

    /**
     * Every argument must be non-null, and authorization is level 8 with FACT_ROLES. The helper
     * receives the constraint set ids and the facts to delete, and returns an int.
     */
    public int deleteMatchingFacts
        (com.ralnoro.solutions.security.dto.SecurityDTO secDTO, 
         com.ralnoro.solutions.odcs.client.model.FactSetID [] constraintFactSetIDs,
         FactDTO [] deletedFactDTOs,  ETLOptions etlOptions, 
         DeleteOptions deleteOptions)
    {
        throwIfNull( deletedFactDTOs, "factSetId" );
        throwIfNull( constraintFactSetIDs, "factIds" );
        throwIfNull(etlOptions, "etlOptions");
        throwIfNull(deleteOptions, "deleteOptions");
        
        throwIfNotAuthorized(secDTO, "odcs/fact", null, 8, FACT_ROLES);
        
        try {
            return FactsHelper.removeMatchingFacts( constraintFactSetIDs, deletedFactDTOs, etlOptions, deleteOptions );
        } catch ( SQLException e ) {
            // Only the constraint set ids go into the message; the deleted DTOs and the options
            // are left out.
            String msg = "deleteMatchingFacts(" + Utils.toString( constraintFactSetIDs ) + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        } catch ( NotFoundException e ) {
            String msg = "deleteMatchingFacts(" + Utils.toString( constraintFactSetIDs ) + ") failed";
            logger.error( msg, e );

            throw new ODCSEJBException( msg, e );
        }
        
    }

    /**
     * Counts the rates of the given rate set by treating its id as a fact set id.
	 */
	public int countPRates(
			com.ralnoro.solutions.security.dto.SecurityDTO secDTO, 
	 		com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID,
	 		com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs
	 		)
	    throws FactsBeanException {
		
		throwIfNull( prateSetID, "prateSetId" );
		throwIfNull( memberIDs, "memberIDs" );
		
		try {
			// The rate set's int value is reused as a FactSetID, so rate set 42 is counted as fact
			// set 42.
			return FactsHelper.countFacts(memberIDs, new FactSetID(prateSetID.intValue()));
		} catch ( SQLException e ) {
			String msg = "countPRates(" + com.ralnoro.solutions.odcs.client.Utils.toString( memberIDs ) + ", " + prateSetID + ") failed";
			logger.error( msg, e );

			throw new FactsBeanException( msg, e );
		} catch ( NotFoundException e ) {
			String msg = "countPRates(" + com.ralnoro.solutions.odcs.client.Utils.toString( memberIDs ) + ", " + prateSetID + ") failed";
			logger.error( msg, e );

			throw new FactsBeanException( msg, e );
		}
	}	

	/**
	 * Authorizes "odcs/prate" at level 8 without FACT_ROLES, then deletes the listed entries; both
	 * failures become ODCSEJBException.
	 */
	public int deletePRates(
		   com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
		 com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetID,
		 com.ralnoro.solutions.odcs.client.model.FactID[] infoIds,
		    DeleteOptions deleteOptions
		    )

	{
		throwIfNull( infoIds, "factIds" );
		throwIfNull( prateSetID, "rateSetId" );
		throwIfNull(deleteOptions, "options");
		
		throwIfNotAuthorized(secDTO, "odcs/prate", null, 8);

		try {
		    return FactsHelper.removePRates(prateSetID, infoIds, deleteOptions);
		} catch ( SQLException e ) {
		    String msg =
			"deletePRates("
			+ com.ralnoro.solutions.odcs.client.Utils.toString( infoIds ) + ", "
			+ prateSetID + ") failed";
		    logger.error( msg, e );
		       throw new ODCSEJBException( msg, e );
		} catch ( NotFoundException e ) {
		    String msg =
			"deletePRates("
			+ com.ralnoro.solutions.odcs.client.Utils.toString( infoIds ) + ", "
			+ prateSetID + ") failed";
		    logger.error( msg, e );
		       throw new ODCSEJBException( msg, e );
		}
	}

    /**
     * Copies facts from one set into another after a level-1 check on "odcs/fact" without
     * FACT_ROLES. Only SQLException is wrapped, so NotFoundException propagates as declared.
     */
    public void copyFacts( 
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        com.ralnoro.solutions.odcs.client.model.FactSetID fromFactSetID, 
        com.ralnoro.solutions.odcs.client.model.FactSetID toFactSetID)
            throws com.ralnoro.solutions.odcs.client.NotFoundException, FactsBeanException
    {
        throwIfNull( fromFactSetID, "fromFactSetID" );
        throwIfNull( toFactSetID, "toFactSetID" );

        throwIfNotAuthorized(secDTO, "odcs/fact", null, 1);
        
        try {
           FactsHelper.copyFacts( fromFactSetID, toFactSetID );
        } catch ( SQLException e ) {
            String msg =
                "copyFacts(" + fromFactSetID + ", " 
                    + toFactSetID + ") failed";
            logger.error( msg, e );
            throw new ODCSEJBException( msg, e );
        }

    }

    /**
     * Works like copyFacts for rate sets, authorizing against "odcs/prate".
     */
    public void copyPRates (
        com.ralnoro.solutions.security.dto.SecurityDTO secDTO,
        com.ralnoro.solutions.odcs.client.model.PRateSetID fromPRateSetID,
        com.ralnoro.solutions.odcs.client.model.PRateSetID toPRateSetID)
            throws NotFoundException, FactsBeanException
    {
        throwIfNull( fromPRateSetID, "fromPRateSetID" );
        throwIfNull( toPRateSetID, "toPRateSetID" );

        throwIfNotAuthorized(secDTO, "odcs/prate", null, 1);

        try {
            FactsHelper.copyPRates( fromPRateSetID, toPRateSetID );
        } catch ( SQLException e ) {
            String msg =
                "copyFacts(" + fromPRateSetID + ", " 
                    + toPRateSetID + ") failed";
            logger.error( msg, e );
            throw new ODCSEJBException( msg, e );
        }

    }


	/**
	 * Returns a fixed literal rather than reading the class name at run time, so renaming or
	 * moving the class leaves it unchanged.
	 */
	private String getClassName() {
		return "com.ralnoro.solutions.odcs.FactsBean";
	}

	/**
	 * Returns a greeting that names the class, letting a client confirm the bean responds.
	 */
	public String hello() {
		return "Hello from class " + getClassName();
	}

	/**
	 * Throws on every call, giving clients a known FactsBeanException to test their handling.
	 */
	public void throwException() throws FactsBeanException {
		throw new FactsBeanException( "Test exception thrown by " + getClassName() );
	}

	/**
	 * Left empty because the bean has no per-instance state to prepare.
	 */
	public void ejbCreate() {

	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/**
	 * The container's context is discarded rather than stored.
	 */
	public void setSessionContext(SessionContext context) {
	}

	/**
	 * Has an empty body and is called nowhere in this class.
	 */
	public void unsetSessionConect() {
	}

}
