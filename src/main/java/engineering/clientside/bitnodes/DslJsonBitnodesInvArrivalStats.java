/*
 * Six integer statistics, written under keys such as 50%, std and 90%.
 */
package engineering.clientside.bitnodes;

public class DslJsonBitnodesInvArrivalStats {
	public int min;
	public int max;
	public int mean;
	public int fiftiethPercentile;
	public int stdDev;
	public int ninetiethPercentile;
}
