package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.util.List;

/**
 * Page of package rows with the package XML, its version and the object types present.
 */
public class SalesforcePackageWrapperDataObject extends FlexDataObject {

    private static final long serialVersionUID = -2011876338639326568L;

    private List<SFPackageObject> mSFPackageObjects;

    private String mVersion;
    private String mPackageXML;
    /**
     * Primitive count, so it defaults to zero and, unlike the nullable fields here, is never null.
     */
    private int totalCount;
    private List<String> mObjectTypes;

    public void setSFPackageObjects(List<SFPackageObject> pSFPackageObjects) {
        mSFPackageObjects = pSFPackageObjects;
    }

    @GraphQueryFieldMeta(nullable = true)
    public List<SFPackageObject> getSFPackageObjects() {
        return mSFPackageObjects;
    }

    public void setVersion(String pVersion) {
        mVersion = pVersion;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getVersion() {
        return mVersion;
    }

    public void setPackageXML(String pPackageXML) {
        mPackageXML = pPackageXML;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getPackageXML() {
        return mPackageXML;
    }

    /**
     * set the total count of all SFPackage objects
     * @param pTotalCount
     */
    public void setTotalCount(int pTotalCount) {
        totalCount = pTotalCount;
    }

    /**
     * get the total number of SFPackage object to be returned
     * @return
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * set the List of SF Object Types
     * @param pObjectTypes
     */
    public void setObjectTypes(List<String> pObjectTypes) {
        mObjectTypes = pObjectTypes;
    }

    /**
     * list of SF Object Types
     * @return
     */
    @GraphQueryFieldMeta(nullable=true)
    public List<String> getObjectTypes() {
        return mObjectTypes;
    }
}
