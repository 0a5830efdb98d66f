package welratec.trakzee.models;

public class SignUpItem {
}
