package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class Template extends LabeledEntity {
    private String imageRoot; 
    private String defaultCultureId;
    private String securityOwnerId; 
	private String securityUseType;

	private boolean isProtected=false;
	/**
	 * Read through the message bundle once for each new template.
	 */
	private String imageName=SpmMessages.getString("Template.DEFAULT_TEMPLATE_IMAGE.icon");
		
	public Template() {
		super();
		securityUseType= "N";
	}

    public SpmImage getImage() {
        return new SpmImage(imageName);
    }

    
    /**
	 * @return - the default culture id
	 */
	public String getDefaultCultureId() {
		return defaultCultureId;
	}

	/**
	 * @param string - the default culture id, also applied to the cultured label
	 */
	public void setDefaultCultureId(String string) {
		defaultCultureId = string;
        // Keeps the label's default culture in step with the template; it needs a non-null
        // cultured label.
        getCulturedLabel().setDefaultCultureId(defaultCultureId);
	}

	/**
	 * @return string
	 */
	public String getImageRoot() {
		return imageRoot;
	}

	/**
	 * @param string
	 */
	public void setImageRoot(String string) {
		imageRoot = string;
	}

    /**
     * The label text is stored as the name, so setting one changes the other.
     */
    public String getLabelText() {
        return getName();
    }
    public void setLabelText(String labelText) {
        setName( labelText);
    }
    /**
     * A template is never a KPI.
     */
    public boolean isKpi() {
        return false;
    }

    /**
     * @return Returns the securityOwnerId.
     */
    public String getSecurityOwnerId() {
        return securityOwnerId;
    }
    /**
     * @param securityOwnerId The securityOwnerId to set.
     */
    public void setSecurityOwnerId(String securityOwnerId) {
        this.securityOwnerId = securityOwnerId;
    }
    /**
     * @return Returns the securityUseType.
     */
    public String getSecurityUseType() {
        return securityUseType;
    }
    /**
     * @param securityUseType The securityUseType to set.
     */
    public void setSecurityUseType(String securityUseType) {
        this.securityUseType = securityUseType;
    }
	/**
	 * @return Returns the isProtected.
	 */
	public boolean isProtected() {
		return isProtected;
	}
	/**
	 * @param isProtected The isProtected to set.
	 */
	public void setProtected(boolean isProtected) {
		this.isProtected = isProtected;
	}
    public void accept(XmlGenerationVisitor visitor) {
        visitor.visit(this);
    }
}
