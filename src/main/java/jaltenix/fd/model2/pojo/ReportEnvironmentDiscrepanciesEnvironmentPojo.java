package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class ReportEnvironmentDiscrepanciesEnvironmentPojo extends BasePOJO {

    /**
     * Fixed serialization id; changing it breaks reading instances serialized with the current
     * value.
     */
    private static final long serialVersionUID = -3587902437913031128L;

    /**
     * Unique identifier for the environment mapped to the object for which the versions are
     * different. Matches the ENVIRONMENT_CODE in t_ENVIRONMENT table.
     */
    private String mEnvironmentCode;

    /**
     * SCM mapped revision label mapped to the release which is released to the environment.
     */
    private String mScmRevision;

    /**
     * SCM mapped project version label of the object mapped to environment.
     */
    private String mProjectVersionName;

    /**
     * Package object Id of object in the package and mapped to the environment.
     */
    private Long mPackageObjectId;

    /**
     * Parent project version id of object in the version mapped to the environment.
     */
    private Long mProjectVersionId;

    /**
     * Package object hash value of object in the package mapped to the environment.
     */
    private String mObjectHash;

    /**
     * Project object Id of object mapped to the environment.
     */
    private Long mProjectObjectId;

    /**
     * No-arg constructor leaves every field null.
     */
    public ReportEnvironmentDiscrepanciesEnvironmentPojo() {
    }
    
    /**
     * Argument order must match the field order exactly; the three Long and three String
     * parameters are easy to swap without a compile error, e.g. passing a project object id as the
     * package object id.
     */
    public ReportEnvironmentDiscrepanciesEnvironmentPojo(
        String pEnvironmentCode, String pScmRevision, String pProjectVersionName,
        Long pPackageObjectId, Long pProjectVersionId, String pObjectHash, 
        Long pProjectObjectId) 
    {
        mEnvironmentCode = pEnvironmentCode;
        mScmRevision = pScmRevision;
        mProjectVersionName = pProjectVersionName;
        mPackageObjectId = pPackageObjectId;
        mProjectVersionId = pProjectVersionId;
        mObjectHash = pObjectHash;
        mProjectObjectId = pProjectObjectId;
    }

    /**
     * Set the unique environment code identifying an environment.
     * @param pEnvironmentCode unique identifier for the environment
     */
    public void setEnvironmentCode(String pEnvironmentCode) {
        mEnvironmentCode = pEnvironmentCode;
    }
    
    /**
     * Get the unique environment code identifying an environment.
     * @return environment code
     */
    public String getEnvironmentCode() {
        // Not marked nullable for GraphQL, unlike the other getters, so it is expected to be set
        // for every entry.
        return mEnvironmentCode;
    }

    /**
     * Set the SCM label for the version that's released to the environment.
     * @param pScmRevision SCM label for the version
     */
    public void setScmRevision(String pScmRevision) {
        mScmRevision = pScmRevision;
    }

    /**
     * Get the SCM label for the version that's released to the environment.
     * @return SCM label for the version
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getScmRevision() {
        return mScmRevision;
    }

    /**
     * Set the project version name for the object mapped to environment.
     * @param pProjectVersionName project version name
     */
    public void setProjectVersionName(String pProjectVersionName) {
        mProjectVersionName = pProjectVersionName;
    }

    /**
     * Get the project version name for the object mapped to environment.
     * @return project version name
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getProjectVersionName() {
        return mProjectVersionName;
    }

    /**
     * Set the package object record Id for the object mapped to environment.
     * @param pFromPackageObjectId package object record Id
     */
    public void setPackageObjectId(Long pFromPackageObjectId) {
        // The parameter is named as a source package object id but is stored as the plain package
        // object id.
        mPackageObjectId = pFromPackageObjectId;
    }

    /**
     * Get the package object record Id for the object mapped to environment.
     * @return package object record Id
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getPackageObjectId() {
        return mPackageObjectId;
    }

    /**
     * Set the project version id for the object mapped to environment.
     * @param pProjectVersionId project version id
     */
    public void setProjectVersionId(Long pProjectVersionId) {
        mProjectVersionId = pProjectVersionId;
    }

    /**
     * Get the project version id for the object mapped to environment.
     * @return project version id
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getProjectVersionId() {
        return mProjectVersionId;
    }

    /**
     * Set the object hash for the object mapped to environment.
     * @param pObjectHash object hash value
     */
    public void setObjectHash(String pObjectHash) {
        mObjectHash = pObjectHash;
    }

    /**
     * Get the object hash for the object mapped to environment.
     * @return object hash value
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getObjectHash() {
        // Hash of the object in the package; comparing these values across environments is what
        // shows a discrepancy when version names alone match.
        return mObjectHash;
    }

    /**
     * Set the project object record Id for the object mapped to environment.
     * @param pProjectObjectId project object record Id
     */
    public void setProjectObjectId(Long pProjectObjectId) {
        mProjectObjectId = pProjectObjectId;
    }

    /**
     * Get the project object record Id for the object mapped to environment.
     * @return project object record Id
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getProjectObjectId() {
        return mProjectObjectId;
    }
    
}
