/*
 * Gives typed access to one ENVIRONMENT_INSTANCE row, whose columns link an environment id to an
 * instance id. Index constants come from EnvironmentInstanceTableDef.AttributesEnum, where
 * attributeIndex returns the ordinal, so the nine constants run from 0 for EnvInstId to 8 for
 * VersionNumber. Getters cast what getAttributeValue returns, and setters pass the index and the
 * value to setAttributeValue. The shared table definition is attached in the no-argument
 * constructor and restored in readObject after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EnvironmentInstanceDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The class represents one row in the table ENVIRONMENT_INSTANCE.
 */
public class EnvironmentInstanceGenDBRow extends FlexDBRow<EnvironmentInstanceDataObject, EnvironmentInstanceDBRow>
{
    private static final long serialVersionUID = 1L;

    /**
     * EnvInstId is the first enum constant, so ENVINSTID_INDEX is 0. Its name constant is
     * "EnvInstId", the enum's Java name, while the database column it describes is ENV_INST_ID.
     */
    public static final int ENVINSTID_INDEX = EnvironmentInstanceTableDef.AttributesEnum.EnvInstId.attributeIndex();
    public static final String ENVINSTID_NAME = EnvironmentInstanceTableDef.AttributesEnum.EnvInstId.name();

    /**
     * EnvironmentId has ordinal 1, so this index is 1. The matching column in the table definition
     * is ENVIRONMENT_ID at JDBC column index 2.
     */
    public static final int ENVIRONMENTID_INDEX = EnvironmentInstanceTableDef.AttributesEnum.EnvironmentId
            .attributeIndex();
    public static final String ENVIRONMENTID_NAME = EnvironmentInstanceTableDef.AttributesEnum.EnvironmentId.name();

    public static final int INSTANCEID_INDEX = EnvironmentInstanceTableDef.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = EnvironmentInstanceTableDef.AttributesEnum.InstanceId.name();

    public static final int ISACTIVE_INDEX = EnvironmentInstanceTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = EnvironmentInstanceTableDef.AttributesEnum.IsActive.name();

    public static final int CREATEDON_INDEX = EnvironmentInstanceTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = EnvironmentInstanceTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = EnvironmentInstanceTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = EnvironmentInstanceTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = EnvironmentInstanceTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = EnvironmentInstanceTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = EnvironmentInstanceTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = EnvironmentInstanceTableDef.AttributesEnum.UpdatedBy.name();

    /**
     * VersionNumber is the ninth constant, so this index is 8, the last slot.
     */
    public static final int VERSIONNUMBER_INDEX = EnvironmentInstanceTableDef.AttributesEnum.VersionNumber
            .attributeIndex();
    public static final String VERSIONNUMBER_NAME = EnvironmentInstanceTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Uses EnvironmentInstanceTableDef.singleton(), the instance that is created when that class
     * is initialized.
     */
    protected EnvironmentInstanceGenDBRow()
    {
        super(EnvironmentInstanceTableDef.singleton());
        return;
    }

    /**
     * The caller's definition is passed on unchecked. The index constants assume its attribute
     * order matches AttributesEnum.
     */
    protected EnvironmentInstanceGenDBRow(FlexDBTable<EnvironmentInstanceDBRow> pDef)
    {
        super(pDef);
        return;
    }

    public static EnvironmentInstanceTableDef getTableDef()
    {
        return EnvironmentInstanceTableDef.singleton();
    }

    /**
     * Reads the serialized fields first, then reattaches the singleton definition. The definition
     * must be set after defaultReadObject, once the row's own state has been restored.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // the table definition is not serialized, restore the shared one
        setDef(EnvironmentInstanceTableDef.singleton());
        return;
    }

    /**
     * A null slot returns null. A slot holding a value that is not a Long makes the cast throw
     * ClassCastException.
     */
    public Long getEnvInstId()
    {
        return (Long) getAttributeValue(ENVINSTID_INDEX);
    }

    public void setEnvInstId(Long pEnvInstId)
    {
        setAttributeValue(ENVINSTID_INDEX, pEnvInstId);
    }

    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public void setEnvironmentId(Long pEnvironmentId)
    {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }

    public Long getInstanceId()
    {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    public void setInstanceId(Long pInstanceId)
    {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);
    }

    /**
     * IS_ACTIVE is defined as a one-character CHAR column, and the value is returned as a String
     * without interpretation.
     */
    public String getIsActive()
    {
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }

    public void setIsActive(String pIsActive)
    {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }

    public Timestamp getCreatedOn()
    {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy()
    {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy)
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn()
    {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy()
    {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    /**
     * This class only stores and returns the value. Nothing here changes it on update.
     */
    public Integer getVersionNumber()
    {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
