/*
 * Stand-in for the host framework's user record: the game's framework can't be had. init() keeps
 * the signed-in user as userData.
 */
package r242.x243.j375;

public class UserInfo {

	public static UserInfo userData;

	public String openid;
	public String nickName;
	public String sex;

	public static void init(UserInfo info) {
		userData = info;
	}
}
