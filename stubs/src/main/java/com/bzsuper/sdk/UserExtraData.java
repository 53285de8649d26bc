// Stands in for the host framework that loads the plug-in: not the real one.
package com.bzsuper.sdk;

public class UserExtraData {
	public int dataType, serverID, moneyNum;
	public String serverName, roleID, roleName, roleLevel;
	public long roleCreateTime, roleLevelUpTime;

	public int getDataType(){ return dataType; }
	public int getServerID(){ return serverID; }
	public int getMoneyNum(){ return moneyNum; }
	public String getServerName(){ return serverName; }
	public String getRoleID(){ return roleID; }
	public String getRoleName(){ return roleName; }
	public String getRoleLevel(){ return roleLevel; }
	public long getRoleCreateTime(){ return roleCreateTime; }
	public long getRoleLevelUpTime(){ return roleLevelUpTime; }
}
