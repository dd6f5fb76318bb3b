// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), which no registry here serves:
// the signed-in account's token, user name and icon (none).
package cn.sharesdk.framework;

public class PlatformDb {
    private final String token;
    private final String userName;

    PlatformDb(String token, String userName) {
        this.token = token;
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return "";
    }
}
