package jaltenix.fd.model.jaxb.workflow.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Groovy expression, for example the condition of an if or while, or the source of an assign.
 *
 * <pre>
 * &lt;complexType name="ExpressionType"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="Expression" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpressionType", propOrder = {
    "expression"
})
public class ExpressionType
    implements Serializable
{

    @XmlElement(name = "Expression", required = true)
    protected String expression;

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        this.expression = value;
    }
}
