package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * 	Utility class used to store information about Scorecards during the Batch load processing.
 *  Beans are kept by reference number, by GUID and by value (hierarchy path), together with
 *  the list of scorecards read from the database.  The maps can be used to see if we've already
 *  processed a Scorecard to prevent processing it a second time.
 */
public class BatchScorecardData {

	/**
	 * Keyed by reference number, the key assigned to beans that do not yet exist in the database.
	 */
	private Hashtable<Integer, BatchScorecardBean> scorecardDataByInteger;
	private Hashtable<String, BatchScorecardBean> scorecardDataByGUID;
	
	/* Keyed by hierarchy path */
	private Hashtable<String, BatchScorecardBean> scorecardDataByValue;
	/**
	 * Raw list of Scorecard domain objects; the lookups below cast each element to Scorecard.
	 */
	private List scorecardDataInDatabase;

	/**
	 * 	Constructor
	 */
	public BatchScorecardData() {		
		super();		
		scorecardDataByInteger = new Hashtable<Integer, BatchScorecardBean>();
		scorecardDataByGUID = new Hashtable<String, BatchScorecardBean>();		
		scorecardDataByValue = new Hashtable<String, BatchScorecardBean>();
		scorecardDataInDatabase = new ArrayList();
	}

	/**
	 * @return Returns the scorecardDataByInteger.
	 */
	public Hashtable<Integer, BatchScorecardBean> getScorecardDataByInteger() {
		return scorecardDataByInteger;
	}
	/**
	 * @param scorecardDataByInteger The scorecardDataByInteger to set.
	 */
	public void setScorecardDataByInteger(
			Hashtable<Integer, BatchScorecardBean> scorecardDataByInteger) {
		this.scorecardDataByInteger = scorecardDataByInteger;
	}
	/**
	 * @return Returns the scorecardDataByGUID.
	 */
	public Hashtable<String, BatchScorecardBean> getScorecardDataByGUID() {
		return scorecardDataByGUID;
	}
	/**
	 * @param scorecardDataByGUID The scorecardDataByGUID to set.
	 */
	public void setScorecardDataByGUID(
			Hashtable<String, BatchScorecardBean> scorecardDataByGUID) {
		this.scorecardDataByGUID = scorecardDataByGUID;
	}
	
	/** 
	 * 	Retrieve a scorecard by integer key
	 * 
	 * @param key
	 * @return
	 */
	public BatchScorecardBean getScorecard(int key) {
		return getScorecardByInteger(new Integer(key));
	}
	
	/** 
	 * 	Retrieve a scorecard by integer key
	 * 
	 * @param key
	 * @return
	 */
	public BatchScorecardBean getScorecard(Integer key) {
		return getScorecardByInteger(key);
	}
	
	/** 
	 * 	Retrieve a scorecard by value (ex. hierarchy path)
	 * 
	 * @param scorecardPath
	 * @return
	 */
	public BatchScorecardBean getScorecardByValue(String scorecardPath) {
		return scorecardDataByValue.get(scorecardPath);
	}
	
	/** 
	 * 	Retrieve a scorecard by guid key
	 * 
	 * @param key
	 * @return
	 */
	public BatchScorecardBean getScorecard(String key) {
		return scorecardDataByGUID.get(key);
	}
	
	/**
	 * 	Get a scorecard by ID from the list of scorecards in the database.
	 * 
	 * @param id
	 * @return Scorecard
	 */
	public Scorecard getScorecardFromDatabase(String id) {
		/* If the GUID was not passed in, just return null */
		if (id == null) {
			return null;
		}
		
		Scorecard scorecard = null;
		boolean found = false;
		Iterator iter = scorecardDataInDatabase.iterator();
		while (iter.hasNext() && !found) {
			scorecard = (Scorecard) iter.next();
			// An entry whose getId() is null would throw here; ids are compared exactly, with case
			// sensitivity.
			if (scorecard.getId().equals(id)) {
				found = true;				
			}			
		}
		if (found) {
			return scorecard;
		}
		else {
			return null;
		}
	}
	
	/**
	 * 	Get a scorecard ID from the list of scorecards in the database.
	 * 
	 * @param id
	 * @return String
	 */
	public String getScorecardIdFromDatabase(String id) {
		Scorecard scorecard = null;
		boolean found = false;
		Iterator iter = scorecardDataInDatabase.iterator();
		while (iter.hasNext() && !found) {
			scorecard = (Scorecard) iter.next();
			if (scorecard.getId().equals(id)) {
				found = true;				
			}			
		}
		if (found) {
			// Returns the matched ID, which equals the id passed in; this call works as an
			// existence check against the database list.
			return scorecard.getId();
		}
		else {
			return null;
		}
	}
	
	/**
	 * 	Find the Scorecard ID based on the GUID or the refnum (if the element is not GUID based).  If we are migrating,
	 *  we just search the map for the GUID.  If we are not migrating, we search the database and then the map for the
	 *  GUID, and if we cannot find it, we then search based on the refnumber. We return the ID that we find or null.
	 * 
	 * @param id
	 * @param refnum
	 * @param isMigrate
	 * @return String
	 */
	public String findScorecard(String id, int refnum, boolean isMigrate) {

		String resultId = null;
		
		// While migrating, only the GUID map is searched, never the database list or the reference
		// number map.
		if (isMigrate) {
			resultId = findByGUID(id,false);
		}
		else {
			resultId = findByGUID(id,true);
			if (resultId == null) {
				// The reference number is tried only when the GUID lookup found nothing; e.g. id
				// null, refnum 5 gives the ID of the bean saved under key 5.
				resultId = findByInteger(refnum);
			}
		}
		
		return resultId;
	}
	
	/** 
	 * 	Save a scorecard by integer key
	 * 
	 * @param key
	 * @param sBean
	 */
	public void saveScorecard(int key, BatchScorecardBean sBean) {
		saveScorecardByInteger(new Integer(key),sBean);
	}
	
	/** 
	 * 	Save a scorecard by integer key
	 * 
	 * @param key
	 * @param sBean
	 */
	public void saveScorecard(Integer key, BatchScorecardBean sBean) {
		saveScorecardByInteger(key,sBean);
	}
	
	/** 
	 * 	Save a scorecard by GUID
	 * 
	 * @param id
	 * @param sBean
	 */
	public void saveScorecard(String id, BatchScorecardBean sBean) {
		// A later save with the same key replaces the earlier bean in every map.
		scorecardDataByGUID.put(id, sBean);
	}
	
	/** 
	 * 	Save a scorecard by value (hierarchy path)
	 * 
	 * @param path
	 * @param sBean
	 */
	public void saveScorecardValue(String path, BatchScorecardBean sBean) {
		scorecardDataByValue.put(path, sBean);
	}
	
	/**
	 * @return Returns the scorecardDataInDatabase.
	 */
	public List getScorecardDataInDatabase() {
		return scorecardDataInDatabase;
	}
	
	/**
	 * @param scorecardDataInDatabase The scorecardDataInDatabase to set.
	 */
	public void setScorecardDataInDatabase(List scorecardDataInDatabase) {
		this.scorecardDataInDatabase = scorecardDataInDatabase;
	}
		
	/**
	 * 	Find the ScorecardId by searching the database list (if asked) and our Map.
	 * 
	 * @param id
	 * @param checkDatabase
	 * @return
	 */
	private String findByGUID(String id, boolean checkDatabase) {
		
		String resultId = null;
		BatchScorecardBean sBean;
		
		/* Wildcards cannot be found */
		if (id == null) {
    		// A null id returns null before either the database or the map is searched.
    		return resultId;  
		}	
		
		if (checkDatabase) {
			resultId = getScorecardIdFromDatabase(id);     			
		}
		/* Did we find it */
		if (resultId == null) {
			/* No, look for it in our map */
			sBean = getScorecard(id);
			if (sBean != null) {
				resultId = sBean.getId();					
			}
		}
		return resultId;		
	}	
	
	/**
	 * 	Find the Scorecard ID by searching our Map.
	 *
	 * @param refnum
	 * @return
	 */
	private String findByInteger(int refnum) {		

		// -1 is the reference number given to wildcard beans, so it never matches a saved bean.
		if (refnum == -1) {
			return null;
		}
		BatchScorecardBean sBean;
		String resultId;
		
		sBean = getScorecard(refnum);				
		if (sBean != null) {
			resultId = sBean.getId();
		}
		else {
			resultId = null;
		}
		return resultId;		
	}
	
	 /**
	 * 	Retrieve a scorecard by integer key
	 * 
	 * @param key
	 * @return
	 */
	 private BatchScorecardBean getScorecardByInteger(Integer key) {
	        return scorecardDataByInteger.get(key);	       
	 }
	 
	 /** 
		 * 	Save a scorecard by integer key
		 * 
		 * @param key
		 * @param sBean
		 */
	private void saveScorecardByInteger(Integer key, BatchScorecardBean sBean) {
		scorecardDataByInteger.put(key,sBean);
	}
}
