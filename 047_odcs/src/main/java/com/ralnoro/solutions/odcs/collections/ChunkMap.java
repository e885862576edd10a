/*
 * Defines the contract for maps from Chunk keys to values, plus the helpers used around it. A
 * Visitor callback can stop a traversal by returning false, and a MapEntry pairs a chunk with a
 * non-null value. Factory builds new maps, choosing the implementation on each call from
 * configuration flags or flag files: PatrieChunkMap comes first, then PatrieChunkletMap, and
 * SequentialListChunkMap is the fallback. The copy form of newMap keeps the class of the map it
 * copies.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Interface to store a Chunk/value pair.
 */
public interface ChunkMap {

    /**
     * Implementations decide per entry whether the traversal goes on, so a visitor can end early
     * once it has found what it needs.
     */
    public static interface Visitor {
        /**
         * @return true to continue with the next entry, false to stop processing
         */
        public boolean visit(PatriciaTrie.Node node, Chunk key, Object o);
    }

    /**
     * Convenience class to support Visitor implementations
     */
    public abstract static class AbstractVisitor implements Visitor {

        /**
         * Kept so that subclasses can reach the map being visited, within the limits set on visit.
         */
        protected final ChunkMap chunkMap;

        public AbstractVisitor(ChunkMap chunkMap) {
            this.chunkMap = chunkMap;
        }

        /**
         * By default each entry is accepted and the traversal never stops, so subclasses override
         * only what they need.
         */
        @Override
        public boolean visit(PatriciaTrie.Node node, Chunk chunk, Object value) {
            return true;
        }
    }

    /**
     * This class stores a chunk, value tuple.
     */
    public class MapEntry implements Map.Entry<Chunk, Object>, Serializable {

        private static final long serialVersionUID = 1L;

        protected final Chunk chunk;

        // No defensive copy of chunk or value is made.
        protected Object val;

        /**
         * The non-null rule on values is checked only by assertions, so it holds only when
         * assertions are enabled.
         */
        protected MapEntry(Chunk chunk, Object val) {
            assert val != null;
            this.chunk = chunk;
            this.val = val;
        }

        public final Chunk getChunk() {
            return chunk;
        }

        @Override
        public final Chunk getKey() {
            return chunk;
        }
        
        @Override
        public final Object getValue() {
            return val;
        }

        @Override
        public Object setValue(Object value) {
            assert value != null;
            Object rv = val;
            this.val = value;
            return rv;
        }

        @Override
        public final String toString() {
            return StringUtils.getIdentity(this) + "={" + chunk + " value=" + val + "}";
        }

        /**
         * A null formatter falls back to the plain chunk text, so callers need not check for a
         * formatter first.
         */
        public final String toString(ChunkFormatter formatter) {
            if (formatter == null) {
                return toString();
            }
            return StringUtils.getIdentity(this) + "={" + formatter.format(chunk) + " value=" + val + "}";
        }

    }

    public static class Factory {
        /**
         * Shared by every Factory method that reports which implementation or flag was chosen.
         */
        private static Logger logger = Logger.getLogger(ChunkMap.Factory.class);

        /**
         * Create a new chunkmap
         */
        public static ChunkMap newMap(int[] maxVals, int width, IndexMapper indexMapper) {

            // The class is looked up again on each call, so a changed flag file affects maps
            // created after the change.
            Class implClass = getChunkMapImplementationClass();
            if (implClass == PatrieChunkletMap.class) {
                return new PatrieChunkletMap(maxVals, width, indexMapper);
            } else if (implClass == PatrieChunkMap.class) {
                return new PatrieChunkMap(maxVals, width, indexMapper);
            } else {
                // Any class other than the two Patrie ones ends here; with assertions off, it
                // silently yields a SequentialListChunkMap.
                assert implClass == SequentialListChunkMap.class;
                return new SequentialListChunkMap(maxVals, width, indexMapper);
            }
        }

        public static ChunkMap newMap(int[] maxVals, IndexMapper indexMapper) {
            // The width defaults to the number of dimensions, taken as the length of maxVals.
            return newMap(maxVals, maxVals.length, indexMapper);
        }


        /**
         * For the copy constructor, use the same class as the original.
         */
        public static ChunkMap newMap(ChunkMap other) {
            // The instanceof checks run in this order, so the first type that matches decides
            // which copy constructor is used.
            if (other instanceof PatrieChunkletMap) {
                return new PatrieChunkletMap((PatrieChunkletMap)other);
            } else if (other instanceof PatrieChunkMap) {
                return new PatrieChunkMap((PatrieChunkMap)other);
            } else {
                assert other instanceof SequentialListChunkMap;
                return new SequentialListChunkMap((SequentialListChunkMap)other);
            }
        }

        /**
         * Enabled by either the configuration option or the presence of the configured flag file.
         */
        public static boolean usePatrieChunkMap() {
       
            boolean option = ODCSConfig.USE_NEW_PATRIE_CHUNK_MAP;
            String fileName = ODCSConfig.USE_NEW_PATRIE_CHUNK_MAP_FILE;
            String label = "PatrieChunkMap";
            return getFileOption(option, fileName, label);
        }

        public static Class getChunkMapImplementationClass() {
            // A true PatrieChunkMap flag wins even if the chunklet flag is also set, so only one
            // implementation is ever chosen.
            if (usePatrieChunkMap()) {

                return PatrieChunkMap.class;
            } else {
                if (usePatrieChunkletMap()) {
                	logger.debug("Using PatrieChunkletMap ChunkMap implementation class");
                    return PatrieChunkletMap.class;
                }
                logger.debug("Using SequentialListChunkMap ChunkMap implementation class");
                return SequentialListChunkMap.class;
            }
        }
        
        public static boolean usePatrieChunkletMap() {       
            boolean option = ODCSConfig.USE_NEW_PATRIE_CHUNKLET_MAP;
            String fileName = ODCSConfig.USE_NEW_PATRIE_CHUNKLET_MAP_FILE;
            String label = "PatrieChunkletMap";
            return getFileOption(option, fileName, label);
        }
        
        /**
         * A true option returns at once without touching the file system. Otherwise the result is
         * whether the named file exists, and a null name keeps false. Example: option false with
         * an existing flag file gives true; option false with a null name gives false.
         */
        public static boolean getFileOption(boolean option, String fileName, String label) {
            boolean useImpl = option;
            
            if (!useImpl) {
                if (fileName == null) {
                    useImpl = option;
                } else {
                    // The file is checked anew on every call with no caching, so creating or
                    // deleting it changes the answer for later calls.
                    File flag = new File(fileName);
                    boolean exists = flag.exists();
    
                    if (exists) {
                        logger.debug(fileName + " exists; " + exists + "; use " + label);
                    }
                    useImpl = exists;
                }
            }
            
            if (useImpl) logger.debug("Option " + label + " is true.");
            return useImpl;
            
        }
    }


    /**
     * Returns the crossing count for the map.
     *
     * @return crossing count of the data in this chunk map.
     */
    public long getCrossingCount();

    /**
     * @return number of dimensions
     */
    public int getDimensionality();

    public void add(Chunk chunk, Object value);
    public void add(Chunk chunk, Object value, boolean _try);
    public void add(Chunk chunk, Object value, boolean _try, boolean _overwrite);

    public void add(ChunkMap theirMap);

    public Collection<MapEntry> intersect(Collection<Chunk> crosses);

    public void clear();

    /**
     * Declaring equals and hashCode here does not force implementations to override them, since
     * Object already supplies both.
     */
    public boolean equals(Object o);

    public int hashCode();

    public Object get(int[] idxs);

    public Object get(Chunk chunk);

    public Collection<Chunk> getChunks(Collection<Chunk> chunks);

    public int[] getMaxVals();

    public ChunkFormatter getChunkFormatter();

    public void setFormatter(ChunkFormatter formatter);

    /**
     * Mark a ChunkMap to be immutable.
     */ 
    public void setImmutable();

    public boolean isEmpty();

    public @Deprecated Iterator<MapEntry> iterator();

    public void remove(Chunk chunk);

    /**
     * Visitor should use client accessible methods only.  Refrain from calling chunkMap methods during visit.
     */
    public void visit(Visitor visitor);

    public void visitLeaves(PatriciaTrie.Visitor visitor);

    public Collection<Chunk> remove(Collection<Chunk> chunks, boolean _checkTemporalChunk);

    public Collection<Chunk> remove(Chunk chunk, boolean _checkTemporalChunk);

    public int size();

    /**
     * As with equals, Object's toString satisfies this declaration unless an implementation
     * overrides it.
     */
    public String toString();

    public int getWidth();
    public IndexMapper getIndexMapper();
    public void visitChunks(ChunkVisitor func);
}
