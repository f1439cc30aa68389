/*
 * Typed row for package object execution records, holding Long, String, Timestamp and Integer
 * values. Getters and setters read and write FlexDBRow attribute slots addressed by constants
 * taken from PackageObjectExecutionTableDef.AttributesEnum. The no-argument constructor binds a
 * row to the def's shared instance, and the row is rebound to it after Java deserialization.
 * Column structure thus stays with the def, and each row holds only values.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageObjectExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PackageObjectExecutionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic arguments link this row to PackageObjectExecutionDataObject and to the concrete
 * PackageObjectExecutionDBRow. Both constructors are protected, so code outside this package gets
 * instances through subclasses.
 */
public class PackageObjectExecutionGenDBRow extends FlexDBRow<PackageObjectExecutionDataObject,PackageObjectExecutionDBRow> {
	private static final long serialVersionUID = 1L;

    /* Columns */
    
    public static final int PACKAGEOBJECTEXECUTIONID_INDEX = PackageObjectExecutionTableDef.AttributesEnum.PackageObjectExecutionId.attributeIndex();
    /**
     * Each _INDEX constant is the value attributeIndex returns for the matching enum constant, and
     * each _NAME is that constant's name. Computing them from the enum keeps them in step with the
     * table def when constants are added, renamed or reordered, with no edit here.
     */
    public static final String PACKAGEOBJECTEXECUTIONID_NAME = PackageObjectExecutionTableDef.AttributesEnum.PackageObjectExecutionId.name();
    public static final int ENDPOINTID_INDEX = PackageObjectExecutionTableDef.AttributesEnum.EndpointId.attributeIndex();
    public static final String ENDPOINTID_NAME = PackageObjectExecutionTableDef.AttributesEnum.EndpointId.name();
    public static final int ENDTIME_INDEX = PackageObjectExecutionTableDef.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = PackageObjectExecutionTableDef.AttributesEnum.EndTime.name();
    public static final int EXECUTIONSTATUS_INDEX = PackageObjectExecutionTableDef.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String EXECUTIONSTATUS_NAME = PackageObjectExecutionTableDef.AttributesEnum.ExecutionStatus.name();
    public static final int PACKAGEOBJECTID_INDEX = PackageObjectExecutionTableDef.AttributesEnum.PackageObjectId.attributeIndex();
    public static final String PACKAGEOBJECTID_NAME = PackageObjectExecutionTableDef.AttributesEnum.PackageObjectId.name();
    public static final int PLUGINEXECUTIONID_INDEX = PackageObjectExecutionTableDef.AttributesEnum.PluginExecutionId.attributeIndex();
    public static final String PLUGINEXECUTIONID_NAME = PackageObjectExecutionTableDef.AttributesEnum.PluginExecutionId.name();
    public static final int STARTTIME_INDEX = PackageObjectExecutionTableDef.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = PackageObjectExecutionTableDef.AttributesEnum.StartTime.name();
    public static final int CREATEDON_INDEX = PackageObjectExecutionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PackageObjectExecutionTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PackageObjectExecutionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PackageObjectExecutionTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PackageObjectExecutionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PackageObjectExecutionTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PackageObjectExecutionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PackageObjectExecutionTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = PackageObjectExecutionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PackageObjectExecutionTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Default construction attaches the shared table def.
     */
    protected PackageObjectExecutionGenDBRow() {
        super(PackageObjectExecutionTableDef.singleton());
    }
    
    /**
     * Accepts any def typed for PackageObjectExecutionDBRow; deserialization later replaces it
     * with the singleton.
     */
    protected PackageObjectExecutionGenDBRow(FlexDBTable<PackageObjectExecutionDBRow> pDef) {
        super(pDef);
    }
    
    /**
     * Gives static access to the same def object that default-built rows carry.
     */
    public static PackageObjectExecutionTableDef getTableDef() {
        return PackageObjectExecutionTableDef.singleton();
    }
 
    /**
     * Fix up the def on deserialization for transient singleton tables
     * @param in The deserialization stream.
     * @throws IOException
     * @throws ClassNotFoundException
     */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Field restoration comes first and the def is reattached afterwards, so a deserialized
		// row always ends with the receiving JVM's singleton def.
		in.defaultReadObject();
		setDef(PackageObjectExecutionTableDef.singleton());
	}

    /* Column Getters/Setters */
    
    public Long getPackageObjectExecutionId() { return (Long)getAttributeValue(PACKAGEOBJECTEXECUTIONID_INDEX); }
    /**
     * Every getter casts the stored Object to its declared type: a stored null passes through as
     * null, while a value of another type throws ClassCastException.
     */
    public void setPackageObjectExecutionId(Long pPackageObjectExecutionId) { setAttributeValue(PACKAGEOBJECTEXECUTIONID_INDEX, pPackageObjectExecutionId); }

    public Long getEndpointId() { return (Long)getAttributeValue(ENDPOINTID_INDEX); }
    public void setEndpointId(Long pEndpointId) { setAttributeValue(ENDPOINTID_INDEX, pEndpointId); }

    /**
     * EndTime and StartTime are separate attributes; nothing in this class compares or orders
     * them.
     */
    public Timestamp getEndTime() { return (Timestamp)getAttributeValue(ENDTIME_INDEX); }
    public void setEndTime(Timestamp pEndTime) { setAttributeValue(ENDTIME_INDEX, pEndTime); }

    /**
     * ExecutionStatus is a plain String; this class stores any string or null without checking it.
     */
    public String getExecutionStatus() { return (String)getAttributeValue(EXECUTIONSTATUS_INDEX); }
    public void setExecutionStatus(String pExecutionStatus) { setAttributeValue(EXECUTIONSTATUS_INDEX, pExecutionStatus); }

    public Long getPackageObjectId() { return (Long)getAttributeValue(PACKAGEOBJECTID_INDEX); }
    public void setPackageObjectId(Long pPackageObjectId) { setAttributeValue(PACKAGEOBJECTID_INDEX, pPackageObjectId); }

    public Long getPluginExecutionId() { return (Long)getAttributeValue(PLUGINEXECUTIONID_INDEX); }
    public void setPluginExecutionId(Long pPluginExecutionId) { setAttributeValue(PLUGINEXECUTIONID_INDEX, pPluginExecutionId); }

    public Timestamp getStartTime() { return (Timestamp)getAttributeValue(STARTTIME_INDEX); }
    public void setStartTime(Timestamp pStartTime) { setAttributeValue(STARTTIME_INDEX, pStartTime); }

    /**
     * The audit attributes from CreatedOn through UpdatedBy follow the same Timestamp and String
     * pattern as the current-status row.
     */
    public Timestamp getCreatedOn() { return (Timestamp)getAttributeValue(CREATEDON_INDEX); }
    public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }

    public String getCreatedBy() { return (String)getAttributeValue(CREATEDBY_INDEX); }
    public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }

    public Timestamp getUpdatedOn() { return (Timestamp)getAttributeValue(UPDATEDON_INDEX); }
    public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }

    public String getUpdatedBy() { return (String)getAttributeValue(UPDATEDBY_INDEX); }
    public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }

    /**
     * VersionNumber is typed Integer rather than Long, so the cast fails if a Long was stored in
     * this slot.
     */
    public Integer getVersionNumber() { return (Integer)getAttributeValue(VERSIONNUMBER_INDEX); }
    public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
