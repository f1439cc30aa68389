/*
 * Carries the inputs for copying a project: the source project id, the new project's name, an
 * optional target folder and four flags choosing what else to copy. The two-argument constructor
 * fills only the source id and name. The empty constructor leaves all ids and the name null, for
 * population through setters. Every boolean getter uses the get prefix, not is.
 */
package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model2.pojo.FlexDataObject;

public class CopyProjectInput extends FlexDataObject
{

  private static final long serialVersionUID = -5309089253890942809L;
  /**
   * All four copy flags start false, so nothing extra is copied unless a caller turns it on.
   */
  private boolean mCopyTags = false;
  private boolean mCopyITSConfig = false;
  private boolean mCopyTestConfig = false;
  private boolean mCopyBranches = false;

  private Long mSourceProjectId;
  /**
   * Neither constructor sets this, so it stays null unless setTargetFolderId is called.
   */
  private Long mTargetFolderId;
  private String mTargetProjectName;

  /**
   * The target name is assigned first, but the order has no effect because the two fields are
   * independent.
   */
  public CopyProjectInput(Long pSourceProjectId, String pTargetProjectName)
  {
    mTargetProjectName = pTargetProjectName;
    mSourceProjectId = pSourceProjectId;
  }

  public CopyProjectInput()
  {
  }

  public void setCopyTags(boolean pCopyTags)
  {
    this.mCopyTags = pCopyTags;
  }

  public boolean getCopyTags()
  {
    return this.mCopyTags;
  }

  public void setCopyITSConfig(boolean pCopyITSConfig)
  {
    this.mCopyITSConfig = pCopyITSConfig;
  }

  public boolean getCopyITSConfig()
  {
    return this.mCopyITSConfig;
  }

  public void setCopyTestConfig(boolean pCopyTestConfig)
  {
    this.mCopyTestConfig = pCopyTestConfig;
  }

  public boolean getCopyTestConfig()
  {
    return this.mCopyTestConfig;
  }

  public void setCopyBranches(boolean pCopyBranches)
  {
    this.mCopyBranches = pCopyBranches;
  }

  public boolean getCopyBranches()
  {
    return this.mCopyBranches;
  }

  public void setSourceProjectId(Long pSourceProjectId)
  {
    this.mSourceProjectId = pSourceProjectId;
  }

  public Long getSourceProjectId()
  {
    return this.mSourceProjectId;
  }

  public void setTargetFolderId(Long pTargetFolderId)
  {
    this.mTargetFolderId = pTargetFolderId;
  }

  public Long getTargetFolderId()
  {
    return this.mTargetFolderId;
  }

  public void setTargetProjectName(String pTargetProjectName)
  {
    this.mTargetProjectName = pTargetProjectName;
  }

  public String getTargetProjectName()
  {
    return this.mTargetProjectName;
  }

}
