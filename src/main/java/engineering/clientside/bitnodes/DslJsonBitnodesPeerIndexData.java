/*
 * One leaderboard row: a node identifier, an integer rank and twelve double indexes, which the
 * tests read and write under short keys such as si and wui.
 */
package engineering.clientside.bitnodes;

public class DslJsonBitnodesPeerIndexData {
	public double servicesIndex;
	public double weeklyUptimeIndex;
	public double dailyUptimeIndex;
	public double avgDailyLatencyIndex;
	public double peerIndex;
	public String node = "";
	public double portIndex;
	public double blockIndex;
	public double heightIndex;
	public int rank;
	public double protocolVersionIndex;
	public double avgWeeklyLatencyIndex;
	public double nodesIndex;
	public double asnIndex;
}
