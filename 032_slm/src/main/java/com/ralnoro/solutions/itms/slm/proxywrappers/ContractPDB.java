package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.collection.hlist.ListItem;
import com.ralnoro.collection.hlist.StringItem;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Provides an interface representing an instance of a physical data structure
 * containing contract data.
 * <p> Provides utility methods to create, activate and read the PDB.
 */

public class ContractPDB extends NamedObject
{
    private CONTRACTPDBInterface contractPDBInterface = null;
    /**
     * Resolved once and cached; every constructor except the explicit-class one builds its proxy
     * from this CONTRACTPDBInterface class.
     */
    private static Class proxyClass = (ContractPDB.contractPDBInterfaceClass==null)?(ContractPDB.contractPDBInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBInterface")):ContractPDB.contractPDBInterfaceClass;


	/**
	 * Default constructor.
	 * @param con Connection
	 */
    public ContractPDB(Connection con)
    {
        super(con, proxyClass);
        contractPDBInterface = (CONTRACTPDBInterface)getProxy();
    }


    /**
     * Returns from the server the contract PDB definition object enclosed by
     * the ProxyWrapper, and realized by objID.
     * @param con Connection
     * @param objID Double
     */
    public ContractPDB(Connection con, Double objID)
    {
        super(con, proxyClass, objID);
        contractPDBInterface = (CONTRACTPDBInterface)getProxy();
    }


	/**
	 * Constructor taking an explicit proxy class.
	 * @param con Connection
	 * @param aProxyClass Class
	 * @param objID Double
	 */
	public ContractPDB(Connection con, Class aProxyClass, Double objID)
	{
		// The caller's class must yield a proxy that implements CONTRACTPDBInterface, or the cast
		// on the next line throws ClassCastException.
		super(con, aProxyClass, objID);
		contractPDBInterface= (CONTRACTPDBInterface)getProxy();
	}


	/**
	 * Returns the path of the PDB.
	 * @return java.lang.String
	 */
	public String getPath()
	{
		return contractPDBInterface.getPath();
	}


	public void setPath(String path)
	{
		contractPDBInterface.setPath(path);
	}


	/**
	 * Tests whether the PDB view exists
     * @return boolean
	 */
	public boolean exists()
	{
		// The server reports existence as a double; only exactly 1.0 counts as true, so any other
		// value, such as 0 or an error code, reads as false.
		boolean result = ((contractPDBInterface.pdbExists()==1.0));
		return result;
	}


	/**
	 * Called to cause creation of PDB view.
     * @param contractID double
	 * @param csd java.lang.String
	 * @return boolean
	 */
	public boolean createPDB(double contractID, String csd)
	{
		// Only a server return of exactly 1.0 counts as success.
		boolean result = ((contractPDBInterface.createPDB(contractID, csd)==1.0));
		return result;
	}


	/**
	 * Called to activate the PDB view for read only operations.  Enables 
	 * the contract content view for reading.
     * @param contractID double
	 * @param csd java.lang.String
	 * @return double
	 */
	public double activateForRead(double contractID, String csd)
	{
		// The raw server status is returned unchanged, so the caller must interpret it.
		return contractPDBInterface.activateForRead(contractID, csd);
	}


	/**
	 * Deactivates the PDB view.
	 * @return double
	 */
	public double deactivate()
	{
		return contractPDBInterface.deactivate();
	}


	/**
	 * Returns the set of data views
	 * @return java.util.List
	 */
	public List getTables()
	{
		HListInterface hl = contractPDBInterface.getTables();
		// A null table list from the server becomes an empty List.
		return hlistToList(hl);
	}


	/**
	 * Converts each sublist into a map of its string and double attributes.
	 */
	private List hlistToList(HListInterface hl)
	{
		// Builds one HashMap per sublist. For a sublist holding StringItem name "X" and DoubleItem
		// size 3, the map is {X="X"-value, size=3.0}.
		List list = new ArrayList();
		if (hl==null) return list;
		for (int i=0;i<hl.count();i++) {
			try {
				HListInterface listItem=((ListItem)hl.get(i)).getValue();
				HashMap itemMap = new HashMap();
				// The map is added before it is filled, so a sublist that fails partway still
				// appears in the result with the attributes read so far.
				list.add(itemMap);
				for (int j=0;j<listItem.count();j++) {
                    if (listItem.get(j) instanceof StringItem){
				        StringItem attr = (StringItem)listItem.get(j);
				        itemMap.put(attr.getName(), attr.getValue());
                    } else if (listItem.get(j) instanceof DoubleItem){
                        DoubleItem attr = (DoubleItem)listItem.get(j);
                        itemMap.put(attr.getName(), new Double(attr.getValue()));
                    }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	static Class classForName(String className){try{return Class.forName(className);}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}}
	static Class contractPDBInterfaceClass;
}
