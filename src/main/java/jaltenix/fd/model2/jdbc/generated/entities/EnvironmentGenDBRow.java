/*
 * Gives typed access to one ENVIRONMENT row whose values live in the FlexDBRow base class. Each
 * column has a public index constant and a public name constant, both read from
 * EnvironmentTableDef.AttributesEnum when the class is initialized. Each getter passes its index
 * to getAttributeValue and casts the result, and each setter passes the index and the value to
 * setAttributeValue. Rows are bound to the shared EnvironmentTableDef singleton by the no-argument
 * constructor and again after deserialization, and getTableDef hands out that same instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvironmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The class represents one row in the table ENVIRONMENT.
 */
public class EnvironmentGenDBRow
        extends FlexDBRow<EnvironmentDataObject, EnvironmentDBRow>
{
    /**
     * Fixed at 1. Changing it makes Java serialization reject rows written under the old value
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The index constants are positions in the row's value slots, and every accessor below uses
     * them. Reordering the enum shifts every one of them. The name constants hold the enum
     * constant's Java name, such as "EnvironmentId", not a database column name.
     */
    public static final int ENVIRONMENTID_INDEX = EnvironmentTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = EnvironmentTableDef.AttributesEnum.EnvironmentId.name();

    public static final int COLOR_INDEX = EnvironmentTableDef.AttributesEnum.Color.attributeIndex();
    public static final String COLOR_NAME = EnvironmentTableDef.AttributesEnum.Color.name();

    public static final int DESCRIPTION_INDEX = EnvironmentTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = EnvironmentTableDef.AttributesEnum.Description.name();

    public static final int ENVIRONMENTCODE_INDEX = EnvironmentTableDef.AttributesEnum.EnvironmentCode.attributeIndex();
    public static final String ENVIRONMENTCODE_NAME = EnvironmentTableDef.AttributesEnum.EnvironmentCode.name();

    public static final int ENVIRONMENTNAME_INDEX = EnvironmentTableDef.AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = EnvironmentTableDef.AttributesEnum.EnvironmentName.name();

    public static final int ISACTIVE_INDEX = EnvironmentTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = EnvironmentTableDef.AttributesEnum.IsActive.name();

    public static final int ISBUILDENVIRONMENT_INDEX = EnvironmentTableDef.AttributesEnum.IsBuildEnvironment
            .attributeIndex();
    public static final String ISBUILDENVIRONMENT_NAME = EnvironmentTableDef.AttributesEnum.IsBuildEnvironment.name();

    public static final int ISPRODUCTION_INDEX = EnvironmentTableDef.AttributesEnum.IsProduction.attributeIndex();
    public static final String ISPRODUCTION_NAME = EnvironmentTableDef.AttributesEnum.IsProduction.name();

    public static final int SECURITYOVERRIDDEN_INDEX = EnvironmentTableDef.AttributesEnum.SecurityOverridden
            .attributeIndex();
    public static final String SECURITYOVERRIDDEN_NAME = EnvironmentTableDef.AttributesEnum.SecurityOverridden.name();

    public static final int SORTNUMBER_INDEX = EnvironmentTableDef.AttributesEnum.SortNumber.attributeIndex();
    public static final String SORTNUMBER_NAME = EnvironmentTableDef.AttributesEnum.SortNumber.name();

    public static final int CREATEDON_INDEX = EnvironmentTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = EnvironmentTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = EnvironmentTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = EnvironmentTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = EnvironmentTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = EnvironmentTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = EnvironmentTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = EnvironmentTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = EnvironmentTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = EnvironmentTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the row to the shared EnvironmentTableDef singleton. The constructor is protected, so
     * rows are created by subclasses or by code in this package.
     */
    protected EnvironmentGenDBRow()
    {
        super(EnvironmentTableDef.singleton());
        return;
    }

    /**
     * Uses the definition the caller supplies. Nothing here checks that it is the singleton, so
     * the index constants are meaningful only if that definition has the same column layout.
     */
    protected EnvironmentGenDBRow(FlexDBTable<EnvironmentDBRow> pDef)
    {
        super(pDef);
        return;
    }

    /**
     * Returns the same singleton instance on every call, without needing a row.
     */
    public static EnvironmentTableDef getTableDef()
    {
        return EnvironmentTableDef.singleton();
    }

    /**
     * Java serialization calls this private method. defaultReadObject must run first to consume
     * the serialized fields from the stream. Only after that is the definition reattached, so
     * every deserialized row shares one definition object with freshly built rows.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // the table definition is not serialized, restore the shared one
        setDef(EnvironmentTableDef.singleton());
        return;
    }

    /**
     * Returns null when the slot holds null, because casting null succeeds. A slot holding a
     * non-Long value makes the cast throw ClassCastException.
     */
    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public void setEnvironmentId(Long pEnvironmentId)
    {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }

    public String getColor()
    {
        return (String) getAttributeValue(COLOR_INDEX);
    }

    public void setColor(String pColor)
    {
        setAttributeValue(COLOR_INDEX, pColor);
    }

    public String getDescription()
    {
        return (String) getAttributeValue(DESCRIPTION_INDEX);
    }

    public void setDescription(String pDescription)
    {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }

    public String getEnvironmentCode()
    {
        return (String) getAttributeValue(ENVIRONMENTCODE_INDEX);
    }

    public void setEnvironmentCode(String pEnvironmentCode)
    {
        setAttributeValue(ENVIRONMENTCODE_INDEX, pEnvironmentCode);
    }

    public String getEnvironmentName()
    {
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    public void setEnvironmentName(String pEnvironmentName)
    {
        setAttributeValue(ENVIRONMENTNAME_INDEX, pEnvironmentName);
    }

    /**
     * Flag columns are typed as String, not Boolean. The stored text is returned unchanged, and no
     * conversion or validation happens in this class.
     */
    public String getIsActive()
    {
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }

    public void setIsActive(String pIsActive)
    {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }

    public String getIsBuildEnvironment()
    {
        return (String) getAttributeValue(ISBUILDENVIRONMENT_INDEX);
    }

    public void setIsBuildEnvironment(String pIsBuildEnvironment)
    {
        setAttributeValue(ISBUILDENVIRONMENT_INDEX, pIsBuildEnvironment);
    }

    public String getIsProduction()
    {
        return (String) getAttributeValue(ISPRODUCTION_INDEX);
    }

    public void setIsProduction(String pIsProduction)
    {
        setAttributeValue(ISPRODUCTION_INDEX, pIsProduction);
    }

    public String getSecurityOverridden()
    {
        return (String) getAttributeValue(SECURITYOVERRIDDEN_INDEX);
    }

    public void setSecurityOverridden(String pSecurityOverridden)
    {
        setAttributeValue(SECURITYOVERRIDDEN_INDEX, pSecurityOverridden);
    }

    /**
     * The getter is typed as Integer, so a slot holding another numeric type such as Long fails
     * the cast rather than being converted.
     */
    public Integer getSortNumber()
    {
        return (Integer) getAttributeValue(SORTNUMBER_INDEX);
    }

    public void setSortNumber(Integer pSortNumber)
    {
        setAttributeValue(SORTNUMBER_INDEX, pSortNumber);
    }

    /**
     * Returns the stored Timestamp object itself. A caller that mutates it changes the value held
     * in the row.
     */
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
     * Read and written like any other column. Nothing in this class increments it.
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
