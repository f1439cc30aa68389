/*
 * Immutable name and value pair whose two strings are fixed at construction and returned
 * unchanged.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifOutput extends BasePOJO {

    private static final long serialVersionUID = 2673680583940951769L;

    private final String mName;
    private final String mValue;

    public NotifOutput(String pInputName, String pValue) {
        // The constructor's first argument, although named as an input name, is what getName
        // returns.
        this.mName = pInputName;
        this.mValue = pValue;
    }

    @SuggestionMethodMeta(description = "Returns the name of the Output.", params = {})
    public String getName() {
        return this.mName;
    }

    @SuggestionMethodMeta(description = "Returns the value of the Output.", params = {})
    public String getValue() {
        return this.mValue;
    }
}
