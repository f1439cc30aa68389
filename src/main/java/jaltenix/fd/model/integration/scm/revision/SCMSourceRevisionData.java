/*
 * Holds one SCM source's revision state (revision, secondary revision, commit date and repository
 * URL) together with its change log points, and turns that state into flat key/value maps for
 * persistence. Values arrive either through setters or through putAdditionalInfo, which sends
 * three reserved keys to typed fields and keeps every other key in a map. Revision keys are built
 * from the parent's SCM type and this source's sequence number, so the object must be attached
 * through ProjectSCMRevisionData.addSCMSourceRevisionData, with a type set, before any of those
 * values are persisted. Log points are converted to JAXB objects and serialized to XML under a
 * separate changes key.
 */
package jaltenix.fd.model.integration.scm.revision;

import jaltenix.fd.model.jaxb.scmchanges.SCMChangeActionTypeEnum;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogChange;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogChanges;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogPoint;
import jaltenix.fd.model.jaxb.scmchanges.SCMLogPoints;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Represents a version associated with an SCM source. Additional information 
 * is contained in mAdditionalInfo.
 */
public class SCMSourceRevisionData extends BasePOJO {

	private static final long serialVersionUID = -8296883493987110528L;
	private static final String CLZ_NAM = SCMSourceRevisionData.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static final String REVISION_SUFFIX = "REVISION";
	public static final String SECONDARYREVISION_SUFFIX = "SECONDARYREVISION";
	public static final String COMMITDATE_SUFFIX = "COMMITDATE";
	public static final String DEFAULT_REVISION = "0";
	/**
	 * Used both to parse incoming commit dates and to format them for persistence, so stored
	 * values round-trip in the JVM default time zone.
	 */
	public static final String DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

	private ProjectSCMRevisionData mParent;
	private Integer mSourceSequenceNumber;

	private String mRevision = null;
	private String mSecondaryRevision = null;
	private Date mCommitDate = null;
	private String mRepositoryUrl;
	private Long mInstanceId;

	/**
	 * Holds only keys other than the three reserved suffixes, which putAdditionalInfo diverts into
	 * typed fields.
	 */
	protected Map<String, String> mAdditionalInfo = new HashMap<String, String>();

	private List<LogPoint> mLogPoints = null;
	/**
	 * Only changed through setChangeDetected; the class itself never derives it.
	 */
	private boolean mChangeDetected = false;

	public void setRepositoryUrl(String pRepositoryUrl) {
		mRepositoryUrl = pRepositoryUrl;
	}

	public String getRepositoryUrl() {

		// Without a repository URL, look it up from the instance id
		if (FlexCommonUtils.isEmpty(mRepositoryUrl) && mInstanceId != null) {
			mRepositoryUrl = IntegrationInstanceURLCache.singleton().getURL(mInstanceId);
		}

		return mRepositoryUrl;
	}

	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	public Long getInstanceId() {
		return mInstanceId;
	}

	public String getSourceLocationIdentifier() {
		return getRepositoryUrl();
	}

	/**
	 * Returns the SCM instance code that is taken from the additional info
	 * keys.
	 */
	public String getSCMInstanceCode() {
		return mAdditionalInfo.get("INSTANCE");
	}

	public Map<String, String> getAdditionalInfo() {
		return mAdditionalInfo;
	}

	/**
	 * Saves the current version, date, and any additional information.
	 */
	public void putAdditionalInfo(String pKey, String pValue) {

		String methodName = "putAdditionalInfo";
		// Null or empty values are dropped entirely, so they never overwrite an earlier value or
		// create a map entry. When the value is non-empty, pKey is dereferenced and must not be
		// null.
		if (FlexCommonUtils.isNotEmpty(pValue)) {

			// Check for exactly the value of REVISION_SUFFIX
			if (pKey.equals(REVISION_SUFFIX)) {
				LOG.logFine(methodName, "Reading revision {0}", new Object[] { pValue });
				mRevision = pValue;
			} else if (pKey.equals(SECONDARYREVISION_SUFFIX)) {
				LOG.logFine(methodName, "Reading secondary revision {0}", new Object[] { pValue });
				mSecondaryRevision = pValue;
			} else if (pKey.equals(COMMITDATE_SUFFIX)) {
				LOG.logFine(methodName, "Reading commit date {0}", new Object[] { pValue });
				mCommitDate = toJavaUtilCommitDate(pValue);
			} else {
				LOG.logFine(methodName, "Reading key {0} with value {1}", new Object[] { pKey, pValue });
				mAdditionalInfo.put(pKey, pValue);
			}
		}
	}

	protected Date toJavaUtilCommitDate(String pString) {
		return FlexDateTimeUtils.stringToDate(pString, DATE_FORMAT, TimeZone.getDefault());
	}

	protected String toStringCommitDate(Date pDate) {
		return FlexDateTimeUtils.dateToString(pDate, DATE_FORMAT, TimeZone.getDefault());
	}

	private String getSCMBasedFullKeyName(String pKeySuffix) {

		// Needs mParent and its SCM type to be set. For a type whose toString is T, sequence 2 and
		// suffix REVISION, the result is FDBLD_T_SOURCE2_REVISION.
		String scmType = mParent.getSCMType().toString();
		return "FDBLD_" + scmType + "_SOURCE" + mSourceSequenceNumber + "_" + pKeySuffix.toString();
	}

	/**
	 * Returns a map of persistence keys to values, including the change log XML.
	 */
	public Map<String, String> getRevisionDataAndChangeLogsXMLForPersistence() {

		Map<String, String> revisionData = this.getRevisionDataForPersistence();
		String xml = toSCMLogPointsXML();

		if (FlexCommonUtils.isNotEmpty(xml)) {

			// Write to a key formed by the source sequence number (not the
			// user-friendly source logical name)
			String changesKey = "FDBLD_SCM_SOURCE" + mSourceSequenceNumber.toString() + "_CHANGES";
			revisionData.put(changesKey, xml);
		}

		return revisionData;
	}

	/**
	 * Returns a map of persistence keys to revision values.
	 */
	public Map<String, String> getRevisionDataForPersistence() {

		String methodName = "getRevisionDataForPersistence";

		// Only non-empty values are added, so a source with no revision data yields an empty map,
		// and the parent is never consulted.
		Map<String, String> revisionData = new HashMap<String, String>();

		if (FlexCommonUtils.isNotEmpty(mRevision)) {
			String revisionKey = this.getSCMBasedFullKeyName(REVISION_SUFFIX);
			LOG.logFine(methodName, "Returning revision {0}", new Object[] { mRevision });
			revisionData.put(revisionKey, mRevision);
		}

		if (FlexCommonUtils.isNotEmpty(mSecondaryRevision)) {
			String secondaryRevisionKey = this.getSCMBasedFullKeyName(SECONDARYREVISION_SUFFIX);
			LOG.logFine(methodName, "Returning secondaryrevision {0}", new Object[] { mSecondaryRevision });
			revisionData.put(secondaryRevisionKey, mSecondaryRevision);
		}

		if (mCommitDate != null) {
			String commitDateKey = this.getSCMBasedFullKeyName(COMMITDATE_SUFFIX);

			String commitDateString = toStringCommitDate(mCommitDate);
			revisionData.put(commitDateKey, commitDateString);

			LOG.logFine(methodName, "Returning commit date {0}", new Object[] { commitDateString });
		}

		return revisionData;
	}

	/**
	 * Returns the XML representation of the log points, or null when there
	 * are none.
	 */
	protected String toSCMLogPointsXML() {

		String scmChangesXML = null;

		SCMLogPoints scmLogPoints = getSCMLogPoints();

		if (scmLogPoints != null) {
			scmChangesXML = JAXBUtils.toSCMLogPointsXML(scmLogPoints);
		}

		return scmChangesXML;
	}

	/*
	 * Returns a JAXB instance of the SCM log points, or null when there are
	 * none.
	 */
	protected SCMLogPoints getSCMLogPoints() {

		SCMLogPoints scmLogPoints = null;
		List<LogPoint> logPointList = mLogPoints;

		// Returns null for both a null and an empty list, which tells toSCMLogPointsXML to write
		// no changes key.
		if (logPointList != null && logPointList.size() != 0) {

			DatatypeFactory datatypeFactory = null;
			try {
				// A failure to create the factory is wrapped in an unchecked FlexRuntimeException.
				datatypeFactory = DatatypeFactory.newInstance();
			} catch (Exception ex) {
				throw new FlexRuntimeException("FDML-00147", ex);
			}

			scmLogPoints = new SCMLogPoints();
			List<SCMLogPoint> scmLogPointList = scmLogPoints.getSCMLogPoint();

			for (int i = 0; i < logPointList.size(); i++) {

				LogPoint logPoint = logPointList.get(i);
				SCMLogPoint scmLogPointJaxb = new SCMLogPoint();

				try {
					// The Date is converted through a GregorianCalendar in the default zone. A
					// null commit date makes setTime throw, and that exception is rethrown
					// wrapped.
					GregorianCalendar commitDateGregorian = new GregorianCalendar();
					commitDateGregorian.setTime(logPoint.getCommitDate());
					XMLGregorianCalendar commitDateXMLGregorian = datatypeFactory.newXMLGregorianCalendar(commitDateGregorian);
					scmLogPointJaxb.setCommitDate(commitDateXMLGregorian);
				} catch (Exception ex) {
					throw new FlexRuntimeException("FDML-00147", ex);
				}

				scmLogPointJaxb.setCommitter(logPoint.getCommitter());
				scmLogPointJaxb.setCommitterEmail(logPoint.getCommitterEmail());
				scmLogPointJaxb.setRevision(logPoint.getRevision());

				scmLogPointJaxb.setMessage(logPoint.getMessage());

				List<LogChange> logChanges = logPoint.getLogChanges();
				// An empty changes element is attached even when the log point has no changes, so
				// every serialized point carries one.
				SCMLogChanges scmLogChangesJaxb = new SCMLogChanges();
				scmLogPointJaxb.setSCMLogChanges(scmLogChangesJaxb);

				if (logChanges != null) {

					for (int j = 0; j < logChanges.size(); j++) {

						LogChange logChange = logChanges.get(j);

						// The action type is mapped by its string form, so its toString must match
						// a value that SCMChangeActionTypeEnum.fromValue accepts.
						String actionType = logChange.getActionType().toString();
						SCMChangeActionTypeEnum scmChangeActionTypeEnum = SCMChangeActionTypeEnum.fromValue(actionType);

						SCMLogChange scmLogChangeJaxb = new SCMLogChange();
						scmLogChangeJaxb.setChangeFile(logChange.getChangeFile());
						scmLogChangeJaxb.setSCMChangeActionType(scmChangeActionTypeEnum);

						scmLogChangesJaxb.getSCMLogChange().add(scmLogChangeJaxb);
					}
				}

				scmLogPointList.add(scmLogPointJaxb);
			}
		}

		return scmLogPoints;
	}

	/**
	 * Package-private and called from ProjectSCMRevisionData.addSCMSourceRevisionData, which keeps
	 * the link in both directions.
	 */
	void setParent(ProjectSCMRevisionData pParent) {
		mParent = pParent;
	}

	public void setSourceSequenceNumber(Integer pSourceSequenceNumber) {
		mSourceSequenceNumber = pSourceSequenceNumber;
	}

	public Integer getSourceSequenceNumber() {
		return mSourceSequenceNumber;
	}

	/**
	 * Compares only revision, commit date and secondary revision. Sequence number, log points and
	 * additional info are ignored, and otherObject must not be null.
	 */
	public boolean equalsCommitValues(SCMSourceRevisionData otherObject) {
		return (FlexCommonUtils.areEqual(mRevision, otherObject.getRevision()) && FlexCommonUtils.areEqual(mCommitDate, otherObject.getCommitDate()) && FlexCommonUtils.areEqual(mSecondaryRevision, otherObject.getSecondaryRevision()));
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		SCMSourceRevisionData clone = (SCMSourceRevisionData) super.clone();
		// Gives the clone its own Date, so changing one copy's commit date in place does not
		// affect the other.
		if (this.getCommitDate() != null) {
			clone.setCommitDate((Date) this.getCommitDate().clone());
		}

		return clone;
	}

	public List<String> getCommitters() {
		// Keeps one entry per log point whose committer is non-empty, in log point order and with
		// duplicates kept. It returns an empty list when there are no log points.
		List<String> committers = new ArrayList<String>();
		if (this.getLogPoints() != null) {
			for (LogPoint logPoint : this.getLogPoints()) {
				String committer = logPoint.getCommitter();
				if (FlexCommonUtils.isNotEmpty(committer)) {
					committers.add(committer);
				}
			}
		}
		return committers;
	}

	public List<String> getCommitterEmails() {
		List<String> commiterEmails = new ArrayList<String>();
		if (this.getLogPoints() != null) {
			for (LogPoint logPoint : this.getLogPoints()) {
				String email = logPoint.getCommitterEmail();
				if (FlexCommonUtils.isNotEmpty(email)) {
					commiterEmails.add(email);
				}
			}
		}
		return commiterEmails;
	}

	public void setChangeDetected(boolean pChangeDetected) {
		mChangeDetected = pChangeDetected;
	}

	public boolean isChangeDetected() {
		return mChangeDetected;
	}
	
	public void setRevision(String pRevision) {
		mRevision = pRevision;
	}

	public String getRevision() {
		return mRevision;
	}

	/**
	 * Returns the revision unchanged; as a public overridable method it is the hook used by
	 * getRevisionsString and getAbbreviatedRevision.
	 */
	public String abbreviatedRevision(String pRevision) {
		return pRevision;
	}

	public String getAbbreviatedRevision() {
		return abbreviatedRevision(mRevision);
	}
	
	public void setCommitDate(Date pCommitDate) {
		mCommitDate = pCommitDate;
	}

	public Date getCommitDate() {
		return mCommitDate;
	}

	public void addLogPoint(LogPoint pLogPoint) {
		// Creates the list on the first add, so log points can be added without first calling
		// setLogPoints.
		if (getLogPoints() == null) {
			setLogPoints(new ArrayList<LogPoint>());
		}
		getLogPoints().add(pLogPoint);
	}

	public void setLogPoints(List<LogPoint> pLogPoints) {
		// Stores the given list reference itself, so later addLogPoint calls add to the caller's
		// list.
		mLogPoints = pLogPoints;
	}

	public List<LogPoint> getLogPoints() {
		return mLogPoints;
	}

	public int getLogPointsSize() {

		List<LogPoint> logPoints = this.getLogPoints();

		if (logPoints != null) {
			return logPoints.size();
		}

		// A null list counts as zero points.
		return 0;
	}

	public void setSecondaryRevision(String pSecondaryRevision) {
		mSecondaryRevision = pSecondaryRevision;
	}

	public String getSecondaryRevision() {
		return mSecondaryRevision;
	}

	public String toString() {

		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
		sb.append("(");
		
		sb.append("Sequence: " + this.getSourceSequenceNumber());
		sb.append(", Revision: " + this.getRevision());
		sb.append(", SecondaryRevision: " + this.getSecondaryRevision());
		sb.append(", CommitDate: " + this.getCommitDate());
		sb.append(", ChangeDetected: " + this.isChangeDetected());
		// Reports only the number of log points, not their contents.
		sb.append(", LogPoints: " + (mLogPoints == null ? 0 : mLogPoints.size()));

		sb.append(")");
		
		return sb.toString();
	}
}
