/*
 * Converts a row of per-folder application statistics, holding build and deploy success and
 * failure counts, their percentages and a project count, to and from its data object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ApplicationStatsGenDBRow;
import jaltenix.fd.model2.pojo.ApplicationStatsDataObject;

public class ApplicationStatsDBRow extends ApplicationStatsGenDBRow {
  private static final long serialVersionUID = 544427922686897034L;

  /**
   * Create and populate data object from Database row object.
   * 
   * @return DataObject
   */
  @Override
  public ApplicationStatsDataObject toDataObject() {
    ApplicationStatsDataObject dobj = new ApplicationStatsDataObject();
    dobj.setFolderId(getFolderId());
    dobj.setBuildFailedCnt(getBuildFailedCnt());
    dobj.setBuildSuccessCnt(getBuildSuccessCnt());
    dobj.setBuildSuccessPct(getBuildSuccessPct());
    dobj.setDeployFailedCnt(getDeployFailedCnt());
    dobj.setDeploySuccessCnt(getDeploySuccessCnt());
    dobj.setDeploySuccessPct(getDeploySuccessPct());
    dobj.setFolderName(getFolderName());
    dobj.setProjectCnt(getProjectCnt());
    return dobj;
  }
  
  
  
  /**
   * Populate database row object from data object using field mapping
   * Does not handle primary key mapping.
   * 
   * @param dobj
   */
  @Override
  public void fromDataObject(ApplicationStatsDataObject dobj) {
    // Percentages are copied as given rather than recomputed from the counts, so a caller that
    // changes the counts must also supply the matching percentages.
    setBuildFailedCnt(dobj.getBuildFailedCnt());
    setBuildSuccessCnt(dobj.getBuildSuccessCnt());
    setBuildSuccessPct(dobj.getBuildSuccessPct());
    setDeployFailedCnt(dobj.getDeployFailedCnt());
    setDeploySuccessCnt(dobj.getDeploySuccessCnt());
    setDeploySuccessPct(dobj.getDeploySuccessPct());
    setFolderName(dobj.getFolderName());
    setProjectCnt(dobj.getProjectCnt());
  }

}
