/*
 * Turns a repository URL, plus a branch, a sparse-checkout folder and a file path or commit hash,
 * into a browser link on the hosting site. Each of the three getters first gets a GitParsedURL for
 * the repository URL from a static cache shared by all instances. It then uses the matching
 * template from setRepo if one is set, and otherwise a fixed format chosen by the host name found
 * in the repository URL. The setters return this so calls can be chained, and the two file getters
 * read the values of setBranch and setSparseCheckoutFolders, so those are set first. Any exception
 * inside a getter makes it return the bare repository URL, and a URL with no template and no known
 * host yields null.
 */
package jaltenix.fd.model.integration.scm.git;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.git.pojos.GITRepository;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds GIT File Content URL based on the URL pattern of the supported GIT SaaS repositories.
 */
public class GitFileURLBuilder 
{
    private static final String                 CLZ_NAM     = GitFileURLBuilder.class.getName();
    
    /** The Logger **/
    private static final FlexLogger             LOG         = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Cache of parsed repository URLs, keyed by the exact URL string and never emptied. The map is
     * synchronized per call, but the get-then-put in parse() is not one step. Two threads may
     * therefore both build an entry for the same URL, and the later put replaces the earlier one,
     * which holds the same parsed values.
     */
    private static final Map<String,GitParsedURL>  sParsedData =  Collections.synchronizedMap(new HashMap<String,GitParsedURL>());

    private String              mRepoUrl;
    /**
     * Templates copied from the GITRepository in setRepo. They stay null when only setRepoUrl is
     * used, which sends every getter to the host-specific formats.
     */
    private String              mFileContentUrlPattern;
    private String              mFileContentCommitUrlPattern;
    private String              mGitCommitUrlPattern;
    private String              mBranch;
    /**
     * Set only through setSparseCheckoutFolders and null until then.
     */
    private String              mSparseCheckoutFolders;

    /**
     * Default constructor.
     */
    public GitFileURLBuilder()
    {
    }
    
    /**
     * Sets the repository URL.
     * @param pRepoUrl
     * @return
     */
    public GitFileURLBuilder setRepoUrl(String pRepoUrl)
    {
        mRepoUrl = pRepoUrl;
        return this;
    }
    
    /**
     * Sets the repo.
     * @param pRepository
     * @return
     */
    public GitFileURLBuilder setRepo(GITRepository pRepository)
    {
        // Replaces the URL and all three templates at once. A null template from the repository
        // sends the matching getter to the host-specific format.
        mRepoUrl = pRepository.getURL();
        mFileContentUrlPattern      = pRepository.getFileContentURL();
        mFileContentCommitUrlPattern = pRepository.getFileContentCommitURL();
        mGitCommitUrlPattern        = pRepository.getGitCommitURL();
        return this;
    }
    
    /**
     * @param pBranch the branch to set
     */
    public GitFileURLBuilder setBranch(String pBranch)
    {
        mBranch = pBranch;
        return this;
    }
    /**
     * @param pSparseCheckoutFolders the sparseCheckoutFolders to set
     */
    public GitFileURLBuilder setSparseCheckoutFolders(String pSparseCheckoutFolders)
    {
        // Normalizes the value to a folder prefix: null or empty becomes "/", and that leading
        // slash is then stripped to give ""; "src" becomes "src/"; "/src" becomes "src/". The
        // trailing '/' is added before one leading '/' is removed, so "/" alone also ends as "".
        mSparseCheckoutFolders = pSparseCheckoutFolders;
        if (FlexCommonUtils.isEmpty(mSparseCheckoutFolders))
            mSparseCheckoutFolders = "";
        if (mSparseCheckoutFolders.endsWith("/") == false)
            mSparseCheckoutFolders = mSparseCheckoutFolders + "/";
        if (mSparseCheckoutFolders.startsWith("/"))
            mSparseCheckoutFolders = mSparseCheckoutFolders.substring(1);
        return this;
    }
    /*
     *------------------------------------------------------------------------
     * Non Public Methods
     *------------------------------------------------------------------------
     */
    
    private GitParsedURL parse()
    {
        // Looks up the cached parse for the current mRepoUrl and builds and stores one on a miss.
        // Entries are never evicted, so a new URL adds an entry rather than changing an old one.
        GitParsedURL    parsed     = sParsedData.get(mRepoUrl);
        if (parsed == null)
        {
            parsed = new GitParsedURL(mRepoUrl);
            sParsedData.put(mRepoUrl, parsed);
        }
        return parsed;
    }
        
    /**
     * To get the web file url
     * @param pFilePath
     * @return
     */
    public String getFileURL(String pFilePath)
    {
        String fileContentURL = null;
        try 
        {
            // Parsing runs before the template check, so the parsed values are fetched even when a
            // template makes them unused.
            GitParsedURL parsed   = parse();
            String      accountName = parsed.getAccountName();
            String      repoName    = parsed.getRepoName();
            String      azureProject = parsed.getAzureProject();
            String      hostName     = parsed.getRepoHostName();
            String      oracleCloudProject = parsed.getOracleCloudProject();
            
            // Only one leading '/' is removed, so the path joins the folder prefix, which ends in
            // '/', without a doubled slash. A null pFilePath throws here, and the catch then
            // returns mRepoUrl.
            if (pFilePath.startsWith("/"))
                pFilePath = pFilePath.substring(1);
            
            if (FlexCommonUtils.isNotEmpty(mFileContentUrlPattern))
            {
                fileContentURL = mFileContentUrlPattern.replace("{BRANCH}", mBranch).replace("{FILEPATH}", pFilePath).replace("{SPARSE_CHECKOUT_FOLDERS}", mSparseCheckoutFolders);
            }
            else
            if (mRepoUrl.contains("github.com"))
            {
                fileContentURL = String.format("https://github.com/%s/%s/blob/%s/%s",accountName, repoName, mBranch , mSparseCheckoutFolders + pFilePath);
            }
            else if (mRepoUrl.contains("bitbucket.org"))
            {
                fileContentURL = String.format("https://bitbucket.org/%s/%s/src/%s/%s", accountName, repoName, mBranch, mSparseCheckoutFolders + pFilePath);
            }   
            else if( mRepoUrl.contains("dev.azure.com") || mRepoUrl.contains("visualstudio.com") )
            {
                String encodedFilePath =null;
                String encodedBranch = null;
                // Azure takes the path and branch as query values, so both are URL-encoded as
                // UTF-8: branch "feature/x" becomes "feature%2Fx" and a space becomes "+". The
                // link always uses dev.azure.com, visualstudio.com repositories included, with the
                // account that GitParsedURL took from the host name.
                encodedFilePath = URLEncoder.encode(mSparseCheckoutFolders + pFilePath, "UTF-8");
                encodedBranch = URLEncoder.encode(mBranch, "UTF-8");
                fileContentURL = String.format("https://dev.azure.com/%s/%s/_git/%s?path=%s&version=GB%s", accountName, azureProject, repoName, encodedFilePath, encodedBranch);
                
            }
            else if (mRepoUrl.contains("gitlab.com"))
            {
                fileContentURL = String.format("https://gitlab.com/%s/%s/-/blob/%s/%s",accountName, repoName, mBranch , mSparseCheckoutFolders + pFilePath);
            }
            else if (mRepoUrl.contains("oraclecloud.com"))
            {
            	// Oracle cloud links use the full host parsed from the URL, and the branch goes
            	// unencoded into the revision query value.
            	fileContentURL = String.format("https://%s/%s/#projects/%s/scm/%s.git/blob/%s?revision=%s",hostName, accountName, oracleCloudProject, repoName, mSparseCheckoutFolders + pFilePath, mBranch);
            }
        } 
        catch (Exception e) 
        {
            // Any failure, including a null branch or file path, returns the repository URL
            // itself; this getter logs nothing.
            fileContentURL = mRepoUrl;
        }
        return fileContentURL;
    }

    /**
     * To get the commit based web file url
     * @param pFilePath
     * @param pCommitHash
     * @return
     */
    public String getFileCommitURL(String  pFilePath, String pCommitHash)
    {
    	String methodName = "getFileCommitURL";
        String      commitURL = null;
        try 
        {
            GitParsedURL parsed   = parse();
            String      accountName = parsed.getAccountName();
            String      repoName    = parsed.getRepoName();
            String      azureProject = parsed.getAzureProject();
            String      hostName     = parsed.getRepoHostName();
            String      oracleCloudProject = parsed.getOracleCloudProject();
            
            if (pFilePath.startsWith("/"))
                pFilePath = pFilePath.substring(1);

            LOG.logFinest(methodName, "Repository URL = {0}", mRepoUrl);

            if (FlexCommonUtils.isNotEmpty(mFileContentCommitUrlPattern))
            {
                // Same substitution as in getFileURL, plus {COMMIT}, so one template can combine
                // branch, folders and commit.
                commitURL = mFileContentCommitUrlPattern.replace("{BRANCH}", mBranch).replace("{FILEPATH}", pFilePath).replace("{SPARSE_CHECKOUT_FOLDERS}", mSparseCheckoutFolders).replace("{COMMIT}", pCommitHash);
            }
            else
            if (mRepoUrl.contains("github.com"))
            {
                // For GitHub and GitLab the commit hash takes the place of the branch in the blob
                // path, which ties the file link to that commit.
                commitURL = String.format("https://github.com/%s/%s/blob/%s/%s",accountName, repoName, pCommitHash , mSparseCheckoutFolders + pFilePath);
            }
            else if (mRepoUrl.contains("bitbucket.org"))
            {
                String encodedBranch = null;
                // Bitbucket puts the commit in the path and passes the encoded branch as the "at"
                // query value.
                encodedBranch = URLEncoder.encode(mBranch, "UTF-8");
                commitURL = String.format("https://bitbucket.org/%s/%s/src/%s/%s?at=%s", accountName, repoName, pCommitHash, mSparseCheckoutFolders + pFilePath,encodedBranch );

            }
            else if( mRepoUrl.contains("dev.azure.com") || mRepoUrl.contains("visualstudio.com") )
            {
            	String encodedRefPath = null;
            	String encodedFilePath = null;
            	 // "refs/heads/" is prepended already encoded, so branch "main" gives refName
            	 // "refs%2Fheads%2Fmain". Only pFilePath is encoded for the path value, without
            	 // the sparse-checkout prefix the other hosts add.
            	 encodedRefPath = "refs%2Fheads%2F" +  URLEncoder.encode(mBranch, "UTF-8");
            	 encodedFilePath = URLEncoder.encode(pFilePath, "UTF-8");
                commitURL = String.format("https://dev.azure.com/%s/%s/_git/%s/commit/%s?refName=%s&path=%s&_a=contents", accountName, azureProject, repoName, pCommitHash,encodedRefPath ,encodedFilePath);
            }
            else if (mRepoUrl.contains("gitlab.com"))
            {
                commitURL = String.format("https://gitlab.com/%s/%s/-/blob/%s/%s",accountName, repoName, pCommitHash, mSparseCheckoutFolders + pFilePath);
            }
            else if (mRepoUrl.contains("oraclecloud.com"))
            {
            	commitURL = String.format("https://%s/%s/#projects/%s/scm/%s.git/blob/%s?revision=%s",hostName, accountName, oracleCloudProject, repoName, mSparseCheckoutFolders + pFilePath, pCommitHash);
            }
        } 
        catch (Exception e) 
        {
            // On failure the result falls back to the repository URL, and the exception is logged
            // at info level.
            commitURL = mRepoUrl;
            LOG.logInfo(methodName, "Ignoring failure", e);
        }
        return commitURL;
    }
    

    /**
     * To get the web url of a commit
     * @param pCommitHash
     * @return
     */
    public String getCommitURL(String pCommitHash)
    {
    	String methodName = "getCommitURL";
        String      commitURL = null;
        try 
        {
            GitParsedURL parsed   = parse();
            String      accountName = parsed.getAccountName();
            String      repoName    = parsed.getRepoName();
            String      azureProject = parsed.getAzureProject();
            String      hostName     = parsed.getRepoHostName();
            String      oracleCloudProject = parsed.getOracleCloudProject();
            
            LOG.logFinest(methodName, "Repository URL = {0}", mRepoUrl);

            if (FlexCommonUtils.isNotEmpty(mGitCommitUrlPattern))
            {
                // Only {COMMIT} is substituted, so this template needs no branch or folder values.
                commitURL = mGitCommitUrlPattern.replace("{COMMIT}", pCommitHash);
            }
            else if (mRepoUrl.contains("github.com"))
            {
                commitURL = String.format("https://github.com/%s/%s/commit/%s",accountName, repoName, pCommitHash);
            }
            else if (mRepoUrl.contains("bitbucket.org"))
            {
                commitURL = String.format("https://bitbucket.org/%s/%s/commits/%s", accountName, repoName, pCommitHash);
            }
            else if( mRepoUrl.contains("dev.azure.com") || mRepoUrl.contains("visualstudio.com") )
            {
            	commitURL = String.format("https://dev.azure.com/%s/%s/_git/%s/commit/%s", accountName, azureProject, repoName, pCommitHash);
            }
            else if (mRepoUrl.contains("gitlab.com"))
            {
                commitURL = String.format("https://gitlab.com/%s/%s/-/commit/%s",accountName, repoName, pCommitHash);
            }
            else if (mRepoUrl.contains("oraclecloud.com"))
            {
            	// Oracle cloud links use the compare path, with the hash as its only argument.
            	commitURL = String.format("https://%s/%s/#projects/%s/scm/%s.git/compare/%s",hostName, accountName, oracleCloudProject, repoName, pCommitHash);
            }
        } 
        catch (Exception e) 
        {
            commitURL = mRepoUrl;
            LOG.logInfo(methodName, "Ignoring failure", e);
        }
        return commitURL;
    }
}
