/*
 * One snapshot summary: height, link, timestamp and total node count.
 */
package engineering.clientside.bitnodes;

public class DslJsonBitnodesSnapshot {
	public long latestHeight;
	public String url = "";
	public long timestamp;
	public int totalNodes;
}
