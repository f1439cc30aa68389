package jaltenix.fd.model.script;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model.utils.EBSConstants;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.Map;

/**
 * Base class for Read and Match script.  Common logic for both scripts go into this class.
 *
 */
public abstract class ProjectObjectScriptBase extends ExecuteScript {
    
    /**
     * Shared by both read and match scripts; subclasses fill the m-fields through the setters
     * before calling the setup methods.
     */
    protected static final FlexDeployConstants FDC = new FlexDeployConstants();
    protected static final EBSConstants EBSC = new EBSConstants();
    
    protected String mParentFolderName;
    protected String mFilePath;
    protected Map<String, Serializable> mProperties;
    protected String mFileAbsolutePath;

    /**
     * Constructor for inheriting classes to cal
     * @param pString
     */
    public ProjectObjectScriptBase(String pString) {
        super(pString);
    }

    /**
     * Constructor for inheriting classes to cal
     * @param pScript
     */
    public ProjectObjectScriptBase(Script pScript) {
        super(pScript);
    }

    /**
     * setup derived file path variables, if file path is non empty
     *   file_path_prefix, file_extension, file_name
     */
    protected void setupFilePathVariables() {
        String fileName = null;
        String filePathPrefix = null;
        String fileExtension = null;

        if (FlexCommonUtils.isNotEmpty(mFilePath)) {
            //Cleanup path separator
            mFilePath = mFilePath.replace("\\", "/");

            //File extension as everything after last "." with handling names that 'start' with '.'
            String remaining = "";
            int indexOfLastDot = mFilePath.lastIndexOf('.');
            if (indexOfLastDot > -1) {
                fileExtension = mFilePath.substring(indexOfLastDot+1);
                // A name that starts with the dot, such as ".gitignore", keeps the whole path as
                // the remainder and has extension "gitignore".
                remaining = indexOfLastDot > 0 ? mFilePath.substring(0, indexOfLastDot) : mFilePath;
            }
            else {
                //If there is no indexOfLastDot, set whole thing to remaining
                fileExtension = "";
                remaining = mFilePath;
            }

            //prefix of slash is everything before last "/"
            //file name is everything after last "/"
            int indexOfLastSlash = remaining.lastIndexOf('/');
            if (indexOfLastSlash > -1) {
                filePathPrefix = remaining.substring(0, indexOfLastSlash);
                fileName = remaining.substring(indexOfLastSlash+1);
            }
            else {
                //If there is no indexOfLastSlash, set whole thing to fileName
                filePathPrefix = "";
                fileName = remaining;
            }
        }

        String firstFolder = "";
        String lastFolder = "";
        try {
            if (FlexCommonUtils.isNotEmpty(filePathPrefix)) {
                String prefixValue = filePathPrefix;
                // A single leading slash is dropped so that "/a/b" yields first folder "a" rather
                // than an empty string.
                if (prefixValue.startsWith("/") && prefixValue.length() >= 2)
                    prefixValue = prefixValue.substring(1);
                String[] parts = prefixValue.split("/");
                if (parts != null && parts.length > 0) {
                    firstFolder = parts[0];
                    lastFolder = parts[parts.length - 1];
                }
            }
        }
        catch(Exception e) {
            firstFolder = "";
            lastFolder = "";
        }

        // Set all the local script input variables
        setInput("FF", firstFolder);
        setInput("LF", lastFolder);
        setInput("FILE_ABSOLUTE_PATH", mFileAbsolutePath);
        setInput("FILE_PATH", mFilePath);
        setInput("FILE_NAME", fileName);
        setInput("FILE_PATH_PREFIX", filePathPrefix);
        setInput("FILE_EXTENSION", fileExtension);

    }

    /**
     * Each property is exposed both as its own script variable and, through PROPERTIES, as the
     * whole map; PROPERTIES is set even when the map is null.
     */
    protected void setupPropertiesVariables() {
        //Set the properties map as a variable for the script
        if (mProperties != null) {
            for (Map.Entry<String, Serializable> entry : mProperties.entrySet()) {
                setInput(entry.getKey(), entry.getValue());
            }
        }
        setInput("PROPERTIES", mProperties);
    }

    public void setFilePath(String pFilePath) {
        mFilePath = pFilePath;
    }

    public void setParentFolderName(String pParentFolderName) {
        mParentFolderName = pParentFolderName;
    }

    public void setProperties(Map<String, Serializable> pProperties) {
        mProperties = pProperties;
    }

    public void setFileAbsolutePath(String pFileAbsolutePath) {
        mFileAbsolutePath = pFileAbsolutePath;
    }
}
