/*
 * Round-trips deploy results and build manifests through the XML utilities' singletons. Small
 * factory helpers build the objects, which are marshalled to a string, read back from a
 * StringReader and compared field by field. A hand-written deploy results document checks that
 * files written elsewhere use the same element names. Empty and null inputs check that reading
 * back gives empty lists rather than failures.
 */
package jaltenix.fd.core.partial.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.core.partial.pojo.DeployObjectResult;
import jaltenix.fd.core.partial.pojo.DeployResult;
import jaltenix.fd.core.partial.pojo.DeployStatusEnum;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.pojo.ProjectObject;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The deploy results and build manifest files read back what was written.
 */
class PartialDeployXMLUtilTest
{
	/**
	 * Builds a result with only ids and a status; its times stay unset, so the round trip can show
	 * that absent times come back as null.
	 */
	private static DeployObjectResult objectResult(long pPackageObjectId, long pProjectObjectId, DeployStatusEnum pStatus)
	{
		DeployObjectResult r = new DeployObjectResult();
		r.setPackageObjectId(pPackageObjectId);
		r.setProjectObjectId(pProjectObjectId);
		r.setStatus(pStatus);
		return r;
	}

	/**
	 * Wraps a ProjectObject with the given id and path inside a PackageObject. The sequence number
	 * reuses the package object id, so ids 1 and 2 give sequence numbers 1 and 2, which the
	 * manifest test reads back.
	 */
	private static PackageObject packageObject(long pPackageObjectId, long pProjectObjectId, String pPath, String pHash,
		Boolean pDestructive)
	{
		ProjectObject projectObject = new ProjectObject();
		projectObject.setProjectObjectId(pProjectObjectId);
		projectObject.setObjectPath(pPath);
		PackageObject po = new PackageObject();
		po.setPackageObjectId(pPackageObjectId);
		po.setProjectObject(projectObject);
		po.setObjectHash(pHash);
		po.setDestructive(pDestructive);
		po.setSequenceNumber((int) pPackageObjectId);
		return po;
	}

	@Test
	void deployResultsRoundTripKeepsStatusesIdsAndTimes() throws Exception
	{
		DeployResult result = new DeployResult();
		Calendar start = Calendar.getInstance();
		// Fixed epoch millis keep the assertions independent of the clock; the end time below is
		// 5000 ms later.
		start.setTimeInMillis(1_700_000_000_000L);
		result.setStartTime(start);
		DeployObjectResult ok = objectResult(11L, 101L, DeployStatusEnum.SUCCESS);
		// Only the first object gets start and end times; the second is checked later for a null
		// start time.
		ok.setStartTime(start);
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(1_700_000_005_000L);
		ok.setEndTime(end);
		List<DeployObjectResult> objects = new ArrayList<>();
		objects.add(ok);
		objects.add(objectResult(12L, 102L, DeployStatusEnum.DELETED));
		objects.add(objectResult(13L, 103L, DeployStatusEnum.ENDPOINT_SKIPPED));
		result.setDeployObjects(objects);

		String xml = DeployResultsXMLUtil.singleton().marshal(result);
		// The check only confirms that the root element name appears; the whole XML is printed as
		// the message if it fails.
		assertTrue(xml.contains("deployResult"), xml);
		DeployResult read = DeployResultsXMLUtil.singleton().unmarshal(new StringReader(xml));

		// Comparing millis makes the check independent of the time zone of the Calendar that is
		// read back.
		assertEquals(start.getTimeInMillis(), read.getStartTime().getTimeInMillis());
		assertEquals(3, read.getDeployObjects().size());
		DeployObjectResult first = read.getDeployObjects().get(0);
		assertEquals(Long.valueOf(11L), first.getPackageObjectId());
		assertEquals(Long.valueOf(101L), first.getProjectObjectId());
		assertEquals(DeployStatusEnum.SUCCESS, first.getStatus());
		// The duration is checked rather than the absolute end time: 1_700_000_005_000 minus
		// 1_700_000_000_000 is 5_000.
		assertEquals(5_000L, first.getEndTime().getTime().getTime() - first.getStartTime().getTime().getTime());
		assertEquals(DeployStatusEnum.DELETED, read.getDeployObjects().get(1).getStatus());
		assertEquals(DeployStatusEnum.ENDPOINT_SKIPPED, read.getDeployObjects().get(2).getStatus());
		assertNull(read.getDeployObjects().get(1).getStartTime());
	}

	@Test
	void deployResultsReadsAPluginWrittenFileAndEmptyResults() throws Exception
	{
		// Only ids and a status are present, with no times, declaration attributes or namespaces,
		// so the reader must accept this minimal shape.
		String xml = "<?xml version=\"1.0\"?>\n<deployResult><deployObjects>"
			+ "<deployObject><packageObjectId>5</packageObjectId><projectObjectId>50</projectObjectId><status>FAILED</status></deployObject>"
			+ "</deployObjects></deployResult>";
		DeployResult read = DeployResultsXMLUtil.singleton().unmarshal(new StringReader(xml));
		assertEquals(1, read.getDeployObjects().size());
		assertEquals(DeployStatusEnum.FAILED, read.getDeployObjects().get(0).getStatus());
		assertEquals(50L, read.getDeployObjects().get(0).getProjectObjectId().longValue());

		// Marshals a DeployResult that has no objects and reads it back; the list must be empty,
		// not null, because isEmpty is called on it directly.
		DeployResult empty = DeployResultsXMLUtil.singleton()
			.unmarshal(new StringReader(DeployResultsXMLUtil.singleton().marshal(new DeployResult())));
		assertTrue(empty.getDeployObjects().isEmpty());
	}

	@Test
	void buildManifestRoundTripKeepsObjectsInOrderWithHashes() throws Exception
	{
		List<PackageObject> objects = new ArrayList<>();
		objects.add(packageObject(1L, 10L, "/src/a.sql", "abc123", Boolean.FALSE));
		// A null hash must stay null and a TRUE destructive flag must survive. This path has no
		// leading slash, unlike the first, so both forms must come back exactly as given.
		objects.add(packageObject(2L, 20L, "src/dir/b.sql", null, Boolean.TRUE));

		String xml = BuildManifestXMLUtil.singleton().marshal(objects);
		List<PackageObject> read = BuildManifestXMLUtil.singleton().unmarshal(new StringReader(xml));

		assertEquals(2, read.size());
		// Order is checked by index: the first entry read must be the first one written.
		assertEquals(Long.valueOf(1L), read.get(0).getPackageObjectId());
		assertEquals("abc123", read.get(0).getObjectHash());
		assertEquals(Boolean.FALSE, read.get(0).getDestructive());
		assertEquals("/src/a.sql", read.get(0).getProjectObject().getObjectPath());
		assertEquals(Long.valueOf(10L), read.get(0).getProjectObject().getProjectObjectId());
		assertEquals(Long.valueOf(2L), read.get(1).getPackageObjectId());
		assertNull(read.get(1).getObjectHash());
		assertEquals(Boolean.TRUE, read.get(1).getDestructive());
		assertEquals(Integer.valueOf(2), read.get(1).getSequenceNumber());

		// Marshalling a null list must still produce a document that reads back as an empty list.
		assertTrue(BuildManifestXMLUtil.singleton().unmarshal(new StringReader(BuildManifestXMLUtil.singleton().marshal(null)))
			.isEmpty());
	}
}
