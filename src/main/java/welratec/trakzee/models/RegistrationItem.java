package welratec.trakzee.models;

public class RegistrationItem {
}
