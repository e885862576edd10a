package com.ralnoro.solutions.installer.tools.ant.taskdefs;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.installer.tools.metadata.MetadataSearch;
import com.ralnoro.solutions.installer.tools.metadata.Repository;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.condition.Condition;

/**
 * MetadataExists
 * <p>
 * Checks whether metadata of the given type matching the given search exists in the repository.
 * Can be used as a condition, or as a task, in which case the id of the first match is stored
 * in the given property.
 */
public class MetadataExists extends MetadataTaskAbstract implements MetadataTaskIntf, Condition {
	
// Instance variables
	private MetadataSearch metadataSearch;
	private String property = null;
	/** Set to true by this task if the task is run (and therefore the execute() method was called)		*/
    private boolean isTask = false;
	private List metadata;

    // Constructors
	public MetadataExists(){
		super();
		metadataSearch = new MetadataSearch();
	}

	/** Property that receives the id of the first metadata object found	*/
	public void setProperty(String aProperty) {
		this.property = aProperty;
	}

// Delegate methods
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#disposeStore() */
	public void disposeStore() {
		metadataSearch.disposeStore();
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#getSearch() */
	public String getSearch() {
		return metadataSearch.getSearch();
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#getType() */
	public String getType() {
		return metadataSearch.getType();
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#searchMetadata() */
	public List searchMetadata() throws MdException {
		return metadataSearch.searchMetadata();
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#setSearch(java.lang.String) */
	public void setSearch(String aSearch) {
		metadataSearch.setSearch(aSearch);
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#setSearchup(boolean) */
	public void setSearchup(String aSearchup) {
		metadataSearch.setSearchup(Project.toBoolean(aSearchup));
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#setTemplates(java.lang.String) */
	public void setTemplates(String templates) {
		metadataSearch.setTemplates(templates);
	}
	/** @see com.ralnoro.solutions.installer.tools.metadata.MetadataSearch#setType(java.lang.String) */
	public void setType(String aType) {
		metadataSearch.setType(aType);
	}
	/**
	 * Run as a task, the property is required and checked before connecting, so a missing property
	 * fails before any server work is done.
	 */
	public void execute() throws BuildException {
        // Must be set before eval() runs, so eval() leaves disposeStore() and disconnect() to
        // execute() rather than running them twice.
        isTask = true;
		this.assertNotNullString(this.property, "property");
		if(eval()) {
			// eval() returned true, so the list holds at least one match; only the first id is
			// stored even when several objects match.
			getProject().setProperty(property, ((CMetadata)metadata.get(0)).getId());
		}
        disposeStore();
		disconnect();	
	}
	/**
	 * Connects before checking search and type, so when either is missing the BuildException is
	 * thrown with the connection still open and no disconnect.
	 */
	public boolean eval() throws BuildException {
        Repository myRepository = connectToOMR();
        metadataSearch.setRepository(myRepository);
        this.assertNotNullString(this.getSearch(), "search");
        this.assertNotNullString(this.getType(), "type");

		try {
			// Kept in a field so execute() can read the first match after eval() returns.
			metadata = searchMetadata();
		} catch (MdException e) {
			throw new BuildException(e);
		}
		if(metadata.isEmpty()) {
			getProject().log(RB.formatString("metadata.MetadataExists.notfound.fmt.txt", 
					this.getType()));	
		} else {
			getProject().log(RB.formatString("metadata.MetadataExists.found.fmt.txt", 
					this.getType(), ((CMetadata)metadata.get(0)).getName()));
		}
		// When used as a condition, execute() does not clean up, so do it here
		if(!isTask) {
			disposeStore();
			disconnect();
		}
        // Checked again after cleanup, which relies on disposeStore() not emptying the list held
        // here.
        return !metadata.isEmpty();
	}

}
