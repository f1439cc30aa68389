/*
 * Pairs a field name with its GraphQL type; both are set only through the constructor, and there
 * are no setters.
 */
package jaltenix.fd.model2.graphql.pojo;

import graphql.schema.GraphQLType;

public class GraphqlExtendField
{
  private String mFieldName;
  private GraphQLType mDataType;

  public GraphqlExtendField(String pFieldName, GraphQLType pDataType)
  {
    mFieldName = pFieldName;
    mDataType = pDataType;
  }

  public String getFieldName()
  {
    return mFieldName;
  }

  public GraphQLType getDataType()
  {
    return mDataType;
  }
}
