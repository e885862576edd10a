/*
 * Serves the SERVICECATALOGTREEROOTInterface operations by forwarding every call, with its
 * arguments unchanged, to a SERVICECATALOGTREEROOTInterfaceOperations object given at
 * construction, and returning that object's result as is. The class keeps no state beyond that one
 * reference, so all behaviour, validation and error reporting live in the delegate. It stands
 * between the _SERVICECATALOGTREEROOTInterfaceImplBase it extends and the delegate, so the servant
 * logic does not need to inherit from the CORBA base class.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

/**
 * Implementation class for CORBA interface SERVICECATALOGTREEROOTInterface
 */
public class _tie_SERVICECATALOGTREEROOTInterface
	extends _SERVICECATALOGTREEROOTInterfaceImplBase
	
{
	/**
	 * The delegate given here is the only target of every forwarded call; passing null leaves the
	 * field null, and each later call then fails with a NullPointerException.
	 */
	public _tie_SERVICECATALOGTREEROOTInterface( SERVICECATALOGTREEROOTInterfaceOperations _delegate )
	{
		this._delegate = _delegate;
	}
	/**
	 * Collection getters such as this one return the delegate's byte array directly, with no copy
	 * made here, so callers receive whatever encoding the delegate produced.
	 */
	public byte[] loadRoot()
	{
		return _delegate.loadRoot();
	}
	public byte[] getServices()
	{
		return _delegate.getServices();
	}
	public byte[] getComponents()
	{
		return _delegate.getComponents();
	}
	public byte[] getServiceFolders()
	{
		return _delegate.getServiceFolders();
	}
	public byte[] getComponentFolders()
	{
		return _delegate.getComponentFolders();
	}
	/**
	 * Add and remove methods pass the CORBA object reference through untouched and return the
	 * delegate's double, whose meaning the delegate defines.
	 */
	public double addService(org.omg.CORBA.Object inService)
	{
		return _delegate.addService(inService);
	}
	public double addComponent(org.omg.CORBA.Object inComponent)
	{
		return _delegate.addComponent(inComponent);
	}
	public double addServiceFolder(org.omg.CORBA.Object inServiceFolder)
	{
		return _delegate.addServiceFolder(inServiceFolder);
	}
	public double addComponentFolder(org.omg.CORBA.Object inComponentFolder)
	{
		return _delegate.addComponentFolder(inComponentFolder);
	}
	public double removeComponent(org.omg.CORBA.Object inComponent)
	{
		return _delegate.removeComponent(inComponent);
	}
	public double removeService(org.omg.CORBA.Object inService)
	{
		return _delegate.removeService(inService);
	}
	public double removeServiceFolder(org.omg.CORBA.Object inServiceFolder)
	{
		return _delegate.removeServiceFolder(inServiceFolder);
	}
	public double removeComponentFolder(org.omg.CORBA.Object inComponentFolder)
	{
		return _delegate.removeComponentFolder(inComponentFolder);
	}
	public byte[] getAgreements()
	{
		return _delegate.getAgreements();
	}
	public byte[] getAgreementFolders()
	{
		return _delegate.getAgreementFolders();
	}
	public double addAgreement(org.omg.CORBA.Object inAgreement)
	{
		return _delegate.addAgreement(inAgreement);
	}
	public double addAgreementFolder(org.omg.CORBA.Object inAgreementFolder)
	{
		return _delegate.addAgreementFolder(inAgreementFolder);
	}
	public double removeAgreement(org.omg.CORBA.Object inAgreement)
	{
		return _delegate.removeAgreement(inAgreement);
	}
	public double removeAgreementFolder(org.omg.CORBA.Object inAgreementFolder)
	{
		return _delegate.removeAgreementFolder(inAgreementFolder);
	}
	public byte[] getRangeSets()
	{
		return _delegate.getRangeSets();
	}
	public byte[] getRangeSetFolders()
	{
		return _delegate.getRangeSetFolders();
	}
	public double addRangeSet(org.omg.CORBA.Object inRangeSet)
	{
		return _delegate.addRangeSet(inRangeSet);
	}
	public double addRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder)
	{
		return _delegate.addRangeSetFolder(inRangeSetFolder);
	}
	public double removeRangeSet(org.omg.CORBA.Object inRangeSet)
	{
		return _delegate.removeRangeSet(inRangeSet);
	}
	public double removeRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder)
	{
		return _delegate.removeRangeSetFolder(inRangeSetFolder);
	}
	/**
	 * The idx and dsid values are forwarded as doubles exactly as received; any range checking or
	 * rounding to whole identifiers happens in the delegate.
	 */
	public byte[] load(double idx)
	{
		return _delegate.load(idx);
	}
	public double loadKeepOpen(double idx, double dsid)
	{
		return _delegate.loadKeepOpen(idx, dsid);
	}
	public byte[] getParent()
	{
		return _delegate.getParent();
	}
	/**
	 * Void operations like addParent and removeParent return nothing, so any failure reaches the
	 * caller only as an exception thrown by the delegate.
	 */
	public void addParent(org.omg.CORBA.Object inParent)
	{
		_delegate.addParent(inParent);
	}
	public void removeParent(org.omg.CORBA.Object inParent)
	{
		_delegate.removeParent(inParent);
	}
	public double getID()
	{
		return _delegate.getID();
	}
	public double refresh()
	{
		return _delegate.refresh();
	}
	public double refreshParents()
	{
		return _delegate.refreshParents();
	}
	public String getModuser()
	{
		return _delegate.getModuser();
	}
	/**
	 * Both strings are passed on as given; null or empty values are left for the delegate to
	 * handle.
	 */
	public void submitLogEntry(String inAction, String inDescription)
	{
		_delegate.submitLogEntry(inAction, inDescription);
	}
	/**
	 * The save variants saveValues, saveWithAuditLogFlag, save and forceSave are separate
	 * pass-throughs; this class imposes no order among them or relative to load.
	 */
	public double saveValues(double dsid)
	{
		return _delegate.saveValues(dsid);
	}
	public double saveWithAuditLogFlag(double auditLogFlag)
	{
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	}
	public double save()
	{
		return _delegate.save();
	}
	public double forceSave()
	{
		return _delegate.forceSave();
	}
	public String getDeleteFlag()
	{
		return _delegate.getDeleteFlag();
	}
	public String getCreated()
	{
		return _delegate.getCreated();
	}
	public String getModified()
	{
		return _delegate.getModified();
	}
	public String getDeleted()
	{
		return _delegate.getDeleted();
	}
	public String getSasSupplied()
	{
		return _delegate.getSasSupplied();
	}
	public void setSasSupplied(String inSasSupplied)
	{
		_delegate.setSasSupplied(inSasSupplied);
	}
	public double getUpdateCount()
	{
		return _delegate.getUpdateCount();
	}
	public double getMasterId()
	{
		return _delegate.getMasterId();
	}
	public void setMasterId(double inMasterId)
	{
		_delegate.setMasterId(inMasterId);
	}
	public double delete()
	{
		return _delegate.delete();
	}
	public byte[] duplicate()
	{
		return _delegate.duplicate();
	}
	/**
	 * Set by the constructor and not reassigned anywhere in this class; it is null only until
	 * construction finishes.
	 */
	private SERVICECATALOGTREEROOTInterfaceOperations _delegate = null;
}
