package com.ralnoro.solutions.profitability.webapp.beans;

// Model Bean object for a model id and name 
public class BeanModel {

    // Fields    
     private Integer id;
     private String name;
    // Constructors

	public BeanModel(Integer nId, String sName) {
		id = nId;
		name = sName;
	}

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer nId) {
		id = nId;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String sName) {
		name = sName;
	}

}
