/*
 * Provides static create, update, delete and lookup operations for exchange rate sets, combining
 * the set row, its localized NLS row and an optional base-currency rate into DTOs. Every lookup
 * goes through the shared ExchangeRateSetCache, by record key or by code, and the OrThrowNFE
 * variants report absent keys as not found. Writes go through the factories and are then audited.
 * Update and delete also fire change events through the singleton. Static initialization builds
 * the cache before the singleton, so both exist before any static method runs.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.InvalidCodeException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ObsoleteReferenceException;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSet;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSetNLS;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateType;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateSetFactory;
import com.ralnoro.solutions.odcs.data.factories.ExchangeRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.util.AuditUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ExchangeRateSetHelper extends AbstractHelper {
    private static final ExchangeRateSetFactory FACTORY;
    private static final ExchangeRateSetNLSFactory NLS_FACTORY;
    /**
     * A single cache shared by every lookup; creating it once here registers its listeners once
     * for the class.
     */
    private static final ExchangeRateSetCache CACHE;
    private static final ExchangeRateSetHelper SINGLETON;

    static {
        FACTORY = FactoryHolder.getFactoryHolder().getExchangeRateSetFactory();
        NLS_FACTORY = FactoryHolder.getFactoryHolder().getExchangeRateSetNLSFactory();
        CACHE = new ExchangeRateSetCache();
        SINGLETON = new ExchangeRateSetHelper();
    }

    private ExchangeRateSetHelper() {
    }

    public static ExchangeRateSetHelper getInstance() {
        return SINGLETON;
    }

    /**
     * Rejects a duplicate code using a null locator, then inserts the set before its NLS row,
     * because the NLS row needs the set's record key. When the DTO names a base currency, a rate
     * of 1.0 from that member to itself is inserted under the exchange rate type coded "None". The
     * returned DTO is built from the inserted beans and then audited.
     */
    public static ExchangeRateSetDTO createExchangeRateSet(ExchangeRateSetDTO dto)
        throws SQLException {
        ExchangeRateSet tmp = getExchangeRateSet(dto.getCode(), null);
        if (tmp != null) {
            throw new DuplicateException(
                new StringBuffer()
                    .append("an exchange rate set with CODE \"")
                    .append(dto.getCode())
                    .append("\" already exists")
                    .toString());
        }
        ExchangeRateSet ers = toExchangeRateSet(dto);
        ExchangeRateSetNLS ersNLS = toExchangeRateSetNLS(dto, ers);
        FACTORY.create(ers);
        // The NLS bean was built with the key the set had before create, so it is overwritten with
        // the key the set holds after create.
        ersNLS.setExchangeRateSetRecordKey(ers.getRecordKey());
        NLS_FACTORY.create(ersNLS);
        if (dto.getBaseCurrency() != null) {
            ExchangeRateType none = ExchangeRateTypeHelper.getExchangeRateType("None", null);
            ExchangeRate currencyRate = new ExchangeRate(0, ers.getRecordKey(), none.getRecordKey());
            currencyRate.setFromMemberRecordKey(dto.getBaseCurrency().intValue());
            currencyRate.setToMemberRecordKey(dto.getBaseCurrency().intValue());
            currencyRate.setTimeMemberRecordKey(dto.getBaseCurrency().intValue());
            currencyRate.setRate(1.0D);
            FactoryHolder.getFactoryHolder().getExchangeRateFactory().insert(currencyRate, true);
        }
        ExchangeRateSetDTO newDTO = ers.toDTO(ersNLS, dto.getBaseCurrency());
        AuditUtil.getInstance().create(newDTO);
        return newDTO;
    }

    /**
     * The options object is changed in place to purge, so the caller's options show purge
     * afterwards and every delete below receives true. The order is: look up the set (not found if
     * missing), fire the pending-delete event, delete its exchange rates, then each NLS row, then
     * the set itself, audit, and fire the post-delete event.
     */
    public static void removeExchangeRateSet(ExchangeRateSetID id, DeleteOptions options)
        throws SQLException, NotFoundException {
        options.setPurge(true);
        ExchangeRateSet ers = getExchangeRateSetOrThrowNFE(id.intValue(), null);
        ExchangeRateSetChangeEvent changeEvent = new ExchangeRateSetChangeEvent(4, id);
        ExchangeRateSetHelper.getInstance().fireDeletePendingEvent(changeEvent);
        FactoryHolder.getFactoryHolder().getExchangeRateFactory().delete(id, options);
        // The set's NLS rows are fetched with a null locator, and each one is deleted before the
        // set row itself.
        List records = NLSHelper.getNLSRecords(NLS_FACTORY, id.intValue(), null);
        ExchangeRateSetNLS ersNLS = null;
        for (int i = 0; i < records.size(); i++) {
            ersNLS = (ExchangeRateSetNLS) records.get(i);
            NLS_FACTORY.delete(ersNLS, options.isPurge());
        }

        FACTORY.delete(ers, options.isPurge());
        AuditUtil.getInstance().delete(ers.toDTO(null, null));
        changeEvent = new ExchangeRateSetChangeEvent(3, id);
        ExchangeRateSetHelper.getInstance().fireChangeEvent(changeEvent);
    }

    /**
     * Optimistic update. The stored code must equal the DTO's, or InvalidCodeException is thrown,
     * and both the set revision and the NLS revision must match the DTO's. For example, DTO
     * revision 3 against stored revision 4 throws ObsoleteReferenceException(3, 4). The base
     * currency must stay as it is: null to null passes, null where one exists fails, and any
     * differing member fails.
     */
    public static ExchangeRateSetDTO updateExchangeRateSet(ExchangeRateSetDTO dto, Locator loc)
        throws SQLException, NotFoundException, InvalidCodeException {
        ExchangeRateSet oldRS = getExchangeRateSetOrThrowNFE(dto.getID().intValue(), loc);
        if (!oldRS.getCode().equals(dto.getCode())) {
            throw new InvalidCodeException();
        }
        if (oldRS.getRevision() != dto.getRevision()) {
            throw new ObsoleteReferenceException(dto.getRevision(), oldRS.getRevision());
        }
        ExchangeRateSetNLS oldRSNLS = getExchangeRateSetNLSOrThrowNFE(oldRS.getRecordKey(), loc);
        if (oldRSNLS.getRevision() != dto.getNLSRevision()) {
            throw new ObsoleteReferenceException(dto.getNLSRevision(), oldRSNLS.getRevision());
        }
        MemberID currentBase = ExchangeRateHelper.getBaseCurrency(dto.getID().intValue());
        if (dto.getBaseCurrency() == null) {
            if (currentBase != null) {
                throw new ODCSEJBException("Cannot modify base currency on rate set.");
            }
        } else if (!dto.getBaseCurrency().equals(currentBase)) {
            throw new ODCSEJBException("Cannot modify base currency on rate set.");
        }

        // The old DTO is captured before the update so the audit records both states; changes are
        // applied to clones, so the beans read from the cache above are not the ones modified.
        ExchangeRateSetDTO oldDTO = oldRS.toDTO(oldRSNLS, currentBase);
        ExchangeRateSet newRS = (ExchangeRateSet) oldRS.clone();
        newRS.update(dto);
        FACTORY.update(newRS);
        ExchangeRateSetNLS newRSNLS = (ExchangeRateSetNLS) oldRSNLS.clone();
        newRSNLS.update(dto);
        NLS_FACTORY.update(newRSNLS);
        ExchangeRateSetDTO newDTO = newRS.toDTO(newRSNLS, currentBase);
        AuditUtil.getInstance().update(oldDTO, newDTO);
        ExchangeRateSetChangeEvent changeEvent = new ExchangeRateSetChangeEvent(2, newDTO.getID());
        ExchangeRateSetHelper.getInstance().fireChangeEvent(changeEvent);
        return newDTO;
    }

    /**
     * Looks up by record key, reporting not found when absent, and attaches the base currency read
     * through ExchangeRateHelper.
     */
    public static ExchangeRateSetDTO getExchangeRateSet(ExchangeRateSetID id, Locator loc)
        throws SQLException, NotFoundException {
        ExchangeRateSet tmp = getExchangeRateSetOrThrowNFE(id.intValue(), loc);
        return toDTO(tmp, ExchangeRateHelper.getBaseCurrency(tmp.getRecordKey()), loc);
    }

    /**
     * Same as the lookup by ID, but resolves the set through the by-code cache.
     */
    public static ExchangeRateSetDTO getExchangeRateSetDTO(String rsCode, Locator loc)
        throws SQLException, NotFoundException {
        ExchangeRateSet tmp = getExchangeRateSetOrThrowNFE(rsCode, loc);
        return toDTO(tmp, ExchangeRateHelper.getBaseCurrency(tmp.getRecordKey()), loc);
    }

    /**
     * Builds a DTO for every set in the locator's view. Each set costs a base-currency lookup and,
     * when locale data is included, an NLS lookup.
     */
    public static ExchangeRateSetDTO[] getExchangeRateSetDTOs(Locator loc) throws SQLException {
        Map map = CACHE.getExchangeRateSets(loc);
        return toDTOs(HelperUtil.toCollection(map), loc);
    }

    public static ExchangeRateSet getExchangeRateSet(int recordID, Locator loc)
        throws SQLException {
        // Returns null rather than throwing when the key is absent; the key is boxed as an Integer
        // to match ExchangeRateSetCacheById.
        return (ExchangeRateSet) CACHE.getExchangeRateSets(loc).get(new Integer(recordID));
    }

    public static Collection getExchangeRateSets(Locator loc) throws SQLException {
        Map map = CACHE.getExchangeRateSets(loc);
        // A null map gives an empty list; otherwise the map's values view is returned, which is
        // backed by the cached map.
        if (map == null) {
            return new ArrayList();
        }
        return map.values();
    }

    /**
     * Looks up by code through the by-code cache and returns null when absent;
     * createExchangeRateSet uses it with a null locator for its duplicate check.
     */
    protected static ExchangeRateSet getExchangeRateSet(String code, Locator loc)
        throws SQLException {
        return (ExchangeRateSet) CACHE.getExchangeRateSetsByCode(loc).get(code);
    }

    public static ExchangeRateSet getExchangeRateSetOrThrowNFE(int recordID, Locator loc)
        throws SQLException, NotFoundException {
        ExchangeRateSet ers = getExchangeRateSet(recordID, loc);
        if (ers == null) {
            HelperUtil.throwNotFound(FACTORY, 0, new Integer(recordID), loc);
        }
        return ers;
    }

    public static ExchangeRateSet getExchangeRateSetOrThrowNFE(String code, Locator loc)
        throws SQLException, NotFoundException {
        ExchangeRateSet ers = getExchangeRateSet(code, loc);
        if (ers == null) {
            HelperUtil.throwNotFound(FACTORY, 2, code, loc);
        }
        return ers;
    }

    private static ExchangeRateSet toExchangeRateSet(ExchangeRateSetDTO dto) {
        ExchangeRateSet rs;
        // A DTO without an ID gives record key 0.
        int id = dto.getID() == null ? 0 : dto.getID().intValue();
        rs = new ExchangeRateSet(id, null);
        rs.setCode(dto.getCode());
        rs.setSourceSystemRecordKey(HelperUtil.getSourceSystemID(dto).intValue());
        return rs;
    }

    private static ExchangeRateSetNLS toExchangeRateSetNLS(
        ExchangeRateSetDTO dto,
        ExchangeRateSet ers)
        throws SQLException {
        // The NLS row takes its locale from the DTO and copies the set's from and to timestamps
        // and source system, so both rows describe the same version.
        int localeRecordKey = HelperUtil.getLocaleID(dto).intValue();
        ExchangeRateSetNLS nls =
            new ExchangeRateSetNLS(
                ers.getRecordKey(),
                localeRecordKey,
                ers.getFromTimestamp());
        nls.setName(dto.getName());
        nls.setDescription(dto.getDescription());
        nls.setToTimestamp(ers.getToTimestamp());
        nls.setSourceSystemRecordKey(ers.getSourceSystemRecordKey());
        return nls;
    }

    public static ExchangeRateSetID getExchangeRateSetID(int recordKey) {
        return new ExchangeRateSetID(new Integer(recordKey));
    }

    private static ExchangeRateSetNLS getExchangeRateSetNLS(int recordID, Locator loc)
        throws SQLException {
        return (ExchangeRateSetNLS) CACHE.getNLSMap(loc).get(new Integer(recordID));
    }

    /**
     * Unlike the set lookups, a missing NLS row throws a bare NotFoundException with no key
     * details.
     */
    private static ExchangeRateSetNLS getExchangeRateSetNLSOrThrowNFE(int recordID, Locator loc)
        throws SQLException, NotFoundException {
        ExchangeRateSetNLS nls = getExchangeRateSetNLS(recordID, loc);
        if (nls == null) {
            throw new NotFoundException();
        }
        return nls;
    }

    private static ExchangeRateSetDTO toDTO(ExchangeRateSet rs, MemberID baseCurrency, Locator loc)
        throws SQLException {
        ExchangeRateSetNLS nls = null;
        // The NLS row is fetched only when the locator asks for locale data; otherwise the DTO is
        // built with a null NLS.
        if (HelperUtil.isLocaleDataIncluded(loc)) {
            nls = getExchangeRateSetNLS(rs.getRecordKey(), loc);
        }

        return rs.toDTO(nls, baseCurrency);
    }

    private static ExchangeRateSetDTO[] toDTOs(Collection recordCollection, Locator loc)
        throws SQLException {
        // A null or empty collection yields a zero-length array, never null.
        ExchangeRateSetDTO ret[] = new ExchangeRateSetDTO[0];
        if (recordCollection == null || recordCollection.size() <= 0) {
            return ret;
        }
        ret = new ExchangeRateSetDTO[recordCollection.size()];
        int i = 0;
        for (Iterator iter = recordCollection.iterator(); iter.hasNext();) {
            ExchangeRateSet element = (ExchangeRateSet) iter.next();
            ret[i++] = toDTO(element, ExchangeRateHelper.getBaseCurrency(element.getRecordKey()), loc);
        }

        return ret;
    }
}
