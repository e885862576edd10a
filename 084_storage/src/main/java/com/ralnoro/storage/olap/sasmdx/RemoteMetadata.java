// Stand-in for the maker's com.ralnoro.storage.olap.sasmdx.RemoteMetadata (not in this copy of the library): opens MDX sessions and reads members through the shared MembersCache; the schema, cube, dimension, hierarchy, level, measure and property rowsets of the MDX server are not available here and are refused.
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASMDX.IMDXServer;
import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.models.CacheException;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.MetadataPerformanceTuning;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A static-only helper that turns a metadata's connection into an MDX session and serves members
 * through one shared cache. It refuses every other metadata rowset with an OLAPException.
 */
final class RemoteMetadata {

    /** The member fields asked for: all of them. */
    static final int memberFieldInclusion = -1;

    /**
     * Not final: setPerformanceTuning replaces it once the cache has accepted the new settings.
     */
    private static MetadataPerformanceTuning performanceTuning = new MetadataPerformanceTuning(500, 100, 50);

    /**
     * One cache for every caller in the class loader. It is built from the same tuning's buffer
     * size, look-ahead and filter limit, so the two start out in step.
     */
    private static final MembersCache membersCache = new MembersCache(
            performanceTuning.getBufferSize(), performanceTuning.getLookAhead(), performanceTuning.getMaxFilters());

    /** The sessions opened here from a server, which closeSession closes. */
    private static final Set openedSessions = Collections.synchronizedSet(new HashSet());

    /**
     * Private, so the class is never instantiated and everything is reached statically.
     */
    private RemoteMetadata() {
    }

    /** The session of the metadata's connection: the connection itself, or a new session of its server. */
    static ISession createSession(MetadataInterface metadata) throws OLAPException {
        Object connection = metadata.getConnection();
        // A session handed in is returned as is and never added to openedSessions, so closeSession
        // leaves it open.
        if (connection instanceof ISession) {
            return (ISession) connection;
        }
        if (connection instanceof IMDXServer) {
            Locale locale = metadata.getLocale();
            // A null locale falls back to the platform default; the session gets the locale's text
            // form, for example en_US.
            ISession session = ((IMDXServer) connection).CreateSession(
                    (locale == null ? Locale.getDefault() : locale).toString());
            // Recording the session is what lets closeSession tell it apart from a session the
            // caller owns.
            openedSessions.add(session);
            return session;
        }
        // Also reached for a null connection, since instanceof is false for null.
        throw new OLAPException("The metadata has no MDX server connection");
    }

    /** Closes a session that createSession opened; a session handed in stays open. */
    static void closeSession(ISession session) throws OLAPException {
        // The set is synchronized and remove reports whether the session was there, so only the
        // first of several calls closes it. A null session does nothing.
        if (session != null && openedSessions.remove(session)) {
            session.Close();
        }
    }

    static MetadataPerformanceTuning getPerformanceTuning() {
        return performanceTuning;
    }

    static void setPerformanceTuning(MetadataPerformanceTuning tuning) throws CacheException {
        // Reconfigures the cache first; if that throws CacheException, the stored tuning stays as
        // it was and still matches the cache.
        membersCache.configureCache(tuning.getBufferSize(), tuning.getLookAhead(), tuning.getMaxFilters());
        performanceTuning = tuning;
    }

    /** Forgets the cached members that match; only members are cached here. */
    static void clearCache(Filter filter, Object connection, int cacheType) throws CacheException {
        // Any cache type other than NON_MEMBER_CACHE removes the matching members for the
        // connection. NON_MEMBER_CACHE does nothing, because only members are cached here.
        if (cacheType != Metadata.NON_MEMBER_CACHE) {
            membersCache.remove(filter, connection);
        }
    }

    static MemberInterface[] MemMetadata(MetadataInterface metadata, ISession session, Filter filter,
            int start, int limit) throws OLAPException {
        try {
            List members = membersCache.getMembers(metadata, session, filter, start, limit);
            // Copies the cached list into a typed array, so callers get MemberInterface[] rather
            // than a List.
            return (MemberInterface[]) members.toArray(new MemberInterface[members.size()]);
        } catch (CacheException e) {
            // Wraps the CacheException, keeping it as the cause and its message as the
            // OLAPException text.
            throw new OLAPException(e, e.getMessage());
        }
    }

    /**
     * Builds the exception rather than throwing it, so each caller writes throw refused(...) and
     * the compiler sees no path that ends without a return.
     */
    private static OLAPException refused(String rowset) {
        return new OLAPException("The MDX server's " + rowset + " metadata is not available");
    }

    /**
     * Throws before looking at its arguments, so schemaNames is never filled and no int is
     * returned.
     */
    static int SchemaMetadata(ISession session, String catalogName, String schemaName,
            StringSeqHolder schemaNames) throws OLAPException {
        throw refused("schema");
    }

    /**
     * Each array and single lookup for cubes, dimensions, hierarchies, levels, measures and
     * properties throws the same way, naming only its kind in the message.
     */
    static CubeInterface[] CubeMetadata(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("cube");
    }

    static CubeInterface getCube(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("cube");
    }

    static DimensionInterface[] DimMetadata(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("dimension");
    }

    static DimensionInterface getDimension(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("dimension");
    }

    static HierarchyInterface[] HierMetadata(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("hierarchy");
    }

    static HierarchyInterface getHierarchy(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("hierarchy");
    }

    static LevelInterface[] LvlMetadata(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("level");
    }

    static LevelInterface getLevel(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("level");
    }

    static MeasureInterface[] MeasureMetadata(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("measure");
    }

    static MeasureInterface getMeasure(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("measure");
    }

    static PropertyInterface[] PropMetadata(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("property");
    }

    static PropertyInterface getProperty(MetadataInterface metadata, ISession session, Filter filter) throws OLAPException {
        throw refused("property");
    }
}
