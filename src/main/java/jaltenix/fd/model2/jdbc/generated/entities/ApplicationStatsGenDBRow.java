/*
 * Typed row for application statistics. It holds a folder id and name, build and deploy success
 * and failure counts, their success percentages, and a project count, each in one slot of the
 * generic FlexDBRow attribute store. The index and name constants come from
 * ApplicationStatsTableDef.AttributesEnum when the class is initialized. Each accessor reads or
 * writes the slot at its index, casting to the declared type. Rows use the shared table-definition
 * singleton on construction and after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ApplicationStatsDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ApplicationStatsDataObject;

import java.io.IOException;

/**
 * Generated from ApplicationStatsTableDef for entity ApplicationStats.
 * 
 */
public class ApplicationStatsGenDBRow 
       extends FlexDBRow<ApplicationStatsDataObject, ApplicationStatsDBRow>  
{

  private static final long serialVersionUID = 1L;

  /**
   * There are nine index and name pairs, one per attribute. They are computed when the class is
   * initialized rather than being compile-time constants, so a change to the enum order is picked
   * up here without editing this file.
   */
  public static final int    FOLDERID_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.FolderId.attributeIndex();
  public static final String FOLDERID_NAME = 
    ApplicationStatsTableDef.AttributesEnum.FolderId.name();
  public static final int    BUILDFAILEDCNT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.BuildFailedCnt.attributeIndex();
  public static final String BUILDFAILEDCNT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.BuildFailedCnt.name();
  public static final int    BUILDSUCCESSCNT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.BuildSuccessCnt.attributeIndex();
  public static final String BUILDSUCCESSCNT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.BuildSuccessCnt.name();
  public static final int    BUILDSUCCESSPCT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.BuildSuccessPct.attributeIndex();
  public static final String BUILDSUCCESSPCT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.BuildSuccessPct.name();
  public static final int    DEPLOYFAILEDCNT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.DeployFailedCnt.attributeIndex();
  public static final String DEPLOYFAILEDCNT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.DeployFailedCnt.name();
  public static final int    DEPLOYSUCCESSCNT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.DeploySuccessCnt.attributeIndex();
  public static final String DEPLOYSUCCESSCNT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.DeploySuccessCnt.name();
  public static final int    DEPLOYSUCCESSPCT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.DeploySuccessPct.attributeIndex();
  public static final String DEPLOYSUCCESSPCT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.DeploySuccessPct.name();
  public static final int    FOLDERNAME_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.FolderName.attributeIndex();
  public static final String FOLDERNAME_NAME = 
    ApplicationStatsTableDef.AttributesEnum.FolderName.name();
  public static final int    PROJECTCNT_INDEX = 
    ApplicationStatsTableDef.AttributesEnum.ProjectCnt.attributeIndex();
  public static final String PROJECTCNT_NAME = 
    ApplicationStatsTableDef.AttributesEnum.ProjectCnt.name();

 

  /**
   * Binds the row to the shared singleton definition. The protected overload lets a subclass pass
   * a different FlexDBTable for ApplicationStatsDBRow.
   */
  protected ApplicationStatsGenDBRow() 
  {
     super(ApplicationStatsTableDef.singleton());
  }

  protected ApplicationStatsGenDBRow(FlexDBTable<ApplicationStatsDBRow> pDef) {
     super(pDef);
  }


  /**
   * A static shortcut to the same singleton that the default constructor and readObject use.
   */
  public static ApplicationStatsTableDef getTableDef() {
    return ApplicationStatsTableDef.singleton();
  }

  /**
   * Serialization hook. After the default fields are restored, it passes the singleton definition
   * to setDef, so a deserialized row shares the same definition instance as newly built rows.
   */
  private void readObject(java.io.ObjectInputStream in)  
             throws IOException, ClassNotFoundException  {
    in.defaultReadObject();
    setDef(ApplicationStatsTableDef.singleton());
  }


 


  /**
   * Each getter casts the stored object to the declared type. A differently typed value placed in
   * the slot by other code would fail here with a ClassCastException rather than when it was
   * stored.
   */
  public Long getFolderId() {
    return (Long)getAttributeValue(FOLDERID_INDEX);
  }

  public void setFolderId(Long pFolderId) {
    setAttributeValue(FOLDERID_INDEX, pFolderId);
  }


  /**
   * The build and deploy counts, and the project count further down, are all Longs.
   */
  public Long getBuildFailedCnt() {
    return (Long)getAttributeValue(BUILDFAILEDCNT_INDEX);
  }

  public void setBuildFailedCnt(Long pBuildFailedCnt) {
    setAttributeValue(BUILDFAILEDCNT_INDEX, pBuildFailedCnt);
  }


  public Long getBuildSuccessCnt() {
    return (Long)getAttributeValue(BUILDSUCCESSCNT_INDEX);
  }

  public void setBuildSuccessCnt(Long pBuildSuccessCnt) {
    setAttributeValue(BUILDSUCCESSCNT_INDEX, pBuildSuccessCnt);
  }


  /**
   * The percentages are Integers while the counts are Longs, so callers must keep the two types
   * apart when copying figures between fields.
   */
  public Integer getBuildSuccessPct() {
    return (Integer)getAttributeValue(BUILDSUCCESSPCT_INDEX);
  }

  public void setBuildSuccessPct(Integer pBuildSuccessPct) {
    setAttributeValue(BUILDSUCCESSPCT_INDEX, pBuildSuccessPct);
  }


  public Long getDeployFailedCnt() {
    return (Long)getAttributeValue(DEPLOYFAILEDCNT_INDEX);
  }

  public void setDeployFailedCnt(Long pDeployFailedCnt) {
    setAttributeValue(DEPLOYFAILEDCNT_INDEX, pDeployFailedCnt);
  }


  public Long getDeploySuccessCnt() {
    return (Long)getAttributeValue(DEPLOYSUCCESSCNT_INDEX);
  }

  public void setDeploySuccessCnt(Long pDeploySuccessCnt) {
    setAttributeValue(DEPLOYSUCCESSCNT_INDEX, pDeploySuccessCnt);
  }


  public Integer getDeploySuccessPct() {
    return (Integer)getAttributeValue(DEPLOYSUCCESSPCT_INDEX);
  }

  public void setDeploySuccessPct(Integer pDeploySuccessPct) {
    setAttributeValue(DEPLOYSUCCESSPCT_INDEX, pDeploySuccessPct);
  }


  /**
   * FolderName is the only String attribute in this row; all the others are numeric.
   */
  public String getFolderName() {
    return (String)getAttributeValue(FOLDERNAME_INDEX);
  }

  public void setFolderName(String pFolderName) {
    setAttributeValue(FOLDERNAME_INDEX, pFolderName);
  }


  public Long getProjectCnt() {
    return (Long)getAttributeValue(PROJECTCNT_INDEX);
  }

  public void setProjectCnt(Long pProjectCnt) {
    setAttributeValue(PROJECTCNT_INDEX, pProjectCnt);
  }

 }
