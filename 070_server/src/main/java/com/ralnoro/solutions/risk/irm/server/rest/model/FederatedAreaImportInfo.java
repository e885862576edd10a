/*
 * Carries four text settings and a boolean flag for an import; setters store values as given and
 * string getters trim them on each read.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

public class FederatedAreaImportInfo {

	private String sourcePath;
	private String targetPath;
	private String forceFlag;
	private String faName;
	private boolean addToOMR;

	public void setSourcePath(String value) {
		sourcePath = value;
	}

	/**
	 * An unset field is null, so trim() here throws NullPointerException; likewise for the other
	 * string getters.
	 */
	public String getSourcePath() {
		return sourcePath.trim();
	}
	
	public void setTargetPath(String value) {
		targetPath = value;
	}

	public String getTargetPath() {
		return targetPath.trim();
	}

	public void setForceFlag(String value) {
		forceFlag = value;
	}

	public String getForceFlag() {
		return forceFlag.trim();
	}

	public void setFaName(String value) {
		faName = value;
	}

	public String getFaName() {
		return faName.trim();
	}

	public boolean getAddToOMR()
	{
		return addToOMR;
	}
	
	public void setAddToOMR(boolean value)
	{
		addToOMR = value;
	}
}
