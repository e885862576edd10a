package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.collections.BasePatrieChunkMap;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.Chunklet;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.PatriciaTrie;
import com.ralnoro.solutions.odcs.collections.PatrieChunkMap;
import com.ralnoro.solutions.odcs.collections.SequentialListChunkMap;
import com.ralnoro.solutions.odcs.formulas.FormulaNode;

import org.apache.log4j.Logger;

public abstract class FactMap {

	static final Logger logger = Logger.getLogger(FactMap.class);
	
	/**
	 * 
	 * @param maxVals
	 * @param width
	 * @param indexMapper
	 * @return an implementation of the fact map
	 */
	public static FactMap newFactMap(int[] maxVals, int width,
			IndexMapper indexMapper) {
		if (ChunkMap.Factory.getFileOption(ODCSConfig.USE_PATRIE_FACT_HANDLER_MAP,
				ODCSConfig.USE_PATRIE_FACT_HANDLER_MAP_FILE,
				"NewPatriciaTrieFactMap")) {
			// The setting read here picks the trie-based map; otherwise the chunk map chosen by
			// ChunkMap.Factory is used.
			return new PatrieFactHandlerMap(maxVals, width, indexMapper);
		}
		return new ChunkMapFactMap(maxVals, width, indexMapper);
	}
	
	
	/**
	 * Use this chunk formatter to make the chunk as human readable as possible
	 * when it is logged.
	 * 
	 * @param formatter
	 */
	public abstract void setFormatter(ChunkFormatter formatter);
	/**
	 * 
	 * @param chunk
	 * @param handler - must be thread-safe
	 */
	public abstract void add(Chunk chunk, FactHandler handler);
	public abstract IndexSet[] getRequestedMemberIdxs();
	public abstract IndexSet[] getFormulaChunkMemberIdxs();
	public abstract void remove(Chunk chunk);

	public abstract long getChunkCount();
	
	 /**
	  * 
	  * @param cell - the cell is the coordinate, in the cube, of the fact
	  * @return the handler for the cell, or null if there is none
	  */
	 public abstract FactHandler getFactHandler(int[] cell);
	
	static final class ChunkMapFactMap extends FactMap {

		private final ChunkMap map;
		private final IndexSet[] requestedMbrIdxs;
		private final IndexSet[] formulaChunkMemberIdxs;
		private ChunkFormatter formatter;
		private boolean debugEnabled;
		
	
		ChunkMapFactMap(final int[] maxVals, final int width, final IndexMapper indexMapper) {
			if (ChunkMap.Factory.usePatrieChunkMap()) {
				map = this.new MyPatrieChunkMap(maxVals, width, indexMapper);
			} else {
				map = this.new MySequentialListChunkMap(maxVals, width, indexMapper);
			}
			// Read once at construction, so changing the log level later does not turn on add
			// logging for this map.
			debugEnabled = logger.isDebugEnabled();
			requestedMbrIdxs = new IndexSet[width];
			// Formula chunk members are tracked only when the IndexedCubeFactIterator logger is at
			// debug; otherwise getFormulaChunkMemberIdxs returns null.
			if (IndexedCubeFactIterator.logger.isDebugEnabled()) {
				formulaChunkMemberIdxs = new IndexSet[width];
			} else {
				formulaChunkMemberIdxs = null;
			}
			for (int i = 0; i < width; i++) {
				requestedMbrIdxs[i] = IndexSetFactory.getInstance(maxVals[i]);
				if (formulaChunkMemberIdxs != null) {
					formulaChunkMemberIdxs[i] = IndexSetFactory.getInstance(maxVals[i]);
				}
			}
		}
		
		public void setFormatter(ChunkFormatter formatter) {
			this.formatter = formatter;
		}
		
		public void add(Chunk chunk, FactHandler handler) {
			// Overlapping chunks do not replace the earlier handler; onIntersection chains both
			// into a CompositeFactHandler.
			map.add(chunk, handler, true);
			for (int i = 0; i < this.requestedMbrIdxs.length; i++) {
				// The requested members only grow: remove takes nothing out of these sets.
				this.requestedMbrIdxs[i].add(chunk.getIndexSet(i));
				if ((this.formulaChunkMemberIdxs != null) && (handler instanceof FormulaNode)) {
					this.formulaChunkMemberIdxs[i].add(chunk.getIndexSet(i));
				}
			}
			if (debugEnabled) {
				logger.debug("add " + chunk.toString(formatter));
			}
		}
		
		public IndexSet[] getRequestedMemberIdxs() {
			return requestedMbrIdxs;
		}
		
		public IndexSet[] getFormulaChunkMemberIdxs() {
			return formulaChunkMemberIdxs;
		}
		
		public void remove(Chunk chunk) {
			this.map.remove(chunk);
		}
		
		public FactHandler getFactHandler(int[] cell) {
			Object value = this.map.get(cell);
			if (value != null) {
				// Values are stored only through add, so every stored value is a FactHandler.
				return (FactHandler)value;
			}
			return null;
		}
		
		public long getChunkCount() {
			return map.size();
		}
		

		/**
		 * Patricia trie chunk map that combines the handlers of
		 * intersecting chunks into a CompositeFactHandler.
		 */
		private final class MyPatrieChunkMap extends PatrieChunkMap {
			
			private static final long serialVersionUID = 1L;

			/**
			 * Constructor.
			 * 
			 * @param maxVals
			 * @param width
			 * @param indexMapper
			 */
			public MyPatrieChunkMap(int[] maxVals, int width, IndexMapper indexMapper) {
				super(maxVals, width, indexMapper);
			}
			
			protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
				// The handler already stored goes last in the chain, and the newly added one runs
				// first.
				return new CompositeFactHandler((FactHandler) oldVal, (FactHandler) newVal);
				}
			}

		/**
		 * Sequential list chunk map that combines the handlers of
		 * intersecting chunks into a CompositeFactHandler.
		 */
		private final class MySequentialListChunkMap extends SequentialListChunkMap {
			
			private static final long serialVersionUID = 1L;
			
			/**
			 * Constructor.
			 * 
			 * @param maxVals
			 * @param width
			 * @param indexMapper
			 */
			public MySequentialListChunkMap(int[] maxVals, int width, IndexMapper indexMapper) {
				super(maxVals, width, indexMapper);
			}
			
			protected Object onIntersection(Chunk chunk, Object oldVal, Object newVal) {
				return new CompositeFactHandler((FactHandler) oldVal, (FactHandler) newVal);
			}
		}

	}
	
	static class PatrieFactHandlerMap extends FactMap {
		
		private final IndexSet[] requestedMbrIdxs;
		private final IndexSet[] formulaChunkMemberIdxs;
		private final PatrieChunkFactHandlerMap patrieFactMap;
		
		PatrieFactHandlerMap(int[] maxVals, int width, IndexMapper indexMapper) {
			patrieFactMap = new PatrieChunkFactHandlerMap(maxVals, width, indexMapper);
			requestedMbrIdxs = new IndexSet[width];
			if (IndexedCubeFactIterator.logger.isDebugEnabled()) {
				formulaChunkMemberIdxs = new IndexSet[width];
			} else {
				formulaChunkMemberIdxs = null;
			}
			for (int i = 0; i < width; i++) {
				requestedMbrIdxs[i] = IndexSetFactory.getInstance(maxVals[i]);
				if (formulaChunkMemberIdxs != null) {
					formulaChunkMemberIdxs[i] = IndexSetFactory.getInstance(maxVals[i]);
				}
			}
		}

		/**
		 * This map does no add logging, so the formatter is not kept.
		 */
		public void setFormatter(ChunkFormatter formatter) {
		}
		
		public long getChunkCount() {
			return patrieFactMap.size();
		}
		
		public void add(Chunk chunk, FactHandler handler) {
			patrieFactMap.add(chunk, handler);
			for (int i = 0; i < this.requestedMbrIdxs.length; i++) {
				this.requestedMbrIdxs[i].add(chunk.getIndexSet(i));
				if ((this.formulaChunkMemberIdxs != null) && (handler instanceof FormulaNode)) {
					this.formulaChunkMemberIdxs[i].add(chunk.getIndexSet(i));
				}
			}
		}
		
		public IndexSet[] getRequestedMemberIdxs() {
			return requestedMbrIdxs;
		}
		
		public IndexSet[] getFormulaChunkMemberIdxs() {
			return formulaChunkMemberIdxs;
		}
		
		public void remove(Chunk chunk) {
			patrieFactMap.remove(chunk);
		}
		
		public FactHandler getFactHandler(int[] cell) {
			PatriciaTrie.Node node = patrieFactMap.getCell(cell);
			if (node == null) {
				return null;
			}
			// A node holding a null value also yields null, the same as no node.
			return (FactHandler)node.getValue();
		}
		
	};

	/**
	 * A patricia chunk map for facts of type FactHandler.
	 *
	 */
	static final class PatrieChunkFactHandlerMap extends BasePatrieChunkMap {
		/**
		 * Version identifier for serialization.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Constructor.
		 * 
		 * @param maxVals
		 * @param width
		 * @param indexMapper
		 */
		public PatrieChunkFactHandlerMap(int[] maxVals, int width, IndexMapper indexMapper) {
			super(maxVals, width, indexMapper);
		}
		
		void add(Chunk chunk, FactHandler handler) {
			// Always passes true, the same flag the chunk-map version gives on add.
			super.add(chunk, handler, true);
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.odcs.collections.BasePatrieChunkMap#onIntersection(com.ralnoro.solutions.odcs.collections.Chunk, com.ralnoro.solutions.odcs.collections.Chunklet, java.lang.Object, java.lang.Object)
		 */
		protected Object onIntersection(Chunk chunk_ignored, Chunklet chunklet_ignored,
				Object oldValue, Object newValue) {
			// Nesting builds a chain, so a cell covered by n chunks runs n handlers, newest first.
			return new CompositeFactHandler((FactHandler) oldValue, (FactHandler) newValue);
		}
	}
	
	/**
	 * This class is used when multiple queries are run in a single
	 * group together. Each query has its own fact map, so that the results can be set
	 * differently. But, to save on some calculations, the fact only gets expanded once.
	 * This list of FactHandlers makes it easy to provide several different handlers for
	 * the first fact to be expanded.
	 *
	 */
	static final class CompositeFactHandler extends FactHandler {
		private final FactHandler handler;
		private final FactHandler next;
		static int instanceCount;
		
		/**
		 * Only the older handler is asserted non-null; a null new handler would fail at handle
		 * time.
		 */
		CompositeFactHandler(FactHandler oldHandler, FactHandler newHandler) {
			assert (oldHandler != null);
			this.handler = newHandler;
			this.next = oldHandler;
		}
		
			
		public void handle(CubeFact fact) {
			// Order matters for handlers with side effects: the newer handler sees the fact before
			// the older chain.
			this.handler.handle(fact);
			this.next.handle(fact);
		}
		
		public String toString() {
			StringBuilder b = new StringBuilder("CompositeHandler{");
			FactHandler fh = this;
			// Walks the chain iteratively, so long chains are printed without recursion.
			while (fh != null) {
				if (fh instanceof CompositeFactHandler) {
					CompositeFactHandler cfh = (CompositeFactHandler)fh;
					b.append(cfh.handler).append(",");
					fh = cfh.next;
				} else {
					b.append(fh);
					fh = null;
				}
			}
			b.append("}");
			return b.toString();
		}
	}
}
