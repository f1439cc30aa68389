/*
 * Plain value object for one discovered database object, holding its name, owner schema and type.
 * Through toPath it supplies the catalog path used to match and create project objects.
 */
package jaltenix.fd.model.integration.partial.db;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class DatabaseObject extends BasePOJO {

	private static final long serialVersionUID = 4514149451699574744L;

	private String mName;
	private String mOwner;
	private DatabaseObjectTypeEnum mType;

	public DatabaseObject() {
	}

	public void setName(String pName) {
		this.mName = pName;
	}

	public String getName() {
		return mName;
	}

	public void setOwner(String pOwner) {
		this.mOwner = pOwner;
	}
	
	public String getOwner() {
		return mOwner;
	}

	public void setType(DatabaseObjectTypeEnum pType) {
		this.mType = pType;
	}

	public DatabaseObjectTypeEnum getType() {
		return mType;
	}

	/**
	 * Builds "/owner/type/name" from the enum constant's name, so owner HR, type PACKAGE_BODY and
	 * name PKG give "/HR/PACKAGE_BODY/PKG". A null part is appended as the text "null".
	 */
	public String toPath() {
	    StringBuffer buffer = new StringBuffer("/");
	    buffer.append(this.getOwner());
	    buffer.append("/");
	    buffer.append(this.getType());
	    buffer.append("/");
	    buffer.append(this.getName());
        return buffer.toString();
	}
}
