/*
 * One filter condition: a field, a comparison type and a value as a string, plus optional inner
 * conditions. Two more values, nested criteria and a join key, are hidden from the GraphQL schema
 * by their annotations and are marked transient.
 */
package jaltenix.fd.model2.graphql.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.schema.enums.WhereTypeEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class GraphqlWhere extends BasePOJO
{
  private static final long serialVersionUID = -7011832892237337804L;

  private String mField;
  private WhereTypeEnum mType;
  private String mValue;
  /**
   * Transient, so it is dropped when the object is serialized and comes back null.
   */
  private transient FlexDBQueryCriteria mNestedCriteria = null;
  /**
   * Set through a setter kept out of the generated schema, so a client cannot send it directly.
   */
  private List<GraphqlWhere> mInnerWhere;
  private transient NestedJoinKey mJoinKey = null;

  @GraphInputFieldMeta(required = true)
  public void setField(String pField)
  {
    mField = pField;
  }

  public String getField()
  {
    return mField;
  }

  /**
   * Field and type are both required input, while the value may be omitted.
   */
  @GraphInputFieldMeta(required = true)
  public void setType(WhereTypeEnum pType)
  {
    mType = pType;
  }

  public WhereTypeEnum getType()
  {
    return mType;
  }

  public void setValue(String pValue)
  {
    mValue = pValue;
  }

  public String getValue()
  {
    return mValue;
  }

  /**
   * Marked ignore on both setter and getter, so this value is never read from input or exposed in
   * queries.
   */
  @GraphInputFieldMeta(ignore = true)
  public void setNestedCriteria(FlexDBQueryCriteria pNestedCriteria)
  {
    mNestedCriteria = pNestedCriteria;
  }

  @GraphQueryFieldMeta(ignore = true)
  public FlexDBQueryCriteria getNestedCriteria()
  {
    return mNestedCriteria;
  }

  @GraphInputFieldMeta(skipSchema = true)
  public void setInnerWhere(List<GraphqlWhere> pInnerWhere)
  {
    mInnerWhere = pInnerWhere;
  }

  @GraphQueryFieldMeta(skipSchema = true)
  public List<GraphqlWhere> getInnerWhere()
  {
    return mInnerWhere;
  }

  /**
   * Like the nested criteria, this is ignored on both input and query, and is transient.
   */
  @GraphInputFieldMeta(ignore = true)
  public void setJoinKey(NestedJoinKey pJoinKey)
  {
    mJoinKey = pJoinKey;
  }

  @GraphQueryFieldMeta(ignore = true)
  public NestedJoinKey getJoinKey()
  {
    return mJoinKey;
  }
}
