/*
 * Root node of a parsed query, built in one call with all its parts; the WITH clauses are searched
 * by name for created members, and toString rebuilds the query text from the axes onward.
 */
package com.ralnoro.solutions.mdx.ast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * [WITH clauses] SELECT axes FROM cube [WHERE slicer] [EXCLUDE members].
 */
public class Select extends Statement {
    private final List<SelectWithClause> withClauses;
    private final List<Axis> axisList;
    private final Name cube;
    private final Expression slicer;
    private final List<DottedName> exclusions;

    public Select(List<SelectWithClause> withClauses, List<Axis> axisList, Name cube, Expression slicer, List<DottedName> exclusions) {
        this.withClauses = withClauses;
        this.axisList = axisList;
        this.cube = cube;
        this.slicer = slicer;
        this.exclusions = exclusions;
    }

    public List<SelectWithClause> getWithClauses() {
        return withClauses;
    }

    /** The names of the WITH MEMBER clauses, in their order. */
    public LinkedHashSet<Name> getCreatedMemberNames() {
        // LinkedHashSet keeps the first occurrence in clause order and drops later names that are
        // equal ignoring case, so [M].[x] followed by [M].[X] yields one name.
        LinkedHashSet<Name> names = new LinkedHashSet<Name>();
        for (SelectWithClause clause : withClauses) {
            if (!clause.isNamedSet())
                names.add(clause.getMemberName());
        }
        return names;
    }

    /** The bodies of the WITH MEMBER clauses that create the member of this name. */
    public List<CreateMemberBodyClause> getCreateMemberBodyClauses(Name name) {
        List<CreateMemberBodyClause> bodies = new ArrayList<CreateMemberBodyClause>();
        for (SelectWithClause clause : withClauses) {
            // Named-set clauses are skipped first because their member name is null; several
            // clauses with the same name all give bodies, and no match gives an empty list.
            if (!clause.isNamedSet() && clause.getMemberName().equals(name))
                bodies.add(clause.getMemberBody());
        }
        return bodies;
    }

    public List<Axis> getAxisList() {
        return axisList;
    }

    public Name getCube() {
        return cube;
    }

    public Expression getSlicer() {
        return slicer;
    }

    public List<DottedName> getExclusions() {
        return exclusions;
    }

    @Override
    public String toString() {
        // Prints only axes, cube, slicer and exclusions; WITH clauses are left out.
        StringBuilder sb = new StringBuilder("SELECT ");
        for (int i = 0; i < axisList.size(); i++)
            sb.append(i == 0 ? "" : ", ").append(axisList.get(i));
        sb.append(" FROM ").append(cube);
        if (slicer != null)
            sb.append(" WHERE ").append(slicer);
        // exclusions must not be null here; the list prints through List.toString, as in EXCLUDE
        // [[Time].[2004]].
        if (!exclusions.isEmpty())
            sb.append(" EXCLUDE ").append(exclusions);
        return sb.toString();
    }
}
