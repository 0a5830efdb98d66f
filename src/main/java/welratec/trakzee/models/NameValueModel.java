package welratec.trakzee.models;

public class NameValueModel {
}
