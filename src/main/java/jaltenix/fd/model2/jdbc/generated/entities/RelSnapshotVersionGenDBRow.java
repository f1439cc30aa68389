/*
 * Gives a typed view of one row described by RelSnapshotVersionTableDef on top of the generic
 * FlexDBRow attribute store. Each column has a pair of constants taken from that definition's
 * AttributesEnum: the index used to read and write the column's slot, and the enum constant's
 * name. Every getter reads its slot through getAttributeValue and casts the result to the column's
 * Java type, and every setter writes through setAttributeValue, so the row's values live in
 * FlexDBRow rather than in fields here. A row is always tied to a table definition, given at
 * construction and reset to the shared singleton after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelSnapshotVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.RelSnapshotVersionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The type parameters bind the row to its data object and to RelSnapshotVersionDBRow, the concrete
 * row type; both constructors are protected, so rows are built through subclasses.
 */
public class RelSnapshotVersionGenDBRow extends FlexDBRow<RelSnapshotVersionDataObject,RelSnapshotVersionDBRow>
{
	private static final long serialVersionUID = 1L;

		/**
		 * Each _INDEX constant is the slot the accessors below pass to the FlexDBRow store, and
		 * each _NAME constant is the enum constant's name; both are fixed when this class
		 * initializes, so they follow the enum's order and names.
		 */
		public static final int RELSNAPSHOTVERSIONID_INDEX = RelSnapshotVersionTableDef.AttributesEnum.RelSnapshotVersionId.attributeIndex();
		public static final String RELSNAPSHOTVERSIONID_NAME = RelSnapshotVersionTableDef.AttributesEnum.RelSnapshotVersionId.name();
		public static final int DUPLICATEFILESFLAG_INDEX = RelSnapshotVersionTableDef.AttributesEnum.DuplicateFilesFlag.attributeIndex();
		public static final String DUPLICATEFILESFLAG_NAME = RelSnapshotVersionTableDef.AttributesEnum.DuplicateFilesFlag.name();
		public static final int ERRORMESSAGE_INDEX = RelSnapshotVersionTableDef.AttributesEnum.ErrorMessage.attributeIndex();
		public static final String ERRORMESSAGE_NAME = RelSnapshotVersionTableDef.AttributesEnum.ErrorMessage.name();
		public static final int PACKAGENAME_INDEX = RelSnapshotVersionTableDef.AttributesEnum.PackageName.attributeIndex();
		public static final String PACKAGENAME_NAME = RelSnapshotVersionTableDef.AttributesEnum.PackageName.name();
		public static final int PROJECTID_INDEX = RelSnapshotVersionTableDef.AttributesEnum.ProjectId.attributeIndex();
		public static final String PROJECTID_NAME = RelSnapshotVersionTableDef.AttributesEnum.ProjectId.name();
		public static final int PROJECTSTREAMID_INDEX = RelSnapshotVersionTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
		public static final String PROJECTSTREAMID_NAME = RelSnapshotVersionTableDef.AttributesEnum.ProjectStreamId.name();
		public static final int PROJECTVERSIONID_INDEX = RelSnapshotVersionTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
		public static final String PROJECTVERSIONID_NAME = RelSnapshotVersionTableDef.AttributesEnum.ProjectVersionId.name();
		public static final int RELSNAPSHOTID_INDEX = RelSnapshotVersionTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
		public static final String RELSNAPSHOTID_NAME = RelSnapshotVersionTableDef.AttributesEnum.RelSnapshotId.name();
		public static final int RELSNAPSHOTVERSIONSTATUS_INDEX = RelSnapshotVersionTableDef.AttributesEnum.RelSnapshotVersionStatus.attributeIndex();
		public static final String RELSNAPSHOTVERSIONSTATUS_NAME = RelSnapshotVersionTableDef.AttributesEnum.RelSnapshotVersionStatus.name();
		public static final int REQUESTALLFILES_INDEX = RelSnapshotVersionTableDef.AttributesEnum.RequestAllFiles.attributeIndex();
		public static final String REQUESTALLFILES_NAME = RelSnapshotVersionTableDef.AttributesEnum.RequestAllFiles.name();
		public static final int CREATEDON_INDEX = RelSnapshotVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
		public static final String CREATEDON_NAME = RelSnapshotVersionTableDef.AttributesEnum.CreatedOn.name();
		public static final int CREATEDBY_INDEX = RelSnapshotVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
		public static final String CREATEDBY_NAME = RelSnapshotVersionTableDef.AttributesEnum.CreatedBy.name();
		public static final int UPDATEDON_INDEX = RelSnapshotVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
		public static final String UPDATEDON_NAME = RelSnapshotVersionTableDef.AttributesEnum.UpdatedOn.name();
		public static final int UPDATEDBY_INDEX = RelSnapshotVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
		public static final String UPDATEDBY_NAME = RelSnapshotVersionTableDef.AttributesEnum.UpdatedBy.name();
		public static final int VERSIONNUMBER_INDEX = RelSnapshotVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
		public static final String VERSIONNUMBER_NAME = RelSnapshotVersionTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the new row to the shared singleton definition, the same object that getTableDef
	 * returns.
	 */
	protected RelSnapshotVersionGenDBRow() 
		{
		super(RelSnapshotVersionTableDef.singleton());
		}

	/**
	 * Lets a subclass supply its own FlexDBTable; the accessors still use the index constants
	 * above, so the given definition must lay out its attributes in the same order.
	 */
	protected RelSnapshotVersionGenDBRow(final FlexDBTable<RelSnapshotVersionDBRow> pDef) 
		{
		super(pDef);
		}
    
	/**
	 * Static shortcut to the singleton that the no-argument constructor and readObject also use,
	 * so callers need no row instance to reach the table metadata.
	 */
	public static RelSnapshotVersionTableDef getTableDef()
	    {
		return RelSnapshotVersionTableDef.singleton();
	    }

	/**
	 * Deserialization hook: defaultReadObject restores the serializable fields first, and only
	 * after that is the definition set, so the row ends up pointing at this process's singleton
	 * whatever the stream held for it.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
		{
		in.defaultReadObject();
		setDef(RelSnapshotVersionTableDef.singleton()) ;
		}

    /**
     * Casts the stored Object to Long; a null slot comes back as null, and a value of another type
     * in the slot fails with ClassCastException at this cast.
     */
    public Long getRelSnapshotVersionId()
        {
        return (Long)getAttributeValue(RELSNAPSHOTVERSIONID_INDEX);
        }
        
    /**
     * Writes to the same slot the getter reads, so the two stay paired through the index constant;
     * the Long parameter type keeps callers of this method from storing another type there.
     */
    public void setRelSnapshotVersionId(final Long pRelSnapshotVersionId)
        {
        setAttributeValue(RELSNAPSHOTVERSIONID_INDEX,pRelSnapshotVersionId);
        }
    
    /**
     * The flag travels as a plain String; this accessor neither checks nor converts its value.
     */
    public String getDuplicateFilesFlag()
        {
        return (String)getAttributeValue(DUPLICATEFILESFLAG_INDEX);
        }
        
    public void setDuplicateFilesFlag(final String pDuplicateFilesFlag)
        {
        setAttributeValue(DUPLICATEFILESFLAG_INDEX,pDuplicateFilesFlag);
        }
    
    public String getErrorMessage()
        {
        return (String)getAttributeValue(ERRORMESSAGE_INDEX);
        }
        
    public void setErrorMessage(final String pErrorMessage)
        {
        setAttributeValue(ERRORMESSAGE_INDEX,pErrorMessage);
        }
    
    public String getPackageName()
        {
        return (String)getAttributeValue(PACKAGENAME_INDEX);
        }
        
    public void setPackageName(final String pPackageName)
        {
        setAttributeValue(PACKAGENAME_INDEX,pPackageName);
        }
    
    public Long getProjectId()
        {
        return (Long)getAttributeValue(PROJECTID_INDEX);
        }
        
    public void setProjectId(final Long pProjectId)
        {
        setAttributeValue(PROJECTID_INDEX,pProjectId);
        }
    
    public Long getProjectStreamId()
        {
        return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
        }
        
    public void setProjectStreamId(final Long pProjectStreamId)
        {
        setAttributeValue(PROJECTSTREAMID_INDEX,pProjectStreamId);
        }
    
    public Long getProjectVersionId()
        {
        return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
        }
        
    public void setProjectVersionId(final Long pProjectVersionId)
        {
        setAttributeValue(PROJECTVERSIONID_INDEX,pProjectVersionId);
        }
    
    public Long getRelSnapshotId()
        {
        return (Long)getAttributeValue(RELSNAPSHOTID_INDEX);
        }
        
    public void setRelSnapshotId(final Long pRelSnapshotId)
        {
        setAttributeValue(RELSNAPSHOTID_INDEX,pRelSnapshotId);
        }
    
    /**
     * The status is also a plain String, passed through unchanged in both directions.
     */
    public String getRelSnapshotVersionStatus()
        {
        return (String)getAttributeValue(RELSNAPSHOTVERSIONSTATUS_INDEX);
        }
        
    public void setRelSnapshotVersionStatus(final String pRelSnapshotVersionStatus)
        {
        setAttributeValue(RELSNAPSHOTVERSIONSTATUS_INDEX,pRelSnapshotVersionStatus);
        }
    
    public String getRequestAllFiles()
        {
        return (String)getAttributeValue(REQUESTALLFILES_INDEX);
        }
        
    public void setRequestAllFiles(final String pRequestAllFiles)
        {
        setAttributeValue(REQUESTALLFILES_INDEX,pRequestAllFiles);
        }
    
    /**
     * Uses java.sql.Timestamp, the JDBC type, so the value is returned exactly as it sits in the
     * attribute store.
     */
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
     * VersionNumber is the only attribute of this row read as Integer; every id getter here
     * returns Long.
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
