/*
 * Provides a typed row for the EnvInstEndpoint table, with every value held in the FlexDBRow base
 * and read or written by a numeric slot. The slot numbers and names come from
 * EnvInstEndpointTableDef.AttributesEnum when this class is initialized. Each typed getter casts
 * the stored Object, and each setter stores its argument at the matching slot. After
 * deserialization, the row is reattached to the shared table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EnvInstEndpointDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EnvInstEndpointGenDBRow
  extends FlexDBRow<EnvInstEndpointDataObject, EnvInstEndpointDBRow>
{
  private static final long serialVersionUID = 1L;

  /**
   * Resolved once from the table definition's enum during class initialization. Reordering that
   * enum changes the slot each accessor below reads and writes.
   */
  public static final int ENVINSTENDPOINTID_INDEX = EnvInstEndpointTableDef.AttributesEnum.EnvInstEndpointId.attributeIndex();
  public static final String ENVINSTENDPOINTID_NAME = EnvInstEndpointTableDef.AttributesEnum.EnvInstEndpointId.name();
  public static final int ENDPOINTID_INDEX = EnvInstEndpointTableDef.AttributesEnum.EndpointId.attributeIndex();
  public static final String ENDPOINTID_NAME = EnvInstEndpointTableDef.AttributesEnum.EndpointId.name();
  public static final int ENVINSTID_INDEX = EnvInstEndpointTableDef.AttributesEnum.EnvInstId.attributeIndex();
  public static final String ENVINSTID_NAME = EnvInstEndpointTableDef.AttributesEnum.EnvInstId.name();
  public static final int CREATEDON_INDEX = EnvInstEndpointTableDef.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = EnvInstEndpointTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = EnvInstEndpointTableDef.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = EnvInstEndpointTableDef.AttributesEnum.CreatedBy.name();
  public static final int UPDATEDON_INDEX = EnvInstEndpointTableDef.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = EnvInstEndpointTableDef.AttributesEnum.UpdatedOn.name();
  public static final int UPDATEDBY_INDEX = EnvInstEndpointTableDef.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = EnvInstEndpointTableDef.AttributesEnum.UpdatedBy.name();
  public static final int VERSIONNUMBER_INDEX = EnvInstEndpointTableDef.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = EnvInstEndpointTableDef.AttributesEnum.VersionNumber.name();

  /**
   * The no-argument form binds the row to the shared EnvInstEndpointTableDef instance. The other
   * constructor lets a caller supply a different definition of the same row type.
   */
  protected EnvInstEndpointGenDBRow()
  {
    super(EnvInstEndpointTableDef.singleton());
  }

  protected EnvInstEndpointGenDBRow(FlexDBTable<EnvInstEndpointDBRow> pDef)
  {
    super(pDef);
  }

  /**
   * A static shortcut to the same shared definition that the no-argument constructor uses,
   * available without a row instance.
   */
  public static EnvInstEndpointTableDef getTableDef()
  {
    return(EnvInstEndpointTableDef.singleton());
  }

  /**
   * Restores the serialized fields first and then points the row back at the shared definition, so
   * a deserialized row uses the same singleton as rows created in this JVM.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    setDef(EnvInstEndpointTableDef.singleton());
  }

  /**
   * Casts whatever sits in the slot to Long. A null stays null, but a value of another type would
   * throw ClassCastException at this cast.
   */
  public Long getEnvInstEndpointId()
  {
    return((Long)getAttributeValue(ENVINSTENDPOINTID_INDEX));
  }

  /**
   * Stores the id as given, with no check on its value, and leaves validation to the base class or
   * its callers.
   */
  public void setEnvInstEndpointId(Long pEnvInstEndpointId)
  {
    setAttributeValue(ENVINSTENDPOINTID_INDEX, pEnvInstEndpointId);
  }

  public Long getEndpointId()
  {
    return((Long)getAttributeValue(ENDPOINTID_INDEX));
  }

  public void setEndpointId(Long pEndpointId)
  {
    setAttributeValue(ENDPOINTID_INDEX, pEndpointId);
  }

  public Long getEnvInstId()
  {
    return((Long)getAttributeValue(ENVINSTID_INDEX));
  }

  public void setEnvInstId(Long pEnvInstId)
  {
    setAttributeValue(ENVINSTID_INDEX, pEnvInstId);
  }

  /**
   * The audit columns follow the same pattern, using Timestamp for the dates and String for the
   * users.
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
   * The version is read as Integer, unlike the Long id columns, so the slot has to hold an Integer
   * for the cast to succeed.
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
