/*
 * Declares the remote operations for two kinds of sets, fact sets addressed by FactSetID and PRate
 * sets addressed by PRateSetID. It covers creating, reading, updating, copying, counting and
 * deleting the sets and the entries inside them. Set-level calls exchange FactSetDTO or
 * PRateSetDTO, while entry-level calls for both kinds use FactDTO arrays. Each method takes a
 * SecurityDTO first. Removal comes in two families: delete methods take DeleteOptions and declare
 * only RemoteException, while remove methods declare NotFoundException and FactsBeanException as
 * well.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.ETLOptions;
import com.ralnoro.solutions.odcs.client.FactsBeanException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * Many overloads differ only in parameter types and order, so argument position selects the
 * operation. For example, getFacts(sec, int, FactSetID) reads one period, but getFacts(sec, int,
 * int, FactSetID) reads by start and count. A null literal in the second slot of getFactSet cannot
 * choose between the String and FactSetID forms and fails to compile without a cast.
 */
public interface FactsBeanInterface extends  ODCSEJBStatusInterface {

    // This group of methods manages the FactSet instances

    // create a fact set
    public FactSetDTO createFactSet( SecurityDTO    secDTO,
                                     FactSetDTO factSet )
        throws  NotFoundException,
                DuplicateException,
                InvalidCodeException,
                FactsBeanException,
                RemoteException;

    // create a PRate set
    public PRateSetDTO createPRateSet( SecurityDTO      secDTO,
                                       PRateSetDTO pRateSet)
        throws  NotFoundException,
                DuplicateException,
                InvalidCodeException,
                FactsBeanException,
                RemoteException;

    // get a fact set by name
    public FactSetDTO getFactSet( SecurityDTO   secDTO,
                                  String    factSetName,
                                  Locator   context )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    // get a pRate set by name
    public PRateSetDTO getPRateSet( SecurityDTO     secDTO,
                                    String          pRateSetname,
                                    Locator         context )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;


    // get a fact set by id
    public FactSetDTO getFactSet( SecurityDTO   secDTO,
                                  FactSetID     factSetID,
                                  Locator       context )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    // get a pRate set by id
    public PRateSetDTO getPRateSet( SecurityDTO     secDTO,
                                    PRateSetID      pRateSetID,
                                    Locator         context )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    // update a fact set
    public FactSetDTO updateFactSet( SecurityDTO        secDTO,
                                     FactSetDTO factSet )
        throws  NotFoundException,
                RemoteException,
                InvalidCodeException,
                FactsBeanException;

    // update a pRate set
    public PRateSetDTO updatePRateSet( SecurityDTO      secDTO,
                                       PRateSetDTO    pRateSet )
        throws  NotFoundException,
                RemoteException,
                InvalidCodeException,
                FactsBeanException;

    // delete a fact set
    public void deleteFactSet( SecurityDTO      secDTO,
                               FactSetID    factSetID,
                               DeleteOptions delOpt )
        throws  RemoteException;

    /**
     * Unlike deleteFactSet, this takes a Locator instead of DeleteOptions and lets
     * NotFoundException and FactsBeanException reach the caller.
     */
    public void removeFactSet( SecurityDTO      secDTO,
                               FactSetID    factSetID,
                               Locator          locator )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    // delete a pRate set
    public void deletePRateSet( SecurityDTO     secDTO,
                                PRateSetID      pRateSetID,
                                DeleteOptions   delOpt )
        throws  RemoteException;

    /**
     * The PRate counterpart of removeFactSet, with the same Locator argument and the same declared
     * exceptions.
     */
    public void removePRateSet( SecurityDTO     secDTO,
                                PRateSetID      pRateSetID,
                                Locator         locator )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    // get a list of all fact set summaries
    public FactSetDTO[] getFactSets( SecurityDTO    secDTO,
                                     Locator        context )
        throws  NotFoundException,
        RemoteException,
        FactsBeanException;

    // get a list of all pRate set summaries
    public PRateSetDTO[] getPRateSets( SecurityDTO      secDTO,
                                       Locator          context )
        throws  NotFoundException,
        RemoteException,
        FactsBeanException;

    /**
     * Gets the complex exchange rate sets.
     */
    public PRateSetDTO[] getComplexExRateSets( SecurityDTO      secDTO,
                                               Locator          context )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Has the same parameters and exceptions as getComplexExRateSets and the same PRateSetDTO
     * array return type.
     */
    public PRateSetDTO[] getSimplePRateSets( SecurityDTO        secDTO,
                                             Locator context )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Copy all facts from one set to another.
     */
    public void copyFacts( SecurityDTO      secDTO,
                           FactSetID    sourceSetID,
                           FactSetID    targetSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Copy all pRates from one set to another.
     */
    public void copyPRates( SecurityDTO     secDTO,
                            PRateSetID      sourceSetID,
                            PRateSetID      targetSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The simplest read of a fact set. It takes no member, paging or source-system filter.
     */
    public FactDTO[] getFacts( SecurityDTO      secDTO,
                                 FactSetID factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * PRate entries come back as FactDTO, the same element type used for facts, so code that
     * handles facts can take these arrays too.
     */
    public FactDTO[] getPRates( SecurityDTO     secDTO,
                                PRateSetID      pRateSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Filters by member IDs and pages by start and count, restricted to a SourceSystemID. The set
     * ID comes before the filters here, unlike most getFacts overloads.
     */
    public FactDTO[] getPRates( SecurityDTO     secDTO,
                                PRateSetID      pRateSetID,
                                MemberID[]      memberIDs,
                                int             start,
                                int             count,
                                SourceSystemID  srcSysID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Passing a bare null as the array argument is ambiguous between this overload and the FactID
     * array overload below, so a typed null or a cast is needed.
     */
    public FactDTO[] getFacts( SecurityDTO        secDTO,
                                 MemberID[]      memberIDs,
                                 FactSetID       factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Selects facts by FactID. Only the array element type separates it from the MemberID overload
     * above.
     */
    public FactDTO[] getFacts( SecurityDTO      secDTO,
                               FactID[]         factIDs,
                               FactSetID        factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Pages through a fact set by start and count, with the set ID last.
     */
    public FactDTO[] getFacts( SecurityDTO      secDTO,
                               int              start,
                               int              count,
                               FactSetID        factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Inserts a SourceSystemID between count and the set ID. The set ID stays last, unlike the
     * coordinate overload further down.
     */
    public FactDTO[] getFacts( SecurityDTO      secDTO,
                               int              start,
                               int              count,
                               SourceSystemID   srcSysID,
                               FactSetID        factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The single int is a period. With two ints the call instead resolves to the start and count
     * overload.
     */
    public FactDTO[] getFacts( SecurityDTO      secDTO,
                               int              period,
                               FactSetID        factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Puts the set ID first, then coordinates, start, count and SourceSystemID, so it cannot be
     * reached by adding a MemberID array to the overload above.
     */
    public FactDTO[] getFacts( SecurityDTO      secDTO,
                                 FactSetID  factSetID,
                                 MemberID[] coords,
                                 int                    start,
                                 int                    count,
                                 SourceSystemID         srcSysID )

        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Takes the new facts as a FactDTO array and returns a FactDTO array. Callers should use the
     * returned array rather than assume their input was changed in place.
     */
    public FactDTO[] createFacts( SecurityDTO   secDTO,
                                  FactDTO[]     fv,
                                  FactSetID     factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The PRate form of createFacts, with the same exceptions and the PRateSetID last.
     */
    public FactDTO[] createPRates( SecurityDTO      secDTO,
                                   FactDTO[]        fv,
                                   PRateSetID pRateSetID)
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Returns a boolean array for the given FactDTO array. Unlike createPRates, it does not
     * declare NotFoundException.
     */
    public boolean[] checkForDuplicatePRates( SecurityDTO       secDTO,
                                              FactDTO[]         fv,
                                              PRateSetID        pRateSetID)
        throws  RemoteException,
                FactsBeanException;

    /**
     * The single-fact update. updateFacts below takes and returns arrays with the same exceptions.
     */
    public FactDTO updateFact( SecurityDTO      secDTO,
                               FactDTO fv,
                               FactSetID    factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The array form of updateFact, with the set ID still passed last.
     */
    public FactDTO[] updateFacts( SecurityDTO       secDTO,
                                  FactDTO[]         fv,
                                  FactSetID         factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The single-entry PRate update, mirroring updateFact.
     */
    public FactDTO updatePRate( SecurityDTO     secDTO,
                                FactDTO fv,
                                PRateSetID  pRateSetID)
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The array form of updatePRate.
     */
    public FactDTO[] updatePRates( SecurityDTO      secDTO,
                                   FactDTO[]        fv,
                                   PRateSetID       pRateSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * The broadest paged delete, taking start, count and a SourceSystemID. Like every deleteFacts
     * overload, it returns an int and declares only RemoteException.
     */
    public int deleteFacts( SecurityDTO     secDTO,
                            FactSetID       factSetID,
                            int             start,
                            int             count,
                            SourceSystemID  srcSysID,
                            DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * The same paged delete without a SourceSystemID filter.
     */
    public int deleteFacts( SecurityDTO     secDTO,
                            FactSetID       factSetID,
                            int             start,
                            int             count,
                            DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * Unlike deleteFacts, this takes the set ID last and no DeleteOptions, and declares
     * NotFoundException and FactsBeanException.
     */
    public int removeFacts( SecurityDTO      secDTO,
                            int              start,
                            int              count,
                            FactSetID factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Takes no range, period or member filter, only the set ID and DeleteOptions.
     */
    public int deleteFacts( SecurityDTO     secDTO,
                            FactSetID       factSetID,
                            DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * The single int is a period. A null third argument is not valid here, and would be ambiguous
     * between the MemberID and FactID array overloads.
     */
    public int deleteFacts( SecurityDTO     secDTO,
                            FactSetID       factSetID,
                            int             period,
                            DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * Deletes by member IDs. Only the array element type separates it from the FactID overload.
     */
    public int deleteFacts( SecurityDTO     secDTO,
                            FactSetID       factSetID,
                            MemberID[]      memberIDs,
                            DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * Combines the cellVector member array with start, count and a SourceSystemID, in the same
     * order as the coordinate read getFacts.
     */
    public int deleteFacts( SecurityDTO     secDTO,
                            FactSetID       factSetID,
                            MemberID[]      cellVector,
                            int             start,
                            int             count,
                            SourceSystemID  srcSysID,
                            DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * The only delete that spans several sets, taking an array of FactSetID with a FactDTO array
     * and an ETLOptions argument named scanner.
     */
    public int deleteMatchingFacts( SecurityDTO     secDTO,
                                    FactSetID[]     factSets,
                                    FactDTO[] factVector,
                                    ETLOptions      scanner,
                                    DeleteOptions   deleteOptions )
        throws  RemoteException;

    /**
     * Declares FactsBeanException but not NotFoundException, and returns a plain int.
     */
    public int countFacts( SecurityDTO  secDTO,
                           FactSetID    factSetID,
                           MemberID[]   memberIDs )
        throws  RemoteException,
                FactsBeanException;

    /**
     * The PRate form of countFacts, with the same exceptions.
     */
    public int countPRates( SecurityDTO     secDTO,
                            PRateSetID      pRateSetID,
                            MemberID[]      memberIDs )
        throws  RemoteException,
                FactsBeanException;

    /**
     * The checked-exception counterpart of the member-ID deleteFacts, with the set ID passed last
     * and no DeleteOptions.
     */
    public int removeFacts( SecurityDTO    secDTO,
                            MemberID[]  memberIDs,
                            FactSetID      factSetID )
        throws  NotFoundException,
                RemoteException,
                FactsBeanException;

    /**
     * Deletes by FactID. A typed array argument is needed to avoid ambiguity with the MemberID
     * overload when passing null.
     */
    public int deleteFacts( SecurityDTO    secDTO,
                            FactSetID      factSetID,
                            FactID[]       factIDs,
                            DeleteOptions  deleteOptions )
        throws  RemoteException;

    /**
     * The PRate counterpart of the FactID delete. It also returns an int and declares only
     * RemoteException.
     */
    public int deletePRates( SecurityDTO   secDTO,
                             PRateSetID    pRateSetID,
                             FactID[]      factIDs,
                             DeleteOptions deleteOptions )
        throws  RemoteException;
}
