/*
 * Typed row object for the FD.VSM_MEASUREMENT_STATE table, storing its nine attributes in
 * FlexDBRow's generic attribute storage. Every accessor pairs a fixed index with a cast. The index
 * comes from VsmMeasurementStateTableDef.AttributesEnum, and the cast targets the value class that
 * the matching column descriptor declares. The enum, the column list and these casts therefore
 * have to change together. The no-argument constructor attaches the table definition singleton,
 * and the row reattaches it after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.VsmMeasurementStateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.VsmMeasurementStateDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * -- generated code
 */
public class VsmMeasurementStateGenDBRow extends FlexDBRow<VsmMeasurementStateDataObject, VsmMeasurementStateDBRow>
{

    private static final long serialVersionUID = 1L;

    // --------------------------
    // static 'indexes' and 'names'
    // of the attributes...
    // --------------------------

    public static final int    MEASUREMENTNAME_INDEX = VsmMeasurementStateTableDef.AttributesEnum.MeasurementName.attributeIndex();
    /**
     * Indexes are enum ordinals, running from MEASUREMENTNAME_INDEX 0 and ID_INDEX 1 up to
     * VERSIONNUMBER_INDEX 8. Names are the enum constant names such as "RetryCount", not database
     * column names such as RETRY_COUNT.
     */
    public static final String MEASUREMENTNAME_NAME  = VsmMeasurementStateTableDef.AttributesEnum.MeasurementName.name();
    public static final int    ID_INDEX              = VsmMeasurementStateTableDef.AttributesEnum.Id.attributeIndex();
    public static final String ID_NAME               = VsmMeasurementStateTableDef.AttributesEnum.Id.name();
    public static final int    ISFAILED_INDEX        = VsmMeasurementStateTableDef.AttributesEnum.IsFailed.attributeIndex();
    public static final String ISFAILED_NAME         = VsmMeasurementStateTableDef.AttributesEnum.IsFailed.name();
    public static final int    RETRYCOUNT_INDEX      = VsmMeasurementStateTableDef.AttributesEnum.RetryCount.attributeIndex();
    public static final String RETRYCOUNT_NAME       = VsmMeasurementStateTableDef.AttributesEnum.RetryCount.name();
    public static final int    CREATEDON_INDEX       = VsmMeasurementStateTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME        = VsmMeasurementStateTableDef.AttributesEnum.CreatedOn.name();
    public static final int    CREATEDBY_INDEX       = VsmMeasurementStateTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME        = VsmMeasurementStateTableDef.AttributesEnum.CreatedBy.name();
    public static final int    UPDATEDON_INDEX       = VsmMeasurementStateTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME        = VsmMeasurementStateTableDef.AttributesEnum.UpdatedOn.name();
    public static final int    UPDATEDBY_INDEX       = VsmMeasurementStateTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME        = VsmMeasurementStateTableDef.AttributesEnum.UpdatedBy.name();
    public static final int    VERSIONNUMBER_INDEX   = VsmMeasurementStateTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME    = VsmMeasurementStateTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the new row to the shared table definition singleton.
     */
    protected VsmMeasurementStateGenDBRow()
    {
        super(VsmMeasurementStateTableDef.singleton());
    }

    /**
     * Accepts any definition typed for VsmMeasurementStateDBRow in place of the singleton.
     */
    protected VsmMeasurementStateGenDBRow(FlexDBTable<VsmMeasurementStateDBRow> pDef)
    {
        super(pDef);
    }

    /**
     * Static access to the table definition, usable without a row instance.
     */
    public static VsmMeasurementStateTableDef getTableDef()
    {
        return VsmMeasurementStateTableDef.singleton();
    }

    /**
     * Java serialization calls this hook. After the default field restore, it rebinds the row to
     * the singleton that the no-argument constructor uses.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(VsmMeasurementStateTableDef.singleton());
    }

    // -------------------------------------------------
    // Attribute accessor methods
    // -------------------------------------------------

    public String getMeasurementName()
    {
        // MeasurementName is slot 0, ahead of Id, because the enum lists it first.
        return (java.lang.String) getAttributeValue(MEASUREMENTNAME_INDEX);
    }

    public void setMeasurementName(String pMeasurementName)
    {
        setAttributeValue(MEASUREMENTNAME_INDEX, pMeasurementName);
    }

    public Long getId()
    {
        return (java.lang.Long) getAttributeValue(ID_INDEX);
    }

    public void setId(Long pId)
    {
        setAttributeValue(ID_INDEX, pId);
    }

    /**
     * Returned as the raw one-character String from the CHAR column. This class does no conversion
     * to boolean.
     */
    public String getIsFailed()
    {
        return (java.lang.String) getAttributeValue(ISFAILED_INDEX);
    }

    public void setIsFailed(String pIsFailed)
    {
        setAttributeValue(ISFAILED_INDEX, pIsFailed);
    }

    /**
     * Long, to match the FlexLongDBColumn declared for RETRY_COUNT. The cast passes null through,
     * so unboxing needs a null check.
     */
    public Long getRetryCount()
    {
        return (java.lang.Long) getAttributeValue(RETRYCOUNT_INDEX);
    }

    public void setRetryCount(Long pRetryCount)
    {
        setAttributeValue(RETRYCOUNT_INDEX, pRetryCount);
    }

    public Timestamp getCreatedOn()
    {
        // The audit timestamps and user fields are plain attributes, and nothing in this class
        // fills them in.
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy()
    {
        return (java.lang.String) getAttributeValue(CREATEDBY_INDEX);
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
        return (java.lang.String) getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    public Integer getVersionNumber()
    {
        // Integer rather than Long, because VERSION_NUMBER is declared with FlexIntegerDBColumn. A
        // Long stored in this slot would throw ClassCastException here.
        return (java.lang.Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
