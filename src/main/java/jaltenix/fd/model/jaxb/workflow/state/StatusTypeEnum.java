package jaltenix.fd.model.jaxb.workflow.state;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StatusTypeEnum.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;simpleType name="StatusTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Success"/>
 *     &lt;enumeration value="AlreadyDeployed"/>
 *     &lt;enumeration value="Failure"/>
 *     &lt;enumeration value="Aborted"/>
 *     &lt;enumeration value="Running"/>
 *     &lt;enumeration value="Queued"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "StatusTypeEnum")
@XmlEnum
public enum StatusTypeEnum {

    @XmlEnumValue("Success")
    SUCCESS("Success"),
    @XmlEnumValue("AlreadyDeployed")
    ALREADY_DEPLOYED("AlreadyDeployed"),
    @XmlEnumValue("Failure")
    FAILURE("Failure"),
    @XmlEnumValue("Aborted")
    ABORTED("Aborted"),
    @XmlEnumValue("Running")
    RUNNING("Running"),
    @XmlEnumValue("Queued")
    QUEUED("Queued");
    private final String value;

    StatusTypeEnum(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; "success" does not match SUCCESS.
     */
    public static StatusTypeEnum fromValue(final String v) {
        for (StatusTypeEnum c : StatusTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any string with no matching constant, including null, ends here with the input as the
        // message.
        throw new IllegalArgumentException(v);
    }

}
