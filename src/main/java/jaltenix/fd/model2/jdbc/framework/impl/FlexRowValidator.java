/*
 * Base for per-row checks; the validators here signal failure by throwing.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;

public abstract class FlexRowValidator<R extends FlexDBRow<?, R>> {

    public abstract void validate(R pRow);

}
