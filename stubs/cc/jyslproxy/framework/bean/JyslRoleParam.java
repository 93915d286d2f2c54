// Stand-in for the jysl framework's role bean.
package cc.jyslproxy.framework.bean;

public class JyslRoleParam {
	private final String roleId;
	private final String roleName;
	private final String serverId;

	public JyslRoleParam(String roleId, String roleName, String serverId) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return "JyslRoleParam{roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + serverId + "}";
	}
}
