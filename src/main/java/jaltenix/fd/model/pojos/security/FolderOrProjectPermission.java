/*
 * Holds eight independent yes/no flags that say what may be done on a folder or project. A new
 * instance grants nothing unless it is built with the admin flag, which switches every flag on.
 * After that, each flag is read and written on its own through its accessor pair, and no check
 * ties one flag to another. For example, execute can be granted without read.
 */
package jaltenix.fd.model.pojos.security;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Folder or Project permission has boolean (default false) for:
 * <ul>
 * <li>read</li>
 * <li>create</li>
 * <li>viewLogs</li>
 * <li>configure</li>
 * <li>configureFiles</li>
 * <li>inactivateMissingFiles</li>
 * <li>configureCommands</li>
 * <li>execute</li>
 * </ul>
 */
public class FolderOrProjectPermission
	extends BasePOJO
{
    private static final long serialVersionUID = 1805877407227932950L;
    /**
     * Java defaults every boolean field to false, which is how the no-argument constructor leaves
     * all eight permissions denied.
     */
    private boolean mReadPermitted;
    private boolean mCreatePermitted;
    private boolean mViewLogsPermitted;
    private boolean mConfigurePermitted;
    private boolean mConfigureFilesPermitted;
    private boolean mInactivateMissingFilesPermitted;
    private boolean mConfigureCommandsPermitted;
    private boolean mExecutePermitted;

    // Empty constructor
    public FolderOrProjectPermission()
    {
	super();
    }

    /**
     * Constructor that will set everything to true if the "isAdmin" flag is passed as "true"
     */
    public FolderOrProjectPermission(boolean isAdmin)
    {
	super();
	// With false, this constructor behaves like the empty one. No path here sets only some flags,
	// so partial grants must go through the setters afterwards.
	if (isAdmin)
	{
	    this.mReadPermitted = true;
	    this.mCreatePermitted = true;
	    this.mViewLogsPermitted = true;
	    this.mConfigurePermitted = true;
	    this.mConfigureFilesPermitted = true;
	    this.mInactivateMissingFilesPermitted = true;
	    this.mConfigureCommandsPermitted = true;
	    this.mExecutePermitted = true;
	}
    }

    /**
     * Each setter and getter pair below touches only its own field. Changing one permission never
     * resets or implies any other.
     */
    public void setReadPermitted(boolean pReadPermitted)
    {
	this.mReadPermitted = pReadPermitted;
    }

    public boolean isReadPermitted()
    {
	return this.mReadPermitted;
    }

    public void setCreatePermitted(boolean pCreatePermitted)
    {
	this.mCreatePermitted = pCreatePermitted;
    }

    public boolean isCreatePermitted()
    {
	return this.mCreatePermitted;
    }

    public void setViewLogsPermitted(boolean pViewLogsPermitted)
    {
	this.mViewLogsPermitted = pViewLogsPermitted;
    }

    public boolean isViewLogsPermitted()
    {
	return this.mViewLogsPermitted;
    }

    public void setConfigurePermitted(boolean pConfigurePermitted)
    {
	this.mConfigurePermitted = pConfigurePermitted;
    }

    public boolean isConfigurePermitted()
    {
	return this.mConfigurePermitted;
    }

    public void setConfigureFilesPermitted(boolean pConfigureFilesPermitted)
    {
	this.mConfigureFilesPermitted = pConfigureFilesPermitted;
    }

    public boolean isConfigureFilesPermitted()
    {
	return this.mConfigureFilesPermitted;
    }

    public void setInactivateMissingFilesPermitted(boolean pInactivateMissingFilesPermitted)
    {
	this.mInactivateMissingFilesPermitted = pInactivateMissingFilesPermitted;
    }

    public boolean isInactivateMissingFilesPermitted()
    {
	return this.mInactivateMissingFilesPermitted;
    }

    public void setExecutePermitted(boolean pExecutePermitted)
    {
	this.mExecutePermitted = pExecutePermitted;
    }

    public boolean isExecutePermitted()
    {
	return this.mExecutePermitted;
    }

    public void setConfigureCommandsPermitted(boolean pConfigureCommandsPermitted)
    {
	this.mConfigureCommandsPermitted = pConfigureCommandsPermitted;
    }

    public boolean isConfigureCommandsPermitted()
    {
	return this.mConfigureCommandsPermitted;
    }
}
