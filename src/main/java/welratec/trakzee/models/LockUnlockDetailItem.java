package welratec.trakzee.models;

public class LockUnlockDetailItem {
}
