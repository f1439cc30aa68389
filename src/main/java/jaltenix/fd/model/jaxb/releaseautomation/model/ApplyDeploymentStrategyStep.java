package jaltenix.fd.model.jaxb.releaseautomation.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ApplyDeploymentStrategyStep element declaration.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groups",
    "excludeGroups",
    "precondition",
    "onError",
    "deploymentStrategy",
    "finishDeployment",
    "oldWeight",
    "newWeight",
    "routeRule"
})
@XmlRootElement(name = "ApplyDeploymentStrategyStep")
public class ApplyDeploymentStrategyStep implements Serializable {

    // Groups and ExcludeGroups are both required, even when one of them is meant to be empty.
    @XmlElement(name = "Groups", required = true)
    protected NameListType groups;
    @XmlElement(name = "ExcludeGroups", required = true)
    protected NameListType excludeGroups;
    @XmlElement(name = "Precondition")
    protected PreconditionType precondition;
    @XmlElement(name = "OnError", required = true)
    protected OnErrorType onError;
    @XmlElement(name = "DeploymentStrategy")
    protected String deploymentStrategy;
    // A primitive boolean, so a missing FinishDeployment element reads as false and cannot be told
    // apart from an explicit false.
    @XmlElement(name = "FinishDeployment")
    protected boolean finishDeployment;
    // The weights are kept as raw strings and are not parsed or range-checked here.
    @XmlElement(name = "OldWeight")
    protected String oldWeight;
    @XmlElement(name = "NewWeight")
    protected String newWeight;
    // RouteRule is optional and stays null when absent.
    @XmlElement(name = "RouteRule")
    protected String routeRule;

    /**
     * Gets the value of the groups property.
     * 
     * @return
     *     possible object is
     *     {@link NameListType }
     *     
     */
    public NameListType getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameListType }
     *     
     */
    public void setGroups(NameListType value) {
        this.groups = value;
    }

    /**
     * Gets the value of the excludeGroups property.
     * 
     * @return
     *     possible object is
     *     {@link NameListType }
     *     
     */
    public NameListType getExcludeGroups() {
        return excludeGroups;
    }

    /**
     * Sets the value of the excludeGroups property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameListType }
     *     
     */
    public void setExcludeGroups(NameListType value) {
        this.excludeGroups = value;
    }

    /**
     * Gets the value of the precondition property.
     * 
     * @return
     *     possible object is
     *     {@link PreconditionType }
     *     
     */
    public PreconditionType getPrecondition() {
        return precondition;
    }

    /**
     * Sets the value of the precondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link PreconditionType }
     *     
     */
    public void setPrecondition(PreconditionType value) {
        this.precondition = value;
    }

    /**
     * Gets the value of the onError property.
     * 
     * @return
     *     possible object is
     *     {@link OnErrorType }
     *     
     */
    public OnErrorType getOnError() {
        return onError;
    }

    /**
     * Sets the value of the onError property.
     * 
     * @param value
     *     allowed object is
     *     {@link OnErrorType }
     *     
     */
    public void setOnError(OnErrorType value) {
        this.onError = value;
    }

    /**
     * Gets the value of the deploymentStrategy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeploymentStrategy() {
        return deploymentStrategy;
    }

    /**
     * Sets the value of the deploymentStrategy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
	public void setDeploymentStrategy(String deploymentStrategy) {
		// This setter takes the parameter name deploymentStrategy, not value like the other
		// setters in this package.
		this.deploymentStrategy = deploymentStrategy;
	}

	/**
	 * @return the finishDeployment
	 */
	public boolean isFinishDeployment() {
		// Uses the is prefix because the field is a primitive boolean.
		return finishDeployment;
	}

	/**
	 * @param finishDeployment the finishDeployment to set
	 */
	public void setFinishDeployment(boolean finishDeployment) {
		this.finishDeployment = finishDeployment;
	}

	/**
	 * @return the oldWeight
	 */
	public String getOldWeight() {
		return oldWeight;
	}

	/**
	 * @param oldWeight the oldWeight to set
	 */
	public void setOldWeight(String oldWeight) {
		this.oldWeight = oldWeight;
	}

	/**
	 * @return the newWeight
	 */
	public String getNewWeight() {
		return newWeight;
	}

	/**
	 * @param newWeight the newWeight to set
	 */
	public void setNewWeight(String newWeight) {
		this.newWeight = newWeight;
	}

	/**
	 * @return the routeRule
	 */
	public String getRouteRule() {
		return routeRule;
	}

	/**
	 * @param routeRule the routeRule to set
	 */
	public void setRouteRule(String routeRule) {
		this.routeRule = routeRule;
	}

}
