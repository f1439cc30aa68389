/*
 * Provides a typed row for the EnvInstEndpointRscType table, storing each attribute in the
 * FlexDBRow base by a slot number. Those slots come from
 * EnvInstEndpointRscTypeTableDef.AttributesEnum when the class initializes, and each accessor pair
 * below reads or writes one of them with a cast to its Java type. On deserialization, the row is
 * linked back to that table's shared definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EnvInstEndpointRscTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EnvInstEndpointRscTypeGenDBRow
  extends FlexDBRow<EnvInstEndpointRscTypeDataObject, EnvInstEndpointRscTypeDBRow>
{
  private static final long serialVersionUID = 1L;

  /**
   * Computed once when the class loads. The index constant and the name constant of each pair come
   * from the same enum constant, so they always refer to the same column.
   */
  public static final int ENVINSTENDPOINTID_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.EnvInstEndpointId.attributeIndex();
  public static final String ENVINSTENDPOINTID_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.EnvInstEndpointId.name();
  public static final int RESOURCETYPEID_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.ResourceTypeId.attributeIndex();
  public static final String RESOURCETYPEID_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.ResourceTypeId.name();
  public static final int CREATEDON_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = EnvInstEndpointRscTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = EnvInstEndpointRscTypeTableDef.AttributesEnum.VersionNumber.name();

  /**
   * Without an argument, the row uses the shared EnvInstEndpointRscTypeTableDef instance. With an
   * argument, the caller decides which definition backs the row.
   */
  protected EnvInstEndpointRscTypeGenDBRow()
  {
    super(EnvInstEndpointRscTypeTableDef.singleton());
  }

  protected EnvInstEndpointRscTypeGenDBRow(FlexDBTable<EnvInstEndpointRscTypeDBRow> pDef)
  {
    super(pDef);
  }

  /**
   * A static accessor for the same shared definition used by the no-argument constructor.
   */
  public static EnvInstEndpointRscTypeTableDef getTableDef()
  {
    return(EnvInstEndpointRscTypeTableDef.singleton());
  }

  /**
   * The default field restore runs first, and only then is the definition reset to the singleton.
   * Doing these two steps in the other order would let the default restore overwrite the reset.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    setDef(EnvInstEndpointRscTypeTableDef.singleton());
  }

  /**
   * Casts the stored Object to Long and returns null unchanged. A stored value of any other type
   * makes the cast throw ClassCastException.
   */
  public Long getEnvInstEndpointId()
  {
    return((Long)getAttributeValue(ENVINSTENDPOINTID_INDEX));
  }

  public void setEnvInstEndpointId(Long pEnvInstEndpointId)
  {
    setAttributeValue(ENVINSTENDPOINTID_INDEX, pEnvInstEndpointId);
  }

  /**
   * The resource type id is read and written like the endpoint link id above, as a Long in its own
   * slot.
   */
  public Long getResourceTypeId()
  {
    return((Long)getAttributeValue(RESOURCETYPEID_INDEX));
  }

  public void setResourceTypeId(Long pResourceTypeId)
  {
    setAttributeValue(RESOURCETYPEID_INDEX, pResourceTypeId);
  }

  /**
   * The audit accessors mirror the endpoint link row, using Timestamp for the dates and String for
   * the users.
   */
  public Timestamp getCreatedOn()
  {
    return((Timestamp)getAttributeValue(CREATEDON_INDEX));
  }

  public void setCreatedOn(Timestamp pCreatedOn)
  {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  public String getCreatedBy()
  {
    return((String)getAttributeValue(CREATEDBY_INDEX));
  }

  public void setCreatedBy(String pCreatedBy)
  {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  public Timestamp getUpdatedOn()
  {
    return((Timestamp)getAttributeValue(UPDATEDON_INDEX));
  }

  public void setUpdatedOn(Timestamp pUpdatedOn)
  {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  public String getUpdatedBy()
  {
    return((String)getAttributeValue(UPDATEDBY_INDEX));
  }

  public void setUpdatedBy(String pUpdatedBy)
  {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  /**
   * Reads the version slot as Integer, so only an Integer or null may be stored there.
   */
  public Integer getVersionNumber()
  {
    return((Integer)getAttributeValue(VERSIONNUMBER_INDEX));
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
