package welratec.trakzee.adapter;

/** A remembered sign-in: the user name the list shows and the password that goes with it. */
public class AutoCorrectItem {
    private final String userName;
    private final String password;

    public AutoCorrectItem(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return userName;
    }
}
