/*
 * Lists the qualifiers a test step can apply, and uses each constant's own name as its XML value.
 */
package jaltenix.fd.model.jaxb.workflow.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TestQualifierEnum")
@XmlEnum
public enum TestQualifierEnum {

    NO_QUALIFIER,
    PERCENTAGE_PASSED_GREATER_THAN,
    PERCENTAGE_PASSED_GREATER_THAN_OR_EQUAL,
    PERCENTAGE_FAILED_LESS_THAN,
    PERCENTAGE_FAILED_LESS_THAN_OR_EQUAL,
    NUMBER_PASSED_GREATER_THAN,
    NUMBER_FAILED_LESS_THAN,
    AVG_RESPONSE_TIME_LESS_THAN_OR_EQUAL;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf is exact and case-sensitive: it throws IllegalArgumentException for an unknown
     * name and NullPointerException for null.
     */
    public static TestQualifierEnum fromValue(String v) {
        return valueOf(v);
    }

}
