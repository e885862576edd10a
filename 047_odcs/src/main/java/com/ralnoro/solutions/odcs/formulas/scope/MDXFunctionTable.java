/*
 * Supplies the MDX engine, through one shared instance, with the function names that scope
 * formulas treat as address functions. The function table itself is empty.
 */
package com.ralnoro.solutions.odcs.formulas.scope;

import com.ralnoro.solutions.formula.mdx.MDXFunctionTableAbstract;

import java.util.HashSet;
import java.util.Set;

public class MDXFunctionTable extends MDXFunctionTableAbstract {
        /**
         * Created eagerly when the class loads; getInstance always returns this one object.
         */
        private static final MDXFunctionTable singleton = new MDXFunctionTable();

        public static MDXFunctionTable getInstance() {
                return singleton;
        }

        private static final String[][] functionTable = {
        };

        public String[][] getFunctionTable() {
                return functionTable;
        }

        /**
         * A new set is built on each call, so callers may change it. It holds every upper-cased
         * name registered in AbstractFormulaScopeEnv except PROPERTY. The names added after those
         * are not registered in that env, so asking the env for one of them ends in a
         * FormulaScopeException with code 6.
         */
        public Set getAddressFunctionsSet() {
                Set addressFunctionsSet = new HashSet();
                addressFunctionsSet.add("memberAndChildren".toUpperCase());
                addressFunctionsSet.add("memberAndDescendants".toUpperCase());
                addressFunctionsSet.add("memberAndLeafDescendants".toUpperCase());
                addressFunctionsSet.add("memberAndNonLeafDescendants".toUpperCase());
                addressFunctionsSet.add("children".toUpperCase());
                addressFunctionsSet.add("descendants".toUpperCase());
                addressFunctionsSet.add("leaves".toUpperCase());
                addressFunctionsSet.add("exclude".toUpperCase());
                addressFunctionsSet.add("nonleaves".toUpperCase());
                addressFunctionsSet.add("justMemberWithVC".toUpperCase());
                addressFunctionsSet.add("_allmembers_for_scope_".toUpperCase());

                // dummy functions
                addressFunctionsSet.add("MEMBERS");
                addressFunctionsSet.add("CURRENTMEMBER");
                addressFunctionsSet.add("DEFAULTMEMBER");
                addressFunctionsSet.add("FIRSTCHILD");
                addressFunctionsSet.add("FIRSTSIBLING");
                addressFunctionsSet.add("LASTCHILD");
                addressFunctionsSet.add("LASTSIBLING");
                addressFunctionsSet.add("NEXTMEMBER");
                addressFunctionsSet.add("PARENT");
                addressFunctionsSet.add("PREVMEMBER");
                addressFunctionsSet.add("SIBLINGS");
                addressFunctionsSet.add("EXCEPT");
                
                return addressFunctionsSet;
        }
}
