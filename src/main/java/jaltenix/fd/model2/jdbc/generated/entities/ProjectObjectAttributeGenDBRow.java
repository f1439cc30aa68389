/*
 * Typed accessor layer over FlexDBRow for project object attribute rows. Each row holds a
 * ProjectObjectAttrId, ProjectObjectId and ObjectAttrDefId value, a small and a large value, three
 * text flags, creation and update audit fields, and a version number. Index and name constants
 * come from ProjectObjectAttributeTableDef.AttributesEnum, and every accessor passes its index to
 * the inherited getAttributeValue or setAttributeValue. Getters cast the result to Long, String,
 * Timestamp or Integer. Rows are bound to the table definition singleton when built and again
 * after deserialization, so these casts must match the column types that definition declares.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Generic parameters tie this row to ProjectObjectAttributeDataObject and to the concrete
 * ProjectObjectAttributeDBRow, the type that any definition passed to the second constructor must
 * be typed on.
 */
@SuppressWarnings("serial")
//Generated source, don't modify
public class ProjectObjectAttributeGenDBRow extends FlexDBRow<ProjectObjectAttributeDataObject, ProjectObjectAttributeDBRow>{
	/**
	 * Fixed at 1L; changing it makes ObjectInputStream reject rows serialized before the change
	 * with InvalidClassException.
	 */
	private static final long             serialVersionUID               = 1L;
	/**
	 * Each index comes from the enum's attributeIndex() and each name from the constant's name(),
	 * so PROJECTOBJECTATTRID_NAME is the string "ProjectObjectAttrId".
	 */
	public static final int               PROJECTOBJECTATTRID_INDEX      = ProjectObjectAttributeTableDef.AttributesEnum.ProjectObjectAttrId.attributeIndex();
	public static final String            PROJECTOBJECTATTRID_NAME       = ProjectObjectAttributeTableDef.AttributesEnum.ProjectObjectAttrId.name();
	
	public static final int               ATTRIBUTEVALUELARGE_INDEX      = ProjectObjectAttributeTableDef.AttributesEnum.AttributeValueLarge.attributeIndex();
	public static final String            ATTRIBUTEVALUELARGE_NAME       = ProjectObjectAttributeTableDef.AttributesEnum.AttributeValueLarge.name();
	
	public static final int               ATTRIBUTEVALUESMALL_INDEX      = ProjectObjectAttributeTableDef.AttributesEnum.AttributeValueSmall.attributeIndex();
	public static final String            ATTRIBUTEVALUESMALL_NAME       = ProjectObjectAttributeTableDef.AttributesEnum.AttributeValueSmall.name();
	
	public static final int               ISENCRYPTED_INDEX              = ProjectObjectAttributeTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	public static final String            ISENCRYPTED_NAME               = ProjectObjectAttributeTableDef.AttributesEnum.IsEncrypted.name();
	
	public static final int               ISEXPRESSION_INDEX             = ProjectObjectAttributeTableDef.AttributesEnum.IsExpression.attributeIndex();
	public static final String            ISEXPRESSION_NAME              = ProjectObjectAttributeTableDef.AttributesEnum.IsExpression.name();
	
	public static final int               ISMODIFIED_INDEX               = ProjectObjectAttributeTableDef.AttributesEnum.IsModified.attributeIndex();
	public static final String            ISMODIFIED_NAME                = ProjectObjectAttributeTableDef.AttributesEnum.IsModified.name();
	
	public static final int               OBJECTATTRDEFID_INDEX          = ProjectObjectAttributeTableDef.AttributesEnum.ObjectAttrDefId.attributeIndex();
	public static final String            OBJECTATTRDEFID_NAME           = ProjectObjectAttributeTableDef.AttributesEnum.ObjectAttrDefId.name();
	
	public static final int               PROJECTOBJECTID_INDEX          = ProjectObjectAttributeTableDef.AttributesEnum.ProjectObjectId.attributeIndex();
	public static final String            PROJECTOBJECTID_NAME           = ProjectObjectAttributeTableDef.AttributesEnum.ProjectObjectId.name();
	
	/**
	 * The audit attributes are two Timestamp values and two String values; this class only stores
	 * them and never sets them itself.
	 */
	public static final int               CREATEDON_INDEX                = ProjectObjectAttributeTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String            CREATEDON_NAME                 = ProjectObjectAttributeTableDef.AttributesEnum.CreatedOn.name();
	
	public static final int               CREATEDBY_INDEX                = ProjectObjectAttributeTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String            CREATEDBY_NAME                 = ProjectObjectAttributeTableDef.AttributesEnum.CreatedBy.name();
	
	public static final int               UPDATEDON_INDEX                = ProjectObjectAttributeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String            UPDATEDON_NAME                 = ProjectObjectAttributeTableDef.AttributesEnum.UpdatedOn.name();
	
	public static final int               UPDATEDBY_INDEX                = ProjectObjectAttributeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String            UPDATEDBY_NAME                 = ProjectObjectAttributeTableDef.AttributesEnum.UpdatedBy.name();
	
	public static final int               VERSIONNUMBER_INDEX            = ProjectObjectAttributeTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String            VERSIONNUMBER_NAME             = ProjectObjectAttributeTableDef.AttributesEnum.VersionNumber.name();
	
	// Default Constructor.
	protected ProjectObjectAttributeGenDBRow(){
		// All rows built by this constructor share one definition instance instead of each
		// building its own column list.
		super(ProjectObjectAttributeTableDef.singleton());
	}
	
	// Alternate Constructor that can be used for dynamic classes to avoid reinitialization of columns.
	protected ProjectObjectAttributeGenDBRow(FlexDBTable<ProjectObjectAttributeDBRow> pDef){
		super(pDef);
	}

	// Static method to gain access to the table definition
	public static ProjectObjectAttributeTableDef getTableDef(){
		return ProjectObjectAttributeTableDef.singleton();
	}

	/* 
	 * Deserialization logic that can be used by rows that cache table definition in transient structures.  
	 * If table definition is cached in transient data structure, it needs to be recreated following deserialization.
	 * As a result, by default the readObject(..) can simply delegate to defaultReadObject().  However for metadata
	 * classes, the access to table definition needs to be reinstated.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Runs after defaultReadObject, so the restored row is rebound to this JVM's
		// ProjectObjectAttributeTableDef instance before the deserialized object is handed back
		// and any accessor uses its index.
		setDef(ProjectObjectAttributeTableDef.singleton());
	}

	public Long getProjectObjectAttrId(){
		return (Long) this.getAttributeValue(PROJECTOBJECTATTRID_INDEX);
	}

	public void setProjectObjectAttrId(Long pProjectObjectAttrId){
		this.setAttributeValue(PROJECTOBJECTATTRID_INDEX, pProjectObjectAttrId);
	}	

	/**
	 * The large and small values are separate String attributes; this class neither chooses
	 * between them nor moves a value from one to the other.
	 */
	public String getAttributeValueLarge(){
		return (String) this.getAttributeValue(ATTRIBUTEVALUELARGE_INDEX);
	}

	public void setAttributeValueLarge(String pAttributeValueLarge){
		this.setAttributeValue(ATTRIBUTEVALUELARGE_INDEX, pAttributeValueLarge);
	}	

	public String getAttributeValueSmall(){
		return (String) this.getAttributeValue(ATTRIBUTEVALUESMALL_INDEX);
	}

	public void setAttributeValueSmall(String pAttributeValueSmall){
		this.setAttributeValue(ATTRIBUTEVALUESMALL_INDEX, pAttributeValueSmall);
	}	

	/**
	 * The three flags are exposed as String, not Boolean; the getters return the stored text
	 * unchanged, and a null stored value comes back as null.
	 */
	public String getIsEncrypted(){
		return (String) this.getAttributeValue(ISENCRYPTED_INDEX);
	}

	public void setIsEncrypted(String pIsEncrypted){
		this.setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}	

	public String getIsExpression(){
		return (String) this.getAttributeValue(ISEXPRESSION_INDEX);
	}

	public void setIsExpression(String pIsExpression){
		this.setAttributeValue(ISEXPRESSION_INDEX, pIsExpression);
	}	

	public String getIsModified(){
		return (String) this.getAttributeValue(ISMODIFIED_INDEX);
	}

	public void setIsModified(String pIsModified){
		this.setAttributeValue(ISMODIFIED_INDEX, pIsModified);
	}	

	/**
	 * ObjectAttrDefId and ProjectObjectId are plain Long values; these accessors do no lookup or
	 * existence check.
	 */
	public Long getObjectAttrDefId(){
		return (Long) this.getAttributeValue(OBJECTATTRDEFID_INDEX);
	}

	public void setObjectAttrDefId(Long pObjectAttrDefId){
		this.setAttributeValue(OBJECTATTRDEFID_INDEX, pObjectAttrDefId);
	}	

	public Long getProjectObjectId(){
		return (Long) this.getAttributeValue(PROJECTOBJECTID_INDEX);
	}

	public void setProjectObjectId(Long pProjectObjectId){
		this.setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId);
	}	

	/**
	 * Casts to java.sql.Timestamp, so a stored java.util.Date that is not a Timestamp throws
	 * ClassCastException here.
	 */
	public Timestamp getCreatedOn(){
		return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn){
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}	

	public String getCreatedBy(){
		return (String) this.getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy){
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}	

	public Timestamp getUpdatedOn(){
		return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn){
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}	

	public String getUpdatedBy(){
		return (String) this.getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy){
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}	

	/**
	 * VersionNumber is the only Integer attribute. A Long stored in this slot fails the cast,
	 * because Java does not convert a boxed Long to Integer.
	 */
	public Integer getVersionNumber(){
		return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * Stores the value exactly as given; this setter does not increment or compare the version.
	 */
	public void setVersionNumber(Integer pVersionNumber){
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}	

}
