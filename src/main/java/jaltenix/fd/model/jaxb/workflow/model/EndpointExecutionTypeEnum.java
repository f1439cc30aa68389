package jaltenix.fd.model.jaxb.workflow.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EndpointExecutionTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EndpointExecutionTypeEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="All"/&gt;
 *     &lt;enumeration value="Any"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "EndpointExecutionTypeEnum")
@XmlEnum
public enum EndpointExecutionTypeEnum {


    /**
     * The operation is executed on all endpoints.
     * 
     */
    @XmlEnumValue("All")
    ALL("All"),

    /**
     * The operation is executed on only one endpoint.
     * 
     */
    @XmlEnumValue("Any")
    ANY("Any");
    private final String value;

    /**
     * Each constant keeps the exact XML spelling, which is case sensitive.
     */
    EndpointExecutionTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case sensitive, so "all" throws; a null argument also throws
     * IllegalArgumentException, because equals on each stored value returns false.
     */
    public static EndpointExecutionTypeEnum fromValue(String v) {
        for (EndpointExecutionTypeEnum c: EndpointExecutionTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
