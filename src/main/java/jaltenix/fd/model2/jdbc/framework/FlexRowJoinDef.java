/*
 * Describes a join from a parent table definition to a child one: the parent and child attribute
 * indexes to match, a one-to-many or one-to-one kind, and extra attribute-value conditions keyed
 * by attribute index. It is built fluently, with each setter returning this. From the join
 * attribute name it derives getter and setter names for the child rows and for the child data
 * objects.
 */
package jaltenix.fd.model2.jdbc.framework;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlexRowJoinDef<PARENT extends FlexDBRow<?, PARENT>, CHILD extends FlexDBRow<?, CHILD>> {
    private static final int ONE_TO_MANY = 1;
    private static final int ONE_TO_ONE = 2;

    private String mParentJoinAttributeName;

    private FlexDBTable<PARENT> mParentRowDef;
    private int mParentAttributeIndex;
    private FlexDBTable<CHILD> mChildRowDef;
    private int mChildAttributeIndex;
    /**
     * One-to-many unless oneToOne is called; the two constants are the only values ever assigned.
     */
    private int mJoinType = ONE_TO_MANY;
    private Map<Integer, Serializable> mAdditionalJoins = new HashMap<>();

    public FlexRowJoinDef(String pParentJoinAttributeName) {
        mParentJoinAttributeName = pParentJoinAttributeName;
    }

    public FlexRowJoinDef<PARENT, CHILD> oneToOne() {
        mJoinType = ONE_TO_ONE;

        return this;
    }

    public FlexRowJoinDef<PARENT, CHILD> oneToMany() {
        mJoinType = ONE_TO_MANY;

        return this;
    }

    public boolean isOneToOne() {
        return mJoinType == ONE_TO_ONE;
    }

    public boolean isOneToMany() {
        return mJoinType == ONE_TO_MANY;
    }

    public FlexRowJoinDef<PARENT, CHILD> parent(FlexDBTable<PARENT> pParentRowDef, final int pParentAttributeIndex) {
        mParentRowDef = pParentRowDef;
        mParentAttributeIndex = pParentAttributeIndex;

        return this;
    }

    public FlexRowJoinDef<PARENT, CHILD> child(FlexDBTable<CHILD> pChildRowDef, final int pChildAttributeIndex) {
        mChildRowDef = pChildRowDef;
        mChildAttributeIndex = pChildAttributeIndex;

        return this;
    }

    /**
     * A repeated attribute index overwrites the earlier value.
     */
    public FlexRowJoinDef<PARENT, CHILD> additionalJoin(final Integer pAttributeIndex, final Serializable pValue) {
        mAdditionalJoins.put(pAttributeIndex, pValue);

        return this;
    }

    public Map<Integer, Serializable> getAdditionalJoins() {
        return mAdditionalJoins;
    }

    public String getParentJoinAttributeName() {
        return mParentJoinAttributeName;
    }

    public FlexDBTable<PARENT> getParentRowDef() {
        return mParentRowDef;
    }

    public int getParentAttributeIndex() {
        return mParentAttributeIndex;
    }

    public FlexDBTable<CHILD> getChildRowDef() {
        return mChildRowDef;
    }

    public int getChildAttributeIndex() {
        return mChildAttributeIndex;
    }

    public String _childRowsGetMethodName() {
        return "get" + mParentJoinAttributeName;
    }

    public String _childRowsSetMethodName() {
        return "set" + mParentJoinAttributeName;
    }

    /**
     * Every occurrence of DBRow is removed: the join attribute name ItemDBRows gives getItemDBRows
     * for the rows and getItems for the data objects.
     */
    public String _childDataObjectsGetMethodName() {
        return "get" + mParentJoinAttributeName.replace("DBRow", "");
    }

    public String _childDataObjectsSetMethodName() {
        return "set" + mParentJoinAttributeName.replace("DBRow", "");
    }
}
