package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.mdx.ast.Expression;
import com.ralnoro.solutions.mdx.ast.Function;
import com.ralnoro.solutions.mdx.ast.NullExpression;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.mdx.model.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * TupleResolver
 * 
 * Used to resolve the members of an MDX tuple expression,
 * resulting in an ODCS Tuple.
 * 
 * An ExpressionVisitor that acts on the visit methods
 * that return a Member:  DottedNames, Function calls.
 * This code is only used when we know we expect to encounter
 * a tuple expression of member expressions.  A function call
 * that yields any other type of element is an error.
 *
 */
public final class TupleResolver extends ExpressionVisitorAdapter {

    /**
     * Members accumulate across visits until clear is called; getTuple builds from them in visit
     * order.
     */
    final private List<Member> members;
    private QueryContext context;
    
    public TupleResolver(QueryContext context) {
        super();
        members = new ArrayList<Member>();
        this.context = context;
    }

    public Tuple getTuple() {
        return Tuple.instanceOf(members);
    }
    
    @Override
    public Expression visitNull(NullExpression expr) {
        // Null expressions add no member, so the tuple simply has fewer members.
        return expr;
    }
    
    @Override
    public Expression visitDottedName(DottedName name) {
        Element result = context.nameResolver.resolve(name);
        // Names resolving to anything other than a Member are skipped silently, unlike function
        // results.
        if (result instanceof Member) {
            addMember((Member) result);
        }
        return name;
    }
    
    @Override
    public Expression visitFunction(Function function) {
        Element e = context.getFunctionLibrary().evaluate(function, context);
        if (e instanceof Member) {
            addMember((Member) e);
            return function;
        }
        // Non-member function results abort tuple resolution.
        throw new UnsupportedOperationException("tuples must contain members only");
    }
    
    private void addMember(Member mbr) {
        members.add(mbr);
     }
 
    public void clear() {
        members.clear();
    }
}
