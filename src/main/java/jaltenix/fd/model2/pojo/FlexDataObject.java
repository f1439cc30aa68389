/*
 * Base class for the data objects: makes them Serializable and exposes a public clone that returns
 * a shallow copy through Object.clone, rethrowing CloneNotSupportedException as
 * FlexDeployFrameworkException.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import java.io.Serializable;

public abstract class FlexDataObject implements Serializable, Cloneable {
	private static final long serialVersionUID = -2457103123556094963L;

	@Override
	@GraphQueryFieldMeta(ignore = true)
	public FlexDataObject clone() {
		try {
			return (FlexDataObject) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new FlexDeployFrameworkException("clone not supported for " + this);
		}
	}

}
