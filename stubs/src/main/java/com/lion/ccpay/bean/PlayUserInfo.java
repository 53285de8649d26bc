// Stands in for the channel SDK for sign-in and billing: not the real one.
package com.lion.ccpay.bean;

public class PlayUserInfo {
	private int dataType, serverID, moneyNum, roleLevel, roleGender;
	private long roleCreateTime, roleLevelUpTime;
	private String serverName, roleID, roleName, vip;

	public void setDataType(int dataType){ this.dataType = dataType; }
	public void setServerID(int serverID){ this.serverID = serverID; }
	public void setServerName(String serverName){ this.serverName = serverName; }
	public void setMoneyNum(int moneyNum){ this.moneyNum = moneyNum; }
	public void setRoleCreateTime(long roleCreateTime){ this.roleCreateTime = roleCreateTime; }
	public void setRoleID(String roleID){ this.roleID = roleID; }
	public void setRoleLevel(int roleLevel){ this.roleLevel = roleLevel; }
	public void setRoleLevelUpTime(long roleLevelUpTime){ this.roleLevelUpTime = roleLevelUpTime; }
	public void setRoleName(String roleName){ this.roleName = roleName; }
	public void setRoleGender(int roleGender){ this.roleGender = roleGender; }
	public void setVip(String vip){ this.vip = vip; }

	@Override
	public String toString(){
		return "dataType=" + dataType + " serverID=" + serverID + " serverName=" + serverName + " moneyNum=" + moneyNum
				+ " roleCreateTime=" + roleCreateTime + " roleID=" + roleID + " roleLevel=" + roleLevel + " roleLevelUpTime=" + roleLevelUpTime
				+ " roleName=" + roleName + " roleGender=" + roleGender + " vip=" + vip;
	}
}
