/*
 * Lists the qualifier choices used by TestGate. With no @XmlEnumValue annotations, each constant's
 * name is its XML text, and value and fromValue convert between the two.
 */
package jaltenix.fd.model.jaxb.releaseautomation.model;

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
     * valueOf throws IllegalArgumentException for a string that matches no constant, and
     * NullPointerException for null.
     */
    public static TestQualifierEnum fromValue(String v) {
        return valueOf(v);
    }

}
