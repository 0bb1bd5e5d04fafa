/*
 * One latency value with its timestamp, keyed v and t in tests.
 */
package engineering.clientside.bitnodes;

public class DslJsonBitnodesStampedLatency {
	public int latency;
	public long timestamp;
}
