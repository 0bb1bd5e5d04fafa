/*
 * Round-trips each bitnodes type through DSL-JSON. Most tests parse a string with the minimal
 * instance, check fields, then have assertBothForms compare the exact output of both the minimal
 * and the full instance. The two instances differ only in whether default values are skipped, so
 * comparing their output shows which values count as defaults. The last tests cover unknown keys,
 * nulls, and input that must be rejected with an IOException.
 */
package dsl_json.json;

import com.dslplatform.json.DslJson;

import engineering.clientside.bitnodes.BitnodesNode;
import engineering.clientside.bitnodes.BitnodesNodes;
import engineering.clientside.bitnodes.DslJsonBitnodesInvPropagation;
import engineering.clientside.bitnodes.DslJsonBitnodesLeaderboard;
import engineering.clientside.bitnodes.DslJsonBitnodesNodeLatency;
import engineering.clientside.bitnodes.DslJsonBitnodesNodeStatus;
import engineering.clientside.bitnodes.DslJsonBitnodesPostResponse;
import engineering.clientside.bitnodes.DslJsonBitnodesSnapshots;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;

import static org.junit.Assert.*;

public class ExternalSerializationTest {

	/**
	 * MINIMAL omits fields equal to their default and FULL writes every field; read always parses
	 * with MINIMAL.
	 */
	private static final DslJson<Object> MINIMAL = new DslJson<Object>(new DslJson.Settings<Object>().includeServiceLoader().skipDefaultValues(true));
	private static final DslJson<Object> FULL = new DslJson<Object>(new DslJson.Settings<Object>().includeServiceLoader().skipDefaultValues(false));

	/**
	 * A fully populated 13-slot node array containing exactly one ']', which rejectsMalformedInput
	 * relies on when it replaces ']' to append a fourteenth value.
	 */
	private static final String NODE = "[70015,\"/Satoshi:0.16.0/\",1530000000,1037,530000,\"node.example.org\",\"Berlin\",\"DE\",52.52,13.405,\"Europe/Berlin\",\"AS3320\",\"Example Telecom\"]";

	private static <T> T read(final Class<T> type, final String json) throws IOException {
		final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		return MINIMAL.deserialize(type, bytes, bytes.length);
	}

	private static String write(final DslJson<Object> json, final Object value) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		json.serialize(value, out);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Compares exact strings, so field order and number formatting are checked along with content.
	 */
	private static void assertBothForms(final String minimal, final String full, final Object value) throws IOException {
		assertEquals(minimal, write(MINIMAL, value));
		assertEquals(full, write(FULL, value));
	}

	@Test
	public void nodeStatus() throws IOException {
		final String json = "{\"hostname\":\"h.example.org\",\"address\":\"203.0.113.5\",\"data\":" + NODE
				+ ",\"verified\":true,\"bitcoin_address\":\"1Abc\",\"url\":\"https://example.org\",\"status\":\"UP\"}";
		final DslJsonBitnodesNodeStatus status = read(DslJsonBitnodesNodeStatus.class, json);
		assertEquals("203.0.113.5", status.address);
		assertEquals(BitnodesNode.Status.UP, status.status);
		assertTrue(status.verified);
		assertEquals(70015, status.data.protocolVersion);
		assertEquals(1530000000L, status.data.connectedSince);
		assertEquals(13.405, status.data.longitude, 0.0);
		assertEquals("Example Telecom", status.data.organizationName);
		// Every field holds a non-default value, so both forms reproduce the input exactly.
		assertBothForms(json, json, status);

		// Missing keys keep constructor defaults: empty strings, null data, false and PENDING.
		// Minimal output keeps only url and status, since DOWN differs from the PENDING default.
		final DslJsonBitnodesNodeStatus sparse = read(DslJsonBitnodesNodeStatus.class, "{\"url\":\"u\",\"status\":\"DOWN\"}");
		assertBothForms("{\"url\":\"u\",\"status\":\"DOWN\"}",
				"{\"hostname\":\"\",\"address\":\"\",\"data\":null,\"verified\":false,\"bitcoin_address\":\"\",\"url\":\"u\",\"status\":\"DOWN\"}", sparse);
	}

	@Test
	public void nodeLatency() throws IOException {
		final DslJsonBitnodesNodeLatency latency = read(DslJsonBitnodesNodeLatency.class,
				"{\"weekly_latency\":[{\"v\":12,\"t\":1500000000},null],\"daily_latency\":[{\"v\":0,\"t\":7}]}");
		assertEquals(2, latency.weeklyLatency.size());
		assertEquals(12, latency.weeklyLatency.get(0).latency);
		assertNull(latency.weeklyLatency.get(1));
		assertEquals(7L, latency.dailyLatency.get(0).timestamp);
		// The daily entry's latency of 0 is a default, so minimal output drops its v key, while
		// the null list element is kept in both forms.
		assertBothForms("{\"weekly_latency\":[{\"v\":12,\"t\":1500000000},null],\"daily_latency\":[{\"t\":7}]}",
				"{\"weekly_latency\":[{\"v\":12,\"t\":1500000000},null],\"daily_latency\":[{\"v\":0,\"t\":7}]}", latency);
		// Empty input leaves both lists empty, and minimal output omits empty lists entirely.
		assertBothForms("{}", "{\"weekly_latency\":[],\"daily_latency\":[]}", read(DslJsonBitnodesNodeLatency.class, "{}"));
	}

	@Test
	public void postResponse() throws IOException {
		final DslJsonBitnodesPostResponse success = read(DslJsonBitnodesPostResponse.class, "{\"success\":true}");
		assertTrue(success.success);
		assertBothForms("{\"success\":true}", "{\"success\":true}", success);
		// Parsing false yields the default, so minimal output is an empty object.
		assertBothForms("{}", "{\"success\":false}", read(DslJsonBitnodesPostResponse.class, "{\"success\":false}"));
	}

	@Test
	public void invPropagation() throws IOException {
		final String json = "{\"stats\":{\"head\":[[\"203.0.113.5:8333\",1434904034339],[\"[2001:db8::1]:8333\",1434904034400]],"
				+ "\"stats\":{\"min\":1,\"max\":90,\"mean\":20,\"50%\":15,\"std\":9,\"90%\":40}},\"inv_hash\":\"00ab\"}";
		final DslJsonBitnodesInvPropagation propagation = read(DslJsonBitnodesInvPropagation.class, json);
		assertEquals("00ab", propagation.invHash);
		assertEquals("[2001:db8::1]:8333", propagation.stats.headInvArrival.get(1).address);
		assertEquals(1434904034339L, propagation.stats.headInvArrival.get(0).timestamp);
		assertEquals(15, propagation.stats.invArrivalStats.fiftiethPercentile);
		assertEquals(40, propagation.stats.invArrivalStats.ninetiethPercentile);
		// Stamps come back as two-value arrays in both forms, because their converter never skips
		// values.
		assertBothForms(json, json, propagation);

		// Whether stats is absent or empty, the nested objects keep their defaults. Minimal output
		// still writes the inner stats object as {} because it is non-null, but omits the empty
		// head list.
		for (final String sparse : new String[] {"{\"inv_hash\":\"00ab\"}", "{\"stats\":{},\"inv_hash\":\"00ab\"}"}) {
			assertBothForms("{\"stats\":{\"stats\":{}},\"inv_hash\":\"00ab\"}",
					"{\"stats\":{\"head\":[],\"stats\":{\"min\":0,\"max\":0,\"mean\":0,\"50%\":0,\"std\":0,\"90%\":0}},\"inv_hash\":\"00ab\"}",
					read(DslJsonBitnodesInvPropagation.class, sparse));
		}
	}

	@Test
	public void snapshotsAndLeaderboardPages() throws IOException {
		final String snapshot = "{\"latest_height\":530000,\"url\":\"https://example.org/1\",\"timestamp\":1530000000,\"total_nodes\":9500}";
		final DslJsonBitnodesSnapshots snapshots = read(DslJsonBitnodesSnapshots.class,
				"{\"next\":\"https://example.org/?page=2\",\"previous\":null,\"count\":2,\"results\":[" + snapshot + "]}");
		assertEquals("https://example.org/?page=2", snapshots.next);
		assertNull(snapshots.previous);
		assertEquals(9500, snapshots.results.get(0).totalNodes);
		// The null previous link is dropped only in minimal output; the snapshot object holds no
		// default values, so it is unchanged in both forms.
		assertBothForms("{\"next\":\"https://example.org/?page=2\",\"count\":2,\"results\":[" + snapshot + "]}",
				"{\"next\":\"https://example.org/?page=2\",\"previous\":null,\"count\":2,\"results\":[" + snapshot + "]}", snapshots);

		final String peer = "{\"si\":0.5,\"wui\":0.25,\"dui\":0.75,\"dli\":0.125,\"peer_index\":9.5,\"node\":\"203.0.113.5-8333\","
				+ "\"pi\":1.5,\"bi\":2.5,\"hi\":3.5,\"rank\":4,\"vi\":4.5,\"wli\":5.5,\"ni\":6.5,\"ai\":7.5}";
		final String page = "{\"next\":null,\"previous\":\"https://example.org/?page=1\",\"count\":1,\"results\":[" + peer + "]}";
		final DslJsonBitnodesLeaderboard leaderboard = read(DslJsonBitnodesLeaderboard.class, page);
		assertEquals("https://example.org/?page=1", leaderboard.previous);
		assertEquals(4, leaderboard.results.get(0).rank);
		assertEquals(0.125, leaderboard.results.get(0).avgDailyLatencyIndex, 0.0);
		assertEquals(7.5, leaderboard.results.get(0).asnIndex, 0.0);
		// Here next is the null link, so minimal output drops next instead of previous.
		assertBothForms("{\"previous\":\"https://example.org/?page=1\",\"count\":1,\"results\":[" + peer + "]}", page, leaderboard);
	}

	@Test
	public void snapshotNodes() throws IOException {
		// Null strings, a zero services value and 0.0 coordinates survive minimal output
		// unchanged, because the node converter writes every slot.
		final String unknown = "[70001,null,1529990000,0,529990,null,null,null,0.0,0.0,null,null,null]";
		final String json = "{\"203.0.113.5:8333\":" + NODE + ",\"[2001:db8::1]:8333\":" + unknown + "}";
		final BitnodesNodes nodes = read(BitnodesNodes.class, json);
		// Key order must match the document, not a hash order.
		assertEquals(Arrays.asList("203.0.113.5:8333", "[2001:db8::1]:8333"), new ArrayList<String>(nodes.nodes.keySet()));
		assertEquals("Berlin", nodes.nodes.get("203.0.113.5:8333").city);
		assertNull(nodes.nodes.get("[2001:db8::1]:8333").userAgent);
		assertEquals(529990L, nodes.nodes.get("[2001:db8::1]:8333").height);
		assertBothForms(json, json, nodes);
	}

	@Test
	public void skipsUnknownKeysAndKeepsDefaultsForNull() throws IOException {
		// Unknown keys with nested values are skipped, and a JSON null for a string field leaves
		// its empty default, so minimal output keeps only url.
		final DslJsonBitnodesNodeStatus status = read(DslJsonBitnodesNodeStatus.class,
				"{\"extra\":{\"a\":[1,{\"b\":null}]},\"hostname\":null,\"url\":\"u\",\"more\":[\"x\",2],\"data\":null}");
		assertEquals("", status.hostname);
		assertNull(status.data);
		assertEquals("{\"url\":\"u\"}", write(MINIMAL, status));
	}

	@Test
	public void rejectsMalformedInput() {
		// Twelve values instead of thirteen, so nextValue hits ']' where it expects ','.
		final String shortNode = "[70015,\"a\",1,1,1,\"h\",\"c\",\"DE\",1.0,1.0,\"tz\",\"AS1\"]";
		// Each case must fail with IOException: an unknown enum name, a bare nil, an array for an
		// object, a mismatched closing bracket, an object for a list, short and long node arrays,
		// a stamp written as an object, and nodes given as an array.
		final Object[][] cases = {
			{DslJsonBitnodesNodeStatus.class, "{\"status\":\"SIDEWAYS\"}"},
			{DslJsonBitnodesNodeStatus.class, "{\"url\":nil}"},
			{DslJsonBitnodesNodeStatus.class, "[\"url\"]"},
			{DslJsonBitnodesNodeStatus.class, "{\"url\":\"u\"]"},
			{DslJsonBitnodesNodeLatency.class, "{\"weekly_latency\":{\"v\":1}}"},
			{DslJsonBitnodesNodeStatus.class, "{\"data\":" + shortNode + "}"},
			{DslJsonBitnodesNodeStatus.class, "{\"data\":" + NODE.replace("]", ",1]") + "}"},
			{DslJsonBitnodesInvPropagation.class, "{\"stats\":{\"head\":[{\"address\":\"a\",\"timestamp\":1}]}}"},
			{BitnodesNodes.class, "[" + NODE + "]"},
		};
		// fail throws AssertionError, which this catch does not take, so an accepted case still
		// fails the test; any other exception type also escapes.
		for (final Object[] c : cases) {
			try {
				read((Class<?>) c[0], (String) c[1]);
				fail("accepted " + c[1]);
			} catch (IOException expected) {
			}
		}
	}
}
