package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectHelmValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectHelmValueTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectHelmValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * -----------------------------------------------------------------------------
 * 
 * This class was generated. Row of the PROJECT_HELM_VALUE table, backed by 
 * ProjectHelmValueTableDef.
 * -----------------------------------------------------------------------------
 * 
 */
public class ProjectHelmValueGenDBRow extends FlexDBRow<ProjectHelmValueDataObject,ProjectHelmValueDBRow> 
{
  /**
   * Must stay in step with the stream format, because changing it breaks reading rows serialized
   * earlier.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Indexes come from ProjectHelmValueTableDef.AttributesEnum ordinals, so this list follows the
   * enum's declaration order of ProjectHelmValueId, KeyName, ProjectId and ValueExpr.
   */
  public static final int PROJECTHELMVALUEID_INDEX = AttributesEnum.ProjectHelmValueId.attributeIndex();
  public static final String PROJECTHELMVALUEID_NAME = AttributesEnum.ProjectHelmValueId.name();
  public static final int KEYNAME_INDEX = AttributesEnum.KeyName.attributeIndex();
  public static final String KEYNAME_NAME = AttributesEnum.KeyName.name();
  public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
  public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
  public static final int VALUEEXPR_INDEX = AttributesEnum.ValueExpr.attributeIndex();
  public static final String VALUEEXPR_NAME = AttributesEnum.ValueExpr.name();

  /**
   * Uses the shared ProjectHelmValueTableDef singleton as this row's definition.
   */
  protected ProjectHelmValueGenDBRow() 
  {
    super(ProjectHelmValueTableDef.singleton() );
  }

  protected ProjectHelmValueGenDBRow( FlexDBTable<ProjectHelmValueDBRow> pDef )
  {    
    super( pDef );
  }
  
  public static ProjectHelmValueTableDef getTableDef() { return ProjectHelmValueTableDef.singleton();}

  //================================================================================================
  private void readObject(ObjectInputStream in) 
    throws IOException, ClassNotFoundException 
  { 
    //use defaultReadObject to do the deserializing of the class, then reattach the table definition
    in.defaultReadObject(); 
    // Reattaching the singleton after default deserialization restores the table definition the
    // attribute accessors rely on.
    setDef(ProjectHelmValueTableDef.singleton());
  } // readObject 
       
  /**
   * This is the identifier of the Helm value row.
   */
  public Long getProjectHelmValueId() { return (Long) getAttributeValue(PROJECTHELMVALUEID_INDEX); }
  public void setProjectHelmValueId(Long pProjectHelmValueId) { setAttributeValue(PROJECTHELMVALUEID_INDEX, pProjectHelmValueId); }
       
  /**
   * This indicates the key name of the Helm value.
   */
  public String getKeyName() { return (String) getAttributeValue(KEYNAME_INDEX); }
  public void setKeyName(String pKeyName) { setAttributeValue(KEYNAME_INDEX, pKeyName); }
       
  /**
   * This is the identifier of the project the Helm value belongs to.
   */
  public Long getProjectId() { return (Long) getAttributeValue(PROJECTID_INDEX); }
  /**
   * Holds the owning project's identifier, matching the PROJECT_ID column.
   */
  public void setProjectId(Long pProjectId) { setAttributeValue(PROJECTID_INDEX, pProjectId); }
       
  /**
   * This is the expression giving the Helm value.
   */
  public String getValueExpr() { return (String) getAttributeValue(VALUEEXPR_INDEX); }
  /**
   * ValueExpr is capped at 100 characters by its column definition.
   */
  public void setValueExpr(String pValueExpr) { setAttributeValue(VALUEEXPR_INDEX, pValueExpr); }
   
} // class ProjectHelmValueGenDBRow
