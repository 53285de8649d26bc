// Stands in for the host framework that loads the plug-in: not the real one.
package com.bzsuper.sdk;

public class PayParams {
	public String orderID, productName, serverId, serverName, roleId, roleName, vip;
	public int price, roleLevel;

	public String getOrderID(){ return orderID; }
	public String getProductName(){ return productName; }
	public String getServerId(){ return serverId; }
	public String getServerName(){ return serverName; }
	public String getRoleId(){ return roleId; }
	public String getRoleName(){ return roleName; }
	public String getVip(){ return vip; }
	public int getPrice(){ return price; }
	public int getRoleLevel(){ return roleLevel; }
}
