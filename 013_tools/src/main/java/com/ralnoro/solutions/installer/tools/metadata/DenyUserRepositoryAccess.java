/*
 * Grants a single person an access control entry that carries every permission returned by
 * Utility.findDeny, then adds that entry to the repository's default access control template and
 * writes the template back.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.AccessControlEntry;
import com.ralnoro.metadata.AccessControlTemplate;
import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Person;

import java.util.Iterator;
import java.util.Map;

/** I deny a repository to a user.
 * 
 *
 */
public class DenyUserRepositoryAccess extends OMRAdminClassAbstract {
    
    private String user;
    
    public DenyUserRepositoryAccess() {
        
    }
    
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
        // The entry name is built from the user with spaces turned into dots, so a user "Sales
        // User" gives "ace.Deny.Sales.User.Repository.Access"; the description copies it. A null
        // user throws here.
        this.setName("ace.Deny." + user.replace(' ','.') + ".Repository.Access");
        this.setDesc(this.getName());
    }
    
    public void denyAccess() throws MdException {
        newStore();
        Person person = (Person) Utility.findPerson(reposFqId, store, user, "AccessControlEntries");
        AccessControlTemplate template = (AccessControlTemplate)Utility.getDefaultACT(reposFqId, store);
        Map permissions = Utility.findDeny(reposFqId, store);
        
        AccessControlEntry ace = (AccessControlEntry)this.createMdObject(this.getName(), "AccessControlEntry");
        ace.setDesc(this.getDesc());
        // Every value of the deny map is added to the entry, whatever its key.
        Iterator permit = permissions.values().iterator();
        AssociationList permissionList = ace.getPermissions();
        while (permit.hasNext()) {
            permissionList.add(permit.next());
        }
        ace.getIdentities().add(person);
        template.getAccessControlItems().add(ace);
        
        // Update
        template.updateMetadataAll();
        
        // Only reached when the update succeeds.
        disposeStore();         
    }

}
