/*
 * Wraps the address-keyed node map; its LinkedHashMap keeps insertion order.
 */
package engineering.clientside.bitnodes;

import java.util.LinkedHashMap;

public class BitnodesNodes {
	public LinkedHashMap<String, BitnodesNode> nodes = new LinkedHashMap<String, BitnodesNode>();
}
