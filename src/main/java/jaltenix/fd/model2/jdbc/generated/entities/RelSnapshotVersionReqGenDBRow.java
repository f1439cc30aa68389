/*
 * Gives a typed view of one REL_SNAPSHOT_VERSION_REQ row, built on FlexDBRow the same way as the
 * snapshot version row, with nine columns. Its index constants come from
 * RelSnapshotVersionReqTableDef.AttributesEnum, where attributeIndex is the enum ordinal, so the
 * slots run from 0 for RelSnapshotVersionReqId to 8 for VersionNumber. Getters cast the stored
 * value to the column's type, and setters write it back to the same slot. A new or deserialized
 * row is bound to the table definition singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionReqDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.RelSnapshotVersionReqDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class RelSnapshotVersionReqGenDBRow extends FlexDBRow<RelSnapshotVersionReqDataObject,RelSnapshotVersionReqDBRow>
{
	private static final long serialVersionUID = 1L;

		/**
		 * Slots are zero-based: ForceBuild has ordinal 2, so FORCEBUILD_INDEX is 2, while the
		 * table definition places that column at JDBC position 3.
		 */
		public static final int RELSNAPSHOTVERSIONREQID_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.RelSnapshotVersionReqId.attributeIndex();
		public static final String RELSNAPSHOTVERSIONREQID_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.RelSnapshotVersionReqId.name();
		public static final int ENVIRONMENTID_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.EnvironmentId.attributeIndex();
		public static final String ENVIRONMENTID_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.EnvironmentId.name();
		public static final int FORCEBUILD_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.ForceBuild.attributeIndex();
		public static final String FORCEBUILD_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.ForceBuild.name();
		/**
		 * This constant is this table's own copy of the attribute, indexed by this enum (ordinal
		 * 3), and is separate from the constant of the same name in RelSnapshotVersionGenDBRow.
		 */
		public static final int RELSNAPSHOTVERSIONID_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.RelSnapshotVersionId.attributeIndex();
		public static final String RELSNAPSHOTVERSIONID_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.RelSnapshotVersionId.name();
		public static final int CREATEDON_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.CreatedOn.attributeIndex();
		public static final String CREATEDON_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.CreatedOn.name();
		public static final int CREATEDBY_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.CreatedBy.attributeIndex();
		public static final String CREATEDBY_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.CreatedBy.name();
		public static final int UPDATEDON_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.UpdatedOn.attributeIndex();
		public static final String UPDATEDON_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.UpdatedOn.name();
		public static final int UPDATEDBY_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.UpdatedBy.attributeIndex();
		public static final String UPDATEDBY_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.UpdatedBy.name();
		public static final int VERSIONNUMBER_INDEX = RelSnapshotVersionReqTableDef.AttributesEnum.VersionNumber.attributeIndex();
		public static final String VERSIONNUMBER_NAME = RelSnapshotVersionReqTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the definition singleton, the same object that getTableDef returns.
	 */
	protected RelSnapshotVersionReqGenDBRow() 
		{
		super(RelSnapshotVersionReqTableDef.singleton());
		}

	/**
	 * A subclass-supplied definition must keep the same nine-attribute order, because the
	 * accessors below index by the constants above.
	 */
	protected RelSnapshotVersionReqGenDBRow(final FlexDBTable<RelSnapshotVersionReqDBRow> pDef) 
		{
		super(pDef);
		}
    
	public static RelSnapshotVersionReqTableDef getTableDef()
	    {
		return RelSnapshotVersionReqTableDef.singleton();
	    }

	/**
	 * defaultReadObject runs first and the definition is set afterwards, so a deserialized row
	 * always ends up pointing at the in-process singleton.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
		{
		in.defaultReadObject();
		setDef(RelSnapshotVersionReqTableDef.singleton()) ;
		}

    public Long getRelSnapshotVersionReqId()
        {
        return (Long)getAttributeValue(RELSNAPSHOTVERSIONREQID_INDEX);
        }
        
    public void setRelSnapshotVersionReqId(final Long pRelSnapshotVersionReqId)
        {
        setAttributeValue(RELSNAPSHOTVERSIONREQID_INDEX,pRelSnapshotVersionReqId);
        }
    
    public Long getEnvironmentId()
        {
        return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
        }
        
    public void setEnvironmentId(final Long pEnvironmentId)
        {
        setAttributeValue(ENVIRONMENTID_INDEX,pEnvironmentId);
        }
    
    /**
     * Kept as a String, while the table maps FORCE_BUILD as CHAR of length 1, so the column as
     * defined holds a single character.
     */
    public String getForceBuild()
        {
        return (String)getAttributeValue(FORCEBUILD_INDEX);
        }
        
    public void setForceBuild(final String pForceBuild)
        {
        setAttributeValue(FORCEBUILD_INDEX,pForceBuild);
        }
    
    /**
     * Returned as Long, matching the NUMERIC column of length 20 that the table definition maps
     * with FlexLongDBColumn.
     */
    public Long getRelSnapshotVersionId()
        {
        return (Long)getAttributeValue(RELSNAPSHOTVERSIONID_INDEX);
        }
        
    public void setRelSnapshotVersionId(final Long pRelSnapshotVersionId)
        {
        setAttributeValue(RELSNAPSHOTVERSIONID_INDEX,pRelSnapshotVersionId);
        }
    
    public Timestamp getCreatedOn()
        {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
        }
        
    public void setCreatedOn(final Timestamp pCreatedOn)
        {
        setAttributeValue(CREATEDON_INDEX,pCreatedOn);
        }
    
    public String getCreatedBy()
        {
        return (String)getAttributeValue(CREATEDBY_INDEX);
        }
        
    public void setCreatedBy(final String pCreatedBy)
        {
        setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
        }
    
    public Timestamp getUpdatedOn()
        {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
        }
        
    public void setUpdatedOn(final Timestamp pUpdatedOn)
        {
        setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
        }
    
    public String getUpdatedBy()
        {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
        }
        
    public void setUpdatedBy(final String pUpdatedBy)
        {
        setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
        }
    
    /**
     * Backed by the NUMERIC column of length 8 mapped with FlexIntegerDBColumn; it is the only
     * attribute of this row read as Integer.
     */
    public Integer getVersionNumber()
        {
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
        }
        
    public void setVersionNumber(final Integer pVersionNumber)
        {
        setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
        }
    
	}
