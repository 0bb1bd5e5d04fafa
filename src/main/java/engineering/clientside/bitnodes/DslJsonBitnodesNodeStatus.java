/*
 * One node's status record; strings default to empty, data to null and status to PENDING.
 */
package engineering.clientside.bitnodes;

public class DslJsonBitnodesNodeStatus {
	public String hostname = "";
	public String address = "";
	public BitnodesNode data;
	public boolean verified;
	public String bitcoinAddress = "";
	public String url = "";
	public BitnodesNode.Status status = BitnodesNode.Status.PENDING;
}
