package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;

/**
 * Remote entry point for cube queries, resolved under SPRING_SERVICE_KEY.
 */
public interface QueryInterfaceRemote {
	
        public final static String SPRING_SERVICE_KEY = "odcs.queryHttpService"; 
        /**
         * Queries a VCube by id with member selectors.
         */
        public QueryResult query(
                VCubeID vcubeID,
                Selector[] selectors,
                QueryOptions op
        );

        /**
         * Structured MDX form of the query, built from cube, axes and slicer objects rather than a
         * string.
         */
        public QueryResult query(
                MDXCube cube,
                MDXAxis[] axes,
                MDXSlicer slicer,
                QueryOptions op
        );

        /**
         * Same as the structured form, plus calculated tuples.
         */
        public QueryResult query(
                MDXCube cube,
                MDXAxis[] axes,
                MDXSlicer slicer,
                MDXTuple[][] calculatedTuples,
                QueryOptions op
        );

        /**
         * Runs a query passed as text.
         */
        public QueryResult query(
           String query,
           QueryOptions options
        );

        /**
         * Supports retrieving only cells where a fact exists.
         */
        public FactQueryResults factQuery(
          VCubeID vcubeID,
          Selector[] selectors,
          FactQueryOptions op
        );

        /**
         * Finds out if a fact exists for a given
         * VCube and combination of members.
         */
        public boolean existsQuery(
          VCubeID vcubeID,
          Selector[] selectors,
          FactQueryOptions op
        );

        /**
         * Returns an elimination rule result set.
         * Suggest to load results into CUBE table and process them using a
         * cube query with ELIM selector(s) and re-calculated facts.
         *
         * If no rules exist a null is returned.
         */
        public ElimRuleResultSet elimQuery(
          VCubeID vcubeID,
          ElimQueryOptions op
        );

}
