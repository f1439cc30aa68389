package jaltenix.fd.model.jaxb.scmchanges;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of SCM commits
 * 
 * <p>Java class for SCMLogPoints complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SCMLogPoints">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SCMLogPoint" type="SCMLogPoint" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "scmLogPoint" })
@XmlRootElement(name = "SCMLogPoints")
public class SCMLogPoints implements Serializable {

	// Null until first access; the getter replaces null with an empty list.
	@XmlElement(name = "SCMLogPoint", required = true)
	protected List<SCMLogPoint> scmLogPoint;

	/**
	 * Gets the value of the scmLogPoint property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the scmLogPoint property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSCMLogPoint().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SCMLogPoint }
	 * 
	 * 
	 */
	public List<SCMLogPoint> getSCMLogPoint() {
		// Created on demand so callers never see null, even for a document with no SCMLogPoint
		// elements.
		if (scmLogPoint == null) {
			scmLogPoint = new ArrayList<SCMLogPoint>();
		}
		// Live list: the returned reference is the marshalled content.
		return this.scmLogPoint;
	}

}
