/*
 * Splits a repository URL once, at construction, into account and repository name, and for some
 * hosts also project and host name. parse() picks a rule by the first known host name found in the
 * URL. The rule either counts '/' positions in the raw string or reads java.net.URL path segments.
 * Any exception there hands the URL to parseUsingURIish, which uses JGit's URIish and fills only
 * account and repository name. Fields the chosen rule does not set stay null, a URL matching no
 * host leaves every parsed field null, and nothing changes after construction, which lets
 * GitFileURLBuilder cache instances per URL.
 */
package jaltenix.fd.model.integration.scm.git;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.net.URISyntaxException;
import java.net.URL;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jgit.transport.URIish;

/**
 * The repo url parser.
 *
 */
public class GitParsedURL 
{
    private static final String     CLZ_NAM = GitParsedURL.class.getName();
    
    private static final FlexLogger     LOG         = FlexLogger.getLogger(CLZ_NAM);

    /*
     *------------------------------------------------------------------------
     * Data Members
     *------------------------------------------------------------------------
     */
    private String  mRepoUrl;
    private String  mRepoHostName;
    private String  mAccountName;
    private String  mRepoName;
    private String  mAzureProject;
    private String  mOracleCloudProject;
    
    /*
     *------------------------------------------------------------------------
     * Constructors
     *------------------------------------------------------------------------
     */
    
    public GitParsedURL(String pRepoUrl) 
    {
        mRepoUrl = pRepoUrl;
        
        // Parsing runs in the constructor, so a URL that URIish also rejects fails here, through
        // the exception from parseUsingURIish, rather than at a getter.
        parse();
    }

    /*
     *------------------------------------------------------------------------
     * Public APIs
     *------------------------------------------------------------------------
     */
    

    /**
     * @return the repoUrl
     */
    public String getRepoUrl() 
    {
        return mRepoUrl;
    }

    /**
     * Only set for visualstudio.com and oraclecloud.com URLs
     * @return the repoHostName
     */
    public String getRepoHostName() {
        return mRepoHostName;
    }

    /**
     * @return the accountName
     */
    public String getAccountName() 
    {
        return mAccountName;
    }

    /**
     * @return the repoName
     */
    public String getRepoName() 
    {
        return mRepoName;
    }

    /**
     * @return the azureProject
     */
    public String getAzureProject() 
    {
        return mAzureProject;
    }

    /**
     * 
     * @return the oracleCloudProject
     */
	public String getOracleCloudProject() {
		return mOracleCloudProject;
	}
	
    /*
     *------------------------------------------------------------------------
     * Non Public APIs
     *------------------------------------------------------------------------
     */
    
    /**
     * Extracts the host, account, project and repository names from the repository URL.
     */
    private void parse()
    {
        String  methodName = "parse";
        LOG.logFinest(methodName, "Repository URL = {0}", mRepoUrl);
        try
        {
            if (mRepoUrl.contains("github.com"))
            {
                mAccountName = mRepoUrl.substring(mRepoUrl.indexOf("github.com")+"github.com/".length(),StringUtils.ordinalIndexOf(mRepoUrl, "/", 4));
                LOG.logFinest(methodName, "account name {0}", mAccountName);
                // The repository name is the text after the last '/' with every ".git" removed, so
                // "app.git" gives "app".
                mRepoName = mRepoUrl.substring(mRepoUrl.lastIndexOf("/")+1).replace(".git", "");
                LOG.logFinest(methodName, "repo name {0}", mRepoName);
            }
            else if (mRepoUrl.contains("bitbucket.org"))
            {
                mAccountName = mRepoUrl.substring(mRepoUrl.indexOf("bitbucket.org")+"bitbucket.org/".length(), StringUtils.ordinalIndexOf(mRepoUrl, "/", 4));
                LOG.logFinest(methodName, "account name {0}", mAccountName);
                mRepoName = mRepoUrl.substring(mRepoUrl.lastIndexOf("/")+1).replace(".git", "");
                LOG.logFinest(methodName, "repo name {0}", mRepoName);
            }
            else if( mRepoUrl.contains("dev.azure.com") )
            {
                mAccountName = mRepoUrl.substring(mRepoUrl.indexOf("dev.azure.com")+"dev.azure.com/".length(),StringUtils.ordinalIndexOf(mRepoUrl, "/", 4));
                LOG.logFinest(methodName, "account name {0}", mAccountName);
                mAzureProject = mRepoUrl.substring(StringUtils.ordinalIndexOf(mRepoUrl, "/", 4)+1,StringUtils.ordinalIndexOf(mRepoUrl, "/", 5));
                LOG.logFinest(methodName, "Azure Project name {0}", mAzureProject);
                mRepoName = mRepoUrl.substring(mRepoUrl.lastIndexOf("/")+1).replace(".git", "");
                LOG.logFinest(methodName, "repo name {0}", mRepoName);
            }
            else if (mRepoUrl.contains("gitlab.com"))
            {
                mAccountName = mRepoUrl.substring(mRepoUrl.indexOf("gitlab.com")+"gitlab.com/".length(), StringUtils.ordinalIndexOf(mRepoUrl, "/", 4));
                LOG.logFinest(methodName, "account name {0}", mAccountName);
                mRepoName = mRepoUrl.substring(mRepoUrl.lastIndexOf("/")+1).replace(".git", "");
                LOG.logFinest(methodName, "repo name {0}", mRepoName);
            }
            else if( mRepoUrl.contains("visualstudio.com") )
            {
                URL repoUrlObj = new URL(mRepoUrl);
                mRepoHostName = repoUrlObj.getHost();
                LOG.logFiner(methodName, "repo host name {0}", mRepoHostName);
                mAccountName = mRepoHostName.replace(".visualstudio.com", "");
                LOG.logFinest(methodName, "account name {0}", mAccountName);
                String [] path = repoUrlObj.getPath().split("[/]");
                if (FlexCommonUtils.isEmpty(mAccountName))
                {
                    // When the host yields no account, the first path segment serves as both
                    // account and project.
                    mAccountName = path[1];
                    LOG.logFinest(methodName, "account name missing in repo hostname, driven from path {0}", mAccountName);
                }
                mAzureProject = path[1];
                mRepoName = mRepoUrl.substring(mRepoUrl.lastIndexOf("/")+1).replace(".git", "");
                LOG.logFinest(methodName, "repo name {0}", mRepoName);
            }
            else if (mRepoUrl.contains("oraclecloud.com"))
            {
                URL repoUrlObj = new URL(mRepoUrl);
                mRepoHostName = repoUrlObj.getHost();
                LOG.logFiner(methodName, "repo host name {0}", mRepoHostName);
                String [] path = repoUrlObj.getPath().split("[/]");
                mAccountName = path[1];
                LOG.logFiner(methodName, "account name {0}", mAccountName);
                String prjname= path [3];
                // The project is the text between the first and second '_' of the third path
                // segment, so "a_proj_b" gives "proj". With fewer than two '_' the end index is
                // -1, substring throws, and the URIish fallback runs.
                mOracleCloudProject = path[3].substring(StringUtils.ordinalIndexOf(prjname,"_",1)+1, StringUtils.ordinalIndexOf(prjname, "_", 2));
                LOG.logFiner(methodName, "oracle project name {0}", mOracleCloudProject);
                // Here the repo name comes from URL.getPath, so a query string in the URL is not
                // part of it.
                mRepoName = path [path.length-1].replace(".git", "");
                LOG.logFiner(methodName, "repo name {0}", mRepoName);
            }
        }
        catch(Exception e)
        {
        	// Reached on any exception from the host rules, such as a null URL or too few path
        	// segments.
        	parseUsingURIish();

        }
    }

	private void parseUsingURIish() {
      	  try {
				URIish u = new URIish(mRepoUrl);
				String []parts =u.getPath().split("/");
				mAccountName= parts[0];
				mRepoName=parts[parts.length-1].replace(".git", "");
			} catch (URISyntaxException e) {
				throw new FlexDeployFrameworkException(e);
			}
		
	}
}
